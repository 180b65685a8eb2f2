/*
 * Sends file-based requests to the server through the session client from Connection.getSession.
 * These requests load data files, set the default calc file, run report, calc and MDX scripts,
 * export data, validate a database and write the server's IBH list to a local file. Most entry
 * points follow the same order: check the connections, validate names, connect the client, send a
 * request code and its positional data entries, read the response and check it with
 * EssMAPIDir.checkNetError. Local content is streamed in chunks, while server objects are named by
 * application, database and file. Several methods set the peer state to 3 on success and to 0 on
 * failure.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.datasource.EssCalcClientParams;
import com.ralnetia.api.datasource.EssMdxScriptParams;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssUtils;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Vector;

/**
 * Has no fields, so all shared state lives in the Connection objects and the session client each
 * method obtains from them.
 */
class EssAPIFile
{
  /**
   * Loads with type 0, which _adUpdateFile treats as non-ASO, so the request goes out with code
   * 10701.
   */
  static void UpdateFile(Connection peer, Connection admin, String sApplicationName, String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite) throws EssMAPIException
  {
		UpdateFileASO(peer, admin, sApplicationName, sDbName, sFileName, bRequiresConversion, bOverwrite, 0);
		return;
  }
  
  /**
   * Any nonzero iType takes the ASO path and is sent as a 4-byte integer. keepConnected and
   * returnErrors are both false, so the session always closes and member errors are discarded.
   */
  static void UpdateFileASO(Connection peer, Connection admin, String sApplicationName, String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite, int iType) throws EssMAPIException
  {
	  _adUpdateFile(peer, admin, sApplicationName, sDbName, sFileName, bRequiresConversion, bOverwrite, iType, false, false, (short) 0);
  }
  
  /**
   * Returns the member errors as a Vector of EssMBRERR. It returns null when returnErrors is
   * false, when keepConnected is true, when the server version is below 725504, or when the server
   * reports none.
   */
  static Vector _adUpdateFile(Connection peer, Connection admin, String sApplicationName, String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite, int iType, boolean keepConnected, boolean returnErrors, short extra) throws EssMAPIException
  {
		String methodName = "EssUpdateFile";
		boolean bAso = false;
		String sFile = sFileName;
		Vector mbrerrors = null;

		// The peer carries the request, and admin is used for the name checks and the local flag,
		// so both must be connected.
		if (! peer.isConnected(0, false, methodName)) {
			throw new EssMAPIException(1030001);
		}
		
		if (! admin.isConnected(0, true, methodName)) {
			throw new EssMAPIException(1030001);
		}

		// Names are validated only when non-empty. A null or empty name means no application or
		// database.
		if ((sApplicationName != null) && (sApplicationName.length() > 0  )) {
			EssUtilsDir.checkAppName(admin, sApplicationName, methodName, 3, true);
		}
		if ((sDbName != null) && (sDbName.length() > 0)) {
			EssUtilsDir.checkDbName(admin, sDbName, methodName, 4, true);
		}

		// Null names become empty strings so the length tests and the data entries sent later
		// never see null.
		if (sApplicationName == null) {
			sApplicationName = "";
		}
		if (sDbName == null) {
			sDbName = "";
		}

		// Any nonzero type counts as ASO. For example, iType 0 keeps bAso false.
		bAso = (iType != 0);

        String sServerFilePathName = null;
		// With neither name given, sFile is a full path checked by this class's checkPathName.
		// Otherwise it is a file inside the database, and only its last name component is tested
		// for a dot. For example, data becomes data.txt, while dir.v1/data becomes dir.v1/data.txt
		// because the dot in dir.v1 is not counted.
		if ((sApplicationName.length() == 0) && (sDbName.length() == 0)) {
	        checkPathName(peer, sFile, methodName, 5, false);
            sServerFilePathName = sFile;
		} else {
            int st = new File(sFile).getName().indexOf('.');
            if (st == -1) {
                sFile += ".txt";
            }
            if (admin.getLocal()) {
                String sdbpath = EssMAPIDir.adGetDbPath(admin, sApplicationName, sDbName, false) + sFile;
		    }
        }

        int iResultCode = 0;
		File f;
        f = new File(sFile);
		// Files that are neither absolute nor present locally are read by the server
		boolean bDataServerSide = !f.isAbsolute() && !f.isFile();
		
		// Wildcards in a server-side name are refused by servers below version 725536. For
		// example, data*.txt against such a server throws 1030111 before any connection is made.
		if (bDataServerSide)
		{
			if((peer.getServerVersion() < 725536 ) && (sFile.indexOf('*') >= 0 || sFile.indexOf('?') >= 0))
								throw new EssMAPIException(new EssMessage(1030111, 4, new Object[] { sFile })); 
		}
		// Keeping the session open needs a server at version 725504 or later.
		if (keepConnected && peer.getServerVersion() < 725504)
		{
			throw new EssMAPIException(new EssMessage(1030730, 4, methodName, null));
		}
		// This condition is the negation of bDataServerSide, so keepConnected is refused with
		// 1030782 for any file the client would stream itself.
		if (keepConnected && (f.isAbsolute() || (!f.isAbsolute() && f.isFile())))
				throw new EssMAPIException(new EssMessage(1030782, 4, methodName,  sFileName));
		
		EssNetClient client = peer.getSession();
	    try {
		peer.checkServerValidity(methodName);
		// Local files are streamed by adUpdateClientFile with appType 0, and server-side files are
		// named by adUpdateServerFile with appType 1. Both helpers fetch the same session client
		// that was just connected.
		if (!bDataServerSide) {
		    client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
		   	adUpdateClientFile(peer, sApplicationName, sDbName, sFile, bAso, iType, bRequiresConversion, bOverwrite, keepConnected, returnErrors, extra) ;
	    } else {
	    	client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
	    	adUpdateServerFile(peer, sApplicationName, sDbName, sFile, bAso, iType, bRequiresConversion, bOverwrite, keepConnected, returnErrors, extra) ;
	    }
	    // With keepConnected the peer moves to state 3 and the finally block leaves the client
	    // open. Otherwise member errors are read only when requested and supported.
	    if (keepConnected)
	    {
	    	peer.setState((short) 3); 
	    } else if (returnErrors && peer.getServerVersion() >= 725504) {
				mbrerrors = adReceiveErrors(client); 
		}
	    } catch (IOException e) {
	        throw new EssMAPIException (e.getMessage());
	    }
	    finally {
			// A failed disconnect is ignored so that close still runs. Both steps are skipped when
			// keepConnected is set, so the session survives the call.
			try {
			if (!keepConnected) client.reqDisconnect();
			} 
			catch(IOException ioe){}
			if (!keepConnected) client.close();
	    }   
	    return  mbrerrors;
  }

