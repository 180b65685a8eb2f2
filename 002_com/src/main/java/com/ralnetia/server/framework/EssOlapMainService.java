package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.admin.server.AdminAPI;
import com.ralnetia.services.admin.server.AdminServerException;
import com.ralnetia.services.admin.server.AppnAPI;
import com.ralnetia.services.admin.server.DbAPI;
import com.ralnetia.services.admin.server.LoginAPI;
import com.ralnetia.services.admin.server.LoginInfo;
import com.ralnetia.services.admin.server.SecurityFileException;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

/**
 * Routes each main API call to one of three back ends chosen by initAPI: the JNI layer, the direct
 * layer addressed by connection handles, or the admin-server Java agent, which shares one static
 * login across all callers.
 */
public class EssOlapMainService {

	public static boolean s_inited = false;
	public static Boolean s_initLock = new Boolean(true);

	public static final int MODEL_JNI = 0;
	public static final int MODEL_DIRECT = 1;
	public static final int MODEL_JAVA_AGENT = 2;
	public static int s_model = MODEL_JNI;

	/**
	 * Double-checked initialization: the outer test skips the lock once setup has run, and the
	 * inner test stops two racing callers from both running setup. Later calls change nothing,
	 * whatever their properties, until termAPI clears the flag.
	 */
	public static void initAPI(RalnetiaProperties mProps_p) throws EssException {

		if (s_inited == false) {
			synchronized (s_initLock) {

				if (s_inited == false) {

					// This method selects only the Java agent or JNI; it never assigns
					// MODEL_DIRECT.
					if (mProps_p.getBooleanValue("devtest.useJavaAgent")) {
						s_model = MODEL_JAVA_AGENT;
					} else {
						s_model = MODEL_JNI;
					}
					if (s_model != MODEL_JNI) {

						if (s_model == MODEL_DIRECT) {
							EssLoggingService.sm_logForSrini("\nSR> MainDirect == " + (true));
							// The direct model holds up to 1000 connections; registerConnection
							// turns a slot index into a handle.
							connections = new Connection[1000];
						} else {
							EssLoggingService.sm_logForSrini("\nSR> Java agent == " + (true));
							EssLoggingService.sm_logInfo("Settting up olap agent...");
							// A failed agent setup is only logged, so initialization still
							// completes and s_inited becomes true.
							try {
								AdminAPI.init("password");
							} catch (AdminServerException e) {
								EssLoggingService.sm_logError(e.getMessage());
							}
						}
					}

					s_inited = true;
				}
			}
		}
	}

	/**
	 * Only the Java agent needs explicit shutdown. Clearing s_inited lets a later initAPI choose a
	 * model again.
	 */
	public static void termAPI() throws EssException {
		if (s_inited == true) {
			synchronized (s_initLock) {
				if (s_inited == true) {
					if (s_model == MODEL_JAVA_AGENT) {
						System.out.println("Shutting down olap agent...");
						try {
							AdminAPI.term();
						} catch (AdminServerException e) {
							EssLoggingService.sm_logError(e.getMessage());
						}
					}

					s_inited = false;
				}
			}
		}
	}

	/**
	 * In the Java agent model this and the similar getters below query nothing and return an empty
	 * default object.
	 */
	public static EssDBINFO GetDatabaseInfo(long apiInstance_p, String appName_p, String dbName_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetDatabaseInfo(apiInstance_p, appName_p, dbName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDatabaseInfo(getConnection(apiInstance_p), appName_p, dbName_p);
		}

		return new EssDBINFO();
	}

	public static String GetDatabaseNote(long apiInstance_p, String appName_p, String dbName_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetDatabaseNote(apiInstance_p, appName_p, dbName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDatabaseNote(getConnection(apiInstance_p), appName_p, dbName_p);
		}

		return "";
	}

