/*
 * Runs the security and administration requests (users, groups, filters, substitution variables,
 * access lists, calc lists, locks and logins) against the server over the connection's network
 * session. Most methods share one shape: check that the connection is in state 0, validate
 * arguments, connect the session to the agent port, send a request code with its item count and
 * then each item, read the response, check it for a server error, decode the reply, and disconnect
 * and close in a finally block. The filter calls are the exception: GetFilter, SetFilter,
 * CreateFilter and VerifyFilter leave the session open and move the connection to state 2 or 1.
 * GetFilterRow, SetFilterRow and VerifyFilterRow then stream rows over that open session and put
 * it back in state 0 when the stream ends. I/O failures are rethrown as EssMAPIException with code
 * -1.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssConnectInfo;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssLOCKINFO;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUSERINFOEX;
import com.ralnetia.services.olap.main.EssVARIABLE;

import java.io.IOException;

/**
 * Static helpers with package access, one per server operation; the class holds no state, so all
 * per-call state lives in the Connection and its session.
 */
class EssAPISec {

	/**
	 * checkNetError for the calls that keep the session open between requests: on an error the
	 * session is closed before the error is thrown.
	 */
	private static void checkNetErrorOrClose(Connection conn, EssNetClient essnetclient)
			throws EssMAPIException {
		// The stream-opening and stream-ending filter calls have no finally block, so without this
		// an error reply would leave the session connected while the caller gets an exception.
		try {
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (EssMAPIException essmapiexception) {
			try {
				// A failing disconnect is swallowed so that close still runs and the caller sees
				// the server's error, not the I/O error from tearing down.
				essnetclient.reqDisconnect();
			} catch (IOException ioexception3) {
			}
			essnetclient.close();
			throw essmapiexception;
		}
	}

	/**
	 * Sends the same request as DeleteUser and validates the name the same way, so error messages
	 * name DeleteUser rather than DeleteGroup.
	 */
	static void DeleteGroup(Connection conn, String group_name)
			throws EssMAPIException {
		DeleteUser(conn, group_name);
	}

	/**
	 * Reads one server-wide structure of struct type 53, the same type SetGlobalState writes, and
	 * returns it.
	 */
	static EssGLOBAL GetGlobalState(Connection conn) throws EssMAPIException {
		String methodName = "GetGlobalState";
		EssGLOBAL globalstate = null;
		// The guard only runs for a non-null connection and asks whether it is in state 0, the
		// state the filter streams return to when they end. A connection still mid-stream fails it
		// with code -1.
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// The session comes from the connection and is connected to the agent port for this
		// request alone; the finally block disconnects and closes it again.
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The item count is 0 because nothing follows the request header.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_GETGLOBAL, 0, conn.getLoginID());
			essnetclient.adNetReceiveResponse();
			// The error check comes before the struct read, so an error reply is turned into an
			// exception rather than decoded as a structure.
			EssMAPIDir.checkNetError(conn, essnetclient);
			globalstate = (EssGLOBAL) essnetclient
					.adNetReceiveStruct((short) 53);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return globalstate;
	}

	/**
	 * Writes a server-wide structure of struct type 53 in one request and returns once the
	 * server's reply has passed the error check.
	 */
	static void SetGlobalState(Connection conn, EssGLOBAL globalstate)
			throws EssMAPIException {
		String methodName = "SetGlobalState";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// The structure is checked against argument position 2 before any connection is made, so a
		// rejected argument costs no network traffic.
		EssUtilsDir.checkNull(conn, globalstate, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The count of 1 covers the single structure sent next.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETGLOBAL, 1, conn.getLoginID());
			essnetclient
					.adNetSendStruct(globalstate, 53);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Sends the same request as ListUsers; the only difference on the wire is the leading short, 2
	 * here and 1 there.
	 */
	static EssUSERINFO[] ListGroups(Connection conn, String user_pattern,
			String group_pattern) throws EssMAPIException {
		String methodName = "ListGroups";
		EssUSERINFO aessuserinfo[] = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// Null patterns go out as empty strings, because the request always carries both string
		// items.
		if (user_pattern == null)
			user_pattern = "";
		if (group_pattern == null)
			group_pattern = "";
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_LISTUSERS, 3, conn.getLoginID());
			// The third argument of adNetSendData matches the value's width in bytes: 2 for a
			// short, 1 for a boolean, 4 for an int, and 0 for strings.
			essnetclient.adNetSendData(new Short((short) 2), 4, 2);
			essnetclient.adNetSendData(user_pattern, 10, 0);
			essnetclient.adNetSendData(group_pattern, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			// A count of 0 or less leaves the result null instead of an empty array.
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aessuserinfo = new EssUSERINFO[count];
				// Every struct is stored as read, with no stop on a null entry; ListUsers does
				// stop on one.
				for (int i = 0; i < count; i++)
					aessuserinfo[i] = (EssUSERINFO) essnetclient
							.adNetReceiveStruct((short) 51);

			}
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserinfo;
	}