	/**
	 * Reads error records until the server sends a null entry. Each record is a short line number
	 * read with type 4, followed by a dimension string and a member string, each read with type
	 * 10.
	 */
	public static Vector<EssMBRERR> adReceiveErrors(EssNetClient client) throws EssMAPIException, IOException
	{
		Vector<EssMBRERR> mbrerrors = null;
		
		Object o;
		for (o = client.adNetReceiveData((short) 4); o != null; o = client.adNetReceiveData((short) 4)){
			// The Vector is created lazily, so a response whose first entry is null yields null
			// rather than an empty Vector.
			if (mbrerrors == null)
			{
				mbrerrors = new Vector<EssMBRERR>();
			}
			short iLineNum = (Short) o;  
			String sDim = (String) client.adNetReceiveData((short) 10);  
			String sMbr = (String) client.adNetReceiveData((short) 10);  
			mbrerrors.add(new EssMBRERR(iLineNum, sDim, sMbr));
		}
		return mbrerrors;
	}
	
	/**
	 * Same as UpdateFile but routed through _adUpdateFileUtf8, with type 0 selecting request
	 * 10731.
	 */
	static void UpdateFileUtf8( Connection peer, Connection admin, String sApplicationName,
		String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite) throws EssMAPIException
	{
		UpdateFileUtf8ASO(peer, admin, sApplicationName, sDbName, sFileName, bRequiresConversion, bOverwrite, 0);
	}
  
	/**
	 * Passes false for keepConnected and returnErrors, so the call always ends with the client
	 * disconnected and its result is ignored.
	 */
	static void UpdateFileUtf8ASO(Connection peer, Connection admin, String sApplicationName, String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite, int iType) throws EssMAPIException
	{
		_adUpdateFileUtf8(peer, admin, sApplicationName, sDbName, sFileName, bRequiresConversion, bOverwrite, iType, false, false);
	  return;
	}
	
