/*
 * Exposes the output of an executed MaxL statement as a forward-only cursor that fetches rows from
 * the server in blocks and offers typed getters over them. The constructor only describes the
 * output columns. The first next() defines each column's external type and buffer, then pulls up
 * to fetchSize rows, and later calls step through that block before fetching another. Session
 * status moves to 8, 9 and 10 across describe, define and first fetch, and each stage refuses to
 * run until the one before it has. Getters convert between boolean, double, 64-bit integer and
 * string column types, or return stored cells as they are when the session carries custom type
 * maps or a converter.
 */
package com.ralnetia.services.olap.maxl;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.Serializable;
import java.util.Locale;

/**
 * Cursor position is fetchIndex inside a block of rowsFetched rows; once the index reaches the
 * block end, next() fetches again and resets it to 0. Getter column indexes are 1-based and are
 * reduced by one to address rowData.
 */
public class ResultSet implements MaxlResultSet {
	protected EssMaxlSessionInfo session = null;
	protected Statement stmt = null;
	/**
	 * Rows requested per block; the constructor always overwrites this default, and column define
	 * raises a value of 0 to 1.
	 */
	protected int fetchSize = 15;
	/**
	 * Starts at -1 so that -1 + 1 equals the initial rowsFetched of 0, which makes the first
	 * next() fetch.
	 */
	protected int fetchIndex = 0;
	/**
	 * Written by MaxLOutputFetch through session.rs, not by next() itself.
	 */
	protected int rowsFetched = 0;
	/**
	 * Passed to column define as the buffer length; a string column is rejected there when this is
	 * 0.
	 */
	protected int maxFieldSize = 0;
	protected ResultSetMetaData rsmd = null;
	/**
	 * Current block laid out as [row][column], replaced on each fetch; a fetch that returns no
	 * rows leaves it null.
	 */
	protected Object[][] rowData = null;

	/**
	 * Only the describe request runs here; no column is defined and no row is fetched until
	 * next().
	 */
	public ResultSet(EssMaxlSessionInfo s, Statement in_stmt, int fSize, int maxFSize) throws MaxLException {
		session = s;
		stmt = in_stmt;
		fetchSize = fSize;
		fetchIndex = -1; // -1 means we haven't yet fetched some data.
		rowsFetched = 0;
		maxFieldSize = maxFSize;

		if (session.getArity() > 0) {
			// Get MetaData if arity > 0.
			rsmd = describe(session);
		} else {
			// With no output columns next() always returns false, and the getters, which all
			// dereference rsmd, cannot be used.
			rsmd = null;
		}

	}

	public Statement getStatement() {
		return stmt;
	}

	public boolean next() throws MaxLException {
		if (rsmd == null) return false;

		boolean ret = false;

		// Example: with 15 rows in a block, indexes 0 to 14 are served from memory, and the call
		// made at index 14 (14 + 1 == 15) fetches the next block.
		if (fetchIndex + 1 == rowsFetched) {
			try {
				rowData = fetch(session, fetchSize, maxFieldSize, rsmd);
			} catch (MaxLException me) {
				DsfLoggingService.sm_logDebug("Forced error during fetch ***");
				// Sets the session to the no-more-rows level before rethrowing.
				session.msglvl = 108;
				throw me;
			}

			ret = true;
			// A fresh block always starts at its first row; if the fetch found no rows, the level
			// check below turns the result into false.
			fetchIndex = 0;

			// message level 108 means there are no more rows.
			if (session.msglvl == 108) {
				ret = false;
			}
		} else {
			fetchIndex++;
			ret = true;
		}
		return ret;
	}

	public Object[][] getData() {
		return null;
	}
	public void close() {
		// Once rsmd is null, next() returns false without contacting the server.
		if (rsmd != null) rsmd.close();
		session = null;
		stmt = null;
		rsmd = null;
	}

	public ResultSetMetaData getMetaData() {
		return rsmd;
	}