	/**
	 * Returns the names the server lists for one user as a string array decoded from a single
	 * packed string.
	 */
	static String[] GetGroupList(Connection conn, String user_name)
			throws EssMAPIException {
		String methodName = "GetGroupList";
		String groups[] = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// The user name is checked as argument position 2 before the session is connected.
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_GETLIST, 1, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			// The reply is a short count and, only when the count is positive, one packed string.
			// A count of 0 returns null and reads nothing more.
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				String packed = (String) essnetclient
						.adNetReceiveData((short) 10);
				// convertCharArrayToStringArray splits the packed characters into count names, so
				// the count the server sent decides how many names come back.
				if (packed != null)
					groups = EssUtilsDir.convertCharArrayToStringArray(packed
							.toCharArray(), count);
			}
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return groups;
	}

	/**
	 * Replaces the name list of one user by sending all the names in a single packed string, each
	 * in a fixed 31-character slot.
	 */
	static void SetGroupList(Connection conn, String user_name,
			String groups_list[]) throws EssMAPIException {
		String methodName = "SetGroupList";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		// With a null list the count is 0 and the packed string stays empty, so the request still
		// carries all three items.
		int count = 0;
		if (groups_list != null)
			count = groups_list.length;
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The count of 3 is the user name, the short count and the packed string.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETLIST, 3, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetSendData(new Short((short) count), 4, 2);
			String packed = "";
			if (groups_list != null) {
				// group names are packed into fixed 31-character slots
				char packedChars[] = new char[count * 31];
				// Each name is copied to the start of its slot and the rest of the slot keeps the
				// char default of zero. For example, "ab" and "xyz" give 62 characters, with "ab"
				// at 0–1 and "xyz" at 31–33.
				for (int j = 0; j < count; j++)
					System.arraycopy(groups_list[j].toCharArray(), 0, packedChars, j
							* 31, groups_list[j].length());

				packed = new String(packedChars, 0, count * 31);
			}
			essnetclient.adNetSendData(packed, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			// The I/O message is printed to standard output and then wrapped as EssMAPIException
			// with code -1.
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Sends the group name and then the user name under one request. The order matters, since the
	 * server reads the items by position.
	 */
	static void DeleteFromGroup(Connection conn, String group_name,
			String user_name) throws EssMAPIException {
		String methodName = "DeleteFromGroup";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// Both names are checked as user names, at positions 2 and 3.
		EssUtilsDir.checkUserName(conn, group_name, methodName, 2);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_DELETELIST, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(group_name, 10, 0);
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Reads the next row of a filter opened by GetFilter, sending no request of its own. Callers
	 * call it repeatedly until it returns null.
	 */
	static EssFilterRow GetFilterRow(Connection conn) throws EssMAPIException {
		String methodName = "GetFilterRow";
		EssFilterRow essfilterrow = null;
		// This needs state 2, which only GetFilter sets. A connection in state 0 or 1 fails here.
		if ((conn != null) && (!conn.isConnected((short) 2, false, methodName))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssNetClient essnetclient = conn.getSession();
		try {
			// Each call consumes the next string of the open reply. A row is a string followed by
			// a short access value.
			String rowString = (String) essnetclient
					.adNetReceiveData((short) 10);
			// A null string ends the stream. The connection goes back to state 0 and the session
			// is closed, so the next request starts from a clean state.
			if (rowString == null) {
				conn.setState((short) 0);
				try {
					essnetclient.reqDisconnect();
				} catch (IOException ioexception1) {
				}
				essnetclient.close();
				return null;
			}
			// The access short is read only for a real row; the terminator has no access value.
			short access = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();

			essfilterrow = new EssFilterRow(rowString, access);
		} catch (IOException ioexception) {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception2) {
			}
			essnetclient.close();
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

		return essfilterrow;
	}

	/**
	 * Opens a filter for reading. It fetches the filter's active flag and access, then leaves the
	 * session open in state 2 so GetFilterRow can read its rows.
	 */
	static EssFilter GetFilter(Connection conn, String app_name,
			String db_name, String filter_name) throws EssMAPIException {
		String methodName = "GetFilter";
		EssFilter essfilter = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		// The filter name gets only a null check at position 4, while the application and database
		// names get name checks.
		EssUtilsDir.checkNull(conn, filter_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_GET, 3, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			// The error path closes the session, because on success it must stay open for the row
			// reads.
			checkNetErrorOrClose(conn, essnetclient);
			// The active boolean comes before the access short, and that reply order must be kept.
			boolean active = ((Boolean) essnetclient
					.adNetReceiveData((short) 9))
					.booleanValue();
			short access = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			// State 2 is set only after both header values are read, so a failed read leaves the
			// connection in state 0.
			conn.setState((short) 2);
			essfilter = new EssFilter(active, access);
		} catch (IOException ioexception) {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

		return essfilter;
	}

	/**
	 * Lists the filter names of one database from a count and a packed string, decoded as in
	 * GetGroupList.
	 */
	static String[] ListFilters(Connection conn, String app_name,
			String db_name) throws EssMAPIException {
		String methodName = "ListFilters";
		String filters[] = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_LIST, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				String packed = (String) essnetclient
						.adNetReceiveData((short) 10);
				if (packed != null)
					filters = EssUtilsDir.convertCharArrayToStringArray(packed
							.toCharArray(), count);
			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return filters;
	}

	/**
	 * Starts writing a filter. It sends the header items without reading any response and leaves
	 * the session open in state 1. The rows then follow through SetFilterRow, ending with an empty
	 * row.
	 */
	static void SetFilter(Connection conn, String app_name, String db_name,
			String filter_name, boolean bt_read_only, short wt_filter_mode)
			throws EssMAPIException {
		String methodName = "SetFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssUtilsDir.checkNull(conn, filter_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The item count is -1 rather than a fixed number, because the rows follow in the same
			// request.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_SET, -1, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			// The read-only flag goes as a one-byte boolean and the mode as a two-byte short,
			// after the three names.
			essnetclient.adNetSendData(new Boolean(bt_read_only), 9, 1);
			essnetclient.adNetSendData(new Short(wt_filter_mode), 4, 2);
			// No finally block: the session stays connected and the state moves to 1 until
			// SetFilterRow sends the terminator.
			conn.setState((short) 1);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

	}

	/**
	 * Matches SetFilter item for item and in state handling; only the request code differs, so the
	 * rows follow through SetFilterRow in the same way.
	 */
	static void CreateFilter(Connection conn, String app_name, String db_name,
			String filter_name, boolean bt_read_only, short wt_filter_mode)
			throws EssMAPIException {
		String methodName = "CreateFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssUtilsDir.checkNull(conn, filter_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_CRT, -1, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			essnetclient.adNetSendData(new Boolean(bt_read_only), 9, 1);
			essnetclient.adNetSendData(new Short(wt_filter_mode), 4, 2);
			conn.setState((short) 1);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

	}

	/**
	 * Sends one row of the filter started by SetFilter or CreateFilter. A null or empty row ends
	 * the stream, reads the single response, and closes the session.
	 */
	static void SetFilterRow(Connection conn, String filter_row,
			short wt_flags_mask) throws EssMAPIException {
		String methodName = "SetFilterRow";
		// State 1 is required, so rows can only follow a SetFilter, CreateFilter or VerifyFilter
		// call that opened the stream.
		if ((conn != null) && (!conn.isConnected((short) 1, false, methodName))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssNetClient essnetclient = conn.getSession();
		try {
			// A real row sends its string and flag mask and reads nothing back, so a rejected row
			// shows up only at the terminator.
			if ((filter_row != null) && (filter_row.length() != 0)) {
				essnetclient.adNetSendData(filter_row, 10, 0);
				essnetclient.adNetSendData(new Short(wt_flags_mask), 4, 2);
			} else {
				// an empty row terminates the filter definition
				essnetclient.adNetSendData(null, (short) 0, 0);
				// The single response for the whole filter is read only after the terminator, so a
				// row the server rejects shows up as an error here, after which the session is back in state 0.
				essnetclient.adNetReceiveResponse();
				conn.setState((short) 0);
				checkNetErrorOrClose(conn, essnetclient);
			}
			// Runs only for the terminator and after a successful error check. A non-empty row
			// skips it and the session stays open for the next row.
			if ((filter_row == null) || (filter_row.length() == 0)) {
				conn.setState((short) 0);
				try {
					essnetclient.reqDisconnect();
				} catch (IOException ioexception1) {
				}
				essnetclient.close();
			}
		} catch (IOException ioexception) {
			// An I/O failure at any point tears the session down, so a failed stream cannot be
			// resumed and must be started again with the opening call.
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception2) {
			}
			essnetclient.close();
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

	}

	/**
	 * Returns the list attached to a named filter, decoded from a count and a packed string; a
	 * count of 0 gives null.
	 */
	static String[] GetFilterList(Connection conn, String app_name,
			String db_name, String filter_name) throws EssMAPIException {
		String methodName = "GetFilterList";
		String filter_list[] = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssUtilsDir.checkNull(conn, filter_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_GETLIST, 3, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				String packed = (String) essnetclient
						.adNetReceiveData((short) 10);
				if (packed != null)
					filter_list = EssUtilsDir.convertCharArrayToStringArray(packed
							.toCharArray(), count);
			}

		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return filter_list;
	}

	/**
	 * Replaces the list on a filter with names packed into 31-character slots. Unlike the other
	 * filter calls, a null filter name is sent as an empty string instead of being checked.
	 */
	static void SetFilterList(Connection conn, String app_name, String db_name,
			String filter_name, String filter_list[]) throws EssMAPIException {
		String methodName = "SetFilterList";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		if (filter_name == null)
			filter_name = "";
		int count = 0;
		if (filter_list != null)
			count = filter_list.length;
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The count of 5 is the application, database, filter name, the short count and the
			// packed string.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_SETLIST, 5, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			essnetclient.adNetSendData(new Short((short) count), 4, 2);
			String packed = "";
			if (filter_list != null) {
				// names are packed into fixed 31-character slots
				char packedChars[] = new char[count * 31];
				// Packing works as in SetGroupList. Three names take 93 characters, with the slots
				// starting at 0, 31 and 62.
				for (int j = 0; j < count; j++)
					System.arraycopy(filter_list[j].toCharArray(), 0, packedChars, j
							* 31, filter_list[j].length());

				packed = new String(packedChars, 0, count * 31);
			}
			essnetclient.adNetSendData(packed, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Deletes one filter in a single request; the three names go in application, database, filter
	 * order.
	 */
	static void DeleteFilter(Connection conn, String app_name, String db_name,
			String filter_name) throws EssMAPIException {
		String methodName = "DeleteFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssUtilsDir.checkNull(conn, filter_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_DELETE, 3, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(filter_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Renames a filter within one application and database, sending the old name before the new
	 * one.
	 */
	static void RenameFilter(Connection conn, String app_name, String db_name,
			String old_name, String new_name) throws EssMAPIException {
		String methodName = "RenameFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		// Both filter names get only null checks, at positions 4 and 5.
		EssUtilsDir.checkNull(conn, old_name, methodName, 4);
		EssUtilsDir.checkNull(conn, new_name, methodName, 5);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_RENAME, 4, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetSendData(old_name, 10, 0);
			essnetclient.adNetSendData(new_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Opens a verification stream for a database and leaves the session in state 1 without reading
	 * a response. VerifyFilterRow then supplies the rows and the empty terminator.
	 */
	static void VerifyFilter(Connection conn, String app_name, String db_name)
			throws EssMAPIException {
		String methodName = "VerifyFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The item count of -1 matches SetFilter: the row strings that follow are part of the
			// same request.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_VERIFY, -1, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			conn.setState((short) 1);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

	}

	/**
	 * Streams one row into the open verification. An empty or null row ends it, reads the single
	 * response, checks it, and closes the session.
	 */
	static void VerifyFilterRow(Connection conn, String s_filter_row)
			throws EssMAPIException {
		String methodName = "VerifyFilterRow";
		if ((conn != null) && (!conn.isConnected((short) 1, false, methodName))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssNetClient essnetclient = conn.getSession();
		try {
			if ((s_filter_row != null) && (s_filter_row.length() != 0)) {
				// Unlike SetFilterRow, a verification row is sent as a bare string with no flag
				// mask.
				essnetclient.adNetSendData(s_filter_row, 10, 0);
			} else {
				essnetclient.adNetSendData(null, (short) 0, 0);
				essnetclient.adNetReceiveResponse();
				conn.setState((short) 0);
				checkNetErrorOrClose(conn, essnetclient);
			}
			if ((s_filter_row == null) || (s_filter_row.length() == 0)) {
				conn.setState((short) 0);
				try {
					essnetclient.reqDisconnect();
				} catch (IOException ioexception1) {
				}
				essnetclient.close();
			}
		} catch (IOException ioexception) {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception2) {
			}
			essnetclient.close();
			throw new EssMAPIException(ioexception.getMessage(), -1);
		}

	}

	/**
	 * Looks up one substitution variable by server, application, database and name, and returns a
	 * new object holding those four fields plus the value.
	 */
	static EssVARIABLE GetVariable(Connection conn, EssVARIABLE essvar)
			throws EssMAPIException {
		String methodName = "GetVariable";
		EssVARIABLE essvariable = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		// Only the object itself is null-checked; its fields are sent as they are.
		EssUtilsDir.checkNull(conn, essvar, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The count of 4 covers the four identifying strings, sent in server, application,
			// database, name order.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_GETSUBVARVAL, 4, conn.getLoginID());
			essnetclient.adNetSendData(essvar.getServer(), 10, 0);
			essnetclient.adNetSendData(essvar.getAppName(), 10, 0);
			essnetclient.adNetSendData(essvar.getDbName(), 10, 0);
			essnetclient.adNetSendData(essvar.getVarName(), 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			String varValue = (String) essnetclient
					.adNetReceiveData((short) 10);
			// The result copies the identifying fields from the argument, not from the reply, and
			// takes only the value from the server.
			essvariable = new EssVARIABLE(essvar.getServer(), essvar
					.getAppName(), essvar.getDbName(), essvar.getVarName(), varValue);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return essvariable;
	}

	/**
	 * Lists the variables visible under the argument's server, application and database. Its
	 * method name for messages is GetVariable, so errors name that call.
	 */
	static EssVARIABLE[] ListVariables(Connection conn, EssVARIABLE essvar)
			throws EssMAPIException {
		String methodName = "GetVariable";
		EssVARIABLE aessvariable[] = null;
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkNull(conn, essvar, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_LISTSUBVARS, 3, conn.getLoginID());
			essnetclient.adNetSendData(essvar.getServer(), 10, 0);
			essnetclient.adNetSendData(essvar.getAppName(), 10, 0);
			essnetclient.adNetSendData(essvar.getDbName(), 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			// Every returned entry gets the connection's server name, not the server field of the
			// argument.
			String serverName = conn.getServerName();
			// Unlike the other list replies, this count is a four-byte int read with type 6.
			int count = ((Integer) essnetclient
					.adNetReceiveData((short) 6)).intValue();
			if (count > 0) {
				aessvariable = new EssVARIABLE[count];
				// Each entry is four strings read in application, database, name, value order. A
				// count of 2 therefore reads eight strings after the count.
				for (int j = 0; j < count; j++) {
					aessvariable[j] = new EssVARIABLE();
					aessvariable[j].setServer(serverName);
					aessvariable[j]
							.setAppName((String) essnetclient
									.adNetReceiveData((short) 10));
					aessvariable[j]
							.setDbName((String) essnetclient
									.adNetReceiveData((short) 10));
					aessvariable[j]
							.setVarName((String) essnetclient
									.adNetReceiveData((short) 10));
					aessvariable[j]
							.setVarValue((String) essnetclient
									.adNetReceiveData((short) 10));
				}

			}
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessvariable;
	}

	/**
	 * Deletes one variable, identified by the same four strings GetVariable sends.
	 */
	static void DeleteVariable(Connection conn, EssVARIABLE essvar)
			throws EssMAPIException {
		String methodName = "DeleteVariable";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkNull(conn, essvar, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_DELETESUBVAR, 4, conn.getLoginID());
			essnetclient.adNetSendData(essvar.getServer(), 10, 0);
			essnetclient.adNetSendData(essvar.getAppName(), 10, 0);
			essnetclient.adNetSendData(essvar.getDbName(), 10, 0);
			essnetclient.adNetSendData(essvar.getVarName(), 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Checks the variable's name and value on the client before creating it on the server in one
	 * request.
	 */
	static void CreateVariable(Connection conn, EssVARIABLE essvar)
			throws EssMAPIException {
		String methodName = "CreateVariable";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkNull(conn, essvar, methodName, 2);
		int nameLength = 0;
		String varName = essvar.getVarName();
		if (varName != null)
			nameLength = varName.length();
		// A null or empty name is refused with message 1030531 before any connection is made.
		if ((varName == null) || (nameLength == 0))
			throw new EssMAPIException(new EssMessage(1030531, 4));
		// Names of 81 characters or more are refused, so the longest accepted name has 80
		// characters.
		if (nameLength >= 81)
			throw new EssMAPIException(new EssMessage(1030532, 4, varName, null));
		// variable names may only contain letters, digits and underscores
		for (int j = 0; j < nameLength; j++) {
			char c = varName.charAt(j);
			// Character.isLetterOrDigit accepts Unicode letters and digits. "Cur_Month" passes,
			// while "Cur-Month" fails at the hyphen.
			if (!Character.isLetterOrDigit(c) && (c != '_'))
				throw new EssMAPIException(new EssMessage(1030533, 4, varName, null));
		}

		int valueLength = 0;
		String varValue = essvar.getVarValue();
		if (varValue != null)
			valueLength = varValue.length();
		// A value of up to 256 characters passes and 257 is refused. A null value counts as length
		// 0 and is sent as null.
		if (valueLength > 256)
			throw new EssMAPIException(new EssMessage(1030534, 4, varValue, null));
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The count of 5 is the four identifying strings and the value; the checked name is
			// sent as read, not re-read from the object.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_CREATESUBVAR, 5, conn.getLoginID());
			essnetclient.adNetSendData(essvar.getServer(), 10, 0);
			essnetclient.adNetSendData(essvar.getAppName(), 10, 0);
			essnetclient.adNetSendData(essvar.getDbName(), 10, 0);
			essnetclient.adNetSendData(varName, 10, 0);
			essnetclient.adNetSendData(varValue, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Creates a group with the user-creation request, marked by the leading short 2 and sending no
	 * password. So the count is 2, not the 3 that CreateUser sends.
	 */
	static void CreateGroup(Connection conn, String group_name)
			throws EssMAPIException {
		String methodName = "CreateGroup";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkUserName(conn, group_name, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_CREATEUSER, 2, conn.getLoginID());
			essnetclient.adNetSendData(new Short((short) 2), 4, 2);
			essnetclient
					.adNetSendData(group_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Copies a filter, with every source and target name checked at positions 3 to 8 before the
	 * session is connected.
	 */
	static void CopyFilter(Connection conn, Connection dconn,
			String src_app_name, String dest_app_name, String src_db_name,
			String dest_db_name, String src_filter_name,
			String dest_filter_name) throws EssMAPIException {
		String methodName = "CopyFilter";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkAppName(conn, src_app_name, methodName, 3);
		EssUtilsDir.checkAppName(conn, dest_app_name, methodName, 4);
		EssUtilsDir.checkDbName(conn, src_db_name, methodName, 5);
		EssUtilsDir.checkDbName(conn, dest_db_name, methodName, 6);
		EssUtilsDir.checkNull(conn, src_filter_name, methodName, 7);
		EssUtilsDir.checkNull(conn, dest_filter_name, methodName, 8);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The six names go interleaved in pairs: source then target application, source then
			// target database, source then target filter.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_FTR_COPY, 6, conn.getLoginID());
			essnetclient.adNetSendData(src_app_name, 10, 0);
			essnetclient.adNetSendData(dest_app_name, 10, 0);
			essnetclient.adNetSendData(src_db_name, 10, 0);
			essnetclient.adNetSendData(dest_db_name, 10, 0);
			essnetclient.adNetSendData(src_filter_name, 10, 0);
			essnetclient.adNetSendData(dest_filter_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Adds a user to a group, sending the group name first and then the user name, as
	 * DeleteFromGroup does.
	 */
	static void AddToGroup(Connection conn, String group_name, String user_name)
			throws IllegalArgumentException, EssMAPIException {
		String methodName = "AddToGroup";
		if ((conn != null) && (!conn.isConnected((short) 0, false, methodName, true))) {
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		}
		EssUtilsDir.checkUserName(conn, group_name, methodName, 2);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_ADDLIST, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(group_name, 10, 0);
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Returns the per-application access records for a user and group, each read as struct type
	 * 60, which SetApplicationAccess also writes.
	 */
	static EssUSERAPP[] GetApplicationAccess(Connection conn, String user_name,
			String group_name) throws EssMAPIException {
		EssUSERAPP aessuserapp[] = null;
		// Here conn is dereferenced directly; the null guard used by the earlier methods is not
		// present.
		if (!conn.isConnected((short) 0, false, "GetApplicationAccess", true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		// Null names are sent as empty strings, since both string items are part of the request.
		if (user_name == null)
			user_name = "";
		if (group_name == null)
			group_name = "";
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_APP_GETACCESS, 2, conn.getLoginID());
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient.adNetSendData(group_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aessuserapp = new EssUSERAPP[count];
				for (int i = 0; i < count; i++) {
					aessuserapp[i] = (EssUSERAPP) essnetclient
							.adNetReceiveStruct((short) 60);
					// On a null struct the partly filled array is returned at once; the finally
					// block still disconnects, and the remaining slots stay null.
					if (aessuserapp[i] == null)
						return aessuserapp;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserapp;
	}

	/**
	 * Writes a whole array of application access records in one request: a short count followed by
	 * that many type-60 structs.
	 */
	static void SetApplicationAccess(Connection conn, EssUSERAPP aessuserapp[])
			throws EssMAPIException {
		String methodName = "SetApplicationAccess";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, aessuserapp, methodName, 2);
		short count = (short) aessuserapp.length;
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The item count is the record count plus one for the leading short, so three records
			// give 4.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_APP_SETACCESS, count + 1, conn.getLoginID());
			essnetclient.adNetSendData(new Short(count), 4, 2);
			for (int i = 0; i < count; i++)
				essnetclient.adNetSendStruct(aessuserapp[i], 60);

			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Returns database access records for a user, application and database, each read as struct
	 * type 60+1 = 61. Null arguments are sent as empty strings.
	 */
	static EssUSERDB[] GetDatabaseAccess(Connection conn, String user_name,
			String app_name, String db_name) throws EssMAPIException {
		EssUSERDB aessuserdb[] = null;
		if (!conn.isConnected((short) 0, false, "GetDatabaseAccess", true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		if (user_name == null)
			user_name = "";
		if (app_name == null)
			app_name = "";
		if (db_name == null)
			db_name = "";
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_DB_GETACCESS, 3, conn.getLoginID());
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient.adNetSendData(app_name, 10, 0);
			essnetclient.adNetSendData(db_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aessuserdb = new EssUSERDB[count];
				for (int i = 0; i < count; i++) {
					aessuserdb[i] = (EssUSERDB) essnetclient
							.adNetReceiveStruct((short) 61);
					// As in GetApplicationAccess, a null struct ends the read early and returns
					// the array with trailing nulls.
					if (aessuserdb[i] == null)
						return aessuserdb;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserdb;
	}

	/**
	 * Writes database access records as a short count and count structs of type 61; the request
	 * count is again the record count plus one.
	 */
	static void SetDatabaseAccess(Connection conn, EssUSERDB aessuserdb[])
			throws EssMAPIException {
		String methodName = "SetDatabaseAccess";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, aessuserdb, methodName, 2);
		short count = (short) aessuserdb.length;
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_DB_SETACCESS, count + 1, conn.getLoginID());
			essnetclient.adNetSendData(new Short(count), 4, 2);
			for (int i = 0; i < count; i++)
				essnetclient.adNetSendStruct(aessuserdb[i], 61);

			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Lists users that match the two patterns, reading one type-51 struct per entry. A count of 0
	 * or less returns null.
	 */
	static EssUSERINFO[] ListUsers(Connection conn, String user_pattern,
			String group_pattern) throws EssMAPIException {
		EssUSERINFO aessuserinfo[] = null;
		if (!conn.isConnected((short) 0, false, "ListUsers", true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		if (user_pattern == null)
			user_pattern = "";
		if (group_pattern == null)
			group_pattern = "";
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_LISTUSERS, 3, conn.getLoginID());
			// The leading short is 1 here, where ListGroups sends 2 under the same request code.
			essnetclient.adNetSendData(new Short((short) 1), 4, 2);
			essnetclient.adNetSendData(user_pattern, 10, 0);
			essnetclient.adNetSendData(group_pattern, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aessuserinfo = new EssUSERINFO[count];
				for (int i = 0; i < count; i++) {
					aessuserinfo[i] = (EssUSERINFO) essnetclient
							.adNetReceiveStruct((short) 51);
					// A null struct stops the read and returns early with later slots null; the
					// finally block still closes the session.
					if (aessuserinfo[i] == null)
						return aessuserinfo;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserinfo;
	}

	/**
	 * Lists the current connections as type-51 structs, the same struct type as ListUsers, from a
	 * request with no items.
	 */
	static EssUSERINFO[] ListConnections(Connection conn)
			throws EssMAPIException {
		EssUSERINFO aessuserinfo[] = null;
		if (!conn.isConnected((short) 0, false, "ListConnections", true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_LISTCONNECTS, 0, conn.getLoginID());
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aessuserinfo = new EssUSERINFO[count];
				for (int i = 0; i < count; i++) {
					aessuserinfo[i] = (EssUSERINFO) essnetclient
							.adNetReceiveStruct((short) 51);
					if (aessuserinfo[i] == null)
						return aessuserinfo;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserinfo;
	}

	/**
	 * Lists the locks held in one database as type-62 structs, stopping early on a null entry as
	 * the other list calls do.
	 */
	static EssLOCKINFO[] ListLocks(Connection conn, String app_name,
			String db_name) throws EssMAPIException {
		EssLOCKINFO aesslockinfo[] = null;
		String methodName = "ListLocks";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_XL_LIST, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			if (count > 0) {
				aesslockinfo = new EssLOCKINFO[count];
				for (int i = 0; i < count; i++) {
					aesslockinfo[i] = (EssLOCKINFO) essnetclient
							.adNetReceiveStruct((short) 62);
					if (aesslockinfo[i] == null)
						return aesslockinfo;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aesslockinfo;
	}

	/**
	 * Removes locks in one database identified by a lock id, sent as the third item.
	 */
	static void RemoveLocks(Connection conn, String app_name, String db_name,
			long lock_id) throws EssMAPIException {
		String methodName = "RemoveLocks";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkAppName(conn, app_name, methodName, 2);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_XL_REMOVE, 3, conn.getLoginID());
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			// The long is narrowed to an int before sending as a four-byte type-6 value. Only the
			// low 32 bits go out, so 4294967297 is sent as 1.
			essnetclient
					.adNetSendData(new Integer((int) lock_id), (short) 6, 4);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Creates a user with a password. The name gets a user-name check and the password only a null
	 * check, both before connecting.
	 */
	static void CreateUser(Connection conn, String user_name, String password)
			throws EssMAPIException {
		String s = "CreateUser";
		if (!conn.isConnected((short) 0, false, s, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, s, 2);
		EssUtilsDir.checkNull(conn, password, s, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_CREATEUSER, 3, conn.getLoginID());
			// The leading short 1 matches ListUsers, and the count of 3 covers the short, the name
			// and the password.
			essnetclient.adNetSendData(new Short((short) 1), 4, 2);
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient
					.adNetSendData(password, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Deletes the named user or group; DeleteGroup routes through here too.
	 */
	static void DeleteUser(Connection conn, String user_name)
			throws EssMAPIException {
		String methodName = "DeleteUser";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_DELETEUSER, 1, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Renames a user, checking both names as user names and sending the old name before the new
	 * one.
	 */
	static void RenameUser(Connection conn, String old_name, String new_name)
			throws EssMAPIException {
		String methodName = "RenameUser";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, old_name, methodName, 2);
		EssUtilsDir.checkUserName(conn, new_name, methodName, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_RENAMEUSER, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(old_name, 10, 0);
			essnetclient
					.adNetSendData(new_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Fetches one user's record as a single type-51 struct, read only after the error check
	 * passes.
	 */
	static EssUSERINFO GetUser(Connection conn, String user_name)
			throws EssMAPIException {
		EssUSERINFO essuserinfo = null;
		String methodName = "GetUser";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_GETUSER, 1, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			essuserinfo = (EssUSERINFO) essnetclient
					.adNetReceiveStruct((short) 51);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return essuserinfo;
	}

	/**
	 * Writes one type-51 user record, the struct GetUser returns, as the only item of the request.
	 */
	static void SetUser(Connection conn, EssUSERINFO essuserinfo)
			throws EssMAPIException {
		String methodName = "SetUser";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, essuserinfo, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETUSER, 1, conn.getLoginID());
			essnetclient.adNetSendStruct(essuserinfo, 51);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Sends a reset request for one named user and returns once the reply passes the error check.
	 */
	static void ResetUser(Connection conn, String user_name)
			throws EssMAPIException {
		String methodName = "ResetUser";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_RESETUSER, 1, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Sets a user's password. It sends the name and then the password, checked the same way as in
	 * CreateUser.
	 */
	static void SetPassword(Connection conn, String user_name, String password)
			throws EssMAPIException {
		String s = "SetPassword";
		if (!conn.isConnected((short) 0, false, s, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, s, 2);
		EssUtilsDir.checkNull(conn, password, s, 3);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETPASSWORD, 2, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient
					.adNetSendData(password, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Reads the calc list of a user for one database. It returns an EssCalcLIST whose names are
	 * filled in only when the server says not all calcs are allowed.
	 */
	static EssCalcLIST GetCalcList(Connection conn, String user_name,
			String app_name, String db_name) throws EssMAPIException {
		EssCalcLIST esscalclist = null;
		String methodName = "GetCalcList";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssUtilsDir.checkAppName(conn, app_name, methodName, 3);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 4);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_GETCALC, 3, conn.getLoginID());
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			// The result object is created before the flag is read, so in the all-calcs case it
			// comes back with no names set.
			esscalclist = new EssCalcLIST();
			boolean allCalcs = ((Boolean) essnetclient
					.adNetReceiveData((short) 9))
					.booleanValue();
			// The reply goes on to a short count and a packed string only when the flag is false;
			// with true, nothing more is read.
			if (!allCalcs) {
				short count = ((Short) essnetclient
						.adNetReceiveData((short) 4))
						.shortValue();
				String packed = (String) essnetclient
						.adNetReceiveData((short) 10);
				// The packed string is split into count names by convertCharArrayToStringArray;
				// the count comes from the server, not from the string length.
				if (packed != null)
					esscalclist
							.setCalcList(EssUtilsDir
									.convertCharArrayToStringArray(
											packed.toCharArray(), count));
			}
			// The flag is stored after the names, whichever branch ran.
			esscalclist.setAllCalcs(allCalcs);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return esscalclist;
	}

	/**
	 * Writes a calc list as a flag, a count and names packed into 9-character slots, all in one
	 * six-item request.
	 */
	static void SetCalcList(Connection conn, String user_name,
			String app_name, String db_name, EssCalcLIST esscalclist)
			throws EssMAPIException {
		String methodName = "SetCalcList";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkUserName(conn, user_name, methodName, 2);
		EssUtilsDir.checkAppName(conn, app_name, methodName, 3);
		EssUtilsDir.checkDbName(conn, db_name, methodName, 4);
		EssUtilsDir.checkNull(conn, esscalclist, methodName, 5);
		EssNetClient essnetclient = conn.getSession();
		try {
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETCALC, 6, conn.getLoginID());
			essnetclient.adNetSendData(user_name, 10, 0);
			essnetclient
					.adNetSendData(app_name, 10, 0);
			essnetclient
					.adNetSendData(db_name, 10, 0);
			// These defaults are sent when the list object or its name array is absent: true, a
			// count of 0 and an empty packed string.
			boolean allCalcs = true;
			short count = 0;
			String packed = "";
			if (esscalclist != null) {
				allCalcs = esscalclist.getAllCalcs();
				String calcList[] = esscalclist.getCalcList();
				if (calcList != null) {
					// calc script names are packed into fixed 9-character slots
					count = (short) calcList.length;
					// Two names give 18 characters, with slots starting at 0 and 9; unused
					// characters in a slot stay zero.
					char packedChars[] = new char[count * 9];
					for (int i = 0; i < count; i++)
						System.arraycopy(calcList[i].toCharArray(), 0, packedChars, i * 9, calcList[i]
								.length());

					packed = new String(packedChars, 0, count * 9);
				}
			}
			// The flag, count and packed string follow the three names in this order, making up
			// the six items.
			essnetclient.adNetSendData(new Boolean(allCalcs), 9, 1);
			essnetclient.adNetSendData(new Short(count), 4, 2);
			essnetclient.adNetSendData(packed, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Lists users matching the patterns through the extended request, with a fourth string item; a
	 * null all_results goes out as an empty string.
	 */
	static EssUSERINFO[] ListExtUsers(Connection conn, String user_pattern,
			String group_pattern, String all_results) throws EssMAPIException {
		EssUSERINFO aessuserinfo[] = null;
		String methodName = "EssListExtUsers";
		if (all_results == null)
			all_results = "";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		if (user_pattern == null)
			user_pattern = "";
		if (group_pattern == null)
			group_pattern = "";
		EssNetClient essnetclient = conn.getSession();
		try {
			// The agent check runs inside the try and before connect, so the finally block still
			// disconnects and closes if it fails.
			conn.checkAgentValidity(methodName);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_LISTEXTUSERS, 4, conn.getLoginID());
			essnetclient.adNetSendData(new Short((short) 1), 4, 2);
			essnetclient.adNetSendData(user_pattern, 10, 0);
			essnetclient.adNetSendData(group_pattern, 10, 0);
			essnetclient.adNetSendData(all_results, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			// The array is allocated before the count is tested, so a count of 0 gives an empty
			// array where ListUsers returns null.
			aessuserinfo = new EssUSERINFO[count];
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					aessuserinfo[i] = (EssUSERINFO) essnetclient
							.adNetReceiveStruct((short) 51);
					if (aessuserinfo[i] == null)
						return aessuserinfo;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessuserinfo;
	}

	/**
	 * Writes an extended user record as a type-99 struct, the type GetUserEx reads.
	 */
	static void SetUserEx(Connection conn, EssUSERINFOEX userinfo)
			throws EssMAPIException {
		String methodName = "EssSetUserEx";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, userinfo, methodName, 2);
		// Servers that report a version below 413696 are refused with message 1030730 before any
		// connection is made.
		if (conn.getServerVersion() < 413696)
			throw new EssMAPIException(new EssMessage(1030730, 4, methodName, null));
		EssNetClient essnetclient = conn.getSession();
		try {
			conn.checkAgentValidity(methodName);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETUSEREX, 1, conn.getLoginID());
			essnetclient.adNetSendStruct(userinfo, 99);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Reads one extended user record as a type-99 struct, behind the same version gate as
	 * SetUserEx.
	 */
	static EssUSERINFOEX GetUserEx(Connection conn, String user_name)
			throws EssMAPIException {
		EssUSERINFOEX essuserinfoex = null;
		String methodName = "EssGetUserEx";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		// Only a null check is made on the name here, not the user-name check that GetUser uses.
		EssUtilsDir.checkNull(conn, user_name, methodName, 2);
		if (conn.getServerVersion() < 413696)
			throw new EssMAPIException(new EssMessage(1030730, 4, methodName, null));
		EssNetClient essnetclient = conn.getSession();
		try {
			conn.checkAgentValidity(methodName);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_GETUSEREX, 1, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			essuserinfoex = (EssUSERINFOEX) essnetclient
					.adNetReceiveStruct((short) 99);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return essuserinfoex;
	}

	/**
	 * Sets the external fields of a user. Null GUID, provider and tag strings are replaced with
	 * empty strings before the connection check.
	 */
	static void SetExtUser(Connection conn, short ext_type, String user_name,
			String user_guid, String ext_prov_prms, String ext_tag_data)
			throws EssMAPIException {
		String s = "EssSetExtUser";
		if (ext_prov_prms == null)
			ext_prov_prms = "";
		if (ext_tag_data == null)
			ext_tag_data = "";
		if (user_guid == null)
			user_guid = "";
		if (!conn.isConnected((short) 0, false, s, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, user_name, s, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			conn.checkAgentValidity(s);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			// The order is name, the type short, GUID, provider parameters and tag data, five
			// items in all.
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_SETEXTUSER, 5, conn.getLoginID());
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetSendData(new Short(ext_type), 4, 2);
			essnetclient.adNetSendData(user_guid, 10, 0);
			essnetclient.adNetSendData(ext_prov_prms, 10, 0);
			essnetclient.adNetSendData(ext_tag_data, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Creates an external user. The leading short 1 comes first as in CreateUser, then the name,
	 * GUID, provider parameters and tag data.
	 */
	static void CreateExtUser(Connection conn, String user_name,
			String user_guid, String ext_prov_prms, String ext_tag_data)
			throws EssMAPIException {
		String s = "EssCreateExtUser";
		if (ext_prov_prms == null)
			ext_prov_prms = "";
		if (ext_tag_data == null)
			ext_tag_data = "";
		if (user_guid == null)
			user_guid = "";
		if (!conn.isConnected((short) 0, false, s, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssUtilsDir.checkNull(conn, user_name, s, 2);
		EssNetClient essnetclient = conn.getSession();
		try {
			conn.checkAgentValidity(s);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_CREATEEXTUSER, 5, conn.getLoginID());
			essnetclient.adNetSendData(new Short((short) 1), 4, 2);
			essnetclient
					.adNetSendData(user_name, 10, 0);
			essnetclient.adNetSendData(user_guid, 10, 0);
			essnetclient.adNetSendData(ext_prov_prms, 10, 0);
			essnetclient.adNetSendData(ext_tag_data, 10, 0);
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
	}

	/**
	 * Lists login records as type-98 structs from a request with no items, after the agent check.
	 */
	static EssConnectInfo[] ListLogins(Connection conn)
			throws EssMAPIException {
		EssConnectInfo aessconnectinfo[] = null;
		String methodName = "EssListLogins";
		if (!conn.isConnected((short) 0, false, methodName, true))
			throw new EssMAPIException(
					"Not a valid connection to the ralnetia server", -1);
		EssNetClient essnetclient = conn.getSession();
		try {
			conn.checkAgentValidity(methodName);
			essnetclient.connect(conn.getServerName(), essnetclient
					.getAgentPort());
			essnetclient.adNetSendRequest(EssNetRequest.REQ_SEC_LISTLOGINS, 0, conn.getLoginID());
			essnetclient.adNetReceiveResponse();
			EssMAPIDir.checkNetError(conn, essnetclient);
			short count = ((Short) essnetclient
					.adNetReceiveData((short) 4)).shortValue();
			// As in ListExtUsers, the array exists even for a count of 0, so callers get an empty
			// array rather than null.
			aessconnectinfo = new EssConnectInfo[count];
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					aessconnectinfo[i] = (EssConnectInfo) essnetclient
							.adNetReceiveStruct((short) 98);
					if (aessconnectinfo[i] == null)
						return aessconnectinfo;
				}

			}
		} catch (IOException ioexception) {
			System.out.println((new StringBuffer()).append("Exception : ")
					.append(ioexception.getMessage()).toString());
			throw new EssMAPIException(ioexception.getMessage(), -1);
		} finally {
			try {
				essnetclient.reqDisconnect();
			} catch (IOException ioexception1) {
			}
			essnetclient.close();
		}
		return aessconnectinfo;
	}
}