	public static EssDBSTATE GetDatabaseState(long apiInstance_p, String appName_p, String dbName_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetDatabaseState(apiInstance_p, appName_p, dbName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDatabaseState(getConnection(apiInstance_p), appName_p, dbName_p);
		}

		return new EssDBSTATE();
	}

	public static EssDBSTATS GetDatabaseStats(long apiInstance_p, String appName_p, String dbName_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetDatabaseStats(apiInstance_p, appName_p, dbName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDatabaseStats(getConnection(apiInstance_p), appName_p, dbName_p);
		}

		return new EssDBSTATS();
	}

	/**
	 * In the agent model the handle is ignored and the listing uses s_tmpLogin from the last
	 * Login. Admin errors are rethrown with code 1111, as every agent-path failure here is.
	 */
	public static EssAPPDB[] ListDatabases(long apiInstance_p, String appName_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.ListDatabases(apiInstance_p, appName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListDatabases(getConnection(apiInstance_p), appName_p);
		} else {
			try {
				EssAPPDB[] resultArr;

				String[] retArr = DbAPI.listDatabases(s_tmpLogin, appName_p).getDbs(appName_p);

				resultArr = new EssAPPDB[retArr.length];
				for (int i = 0; i < resultArr.length; i++) {
					resultArr[i] = new EssAPPDB(appName_p, retArr[i]);
				}

				return resultArr;
			} catch (SecurityFileException e) {
				throw new EssMAPIException(e.getMessage(), 1111);
			} catch (AdminServerException e) {
				throw new EssMAPIException(e.getMessage(), 1111);
			}
		}
	}

	/**
	 * Returns 0 for the agent model, and also for a direct-model failure after printing the
	 * message.
	 */
	public static long Init(EssINIT esdinit_p) {
		if (s_model == MODEL_JNI) {
			return EssMAPI.Init(esdinit_p);
		} else if (s_model == MODEL_DIRECT) {
			try {
				return EssMAPIDir.Init(esdinit_p);
			} catch (EssMAPIException e) {
				System.out.println("Error: " + e.getMessage());
				return 0;
			}
		}
		return 0;
	}

