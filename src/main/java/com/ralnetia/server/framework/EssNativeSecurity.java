/*
 * Authenticates users against directory back ends chosen by configuration. initializeProviders
 * must run first: it stores the properties that the LDAP instance later reads, then builds at most
 * one provider each for ldap, winnt and custom from a comma-separated list, leaving a slot null
 * when setup fails. getProvider hands out an enabled slot, the static verifyPassword maps an
 * integer code to a slot and hides every failure behind one generic message, and
 * terminateProviders releases the slots. isPasswordValid checks a password against stored user
 * properties without using any provider.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.api.session.IRalnetia.EEssAuthenticatorType;
import com.ralnetia.services.admin.ldap.AuthFailedException;
import com.ralnetia.services.admin.ldap.DomainEntry;
import com.ralnetia.services.admin.ldap.EssAdminService;
import com.ralnetia.services.admin.ldap.IAdminService;
import com.ralnetia.services.admin.ldap.NativeSecurity;
import com.ralnetia.services.admin.ldap.OpFailedException;
import com.ralnetia.services.admin.ldap.UserEntry;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.spi.IEssNativeSecurity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.StringTokenizer;

/////////////////////////////////////////////////////////////////////////////
//
//
// EssNativeSecurity 
//
// Provides pass through to authenticate user against LDAP directory or
// windows NT directory.
public class EssNativeSecurity implements IEssNativeSecurity
{
    //
    // data
    //
    private static IEssNativeSecurity tmp_ldapService;
    private static IEssNativeSecurity tmp_winntService;
    private static IEssNativeSecurity tmp_customService;
    /**
     * Set by initializeProviders and read by the LDAP branch of initialize, so instances must be
     * initialized after this assignment.
     */
    private static RalnetiaProperties  s_properties;

    private        EEssAuthenticatorType authenticatorType;
    private        IAdminService         adminService;


    //
    // methods
    //
    public static void initializeProviders(RalnetiaProperties i_properties)
    throws EssException
    {
        s_properties = i_properties;
        String providers = i_properties.getStringValue("nativeSecurity.enabledProviders");
        // Names match case-insensitively; each provider is built only while its slot is null, so a
        // repeated name or a second call keeps the first instance.
        String[] providerArray = EssObject.convStrToStrArr(providers, ",");
        if (providerArray != null)
        {
            EssLoggingService.sm_logInfo("\nSetting up native security providers...");
            for(int i = 0; i < providerArray.length; i++)
            {       
                if (providerArray[i].equalsIgnoreCase("ldap") == true)
                {
                    if (tmp_ldapService == null)
                    {
                        try
                        {
                            tmp_ldapService = new EssNativeSecurity(EEssAuthenticatorType.LDAP);
                            tmp_ldapService.initialize();
                        }
                        catch (Throwable t)
                        {
                            EssLoggingService.sm_logError("Cannot initialize native security for " +
                                                          "ldap provider. " + t.getMessage());
                            // A failed provider is logged and its slot left null, so getProvider
                            // later reports it as not enabled instead of returning a
                            // half-initialized object.
                            tmp_ldapService = null;
                        }
                    }
                }
                else if (providerArray[i].equalsIgnoreCase("winnt") == true)
                {
                    try
                    {
                        if (tmp_winntService == null)
                        {
                            tmp_winntService = new EssNativeSecurity(EEssAuthenticatorType.WINDOWS_NT);
                            tmp_winntService.initialize();
                        }
                    }
                    catch (Throwable t)
                    {
                        EssLoggingService.sm_logError("Cannot initialize native security for " +
                                                      "winnt provider. " + t.getMessage());
                        tmp_winntService = null;
                    }                
                }
                else if (providerArray[i].equalsIgnoreCase("custom") == true)
                {
                    if (tmp_customService == null)
                    {
                        try
                        {
                            // The class named by nativeSecurity.custom.jspiAdapterClassName needs
                            // a public no-argument constructor and must implement
                            // IEssNativeSecurity; otherwise the instantiation or cast error lands
                            // in the catch below.
                            String jspiAdapterClassName = s_properties.
                                getStringValue("nativeSecurity.custom.jspiAdapterClassName");
                            tmp_customService = (IEssNativeSecurity)Class.forName(jspiAdapterClassName).
                                                                          newInstance();
                            tmp_customService.initialize();
                        }
                        catch (Throwable t)
                        {
                            EssLoggingService.sm_logError("Cannot initialize native security for " +
                                                          "custom provider. " + t.getMessage());
                            tmp_customService = null;
                        }
                    }
                }
                else
                {
                    // Empty entries are skipped without logging; any other unknown name is logged
                    // and ignored.
                    if (providerArray[i].equalsIgnoreCase("") == false)    // ???Can we ignore empty string
                    {
                        EssLoggingService.sm_logError("Requested native security provider is not supported.");
                    }
                }
            }
        }
    }

    
    public static void terminateProviders()
    throws EssException
    {
        // Providers are released in ldap, winnt, custom order; if one terminate throws, the
        // exception propagates and the later slots stay set.
        if (tmp_ldapService != null)
        {
            tmp_ldapService.terminate();
            tmp_ldapService = null;
        }
        
        if (tmp_winntService != null)
        {
            tmp_winntService.terminate();
            tmp_winntService = null;
        }
        
        if (tmp_customService != null)
        {
            tmp_customService.terminate();
            tmp_customService = null;
        }
    }
    

    public static IEssNativeSecurity getProvider(EEssAuthenticatorType i_type)
    throws EssException
    {
        // A slot is returned only when the type matches and its setup succeeded; anything else,
        // including a null type, gets the same not-enabled error.
        if (i_type == EEssAuthenticatorType.LDAP && tmp_ldapService != null)
        {
            return tmp_ldapService;
        }
        else if (i_type == EEssAuthenticatorType.WINDOWS_NT && tmp_winntService != null)
        {
            return tmp_winntService;
        }
        else if (i_type == EEssAuthenticatorType.CUSTOM && tmp_customService != null)
        {
            return tmp_customService;
        }
        else    // is this really needed?
        {
            throw new EssException("Requested native security provider is not enabled.");
        }
    }


    public static void verifyPassword(int i_authenticatorType,
                                      String i_user, String i_password, String i_domain)
    throws EssException
    {
        try
        {
            IEssNativeSecurity provider = null;
            // Codes 1, 2 and 3 select LDAP, Windows NT and custom; other values throw inside the
            // try and so also end in the generic error.
            if (i_authenticatorType == 1)    // LDAP
            {
                getProvider(EEssAuthenticatorType.LDAP).verifyPassword(i_user, i_password);
            }
            else if (i_authenticatorType == 2)    // Windows NT
            {
                getProvider(EEssAuthenticatorType.WINDOWS_NT).verifyPassword(i_user, i_password);
            }
            else if (i_authenticatorType == 3)    // custom
            {
                getProvider(EEssAuthenticatorType.CUSTOM).verifyPassword(i_user, i_password);
            }
            else
            {
                throw new EssException("Requested native security provider is not supported.");
            }
        }
        catch (Throwable t)
        {
            // !!!Translate error into common error properly
            EssLoggingService.sm_logError(t.getMessage());
            // The real cause goes only to the error log; the caller cannot tell a wrong password
            // from a disabled provider or a directory failure.
            throw new EssException("Invalid user/password/domain or some other error in authentication." +
                                   " Contact your administrator.");
        }
    }


    public static boolean isPasswordValid(String i_password, EssUserProperties i_userProps)
    {
       // A null stored password means only a key is kept: the given password is turned into a key
       // with the user's platform token and compared with passwordKey.
       if (i_userProps.password == null)
       {
            long pswKey = EssMAPIDir.GetPasswordKey(null, i_password, i_userProps.platformToken);
            if (pswKey == i_userProps.passwordKey)
            {
                return true;
            }
            else
            {
                return false;
            }
       }
       else
       {
            if (passwordsMatch(i_userProps.password, i_password) == true)
            {
                return true;
            }
            else
            {
                return false;
            }
       }
    }


    private static boolean passwordsMatch(String i_stored, String i_given)
    {
        // A null given password never matches; the stored value is non-null here because
        // isPasswordValid calls this only when it is set.
        if (i_given == null)
        {
            return false;
        }
        try
        {
            // Compares the UTF-8 bytes; arrays of different length give false.
            return MessageDigest.isEqual(i_stored.getBytes("UTF-8"), i_given.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            // Every Java platform must support UTF-8, so this fallback does not run on a
            // conforming JVM.
            return i_stored.equals(i_given);
        }
    }
    
    //
    // constructors
    //
    public EssNativeSecurity(EEssAuthenticatorType i_authenticatorType)
    throws EssException
    {
        // Only LDAP and Windows NT are built here; custom providers come from the configured
        // adapter class in initializeProviders.
        if (i_authenticatorType != EEssAuthenticatorType.LDAP &&
            i_authenticatorType != EEssAuthenticatorType.WINDOWS_NT)
        {
            throw new EssException("Requested native security provider is not enabled.");
        }
        
        authenticatorType = i_authenticatorType;    
    }
    

    //
    // interface methods
    //
    public void initialize()
    throws EssException
    {
        try
        {
            // !!!Lot of hard coding here - fix it later
            if (authenticatorType == EEssAuthenticatorType.LDAP)
            {
                String host = s_properties.getStringValue("nativeSecurity.ldap.host");
                int port = s_properties.getIntValue("nativeSecurity.ldap.port");
                String adminName = s_properties.getStringValue("nativeSecurity.ldap.admin.name");
                String adminPassword = s_properties.getStringValue("nativeSecurity.ldap.admin.password");
                // The directory base entry is fixed here rather than taken from configuration; the
                // other connection values come from s_properties.
                adminService = new EssAdminService(host, port, adminName, adminPassword,
                                                   "o=corp.example");
                adminService.initialize(); 
            }
            else if (authenticatorType == EEssAuthenticatorType.WINDOWS_NT)
            {
                // The Windows NT branch reads no configuration.
                adminService = new NativeSecurity();    // ???Is this fine?
            }
        }
        catch (Throwable t)
        {
            // Any failure, including a missing or non-integer port setting, is wrapped into one
            // EssException.
            throw new EssException("Cannot initialize native security. " + t.getMessage());
        }
    }
    
    
    public void terminate()
    throws EssException
    {
        try
        {
            // Only the LDAP admin service is released; terminate does nothing for Windows NT.
            if (authenticatorType == EEssAuthenticatorType.LDAP)
            {
                adminService.term();
            }
        }
        catch (Throwable t)
        {
            throw new EssException("Cannot terminate native security. " + t.getMessage());
        }
    }


    public void verifyPassword(String i_user, String i_password)
    throws EssException
    {
        boolean useDirectFormat = true;    // ???For now - fix properly 
        if (useDirectFormat == false)
        {
            DomainEntry domain;
            if (authenticatorType == EEssAuthenticatorType.LDAP)
            {
                domain = getParent("");    // ???Fix this - get this from config
            }
            else    // ???Assume WinNT
            {
                domain = getParent("localhost");    // ???Fix this - get this from config
            }
            
            UserEntry entry = new UserEntry();
            entry.setUID(i_user);
            entry.setPassword(i_password);
            try
            {
                adminService.authenticate(entry, domain);
            }
            catch (AuthFailedException e)
            {
                throw new EssException("Authentication failed: " + e.getMessage());
            }
            catch (OpFailedException e)
            {
                throw new EssException("Authentication failed: " + e.getMessage());
            }
        }
        else
        {
            // Authentication goes straight to the admin service with the user name and password,
            // and both failure kinds become the same Authentication failed message.
            try
            {
                // ??? No roles needed for authentication?
                adminService.authenticate(i_user, i_password, null, true);
            }
            catch (AuthFailedException e)
            {
                throw new EssException("Authentication failed: " + e.getMessage());
            }
            catch (OpFailedException e)
            {
                throw new EssException("Authentication failed: " + e.getMessage());
            }
        }
    }


    public DomainEntry getParent(String i_dn)
    {
        String name = null;
        String[] parent = null;    // ???How do we use this?
            
        // A null argument throws NullPointerException here; blank input returns null instead of an
        // entry.
        i_dn = i_dn.trim();
        if (i_dn.length() == 0)
        {
            return null;
        }
        else
        {
            String rdn = null;
            int i = i_dn.indexOf(",");
            if (i != -1)
            {
                // Splits at the first comma: the text before it is the entry name, and each later
                // comma-separated part, trimmed, becomes a parent component. Example: "cn=user1,
                // ou=sales, o=org" gives name "cn=user1" and parents {"ou=sales", "o=org"}.
                name = i_dn.substring(0, i_dn.indexOf(",")).trim();
                String pdn = i_dn.substring(i_dn.indexOf(",") + 1);
                StringTokenizer st = new StringTokenizer(pdn, ",");
                int n = st.countTokens();
                // A trailing comma, as in "cn=x,", leaves no tokens, so no parent is set.
                if (n != 0)
                {
                    parent = new String[n];
                    int j = 0;
                    while (st.hasMoreElements()) 
                    {
                        String token = st.nextToken();
                        parent[j++] = token.trim();    
                    }
                }
            }
            else
            {
                // Without a comma the whole trimmed string is the name and the entry has no
                // parent.
                name = i_dn;
            }
        }
        
        DomainEntry de = new DomainEntry();
        de.setName(name);
        if (parent != null)
        {
            de.setParent(parent);    
        }
        return de;
    }
}
