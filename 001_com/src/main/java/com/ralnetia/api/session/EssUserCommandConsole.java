/*
 * Runs an interactive administration console. runInterpreter creates an IRalnetia session object
 * and a reader on standard input, then reads one line at a time, handles quit, exit and 1 itself,
 * and passes every other non-empty line to executeCmd. executeCmd splits the line on spaces and
 * picks a branch by the first token. Where a branch needs more data it prompts, reads one more
 * line of comma-separated values from the same reader, and then calls the session or its root
 * domain. Both methods share m_ess, m_r and m_strPrompt, so executeCmd can only run after
 * runInterpreter has set m_ess and m_r. Many branches print their own EssException; anything else
 * that escapes is printed by the loop, which then carries on.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssCluster;
import com.ralnetia.api.domain.IEssConnectionPool;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssEnterpriseServer;
import com.ralnetia.api.domain.IEssUser;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Line-based console that reads commands from standard input and runs them against an IRalnetia
 * session; each command is matched by name or by its menu number, ignoring case.
 */
public class EssUserCommandConsole
{
   /**
    * Builds a console with prompt "ESS>" that prints its first prompt at once and uses the
    * stand-alone help and exit wording, then turns runInterpreter's result into the process exit
    * status.
    */
   public static void main( String[] argv )
   {
      // input interpreter
      EssUserCommandConsole input = new EssUserCommandConsole( "ESS>", false, false, false );

      // runInterpreter returns true after end of input or a confirmed exit. It returns false only
      // when an exception escapes outside its per-line catch, such as a failure while creating the
      // session, so status 1 means the console never got a usable session object.
      if ( input.runInterpreter() == true )
      {
         System.exit( 0 );
      }
      else
      {
         System.exit( 1 );
      }
   }

   /**
    * Same as the four-argument form with prompt "ESS>", the first prompt printed, and the
    * stand-alone help and exit wording.
    */
   public EssUserCommandConsole()
   {
      this( "ESS>", false, true, false );
   }

   /**
    * The first prompt is printed here because the loop in runInterpreter prints m_strPrompt only
    * after each line it has handled. With bQuiet true nothing appears until the user types the
    * first line. bCalledFromESS only selects the wording of the quit entry in help and of the exit
    * question.
    */
   public EssUserCommandConsole( String prompt, boolean bQuiet, boolean bConfirmExit, boolean bCalledFromESS )
   {
      m_bCalledFromESS = bCalledFromESS;

      m_strPrompt = prompt;
      if ( !bQuiet )
      {
         System.out.print( m_strPrompt );
      }

      m_bConfirmExit = bConfirmExit;
   }