	/**
	 * Unlike _adUpdateFile, this method sends its own header with request 10717 for ASO or 10731
	 * otherwise, instead of using adUpdateFileSendParams. It also tells the server to read the
	 * file itself.
	 */
	static Vector _adUpdateFileUtf8(Connection peer, Connection admin, String sApplicationName, String sDbName, String sFileName, boolean bRequiresConversion, boolean bOverwrite, int iType, boolean keepConnected, boolean returnErrors) throws EssMAPIException
	{
		String methodName = "EssUpdateFile";
		boolean bAso = false;
		String sFile = sFileName;
		Vector mbrerrors = null;

		if (! peer.isConnected(0, false, methodName)) {
			throw new EssMAPIException(1030001);
		}

		if (! admin.isConnected(0, true, methodName)) {
			throw new EssMAPIException(1030001);
		}
		
		if ((sApplicationName != null) && (sApplicationName.length() > 0  )) {
					EssUtilsDir.checkAppName(admin, sApplicationName, methodName, 3, true);
		}
		if ((sDbName != null) && (sDbName.length() > 0)) {
						EssUtilsDir.checkDbName(admin, sDbName, methodName, 4, true);
		}

		if (sApplicationName == null) {
				sApplicationName = "";
		}
		if (sDbName == null) {
				sDbName = "";
		}

		bAso = (iType != 0);

        String sServerFilePathName = null;
		if ((sApplicationName.length() == 0) && (sDbName.length() == 0)) {
	        // This path uses EssUtilsDir.checkPathName rather than this class's own checkPathName.
	        EssUtilsDir.checkPathName(peer, sFile, methodName, 5, false);
            sServerFilePathName = sFile;
		} else {
            // The dot test here covers the whole string, not just the last component. So data
            // becomes data.txt, while dir.v1/data stays as it is.
            if (sFile.indexOf('.') == -1) {
                sFile += ".txt";
            }
            if (admin.getLocal()) {
                String sdbpath = EssMAPIDir.adGetDbPath(admin, sApplicationName, sDbName, false) + sFile;
		    }
        }

        boolean bDataServerSide = false;
        File fFileFullPath;
		bDataServerSide = true;
        fFileFullPath = new File(sFile);
		
		if(admin.getLocal())
		{
			throw EssMAPIException.create("This_is_not_yet_implemented");
		}
		else
		{
			bDataServerSide = true; 
			fFileFullPath = new File(sFile);
		}
		if (keepConnected && peer.getServerVersion() < 725504)
		{
			throw new EssMAPIException(new EssMessage(1030730, 4, methodName, null));
		}
		// The server always reads the file here, so keepConnected is refused with 1030782 for an
		// absolute path or for a file that exists locally.
		if (keepConnected && (fFileFullPath.isAbsolute() || (!fFileFullPath.isAbsolute() && fFileFullPath.isFile())))
				throw new EssMAPIException(new EssMessage(1030782, 4, methodName,  sFileName));

		EssNetClient client = peer.getSession();
	    try {
				peer.checkServerValidity(methodName); 
				client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
	
				// The ASO type follows the request header as a 4-byte integer, ahead of the common
				// entries.
				if (bAso) {
					client.adNetSendRequest(10717, -1, peer.getLoginID());
					client.adNetSendData(new Integer(iType), 6, 4);
				} else {
					client.adNetSendRequest(10731, -1, peer.getLoginID());
				}
					
				// Entries are positional. The order is the server-side flag (1 here), conversion,
				// overwrite, then the two version-gated flags.
				client.adNetSendData(new Short((short)((bDataServerSide) ? 1 : 0)), 4, 2);
				client.adNetSendData(bRequiresConversion, 9, 1);
				client.adNetSendData(bOverwrite, 9, 1);
				// Servers below version 725504 are not sent the keep-connected and return-errors
				// flags.
				if(peer.getServerVersion() >= 725504) {
					client.adNetSendData(keepConnected, 9, 1);
					client.adNetSendData(returnErrors, 9, 1);
				}
				// The names and file are followed by a null entry before the response is read. The
				// peer moves to state 3 only after checkNetError has passed.
				if (bDataServerSide) {
					client.adNetSendData(sApplicationName, 10, 0);
					client.adNetSendData(sDbName, 10, 0);
					client.adNetSendData(sFile, 10, 0);
					client.adNetSendData(null, 0, 0);
					client.adNetReceiveResponse();
					EssMAPIDir.checkNetError(peer, client);
					if (keepConnected) {
						peer.setState((short) 3);
					}
				}
				// Member errors are read only when the session closes afterward, errors were
				// requested and the server is at version 725504 or later.
				if (!keepConnected && returnErrors && peer.getServerVersion()>= 725504)
				{
					mbrerrors = adReceiveErrors(client); 
				}
	    } catch (IOException e) {
				throw new EssMAPIException (e.getMessage());
	    }
	    finally {
				try {
					if (!keepConnected) client.reqDisconnect();
				} 
				catch(IOException ioe) {}
				if (!keepConnected) client.close();
		
	    }
	    return  mbrerrors;
	}

/**
 * Sends application, database and the bObj flag, using request 10732 when Constants.ifdefAD_UTF8()
 * is true and 10730 otherwise. On success the client is left connected and the peer state is
 * unchanged.
 */
static void LoadExternalUtf8(Connection peer, String sApplicationName, String sDbName, boolean bObj) throws EssMAPIException
{
	String methodName = "LoadExternalUtf8";
	
	// A null peer fails with the same 1030001 as a disconnected one.
	if (peer == null || (peer.isConnected(0, false, methodName) == false)) 
	{
		throw new EssMAPIException(1030001); 
	}
    if (sApplicationName == null) sApplicationName = "";
    if (sDbName == null) sDbName = "";
	// Server validity is checked before the client connects.
	peer.checkServerValidity(methodName);

	EssNetClient client = peer.getSession();
	try
	{
		client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
		if (Constants.ifdefAD_UTF8())
		{
			client.adNetSendRequest(10732, 3, peer.getLoginID());
		}
		else
		{
			client.adNetSendRequest(10730, 3, peer.getLoginID());
		}
		client.adNetSendData(sApplicationName, 10, 0);
		client.adNetSendData(sDbName, 10, 0);
		client.adNetSendData((bObj) ? Boolean.TRUE : Boolean.FALSE, 9, 1);
		client.adNetReceiveResponse();
		EssMAPIDir.checkNetError(peer,client);
	}
	catch (IOException e)
	{
		try 
		{
			client.reqDisconnect();
		}
	    catch (IOException i) {}
		client.close();
		DsfLoggingService.sm_logDebug("Exception : " + e.getMessage());
		throw new EssMAPIException(e.getMessage());
	}
}

/**
 * Sends the database name, then the application name, with request 11103. The 2 passed with the
 * request matches the two data entries. On success the peer moves to state 3 and the client stays
 * connected.
 */
static void ValidateDB(Connection peer, String sDbName, String sApplicationName) throws EssMAPIException
{
    String methodName = "EssValidateDB";
    
    if (! peer.isConnected(0, false, methodName, false)) 
    { 
        throw new EssMAPIException(1030001); 
    }
    
    // Only the database name is validated, and only when non-empty. The application name is sent
    // as given, with null becoming empty.
    if ((sDbName != null) && (sDbName.length() > 0)) 
        EssUtilsDir.checkDbName(peer, sDbName, methodName, 2); 
    if (sDbName == null) sDbName = "";
    if (sApplicationName == null) sApplicationName = "";
	
    EssNetClient client = peer.getSession();
    try {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
        client.adNetSendRequest(11103, 2, peer.getLoginID());
        client.adNetSendData(sDbName, 10, 0);
        client.adNetSendData(sApplicationName, 10, 0);
        client.adNetReceiveResponse();
        EssMAPIDir.checkNetError(peer, client);
		peer.setState((short) 3);		
	} catch(Exception ex) {
		peer.setState((short) 0);
		   try {
               client.reqDisconnect();
           } catch (IOException e2) {}
           client.close();
        if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
        throw new EssMAPIException(ex.getMessage());
	}
    return; 
}

/**
 * Sends the peer's current database name with request 11106. On success the peer moves to state 3
 * and the client stays open.
 */
static void locateIBH(Connection peer) throws EssMAPIException
{
	
  	String methodName = "EssLocateIBH";
  
    	if (! peer.isConnected(0, false, methodName, false)) 
    	{ 
    		throw new EssMAPIException(1030001); 
    	}
    
    	String sDbName = peer.getDbName();

    	if (sDbName == null) sDbName = "";
	
	// Servers below version 413952 are refused with 1030730 before any connection is made.
	if(peer.getServerVersion() < 413952)	                  
    	{
		throw new EssMAPIException(1030730, "1030730", new Object[] {methodName}, 7);
    	}
    	
	EssNetClient client = peer.getSession();
    	try {
        	client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
	        client.adNetSendRequest(11106, 1, peer.getLoginID());
        	client.adNetSendData(sDbName, 10, 0);
	        client.adNetReceiveResponse();
        	EssMAPIDir.checkNetError(peer, client);
		peer.setState((short) 3);		
    	} catch(Exception ex) {
		peer.setState((short) 0);
		try 
               	{  
				client.reqDisconnect();
		} 
		catch(IOException e2){}
		client.close();
		if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
		DsfLoggingService.sm_logError(ex);
		throw new EssMAPIException(ex.getMessage());
    	} 
	return;
}

/**
 * Fetches entries with request 11107 and writes each one as app|db|user followed by a newline into
 * the local file sPathName.
 */
static void getIBH(Connection peer, String sPathName) throws EssMAPIException
{
	
  	String methodName = "EssGetIBH";

  	if (! peer.isConnected(0, false, methodName, false)) 
  	{ 
  		throw new EssMAPIException(1030001); 
  	}
  
  	EssUtilsDir.checkNull(peer, sPathName, methodName, 1);   

	if(peer.getServerVersion() < 413952)	                  
    	{
		throw new EssMAPIException(1030730, "1030730", new Object[] {methodName}, 7);
    	}
    	// The file is opened in rw mode before connecting, so a path that cannot be opened fails
    	// with 1030100 without contacting the server. RandomAccessFile writes from offset 0.
    	RandomAccessFile randomAccessFile = null;
    	try 
    	{
        	randomAccessFile = new RandomAccessFile(sPathName, "rw");
    	} catch(Exception e) {
        	throw new EssMAPIException(new EssMessage(1030100, 4, sPathName, null));
    	}
    	
	EssNetClient client = peer.getSession();
    	try {
        	client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
	        client.adNetSendRequest(11107, 0, peer.getLoginID());
        	client.adNetReceiveResponse();
        	EssMAPIDir.checkNetError(peer, client);
		// A short count precedes the entries, and each entry is three strings. For example, count
		// 1 with App1, Db1, user1 writes App1|Db1|user1 plus a newline.
		Short sIbhCount = (Short)client.adNetReceiveData((short) 4);  
		for(int i = 0; i < sIbhCount.shortValue(); i++)
		{
			String sAppName = (String)client.adNetReceiveData((short) 10);  
			String sDbname = (String)client.adNetReceiveData((short) 10);  
			String sUsername = (String)client.adNetReceiveData((short) 10);  
			StringBuffer strBuff = new StringBuffer(sAppName).append('|').append(sDbname).append('|').append(sUsername).append('\n');
			byte[] ab = null;        
        		// Each line is encoded with the peer's native flag and charset before writing.
        		if (strBuff != null) randomAccessFile.write(EssUtils.getBytes(strBuff.toString(), peer.getIfAppNative(), peer.getNativeCharset())); 

		}

        
        	return;
    	} catch (IOException e) {
        	throw new EssMAPIException(e.getMessage());
    	} finally {
        	try {  client.reqDisconnect();} catch(Exception ex1){}
        	try {  if (randomAccessFile != null) randomAccessFile.close();} catch(IOException ex1){}
        	client.close();
    	}

}

/**
 * Exports to sTargetPath with request 11023, sending the path and the two flag shorts. The 3
 * matches those three entries. Application and database names are validated but not sent.
 */
static void ExportToFile( Connection peer, String sApplicationName, String sDbName, String sTargetPath, short iEsbDataFlags, short iEsbExportFlags) throws IllegalArgumentException, EssMAPIException
{
	String methodName = "EssExport";
	
    if (! peer.isConnected(0, false, methodName, false)) { 
        throw new EssMAPIException(1030001); 
    }
	
    EssUtilsDir.checkAppName(peer, sApplicationName, methodName, 2, true);
    EssUtilsDir.checkDbName(peer, sDbName, methodName, 3, true);
	EssUtilsDir.checkPathName(peer, sTargetPath, methodName, 4, true);

    EssNetClient client = peer.getSession();
    try {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
        client.adNetSendRequest(11023, 3, peer.getLoginID());
        client.adNetSendData(sTargetPath, 10, 0);
        client.adNetSendData(new Short(iEsbDataFlags), 4, 2);
        client.adNetSendData(new Short(iEsbExportFlags), 4, 2);
        client.adNetReceiveResponse();
        EssMAPIDir.checkNetError(peer, client);
		// On success the peer moves to state 3 and the client stays connected. A failure resets
		// the state to 0 and ends the session.
		peer.setState((short) 3);		
	} catch(Exception ex) {
		peer.setState((short) 0);
        try {
            client.reqDisconnect();
        } catch (IOException e2) {}
        client.close();
        if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
        throw new EssMAPIException(ex.getMessage());
    }
    return; 
}

/**
 * Like ExportToFile, but uses request 11043 and adds the thread count and overwrite flag, giving
 * five entries.
 */
static void ParallelExportToFile( Connection peer, String sApplicationName, String sDbName, String sTargetPath, short iEsbDataFlags, short iEsbExportFlags, short iThreadCount, boolean bOverwrite) throws IllegalArgumentException, EssMAPIException
{
	String methodName = "EssParExport";

    if (! peer.isConnected(0, false, methodName, false)) { 
        throw new EssMAPIException(1030001); 
    }
	
    EssUtilsDir.checkAppName(peer, sApplicationName, methodName, 2, true);
    EssUtilsDir.checkDbName(peer, sDbName, methodName, 3, true);
	EssUtilsDir.checkPathName(peer, sTargetPath, methodName, 4, true);

    EssNetClient client = peer.getSession();
    try {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
        client.adNetSendRequest(11043, 5, peer.getLoginID());
        client.adNetSendData(sTargetPath, 10, 0);
        client.adNetSendData(new Short(iEsbDataFlags), 4, 2);
        client.adNetSendData(new Short(iEsbExportFlags), 4, 2);
        client.adNetSendData(new Short(iThreadCount), 4, 2);
        client.adNetSendData(new Boolean(bOverwrite), 9, 1);
        client.adNetReceiveResponse();
        EssMAPIDir.checkNetError(peer, client);
		peer.setState((short) 3);		
	} catch(Exception ex) {
		peer.setState((short) 0);
		// A single adNetDisconnectFinally call here takes the place of the separate disconnect and
		// close used elsewhere.
		client.adNetDisconnectFinally();
        if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
        throw new EssMAPIException(ex.getMessage());
    }
    return; 
}

/**
 * Sets the default calc file from local bytes when admin is local, or by naming a server object
 * otherwise. The first data entry, 0 for local content and 1 for a server name, tells the server
 * which form follows.
 */
static void SetDefaultCalcFile( Connection peer, Connection admin, String sApplicationName ,String sDbName, String sFileName) throws EssMAPIException
{
	String methodName = "EssSetDefaultCalcFile";
    RandomAccessFile fSelectedFile = null;
    boolean bLocal = false; 

    if (! peer.isConnected(0, false, methodName)) { 
        throw new EssMAPIException(1030001);  
    } 
		
	if (!admin.isConnected(0, true, methodName)) 
        throw new EssMAPIException(1030001);    
		
    if ((sApplicationName != null) && (sApplicationName.length() > 0  ))
	    EssUtilsDir.checkAppName(admin, sApplicationName, methodName, 3, true);  
    if ((sDbName != null) && (sDbName.length() > 0))
    	EssUtilsDir.checkDbName(admin, sDbName, methodName, 4, true);  

	if (sApplicationName == null) sApplicationName = "";
    if (sDbName == null) sDbName = "";

    // With no application or database, sFileName is checked as a path. Otherwise it is checked as
    // a file name.
    if ((sApplicationName.length() == 0) && (sDbName.length() == 0))
        EssUtilsDir.checkPathName(peer, sFileName, methodName, 5, false);
    else
    	EssUtilsDir.checkFileName(peer, sFileName, methodName, 5, true);

	if (admin.getLocal()) {
        bLocal = true;
        // The local file is opened through admin, so admin.getLocal decides both where the script
        // is read from and the flag sent.
        fSelectedFile = EssUtilsDir.eSSOpenTextFile(admin, sApplicationName, sDbName, sFileName);
	} else {
       bLocal = false;
	}
    peer.checkServerValidity(methodName);
	EssNetClient client = peer.getSession();

    try {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());				
        client.adNetSendRequest(10303, -1, peer.getLoginID());
		
        client.adNetSendData(new Short((short)((bLocal) ? 0 : 1)), 4, 2);
        if (bLocal) {
            // For example, a 2500-byte file goes out as chunks of 1000, 1000 and 500. The buffer
            // is reallocated to the last chunk's exact size because readFully fills the whole
            // array.
            int iFileSize = (int) fSelectedFile.length();
            byte[] bData = new byte[1000];
            int iChunkSize = 1000;
            while(iFileSize > 0) {
                if (iFileSize < 1000) {
                    iChunkSize = iFileSize;
                    bData = new byte[iChunkSize];
                }
                fSelectedFile.readFully(bData);
				client.adNetSendData(bData, 10, iChunkSize);
                iFileSize -= iChunkSize;
            }
			
			// A null entry ends the data
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
			
		} else {
			client.adNetSendData(sApplicationName, 10, 0);
			client.adNetSendData(sDbName, 10, 0);
			client.adNetSendData(sFileName, 10, 0);
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
		}
	} catch (IOException e) {
        throw new EssMAPIException (e.getMessage());
    }
	finally {
        try {
            client.reqDisconnect();  
            if (fSelectedFile != null) fSelectedFile.close();
        
		} 
		catch(IOException e){}
        client.close();
    }
    return;
 } 