	public static EssLOGIN Login(
		long apiInstance_p,
		String user_p,
		String pswd_p,
		String client_p)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.Login(apiInstance_p, user_p, pswd_p, client_p);
		} else if (s_model == MODEL_DIRECT) {
			// A direct login yields a Connection, not a handle. It is stored in the table and the
			// caller gets slot index plus HANDLE_BASE as its handle: slot 0 becomes 100.
			Connection conn = EssMAPIDir.Login(user_p, pswd_p, client_p, null, null);

			return new EssLOGIN(registerConnection(conn), null);
		} else {
			try {
				// A single static login serves every caller in the agent model, so a second Login
				// replaces the first. A fixed application and database are then made active.
				s_tmpLogin = LoginAPI.login(user_p, pswd_p, client_p);
				DbAPI.setActive(s_tmpLogin, "Sample", "Basic");
			} catch (AdminServerException e) {
				throw new EssMAPIException("Error in login.", 1111);
			}

			// Handle 0 is enough here because agent-path calls never read the handle.
			return new EssLOGIN(0, null);
		}
	}

	public static void Logout(long apiInstance_p) throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			EssMAPI.Logout(apiInstance_p);
		} else if (s_model == MODEL_DIRECT) {
			EssMAPIDir.Logout(getConnection(apiInstance_p));
			// Released after logout so registerConnection can reuse the slot.
			releaseConnection(apiInstance_p);
		} else {
			try {
				LoginAPI.logout(s_tmpLogin);
			} catch (AdminServerException e) {
				throw new EssMAPIException("Error in login.", 1111);
			}
		}
	}

	public static void Term(long esdinstance_p) throws EssMAPIException {
		if (s_model == MODEL_JNI) {
			EssMAPI.Term(esdinstance_p);
		} else if (s_model == MODEL_DIRECT) {
			EssMAPIDir.Term(esdinstance_p);
		}
	}

	/**
	 * Only the JNI path returns a real value; the other models return 0.
	 */
	public static long SetActive(long esdlogin_p, String esdsvrInfo_p, String esdcube_p)
		throws EssException, IllegalArgumentException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.SetActive(esdlogin_p, esdsvrInfo_p, esdcube_p);
		} else if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetActive(getConnection(esdlogin_p), esdsvrInfo_p, esdcube_p);
		} else {
			try {
				DbAPI.setActive(s_tmpLogin, esdsvrInfo_p, esdcube_p);
			} catch (AdminServerException e) {
				throw new EssMAPIException("Error setting cube active.", 1111);
			}
		}

		return 0;
	}

	public static String[] ListApplications(long apiInstance_p) throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.ListApplications(apiInstance_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListApplications(getConnection(apiInstance_p));
		} else {
			try {
				return AppnAPI.listApplications(s_tmpLogin);
			} catch (AdminServerException e) {
				throw new EssMAPIException(e.getMessage(), 1111);
			}
		}
	}
	public static EssAPPState GetApplicationState(long apiInstance_p, String appName_p)
		throws EssException, IllegalArgumentException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetApplicationState(apiInstance_p, appName_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetApplicationState(getConnection(apiInstance_p), appName_p);
		}

		return new EssAPPState();
	}


	public static EssAPPInfo GetApplicationInfo(long apiInstance_p, String esdsvrInfo_p)
		throws EssException, IllegalArgumentException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetApplicationInfo(apiInstance_p, esdsvrInfo_p);
		} else if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetApplicationInfo(getConnection(apiInstance_p), esdsvrInfo_p);
		}

		return new EssAPPInfo();
	}

	public static EssDimensionInfo[] GetDimensionInfo(long apiInstance_p, String esdsvr_p)
			throws EssException, EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.GetDimensionInfo(apiInstance_p, esdsvr_p);
                }
                if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDimensionInfo(getConnection(apiInstance_p), esdsvr_p);
                }

                // Agent model: a one-entry placeholder whose dimension name is the passed string.
                EssDimensionInfo[] result = new EssDimensionInfo[1];
                result[0] = new EssDimensionInfo();
                result[0].setDimName(esdsvr_p);

                return result;
	}

	/**
	 * The direct model also uses the JNI license check; the agent model always reports valid.
	 */
	public static boolean IsLicenseValid(String esdlicense_p) throws EssMAPIException {
		if ((s_model == MODEL_JNI) || (s_model == MODEL_DIRECT)) {
			return EssMAPI.IsLicenseValid(esdlicense_p);
		} else {
			return true;
		}
	}

	private static Connection[] connections;
	private static Boolean connectionsLock = new Boolean(true);

	/**
	 * getConnection and releaseConnection reject handles below this, so 0 (the agent-model login
	 * handle) never maps to a slot.
	 */
	private static final int HANDLE_BASE = 100;

	public static LoginInfo s_tmpLogin;

	/**
	 * Takes the first empty slot under connectionsLock and throws once all slots are full.
	 */
	private static int registerConnection(Connection connection_p) throws EssException {
		synchronized (connectionsLock) {
			for (int i = 0; i < connections.length; i++) {
				if (connections[i] == null) {
					connections[i] = connection_p;
					return i + HANDLE_BASE;
				}
			}
		}

		throw new EssException("Reached limit of allowable connections.");
	}

	/**
	 * Maps a handle back to its slot: handle 105 reads slot 5.
	 */
	private static Connection getConnection(long handle_p) throws EssException {
		if (handle_p >= HANDLE_BASE) {
			return connections[(int) handle_p - HANDLE_BASE];
		} else {
			throw new EssException("Invalid main api handle.");
		}
	}

	private static void releaseConnection(long handle_p) throws EssException {
		if (handle_p >= HANDLE_BASE) {
			connections[(int) handle_p - HANDLE_BASE] = null;
		} else {
			throw new EssException("Invalid main api handle.");
		}
	}

}