   /**
    * Splits the line on spaces. The first token selects a branch by a case-insensitive match on
    * its name or menu number, and only the second token is kept as an inline argument; the java
    * branch alone reads the rest of cmdSet. For example, "setprompt >>" gives cmd "setprompt" and
    * input ">>", while "setprompt a b" keeps only "a". Branches that need more data print a prompt
    * and read one line from m_r. Each call ends with a blank line unless an exception escapes to
    * the caller.
    */
   private void executeCmd( String str ) throws Exception
   {
      String cmd;
      String input = null;
      String[] cmdSet = EssObject.convStrToStrArr( str, " " );

      // An empty token array gives cmd "", which matches no branch and reaches the unknown-command
      // message.
      cmd = cmdSet.length > 0 ? cmdSet[0] : "";
      input = cmdSet.length > 1 ? cmdSet[1] : null;

      // The numbers in this text are the numeric aliases tested in the branches below. Entry 1
      // (quit/exit) has no branch here because runInterpreter intercepts it before calling
      // executeCmd.
      if ( cmd.equalsIgnoreCase( "help" ) || cmd.equalsIgnoreCase( "2" ) )
      {
         System.out.println( "\n" + ( m_bCalledFromESS ? "1.  quit/exit          - shutdown the server and exit\n" :
                                                         "1.  quit/exit          - exit the command console\n" ) +
                             "2.  help               - help for commands\n" +
                             "3.  runningeesservers  - lists all the currently running enterprise servers\n" +
                             "4.  signon             - sign on to domain\n" +
                             "5.  signoff            - sign off from domain\n" +
                             "6.  apiver             - api version\n" + 
                             "7.  apiverdetail       - api version detail\n" + 
                             "8.  adduser            - adds an user to the root domain\n" +
                             "9.  changepwd          - changes the password for a user\n" +
                             "10. listusers          - lists the users in the root domain\n" +
                             "11. removeuser         - removes an user in the root domain\n" +
                             "12. addolapserver      - adds an olap server to the root domain\n" +
                             "13. listolapservers    - lists the olap servers in the root domain\n" +
                             "14. removeolapserver   - removes a olap server in the root domain\n" +
                             "15. setprompt          - sets the prompt for the console\n" +
                             "16. synccubereplicas   - sync cube replicas\n" + 
                             "17. syncsectoees       - sync security(ess sec file to ees store)\n" + 
                             "18. copyOlapApp        - copy olap application from one host to another\n" +
                             "19. copyCube           - copy cube from one host to another\n" +
                             "20. createCluster      - creates a cluster\n" +
                             "21. deleteCluster      - deletes a cluster\n" +
                             "22. listClusters       - lists all clusters\n" +
                             "23. getCluster         - gets a cluster\n" +
                             "24. createConnPool     - creates a connection pool\n" +
                             "25. deleteConnPool     - deletes a connection pool\n" +
                             "26. listConnPools      - lists all connection pools\n" +
                             "27. getConnPool        - gets a connection pool\n" +
                             "28. builddetail        - details about this product build\n" +
                             "29. sessions           - signed on EDS server sessions\n" + 
                             "30. addedsserver       - adds an eds server to the root domain\n" +
                             "31. listedsservers     - lists the eds servers in the root domain\n" +
                             "32. removeedsserver    - removes an eds server in the root domain\n" +
                             "\nEnter the number (eg: 19) or the string (eg: copyCube) to invoke a command.");
      } 
      else if ( cmd.equalsIgnoreCase( "helpdev" ) )
      {
         // The commands listed here have no menu number and match by name only.
         System.out.println("runtest     - runs multithread tests for data query");
         System.out.println("runtest2    - check more sessions for olap operations");
         System.out.println("java        - execute any java program");
         System.out.println("sysmemory   - get system memory information");
         System.out.println("rungc       - run garbage collector");
         System.out.println("sleep       - sleep <minutes>");
         System.out.println("exec        - exec a process");
      }
      else if ( cmd.equalsIgnoreCase( "signon" ) || cmd.equalsIgnoreCase("4") )
      {
         // These are the defaults used when the reply has exactly two values; the six-value form
         // overwrites every one of them.
         String strUserName = "system";
         String strPassword = "password";
         String strDomain = "ralnetia";
         String strServer = "localhost";
         String strServerOrEds = null;
         String strPort = "5001";
         IRalnetia.EEssOrbPluginType orb = IRalnetia.EEssOrbPluginType.sm_fromString("tcpip");

         System.out.println( "Enter input as user,passwd,domain,prefServer,plugin,port\n" +
                             "         or as user,passwd\n(Eg: system, password, ralnetia, localhost, tcpip, 5001: or  " +
                             "system, password, http://localhost:11080/eds/RalnetiaEnterprise):" );

         // The count of comma-separated values in this one line decides which signOn overload runs
         // below.
         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            // Two values sign on with the defaults above (system user fields replaced, domain
            // ralnetia, localhost, tcpip, port 5001); three values treat the third as a server or
            // provider URL; any other count must supply all six fields.
            if ( strArray.length == 2 )
            {
               strUserName = strArray[0];
               strPassword = strArray[1];
            }
            else if (strArray.length == 3)
            {
               strUserName = strArray[0];
               strPassword = strArray[1];
               strServerOrEds = strArray[2];
            }
            else
            {
               // Any count other than two or three lands here and reads indexes 0 to 5. One, four
               // or five values therefore raise ArrayIndexOutOfBoundsException. That is not an
               // EssException, so it passes this catch and is printed by the interpreter loop.
               // Values beyond the sixth are ignored.
               strUserName = strArray[0];
               strPassword = strArray[1];
               strDomain = strArray[2];
               strServer = strArray[3];
               orb = IRalnetia.EEssOrbPluginType.sm_fromString( strArray[4] );
               strPort = strArray[5];
            }

            if ( strArray.length == 2 )
            {
               // The two-value path signs on with the user's name and password plus the default
               // domain, server, ORB type and port set above.
               m_ess.signOn( strUserName, strPassword, strDomain, strServer, orb, Integer.parseInt( strPort ) );
            }
            else if ( strArray.length == 3 )
            {
               // The three-value form always uses the domain "ralnetia", not strDomain.
               m_ess.signOn( strUserName, strPassword, "ralnetia", strServerOrEds );
            }
            else
            {
               // A non-numeric port makes Integer.parseInt throw NumberFormatException. Like the
               // index error, it is printed by the interpreter loop rather than by this catch.
               m_ess.signOn( strUserName, strPassword, strDomain, strServer, orb, Integer.parseInt( strPort ) );
            }

            // Printed only when signOn returned without throwing.
            System.out.println( "You are signed on." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "setprompt" ) || cmd.equalsIgnoreCase( "15" ) )
      {
         // An inline prompt is a single token, so it cannot contain spaces. A prompt read from the
         // next line keeps the whole line, spaces included. If end of input is reached while
         // reading, the prompt stays unchanged.
         if ( input == null )
         {
            System.out.println( "Enter prompt symbol:" );
            str = m_r.readLine();
         }
         else
         {
            str = input;
         }

         if ( str != null )
         {
            // The new prompt first appears when runInterpreter prints the prompt after this
            // command returns.
            m_strPrompt = str;
         }
      }
      else if ( cmd.equalsIgnoreCase( "syncsectoees" ) || cmd.equalsIgnoreCase( "17" ) )
      {
         System.out.println( "Enter input as domName, olapSvrName, olapSvrAdminName, olapSvrAdminPassword\n" +
                              "         or as domName, olapSvrName\n(Eg: ralnetia, localhost, admin, password):" );

         // Expects domain name and OLAP server name, optionally followed by admin name and
         // password.
         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            IEssDomain rootDomain = m_ess.getRootDomain();
            Object[] arrValues = null;

            // Four or more values also pass the admin name and password, and any extra values are
            // ignored. Three values use the two-value form and drop the third. Fewer than two
            // values index past the array, and that exception reaches the interpreter loop.
            if ( strArray.length >= 4 )
            {
               arrValues = rootDomain.syncSecurityStores( true, strArray[0], strArray[1], strArray[2], strArray[3] );
            }
            else
            {
               arrValues = rootDomain.syncSecurityStores( true, strArray[0], strArray[1] );
            }

            // The result is read as three String arrays in a fixed order: users added to the
            // store, users whose password was synced, and users whose admin role changed.
            String[] arrStrAddedEssUserName = ( String[] )arrValues[0];
            String[] arrStrSyncedEssUserName = ( String[] )arrValues[1];
            String[] arrStrRoleChangedEssUserName = ( String[] )arrValues[2];
            // Stays true only when all three arrays are empty, which selects the already-in-sync
            // message.
            boolean bNoUpdate = true;

            if ( arrStrAddedEssUserName.length > 0 )
            {
               System.out.print( "Following users are added to the enterprise domain store: " );

               // Each list is joined by printing ", " before every name except the first, so names
               // a, b, c print as "a, b, c".
               for ( int i = 0; i < arrStrAddedEssUserName.length; i++ )
               {
                  if ( i != 0 )
                  {
                     System.out.print( ", " );
                  }

                  System.out.print( arrStrAddedEssUserName[i] );
               }

               System.out.println( "" );
               bNoUpdate = false;
            }

            if ( arrStrSyncedEssUserName.length > 0 )
            {
               System.out.print( "Password is synced up for the following already existing users: " );

               for ( int i = 0; i < arrStrSyncedEssUserName.length; i++ )
               {
                  if ( i != 0 )
                  {
                     System.out.print( ", " );
                  }

                  System.out.print( arrStrSyncedEssUserName[i] );
               }

               System.out.println( "" );
               bNoUpdate = false;
            }

            if ( arrStrRoleChangedEssUserName.length > 0 )
            {
               System.out.print( "Admin role is changed for the following users: " );

               for ( int i = 0; i < arrStrRoleChangedEssUserName.length; i++ )
               {
                  if ( i != 0 )
                  {
                     System.out.print( ", " );
                  }

                  System.out.print( arrStrRoleChangedEssUserName[i] );
               }

               System.out.println( "" );
               bNoUpdate = false;
            }

            if ( bNoUpdate )
            {
               System.out.println( "Enterprise domain store is already in sync with the Ralnetia security file." );
            }
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "synccubereplicas" ) || cmd.equalsIgnoreCase( "16" ) )
      {
         System.out.println("Enter input as primary, replica1, replca2 etc where each entry "+
                             "is olapSvrName/appName/cubeName:");

         // Each entry is olapSvrName/appName/cubeName; the whole line is one comma-separated list.
         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            IEssDomain rootDomain = m_ess.getRootDomain();
            // The first entry is the primary and every later entry is a replica. For example,
            // "s1/app/db, s2/app/db, s3/app/db" gives primary "s1/app/db" and a two-element
            // replicas array. A single entry yields an empty replicas array.
            String primary = strArray[0];
            String[] replicas = new String[strArray.length-1];

            for(int i=0; i<strArray.length-1; i++)
            {
               replicas[i] = strArray[i+1];
            }

            rootDomain.syncCubeReplicas(primary, replicas);
            System.out.println( "Synchronized cube replicas." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "signoff" ) || cmd.equalsIgnoreCase( "5" ) )
      {
         // signOff has no catch here, so an EssException goes to the caller. The loop prints it,
         // and the quit path wraps its own call to executeCmd("signoff") in a catch.
         m_ess.signOff();
         System.out.println( "You are signed off." );
      }
      else if ( cmd.equalsIgnoreCase( "apiver" ) || cmd.equalsIgnoreCase( "6" ) )
      {
         System.out.println( m_ess.getApiVersion() );
      }
      else if ( cmd.equalsIgnoreCase( "apiverdetail" ) || cmd.equalsIgnoreCase( "7" ) )
      {
         System.out.println( m_ess.getApiVersionDetail() );
      }
      else if ( cmd.equalsIgnoreCase( "builddetail" ) || cmd.equalsIgnoreCase( "28" ) )
      {
         // This cast only succeeds if the object from IRalnetia.Home.create is an Ralnetia;
         // otherwise a ClassCastException is reported by the interpreter loop.
         System.out.println( ((Ralnetia)m_ess).getBuildDetail() );
      }
      else if ( cmd.equalsIgnoreCase( "sessions" ) || cmd.equalsIgnoreCase( "29" ) )
      {
         // Prints one user name per line, one line for each session returned.
         IEssSession[] sessions = m_ess.getSessions();

         for(int i=0; i<sessions.length; i++)
         {
            System.out.println( sessions[i].getUserName());
         }
      }
      else if ( cmd.equalsIgnoreCase( "adduser" ) || cmd.equalsIgnoreCase( "8" ) )
      {
         try
         {
            System.out.println("Enter input as userName,password:");

            String strInputSet = m_r.readLine();
            String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

            // The user is created first; the password is set on the returned object, and
            // updatePropertyValues is called after the setter, as in the cluster and
            // connection-pool branches. The catch takes any Exception, so a reply without a
            // password field is reported here rather than by the loop.
            IEssUser user = m_ess.getRootDomain().createUser( strArray[0] );
            user.setPassword( strArray[1] );
            user.updatePropertyValues();
            System.out.println( "The user is added to the domain." );
         }
         catch ( Exception e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "changepwd" ) || cmd.equalsIgnoreCase( "9" )  )
      {
         System.out.println( "Enter input as password\n" +
                             "         or as userName, password" );

         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            // Examples: signed on as "system", the reply "bob, pw2" sets bob's password through
            // the domain. The reply "pw3" has one value and changes the session user's password.
            IEssDomain rootDomain = m_ess.getRootDomain();

            // When the first of two values names someone other than the signed-on user, that
            // user's password is set through the domain; otherwise the last value is the new
            // password for the current session user.
            if ( strArray.length > 1 && !strArray[0].equalsIgnoreCase( m_ess.getUserName() ) )
            {
               IEssUser user = rootDomain.getUser( strArray[0] );
               user.setPassword( strArray[1] );
               user.updatePropertyValues();
            }
            else
            {
               // The new password is the last value. While signed on as SYSTEM, "system, pw" also
               // lands here, because the name test ignores case.
               m_ess.changePassword( strArray[strArray.length - 1] );
            }

            System.out.println( "The password is changed for the user." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "listusers" ) || cmd.equalsIgnoreCase( "10" ) )
      {
         try
         {
            // All names go on one line joined by ", ". An empty domain prints only the trailing
            // blank line.
            IEssIterator iter = m_ess.getRootDomain().getUsers();

            for ( int i = 0; i < iter.getCount(); i++ )
            {
               if ( i != 0 )
               {
                  System.out.print( ", " );
               }

               IEssUser user = ( IEssUser )iter.getAt( i );
               System.out.print( user.getName() );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "runningeesservers" ) || cmd.equalsIgnoreCase( "3" ) )
      {
         try
         {
            // Prints one block per running server: its name, the ORB types it supports, its
            // container description, then a blank line.
            IEssLocationInfo[] locationInfoSplit = m_ess.getLocationInfoForRunningEnterpriseServers();

            for ( int i = 0; i < locationInfoSplit.length; i++ )
            {
               System.out.println( "Server name:\t" + locationInfoSplit[i].getServerName() );

               System.out.print( "ORBs supported:\t" );
               IRalnetia.EEssOrbPluginType[] serverOrbs = locationInfoSplit[i].getSupportedOrbTypes();

               // The null test sits in the loop condition, so a server with no ORB list prints the
               // label with nothing after it.
               for ( int j = 0; serverOrbs != null && j < serverOrbs.length; j++ )
               {
                  if ( j != 0 )
                  {
                     System.out.print( ", " );
                  }

                  System.out.print( serverOrbs[j].stringValue() );
               }

               System.out.println( "\n" + "Container Desc:\t" + locationInfoSplit[i].getContainerDescription() + "\n" );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "removeuser" ) || cmd.equalsIgnoreCase( "11" ) )
      {
         System.out.println("Enter input as userName:");

         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            // Only the first comma field is used as the user name; anything after a comma is
            // ignored.
            IEssUser user = m_ess.getRootDomain().getUser( strArray[0] );
            user.delete();
            System.out.println( "The user is removed from the domain." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "addolapserver" ) || cmd.equalsIgnoreCase( "12" ) )
      {
         try
         {
            System.out.println("Enter input as olapServerName:");

            String strInputSet = m_r.readLine();
            String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

            // Only the first comma field is used. Because the catch takes any Exception, errors
            // from the input are reported here too.
            m_ess.getRootDomain().createOlapServer( strArray[0] );
            System.out.println( "The olap server is added to the domain." );
         }
         catch ( Exception e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "addedsserver" ) || cmd.equalsIgnoreCase( "30" ) )
      {
         try
         {
            System.out.println("Enter input as edsServerName:");

            String strInputSet = m_r.readLine();
            String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

            // Only the first comma field is used, and any Exception is reported here, as in
            // addolapserver.
            m_ess.getRootDomain().createEnterpriseServer( strArray[0] );
            System.out.println( "The eds server is added to the domain." );
         }
         catch ( Exception e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "listolapservers" ) || cmd.equalsIgnoreCase( "13" ) )
      {
         try
         {
            IEssIterator iter = m_ess.getRootDomain().getOlapServers();

            for ( int i = 0; i < iter.getCount(); i++ )
            {
               if ( i != 0 )
               {
                  System.out.print( ", " );
               }

               IEssOlapServer olapServer = ( IEssOlapServer )iter.getAt( i );
               System.out.print( olapServer.getName() );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "listedsservers" ) || cmd.equalsIgnoreCase( "31" ) )
      {
         try
         {
            IEssIterator iter = m_ess.getRootDomain().getEnterpriseServers();

            for ( int i = 0; i < iter.getCount(); i++ )
            {
               if ( i != 0 )
               {
                  System.out.print( ", " );
               }

               IEssEnterpriseServer edsServer = ( IEssEnterpriseServer )iter.getAt( i );
               System.out.print( edsServer.getName() );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "removeolapserver" ) || cmd.equalsIgnoreCase( "14" ) )
      {
         System.out.println("Enter input as olapServerName:");

         String strInputSet = m_r.readLine();
         // The raw line is passed whole, neither split nor trimmed, so "name, x" would go through
         // as one name. addolapserver, by contrast, takes only the first comma field.
         String strOlapSvr = strInputSet;

         try
         {
            m_ess.getRootDomain().deleteOlapServer( strOlapSvr );
            System.out.println( "The olap server is removed from the domain." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "removeedsserver" ) || cmd.equalsIgnoreCase( "32" ) )
      {
         System.out.println("Enter input as edsServerName:");

         String strInputSet = m_r.readLine();
         // As in removeolapserver, the whole untrimmed line is the server name.
         String strEdsSvr = strInputSet;

         try
         {
            m_ess.getRootDomain().deleteEnterpriseServer( strEdsSvr );
            System.out.println( "The eds server is removed from the domain." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "copyOlapApp" ) || cmd.equalsIgnoreCase( "18" ) )
      {
         System.out.println("Enter input as srcOlapSvrName, srcOlapAppName, "+
                             "destOlapSvrName, destOlapAppName\n"+
                             "(Eg: localhost, sample, localhost, sample9):");

         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            // The order is source server, source application, destination server, destination
            // application. Fewer than four values throw an index exception that only the
            // interpreter loop catches.
            m_ess.getRootDomain().copyOlapApplication( strArray[0], strArray[1], strArray[2], strArray[3] );
            System.out.println( "The olap application is copied." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "copyCube" ) || cmd.equalsIgnoreCase( "19" ) )
      {
         System.out.println("Enter input as srcOlapSvrName, srcOlapAppName, srcCubeName, "+
                             "destOlapSvrName, destOlapAppName, destCubeName "+
                             "(Eg: localhost, sample, basic, localhost, sample, basic9):");

         String strInputSet = m_r.readLine();
         String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

         try
         {
            // The order is source server, application and cube, then destination server,
            // application and cube. Six values are required.
            m_ess.getRootDomain().copyCube( strArray[0], strArray[1], strArray[2], strArray[3],
                                            strArray[4], strArray[5]);
            System.out.println( "The cube is copied." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "createCluster" ) || cmd.equalsIgnoreCase( "20" ) )
      {
         try
         {
            System.out.println("Enter input as clusterName,description,serviceComponenctNames\n"+
                               "(Eg: demoBasicCluster,this is demo basic cluster, "+
                               "localhost/demo/basic;localhost/demo2/basic):");

            String strInputSet = m_r.readLine();
            String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

            IEssCluster cluster = m_ess.getRootDomain().createCluster( strArray[0] );
            cluster.setDescription( strArray[1] );
            // The service component names travel in one field separated by ";", because ","
            // already splits the fields, as in the prompt's example.
            cluster.setServiceComponentNames( strArray[2] );
            cluster.updatePropertyValues();
            System.out.println( "The cluster is created in the root domain." );
         }
         catch ( Exception e )
         {            
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "deleteCluster" ) || cmd.equalsIgnoreCase( "21" ) )
      {
         System.out.println("Enter input as clusterName\n(Eg: demoBasicCluster):");

         String strInputSet = m_r.readLine();
         String strName = strInputSet;

         try
         {
            // The whole line read above is the cluster name.
            m_ess.getRootDomain().deleteCluster( strName );
            System.out.println( "The cluster is deleted from the root domain." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "listClusters" ) || cmd.equalsIgnoreCase( "22" ) )
      {
         try
         {
            IEssIterator iter = m_ess.getRootDomain().getClusters();

            for ( int i = 0; i < iter.getCount(); i++ )
            {
               if ( i != 0 )
               {
                  System.out.print( ", " );
               }

               IEssCluster cluster = ( IEssCluster )iter.getAt( i );
               System.out.print( cluster.getName() );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "getCluster" ) || cmd.equalsIgnoreCase( "23" ) )
      {
         System.out.println("Enter input as clusterName\n(Eg: demoBasicCluster):");

         String strInputSet = m_r.readLine();
         String strName = strInputSet;

         try
         {
            // Prints name, description and service component names, followed by a blank line.
            IEssCluster cluster = m_ess.getRootDomain().getCluster( strName );
            System.out.println( "Name: " + cluster.getName() );
            System.out.println( "Description: " + cluster.getDescription() );
            System.out.println( "Service comp names: " + cluster.getServiceComponentNames() );
            System.out.println( "" );            
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "createConnPool" ) || cmd.equalsIgnoreCase( "24" ) )
      {
         try
         {
            System.out.println("Enter input as connPoolName, desc, svcCompName, svcCompIsCluster,user,"+
                               "password,inititialCapacity,maxCapacity,capacityIncrement,"+
                               "allowEveryone,allowUsers,allowGroups,waitTimeout\n"+
                               "(Eg: demoBasicPool, this is a pool, demoBasicCluster, true, "+
                               "guest, password, 4, 10, 2, true,,,30):");

            String strInputSet = m_r.readLine();
            // Thirteen fields are read, at indexes 0 to 12. A shorter reply makes one of the
            // indexed reads throw, and the Exception catch below reports it.
            String[] strArray = EssObject.convStrToStrArr( strInputSet, "," );

            IEssConnectionPool connPool = m_ess.getRootDomain().createConnectionPool( strArray[0] );
            connPool.setDescription( strArray[1] );
            connPool.setServiceComponentName( strArray[2] );
            
            // Only the exact, case-sensitive text "true" marks the component as a cluster; "TRUE"
            // or any other text sets false. Non-numeric capacity fields throw
            // NumberFormatException, which is caught below.
            if(strArray[3].equals("true"))
               connPool.setServiceComponentCluster( true );
            else
               connPool.setServiceComponentCluster( false );
               
            connPool.setUserName( strArray[4] );
            connPool.setPassword( strArray[5] );
            connPool.setInitialCapacity(Integer.parseInt(strArray[6]));
            connPool.setMaximumCapacity(Integer.parseInt(strArray[7]));
            connPool.setCapacityIncrement(Integer.parseInt(strArray[8]));
            
            // When the field is not "true" the setter is not called, so the pool keeps whatever
            // value createConnectionPool gave it.
            if(strArray[9].equals("true"))
               connPool.setAllowEveryone( true );
            
            // The allowUsers field sets the allowed user names and the allowGroups field sets the
            // allowed group names; empty fields are skipped.
            if(!strArray[10].equals(""))
               connPool.setAllowedUserNames( strArray[10] );

            if(!strArray[11].equals(""))
               connPool.setAllowedGroupNames( strArray[11] );

            // An empty wait-timeout field leaves the setter uncalled; the prompt's example "30"
            // sets 30.
            if(!strArray[12].equals(""))
               connPool.setConnectionWaitTimeout(Integer.parseInt(strArray[12]));

            // Runs once, after every setter above.
            connPool.updatePropertyValues();
            System.out.println( "The connection pool is created in the root domain." );
         }
         catch ( Exception e )
         {            
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "deleteConnPool" ) || cmd.equalsIgnoreCase( "25" ) )
      {
         System.out.println("Enter input as connPoolName\n(Eg: demoBasicPool):");

         String strInputSet = m_r.readLine();
         String strName = strInputSet;

         try
         {
            m_ess.getRootDomain().deleteConnectionPool( strName );
            System.out.println( "The connection pool is deleted from the root domain." );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "listConnPools" ) || cmd.equalsIgnoreCase( "26" ) )
      {
         try
         {
            IEssIterator iter = m_ess.getRootDomain().getConnectionPools();

            for ( int i = 0; i < iter.getCount(); i++ )
            {
               if ( i != 0 )
               {
                  System.out.print( ", " );
               }

               IEssConnectionPool connPool = ( IEssConnectionPool )iter.getAt( i );
               System.out.print( connPool.getName() );
            }

            System.out.println( "" );
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "getConnPool" ) || cmd.equalsIgnoreCase( "27" ) )
      {
         System.out.println("Enter input as connPoolName\n(Eg: demoBasicPool):");

         String strInputSet = m_r.readLine();
         String strName = strInputSet;

         try
         {
            // Prints every pool property except the password. Null allowed-user or allowed-group
            // names are shown as empty.
            IEssConnectionPool cp = m_ess.getRootDomain().getConnectionPool( strName );
            System.out.println( "Name: " + cp.getName() );
            System.out.println( "Description: " + cp.getDescription() );
            System.out.println( "Service component: " + cp.getServiceComponentName() );
            System.out.println( "Service component is cluster: " + cp.isServiceComponentCluster() );
            System.out.println( "User: "+ cp.getUserName());
            System.out.println( "Initial capacity: "+ cp.getInitialCapacity());
            System.out.println( "Maximum capacity: "+ cp.getMaximumCapacity());
            System.out.println( "Capacity increment: "+ cp.getCapacityIncrement());
            System.out.println( "Allow everyone: "+ cp.isAllowEveryone());
            String strUsers = cp.getAllowedUserNames();
            System.out.println( "Allowed users: "+ (strUsers==null?"":strUsers));
            String strGroups = cp.getAllowedGroupNames();
            System.out.println( "Allowed groups: "+ (strGroups==null?"":strGroups));
            System.out.println( "");
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "sysmemory" ) )
      {
         Runtime runtime = Runtime.getRuntime();

         // Both values are this JVM's heap figures in bytes. The megabyte column uses integer
         // division by 1024*1024, so 268435456 shows as 256M and 1048575 shows as 0M.
         long lTotalMemory = runtime.totalMemory();
         long lFreeMemory = runtime.freeMemory();

         System.out.println("Total memory: "+lTotalMemory + " ("+ lTotalMemory/(1024*1024) +"M)" +"\t"+ "Free memory: "+lFreeMemory + " ("+ lFreeMemory/(1024*1024) +"M)");
      }
      else if ( cmd.equalsIgnoreCase( "sleep" ) )
      {
         System.out.println( "Enter input as minutes:" );

         String strInputSet = m_r.readLine();
         // Non-numeric input throws NumberFormatException, which the interpreter loop prints.
         int iMinutes = Integer.parseInt( strInputSet );
         System.out.println("Sleeping for "+iMinutes+" minutes...");
         // The product is computed in int, so 2 minutes gives 120000 ms. Above 35791 minutes the
         // product overflows and turns negative, and Thread.sleep then throws
         // IllegalArgumentException. The sleep blocks this thread, so no further command is read
         // until it ends.
         Thread.sleep(iMinutes*60*1000);
      }
      else if ( cmd.equalsIgnoreCase( "rungc" ) )
      {
         // System.gc only requests a collection; the JVM decides whether one runs.
         System.gc();
      }
      else if ( cmd.equalsIgnoreCase( "runtest" ) )
      {
         try
         {
            // An inline parameter list must be one token with no spaces, because only cmdSet[1] is
            // kept; for example, "runtest 10,4".
            if ( input == null )
            {
               System.out.println( "Enter input as numIteration,numThreads,orbType,port,"+
                                    "prefHost,olapSvr,user,password,useConnPool, "+
                                    "connPerOp,useCluster,readOnly,needDedicatedServerThread" );

               str = m_r.readLine();
            }
            else
            {
               str = input;
            }
                           
            String[] params = EssObject.convStrToStrArr( str, "," );

            // The first two values are required. Later values are applied in groups, and each
            // group runs only when the reply reaches that group's first index. These are static
            // fields of EssLoadTester, so values left out keep whatever an earlier runtest set in
            // this JVM.
            EssLoadTester.setCntIterations( Integer.parseInt( params[0] ) );
            EssLoadTester.setCntThreads( Integer.parseInt( params[1] ) );

            if ( params.length > 2 )
            {
               EssLoadTester.s_orbType = IRalnetia.EEssOrbPluginType.sm_fromString( params[2] );
            }

            if ( params.length > 3 )
            {
               EssLoadTester.s_port = Integer.parseInt( params[3] );
            }
            
            // This group reads indexes 4 to 7, so a reply of five to seven values throws an index
            // error, which the Throwable catch reports.
            if ( params.length > 4 )
            {
               EssLoadTester.setPrefHost( params[4] );
               EssLoadTester.setOlapServer( params[5] );
               EssLoadTester.setUserName( params[6] );
               EssLoadTester.setPassword( params[7] );
            }
            
            // This group reads indexes 8 to 11, so nine to eleven values also throw here.
            if ( params.length > 8 )
            {
               EssLoadTester.s_useConnPool = params[8].equals("true");
               EssLoadTester.s_connPerOp = params[9].equals("true");
               EssLoadTester.s_useCluster = params[10].equals("true");
               EssLoadTester.s_readOnly = params[11].equals("true");
            }  
            
            if ( params.length > 12 )
            {
               EssLoadTester.s_needDedicatedServerThread = params[12].equals("true");
            }      

            // The test runs on this thread, so the console reads no further command until it
            // returns. The Throwable catch also reports Errors thrown by the test.
            EssLoadTester.main( new String[]{ "devTest" } );
         }
         catch ( Throwable e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }
      else if ( cmd.equalsIgnoreCase( "java" ) )
      {
         // <Java> option
         String[] strArrJavaInput = null;

         // get input
         if ( input == null )
         {
            System.out.println( "Enter input as: [-options] class [args...]" );

            String strInputSet = m_r.readLine();
            strArrJavaInput = EssObject.convStrToStrArr( strInputSet, " " );
         }
         else
         {
            // In inline form every token after "java" is kept, unlike other commands, which keep
            // only the second token. For example, "java -cp lib Foo a" becomes ["-cp", "lib",
            // "Foo", "a"].
            int iJavaInputSize = cmdSet.length - 1;
            strArrJavaInput = new String[iJavaInputSize];

            // copy
            for ( int iJavaInput = 0; iJavaInput < iJavaInputSize; iJavaInput++ )
            {
               strArrJavaInput[iJavaInput] = cmdSet[iJavaInput + 1];
            }
         }

         if ( strArrJavaInput.length == 0 )
         {
            System.out.println( "Usage: java [-options] class [args...]" );
         }
         else
         {
            Thread thread = null;
            // The program runs on a new thread that is not joined. The console returns to its
            // prompt at once, and the program's output can interleave with console output.
            thread = new Thread(new JavaExecuter( strArrJavaInput ));
            thread.start();
         }
      }      
      else if ( cmd.equalsIgnoreCase( "runtest2" ) )
      {
         // An inline list must be one token with no spaces, because input holds only cmdSet[1].
         if ( input == null )
         {
            System.out.println( "Enter input as connsOlapServerConnect, connsOpenOutine, connsOpenMemberSel, connsOpenCubeView, olapHost, app, cube" );
            input = m_r.readLine();
         }
            
         // The first four values are required connection counts; a non-numeric value throws
         // NumberFormatException, which reaches the loop.
         String[] params = EssObject.convStrToStrArr( input, "," );
         int connsOlapServerConnect = Integer.parseInt(params[0]);
         int connsOpenOutine = Integer.parseInt(params[1]);
         int connsOpenMemberSel = Integer.parseInt(params[2]);
         int connsOpenCubeView = Integer.parseInt(params[3]);
         String olapHost = "localhost";
         String app = "Sample";
         String cube = "Basic";

         // Any reply longer than four values must supply all seven, or reading indexes 5 and 6
         // throws. Otherwise the host, application and cube stay at localhost, Sample and Basic.
         if(params.length>4)
         {
            olapHost = params[4];
            app = params[5];
            cube = params[6];
         }

         // This branch has no catch, so failures from getRootDomain or the test itself are printed
         // by the interpreter loop.
         EssLoadTester.olapMaxSessionTest( m_ess.getRootDomain(), connsOlapServerConnect, 
                                           connsOpenOutine, connsOpenMemberSel, connsOpenCubeView,
                                           olapHost, app, cube);
      }
      else if ( cmd.equalsIgnoreCase( "srdebug" ) )
      {
      }
      else if ( cmd.equalsIgnoreCase( "sessinfo" ) )
      {
         // Prints a fixed message and does nothing else.
         System.out.println("Not supported anymore as APS in TCP/IP mode is removed.");
      }
      else
      {
         // Reached by any first token that matches no branch, including a typo in a menu number.
         System.out.println( "Unknown command. Type help for available commands" );
      }

      // This separating blank line is skipped when an exception escapes from a branch.
      System.out.println( "" );
   }

   /**
    * Creates the session object and the standard-input reader, then loops: it reads a line, trims
    * it, handles quit itself and sends every other non-empty line to executeCmd. It returns true
    * when the loop ends by end of input or a confirmed exit. The finally block signs off any
    * session still open, on every path out.
    */
   public boolean runInterpreter()
   {
      // input
      String str;

      // return value
      boolean bRet = false;

      // Setup failures inside this try (creating the session object, setting retries, opening the
      // reader) skip the loop entirely and make the method return false.
      try
      {
         // login
         m_ess = IRalnetia.Home.create("12.2.1.1");

         // The retry settings are applied right after creation, before any command can sign on.
         m_ess.setNetRetryCount(1);

         m_ess.setNetRetryInterval(5);

         // set-up
         m_r = new BufferedReader( new InputStreamReader( System.in ) );

         String strLastExecutedCmd = "";

         // interpreting
         for ( ; ; )
         {
            // This per-line try keeps one failing command from ending the console.
            try
            {
               str = m_r.readLine();
               if ( str == null )
               {
                  // A null line here means standard input reached end of stream, so the console
                  // leaves the loop.
                  break;
               }

               // Trimming makes " help " match help. A line of only spaces becomes "" and just
               // reprints the prompt.
               str = EssObject.trimBothSides( str );

               if ( str.equalsIgnoreCase( "" ) )
               {
                  // nothing
               }
               else if ( str.equalsIgnoreCase( "quit" ) ||
                         str.equalsIgnoreCase( "exit" ) ||
                         str.equalsIgnoreCase( "1" ) )
               {
                  // sign off if signed on
                  if ( m_ess.isSignedOn() )
                  {
                     // Sign-off runs before the confirmation question, so answering anything but y
                     // leaves the console running with no session.
                     try
                     {
                        executeCmd( "signoff" );
                     }
                     catch ( Exception e )
                     {
                        System.out.println( "Error: " + e.getMessage() );
                     }
                  }

                  // Wait for exit
                  if ( m_bCalledFromESS )
                  {
                     System.out.print( "Shutdown the server and exit [y/n] ?" );
                  }
                  else
                  {
                     System.out.print( "Exit the command console [y/n] ?" );
                  }

                  // Only y or Y ends the loop. Any other answer, or end of input at this question,
                  // counts as no.
                  str = m_r.readLine();

                  // exit
                  if ( str == null || !str.equalsIgnoreCase( "y" ) )
                  {
                     System.out.println( "" );
                  }
                  else
                  {
                     break;
                  }
               }
               else
               {
                  // execute command
                  executeCmd( str );
               }
            }
            catch ( Exception e )
            {
               // Prints any exception escaping executeCmd, including runtime errors from malformed
               // replies, and then falls through to print the prompt again.
               System.out.println( "Error: " + e.getMessage() + "\n" );
            }

            // Wait for new cmds
            System.out.print( m_strPrompt );
         }

         // Reached only by a break: end of input on the command line, or a confirmed exit.
         bRet = true;
      }
      catch ( Exception e )
      {
         // error
         System.out.println( "Error: " + e.getMessage() );
         // Reached only for exceptions outside the per-line try, such as a failure in
         // IRalnetia.Home.create or the retry setters.
         bRet = false;
      }
      finally
      {
         // cleanup
         try
         {
            // The null test covers a failed IRalnetia.Home.create. The isSignedOn test means input
            // that ends while signed on still signs off here.
            if ( m_ess != null && m_ess.isSignedOn() )
            {
               m_ess.signOff();
            }
         }
         catch ( EssException e )
         {
            System.out.println( "Error: " + e.getMessage() );
         }
      }

      return bRet;
   }

   // Member data
   private IRalnetia m_ess;
   /**
    * The reader over System.in, opened in runInterpreter. executeCmd also reads its replies from
    * it, so both share one input stream.
    */
   private BufferedReader m_r;
   /**
    * Printed by the constructor (unless quiet) and after each handled line; setprompt replaces it.
    */
   private String m_strPrompt;
   private boolean m_bConfirmExit;
   /**
    * Selects the wording of the help text's quit entry and of the exit confirmation question.
    */
   private boolean m_bCalledFromESS;
};