/**
 * Runs a report script, either streamed from a local file or named on the server. With bObj the
 * client stays connected in state 2. Without it, one more string entry is received and discarded,
 * then the client is disconnected and closed.
 */
static void ReportFile( Connection peer, Connection admin, String sApplicationName ,String sDbName, String sFileName, boolean bObj, boolean bCSide) throws EssMAPIException
{
	String methodName = "EssReportFile";
    RandomAccessFile fSelectedFile = null;
    boolean bLocal = false; 
	String sRepPathName = sFileName;

    if (! peer.isConnected(0, false, methodName)) { 
        throw new EssMAPIException(1030001);  
    } 
		
	if (!admin.isConnected(0, true, methodName)) 
        throw new EssMAPIException(1030001);    
    
	if ((sApplicationName != null) && (sApplicationName.length() > 0  ))
		EssUtilsDir.checkAppName(admin, sApplicationName, methodName, 3, true);  
    if ((sDbName != null) && (sDbName.length() > 0))
    	EssUtilsDir.checkDbName(admin, sDbName, methodName, 4, true);  

	if (sApplicationName == null) sApplicationName = "";
    if (sDbName == null) sDbName = "";

    // For a database-relative name with no dot, .rep is added to sRepPathName, which is used only
    // to open the local file.
    if ((sApplicationName.length() == 0) && (sDbName.length() == 0))
        EssUtilsDir.checkPathName(peer, sFileName, methodName, 5, false);
    else
	{
		EssUtilsDir.checkFileName(peer, sFileName, methodName, 5, true);
        if (sFileName.indexOf('.') == -1)
		{
			sRepPathName += ".rep";
		}
	}

	if (admin.getLocal()) {
		bLocal = true;
        fSelectedFile = EssUtilsDir.eSSOpenTextFile(admin, sApplicationName, sDbName, sRepPathName);
    } else {
		bLocal = false;
	}

    peer.checkServerValidity(methodName);
	EssNetClient client = peer.getSession();

    try 
    {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
        client.adNetSendRequest(10100, -1, peer.getLoginID());
        // The local/server flag is followed by the bObj and bCSide booleans, before any content.
        client.adNetSendData(new Short((short)((bLocal) ? 0 : 1)), 4, 2);
		client.adNetSendData((bObj)? Boolean.TRUE : Boolean.FALSE, 9, 1);
		client.adNetSendData((bCSide)? Boolean.TRUE : Boolean.FALSE, 9, 1);
        if (bLocal) 
        {
            int iChunkSize = 1000;
            int iFileSize = (int) fSelectedFile.length();
            byte[] bData = new byte[1000];
 			int lindex = 0; 
			int ix = 0;
			int lbytesread = 0;
			byte bval = (byte)0x00; 
			// Each chunk is cut at the last space; the rest is carried into the next chunk
			while(iFileSize > 0)
			{
				// carry (lindex) counts bytes already at the front of the buffer. When the
				// remaining file plus the carry is smaller than a chunk, the buffer shrinks to
				// that size. For example, 300 bytes left with a 9-byte carry gives a 309-byte
				// final buffer.
				if(iFileSize + lindex < iChunkSize)
				{
					iChunkSize = iFileSize + lindex;
					bData = Arrays.copyOf(bData, iChunkSize);
				}
				// Only the space after the carry is read, so each send covers at most iChunkSize
				// bytes.
				lbytesread = (iChunkSize - lindex > 0) ? iChunkSize - lindex : iChunkSize;
                fSelectedFile.readFully(bData, lindex, lbytesread);
				ix = lindex + lbytesread - 1;
				lindex = 0;
				iFileSize -= lbytesread;
				if(iFileSize > 0)
				{
					// Walks back from the last byte to the last space, counting the trailing bytes
					// into lindex. If no space is found above index 0, lindex is reset and the
					// whole buffer is sent.
					while(ix > 0 && !Character.isSpaceChar((char)bData[ix])) 
					{
						lindex++;
						ix--;
					}
					// For example, with a space at 990 in a 1000-byte buffer, lindex is 9. Byte
					// 991 is saved and overwritten with 0 before sending, then restored to index
					// 0. Bytes 992 to 999 move to indexes 1 to 8, so the next read starts at index
					// 9.
					if(ix > 0) 
					{
						ix++;
						bval = bData[ix];
						bData[ix] = 0x00;										
					} else {
						lindex = 0;
					}						
				}
				client.adNetSendData(EssUtils.getString(bData, Constants.getIfNative(), Constants.getEncoding()), 10, 0);
				if(lindex > 0) 
				{
					ix++;
					bData[0] = (byte) bval;	
					System.arraycopy(bData,(iChunkSize - lindex+1), bData, 1, lindex-1);
				}
			}
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
		} else {
			client.adNetSendData(sApplicationName, 10, 0);
			client.adNetSendData(sDbName, 10, 0);
			// The server-side branch sends sFileName as given, without the .rep that was added to
			// sRepPathName.
			client.adNetSendData(sFileName, 10, 0);
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
		}
		if (bObj)
		{
			peer.setState((short) 2);			
		}
		else
		{
		  	client.adNetReceiveData((short) 10);
			client.reqDisconnect(); 
			client.close();
		}
    }
	catch(Exception ex) 
	{
		if (bObj)
		{
			peer.setState((short) 0);
		}
		try 
		{
            client.reqDisconnect();
        } catch (IOException e2) {}
        client.close();
        if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
        throw new EssMAPIException(ex.getMessage());
	}
	finally 
	{
        try 
		{ 
            if (fSelectedFile != null) fSelectedFile.close();
        } 
		catch(IOException e3){}
	}
    return;
 } 

