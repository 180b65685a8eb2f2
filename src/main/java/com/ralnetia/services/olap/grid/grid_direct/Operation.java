/*
 * Carries out each grid operation for an EssGConnection, either through EssMAPIDir calls or by
 * speaking the server's network protocol through the connection's EssNetClient session. A direct
 * operation connects the session, sends a numbered request with the login ID, sends its data (for
 * grid actions, a table built by EssGSSTable), reads the reply, sends a disconnect request and
 * closes the socket, so no socket stays open between calls. loginOrg comes first, then
 * setActiveOrg, which stores the server port, app and database that later requests read back.
 * Report output arrives as tab and newline separated text that the converters at the end turn into
 * EssGValue grids. Retrieval options, action options, ranges, grid and report spec are all read
 * from the shared connection, and some methods write them back.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGLROWinApp;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssCELLADDR;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;
import com.ralnetia.services.olap.main.main_direct.EssFloatingDecimal;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssNetPacketHeader;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.server.misc.ShrSec;
import com.ralnetia.services.olap.server.qry.EssKROnlyOp;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Every member is static. Callers pass all inputs through the EssGConnection, and several methods
 * also change it: its grid, action options, report spec or re-retrieve flag.
 */
class Operation
{

	private static Object sync = new Object();

	/**
	 * Logs in through EssMAPIDir and copies the API, context and instance handles, session, user,
	 * login ID, server name and version from the returned Connection into a new EssGConnection,
	 * with 10L in the second handle slot. Returns null when Login returns null.
	 */
	static EssGConnection login(String server, String user, String password, String appName, String dbName, int options)
		throws EssGServerException
	{
		EssGConnection gridConnection = null;
		Connection connection;
		try
		{
			connection = EssMAPIDir.Login(server, user, password, appName, dbName, options);
		}
		catch(EssMAPIException e)
		{
			// The MAPI error number and message are kept and 4 is put in the message level slot,
			// the same wrapping that every MAPI failure in this class gets.
			throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
		}
		if(connection != null)
		{
			gridConnection = new EssGConnection(connection.getAPIHandle(), 10L, connection.getContextHandle(), connection.getInstanceHandle());
			gridConnection.setSession(connection.getSession());
			gridConnection.setUserName(connection.getUserName());
			gridConnection.setLoginID(connection.getLoginID());
			gridConnection.setServerName(connection.getServerName());
			gridConnection.setServerVersion(connection.getServerVersion());
		}
		return gridConnection;
	}

