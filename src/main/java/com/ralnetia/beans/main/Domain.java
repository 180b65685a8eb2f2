/*
 * Wraps a directory domain and the single session shared by all instances, and gives the tree and
 * property views the calls they need to sign on and manage users, groups, servers and subdomains.
 * A constructor first creates or adopts the shared session. EdsLogon then signs on and stores the
 * root domain in the instance, unless the Domain(IEssDomain) constructor already supplied one. The
 * instance methods create, list and delete children of that stored domain, while the static
 * helpers take the domain as a parameter. Failures are mostly shown in a MessageBox or printed
 * through Session.PRINT rather than thrown.
 */
package com.ralnetia.beans.main;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.EssUser;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssEnterpriseServer;
import com.ralnetia.api.domain.IEssGroup;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.api.session.IRalnetia;

import java.util.Vector;

/**
 * represents the domain node
 */
public class Domain
{
        /**
         * Sign-on values that main passes to EdsLogon.
         */
        private static String s_userName = "admin";
        private static String s_password = "password";
        private static String s_domainName = "ralnetia";
        private static String s_prefHostName = "olaphost.example";
        /**
         * createUsers walks this list rather than its own argument, so each call tries to create
         * these same names.
         */
        private static String [] s_usersToCreate = { "usr-1" , "usr-2" , "usr-3" };
        private static String [] s_usersToDelete = { "usr-3" };
        /**
         * testCreate passes this list and the OLAP, enterprise-server and subdomain create lists
         * below to createChildObjects, one object type per list.
         */
        private static String [] s_groupsToCreate = { "grp-1" , "grp-2" , "grp-3" };
        private static String [] s_groupsToDelete = { "grp-3" };
        private static String [] s_olapServersToCreate = { "olaphost.example" , "olapSvr-2" };
        private static String [] s_olapServersToDelete = { "olapSvr-2" };
        private static String [] s_edsServersToCreate = { "edsSvr-1" , "edsSvr-2" };
        private static String [] s_edsServersToDelete = { "edsSvr-2" };
        private static String [] s_domsToCreate = { "dom-1" , "dom-2" };
        private static String [] s_domsToDelete = { "dom-2" };
        /**
         * Shared by every Domain instance: whichever constructor or setIRalneTia runs last replaces
         * the session for all of them, and signOff acts on it.
         */
        private static IRalnetia ess = null;
        /**
         * Domain that every instance method works on. It stays null until EdsLogon succeeds or the
         * IEssDomain constructor supplies it, and EdsLogon resets it to null first, so a failed
         * logon leaves it null.
         */
        private IEssDomain dom = null;

        /**
         * Always creates a fresh session and replaces any shared one, even if it is already signed
         * on. If creation throws, the error is shown, the old session stays, and the constructor
         * itself never throws.
         */
        public Domain()
        {
                try
                {
                        ess =  IRalnetia.Home.create( "6.5.1" );
                }
                catch( Exception e )
                {
                    MessageBox.displayError( "" + e.getMessage() );
                }
        }

        /**
         * A non-null argument replaces the shared session. With null, a session is created only
         * when none exists yet, so an existing shared session is kept.
         */
        public Domain( IRalnetia exess )
        {
                if( exess != null )
                    ess = exess;
                else
                    try
                    {
                        if( ess == null )
                                ess =  IRalnetia.Home.create( "6.5.1" );
                    }
                    catch( Exception e )
                    {
                        MessageBox.displayError( "" + e.getMessage() );
                    }
        }

        /**
         * Keeps the given domain for the instance methods and touches the shared session only when
         * there is none yet.
         */
        public Domain( IEssDomain edom )
        {
            dom = edom;
            try
            {
                    if( ess == null )
                        ess =  IRalnetia.Home.create( "6.5.1" );
            }
            catch( Exception e )
            {
                MessageBox.displayError( "" + e.getMessage() );
            }
        }