	/**
	 * Numbers are printed without a fraction when they are whole, booleans as TRUE/FALSE, 64-bit
	 * integers in decimal, and anything else as the stored string.
	 */
	public String getString(int columnIndex) {
		// columnIndex starts from 1

		int columnType = rsmd.getColumnType(columnIndex);

		if (columnType == 1) {
			if (getBoolean(columnIndex))
				return "TRUE";
			else
				return "FALSE";
		} else if (columnType == 2 || columnType == 4) {
			double tempNum = getDouble(columnIndex);
			// Only the fractional part is scanned: 3.0 gives "0.0", which has only '0' and '.', so
			// "3" is returned; 2.5 gives "0.5", so "2.5" is returned; -2.5 gives "-0.5", whose '-'
			// also selects the full double.
			String tempStr = "" + (tempNum - (long) tempNum);
			char[] retValStr = tempStr.toCharArray();
			for (int i = 0; i < retValStr.length; i++) {
				if (retValStr[i] != '0' && retValStr[i] != '.') {
					return "" + tempNum;
				}
			}
			return "" + (long) tempNum;
		} else if (columnType == 5) {

			return "" + getLong64(columnIndex);

		} else {
			// Type 3 and unlisted types return the stored cell cast to String.
			return getStringData(rsmd, maxFieldSize, fetchIndex, columnIndex);
		}

	}

	/**
	 * Each label overload resolves the label through the metadata and then delegates to the index
	 * version.
	 */
	public String getString(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getString(columnIndex);
	}

	/**
	 * String columns count "1", "yes" and "true" in any case as true; types other than 1 and 3
	 * always give false.
	 */
	public boolean getBoolean(int columnIndex) {
		// columnIndex starts from 1

		int columnType = rsmd.getColumnType(columnIndex);

		if (columnType == 3) {
			// For type 3 getString goes straight to the stored cell, so this does not recurse back
			// into getBoolean.
			String strVal = getString(columnIndex);
			return (strVal.equalsIgnoreCase("1") || strVal.equalsIgnoreCase("yes") || strVal.equalsIgnoreCase("true"));
		} else if (columnType == 1) {

			return getBooleanData(rsmd, fetchIndex, columnIndex);
		}
		return false;
	}

	public boolean getBoolean(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getBoolean(columnIndex);
	}

	/**
	 * Booleans become 1.0 or 0.0, and strings are parsed, so text such as "yes" throws
	 * NumberFormatException; other types read a stored Double.
	 */
	public double getDouble(int columnIndex) {
		// columnIndex starts from 1
		int columnType = rsmd.getColumnType(columnIndex);

		if (columnType == 1) {
			return Double.parseDouble((getBoolean(columnIndex)) ? "1" : "0");
		} else if (columnType == 3) {
			return Double.parseDouble(getString(columnIndex));
		} else {
			return getDoubleData(rsmd, fetchIndex, columnIndex);
		}
	}

	public double getDouble(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getDouble(columnIndex);
	}

	/**
	 * Double columns fall through to the cast, which truncates toward zero (2.9 gives 2, -2.9
	 * gives -2); strings go through Long.parseLong, so "3.5" throws NumberFormatException.
	 */
	public long getLong(int columnIndex) {
		// columnIndex starts from 1

		int columnType = rsmd.getColumnType(columnIndex);

		if (columnType == 1) {
			return (getBoolean(columnIndex)) ? 1 : 0;
		} else if (columnType == 3) {
			return Long.parseLong(getString(columnIndex));
		} else if (columnType == 5) {
			return getLong64(columnIndex);
		} else {
			return (long) getDouble(columnIndex);
		}

	}

	public long getLong(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getLong(columnIndex);
	}

	/**
	 * Reads the stored Long directly for type 5 and any unlisted type; the other branches match
	 * getLong.
	 */
	public long getLong64(int columnIndex) {
		// columnIndex starts from 1

		int columnType = rsmd.getColumnType(columnIndex);

		if (columnType == 1) {
			return (getBoolean(columnIndex)) ? 1 : 0;
		} else if (columnType == 3) {
			return Long.parseLong(getString(columnIndex));
		} else if (columnType == 2 || columnType == 4) {
			return (long) getDouble(columnIndex);
		} else {
			return getLong64Data(rsmd, fetchIndex, columnIndex);
		}

	}

	public long getLong64(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getLong64(columnIndex);
	}

	/**
	 * Wraps the typed getters in Boolean, Double, Long or String objects, unless the session maps
	 * types itself.
	 */
	public Object getObject(int columnIndex) {
		// columnIndex starts from 1
		Object retVal;

		// With custom mappings the stored cell already has the external type chosen at define
		// time, so it is returned without reconversion.
		if (session.customTypes != null || session.customConverter != null)
			return getObjectForExternalType(columnIndex);

		int columnType = rsmd.getColumnType(columnIndex);
		if (columnType == 1) {
			retVal = Boolean.valueOf(getBoolean(columnIndex));
		} else if (columnType == 2 || columnType == 4) {
			retVal = new Double(getDouble(columnIndex));
		} else if (columnType == 5) {
			retVal = new Long(getLong(columnIndex));
		} else {
			retVal = getString(columnIndex);
		}

		return retVal;
	}