/**
 * Runs a calc script with request 10301 when bObj is set and 10302 otherwise. Content is streamed
 * locally when admin is local, or the script is named on the server. On success the peer moves to
 * state 3 and the client stays connected.
 */
static void CalcFile( Connection peer, Connection admin, String sApplicationName ,String sDbName, String sFileName, boolean bObj, 
	String sInitialString, boolean bClient) throws EssMAPIException
{
	String methodName = "EssCalcFile";
    RandomAccessFile fSelectedFile = null;
    boolean bLocal = false; 
	String sRepPathName = sFileName;

    if (! peer.isConnected(0, false, methodName)) { 
        throw new EssMAPIException(1030001);  
    } 
		
	if (! admin.isConnected(0, true, methodName)) 
        throw new EssMAPIException(1030001);    
    
	if ((sApplicationName != null) && (sApplicationName.length() > 0  ))
		EssUtilsDir.checkAppName(admin, sApplicationName, methodName, 3, true);  
    if ((sDbName != null) && (sDbName.length() > 0))
    	EssUtilsDir.checkDbName(admin, sDbName, methodName, 4, true);  

	if (sApplicationName == null) sApplicationName = "";
    if (sDbName == null) sDbName = "";

    if ((sApplicationName.length() == 0) && (sDbName.length() == 0))
        EssUtilsDir.checkPathName(peer, sFileName, methodName, 5, false);
    else
	{
		EssUtilsDir.checkFileName(peer, sFileName, methodName, 5, true);
        // .csc is added only to sRepPathName, which opens the local file. The existence check and
        // the server request use sFileName.
        if (sFileName.indexOf('.') == -1)
		{
			sRepPathName += ".csc";
		}
	}

	if (admin.getLocal()) {
		bLocal = true;
        fSelectedFile = EssUtilsDir.eSSOpenTextFile(admin, sApplicationName, sDbName, sRepPathName);
	} else {
		bLocal = false;
	}

	// Make sure the calc script exists on the server
	if (!bLocal)
	{
		// Objects of type 2 are listed for the database, and a name matched ignoring case counts
		// as found. A null list counts as empty, so 1030214 is thrown before the client connects.
		EssOBJINFO[] objinfo = EssMAPIDir.ListObjects(peer, 2L, sApplicationName, sDbName);
		int iob=0;
		boolean bFound = false;
		if(objinfo != null )
			iob = objinfo.length;
		for(int ioback=0; ioback<iob; ioback++)
		{
			String sObj = objinfo[ioback].getName();
			if(sObj.equalsIgnoreCase(sFileName))
			{ 
				bFound = true;
				break; 
			}
		}
		if( !bFound)
			throw new EssMAPIException(new EssMessage(1030214, 4, peer.getUserName(), sFileName));
	}
    peer.checkServerValidity(methodName);
    EssNetClient client = peer.getSession();

    try {
        client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
		int iSendType = 0;
		if(bObj) 
			iSendType = 10301;
		else 
			iSendType = 10302;
	        client.adNetSendRequest(iSendType, -1, peer.getLoginID());
        client.adNetSendData(new Short((short)((bLocal) ? 0 : 1)), 4, 0);
		boolean bInitString = (sInitialString != null) ? true : false;

		// Servers whose virtual version is at least 3116222111547392 expect an initial string
		// entry. With bClient it is read from a file, otherwise it is sent as text. A null string
		// is sent as an empty string.
		if( peer.getServerVirtualVersion() >= 3116222111547392L )
		{
			if (bInitString)
			{
				if (bClient)
				{
					EssUtilsDir.checkPathName(peer, sInitialString, methodName, 7, false);
					RandomAccessFile fInitialFile = EssUtilsDir.eSSOpenTextFile(admin, sApplicationName, sDbName, sInitialString);
					int iFileSize = (int) fInitialFile.length();
					// The buffer is one byte larger than the file so that a trailing 0 can follow
					// the content.
					byte[] bData = new byte[iFileSize +1];
					fInitialFile.read(bData, 0, iFileSize);  
					fInitialFile.close();
					bData[iFileSize] = 0x00;
					client.adNetSendData(bData, 10, 0);
				}
				else 
					client.adNetSendData(sInitialString, 10, 0);
			}
			else
				client.adNetSendData("", 10, 0);
		}
		EssCalcClientParams calcClientParams = new EssCalcClientParams("");
		// A higher virtual version also expects an EssCalcClientParams struct built from an empty
		// string, sent as struct type 129.
		if( peer.getServerVirtualVersion() >= 3116222111678464L )
		{
			client.adNetSendStruct(calcClientParams, 129);
		}
        if (bLocal) {
	        int iFileSize = (int) fSelectedFile.length();
            byte[] bData = new byte[1000];
            int iChunkSize = 1000;
			    while( iFileSize > 0) {
						if(iFileSize < 1000) {
							iChunkSize = iFileSize;
							bData = new byte[iChunkSize];
						}
	                    fSelectedFile.readFully(bData);
						client.adNetSendData(bData, 10, iChunkSize);
            	    	iFileSize -= iChunkSize;
		    	}
	 
			// A null entry ends the data
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
			
		} else {
			client.adNetSendData(sApplicationName, 10, 0);
			client.adNetSendData(sDbName, 10, 0);
			client.adNetSendData(sFileName, 10, 0);
			client.adNetSendData(null, 0, 0);
			client.adNetReceiveResponse();
			EssMAPIDir.checkNetError(peer, client);
		}
		peer.setState((short) 3);			
    } catch(Exception ex) {
		peer.setState((short) 0);
        try {
            client.reqDisconnect();
        } catch (IOException e2) {}
        client.close();
        if (ex instanceof EssMAPIException) throw (EssMAPIException)ex;
        throw new EssMAPIException(ex.getMessage());
    } finally {  
        try {
            if (fSelectedFile != null) fSelectedFile.close();
        } catch(IOException e3){}
    }
    return;
 } 


