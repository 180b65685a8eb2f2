package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRALT;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class EssAPIRept
{
        static void ReportMdxFile(Connection cCHand, Connection cRHand, String filePath, String fileName, String outfile, boolean bBuffered, boolean bAppend, long lFid) throws EssMAPIException
        {
                String METHOD_NAME = "ReportMdxFile";
                int SEND_BUFFER_SIZE = 1000;
                int bufLen = 0;
                char last = '\u0000';
                int lastLen = 0;
                int lenToSend = 0;
                String sendMessage = null;
                short fileInClient = 0;
                RandomAccessFile fileToOpen = null;
                String reportFile = outfile;
                int i = 0;

                if (!cCHand.isConnected(0, false, METHOD_NAME))
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

                if (!cRHand.isConnected(0, true, METHOD_NAME))
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

                filePath = filePath != null ? filePath : "";
                fileName = fileName != null ? fileName : "";

                if (filePath.length() == 0 && fileName.length() == 0)
                                EssUtilsDir.checkPathName(cCHand, outfile, METHOD_NAME, 5);
                else
                {
                                EssUtilsDir.checkFileName(cCHand, outfile, METHOD_NAME, 5);
                                if (reportFile.indexOf('.') == -1)
                                                reportFile = reportFile + ".rep";
                }

                if (cRHand.getLocal())
                {
                                fileToOpen = EssUtilsDir.eSSOpenTextFile(cRHand, filePath, fileName, reportFile);
                                fileInClient = 0;
                } else
                                fileInClient = 1;

                cCHand.checkServerValidity(METHOD_NAME);

                EssNetClient session = cCHand.getSession();

                try
                {
                                session.connect(cCHand.getServerName(), cCHand.getServerPort());
                                session.adNetSendRequest(EssNetRequest.REQ_RPT_MDX, -1, cCHand.getLoginID());
                                session.adNetSendData(new Integer((int) lFid), 6, 4);
                                session.adNetSendData(new Short(fileInClient), 4, 2);
                                session.adNetSendData(new Boolean(bBuffered), 9, 1);
                                session.adNetSendData(new Boolean(bAppend), 9, 1);

                                if (fileInClient == 0)
                                {
                                                bufLen = SEND_BUFFER_SIZE;
                                                lastLen = 0;
                                                last = '\0';
                                                int toBeRead = (int) fileToOpen.length();
                                                byte beforeReading[] = new byte[SEND_BUFFER_SIZE];

                                                // Send the file in chunks; a word cut at the end of a chunk is carried over to the next one
                                                while (toBeRead > 0)
                                                {
                                                                if (toBeRead + lastLen < SEND_BUFFER_SIZE)
                                                                {
                                                                                byte lastReading[] = new byte[toBeRead + lastLen];
                                                                                System.arraycopy(beforeReading, 0, lastReading, 0, lastLen);
                                                                                beforeReading = lastReading;
                                                                                bufLen = toBeRead + lastLen;
                                                                }

                                                                lenToSend = bufLen - lastLen > 0 ? bufLen - lastLen : bufLen;

                                                                fileToOpen.readFully(beforeReading, lastLen, lenToSend);

                                                                i = lenToSend + lastLen - 1;
                                                                lastLen = 0;
                                                                toBeRead -= lenToSend;

                                                                if (toBeRead > 0)
                                                                {
                                                                                for (; i > 0 && !Character.isSpaceChar((char) beforeReading[i]); i--)
                                                                                                lastLen++;

                                                                                if (i > 0)
                                                                                {
                                                                                                i++;
                                                                                                last = (char) beforeReading[i];
                                                                                                beforeReading[i] = 0;
                                                                                } else
                                                                                                lastLen = 0;
                                                                }

                                                                sendMessage = EssUtils.getString(beforeReading);
                                                                session.adNetSendData(sendMessage, 10, 0);

                                                                if (lastLen > 0)
                                                                {
                                                                                i++;
                                                                                beforeReading[0] = (byte) last;
                                                                                System.arraycopy(beforeReading, bufLen - lastLen + 1, beforeReading, 1, lastLen - 1);
                                                                }
                                                }

                                                session.adNetSendData(null, 0, 0);
                                                session.adNetReceiveResponse();
                                                EssMAPIDir.checkNetError(cCHand, session);
                                } else
                                {
                                                session.adNetSendData(filePath, 10, 0);
                                                session.adNetSendData(fileName, 10, 0);
                                                session.adNetSendData(outfile, 10, 0);
                                                session.adNetSendData(null, 0, 0);
                                                session.adNetReceiveResponse();
                                                EssMAPIDir.checkNetError(cCHand, session);
                                }
                                if (bBuffered)
                                                cCHand.setState((short) 2);
                                else
                                {
                                                session.adNetReceiveData((short) 10);
                                                session.reqDisconnect();
                                                session.close();
                                }
                }
                catch (IOException e)
                {
                                try
                                {
                                                session.reqDisconnect();
                                }
                                catch (IOException exception1)
                                {
                                }
                                session.close();
                                throw new EssMAPIException(e.getMessage(), -1);
                }
                finally
                {
                                try
                                {
                                                if (fileToOpen != null)
                                                                fileToOpen.close();
                                }
                                catch (IOException exception)
                                {
                                }
                }
        }

        static void ExecuteMdxQuery(Connection cHand, long lFid, String query) throws EssMAPIException
        {
                int iQueryLen = 0;
                int iFlag = 0;
                String METHOD_NAME = "ExecuteMdxQuery";
                int iReptFlag = 1;

                if (!cHand.isConnected(0, false, METHOD_NAME, false))
                {
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
                }

                EssUtilsDir.checkNull(cHand, query, METHOD_NAME, 3);
                EssNetClient session = cHand.getSession();

                try
                {
                                session.connect(cHand.getServerName(), cHand.getServerPort());
                                session.adNetSendRequest(EssNetRequest.REQ_RPT_MDX, 5, cHand.getLoginID());
                                session.adNetSendData(new Integer((int) lFid), 6, 4);
                                session.adNetSendData(new Short((short) iFlag), 4, 2);
                                session.adNetSendData(Boolean.TRUE, 9, 1);
                                session.adNetSendData(Boolean.TRUE, 9, 1);
                                session.adNetSendData(query, 10, 0);
                                session.adNetReceiveResponse();
                                EssMAPIDir.checkNetError(cHand, session);

                                if (iReptFlag != 0)
                                {
                                                cHand.setState((short) 2);
                                } else
                                {
                                                String strResult = (String) session.adNetReceiveData((short) 10);
                                                session.reqDisconnect();
                                                session.close();
                                }
                } catch (IOException exception)
                {
                                try
                                {
                                                session.reqDisconnect();
                                }
                                catch (IOException ioexception1)
                                {
                                }

                                session.close();
                                System.out.println("Exception : " + exception.getMessage());
                                throw new EssMAPIException(exception.getMessage(), -1);
                }
        }

        static String Report(Connection cCHand, boolean bBuffered, boolean bAppend, String query) throws EssMAPIException
        {
                int iQueryLen = 0;
                int iFlag = 0;
                String METHOD_NAME = "EssReport";

                if (!cCHand.isConnected(0, false, METHOD_NAME, false))
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

                EssUtilsDir.checkNull(cCHand, query, METHOD_NAME, 4);

                EssNetClient session = cCHand.getSession();

                try
                {
                                session.connect(cCHand.getServerName(), cCHand.getServerPort());
                                session.adNetSendRequest(EssNetRequest.REQ_RPT_BEGIN, 4, cCHand.getLoginID());
                                session.adNetSendData(new Short((short) iFlag), 4, 2);
                                session.adNetSendData(new Boolean(bBuffered), 9, 1);
                                session.adNetSendData(new Boolean(bAppend), 9, 1);
                                session.adNetSendData(query, 10, 0);
                                session.adNetReceiveResponse();
                                EssMAPIDir.checkNetError(cCHand, session);

                                if (bBuffered)
                                {
                                                cCHand.setState((short) 2);
                                } else
                                {
                                                String strResult = (String) session.adNetReceiveData((short) 10);
                                                session.reqDisconnect();
                                                session.close();
                                }
                                return null;
                }
                catch (IOException e)
                {
                                try
                                {
                                                session.reqDisconnect();
                                }
                                catch (IOException exception)
                                {
                                }

                                session.close();
                                System.out.println("Exception : " + e.getMessage());
                                throw new EssMAPIException(e.getMessage(), -1);
                }
        }

        static void BeginReport(Connection cCHand, boolean bBuffered, boolean bAppend) throws EssMAPIException
        {
                int iQueryLen = 0;
                EssNetClient session = cCHand.getSession();
                int iFlag = 0;
                String METHOD_NAME = "EssBeginReport";

                if (!cCHand.isConnected(0, false, METHOD_NAME, false))
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

                try
                {
                                session.connect(cCHand.getServerName(), cCHand.getServerPort());
                                session.adNetSendRequest(EssNetRequest.REQ_RPT_BEGIN, -1, cCHand.getLoginID());
                                session.adNetSendData(new Short((short) iFlag), 4, 2);
                                session.adNetSendData(new Boolean(bBuffered), 9, 1);
                                session.adNetSendData(new Boolean(bAppend), 9, 1);
                                cCHand.setState((short) 1);
                                cCHand.setFlag(bBuffered);
                }
                catch (IOException e)
                {
                                try
                                {
                                                session.reqDisconnect();
                                }
                                catch (IOException exception)
                                {
                                }

                                session.close();
                                System.out.println("Exception : " + e.getMessage());
                                throw new EssMAPIException(e.getMessage(), -1);
                }
        }

        static void EndReport(Connection cCHand) throws EssMAPIException
        {
                int iQueryLen = 0;
                String METHOD_NAME = "EssEndReport";

                if (!cCHand.isConnected(1, false, METHOD_NAME, false))
                {
                                throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);
                }
                EssNetClient session = cCHand.getSession();

                try
                {
                                session.adNetSendData(null, 0, 0);
                                session.adNetReceiveResponse();
                                EssMAPIDir.checkNetError(cCHand, session);

                                if (cCHand.getFlag())
                                {
                                                cCHand.setState((short) 2);
                                } else
                                {
                                                cCHand.setState((short) 0);
                                                String strResult = (String) session.adNetReceiveData((short) 10);
                                                session.reqDisconnect();
                                                session.close();
                                }
                } catch (IOException e)
                {
                                cCHand.setState((short) 0);

                                try
                                {
                                                session.reqDisconnect();
                                }
                                catch (IOException exception) { }

                                session.close();
                                System.out.println("Exception : " + e.getMessage());
                                throw new EssMAPIException(e.getMessage(), -1);
                }
	}

	static void Update(Connection cHand, boolean bExportOption, boolean bBuffered,
		String sRCriteria) throws EssMAPIException
	{
		int iQueryLen = 0;
		int iFlag = 0;
		String METHOD_NAME = "EssUpdate";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		if(sRCriteria == null)
			sRCriteria = "";

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_DL_STORE, 4, cHand.getLoginID());
			session.adNetSendData(new Short((short) iFlag), 4, 2);
			session.adNetSendData(new Boolean(bExportOption), 9, 1);
			session.adNetSendData(new Boolean(bBuffered), 9, 1);
			session.adNetSendData(sRCriteria, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			session.reqDisconnect();
			session.close();
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void BeginUpdate(Connection cCHand, boolean bExportOption, boolean bBuffered) throws EssMAPIException
	{
		int iQueryLen = 0;
		EssNetClient session = cCHand.getSession();
		int iFlag = 0;
		String METHOD_NAME = "EssBeginUpdate";

		if(!cCHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		try
		{
			session.connect(cCHand.getServerName(), cCHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_DL_STORE, -1, cCHand.getLoginID());
			session.adNetSendData(new Short((short) iFlag), 4, 2);
			session.adNetSendData(new Boolean(bExportOption), 9, 1);
			session.adNetSendData(new Boolean(bBuffered), 9, 1);
			cCHand.setState((short) 1);
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);

			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void EndUpdate(Connection cCHand) throws EssMAPIException
	{
		int iQueryLen = 0;
		EssNetClient session = cCHand.getSession();
		String METHOD_NAME = "EssEndUpdate";

		if(!cCHand.isConnected(1, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		try
		{
			session.adNetSendData(null, 0, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cCHand, session);
			cCHand.setState((short) 0);
			session.reqDisconnect();
			session.close();
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);

			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception){}

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void SendString(Connection cCHand, String sString) throws EssMAPIException
	{
		String METHOD_NAME = "EssSendString";
		String szNull = "";

		if(!cCHand.isConnected(1, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cCHand.getSession();

		if(sString == null)
			sString = szNull;

		try
		{
			session.adNetSendData(sString, 10, 0);
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);

			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	private static String eSSGetReptString(Connection cHand,
		boolean freeBuffer) throws EssMAPIException
	{
		String METHOD_NAME = "eSSGetReptString";
		byte buffer[] = null;

		if(!cHand.isConnected(2, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			String strNext = (String) session.adNetReceiveData((short) 10);

			if(strNext == null)
			{
				cHand.setState((short) 0);

				if(!freeBuffer)
				{
					session.reqDisconnect();
					session.close();
				}
			}
			return strNext;
		}
		catch (IOException e)
		{
			cHand.setState((short) 0);
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static String GetString(Connection cCHand) throws EssMAPIException
	{
		String METHOD_NAME = "EssGetString";
		byte buffer[] = null;

		if(!cCHand.isConnected(2, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cCHand.getSession();

		try
		{
			String strNext = (String) session.adNetReceiveData((short) 10);

			if(strNext == null)
			{
				cCHand.setState((short) 0);
				session.reqDisconnect();
				session.close();
			}
			return strNext;
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static byte[] GetStringAsByteArray(Connection cCHand) throws EssMAPIException
	{
		String METHOD_NAME = "EssGetString";
		byte buffer[] = null;

		if(!cCHand.isConnected(2, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cCHand.getSession();

		try
		{
			byte byteArray[] = session.adNetReceiveStringAsByteArray((short) 10);

			if(byteArray == null)
			{
				cCHand.setState((short) 0);
				session.reqDisconnect();
				session.close();
			}
			return byteArray;
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void Calc(Connection cHand, boolean bCalcMode, String sCalcSpec) throws EssMAPIException
	{
		int iQueryLen = 0;
		int iFlag = 0;
		int iReqCode = 0;
		String METHOD_NAME = "EssCalc";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sCalcSpec, METHOD_NAME, 3);

		if(bCalcMode)
			iReqCode = EssNetRequest.REQ_CAL_BEGIN;
		else
			iReqCode = EssNetRequest.REQ_CAL_PARSE;

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(iReqCode, 3, cHand.getLoginID());
			session.adNetSendData(new Short((short) iFlag), 4, 2);
			session.adNetSendData(sCalcSpec, 10, 0);
			session.adNetSendData(null, 0, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);

			if(iReqCode == EssNetRequest.REQ_CAL_BEGIN)
				cHand.setState((short) 3);
			else
			{
				session.reqDisconnect();
				session.close();
			}
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void BeginCalc(Connection cHand,	boolean bCalcMode) throws EssMAPIException
	{
		int iQueryLen = 0;
		int iFlag = 0;
		String METHOD_NAME = "EssBeginCalc";
		int iReqCode = 0;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		if(bCalcMode)
			iReqCode = EssNetRequest.REQ_CAL_BEGIN;
		else
			iReqCode = EssNetRequest.REQ_CAL_PARSE;

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(iReqCode, -1, cHand.getLoginID());
			session.adNetSendData(new Short((short) iFlag), 4, 2);
			cHand.setState((short) 1);
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}


	static void EndCalc(Connection cCHand) throws EssMAPIException
	{
		int iQueryLen = 0;
		String METHOD_NAME = "EssEndCalc";

		if(!cCHand.isConnected(1, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cCHand.getSession();

		try
		{
			session.adNetSendData(null, 0, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cCHand, session);

			if(session.getRequest().getReqCode() == 10301)
				cCHand.setState((short) 3);
			else
			{
				cCHand.setState((short) 0);
				session.reqDisconnect();
				session.close();
			}
		}
		catch (IOException e)
		{
			cCHand.setState((short) 0);

			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void DefaultCalc(Connection cHand) throws EssMAPIException
	{
		String METHOD_NAME = "EssDefaultCalc";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_CAL_DEFAULT, 0, cHand.getLoginID());
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			cHand.setState((short) 3);
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static String GetDefaultCalc(Connection cHand) throws EssMAPIException
	{	
		String METHOD_NAME = "EssGetDefaultCalc";
		byte buffer[] = null;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_CAL_GETDEFAULT, 0, cHand.getLoginID());
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);

			String strNext = (String) session.adNetReceiveData((short) 10);

			session.reqDisconnect();
			session.close();
			return strNext;
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void SetDefaultCalc(Connection cHand, String sCalcSpecName) throws EssMAPIException
	{
		int iFlag = 0;
		String METHOD_NAME = "EssSetDefaultCalc";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sCalcSpecName, METHOD_NAME, 2);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_CAL_SETDEFAULT, 2, cHand.getLoginID());
			session.adNetSendData(new Short((short) iFlag), 4, 2);
			session.adNetSendData(sCalcSpecName, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			session.reqDisconnect();
			session.close();
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void CreateLocationAlias(Connection cHand, String sAlias, String sServer,
		String sApp, String sDb, String sUser, String sPassword) throws EssMAPIException
	{
		int iQueryLen = 0;
		String METHOD_NAME = "EssCreateLocationAlias";

		if(!cHand.isConnected(98, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sAlias, METHOD_NAME, 2);
		EssUtilsDir.checkNull(cHand, sServer, METHOD_NAME, 3);
		EssUtilsDir.checkNull(cHand, sApp, METHOD_NAME, 4);
		EssUtilsDir.checkNull(cHand, sDb, METHOD_NAME, 5);
		EssUtilsDir.checkNull(cHand, sUser, METHOD_NAME, 6);
		EssUtilsDir.checkNull(cHand, sPassword, METHOD_NAME, 7);

		if(sAlias.length() > 30)
			throw new EssMAPIException("Alias string too long", -1);

		if(sServer.length() > 30)
			throw new EssMAPIException("Host string too long", -1);

		if(sApp.length() > 8)
			throw new EssMAPIException("App string too long", -1);

		if(sDb.length() > 8)
			throw new EssMAPIException("Database string too long", -1);

		if(sUser.length() > 30)
			throw new EssMAPIException("User name too long", -1);

		if(sPassword.length() > 100)
			throw new EssMAPIException("Password too long", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_DDB_LOCALIASCREATE, 6, cHand.getLoginID());
			session.adNetSendData(sAlias, 10, 0);
			session.adNetSendData(sServer, 10, 0);
			session.adNetSendData(sApp, 10, 0);
			session.adNetSendData(sDb, 10, 0);
			session.adNetSendData(sUser, 10, 0);
			session.adNetSendData(sPassword, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			session.reqDisconnect();
			session.close();
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void DeleteLocationAlias(Connection cHand, String sAlias) throws EssMAPIException
	{
		int iQueryLen = 0;
		String METHOD_NAME = "EssDeleteLocationAlias";

		if(!cHand.isConnected(98, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sAlias, METHOD_NAME, 2);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_DDB_LOCALIASDROP, 1, cHand.getLoginID());
			session.adNetSendData(sAlias, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			session.reqDisconnect();
			session.close();
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static EssMBRALT[] DisplayAlias(Connection cHand, String sAppName) throws EssMAPIException
	{
		int nuses = 0;
		EssMBRALT aliasArray[] = null;
		String METHOD_NAME = "EssDisplayAlias";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sAppName, METHOD_NAME, 2);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_ALT_DUMP, 1, cHand.getLoginID());
			session.adNetSendData(sAppName, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			nuses = ((Short) session.adNetReceiveData((short) 4)).shortValue();

			if(nuses > 0)
			{
				aliasArray = new EssMBRALT[nuses];
				String strAlias = null;
				String strUname = null;

				for(int i = 0; i < nuses; i++)
				{
					strAlias = (String) session.adNetReceiveData((short) 10);
					strUname = (String) session.adNetReceiveData((short) 10);
					aliasArray[i] = new EssMBRALT(strAlias, strUname);
				}

				return aliasArray;
			}
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		} finally
		{
			try
			{
				session.reqDisconnect();
				session.close();
			}
			catch (IOException exception) { }
		}
		return aliasArray;
	}

	static EssLocationAlias GetLocationAliasList(Connection cHand) throws EssMAPIException
	{
		int nuses = 0;

		String sAlias[] = null;
		String sServer[] = null;
		String sApp[] = null;
		String sDb[] = null;
		String sUser[] = null;
		byte buffer[] = null;
		int i = 0;
		String METHOD_NAME = "EssGetLocationAliasList";

		if(!cHand.isConnected(98, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_DDB_LOCALIASLIST, 0, cHand.getLoginID());
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			nuses = ((Short) session.adNetReceiveData((short) 4)).shortValue();

			if(nuses > 0)
			{
				sAlias = new String[nuses];
				sServer = new String[nuses];
				sApp = new String[nuses];
				sDb = new String[nuses];
				sUser = new String[nuses];
				i = 0;

				while(i < nuses)
				{
					sAlias[i] = EssUtilsDir.removeNullCharacters((String) session.adNetReceiveData((short) 10));
					sServer[i] = EssUtilsDir.removeNullCharacters((String) session.adNetReceiveData((short) 10));
					sApp[i] = EssUtilsDir.removeNullCharacters((String) session.adNetReceiveData((short) 10));
					sDb[i] = EssUtilsDir.removeNullCharacters((String) session.adNetReceiveData((short) 10));
					sUser[i] = EssUtilsDir.removeNullCharacters((String) session.adNetReceiveData((short) 10));
					i++;
				}
			}
			session.reqDisconnect();
			session.close();
			return new EssLocationAlias((short) nuses, sAlias, sServer, sApp, sDb, sUser);
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static String eSSCreateTempObject(Connection cCHand, long lObjectType, String sAppName, String sRequestId) throws EssMAPIException
	{
		int iLen = 0;
		EssNetClient session = null;
		String METHOD_NAME = "EssCreateTempObject";
		byte buffer[] = null;

		if(!cCHand.isConnected())
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkObjectType(cCHand, lObjectType, false, METHOD_NAME, 2);

		EssUtilsDir.checkAppName(cCHand, sAppName, METHOD_NAME, 3);

		sRequestId = sRequestId == null ? "" : sRequestId;

		try
		{
			String tempName = null;
			if(cCHand.getLocal())
			{
				tempName = EssMAPIDir.getTempName(cCHand, lObjectType, sAppName, sRequestId);
			} else
			{
				session = cCHand.getSession();
				session.connect(cCHand.getServerName(), session.getAgentPort());
				session.adNetSendRequest(EssNetRequest.REQ_OBJ_TEMP, 3, cCHand.getLoginID());
				session.adNetSendData(new Integer((int) lObjectType), 6, 4);
				session.adNetSendData(sAppName, 10, 0);
				session.adNetSendData(sRequestId, 10, 0);
				session.adNetReceiveResponse();
				EssMAPIDir.checkNetError(cCHand, session);
				tempName = (String) session.adNetReceiveData((short) 10);
				session.reqDisconnect();
				session.close();
			}

			return tempName;
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	private static void EssReqLinkObject(Connection cHand, int iCount, char csToLinkList[], int iLength, int iStatus, EssLRODESC lrodesc) throws EssMAPIException
	{
		int lRead = 0;
		String METHOD_NAME = "EssReqLinkObject";
		EssLRODESC lroDSC = null;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		byte buffer[] = null;
		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_LINK, 5, cHand.getLoginID());
			session.adNetSendData(new Integer(iCount), 6, 4);
			session.adNetSendData(new Integer(iLength), 6, 4);
			session.adNetSendData(csToLinkList, 1, iLength);
			session.adNetSendData(new Short((short) iStatus), 4, 2);
			session.adNetSendStruct(lrodesc, 88);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lroDSC = (EssLRODESC) session.adNetReceiveStruct((short) 88);
			session.reqDisconnect();
			session.close();

			if(lroDSC != null)
			{
				if(lroDSC.getHObject().getHObject() == -1L)
					throw new EssMAPIException(new EssMessage(1140002, 4));

				lrodesc.setHObject(lroDSC.getHObject());
				lrodesc.setUpdateDate(lroDSC.getUpdateDate());
				lrodesc.setAccessLevel(lroDSC.getAccessLevel());
				lrodesc.setUserName(lroDSC.getUserName());
			}
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static EssLRODESC[] LRODeleteCellObjects(Connection cHand, String sLinkList[]) throws EssMAPIException
	{
		int iTotal = 0;
		String METHOD_NAME = "EssLRODeleteCellObjects";

		if(!cHand.isConnected(0, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sLinkList, METHOD_NAME, 2);

		int lColCount = 0;
		EssLRODESC lroDSCs[] = null;
		int lNumLinks = sLinkList.length;

		if(lNumLinks == 0)
			throw new EssMAPIException(new EssMessage(1030713, 4, lNumLinks + "", null));

		lroDSCs = EssReqDeleteCellObjects(cHand, lNumLinks, sLinkList);

		if(lroDSCs != null)
			lColCount = lroDSCs.length;

		adLROSortObjHandle lroSort = new adLROSortObjHandle();
		EssQuickSort quickSort = new EssQuickSort(lroSort);
		quickSort.sort(lroDSCs);

		for(int i = 0; i < lColCount; i++)
		{
			EssLRODESC lroDESC = lroDSCs[i];

			if((lroDESC.getStatus() & 0x10) > 0)
				EssMAPIDir.EssRemoveLRO(cHand, lroDESC.getHObject());
		}

		return lroDSCs;
	}

	static EssLRODESC[] LROGetCatalog(Connection cHand, String sLinkIds[]) throws EssMAPIException
	{
		String METHOD_NAME = "EssLROGetCatalog";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sLinkIds, METHOD_NAME, 2);
		int lNumLinks = 0;
		byte buffer[] = null;
		int lColCount = 0;
		EssLRODESC lroCol[] = null;
		lNumLinks = sLinkIds.length;

		if(lNumLinks == 0)
			throw new EssMAPIException(new EssMessage(1030713, 4, lNumLinks + "", null));

		StringBuffer strB = new StringBuffer(lNumLinks * 81);

		for(int i = 0; i < lNumLinks; i++)
		{
			strB.append(sLinkIds[i]);
			strB.append('\0');
		}

		int strLength = strB.length();
		char csToLinkList[] = new char[strLength];
		strB.getChars(0, strLength, csToLinkList, 0);
		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_GETCATALOG, 3, cHand.getLoginID());
			session.adNetSendData(new Integer(lNumLinks), 6, 4);
			session.adNetSendData(new Integer(strLength), 6, 4);
			session.adNetSendData(csToLinkList, 1, strLength);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lColCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();

			if(lColCount > 0)
			{
				lroCol = new EssLRODESC[lColCount];

				for(int j = 0; j < lColCount; j++)
				{
					lroCol[j] = (EssLRODESC) session.adNetReceiveStruct((short) 88);

					if(lroCol[j] == null)
						throw new EssMAPIException(new EssMessage(1140010, 4));

					char memComb[] = (char[]) session.adNetReceiveData((short) 1);

					if(memComb == null)
						throw new EssMAPIException(new EssMessage(1140010, 4));

					String strMemComb[] = EssUtilsDir.convertCharArrayToStringArray(memComb, lroCol[j].getMemCount());

					if(strMemComb != null)
					{
						int memCount = strMemComb.length;
						lroCol[j].setMemCount(memCount);
						lroCol[j].setMemComb(strMemComb);
					}
				}

				adLROSortObjHandle lroSort = new adLROSortObjHandle();
				EssQuickSort quickSort = new EssQuickSort(lroSort);
				quickSort.sort(lroCol);
				return lroCol;
			}
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		finally
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
		}
		return lroCol;
	}

	static EssLRODESC[] LROListObjects(Connection cHand, String sFileName, long lStatus) throws EssMAPIException
	{
		String METHOD_NAME = "LROListObjects";

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sFileName, METHOD_NAME, 2);
		int lColCount = 0;
		EssLRODESC lroCol[] = null;
		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_LISTLINKS, 2, cHand.getLoginID());
			session.adNetSendData(sFileName, 10, 0);
			session.adNetSendData(new Integer((int) lStatus), 6, 4);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lColCount = ((Integer) session.adNetReceiveData((short) 6)).intValue();

			if(lColCount > 0)
			{
				lroCol = new EssLRODESC[lColCount];

				for(int i = 0; i < lColCount; i++)
				{
					lroCol[i] = (EssLRODESC) session.adNetReceiveStruct((short) 88);

					if(lroCol[i] == null)
						throw new EssMAPIException(new EssMessage(1140010, 4));

					char memComb[] = (char[]) session.adNetReceiveData((short) 1);

					if(memComb == null)
						throw new EssMAPIException(new EssMessage(1140010, 4));

					String strMemComb[] = EssUtilsDir.convertCharArrayToStringArray(memComb, lroCol[i].getMemCount());

					if(strMemComb != null)
					{
						int memCount = strMemComb.length;
						lroCol[i].setMemCount(memCount);
						lroCol[i].setMemComb(strMemComb);
					}
				}

				adLROSortLinkId lroSort = new adLROSortLinkId();
				EssQuickSort quickSort = new EssQuickSort(lroSort);
				quickSort.sort(lroCol);
				return lroCol;
			}
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		finally
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
		}
		return lroCol;
	}

	private static EssLRODESC[] EssReqDeleteCellObjects(Connection cHand,
	int iCount, String sLinkList[]) throws EssMAPIException
	{
		int lRead = 0;
		String METHOD_NAME = "EssReqDeleteCellObjects";
		int lError = 0;
		EssLRODESC err[] = null;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		StringBuffer strB = new StringBuffer(iCount * 81);

		for(int i = 0; i < iCount; i++)
		{
			strB.append(sLinkList[i]);
			strB.append('\0');
		}

		int iLength = strB.length();
		char csToLinkList[] = new char[iLength];
		strB.getChars(0, iLength, csToLinkList, 0);
		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_DELCELLOBJS, 3, cHand.getLoginID());
			session.adNetSendData(new Integer(iCount), 6, 4);
			session.adNetSendData(new Integer(iLength), 6, 4);
			session.adNetSendData(csToLinkList, 1, iLength);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lError = ((Integer) session.adNetReceiveData((short) 6)).intValue();

			if(lError > 0)
				err = new EssLRODESC[lError];

			if(err != null)
			{
				for(int i = 0; i < lError; i++)
					err[i] = (EssLRODESC) session.adNetReceiveStruct((short) 88);
			}

			session.reqDisconnect();
			session.close();
			return err;
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	private static EssLRODESC[] EssReqPurgeLinkObjects(Connection cHand,
	String sName, long lOptions) throws EssMAPIException
	{
		String METHOD_NAME = "EssReqPurgeLinkObjects";
		int lRead = 0;
		EssLRODESC lroDSCs[] = null;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_PURGELINKS, 2, cHand.getLoginID());
			session.adNetSendData(sName, 10, 0);
			session.adNetSendData(new Integer((int) lOptions), 6, 4);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lRead = ((Integer) session.adNetReceiveData((short) 6)).intValue();

			if(lRead > 0)
			{
				lroDSCs = new EssLRODESC[lRead];

				for(int i = 0; i < lRead; i++)
					lroDSCs[i] = (EssLRODESC) session.adNetReceiveStruct((short) 88);
			}

			session.reqDisconnect();
			session.close();
			return lroDSCs;
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
	}

	static void EssGetLRO(Connection cHand, String sFileName,
		EssLROHANDLE hObj) throws EssMAPIException
	{
		String METHOD_NAME = "EssGetLRO";

		if(!cHand.isConnected(0, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sFileName, METHOD_NAME, 2);
		EssUtilsDir.checkNull(cHand, hObj, METHOD_NAME, 3);
		String objId = "" + hObj.getHObject();
		String appName = cHand.getAppName();
		String dbName = cHand.getDbName();
		long lRequestType = 0x8000000L;

		EssMAPIDir.LockObject(cHand, lRequestType, appName, dbName, objId);
		long lOdbcLevel = 1L;

		try
		{
			EssMAPIDir.GetObject(cHand, lRequestType, appName, dbName, objId, sFileName, false);
		}
		finally
		{
			if(lOdbcLevel != 0L)
				EssMAPIDir.UnlockObject(cHand, lRequestType, appName, dbName, objId);
		}
	}

	static void LROAddObject(Connection cHand, String sLinkList[], short iStatus, EssLRODESC lrodesc) throws EssMAPIException
	{
		int iLen = 0;
		String tempRquestID = null;
		int renspaceDeleted = 0;
		long lRequestType = 0x8000000L;
		int objInfoCreated = 0;
		String METHOD_NAME = "EssLROAddObject";

		if(!cHand.isConnected(0, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, sLinkList, METHOD_NAME, 2);
		EssUtilsDir.checkNull(cHand, lrodesc, METHOD_NAME, 4);

		int lNumLinks = sLinkList.length;

		if(lNumLinks == 0)
			throw new EssMAPIException(new EssMessage(1030713, 4, lNumLinks + "", null));

		short iStype = lrodesc.getObjType();

		if(iStatus != 16 && iStatus != 1 && iStype != 0)
			throw new EssMAPIException(new EssMessage(1030714, 4, iStatus + "", null));

		if(iStype != 0 && iStype != 1 && iStype != 2)
			throw new EssMAPIException(new EssMessage(1030717, 4, iStype + "", null));

		if(iStype == 0 && iStatus != 1)
			throw new EssMAPIException(new EssMessage(1030718, 4, iStatus + "", null));

		if(iStype == 1 && iStatus == 1)
			throw new EssMAPIException(new EssMessage(1030719, 4, iStatus + "", null));

		if(iStype == 2 && iStatus != 1)
			throw new EssMAPIException(new EssMessage(1030721, 4, iStatus + "", null));

		String sNote = null;

		if(lrodesc.getInfo() != null)
			sNote = lrodesc.getInfo()[0];

		if(iStype == 2 && (sNote == null || sNote.length() == 0))
			throw new EssMAPIException(new EssMessage(1030722, 4, null, null));

		String strNote = lrodesc.getNote();

		if(iStype == 0 && (strNote == null || strNote.length() == 0))
			throw new EssMAPIException(new EssMessage(1030720, 4, null, null));

		String dbName = null;
		String appName = cHand.getAppName();
		dbName = cHand.getDbName();

		try
		{
			if((iStatus & 0x10) > 0)
				if(iStype == 1)
				{
					EssAPPState appState = EssMAPIDir.GetApplicationState(cHand, appName);

					if(appState == null)
						throw new EssMAPIException("Cannot get Application state", -1);

					if(appState.getLroSizeLimit() > 0L)
					{
						File test = new File(sNote);
						long temp = test.length();

						if(temp > appState.getLroSizeLimit() * 1024L)
							throw new EssMAPIException(new EssMessage(1030712, 4, appState.getLroSizeLimit() + "", null));
					}
				}
			if((iStatus & 0x10) > 0)
			{
				tempRquestID = eSSCreateTempObject(cHand, lRequestType, appName, dbName);
				EssMAPIDir.LockObject(cHand, lRequestType, appName, dbName, tempRquestID);
				objInfoCreated = 1;
				EssMAPIDir.PutObject(cHand, lRequestType, appName, dbName, tempRquestID, sNote, false);
			}
			StringBuffer strB = new StringBuffer(lNumLinks * 81);

			for(int i = 0; i < lNumLinks; i++)
			{
				strB.append(sLinkList[i]);
				strB.append('\0');
			}

			int iLength = strB.length();
			char csToLinkList[] = new char[iLength];
			strB.getChars(0, iLength, csToLinkList, 0);
			EssReqLinkObject(cHand, lNumLinks, csToLinkList, iLength, iStatus, lrodesc);

			if((iStatus & 0x10) > 0)
			{
				String objName = "" + lrodesc.getHObject().getHObject();
				objInfoCreated = 0;
				EssMAPIDir.UnlockObject(cHand, lRequestType, appName, dbName, tempRquestID);
				EssMAPIDir.RenameObject(cHand, lRequestType, appName, dbName, tempRquestID, objName);
				renspaceDeleted = 1;
			}
		}
		catch (EssMAPIException e)
		{
			if(tempRquestID != null)
				if(objInfoCreated != 0)
				{
					EssMAPIDir.UnlockObject(cHand, lRequestType, appName, dbName, tempRquestID);

					if(renspaceDeleted == 0)
						EssMAPIDir.DeleteObject(cHand, lRequestType, appName, dbName, tempRquestID);
				}
			throw e;
		}
	}

	static EssLRODESC LROGetObject(Connection cHand, EssLROHANDLE hObj,
	String sFileName, short lGetMode) throws EssMAPIException
	{	
		int nHand = 0;
		EssLRODESC lrodesc = null;
		String METHOD_NAME = "EssLROGetObject";
		int lError = 0;
		short lStatus = 2;

		if(!cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, hObj, METHOD_NAME, 2);
		EssUtilsDir.checkNull(cHand, sFileName, METHOD_NAME, 3);

		cHand.getAppName();
		cHand.getDbName();

		if(lGetMode < 1 || lGetMode > 3)
			throw new EssMAPIException(new EssMessage(1030715, 4, lGetMode + "", null));

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_LRO_GETLINK, 3, cHand.getLoginID());
			session.adNetSendStruct(hObj, 0x59);
			session.adNetSendData(sFileName, 10, 0);
			session.adNetSendData(new Short((short) lStatus), 4, 2);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			lrodesc = (EssLRODESC) session.adNetReceiveStruct((short) 88);
			session.reqDisconnect();
			session.close();

			if(lGetMode > 1 && lrodesc == null)
				throw new EssMAPIException(new EssMessage(1140003, 4));

			short sType = 0;

			if(lrodesc != null)
				sType = lrodesc.getObjType();

			if((sType == 0 || sType == 2) && (lGetMode == 1 || lGetMode == 3))
				throw new EssMAPIException(new EssMessage(1030715, 4, lGetMode + "", null));

			if(lGetMode == 1 || lGetMode == 3)
				EssGetLRO(cHand, sFileName, hObj);
		}
		catch (IOException e)
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		return lrodesc;
	}

	static EssLRODESC[] LROPurgeObjects(Connection cCHand, String sFileName, long lOptions) throws EssMAPIException
	{
		EssLRODESC lroDSCs[] = null;
		String METHOD_NAME = "EssLROPurgeObjects";
		int lColCount = 0;
		int i = 0;

		if(!cCHand.isConnected(0, false, METHOD_NAME))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cCHand, sFileName, METHOD_NAME, 2);
		lroDSCs = EssReqPurgeLinkObjects(cCHand, sFileName, lOptions);

		if(lroDSCs != null)
			lColCount = lroDSCs.length;

		adLROSortLinkId lroSort = new adLROSortLinkId();
		EssQuickSort quickSort = new EssQuickSort(lroSort);
		quickSort.sort(lroDSCs);

		for(; i < lColCount; i++)
		{
			EssLRODESC lroDESC = lroDSCs[i];

			if((lroDESC.getStatus() & 0x10) > 0)
				EssMAPIDir.EssRemoveLRO(cCHand, lroDESC.getHObject());
		}
		return lroDSCs;
	}

	static String ListCalcFunctions(Connection cHand) throws EssMAPIException
	{
		String METHOD_NAME = "ListCalcFunctions";
		byte buffer[] = null;

		if(cHand != null && !cHand.isConnected(0, false, METHOD_NAME, false))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), cHand.getServerPort());
			session.adNetSendRequest(EssNetRequest.REQ_CAL_LISTCALCFUNC, 0, cHand.getLoginID());
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			return (String) session.adNetReceiveData((short) 10);
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		finally
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
		}
	}	

	static void KillRequest(Connection cHand, EssRequestInfo requestInfo) throws EssMAPIException
	{
		String METHOD_NAME = "KillRequest";

		if(cHand != null && !cHand.isConnected(0, false, METHOD_NAME, true))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		EssUtilsDir.checkNull(cHand, requestInfo, METHOD_NAME, 2);
		String appName = requestInfo.getAppName();
		String dbName = requestInfo.getDbName();
		long loginId = requestInfo.getLoginId();
		String userId = requestInfo.getUserName();

		if(appName == null && dbName != null)
			throw new EssMAPIException(new EssMessage(1030726, 4));

		if(appName == null)
			appName = "";

		if(dbName == null)
			dbName = "";

		if(userId == null)
			userId = "";

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), session.getAgentPort());
			session.adNetSendRequest(EssNetRequest.REQ_KILLREQUEST, 4, cHand.getLoginID());
			session.adNetSendData(new Integer((int) loginId), 6, 4);
			session.adNetSendData(userId, 10, 0);
			session.adNetSendData(appName, 10, 0);
			session.adNetSendData(dbName, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		finally
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
		}
	}

	static EssRequestInfo[] ListRequests(Connection cHand, String userId, String appName, String dbName) throws EssMAPIException
	{
		String METHOD_NAME = "ListRequests";
		EssRequestInfo requestInfo[] = null;

		if(cHand != null && !cHand.isConnected(0, false, METHOD_NAME, true))
			throw new EssMAPIException("Not a valid connection to the ralnetia server", -1);

		if(appName == null && dbName != null)
			throw new EssMAPIException(new EssMessage(1030726, 4));

		if(appName == null)
			appName = "";

		if(dbName == null)
			dbName = "";

		if(userId == null)
			userId = "";

		EssNetClient session = cHand.getSession();

		try
		{
			session.connect(cHand.getServerName(), session.getAgentPort());
			session.adNetSendRequest(EssNetRequest.REQ_LISTREQUEST, 3, cHand.getLoginID());
			session.adNetSendData(userId, 10, 0);
			session.adNetSendData(appName, 10, 0);
			session.adNetSendData(dbName, 10, 0);
			session.adNetReceiveResponse();
			EssMAPIDir.checkNetError(cHand, session);
			int iCount = ((Short) session.adNetReceiveData((short) 4)).shortValue();

			if(iCount > 0)
			{
				requestInfo = new EssRequestInfo[iCount];
				for(int i = 0; i < iCount; i++)
					requestInfo[i] = (EssRequestInfo) session.adNetReceiveStruct((short) 96);
				return requestInfo;
			}
		}
		catch (IOException e)
		{
			System.out.println("Exception : " + e.getMessage());
			throw new EssMAPIException(e.getMessage(), -1);
		}
		finally
		{
			try
			{
				session.reqDisconnect();
			}
			catch (IOException exception) { }

			session.close();
		}
		return requestInfo;
	}
}