	public Object getObject(String columnLabel) {
		int columnIndex = rsmd.lookupColumn(columnLabel);
		return getObject(columnIndex);
	}

	/**
	 * Looks up the external type the same way fetch() did when defining columns, and returns the
	 * stored cell for the listed external types; any other external type gives null.
	 */
	private Object getObjectForExternalType(int columnIndex) {

		Object retVal = null;
		int columnType = rsmd.getColumnType(columnIndex);
		int extType = 0;

		if (session.customTypes != null) {
			extType = ((Integer) session.customTypes.get(new Integer(columnType))).intValue();
		} else {
			extType = session.customConverter.getExternalType(columnType);
		}

		switch (extType) {
			case 1:
			case 2:
			case 3:
			case 5:
			case 7:
			case 9:
			case 10:
			case 11:
			case 12:
				return rowData[fetchIndex][columnIndex - 1];

			default:
				;
		}
		return retVal;
	}

	/**
	 * Requests columns 1 through arity; when arity is 0 the metadata is built from a null column
	 * array.
	 */
	public ResultSetMetaData describe(EssMaxlSessionInfo session) throws MaxLException {

		EssMaxlColumn newCols[] = null;

		if (session.getArity() > 0) {
			newCols = MaxLOutputDescribe(session, 1, session.getArity());
		}

		ResultSetMetaData rsmd = new ResultSetMetaData(newCols);
		return rsmd;
	}

	/**
	 * Defines every column with an external type and a buffer length, then pulls one block
	 * starting at row 0 and returns it as [row][column].
	 */
	public Serializable[][] fetch(EssMaxlSessionInfo session, int fetchSize, int maxStrLength,
			ResultSetMetaData rsmd)
			throws MaxLException {

		short iCard;
		int iColumns;
		int rowStart;

		// The cast wraps fetch sizes above 32767; for example 40000 becomes -25536.
		iCard = (short) fetchSize;
		rowStart = 0;

		Serializable ResultSet[][] = new Serializable[rsmd.getColumnCount()][];

		// call MaxLColumnDefine for each column, specifying external data type

		boolean needToDefine = false;
		if (rsmd.getPRows() == 0) {
			needToDefine = true;
		} else {
			for (iColumns = 0; iColumns < session.getArity(); ++iColumns) {
				needToDefine = true;
			}
		}

		if (needToDefine) {
			// an unmapped column type keeps the previous column's external type
			int extType = 0;
			// Column indexes here are 0-based and are passed to MaxLColumnDefine that way.
			for (iColumns = 0; iColumns < session.getArity(); ++iColumns) {
				EssMaxlColumn essCol = rsmd.getColumnAt(iColumns);

				// determine external data type
				if (session.customTypes != null) {
					extType = ((Integer) session.customTypes.get(new Integer(essCol.getType()))).intValue();
				} else if (session.customConverter != null) {
					extType = session.customConverter.getExternalType(essCol.getType());
				} else {
					// Default mapping: boolean to 1, double to 10, string to 11, 64-bit integer to
					// 12; EpColumnConvertUsual turns these into Boolean, Double, String and Long
					// cells, which the typed getters cast to.
					switch (essCol.getType()) {
						case 1:
							extType = 1;
							break;
						case 2:
						case 4:
							extType = 10;
							break;
						case 3:
							extType = 11;
							break;
						case 5:
							extType = 12;
							break;
					}
				}

				MaxLColumnDefine(session, iColumns, maxStrLength, extType, iCard);
			}
		}

		// Every fetch asks for rows from offset 0; the server side tracks progress between calls.
		ResultSet = MaxLOutputFetch(session, rowStart);

		return (ResultSet);
	}

	/**
	 * Returns null for an empty queue or a level-2 message and a new Message(102, 0, "") for a
	 * level-108 one; any other message's level is copied into session.status.
	 */
	public static Message messageFetch(EssMaxlSessionInfo session) {
		Message eme;

		eme = MaxLMessageFetch(session);
		if (eme == null) {
			return null;
		}
		if (eme.msgLvl == 108) {
			return new Message(102, 0, "");

		} else
			if (eme.msgLvl == 2) {
				return null;
			}

		// session.status is the value the describe, define and fetch gates compare against.
		session.status = eme.msgLvl;

		return eme;
	}