/**
 * Runs an MDX script, or only validates it when validateScriptOnly selects request 10121 instead
 * of 10120. The script is given either as a file name on the server or as text. The client is
 * always disconnected and closed before returning.
 */
static void executeMdxScript( Connection peer, String sApplicationName, String sDbName, EssMdxScriptParams essMdxScriptParams, boolean fromFile) throws EssMAPIException
{
	String methodName = "executeMdxScript";
	
	int reqType = 0;
	int paramCount = 0;
	int sourceType = 0;
	boolean validateScriptOnly = false;
	String runTimeSubVariables = null;
	long flags = 0L;
	boolean isAdmin = false;

	int msgId = 0;
	String filename = null;

	validateScriptOnly = essMdxScriptParams.isValidateScriptOnly();
	runTimeSubVariables = essMdxScriptParams.getRunTimeSubVariables();
	flags = essMdxScriptParams.getFlags();
	if (fromFile) {
		filename = essMdxScriptParams.getMdxScriptFileName();
	}else {
		filename = essMdxScriptParams.getMdxScriptString();
	}

    if (! peer.isConnected(0, false, methodName)) { 
        throw new EssMAPIException(1030001); 
    }
	
	// For a file, the count of 10 covers five fixed entries, four strings and the null terminator.
	// For text, the count of 7 covers five fixed entries, the encoded script and the terminator.
	if (fromFile){

		if (sApplicationName == null) sApplicationName = "";
		if (sDbName == null) sDbName = "";

		if ((sApplicationName.length() == 0) && (sDbName.length() == 0)) {
	        EssUtilsDir.checkPathName(peer, filename, methodName, 5, false);
		} else {
	        EssUtilsDir.checkFileName(peer, filename, methodName, 5, true);
		}
		sourceType = 1;
		peer.checkServerValidity(methodName);
		paramCount = 10;
	}
	else
	{
		sourceType = 0;
		EssUtilsDir.checkNull(peer, filename, methodName, 3);
		// App type 2 sets isAdmin, which EssUtils.getBytesWithUTFSignature uses when encoding the
		// script text.
		isAdmin = peer.getAppType() == 2;
		paramCount = 7;
	}
	if (validateScriptOnly)
	{
		reqType = 10121;
	}
	else
	{
		reqType = 10120;
	}

	EssNetClient client = peer.getSession();

	try {
		client.connect(peer.getServerName(), peer.getServerPort(), peer.getIfAppNative(), peer.getNativeCharset());
		client.adNetSendRequest(reqType, paramCount, peer.getLoginID());
		client.adNetSendData(new Short((short)sourceType), 4, 2);
		// The long flags are narrowed to int, so only their low 32 bits are sent. msgId is always
		// 0, and the two booleans are always false.
		client.adNetSendData(new Integer((int)flags), 6, 4);
		client.adNetSendData(new Integer((int)msgId), 6, 4);
		client.adNetSendData(Boolean.FALSE, 9, 1);
		client.adNetSendData(Boolean.FALSE, 9, 1);

		if (fromFile){
			client.adNetSendData(sApplicationName, 10, 0);
			client.adNetSendData(sDbName, 10, 0);
			client.adNetSendData(filename, 10, 0);		
			client.adNetSendData(runTimeSubVariables, 10, 0);	
		}
		else
		{
			client.adNetSendData(EssUtils.getBytesWithUTFSignature(filename, isAdmin, peer.getNativeCharset(), false, true),
				16, 0);
		}
		client.adNetSendData(null, 0, 0);
		client.adNetReceiveResponse();
		EssMAPIDir.checkNetError(peer, client);
	}catch (IOException e){
		try {
			client.reqDisconnect();
		} catch (IOException e1){}
		client.close();
		throw new EssMAPIException(e.getMessage());
	}finally {
		try {
			client.reqDisconnect();
		}catch (IOException e){}
		client.close();
	}
	return;
}

