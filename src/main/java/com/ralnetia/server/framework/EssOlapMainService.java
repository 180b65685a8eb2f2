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
import com.ralnetia.services.olap.main.*;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

import java.util.Vector;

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

					// service.olap.direct selects the pure-Java client of the OLAP server
					// (EssMAPIDir); then EssMAPI and its native library are never loaded.
					if (mProps_p.getBooleanValue("srini.useJavaAgent")) {
						s_model = MODEL_JAVA_AGENT;
					} else if (mProps_p.getBooleanValue("service.olap.direct")) {
						s_model = MODEL_DIRECT;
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
								AdminAPI.init(mProps_p.getProperties().getProperty("olap.server.admin.password", "password"));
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
			// no name (all dimensions) goes to the OLAP server as an empty one
			return EssMAPIDir.GetDimensionInfo(getConnection(apiInstance_p), esdsvr_p == null ? "" : esdsvr_p);
                }

                // Agent model: a one-entry placeholder whose dimension name is the passed string.
                EssDimensionInfo[] result = new EssDimensionInfo[1];
                result[0] = new EssDimensionInfo();
                result[0].setDimName(esdsvr_p);

                return result;
	}

	/**
	 * The license check is in the native library; the direct model, which must not load it,
	 * reports the key invalid. The agent model always reports valid.
	 */
	public static boolean IsLicenseValid(String esdlicense_p) throws EssMAPIException {
		if (s_model == MODEL_JNI) {
			return EssMAPI.IsLicenseValid(esdlicense_p);
		} else if (s_model == MODEL_DIRECT) {
			return false;
		} else {
			return true;
		}
	}

	/*
	 * The calls below route the server framework's main API calls: the direct model goes to
	 * EssMAPIDir with the connection the handle names, the other models to EssMAPI as before.
	 * A call the direct client does not have fails with "not supported" (notDirect).
	 */
	public static long Activate(String GUID, String licensedServer_ApsURL, String conformanceVersion)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		return EssMAPI.Activate(GUID, licensedServer_ApsURL, conformanceVersion);
	}

	public static EssUSERINFO[] ListUsers(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListUsers(dir(lContext), appName, dbName);
		}
		return EssMAPI.ListUsers(lContext, appName, dbName);
	}

	public static void CreateUser(long lContext, String userName, String password)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateUser(dir(lContext), userName, password);
		} else {
			EssMAPI.CreateUser(lContext, userName, password);
		}
	}

	public static void DeleteUser(long lContext, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteUser(dir(lContext), userName);
		} else {
			EssMAPI.DeleteUser(lContext, userName);
		}
	}

	public static void RenameUser(long lContext, String oldName, String newName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameUser(dir(lContext), oldName, newName);
		} else {
			EssMAPI.RenameUser(lContext, oldName, newName);
		}
	}

	public static EssUSERINFO GetUser(long lContext, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetUser(dir(lContext), userName);
		}
		return EssMAPI.GetUser(lContext, userName);
	}

	public static void SetUser(long lContext, EssUSERINFO userInfo)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetUser(dir(lContext), userInfo);
		} else {
			EssMAPI.SetUser(lContext, userInfo);
		}
	}

	public static void ResetUser(long lContext, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ResetUser(dir(lContext), userName);
		} else {
			EssMAPI.ResetUser(lContext, userName);
		}
	}

	public static void SetPassword(long lContext, String userName, String password)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetPassword(dir(lContext), userName, password);
		} else {
			EssMAPI.SetPassword(lContext, userName, password);
		}
	}

	public static EssUSERAPP[] GetApplicationAccess(long lContext, String userName, String appName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetApplicationAccess(dir(lContext), userName, appName);
		}
		return EssMAPI.GetApplicationAccess(lContext, userName, appName);
	}

	public static void SetApplicationAccess(long lContext, EssUSERAPP[] appAccess)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetApplicationAccess(dir(lContext), appAccess);
		} else {
			EssMAPI.SetApplicationAccess(lContext, appAccess);
		}
	}

	public static EssUSERDB[] GetDatabaseAccess(long lContext, String userName, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDatabaseAccess(dir(lContext), userName, appName, dbName);
		}
		return EssMAPI.GetDatabaseAccess(lContext, userName, appName, dbName);
	}

	public static void SetDatabaseAccess(long lContext, EssUSERDB[] dbAccess)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetDatabaseAccess(dir(lContext), dbAccess);
		} else {
			EssMAPI.SetDatabaseAccess(lContext, dbAccess);
		}
	}

	public static EssCalcLIST GetCalcList(long lContext, String userName, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetCalcList(dir(lContext), userName, appName, dbName);
		}
		return EssMAPI.GetCalcList(lContext, userName, appName, dbName);
	}

	public static void SetCalcList(long lContext, String userName, String appName, String dbName, EssCalcLIST calcList)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetCalcList(dir(lContext), userName, appName, dbName, calcList);
		} else {
			EssMAPI.SetCalcList(lContext, userName, appName, dbName, calcList);
		}
	}

	public static EssUSERINFO[] ListConnections(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListConnections(dir(lContext));
		}
		return EssMAPI.ListConnections(lContext);
	}

	public static EssLOCKINFO[] ListLocks(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListLocks(dir(lContext), appName, dbName);
		}
		return EssMAPI.ListLocks(lContext, appName, dbName);
	}

	public static void RemoveLocks(long lContext, String objType, String objSubType, long logIds)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RemoveLocks(dir(lContext), objType, objSubType, logIds);
		} else {
			EssMAPI.RemoveLocks(lContext, objType, objSubType, logIds);
		}
	}

	public static void BeginDataload(long lContext, boolean trimIfSparse, boolean recoveryServerAware, boolean shortErrors, EssOBJDEF baseRuleObject)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BeginDataload(dir(lContext), trimIfSparse, recoveryServerAware, shortErrors, dir(baseRuleObject));
		} else {
			EssMAPI.BeginDataload(lContext, trimIfSparse, recoveryServerAware, shortErrors, baseRuleObject);
		}
	}

	public static void ClearDatabase(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ClearDatabase(dir(lContext));
		} else {
			EssMAPI.ClearDatabase(lContext);
		}
	}

	public static void CopyDatabase(long lContext, long dstContext, String arg3, String arg4, String arg5, String arg6)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CopyDatabase(dir(lContext), dstContext, arg3, arg4, arg5, arg6);
		} else {
			EssMAPI.CopyDatabase(lContext, dstContext, arg3, arg4, arg5, arg6);
		}
	}

	public static void CreateDatabase(long lContext, String appName, String dbName, short dbType)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateDatabase(dir(lContext), appName, dbName, dbType);
		} else {
			EssMAPI.CreateDatabase(lContext, appName, dbName, dbType);
		}
	}

	public static void DeleteDatabase(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteDatabase(dir(lContext), appName, dbName);
		} else {
			EssMAPI.DeleteDatabase(lContext, appName, dbName);
		}
	}

	public static EssMBRERR[] EndDataload(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.EndDataload(dir(lContext));
		}
		return EssMAPI.EndDataload(lContext);
	}

	public static EssAPPDB[] ListCurrencyDatabases(long lContext, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListCurrencyDatabases(dir(lContext), dbName);
		}
		return EssMAPI.ListCurrencyDatabases(lContext, dbName);
	}

	public static void LoadDatabase(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LoadDatabase(dir(lContext), appName, dbName);
		} else {
			EssMAPI.LoadDatabase(lContext, appName, dbName);
		}
	}

	public static void RenameDatabase(long lContext, String appName, String oldName, String newName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameDatabase(dir(lContext), appName, oldName, newName);
		} else {
			EssMAPI.RenameDatabase(lContext, appName, oldName, newName);
		}
	}

	public static void SetDatabaseNote(long lContext, String appName, String dbName, String note)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetDatabaseNote(dir(lContext), appName, dbName, note);
		} else {
			EssMAPI.SetDatabaseNote(lContext, appName, dbName, note);
		}
	}

	public static void SetDatabaseState(long lContext, String appName, String dbName, EssDBSTATE dbState)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetDatabaseState(dir(lContext), appName, dbName, dbState);
		} else {
			EssMAPI.SetDatabaseState(lContext, appName, dbName, dbState);
		}
	}

	public static void UnloadDatabase(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.UnloadDatabase(dir(lContext), appName, dbName);
		} else {
			EssMAPI.UnloadDatabase(lContext, appName, dbName);
		}
	}

	public static void ValidateDB(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ValidateDB(dir(lContext), appName, dbName);
		} else {
			EssMAPI.ValidateDB(lContext, appName, dbName);
		}
	}

	public static String Report(long lContext, boolean expand, boolean preserveAM, String reportScript)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			// as in the JNI model, the first piece of the output comes back here, the rest through GetString
			EssMAPIDir.Report(dir(lContext), expand, preserveAM, reportScript);
			return expand ? EssMAPIDir.GetString(dir(lContext)) : null;
		}
		return EssMAPI.Report(lContext, expand, preserveAM, reportScript);
	}

	public static void BeginReport(long lContext, boolean expand, boolean preserveAM)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BeginReport(dir(lContext), expand, preserveAM);
		} else {
			EssMAPI.BeginReport(lContext, expand, preserveAM);
		}
	}

	public static void EndReport(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.EndReport(dir(lContext));
		} else {
			EssMAPI.EndReport(lContext);
		}
	}

	public static void Update(long lContext, boolean expand, boolean preserveAM, String updateValue)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.Update(dir(lContext), expand, preserveAM, updateValue);
		} else {
			EssMAPI.Update(lContext, expand, preserveAM, updateValue);
		}
	}

	public static void BeginUpdate(long lContext, boolean expand, boolean preserveAM)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BeginUpdate(dir(lContext), expand, preserveAM);
		} else {
			EssMAPI.BeginUpdate(lContext, expand, preserveAM);
		}
	}

	public static void EndUpdate(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.EndUpdate(dir(lContext));
		} else {
			EssMAPI.EndUpdate(lContext);
		}
	}

	public static String GetString(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetString(dir(lContext));
		}
		return EssMAPI.GetString(lContext);
	}

	public static void SendString(long lContext, String reportInput)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SendString(dir(lContext), reportInput);
		} else {
			EssMAPI.SendString(lContext, reportInput);
		}
	}

	public static void Calc(long lContext, boolean recovery, String calcScript)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.Calc(dir(lContext), recovery, calcScript);
		} else {
			EssMAPI.Calc(lContext, recovery, calcScript);
		}
	}

	public static void BeginCalc(long lContext, boolean recovery)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BeginCalc(dir(lContext), recovery);
		} else {
			EssMAPI.BeginCalc(lContext, recovery);
		}
	}

	public static void EndCalc(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.EndCalc(dir(lContext));
		} else {
			EssMAPI.EndCalc(lContext);
		}
	}

	public static void DefaultCalc(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DefaultCalc(dir(lContext));
		} else {
			EssMAPI.DefaultCalc(lContext);
		}
	}

	public static String GetDefaultCalc(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetDefaultCalc(dir(lContext));
		}
		return EssMAPI.GetDefaultCalc(lContext);
	}

	public static void SetDefaultCalc(long lContext, String string)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetDefaultCalc(dir(lContext), string);
		} else {
			EssMAPI.SetDefaultCalc(lContext, string);
		}
	}

	public static long CreateLocalContext(long lContext, String appName, String dbName)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return registerConnection(EssMAPIDir.CreateLocalContext(appName, dbName));
		}
		return EssMAPI.CreateLocalContext(lContext, appName, dbName);
	}

	public static void DeleteLocalContext(long lContext)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteLocalContext(dir(lContext));
			releaseConnection(lContext);
		} else {
			EssMAPI.DeleteLocalContext(lContext);
		}
	}

	public static long GetAPIVersion()
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetAPIVersion();
		}
		return EssMAPI.GetAPIVersion();
	}

	public static EssVERSION GetVersion(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetVersion(dir(lContext));
		}
		return EssMAPI.GetVersion(lContext);
	}

	public static EssLOGIN LoginSetPassword(long lContext, String userName, String password, String host, String passChange)
		throws EssException, EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return new EssLOGIN(registerConnection(EssMAPIDir.LoginSetPassword(userName, password, host, passChange)), null);
		}
		return EssMAPI.LoginSetPassword(lContext, userName, password, host, passChange);
	}

	public static void LogoutUser(long lContext, long logId)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LogoutUser(dir(lContext), logId);
		} else {
			EssMAPI.LogoutUser(lContext, logId);
		}
	}

	public static long LogSize(long lContext, boolean extended, String machineName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LogSize(dir(lContext), extended, machineName);
		}
		return EssMAPI.LogSize(lContext, extended, machineName);
	}

	public static void ShutdownServer(long lContext, String userName, String password, String host)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ShutdownServer(userName, password, host);
		} else {
			EssMAPI.ShutdownServer(lContext, userName, password, host);
		}
	}

	public static void ValidateHCtx(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ValidateHCtx(dir(lContext));
		} else {
			EssMAPI.ValidateHCtx(lContext);
		}
	}

	public static void WriteToLogFile(long lContext, boolean mustBeWritten, String logstring)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.WriteToLogFile(dir(lContext), mustBeWritten, logstring);
		} else {
			EssMAPI.WriteToLogFile(lContext, mustBeWritten, logstring);
		}
	}

	public static EssPROCSTATE GetProcessState(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetProcessState(dir(lContext));
		}
		return EssMAPI.GetProcessState(lContext);
	}

	public static void CancelProcess(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CancelProcess(dir(lContext));
		} else {
			EssMAPI.CancelProcess(lContext);
		}
	}

	public static void GetLogFile(long lContext, String logFileToRetrieve, long logFileSize, String destinationFile)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.GetLogFile(dir(lContext), logFileToRetrieve, logFileSize, destinationFile);
		} else {
			EssMAPI.GetLogFile(lContext, logFileToRetrieve, logFileSize, destinationFile);
		}
	}

	public static void DeleteLogFile(long lContext, String Filename)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteLogFile(dir(lContext), Filename);
		} else {
			EssMAPI.DeleteLogFile(lContext, Filename);
		}
	}

	public static EssGLOBAL GetGlobalState(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetGlobalState(dir(lContext));
		}
		return EssMAPI.GetGlobalState(lContext);
	}

	public static void SetGlobalState(long lContext, EssGLOBAL g)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetGlobalState(dir(lContext), g);
		} else {
			EssMAPI.SetGlobalState(lContext, g);
		}
	}

	public static void SetPath(String path)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetPath(path);
		} else {
			EssMAPI.SetPath(path);
		}
	}

	public static String GetLocalPath(long lContext, long type, String arg3, String arg4, String arg5, boolean arg6)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetLocalPath(dir(lContext), type, arg3, arg4, arg5, arg6);
		}
		return EssMAPI.GetLocalPath(lContext, type, arg3, arg4, arg5, arg6);
	}

	public static EssOBJINFO[] ListObjects(long lContext, long objType, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListObjects(dir(lContext), objType, appName, dbName);
		}
		return EssMAPI.ListObjects(lContext, objType, appName, dbName);
	}

	public static EssOBJINFO GetObjectInfo(long lContext, long objType, String appName, String dbName, String objName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetObjectInfo(dir(lContext), objType, appName, dbName, objName);
		}
		return EssMAPI.GetObjectInfo(lContext, objType, appName, dbName, objName);
	}

	public static void GetObject(long lContext, long objType, String appName, String dbName, String objName, String fileName, boolean logSize)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.GetObject(dir(lContext), objType, appName, dbName, objName, fileName, logSize);
		} else {
			EssMAPI.GetObject(lContext, objType, appName, dbName, objName, fileName, logSize);
		}
	}

	public static void PutObject(long lContext, long objType, String arg3, String arg4, String arg5, String arg6, boolean arg7)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.PutObject(dir(lContext), objType, arg3, arg4, arg5, arg6, arg7);
		} else {
			EssMAPI.PutObject(lContext, objType, arg3, arg4, arg5, arg6, arg7);
		}
	}

	public static void LockObject(long lContext, long objType, String appName, String dbName, String objName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LockObject(dir(lContext), objType, appName, dbName, objName);
		} else {
			EssMAPI.LockObject(lContext, objType, appName, dbName, objName);
		}
	}

	public static void UnlockObject(long lContext, long objType, String appName, String dbName, String objectName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.UnlockObject(dir(lContext), objType, appName, dbName, objectName);
		} else {
			EssMAPI.UnlockObject(lContext, objType, appName, dbName, objectName);
		}
	}

	public static void CreateObject(long lContext, long objType, String appName, String dbName, String objName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateObject(dir(lContext), objType, appName, dbName, objName);
		} else {
			EssMAPI.CreateObject(lContext, objType, appName, dbName, objName);
		}
	}

	public static void DeleteObject(long lContext, long objType, String appName, String dbName, String objName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteObject(dir(lContext), objType, appName, dbName, objName);
		} else {
			EssMAPI.DeleteObject(lContext, objType, appName, dbName, objName);
		}
	}

	public static void RenameObject(long lContext, long objType, String appName, String dbName, String oldName, String newName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameObject(dir(lContext), objType, appName, dbName, oldName, newName);
		} else {
			EssMAPI.RenameObject(lContext, objType, appName, dbName, oldName, newName);
		}
	}

	public static void CopyObject(long lContext, long dstContext, long objType, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CopyObject(dir(lContext), dir(dstContext), objType, arg4, arg5, arg6, arg7, arg8, arg9);
		} else {
			EssMAPI.CopyObject(lContext, dstContext, objType, arg4, arg5, arg6, arg7, arg8, arg9);
		}
	}

	public static String[] ListFilters(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListFilters(dir(lContext), appName, dbName);
		}
		return EssMAPI.ListFilters(lContext, appName, dbName);
	}

	public static EssFilter GetFilter(long lContext, String appName, String dbName, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetFilter(dir(lContext), appName, dbName, filterName);
		}
		return EssMAPI.GetFilter(lContext, appName, dbName, filterName);
	}

	public static EssFilterRow GetFilterRow(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetFilterRow(dir(lContext));
		}
		return EssMAPI.GetFilterRow(lContext);
	}

	public static void SetFilter(long lContext, String appName, String dbName, String filterName, boolean readOrWriteAccess, short accessType)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetFilter(dir(lContext), appName, dbName, filterName, readOrWriteAccess, accessType);
		} else {
			EssMAPI.SetFilter(lContext, appName, dbName, filterName, readOrWriteAccess, accessType);
		}
	}

	public static void SetFilterRow(long lContext, String accessType, short memFormula)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetFilterRow(dir(lContext), accessType, memFormula);
		} else {
			EssMAPI.SetFilterRow(lContext, accessType, memFormula);
		}
	}

	public static String[] GetFilterList(long lContext, String appName, String dbName, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetFilterList(dir(lContext), appName, dbName, filterName);
		}
		return EssMAPI.GetFilterList(lContext, appName, dbName, filterName);
	}

	public static void SetFilterList(long lContext, String appName, String dbName, String filterName, String[] members)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetFilterList(dir(lContext), appName, dbName, filterName, members);
		} else {
			EssMAPI.SetFilterList(lContext, appName, dbName, filterName, members);
		}
	}

	public static void DeleteFilter(long lContext, String appName, String dbName, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteFilter(dir(lContext), appName, dbName, filterName);
		} else {
			EssMAPI.DeleteFilter(lContext, appName, dbName, filterName);
		}
	}

	public static void RenameFilter(long lContext, String appName, String dbName, String oldName, String newName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameFilter(dir(lContext), appName, dbName, oldName, newName);
		} else {
			EssMAPI.RenameFilter(lContext, appName, dbName, oldName, newName);
		}
	}

	public static void CopyFilter(long lContext, long dstContext, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CopyFilter(dir(lContext), dir(dstContext), arg3, arg4, arg5, arg6, arg7, arg8);
		} else {
			EssMAPI.CopyFilter(lContext, dstContext, arg3, arg4, arg5, arg6, arg7, arg8);
		}
	}

	public static void VerifyFilter(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.VerifyFilter(dir(lContext), appName, dbName);
		} else {
			EssMAPI.VerifyFilter(lContext, appName, dbName);
		}
	}

	public static void VerifyFilterRow(long lContext, String filterRow)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.VerifyFilterRow(dir(lContext), filterRow);
		} else {
			EssMAPI.VerifyFilterRow(lContext, filterRow);
		}
	}

	public static String[] ListAliases(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListAliases(dir(lContext));
		}
		return EssMAPI.ListAliases(lContext);
	}

	public static void LoadAlias(long lContext, String appName, String dbName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LoadAlias(dir(lContext), appName, dbName);
		} else {
			EssMAPI.LoadAlias(lContext, appName, dbName);
		}
	}

	public static String GetAlias(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetAlias(dir(lContext));
		}
		return EssMAPI.GetAlias(lContext);
	}

	public static void SetAlias(long lContext, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetAlias(dir(lContext), filterName);
		} else {
			EssMAPI.SetAlias(lContext, filterName);
		}
	}

	public static EssMBRALT[] DisplayAlias(long lContext, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.DisplayAlias(dir(lContext), filterName);
		}
		return EssMAPI.DisplayAlias(lContext, filterName);
	}

	public static void RemoveAlias(long lContext, String filterName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RemoveAlias(dir(lContext), filterName);
		} else {
			EssMAPI.RemoveAlias(lContext, filterName);
		}
	}

	public static void ClearAliases(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ClearAliases(dir(lContext));
		} else {
			EssMAPI.ClearAliases(lContext);
		}
	}

	public static void CreateLocationAlias(long lContext, String access, String name, String locationAlias, String dynamicCalcName, String fullPath, String newLocAliaName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateLocationAlias(dir(lContext), access, name, locationAlias, dynamicCalcName, fullPath, newLocAliaName);
		} else {
			EssMAPI.CreateLocationAlias(lContext, access, name, locationAlias, dynamicCalcName, fullPath, newLocAliaName);
		}
	}

	public static void DeleteLocationAlias(long lContext, String access)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteLocationAlias(dir(lContext), access);
		} else {
			EssMAPI.DeleteLocationAlias(lContext, access);
		}
	}

	public static EssLocationAlias GetLocationAliasList(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetLocationAliasList(dir(lContext));
		}
		return EssMAPI.GetLocationAliasList(lContext);
	}

	public static void LROAddObject(long lContext, String[] arg2, short arg3, EssLRODESC arg4)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LROAddObject(dir(lContext), arg2, arg3, arg4);
		} else {
			EssMAPI.LROAddObject(lContext, arg2, arg3, arg4);
		}
	}

	public static EssLRODESC[] LRODeleteCellObjects(long lContext, String[] handle)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LRODeleteCellObjects(dir(lContext), handle);
		}
		return EssMAPI.LRODeleteCellObjects(lContext, handle);
	}

	public static void LRODeleteObject(long lContext, EssLROHANDLE handle)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LRODeleteObject(dir(lContext), handle);
		} else {
			EssMAPI.LRODeleteObject(lContext, handle);
		}
	}

	public static EssLRODESC[] LROGetCatalog(long lContext, String[] handle)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LROGetCatalog(dir(lContext), handle);
		}
		return EssMAPI.LROGetCatalog(lContext, handle);
	}

	public static EssLRODESC LROGetObject(long lContext, EssLROHANDLE arg2, String arg3, short arg4)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LROGetObject(dir(lContext), arg2, arg3, arg4);
		}
		return EssMAPI.LROGetObject(lContext, arg2, arg3, arg4);
	}

	public static EssLRODESC[] LROListObjects(long lContext, String handle, long objDefType)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LROListObjects(dir(lContext), handle, objDefType);
		}
		return EssMAPI.LROListObjects(lContext, handle, objDefType);
	}

	public static EssLRODESC[] LROPurgeObjects(long lContext, String handle, long objDefType)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.LROPurgeObjects(dir(lContext), handle, objDefType);
		}
		return EssMAPI.LROPurgeObjects(lContext, handle, objDefType);
	}

	public static void LROUpdateObject(long lContext, EssLROHANDLE arg2, short arg3, EssLRODESC arg4)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LROUpdateObject(dir(lContext), arg2, arg3, arg4);
		} else {
			EssMAPI.LROUpdateObject(lContext, arg2, arg3, arg4);
		}
	}

	public static EssActiveInfo GetActive(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetActive(dir(lContext));
		}
		return EssMAPI.GetActive(lContext);
	}

	public static void ClearActive(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ClearActive(dir(lContext));
		} else {
			EssMAPI.ClearActive(lContext);
		}
	}

	public static void CreateApplication(long lContext, String appName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateApplication(dir(lContext), appName);
		} else {
			EssMAPI.CreateApplication(lContext, appName);
		}
	}

	public static void DeleteApplication(long lContext, String appName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteApplication(dir(lContext), appName);
		} else {
			EssMAPI.DeleteApplication(lContext, appName);
		}
	}

	public static void RenameApplication(long lContext, String oldName, String newName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameApplication(dir(lContext), oldName, newName);
		} else {
			EssMAPI.RenameApplication(lContext, oldName, newName);
		}
	}

	public static void CopyApplication(long lContext, long dstContext, String arg3, String arg4)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CopyApplication(dir(lContext), dstContext, arg3, arg4);
		} else {
			EssMAPI.CopyApplication(lContext, dstContext, arg3, arg4);
		}
	}

	public static void CopyApplicationAcrossServers(long lSrcContext, long lDstContext, String sSrcName, String sDstName, String sDstPassword)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		EssMAPI.CopyApplicationAcrossServers(lSrcContext, lDstContext, sSrcName, sDstName, sDstPassword);
	}

	public static void CopyApplicationAcrossServers(long lSrcContext, long lDstContext, String sSrcName, String sDstName, String sDstPassword, boolean bReportVerbosing)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		EssMAPI.CopyApplicationAcrossServers(lSrcContext, lDstContext, sSrcName, sDstName, sDstPassword, bReportVerbosing);
	}

	public static EssAppInfoEx[] GetApplicationInfoEx(long lContext, String arg2)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetApplicationInfoEx(dir(lContext), arg2);
		}
		return EssMAPI.GetApplicationInfoEx(lContext, arg2);
	}

	public static void SetApplicationState(long lContext, String appName, EssAPPState m_state)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetApplicationState(dir(lContext), appName, m_state);
		} else {
			EssMAPI.SetApplicationState(lContext, appName, m_state);
		}
	}

	public static void LoadApplication(long lContext, String appName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.LoadApplication(dir(lContext), appName);
		} else {
			EssMAPI.LoadApplication(lContext, appName);
		}
	}

	public static void UnloadApplication(long lContext, String appName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.UnloadApplication(dir(lContext), appName);
		} else {
			EssMAPI.UnloadApplication(lContext, appName);
		}
	}

	public static void QueryDatabaseMembers(long lContext, String filename)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.QueryDatabaseMembers(dir(lContext), filename);
		} else {
			EssMAPI.QueryDatabaseMembers(lContext, filename);
		}
	}

	public static boolean CheckMemberName(long lContext, String member)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.CheckMemberName(dir(lContext), member);
		}
		return EssMAPI.CheckMemberName(lContext, member);
	}

	public static EssMemberInfo GetMemberInfo(long lContext, String member)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetMemberInfo(dir(lContext), member);
		}
		return EssMAPI.GetMemberInfo(lContext, member);
	}

	public static EssMemberCalcInfo GetMemberCalc(long lContext, String member)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetMemberCalc(dir(lContext), member);
		}
		return EssMAPI.GetMemberCalc(lContext, member);
	}

	public static void BuildDimension(long lContext, EssOBJDEF rTarget, EssOBJDEF rBase, EssMBRUser member, String toOLAP)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BuildDimension(dir(lContext), dir(rTarget), dir(rBase), member, toOLAP);
		} else {
			EssMAPI.BuildDimension(lContext, rTarget, rBase, member, toOLAP);
		}
	}

	public static void BuildDimFile(long lContext, EssOBJDEF EssOBJDEF_Target, EssOBJDEF EssOBJDEF_BaseDim, EssMBRUser dial, String dataSrc, boolean sparse)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BuildDimFile(dir(lContext), dir(EssOBJDEF_Target), dir(EssOBJDEF_BaseDim), dial, dataSrc, sparse);
		} else {
			EssMAPI.BuildDimFile(lContext, EssOBJDEF_Target, EssOBJDEF_BaseDim, dial, dataSrc, sparse);
		}
	}

	public static void BuildDimStart(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.BuildDimStart(dir(lContext));
		} else {
			EssMAPI.BuildDimStart(lContext);
		}
	}

	public static EssATTRIBUTE[] CheckAttributes(long lContext, String[] values)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.CheckAttributes(dir(lContext), values);
		}
		return EssMAPI.CheckAttributes(lContext, values);
	}

	public static EssAttributeInfo[] GetAssociatedAttributesInfo(long lContext, String dimName, String member)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetAssociatedAttributesInfo(dir(lContext), dimName, member);
		}
		return EssMAPI.GetAssociatedAttributesInfo(lContext, dimName, member);
	}

	public static EssAttributeInfo GetAttributeInfo(long lContext, String attributeName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetAttributeInfo(dir(lContext), attributeName);
		}
		return EssMAPI.GetAttributeInfo(lContext, attributeName);
	}

	public static EssATTRSPECS GetAttributeSpecifications(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetAttributeSpecifications(dir(lContext));
		}
		return EssMAPI.GetAttributeSpecifications(lContext);
	}

	public static EssUSERINFO[] ListGroups(long lContext, String appName, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListGroups(dir(lContext), appName, userName);
		}
		return EssMAPI.ListGroups(lContext, appName, userName);
	}

	public static void CreateGroup(long lContext, String groupName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateGroup(dir(lContext), groupName);
		} else {
			EssMAPI.CreateGroup(lContext, groupName);
		}
	}

	public static void DeleteGroup(long lContext, String groupName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteGroup(dir(lContext), groupName);
		} else {
			EssMAPI.DeleteGroup(lContext, groupName);
		}
	}

	public static void RenameGroup(long lContext, String groupName, String memberName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.RenameGroup(dir(lContext), groupName, memberName);
		} else {
			EssMAPI.RenameGroup(lContext, groupName, memberName);
		}
	}

	public static EssGroupInfo GetGroup(long lContext, String groupName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetGroup(dir(lContext), groupName);
		}
		return EssMAPI.GetGroup(lContext, groupName);
	}

	public static void SetGroup(long lContext, EssGroupInfo resultString)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetGroup(dir(lContext), resultString);
		} else {
			EssMAPI.SetGroup(lContext, resultString);
		}
	}

	public static String[] GetGroupList(long lContext, String groupName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetGroupList(dir(lContext), groupName);
		}
		return EssMAPI.GetGroupList(lContext, groupName);
	}

	public static void SetGroupList(long lContext, String groupName, String[] member)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetGroupList(dir(lContext), groupName, member);
		} else {
			EssMAPI.SetGroupList(lContext, groupName, member);
		}
	}

	public static void AddToGroup(long lContext, String groupName, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.AddToGroup(dir(lContext), groupName, userName);
		} else {
			EssMAPI.AddToGroup(lContext, groupName, userName);
		}
	}

	public static void DeleteFromGroup(long lContext, String groupName, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteFromGroup(dir(lContext), groupName, userName);
		} else {
			EssMAPI.DeleteFromGroup(lContext, groupName, userName);
		}
	}

	public static void CreateVariable(long lContext, EssVARIABLE setVariable)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CreateVariable(dir(lContext), setVariable);
		} else {
			EssMAPI.CreateVariable(lContext, setVariable);
		}
	}

	public static void DeleteVariable(long lContext, EssVARIABLE delVariable)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.DeleteVariable(dir(lContext), delVariable);
		} else {
			EssMAPI.DeleteVariable(lContext, delVariable);
		}
	}

	public static EssVARIABLE GetVariable(long lContext, EssVARIABLE getVariable)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetVariable(dir(lContext), getVariable);
		}
		return EssMAPI.GetVariable(lContext, getVariable);
	}

	public static EssVARIABLE[] ListVariables(long lContext, EssVARIABLE listVar)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListVariables(dir(lContext), listVar);
		}
		return EssMAPI.ListVariables(lContext, listVar);
	}

	public static void ArchiveBegin(long lContext, String appName, String dbName, String Filename)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ArchiveBegin(dir(lContext), appName, dbName, Filename);
		} else {
			EssMAPI.ArchiveBegin(lContext, appName, dbName, Filename);
		}
	}

	public static void ArchiveEnd(long lContext, String end_phase, String dump_file)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ArchiveEnd(dir(lContext), end_phase, dump_file);
		} else {
			EssMAPI.ArchiveEnd(lContext, end_phase, dump_file);
		}
	}

	public static void CalcFile(long lContext, long dstContext, String appName, String dbName, String calculationScriptFile, boolean sparse)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.CalcFile(dir(lContext), dir(dstContext), appName, dbName, calculationScriptFile, sparse);
		} else {
			EssMAPI.CalcFile(lContext, dstContext, appName, dbName, calculationScriptFile, sparse);
		}
	}

	public static void ExportToFile(long lContext, String appName, String dbName, String ptFileName, short exportType, short exportFormat)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ExportToFile(dir(lContext), appName, dbName, ptFileName, exportType, exportFormat);
		} else {
			EssMAPI.ExportToFile(lContext, appName, dbName, ptFileName, exportType, exportFormat);
		}
	}

	public static Vector ImportToRalnetia(long lContext, EssOBJDEF rTarget, EssOBJDEF rBase, EssMBRUser member, boolean messRpt)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ImportToRalnetia(dir(lContext), dir(rTarget), dir(rBase), member, messRpt);
		}
		return EssMAPI.ImportToRalnetia(lContext, rTarget, rBase, member, messRpt);
	}

	public static EssDBFILEINFO[] ListDbFiles(long lContext, String designator, String file_ext, short option)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListDbFiles(dir(lContext), designator, file_ext, option);
		}
		return EssMAPI.ListDbFiles(lContext, designator, file_ext, option);
	}

	public static void ReportFile(long lContext, long dstContext, String appName, String dbName, String reportScriptFile, boolean expand, boolean preserveAM)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ReportFile(dir(lContext), dir(dstContext), appName, dbName, reportScriptFile, expand, preserveAM);
		} else {
			EssMAPI.ReportFile(lContext, dstContext, appName, dbName, reportScriptFile, expand, preserveAM);
		}
	}

	public static void SetDefaultCalcFile(long lContext, long dstContext, String appName, String dbName, String calcName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.SetDefaultCalcFile(dir(lContext), dir(dstContext), appName, dbName, calcName);
		} else {
			EssMAPI.SetDefaultCalcFile(lContext, dstContext, appName, dbName, calcName);
		}
	}

	public static void UpdateFile(long lContext, long dstContext, String appName, String dbName, String dataLoadScript, boolean expand, boolean preserveAM)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.UpdateFile(dir(lContext), dir(dstContext), appName, dbName, dataLoadScript, expand, preserveAM);
		} else {
			EssMAPI.UpdateFile(lContext, dstContext, appName, dbName, dataLoadScript, expand, preserveAM);
		}
	}

	public static String DumpPerfStats(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.DumpPerfStats(dir(lContext));
		}
		return EssMAPI.DumpPerfStats(lContext);
	}

	public static long GetStatBufSize(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetStatBufSize(dir(lContext));
		}
		return EssMAPI.GetStatBufSize(lContext);
	}

	public static void ResetPerfStats(long lContext, long objID, long ulFlags)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ResetPerfStats(dir(lContext), objID, ulFlags);
		} else {
			EssMAPI.ResetPerfStats(lContext, objID, ulFlags);
		}
	}

	public static long PartitionApplyOtlChangeFile(long lContext, short flags, String[] fileArray)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.PartitionApplyOtlChangeFile(dir(lContext), flags, fileArray);
		}
		return EssMAPI.PartitionApplyOtlChangeFile(lContext, flags, fileArray);
	}

	public static long PartitionCloseDefFile(long lContext, int file)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.PartitionCloseDefFile(dir(lContext), file);
		}
		return EssMAPI.PartitionCloseDefFile(lContext, file);
	}

	public static long PartitionFreeOtlChanges(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		return EssMAPI.PartitionFreeOtlChanges(lContext);
	}

	public static short PartitionValidateLocal(long lContext, short flags)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.PartitionValidateLocal(dir(lContext), flags);
		}
		return EssMAPI.PartitionValidateLocal(lContext, flags);
	}

	public static double PartitionGetAreaCellCount(long lContext, String partArea)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.PartitionGetAreaCellCount(dir(lContext), partArea);
		}
		return EssMAPI.PartitionGetAreaCellCount(lContext, partArea);
	}

	/** The direct model, like IsLicenseValid, reports the OLAP server not enabled. */
	public static boolean IsEesEnabledInRalnetia(long hCtx)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return false;
		}
		return EssMAPI.IsEesEnabledInRalnetia(hCtx);
	}

	public static EssUserPWKey GetUserKey(long hCtx, String userName)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.GetUserKey(dir(hCtx), userName);
		}
		return EssMAPI.GetUserKey(hCtx, userName);
	}

	public static EssRequestInfo[] ListRequests(long locContext, String servername, String user_port, String arg3)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			return EssMAPIDir.ListRequests(dir(locContext), servername, user_port, arg3);
		}
		return EssMAPI.ListRequests(locContext, servername, user_port, arg3);
	}

	public static void KillRequest(long locContext, EssRequestInfo reqInfo)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.KillRequest(dir(locContext), reqInfo);
		} else {
			EssMAPI.KillRequest(locContext, reqInfo);
		}
	}

	public static void ExecuteMdxQuery(long locContext, long arg2, String arg3)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			EssMAPIDir.ExecuteMdxQuery(dir(locContext), arg2, arg3);
		} else {
			EssMAPI.ExecuteMdxQuery(locContext, arg2, arg3);
		}
	}

	public static void copyDatabase(long lSrcContext, long lDestContext, String srcAPP, String destAPP,
			String srcDB, String destDB, String tempDir, boolean overWrite)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		EssCopyApplication.copyDatabase(lSrcContext, lDestContext, srcAPP, destAPP, srcDB, destDB, tempDir, overWrite);
	}

	/**
	 * The drill-through handle every other DTAPI call of the grid's drill-through takes: the direct
	 * client has no drill-through, so none is made there.
	 */
	public static long DTAPIInit(long lContext)
		throws EssMAPIException {
		if (s_model == MODEL_DIRECT) {
			throw notDirect();
		}
		return EssMAPI.DTAPIInit(lContext);
	}

	private static Connection dir(long handle_p) throws EssMAPIException {
		if (handle_p >= HANDLE_BASE && connections[(int) handle_p - HANDLE_BASE] != null) {
			return connections[(int) handle_p - HANDLE_BASE];
		}
		throw new EssMAPIException("Invalid main api handle.", -1);
	}

	// The direct client finds an object's server through its Connection, the JNI model through its context handle.
	private static EssOBJDEF dir(EssOBJDEF obj_p) throws EssMAPIException {
		if (obj_p != null)
			obj_p.setConnection(dir(obj_p.getContext()));
		return obj_p;
	}

	private static EssMAPIException notDirect() {
		return new EssMAPIException(new EssMessage(EssMessage.EES_FUNCTION_NOT_SUPPORTED, EssMessage.NET_MSG_ERROR, null, null));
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