	/**
	 * Pulls a message only when session.msgnum is 0 and returns null otherwise.
	 */
	public static Message updateMaxlContext(EssMaxlSessionInfo session) {
		Message eme;

		if (session.msgnum == 0) {
			eme = messageFetch(session);
			return eme;
		}

		return null;
	}

	/**
	 * The cast needs the cell to hold the matching wrapper; a null cell makes the unboxing throw
	 * NullPointerException.
	 */
	public boolean getBooleanData(ResultSetMetaData rsmd, int fetchIndex, int columnIndex) {
		return ((Boolean) rowData[fetchIndex][columnIndex - 1]).booleanValue();
	}

	public double getDoubleData(ResultSetMetaData rsmd, int fetchIndex, int columnIndex) {
		return ((Double) rowData[fetchIndex][columnIndex - 1]).doubleValue();
	}

	public String getStringData(ResultSetMetaData rsmd, int maxfsize, int fetchIndex, int columnIndex) {
		return (String) rowData[fetchIndex][columnIndex - 1];
	}

	public long getLong64Data(ResultSetMetaData rsmd, int fetchIndex, int columnIndex) {
		return ((Long) rowData[fetchIndex][columnIndex - 1]).longValue();
	}

	/**
	 * Example with ExecOutputArity 3: (1, 3) passes the checks, (0, 3) and (3, 2) raise 1241104,
	 * and (2, 4) raises 1241103.
	 */
	private EssMaxlColumn[] MaxLOutputDescribe(EssMaxlSessionInfo session, long iStartCol, long iEndCol)
			throws MaxLException {
		EssMaxlColumn[] newCols = null;
		DsfLoggingService.sm_logDebug("Processing MaxLOutputDescribe");

		if (session.status < 7) {
			Message message = new Message(2, 1241021);
			throw new MaxLException(message);
		}

		if (session.ExecOutputArity == 0) {
			Message message = new Message(2, 1241103);
			throw new MaxLException(message);
		}

		if (iStartCol > session.ExecOutputArity) {
			Message message = new Message(2, 1241103);
			throw new MaxLException(message);
		}

		if (iEndCol > session.ExecOutputArity) {
			Message message = new Message(2, 1241103);
			throw new MaxLException(message);
		}

		if (iStartCol == 0) {
			Message message = new Message(2, 1241104);
			throw new MaxLException(message);
		}

		if (iStartCol > iEndCol) {
			Message message = new Message(2, 1241104);
			throw new MaxLException(message);
		}

		// Once describe has set status 8, a repeat call skips the request and returns null.
		if (session.status != 8) {
			int currentType;
			// Client returns resultset then just return
			if (session.getArity() > session.ExecOutputLen)
				session.ExecOutputLen = session.ExecOutputArity;
			// For a client table the array is allocated but its entries stay null.
			newCols = new EssMaxlColumn[session.ExecOutputLen];
			if (!session.bClientTable) {
				try {
					// Send messages to Agent for describe here
					Connection conn = session.getConnection();

					EssNetClient ec = conn.getSession();
					EssMaxlNetClient.EpNetConnect(session, conn.getServerName(), ec.getAgentPort());
					EssMaxlNetClient.EpNetSendRequest(session, 18001, 0);
					EssMaxlNetClient.EpNetReceiveResponse(session);
					String sName;
					int currentLength;

					for (int c = 0; c < session.ExecOutputArity; c++) {
						// For each output column, the server sends the name, the type and the
						// length, in that order.
						sName = (String) EssMaxlNetClient.EpNetReceiveString(session, (short) 10);
						currentType = ((Integer) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 6)).intValue();
						currentLength = ((Integer) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 6)).intValue();

						newCols[c] = new EssMaxlColumn(sName, currentType, currentLength);
					}
					// Status 8 lets MaxLColumnDefine run.
					session.status = 8;

				} catch (Exception ane) {
					// A MaxLException keeps its own message, which is also queued on the session;
					// any other exception is wrapped with its text in message 1241102.
					session.msglvl = 5;

					if (ane instanceof MaxLException) {
						session.EpMsgAdd(((MaxLException) ane).getMaxlMessage());
						throw (MaxLException) ane;
					} else {
						Message message = new Message(2, 1241102, new Object[] { ane.getMessage() });
						throw new MaxLException(message);
					}
				} finally {
					// Disconnect runs on success and failure, and its errors are only logged, so
					// they cannot replace the describe result or exception.
					try {
						EssMaxlNetClient.EpNetDisconnect(session);
					} catch (Exception nde) {
						DsfLoggingService.sm_logError(nde);
					}
				}
			}
		}
		DsfLoggingService.sm_logDebug("Processed MaxLOutputDescribe");

		return newCols;
	}

	/**
	 * Checks the column index and the type pairing, queues warnings on the session, stores buffer
	 * length, external type and rows per fetch on the column, and sets status 9.
	 */
	private void MaxLColumnDefine(EssMaxlSessionInfo session, int iColumn, int iBufferLen, int iExtType, short iCard)
			throws MaxLException {
		DsfLoggingService.sm_logDebug("Processing MaxLColumnDefine for " + iColumn);

		if (session.getStatus() < 8) {
			Message Oeme = new Message(2, 1241022);
			session.EpMsgAdd(Oeme);
			throw new MaxLException(Oeme);
		}

		if (iColumn > session.ExecOutputArity) {
			String[] sArgs = { "" + iColumn };
			Message Oeme = new Message(2, 1241103, sArgs);
			session.EpMsgAdd(Oeme);
			throw new MaxLException(Oeme);
		}

		// Rows per fetch are at least 1; this value becomes ExecOutputCard, which MaxLOutputFetch
		// sends with each request.
		if (iCard == 0) {
			iCard = 1;
		}

		session.ExecOutputCard = iCard;

		// The column is taken from session.rs metadata, not from a metadata argument.
		EssMaxlColumn essCol = (EssMaxlColumn) session.rs.getMetaData().getColumnAt(iColumn);

		// a string column needs a non-zero buffer length
		if (iExtType == 11) {
			if (iBufferLen == 0) {
				String[] sArgs = { "4" };
				Message oeme = new Message(2, 1241104, sArgs);
				session.EpMsgAdd(oeme);
				throw new MaxLException(oeme);
			}
		}

		if (session.customConverter == null) {
			// Check mode returns 0, 1 or 2: a boolean column with external type 10 gives 0 and no
			// message; a double column with external type 1 gives 1, a warning; a string column
			// with external type 10 gives 2 and throws.
			Serializable oErr = EpColumnConvertUsual(null, essCol.getType(), iExtType, null, false);

			if (oErr != null && ((Integer) oErr).intValue() == 1) {
				String sArgs[] = { "" + iColumn };
				session.EpMsgAdd(new Message(1, 1241042, sArgs));
			} else if (oErr != null && ((Integer) oErr).intValue() == 2) {
				String sArgs[] = { "" + iColumn };
				Message oeme = new Message(2, 1241043, sArgs);
				session.EpMsgAdd(oeme);
				throw new MaxLException(oeme);
			}
		}

		// Remind user of possibility of fetch overflows if buffer length is
		// smaller than the column width
		if (iBufferLen < essCol.getWidth()) {
			String sArgs[] = { "" + iColumn };
			session.EpMsgAdd(new Message(1, 1241024, sArgs));
			session.msglvl = 1;
		}

		// Warn user with a msg if a truncation warning has occured. If an error
		// has occured a
		// message has already been raised and execution terminated prior to
		// this point.
		//

		// A warning occured.
		if (session.msglvl == 1) {
			Message credeme = new Message(1, 1241028);
			session.EpMsgAdd(credeme);

			DsfLoggingService.sm_logDebug(credeme.toString() + " " + iColumn);
		} else {
			Message credeme = new Message(0, 1241027);
			DsfLoggingService.sm_logDebug(credeme.toString() + " " + iColumn);
		}

		essCol.setBuffLen(iBufferLen);
		essCol.setExtType(iExtType);
		essCol.setArraySize(iCard);

		// Status 9 lets MaxLOutputFetch run.
		session.status = 9;
	}

	/**
	 * With bConvert false, only the type pair is checked and an Integer is returned: 0 for
	 * allowed, 1 for a warning, 2 for rejected. With bConvert true, the converted value or null is
	 * returned.
	 */
	public static Serializable EpColumnConvertUsual(Serializable pOutData, int iType, int iExType, Locale sLang,
			boolean bConvert) throws MaxLException {
		Serializable oUnconvData = null;
		int iSrc, iTgt;
		int bWarning = 0;

		if (bConvert == true) {
			// In convert mode a null cell converts to null for every type pair.
			if (pOutData == null) {
				return null;
			}
		}
		iSrc = iType;
		iTgt = iExType;

		if (iSrc == 5) {
			// 64-bit integer source
			switch (iTgt) {
				case 1:
					if (bConvert == true) {
						// Only the low 32 bits decide: 0 gives FALSE, 7 gives TRUE, and 4294967296
						// gives FALSE because its intValue is 0.
						if (((Long) pOutData).intValue() == 0)
							oUnconvData = Boolean.FALSE;
						else
							oUnconvData = Boolean.TRUE;
					} else {
						bWarning = 1;
					}
					break;
				case 2:
					if (bConvert == true) {
						// Narrowed through short before the char cast; 65 gives 'A'.
						oUnconvData = new Character((char) ((Long) pOutData).shortValue());
					} else {
						bWarning = 1;
					}
					break;
				case 3:
				case 7:
					if (bConvert == true) {
						oUnconvData = new Integer(((Long) pOutData).intValue());
					} else {
						bWarning = 1;
					}
					break;
				case 5:
					if (bConvert == true) {
						oUnconvData = new Long(((Long) pOutData).longValue());
					} else {
						bWarning = 1;
					}
					break;
				case 9:
					if (bConvert == true) {
						oUnconvData = new Float(((Long) pOutData).floatValue());
					} else {
						bWarning = 1;
					}
					break;
				case 10:
					if (bConvert == true) {
						oUnconvData = new Double(((Long) pOutData).doubleValue());
					} else {
						bWarning = 1;
					}
					break;
				case 11:
					// Targets 11 and 12 never warn for 64-bit sources.
					oUnconvData = null;
					if (bConvert == true) {
						oUnconvData = ((Long) pOutData).toString();
					} 
					break;
				case 12:
					if (bConvert == true) {
						oUnconvData = (Long) pOutData;
					}
					break;
				default:
					bWarning = 2;
			}
		} else if (iSrc == 2 || iSrc == 4) {
			// double source
			switch (iTgt) {
				case 1:
					if (bConvert == true) {
						// Truncated before the test, so 0.7 gives FALSE and 1.2 gives TRUE.
						if (((Double) pOutData).intValue() == 0)
							oUnconvData = Boolean.FALSE;
						else
							oUnconvData = Boolean.TRUE;
					} else {
						bWarning = 1;
					}
					break;

				case 2:
					if (bConvert == true) {
						oUnconvData = new Character((char) ((Double) pOutData).shortValue());
					} else {
						bWarning = 1;
					}
					break;

				case 3:
				case 7:
					if (bConvert == true) {
						oUnconvData = new Integer(((Double) pOutData).intValue());
					} else {
						bWarning = 1;
					}
					break;
	
				case 5:
					if (bConvert == true) {
						oUnconvData = new Long(((Double) pOutData).longValue());
					} else {
						bWarning = 1;
					}
					break;
	
				case 9:
					if (bConvert == true) {
						oUnconvData = new Float(((Double) pOutData).floatValue());
					} else {
						bWarning = 1;
					}
					break;
	
				case 10:
					oUnconvData = null;
					if (bConvert == true) {
						oUnconvData = (Double) pOutData;
					}
					break;
	
				case 11:
					oUnconvData = null;
					if (bConvert == true) {
						oUnconvData = ((Double) pOutData).toString();
					} 
					break;

				case 12:
					if (bConvert == true) {
						oUnconvData = new Long(((Double) pOutData).longValue());
					}
					break;
				default:
					bWarning = 2;
			}
		} else if (iSrc == 1) {
			// boolean source
			switch (iTgt) {
				// Boolean sources convert to every listed target without a warning; only an
				// unlisted target is rejected.
				case 1:
					if (bConvert == true) {
						oUnconvData = pOutData;
					}
					break;
				case 2:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Character('1');
						else
							oUnconvData = new Character('0');
					}
					break;
				case 3:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Integer((int) 1);
						else
							oUnconvData = new Integer((int) 0);
					}
					break;
				case 5:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Long((long) 1);
						else
							oUnconvData = new Long((long) 0);
					}
					break;
				case 7:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Short((short) 1);
						else
							oUnconvData = new Short((short) 0);
					}
					break;
				case 9:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Float(1);
						else
							oUnconvData = new Float(0);
					}
					break;
				case 10:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Double((double) 1);
						else
							oUnconvData = new Double((double) 0);
					}
					break;
				case 11:
					oUnconvData = null;
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = Boolean.TRUE.toString();
						else
							oUnconvData = Boolean.FALSE.toString();
					} 
					break;
				case 12:
					if (bConvert == true) {
						if (((Boolean) pOutData).booleanValue() == true)
							oUnconvData = new Long((long) 1);
						else
							oUnconvData = new Long((long) 0);
					}
					break;
				default:
					bWarning = 2;
			}
		} else if (iSrc == 3) {
			// string source
			switch (iTgt) {
				case 1:
		
					// Accepts True/yes and False/no in any case; other text sets bWarning to 1,
					// but convert mode still returns null for it.
					if (bConvert == true) {
						StringBuffer sData = new StringBuffer((String) pOutData);
						if (sData.toString().equalsIgnoreCase("True") || sData.toString().equalsIgnoreCase("yes"))
							oUnconvData = Boolean.TRUE;
						else if (sData.toString().equalsIgnoreCase("False") || 
								sData.toString().equalsIgnoreCase("no"))
							oUnconvData = Boolean.FALSE;
						else
							bWarning = 1;
					}
					break;
	
				case 2:
					oUnconvData = null;
					if (bConvert == true) {
						StringBuffer sData = new StringBuffer((String) pOutData);
						char[] c = new char[1];
						// Keeps only the first character; an empty string makes getChars throw
						// StringIndexOutOfBoundsException.
						sData.getChars(0, 1, c, 0);
						oUnconvData = new Character(c[0]);
					} 
					break;
	
				case 3:
				case 5:
				case 7:
				case 9:
				case 10:
				case 12:
					// Numeric targets from a string source are rejected, so define throws for
					// them.
					bWarning = 2;
					break;
	
				case 11:
					oUnconvData = null;
					if (bConvert == true) {
						oUnconvData = ((String) pOutData).toString();
					} 
					break;
				default:
					bWarning = 2;
	
			}
		} else
			bWarning = 2;

		// The warning code is only returned in check mode; in convert mode it is dropped.
		if (bConvert == false)
			return new Integer(bWarning);
		else
			return oUnconvData;
	}

	/**
	 * Sends the list of defined columns on the first fetch, requests one block of ExecOutputCard
	 * rows, reads it column by column, converts each cell, and updates the row counters. On no
	 * rows it sets msglvl 108.
	 */
	private Serializable[][] MaxLOutputFetch(EssMaxlSessionInfo session, int Start)
			throws MaxLException {
		Serializable oData[][] = null;
		int counter = 0;
		int i;
		int itemCount = 1;

		if (session.getStatus() < 8) {
			Message Oeme = new Message(2, 1241022);
			throw new MaxLException(Oeme);
		}
		if (session.getStatus() < 9) {
			Message Oeme = new Message(2, 1241023);
			throw new MaxLException(Oeme);
		}

		Connection conn = session.getConnection();
		EssNetClient ec = conn.getSession();

		// Status below 10 means this is the first fetch after define, so the server must be told
		// which columns to return.
		if (session.getStatus() < 10) {
			// Counts the columns define gave a nonzero external type; the same columns are then
			// sent by index.
			for (int icnt = 0; icnt < session.getArity(); icnt++)
				if (session.rs.getMetaData().getColumnAt(icnt).getExtType() != 0)
					counter++;

			if (!session.bClientTable) {
				try {
					EssMaxlNetClient.EpNetConnect(session, conn.getServerName(), ec.getAgentPort());
					EssMaxlNetClient.EpNetSendRequest(session, 18003, -1);
					EssMaxlNetClient.EpNetSendData(session, new Integer(counter), 6, 4);
					for (int icnt = 0; icnt < session.ExecOutputArity; icnt++)
						if (session.rs.getMetaData().getColumnAt(icnt).getExtType() != 0)
							EssMaxlNetClient.EpNetSendData(session, new Integer(icnt), 6, 4);

					// The empty send closes the column list before the response is read.
					EssMaxlNetClient.EpNetSendData(session, null, 0, 0);
					EssMaxlNetClient.EpNetReceiveResponse(session);
					// Status 10 makes later fetches skip the column list and only reconnect.
					session.status = 10;
				} catch (EssMAPIException e) {
					session.msglvl = 5;
					throw new MaxLException(e.getErrorNo(), e.getMessage(), e);
				} catch (Exception e) {
					session.msglvl = 5;
					throw new MaxLException(e.getMessage());
				}
			}// end !session.bClientTable
		} else {
			// we must reconnect because we have already fetched and disconnected
			if (!session.bClientTable)
				try {
					EssMaxlNetClient.EpNetConnect(session, conn.getServerName(), ec.getAgentPort());
				} catch (Exception e) {
					session.msglvl = 5;
					throw new MaxLException(e.getMessage());
				}
		}

		try {
			if (!session.bClientTable)
				EssMaxlNetClient.EpNetSendRequest(session, 18002, 2);

			if (!session.bClientTable) {
				// Sends rows per block and start offset, then reads how many rows the server
				// returned.
				EssMaxlNetClient.EpNetSendData(session, new Integer(session.ExecOutputCard), 6, 0);
				EssMaxlNetClient.EpNetSendData(session, new Integer(Start), 6, 0);
				EssMaxlNetClient.EpNetReceiveResponse(session);
				itemCount = ((Integer) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 6)).intValue();
			}

			// For a client table itemCount stays 1, so one row of null cells is produced.
			if (itemCount >= 1) {
				oData = new Serializable[itemCount][session.getArity()];

				// Bulk fetch ResultSet
				//
				for (i = 0; i < session.getArity(); ++i) {
					EssMaxlColumn essCol = (EssMaxlColumn) session.rs.getMetaData().getColumnAt(i);

					// Columns left at external type 0 are skipped, and their cells stay null.
					if (essCol.getExtType() == 0)
						continue;

					// The server sends every value of one column before the next column, so rows
					// are filled in the inner loop.
					for (int j = 0; j < itemCount; j++) {

						Serializable cellData = null;
						switch (essCol.getType()) {
							case 1:
								// A client table receives nothing from the server, so cellData
								// stays null.
								if (session.bClientTable)
									break;
								cellData = (Boolean) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 9);
								break;
	
							case 2:
							case 4:
								if (session.bClientTable)
									break;
								cellData = (Double) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 8);
								break;
	
							case 3:
								if (session.bClientTable)
									break;
								cellData = (String) EssMaxlNetClient.EpNetReceiveString(session, (short) 10);
								break;
	
							case 5:
								if (session.bClientTable)
									break;
								cellData = (Long) EssMaxlNetClient.EpNetReceiveNumber(session, (short) 20);
								break;
						}
						Serializable pOutData = cellData;

						Serializable unconvData;
						if (session.customConverter != null) {
							unconvData = session.customConverter.convert(pOutData, essCol.getType(), essCol
									.getExtType(), null);
						} else {
							unconvData = EpColumnConvertUsual(pOutData, essCol.getType(), essCol.getExtType(),
									null, true);
						}
						// A null conversion result leaves the cell null, which the typed getters
						// cannot unbox.
						if (unconvData != null) {
							oData[j][i] = unconvData;
						}
					}// end for count;

				}// column loop number 1 end

				// RowCount accumulates across fetches and is reported when a fetch returns no
				// rows.
				session.Card = itemCount;

				((com.ralnetia.services.olap.maxl.ResultSet) session.rs).rowsFetched = itemCount;
				session.RowCount += itemCount;

				if (itemCount < session.ExecOutputCard) {
				}
			}// end if
			else {
				// No rows: the running total goes into message 1241044, msglvl 108 makes next()
				// return false, and null is returned.
				session.EpMsgAdd(new Message(0, 1241044, new Object[] { new Integer(session.RowCount) }));
				session.msglvl = 108;
			}

		} catch (Exception ane) {
			// Same error handling as describe: MaxLExceptions are queued and rethrown, other
			// exceptions are wrapped in 1241102.
			session.msglvl = 5;

			if (ane instanceof MaxLException) {
				session.EpMsgAdd(((MaxLException) ane).getMaxlMessage());
				throw (MaxLException) ane;
			} else {
				Message Oeme = new Message(2, 1241102, new Object[] { ane.toString() });
				throw new MaxLException(Oeme);
			}
		} finally {
			// The connection is closed after each fetch, which is why a later fetch reconnects
			// first.
			try {
				// no disconnect from Agent for a client table
				if (!session.bClientTable)
					EssMaxlNetClient.EpNetDisconnect(session);
			} catch (Exception nde) {
				DsfLoggingService.sm_logError(nde);
			}
		}

		return oData;
	}

	/**
	 * A session at status 1 gets a new Message(102, 0, "") without reading the queue; otherwise
	 * the next queued message or null is returned.
	 */
	static Message MaxLMessageFetch(EssMaxlSessionInfo session) {
		Message maxedm = null;

		if (session.status == 1) {
			return new Message(102, 0, "");
		}

		// get the next message from session's message queue
		maxedm = session.getNextMessage();

		if (maxedm == null) {
			return null;
		}

		return maxedm;
	}

}