/**
 * Writes the header shared by client-side and server-side loads: request 10716 with the type for
 * ASO or 10701 otherwise, then appType, conversion and overwrite. For example, a server at version
 * 725520 also gets keepConnected and returnErrors but not extra, which needs 725536.
 */
public static void adUpdateFileSendParams(Connection peer,  boolean bAso, int iType, short appType, boolean bRequiresConversion, boolean bOverwrite, boolean keepConnected, boolean returnErrors, short extra) throws IOException, EssMAPIException
{
	EssNetClient client = peer.getSession();
	if (bAso) {
		client.adNetSendRequest(10716, -1, peer.getLoginID());
		client.adNetSendData(new Integer(iType), 6, 4);
	} else {
		client.adNetSendRequest(10701, -1, peer.getLoginID());
	}
											 
	client.adNetSendData(new Short(appType), 4, 2);
	client.adNetSendData(bRequiresConversion, 9, 1);
	client.adNetSendData(bOverwrite, 9, 1);
	if(peer.getServerVersion() >= 725504) {
		client.adNetSendData(keepConnected, 9, 1);
		client.adNetSendData(returnErrors, 9, 1);
	}
	if(peer.getServerVersion() >= 725536) {
		client.adNetSendData(extra, 4, 2);
	}
}

/**
 * Rejects a null or empty path with 1030008 and the argument position. A path longer than the
 * limit fails with 1030009, a space character with 1030010, and any control character or character
 * in invalidChars with 1030011.
 */
static void checkPathName(Connection peer, String pathName, String name, int position, boolean byteCheck) throws EssMAPIException
{
	String invalidChars = ";,=+[]|<>\"'";
    if ((pathName == null) || (pathName.length() == 0)) 
    {
        throw new EssMAPIException(new EssMessage(1030008, 4, String.valueOf(position), name));
    }
	int length = 0;
	int version = 0;
	// Only with byteCheck and an app type 2 peer is the length measured by EssUtils.getLength in
	// the native charset, against a limit of 255. version holds the limit, and 0 means none was
	// chosen yet.
	if (byteCheck)
	{
		boolean isAsoApp = (peer != null && ((peer.getAppType() == 2)));
		String nativeCharset =  (peer != null) ? peer.getNativeCharset() : Constants.getEncoding();

		if (isAsoApp)
		{
			length = EssUtils.getLength(pathName, isAsoApp, nativeCharset);
			version = 255;
		}
	}
	// Every other case counts characters against Constants.ESS_PATHLEN.
	if(version == 0 )
	{
		length = pathName.length();
		version = Constants.ESS_PATHLEN;
	}
    if (length > version)
	{
        throw new EssMAPIException(new EssMessage (1030009, 4, pathName, name));

	}
	for (int i = 0; i < pathName.length(); i++)
    {
        char charAt;
			
        charAt = pathName.charAt(i);
		
        // Character.isSpaceChar misses tab. So a b fails with 1030010, while a path containing a
        // tab fails through the control-character test with 1030011.
        if(Character.isSpaceChar(charAt)) 
        {
            throw new EssMAPIException(new EssMessage (1030010, 4, pathName, name));
        }
		final int length2 = invalidChars.length();
        for (int j = 0; j < length2; ++j) 
        {
			if(charAt < ' ' || charAt == invalidChars.charAt(j)) 
	        {
	            throw new EssMAPIException(new EssMessage (1030011, 4, pathName, name));
	        }	
         }
    }
}