        /**
         * For each name, creates the user on the instance domain, sets a description and saves it.
         * A failure for one name is printed and the loop goes on, so the remaining users can still
         * be created.
         */
        public void createUsers( String names[] ) throws EssException
        {
            Session.PRINT( "Creating users...\n-----------------" );
            for( int i = 0; i < s_usersToCreate.length; i++ )
            {
                try
                  {
                   IEssUser s_usrObj = dom.createUser( s_usersToCreate[i] );
                   s_usrObj.setDescription( "This is a user" );
                   // The description is set before this call so the update that saves the new user
                   // includes it.
                   s_usrObj.updatePropertyValues();
                   Session.PRINT( "Created user " + s_usrObj.getName() );
                }
                catch( EssException e )
                {
                    Session.PRINT( "Cannot create user " + s_usersToCreate[i] + ". " + e.getMessage() );
                }
            }
        }

        /**
         * Returns the placeholder text when the call throws for any reason, including a null
         * shared session, because every exception is swallowed.
         */
        public String getVersion()
        {
                String version = "Beta (Unknown)";
                try {
                    version = ess.getApiVersion();

                } catch(Exception e) { }
                return version;
        }

        public static IRalnetia getIRalneTia()
        {
                return ess;
        }

        /**
         * Existing instances keep the domain they got from the earlier session, because this
         * changes only the static session and not dom.
         */
        public static void setIRalneTia( IRalnetia sess )
        {
                ess = sess;
        }

        public IEssDomain getDomain()
        {
                return dom;
        }


        /**
         * Looks up the logged-on user by Session's user name and stores the preference object as a
         * custom property under that same name, then saves it with updatePropertyValues. Any
         * failure, including a missing user or a null domain, is shown in a dialog and not thrown.
         */
        public void setUserPerference( UserCustomPreference ps )
        {
            try
            {
                IEssUser ULogon = dom.getUser( Session.getUserName() );
                Session.PRINT( "Setting User Preference Object " + ps + "For User " + ULogon.getName() );
                ULogon.setCustomProperty( Session.getUserName() , ps );
                Session.PRINT( "Setting User Preference Succeeded " + ps.getCurrentLookAndFeel() );
                ULogon.updatePropertyValues();
                Session.PRINT( "Updating Succeeded" );

            }
            catch( Exception e )
            {
                MessageBox.displayError( "" + e.getMessage() );
            }
        }

        /**
         * Reads back the object stored by setUserPerference under the logged-on user's name. Any
         * exception, including a lookup failure or a stored value of another class, gives null.
         */
        public UserCustomPreference getUserPreference()
        {
            try
               {
                IEssUser ULogon = dom.getUser( Session.getUserName() );
                Session.PRINT( " Getting User Preferences for User: " + ULogon.getName() );

                return (UserCustomPreference)ULogon.getCustomProperty( Session.getUserName() );

                }
                catch( Exception e )
                {
                    return null;
                }
        }

        /**
         * Builds an array of user names in iterator order and prints each user's description and
         * email along the way. A null iterator gives null, an EssException is printed and gives
         * null, and an empty domain gives an empty array.
         */
        public String[] listUsers() throws EssException
        {
            try
            {
                IEssIterator iter = dom.getUsers();
                Session.PRINT( "Listing users...\n-----------------" );

                String possibleUsers[] = null;
                if( iter == null )
                        return possibleUsers;
                possibleUsers = new String[ iter.getCount() ];
                // getCount is asked again on each pass, so the bound is the iterator's count and
                // matches the array size made just above.
                for( int i = 0; i < iter.getCount(); i++ )
                {
                    IEssUser usrObj = ( IEssUser )iter.getAt( i );
                    possibleUsers[i] = usrObj.getName();
                    Session.PRINT( "User Name: " + usrObj.getName() + ", Desc: " + usrObj.getDescription() + ", Email Address: " + usrObj.getEmailAddress() );
                }
                Session.PRINT( "Users List is " + possibleUsers );
                return possibleUsers;
            }
            catch( EssException e )
            {
                Session.PRINT( "Cannot list users. " + e.getMessage() );
                return null;
            }
        }


