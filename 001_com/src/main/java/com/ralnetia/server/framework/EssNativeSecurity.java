/*
 * Keeps up to three process-wide native-security providers (LDAP, Windows NT and a custom one) and
 * checks user passwords through them. initializeProviders must run first: it reads the enabled
 * list from the properties, then builds and initializes each named provider once and stores it in
 * a static field. getProvider and the static verifyPassword read those fields, and
 * terminateProviders releases and clears them. Instances of this class serve as the LDAP and
 * Windows NT providers, while the custom provider is loaded by the class name given in the
 * properties. isPasswordValid separately compares a password with stored user properties.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia;
import com.ralnetia.services.admin.ldap.AuthFailedException;
import com.ralnetia.services.admin.ldap.DomainEntry;
import com.ralnetia.services.admin.ldap.IAdminService;
import com.ralnetia.services.admin.ldap.NativeSecurity;
import com.ralnetia.services.admin.ldap.OpFailedException;
import com.ralnetia.services.admin.ldap.UserEntry;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.spi.IEssNativeSecurity;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.util.StringTokenizer;

public class EssNativeSecurity implements IEssNativeSecurity
{
  /**
   * One provider per kind, shared by all callers; null means the kind was not enabled or failed to
   * initialize, which getProvider reports as not enabled.
   */
  private static IEssNativeSecurity s_ldap = null;
  private static IEssNativeSecurity s_winnt = null;
  private static IEssNativeSecurity s_custom = null;

  /**
   * Holds the properties from the latest initializeProviders call; the custom adapter class name
   * is read from them.
   */
  private static RalnetiaProperties s_props = null;


  /**
   * Call before getProvider or verifyPassword; a provider that fails to start is logged and left
   * null instead of aborting, so later providers in the list still start.
   */
  public static void initializeProviders( RalnetiaProperties props ) throws EssException
  {
    s_props = props;

    // A null result skips the loop and leaves every provider as it was.
    String [] enabledProviders = EssObject.convStrToStrArr(
        s_props.getStringValue( "nativeSecurity.enabledProviders" ), "," );

    if( enabledProviders != null )
    {
      DsfLoggingService.logInfo(
                           "com.ralnetia.server.resource_bundles.EssResourceBundle",
                           "Setting_up_native_security_providers...",
                           null, "" );
    
      for( int i = 0; i < enabledProviders.length; i++ )
      {
        // Names match case-insensitively, and a provider already present is kept, so a repeated
        // call neither rebuilds nor re-initializes it.
        if( enabledProviders[ i ].equalsIgnoreCase( "ldap" ) )
        {
            if( s_ldap == null )
            {
              try
              {
                s_ldap = new com.ralnetia.server.framework.EssNativeSecurity( IRalnetia.EEssAuthenticatorType.LDAP );
                s_ldap.initialize();
              }
              catch( Throwable t )
              {
                DsfLoggingService.logError(
                                     "com.ralnetia.server.resource_bundles.EssResourceBundle",
                                     "Cannot_initialize_native_security_for_ldap_provider.",
                                     null, "" );
                DsfLoggingService.sm_logError( t );
                // Clearing the field after a failed construction or initialize keeps a half-built
                // provider from being handed out.
                s_ldap = null;
              }
            }
        }
        else if( enabledProviders[ i ].equalsIgnoreCase( "winnt" ) )
        {
            try {
                if( s_winnt == null )
                  {
                    s_winnt = new com.ralnetia.server.framework.EssNativeSecurity( IRalnetia.EEssAuthenticatorType.WINDOWS_NT );
                    s_winnt.initialize();
                  }
            }catch( Throwable t )
              {
                DsfLoggingService.logError(
                                     "com.ralnetia.server.resource_bundles.EssResourceBundle",
                                     "Cannot_initialize_native_security_for_winnt_provider.",
                                     null, "" );
                DsfLoggingService.sm_logError( t );
                s_winnt = null;
              }
        }
        else if( enabledProviders[ i ].equalsIgnoreCase( "custom" ) )
        {
            if( s_custom == null )
            {
              try
              {
                // The named class needs a public no-argument constructor and must implement
                // IEssNativeSecurity; otherwise newInstance or the cast throws, and the catch
                // below logs it and clears the field.
                Class adapterClass = Class.forName( s_props.getStringValue(
                     "nativeSecurity.custom.jspiAdapterClassName" ) );
                s_custom = (IEssNativeSecurity)adapterClass.newInstance();
                s_custom.initialize();
              }
              catch( Throwable t )
              {
                DsfLoggingService.logError(
                                     "com.ralnetia.server.resource_bundles.EssResourceBundle",
                                     "Cannot_initialize_native_security_for_custom_provider.",
                                     null, "" );
                DsfLoggingService.sm_logError( t );
                s_custom = null;
              }
            }
        }
        else if( !enabledProviders[ i ].equalsIgnoreCase( "" ) )
        {
          // Empty names are skipped silently; any other unknown name is only logged, and the loop
          // goes on to the next entry.
          DsfLoggingService.logError(
                               "com.ralnetia.server.resource_bundles.EssResourceBundle",
                               "Requested_native_security_provider_is_not_supported.",
                               null, "" );
        }
      }
    }
  }


  /**
   * Providers are terminated and then cleared in LDAP, Windows NT, custom order; if a terminate
   * throws, the exception propagates and that field and the later ones stay set.
   */
  public static void terminateProviders() throws EssException
  {
    if( s_ldap != null )
    {
      s_ldap.terminate();
      s_ldap = null;
    }
    if( s_winnt != null )
    {
      s_winnt.terminate();
      s_winnt = null;
    }
    if( s_custom != null )
    {
      s_custom.terminate();
      s_custom = null;
    }
  }


  /**
   * Returns the stored provider only when its kind was enabled and initialized, and throws
   * otherwise instead of returning null, so callers can use the result directly.
   */
  public static IEssNativeSecurity getProvider( IRalnetia.EEssAuthenticatorType authenticatorType )
    throws EssException
  {
    IEssNativeSecurity provider = null;

    if( authenticatorType == IRalnetia.EEssAuthenticatorType.LDAP && s_ldap != null )
    {
      provider = s_ldap;
    }
    else if( authenticatorType == IRalnetia.EEssAuthenticatorType.WINDOWS_NT && s_winnt != null )
    {
      provider = s_winnt;
    }
    else if( authenticatorType == IRalnetia.EEssAuthenticatorType.CUSTOM && s_custom != null )
    {
      provider = s_custom;
    }
    else
    {
      throw new EssException(
          "Requested_native_security_provider_is_not_enabled.",
          new Object[ ] {},
          3, 5 );
    }

    return provider;
  }


  // authenticatorType: 1 = LDAP, 2 = Windows NT, 3 = custom
  public static String [] verifyPassword( int authenticatorType,
                                          String username, String password, String domain )
    throws EssException
  {
    // The returned pair is always the given username followed by null; the provider's own return
    // value is not used.
    String [] unixTokens = new String[ 2 ];
    unixTokens[ 0 ] = username;
    unixTokens[ 1 ] = null;

    try
    {
      EssException exc = null;

      IEssNativeSecurity provider = null;

      if( authenticatorType == 1 )
      {
        provider = getProvider( IRalnetia.EEssAuthenticatorType.LDAP );

        provider.verifyPassword( username, password );
      }
      else if( authenticatorType == 2 )
      {
        provider = getProvider( IRalnetia.EEssAuthenticatorType.WINDOWS_NT );

        provider.verifyPassword( username, password );
      }
      else if( authenticatorType == 3 )
      {
        provider = getProvider( IRalnetia.EEssAuthenticatorType.CUSTOM );

        provider.verifyPassword( username, password );
      }
      else 
      {
        // The exception built here is caught by the catch below and replaced, so callers never see
        // this message.
        exc = new EssException(
            "Requested_native_security_provider_is_not_supported.",
            new Object[ ] {},
            3, 5 );
        throw exc;
      }
    }
    catch( Throwable t )
    {
      // Every failure, whether an unknown type number, a provider that is not enabled or a
      // rejected password, is logged and collapsed into one generic authentication error, so
      // callers cannot tell which one occurred.
      DsfLoggingService.sm_logError( t );
      throw new EssException(
          "Invalid_user_password_domain_or_some_other_error_in_authentication._Contact_your_administrator.",
          new Object[ ] {},
          3, 8 );
    }

    return unixTokens;
  }


  /**
   * With no plain password stored, the candidate is turned into a key using the user's
   * platformToken and compared with the stored passwordKey; otherwise the strings must match
   * exactly and case-sensitively, and a null candidate gives false.
   */
  public static boolean isPasswordValid( String password, EssUserProperties properties )
  {
    if( properties.password == null )
    {
      int passwordKey = EssMAPIDir.GetPasswordKey( null, password, properties.platformToken );
      if( passwordKey == properties.passwordKey )
        return true;
      else
        return false;
    }
    else
    {
      if( properties.password.equals( password ) )
        return true;
      else
        return false;
    }
  }

  /**
   * Only LDAP and Windows NT are accepted here; the custom provider is never an instance of this
   * class.
   */
  public EssNativeSecurity( IRalnetia.EEssAuthenticatorType authenticatorType  )
    throws EssException
  {
    if( ( authenticatorType == IRalnetia.EEssAuthenticatorType.LDAP ) ||
        ( authenticatorType == IRalnetia.EEssAuthenticatorType.WINDOWS_NT ) )
    {
      m_type = authenticatorType;
    }
    else
    {
      throw new EssException(
          "Requested_native_security_provider_is_not_enabled.",
          new Object[ ] {},
          3, 5 );
    }
  }


  @Override
  public void initialize() throws EssException
  {
    NativeSecurity tmpNativeSecurity = null;
    try
    {
      // The LDAP branch leaves m_service unset, so only a Windows NT instance has a service to
      // authenticate against.
      if( m_type == IRalnetia.EEssAuthenticatorType.LDAP )
      {
        // No service is created for the LDAP provider
      }
      else if( m_type == IRalnetia.EEssAuthenticatorType.WINDOWS_NT )
      {
        tmpNativeSecurity = new NativeSecurity();
        m_service = tmpNativeSecurity;
      }
    }
    catch( Throwable t )
    {
      // Only the cause's message is passed on as the message argument; the original throwable
      // itself is not attached.
      throw new EssException(
          "Cannot_initialize_native_security.",
          new Object[ ]
          { t.getMessage() },
          3,
          5 );
    }
  }


  @Override
  public void terminate() throws EssException
  {
      // Nothing to release
  }


  @Override
  public String verifyPassword( String username, String password ) throws EssException
  {
      // The flag is set to true here, so the call goes through the four-argument authenticate in
      // the else branch.
      boolean isKludged = true;

      if( !isKludged )
      {
        DomainEntry parentEntry = getParent( "localhost" );

        // Make a "UserEntry" object for the authenticate call
        UserEntry uq = new UserEntry();
        uq.setUID( username );
        uq.setPassword( password );

        try
        {
          m_service.authenticate( uq, parentEntry );
        }
        catch( AuthFailedException afe )
        {
          throw new EssException(
              "Authentication_failed",
              new Object[ ] { afe.getMessage() },
              3,
              5 );
        }
        catch( OpFailedException ofe )
        {
          throw new EssException(
              "Authentication_failed",
              new Object[ ] { ofe.getMessage() },
              3,
              5 );
        }
      }
      else
      {
        try
        {
          // Passes a null domain and true as the fourth argument; both failure exceptions become
          // "Authentication_failed" with the cause's message as the argument.
          m_service.authenticate( username, password, null, true );
        }
        catch( AuthFailedException afe )
        {
          throw new EssException(
              "Authentication_failed",
              new Object[ ] { afe.getMessage() },
              3,
              5 );
        }
        catch( OpFailedException ofe )
        {
          throw new EssException(
              "Authentication_failed",
              new Object[ ] { ofe.getMessage() },
              3,
              5 );
        }
      }
      // Success is signalled only by returning without throwing, and the value returned is always
      // null.
      return( null );
  }


  /**
   * Example: " corp, a , b " gives the name "corp" with parents ["a", "b"]; "corp" alone gives the
   * name "corp" with no parents; an all-blank string returns null. The argument must not be null,
   * since it is trimmed first.
   */
  public DomainEntry getParent(String  parent )
  {
    // Parses "name, parent1, parent2, ..." into a domain entry
    String parentDomain = null;
    Object[] parents = null;

    parent = parent.trim();

    if( parent.length() == 0 )
    {
      return null;
    }

    String[] domainsParents = null;
    int index = parent.indexOf( "," );
    if( index != -1 )
    {
      parentDomain = parent.substring( 0 , index ).trim();

      // retrieve parents
      String domainParentString = parent.substring( parent.indexOf( "," )+1 );

      // StringTokenizer skips empty fields, so "corp,,a" yields the single parent "a", while
      // "corp," yields none and leaves the parent array null.
      StringTokenizer st = new StringTokenizer( domainParentString , "," );
      int numParents = st.countTokens();
      if( numParents != 0 )
      {
        domainsParents = new String[numParents];
        // Reuses index as the write position, because the comma offset is no longer needed.
        index = 0;
        String tmp = null;
        while( st.hasMoreElements() )
        {
          tmp = (String)st.nextToken();
          domainsParents[index++] = tmp.trim();
        }
      }
    }
    else
    {
      parentDomain = parent;
    }

    DomainEntry parentEntry = new DomainEntry();

    // init entry name
    parentEntry.setName( parentDomain );

    // init entry parent
    if( domainsParents != null )
    {
      // Runs only when at least one parent was found; otherwise setParent is never called on the
      // new entry.
      parentEntry.setParent( domainsParents );
    }

    return parentEntry;
  }

  /**
   * Fixed by the constructor; initialize checks it to decide whether to create a service.
   */
  private IRalnetia.EEssAuthenticatorType m_type;

  /**
   * Assigned only by initialize, and only for a Windows NT instance.
   */
  private IAdminService m_service;
}
