/*
 * Runs an administration console on its own thread. run() reads a command name, gathers its
 * arguments through the prompt helpers, and passes them to static calls on AdminAPI, LoginAPI,
 * AppnAPI, DbAPI, UserAPI, FilterAPI, EssObjectAPI, SubVarAPI and ReportAPI, printing results
 * through one flushing writer. In file mode a CommandRequest built on the script reader supplies
 * both commands and parameters, and no prompt text is written; otherwise each prompt goes to the
 * console and is answered from standard input. The loginInfo field is the session state that every
 * command shares: until Login sets it, only Login, Quit and blank lines are acted on. main()
 * initialises AdminAPI, starts the thread, and polls bDone to shut down.
 */
package com.ralnetia.services.admin.server;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Set;
import java.util.Vector;

/**
 * Extends Thread so that run() drives the whole session; each instance owns its reader and writer
 * for its lifetime.
 */
public class CommandConsole extends Thread {
	private BufferedWriter writer;
	private BufferedReader reader;
	/**
	 * True when commands and parameters come from a script through request instead of the console;
	 * set once by the constructor and read by every prompt helper.
	 */
	boolean file = false;
	/**
	 * Non-null only in file mode, and the prompt helpers read from it only then, so interactive
	 * sessions never touch it.
	 */
	private CommandRequest request = null;
	private String pending = null;
	/**
	 * Null means logged out; while it is null, run() refuses every non-empty command except Login
	 * and Quit, and Logout sets it back to null.
	 */
	private LoginInfo loginInfo = null;
	/**
	 * Set just before run() returns on quit or end of input; main() polls it every 500 ms to
	 * terminate AdminAPI and exit the process.
	 */
	public boolean bDone = false;
	/**
	 * Interactive input of a number N selects entry N-1 here, so 1 is Login and 29 is Quit;
	 * commandMenu() numbers the same entries. run() compares command names ignoring case, so the
	 * spelling here only needs to match by letters.
	 */
	String[] commands = new String[] { 
			"Login", "Logout","Read Serial","List", "Set Active", "Clear Active", "Get Active", 
			"Load App", "Is Loaded", "Load Db",
			"Unload App", "Unload Db", "Delete","Create","Delete member","Get Object",
			"Put Object","Get Info", "Get State", "Get Access", "Set Access","Get Db Note",
			"Set Db Note","Get List","Set List","Lock Object","Unlock Object","Report", "Quit" };

	// Object type codes, indexed in the order shown by objectTypeMenu()
	int[] objTypes = new int[] { 1, 2, 4, 8, 16, 32, 192, 34560, 2048, 1048576,
			134217728, 67108864, 65536, 268435456
	};

	/**
	 * Reads from the given script or from standard input, and always writes to standard output
	 * with console id 0.
	 */
	public CommandConsole(boolean fromFile, String fileName)
			throws Exception {
		this(fromFile, fileName, false, 0);
	}

	/**
	 * With logToFile, output goes to a text file whose name ends with consoleId; otherwise it goes
	 * to standard output. With fromFile, the script at fileName is opened and fed to a
	 * CommandRequest; otherwise standard input is read.
	 */
	public CommandConsole(boolean fromFile, String fileName,
			boolean logToFile, final int consoleId) throws Exception {
		if (logToFile) {
			FileOutputStream out = new FileOutputStream(
                    "C:\\temp\\ccon" + consoleId + ".txt");
			// Overriding write(String) to flush after each call makes a prompt visible before
			// readLine blocks, and keeps the log file current if the process ends abruptly.
			this.writer = new BufferedWriter(new OutputStreamWriter(out)) {
				public void write(String text) throws IOException {
					super.write(text);
					super.flush();
				}
			};
		} else {
			this.writer = new BufferedWriter(new OutputStreamWriter(System.out)) {
				public void write(String text)
						throws IOException {
					super.write(text);
					super.flush();
				}
			};
		}
		if (fromFile) {
			FileInputStream in = new FileInputStream(
					fileName);
			this.reader = new BufferedReader(new InputStreamReader(
					in));
			// The request is built on this same reader, so commands and their parameters are
			// consumed from one stream in script order.
			this.request = new CommandRequest(this.reader);
		} else {
			this.reader = new BufferedReader(new InputStreamReader(System.in));
		}
		this.file = fromFile;
	}

	public static void init() {
		
	}