        /**
         * Signs the shared session on and, on success, stores its root domain in dom. A null or
         * empty port string means port 0, and a non-numeric one shows an error and returns false
         * before any network call. Retry count and interval are set only when positive, so 0 or
         * less keeps the session's current values. For example, ("", 3, 0) signs on to port 0 with
         * three retries and an unchanged interval, while "80x" returns false.
         */
        public boolean EdsLogon( String userName , String passWord , String domName , String hostName , String orbType , String orbPortStr , int RetryCount , int RetryInterval )
        {
                // Cleared first so that any failed path below leaves no domain from an earlier
                // logon.
                dom = null;
                int orbPort = 0;
                if( orbPortStr != null && orbPortStr.length() >= 1 )
                {
                        try
                        {
                                orbPort = Integer.parseInt( orbPortStr );
                        }
                        catch( NumberFormatException e )
                        {
                                MessageBox.displayError( "Invalid port no " +  e.getMessage() );
                                return false;
                        }
                }
                // Without a shared session there is nothing to sign on with, for example when
                // session creation failed in the constructor.
                if( ess == null )
                    return false;

                try
                {
                        Session.PRINT( " Interval = " + RetryInterval + " Retry Count = " + RetryCount );
                        if( RetryCount > 0 )
                        {
                           Session.PRINT( "Retry count is" + RetryCount);
                           ess.setNetRetryCount( RetryCount );
                        }
                        if( RetryInterval > 0 )
                        {
                           Session.PRINT( "Retry Interval " + RetryInterval );
                           ess.setNetRetryInterval( RetryInterval );
                        }
                       // The plugin type comes from sm_fromString on the raw orbType text, and the
                       // root domain is fetched only after signOn returns without throwing.
                       ess.signOn( userName , passWord , domName , hostName , IRalnetia.EEssOrbPluginType.sm_fromString( orbType ) , orbPort );
                       dom = ess.getRootDomain();
                       return true;
                }
                catch( Exception e )
                {
                        MessageBox.displayError( "" + e.getMessage() );
                        return false;
                }
        }

        /**
         * Matches the three names case-insensitively and falls back to CORBA for anything else.
         * For example, "Http" gives HTTP and "iiop" gives CORBA, while a null type throws
         * NullPointerException.
         */
        static private IRalnetia.EEssOrbPluginType getORBType( String type )
        {
                if( type.equalsIgnoreCase( "corba" ) )
                        return IRalnetia.EEssOrbPluginType.CORBA;
                if( type.equalsIgnoreCase( "ejb" ) )
                        return IRalnetia.EEssOrbPluginType.EJB;
                if( type.equalsIgnoreCase( "http" ) )
                        return IRalnetia.EEssOrbPluginType.HTTP;
                return IRalnetia.EEssOrbPluginType.CORBA;
        }

        /**
         * Returns the string form of each plugin type, in the order sm_values gives them, for use
         * as display choices. On failure it shows the error and returns null.
         */
        static public String[] getOrbTypes()
        {
            try
            {
                IRalnetia.EEssOrbPluginType types[] = IRalnetia.EEssOrbPluginType.sm_values();
                String orbList[] = new String[ types.length ];
                for( int i = 0; i < types.length; i++ )
                {
                        orbList[i] = types[i].stringValue();
                }
                return orbList;
            }
            catch( Exception e )
            {
                MessageBox.displayError( "" + e.getMessage() );
                return null;
            }
        }

        /**
         * Creates each named child of the given type under the given domain. A failure for one
         * name is shown in a dialog and the loop continues, so a call can create only part of the
         * list, and no EssException from the loop reaches the caller.
         */
        public static void createChildObjects( IEssDomain dom , String names[] , IEssDomain.EEssDomainObjectType type ) throws EssException
        {
            Session.PRINT( "Creating " + type.stringValue() + "s...\n-----------------" );
            for( int i = 0; i < names.length; i++ )
            {
                try
                {
                    dom.createChildObject( names[i] , type );
                    Session.PRINT( "Created " + type.stringValue() + " " + names[i] );
                }
                catch( EssException e )
                {
                    MessageBox.displayError( "" + e.getMessage() );
                }
            }
        }

        /**
         * The message is printed before the create call, so it appears even when creation fails,
         * and any exception propagates to the caller.
         */
        public IEssUser createUser( String userName ) throws Exception
        {
            Session.PRINT( "Created " + userName );
            return dom.createUser( userName );

         }

