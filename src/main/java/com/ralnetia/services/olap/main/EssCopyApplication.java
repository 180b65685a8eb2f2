package com.ralnetia.services.olap.main;

import com.ralnetia.services.olap.outline.EssOtlAPI;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.File;
import java.io.IOException;

/**
 * EssCopyApplication: This class will copy an application directly from one server
 * to another, skipping the steps of download, upload.
 *
*/

public class EssCopyApplication
{
	private static boolean DEBUG = Constants.getDebug();

	/**
	 * A failed login is printed and swallowed, so the returned Connection may have no context
	 * handle set.
	 */
	private static Connection getConnection(String hostname, String username, String password)
	{
		Connection connection = new Connection();
		connection.setInstanceHandle(EssMAPI.Init(new EssINIT()));
		try
		{
			EssLOGIN essLogin = EssMAPI.Login(connection.getInstanceHandle(), hostname, username, password);
			EssAPPDB essAPPDB[] = essLogin.getDbList();

			// Calls getDbList() again on every loop check, and uses the array fetched before the
			// loop for indexing.
			for(int i=0; i < essLogin.getDbList().length ; i++ )
			{
				System.out.println(" In Login: AppName = " + essAPPDB[i].getAppName() + " ,And DBName is = " + essAPPDB[i].getDbName() );
			}
			connection.setContextHandle(essLogin.getHCtx());
		}
		catch(Exception e)
		{
			System.out.println("Exception thrown from Login");
		}
		return connection;
	}

	private static String testGetLocalPath(String sServerName, String sUserName, int nObjType, String sAppName, String sDbName, String sObjName, boolean bLROType)
			throws EssMAPIException{

		long lContextHandle = 0;
		String sPath = "";
			
	    lContextHandle = EssMAPI.CreateLocalContext(0L, sServerName, sUserName);
	    
	    sPath = EssMAPI.GetLocalPath(lContextHandle, nObjType, sAppName, sDbName, sObjName, bLROType);

		return sPath;
	}


	private static EssOBJINFO[] testListObjects(long lCtx, int objType, String appName, String dbName ) throws EssMAPIException
	{
		EssOBJINFO[] essOBJINFO = null;

		System.out.println("\n***********testListObjects enter*********");
		essOBJINFO = EssMAPI.ListObjects(lCtx, objType, appName, dbName);
		if(essOBJINFO != null)

		{
			System.out.println("In ListObjects of type : 0x" + Integer.toHexString(objType) + " = "+essOBJINFO.length);
			for(int i=0; i < essOBJINFO.length; i++)
			{
				System.out.println(" In ListObjects::: AppName = "+ essOBJINFO[i].getAppName());
				System.out.println(" In ListObjects::: db name = "+ essOBJINFO[i].getDbName());
				System.out.println(" In ListObjects::: name "+ essOBJINFO[i].getName());

				System.out.println("Object type : 0x" + Integer.toHexString((int)essOBJINFO[i].getType()));

			}
		}
		// The server may return null or an empty array, and both are reported as zero objects.
		if(essOBJINFO == null || essOBJINFO.length ==0)
			System.out.println("In ListObjects of type :0x" + Integer.toHexString(objType) + " = 0");

		return essOBJINFO;
	}

	/**
	 * Returns true only when the export call and the wait for it both finish without an exception.
	 */
	private static boolean export(long lContext, String appName, String dbName, String dataFile){

		boolean bSuccess = false;

		if (DEBUG)
			System.out.println("\n***********export enter*********");

		try 
		{
			EssMAPI.SetActive(lContext, appName, dbName);
			EssMAPI.ExportToFile(lContext, appName, dbName, dataFile, (short) 1, (short) 0);

			//-- Wait until process is finished
			EssPROCSTATE pProcState = EssMAPI.GetProcessState(lContext);
			// Polls every 50 ms until state 0; a null state also ends the wait.
			while (pProcState != null && pProcState.getState() != 0)
			{
				try 
				{
					// An interrupt is swallowed, so the poll loop continues.
					Thread.sleep(50);
				} 
				catch (InterruptedException ie) 
				{
				}
				
				pProcState = EssMAPI.GetProcessState(lContext);
			}
		
			bSuccess = true;
		} 
		catch(EssMAPIException apie)
		{
			if (DEBUG)
				System.out.println("Export data failed. " + apie.getErrorMessage());
		}

		if (DEBUG)
			System.out.println("Export returns "+bSuccess);

		return bSuccess;
	}