	/**
	 * Shuts AdminAPI down, printing rather than throwing any failure.
	 */
	public static void term() {
		try {			
			AdminAPI.term();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loops until quit or end of input. Each pass reads one command, dispatches it through the
	 * if-else chain, and catches every exception, so a bad number, an unknown object or a server
	 * error prints a stack trace and the loop goes on with the next command.
	 */
	public void run() {
		while (true) {
			try {
				String str = readCommand();
				// End of input ends the session as "quit" does.
				if (str == null)
					str = "quit";
				// In file mode each command is logged, because no prompt text is written that
				// would show what is running.
				if (this.file)
					Utils.logMsg(new StringBuffer()
							.append("Received Command : ").append(str)
							.toString());
				// While logged out, an empty line skips this gate and falls through to the help
				// menu at the end; quit exits, and any other non-login command is refused.
				if ((str.length() > 0) && (this.loginInfo == null)) {
					if (str.equalsIgnoreCase("quit")) {
						// loginInfo is null on this path, so logout receives null.
						logout(this.loginInfo);
						this.bDone = true;
						return;
					}
					if (!str.equalsIgnoreCase("login")) {
						print("Please login first\n");
						continue;
					}
				}
				// The answers are read in the order user name, password, server, and a script must
				// supply them in that order. If the login call throws, the assignment does not
				// happen and loginInfo keeps its old value.
				if (str.equalsIgnoreCase("Login")) {
					String userName = promptString("Enter user name : ");
					String password = promptString("Enter password : ");
					String server = promptString("Enter server : ");
					this.loginInfo = LoginAPI.login(server, userName,
                            password);
				} else if (str.equalsIgnoreCase("read serial")) {		
					// Prints the serial number read from the executable under AdminAPI.essBinPath.
					print(Utils.readSerialNumber(AdminAPI.essBinPath+"ralnetia.exe"));
				}
				else if (str.equalsIgnoreCase("Logout")) {
					// loginInfo is cleared only after the call returns, so a logout that throws
					// keeps the session.
					LoginAPI.logout(this.loginInfo);
					this.loginInfo = null;
				} else if (str.equalsIgnoreCase("List")) {
					// Type codes outside 0 to 7 match no branch and do nothing.
					int i = promptInt("Enter type  (0=Apps, 1=Dbs, 2=Users, 3=groups, 4=filters, 5=objects, 6=locks, 7=variables): ");
					if (i == 0) {
						String[] listApplications = AppnAPI.listApplications(this.loginInfo);
						print("Applications: \n");
						printArray(listApplications);
					} else if (i == 1) {
						String appName = promptString("Enter app name: ");
						// An empty answer is passed as null rather than as an empty name.
						if (appName.length() == 0)
							appName = null;
						AppDbList listDatabases = DbAPI.listDatabases(this.loginInfo, appName);
						print("Databases: \n");
						printAppDbList(listDatabases);
					} else if (i == 2) {
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						// The short 1 selects users and 2 in the next branch selects groups;
						// createUser, deleteUser, getUser and renameUser below use the same two
						// codes.
						Vector userList = UserAPI.listUsers(this.loginInfo, (short) 1, appName, dbName);
						print("Users \n");
						printVector(userList);
					} else if (i == 3) {
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						Vector userList = UserAPI.listUsers(this.loginInfo, (short) 2, appName, dbName);
						print("Groups \n");
						printVector(userList);
					} else if (i == 4) {
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						String[] filters = FilterAPI.listFilters(this.loginInfo, appName, dbName);
						print("Filters \n");
						printArray(filters);
					}
					else if (i== 5) {
						
						Vector vector;
						// The menu index is mapped through objTypes, so choice 3 sends
						// objTypes[3], which is 8. An index outside 0 to 13 throws
						// ArrayIndexOutOfBoundsException, which run() catches.
						int objectTypeParam=promptInt("Enter object type: \n"+objectTypeMenu());
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						vector= EssObjectAPI.listObjects(this.loginInfo, objTypes[objectTypeParam], appName, dbName);
						print("Objects \n");
						printVector(vector);						
					}
					else if (i== 6) {
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						
						print("Locks");
						printVector(UserAPI.listLocks(this.loginInfo, appName, dbName));
					}
					
					else if (i== 7) {
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						print("Sub Variables \n");
						printVector(SubVarAPI.listVariable(loginInfo, null, appName, dbName));
					}
					
				}
				
					
				// This begins a separate if chain after the List branch; a command matches at most
				// one name, so only one branch runs per pass.
				if (str.equalsIgnoreCase("Is Loaded")){
					String app = promptString("Enter App Name: ");
					// isLoaded is called with the application name alone, without the session.
					if(AppnAPI.isLoaded(app)){
						print("Loaded\n");
					} else {
					
					print("Not Loaded\n");
					}
				}
				if (str.equalsIgnoreCase("Load App")) {
					String appName = promptString("Application Name:");
					AppnAPI.loadApp(this.loginInfo, appName, 1);

				} else if (str.equalsIgnoreCase("Set Active")) {
					String appName = promptString("Enter app name: ");
					String dbName = promptString("Enter db name:");
					DbAPI.setActive(this.loginInfo, appName, dbName);
				} else if (str.equalsIgnoreCase("Get Active")) {
					// Prints the app and db fields held in loginInfo directly, without a server
					// call.
					print(new StringBuffer()
							.append("Application: ").append(this.loginInfo.app)
							.append(", Database: ").append(this.loginInfo.db)
							.toString());
				} else if (str.equalsIgnoreCase("Clear Active")) {
					DbAPI.clearActive(this.loginInfo);
				} else if (str.equalsIgnoreCase("Load Db")) {
					String appName = promptString("Enter application name:");
					String dbName = promptString("Enter database name:");
					DbAPI.loadDb(this.loginInfo, appName, dbName);
				} else if (str.equalsIgnoreCase("Unload App")) {
					String appName = promptString("Enter application name : ");
					AppnAPI.unloadApp(this.loginInfo, appName, false);
				} else if (str.equalsIgnoreCase("Unload Db")) {
					String appName = promptString("Enter application name: ");
					String dbName = promptString("Enter database name: ");
					DbAPI.unloadDb(this.loginInfo, appName, dbName);
				}
				// Create
				else if (str.equalsIgnoreCase("create")) {
					// Codes outside 0 to 6 match no case and do nothing. appName and dbName
					// declared in earlier cases are reused by later ones, because a switch body is
					// a single scope.
					int type = promptInt("Enter type : (0=App, 1=Db, 2=User, 3=Group, 4=Object, 5=Variable, 6=Filter)");
					switch (type) {
					case 0: // App
						String appName = promptString("Enter App Name : ");
						AppnAPI.createApplication(this.loginInfo, appName);
						print(new StringBuffer().append(
								"Finished creating app ").append(appName)
								.append("\n").toString());
						break;
					case 1: // DB
						appName = promptString("Enter App Name : ");
						String dbName = promptString("Enter Db Name : ");
						DbAPI.createDatabase(loginInfo, appName, dbName);
						print(new StringBuffer().append(
								"Finished creating db ")
								.append(dbName).append("\n").toString());
						break;
					case 2: // User
						String userName = promptString("Enter user name: ");
						String pw = promptString("Enter password: ");
						UserAPI.createUser(this.loginInfo, (short) 1, userName,
								pw);
						print(new StringBuffer().append(
								"Finished creating user ")
								.append(userName).append("\n").toString());
						break;
					case 3: // Group
						String grp = promptString("Enter group name: ");
						// Groups are created through the same call as users, with type 2 and an
						// empty password.
						UserAPI.createUser(loginInfo, (short) 2, grp, "");
						print(new StringBuffer().append(
								"Finished creating group ")
								.append(grp).append("\n").toString());
						break;
					case 4: // Object
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");
						// objTypeIu indexes objTypes, so it has the same 0 to 13 range that
						// objectTypeMenu() shows.
						int objTypeIu = promptInt(new StringBuffer().append(
								"Enter object type : \t").append(
								objectTypeMenu()).toString());
						String objName = promptString("Enter Object Name : ");
						EssObjectAPI.createObject(this.loginInfo,
								objTypes[objTypeIu], appName, dbName, objName);
						print("Finished creating object");
						break;
					case 5: // Variable
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");	
						String varName = promptString("Enter Variable Name : ");
						String varVal = promptString("Enter Variable Value : ");
						SubVarAPI.setVariable(loginInfo, null,appName, dbName, varName, varVal);
						print("Finished creating variable\n");
						break;
					case 6: // Filter
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");
						String filterName = promptString("Enter filter name:");
						// new Boolean(String) gives true only for the text true in any letter
						// case; any other answer, including an empty one, gives false.
						boolean active=new Boolean(promptString("Active?(true/false):"));
						short filterAccess = promptShort("Enter filter access:");
						
						// The filter takes the first access value here; filterAccess is then
						// reused for each row, which does not change the short already passed to
						// the filter.
						EssFilter filter = new EssFilter(active,filterAccess);
						filter.setFilterName(filterName);
						EssFilterRow row =null;
						Vector<EssFilterRow>rows= new Vector<EssFilterRow>();	
						String pattern="";
						// An empty row ends the input
						while(true){
							pattern =promptString("Enter filter row:");
							// A null row from end of input also ends the loop, so a script can
							// omit the empty terminator.
							if(pattern==null || pattern.length()==0)break;
							filterAccess=promptShort("Enter row access:");
							row =new EssFilterRow(pattern, filterAccess);
							rows.add(row);
						}
						// All rows are attached before setFilter sends the whole filter in one
						// call.
						filter.setRows(rows);
						FilterAPI.setFilter(loginInfo, appName, dbName, filter);
						print("Finished creating filter\n");
						
						break;
					}
				}
				// Delete
				else if (str.equalsIgnoreCase("Delete")) {
					// Uses the same type codes as Create, and codes outside 0 to 6 do nothing.
					int type = promptInt("Enter type : (0=App, 1=Db, 2=User, 3=Group, 4=Object, 5=Variable, 6=Filter)");
					switch (type) {
					case 0: // App
						String appName = promptString("Enter App Name : ");
						AppnAPI.deleteApplication(this.loginInfo, appName);
						print(new StringBuffer().append(
								"Finished deleting app ").append(appName)
								.append("\n").toString());
						break;
					case 1: // DB
						appName = promptString("Enter App Name : ");
						String dbName = promptString("Enter Db Name : ");
						DbAPI.deleteDatabase(loginInfo, appName, dbName);
						print(new StringBuffer().append(
								"Finished deleting db ")
								.append(dbName).append("\n").toString());
						break;
					case 2: // User
						String userName = promptString("Enter user name:");
						// deleteUser takes the name before the type code, the reverse of the
						// createUser argument order.
						UserAPI.deleteUser(this.loginInfo, userName, (short) 1);
						print(new StringBuffer().append(
							"Finished deleteing user ")
								.append(userName).append("\n").toString());
						break;
					case 3: // Group
						String grp = promptString("Enter group name:");				
						UserAPI.deleteUser(loginInfo, grp, (short) 2);

						print(new StringBuffer().append(
								"Finished deleting group ")
								.append(grp).append("\n").toString());
						break;
					case 4: // Object
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");
						int objTypeIu = promptInt(new StringBuffer().append(
								"Enter object type: \n").append(
								objectTypeMenu()).toString());
						String objName = promptString("Enter object name:");
						// deleteObject takes the object name before the type code, the reverse of
						// createObject.
						EssObjectAPI.deleteObject(this.loginInfo, objName,
								objTypes[objTypeIu], appName, dbName);
						print(new StringBuffer().append(
								"Finished deleteing object ").append(objName)
								.append("\n").toString());
						break;
					case 5: // Variable
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");	
						String varName = promptString("Enter Variable name:");
						SubVarAPI.deleteVariable(loginInfo, null, appName, dbName, varName);
						print(new StringBuffer().append(
								"Finished deleting variable ").append(varName)
								.append("\n").toString());

						break;
					case 6: // Filter
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");	
						String filterName = promptString("Enter filter name:");
						FilterAPI.deleteFilter(this.loginInfo, appName, dbName, filterName);
						print(new StringBuffer().append(
								"Finished deleting filter ").append(filterName)
								.append("\n").toString());
						
						break;
					}
				}else if(str.equalsIgnoreCase("Delete member")){							
						String grpName=promptString("Enter group name:");
						String userName= promptString("Enter user name:");
						UserAPI.deleteGroupMember(loginInfo, grpName, userName);
						print(new StringBuffer().append(
								"Finished deleting group member \n").append(userName).toString());
				}
				else if (str.equalsIgnoreCase("Get Object")) {
					String appName =promptString("Enter App Name : ");
					String dbName = promptString("Enter Db Name : ");
					int type = promptInt("Enter object type: \n"+objectTypeMenu());
					String objName = promptString("Enter object name:");
					// The unlock answer follows the Boolean rule above: only true, in any case,
					// yields true.
					boolean unlock = new Boolean(promptString("Unlock?(true/false):"));
					String fileName=promptString("Enter local file name:");		

					
					ByteArrayInputStream stream = null;
					// getObject returns the whole object in memory, and it is copied to the local
					// file in 1024-byte chunks until available() reports zero, which for a
					// ByteArrayInputStream is exactly the bytes left. For example, 2500 bytes are
					// written as 1024, 1024 and 452. An existing local file is overwritten.
					stream =EssObjectAPI.getObject(this.loginInfo, objName, objTypes[type], appName, dbName,unlock);
					FileOutputStream fOut = new FileOutputStream(fileName);	
					int count=0;
					int size = 1024;
					byte[] buf = new byte[size];
					int ct = 0;
					while ((ct = stream.available()) != 0) {
						count = stream.read(buf);
						fOut.write(buf, 0, count);
					}
					stream.close();
					fOut.close();
					
				} else if (str.equalsIgnoreCase("Put Object")) {
					String appName =promptString("Enter App Name : ");
					String dbName = promptString("Enter Db Name : ");
					int type = promptInt("Enter object type: \n"+objectTypeMenu());
					String objName = promptString("Enter object name:");
					boolean unlock = new Boolean(promptString("Unlock?(true/false):"));
					String fileName=promptString("Enter local file name:");									
					
                    // The local file is read fully into memory and wrapped in a
                    // ByteArrayInputStream before putObject, so the whole object must fit in
                    // memory.
                    FileInputStream fIn = new FileInputStream(fileName);	    
                    
                    ByteArrayOutputStream dest =new ByteArrayOutputStream();
                    byte[] rec = new byte[ 1024 ];
                    int count;
                    int ct =0;
                    while ((ct = fIn.available()) != 0) {
                       count = fIn.read(rec);
                       	dest.write(rec,0,count);
                    }
                    
                    ByteArrayInputStream sOut = new ByteArrayInputStream(dest.toByteArray());
                    EssObjectAPI.putObject(this.loginInfo, objName, objTypes[type], appName, dbName, unlock,sOut);
                    dest.close();
                    fIn.close();
                    
			}
				
				// Get Info
				else if (str.equalsIgnoreCase("Get Info")) {
					// Uses the same type codes as Create; each result is printed through
					// toString(), so the output format depends on the class each API returns.
					int typeIu = promptInt("For type : (0=App, 1=Db, 2=User, 3=Group, 4=Object, 5=Variable, 6=Filter)");
					switch (typeIu) {
					case 0:// App
						String app = promptString("Enter app name:");
							Object appInfo = AppnAPI.getAppInfo(loginInfo, app);
							print(appInfo.toString());
					
						break;	
					case 1:// Db
						app = promptString("Enter app name:");
						String db = promptString("Enter db name:");
							Object dbInfo = DbAPI.getDatabaseInfo(this.loginInfo,
									app, db);
							print(dbInfo.toString());
					 
						break;
						case 2: {// User
							String userName = promptString("Enter User Name:");
							EssUSERINFO user = UserAPI.getUser(loginInfo,(short)1, userName);
							print(user.toString());
						break;
					}
					case 3: {// Group		
						String userName = promptString("Enter Group Name:");
						EssUSERINFO user = UserAPI.getUser(loginInfo,(short)2, userName);
						print(user.toString());
						break;
				}
					case 4: // Object
						String appName = promptString("Enter App Name : ");
						String dbName = promptString("Enter Db Name : ");	
						// typeIu is reused for the object type index, since the switch has already
						// chosen this case.
						typeIu = promptInt("Enter object type: \n" + objectTypeMenu());
						String objName = promptString("Enter object name:");	
						Object objectInfo = EssObjectAPI.getObjectInfo(
								this.loginInfo, objName, objTypes[typeIu], appName,
								dbName);
						print(objectInfo.toString());
						break;
					case 5: // Variable
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");	
						String varName = promptString("Enter variable name:");
		               String var = SubVarAPI.getVariable(loginInfo, null, appName, dbName, varName);
		               print(var);
		               
					break;
				
					case 6: // Filter	
						appName = promptString("Enter App Name : ");
						dbName = promptString("Enter Db Name : ");
						String filterName = promptString("Enter filter name:");
						EssFilter filter = FilterAPI.getFilter(loginInfo, appName, dbName, filterName);		
						print(filter.toString());
						
					 break;
					}
				}
				
				// Get State
				else if (str.equalsIgnoreCase("Get State")) {
					// Only 0 and 1 are handled; any other code does nothing.
					int typeIu = promptInt("Get type : 0=app, 1=db");
					switch (typeIu) {
					case 0:// App
						String app = promptString("Enter app name:");				
							Object appState = AppnAPI.getAppState(this.loginInfo,
									app);
							print(appState.toString());
						break;
					case 1:// Db
						app = promptString("Enter app name:");
						String db = promptString("Enter db name:");
						Object dbState = DbAPI.getDatabaseState(loginInfo, app, db);					
							print(dbState.toString());
						break;
					}
				}
				
				// Get List
				else if (str.equalsIgnoreCase("Get List")) {
					// Codes here are 0=Group, 1=Filter, 2=Calc, and any other value does nothing.
					int typeIu = promptInt("For type : (0=Group, 1=Filter, 2=Calc)");
					switch (typeIu) {
					case 0:// Group
						String groupName = promptString("Enter group name:");
						String[] members = UserAPI.getGroupMembers(this.loginInfo, groupName);
						printArray(members);
						break;
					case 1:// Filter
						String app = promptString("Enter app name:");
						String db = promptString("Enter db name:");
						String name = promptString("Enter filter name:");
						String[]	mems=FilterAPI.getFilterList(this.loginInfo, app, db, name);
						printArray(mems);
						
						break;
					case 2:// Calc
						String appName = promptString("Enter app name:");
						String dbName = promptString("Enter db name:");
						// In file mode this prompt still consumes one script parameter, so scripts
						// must supply a calc name here.
						String calcName = promptString("Enter calc name:");
						
						String userName = promptString("For User:");
											
						// The access list read from SecurityFile only sizes the names array: a
						// String[] result gives its length, and anything else gives zero.
						// getCalcList then receives that array; when it returns false the array is
						// printed, and when it returns true the user is reported as having all
						// calcs.
						Object calcs = SecurityFile.getUserAppDbCalcAccess(userName, appName, dbName);
						String[] names = new String[calcs instanceof String[] ? ((String[]) calcs).length : 0];
						if(!UserAPI.getCalcList(loginInfo, userName, appName, dbName, names)){
							printArray(names);
						} else {
							print("All calcs\n");
						}
			    		   
						break;
					}
				}
				
				else if (str.equalsIgnoreCase("Rename")) {
					String oldName;
					String newName;	
					// Rename is not in the numbered command list, so it must be typed by name or
					// named in a script.
					int typeIu = promptInt("For type : (0=App, 1=Db, 2=User, 3=Group, 4=Object, 5=Filter)");
					switch (typeIu) {
					case 0:// apps
							oldName= promptString("Enter app name:");
							newName= promptString("Rename to:");
							// renameApp takes the new name before the old one, unlike renameDb and
							// renameUser.
							AppnAPI.renameApp(this.loginInfo, newName, oldName);						
						break;
					case 1:// dbs								
							String appName = promptString("Enter app name:");
							oldName= promptString("Enter db name:");
							newName= promptString("Rename db to:");
							DbAPI.renameDb(this.loginInfo,appName, oldName, newName);
						
							break;
					case 2: // Users
							oldName= promptString("Enter user name:");
							newName= promptString("Rename to:");
							UserAPI.renameUser(this.loginInfo, oldName, newName,(short)1);
							
						break;
					case 3: // Groups
						oldName= promptString("Enter group name:");
						newName= promptString("Rename to:");
						UserAPI.renameUser(this.loginInfo, oldName, newName,(short)2);
						
					break;
					case 4://Objects
						appName= promptString("Enter app name:");
						String dbName= promptString("Enter db name:");	
						int objectType = promptInt("Enter object type: \n"+objectTypeMenu());
						oldName= promptString("Enter object name:");
						newName= promptString("Rename to:");							
						// renameObject takes the type code before the old name, and the new name
						// last.
						EssObjectAPI.renameObject(this.loginInfo, objTypes[objectType],oldName, appName, dbName, newName);
						
					break;
					case 5://Filters
						appName= promptString("Enter app name:");
						dbName= promptString("Enter db name:");
						oldName = promptString("Enter filter name:");
						newName= promptString("Rename to:");
						FilterAPI.renameFilter(this.loginInfo, appName, dbName, oldName, newName);
						
					break;
					}
				}
				// Copy
				else if (str.equalsIgnoreCase("Copy")) {
				// Copy is also absent from the numbered list and is reached only by name.
				int typeIu = promptInt("For type : (0=App, 1=Db, 2=Object, 3=Filter)");
				String srcApp;
				String destApp;
				switch (typeIu) {
				case 0:// App
						srcApp= promptString("Enter app name:");
						destApp = promptString("Enter dest app name:");	
						AppnAPI.copyApp(this.loginInfo, srcApp, destApp);				
					break;
				case 1:// Db
						srcApp = promptString("Enter src app name:");
						String srcDb= promptString("Enter src db name:");	
						 destApp = promptString("Enter dest app name:");
						String destDb = promptString("Enter dest db name:");		
						DbAPI.copyDb(this.loginInfo,srcApp, srcDb, destApp, destDb);
					
					break;
				
					case 2: // Objects
						{
						srcApp = promptString("Enter src app name:");
						srcDb = promptString("Enter src db name:");
						destApp = promptString("Enter dest app name:");
						destDb = promptString("Enter dest db name:");
						typeIu = promptInt("Enter object type: \n"+objectTypeMenu());						 
						String srcObj = promptString("Enter src object:");
						String destObj = promptString("Enter dest object:");
						
						// copyObject takes the source and destination apps, then the destination
						// object, then both db names last, which differs from the order of the
						// prompts above.
						EssObjectAPI.copyObject(this.loginInfo, srcObj, objTypes[typeIu],srcApp,destApp, destObj, srcDb, destDb);
				    	break;
						}
					case 3: // Filters
						srcApp = promptString("Enter src app name:");
						srcDb = promptString("Enter src db name:");
						destApp = promptString("Enter dest app name:");
						destDb = promptString("Enter dest db name:");
						String srcFilter = promptString("Enter filter name:");
						String destFilter = promptString("Enter dest filter name:");
						FilterAPI.copyFilter(this.loginInfo, srcApp, srcDb, destApp, destDb, srcFilter, destFilter);

				    break;
					}
				}
				// Get access
				else if (str.equalsIgnoreCase("Get access")) {
				// Each call passes one-element arrays, so the result covers one user on one app,
				// or one user on one db.
				int typeIu = promptInt("For type : (0=App, 1=Db)");
				switch (typeIu) {
				case 0: // App										
						String app = promptString("Enter app name:");		
						String userName = promptString("Enter user name:");
						
						String[] members1 = new String[] { userName };
						String[] names1 = new String[] { app };
						Vector access1 = UserAPI.getAppAccess(
								this.loginInfo, members1, names1);
						printVector(access1);

					break;
				case 1:// Db				
					app = promptString("Enter app name:");
					String db= promptString("Enter db name:");
					 userName = promptString("Enter user name:");
					String[] members = new String[] { userName };
					String[] names2 = new String[] { app };
					String[] names = new String[] { db };
					Vector access = UserAPI.getDatabaseAccess(
							this.loginInfo, members, names2, names);
					printVector(access);
					break;
				
				}
			}
				
				else if  (str.equalsIgnoreCase("Set access")) {
					int typeIu = promptInt("For type : (0=App, 1=Db)");
					String app = promptString("Enter app name:");
					// db is asked for only when the type is 1. The single access value fills both
					// access arguments of the record.
					String db = typeIu == 1 ? promptString("Enter db name:") : null;
					String userName = promptString("Enter user name:");
					short access = promptShort("Enter access:");
					// Both setters take a Vector of records; this one always holds exactly one.
					Vector v = new Vector();
					if (typeIu == 0) {
						v.add(new EssUSERAPP(userName, app, access, access));
						UserAPI.setAppAccess(this.loginInfo, v);
					} else {
						v.add(new EssUSERDB(userName, app, db, access, access, ""));
						UserAPI.setDatabaseAccess(this.loginInfo, v);
					}
				}
				// Get Db note
				else if (str.equalsIgnoreCase("Get Db note")) {
					String appName = promptString("Enter app name:");
					String dbName = promptString("Enter db name:");									
					String note= DbAPI.getDatabaseNote(this.loginInfo, appName, dbName);
					// A null note prints nothing.
					if(note!=null)print(note);					
				}			
				// Set Db note
				else if (str.equalsIgnoreCase("Set Db note")) {
					String appName = promptString("Enter app name:");
					String dbName = promptString("Enter db name:");										
					String note= promptString("Enter db note:");
					DbAPI.setDatabaseNote(this.loginInfo, appName, dbName, note);					
				}
				else if (str.equalsIgnoreCase("Set state")) {
					//TODO
				}
				// Set List
				else if (str.equalsIgnoreCase("Set List")) {
					// Codes here are 0=Filter, 1=Group, and any other value does nothing.
					int typeIu = promptInt("For type : (0=Filter, 1=Group)");
					switch (typeIu) {
					case 0:// Filter
						String app = promptString("Enter app name:");
						String db = promptString("Enter db name:");
						String name = promptString("Enter filter name:");
						// promptArray reads one name per line until an empty line, or takes the
						// next parameter array in file mode.
						String[] mems=promptArray("Enter user name:");						
						FilterAPI.setFilterList(this.loginInfo, app, db, name,mems);
						
						break;
					case 1:// Group
						String groupName = promptString("Enter group name:");				
						mems=promptArray("Enter user name:");
						
						UserAPI.setGroupMembers(this.loginInfo, groupName, mems);
						break;
						
					}
				}
				// Get List
				else if (str.equalsIgnoreCase("Get List")) {
					int typeIu = promptInt("For type : (0=Filter, 1=Group)");
					switch (typeIu) {
					case 0:// Filter
						String app = promptString("Enter app name:");
						String db = promptString("Enter db name:");
						String name = promptString("Enter filter name:");
						String[]mems =FilterAPI.getFilterList(this.loginInfo, app, db, name);
						printArray(mems);
						
						break;
					case 1:// Group
						String groupName = promptString("Enter group name:");
						String[] members = UserAPI.getGroupMembers( this.loginInfo, groupName);						
						printArray(members);
						break;
						
					}
				}
				
				else if  (str.equalsIgnoreCase("Lock Object")) {
					String appName = promptString("Enter app name:");
					String dbName = promptString("Enter db name:");	
					int objectType = promptInt("Enter object type: \n"+objectTypeMenu());
					String objName = promptString("Enter object name:");
					EssObjectAPI.lockObject(this.loginInfo, objName, objTypes[objectType],appName, dbName );
				}
				
				else if  (str.equalsIgnoreCase("Unlock Object")) {
					String appName = promptString("Enter app name:");
					String dbName = promptString("Enter db name:");	
					int objectType = promptInt("Enter object type: \n"+objectTypeMenu());
					String objName = promptString("Enter object name:");
					EssObjectAPI.unlockObject(this.loginInfo, objName, objTypes[objectType],appName, dbName );
 					
				}
				else if(str.equalsIgnoreCase("Report")){
					String params = promptString("Enter report string:");
					// The report string is passed through unparsed, and the reply is printed as it
					// is.
					String response=ReportAPI.report(this.loginInfo, params);
					print(response);
					
				
					
				}else if (str.equalsIgnoreCase("wait")) {
					// The wait time is in seconds and is multiplied by 1000 for sleep, so 5 sleeps
					// 5000 ms. An interrupt ends the sleep early and is ignored.
					int length = promptInt("Enter wait time:");
					try{Thread.sleep(length * 1000);} catch (InterruptedException e){};			
				}else if (str.equalsIgnoreCase("wait and exit")) {
					int length = promptInt("Enter wait time:");
					try{Thread.sleep(length * 1000);} catch (InterruptedException e){}
					
					// Logs out after the wait, but keeps the loop running and leaves loginInfo
					// set.
					logout(this.loginInfo);
							
				}else if (str.equalsIgnoreCase("quit")) {
					logout(this.loginInfo);
					this.bDone = true;
					return;
				}
				else if (( str==null || str.length()==0 || str.equalsIgnoreCase("help") )&& !file) {
					this.print(new StringBuffer().append(commandMenu())
							.append("\n").toString());
				}
			} catch (IOException e) {
				// Every failure is printed and swallowed here, so the while loop continues with
				// the next command.
				e.printStackTrace();
			} catch (AdminServerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void logout(LoginInfo info) throws AdminServerException,
			IOException {
		LoginAPI.logout(info);
	}

	/**
	 * In file mode the next script parameter is taken and the message is not written. A
	 * non-numeric answer throws NumberFormatException, which propagates to run() and abandons the
	 * current command.
	 */
	private short promptShort(String message) throws IOException,
	Exception {
		String str = "";
		if (file)
			str = this.request.getNextParam();
		else {
			this.writer.write(message);
			str = this.reader.readLine();
		}
		return Short.parseShort(str);
	}
	
	/**
	 * Same flow as promptShort but parses an int; at end of interactive input readLine gives null,
	 * and parseInt then throws.
	 */
	private int promptInt(String message) throws IOException,
			Exception {
		String str = "";
		if (file)
			str = this.request.getNextParam();
		else {
			this.writer.write(message);
			str = this.reader.readLine();
		}
		return Integer.parseInt(str);
	}

	/**
	 * Reads a list of values; interactively, one per line until an empty line.
	 */
	private String[] promptArray(String message) throws IOException,
	Exception {
		
		// Interactively the message is repeated before each entry, and entries are collected until
		// an empty line or end of input, so an immediate empty line yields a zero-length array.
		if (file)
			return this.request.getNextParamArray();
		else {
			Vector v= new Vector();
			String entry="";
			while(true){
				this.writer.write(message);
				entry= this.reader.readLine();
				if(entry==null || entry.length()==0)break;
				v.add(entry);
			}
			return (String[])v.toArray(new String[v.size()]);
		}
	
	}

	/**
	 * In file mode the message is not written. At end of standard input, readLine gives null,
	 * which is returned as it is.
	 */
	private String promptString(String message) throws IOException, Exception{
		if (file)
			return this.request.getNextParam();
		this.writer.write(message);
		return this.reader.readLine();
	}
	
	

	/**
	 * Reads the next command; interactively a number selects the entry from the command list.
	 */
	private String readCommand() throws Exception, IOException {
		// Scripts name commands directly; number lookup applies only to interactive input.
		if (this.file) {
			return this.request.getCommand();
		}
		this.writer.write(">");
		String str = this.reader.readLine();
		// A number N maps to commands[N-1], so 4 gives List. Text that is not a number, or a
		// number outside 1 to 29, throws inside the try, and the raw line is returned, so names
		// can be typed directly.
		try {
			int i = Integer.valueOf(str).intValue();
			return this.commands[(i - 1)];
		} catch (Exception e) {
		}
		return str;
	}

	private void print(String text) throws IOException {
		this.writer.write(text);
	}

	/**
	 * Prints each value on its own tab-indented line; an empty array prints nothing.
	 */
	private void printArray(String[] values) throws IOException {
		for (int i = 0; i < values.length; i++)
			print(new StringBuffer().append('\t')
					.append(values[i]).append("\n").toString());
	}

	/**
	 * Each element is printed through its toString(), one tab-indented line per element.
	 */
	private void printVector(Vector vector) throws IOException {
		for (int i = 0; i < vector.size(); i++)
			print(new StringBuffer().append('\t')
					.append(vector.get(i).toString()).append("\n")
					.toString());
	}

	/**
	 * Prints each app as a header with its database count, then one tabbed line per database. For
	 * example, app App1 with two databases gives "Application App1(2):" followed by two indented
	 * lines.
	 */
	private void printAppDbList(AppDbList appDbList) throws IOException {
		Set apps = appDbList.getApps();
		String[] appNames = (String[]) apps.toArray(new String[apps.size()]);
		String[] dbs = null;
		for (int i = 0; i < appNames.length; i++) {
			dbs = appDbList.getDbs(appNames[i]);
			print(new StringBuffer().append(" Application ")
					.append(appNames[i]).append("(")
					.append(dbs.length).append("): \n").toString());
			for (int j = 0; j < dbs.length; j++)
				print(new StringBuffer().append('\t')
						.append(dbs[j]).append("\n").toString());
		}
	}

	/**
	 * Lists choices 0 to 13, one for each of the 14 entries of objTypes, so the menu and the array
	 * must change together.
	 */
	private String objectTypeMenu() {
		return new String(
				"0=outline \t 1=calc \n 2=report \t 3=rules \n4=alias \n5=structure \t 6=backup \n7=Worksheet \t 8=Text \n9=Partition \t 10=LRO\n 11=Selection \t 12=Wizard \n13=EQD\n");
	}

	/**
	 * Parses the arguments, initialises AdminAPI with the password, runs the console, and waits
	 * for it to finish.
	 */
	public static void main(String[] args) throws Exception {
		Utils.logMsg("Starting Admin Server ...");
		boolean bFile = false;
		String file ="";
		String password ="";
		String usage="CommandConsole <password> [-file] [-name <filename>]";
		 // Any argument other than -file and -name is taken as the password, so the last such
		 // argument wins. -name as the final argument prints the usage line and is otherwise
		 // ignored.
		 for (int i=0; i<args.length; i++) {
             if (args[i].equalsIgnoreCase("-file")) {
                 bFile = true;             
             } else if (args[i].equalsIgnoreCase("-name")) {
                 if(i+1==args.length){
                	 System.out.println(usage);                 	
                 } else{
                 	i++;
                     file = args[i];	
                 }
             } else {
                 password = args[i];
             }
         }
		
		try {
			// The console starts only if AdminAPI initialises; on failure main prints the stack
			// trace and returns.
			AdminAPI.init(password);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The two-argument constructor is used, so output always goes to standard output.
		CommandConsole console = new CommandConsole(bFile,file);
		console.start();
		// The main thread polls bDone every 500 ms; System.exit then ends the process, including
		// the console thread.
		while (true) {
			if (console.bDone) {
				try {
					AdminAPI.term();
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("Goodbye !\n");
				System.exit(0);
				return;
			}
			Thread.sleep(500L);
		}
	}

	/**
	 * A line break follows each entry whose index is divisible by 3, so the first line holds only
	 * "1. Login". After that, entries 2, 3 and 4 share a line, then 5, 6 and 7, and so on.
	 */
	private String commandMenu() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < this.commands.length; i++) {
			buffer.append(new StringBuffer().append(i + 1)
					.append(". ").append(this.commands[i]).toString());
			if (i % 3 == 0)
				buffer.append("\n");
			else
				buffer.append("\t");
		}
		return buffer.toString();
	}
}