        /**
         * Works on the domain passed in, which hides the instance field of the same name, and
         * returns child names in iterator order. An EssException is printed and gives null.
         */
        public String[] listChildObjectNames( IEssDomain dom , IEssDomain.EEssDomainObjectType type ) throws EssException
        {

            try
            {
                IEssIterator iter = dom.getChildObjects( type );
                Session.PRINT( "Listing " + type.stringValue() + "s...\n-----------------" );
                String possibleUsers[] = new String[ iter.getCount() ];
                for( int i = 0; i < iter.getCount(); i++ )
                {
                    IEssExtendedObject obj = ( IEssExtendedObject )iter.getAt( i );
                    Session.PRINT( "Name: " + obj.getName() );
                    possibleUsers[i] = obj.getName();
                }
                return possibleUsers;
            }
            catch( EssException e )
            {
                Session.PRINT( "Cannot list " + type.stringValue() + "s." + e.getMessage() );
                return null;
            }
        }

        /**
         * Collects each child of the given type on the instance domain as IEssProperties. On an
         * EssException it shows the error and returns the children gathered so far, so the result
         * is never null but may be empty or partial.
         */
        public Vector listChildObjects( IEssDomain.EEssDomainObjectType type ) throws EssException
        {
            Vector psTemp = new Vector();
            try
            {
                IEssIterator iter = dom.getChildObjects( type );
                for( int i = 0; i < iter.getCount(); i++ )
                {
                    IEssProperties obj = ( IEssProperties )iter.getAt( i );
                    psTemp.add( obj );
                }
                return psTemp;
            }
            catch( EssException e )
            {
                MessageBox.displayError( "" + e.getMessage() );

            }
            return psTemp;
        }

        /**
         * Deletes each named child with the same per-name handling as createChildObjects: a
         * failure is shown and the next name is still tried.
         */
        public static void deleteChildObjects( IEssDomain dom , String names[] , IEssDomain.EEssDomainObjectType type ) throws EssException
        {
            Session.PRINT( "Deleting " + type.stringValue() + "s...\n-----------------" );
            for( int i = 0; i < names.length; i++ )
            {
                try
                {
                    dom.deleteChildObject( names[i] , type );
                    Session.PRINT( "Deleted " + type.stringValue() + " " + names[i] );
                }
                catch( EssException e )
                {
                    MessageBox.displayError( "" + e.getMessage() );
                }
            }
        }

        /**
         * An EssException is shown in a dialog and is not passed to the caller.
         */
        public void deleteChildObject( String name , IEssDomain.EEssDomainObjectType type ) throws EssException
        {


                try
                {
                       dom.deleteChildObject( name , type );
                }
                catch( EssException e )
                {
                    MessageBox.displayError( "" + e.getMessage() );
                }


        }

        /**
         * Maps the tree node's type string to an object type and creates the child on the instance
         * domain. An unmapped type returns null without a server call, and a failed create shows
         * the error and returns null.
         */
        public IRalneTiaObject createObject( String nodeName , TreeUserData tdata )
        {
                IEssDomain.EEssDomainObjectType ntype = findType( tdata.getType() );
                if( ntype != null )
                {
                        try
                        {
                           return ( dom.createChildObject( nodeName , ntype ) );
                        }
                        catch( Exception e)
                        {
                                MessageBox.displayError( "" +  e.getMessage() );
                        }
                }
                return null;
        }

        /**
         * Static form of createObject that works on the given domain. A null domain gives null,
         * but a create failure is rethrown to the caller instead of shown.
         */
        public static IRalneTiaObject createObject( String nodeName , TreeUserData tdata, IEssDomain cdom ) throws Exception
        {
                if( cdom == null )
                    return null;

                IEssDomain.EEssDomainObjectType ntype = findType( tdata.getType() );
                if( ntype != null )
                {
                        try
                        {
                          return ( cdom.createChildObject( nodeName , ntype ) );
                        }
                        catch( Exception e)
                        {
                            throw e;
                        }
                }
                return null;
        }

        /**
         * Picks the object type from the runtime interface of tdata and deletes the child by name.
         * A null domain returns false and a failed delete shows the error and returns false. An
         * object matching none of the mapped interfaces returns true with no delete attempted.
         */
        public static boolean deleteObject( String nodeName , Object tdata, IEssDomain dom )
        {
                IEssDomain.EEssDomainObjectType ntype = findObjType( tdata );
                if( dom == null )
                    return false;
                if( ntype != null )
                {
                        try
                        {
                        Session.PRINT( "Deleting Object " + nodeName + "  " + ntype );
                        dom.deleteChildObject( nodeName , ntype );
                        Session.PRINT( "Deleting Suceeded" );
                        }
                        catch( Exception e)
                        {
                                MessageBox.displayError( "" +  e.getMessage() );
                                return false;
                        }
                }
                return true;
        }