	/**
	 * Import failures are logged and thrown on to the caller.
	 */
	private static void importData(long lContext, String appName, String dbName, String dataFile)
		throws EssMAPIException
	{
		if (DEBUG)
			System.out.println("\n***********importData enter*********");

		try
		{	
			EssMAPI.SetActive(lContext, appName, dbName);

			EssMAPI.ImportToRalnetia(lContext, null, new EssOBJDEF(lContext, 1L, appName, dbName, dataFile), null, false);

			if (DEBUG)
				System.out.println("Import completed successfully");
		}
		catch(EssMAPIException apie)
		{
			if (DEBUG)
				System.out.println("Import data failed. "+apie.getErrorMessage());
			throw apie;
		}

		if (DEBUG)
			System.out.println("\n***********importData exit*********");
	}

	/**
	 * The database must be made active before the restructure call acts on it.
	 */
	private static void restructureOutline(long lContext, String appName, String dbName)
		throws EssMAPIException
	{
		EssMAPI.SetActive(lContext, appName, dbName);

		try
		{
			EssOtlAPI.essOtlRestructure(lContext, (short) 1);
			
			//-- Wait until process is finished
			EssPROCSTATE pProcState = EssMAPI.GetProcessState(lContext);
			while (pProcState != null && pProcState.getState() != 0)
			{
				try 
				{
					Thread.sleep(50);
				} 
				catch (InterruptedException ie) 
				{
				}
				
				pProcState = EssMAPI.GetProcessState(lContext);
			}
		}
		catch(EssOtlServerException e)
		{
			// Wraps the outline exception so callers only have to handle EssMAPIException.
			throw new EssMAPIException(e.msg, (int)(e.code));
		}
	}
	
	/**
	 * Copies each user's LRO objects from the source database to the destination; the first
	 * failure stops the rest, and is only logged.
	 */
	private static void copyLROObjects(long lSrcContext, long lDestContext, String srcAPP, String destAPP, 
			String srcDB, String destDB)
	{
		try
		{
			EssUSERINFO usersInfo[] = EssMAPI.ListUsers(lSrcContext, srcAPP, srcDB);
			EssLRODESC essLRODESC[] = null;
			
			for(int userCtr = 0;  usersInfo != null && userCtr < usersInfo.length; userCtr ++)
			{
				// The current time is passed in seconds, not milliseconds.
				essLRODESC = EssMAPI.LROListObjects(lSrcContext, usersInfo[userCtr].getName(),System.currentTimeMillis() / 1000L);
				
				for(int lroctr =0; essLRODESC != null && lroctr < essLRODESC.length; lroctr ++)
				{
					EssMAPI.LROAddObject(lDestContext, essLRODESC[lroctr].getMemComb(), 
							essLRODESC[lroctr].getStatus(), essLRODESC[lroctr]);
				}
			}
				
		}
		catch(EssMAPIException e)
		{
			if (DEBUG) 
				System.out.println("Exception in copyLROObjects; " + e.getErrorMessage());
		}
	}
	