	/**
	 * Logs in over the network in two round trips on the agent port: the first asks whether the
	 * password must be encrypted, the second sends the login itself. The reply carries a login ID
	 * and a list of app and database pairs. When both appName and dbName are given and the list is
	 * not empty, a connection is returned only if the pair is in the list, compared ignoring case;
	 * otherwise the result is null.
	 */
	static EssGConnection loginOrg(String server, String user, String password, String appName, String dbName)
		throws EssGServerException
	{
		EssGConnection gridConnection = null;
		// Fixed 256-byte buffer for the encrypted password. When the server does not ask for
		// encryption, the password is sent as it is.
		byte encrypted[] = new byte[256];
		try
		{
			int encryptedLength = 0;
			int sendId;
			try
			{
				// The send ID comes from an ID file read by EssMAPIDir and goes into the header of
				// both requests in this login.
				sendId = EssMAPIDir.getSendIDFromRalnetiaIDFile();
			}
			catch(EssMAPIException e)
			{
				throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
			}
			EssNetClient client = new EssNetClient();
			client.connect(server, client.getAgentPort());
			// Request 10075 carries no data items; its reply holds the boolean read below as data
			// type 9.
			client.adNetSendRequest(10075, 0, sendId);
			// A nonzero response throws only when the client holds a message; with no message the
			// code goes on and reads the reply.
			if(client.adNetReceiveResponse() != 0)
			{
				EssMessage message = client.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			boolean encrypt = ((Boolean)client.adNetReceiveData((short)9)).booleanValue();
			if(encrypt)
			{
				ShrSec shrSec = new ShrSec();
				// EssEncrypt fills the 256-byte buffer and returns the number of bytes used, which
				// becomes the length sent with the password. Without encryption encryptedLength
				// stays 0 and the password string is sent with length 0, like the other strings
				// sent here.
				encryptedLength = shrSec.EssEncrypt(password, encrypted);
				EssUtils.getString(encrypted, 0, encryptedLength);
			}
			// The first exchange ends with a disconnect request and a closed socket, so the login
			// request goes out on a new connection.
			reqDisconnect(client);
			client.close();
			client.connect(server, client.getAgentPort());
			// The request declares 5 data items, matching the five sends that follow: a boolean,
			// the user, the password and two integers.
			client.adNetSendRequest(10004, 5, sendId);
			client.adNetSendData(new Boolean(false), 9, 1);
			client.adNetSendData(user, 10, 0);
			client.adNetSendData(encrypt ? encrypted : password, 10, encryptedLength);
			client.adNetSendData(new Integer(0x65000), 6, 4);
			client.adNetSendData(new Integer(0x65000), 6, 4);
			if(client.adNetReceiveResponse() != 0)
			{
				EssMessage message = client.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = client.getReceiveHeader();
			client.getDataInputStream();
			// A missing header counts as status -1, so it throws just like a nonzero server
			// status.
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			// The reply has to be read in this order, because each receive takes the next item:
			// login ID, a short that is read and dropped, the database count, then that many app
			// and database structures.
			int loginId = ((Integer)client.adNetReceiveData((short)11)).intValue();
			client.adNetReceiveData((short)4);
			short dbCount = ((Short)client.adNetReceiveData((short)4)).shortValue();
			boolean found = true;
			// With a null app or database name, or a count of zero, found stays true and the login
			// succeeds without any list check.
			if(appName != null && dbName != null && dbCount > 0)
			{
				found = false;
				for(int index = 0; index < dbCount; index++)
				{
					// The loop stops at the first match, leaving later structures unread; the
					// socket is closed right afterwards, so they are discarded.
					EssAppDB appDb = (EssAppDB)client.adNetReceiveStruct((short)63);
					if(appName.equalsIgnoreCase(appDb.getAppName()) && dbName.equalsIgnoreCase(appDb.getDbName()))
					{
						found = true;
						break;
					}
				}

			}
			if(found)
			{
				// This path has no API handles, so all four handle slots get 10L; the EssNetClient
				// itself becomes the session that later calls reconnect.
				gridConnection = new EssGConnection(10L, 10L, 10L, 10L);
				gridConnection.setSession(client);
				gridConnection.setUserName(user);
				gridConnection.setLoginID(loginId);
				gridConnection.setServerName(server);
			}
			// The client is closed whether or not a connection is returned; every later direct
			// operation calls connect again before sending.
			client.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return gridConnection;
	}

	/**
	 * Sets the active app and database through EssMAPIDir and rewraps a MAPI error as
	 * EssGServerException with level 4.
	 */
	static void setActive(EssGConnection connection, String appName, String dbName)
		throws EssGServerException
	{
		try
		{
			EssMAPIDir.SetActive(connection, appName, dbName);
		}
		catch(EssMAPIException e)
		{
			throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
		}
	}

	/**
	 * Sends request 10011 with the app and database names to the agent port. The reply holds two
	 * numbers that may arrive as Integer or Short; the second becomes the server port that every
	 * later grid and report request connects to. The app and database names are stored on the
	 * connection for the report file and linked object calls.
	 */
	static void setActiveOrg(EssGConnection connection, String appName, String dbName)
		throws EssGServerException
	{
		EssNetClient session = connection.getSession();
		try
		{
			session.connect(connection.getServerName(), session.getAgentPort());
			session.adNetSendRequest(10011, 2, connection.getLoginID());
			session.adNetSendData(appName, 10, 0);
			session.adNetSendData(dbName, 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			// The first value must be read to reach the second, even though its value is not kept.
			Object value = session.adNetReceiveData((short)4);
			if(value instanceof Integer)
				((Integer)value).intValue();
			else
				((Short)value).shortValue();
			value = session.adNetReceiveData((short)4);
			// A Short is widened to int, so both wire forms give the same port number.
			int port = value instanceof Integer ? ((Integer)value).intValue() : ((Short)value).shortValue();
			connection.setServerPort(port);
			connection.setAppName(appName);
			connection.setDbName(dbName);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Logs out through EssMAPIDir, with the same error wrapping as login.
	 */
	static void logout(EssGConnection connection)
		throws EssGServerException
	{
		try
		{
			EssMAPIDir.Logout(connection);
		}
		catch(EssMAPIException e)
		{
			throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
		}
	}

	/**
	 * Sends request 10001 with the login ID to the agent port. Only after the reply status is 0 is
	 * the context handle set to 0, so a failed logout leaves the handle as it was.
	 */
	static void logoutOrg(EssGConnection connection)
		throws EssGServerException
	{
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), session.getAgentPort());
			session.adNetSendRequest(10001, 0, connection.getLoginID());
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			connection.setContextHandle(0L);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Runs the report spec stored on the connection as request 10100 on the server port, with a
	 * leading short 0, then the output flag, the lock flag and the spec. Reads string items until
	 * a null arrives and returns them in the order received; no lines gives an empty array.
	 */
	static String[] reportAsString(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		String lines[] = new String[0];
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			session.adNetSendRequest(10100, 4, connection.getLoginID());
			// The leading short picks the request form: 0 sends the spec text itself, while the
			// report file methods send 1 followed by app, database and report file name.
			session.adNetSendData(new Short((short)0), 4, 2);
			session.adNetSendData(new Boolean(output), 9, 1);
			session.adNetSendData(new Boolean(lock), 9, 1);
			session.adNetSendData(connection.getReportSpec(), 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			ArrayList list = new ArrayList();
			do
			{
				// A null item marks the end of the report; each non-null item is kept as one
				// entry.
				String line = (String)session.adNetReceiveData((short)10);
				if(line == null)
					break;
				list.add(line);
			} while(true);
			// Returns an empty array when the server sent no lines; reportWorks then builds an
			// empty grid.
			if(list.size() > 0)
			{
				lines = new String[list.size()];
				for(int index = 0; index < list.size(); index++)
					lines[index] = (String)list.get(index);

			}
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return lines;
	}

	/**
	 * Sends the same report request as reportAsString but keeps each line as raw bytes, appending
	 * them into one array that starts at 20480 bytes and grows as needed.
	 */
	static byte[] reportAsByteArray(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		byte chunk[] = null;
		byte buffer[] = new byte[20480];
		int used = 0;
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			session.adNetSendRequest(10100, 4, connection.getLoginID());
			session.adNetSendData(new Short((short)0), 4, 2);
			session.adNetSendData(new Boolean(output), 9, 1);
			session.adNetSendData(new Boolean(lock), 9, 1);
			session.adNetSendData(connection.getReportSpec(), 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			while((chunk = session.adNetReceiveStringAsByteArray((short)10)) != null) 
			{
				// Growth takes the larger of double the capacity and the exact need. With a
				// 20480-byte buffer, 20000 bytes used and a 50000-byte chunk, the new size is
				// max(40960, 70000) = 70000.
				if(chunk.length + used > buffer.length)
				{
					// Grow the buffer so that the next chunk fits
					byte grown[] = new byte[Math.max(2 * buffer.length, used + chunk.length)];
					System.arraycopy(buffer, 0, grown, 0, used);
					buffer = grown;
				}
				System.arraycopy(chunk, 0, buffer, used, chunk.length);
				used += chunk.length;
			}
			// The copy trims the array to the bytes received; an empty report gives a zero-length
			// array.
			byte trimmed[] = new byte[used];
			System.arraycopy(buffer, 0, trimmed, 0, used);
			buffer = trimmed;
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return buffer;
	}

	/**
	 * The report file form of reportAsString: short 1, the flags, then the connection's app,
	 * database and report file name, six items in all. When no lines arrive the result stays null
	 * rather than an empty array.
	 */
	static String[] reportFileAsString(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		String lines[] = null;
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			session.adNetSendRequest(10100, 6, connection.getLoginID());
			session.adNetSendData(new Short((short)1), 4, 2);
			session.adNetSendData(new Boolean(output), 9, 1);
			session.adNetSendData(new Boolean(lock), 9, 1);
			session.adNetSendData(connection.getAppName(), 10, 0);
			session.adNetSendData(connection.getDbName(), 10, 0);
			session.adNetSendData(connection.getReportFile(), 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			ArrayList list = new ArrayList();
			do
			{
				String line = (String)session.adNetReceiveData((short)10);
				if(line == null)
					break;
				list.add(line);
			} while(true);
			if(list.size() > 0)
			{
				lines = new String[list.size()];
				for(int index = 0; index < list.size(); index++)
					lines[index] = (String)list.get(index);

			}
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return lines;
	}

	/**
	 * The report file form of reportAsByteArray, with the same request items as reportFileAsString
	 * and the same growing buffer.
	 */
	static byte[] reportFileAsByteArray(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		byte chunk[] = null;
		byte buffer[] = new byte[20480];
		int used = 0;
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			session.adNetSendRequest(10100, 6, connection.getLoginID());
			session.adNetSendData(new Short((short)1), 4, 2);
			session.adNetSendData(new Boolean(output), 9, 1);
			session.adNetSendData(new Boolean(lock), 9, 1);
			session.adNetSendData(connection.getAppName(), 10, 0);
			session.adNetSendData(connection.getDbName(), 10, 0);
			session.adNetSendData(connection.getReportFile(), 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			while((chunk = session.adNetReceiveStringAsByteArray((short)10)) != null) 
			{
				// Same growth rule as in reportAsByteArray: the larger of double the capacity or
				// used plus chunk length.
				if(chunk.length + used > buffer.length)
				{
					// Grow the buffer so that the next chunk fits
					byte grown[] = new byte[Math.max(2 * buffer.length, used + chunk.length)];
					System.arraycopy(buffer, 0, grown, 0, used);
					buffer = grown;
				}
				System.arraycopy(chunk, 0, buffer, used, chunk.length);
				used += chunk.length;
			}
			byte trimmed[] = new byte[used];
			System.arraycopy(buffer, 0, trimmed, 0, used);
			buffer = trimmed;
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return buffer;
	}

	/**
	 * Retrieves the connection's grid with a table request. Bit 1 of the action options picks
	 * retrieve-and-lock, otherwise bit 2 picks lock, otherwise a plain retrieve; both lock forms
	 * add sub flag 1. The table goes out with no ranges as huge data type 12 under request 10105,
	 * and readRetrieve parses the reply.
	 */
	static EssGValue[][] retrieve(EssGConnection connection)
		throws EssGServerException
	{
		EssGValue values[][];
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int subFlags = 0;
			int action;
			long actionOptions = connection.getActionOptions();
			// Bit 1 is tested first, so action options 3 give retrieve-and-lock, not lock.
			if((actionOptions & 1L) != 0L)
			{
				action = EssGSSAction.ACTRETRIEVELOCK;
				subFlags = 1;
			} else
			if((actionOptions & 2L) != 0L)
			{
				action = EssGSSAction.ACTLOCK;
				subFlags = 1;
			} else
			{
				action = EssGSSAction.ACTRETRIEVE;
			}
			// Flags are the sub flag, 2 when update mode is on, and the fixed 0x4cc. For
			// retrieve-and-lock with update mode off: 1 | 0x4cc = 0x4cd.
			short actionFlags = (short)((short)(subFlags | (options.getOptionUpdateMode() ? 2 : 0)) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, null, options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			values = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values;
	}

	/**
	 * Retrieves through EssConditionalRetrieve instead of a table request. The action options,
	 * with bit 0x1000 cleared, are matched as whole values: 1 gives retrieve-and-lock, 2 gives
	 * lock, any other value a plain retrieve. So 0x1001 gives retrieve-and-lock, while 3 gives a
	 * plain retrieve, unlike retrieve, which tests single bits.
	 */
	static EssGValue[][] condretrieve(EssGConnection connection)
		throws EssGServerException
	{
		EssGValue values[][];
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			long actionOptions = connection.getActionOptions() & ~0x1000L;
			int mode = 16384;
			if(actionOptions == 1L)
				mode |= 2;
			else
			if(actionOptions == 2L)
				mode |= 4;
			else
				mode |= 1;
			int retrieveType = 0;
			if((mode & 1) != 0)
				retrieveType = EssGConstants.V2X_RETRIEVE;
			else
			if((mode & 2) != 0)
				retrieveType = EssGConstants.V2X_RETRIEVELOCK;
			else
			if((mode & 4) != 0)
				retrieveType = EssGConstants.V2X_LOCK;
			EssConditionalRetrieve conditionalRetrieve = new EssConditionalRetrieve();
			// Mode only ever gets bits 1, 2 or 4 on top of 16384 here, so the last argument is
			// false.
			values = conditionalRetrieve.compatibilityMode(connection, null, connection.getGrid(), options, connection.getReportSpec(), retrieveType, (mode & 8) > 0);
			// Styles are fetched only for a non-empty result when the connection asks for a
			// re-retrieve.
			if(values != null && values.length > 0 && values[0].length > 0 && connection.getReRetrieve())
				values = essgRetrieveForStyles(connection, values);
		}
		catch(EssGServerException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values;
	}

	/**
	 * Takes a grid already filled with values, stores it as the connection's grid and runs a plain
	 * retrieve on it to get the server's cell attributes, then merges those attributes into the
	 * same grid and returns it. The grid, the cleared re-retrieve flag and action options of 0
	 * stay on the connection after the call.
	 */
	static EssGValue[][] essgRetrieveForStyles(EssGConnection connection, EssGValue values[][])
		throws EssGServerException
	{
		EssGGridOption options = connection.getRetrievalOptions();
		int rows = values.length;
		int columns = values[0].length;
		EssGDataRange range = new EssGDataRange(0L, 0L, rows, columns);
		EssGValue grid[][] = values;
		connection.setGrid(grid);
		// Clearing the flag keeps the nested retrieve from asking for styles again.
		connection.setReRetrieve(false);
		boolean suppressMissing = options.getOptionSupressMissing();
		boolean suppressZeros = options.getOptionSupressZeros();
		// Suppression is switched off for the styling retrieve so its rows and columns line up by
		// position with the grid being merged into; both options are set back afterwards if they
		// were on.
		if(suppressMissing || suppressZeros)
		{
			options.setOptionSupressMissing(new Boolean(false));
			options.setOptionSupressZeros(new Boolean(false));
		}
		// Action options 0 make retrieve send a plain retrieve, with no lock bit.
		connection.setActionOptions(0);
		EssGValue styles[][] = retrieve(connection);
		if(suppressMissing)
			options.setOptionSupressMissing(new Boolean(true));
		if(suppressZeros)
			options.setOptionSupressZeros(new Boolean(true));
		if(essgMergeStyles(range, grid, styles) != 0)
			throw new EssGServerException(EssGConstants.ESSG_ERR_OPERATIONFAILED, 4L, "Operation failed.");
		return grid;
	}

	/**
	 * Copies the attributes value of each styled cell onto the cell at the same position in target
	 * and returns 0, or returns 1 without copying when styles is larger than the range in either
	 * direction. An empty styles grid returns 0 and leaves target as it is. With a 5 by 4 range
	 * and 5 by 3 styles, column 3 of target is untouched; 6 by 4 styles return 1 and the caller
	 * throws.
	 */
	private static int essgMergeStyles(EssGDataRange range, EssGValue target[][], EssGValue styles[][])
	{
		if(styles == null || styles.length == 0 || styles[0].length == 0)
			return 0;
		int rows = styles.length;
		int columns = styles[0].length;
		if(rows > range.getNumRows() || columns > range.getNumColumns())
			return 1;
		for(int row = 0; row < rows; row++)
			for(int col = 0; col < columns; col++)
			{
				EssGValue source = styles[row][col];
				EssGValue cell = target[row][col];
				cell.setAttributesValue(source.getAttributesValue());
				// A string or formula cell becomes a member cell when the server typed that
				// position as a member; no other type is changed.
				if(source.getCellTypebyValue() == EssDatatype.ESSG_DT_MEMBER && (cell.getCellTypebyValue() == EssDatatype.ESSG_DT_STRING || cell.getCellTypebyValue() == EssDatatype.ESSG_DT_FORMULA))
					cell.setCellTypeByValue(EssDatatype.ESSG_DT_MEMBER);
			}

		return 0;
	}

	/**
	 * Sends a drill-or-get-linked-object table request and returns readDrillOrLink's list, which
	 * holds either linked object details or one grid. The connection's zoom flag is set to true
	 * for any nonzero action options and false for 0.
	 */
	static ArrayList drillOrLink(EssGConnection connection)
		throws EssGServerException
	{
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			long actionOptions = connection.getActionOptions();
			EssGGridOption options = connection.getRetrievalOptions();
			int action = EssGSSAction.ACTDRILLORGETLINKEDOBJ;
			int drillLevel = 1;
			if(actionOptions == 0L)
				connection.setIfZoom(false);
			else
				connection.setIfZoom(true);
			if((drillLevel & ~0x180) == 0)
			{
				try
				{
					drillLevel = options.getOptionDrillLevel().getValue();
				}
				catch(Exception e) { }
			}
			int drillType;
			// Drill levels 1 to 7 map to the matching zoom-in table type and any other value to
			// children. The mask ~0x180 strips the two selection bits that share this word in
			// zoomIn.
			switch(drillLevel & ~0x180)
			{
			case 1:
				drillType = EssGSSTable.TYPEZOOMINCHILDREN;
				break;

			case 2:
				drillType = EssGSSTable.TYPEZOOMINDESCENDANTS;
				break;

			case 3:
				drillType = EssGSSTable.TYPEZOOMINBOTTOM;
				break;

			case 4:
				drillType = EssGSSTable.TYPEZOOMINSIBLINGS;
				break;

			case 5:
				drillType = EssGSSTable.TYPEZOOMINSAMELEVEL;
				break;

			case 6:
				drillType = EssGSSTable.TYPEZOOMINSAMEGENERATION;
				break;

			case 7:
				drillType = EssGSSTable.TYPEZOOMINCALCULATION;
				break;

			default:
				drillType = EssGSSTable.TYPEZOOMINCHILDREN;
				break;
			}
			// Bit 0x80 of the action options sets flag 32 here.
			int selectionFlag = (actionOptions & 0x80L) != 0L ? 1 : 0;
			// Flags combine include-selection 0x1000, selection-only 16, selection group 256, the
			// selection flag 32, 0x800 for action option bit 1, update mode 2 and the fixed 0x4cc.
			short actionFlags = (short)((options.getOptionIncludeSelection() ? 0x1000 : 0) | (options.getOptionSelOnly() ? 16 : 0) | (options.getOptionSelGroup() ? 256 : 0) | (selectionFlag != 0 ? 32 : 0) | ((actionOptions & 1L) > 0L ? 0x800 : 0) | (options.getOptionUpdateMode() ? 2 : 0) | 0x4cc);
			short format = getFormat(options);
			// This overload writes the drill type as a link type entry with flag 0, and only when
			// the type is positive.
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), drillType, 0, options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			ArrayList result = readDrillOrLink(session, connection);
			reqDisconnect(session);
			session.close();
			return result;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Sends a link-to-object table request naming the selected linked object's handle and returns
	 * the grid read by readDrillAcross. The connection must have a selected object and a non-empty
	 * grid, since both are read without checks.
	 */
	static EssGValue[][] drillAcross(EssGConnection connection)
		throws EssGServerException
	{
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTLINKTOOBJ;
			short format = getFormat(connection.getRetrievalOptions());
			int subAction = 0;
			EssGLinkedObject selectedObject = connection.getSelectedObject();
			byte input[] = createDrillAcrossInput(connection, connection.getGrid(), (short)action, (short)subAction, format, connection.getRanges(), selectedObject.getLro(), connection.getRetrievalOptions());
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readDrillAcross(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Sends a delete-link table request with sub action 128 over the connection's ranges. Whenever
	 * it returns the result is 0, because the reply reader throws on any nonzero response. That
	 * reader is readCreateLRO, so a selected object on the connection also gets the link ID and
	 * update date from the reply.
	 */
	static int deleteLROs(EssGConnection connection)
		throws EssGServerException
	{
		int result = 0;
		long actionOptions = connection.getActionOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTLRODELETELINK;
			int subAction = 128;
			short format = getFormat(connection.getRetrievalOptions());
			byte input[] = createDeleteLROsInput(connection, connection.getGrid(), (short)action, (short)subAction, format, connection.getRanges(), connection.getRetrievalOptions());
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			result = readDeleteLROs(session, connection);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return result;
	}

	/**
	 * Sends a create-link table request built from the connection's LRO descriptor, grid and
	 * ranges. readCreateLRO then stores the new link ID and update date on the selected object
	 * and, for object type 3, uploads the named local file; the method returns 0 whenever it
	 * returns.
	 */
	static int createLRO(EssGConnection connection)
		throws EssGServerException
	{
		int result = 0;
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		EssLRODESC lroDesc = connection.getLRODesc();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTLROCREATELINK;
			int subAction = 0;
			int linkType = 0;
			switch(lroDesc.getObjType())
			{
			case 2:
				linkType = 2;
				break;

			case 3:
				linkType = 3;
				break;

			case 4:
				linkType = 4;
				break;
			}
			short format = getFormat(options);
			byte input[] = createLROCreateInput(connection, connection.getGrid(), (short)action, (short)subAction, format, connection.getRanges(), lroDesc, options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			result = readCreateLRO(session, connection);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return result;
	}

	/**
	 * Zooms in with a table request over the connection's ranges. The action options word holds
	 * two selection bits and a drill level: 0x100 sets the selection flag, 0x80 clears it and wins
	 * when both are set. The remaining bits give the level, and 0 means taking the level from the
	 * retrieval options. For 0x102 the flag is 1 and level 2 picks descendants.
	 */
	static EssGValue[][] zoomIn(EssGConnection connection)
		throws EssGServerException
	{
		try
		{
			int selectionFlag = 0;
			int actionOptions = connection.getActionOptions();
			EssGGridOption options = connection.getRetrievalOptions();
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			if((actionOptions & 0x100) != 0)
				selectionFlag = 1;
			if((actionOptions & 0x80) != 0)
				selectionFlag = 0;
			int drillLevel = actionOptions & ~0x180;
			if(drillLevel == 0)
			{
				try
				{
					drillLevel = options.getOptionDrillLevel().getValue();
				}
				catch(Exception e) { }
			}
			int action;
			switch(drillLevel)
			{
			case 1:
				action = EssGSSAction.ACTZOOMINCHILDREN;
				break;

			case 2:
				action = EssGSSAction.ACTZOOMINDESCENDANTS;
				break;

			case 3:
				action = EssGSSAction.ACTZOOMINBOTTOM;
				break;

			case 4:
				action = EssGSSAction.ACTZOOMINSIBLINGS;
				break;

			case 5:
				action = EssGSSAction.ACTZOOMINSAMELEVEL;
				break;

			case 6:
				action = EssGSSAction.ACTZOOMINSAMEGENERATION;
				break;

			case 7:
				action = EssGSSAction.ACTZOOMINCALCULATION;
				break;

			default:
				action = EssGSSAction.ACTZOOMINCHILDREN;
				break;
			}
			// Same flag layout as drillOrLink, without the 0x800 bit.
			short actionFlags = (short)((options.getOptionIncludeSelection() ? 0x1000 : 0) | (options.getOptionSelOnly() ? 16 : 0) | (options.getOptionSelGroup() ? 256 : 0) | (selectionFlag != 0 ? 32 : 0) | (options.getOptionUpdateMode() ? 2 : 0) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Zooms out to the parent with a table request over the connection's ranges; the flags are
	 * those of zoomIn without the selection flag.
	 */
	static EssGValue[][] zoomOut(EssGConnection connection)
		throws EssGServerException
	{
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTZOOMOUTPARENT;
			short actionFlags = (short)((options.getOptionIncludeSelection() ? 0x1000 : 0) | (options.getOptionSelOnly() ? 16 : 0) | (options.getOptionSelGroup() ? 256 : 0) | (options.getOptionUpdateMode() ? 2 : 0) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Sends a pivot table request over the connection's ranges; the flags are only update mode 2
	 * and the fixed 0x4cc.
	 */
	static EssGValue[][] pivot(EssGConnection connection)
		throws EssGServerException
	{
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int subFlags = 0;
			int action = EssGSSAction.ACTPIVOT;
			short actionFlags = (short)((short)(subFlags | (options.getOptionUpdateMode() ? 2 : 0)) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Zooms in through EssConditionalRetrieve: action option bit 0x100 picks zoom across,
	 * otherwise zoom down. Only the first range of the connection is used, or an empty range at
	 * 0,0 when there is none. A non-empty result gets styles merged when re-retrieve is set.
	 */
	static EssGValue[][] condzoomIn(EssGConnection connection)
		throws EssGServerException
	{
		EssGValue values[][];
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			long actionOptions = connection.getActionOptions();
			int zoomFlags = 0;
			if((actionOptions & 0x100L) > 0L)
				zoomFlags |= 0x80;
			else
				zoomFlags |= 0x100;
			int mode = 16384;
			int retrieveType;
			if((zoomFlags & 0x80) != 0)
				retrieveType = EssGConstants.V2X_ZOOMINACROSS;
			else
				retrieveType = EssGConstants.V2X_ZOOMINDOWN;
			EssConditionalRetrieve conditionalRetrieve = new EssConditionalRetrieve();
			EssGDataRange range;
			ArrayList ranges = connection.getRanges();
			if(ranges != null && ranges.size() > 0)
				range = (EssGDataRange)ranges.get(0);
			else
				range = new EssGDataRange(0L, 0L, 0L, 0L);
			// Mode stays 16384, so the last argument is false.
			values = conditionalRetrieve.compatibilityMode(connection, range, connection.getGrid(), options, connection.getReportSpec(), retrieveType, (mode & 8) > 0);
			if(values != null && values.length > 0 && values[0].length > 0 && connection.getReRetrieve())
				values = essgRetrieveForStyles(connection, values);
		}
		catch(EssGServerException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values;
	}

	/**
	 * Sends a keep-only table request over the connection's ranges; only the selection-only,
	 * update mode and fixed flags are set.
	 */
	static EssGValue[][] keepOnly(EssGConnection connection)
		throws EssGServerException
	{
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTKEEPONLY;
			short actionFlags = (short)((short)((options.getOptionSelOnly() ? 16 : 0) | (options.getOptionUpdateMode() ? 2 : 0)) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * The remove-only twin of keepOnly, with the same flags.
	 */
	static EssGValue[][] removeOnly(EssGConnection connection)
		throws EssGServerException
	{
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTREMOVEONLY;
			short actionFlags = (short)((short)((options.getOptionSelOnly() ? 16 : 0) | (options.getOptionUpdateMode() ? 2 : 0)) | 0x4cc);
			short format = getFormat(options);
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Applies keep-only to the connection's grid in this process through EssKROnlyOp, without a
	 * server request. The range array is null when the connection has no ranges.
	 */
	static EssGValue[][] keepOnlyLocal(EssGConnection connection)
		throws EssGServerException
	{
		EssGDataRange ranges[] = null;
		int action = EssGSSAction.ACTKEEPONLY;
		ArrayList rangeList = connection.getRanges();
		if(rangeList != null && rangeList.size() > 0)
		{
			ranges = new EssGDataRange[rangeList.size()];
			for(int index = 0; index < rangeList.size(); index++)
			{
				EssGDataRange range = (EssGDataRange)rangeList.get(index);
				// Each range is copied into a new EssGDataRange, so the array shares no range
				// objects with the connection's list.
				ranges[index] = new EssGDataRange(range.getStartRow(), range.getStartColumn(), range.getNumRows(), range.getNumColumns());
			}

		}
		EssKROnlyOp keepRemoveOp = new EssKROnlyOp(connection, connection.getGrid(), ranges, action);
		return keepRemoveOp.SSExtract();
	}

	/**
	 * The remove-only twin of keepOnlyLocal.
	 */
	static EssGValue[][] removeOnlyLocal(EssGConnection connection)
		throws EssGServerException
	{
		EssGDataRange ranges[] = null;
		int action = EssGSSAction.ACTREMOVEONLY;
		ArrayList rangeList = connection.getRanges();
		if(rangeList != null && rangeList.size() > 0)
		{
			ranges = new EssGDataRange[rangeList.size()];
			for(int index = 0; index < rangeList.size(); index++)
			{
				EssGDataRange range = (EssGDataRange)rangeList.get(index);
				ranges[index] = new EssGDataRange(range.getStartRow(), range.getStartColumn(), range.getNumRows(), range.getNumColumns());
			}

		}
		EssKROnlyOp keepRemoveOp = new EssKROnlyOp(connection, connection.getGrid(), ranges, action);
		return keepRemoveOp.SSExtract();
	}

	/**
	 * Sends the grid back to the server with the send-and-unlock action. When the action options
	 * are exactly 1, it first runs retrieve with options 3, which retrieve reads as
	 * retrieve-and-lock; that grid is discarded and the connection keeps options 3. The reply is
	 * read only for errors, and a line is printed to standard output before the socket closes.
	 */
	static void update(EssGConnection connection)
		throws EssGServerException
	{
		int actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			int subFlags = 0;
			if(actionOptions == 1)
			{
				connection.setActionOptions(actionOptions | 2);
				retrieve(connection);
			}
			int action = EssGSSAction.ACTSENDUNLOCK;
			short actionFlags = (short)((short)(subFlags | (options.getOptionUpdateMode() ? 2 : 0)) | 0x4cc);
			short format = getFormat(options);
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			byte input[] = createInput(connection, connection.getGrid(), (short)action, actionFlags, format, null, options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			readRetrieve(session, connection);
			reqDisconnect(session);
			System.out.println("Database updated.");
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Sends an update spec as request 10701 with update type 0, the store and unlock flags and the
	 * spec; null becomes an empty string. Only the reply status is checked.
	 */
	static void eSSUpdate(EssGConnection connection, boolean store, boolean unlock, String updateSpec)
		throws EssGServerException
	{
		int updateType = 0;
		if(updateSpec == null)
			updateSpec = "";
		EssNetClient session = connection.getSession();
		try
		{
			session.connect(connection.getServerName(), connection.getServerPort());
			session.adNetSendRequest(10701, 4, connection.getLoginID());
			session.adNetSendData(new Short((short)updateType), 4, 2);
			session.adNetSendData(new Boolean(store), 9, 1);
			session.adNetSendData(new Boolean(unlock), 9, 1);
			session.adNetSendData(updateSpec, 10, 0);
			if(session.adNetReceiveResponse() != 0)
			{
				EssMessage message = session.getLastMesg();
				if(message != null)
					throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
			}
			EssNetPacketHeader header = session.getReceiveHeader();
			session.getDataInputStream();
			int status = header != null ? header.getStatus() : -1;
			if(status != 0)
				throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * Action options 2 make retrieve send a lock request; the returned grid is discarded and the
	 * connection keeps options 2.
	 */
	static void lock(EssGConnection connection)
		throws EssGServerException
	{
		connection.setActionOptions(2);
		retrieve(connection);
	}

	/**
	 * Sends a data point table request for the first range of the connection. The format carries
	 * only the alias names bit, not the full getFormat set. The range must lie inside the grid, or
	 * invalid data is thrown before anything is sent.
	 */
	static EssGValue[][] dataPoint(EssGConnection connection)
		throws EssGServerException
	{
		long actionOptions = connection.getActionOptions();
		EssGGridOption options = connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTDATAPOINT;
			int subAction = 0;
			short format = 0;
			if(options.getOptionAliasNames())
				format |= 0x200;
			EssGValue grid[][] = connection.getGrid();
			// The range list must hold at least one range; only the first is checked here.
			EssGDataRange range = (EssGDataRange)connection.getRanges().get(0);
			long rows = grid.length;
			long columns = grid[0].length;
			// With a 3 by 4 grid, a range starting at row 2 with 2 rows ends at row 4, past 3, and
			// throws.
			if(range.getStartRow() < 0L || range.getStartRow() + range.getNumRows() > rows || range.getStartColumn() < 0L || range.getStartColumn() + range.getNumColumns() > columns)
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDATA, 4L, "Datapoint cell must be contained in passed rows");
			byte input[] = createInput(connection, connection.getGrid(), (short)action, (short)subAction, format, connection.getRanges(), options);
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			return values;
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	static EssGValue[][] dataPointLocal(EssGConnection connection)
		throws EssGServerException
	{
		return null;
	}

	/**
	 * Looks up one cell by sending a single row of member names with the cell action. It returns
	 * the top left value of the reply, or null when readRetrieve returns null.
	 */
	static EssGValue cell(EssGConnection connection, String members[])
		throws EssGServerException
	{
		EssGValue values[][] = null;
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int action = EssGSSAction.ACTCELL;
			int subAction = 0;
			short format = getFormat(connection.getRetrievalOptions());
			int count = 0;
			// Counts names up to the first null, the array end or 19, whichever comes first; {"A",
			// "B", null, "C"} gives 2.
			for(int length = members.length; count < 19 && count < length && members[count] != null; count++);
			EssGValue row[][] = new EssGValue[1][count];
			for(int index = 0; index < count; index++)
				row[0][index] = new EssGValue(members[index], EssDatatype.STRING);

			byte input[] = createInput(connection, row, (short)action, (short)subAction, format, null, connection.getRetrievalOptions());
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			values = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values == null ? null : values[0][0];
	}

	/**
	 * Sends a member info request for one member and returns the reply grid flattened row by row
	 * into strings. Actions 1 to 7 pick the zoom-in sub actions, 8 parent and 9 top; any other
	 * value throws invalid action before any request is sent.
	 */
	static String[] getMemberInfo(EssGConnection connection, String member, short action, boolean aliasNames)
		throws EssGServerException
	{
		String result[] = null;
		connection.getRetrievalOptions();
		try
		{
			EssNetClient session = connection.getSession();
			session.connect(connection.getServerName(), connection.getServerPort());
			int requestAction = EssGSSAction.ACTMEMBERINFO;
			int subAction = 0;
			switch(action)
			{
			default:
				throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDACTION, 4L, "Invalid action passed to [%s]", "getMemberInfo");

			case 1:
				subAction = EssGSSAction.ACTZOOMINCHILDREN;
				break;

			case 2:
				subAction = EssGSSAction.ACTZOOMINDESCENDANTS;
				break;

			case 3:
				subAction = EssGSSAction.ACTZOOMINBOTTOM;
				break;

			case 4:
				subAction = EssGSSAction.ACTZOOMINSIBLINGS;
				break;

			case 5:
				subAction = EssGSSAction.ACTZOOMINSAMELEVEL;
				break;

			case 6:
				subAction = EssGSSAction.ACTZOOMINSAMEGENERATION;
				break;

			case 7:
				subAction = EssGSSAction.ACTZOOMINCALCULATION;
				break;

			case 8:
				subAction = EssGSSAction.ACTZOOMOUTPARENT;
				break;

			case 9:
				subAction = EssGSSAction.ACTZOOMOUTTOP;
				break;
			}
			// Only the alias names bit is sent as format, whatever the retrieval options hold.
			int format = aliasNames ? 0x200 : 0;
			EssGValue request[][] = new EssGValue[1][1];
			request[0][0] = new EssGValue(member, EssDatatype.STRING);
			byte input[] = createInput(connection, request, (short)requestAction, (short)subAction, format, null, connection.getRetrievalOptions());
			session.adNetSendRequest(10105, 1, connection.getLoginID());
			session.adNetSendHugeData(input, (short)12);
			EssGValue values[][] = readRetrieve(session, connection);
			reqDisconnect(session);
			session.close();
			if(values != null)
			{
				int rows = values.length;
				int columns = values[0].length;
				// Cells go in row-major order: in a 2 by 3 reply, cell (1, 2) lands at index 1 * 3
				// + 2 = 5; null cells stay null.
				result = new String[rows * columns];
				for(int row = 0; row < rows; row++)
				{
					for(int col = 0; col < columns; col++)
						result[row * columns + col] = values[row][col] != null ? (String)values[row][col].getValue() : null;

				}

			}
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return result;
	}

	/**
	 * Sizes a grid from report bytes: rows count newline bytes, and columns are the largest
	 * tabs-plus-one of any line. "a\tb\nc\n" gives 2 rows and 2 columns; "a\tb\tc" with no newline
	 * gives 0 rows and 3 columns, because the last line adds to the width but not the row count.
	 * Null data gives null.
	 */
	private static EssGDataRange getDataRangeFromByteArray(byte data[])
	{
		if(data == null)
			return null;
		int maxColumns = 0;
		int tabs = 0;
		int rows = 0;
		for(int index = 0; index < data.length; index++)
			if(data[index] == 9)
				tabs++;
			else
			if(data[index] == 10)
			{
				rows++;
				maxColumns = Math.max(maxColumns, tabs + 1);
				tabs = 0;
			}

		maxColumns = Math.max(maxColumns, tabs + 1);
		return new EssGDataRange(0L, 0L, rows, maxColumns);
	}

	static EssGValue[][] report(EssGConnection connection)
		throws EssGServerException
	{
		// The grid takes its cells from the report's tabs, so it asks for tab-delimited output
		// whatever the script says.
		connection.setReportSpec("{TABDELIMIT} " + connection.getReportSpec());
		// The prefix is written back to the connection, so it stays on the stored spec after the
		// call.
		return report(connection, true, false);
	}

	/**
	 * Runs the stored report spec, sizes the grid from its bytes, converts the bytes into cells,
	 * and merges styles into a non-empty grid when re-retrieve is set. Any exception other than
	 * EssGServerException is rewrapped with only its message.
	 */
	static EssGValue[][] report(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		try
		{
			byte data[] = reportAsByteArray(connection, output, lock);
			EssGDataRange range = getDataRangeFromByteArray(data);
			// When bDebugReport is on, the raw report bytes are written to barr.dat in the working
			// directory before conversion.
			if(bDebugReport)
			{
				RandomAccessFile file = new RandomAccessFile("barr.dat", "rw");
				file.write(data);
				file.close();
			}
			EssGValue values[][] = convertV2XByteArrayToV30(data, range);
			if(values != null && values.length > 0 && values[0].length > 0 && connection.getReRetrieve())
				values = essgRetrieveForStyles(connection, values);
			return values;
		}
		catch(EssGServerException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new EssGServerException(e.getMessage());
		}
	}

	/**
	 * The string path of report: it fetches the report as lines, sizes the grid the same way
	 * getDataRangeFromByteArray does but on characters, converts with convertV2XDataToV30 and
	 * merges styles when asked.
	 */
	static EssGValue[][] reportWorks(EssGConnection connection, boolean output, boolean lock)
		throws EssGServerException
	{
		EssGValue values[][] = null;
		try
		{
			String lines[] = reportAsString(connection, output, lock);
			String text = new String();
			int maxColumns = 0;
			int tabs = 0;
			int rows = 0;
			// Lines are joined with nothing between them, so row breaks come only from newline
			// characters inside the received strings.
			for(int index = 0; index < lines.length; index++)
				text = text.concat(lines[index]);

			for(int index = 0; index < text.length(); index++)
				if(text.charAt(index) == '\t')
					tabs++;
				else
				if(text.charAt(index) == '\n')
				{
					rows++;
					maxColumns = Math.max(maxColumns, tabs + 1);
					tabs = 0;
				}

			maxColumns = Math.max(maxColumns, tabs + 1);
			EssGDataRange range = new EssGDataRange(0L, 0L, rows, maxColumns);
			if(bDebugReport)
				try
				{
					RandomAccessFile file = new RandomAccessFile("ees_report18_out.dat", "rw");
					file.writeBytes(text);
					file.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			// Unlike report, the range passed here comes from the joined string, and a non-empty
			// grid with re-retrieve set is replaced by the styled grid.
			EssGValue grid[][] = convertV2XDataToV30(text, range);
			if(grid != null && grid.length > 0 && grid[0].length > 0 && connection.getReRetrieve())
				values = essgRetrieveForStyles(connection, grid);
			else
				values = grid;
		}
		catch(InstantiationException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values;
	}

	/**
	 * The connection's report spec is replaced by the downloaded script text, and report then adds
	 * the tab prefix to it.
	 */
	static EssGValue[][] reportFile(EssGConnection connection)
		throws EssGServerException
	{
		// A report file request runs the script as written, so the grid fetches the script and
		// runs it as its own report, which asks for tabs.
		File script = null;
		try
		{
			script = File.createTempFile("report", ".rep");
			// Copies the report object named on the connection, from its app and database, into
			// the temp file.
			EssMAPIDir.GetObject(connection, 4L, connection.getAppName(), connection.getDbName(), connection.getReportFile(), script.getPath(), false);
			connection.setReportSpec(new String(Files.readAllBytes(script.toPath())));
		}
		catch(EssMAPIException e)
		{
			throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
		}
		catch(IOException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		finally
		{
			// The temp file is deleted on success and on failure.
			if(script != null)
				script.delete();
		}
		return report(connection);
	}

	/**
	 * Runs the report file on the server as written and parses the joined lines with
	 * ConvertStringToGrid instead of the newer converters.
	 */
	private static EssGValue[][] reportFileOld(EssGConnection connection)
		throws EssGServerException
	{
		EssGValue values[][] = null;
		try
		{
			String lines[] = reportFileAsString(connection, true, false);
			String text = new String();
			int maxColumns = 0;
			int tabs = 0;
			int rows = 0;
			for(int index = 0; index < lines.length; index++)
				text = text.concat(lines[index]);

			for(int index = 0; index < text.length(); index++)
				if(text.charAt(index) == '\t')
					tabs++;
				else
				if(text.charAt(index) == '\n')
				{
					rows++;
					maxColumns = Math.max(maxColumns, tabs + 1);
					tabs = 0;
				}

			maxColumns = Math.max(maxColumns, tabs + 1);
			EssGDataRange range = new EssGDataRange(0L, 0L, rows, maxColumns);
			EssGValue grid[][] = ConvertStringToGrid(text, range);
			if(grid != null && grid.length > 0 && grid[0].length > 0 && connection.getReRetrieve())
				values = essgRetrieveForStyles(connection, grid);
			else
				values = grid;
		}
		catch(InstantiationException e)
		{
			throw new EssGServerException(e.getMessage());
		}
		return values;
	}

	/**
	 * Builds a table request in a fixed order: header, action and flags, ranges, format options,
	 * then grid data. The table range covers the whole grid, taking the width from the first row;
	 * a null or empty grid gives a 0 by 0 range.
	 */
	private static byte[] createInput(EssGConnection connection, EssGValue values[][], short action, short actionFlags, int format, ArrayList ranges, EssGGridOption options)
		throws IOException
	{
		EssGDataRange range;
		if(values == null || values.length == 0)
			range = new EssGDataRange(0L, 0L, 0L, 0L);
		else
			range = new EssGDataRange(0L, 0L, values.length, values[0].length);
		EssGSSTable table = new EssGSSTable(range, connection);
		table.writeTableHeader();
		table.writeAction(action, actionFlags);
		table.writeRange(ranges);
		table.writeFormatOption(format, options);
		table.setGridData(values);
		table.writeGridData();
		byte input[] = table.getAsByteArray2();
		return input;
	}

	/**
	 * Builds a create-link table carrying one linked object. Three link type entries follow in
	 * fixed order, cell note, app and URL: the entry matching the descriptor's type gets flag 1
	 * and its payload, the other two get flag 0. A type other than 2, 3 or 4 writes the count but
	 * no entries. The grid must not be empty.
	 */
	private static byte[] createLROCreateInput(EssGConnection connection, EssGValue values[][], short action, short actionFlags, int format, ArrayList ranges, EssLRODESC lroDesc, EssGGridOption options)
		throws IOException
	{
		EssGDataRange range = new EssGDataRange(0L, 0L, values.length, values[0].length);
		EssGSSTable table = new EssGSSTable(range, connection);
		table.writeTableHeader();
		table.writeAction(action, actionFlags);
		table.writeRange(ranges);
		table.writeFormatOption(format, options);
		table.writeLRONumObjs(1);
		short objType = lroDesc.getObjType();
		if(lroDesc.getObjType() == 2)
		{
			table.writeLinkType(objType, 1);
			table.writeLROCellNote(lroDesc);
			table.writeLinkType(EssGSSTable.TYPELROWINAPP, 0);
			table.writeLinkType(EssGSSTable.TYPELROURL, 0);
		} else
		if(lroDesc.getObjType() == 3)
		{
			table.writeLinkType(EssGSSTable.TYPELROCELLNOTE, 0);
			table.writeLinkType(objType, 1);
			table.writeLROApp(lroDesc);
			table.writeLinkType(EssGSSTable.TYPELROURL, 0);
		} else
		if(lroDesc.getObjType() == 4)
		{
			table.writeLinkType(EssGSSTable.TYPELROCELLNOTE, 0);
			table.writeLinkType(EssGSSTable.TYPELROWINAPP, 0);
			table.writeLinkType(objType, 1);
			table.writeLROURL(lroDesc);
		}
		table.setGridData(values);
		table.writeGridData();
		byte input[] = table.getAsByteArray2();
		return input;
	}

	/**
	 * Builds a link-to-object table with one drill-across entry and the descriptor's object handle
	 * as link ID.
	 */
	private static byte[] createDrillAcrossInput(EssGConnection connection, EssGValue values[][], short action, short actionFlags, int format, ArrayList ranges, EssLRODESC lroDesc, EssGGridOption options)
		throws IOException
	{
		EssGDataRange range = new EssGDataRange(0L, 0L, values.length, values[0].length);
		EssGSSTable table = new EssGSSTable(range, connection);
		table.writeTableHeader();
		table.writeAction(action, actionFlags);
		table.writeRange(ranges);
		table.writeFormatOption(format, options);
		table.writeLRONumObjs(1);
		table.writeLinkType(EssGSSTable.TYPEDRILLACROSS, 1);
		table.writeLinkID(lroDesc.getHObject());
		table.setGridData(values);
		table.writeGridData();
		byte input[] = table.getAsByteArray2();
		return input;
	}

	/**
	 * Builds a delete-link table with one entry of link type 0 and flag 1 whose link ID is made
	 * from a new EssCELLADDR and object 0.
	 */
	private static byte[] createDeleteLROsInput(EssGConnection connection, EssGValue values[][], short action, short actionFlags, int format, ArrayList ranges, EssGGridOption options)
		throws IOException
	{
		EssGDataRange range = new EssGDataRange(0L, 0L, values.length, values[0].length);
		EssGSSTable table = new EssGSSTable(range, connection);
		table.writeTableHeader();
		table.writeAction(action, actionFlags);
		table.writeRange(ranges);
		table.writeFormatOption(format, options);
		table.writeLRONumObjs(1);
		table.writeLinkType(0, 1);
		EssCELLADDR cellAddress = new EssCELLADDR();
		EssLROHANDLE lroHandle = new EssLROHANDLE(cellAddress, 0L);
		table.writeLinkID(lroHandle);
		table.setGridData(values);
		table.writeGridData();
		byte input[] = table.getAsByteArray2();
		return input;
	}

	/**
	 * Same layout as the other createInput, plus one link type entry with the given flag between
	 * the format options and the grid, written only when linkType is positive.
	 */
	private static byte[] createInput(EssGConnection connection, EssGValue values[][], short action, short actionFlags, int format, ArrayList ranges, int linkType, int linkFlag, EssGGridOption options)
		throws IOException
	{
		EssGDataRange range;
		if(values == null || values.length == 0)
			range = new EssGDataRange(0L, 0L, 0L, 0L);
		else
			range = new EssGDataRange(0L, 0L, values.length, values[0].length);
		EssGSSTable table = new EssGSSTable(range, connection);
		table.writeTableHeader();
		table.writeAction(action, actionFlags);
		table.writeRange(ranges);
		table.writeFormatOption(format, options);
		if(linkType > 0)
			table.writeLinkType(linkType, 0);
		table.setGridData(values);
		table.writeGridData();
		byte input[] = table.getAsByteArray2();
		return input;
	}

	/**
	 * Reads a grid reply in a fixed order: response, header status, body, table range, dimensions
	 * marker, dimensions block, grid data. It returns null for an empty body, or after handing the
	 * raw buffer to the connection when the connection wants the grid as bytes.
	 */
	private static EssGValue[][] readRetrieve(EssNetClient client, EssGConnection connection)
		throws EssGServerException, IOException
	{
		if(client.adNetReceiveResponse() != 0)
		{
			EssMessage message = client.getLastMesg();
			if(message != null)
				throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
		}
		EssNetPacketHeader header = client.getReceiveHeader();
		int status = header != null ? header.getStatus() : -1;
		if(status != 0)
			throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
		// The header is not null here, since a null header gives status -1 and throws above.
		if(header.getLength() == 0)
			return null;
		EssDataInputStream dataStream = client.getDataInputStream();
		client.adNetReceiveHugeData(12);
		if(connection.getIfGridAsByteArray())
		{
			// In byte array mode the connection gets the buffer with the stream's current position
			// and count, and nothing is parsed.
			connection.setGridAsByteArray(client.getByteArrayInputStreamBuffer(), client.getByteArrayInputStream().getPos(), client.getByteArrayInputStream().getCount());
			return null;
		}
		EssGDataRange range = EssGSSTable.readCDTRange(dataStream);
		// Anything but the dimensions marker after the range means an unexpected reply and throws
		// operation failed.
		int marker = dataStream.readShort();
		if(marker != EssGSSTable.CDTDIMENSIONS)
		{
			int error = EssGConstants.ESSG_ERR_OPERATIONFAILED;
			throw new EssGServerException(error, 4L, EssMessage.getMsgForError(error));
		}
		// The dimensions block is skipped by its short length prefix.
		int skipLength = dataStream.readShort();
		dataStream.skip(skipLength);
		return EssGSSTable.readGridData(range, dataStream);
	}

	/**
	 * Reads a drill-or-link reply into a list. After the range and dimensions, the action read
	 * tells the two forms apart: for the drill-or-get-linked-object action it reads a response
	 * code and then the linked object sections, each adding to the list; any other action means
	 * the list holds a single grid.
	 */
	private static ArrayList readDrillOrLink(EssNetClient client, EssGConnection connection)
		throws EssGServerException, IOException
	{
		ArrayList result = new ArrayList();
		if(client.adNetReceiveResponse() != 0)
		{
			EssMessage message = client.getLastMesg();
			if(message != null)
				throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
		}
		EssNetPacketHeader header = client.getReceiveHeader();
		int status = header != null ? header.getStatus() : -1;
		if(status != 0)
			throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
		EssDataInputStream dataStream = client.getDataInputStream();
		client.adNetReceiveHugeData(12);
		EssGDataRange range = EssGSSTable.readCDTRange(dataStream);
		int marker = dataStream.readShort();
		if(marker != EssGSSTable.CDTDIMENSIONS)
		{
			int error = EssGConstants.ESSG_ERR_OPERATIONFAILED;
			throw new EssGServerException(error, 4L, EssMessage.getMsgForError(error));
		}
		int skipLength = dataStream.readShort();
		dataStream.skip(skipLength);
		boolean linkedObjects = false;
		if(EssGSSTable.readCDTAction(dataStream) == EssGSSAction.ACTDRILLORGETLINKEDOBJ)
			linkedObjects = true;
		if(linkedObjects)
		{
			int response = EssGSSTable.readCDTResponse(dataStream);
			// Only a positive response code throws here.
			if(response > 0)
				throw new EssGServerException(response, 4L, EssMessage.getMsgForError(response));
			int numLinkedObjects = EssGSSTable.readCDTNumLinkedObj(dataStream);
			// Sections must be read in this order, with the member combo count read just before
			// the combos, because each reader consumes the stream where the previous one stopped.
			EssGSSTable.readLRORegions(dataStream, result, numLinkedObjects);
			EssGSSTable.readLROCellNotes(dataStream, result, numLinkedObjects);
			EssGSSTable.readLROAppObjs(dataStream, result, numLinkedObjects);
			EssGSSTable.readLROURLs(dataStream, result, numLinkedObjects);
			EssGSSTable.readAISDrillThrough(dataStream, result, numLinkedObjects);
			int numMemberCombos = EssGSSTable.readCDTNumMbrCombos(dataStream);
			EssGSSTable.readLROMbrCombos(dataStream, result, numLinkedObjects, numMemberCombos);
			EssGSSTable.readLROAccessRights(dataStream, result, numLinkedObjects);
		} else
		{
			result.add(EssGSSTable.readGridData(range, dataStream));
		}
		return result;
	}

	/**
	 * Reads a drill-across reply: range, dimensions, an action that is read and dropped, a
	 * response code that throws when nonzero, a link object header, then the grid.
	 */
	private static EssGValue[][] readDrillAcross(EssNetClient client, EssGConnection connection)
		throws EssGServerException, IOException
	{
		if(client.adNetReceiveResponse() != 0)
		{
			EssMessage message = client.getLastMesg();
			if(message != null)
				throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
		}
		EssNetPacketHeader header = client.getReceiveHeader();
		int status = header != null ? header.getStatus() : -1;
		if(status != 0)
			throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
		EssDataInputStream dataStream = client.getDataInputStream();
		client.adNetReceiveHugeData(12);
		EssGDataRange range = EssGSSTable.readCDTRange(dataStream);
		int marker = dataStream.readShort();
		if(marker != EssGSSTable.CDTDIMENSIONS)
		{
			int error = EssGConstants.ESSG_ERR_OPERATIONFAILED;
			throw new EssGServerException(error, 4L, EssMessage.getMsgForError(error));
		}
		int skipLength = dataStream.readShort();
		dataStream.skip(skipLength);
		EssGSSTable.readCDTAction(dataStream);
		int response = EssGSSTable.readCDTResponse(dataStream);
		if(response != 0)
			throw new EssGServerException(response, 4L, EssMessage.getMsgForError(response));
		EssGSSTable.readLinkObjHeader(dataStream);
		return EssGSSTable.readGridData(range, dataStream);
	}

	/**
	 * Reads a create-link or delete-link reply and returns its response code, which is 0 whenever
	 * the method returns. A selected object on the connection gets the link ID and last update
	 * read from the reply.
	 */
	private static int readCreateLRO(EssNetClient client, EssGConnection connection)
		throws EssGServerException, IOException
	{
		if(client.adNetReceiveResponse() != 0)
		{
			EssMessage message = client.getLastMesg();
			if(message != null)
				throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
		}
		EssNetPacketHeader header = client.getReceiveHeader();
		int status = header != null ? header.getStatus() : -1;
		if(status != 0)
			throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
		EssDataInputStream dataStream = client.getDataInputStream();
		client.adNetReceiveHugeData(12);
		EssGSSTable.readCDTRange(dataStream);
		int marker = dataStream.readShort();
		if(marker != EssGSSTable.CDTDIMENSIONS)
		{
			int error = EssGConstants.ESSG_ERR_OPERATIONFAILED;
			throw new EssGServerException(error, 4L, EssMessage.getMsgForError(error));
		}
		int skipLength = dataStream.readShort();
		dataStream.skip(skipLength);
		EssGSSTable.readCDTAction(dataStream);
		int response = EssGSSTable.readCDTResponse(dataStream);
		if(response != 0)
			throw new EssGServerException(response, 4L, EssMessage.getMsgForError(response));
		EssGLinkedObject selectedObject = connection.getSelectedObject();
		if(selectedObject != null)
		{
			EssLRODESC lro = selectedObject.getLro();
			lro.setHObject(EssGSSTable.readLROLinkID(dataStream));
			lro.setUpdateDate(EssGSSTable.readLROLastUpdate(dataStream));
			// For object type 3 the descriptor is an EssGLROWinApp whose named local file must
			// exist; it is then uploaded with create set.
			if(selectedObject.getUsLinkObjType() == 3)
			{
				EssGLROWinApp winApp = (EssGLROWinApp)lro;
				String objName = winApp.getObjName();
				if(!EssUtils.fileExists(objName))
					throw new EssGServerException(EssGConstants.ESSG_ERR_OPERATIONFAILED, 4L, (new StringBuffer()).append("File [").append(objName).append("] does not exist.").toString());
				try
				{
					essPutLRO(connection, objName, winApp.getHObject().getHObject(), true);
				}
				catch(EssMAPIException e)
				{
					throw new EssGServerException(e.getErrorNo(), 4L, e.getErrorMessage());
				}
			}
		}
		return response;
	}

	private static int readDeleteLROs(EssNetClient client, EssGConnection connection)
		throws EssGServerException, IOException
	{
		return readCreateLRO(client, connection);
	}

	/**
	 * Turns retrieval options into the format bit mask sent in table requests. Alias names,
	 * suppress missing and indent 2 give 0x200 | 1 | 0x80 = 0x281. Indent 3 sets 0x100 instead of
	 * 0x80, and other indent values set neither.
	 */
	private static short getFormat(EssGGridOption options)
	{
		short format = 0;
		if(options.getOptionAliasNames())
			format |= 0x200;
		if(options.getOptionDataLess())
			format |= 0x2000;
		if(options.getOptionDrillOnLeaf())
			format |= 0x8000;
		if(options.getOptionEmptyGridError())
			format |= 0x4000;
		if(options.getOptionRepeatMemberNames())
			format |= 0x800;
		if(options.getOptionSupressMissing())
			format |= 1;
		if(options.getOptionSupressUnderscore())
			format |= 4;
		if(options.getOptionSupressZeros())
			format |= 2;
		if(options.getOptionUseBothForRowDims())
			format |= 0x1000;
		if(options.getOptionIndent() == 2)
			format |= 0x80;
		else
		if(options.getOptionIndent() == 3)
			format |= 0x100;
		if(options.getOptionSpanHybridAnalysis())
			format |= 0x20;
		return format;
	}

	/**
	 * Sends a disconnect request and checks its reply like any other request, but does nothing
	 * when the client is not connected. Every direct operation calls it just before closing the
	 * socket.
	 */
	private static void reqDisconnect(EssNetClient client)
		throws IOException, EssGServerException
	{
		if(!client.getIfConnected())
			return;
		client.sendDisconnectRequest();
		if(client.adNetReceiveResponse() != 0)
		{
			EssMessage message = client.getLastMesg();
			if(message != null)
				throw new EssGServerException(message.getErrorNo(), message.getMsgLevel(), message.formatMessage());
		}
		EssNetPacketHeader header = client.getReceiveHeader();
		int status = header != null ? header.getStatus() : -1;
		if(status != 0)
			throw new EssGServerException(status, 4L, EssMessage.getMsgForError(status));
	}

	/**
	 * Stores a local file as a server object of the connection's app and database, named by the
	 * object ID in decimal (42 gives "42"). When create is set the object is created first; then
	 * it is locked, written from the file and unlocked. A null or empty file name throws before
	 * any call.
	 */
	private static void essPutLRO(EssGConnection connection, String fileName, long objectId, boolean create)
		throws EssMAPIException
	{
		boolean locked = false;
		if(fileName == null || fileName.length() == 0)
		{
			throw new EssMAPIException("Illegal filename for LRO", -1);
		} else
		{
			String objectName = (new StringBuffer()).append("").append(objectId).toString();
			long objectType = 0x8000000L;
			if(create)
				EssMAPIDir.CreateObject(connection, objectType, connection.getAppName(), connection.getDbName(), objectName);
			EssMAPIDir.LockObject(connection, objectType, connection.getAppName(), connection.getDbName(), objectName);
			locked = true;
			EssMAPIDir.PutObject(connection, objectType, connection.getAppName(), connection.getDbName(), objectName, fileName, false);
			if(locked)
				EssMAPIDir.UnlockObject(connection, objectType, connection.getAppName(), connection.getDbName(), objectName);
			return;
		}
	}

	/**
	 * Parses report text into a grid with a tokenizer that also returns tab, newline and carriage
	 * return as tokens. pos follows the same text by index so the character after each value can
	 * be checked. A tab token gives a blank cell; a line break token gives a blank and skips a
	 * column; "#Missing" in any case gives a missing cell.
	 */
	private static EssGValue[][] ConvertStringToGrid(String text, EssGDataRange range)
		throws InstantiationException
	{
		int pos = 0;
		EssGValue values[][] = new EssGValue[(int)range.getNumRows()][(int)range.getNumColumns()];
		StringTokenizer tokenizer = new StringTokenizer(text, "\t\n\r", true);
		while(tokenizer.hasMoreTokens()) 
		{
			for(int row = 0; row < range.getNumRows(); row++)
			{
				for(int col = 0; col < range.getNumColumns(); col++)
				{
					String token = tokenizer.nextToken();
					if(token.compareTo("\t") == 0)
					{
						values[row][col] = new EssGValue(EssDatatype.BLANK);
						pos++;
						continue;
					}
					if(token.compareTo("\r") == 0 || token.compareTo("\n") == 0)
					{
						if(col + 1 == range.getNumColumns())
							pos++;
						values[row][col++] = new EssGValue(EssDatatype.BLANK);
						continue;
					}
					if(token.compareToIgnoreCase("#Missing") == 0)
					{
						values[row][col] = new EssGValue(EssDatatype.MISSING);
						pos += token.length();
						continue;
					}
					boolean numeric = false;
					int length = token.length();
					pos += token.length();
					if(Character.isDigit(token.charAt(0)) || token.charAt(0) == '-' || token.charAt(0) == '(' || token.charAt(0) == '.')
					{
						numeric = true;
						for(int index = 0; index < length; index++)
							if(Character.isLetter(token.charAt(index)) || token.charAt(index) == '-')
							{
								numeric = false;
								break;
							}

					}
					// A value in parentheses turns negative and its commas are removed: "(1,234)"
					// becomes "-1234", parsed as -1234.0.
					if(numeric && token.charAt(0) == '(')
						token = "-".concat(token.substring(1, token.length() - 1));
					if(numeric)
					{
						int comma;
						while((comma = token.indexOf(',')) != -1)
							token = token.substring(0, comma).concat(token.substring(comma + 1));
						values[row][col] = new EssGValue(new Double(token), EssDatatype.DOUBLE);
					} else
					{
						values[row][col] = new EssGValue(token, EssDatatype.STRING);
					}
					// After a value, a tab is consumed as its separator, while a line break fills
					// the rest of the row with blanks and is consumed once the row is full.
					if(text.charAt(pos) == '\t')
					{
						tokenizer.nextToken();
						pos++;
					} else
					if(text.charAt(pos) == '\r' || text.charAt(pos) == '\n')
					{
						while(col + 1 < range.getNumColumns())
						{
							col++;
							values[row][col] = new EssGValue(EssDatatype.BLANK);
						}
						if(col + 1 == range.getNumColumns())
						{
							pos++;
							tokenizer.nextToken();
						}
					}
				}

			}

		}
		return values;
	}

	/**
	 * Scans report text character by character into a grid of the given size, keeping pos as the
	 * read position. NUL or tab gives a blank and moves on. A line break gives a blank but is
	 * consumed only at the last column, so a short row such as "a\n" in a 3-column grid gives a,
	 * blank, blank. Cells past the end of the text stay null.
	 */
	private static EssGValue[][] convertV2XDataToV30(String text, EssGDataRange range)
		throws InstantiationException
	{
		StringBuffer buffer = new StringBuffer(text);
		int rows = (int)range.getNumRows();
		int columns = (int)range.getNumColumns();
		EssGValue values[][] = new EssGValue[rows][columns];
		int pos = 0;
		int length = buffer.length();
		for(int row = 0; row < rows; row++)
		{
			for(int col = 0; col < columns && pos < length; col++)
			{
				char c = buffer.charAt(pos);
				if(c == '\0' || c == '\t')
				{
					values[row][col] = new EssGValue(EssDatatype.BLANK);
					pos++;
					continue;
				}
				if(c == '\r' || c == '\n')
				{
					if(col + 1 == columns)
						pos++;
					values[row][col] = new EssGValue(EssDatatype.BLANK);
					continue;
				}
				int end = pos;
				char ch = c;
				StringBuffer digits = new StringBuffer();
				// A cell starting with a digit, '-' or '(' is read as a number until a separator;
				// a letter, or a '-' after the first character, makes it text and the text scan
				// restarts at pos. Commas and ')' are dropped and '(' becomes '-', so "(1,234)"
				// gives -1234.0 and "12-A" stays text.
				if(Character.isDigit(ch) || ch == '-' || ch == '(')
				{
					boolean numeric = true;
					do
					{
						if(Character.isLetter(ch) || ch == '-' && end > pos)
						{
							numeric = false;
							break;
						}
						if(ch == ',' || ch == '(' || ch == ')')
						{
							if(ch == '(')
								digits.append('-');
						} else
						{
							digits.append(ch);
						}
						if(++end >= length)
							break;
						ch = buffer.charAt(end);
						if(ch == '\0' || ch == '\n' || ch == '\t' || ch == '\r')
							break;
					} while(true);
					if(numeric)
					{
						pos = end;
						if(pos < length && ch == '\t')
							pos++;
						else
						if(col + 1 == columns && (ch == '\r' || ch == '\n'))
							pos++;
						Double number = Double.valueOf(new String(digits));
						values[row][col] = new EssGValue(number, EssDatatype.DOUBLE);
						continue;
					}
				}
				// Text runs to the next tab or line break with double quotes removed; empty text
				// gives a blank cell and "#Missing" in any case a missing cell.
				StringBuffer chars = new StringBuffer();
				while(pos < length && (c = buffer.charAt(pos)) != '\r' && c != '\t' && c != '\n')
				{
					pos++;
					if(c != '"')
						chars.append(c);
				}
				if(chars.length() == 0)
				{
					values[row][col] = new EssGValue(EssDatatype.BLANK);
				} else
				{
					String value = new String(chars);
					if(value.compareToIgnoreCase("#Missing") == 0)
						values[row][col] = new EssGValue(EssDatatype.MISSING);
					else
						values[row][col] = new EssGValue(value, EssDatatype.STRING);
				}
				// A trailing tab is consumed; a line break is consumed only when this was the last
				// column, so the next row starts after it.
				if(pos < length && (c = buffer.charAt(pos)) == '\t')
					pos++;
				else
				if(col + 1 == columns && (c == '\r' || c == '\n'))
					pos++;
			}

		}

		return values;
	}

	/**
	 * The byte version of convertV2XDataToV30 with the same rules; the byte values are the ASCII
	 * codes of the characters that version tests. Numbers are parsed by EssFloatingDecimal from
	 * the collected digits, and blank and missing cells refer to the shared EssGValue.BLANK and
	 * EssGValue.MISSING objects rather than new ones.
	 */
	private static EssGValue[][] convertV2XByteArrayToV30(byte data[], EssGDataRange range)
		throws InstantiationException
	{
		int rows = (int)range.getNumRows();
		int columns = (int)range.getNumColumns();
		EssGValue values[][] = new EssGValue[rows][columns];
		byte digits[] = new byte[1000];
		byte chars[] = new byte[1000];
		int pos = 0;
		int length = data.length;
		for(int row = 0; row < rows; row++)
		{
			for(int col = 0; col < columns && pos < length; col++)
			{
				byte b = data[pos];
				if(b == 0 || b == 9)
				{
					values[row][col] = EssGValue.BLANK;
					pos++;
					continue;
				}
				if(b == 13 || b == 10)
				{
					if(col + 1 == columns)
						pos++;
					values[row][col] = EssGValue.BLANK;
					continue;
				}
				boolean numeric = false;
				int end = pos;
				byte ch = b;
				if(Character.isDigit((char)ch) || ch == 45 || ch == 40)
				{
					numeric = true;
					int digitCount = 0;
					do
					{
						if(Character.isLetter((char)ch) || ch == 45 && end > pos)
						{
							numeric = false;
							break;
						}
						if(ch == 44 || ch == 40 || ch == 41)
						{
							if(ch == 40)
								digits[digitCount++] = 45;
						} else
						{
							digits[digitCount++] = ch;
						}
						if(++end >= length)
							break;
						ch = data[end];
						if(ch == 0 || ch == 10 || ch == 9 || ch == 13)
							break;
					} while(true);
					if(numeric)
					{
						pos = end;
						if(pos < length && ch == 9)
							pos++;
						else
						if(col + 1 == columns && (ch == 13 || ch == 10))
							pos++;
						Double number = new Double(EssFloatingDecimal.readJavaFormatByteArray(digits, 0, digitCount).doubleValue());
						values[row][col] = new EssGValue(number, EssDatatype.DOUBLE);
					}
				}
				if(!numeric)
				{
					int charCount = 0;
					for(; pos < length && (b = data[pos]) != 13 && b != 9 && b != 10; pos++)
						if(b != 34)
							chars[charCount++] = b;

					if(charCount == 0)
					{
						values[row][col] = EssGValue.BLANK;
					} else
					if(charCount == 8 && chars[0] == 35 && (chars[1] == 77 || chars[1] == 109))
					{
						values[row][col] = EssGValue.MISSING;
					} else
					{
						String value = new String(chars, 0, charCount);
						values[row][col] = new EssGValue(value, EssDatatype.STRING);
					}
					if(pos < length && (b = data[pos]) == 9)
						pos++;
					else
					if(col + 1 == columns && (b == 13 || b == 10))
						pos++;
				}
			}

		}

		return values;
	}

	/**
	 * When true, the report methods also write the raw report to a file in the working directory,
	 * barr.dat for report and ees_report18_out.dat for reportWorks.
	 */
	private static boolean bDebugReport = false;

}
