/*
 * Runs an interactive text console over standard input that manages a domain session: signing on
 * and off, managing users, OLAP servers, clusters and connection pools, copying applications and
 * cubes, syncing security and replicas, and starting development load tests. runInterpreter
 * creates the session handle and the shared reader, then loops reading one command per line. It
 * handles quit itself and hands every other line to processCommand. processCommand matches the
 * command by name or by its help number, reads any further comma-separated fields from the next
 * input line, and prints the result or an "Error:" line. processCommand relies on runInterpreter
 * having set the ralnetia and reader fields first. main turns the interpreter's boolean result
 * into the process exit status.
 */
package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.datasource.IEssOlapServer;
import com.ralnetia.api.domain.IEssCluster;
import com.ralnetia.api.domain.IEssConnectionPool;
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.domain.IEssUser;
import com.ralnetia.server.plugins.tcpip.RalnetiaEnterprise;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class EssUserCommandConsole
{
	/**
	 * Session handle used by every command. It stays null until runInterpreter creates it, so
	 * processCommand must not be called before then.
	 */
	private IRalnetia         ralnetia;
	/**
	 * Shared by the main loop and by the follow-up prompts inside processCommand, so a command's
	 * field line is consumed from the same stream and is never treated as the next command.
	 */
	private BufferedReader reader;
	/**
	 * Printed after each handled input line. setprompt replaces it, and the new prompt shows right
	 * after that command returns.
	 */
	private String prompt;
	private boolean keepAlive = false;
	/**
	 * Changes only the wording of help item 1 and of the quit confirmation question. No shown code
	 * acts on it beyond that.
	 */
	private boolean shutdownServer = false;
	 
  
	/**
	 * Standalone entry point with prompt "ESS>", output not suppressed, and no server shutdown
	 * wording. The exit status is 0 when runInterpreter returns true and 1 when its setup failed.
	 */
	public static void main(String[] args)
	{
		EssUserCommandConsole console = new EssUserCommandConsole("ESS>", false, false, false);
		boolean retVal = console.runInterpreter();
		if(retVal == true)
			System.exit(0);
		else
			System.exit(1);		
	}
	
	
	
	
	/**
	 * Same as main's setup except that keepAlive is true.
	 */
	public EssUserCommandConsole()
	{
		this("ESS>", false, true, false);
	}
	
	
	/*
	 * String prompt - Prompt for the interpreter
	 * boolean quiet - should output be suppresed
	 */
	public EssUserCommandConsole(String prompt, boolean quiet, boolean keepAlive, boolean shutdownServer)
	{
		this.shutdownServer = shutdownServer;
		this.prompt = prompt;
		// The first prompt is printed here because the loop in runInterpreter prints the prompt
		// only after it has handled a line. A quiet console shows no prompt until the first
		// command has run.
		if(!quiet)
			System.out.print(prompt);
		this.keepAlive = keepAlive;
	}
	
	
	
	/**
	 * Splits the line on single spaces. The first token is the command name and the second, if
	 * any, is an inline parameter that only setprompt, runtest2 and runtest read. Later tokens are
	 * dropped, so "setprompt DEV>" gives params "DEV>", while "runtest 1, 2" passes only "1,".
	 * Exceptions a branch does not catch propagate to runInterpreter, which prints them and keeps
	 * looping.
	 */
	private void processCommand(String command) throws Exception
	{
		String comps[] = EssObject.convStrToStrArr(command, " ");
		String commandName = comps.length > 0 ? comps[0] : "";
		
		String params = comps.length > 1 ? comps[1] : null;
		// Each command matches either its name, ignoring case, or the number listed here, so "2"
		// and "HELP" both show this text.
		if(commandName.equalsIgnoreCase("help") || commandName.equalsIgnoreCase("2"))
		{
			System.out.println("\n" + (shutdownServer? "1.  quit/exit          - shutdown the server and exit\n" : "1.  quit/exit          - exit the command console\n")
					+ "2.  help               - help for commands\n" + "3.  runningeesservers  - lists all the currently running enterprise servers\n" + "4.  signon             - sign on to domain\n"
					+ "5.  signoff            - sign off from domain\n"+ "6.  apiver             - api version\n" + "7.  apiverdetail       - api version detail\n"+ 
					"8.  adduser            - adds an user to the root domain\n"+ "9.  changepwd          - changes the password for a user\n"+ "10. listusers          - lists the users in the root domain\n"+ 
					"11. removeuser         - removes an user in the root domain\n"+ "12. addolapserver      - adds an olap server to the root domain\n"+ "13. listolapservers    - lists the olap servers in the root domain\n"+ 
					"14. removeolapserver   - removes a olap server in the root domain\n"+ "15. setprompt          - sets the prompt for the console\n"+ "16. synccubereplicas   - sync cube replicas\n"+
					"17. syncsectoees       - sync security(ess sec file to ees store)\n"+ "18. copyOlapApp        - copy olap application from one host to another\n"+
					"19. copyCube           - copy cube from one host to another\n"+
					"20. createCluster      - creates a cluster\n"+
					"21. deleteCluster      - deletes a cluster\n"+
					"22. listClusters       - lists all clusters\n"+
					"23. getCluster         - gets a cluster\n"+
					"24. createConnPool     - creates a connection pool\n"+
					"25. deleteConnPool     - deletes a connection pool\n"+
					"26. listConnPools      - lists all connection pools\n"+
					"27. getConnPool        - gets a connection pool\n"+
					"28. builddetail        - details about this product build\n" +
					"\nEnter the number (eg: 19) or the string (eg: copyCube) to invoke a command.");
		}
		
		else if(commandName.equalsIgnoreCase("helpdev"))
		{
			// Developer commands are not in the numbered help and have no numeric alias.
			System.out.println("runtest     - runs multithread tests for data query");
			System.out.println("runtest2    - check more sessions for olap operations");
		}

		else if(commandName.equalsIgnoreCase("signon") || commandName.equalsIgnoreCase("4"))
		{
			System.out.println("Enter input as user,passwd,domain,prefServer,plugin,port" +
					"\n         or as user,passwd\n" +
					"(Eg: system, password, ralnetia, localhost, tcpip, 5001):");
			String userInput = reader.readLine();
			String value = userInput;
			String[] values = EssObject.convStrToStrArr(value, ",");
			try
			{
			    // Exactly two fields use the defaults domain "ralnetia", host "localhost", plugin
			    // "tcpip" and port 5001. Any other count reads six fields, so three to five fields
			    // throw ArrayIndexOutOfBoundsException, which the EssException catch does not
			    // handle and which reaches the outer loop's handler in runInterpreter.
			    if(values.length == 2)
					ralnetia.signOn(values[0], values[1], "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.sm_fromString("tcpip"), Integer.parseInt("5001"));
				else
					ralnetia.signOn(values[0], values[1], values[2], values[3], IRalnetia.EEssOrbPluginType.sm_fromString(values[4]), Integer.parseInt(values[5]));				    
				System.out.println("You are signed on.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		else if(commandName.equalsIgnoreCase("setprompt") || commandName.equalsIgnoreCase("15"))
		{
			String userInput;
			// An inline token wins over the interactive prompt. If the prompt's readLine returns
			// null at end of input, the old prompt is kept.
			if(params == null)
			{
				System.out.println("Enter prompt symbol:");
				userInput = reader.readLine();
			}
			else
			{
				userInput = params;
			}
			if(userInput != null)
			{
				this.prompt = userInput;
			}
		}
		else if(commandName.equalsIgnoreCase("syncsectoees") || commandName.equalsIgnoreCase("17"))
		{
			System.out.println("Enter input as domName, olapSvrName, olapSvrAdminName, olapSvrAdminPassword" +
					"\n         or as domName, olapSvrName\n" + "(Eg: ralnetia, localhost, admin, password):");
			String userInput = reader.readLine();
			String value = userInput;
			String[] values = EssObject.convStrToStrArr(value, ",");
			try
			{
				IEssDomain rootDomain = ralnetia.getRootDomain();
				Object[] summary = null;
				// Four or more fields pass admin credentials, and any fields after the fourth are
				// ignored. Fewer fields use the two-name form. A single field fails on values[1]
				// with an index exception that this EssException catch does not handle, so the
				// outer loop prints it.
				if(values.length >= 4)
					summary = rootDomain.syncSecurityStores(true, values[0], values[1], values[2], values[3]);
				else
					summary = rootDomain.syncSecurityStores(true, values[0], values[1]);
				
				// The summary is read as three String arrays: index 0 holds users added, index 1
				// holds existing users whose password was synced, and index 2 holds users whose
				// admin role changed.
				String[] addedUserNames = (String[])summary[0];
				String[] pwdAlreadyAdded = (String[])summary[1];
				String[] rolesAssignedForAdmin = (String[])summary[2];
				
				// The flag stays true only when all three arrays are empty, and only then is the
				// "already in sync" message printed.
				boolean allLists1Empty = true;
				
				if(addedUserNames.length > 0)
					allLists1Empty = false;
				
				if(pwdAlreadyAdded.length > 0)
					allLists1Empty = false;

				if(rolesAssignedForAdmin.length > 0)
					allLists1Empty = false;
				
				if(addedUserNames.length > 0)
				{
					System.out.print("Following users are added to the enterprise domain store: ");
					// Prints the names comma-joined, so {"amy","raj"} shows as "amy, raj". The
					// same separator pattern is used by the other two lists and by the list
					// commands below.
					for(int i = 0; i < addedUserNames.length; i++)
					{
						if(i != 0)
							System.out.print(", ");
						System.out.print(addedUserNames[i]);
					}
					System.out.println("");
				}

				if(pwdAlreadyAdded.length > 0)
				{
					System.out.print("Password is synced up for the following already existing users: ");
					for(int i = 0; i < pwdAlreadyAdded.length; i++)
					{
						if(i != 0)
							System.out.print(", ");
						System.out.print(pwdAlreadyAdded[i]);
					}
					System.out.println("");
				}
				
				if(rolesAssignedForAdmin.length > 0)
				{
					System.out.print("Admin role is changed for the following users: ");
					for(int i = 0; i < rolesAssignedForAdmin.length; i++)
					{
						if(i != 0)
							System.out.print(", ");
						System.out.print(rolesAssignedForAdmin[i]);
					}
					System.out.println("");
				}
				
				if(allLists1Empty)
					System.out.println("Enterprise domain store is already in sync with the Ralnetia security file.");

			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
			
		}
		else if(commandName.equalsIgnoreCase("synccubereplicas") || commandName.equalsIgnoreCase("16"))
		{
			System.out.println("Enter input as primary, replica1, replca2 etc where each entry is olapSvrName/appName/cubeName:");
			String userInput = reader.readLine();
			String value = userInput;
			String[] values = EssObject.convStrToStrArr(value, ",");
			try
			{
				IEssDomain rootDomain = ralnetia.getRootDomain();
				// The first field is the primary. Input "p,r1,r2" gives replicas {r1, r2}, and a
				// single field gives an empty replica array.
				String primary = values[0];
				// everything after the first entry is a replica
				String[] replicas = new String[values.length - 1];
				for(int i = 0; i < values.length - 1; i++)
				{
					replicas[i] = values[i + 1];
				}
				rootDomain.syncCubeReplicas(primary, replicas);
				System.out.println("Synchronized cube replicas.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		else if(commandName.equalsIgnoreCase("signoff") || commandName.equalsIgnoreCase("5"))
		{
			// No local catch here, so a signOff failure is reported by the loop handler in
			// runInterpreter. The quit path calls this branch through processCommand("signoff").
			ralnetia.signOff();
			System.out.println("You are signed off.");
		}
		else if(commandName.equalsIgnoreCase("apiver") || commandName.equalsIgnoreCase("6"))
		{
			System.out.println(ralnetia.getApiVersion());
		}
		else if(commandName.equalsIgnoreCase("apiverdetail") || commandName.equalsIgnoreCase("7"))
		{
			System.out.println(ralnetia.getApiVersionDetail());
		}
		else if(commandName.equalsIgnoreCase("builddetail") || commandName.equalsIgnoreCase("28"))
		{
			// This cast assumes IRalnetia.Home.create returns an Ralnetia instance. Any other
			// implementation throws ClassCastException, which the outer loop catches.
			System.out.println(((Ralnetia)ralnetia).getBuildDetail());
		}
		
		else if(commandName.equalsIgnoreCase("srdebug"))
		{
			// accepted but does nothing
		}
		
		else if(commandName.equalsIgnoreCase("sessinfo"))
		{
			try
			{
				// Reads the static framework of RalnetiaEnterprise in this JVM. Catching Throwable
				// lets errors as well as exceptions print here instead of leaving the console.
				System.out.println(RalnetiaEnterprise.s_frameWork.getSessionsInfo());
			}
			catch(Throwable e)
			{
				System.out.println("Error: " + e.getMessage());
			}

		}
		
		else if(commandName.equalsIgnoreCase("runtest2"))
		{
			String value ;
			// The fields can come inline as one space-free token or from the next line.
			if(params == null)
			{
				System.out.println("Enter input as connsOlapServerConnect, connsOpenOutine, connsOpenMemberSel, connsOpenCubeView, olapHost, app, cube");
				value = reader.readLine();
			}
			else
				value = params;
			String[] values = EssObject.convStrToStrArr(value, ",");
			// The four counts have no local catch, so a non-number throws NumberFormatException to
			// the outer loop handler.
			int connectConns = Integer.parseInt(values[0]);
			int retrieveConns = Integer.parseInt(values[1]);
			int exploreConns = Integer.parseInt(values[2]);
			int viewConns = Integer.parseInt(values[3]);

			
			String host = "localhost";
			String app = "Sample";
			String cube = "Basic";
			// More than four fields requires all seven. Five or six fields throw on values[5] or
			// values[6]. Four fields use localhost, Sample and Basic.
			if(values.length > 4)
			{
				host = values[4];
				app = values[5];
				cube = values[6];
			}
			
			EssLoadTester.olapMaxSessionTest(ralnetia.getRootDomain(), connectConns, retrieveConns, exploreConns, viewConns, host, app, cube);
		}

		else if(commandName.equalsIgnoreCase("runtest"))
		{
			try
			{
				String userInput;
				if(params == null)
				{
					System.out.println("Enter input as numIteration,numThreads,orbType,port,prefHost,olapSvr,user,password,useConnPool,"
							+" connPerOp,useCluster,readOnly");
					userInput = reader.readLine();
				}
				else
				{
					userInput = params;
				}
				String[] values = EssObject.convStrToStrArr(userInput, ",");
				// The settings go into static fields of EssLoadTester before its main runs, so
				// they must be assigned first. Since they are static, a field left out in one run
				// keeps the value set by an earlier run.
				EssLoadTester.s_cntIterations = Integer.parseInt(values[0]);
				EssLoadTester.s_cntThreads = Integer.parseInt(values[1]);
				// Optional groups are read by field count: more than 2 sets the ORB type, more
				// than 3 the port, more than 4 needs all of fields 4 to 7, and more than 8 needs
				// all of fields 8 to 11. A count inside a group throws, and the catch below prints
				// it.
				if(values.length > 2)
				{
					EssLoadTester.s_orbType = IRalnetia.EEssOrbPluginType.sm_fromString(values[2]);
				}

				if(values.length > 3)
				{
					EssLoadTester.s_port = Integer.parseInt(values[3]);
				}
				if(values.length > 4)
				{
					EssLoadTester.s_prefHost = values[4];
					EssLoadTester.s_olapServer = values[5];
					EssLoadTester.s_userName = values[6];
					EssLoadTester.s_password = values[7];
				}
				if(values.length > 8)
				{
					// The flags use case-sensitive equals, so only exactly "true" turns them on
					// and "TRUE" gives false.
					EssLoadTester.s_useConnPool = values[8].equals("true");
					EssLoadTester.s_connPerOp = values[9].equals("true");
					EssLoadTester.s_useCluster = values[10].equals("true");
					EssLoadTester.s_readOnly = values[11].equals("true");
				}
				String args[] = new String[1];
				args[0] = "devTest";
				EssLoadTester.main(args);
			}
			catch(Exception e)
			{
				System.out.println("Error: " + e.getMessage());
			}
			
		}

		else if(commandName.equalsIgnoreCase("adduser") || commandName.equalsIgnoreCase("8"))
		{
			try
			{
				System.out.println("Enter input as userName,password:");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// The user is created first, then the password is set on the returned object, and
				// updatePropertyValues is called last. A line without a comma fails on values[1],
				// and the catch, which takes any Exception, reports it here.
				IEssUser user = ralnetia.getRootDomain().createUser(values[0]);
				user.setPassword(values[1]);
				user.updatePropertyValues();
				System.out.println("The user is added to the domain.");
			}
			catch(Exception e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		
		else if(commandName.equalsIgnoreCase("changepwd") || commandName.equalsIgnoreCase("9"))
		{
			try
			{
				System.out.println("Enter input as password\n         or as userName, password");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				//If nothing else is passed as parameter, take it as the password for connected user.
				IEssDomain rootDomain = ralnetia.getRootDomain();
				// The branch compares the first field (the user name) against the signed-on user
				// name. Input "bob,secret" takes the first branch and sets bob's
				// password, while a single field changes the connected user's own password through
				// changePassword.
				if(values.length > 1 && !values[0].equalsIgnoreCase(ralnetia.getUserName()))
				{
					IEssUser user = rootDomain.getUser(values[0]);
					user.setPassword(values[1]);
					user.updatePropertyValues();
				}
				else
				{
					// Takes the last field. For "me,newpw", where "me" is the signed-on user, this
					// passes "newpw", and a single field passes itself. Only EssException is
					// caught, so other failures reach the loop handler.
					ralnetia.changePassword(values[values.length - 1]);					
				}
				System.out.println("The password is changed for the user.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("listusers") || commandName.equalsIgnoreCase("10"))
		{
			try
			{
				IEssIterator userIter = ralnetia.getRootDomain().getUsers();
				// getCount is called again on every pass. An empty domain prints only a blank
				// line.
				for(int i = 0; i < userIter.getCount(); i++)
				{
					if(i != 0)
						System.out.print(", ");
					IEssUser user = (IEssUser)userIter.getAt(i);
					System.out.print(user.getName());
				}
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("runningeesservers") || commandName.equalsIgnoreCase("3"))
		{
			try
			{
				IEssLocationInfo[] locations = ralnetia.getLocationInfoForRunningEnterpriseServers();
				for(int i =0; i < locations.length; i++)
				{
					System.out.println("Server name:\t" + locations[i].getServerName());
					System.out.print("ORBs supported:\t");
					IRalnetia.EEssOrbPluginType[] types = locations[i].getSupportedOrbTypes();
					// A null ORB list leaves the "ORBs supported:" line empty instead of failing.
					for(int j = 0; types != null && j < types.length; j++)
					{
						if(j != 0)
							System.out.print(", ");
						System.out.print(types[j].stringValue());
					}
					
					System.out.println("\nContainer Desc:\t" + locations[i].getContainerDescription() + "\n");
				}
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("removeuser") || commandName.equalsIgnoreCase("11"))
		{
			try
			{
				System.out.println("Enter input as userName:");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// Only the first comma-separated field is used as the user name.
				ralnetia.getRootDomain().getUser(values[0]).delete();
				System.out.println("The user is removed from the domain.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("addolapserver") || commandName.equalsIgnoreCase("12"))
		{
			try
			{
				System.out.println("Enter input as olapServerName:");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// Unlike the neighbouring branches, this one catches any Exception, so a blank or
				// unparsable line is reported here.
				ralnetia.getRootDomain().createOlapServer(values[0]);
				System.out.println("The olap server is added to the domain.");
			}
			catch(Exception e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("listolapservers") || commandName.equalsIgnoreCase("13"))
		{
			try
			{
				IEssIterator olapServerIter = ralnetia.getRootDomain().getOlapServers();
				for(int i = 0; i < olapServerIter.getCount(); i++)
				{
					if(i != 0)
						System.out.print(", ");
					IEssOlapServer olapServer = (IEssOlapServer)olapServerIter.getAt(i);
					System.out.print(olapServer.getName());
				}
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("removeolapserver") || commandName.equalsIgnoreCase("14"))
		{
			try
			{
				System.out.println("Enter input as olapServerName:");
				String userInput = reader.readLine();
				String value = userInput;
				// The whole line goes unsplit to deleteOlapServer, while addolapserver uses only
				// the first comma field. Input "host1,x" therefore passes "host1,x" here.
				ralnetia.getRootDomain().deleteOlapServer(value);
				System.out.println("The olap server is removed from the domain.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
	
		else if(commandName.equalsIgnoreCase("copyOlapApp") || commandName.equalsIgnoreCase("18"))
		{
			try
			{
				System.out.println("Enter input as srcOlapSvrName, srcOlapAppName, destOlapSvrName, destOlapAppName" +
						"\n(Eg: localhost, sample, localhost, sample9):");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// Field order is source server, source application, destination server,
				// destination application. Fewer than four fields throw an index exception past
				// this EssException catch.
				ralnetia.getRootDomain().copyOlapApplication(values[0], values[1], values[2], values[3]);
				System.out.println("The olap application is copied.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("copyCube") || commandName.equalsIgnoreCase("19"))
		{
			try
			{
				System.out.println("Enter input as srcOlapSvrName, srcOlapAppName, srcCubeName, destOlapSvrName, destOlapAppName, destCubeName" +
						" (Eg: localhost, sample, basic, localhost, sample, basic9):");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// Needs six fields, with the three source names before the three destination
				// names. Shorter input throws to the outer loop handler.
				ralnetia.getRootDomain().copyCube(values[0], values[1], values[2], values[3], values[4], values[5]);
				System.out.println("The cube is copied.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("createCluster") || commandName.equalsIgnoreCase("20"))
		{
			try
			{
				// Commas separate the three fields, so the example joins several service component
				// names with semicolons inside the third field.
				System.out.println("Enter input as clusterName,description,serviceComponenctNames" +
						"\n(Eg: demoBasicCluster,this is demo basic cluster, localhost/demo/basic;localhost/demo2/basic):");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				// As in adduser, the property setters run between createCluster and
				// updatePropertyValues.
				IEssCluster cluster = ralnetia.getRootDomain().createCluster(values[0]);
				cluster.setDescription(values[1]);
				cluster.setServiceComponentNames(values[2]);
				cluster.updatePropertyValues();
				System.out.println("The cluster is created in the root domain.");
			}
			catch(Exception e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("deleteCluster") || commandName.equalsIgnoreCase("21"))
		{
			try
			{
				System.out.println("Enter input as clusterName" +
				"\n(Eg: demoBasicCluster):");
				String userInput = reader.readLine();
				String value = userInput;
				// Like removeolapserver, the whole line is passed as the name without splitting.
				ralnetia.getRootDomain().deleteCluster(value);
				System.out.println("The cluster is deleted from the root domain.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("listClusters") || commandName.equalsIgnoreCase("22"))
		{
			try
			{
				IEssIterator clusterIter = ralnetia.getRootDomain().getClusters();
				for(int i = 0; i < clusterIter.getCount(); i++)
				{
					if(i != 0)
						System.out.print(", ");
					IEssCluster cluster = (IEssCluster)clusterIter.getAt(i);
					System.out.print(cluster.getName());
				}
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("getCluster") || commandName.equalsIgnoreCase("23"))
		{
			try
			{
				System.out.println("Enter input as clusterName" +
				"\n(Eg: demoBasicCluster):");
				String userInput = reader.readLine();
				String value = userInput;
				// The name is the whole input line, and only these three properties are printed.
				IEssCluster cluster = ralnetia.getRootDomain().getCluster(value);
				System.out.println("Name: " + cluster.getName());
				System.out.println("Description: " + cluster.getDescription());
				System.out.println("Service comp names: " + cluster.getServiceComponentNames());
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("createConnPool") || commandName.equalsIgnoreCase("24"))
		{
			try
			{
				System.out.println("Enter input as connPoolName, desc, svcCompName, svcCompIsCluster,user,password,inititialCapacity,maxCapacity,capacityIncrement,allowEveryone,allowUsers,allowGroups" +
				"\n(Eg: demoBasicPool, this is a pool, demoBasicCluster, true, guest, password, 4, 10, 2, true,,):");
				String userInput = reader.readLine();
				String value = userInput;
				String[] values = EssObject.convStrToStrArr(value, ",");
				IEssConnectionPool connPool = ralnetia.getRootDomain().createConnectionPool(values[0]);
				connPool.setDescription(values[1]);
				connPool.setServiceComponentName(values[2]);
				// Only exactly "true" marks the service component as a cluster. Any other text,
				// including "True", sets false.
				if(values[3].equals("true"))
					connPool.setServiceComponentCluster(true);
				else
					connPool.setServiceComponentCluster(false);
				connPool.setUserName(values[4]);
				connPool.setPassword(values[5]);
				// A non-numeric capacity throws NumberFormatException, which the Exception catch
				// reports. The pool was already created by createConnectionPool before that, and
				// updatePropertyValues is not reached.
				connPool.setInitialCapacity(Integer.parseInt(values[6]));
				connPool.setMaximumCapacity(Integer.parseInt(values[7]));
				connPool.setCapacityIncrement(Integer.parseInt(values[8]));
				// setAllowEveryone is called only with true. Any other value skips the call and
				// leaves the pool's existing setting.
				if(values[9].equals("true"))
					connPool.setAllowEveryone(true);
				// An empty field skips its setter. Fewer than twelve fields throw an index
				// exception, which is caught below.
				if(!values[10].equals(""))
					connPool.setAllowedUserNames(values[10]);
				if(!values[11].equals(""))
					connPool.setAllowedGroupNames(values[11]);
				connPool.updatePropertyValues();

				System.out.println("The connection pool is created in the root domain.");
			}
			catch(Exception e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("deleteConnPool") || commandName.equalsIgnoreCase("25"))
		{
			try
			{
				System.out.println("Enter input as connPoolName" +
				"\n(Eg: demoBasicPool):");
				String userInput = reader.readLine();
				String value = userInput;
				ralnetia.getRootDomain().deleteConnectionPool(value);
				System.out.println("The connection pool is deleted from the root domain.");
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		
		else if(commandName.equalsIgnoreCase("listConnPools") || commandName.equalsIgnoreCase("26"))
		{
			try
			{
				IEssIterator connPoolIter = ralnetia.getRootDomain().getConnectionPools();
				for(int i = 0; i < connPoolIter.getCount(); i++)
				{
					if(i != 0)
						System.out.print(", ");
					IEssConnectionPool connPool = (IEssConnectionPool)connPoolIter.getAt(i);
					System.out.print(connPool.getName());
				}
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}

		else if(commandName.equalsIgnoreCase("getConnPool") || commandName.equalsIgnoreCase("27"))
		{
			try
			{
				System.out.println("Enter input as connPoolName" +
				"\n(Eg: demoBasicPool):");
				String userInput = reader.readLine();
				String value = userInput;
				// The whole line is the pool name. The password is not among the printed
				// properties.
				IEssConnectionPool connPool = ralnetia.getRootDomain().getConnectionPool(value);
				System.out.println("Name: " + connPool.getName());
				System.out.println("Description: " + connPool.getDescription());
				System.out.println("Service component: " + connPool.getServiceComponentName());
				System.out.println("Service component is cluster: " + connPool.isServiceComponentCluster());
				System.out.println("User: " + connPool.getUserName());
				System.out.println("Initial capacity: " + connPool.getInitialCapacity());
				System.out.println("Maximum capacity: " + connPool.getMaximumCapacity());
				System.out.println("Capacity increment: " + connPool.getCapacityIncrement());
				System.out.println("Allow everyone: " + connPool.isAllowEveryone()); 
				String allowedUserStr = connPool.getAllowedUserNames();
				// A null list prints as empty text rather than "null".
				System.out.println("Allowed users: " + (allowedUserStr == null ? "" : allowedUserStr)); 
				String allowedGrpStr = connPool.getAllowedGroupNames();
				System.out.println("Allowed groups: " + (allowedGrpStr == null ? "" : allowedGrpStr));
				System.out.println();
			}
			catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		else
		{
			System.out.println("Unknown command. Type help for available commands");
		}
		// A blank line follows every handled command, including unknown ones, but not when a
		// branch throws to the caller.
		System.out.println();
	}
	

	
	/**
	 * Returns false only when setup or an uncaught exception in the outer try fails. Errors from
	 * individual commands are printed inside the loop and never end it. The finally block signs
	 * off a session that is still open on every exit path.
	 */
	public boolean runInterpreter()
	{

		try
		{
			// The session handle and the reader are created here, so every command line depends on
			// this setup.
			ralnetia = IRalnetia.Home.create("6.5.1");
			// Network retry count is set to 1 and the retry interval to 5.
			ralnetia.setNetRetryCount(1);
			ralnetia.setNetRetryInterval(5);
			reader = new BufferedReader(new InputStreamReader(System.in));
			String command = "";
			while(true)
			{
				try
				{
					// readLine returns null at end of input, so once stdin is closed the console
					// exits just as after a confirmed quit.
					if((command = reader.readLine()) == null)
						break;
					command = EssObject.trimBothSides(command);
					if(command.equalsIgnoreCase(""))
					{
						// blank line: just show the prompt again
					}
					
					else if(command.equalsIgnoreCase("quit") || command.equalsIgnoreCase("exit") || command.equalsIgnoreCase("1"))
					{
						// The session is signed off before the confirmation is asked, so answering
						// "n" keeps the console running but signed off.
						if(ralnetia.isSignedOn())
						{
							try
							{
								processCommand("signoff");
							}
							catch(Exception e)
							{
								System.out.println("Error: " + e.getMessage());
							}
						}
						String commandString = "";
						if(shutdownServer)
							commandString = "Shutdown the server and exit [y/n] ?";
						else
							commandString = "Exit the command console [y/n] ?";
						System.out.print(commandString);
						commandString = reader.readLine();
						// Only "y", in any case, exits. A null answer at end of input does not
						// break here, but the next readLine returns null and ends the loop.
						if(commandString != null && commandString.equalsIgnoreCase("y"))
							break;
						System.out.println();
					}
					else 
					{
						processCommand(command);
					}
				}
				catch(Exception e)
				{
					// Catching here keeps one bad command from stopping the console: the message
					// is printed and the prompt follows.
					System.out.println("Error: " + e.getMessage() + "\n");
				}
				// Runs after every line, including blank ones and failed commands, so the prompt
				// always reflects the latest setprompt.
				System.out.print(prompt);
			}
		}
		catch(Exception e)
		{
			System.out.println("Error: " + e.getMessage());
			return false;
		}
		finally
		{
			try
			{
				// ralnetia is null when creating it threw, hence the null check. Signing off here
				// covers leaving by end of input without a quit command.
				if(ralnetia != null && ralnetia.isSignedOn())
				{
					ralnetia.signOff();
				}
			}catch(EssException e)
			{
				System.out.println("Error: " + e.getMessage());
			}
		}
		return true;
	}
}