	/**
	 * Test to check the Copying of Object from one server to another
	 *
	 */
	public static void main(String[] args)
	{
	    try
	    {
	    	// Turns on debug output for this run only.
	    	DEBUG = true;
	        Connection	sourceConnection = getConnection(System.getProperty("olap.host", "localhost"),"system","password"); 
		    //gets connections of a server
		    Connection destConnection = getConnection("localhost","admin","password"); 
	        long lSourceContext = sourceConnection.getContextHandle();
	        long lDestContext = destConnection.getContextHandle();
	        copyApplication(lSourceContext, lDestContext, "Demo", "Testd", null, true);
	        EssMAPI.Logout(lSourceContext);
	        EssMAPI.Logout(lDestContext);
            // Term is called only for the source instance handle.
            EssMAPI.Term(sourceConnection.getInstanceHandle());

	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	}

	public static void main1(String[] args)
	{
	    try
	    {
	        Connection	sourceConnection = getConnection("localhost","admin","password"); //gets connections of a server
		    Connection destConnection = getConnection("localhost","admin","password"); //gets connections of a server
	        long lSourceContext = sourceConnection.getContextHandle();
	        long lDestContext = destConnection.getContextHandle();
	        copyApplication(lSourceContext, lDestContext, "Sample", "Test7", null, false);
	        EssMAPI.Logout(lSourceContext);
	        EssMAPI.Logout(lDestContext);
            EssMAPI.Term(sourceConnection.getInstanceHandle());
	    }
	    catch(Exception e)
	    {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * 
	 * @param lSrcContext - Source context
	 * @param lDestContext - Destination context
	 * @param srcAPP - Source Application
	 * @param destAPP - Destination Application
	 * @param srcDB - Source DB
	 * @param destDB - Dest DB
	 * @param tempDir - Directory in which the temporary outline files are created.
	 * @param overWrite - If overWrite is set to true, an existing destination Database will be deleted
	 *  			and a new Database will be created.
	 * @throws EssMAPIException
	 */
	public static void copyDatabase(long lSrcContext, long lDestContext,String srcAPP, String destAPP, 
			String srcDB, String destDB, String tempDir, boolean overWrite)
		throws EssMAPIException
	{			
		// bCreated tells the IOException rollback whether a destination database exists to delete.
		boolean bCreated = false;
		File temp = null;
		boolean bExported = false;
		
		try
		{			
			try
			{											
				// A failure with error 1051033 is handled by recreating the database when overWrite
				// is set.
				EssMAPI.CreateDatabase(lDestContext, destAPP, destDB, (short) 0);
				bCreated = true;
			}
			catch(EssMAPIException apie)
			{
				// if overWrite is true and Database or Application exists delete it.
				// Otherwise throw an exception
				if(apie.getErrorNo() == 1051033
						&& overWrite == true)	
				{
					EssMAPI.DeleteDatabase(lDestContext, destAPP, destDB);
					EssMAPI.CreateDatabase(lDestContext, destAPP, destDB, (short) 0);
					bCreated = true;				
				}	
				else
				{
					throw apie;
				}
			}
			
			// The data is exported before the outline is copied; the cleanup in finally uses the
			// name "data9999".
			bExported = export(lSrcContext, srcAPP, srcDB, (srcAPP + "//" 
					       + srcDB + "//" + "data9999.txt"));

			EssOBJINFO[] objinfos = EssMAPI.ListObjects(lSrcContext, 1L, srcAPP, srcDB);
			
			String _tempFile = "";
			// Only the object whose name matches the source database is downloaded and copied as
			// the destination outline.
			for(int objectCtr = 0; objinfos != null && objectCtr < objinfos.length; objectCtr ++)
			{					
				try
				{				
					//---- we need to create Outline file with database name only
					String objectName = objinfos[objectCtr].getName();
					int nObjectType = (int) objinfos[objectCtr].getType();			
					
					// A temp file is made for every object, and the finally block deletes it after
					// each pass.
					temp = File.createTempFile("Ess",  objectName + ".otl", new File(tempDir));				
		            _tempFile = temp.getAbsolutePath();
		            
		            // -- Restructure the outline
		            if(objectName.equalsIgnoreCase(srcDB))
		            {
		            	//-- Get the Outline of the Source database.
						EssMAPI.GetObject(lSrcContext, 1L, srcAPP, srcDB, objectName, _tempFile, false); 

						//-- Put the outline on Destination server
						EssMAPI.LockObject(lDestContext, 1L, destAPP, destDB, destDB);
						// The destination outline is locked before the put, and the put is told to
						// unlock it.
						EssMAPI.PutObject(lDestContext, 1L, destAPP, destDB, destDB, _tempFile, true);		

						// Restructure runs after the new outline is in place, so the data import
						// that comes later matches it.
						restructureOutline(lDestContext,destAPP, destDB);						
		            }										
				}
				finally
				{
					if(temp != null)
						temp.delete();
					temp = null;
				}
			}

			// Lists the remaining object types in one call, using a combined type mask.
			objinfos = EssMAPI.ListObjects(lSrcContext, 470913022, srcAPP, srcDB);

			//-- For the rest of the objects 
			for(int objectCtr = 0; objinfos != null && objectCtr < objinfos.length; objectCtr ++)
			{
				String objectName = objinfos[objectCtr].getName();
				int nObjectType = (int) objinfos[objectCtr].getType();

				// Objects of this type are copied under the destination database name
				if(nObjectType == 1048576)
					EssMAPI.CopyObject(lSrcContext, lDestContext, nObjectType, srcAPP, destAPP, srcDB, destDB, objectName, destDB);
				else
					EssMAPI.CopyObject(lSrcContext, lDestContext, nObjectType, srcAPP, destAPP, srcDB, destDB, objectName, objectName);
			}

			// import the data in dest server
			if(bExported == true)
				importData(lDestContext,destAPP, destDB, "data9999");
			// The database state returned here is not used.
			EssMAPI.GetDatabaseState(lSrcContext, srcAPP, srcDB);
			copyLROObjects(lSrcContext,lDestContext,srcAPP,destAPP,srcDB,destDB);						
		}
		catch(IOException ioe)
		{
		
		
			// Roll back: remove the database created on the destination.
			try
			{
				// Rollback happens only for IOException; an EssMAPIException leaves the created
				// database in place.
				if(bCreated == true)
				{
					EssMAPI.DeleteDatabase(lDestContext, destAPP, destDB);
				}
			}
			catch(EssMAPIException apie) {
			}
			throw new EssMAPIException(ioe.getMessage(), -1);
		}
		finally
		{
			try
			{
				// The exported data file is removed on both servers, even if an earlier step
				// failed.
				if(bExported)
				{
					EssMAPI.DeleteObject(lSrcContext, 2048L, srcAPP, srcDB, "data9999");
					EssMAPI.DeleteObject(lDestContext, 2048L, destAPP, destDB, "data9999");
				}
			}						
			catch(EssMAPIException apie){
				//ok 
			}

		}
	}

	/**
	 * 
	 * @param lSrcContext - Source context
	 * @param lDestContext - Destination context
	 * @param sSourceAPP - Source Application
	 * @param sDestinationAPP - Destination Application
	 * @param tempDir - Directory in which the temporary outline files are created.
	 *        If tempDir is null or empty, java.io.tmpdir is used.
	 * @param bOverWrite - If bOverWrite is set to true, Application will be deleted
	 *  			and new Application will be created.
	 * @throws EssMAPIException
	 */
	public static void copyApplication(long lSrcContext, long lDestContext, String sSourceAPP,
			String sDestinationAPP, String tempDir, boolean bOverWrite)
        throws EssMAPIException
	{						
		// bCreated tells the rollback whether the destination application exists and should be
		// deleted.
		boolean bCreated = false;
		try
		{
			// If no source directory is specified we default to java.io.tmpdir where the copied files will be placed.
			if(tempDir == null || tempDir.length() ==0)
				tempDir = System.getProperty("java.io.tmpdir");
			// Lists the source application's databases before the destination application is
			// created.
			EssAPPDB[] destDBs = EssMAPI.ListDatabases(lSrcContext, sSourceAPP);
			try
			{											
				EssMAPI.CreateApplication(lDestContext, sDestinationAPP);
				bCreated = true;
			}
			catch(EssMAPIException apie)
			{
				// if overWrite is true and Application exists delete it.
				// Otherwise throw an exception
				if(apie.getErrorNo() == 1051031
						&& bOverWrite == true)	
				{
					EssMAPI.DeleteApplication(lDestContext, sDestinationAPP);
					EssMAPI.CreateApplication(lDestContext, sDestinationAPP);
					bCreated = true;				
				}	
				else
				{
					throw apie;
				}
			}
			
			// --Set the Application State			
			EssMAPI.SetApplicationState(lDestContext, sDestinationAPP, EssMAPI.GetApplicationState(lSrcContext, sSourceAPP));				
			
			// The loop stops at the first entry whose application name differs from the source
			// application.
			String sSrcDB = sSourceAPP;
			if(destDBs != null)
			{
				for(int ctr=0;ctr < destDBs.length && sSrcDB.equalsIgnoreCase(destDBs[ctr].getAppName());ctr++)
				{
					String sSourceDBName = destDBs[ctr].getDbName();
					String sDestDBName = sSourceDBName ;
										  			
					// Each database is copied under its own name into the destination application.
					EssCopyApplication.copyDatabase(lSrcContext, lDestContext, sSourceAPP, sDestinationAPP, sSourceDBName, 
							sDestDBName, tempDir, bOverWrite);							
				}
			}
			
			// Both applications are unloaded only when every copy succeeds.
			EssMAPI.UnloadApplication(lDestContext, sDestinationAPP);
			EssMAPI.UnloadApplication(lSrcContext, sSourceAPP);
		}
		catch(EssMAPIException apie)
		{	
			// Roll back: remove the application created on the destination.
			try
			{
				// Any EssMAPIException deletes the destination application if this call created
				// it, then throws the error again.
				if(bCreated == true)
				{
					EssMAPI.DeleteApplication(lDestContext, sDestinationAPP);
				}				   					
			}
			catch(EssMAPIException apie2) {
			}
			throw apie;
		
		}			
	}									
}