/**
 * Sends the header with appType 1, then application, database and path, ending with a null entry.
 * The server reads the file.
 */
public static void adUpdateServerFile(Connection peer, String sApplicationName, String sDbName, String sFullPath, boolean bAso, int iType, boolean bRequiresConversion, boolean bOverwrite, boolean keepConnected, boolean returnErrors, short extra) throws IOException, EssMAPIException
{
	EssNetClient client = peer.getSession();
	adUpdateFileSendParams(peer, bAso, iType, (short) 1, bRequiresConversion, bOverwrite, keepConnected, returnErrors, extra) ;
	client.adNetSendData(sApplicationName, 10, 0);
	client.adNetSendData(sDbName, 10, 0);
	client.adNetSendData(sFullPath, 10, 0);
	client.adNetSendData(null, 0, 0);
	client.adNetReceiveResponse();
	EssMAPIDir.checkNetError(peer, client);
}

/**
 * Sends the header with appType 0, then streams the file opened through the peer. If the file
 * cannot be opened, only the null terminator is sent.
 */
public static void adUpdateClientFile(Connection peer, String sApplicationName, String sDbName, String sFullPath, boolean bAso, int iType, boolean bRequiresConversion, boolean bOverwrite, boolean keepConnected, boolean returnErrors, short extra) throws IOException, EssMAPIException
{
	EssNetClient client = peer.getSession();
	RandomAccessFile fFullPathFile;
	adUpdateFileSendParams(peer, bAso, iType, (short) 0, bRequiresConversion, bOverwrite, keepConnected, returnErrors, extra);
    
    fFullPathFile = EssUtilsDir.eSSOpenTextFile(peer, sApplicationName, sDbName, sFullPath);
    if(fFullPathFile != null)
    {
            // Each read takes at most 1000 bytes, but the whole 1003-byte array is sent. Indexes
            // 1000 to 1002 are never written, so they stay 0. A short read puts a 0 right after
            // its data. For example, 2300 bytes go out as 1000, 1000 and 300 with index 300 set to
            // 0.
            byte[] bData = new byte[1003];
            int iCharCount;
			while ((iCharCount = fFullPathFile.read(bData, 0, 1000)) > 0) {
				if (iCharCount < 1000) 
				{
                               bData[iCharCount] = (byte) 0;
				}
				client.adNetSendData(bData, 16, 0);
			}
			if (fFullPathFile != null) fFullPathFile.close();
	}
	client.adNetSendData(null, 0, 0);
	client.adNetReceiveResponse();
	EssMAPIDir.checkNetError(peer, client);
}

/**
 * Returns null when no file matches. Otherwise it returns a two-element array of the matched paths
 * (String[]) and the thread count as an Integer.
 */
public static Object[] findDataFilesAndNumThreads(Connection conn, String sPathName, int LookingForFlag
															, short numThreads, int explicitONLY) throws EssMAPIException
{
	Object[] result = null;
	String[] fNames = null;

        fNames = findDataFiles(conn, sPathName, LookingForFlag);
        if (fNames != null && fNames.length > 0)
        {
            result = new Object[2];
            result[0] = fNames;
            int fCnt = fNames.length;
            result[1] = getNumThreads(numThreads, fCnt, explicitONLY);
        }
	return result;
}

/**
 * A bare name without a parent returns null. An absolute parent that is not a directory fails with
 * 1030100. A relative parent that is not a local directory returns null.
 */
private static String[] findDataFiles(Connection conn, String sFilePathName, int LookingForFlag) throws EssMAPIException
{
	String[] result = null;
	File oFile = new File(sFilePathName);
	String sParentPath = oFile.getParent();

        if(sParentPath == null)
        {
            return result;
        }

	String sFileName = oFile.getName();
        File fDir = new File(sParentPath);
        if(fDir.isAbsolute() && !fDir.isDirectory()) 
	{
            throw new EssMAPIException(new EssMessage(1030100, 4, sFilePathName, null));
	}
	if (fDir.isDirectory())
	{
			// A name with no dot gets the extension from EssAPIData.appendFileExt for the
			// LookingForFlag. The extended full path is used only in the error message.
			if (sFileName != null && sFileName.indexOf('.') == -1)
			{
				sFileName = EssAPIData.appendFileExt(sFileName, LookingForFlag); 
				sFilePathName = EssAPIData.appendFileExt(sFilePathName, LookingForFlag); 
			}
			File[] fileList = fDir.listFiles(new WildCardFileFilter(sFileName)); 
			// No match fails with 1030100 only for an absolute directory. A relative directory
			// yields an empty array, which findDataFilesAndNumThreads treats like null.
			if(fDir.isAbsolute() && (fileList == null || fileList.length == 0))
			{ 
				throw new EssMAPIException(new EssMessage(1030100, 4, sFilePathName, null));
			}
			result = new String[fileList.length];
			// Results are rebuilt from the parent path as given, not the canonical path.
			for(int iFile = 0; iFile < fileList.length; iFile++) result[iFile] = sParentPath + File.separator + fileList[iFile].getName(); 
	}
	return result;
}

/**
 * A count of zero or less means half the available processors, with at least 1. The count is then
 * capped at the file count and at 1024. For example, 0 on 8 processors gives 4, and with 3 files
 * gives 3.
 */
private static int getNumThreads(short sNumThreads, int iFileCount, int explicitONLY)
{
	int nThreads = 1;

	nThreads = (sNumThreads <= 0) ? Runtime.getRuntime().availableProcessors()/2 : sNumThreads;
	if (nThreads == 0)
		nThreads = 1;

	if (iFileCount < nThreads)
	{
		nThreads = iFileCount;
	}
	
	if (nThreads > 1024)
	{
		nThreads = 1024;
	}

	// explicitONLY equal to 1 forces a single thread and logs message 1030034 when more threads
	// were chosen.
	if (nThreads > 1 && explicitONLY == 1)
	{
		DsfLoggingService.sm_logInfo(EssMessage.getSystemMessageString("1030034"));
		nThreads = 1;
	}

	return nThreads;
}

}