        /**
         * Compares exactly and case-sensitively against the TreeUserData create-type constants, in
         * the order written, and returns null when none matches. A null type throws
         * NullPointerException.
         */
        private  static IEssDomain.EEssDomainObjectType findType( String type )
        {
         if( type.equals( TreeUserData.CreateUserType ) )
               return IEssDomain.EEssDomainObjectType.USER;

         if( type.equals( TreeUserData.CreateDomainType ) )
               return IEssDomain.EEssDomainObjectType.DOMAIN;

         if( type.equals( TreeUserData.CreateEDSServerType ))
               return IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER;

         if( type.equals( TreeUserData.CreateGroupType ))
               return IEssDomain.EEssDomainObjectType.GROUP;

         if( type.equals( TreeUserData.CreateHISServerType ))
                  return IEssDomain.EEssDomainObjectType.INTEGRATION_SERVER;

         if( type.equals( TreeUserData.CreateOLAPServerType ))
                  return IEssDomain.EEssDomainObjectType.OLAP_SERVER;

         if( type.equals( TreeUserData.CreateClusterType ))
                   return IEssDomain.EEssDomainObjectType.CLUSTER ;

         if( type.equals( TreeUserData.CreateConnPoolType ))
                  return IEssDomain.EEssDomainObjectType.CONNECTION_POOL ;


          return null;
        }



        /**
         * Tests the interfaces in the order written, so the first match wins: an object that is
         * both an IEssUser and an IEssGroup maps to USER. null matches nothing and gives null.
         */
        private  static IEssDomain.EEssDomainObjectType findObjType( Object obj )
        {
         if( obj instanceof IEssUser  )
               return IEssDomain.EEssDomainObjectType.USER;

         if( obj instanceof IEssDomain )
               return IEssDomain.EEssDomainObjectType.DOMAIN;

         if( obj instanceof   IEssEnterpriseServer )
               return IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER;

         if( obj instanceof IEssGroup )
               return IEssDomain.EEssDomainObjectType.GROUP;

         if(obj instanceof IEssOlapServer)
                  return IEssDomain.EEssDomainObjectType.OLAP_SERVER;

        return null;
        }


       /**
        * Creates the new domain under the instance domain. On failure the error is shown and null
        * is returned.
        */
       public IEssDomain createDomain( String domName , IEssDomain cdom )
       {
               IEssDomain newdom = null;
               try
               {
                newdom = dom.createDomain( domName );
               }
               catch( Exception e )
               {
                MessageBox.displayError( "" + e.getMessage() );
               }
               return newdom;
       }

      /**
       * Signs off the shared session, which affects every instance. A null session or a failed
       * sign-off is shown in a dialog.
       */
      public static  void signOff()
      {
              try
              {
                        ess.signOff();
              }catch( Exception e )
              {
                MessageBox.displayError( "" + e.getMessage() );
              }
      }


   /**
    * Creates 1000 users named "UserNoOne" plus the index, for example "UserNoOne42" when i is 42,
    * then lists users. It then creates and lists groups, OLAP servers, enterprise servers and
    * subdomains in turn. Because createUser throws, the first failed user creation skips
    * everything after it.
    */
   public void testCreate()
   {
      try
      {
           int i = 0;
           for( i = 0; i < 1000; i++  )
           {
              createUser( "UserNoOne" + i );
           }
           // Both calls list the same users, and each result is overwritten by the next listing,
           // so only their printed output is used.
           String[]   possibleUsers = listUsers();
           possibleUsers = listChildObjectNames( dom , IEssDomain.EEssDomainObjectType.USER );
           createChildObjects( dom , s_groupsToCreate, IEssDomain.EEssDomainObjectType.GROUP );
           possibleUsers = listChildObjectNames( dom , IEssDomain.EEssDomainObjectType.GROUP );
           createChildObjects( dom , s_olapServersToCreate ,IEssDomain.EEssDomainObjectType.OLAP_SERVER );
           possibleUsers = listChildObjectNames( dom , IEssDomain.EEssDomainObjectType.OLAP_SERVER );
           createChildObjects( dom , s_edsServersToCreate ,IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER );
           possibleUsers = listChildObjectNames( dom , IEssDomain.EEssDomainObjectType.ENTERPRISE_SERVER );
           createChildObjects( dom , s_domsToCreate ,IEssDomain.EEssDomainObjectType.DOMAIN );
           possibleUsers = listChildObjectNames( dom , IEssDomain.EEssDomainObjectType.DOMAIN );
      }
    catch( Exception e )
    {
        MessageBox.displayError( "" + e.getMessage() );
    }
   }

