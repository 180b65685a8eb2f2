/*
 * Opens, uses and ends sessions with an OLAP server over a request/response client, and queries
 * the state of a running server process. LoginEx and LoginExAs parse the server string, connect to
 * the agent port, negotiate locale and version data, send a token-based login, and build and
 * register a Connection holding the session, login ID and version flags; they then drop the
 * socket, so later calls reconnect. SetActive and Logout each force a disconnect, reconnect to the
 * stored server name and port, send one request tagged with the login ID, and disconnect again in
 * a finally block. The two process-state methods reuse the current session without reconnecting.
 * Each exchange sends a request code, writes its values, reads the response, checks it with
 * checkNetError, and then reads reply fields in a fixed order.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.server.framework.HASSession;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVERSION;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.brinera.dsf.server.framework.DsfLoggingService;
import java.io.IOException;
import java.util.StringTokenizer;

public class EssMAPIDir
{
	/**
	 * Logs in with a token and returns a registered Connection whose socket has already been
	 * closed. Throws EssMAPIException on a bad server string, a null token or a server error, and
	 * also on I/O failure, which is wrapped with its message.
	 */
	public static Connection LoginEx(String strServer, String strToken, String userName, String password ) throws EssMAPIException
	{
		String methodName = "EssLoginEx";
		EssNetClient essSession = null;
		Connection oConnection = null;
		// Fixed at 17, so every "== 17" and ">= 17" test below is true and only the ifdefAD_UTF8
		// setting changes the flow.
		int RequestType = 17;
		// Stays 0 unless the UTF-8 version query below fills it; a level of 0 selects the shorter
		// login form and skips the optional reply fields.
		long lServerVersion = 0x0000000L;
		int serverProtoclVersion = 0;
		int iSecure = 1;
		String pszServerLocale = null;
		String pszClientLanguage = null;
		// True only between a successful connect and the explicit disconnect further down; the
		// finally block uses it to disconnect and close a socket that an exception left open.
		boolean bDisconnectCompleted = false;

		try
		{
			String[] serverName = new String[1];
			int[] serverPort = new int[1];
			// The helper fills the one-element arrays with host and port and returns true when the
			// server string carried a "secure" marker; a string without a port yields port 0.
			iSecure = eSSExtractServerandPort(strServer, serverName, serverPort, methodName) ? 1 : 0;
			String serverLoc = serverName[0];
			int nPort = serverPort[0];

			essSession = new EssNetClient();
			// The port must be set before connect, which reads it back through getAgentPort.
			essSession.setAgentPort(iSecure == 1, nPort);

			EssUtilsDir.checkServerName((Connection)null, serverLoc, methodName, 2);
			EssUtilsDir.checkNull((Connection)null, strToken, methodName, 3);

			// Request handle for the pre-login exchanges; after login, later calls tag their
			// requests with the login ID instead.
			int hReq = getSendID();

			 DsfLoggingService.sm_logDebug( "Attempting login on OlapServer:"
						+ strServer + ", using token");
			essSession.connect(serverLoc, essSession.getAgentPort());
			bDisconnectCompleted = true;
			essSession.adNetSendRequest(10075, 0, hReq);
			essSession.adNetReceiveResponse();
			// Each adNetReceiveResponse is followed by checkNetError before any adNetReceiveData,
			// so a server error surfaces as an exception rather than as a failed cast on the next
			// read.
			checkNetError((Connection)null, essSession);
			int iSupportMultipleLogin = ((Boolean)essSession.adNetReceiveData((short)9)).booleanValue()?1:0;

			int iProtocolVersion = RequestType;
			if (Constants.ifdefAD_UTF8() && (iProtocolVersion == 17))
			{
				// init is called before each new request on the same socket.
				essSession.init();
				essSession.adNetSendRequest(10098, 1, hReq);
				essSession.adNetSendData(new Short((short) 1), 4, 2);
				essSession.adNetReceiveResponse();
				checkNetError((Connection)null, essSession);
			}

			String pszClientLocaleStatus = adGlobGetLocaleString();
			if (Constants.ifdefAD_UTF8() && (iProtocolVersion == 17))
			{
				essSession.init();
				essSession.adNetSendRequest(10094, 0, hReq);
				essSession.adNetReceiveResponse();
				checkNetError((Connection)null, essSession);
				byte[] pVersionInfo = (byte[])essSession.adNetReceiveData((short)16);
				String szVersionInfo = EssUtils.getString(pVersionInfo, Constants.getIfNative(), Constants.getEncoding());
				/* version info: build, server level, server locale */
				StringTokenizer st = new StringTokenizer(szVersionInfo, " ");
				// The reply is split on spaces into up to three tokens; missing tokens keep these
				// defaults. A non-numeric first or second token throws NumberFormatException,
				// which the IOException handler below does not catch.
				short nBuild = 0;
				long lServerLevel = 0x0000000L;
				if (st.hasMoreTokens())
				{
					nBuild = (short)Short.parseShort(st.nextToken());
				}
				if (st.hasMoreTokens())
				{
					lServerLevel = Integer.parseInt(st.nextToken());
					lServerVersion = lServerLevel;
				}
				if (st.hasMoreTokens())
				{
					pszServerLocale = st.nextToken();
				}
			}
			essSession.init();

			if (iProtocolVersion == 17)
			{

				// For this request the second argument matches the number of values sent after it:
				// 6, or 7 when the level reaches 0x000b1221 and the extra trailing integer is also
				// sent, so both gates must stay in step.
				if (lServerVersion < 0x000b1221)
				{
					essSession.adNetSendRequest(10015, 6, hReq);
				}
				else
				{
					essSession.adNetSendRequest(10015, 7, hReq);
				}
				essSession.adNetSendData(new Short((short) 3), 4, 2);
				essSession.adNetSendData(pszClientLocaleStatus, 16, 0);
			}

			// The order and type codes of these values make up the login request body; the same
			// integer 0x000c2111 is written twice.
			essSession.adNetSendData(Boolean.FALSE, 9, 1);
			essSession.adNetSendData(strToken, 16, 0);
			essSession.adNetSendData(new Integer(0x000c2111), 6, 4);
			essSession.adNetSendData(new Integer(0x000c2111), 6, 4);
			if (iProtocolVersion >= 17)
			{
				if (lServerVersion >= 0x000b1221L) {
					essSession.adNetSendData(new Integer(0x00010000), 6, 4);
				}
			}

			essSession.adNetReceiveResponse();
			checkNetError((Connection)null, essSession);
			// Reply fields are read in a fixed order: login ID, version array, application count,
			// then the language string only when the level is at least 0x000b1200, and the
			// protocol version only when it is at least 0x000b1221.
			int	iLoginID = ((Integer)essSession.adNetReceiveData((short)11)).intValue();
			short[] wServerVersion = (short[])essSession.adNetReceiveData((short)4);
			short wNumApps = ((Short)essSession.adNetReceiveData((short)4)).shortValue();

			if (lServerVersion >= 0x000b1200) {
				pszClientLanguage = (String)essSession.adNetReceiveData((short)10);
				// The returned language is bound to the current thread through HASSession.
				HASSession.assosiateThread("", pszClientLanguage);
			}
			if (lServerVersion >= 0x000b1221L) {
				serverProtoclVersion = ((Integer)essSession.adNetReceiveData((short)6)).intValue();
			}
			// With a level below 0x000b1221 the protocol version stays 0, so this is false; it is
			// true only for values above 0x000b1230.
			boolean bNewMbrLength = (serverProtoclVersion > 0x000b1230)?true:false;
			boolean bGotResponse = true;

			if (wNumApps > 0)
			{
				for (int index = 0; index < wNumApps; index++)
				{
					EssAppDB oAppDb = (EssAppDB)essSession.adNetReceiveStruct((short)63);
				}
			}

			if (bGotResponse)
			{
				// The Connection keeps the session object, not an open socket; SetActive and
				// Logout reconnect through it using the stored server name and the session's agent
				// port. registerConnection puts it in the shared registry that Logout removes it
				// from.
				oConnection = new Connection(10L, 10L, 10L);
				oConnection.setSession(essSession);
				oConnection.setCSSToken(strToken);
				oConnection.setLoginID(iLoginID);
				oConnection.setServerName(serverLoc);
				oConnection.version = wServerVersion;
				oConnection.setIfNewMbrLength(bNewMbrLength);
				oConnection.setClientLanguage(pszClientLanguage);
				essSession.setOwnerConnection(oConnection);
				/* Recording the open connection in global data structures */
				 Connection.registerConnection(oConnection);
			}

			/*
			 * force the disconnect; a failure is only logged.
			 */

			 try {
					  essSession.reqDisconnect();
				 } catch(Exception e) {
					  DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
																  "Disconnect_to_Ralnetia_failed_Error",
																  new String[]{e.getMessage()},
																  "");
				 }
			 essSession.close();

			 // Cleared after the explicit disconnect so the finally block does not disconnect a
			 // second time.
			 bDisconnectCompleted = false;

			 if (oConnection != null)
			 {
				   /* Determine the server version. */
				   if (Constants.ifdefAD_UTF8() && (RequestType == 17)) {
					   // Under UTF-8 the version comes from the parsed level. A level below the
					   // integer sent in the login request logs an unsupported-version warning;
					   // otherwise, differing server and API virtual versions log a protocol
					   // warning. Neither case fails the login.
					   oConnection.setServerVersion((int)lServerVersion);
					   oConnection.setServerProtocolVersion(serverProtoclVersion);
					   if (oConnection.getServerVersion() < 0x000c2111)
					   {
						   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
							   "Unsupported_Config_Versions", new Object[] {
								   Long.toHexString(oConnection.getAPIVirtualVersion()).toUpperCase(),
								   Long.toHexString(oConnection.getServerVirtualVersion()).toUpperCase()
						   }, "");
					   }
					   else if (oConnection.getServerVirtualVersion() !=
							 oConnection.getAPIVirtualVersion())
					   {
						   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
							   "Different_Protocol_Versions", new Object[] {
								   Long.toHexString(oConnection.getServerVirtualVersion()).toUpperCase(),
								   Long.toHexString(oConnection.getAPIVirtualVersion()).toUpperCase()
						   }, "");
					   }
				   }
				   else
				   {
					   // Otherwise the version is packed from GetVersion's parts: release 9,
					   // version 3, revision 1 gives (9<<16)|(3<<12)|(1<<8) = 0x93100. A null
					   // result leaves the stored version unchanged.
					   EssVERSION oVC = GetVersion(oConnection);
					   if (oVC != null) {
						   oConnection.setServerVersion((oVC.getRelease() << 16)
								| (oVC.getVersion() << 12)
								| (oVC.getRevision() << 8));
					   }
				   }
				   // Null when the UTF-8 query did not run or its reply had fewer than three
				   // tokens.
				   oConnection.setServerLocaleDescription(pszServerLocale);
			  }
		}
		catch(IOException e)
		{
			// Only IOException is wrapped; an EssMAPIException from the checks passes through
			// unchanged.
			throw new EssMAPIException(e.getMessage());
		}
		finally
		{
			// essSession is null only when the failure came before the client was created, for
			// example in server string parsing.
			if (essSession != null)
			{
				if (bDisconnectCompleted)
				{
					try {
						essSession.reqDisconnect();
					} catch(Exception e) {
						/* disconnect failed, log the warning */
						DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
									"Disconnect_to_Ralnetia_failed_Error",
									new String[]{e.getMessage()},
									"");
					}
					essSession.close();
				}
			}
		}

		return oConnection;
	}

	/**
	 * Runs the same exchange as LoginEx but also sends a user name to log in as and uses request
	 * code 10026. Under UTF-8 it rejects servers whose level is below 0x00093000 with message
	 * 1030730. The returned Connection is likewise registered with its socket closed.
	 */
	public static Connection LoginExAs( String strServer, String strToken, String pszUserAs ) throws EssMAPIException
	{
		String methodName = "EssLoginExAs";
		EssNetClient essSession = null;
		Connection oConnection = null;
		int RequestType = 17;
		long lServerVersion = 0x0000000L;
		int serverProtocolVersion = 0;
		int iSecure = 1;
		String pszServerLocale = null;
		String pszClientLanguage = null;
		boolean bDisconnectCompleted = false;

		try {
			String[] serverName = new String[1];
			int[] serverPort = new int[1];
			iSecure = eSSExtractServerandPort(strServer, serverName, serverPort, methodName) ? 1 : 0;
			String serverLoc = serverName[0];
			int nPort = serverPort[0];

			DsfLoggingService.sm_logDebug( "Attempting login on OlapServer:"
								  + strServer + ", using token and UserAs:" + pszUserAs);

			essSession = new EssNetClient();
			essSession.setAgentPort(iSecure == 1, nPort);

			EssUtilsDir.checkServerName((Connection)null, serverLoc, methodName, 2);
			EssUtilsDir.checkNull((Connection)null, strToken, methodName, 3);

			// A null user name is rejected before any network traffic.
			EssUtilsDir.checkNull((Connection)null, pszUserAs, methodName, 4);

			int hReq = getSendID();
			essSession.connect(serverLoc, essSession.getAgentPort());
			// Set right after connect so that any later exception lets the finally block release
			// the socket.
			bDisconnectCompleted = true;
			essSession.adNetSendRequest(10075, 0, hReq);
			essSession.adNetReceiveResponse();
			checkNetError((Connection)null, essSession);
			int iSupportMultipleLogin = ((Boolean)essSession.adNetReceiveData((short)9)).booleanValue()?1:0;

			int iProtocolVersion = RequestType;

			if (Constants.ifdefAD_UTF8() && (iProtocolVersion == 17))
			{
				essSession.init();
				essSession.adNetSendRequest(10098, 1, hReq);
				essSession.adNetSendData(new Short((short) 1), 4, 2);
				essSession.adNetReceiveResponse();
				checkNetError((Connection)null, essSession);
			}

			String pszClientLocaleStatus = adGlobGetLocaleString();
			if (Constants.ifdefAD_UTF8() && (iProtocolVersion == 17))
			{
				essSession.init();
				essSession.adNetSendRequest(10094, 0, hReq);
				essSession.adNetReceiveResponse();
				checkNetError((Connection)null, essSession);
				byte[] pVersionInfo = (byte[])essSession.adNetReceiveData((short)16);
				String szVersionInfo = EssUtils.getString(pVersionInfo, Constants.getIfNative(), Constants.getEncoding());
				/* version info: build, server level, server locale */
				StringTokenizer st = new StringTokenizer(szVersionInfo, " ");
				short nBuild = 0;
				long lServerLevel = 0x0000000L;
				if (st.hasMoreTokens())
				{
					nBuild = (short)Short.parseShort(st.nextToken());
				}
				if (st.hasMoreTokens())
				{
					lServerLevel = Integer.parseInt(st.nextToken());
					lServerVersion = lServerLevel;
				}
				if (st.hasMoreTokens())
				{
					pszServerLocale = st.nextToken();
				}

				// This check sits inside the UTF-8 branch; without UTF-8 the level stays 0 and
				// nothing is rejected here.
				if (lServerVersion < 0x00093000)
				{
					throw new EssMAPIException(new EssMessage(1030730, 4, methodName, null));
				}
			}

			essSession.init();

			if (iProtocolVersion == 17)
			{
				// Seven values follow, or eight when the trailing integer is added, matching the
				// second argument in the same way as the LoginEx request.
				if (lServerVersion < 0x000b1221) {
					essSession.adNetSendRequest(10026, 7, hReq);
				} else {
					essSession.adNetSendRequest(10026, 8, hReq);
				}
				essSession.adNetSendData(new Short((short) 3), 4, 2);
				essSession.adNetSendData(pszClientLocaleStatus, 16, 0);
			}
			else
			{
				essSession.adNetSendRequest(10026, 5, hReq);
			}

			essSession.adNetSendData(Boolean.FALSE, 9, 1);
			// Under UTF-8 the token uses type code 16, as in LoginEx, and otherwise 10; the user
			// name always uses 10.
			if (Constants.ifdefAD_UTF8())
			{
				essSession.adNetSendData(strToken, 16, 0);
			}
			else
			{
				essSession.adNetSendData(strToken, 10, 0);
			}
			essSession.adNetSendData(pszUserAs, 10, 0);

			essSession.adNetSendData(new Integer(0x000c2111), 6, 4);
			essSession.adNetSendData(new Integer(0x000c2111), 6, 4);
			if (iProtocolVersion >= 17)
			{
				if (lServerVersion >= 0x000b1221L) {
					essSession.adNetSendData(new Integer(0x00010000), 6, 4);
				}
			}

			essSession.adNetReceiveResponse();
			checkNetError((Connection)null, essSession);

			// Reply layout and level gates are the same as for the LoginEx reply.
			int	iLoginID = ((Integer)essSession.adNetReceiveData((short)11)).intValue();
			short[] wServerVersion = (short[])essSession.adNetReceiveData((short)4);
			short wNumApps = ((Short)essSession.adNetReceiveData((short)4)).shortValue();

			if (lServerVersion >= 0x000b1200) {
				pszClientLanguage = (String)essSession.adNetReceiveData((short)10);
				HASSession.assosiateThread("", pszClientLanguage);
			}
			if (lServerVersion >= 0x000b1221L) {
				serverProtocolVersion = ((Integer)essSession.adNetReceiveData((short)6)).intValue();
			}
			boolean bNewMbrLength = (serverProtocolVersion > 0x000b1230)?true:false;

			boolean bGotResponse = true;

			if (wNumApps > 0)
			{
				for (int index = 0; index < wNumApps; index++)
				{
					EssAppDB oAppDb = (EssAppDB)essSession.adNetReceiveStruct((short)63);
				}
			}
			if (bGotResponse)
			{
				oConnection = new Connection(10L, 10L, 10L);
				oConnection.setSession(essSession);
				oConnection.setCSSToken(strToken);
				oConnection.setLoginID(iLoginID);
				oConnection.setServerName(serverLoc);
				oConnection.version = wServerVersion;
				oConnection.setIfNewMbrLength(bNewMbrLength);
				oConnection.setClientLanguage(pszClientLanguage);
				essSession.setOwnerConnection(oConnection);
				/* Recording the open connection in global data structures */
				Connection.registerConnection(oConnection);
			}

			/*
			 * force the disconnect; a failure is only logged.
			 */
			 try
			 {
					 essSession.reqDisconnect();
			  }
			  catch(Exception e)
			  {
					 DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
												  "Disconnect_to_Ralnetia_failed_Error",
												  new String[]{e.getMessage()},
												  "");
			  }
			  essSession.close();
			  // Cleared so the finally block does not disconnect again.
			  bDisconnectCompleted = false;
			  if (oConnection != null)
			  {
				   if (Constants.ifdefAD_UTF8() && (RequestType == 17)) {
					   // The version checks and warnings match those in LoginEx.
					   oConnection.setServerVersion((int)lServerVersion);
					   oConnection.setServerProtocolVersion(serverProtocolVersion);
					   if (oConnection.getServerVersion() < 0x000c2111)
					   {
						   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
							   "Unsupported_Config_Versions", new Object[] {
								   Long.toHexString(oConnection.getAPIVirtualVersion()).toUpperCase(),
								   Long.toHexString(oConnection.getServerVirtualVersion()).toUpperCase()
						   }, "");
					   }
					   else if (oConnection.getServerVirtualVersion() !=
							 oConnection.getAPIVirtualVersion())
					   {
						   DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
							   "Different_Protocol_Versions", new Object[] {
								   Long.toHexString(oConnection.getServerVirtualVersion()).toUpperCase(),
								   Long.toHexString(oConnection.getAPIVirtualVersion()).toUpperCase()
						   }, "");
					   }
				   }
				   else
				   {
					   EssVERSION oVC = GetVersion(oConnection);
					   if (oVC != null) {
						   oConnection.setServerVersion((oVC.getRelease() << 16)
								| (oVC.getVersion() << 12)
								| (oVC.getRevision() << 8));
					   }
				   }
				   oConnection.setServerLocaleDescription(pszServerLocale);
			  }
		}
		catch (IOException e)
		{
			throw new EssMAPIException(e.getMessage());
		}
		finally
		{
			if (essSession != null)
			{
				if (bDisconnectCompleted)
				{
					   try
					   {
								  essSession.reqDisconnect();
					   }
					   catch(Exception e)
					   {
								  DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
															   "Disconnect_to_Ralnetia_failed_Error",
															   new String[]{e.getMessage()},
															   "");
					   }
					   essSession.close();
				  }
			}
		}
		return oConnection;
	}

	/**
	 * Fixed client locale string sent in the login request right after the short value 3.
	 */
	static String adGlobGetLocaleString()
	{
		return "English_UnitedStates.UTF-8@Default";
	}
	public static String adGlobGetLangString()
	{
		return "English";
	}
	/**
	 * Joins four fixed parts with "_", "." and "@" into the same string that adGlobGetLocaleString
	 * returns; SetActive stores the result as the application locale.
	 */
	static String adGlobGetLocaleAndStatus(String localeName)
	{
		String pszLocaleString = "English" + "_"
			+ "UnitedStates" + "."
			+ "UTF-8" + "@"
			+ "Default";
		return pszLocaleString;
	}

	/**
	 * Splits a server string through EssUtilsDir.extractHostAndPort, using the first three
	 * elements as host, port text and a security marker. Returns true when the marker equals
	 * "secure", ignoring case. A null string leaves both output arrays untouched and returns
	 * false.
	 */
	private static boolean eSSExtractServerandPort(String serverName, String[] paramString, int[] paramInt, String methodName)
			throws EssMAPIException
	{
		boolean bSecure = false;
		if (serverName != null) {
			String[] svrnameAndPort = EssUtilsDir.extractHostAndPort(serverName);
			if ((svrnameAndPort[2] != null) && (svrnameAndPort[2].equalsIgnoreCase("secure"))) {
				bSecure = true;
			}
			if (svrnameAndPort[1] != null) {
				String szHost = svrnameAndPort[0];
				String szPort1 = svrnameAndPort[1];
				// Port text of 10 or more characters, as counted by EssUtils.getLength, is
				// rejected before the character checks.
				if (EssUtils.getLength(szPort1, false, null) >= 10)
				{
					throw new EssMAPIException(new EssMessage(1030027, 4,
							9 + "", methodName));
				}
				// Only digits and whitespace pass, so "80a" fails here with 1030024. " 80" passes
				// this loop, but Integer.parseInt rejects the space, iPort stays 0 and the call
				// fails later with 1030026.
				for (int index = 0; index < szPort1.length(); index++)
				{
					if ((Character.isWhitespace(szPort1.charAt(index))) || (Character.isDigit(szPort1.charAt(index))))
					{
						continue;
					}
					throw new EssMAPIException(new EssMessage(1030024, 4, serverName, methodName));
				}
				int iPort = 0;
				try
				{
					iPort = Integer.parseInt(szPort1);
				}
				catch (NumberFormatException e) {}
				// Checks run in this order: an empty host gives 1030022; empty port text gives
				// 1030023, although it also parses to 0; a port of 0 gives 1030026; and "70000"
				// gives 1030028 because it exceeds 65535.
				if ((szHost == null) || (szHost.length() == 0)) {
					throw new EssMAPIException(new EssMessage(1030022, 4, serverName, methodName));
				}
				if ((szPort1 == null) || (szPort1.length() == 0)) {
					throw new EssMAPIException(new EssMessage(1030023, 4, serverName, methodName));
				}
				if (iPort == 0) {
					throw new EssMAPIException(new EssMessage(1030026, 4, serverName, methodName));
				}
				if (iPort > 65535) {
					throw new EssMAPIException(new EssMessage(1030028, 4, 65535 + "",
							methodName));
				}
				paramString[0] = szHost;
				paramInt[0] = iPort;
			}
			else
			{
				// With no port in the string the port is 0, and LoginEx still passes it to
				// setAgentPort.
				paramString[0] = svrnameAndPort[0];
				paramInt[0] = 0;
			}
		}
		return bSecure;
	}

	/**
	 * Selects the application and database for a logged-in connection and returns the access level
	 * granted. On success it stores the names, access, port and, under UTF-8, the app type, locale
	 * and charset on the connection.
	 */
	public static long SetActive(Connection oConnection, String AppName, String DbName) throws EssMAPIException
	{
		short wApp = 0;

		String methodName = "EssSetActive";

		if (!oConnection.isConnected(0, false, methodName, true))
			throw new EssMAPIException(1030001);

		/* Treat empty names as null. */
		if ((AppName != null) && (AppName.equals(""))) {
			AppName = null;
		}
		if ((DbName != null) && (DbName.equals(""))) {
			DbName = null;
		}

		EssUtilsDir.checkAppName(oConnection, AppName, methodName, 2);
		EssUtilsDir.checkDbName(oConnection, DbName, methodName, 3);

		EssNetClient essSession = oConnection.getSession();
		// The login ID from the login call tags this request.
		int hReq = oConnection.getLoginID();
		long lAccess = 0L;
		try {
					 /*
					  * Force a disconnect before issuing setactive.
					  */
					 essSession.asyncForceDisconnect(null, 1);
					 // The login closed its socket, so each call opens a new one to the stored
					 // server name and agent port.
					 essSession.connect(oConnection.getServerName(),
												essSession.getAgentPort());

					 essSession.adNetSendRequest(10011, 2, hReq);
					 essSession.adNetSendData(AppName, 10, 0);
					 essSession.adNetSendData(DbName, 10, 0);
					 essSession.adNetReceiveResponse();
					 checkNetError(oConnection, essSession);

					 /* the access right may arrive as an Integer or a Short */
					 Object accessRight = essSession.adNetReceiveData((short)4);
					 if (accessRight instanceof Integer)
					 {
						 lAccess = ((Integer)accessRight).intValue();
					 }
					 else
					 {
						 lAccess = ((Short)accessRight).shortValue();
					 }
					 // Narrowed to int for storage; a Short value widens with its sign kept.
					 oConnection.setAccess((int)lAccess);

					 if (Constants.ifdefAD_UTF8())
					 {
						 wApp = ((Short)essSession.adNetReceiveData((short)4)).shortValue();
						 oConnection.setAppType(wApp);
						 String szLocaleStatus = null;
						 byte[] pLocaleAndStatus = (byte[])essSession.adNetReceiveData((short)16);
						 // Decoded over the full array with the configured encoding, then trimmed
						 // before being mapped to a charset.
						 String tmpVar = EssUtils.getString(pLocaleAndStatus, 0, pLocaleAndStatus.length, true, Constants.getEncoding());
						 szLocaleStatus = tmpVar;
						 tmpVar = szLocaleStatus.trim();
						 oConnection.setAppLocale(adGlobGetLocaleAndStatus(tmpVar));
						 oConnection.setNativeCharset(EssUtilsDir.getCharsetForEssLocale(tmpVar));
					 }

					 // Like the access right, the port may arrive as an Integer or a Short; any
					 // other type throws ClassCastException.
					 Object serverPort = essSession.adNetReceiveData((short)4);
					 if (serverPort instanceof Integer) {
					  oConnection.setServerPort(((Integer)serverPort).intValue());
					 } else {
					  oConnection.setServerPort(((Short)serverPort).shortValue());
					 }
					 // Names and the active flag are set only after every reply field has been
					 // read, so an earlier failure leaves the previous names in place.
					 oConnection.setAppName(AppName);
					 oConnection.setDbName(DbName);
					 oConnection.setDbActive(true);
				 }
				 catch (IOException e)
				 {
					DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
					throw new EssMAPIException(e.getMessage());
				 }
				 finally {
					// Runs on success and on failure; an IOException from disconnecting is
					// ignored, and close always follows.
					try {
						essSession.reqDisconnect();
					} catch (IOException ignore){}
					essSession.close();
				 }

				 return lAccess;
		     }

	/**
	 * Logs the connection's login ID out on the server. Whatever the outcome, the finally block
	 * unregisters the connection, sets its context handle to 0 and releases the socket.
	 */
	public static void Logout(Connection oConnection) throws EssMAPIException
	{
					 if (!oConnection.isConnected(0, false, "EssLogout", true))
						   throw new EssMAPIException(1030001);

					EssNetClient session = oConnection.getSession();
					String pszServer = oConnection.getServerName();
					int port = session.getAgentPort();
					// Used only in log messages: "host:port", or just "host" when the port is 0.
					String _server = pszServer + ((port == 0) ? "" : (":" + port));

					try {
							 /*
							  * Force a disconnect before issuing the logout request.
							  */
							 session.asyncForceDisconnect(null, 1);
							 // Reconnects because the login closed its socket.
							 session.connect(
								pszServer,
								port);

							 session.adNetSendRequest(10001, 0, oConnection.getLoginID());
							 session.adNetReceiveResponse();
							 checkNetError(oConnection, session);
							 DsfLoggingService.sm_logDebug("Successfully logged out from Ralnetia, " + _server);
						 } 
					 catch (EssMAPIException e) 	 
					 {
						// A server-reported error is logged with the host and rethrown unchanged;
						// I/O errors are logged and wrapped.
						DsfLoggingService.logError("com.ralnetia.server.resource_bundles.EssResourceBundle",
					                                               "REQ_LOGOUT_failed_to_Host", new Object[] {
							  _server },
							         "");
					    DsfLoggingService.sm_logError(e);
						throw e;
					}
					catch (IOException e)
					{
						DsfLoggingService.sm_logError(e);
						throw new EssMAPIException(e.getMessage());
					}
					 finally
					{
						DsfLoggingService.sm_logDebug("Closing connection to " + _server + "...");

						// Runs even when the logout request failed, so the connection always
						// leaves the registry.
						Connection.unregisterConnection(oConnection);
						oConnection.setContextHandle(0L);

						// With socket optimization enabled, adNetForceDisconnectFinally replaces
						// the explicit disconnect and close.
						if (EssNetClient.getsocketOptimization())
						{
							session.adNetForceDisconnectFinally();
						}
						else
						{
						    try {

						         session.reqDisconnect();

						    }
						    catch(Exception e) {

								 /* thrown exception could be a MAPI exception. */
						         DsfLoggingService.logWarning("com.ralnetia.server.resource_bundles.EssResourceBundle",
						                                      "Disconnect_to_Ralnetia_failed_Error",
						                                      new String[]{e.getMessage()},
						                                      "");
						    }
							session.close();
						}
						DsfLoggingService.sm_logDebug("Closed connection to " + _server + '.');
					}
	}

	/**
	 * Asks for the state of the current server process on the already-open session, without
	 * reconnecting. If the returned state is 0, it reads one more response, sets the connection
	 * state to 2 and closes the session.
	 */
	public static EssPROCSTATE GetProcessStateReport(Connection oConnection) throws EssMAPIException
	{
		String methodName = "EssGetProcessStateReport";
		// This preset is replaced by the received structure, which is returned as is, null
		// included.
		EssPROCSTATE oEssPROCSTATE = new EssPROCSTATE();
		oEssPROCSTATE.setState((short)1);
		// isConnected is called here with first argument 3, unlike the 0 that SetActive and Logout
		// pass.
		if (!oConnection.isConnected(3, false, methodName, false)) {
			throw new EssMAPIException(1030001);
		}
		EssNetClient essSession = oConnection.getSession();
		try
		{
			essSession.adNetSendRequest(10500, 0, oConnection.getLoginID());
			essSession.adNetReceiveResponse();
			checkNetError(oConnection, essSession);

			oEssPROCSTATE = (EssPROCSTATE)essSession.adNetReceiveStruct((short)59);
			if ((oEssPROCSTATE != null) &&
				(oEssPROCSTATE.getState() == 0))
			{
				essSession.adNetReceiveResponse();
				oConnection.setState((short)2);
				essSession.close();
			}
			return oEssPROCSTATE;
		}
		catch (Exception e)
		{
			// Any failure sets the connection state to 0 and calls adNetDisconnectAsyncProc before
			// rethrowing; an EssMAPIException keeps its identity, and other exceptions are wrapped
			// with their message.
			oConnection.setState((short)0);
			essSession.adNetDisconnectAsyncProc();
			if ((e instanceof EssMAPIException))
			{
				throw ((EssMAPIException)e);
			}
			throw new EssMAPIException(e.getMessage());
		}
	}

	/**
	 * Sends the same request and reads the same reply as GetProcessStateReport, but a state of 0
	 * sets the connection state to 0 and calls adNetDisconnectAsyncProc instead of reading another
	 * response and closing the session.
	 */
	public static EssPROCSTATE GetProcessState(Connection oConnection) throws EssMAPIException
	{
		String methodName = "EssGetProcessState";
		EssPROCSTATE oEssPROCSTATE = new EssPROCSTATE();
		oEssPROCSTATE.setState((short)1);

		if (!oConnection.isConnected(3, false, methodName, false))
			throw new EssMAPIException(1030001);
		EssNetClient essSession = oConnection.getSession();
		try
		{
			essSession.adNetSendRequest(10500, 0, oConnection.getLoginID());
			essSession.adNetReceiveResponse();
			checkNetError(oConnection, essSession);

			oEssPROCSTATE = (EssPROCSTATE)essSession.adNetReceiveStruct((short)59);
			if ((oEssPROCSTATE != null) &&
				(oEssPROCSTATE.getState() == 0))
			{
				oConnection.setState((short)0);
				essSession.adNetDisconnectAsyncProc();
			}
			// A nonzero state leaves the connection state unchanged.
			return oEssPROCSTATE;
		}
		catch (Exception e)
		{
			oConnection.setState((short)0);
			essSession.adNetDisconnectAsyncProc();
			if ((e instanceof EssMAPIException))
			{
				throw ((EssMAPIException)e);
			}
			throw new EssMAPIException(e.getMessage());
		}
	}
}