   /**
    * static main method
    */

   public   static  void main( String[] args )
    {
        // This local reference holds the session Domain shares, so its getRootDomain runs on
        // the session that dm signed on.
        IRalnetia ess = null;

        try
        {
            Session.setDebug( true );
            // The constructor creates the shared session, so getIRalneTia must run after it for
            // the local reference to see that session.
            Domain dm = new Domain();
            ess = getIRalneTia();
           dm.EdsLogon( s_userName , s_password , s_domainName , s_prefHostName , "TCPIP" , "" , Session.getRetryCount() , Session.getRetryIntervel() );
           IEssDomain dom = ess.getRootDomain();
           // test1 works on the instance domain that EdsLogon stored in dm.
           dm.test1();
           ess.signOff();
       }
       catch( Exception e)
       {
            MessageBox.displayError( "" + e.getMessage() );
       }
       finally
       {
           try
           {
               // Signs off in finally only when the session is still signed on, so it covers paths
               // where the earlier signOff was skipped by an exception. A failure here is ignored.
               if( ess != null && ess.isSignedOn() )
                   ess.signOff();
           }
           catch( EssException esse )
           {

           }
       }
    }


    /**
     * Signs on the given session, or a newly created one when it is null, and returns its root
     * domain. Unlike EdsLogon it leaves the shared session, dom and the retry settings alone. The
     * port string follows the same rules as in EdsLogon, and any failure gives null.
     */
    public static IEssDomain EssSignOn( IRalnetia ess , String userName , String passWord , String domName , String hostName , String orbType , String orbPortStr )
    {
                    int orbPort = 0;
                    if( orbPortStr != null && orbPortStr.length() >= 1 )
                    {
                            try
                            {
                                    orbPort = Integer.parseInt( orbPortStr );
                            }
                            catch( NumberFormatException e )
                            {
                                    MessageBox.displayError( "Invalid port no " +  e.getMessage() );
                                    return null;
                            }
                    }
                    try
                    {
                            if( ess == null )
                                ess =  IRalnetia.Home.create( "6.5.1" );
                            if( ess == null )
                                return null;
                            Session.PRINT( userName + domName + hostName + IRalnetia.EEssOrbPluginType.sm_fromString( orbType ) + orbPort );
                            ess.signOn( userName , passWord , domName , hostName , IRalnetia.EEssOrbPluginType.sm_fromString( orbType ) , orbPort );
                            IEssDomain essdom = ess.getRootDomain();
                            Session.PRINT( " Domain is " + essdom );
                            return essdom;

                    }
                    catch( Exception ex )
                    {
                            MessageBox.displayError( "" +ex.getMessage() );
                    }
                    return null;
    }
    /**
     * Prints the name of each user returned by listChildObjects for the instance domain and then
     * returns. Each element is cast to EssUser for printing, so an element of another class throws
     * ClassCastException, which is caught and shown. An empty list prints nothing.
     */
    public void test1()
    {
            Session.PRINT( "Domain is" + Session.getDomain().getDomain() );

            IEssDomain domain;
            IEssUser user;
            TreeUserData data = null;
            EdsTreeNode dataNode = null;

            try
            {
               Vector vEssUsers = listChildObjects( IEssDomain.EEssDomainObjectType.USER );
               boolean exist = false; int i = 0;
               if( vEssUsers.size() > 0 )
               {
                   IEssExtendedObject IExtUser;

                   for( int j = 0; j < vEssUsers.size(); j++ )
                   {
                           IExtUser = ( IEssExtendedObject )vEssUsers.elementAt( j );
                           Session.PRINT( "User Name is " + (( EssUser )vEssUsers.elementAt( j )).getName() );
                   }

                   if( dataNode != null )
                      Session.getDomTree().scrollToVisible( dataNode );
                   return ;
               }

            }
            catch( Exception ex )
            {
                MessageBox.displayError( "" + ex.getMessage() );
            }
            return ;
    }

}
