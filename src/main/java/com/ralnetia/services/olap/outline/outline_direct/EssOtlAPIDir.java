/*
 * Static entry points for building, editing, querying and saving database outlines held on the
 * client, with server traffic sent over the connection's EssNetClient. An outline is read from a
 * file (downloaded into a temporary file unless the connection is local), read from XML, created
 * from outline info, or assembled in query mode from members the server returns. It is then
 * registered with the EssOtlConnection, and outlines and members are addressed afterwards by their
 * hashCode values. Edit methods validate arguments, look up the outline, refuse query-mode
 * outlines, resolve member handles, delegate to the outline or member item, and often clear the
 * verified flag. The shared static bIfLocalQuery flag picks the local or server path for several
 * query methods.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.main.main_direct.EssNetPacketHeader;
import com.ralnetia.services.olap.main.main_direct.EssNetToken;
import com.ralnetia.services.olap.outline.EssAppDB;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssLocalQuery;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlQueryError;
import com.ralnetia.services.olap.outline.EssOtlQueryMembersExResult;
import com.ralnetia.services.olap.outline.exception.EssOtlException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.server.misc.ShrSec;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class defines the Outline API.
 */

public class EssOtlAPIDir implements java.io.Serializable
{
    /**
     * Static, so one setting applies to every connection and every thread in the JVM. It is read
     * by essOtlQueryMembers, essOtlQueryMembersByName, essOtlQueryAttributes and
     * essOtlGetMemberField to choose EssLocalQueryDir over the server path. It defaults to false,
     * so those four calls go to the server until setIfLocalQuery(true) is called.
     */
    private static boolean bIfLocalQuery = false;
	static final long serialVersionUID = 5000L;

    /**
     * Holds no instance state; every member of the class is static, so callers never need an
     * instance.
     */
    public EssOtlAPIDir()
    {
    }

    /***********************************************************************************************************************
     *  This is not exported method to C++
     ***********************************************************************************************************************/
    public static void setIfLocalQuery(boolean b)
    {
        // The new value applies from the next call to any of the four query methods that read it;
        // the methods with a Local suffix ignore it and always use EssLocalQuery.
        bIfLocalQuery = b;
    }

    /***********************************************************************************************************************
     *  This is not exported method to C++
     ***********************************************************************************************************************/
    public static boolean getIfLocalQuery()
    {
        return bIfLocalQuery;
    }

    /***********************************************************************************************************************
     *  This API loads the native library "eds" when it is present. The direct API is pure Java and
     *  runs without it.
     *
     * Returns:   None.
     * <br>Throws EssOtlException
     ***********************************************************************************************************************/
    public static void initAPI()
      throws EssOtlException
    {
        try {
           // A missing library is not an error: UnsatisfiedLinkError is caught and discarded, so
           // initAPI returns normally whether or not the library loads, even though it declares
           // EssOtlException.
           System.loadLibrary("eds");
        } catch(UnsatisfiedLinkError ule) {
        }
    }

    /***********************************************************************************************************************
     *  @param connection. Server connection.
     *  @param appName. Name of application.
     *  @param dbName. Name of database.
     *
     *  This API sets the active application and database of the connection.
     *
     * Returns:   None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static void initLocalQuery(EssOtlConnection connection, String appName, String dbName)
      throws EssOtlServerException
    {
       try {
          // Delegates to EssMAPIDir.SetActive. An EssMAPIException is rewrapped with only its
          // message, so its error number is not carried over; setActive further down keeps the
          // number.
          EssMAPIDir.SetActive(connection, appName, dbName);
       } catch (EssMAPIException m) {
          throw new EssOtlServerException(m.getErrorMessage());
       }
    }

    /***********************************************************************************************************************
     *  @param userName. User name
     *  @param password. Password.
     *  @param server.  Server.
     *  @param appName. Application name.
     *  @param dbName. Database name.
     *
     *    This API opens a connection to the server with the given application and database.
     *
     * Returns:  a EssOtlConnection handle.
     * <br>Throws EssOtlServerException, IllegalArgumentException
     ***********************************************************************************************************************/
    public static EssOtlConnection openConnection(String userName, String password, String server, String appName, String dbName)
      throws EssOtlServerException, IllegalArgumentException
    {
        // Every openConnection overload funnels into login with the server name first. The
        // overloads without application and database pass null for both, and those without options
        // pass 0 as the logon mode.
        return(login(server, userName, password, appName, dbName, 0));
    }

    /***********************************************************************************************************************
     *  @param userName. User name
     *  @param password. Password.
     *  @param server.  Server.
     *
     *  This API opens a connection to the server.
     *
     * Returns:  a EssOtlConnection handle.
     * <br>Throws EssOtlServerException, IllegalArgumentException
     ***********************************************************************************************************************/
    public static EssOtlConnection openConnection(String userName, String password, String server)
      throws EssOtlServerException, IllegalArgumentException
    {
        return(login(server, userName, password, null, null, 0));
    }

    /***********************************************************************************************************************
     *  @param userName. User name
     *  @param password. Password.
     *  @param server.  Server.
     *  @param appName. Application name.
     *  @param dbName. Database name.
     *  @param options.  Connection type
     *  This API opens a server connection based on connection type specified.
     * Returns:  a EssOtlConnection handle.
     * <br>Throws EssOtlServerException, IllegalArgumentException
     ***********************************************************************************************************************/

    public static EssOtlConnection openConnection(String userName, String password, String server, String appName, String dbName, int options)
      throws EssOtlServerException, IllegalArgumentException
    {
        return(login(server, userName, password, appName, dbName, options));
    }

    /***********************************************************************************************************************
     *  @param userName. User name
     *  @param password. Password.
     *  @param server.  Server.
     *  @param options.  Connection type
     *  This API opens a server connection based on connection type specified.<br>
     *
     * Returns:  a EssOtlConnection handle.
     * <br>Throws EssOtlServerException, IllegalArgumentException
     ***********************************************************************************************************************/
    public static EssOtlConnection openConnection(String userName, String password, String server, int options)
      throws EssOtlServerException, IllegalArgumentException
    {
        return(login(server, userName, password, null, null, options));
    }

    /***********************************************************************************************************************
     * This API opens a server connection for APIs executed on multiple threads.
     ***********************************************************************************************************************/

    public static synchronized EssOtlConnection synchronizedOpenConnection(String userName, String password, String server, String appName, String dbName)
      throws EssOtlServerException, IllegalArgumentException
    {
        // Synchronized on the EssOtlAPIDir class, so only one thread at a time runs either
        // synchronizedOpenConnection overload or synchronizedessOtlOpenOutline. The plain
        // openConnection overloads take no lock and can run alongside these.
        return(openConnection(userName, password, server, appName, dbName));
    }

    /***********************************************************************************************************************
     * This API opens a server connection for APIs executed on multiple threads.
     *<br> @param username
     *<br> @param password
     *<br> @param servername
     ***********************************************************************************************************************/

    public static synchronized EssOtlConnection synchronizedOpenConnection(String userName, String password,
                                                                String server)
                                                                 throws EssOtlServerException,
                                                                        IllegalArgumentException

    {
        return ( openConnection(userName, password,server));
    }

    /***********************************************************************************************************************
     * Close Connection will close the server connection.
     ***********************************************************************************************************************/
    public static void closeConnection(EssOtlConnection connection)
      throws EssOtlServerException
    {
        // Only the server logout is done through logout and EssMAPIDir.Logout; outlines still
        // registered with the connection are not touched here.
        logout(connection);
    }

    /***********************************************************************************************************************
     *  @param connection for the object.
     *  @param def. for the outline.
     *  @param refresh. flag for refresh.
     *  @param keepTrans flag
     *
     *    This API is used to open an Outline object for client side manipulation.
     *
     * Returns:  a long handle to the outline.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/

    public static long essOtlOpenOutline( EssOtlConnection connection, EssObjectDef def, boolean refresh, boolean keepTrans)
      throws EssOtlServerException
    {
        long lhOutline = 0;

        // Object type 1 is the only type accepted for a binary outline; the XML read and write
        // paths accept 131072 instead, and both report 1060043 on a mismatch.
        if (def.getObjType() != 1L) {
          throw new EssOtlServerException(1060043L,
                                     4L,
                                     "Invalid object type");
        }

        // filePath is the definition's own file name for a local connection whose definition has
        // no application name, and a new temporary file for a remote connection; in every other
        // case it stays null.
        String filePath = null;
        try {
        	if (connection.getIfLocal()) {
        		String appName = def.getAppName();
        		if ((appName == null) || (appName.length() <=0 )) {
		        	filePath = def.getFileName();
        		}
         	} else {
		        // For a remote connection the outline object is downloaded through essGetObject
		        // into a fresh ESS*.TMP file. deleteOnExit is only a fallback, because the finally
		        // block deletes the file as soon as the outline has been read or the read has
		        // failed.
		        File tmpFile = File.createTempFile("ESS", ".TMP");
	            tmpFile.deleteOnExit();
		        filePath = tmpFile.getAbsolutePath();

			    essGetObject( connection, def.getObjType(), def.getAppName(), def.getDbName(), def.getFileName(), filePath, refresh);
         	}

          // EssOutlineReader parses the file into an EssOtlOutline; readOutline must run before
          // getOutline, and a null from getOutline is turned into an EssOtlServerException below.
          EssOutlineReader reader = new EssOutlineReader( filePath);

          reader.readOutline();
          EssOtlOutline newOutline = reader.getOutline();
          if (newOutline != null) {
            // Only a true keepTrans is pushed to the outline; false leaves whatever value the new
            // outline already has.
            if (keepTrans)
                   newOutline.setKeepTrans( keepTrans );
            // The handle is the outline's hashCode. The outline is added to the connection so that
            // later calls passing this value to connection.getOutline can find it.
            lhOutline = newOutline.hashCode();
            connection.addOutline( newOutline);
          } else
          	throw new EssOtlServerException( "Error in creating outline structure");
        }
        catch( java.io.IOException i) {
          // Any IOException from creating the temporary file, downloading or reading is reported
          // as an EssOtlServerException with the same message text.
          throw new EssOtlServerException( i.getMessage());
        }
        finally {
        	// Only the temporary copy is removed, never a local outline file
        	if (!connection.getIfLocal() && (filePath != null)) {
        		File f = new File( filePath);
        		f.delete();
        	}
        }
        // On a normal exit this holds newOutline.hashCode(); every failure path throws instead of
        // returning.
        return(lhOutline);
    }

    /***********************************************************************************************************************
     * Opens an outline for APIs executed on multiple threads.
     * @param connection
     * @param def
     * @param refresh
     * @param keepTrans
     ***********************************************************************************************************************/
    public static synchronized long synchronizedessOtlOpenOutline(EssOtlConnection connection, EssObjectDef def, boolean refresh
                                                     , boolean keepTrans)
                                       throws EssOtlServerException
    {
      // Same as essOtlOpenOutline, but serialized on the class lock together with both
      // synchronizedOpenConnection overloads.
      return essOtlOpenOutline(connection, def, refresh, keepTrans);
    }

    /***********************************************************************************************************************
     *  @param connection for the outline.
     *  @param laHandle. handle for the outline.
     *  @param def. object definition of the XML outline
     *
     *   This API reads an XML outline, fetched from the server unless the connection is local,
     *   into the open outline laHandle.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static void essOtlSaveOutlineFromXML( EssOtlConnection connection, long laHandle, EssObjectDef def)
      throws EssOtlServerException
    {
        long lhOutline = 0;

        // Type 131072 is required here, the same type essOtlWriteOutlineInXML accepts; type 1,
        // used for binary outlines, is refused with 1060043.
        if (def.getObjType() != 131072L) {
          throw new EssOtlServerException(1060043L,
                                     4L,
                                     "Invalid object type");
        }

        String filePath = null;
        try {
        	if (connection.getIfLocal()) {
        		String appName = def.getAppName();
        		if ((appName == null) || (appName.length() <=0 )) {
		        	filePath = def.getFileName();
        		}
         	} else {
		        // For a remote connection the XML object is downloaded into an ESS*.XML temporary
		        // file with refresh set to false; for a local connection the file named in the
		        // definition is read in place.
		        File tmpFile = File.createTempFile("ESS", ".XML");
	            tmpFile.deleteOnExit();
		        filePath = tmpFile.getAbsolutePath();

			    essGetObject( connection, def.getObjType(), def.getAppName(), def.getDbName(), def.getFileName(), filePath, false);
         	}

          // XMLOtlReader is bound to the connection and the already open outline laHandle. Unlike
          // essOtlOpenOutline, nothing is registered with the connection here; a null result from
          // getOutline is the only failure signalled after reading.
          XMLOtlReader reader = new XMLOtlReader(connection, laHandle);

          reader.readOutline(filePath);
          EssOtlOutline newOutline = reader.getOutline();
          if (newOutline != null) {
            lhOutline = newOutline.hashCode();
          } else
          	throw new EssOtlServerException( "Error in creating outline structure");
        }
        catch( java.io.IOException i) {
          throw new EssOtlServerException( i.getMessage());
        }
        finally {
        	// Only the temporary copy is removed, never a local outline file
        	if (!connection.getIfLocal() && (filePath != null)) {
        		File f = new File( filePath);
        		f.delete();
        	}
        }
    }

    /***********************************************************************************************************************
     *  @param connection for the outline.
     *  @param laHandle. handle for the outline.
     *  @param xmlPath. local path of the XML outline
     *
     *  This API reads the XML outline at xmlPath into the open outline laHandle.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static void essOtlSaveOutlineFromXML( EssOtlConnection connection, long laHandle, String xmlPath)
      throws EssOtlServerException
    {
        // Catches every Exception, including the EssOtlServerException thrown inside for a null
        // outline, and rethrows a new EssOtlServerException with only the message, so any error
        // number and level from the inner exception are not kept.
        try {

          XMLOtlReader reader = new XMLOtlReader(connection, laHandle);

          reader.readOutline(xmlPath);
          EssOtlOutline newOutline = reader.getOutline();
          if (newOutline == null )
          	throw new EssOtlServerException( "Error in creating outline structure");
        }
        catch( Exception i) {
          throw new EssOtlServerException( i.getMessage());
        }
    }

    /***********************************************************************************************************************
     *	  @param connection for the outline.
     *    @param oi outline info of the new outline.
     *
     *   This API creates a new outline from the outline info.
     *
     * Returns:  a long handle to the outline.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/

    public static long essOtlNewOutline(EssOtlConnection connection, EssOtlOutlineInfo oi)
      throws EssOtlServerException
    {
        if (connection == null || oi == null)
           throw new EssOtlServerException("Illeagal parameter passed");

         // adShrOtlNewOutline builds the outline from the info. Registering it with the connection
         // makes its hashCode usable as laHandle in all other calls; a null result is reported as
         // an error instead of returning 0.
         EssOtlOutline newOutline = EssOtlOutline.adShrOtlNewOutline(oi);
         if (newOutline != null) {
         	connection.addOutline( newOutline);
            return(newOutline.hashCode());
         }
         else
           throw new EssOtlServerException("Error creating outline");
    }

    /***********************************************************************************************************************
     *	   @param connection for the outline.
     *     @param laHandle outline handle.
     *     @param def object definition
     *
     *   This API is to save the changed outline on the client to the server.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/

    public static void essOtlWriteOutline( EssOtlConnection connection, long laHandle, EssObjectDef def)
      throws EssOtlServerException
    {
    	String filePath = null;
        EssOtlOutline outline;

        if ((connection == null) || (laHandle == 0) || (def == null)) {
           throw new EssOtlServerException("Illeagal parameter passed");
        }

        outline = connection.getOutline( laHandle);
        if (outline == null) {
          throw new EssOtlServerException("Invalid Outline Handle");
        }

        // Outlines opened in query mode, such as those built by openOutlineQuery, are refused with
        // 1060068. Every edit call in this class makes the same check, while the server query
        // paths require the opposite mode.
        if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException(1060068L,
                                    4L,
                                    "The outline was opened in the wrong mode to make this call.");

        if (def.getObjType() != 1L) {
          throw new EssOtlServerException(1060043L,
                                     4L,
                                     "Invalid object type");
        }
        try {
         	// For a local connection the outline is written straight to the definition's file
         	// name; for a remote one it is written to an ESS*.XML temporary file and uploaded with
         	// eSSPutObject afterwards.
         	if (connection.getIfLocal()) {
        		String appName = def.getAppName();
        		if ((appName == null) || (appName.length() <=0 )) {
		        	filePath = def.getFileName();
        		}
         	} else {

              //Creating temporory file on the client
              File tmpFile = File.createTempFile("ESS", ".XML");
              tmpFile.deleteOnExit();
              filePath = tmpFile.getAbsolutePath();
         	}

         	outline.adShrOtlWriteOutline( filePath, connection.getIfLocal());

         	// The upload starts only after adShrOtlWriteOutline has returned, so a write that
         	// throws never reaches the server.
         	if (!connection.getIfLocal())
           	eSSPutObject( connection, def.getObjType(), def.getAppName(), def.getDbName(), def.getFileName(), filePath, false);

        }
        catch( java.io.IOException i) {
          throw new EssOtlServerException( i.getMessage());
        }
        finally {
        	// The temporary copy is deleted even when the upload throws; for a local connection
        	// the written outline file is kept.
        	if (!connection.getIfLocal() && (filePath != null)) {
        		File f = new File( filePath);
        		f.delete();
        	}
      	}
    }

    /***********************************************************************************************************************
     *	   @param connection for the outline.
     *     @param laHandle outline handle.
     *     @param def object definition
     *
     *  This API is to save the changed outline on the client to the server as a XML format.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/

    public static void essOtlWriteOutlineInXML( EssOtlConnection connection, long laHandle, EssObjectDef def)
      throws EssOtlServerException
    {
       String filePath = null;

        EssOtlOutline outline;

        if ((connection == null) || (laHandle == 0) || (def == null)) {
           throw new EssOtlServerException("Illeagal parameter passed");
        }

        outline = connection.getOutline( laHandle);
        if (outline == null) {
          throw new EssOtlServerException("Invalid Outline Handle");
        }

        if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException(1060068L,
                                    4L,
                                    "The outline was opened in the wrong mode to make this call.");

        // Type 131072 is required here, where essOtlWriteOutline requires 1; the rest of the flow
        // matches that method but writes through adShrOtlWriteXMLOutline.
        if (def.getObjType() != 131072L) {
          throw new EssOtlServerException(1060043L,
                                     4L,
                                     "Invalid object type");
        }
        try {

         	// Local connections write directly to the named file, remote ones write to a temporary
         	// file that is uploaded and then deleted in the finally block.
         	if (connection.getIfLocal()) {
        		String appName = def.getAppName();
        		if ((appName == null) || (appName.length() <=0 )) {
		        	filePath = def.getFileName();
        		}
         	} else {

              //Creating temporory file on the client
              File tmpFile = File.createTempFile("ESS", ".XML");
              tmpFile.deleteOnExit();
              filePath = tmpFile.getAbsolutePath();
         	}

         	// The connection's local flag is passed along with the path to the XML writer, in the
         	// same way as for the binary writer.
         	outline.adShrOtlWriteXMLOutline( filePath, connection.getIfLocal());

         	if (!connection.getIfLocal())
           	eSSPutObject( connection, def.getObjType(), def.getAppName(), def.getDbName(), def.getFileName(), filePath, false);

        }

        catch( java.io.IOException i) {
          throw new EssOtlServerException( i.getMessage());
        }
        finally {
        	if (!connection.getIfLocal() && (filePath != null)) {
        		File f = new File( filePath);
        		f.delete();
        	}
        }
    }

     /***********************************************************************************************************************
     *	   @param connection for the outline.
     * 		@param laHandle. handle for the outline.
     * 		@param xmlPath.
     *
     *  This API saves the outline to the local path as XML format.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/

    public static void essOtlWriteOutlineInXML( EssOtlConnection connection, long laHandle, String xmlPath)
      throws EssOtlServerException
    {

        EssOtlOutline outline;

        if ((connection == null) || (laHandle == 0) || (xmlPath == null)) {
           throw new EssOtlServerException("Illeagal parameter passed");
        }

        outline = connection.getOutline( laHandle);
        if (outline == null) {
          throw new EssOtlServerException("Invalid Outline Handle");
        }

        if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException(1060068L,
                                    4L,
                                    "The outline was opened in the wrong mode to make this call.");

        try {

			// Writes straight to xmlPath with no upload, whether or not the connection is local;
			// only the local flag is passed on to the writer.
			outline.adShrOtlWriteXMLOutline( xmlPath, connection.getIfLocal());
        }

        catch( java.io.IOException i) {
          throw new EssOtlServerException( i.getMessage());
        }

    }

   /***********************************************************************************************************************
     *   This API closes the outline in the client side.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static void essOtlCloseOutline( EssOtlConnection connection, long laHandle)
      throws EssOtlServerException
    {
      // No argument checks are made here; a null connection raises NullPointerException, and the
      // effect of an unknown handle is left to removeOutline.
      connection.removeOutline( laHandle);
    }

   /***********************************************************************************************************************
     *  @param connection
     *  @param sRestructureType restructure type, 1 to 4.
     *
     * This API restructures the database after outline changes.
     *
     * Returns:  None.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static void essOtlRestructure( Connection connection, short sRestructureType)
             throws EssOtlServerException
    {
       if(connection == null)
         throw new EssOtlServerException("Illegal parameter passed");

       // Only types 1 through 4 pass; for example 0 or 5 raises message 1060048 with the method
       // name as its argument.
       if(!(sRestructureType >= 1 && sRestructureType <= 4))
         throw new EssOtlServerException(new EssMessage(1060048, 4, "EssOtlRestructure", null));

       // A null swap file is passed on, which eSSRestructure replaces with an empty string before
       // sending it.
       eSSRestructure(connection, null, sRestructureType);
    }

    /**
     * Connects the session to the connection's server and port, sends request 11013 with the swap
     * file string and the restructure type as a two-byte short, checks the response and then the
     * header status, and records state 3 on the connection. On an IOException or a server error it
     * attempts a disconnect and close before rethrowing.
     */
    private static void eSSRestructure( Connection connection, String swap_file, short restructureType)
                                                     throws EssOtlServerException
    {
      EssMessage mesg=null;

	   	// The swap file is always sent as a data item, so null is replaced by an empty string to
	   	// keep the item present.
	   	if(swap_file==null)
		  	swap_file="";

	    EssNetClient oSessionTmp = connection.getSession();

    	try {
			// connect to the server
    		oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

    		//Sending Request
    		oSessionTmp.adNetSendRequest( 11013, 2, connection.getLoginID() );
	    	oSessionTmp.adNetSendData( swap_file, 10, 0);
			oSessionTmp.adNetSendData( new Short( restructureType), 3, 2);

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
			  // A non-zero response without a stored message does not throw here; the header
			  // status check below then decides whether the call failed.
			  mesg = oSessionTmp.getLastMesg();
            	if(mesg!=null)
			  	throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
			 }

			EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			// A missing header is treated as status -1, so it always counts as a failure.
			int status = (header == null)?-1:header.getStatus();

	   	  	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
      	    }

	  		// State 3 is recorded only after a zero status; every failure path leaves the
	  		// connection's state as it was.
	  		connection.setState( (short)3);

		} catch (java.io.IOException io) {
             System.out.println( "Exception : "+io.getMessage());

             // Cleanup is best effort: an IOException raised while disconnecting or closing is
             // swallowed, so the caller sees the original I/O error's message.
             try {
					EssOtlAPIDir.reqDisconnect( oSessionTmp);
					oSessionTmp.close();
             } catch( java.io.IOException e) {
             }

             throw new EssOtlServerException( io.getMessage());
        } catch( EssOtlServerException s) {
             // The same cleanup is done for server-reported errors, and the original
             // EssOtlServerException is rethrown unchanged.
             try {
					EssOtlAPIDir.reqDisconnect( oSessionTmp);
					oSessionTmp.close();
             } catch( java.io.IOException e) {
             }

         	 throw s;
        }

    }

     /********************************************************************************************************************
     *  @param connection for the outline.
     *  @param objDef. Outline object definition.
     *
     * 	This API opens an outline in query mode.
     *
     * Returns:  a long handle to the outline.
     * <br>Throws EssOtlServerException
     ***********************************************************************************************************************/
    public static long essOtlOpenOutlineQuery(EssOtlConnection connection , EssObjectDef objDef)
                           throws EssOtlServerException
    {
      return(openOutlineQuery(connection, objDef));
    }

    /******************************************************************************************************************************************
     *
     * Return OutlineInfo from the server
     *
     ******************************************************************************************************************************************/
    private static EssOtlOutlineInfo svrGetOutlineInfo( EssOtlConnection connection, long lHandle)
      throws EssOtlServerException
    {
       EssMessage mesg = null;
       EssOtlOutlineInfo oi = null;

       try {
    		EssNetClient oSessionTmp = connection.getSession();
    		// Request 11601 carries no data items. After the response and status checks the
    		// outline info is read as structure type 82; the lHandle argument is not sent.
    		oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

    		//Sending Request
    		oSessionTmp.adNetSendRequest( 11601, 0, connection.getLoginID() );

    		// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		 mesg = oSessionTmp.getLastMesg();
        		 if(mesg!=null) {
		  			throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        		 }
 			}

			EssNetPacketHeader header = oSessionTmp.getReceiveHeader();

			int status = (header == null)?-1:header.getStatus();

       	  if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
       	  }

		  // The cast assumes adNetReceiveStruct returns an EssOtlOutlineInfo for this structure
		  // type.
		  oi = (EssOtlOutlineInfo)oSessionTmp.adNetReceiveStruct( (short)82);

		  // The session is disconnected and closed only after a successful read; exceptions thrown
		  // above leave it as it was.
		  reqDisconnect( oSessionTmp);
		  oSessionTmp.close();

	   } catch (java.io.IOException io) {
            	throw new EssOtlServerException( io.getMessage());
       }

        return(oi);
    }

	public static EssOtlOutlineInfo essOtlGetOutlineInfo(EssOtlConnection connection , long laHandle)
                           throws EssOtlServerException
    {
       EssOtlOutline outline = null;

       outline = connection.getOutline( laHandle);

       if (outline == null) {
       	 throw new EssOtlServerException("Outline is not open.");
       } else {
       	 // Returns getOutlineInfo().copy() rather than the stored object; essOtlSetOutlineInfo
       	 // likewise passes a copy of what it is given.
       	 return	outline.getOutlineInfo().copy();
       }
    }

    /*****************************************************************************************************************************************
     *Sets OutlineInfo
     *@Parameter connection
     *@Parameter laHandle
     *@Parameter omInfo
     *
     *Throws EssOtlServerException
     *
     ****************************************************************************************************************************************/

    public static void essOtlSetOutlineInfo(EssOtlConnection connection , long laHandle, EssOtlOutlineInfo omInfo)
                           throws EssOtlServerException
    {
        EssOtlOutline outline;

        if((connection == null) || (laHandle == 0) || (omInfo == null))
           throw new EssOtlServerException("Illeagal parameter passed");

        outline = connection.getOutline( laHandle);
        if(outline==null)
      	   throw new EssOtlServerException("Invalid Outline Handle");

       	if(outline.getIfOpenAsQuery())
           throw new EssOtlServerException(
           	1060068L,
           	4L,
           	"The outline was opened in the wrong mode to make this call.");
        // omInfo.copy(), not omInfo itself, is handed to the outline, after the same handle and
        // mode checks the other edit calls use.
        outline.adShrOtlSetOutlineInfo(omInfo.copy());
    }


    /************************************************************************************************************************************
     *  Returns an array of EssOtlOutError structures describing possible errors in the outline.
     *  @param connection
     *  @param laHandle
     *
     *  @throws EssOtlServerException
     *
     ***********************************************************************************************************************************/

    public static EssOtlOutError[] essOtlVerifyOutline( EssOtlConnection connection , long laHandle)
                           throws EssOtlServerException
    {
        EssOtlOutline outline;

        if((connection == null) || (laHandle == 0))
           throw new EssOtlServerException("Illeagal parameter passed");

        outline = connection.getOutline( laHandle);
        if (outline == null)
      	   throw new EssOtlServerException("Invalid Outline Handle");

       if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(
           	1060068L,
           	4L,
           	"The outline was opened in the wrong mode to make this call.");

        // Refused for query-mode outlines like the edit calls, even though it only returns the
        // list of errors EssOutlineVerify finds.
        return( EssOutlineVerify.adShrOtlVerifyOutline(outline));

    }

    /*********************************************************************************************************************************
     *  Sorts the children of a member, or the dimensions when memberHandle is 0.
     *  @param connection
     *  @param laHandle
     *  @param memberHandle
     *  @param comparator required for sort type 2
     *  @param sortOrder 0 to 2
     *  @param extraInfo
     *
     *  @throws EssOtlServerException
     *
     ********************************************************************************************************************************/

    public static void essOtlSortChildren( EssOtlConnection connection, long laHandle,long memberHandle, IEssOtlMbrItemComparator comparator, short sortOrder, Object extraInfo)
                           throws EssOtlServerException
    {
        EssOtlOutline outline;

        if((connection == null) || (laHandle == 0))
           throw new EssOtlServerException("Illeagal parameter passed");

        outline = connection.getOutline( laHandle);
        if (outline == null)
      	   throw new EssOtlServerException("Invalid Outline Handle");

    	if (outline.getIfOpenAsQuery())
          	throw new EssOtlServerException( 1060068L,
           									4L,
           									"The outline was opened in the wrong mode to make this call.");

           EssOtlMbrItem hMember = null;
            // A member handle of 0 leaves hMember null and is passed on that way, which per the
            // method's own comment sorts the dimensions; a non-zero handle that does not resolve
            // is an error.
            if (memberHandle != 0) {
                hMember = outline.otlGetMember( memberHandle);
                if (hMember == null)
                	throw new EssOtlServerException( "Invalid hMember value. ");
            }

			// sortOrder must be 0, 1 or 2, otherwise 1060003. Only order 2 needs a comparator:
			// order 2 with a null comparator fails with 1060004, while order 0 with a null
			// comparator passes.
			if (sortOrder < 0 || sortOrder > 2) {
				throw new EssOtlServerException( 1060003L,
           										4L,
           										"Invalid sort type");
          	}
          	else if ((sortOrder == 2) && (comparator == null)) {
           		throw new EssOtlServerException( 1060004L,
           										4L,
           										"Invalid sorting compare function");
			}

    		// A new EssOtlSort is built on the outline for each call; hMember, the order, the
    		// comparator and extraInfo are handed to it unchanged.
    		EssOtlSort	sort = new EssOtlSort( outline);

    		sort.adShrOtlSortChildren( hMember, sortOrder, comparator, extraInfo);
    }

    /*********************************************************************************************************************************
     *Create a new currency outline based on an existing outline.
     *
     *  @param connection
     *  @param outlineHandle
     *
     *  return OutlineHandle
     *
     *  @throws EssOtlServerException
     *
     ********************************************************************************************************************************/

    public static long essOtlGenerateCurrencyOutline(EssOtlConnection connection, long outlineHandle)
                           throws EssOtlServerException
    {
          long curOutlineHandle = 0;
          if((connection == null) || (outlineHandle == 0))
           throw new EssOtlServerException("Illeagal parameter passed");

          EssOtlOutline orgOutline = connection.getOutline( outlineHandle);
          if(orgOutline== null)
      	   	throw new EssOtlServerException("Invalid Outline Handle");

      	  if(orgOutline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L,
           									4L,
           									"The outline was opened in the wrong mode to make this call.");
          // Outline type 1 is refused with 1060006, the message saying the outline is already a
          // currency outline.
          if(orgOutline.getOutlineType()== 1)
            throw new EssOtlServerException( 1060006L,
            								 4L,
                                             "The outline is a currency outline");

          // The generated outline is registered with the connection like a new outline. If the
          // generator returns null, 0 is returned instead of an exception.
          EssOtlOutline curOutline = EssOtlCurOutline.adShrOtlGenerateCurrencyOutline(orgOutline);
          if(curOutline!=null) {
          	connection.addOutline(curOutline);
            curOutlineHandle = curOutline.hashCode();
          }
          return curOutlineHandle;
    }

    /************************************************************************************************************************************
     * Return the outline update stamp.
     *
     *  @param connection
     *  @param laHandle
     *
     *  return updateStamp
     *
     *  @throws EssOtlServerException
     *
     ***********************************************************************************************************************************/

    public static long essOtlGetUpdateTime(EssOtlConnection connection, long laHandle)
                           throws EssOtlServerException
    {
       EssMessage mesg=null;
       Object tmpObj = null;
       long stampUpdate = 0;


       try {
        	// The outline lookup only confirms that laHandle is open; the stamp itself comes back
        	// from request 11605 and is not read from the outline object.
        	EssOtlOutline om = connection.getOutline( laHandle);
        	if(om == null)
        	   throw new EssOtlServerException( "Outline is not open.");

            EssNetClient oSessionTmp = connection.getSession();

			oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

			//Sending Request
			oSessionTmp.adNetSendRequest( 11605, 0, connection.getLoginID() );

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
			  mesg = oSessionTmp.getLastMesg();

        	 	if(mesg!=null) {
			  		throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	  	}
      	  	}

           	EssNetPacketHeader header = oSessionTmp.getReceiveHeader();

			int status = (header == null)?-1:header.getStatus();

       	  	if( status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
   			}

    	    // The reply item is read as type 6 and cast to Integer; its int value is widened to
    	    // long. A null reply leaves the stamp at 0.
    	    tmpObj = oSessionTmp.adNetReceiveData( (short)6);
       		if( tmpObj != null)
           		stampUpdate = ((Integer)tmpObj).intValue();

            reqDisconnect( oSessionTmp);
			oSessionTmp.close();

		} catch (java.io.IOException io) {
                throw new EssOtlServerException( io.getMessage());
       	}
      	return(stampUpdate);

    }

    /***********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param ami
     *
     * Adds a outline member immediately to the right of hPrevSibling.
     *
     * return hmbr
     *
     ***********************************************************************************************************************************/

    public static long essOtlAddMember(EssOtlConnection connection, long laHandle, EssOtlMemberInfo ami, long hNextSibling, long hPrevSibling)
                                       throws EssOtlServerException
    {
        long hMember = 0;
      	EssOtlOutline    outline;
        EssOtlMbrItem    hPrevSib_;
        EssOtlMbrItem    hNextSib_;
        EssOtlMbrItem    newMember_;

        if ((laHandle == 0) || (ami == null))
           	throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);

       	if (outline.getIfOpenAsQuery())
       	    throw new EssOtlServerException( 1060068L,
          									4L,
           									"The outline was opened in the wrong mode to make this call.");
       	// Members whose new info has category ESS_CAT_ATTRCALC cannot be added; the same guard
       	// appears in add dimension, rename, move and set member info.
       	if (ami.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
      	    throw new EssOtlServerException("Illegal operation for the member");

		hPrevSib_ = null;
       	// A sibling handle of 0 means no sibling and leaves the reference null; a non-zero handle
       	// that does not resolve in this outline is an error.
       	if (hPrevSibling != 0) {
       	    hPrevSib_ = outline.otlGetMember( hPrevSibling);
           	if (hPrevSib_ == null)
               throw new EssOtlServerException( "Invalid value for hPrevSibling.");
        }

       	hNextSib_ = null;
       	if (hNextSibling != 0) {
           	hNextSib_ = outline.otlGetMember( hNextSibling);
           	if (hNextSib_ == null)
               throw new EssOtlServerException( "Invalid value for hPrevSibling.");
        }

       	// Both neighbours go to adShrOtlAddMember with 0 as the last argument. The new member's
       	// hashCode becomes its handle, or 0 if nothing was created.
       	newMember_ = outline.adShrOtlAddMember( ami, hNextSib_, hPrevSib_, 0);
       	if (newMember_ != null)
       		hMember = newMember_.hashCode();

       	return hMember;
   	}

    /*********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param ami
     *
     * Adds dimension as the immediate right hand sibling of hPrevSibling.
     *
     * return hmbr
     *
     ********************************************************************************************************************************/

    public static long essOtlAddDimension(EssOtlConnection connection, long laHandle, EssOtlMemberInfo ami, long hPrevSibling, String dtsMember)
                                           throws EssOtlServerException
    {
        long hMember = 0;
      	EssOtlOutline    outline;
        EssOtlMbrItem    hPrevSib_;
        EssOtlMbrItem    newMember_;

        if ((laHandle == 0) || (ami == null))
           throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);

       	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L,
           									4L,
          									"The outline was opened in the wrong mode to make this call.");

		if (ami.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
			throw new EssOtlServerException("Illegal operation for the member");

		hPrevSib_ = null;
		if (hPrevSibling != 0) {
			hPrevSib_ = outline.otlGetMember( hPrevSibling);
			if (hPrevSib_ == null)
		       	throw new EssOtlServerException( "Invalid value for hPrevSibling.");
		}

		// For an attribute dimension inserted after hPrevSibling, the dimension that would follow
		// it must have category 6 or 7. For example, inserting in front of a dimension of category
		// 0 fails; inserting with hPrevSibling 0, or after the last dimension, skips the check.
		if (ami.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
		    if (hPrevSib_ != null) {
        		EssOtlMbrItem hNextSib = (EssOtlMbrItem)hPrevSib_.getNextSibling();
       		 	if (hNextSib != null) {
        	    	short category = hNextSib.getMbrInfo().getCategory();
                	if (category < 6 || category > 7)
                    	throw new EssOtlServerException(  "Non attribute dimension(s) exist(s) after attribute dimension");
				}
			}
		}

		// dtsMember is passed through unchanged; with hPrevSibling 0 the previous sibling is null
		// and its placement is left to adShrOtlAddDimension.
		newMember_ = outline.adShrOtlAddDimension( ami, hPrevSib_, dtsMember);

		if (newMember_ != null){
			hMember = newMember_.hashCode();
		}
		return hMember;
    }


 	/*****************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     * Deletes the subtree rooted at hMember.
     *
     *****************************************************************************************************************************************
	*/
	public static void essOtlDeleteMember( EssOtlConnection connection, long laHandle, long hMember)
                                       throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMember_;

       	if ((connection == null) || (laHandle == 0) || (hMember == 0))
           	throw new EssOtlServerException("Invalid parameter");

		outline = connection.getOutline( laHandle);
    		if (outline == null)
      	   		throw new EssOtlServerException("Outline is not open.");

    		if(outline.getIfOpenAsQuery())
          	 throw new EssOtlServerException(1060068L,
           								4L,
           								"The outline was opened in the wrong mode to make this call.");

    		hMember_ = outline.otlGetMember( hMember);
        if (hMember_ == null)
                throw new EssOtlServerException( "Invalid hMember value. ");
        // Members for which otlmbr_iscatattrcalc is true cannot be deleted and report 1060107.
        if (hMember_.otlmbr_iscatattrcalc())
                throw new EssOtlServerException( 1060107L,
                                                 4L,
                           						"Illegal operation for the member");

    		// adShrOtlDeleteMember removes the member and the subtree under it, with 0 as its
    		// second argument.
    		outline.adShrOtlDeleteMember( hMember_, 0);
    }

 	/*****************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     * @param pName
     *
     *  Deletes the dimension hMember.
     *
     ****************************************************************************************************************************************/

    public static void essOtlDeleteDimension(EssOtlConnection connection, long laHandle, long hMember, String pName)
                                        throws EssOtlServerException
    {
        EssOtlOutline    outline;
        EssOtlMbrItem    hMember_;

       	if ((connection == null) || (laHandle == 0) || (hMember == 0))
           	throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);
    	if (outline == null){
      	   	throw new EssOtlServerException("Outline is not open.");
    	}

       	if (outline.getIfOpenAsQuery())
           	throw new EssOtlServerException(1060068L,
                                                 4L,
                                                 "The outline was opened in the wrong mode to make this call.");

		hMember_ = outline.otlGetMember( hMember);
		if (hMember_ == null)
			throw new EssOtlServerException( "Invalid hMember value. ");
		// hMember must be at generation OTL_GEN_DIM; a member deeper in the tree is refused with
		// 1060057.
		if (hMember_.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM)
  			throw new EssOtlServerException(1060057L,
                                							4L,
                                							"Dimension name expected");
        if (hMember_.otlmbr_iscatattrcalc())
                throw new EssOtlServerException( 1060107L,
                                                 4L,
                           						"Illegal operation for the member");
		// pName is forwarded without any check and may be null.
		outline.adShrOtlDeleteDimension( hMember_, pName);
	}

    /****************************************************************************************************************************************
     *  @param connection
     *  @param laHandle
     *  @param hMember
     *  @param pNewName
     *
     *  Renames a member, not an alias.
     *
     ***************************************************************************************************************************************/

    public static void essOtlRenameMember( EssOtlConnection connection, long laHandle, long hMember, String pNewName)
                                               throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMember_;
        EssOtlMemberInfo mbrInfo;

        if ((connection == null) || (laHandle == 0) || (pNewName == null) || (hMember==0))
            throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);

       	if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException( 1060068L,
                                                 4L,
                                                 "The outline was opened in the wrong mode to make this call.");

      	hMember_ = outline.otlGetMember( hMember);
        if (hMember_ == null)
                throw new EssOtlServerException( "Invalid value for hMbr.");
		mbrInfo = hMember_.getMbrInfo();

       	// The category is read from the member's stored info, whereas essOtlAddMember and
       	// essOtlSetMemberInfo check the info supplied by the caller.
       	if (mbrInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
  			throw new EssOtlServerException( "Illegal operation for the member");

    	// Only the member name is changed here; aliases are set with essOtlSetMemberAlias and
    	// related calls.
    	outline.adShrOtlRenameMember( hMember_, pNewName);

    }


 	/*****************************************************************************************************************************************
 	* @param connection
 	* @param laHandle
 	* @param hMember
 	* @param hNewParent
 	* @param hNewPrevSibling
 	*
 	*  Moves the subtree rooted at hMember to under hNewParent as the immediate right hand sibling of hNewPrevSibling.
 	*
  	***************************************************************************************************************************************/
	public static void essOtlMoveMember(EssOtlConnection connection, long laHandle, long hMember,
	                                    long hNewParent, long hNewPrevSibling)
                                       throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMember_;
        EssOtlMbrItem hNewParent_;
        EssOtlMbrItem hNewPrevSibling_;

        if ((connection == null) || (laHandle == 0) || (hMember == 0))
            throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);

       	if(outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L,
                                                 4L,
                                                 "The outline was opened in the wrong mode to make this call.");

      	hMember_ = outline.otlGetMember( hMember);
        if (hMember_ == null)
             	throw new EssOtlServerException("Invalid value for hMbr.");
        if (hMember_.getMbrInfo().getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
  			throw new EssOtlServerException( "Illegal operation for the member");

    	// A new parent or previous sibling handle of 0 is passed as null; what null means for
    	// placement is decided by adShrOtlMoveMember. Non-zero handles must resolve in this
    	// outline.
    	hNewParent_ = null;
        if (hNewParent != 0) {
           hNewParent_ = outline.otlGetMember( hNewParent);
           if (hNewParent_ == null)
                throw new EssOtlServerException("Invalid value for hNewParent.");
        }

        hNewPrevSibling_ = null;
        if (hNewPrevSibling != 0) {
            hNewPrevSibling_ = outline.otlGetMember( hNewPrevSibling);
            if (hNewPrevSibling_ == null)
                throw new EssOtlServerException("Invalid value for hNewPrevSibling.");
        }

        outline.adShrOtlMoveMember( hMember_, hNewParent_, hNewPrevSibling_);
    }

 	/********************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pMemberName
     *
     *  Finds a member quickly using a hash table.
     *
     *  @Returns hMember if found, Otherwise, 0.
    ************************************************************************************************************************************************/
	public static long essOtlFindMember( EssOtlConnection connection, long laHandle, String pMemberName)
                                        throws EssOtlServerException
    {
        EssOtlOutline  outline;
        EssOtlMbrItem  hMember;
		long _mbrHandle = 0;

		// An empty name is refused here before any lookup, along with a null connection, name or
		// handle.
		if ((connection == null) || (laHandle == 0) || (pMemberName == null) || (pMemberName.length()==0))
            throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);
      	if (outline == null)
      	   throw new EssOtlServerException("Invalid outline handle.");

       	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L,
                                                 4L,
                                                 "The outline was opened in the wrong mode to make this call.");

       	// The top member names map to the head item of the outline
		if(pMemberName.equalsIgnoreCase(EssOtlOutline.RALNETIA_UNIVERSE) ||
		   pMemberName.equalsIgnoreCase("Ralnetia Universe Member")) {
			// Either of the two top-member names, compared ignoring case, is answered with the
			// head item's hashCode without any hash lookup.
			hMember = outline.getHeadItem();
			return hMember.hashCode();
        }

       	// Hash lookup by name with the flags true and false and alias index -1; essOtlFindAlias
       	// passes false, true and a table index, and essOtlSetMemberAlias passes true, true and a
       	// table index. The result is 0 when nothing matches.
       	hMember = outline.otlHashFindItemByName( pMemberName,
                                                                null,
                                                                true,
                                                                false,
                                                                -1,
                                                                null);
		if (hMember != null) {
			_mbrHandle = hMember.hashCode();
		}
    	return _mbrHandle;
    }

  	/************************************************************************************************************************************
     *  @param connection
     *  @param laHandle
     *  @param pName
     *  @param pAliasTableName
     *
     *  Finds a member by its alias in the given alias table.
     *
     ***********************************************************************************************************************************/

    public static long essOtlFindAlias( EssOtlConnection connection, long laHandle, String pName, String pAliasTableName)
                                          throws EssOtlServerException
    {
        EssOtlOutline  outline;
        EssOtlMbrItem  hMember;
		long _mbrHandle = 0;

		if ((connection == null) || (laHandle == 0) || (pName == null) || (pName.length()==0) )
            throw new EssOtlServerException("Illeagal parameter passed");

    	outline = connection.getOutline( laHandle);
      	if (outline==null)
      	     throw new EssOtlServerException("Invalid outline handle.");

       	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L,
                                                 4L,
                                                 "The outline was opened in the wrong mode to make this call.");

       	// The alias table name is turned into an index first; otlGetAliasIndexFromName can throw
       	// EssOtlServerException, as essOtlRenameAliasTable's catch shows, and that exception
       	// propagates from here.
       	hMember = outline.otlHashFindItemByName(  pName,
                                                                 null,
                                                                 false,
                                                                 true,
                                                                 outline.otlGetAliasIndexFromName( pAliasTableName),
                                                                 null);
       if (hMember != null) {
      		_mbrHandle = hMember.hashCode();
       }
	   return (_mbrHandle);
    }

 	/**************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     * 	Returns a copy of the member info of hMember.
     *
     **************************************************************************************************************************************/

    public static EssOtlMemberInfo essOtlGetMemberInfo( EssOtlConnection connection, long laHandle, long hMember)
                                              throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr = null;
        int[] bitmask;
        EssOtlMemberInfo mbrInfo = null;
        EssOtlMemberInfo ret = null;
        if ((connection == null) || (laHandle == 0) || (hMember==0))
            throw new EssOtlServerException("Invalid argument passed.");

        outline = connection.getOutline( laHandle);
        if (outline == null)
                throw new EssOtlServerException("Outline needs to be opened in query mode. ");

        hMbr = outline.otlGetMember( hMember);
        if (hMbr == null)
                throw new EssOtlServerException("Specified member is not found.");

		// Items with reserved value 1, which essOtlQueryMembersExDir sets on every item it adds,
		// are served only if Net_IsMbrValid accepts 65535 against the item's bitmask, otherwise
		// 1060120. Items with other reserved values skip this check.
		bitmask = hMbr.getBitmask();
		if (hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 65535, bitmask))
				throw new EssOtlServerException( 1060120L,
                                                 4L,
                                                 "The member is not fetched as part of the query");

        // Get the correct number of children count.
  	    mbrInfo = hMbr.getMbrInfo();
 	   	// Only for editable outlines: otlMbrSetfAttributed runs and the child count is overwritten
 	   	// with the tree's current count. Query-mode items keep the values they were read with.
 	   	if (!outline.getIfOpenAsQuery()) {
    	   	outline.otlMbrSetfAttributed( hMbr);
    	   	mbrInfo.setChildCount( hMbr.getChildCount());
    	}

    	// setDimName is called on the object getMbrInfo returned, before it is copied, so a
    	// missing dimension name is filled in from the tree.
    	if (mbrInfo.getDimName() == null)
        	mbrInfo.setDimName( hMbr.getDimensionName());

		//Clone the mbrinfo object
		ret = mbrInfo.copy();
        // Member and dimension numbers are set only on the returned copy.
        ret.setMemNumber(hMbr.getMemNo());
        ret.setDimNumber(hMbr.getDimNo());
        return ret;
    }

    /************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     *  Returns the attribute information describing hMember.
     *
     ****************************************************************************************************************************************/

	public static EssAttributeInfo essOtlGetAttributeInfo( EssOtlConnection connection, long laHandle, long hMember)
                                              throws EssOtlServerException
    {
        EssOtlOutline  outline;
        EssOtlMbrItem  hMbr;
        EssAttributeInfo attrInfo = null;

      	if ((laHandle == 0) || (hMember==0))
            throw new EssOtlServerException("Invalid parameter");

	    // There is no query-mode check here, so this works on outlines opened either way.
	    outline = connection.getOutline( laHandle);
	    if (outline == null) {
      	   throw new EssOtlServerException("Outline is not open.");
    	}

	   	hMbr= outline.otlGetMember( hMember);
	   	if (hMbr == null)
			throw new EssOtlServerException( "Invalid hMember value. ");

	    attrInfo = new EssAttributeInfo();
		attrInfo.setMbrName(hMbr.getMbrInfo().getMember());
		// The attribute value is copied from the member's info; the dimension name is left unset
		// when otlGetDim returns null.
		attrInfo.setAttribute(hMbr.getMbrInfo().getAttribute().copy());

	    EssOtlMbrItem hDim = EssOtlOutline.otlGetDim( hMbr);
		if (hDim != null)
			attrInfo.setDimName(hDim.getMbrInfo().getMember());

    	return attrInfo;
    }

 	/*****************************************************************************************************************************************
	* @param connection
	* @param laHandle
	* @param hMember
	* @param mbrInfo
	*
	* Sets the member info of hMember.
	*
	***************************************************************************************************************************************/

    public static void essOtlSetMemberInfo( EssOtlConnection connection, long laHandle, long hMember,EssOtlMemberInfo mbrInfo)
                                           throws EssOtlServerException
    {
       	EssOtlOutline outline;
		EssOtlMbrItem hMember_;

	  	if ((connection == null) || (laHandle == 0) || (mbrInfo==null) || (hMember==0))
		   	throw new EssOtlServerException("Illeagal parameter passed");

	  	outline = connection.getOutline( laHandle);

	  	if (outline.getIfOpenAsQuery())
	    	throw new EssOtlServerException( 1060068L,
		                                     4L,
	   	                                     "The outline was opened in the wrong mode to make this call.");

       	// The category is taken from the caller's new info, so a member cannot be switched to
       	// ESS_CAT_ATTRCALC through this call.
       	if (mbrInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
  			throw new EssOtlServerException( "Illegal operation for the member");

	  	hMember_= outline.otlGetMember( hMember);
	  	if (hMember_ == null)
        	throw new EssOtlServerException( "Invalid value for hMbr.");

      	// mbrInfo itself is handed to adShrOtlSetMemberInfo, not a copy, with 0 as the last
      	// argument.
      	outline.adShrOtlSetMemberInfo( hMember_, mbrInfo, 0);
    }

 	/*****************************************************************************************************************************************
 	* @param connection
 	* @param laHandle
 	*
 	*  Return a handle to the first child of the top of the tree.
 	*
  	***************************************************************************************************************************************/

	public static long essOtlGetFirstMember(EssOtlConnection connection, long laHandle)
                                            throws EssOtlServerException
    {
    	EssOtlOutline    outline;
       	DefaultMutableTreeNode hHead;
       	DefaultMutableTreeNode hMbr = null;
       	long _mbrHandle = 0;

        if (laHandle == 0)
            throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);
    	if (outline == null)
      	   throw new EssOtlServerException("Outline is not open.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        // The head item sits above the top-level members; openOutlineQuery attaches the first
        // fetched level as its children. An outline without a head item gives 0.
        hHead = (DefaultMutableTreeNode)outline.getHeadItem();

        if(hHead == null) {
       	   return _mbrHandle;
        }

		// With no children under the head the handle stays 0; otherwise the first child's hashCode
		// is returned.
		if (hHead.getChildCount()>0) {
			hMbr= (EssOtlMbrItem)hHead.getFirstChild();
   			if(hMbr!=null) {
		   		_mbrHandle = hMbr.hashCode();
			}
		}
		return _mbrHandle;
    }

	/******************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     * Retrieve the first child of the member specified by hMember.
     *
 	*******************************************************************************************************************************************/
	public static long essOtlGetChild(EssOtlConnection connection, long laHandle, long hMember)
                                        throws EssOtlServerException
    {
		EssOtlOutline    outline;
       	DefaultMutableTreeNode     hParentItem;
       	EssOtlMbrItem    hMbrInfo=null;
       	long _mbrHandle = 0;

       	if ((laHandle == 0) || (hMember==0)) {
            throw new EssOtlServerException("Invalid parameter");
       	}

		outline = connection.getOutline( laHandle);
       	if (outline == null)
      	   throw new EssOtlServerException("Outline is not open.");

       	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        hParentItem = outline.otlGetMember( hMember);
        if(hParentItem == null)
                throw new EssOtlServerException("Invalid hMember value. ");

		// Only the first child is returned; the others are reached with essOtlGetNextSibling, and
		// a leaf gives 0.
		if (hParentItem.getChildCount() > 0) {
			hMbrInfo = (EssOtlMbrItem)hParentItem.getFirstChild();
		}

		if(hMbrInfo!=null) {
		   	_mbrHandle = hMbrInfo.hashCode();
		}
		return _mbrHandle;
     }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     * Retrieve the parent of the member hMember.
     *
	***********************************************************************************************************************************/
	public static long essOtlGetParent( EssOtlConnection connection, long laHandle, long hMember)
                                        throws EssOtlServerException
    {
       	EssOtlOutline    outline;
        EssOtlMbrItem    hMbr;
        EssOtlMbrItem    hParent=null;
       	long _mbrHandle = 0;

    	if ((laHandle == 0) || (hMember==0))
            throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);
    	if (outline == null)
      	   throw new EssOtlServerException("Outline is not open.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        hMbr = outline.otlGetMember( hMember);

        if (hMbr == null)
       	   throw new EssOtlServerException( "Invalid hMember value. ");

		// Only members below generation OTL_GEN_DIM report a parent; for a dimension the result is
		// 0, so the head item is never returned as a parent.
		if (hMbr.getMbrInfo().getGen() > EssOtlConstants.OTL_GEN_DIM) {
			hParent = (EssOtlMbrItem)hMbr.getParent();
		}
		if (hParent!=null) {
			_mbrHandle = hParent.hashCode();
		}
    	return _mbrHandle;
    }


     /****************************************************************************************************************************************
 	* @param connection
 	* @param laHandle
 	* @param hMember
 	*
    *  Returns the next sibling to the right of hMember.
    *
    *********************************************************************************************************************************/

	public static long essOtlGetNextSibling( EssOtlConnection connection, long laHandle, long hMember)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr;
        EssOtlMbrItem hSibling = null;
        long _mbrHandle = 0;

        if ((laHandle == 0) || (hMember==0))
           	throw new EssOtlServerException("Invalid parameter");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
	  		throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		hMbr = outline.otlGetMember( hMember);
		if (hMbr == null)
      		throw new EssOtlServerException( "Invalid hMember value. ");

		// getNextSibling comes from DefaultMutableTreeNode and gives null for the last child, so
		// the last sibling yields 0.
		hSibling = (EssOtlMbrItem)hMbr.getNextSibling();
		if (hSibling!=null) {
       		_mbrHandle = (long)hSibling.hashCode();
        }
    	return _mbrHandle;
    }

 	/*****************************************************************************************************************************************
 	* @param connection
 	* @param laHandle
 	* @param hMember
 	*
    *  Return the previous sibling to the left of hMember.
    *
	********************************************************************************************************************************************/

	public static long essOtlGetPrevSibling(EssOtlConnection connection, long laHandle, long hMember)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr;
        EssOtlMbrItem hSiblMember = null;
        long _mbrHandle = 0;
        if ((laHandle == 0) || (hMember==0))
            throw new EssOtlServerException("Invalid parameter");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		hMbr = outline.otlGetMember( hMember);
		if (hMbr == null)
       		throw new EssOtlServerException( "Invalid hMember value. ");

		hSiblMember = (EssOtlMbrItem)hMbr.getPreviousSibling();
		if (hSiblMember!=null) {
       		_mbrHandle = (long)hSiblMember.hashCode();
        }
    	return _mbrHandle;
    }

 	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     *   Retrieve next shared member of hMember.
     *
     ***********************************************************************************************************************************/

	public static long essOtlGetNextSharedMember( EssOtlConnection connection, long laHandle, long hMember)
                                           throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr;
        EssOtlMbrItem hSiblMember = null;
        long _mbrHandle = 0;

        if ((laHandle == 0) || (hMember==0))
           	throw new EssOtlServerException("Invalid parameter");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
             throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        hMbr = outline.otlGetMember( hMember);
		if (hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

		// The outline finds the next shared member for hMbr; 0 when there is none.
		hSiblMember = outline.otlGetNextSharedMember(hMbr);
		if(hSiblMember!=null) {
        		_mbrHandle = (long)hSiblMember.hashCode();
        }
    return _mbrHandle;
    }

    /************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     *  Returns the formula last fetched for hMember.
     *  If there is no last calculated formula, the defined formula is returned.
     *
    *************************************************************************************************************************************/
	public static String essOtlGetMemberLastFormula(EssOtlConnection connection, long laHandle, long hMember)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        int[] bitmask;
        String formula;
        outline = connection.getOutline( laHandle);
        if (outline == null)
           throw new EssOtlServerException("Outline is not open.");

        hMbr = outline.otlGetMember( hMember);
        if (hMbr == null)
       		throw new EssOtlServerException( "Invalid hMember value. ");

		bitmask = hMbr.getBitmask();
		// Query-fetched items (reserved 1) must pass Net_IsMbrValid with 67108864 against their
		// bitmask, otherwise 1060120. There are no argument or mode checks in this getter.
		if (hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 67108864, bitmask))
   			throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");

        // When getLastCalc is null the defined formula from getCalc is returned instead, which may
        // itself be null.
        formula = hMbr.getLastCalc();
        if(formula == null) {
                formula = hMbr.getCalc();
        }
        return formula;
    }

    /************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     Returns the defined formula for a member.
    *************************************************************************************************************************************/
	public static String essOtlGetMemberFormula( EssOtlConnection connection, long laHandle, long hMember)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        int[] bitmask;

        outline = connection.getOutline( laHandle);
        if(outline == null) {
           	throw new EssOtlServerException("Outline is not open.");
        }
        hMbr = outline.otlGetMember( hMember);

        if(hMbr == null) {
       	    throw new EssOtlServerException( "Invalid hMember value. ");
        }
		bitmask = hMbr.getBitmask();
		// Same bitmask rule as the other getters, here with 33554432; the defined formula is
		// returned with no fallback.
		if (hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 33554432, bitmask)) {
    		throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");
		}


	    return hMbr.getCalc();
    }

 	/****************************************************************************************************************************************
  	* @param connection
  	* @param laHandle
  	* @param hMember
  	* @param szFormula
  	*
  	*	Sets formula for hMember.
  	*	The outline must not be opened with OutlineQuery mode.
  	*	Member cannot be a shared member.
  	*
  	**********************************************************************************************************************************/

	public static void essOtlSetMemberFormula(EssOtlConnection connection, long laHandle, long hMember, String szFormula)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;

        if(connection == null || laHandle == 0 || hMember == 0)
            throw new EssOtlServerException("Illegal parameter passed");

        if((szFormula==null) || (szFormula.length() == 0))
            throw new EssOtlServerException(1060024L, 4L, "Illegal member formula");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
           	throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

		hMbr = outline.otlGetMember( hMember);
		if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

        // Shared members, with share value ESS_SHARE_LABEL or ESS_SHARE_SHARE, cannot hold a
        // formula and report 1060058.
        short share = hMbr.getMbrInfo().getShare();
		if (share == EssOtlConstants.ESS_SHARE_LABEL || share == EssOtlConstants.ESS_SHARE_SHARE) {
       		throw new EssOtlServerException( 1060058L, 4L, "Shared member cannot have a formula");
		}
		// The formula text is stored as given, with only the empty check above, and the outline's
		// verified flag is cleared.
		hMbr.setCalc(szFormula);
        outline.setVerified(false);
   }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     *
     * Removes hMember's formula.
     *
    ************************************************************************************************************************************/

	public static void essOtlDeleteMemberFormula(EssOtlConnection connection, long laHandle, long hMember)
                                            throws EssOtlServerException
    {
		EssOtlOutline outline;
        EssOtlMbrItem    hMbr;

        if(connection == null || laHandle == 0 || hMember == 0)
            throw new EssOtlServerException("Illegal parameter passed");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

		hMbr = outline.otlGetMember( hMember);
		if (hMbr == null)
       		throw new EssOtlServerException( "Invalid hMember value. ");

	    // Deleting when there is no formula is an error (1060063), not a no-op. Unlike the setter,
	    // this does not clear the verified flag.
	    if(hMbr.getCalc() != null)
			hMbr.setCalc(null);
		else
    		throw new EssOtlServerException( 1060063L, 4L, "There is no formula for this member");
    }

 	/**************************************************************************************************************************************
  	* @param connection
  	* @param laHandle
  	* @param hMember
  	* @param szAliasTable
  	*
    *  Returns the specified member's alias in the szAliasTable table.
  	*
  	**************************************************************************************************************************************/

	public static String essOtlGetMemberAlias( EssOtlConnection connection, long laHandle, long hMember, String szAliasTable)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        int[] bitmask;
        int indexAliasTable;
        String aliasName = null;

        outline = connection.getOutline( laHandle);
      	if(outline==null)
        	throw new EssOtlServerException("Outline is not open.");

        hMbr = outline.otlGetMember( hMember);
		if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

		bitmask = hMbr.getBitmask();

		// Query-fetched items must pass Net_IsMbrValid with 524288; there are no argument or mode
		// checks.
		if (hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 524288, bitmask))
    		throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");
        // The table name becomes an index into the member's alias array; the default alias of that
        // record is returned, or null when none is set.
        indexAliasTable = outline.otlGetAliasIndexFromName( szAliasTable);
        aliasName = hMbr.getAliasArray()[indexAliasTable].getDefName();
        return aliasName;
    }

  	/************************************************************************************************************************************
   	* @param connection
   	* @param laHandle
   	* @param hMember
   	* @param szAliasTable
    * @param szAlias
   	*
   	* Set the alias szAlias for table szAliasTable.
   	*
    *************************************************************************************************************************************/
	public static void essOtlSetMemberAlias( EssOtlConnection connection, long laHandle, long hMember, String szAliasTable, String szAlias)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        OtlAliasArrayRecord aliasRecord;
        int indexAliasTable;
        String definedAlias;

        if(connection==null || laHandle == 0 || hMember==0)
            throw new EssOtlServerException("Illegal parameter passed");

        if((szAlias==null) || (szAlias.length()==0))
       		throw new EssOtlServerException(1060018L, 4L, "Illegal default alias name");

		outline = connection.getOutline( laHandle);
		if (outline == null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

        hMbr = outline.otlGetMember( hMember);
        if (hMbr == null)
        throw new EssOtlServerException( "Invalid hMember value. ");
        indexAliasTable = outline.otlGetAliasIndexFromName( szAliasTable);
        boolean caseSen = outline.getCaseSensitive();
        String memName = hMbr.getMbrInfo().getMember();

        // compareStrings returns 0 on a match, ignoring case unless the outline is case sensitive.
        // An alias equal to the member's own name skips the duplicate search.
        int cCount = compareStrings ( memName, szAlias, caseSen);
        if (cCount != 0)
        {
            // Looks for any member already known by szAlias in this table. For example, with alias
            // Sales on member Revenue, an existing member named Sales (name differs from Revenue)
            // gives 1060023; a match on this same member, or on a member with the same name, is
            // allowed.
            EssOtlMbrItem dupHandle = outline.otlHashFindItemByName( szAlias,
                                                                   null,
                                                                   true,
                                                                   true,
                                                                   indexAliasTable,
                                                                   null);
            if (dupHandle != null && dupHandle != hMbr)
            {
                cCount = compareStrings (memName, dupHandle.getMbrInfo().getMember(), caseSen);
                if (cCount != 0)
                   throw new EssOtlServerException(1060023L,
                                                   4L,
                                                   "Duplicate alias");
            }
        }

        // The record at the table's index holds the current default alias, which is needed both to
        // remove its hash entry and to restore it on failure.
        aliasRecord = hMbr.getAliasArray()[indexAliasTable];
        definedAlias = aliasRecord.getDefName();

		// Remove the previous default alias from the hashtable
		if (definedAlias != null) {
       		// The old default alias leaves the hash before the new one is added, so a lookup does
       		// not find the member under both.
       		outline.otlHashDeleteString(hMbr, definedAlias, indexAliasTable);
		}

  		// Add this alias to the hashtable and also set it with the record
		aliasRecord.setDefName(szAlias);
		outline.otlHashAddString( hMbr, szAlias, indexAliasTable);

       	// Do Verification again - if verification fails, set it back
       	// and record the verification code
		int rc = EssOutlineVerify.otlVerifyItem ( outline, hMbr, 0);
		// If otlVerifyItem rejects the member, the new hash entry is removed, the record and hash
		// are restored to the old alias, and the code is stored with otlSetVerifyStatus; no
		// exception is thrown in this case.
		if ( rc != 0) {
  			outline.otlHashDeleteString( hMbr, szAlias, indexAliasTable);
     		aliasRecord.setDefName( definedAlias);

     		if (definedAlias != null) {
       			outline.otlHashAddString( hMbr, definedAlias, indexAliasTable);
     		}
     		outline.otlSetVerifyStatus( rc, 0);
		}
    	// The verified flag is cleared whether the change was kept or undone.
    	outline.setVerified(false);
    }

	/***********************************************************************************************************************************
   	* @param connection
   	* @param laHandle
   	* @param hMember
   	* @param szAliasTable
   	*
   	*  Deletes the alias of hMember in the szAliasTable table.
   	*
   	***********************************************************************************************************************************/

    public static void essOtlDeleteMemberAlias( EssOtlConnection connection, long laHandle, long hMember, String szAliasTable)
                                            throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        OtlAliasArrayRecord aliasRecord;
        int indexAliasTable;
        String definedAlias;

        if(connection==null || laHandle == 0 || hMember==0)
            throw new EssOtlServerException("Illegal parameter passed");

        outline = connection.getOutline( laHandle);
		if (outline==null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
            throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

        hMbr = outline.otlGetMember( hMember);
		if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");
        indexAliasTable = outline.otlGetAliasIndexFromName( szAliasTable);

        // look up in the hashtable and delete if it exists from hashtable
        aliasRecord = hMbr.getAliasArray()[indexAliasTable];
        // A null record at that index makes the call a silent no-op; a record without a default
        // alias is error 1060062.
        if(aliasRecord!=null) {
    	    definedAlias = aliasRecord.getDefName();
        	if(definedAlias == null) {
    			throw new EssOtlServerException( 1060062L, 4L, "There is no alias for this member");
        	}
        	// The hash entry and the record's default name are both cleared; the outline's
        	// verified flag is left as it was.
        	outline.otlHashDeleteString( hMbr, definedAlias, indexAliasTable);
        	aliasRecord.setDefName(null);
        }
    }

	/************************************************************************************************************************************
     *  Returns the specified member's extended comment.
     *
    *************************************************************************************************************************************/

	public static String essOtlGetMemberCommentEx( EssOtlConnection connection, long laHandle, long hMember)
                                                throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;
        int[] bitmask;

        outline = connection.getOutline( laHandle);
      	if(outline==null)
        	throw new EssOtlServerException("Outline is not open.");

        hMbr= outline.otlGetMember( hMember);
		if(hMbr == null)
        		throw new EssOtlServerException( "Invalid hMember value. ");

		bitmask = hMbr.getBitmask();
        // Query-fetched items must pass Net_IsMbrValid with 134217728, otherwise 1060120.
        if(hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 134217728, bitmask))
        		throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");

		return hMbr.getCommentEx();
    }

	/************************************************************************************************************************************
     *  @param connection
     *  @param laHandle
     *  @param hMember
     *  @param szString
     *
     *   Sets the extended comment for hMember.
     *
 	*************************************************************************************************************************************/

	public static void essOtlSetMemberCommentEx( EssOtlConnection connection, long laHandle, long hMember, String szString)
                                                throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem    hMbr;

        if(connection==null || laHandle == 0 || hMember==0)
            throw new EssOtlServerException("Illegal parameter passed");

        outline = connection.getOutline( laHandle);
		if (outline==null)
    		throw new EssOtlServerException("Outline is not open.");

		if (outline.getIfOpenAsQuery())
      		throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

        hMbr = outline.otlGetMember( hMember);
		if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

        // Null is stored as an empty string. Up to 8192 characters are accepted: 8192 passes, 8193
        // gives 1060079.
        if(szString!=null) {
         	if (szString.length() > 8192)
            	throw new EssOtlServerException( 1060079L, 4L, "Extended member comment exceeds maximum length");
        }
        else {
       		szString = "";
        }
		hMbr.setCommentEx(szString);
        outline.setVerified(false);
    }

 	/*************************************************************************************************************************************
    * @param connection
    * @param laHandle
    * @param hMember
    *
    *   Returns an array of user-defined attributes assigned to a member, or null if there are none.
    *
    ************************************************************************************************************************************/
    public static String[] essOtlGetUserAttributes( EssOtlConnection connection, long laHandle, long hMember)
                                                   throws EssOtlServerException
    {
       EssOtlOutline outline;
       EssOtlMbrItem hMbr;
       int[] bitmask;
       String[] szResult = null;

       outline = connection.getOutline( laHandle);
	   if(outline==null)
        	throw new EssOtlServerException("Outline is not open.");

        hMbr = outline.otlGetMember( hMember);
		if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");
		bitmask = hMbr.getBitmask();

		// Query-fetched items must pass Net_IsMbrValid with 16777216, otherwise 1060120.
		if(hMbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 16777216, bitmask))
    		throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");

        LinkedList attrList = hMbr.getUserAttrList();
     	// null, not an empty array, when the member has no attributes; otherwise a new array in
     	// list order.
     	if(attrList!=null && attrList.size()!=0) {
    		szResult = new String[attrList.size()];
    		for (int i=0;i<szResult.length;i++) {
    			szResult[i] = (String)attrList.get(i);
    		}
		}

		return szResult;
    }

	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     * @param szAttribute
     *
     *   This function sets a user-defined attribute for hMember.
     *
 	***********************************************************************************************************************************/

	public static void essOtlSetUserAttribute( EssOtlConnection connection, long laHandle, long hMember,String szAttribute)
                                                    throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr;

        if(connection==null || laHandle == 0 || hMember==0 || szAttribute == null || szAttribute.length()==0)
              throw new EssOtlServerException("Invalid parameter");

        outline = connection.getOutline( laHandle);
    	if (outline == null)
      	   throw new EssOtlServerException("Outline is not open.");

        if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        hMbr = outline.otlGetMember( hMember);
	    if(hMbr == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

        // The attribute text must pass otlIsNameLegal, otherwise 1060036.
        if (!EssOutlineVerify.otlIsNameLegal(szAttribute)) {
            throw new EssOtlServerException( 1060036L, 4L, "Invalid user attribute");
        }

		// Only share value ESS_SHARE_SHARE is refused here, with 1060064; the formula setter also
		// refuses ESS_SHARE_LABEL.
		if(hMbr.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_SHARE)
		 	throw new EssOtlServerException( 1060064L, 4L, "A shared member cannot have user-defined attributes");

		// An attribute already present, compared with the outline's case setting, is not added
		// again, and the verified flag is then left unchanged.
		if (!hMbr.otlFindUserAttribute(szAttribute, outline.getCaseSensitive())) {
	    	hMbr.otlAddUserAttribute(szAttribute);
     		outline.setVerified(false);
     	}
    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMember
     * @param szAttribute
     *
     *   This function deletes a user-defined attribute for hMember.
     *
     ***********************************************************************************************************************************/

	public static void essOtlDeleteUserAttribute( EssOtlConnection connection, long laHandle, long hMember, String szAttribute)
                                                    throws EssOtlServerException
    {
        EssOtlOutline outline;
        EssOtlMbrItem hMbr;

        if(connection==null || laHandle == 0 || hMember==0 || szAttribute==null)
      	    throw new EssOtlServerException("Invalid parameter");

        outline = connection.getOutline( laHandle);
        if (outline == null)
            throw new EssOtlServerException("Outline is not open.");

        if (outline.getIfOpenAsQuery())
             throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

        hMbr = outline.otlGetMember( hMember);
        if(hMbr == null)
		    throw new EssOtlServerException( "Invalid hMember value. ");

  	    // Matching uses the outline's case setting; the verified flag is cleared even if no
  	    // attribute matched.
  	    hMbr.otlDeleteUserAttribute( szAttribute, outline.getCaseSensitive());
        outline.setVerified(false);
    }

  	/*******************************************************************************************************************************
   * @param connection
   * @param laHandle
   * @param hStartPt
   * @param pQuery
   * @param pQueryCounts
   *
   *   Queries members of the outline and returns their handles.
   *
   ******************************************************************************************************************************************/

   public static long[] essOtlQueryMembers( EssOtlConnection connection, long laHandle, long hStartPt, EssOtlPredicate pQuery, EssOtlMemberCounts pQueryCounts)
                                            throws EssOtlServerException
    {
        long[] mbrArray = null;
        // With bIfLocalQuery set, a new EssLocalQueryDir handles the request; otherwise
        // essOtlQueryMembersDir turns hStartPt into a name and asks the server.
        if(bIfLocalQuery) {
            EssLocalQueryDir lcllcQry = new EssLocalQueryDir(connection, laHandle);
            mbrArray = lcllcQry.localAdReqOutlineQueryMembers( hStartPt,  pQuery, pQueryCounts);
        }
        else
        	mbrArray = essOtlQueryMembersDir(connection, laHandle,  hStartPt,  pQuery, pQueryCounts);
        return mbrArray;
    }

  	/*******************************************************************************************************************************
   * @param connection
   * @param laHandle
   * @param hStartPt
   * @param pQuery
   * @param pQueryCounts
   *
   *   Queries members of the client outline structure and returns their handles.
   *
   ******************************************************************************************************************************************/

   public static long[] essOtlQueryMembersLocal( EssOtlConnection connection, long laHandle, long hStartPt, EssOtlPredicate pQuery, EssOtlMemberCounts pQueryCounts)
                                            throws EssOtlServerException
    {
        // Always uses a new EssLocalQuery, whatever bIfLocalQuery holds.
        EssLocalQuery lcllcQry = new EssLocalQuery(connection, laHandle);
        long[] mbrArray = lcllcQry.localAdReqOutlineQueryMembers( hStartPt,  pQuery, pQueryCounts);
        return mbrArray;
    }

    /************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szMbrname
     * @param pQuery
     * @param pQueryCounts
     *
     *   Queries members starting from the named member and returns their handles.
     *
     ***********************************************************************************************************************************/
    public static long[] essOtlQueryMembersByName( EssOtlConnection connection, long laHandle, String szMbrname, EssOtlPredicate pQuery, EssOtlMemberCounts pQueryCounts)
                                            throws EssOtlServerException
    {
        long[] mbrArray = null;
        // Same switch as essOtlQueryMembers, but the start member is given by name and reaches
        // essOtlQueryMembersByNameDir directly on the server path.
        if(bIfLocalQuery) {
            EssLocalQueryDir lcllcQry = new EssLocalQueryDir(connection, laHandle);
            mbrArray = lcllcQry.localAdReqOutlineQueryMembers( szMbrname,  pQuery, pQueryCounts);
        }
        else
        	mbrArray = essOtlQueryMembersByNameDir(connection, laHandle,  szMbrname,  pQuery, pQueryCounts);
        return mbrArray;

    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szMbrname
     * @param pQuery
     * @param pQueryCounts
     *
     *   Queries members of the client outline structure starting from the named member.
     *
    ************************************************************************************************************************************/
    public static long[] essOtlQueryMembersByNameLocal( EssOtlConnection connection, long laHandle, String szMbrname, EssOtlPredicate pQuery, EssOtlMemberCounts pQueryCounts)
                                            throws EssOtlServerException
    {
    	// Always local through a new EssLocalQuery, regardless of bIfLocalQuery.
    	EssLocalQuery lcllcQry = new EssLocalQuery(connection, laHandle);
        long[] mbrArray = lcllcQry.localAdReqOutlineQueryMembers( szMbrname,  pQuery, pQueryCounts);
        return mbrArray;

    }
  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pQuery
     *
     *   Queries members by attribute and returns their handles.
     *
     ***********************************************************************************************************************************/
  	public static long[] essOtlQueryAttributes(EssOtlConnection connection, long laHandle, EssOtlAttributeQuery pQuery)
                                            throws EssOtlServerException
    {
        long[] mbrArray = null;
        // bIfLocalQuery chooses EssLocalQueryDir or the server request built by
        // essOtlQueryAttributesDir.
        if(bIfLocalQuery) {
       		EssLocalQueryDir lcllQry = new EssLocalQueryDir( connection, laHandle);
        	mbrArray = lcllQry.adReqOutlineQueryAttributes( pQuery);
        }
        else
        	mbrArray = essOtlQueryAttributesDir( connection, laHandle,  pQuery);
        return mbrArray;
    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pQuery
     *
     *   Queries members of the local outline by attribute.
     *
     ***********************************************************************************************************************************/
  	public static long[] essOtlQueryAttributesLocal(EssOtlConnection connection, long laHandle, EssOtlAttributeQuery pQuery)
                                            throws EssOtlServerException
    {
       	// Always local through a new EssLocalQuery, regardless of bIfLocalQuery.
       	EssLocalQuery lcllQry = new EssLocalQuery(connection, laHandle);
        long[] mbrArray = lcllQry.adReqOutlineQueryAttributes( pQuery);
        return mbrArray;
    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbrs
     *
     *  Frees all hMbrs that have been previously returned to the client
     *  through a query.
     *
	*************************************************************************************************************************************/
	public static void essOtlFreeMembers( EssOtlConnection connection, long laHandle,long[] hMbrs)
                                            throws EssOtlServerException
    {
        // There is no local branch: the handles are always removed from the outline through
        // essOtlFreeMembersDir, whatever bIfLocalQuery holds.
        essOtlFreeMembersDir(connection, laHandle, hMbrs);
    }

   /************************************************************************************************************************************
    * @param connection
    * @param laHandle
    * @param hMbrs
    *
    *  Nothing to free for local outline queries.
    *
	*************************************************************************************************************************************/
	public static void essOtlFreeMembersLocal( EssOtlConnection connection, long laHandle,long[] hMbrs)
                                            throws EssOtlServerException
    {
    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szStartMbr
     * @param szQuery
     * @param lOptions
     *
     *  Execute a query on an outline.
     *
     **********************************************************************************************************************************/

	public static EssOtlQueryMembersExResult essOtlQueryMembersEx( EssOtlConnection connection, long laHandle, String szStartMbr, String szQuery, long lOptions)
                                            throws EssOtlServerException
    {
       // There is no local branch either; this always takes the server path.
       return essOtlQueryMembersExDir( connection, laHandle, szStartMbr, szQuery, lOptions);
    }

  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szStartMbr
     * @param szQuery
     * @param lOptions
     *
     *  Execute a query on a local outline.
     *
     **********************************************************************************************************************************/

	public static EssOtlQueryMembersExResult essOtlQueryMembersExLocal( EssOtlConnection connection, long laHandle, String szStartMbr, String szQuery, long lOptions)
                                            throws EssOtlServerException
    {
       	EssLocalQuery lcllQry = new EssLocalQuery(connection, laHandle);
      	// Only szQuery and lOptions reach adQueryMembersEx; szStartMbr is not passed.
      	EssOtlQueryMembersExResult queryResult = lcllQry.adQueryMembersEx( szQuery, lOptions);
       	return queryResult;
    }
  	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbr
     * @param lField
     *
     *  Implements the ESSMbrGetField function.
     *
     ***********************************************************************************************************************************/

	public static EssOtlFieldInfo essOtlGetMemberField( EssOtlConnection connection, long laHandle, long hMbr, long lField)
                                            throws EssOtlServerException
    {
        EssOtlFieldInfo fieldInfo;
        if(bIfLocalQuery) {
       		EssLocalQueryDir lcllQry = new EssLocalQueryDir( connection, laHandle);
        	fieldInfo = lcllQry.adShrOtlGetMemberField( hMbr, lField);
        }
        else
        	fieldInfo = essOtlGetMemberFieldDir( connection, laHandle,  hMbr,  lField);
        return fieldInfo;
    }

 	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbr
     * @param lField
     *
     *  Implements the ESSMbrGetField function for local outlines.
     *
    ***********************************************************************************************************************************/

	public static EssOtlFieldInfo essOtlGetMemberFieldLocal( EssOtlConnection connection, long laHandle, long hMbr, long lField)
                                            throws EssOtlServerException
    {
       	EssOtlFieldInfo fieldInfo;
       	EssLocalQuery lcllQry = new EssLocalQuery(connection, laHandle);
        fieldInfo = lcllQry.adShrOtlGetMemberField( hMbr, lField);
        return fieldInfo;
    }

 	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hStartPt
     * @param pQuery
     * @param pQueryCounts
     *
     *   Resolves the start member name and queries the server.
     *
     ***********************************************************************************************************************************/
    private static long[] essOtlQueryMembersDir( EssOtlConnection connection,
                                                 long laHandle,
                                                 long hStartPt,
                                                 EssOtlPredicate pQuery,
                                                 EssOtlMemberCounts pQueryCounts)
                             			        	  throws EssOtlServerException
    {
        String szMbrName = null;

        if (laHandle == 0)
        	throw new EssOtlServerException("Invalid parameter");

        EssOtlOutline outline = connection.getOutline( laHandle);
      	if(outline==null)
        	throw new EssOtlServerException("Outline is not open.");

    	// The server query paths require a query-mode outline and refuse an editable one with
    	// 1060068, the reverse of the edit calls.
    	if (!outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

       	// A positive hStartPt is turned into its member name; 0, a negative value or an unknown
       	// handle leaves the name null, and it is sent that way.
       	if (hStartPt > 0) {
			EssOtlMbrItem hStart = outline.otlGetMember( hStartPt);
			if (hStart != null)
           		szMbrName = hStart.getMbrInfo().getMember();
       	}
    	// Goes back through the public essOtlQueryMembersByName, so bIfLocalQuery is checked
    	// again; with it false the call reaches essOtlQueryMembersByNameDir.
    	return (essOtlQueryMembersByName( connection, laHandle, szMbrName, pQuery, pQueryCounts));
    }

 	/*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param memberName
     * @param query
     * @param queryCounts
     *
     *   Queries the server and adds the returned members to the outline.
     *
     ***********************************************************************************************************************************/

    private static long[] essOtlQueryMembersByNameDir( EssOtlConnection connection, long laHandle, String memberName, EssOtlPredicate query, EssOtlMemberCounts queryCounts)
                                                throws EssOtlServerException
    {

        long[] mbrArray = null;
        try {

            EssOtlOutline outline = connection.getOutline( laHandle);

            if (outline == null)
      	    	throw new EssOtlServerException("Outline needs to be opened in query mode. ");

    		if (!outline.getIfOpenAsQuery())
           		throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");


			// The start name, predicate and counts are bundled into one EssOtlQueryInfo.
			// getSrvMbrs sends it as a single structure and writes the total and return counts
			// into its counts object.
			EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
			queryInfo.setMemberName( memberName);
			queryInfo.setPredicate( query);
			queryInfo.setMemberCounts( queryCounts);

            // getSrvMbrs makes the full round trip, from connect through disconnect, and returns
            // the items without adding them to any outline.
            EssOtlMbrItem alloc[] = getSrvMbrs( connection, queryInfo);

			if (alloc != null && alloc.length != 0) {
            	// Handles are produced only when the return count is non-zero. Each item is added
            	// to the outline before its hashCode is handed out, so later otlGetMember calls on
            	// the handle can find it.
            	if (queryInfo.getMemberCounts().getReturnCount() != 0) {
			  		mbrArray = new long[alloc.length];
			  		for( int i=0; i<alloc.length; i++) {
                    	outline.otlAddMember( alloc[i]);
                    	mbrArray[i] = alloc[i].hashCode();
			  		}
                }
            }
		} catch ( EssOtlServerException s) {
			throw s;
		}

       // null when the server returned no members.
       return mbrArray;
    }

      private static long[] essOtlQueryAttributesDir(EssOtlConnection connection, long laHandle, EssOtlAttributeQuery pQuery)
                                            throws EssOtlServerException
    {
       	EssMessage mesg = null;
       	EssOtlOutline outline;
       	short nOperation;
       	EssAttributeValue pValue;
       	long[] mbrArray = null;

       	try {
	       	outline= connection.getOutline( laHandle);

         	if (outline==null)
           		throw new EssOtlServerException("Outline needs to be opened in query mode. ");
    		if (!outline.getIfOpenAsQuery())
           		throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");


            EssNetClient oSessionTmp = connection.getSession();
			oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

			// The value 5 sent with request 11604 matches the five items always sent next: the
			// short 92, the member name, the input and output member types, and the operation.
			nOperation   = pQuery.getOperation();

           	if(nOperation==7)
				oSessionTmp.adNetSendRequest( 11604, 5, connection.getLoginID());
           	else
				oSessionTmp.adNetSendRequest( 11604, 5, connection.getLoginID());

           	oSessionTmp.adNetSendData( new Short( (short)92), 4, 2);
           	String szMbr = null;
       		// The member comes either from a handle looked up in this outline or directly as a
       		// name; a null or empty result is refused before anything else is sent.
       		if(pQuery.getBInputMemberIsHandle()) {
           		if (pQuery.getHMember() !=0 && outline.otlGetMember(pQuery.getHMember()) != null) {
           			EssOtlMemberInfo mbrInfo = outline.otlGetMember(pQuery.getHMember()).getMbrInfo();
           			if (mbrInfo != null) {
           				szMbr = mbrInfo.getMember();
           			}
           		}
			}
     		else {
				szMbr = pQuery.getMember();
           	}

           	if(szMbr == null || szMbr.length() ==0 )
				throw new EssOtlServerException("Invalid input member name string");

           	oSessionTmp.adNetSendData( szMbr, 10, 0);

           	oSessionTmp.adNetSendData( new Short( pQuery.getInputMemberType()), 4, 2);
           	oSessionTmp.adNetSendData( new Short( pQuery.getOutputMemberType()), 4, 2);
           	oSessionTmp.adNetSendData( new Short( nOperation), 4, 2);
           	// For operations other than 7 the attribute value must be present, and its data type
           	// is sent before the value. Type 8 sends a double, 9 a boolean, 10 a string, 11 the
           	// date value as an int, and any other type sends a double 0.
           	if(nOperation!=7) {
   	           	pValue = pQuery.getAttribute();
              	if(pValue == null)
				 	throw new EssOtlServerException("Invalid Attribute Value for ESS_ALL operation.");

              	short _type = pValue.getDataType();
				oSessionTmp.adNetSendData( new Short( _type), 4, 2);
              	switch(_type) {
                 case 8:
					 oSessionTmp.adNetSendData( new Double( pValue.getDblData()), 8, 8);
                     break;
                 case 9:
                 	 oSessionTmp.adNetSendData( new Boolean( pValue.getBoolData()), 9, 1);
                     break;
                 case 10:
					 oSessionTmp.adNetSendData( pValue.getStrData(), 10, 0);
                     break;
                 case 11:
					 // The date value is narrowed to int before sending, so only values that fit
					 // in 32 bits arrive unchanged.
					 oSessionTmp.adNetSendData( new Integer( (int)pValue.getDtData()), 14, 4);
                     break;
                 default:
					 oSessionTmp.adNetSendData( new Double( 0), 8, 8);
                     break;
              }
         	}

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
			  mesg = oSessionTmp.getLastMesg();
        	  if(mesg!=null) {
			  	throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	  }
      		}

            EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			oSessionTmp.getDataInputStream();
			int status = (header == null)?-1:header.getStatus();

       	  	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
            }
            int retval;
            // retval is the number of members that follow. Each is read in a fixed order: member
            // info structure, formula, last formula, alias tables, user attributes, then name
            // records; reading out of that order would misread the stream.
            retval =((Integer) oSessionTmp.adNetReceiveData( (short)6)).intValue();

            if(retval > 0) {
            	EssOtlMbrItem  hMemItem;

               	mbrArray = new long[retval];

               	for(int i=0;i<retval;i++ ) {
                  hMemItem = new EssOtlMbrItem();
                  hMemItem.setMbrInfo((EssOtlMemberInfo)oSessionTmp.adNetReceiveStruct( (short)83, connection));
                  hMemItem.setCalc((String)oSessionTmp.adNetReceiveData( (short)10));
                  hMemItem.setLastCalc((String)oSessionTmp.adNetReceiveData( (short)10));

                  // numOfAlias indexes the item's existing alias array directly, so that array
                  // must already hold at least numOfAlias records.
                  int numOfAlias = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
                  OtlAliasArrayRecord[] aliasArray = hMemItem.getAliasArray();
                  for(int j=0;j<numOfAlias;j++) {
                     OtlAliasArrayRecord pRecord = aliasArray[j];
                     pRecord.setDefName( (String)oSessionTmp.adNetReceiveData( (short)10));
                     int numRec = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();

                     if(numRec != 0) {
                  		for(int m=0;m<numRec;m++) {
                           // Each alias combination arrives as two strings, passed to addAliasRec
                           // in that order.
                           pRecord.addAliasRec( ((String)oSessionTmp.adNetReceiveData( (short)10)), ((String)oSessionTmp.adNetReceiveData( (short)10)));
                  		}
                  	 }
                  }

                  // The user attribute count is followed by that many strings, appended in order
                  // to the item's list.
                  int count = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
                  LinkedList pList = hMemItem.getUserAttrList();
                  for(int k=0;k<count;k++) {
                  	pList.add((String)oSessionTmp.adNetReceiveData( (short)10));
                  }

                  // Each name record arrives as a string, a boolean and a short, read in that
                  // order and passed to otlAddName.
                  int nameCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
                  hMemItem.getNameList();
                  for(int l=0;l<nameCount;l++) {
				    hMemItem.otlAddName((String)oSessionTmp.adNetReceiveData( (short)10),
				 					((Boolean)oSessionTmp.adNetReceiveData( (short)9)).booleanValue(),
				 					((Short)oSessionTmp.adNetReceiveData( (short)4)).shortValue());
     	          }
    	          // Each item is added to the outline so that its hashCode, stored as its handle,
    	          // can be resolved later.
    	          outline.otlAddMember( hMemItem);
                  mbrArray[i] = hMemItem.hashCode();
               	}
            }

            reqDisconnect( oSessionTmp);
		    oSessionTmp.close();

		} catch (java.io.IOException io) {
              throw new EssOtlServerException( io.getMessage());
	    }
		return mbrArray;
    }

    /*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbrArray
     *
     *  Removes the given member handles from the outline.
     *
    *************************************************************************************************************************************/

    private static void essOtlFreeMembersDir(EssOtlConnection connection, long laHandle,long[] hMbrArray)
          throws EssOtlServerException
    {
    	// A null array or an outline that is no longer open makes this a silent no-op.
    	if (hMbrArray == null)
    		return;
    	EssOtlOutline outline= connection.getOutline( laHandle);
    	if (outline==null) {
        		return;
    	}
    	// Each handle is removed individually through otlRemoveMember.
    	for (int i=0;i<hMbrArray.length;i++) {
    		outline.otlRemoveMember( hMbrArray[i]);
    	}
   }

    /************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szStartMbr
     * @param szQuery
     * @param lOptions
     *
     *  Execute a query on an outline through the server.
     *
     ***********************************************************************************************************************************/

    private static EssOtlQueryMembersExResult essOtlQueryMembersExDir(EssOtlConnection connection, long laHandle, String szStartMbr, String szQuery, long lOptions)
                                            throws EssOtlServerException
    {
        try {
           EssOtlOutline outline= connection.getOutline( laHandle);
           if (outline == null)
        	   throw new EssOtlServerException("Outline needs to be opened in query mode. ");

           if (!outline.getIfOpenAsQuery())
              throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

           EssNetClient oSessionTmp = connection.getSession();

           oSessionTmp.connect( connection.getServerName(), connection.getServerPort());
           // Request 10804 with three items: the options as an int, the query text, then the start
           // member name.
           oSessionTmp.adNetSendRequest( 10804, 3, connection.getLoginID());
           oSessionTmp.adNetSendData( new Integer( (int)lOptions), 6, 4);
           oSessionTmp.adNetSendData( szQuery, 10, 0);
           oSessionTmp.adNetSendData( szStartMbr, 10, 0);

		   EssMessage mesg;
		   // get the confirmation from the server
		   if(oSessionTmp.adNetReceiveResponse()!=0) {
		  	mesg = oSessionTmp.getLastMesg();
        	if(mesg!=null) {
			  	throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	}
		   }

		   EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
		   oSessionTmp.getDataInputStream();
		   int status = (header == null)?-1:header.getStatus();

       	   if(status!=0) {
			   throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
   		   }

   		   // The reply gives the member count and the error count, then the member structures of
   		   // type 90, then, for each error, an int code, a member name and a message string.
   		   int mbrCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
   		   int qCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();

		   int i;
		   long[] mbrArray = null;
		   EssOtlQueryError queryError[] = null;
		   if(qCount > 0) {
		   	queryError = new EssOtlQueryError[qCount];
		   }

		   if(mbrCount>0) {
			  mbrArray = new long[mbrCount];
		   	  for(i=0;i<mbrCount;i++) {
				  EssOtlMbrItem item = (EssOtlMbrItem)oSessionTmp.adNetReceiveStruct( (short)90);
				  // Each item is marked reserved 1, which makes the field getters check its
				  // bitmask with Net_IsMbrValid before answering.
				  item.setReserved( 1);
				  outline.otlAddMember(item);
				  mbrArray[i] = item.hashCode();
           	  }
		   }

		   if(qCount>0) {
			   queryError = new EssOtlQueryError[qCount];
		   	   for(i=0;i<qCount;i++) {
				   EssOtlQueryError queryError1 = new EssOtlQueryError();
				   queryError1.setError(((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue());
				   queryError1.setMbrName((String)oSessionTmp.adNetReceiveData( (short)10));
				   queryError1.setErrorStr((String)oSessionTmp.adNetReceiveData( (short)10));
				   queryError[i] = queryError1;
		  	   }
           }
		  // Either array may be null when its count is 0.
		  EssOtlQueryMembersExResult queryMbrsResult = new EssOtlQueryMembersExResult(mbrArray, queryError);

          reqDisconnect( oSessionTmp);
          oSessionTmp.close();

		  return queryMbrsResult;
		} catch (java.io.IOException io) {
             throw new EssOtlServerException( io.getMessage());
       }
    }

    /**************************************************************************************************************************************
   * @param connection
   * @param laHandle
   * @param hMbr
   * @param lField
   *
   *   Implements the ESSMbrGetField function.
   *
   ************************************************************************************************************************************/

  private static EssOtlFieldInfo essOtlGetMemberFieldDir( EssOtlConnection connection, long laHandle, long hMbr, long lField)
                                                     throws EssOtlServerException
    {
        EssOtlFieldInfo fieldInfo_ = null;
        Serializable field = null;
        EssOtlOutline outline= connection.getOutline( laHandle);
        if (outline==null)
         	throw new EssOtlServerException("Outline needs to be opened in query mode. ");

    	if (!outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

     // lField must lie between 1 and 1073741824 or be one of the six special constants listed;
     // anything else is refused before the member is looked up.
     if (!((lField >= 1L && lField <= 1073741824L) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_STATUS) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_ATTRIBUTED) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRDIMNAME) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRMEMNAME) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_ASSOCATTRVALUE) ||
			(lField == EssOtlConstants.ESS_OTLQRYMBR_ATTRVALUE)))
         throw new EssOtlServerException("The member is invalid");

	 EssOtlMbrItem hMbr_ = outline.otlGetMember(hMbr);
     if (hMbr_ == null)
      	 throw new EssOtlServerException( "Invalid hMember value. ");

     field = null;
     int[] bitmask = hMbr_.getBitmask();
	 // For query-fetched items the field code itself is the mask tested against the bitmask, so a
	 // field is served only if Net_IsMbrValid accepts it.
	 if ((hMbr_.getReserved() == 1) && !EssNetToken.Net_IsMbrValid( (int)lField, bitmask))
        throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");

    // The value stored in field becomes the payload of EssOtlFieldInfo, boxed when it is a
    // primitive.
    switch((int)lField) {
        case EssOtlConstants.ESS_OTLQRYMBR_STATUS:
		 field = new Integer(hMbr_.getStatus());
        	break;
        case EssOtlConstants.ESS_OTLQRYMBR_ATTRIBUTED:
		 field = new Boolean(hMbr_.getMbrInfo().getIfAttributed());
        	break;
        case EssOtlConstants.ESS_OTLQRYMBR_ATTRVALUE:
		 // The attribute value is copied only for attributed members; otherwise field stays null.
		 if (hMbr_.getMbrInfo().getIfAttributed())
			 field = hMbr_.getMbrInfo().getAttribute().copy();
        	break;
        // This field code yields a null field.
        case EssOtlConstants.ESS_OTLQRYMBR_NONE:
			// Reserved field;
        	break;
        case EssOtlConstants.ESS_OTLQRYMBR_NAME:
			// Getting the member name
			field = hMbr_.getMbrInfo().getMember();
        	break;
  		case EssOtlConstants.ESS_OTLQRYMBR_LEVEL:
		 field = new Short(hMbr_.getMbrInfo().getLevel());
        	break;
      	case EssOtlConstants.ESS_OTLQRYMBR_GENERATION:
		 field = new Short(hMbr_.getMbrInfo().getGen());
        	break;
     	case EssOtlConstants.ESS_OTLQRYMBR_CONSOLIDATION:
		 field = new Short(hMbr_.getMbrInfo().getConsolidation());
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_TWOPASS:
		 field = new Boolean(hMbr_.getMbrInfo().getIfTwoPass());
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_EXPENSE:
		 field = new Boolean(hMbr_.getMbrInfo().getIfExpense());
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVTYPE:
		 field = new Short(hMbr_.getMbrInfo().getConversion());
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVNAME:
		 field = hMbr_.getMbrInfo().getCurMember();
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_TIMEBALANCE:
		 field = new Short(hMbr_.getMbrInfo().getTimeBalance());
        	break;
  		case EssOtlConstants.ESS_OTLQRYMBR_SKIP:
		 field = new Short(hMbr_.getMbrInfo().getSkip());
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_SHARE:
		 field = new Short(hMbr_.getMbrInfo().getShare());
        	break;
      	case EssOtlConstants.ESS_OTLQRYMBR_STORAGE:
		 field = new Short(hMbr_.getMbrInfo().getStorage());
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_CATEGORY:
		 field = new Short(hMbr_.getMbrInfo().getCategory());
        	break;
      	case EssOtlConstants.ESS_OTLQRYMBR_STORAGECATEGORY:
		 field = new Short(hMbr_.getMbrInfo().getStorageCategory());
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_COMMENT:
		 field = hMbr_.getMbrInfo().getComment();
        	break;
 		// 0x8000 has no named constant here and returns the child count, cast to int and boxed as
 		// an Integer.
 		case 0x8000:
		 field = new Integer((int)hMbr_.getMbrInfo().getChildCount());
        	break;
	   	case EssOtlConstants.ESS_OTLQRYMBR_NUMBER:
		 field = new Integer(hMbr_.getMemNo());
        	break;
   		case EssOtlConstants.ESS_OTLQRYMBR_DIMNAME:
		 field = hMbr_.getMbrInfo().getDimName();
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_DIMNUMBER:
		 field = new Integer(hMbr_.getDimNo());
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_ALIASNAME:
		 // Both alias fields read only alias table 0.
		 field = hMbr_.getAliasArray()[0].getDefName();
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_NEXTNAME:
		 field = hMbr_.getSiblingName();
        	break;
        case EssOtlConstants.ESS_OTLQRYMBR_PREVNAME:
		 field = hMbr_.getPrevSiblingName();
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_PARENTNAME:
		 field = hMbr_.getParentName();
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_CHILDNAME:
		 field = hMbr_.getChildName();
        	break;
   		case EssOtlConstants.ESS_OTLQRYMBR_UDA:
		 // Only the first user attribute is returned; an empty list leaves field null.
		 if (!hMbr_.getUserAttrList().isEmpty())
			 field = (String)(hMbr_.getUserAttrList().get(0));
        	break;
  		case EssOtlConstants.ESS_OTLQRYMBR_FORMULA:
		 field = hMbr_.getCalc();
        	break;
 		case EssOtlConstants.ESS_OTLQRYMBR_LASTFORMULA:
		 field = hMbr_.getLastCalc();
        	break;
  		case EssOtlConstants.ESS_OTLQRYMBR_EXTCOMMENT:
		 field = hMbr_.getCommentEx();
        	break;
     	case EssOtlConstants.ESS_OTLQRYMBR_ALIASCOMBO:
		 field = hMbr_.getAliasArray()[0].getDefName();
        	break;
		case EssOtlConstants.ESS_OTLQRYMBR_VALID:
		 field = new Integer(hMbr_.getVerify());
		 break;
  		case EssOtlConstants.ESS_OTLQRYMBR_CURRENCYCONVDB:
		 field = new Boolean(hMbr_.getCurrConvDB());
        	break;
 		// A code that passed the range check above but has no case here is refused with the same
 		// message.
 		default:
  			throw new EssOtlServerException( "The member is invalid");
 	}

 	try {
     // The EssOtlFieldInfo constructor can throw InstantiationException, which is turned into an
     // EssOtlServerException with the same message.
     fieldInfo_ = new EssOtlFieldInfo( field, lField);
    } catch( InstantiationException i) {
      throw new EssOtlServerException(i.getMessage());
    }
 	return fieldInfo_;
  }


    /********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbr
     * @param szAliasTable
     * @param szAlias
     * @param szCombination
     *
     *  Add an alias combination.
     *  If szAlias already exists, an error is thrown.
     *
     **********************************************************************************************/

    public static void essOtlAddAliasCombination(EssOtlConnection connection, long laHandle, long hMbr, String szAliasTable, String szAlias, String szCombination)
                                            throws EssOtlServerException
    {
       	EssOtlOutline outline;
        EssOtlMbrItem    hMember;
        int indexAliasTable;

       	if (laHandle == 0 || hMbr == 0 || ((szAlias==null) || (szAlias.length()==0)) || ((szCombination==null) || (szCombination.length()==0)))
           	throw new EssOtlServerException("Illeagal parameter passed");

      	outline = connection.getOutline( laHandle);
        if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

       	hMember = outline.otlGetMember( hMbr);
	    // check validity of the member handle
	  	if (hMember == null)
        	throw new EssOtlServerException( "Invalid hMember value. ");

      	// The alias table name is turned into an index used for both the duplicate lookup and the
      	// addition.
      	indexAliasTable = outline.otlGetAliasIndexFromName( szAliasTable);

       	// Any member already known by szAlias in this table counts as a duplicate (1060023),
       	// including this same member, which essOtlSetMemberAlias tolerates.
       	EssOtlMbrItem dupHandle = outline.otlHashFindItemByName(  szAlias,
                                                                				null,
                                                                				true,
                                                                				true,
                                                                				indexAliasTable,
                                                                				null);
     	if (dupHandle != null)
        	throw new EssOtlServerException(1060023L, 4L, "Duplicate alias");

    	// The combination is added first and the member is then verified; on failure it is removed
    	// again and the code recorded with otlSetVerifyStatus, without an exception.
    	outline.otlAddAliasCombo( hMember, indexAliasTable, szAlias, szCombination);
		// Undo the addition if the member fails verification
      	int rc = EssOutlineVerify.otlVerifyItem ( outline, hMember, 0 );
     	if (rc != 0) {
			outline.deleteAliasCombo( hMember, indexAliasTable, szAlias);
       		outline.otlSetVerifyStatus( rc, 0);
     	}
     	outline.setVerified(false);
    }

  	/*******************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbr
     * @param szAliasTable
     * @param szAlias
     *
     *   This function deletes the alias combination record for an alias of the member.
     *
     ******************************************************************************************************************************/
	public static void essOtlDeleteAliasCombination( EssOtlConnection connection, long laHandle, long hMbr, String szAliasTable, String szAlias)
                                                   throws EssOtlServerException
    {
       	EssOtlOutline outline;
        EssOtlMbrItem    hMember;
        int indexAliasTable;

        if (connection == null || laHandle == 0 || hMbr== 0 || ((szAlias==null) || (szAlias.length()==0)))
            throw new EssOtlServerException("Illegal parameter passed");

    	outline = connection.getOutline( laHandle);
        	if (outline==null)
    		throw new EssOtlServerException("Outline is not open.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		hMember = outline.otlGetMember( hMbr);
		if (hMember == null)
      		throw new EssOtlServerException( "Invalid hMember value. ");

	    indexAliasTable = outline.otlGetAliasIndexFromName( szAliasTable);
		OtlAliasRec pAliasRec = null;
        OtlAliasArrayRecord[] aliasArray = hMember.getAliasArray();
        // The record is looked up by alias with null passed for the combination, using the
        // outline's case setting.
        pAliasRec = hMember.findAliasCombo( indexAliasTable, szAlias, null, outline.getCaseSensitive());
     	if (pAliasRec != null)
		{
			OtlAliasArrayRecord aliasRecord = aliasArray[indexAliasTable];
			ArrayList aliasList = aliasRecord.getAliasRec();
        	// The record is removed from the table's list by position, then its alias leaves the
        	// hash; a missing combination is error 1060059.
        	int index = aliasList.indexOf(pAliasRec);
        	if (index != -1)
            	aliasList.remove( index);
            outline.otlHashDeleteString( hMember, pAliasRec.getAlias(), indexAliasTable);
        	outline.setVerified(false);
		} else
			throw new EssOtlServerException(1060059L, 4L, "There is no alias combination");
    }

	/*************************************************************************************************************************************
     * @param connection
     * @param hOlu
     * @param hMbr
     * @param iszAliasTable
     * @param iszPrevAlias
     *
     *   This function searches for the alias combination record following an alias of the same member from
     *   the specified alias table.
     *
     *   If iszPrevAlias is empty, then the first alias record is returned.
     *   Returns the alias and its combination, or null if there is none.
     *
     ***********************************************************************************************************************************/

     public static String[] essOtlGetNextAliasCombination(EssOtlConnection connection, long hOlu, long hMbr,
                                                          String iszAliasTable, String iszPrevAlias)
                                                          throws EssOtlServerException
     {
    	String[] pszResult = null;
       	// All three arguments must be set; otherwise the else branch at the end throws.
       	if ((connection!= null) && (hOlu != 0) && (hMbr != 0))
       	{
       		EssOtlMbrItem pHmbr = null;
            OtlAliasRec pResult = null;
      		EssOtlOutline pHOutline = connection.getOutline( hOlu);
       		if (pHOutline == null)
       			throw new EssOtlServerException("Outline is not open.");

       		pHmbr = pHOutline.otlGetMember(hMbr);
       		if (pHmbr == null)
       			throw new EssOtlServerException("Invalid hMember value. ");

      		int[] bitmask = pHmbr.getBitmask();
      		// Query-fetched items must pass Net_IsMbrValid with 268435456, otherwise 1060120.
      		if (pHmbr.getReserved() == 1 && !EssNetToken.Net_IsMbrValid( 268435456, bitmask))
    		throw new EssOtlServerException( 1060120L, 4L, "The member is not fetched as part of the query");

			int needAliasIndex = pHOutline.otlGetAliasIndexFromName( iszAliasTable);

		 	// With a previous alias, the record after it in the same table's list is returned; the
		 	// last record or an unknown previous alias gives null. For example, records [A, B]: an
		 	// empty previous gives A, A gives B, and B gives null.
		 	if (iszPrevAlias != null && iszPrevAlias.length() != 0)	{
		   		OtlAliasRec pPrev = pHmbr.findAliasCombo(needAliasIndex, iszPrevAlias, null, pHOutline.getCaseSensitive());
				if (pPrev != null)
				{
					OtlAliasArrayRecord[] aliasArray = pHmbr.getAliasArray();
					OtlAliasArrayRecord aliasRecord = aliasArray[needAliasIndex];
    				ArrayList aliasList = aliasRecord.getAliasRec();
        			int index = aliasList.indexOf(pPrev);
            		if (index >= 0) {
            			if (index < aliasList.size() - 1)
            				pResult = (OtlAliasRec)aliasList.get(index+1);
            			else
            				pResult = null;
         			}
         			else
         				pResult = null;
				}
			} else {  // ******* NULL - First Alias
				// With no previous alias the first record of the table, at index 0, is returned.
				pResult = pHmbr.getAliasArray()[needAliasIndex].getAliasRec(0);
			}

      		// The result holds the alias at index 0 and its combination at index 1, or is null
      		// when no record was found.
      		if(pResult!=null) {
	    		pszResult = new String[2];
	    		pszResult[0] = pResult.getAlias();
	    		pszResult[1] = pResult.getCombination();
			}

        return pszResult;
    	} else
    		throw new EssOtlServerException("Null parameter passed.");
     }

 	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pszAliasTable
     *
     *   This function adds a new alias table to the outline.
     *
     ***********************************************************************************************************************************/

	public static void essOtlCreateAliasTable( EssOtlConnection connection, long laHandle, String pszAliasTable)
                                            throws EssOtlServerException
    {
       	EssOtlOutline outline;

        if(connection==null || laHandle==0 || pszAliasTable==null)
        	throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);
       	if (outline==null) {
    		throw new EssOtlServerException("Outline is not open.");
    	}

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

    	// Only a non-null name is checked here; further validation of the new table is left to
    	// adShrOtlCreateAliasTable.
    	outline.adShrOtlCreateAliasTable( pszAliasTable);
    }

	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pszSrcAliasTable
     * @param pszDstAliasTable
     * @param bAllAlias
     *
     *   Copies an alias table onto another alias table.
     *
     ***********************************************************************************************************************************/

	public static void essOtlCopyAliasTable( EssOtlConnection connection, long laHandle, String pszSrcAliasTable, String pszDstAliasTable, boolean bAllAlias)
                                            throws EssOtlServerException
    {
       	EssOtlOutline outline;

        if(connection==null || laHandle==0)
        	throw new EssOtlServerException("Invalid parameter");

	    outline = connection.getOutline( laHandle);
	    if (outline==null)
      		throw new EssOtlServerException("Outline is not open.");

	    if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

	   // Both table names are passed on unchecked, and bAllAlias unchanged.
	   outline.adShrOtlCopyAliasTable( pszSrcAliasTable, pszDstAliasTable, bAllAlias);
    }

 	/************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pszOldName
     * @param pszNewName
     *
     *   This function renames an alias table.
     *
     ***********************************************************************************************************************************/

	public static void essOtlRenameAliasTable( EssOtlConnection connection, long laHandle, String pszOldName, String pszNewName)
                                           throws EssOtlServerException
    {
       	EssOtlOutline outline;

        if((connection==null) || (laHandle==0) || (pszOldName==null) || (pszNewName==null))
        	throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);
       	if (outline==null)
      		throw new EssOtlServerException("Outline is not open.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

    	// Index 0 is the default table, which cannot be renamed (1060041).
    	int table_index = outline.otlGetAliasIndexFromName( pszOldName);
    	if ( table_index == 0)
	    	throw new EssOtlServerException( 1060041L, 4L, "Cannot rename the default alias table");

    	// An unknown new name is the expected case: the lookup's exception is swallowed and rc
    	// stays -1. Any index of 0 or above means the name is taken and gives 1060040.
    	int rc = -1;
    	try {
   		   rc = outline.otlGetAliasIndexFromName( pszNewName);
    	} catch (EssOtlServerException o) {
    	}
       	if ( rc >= 0)
	    	throw new EssOtlServerException(new EssMessage( 1060040, 4, pszNewName, null));

    	// The new name is written in place at the table's index in the array getAliasTableNames
    	// returns, and the verified flag is cleared.
    	outline.getAliasTableNames()[table_index] = pszNewName;
    	outline.setVerified( false);

    }

	/*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pszAliasTable
     *
     *   This function clears all aliases from an alias table.
     *
     ***********************************************************************************************************************************/

	public static void essOtlClearAliasTable( EssOtlConnection connection, long laHandle, String pszAliasTable)
                                            throws EssOtlServerException
    {
       	EssOtlOutline outline;

        if(connection == null || laHandle == 0 )
        	throw new EssOtlServerException("Invalid parameter");

    	outline = connection.getOutline( laHandle);

       	if (outline==null)
      		throw new EssOtlServerException("Outline is not open.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

    	outline.adShrOtlClearAliasTable( pszAliasTable);
    }


	/*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param pszAliasTable
     *
     *   Delete an alias table.
     *
     ***********************************************************************************************************************************/

	public static void essOtlDeleteAliasTable( EssOtlConnection connection, long laHandle, String pszAliasTable)
                                           throws EssOtlServerException
    {
       	EssOtlOutline outline;

        if(connection==null || laHandle==0 || pszAliasTable==null)
        	throw new EssOtlServerException("Invalid parameter");

    		outline = connection.getOutline( laHandle);
    		if (outline==null)
      		    throw new EssOtlServerException("Outline is not open.");

      		if (outline.getIfOpenAsQuery())
	           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      		// Index 0 is the default table, which cannot be deleted (1060042).
      		int table_index = outline.otlGetAliasIndexFromName( pszAliasTable);
       		if ( table_index == 0) {
	    		throw new EssOtlServerException( 1060042L, 4L, "Cannot delete the default alias table");
       		}

      		EssOtlOutlineInfo omInfo = outline.getOutlineInfo();

      		// The table count is read before the table's aliases are cleared and before the name
      		// list is rebuilt, while pszAliasTable still resolves to its index.
      		short tblCnt_ = omInfo.getNumAliasTables();

      		//Clear the entire table
     		outline.adShrOtlClearAliasTable( pszAliasTable);

      		// Sync the table names with the number of tables
	  		String[] ppszNames = new String[tblCnt_ - 1];

	  		String[] pTables = omInfo.getPAliasTables();

	  		// Names are copied skipping table_index, with later names shifted down one; for
	  		// example, [Default, A, B, C] with A (index 1) deleted becomes [Default, B, C].
	  		for (int i = 0; i < tblCnt_; i++) {
	    	   if (i < table_index) {
		  			ppszNames[i] = pTables[i];
	    	  	} else if (i > table_index) {
	      	   	   ppszNames[i - 1] = pTables[i];
	    	    }
	  	   }

      	    //Update omInfo
	  		omInfo.setPAliasTables( ppszNames);
      	   	// The stored count is lowered to match the new name array.
      	   	omInfo.setNumAliasTables( (short)(tblCnt_ - 1));
      	   	outline.setVerified( false);
    }

	/*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDimName
     * @param nGen
     * @param szGenName
     *
     *   Sets the name of a generation of a dimension.
     *
     ***********************************************************************************************************************************/

	public static void essOtlSetGenName( EssOtlConnection connection, long laHandle, String szDimName, short nGen, String szGenName)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

        if ((connection == null) || (laHandle == 0) || (szDimName == null) || (szGenName == null))
        	throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);
	   if (outline == null)
		  throw new EssOtlServerException("Invalid outline handle.");
       if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

       // findMember must yield a dimension, a member at generation OTL_GEN_DIM, otherwise 1060057.
       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

       // The name is stored through adShrOtlSetGenName, which receives the dimension item, the
       // generation and the name.
       outline.adShrOtlSetGenName( pMember, nGen, szGenName);
    }

	/******************************************************************************************************************************
  * @param connection
  * @param laHandle
  * @param szDimName
  * @param nGen
  *
  *  This function returns the name of a generation.
  *  If the generation name is not found, an exception is thrown.
  *
 	 ****************************************************************************************************************************/

	public static String essOtlGetGenName( EssOtlConnection connection, long laHandle, String szDimName, short nGen)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

        if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
        	throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);
	   if (outline == null)
		    throw new EssOtlServerException("Outline is not open.");

       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");
       String szGenName = null;
       // The flag is true in every generation call here and false in every level call; a null
       // record is reported as not found. There is no query-mode check in this getter.
       NameList pGenRec = pMember.otlFindNameByGenLevel( nGen, true);
       if (pGenRec==null) {
         	throw new EssOtlServerException("Cannot find gen or level name");
       }
       szGenName = pGenRec.getName();

       return szGenName;
    }



	/******************************************************************************************************************************
  * @param connection
  * @param laHandle
  * @param szDimName
  * @param lOptions 0 to 3
  *
  *  Gets a list of the generation names for a dimension.
  *
 	 ****************************************************************************************************************************/

	public static EssOtlGenLevelName[] essOtlGetGenNames( EssOtlConnection connection,long laHandle, String szDimName, long lOptions)
                                                              throws EssOtlServerException
    {
       EssOtlOutline outline;
       EssOtlGenLevelName[] ppGenLevels = null;

       if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
       	throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);
	   if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

	   // lOptions must be 0 to 3 and is passed to otlGetGenNames unchanged; for example 4 gives
	   // Illegal option.
	   if (lOptions>3 || lOptions<0) {
	   	throw new EssOtlServerException( "Illegal option");
       }

       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

      	ppGenLevels = pMember.otlGetGenNames( lOptions);
    	return ppGenLevels;
    }

	/***************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDimName
     * @param nGen
     *
     *   Delete a named generation.
     *
    **************************************************************************************************************************************/

	public static void essOtlDeleteGenName( EssOtlConnection connection, long laHandle, String szDimName, short nGen)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

       if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
       	 throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);

	   if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");
       if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

       // Whether a missing name is an error is left to otlDeleteName; the verified flag is cleared
       // afterwards.
       pMember.otlDeleteName( nGen,true);
       outline.setVerified(false);
    }

 	/*******************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDimName
     * @param nLevel
     * @param szLevelName
     *
     *   Sets the name of a level of a dimension.
     *
     **************************************************************************************************************************/

	public static void essOtlSetLevelName( EssOtlConnection connection, long laHandle, String szDimName, short nLevel, String szLevelName)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

       if ((connection == null) || (laHandle == 0) || (szDimName==null) || (szLevelName==null))
           throw new EssOtlServerException("Invalid parameter");

       outline = connection.getOutline( laHandle);
       if (outline == null)
           throw new EssOtlServerException("Invalid outline handle.");

       if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

       // Same checks as essOtlSetGenName; the level is stored through adShrOtlSetLevelName.
       outline.adShrOtlSetLevelName( pMember, nLevel, szLevelName);
    }

	/*******************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDimName
     * @param nLevel
     *
     *   Gets the name of level nLevel.
     *
     **************************************************************************************************************************/

	public static String essOtlGetLevelName( EssOtlConnection connection,long laHandle, String szDimName, short nLevel)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

       if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
       	throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);
	   if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");
       String szLevelName = "";
       // Uses false in place of essOtlGetGenName's true; a missing level name throws instead of
       // returning the empty initial value.
       NameList pGenRec = pMember.otlFindNameByGenLevel( nLevel, false);
       if (pGenRec==null)
       	 throw new EssOtlServerException("Cannot find gen or level name");
       szLevelName = pGenRec.getName();
    return szLevelName;
    }


    /******************************************************************************************************************************
  * @param connection
  * @param laHandle
  * @param szDimName
  * @param lOptions 0 to 3
  *
  *  Gets a list of the level names for a dimension.
  *
 	 ****************************************************************************************************************************/

	public static EssOtlGenLevelName[] essOtlGetLevelNames( EssOtlConnection connection, long laHandle, String szDimName, long lOptions)
                                                              throws EssOtlServerException
    {
       EssOtlOutline outline;
       EssOtlGenLevelName[] ppGenLevels = null;

       if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
       	throw new EssOtlServerException("Invalid parameter");

	   outline = connection.getOutline( laHandle);
	   if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

	   // Only 0 to 3 are allowed, checked before the dimension lookup.
	   if (lOptions>3 || lOptions<0) {
	   	throw new EssOtlServerException( "Illegal option");
       }


       EssOtlMbrItem pMember = outline.findMember( szDimName);
       if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
	    	throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

      	ppGenLevels = pMember.otlGetLevelNames( lOptions);
    	return ppGenLevels;
    }

	/***************************************************************************************************
	 * @param connection
	 * @param laHandle
	 * @param szDimName
	 * @param nLevel
	 *
	 *   Delete a named level.
	 *
  **************************************************************************************************/

	public static void essOtlDeleteLevelName( EssOtlConnection connection, long laHandle, String szDimName, short nLevel)
                                           throws EssOtlServerException
    {
       EssOtlOutline outline;

	   if ((laHandle == 0) || (szDimName == null) || (szDimName.length() == 0))
	       	throw new EssOtlServerException("Invalid parameter");

		outline = connection.getOutline( laHandle);
		if (outline == null)
		    throw new EssOtlServerException("Outline is not open.");

        if (outline.getIfOpenAsQuery())
           	throw new EssOtlServerException( 1060068L, 4L, "The file was opened in the wrong mode to make this call");

		EssOtlMbrItem pMember = outline.findMember( szDimName);

       	if ((pMember == null) || (pMember.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM))
			    		throw new EssOtlServerException( 1060057L, 4L, "Dimension name expected.");

        // Mirrors essOtlDeleteGenName with false in place of true, and also clears the verified
        // flag.
        pMember.otlDeleteName( nLevel, false);
        outline.setVerified(false);
    }


  	/*******************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param Qry
     * @param MbrCounts
     *
     *   Retrieve all user attributes for a given dimension.
     *
     **************************************************************************************************************************/
    public static String[] essOtlGetDimensionUserAttributes(EssOtlConnection connection,
                                                            long laHandle,
                                                            EssOtlPredicate Qry,
                                                            EssOtlMemberCounts MbrCounts)
                                            throws EssOtlServerException

    {
        String[] szDimAttrbs = null;

        if ((laHandle == 0) || (Qry == null) || (MbrCounts == null))
        	throw new EssOtlServerException("Invalid parameter. ");

        EssOtlOutline outline = connection.getOutline( laHandle);
	    if (outline == null)
	      	throw new EssOtlServerException("Outline is not open.");

        // Qry's dimension name must resolve to a dimension in either mode, otherwise 1060057.
        EssOtlMbrItem	hDim = outline.findMember(	Qry.getDimension());
        if (hDim ==null || hDim.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DIM) {
			throw new EssOtlServerException(1060057L, 4L, "Dimension name expected.");
        }

		// Editable outline: attributes are gathered into a HashMap and the array follows the map's
		// value order, which is not sorted; MbrCounts is not updated in this case.
		if(!outline.getIfOpenAsQuery()) {
			HashMap h = new HashMap();

         	outline.otlGetAllUserAttributes( hDim, h);
        	szDimAttrbs = new String[h.size()];
        	int i = 0;
        	Iterator iter  = h.values().iterator();
        	while(iter.hasNext()) {
	   			szDimAttrbs[i++] = (String)iter.next();
           	}


		} else {
			// Query mode: the predicate and counts go to the server through srvGetDimAttributes,
			// which writes the return and total counts into the query info's counts object.
			EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
			queryInfo.setMemberCounts( MbrCounts);
			queryInfo.setPredicate( Qry);

			szDimAttrbs = srvGetDimAttributes( connection, queryInfo);
		}

     	return szDimAttrbs;
    }

    /*****************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDtsMember
     * @param szAliasTable
     *
     *   Returns the alias of the DTS member in the alias table szAliasTable.
     *
     ****************************************************************************************************************************************/

    public static String essOtlGetDTSMemberAlias( EssOtlConnection connection,long laHandle, String szDtsMember, String szAliasTable)
                                                            throws EssOtlServerException
    {

      int index_;
      if ((szDtsMember == null) || (szDtsMember.length() == 0))
      	throw new EssOtlServerException("Unknown DTS Member");

      EssOtlOutline outline = connection.getOutline( laHandle);
      if (outline == null)
        throw new EssOtlServerException("Outline is not open.");

      // The DTS index is looked up statically by name; a negative index means the name is unknown.
      if((index_ = EssOtlOutline.otlGetDTSIndexFromName( szDtsMember))<0) {
        throw new EssOtlServerException("Unknown DTS Member");
      }

   	  // The alias table index selects one entry of the DTS member's alias names, which may be null
   	  // when unset.
   	  int aliasIndex = outline.otlGetAliasIndexFromName( szAliasTable);
	  return outline.getDTSMbrs()[index_].getAliasNames()[aliasIndex];
    }

    /************************************************************************************************************************************
    * @param connection
    * @param laHandle
    * @param szDtsMember
    * @param szAliasTable
    * @param szAlias
    *
    *   Sets the alias of the DTS member in the alias table szAliasTable.
    *
    *************************************************************************************************************************************/

   public static void essOtlSetDTSMemberAlias( EssOtlConnection connection, long laHandle, String szDtsMember, String szAliasTable,String szAlias)
                                                            throws EssOtlServerException
   {
      int index_;
      EssOtlOutline 	outline = connection.getOutline( laHandle);

	  if (outline == null)
		  throw new EssOtlServerException("Invalid outline handle.");

      if (outline.getIfOpenAsQuery())
         throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      index_ = EssOtlOutline.otlGetDTSIndexFromName(szDtsMember);
      int aliasIndex = outline.otlGetAliasIndexFromName( szAliasTable);
      // The alias must be non-empty and pass otlIsNameLegal, otherwise 1060018.
      if((szAlias == null) || (szAlias.length() == 0) || !EssOutlineVerify.otlIsNameLegal( szAlias)) {
        throw new EssOtlServerException( 1060018L, 4L, "Illegal default alias name");
      }
      outline.getDTSMbrs()[index_].getAliasNames()[aliasIndex] = szAlias;
   }

  	/*************************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDtsMember
     * @param szAliasTable
     *
     * Deletes the alias in alias table szAliasTable from szDtsMember.
     *
    *************************************************************************************************************************************/

	public static void essOtlDeleteDTSMemberAlias( EssOtlConnection connection,long laHandle, String szDtsMember, String szAliasTable)
                                                            throws EssOtlServerException
    {
		int index_;
      	EssOtlOutline outline = connection.getOutline( laHandle);

		if (outline == null)
			throw new EssOtlServerException("Invalid outline handle.");

    	if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException( 1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      	index_ = EssOtlOutline.otlGetDTSIndexFromName( szDtsMember);
      	int aliasIndex = outline.otlGetAliasIndexFromName( szAliasTable);

      	// Clears the entry by setting it to null; the outline's verified flag is not changed.
      	outline.getDTSMbrs()[index_].getAliasNames()[aliasIndex] = null;

    }

   	/*********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param szDtsMember
     * @param nGenLevel
     * @param bEnabled
     *
     *  This function enables or disables a DTS member.
     *
     ********************************************************************************************************************************/

	public static void essOtlEnableDTSMember( EssOtlConnection connection,long laHandle, String szDtsMember, short nGenLevel, boolean bEnabled)
                                                            throws EssOtlServerException
    {
      	String genName;
      	NameList pName_;

       	if ((szDtsMember == null) || (0 == szDtsMember.length())) {
           	throw new EssOtlServerException("DTSMember cannot be null.");
       	}

       	EssOtlOutline outline = connection.getOutline( laHandle);

	   	if (outline == null)
	      throw new EssOtlServerException("Invalid outline handle.");

		if (outline.getIfOpenAsQuery())
    		throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      	// otlFindTag(2) must find a member, which the error text calls the time dimension; the DTS
      	// generation names are attached to it.
      	EssOtlMbrItem pMember = outline.otlFindTag(  2);
		if(pMember == null) {
			throw new EssOtlServerException("There is no time dimension");
		}
       	int index = EssOtlOutline.otlGetDTSIndexFromName(  szDtsMember);

       	// Each DTS member has a predefined generation name at the same index in
       	// DTSPredefinedGenNameArray.
       	genName = EssOtlOutline.DTSPredefinedGenNameArray[index];

      	// Enabling a disabled member names generation nGenLevel with the predefined name, raises
      	// the enabled count and records nGenLevel. Enabling an already enabled member, or
      	// disabling a disabled one, only rewrites the flag below.
      	if((!outline.getDTSMbrs()[index].getEnabled()) && bEnabled) {
        	outline.adShrOtlSetGenName(pMember, nGenLevel, genName);
        	outline.setDTSEnabledMbrCount( outline.getDTSEnabledMbrCount()+1);
        	outline.getDTSMbrs()[index].setGen( nGenLevel);
       	} else if((outline.getDTSMbrs()[index].getEnabled()) && !bEnabled) {
        	// Disabling requires generation nGenLevel to carry exactly this member's predefined
        	// name; it is then deleted, the enabled count lowered and the generation set to -1.
        	pName_ =  pMember.otlFindNameByGenLevel( nGenLevel, true);
        	if( ( pName_ == null ) || ( genName.compareTo( pName_.getName()) != 0) ) {
        		throw new EssOtlServerException("DTS member is not enabled for this generation");
            }
        	// Now remove the specified DTS member
        	pMember.otlDeleteName( nGenLevel, true);
        	// Decrement Enabled Dts member Counts
        	outline.setDTSEnabledMbrCount( outline.getDTSEnabledMbrCount() - 1);
        	// Mark the dts generation number as -1
        	outline.getDTSMbrs()[index].setGen( -1);
      	}
      	// The enabled flag is written in every case once the checks above have passed.
      	outline.getDTSMbrs()[index].setEnabled( bEnabled);
     }

    /********************************************************************************************************************************
     * Returns an array of EssOtlDTSMemberInfo describing the enabled DTS Members in an outline.
     * @param connection
     * @param laHandle
     * @return EssOtlDTSMemberInfo
     * @throws EssOtlServerException
     ********************************************************************************************************************************/

    public static EssOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers( EssOtlConnection connection,long laHandle)
                                                            throws EssOtlServerException
    {
    	EssOtlDTSMemberInfo[] ppDTSMbrList = null;

       	EssOtlOutline outline = connection.getOutline( laHandle);
	   	if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

       	// Query mode asks the server for ESS_DTSMEMBERS with option 1, starting at 0 with at most
       	// 10 results; an editable outline answers from its own list.
       	if (outline.getIfOpenAsQuery()) {
           // We will be using ralnetia server API here
           	EssOtlPredicate queryInfo = new EssOtlPredicate();
    		queryInfo.setQuery(       EssOtlConstants.ESS_DTSMEMBERS);
    		queryInfo.setOptions(     1L);

    		EssOtlMemberCounts queryCounts = new EssOtlMemberCounts();
    		queryCounts.setStart( 0L);
    		queryCounts.setMaxCount( 10L);

        	// With bIfLocalQuery false this reaches essOtlQueryMembersByNameDir, which adds the
        	// fetched members to the outline, so essOtlGetMemberInfo can resolve their handles
        	// below.
        	long[] ppDTSMbrs = essOtlQueryMembersDir( connection,laHandle, 0, queryInfo, queryCounts);
        	// The list length follows the return count read from queryCounts after the call.
        	int cMembers = (int)queryCounts.getReturnCount();
        	if (cMembers > 0) {
        		ppDTSMbrList = new EssOtlDTSMemberInfo[cMembers];
            	EssOtlDTSMemberInfo pDtsInfo = null;
             	for (int i = 0; i < cMembers; i++) {
                 	// Each entry takes the member name and generation from the member info; a null
                 	// info leaves that slot of the array null.
                 	EssOtlMemberInfo pInfo = essOtlGetMemberInfo( connection, laHandle, ppDTSMbrs[i]);
                 	if (pInfo != null) {
                  		pDtsInfo =  new EssOtlDTSMemberInfo();
                  		pDtsInfo.setDTSMember ( pInfo.getMember());
                  		pDtsInfo.setGen (pInfo.getGen());
                  		ppDTSMbrList[i] = pDtsInfo;
                 	}
             	}
         	}
        } else {
        	ppDTSMbrList = outline.otlGetEnabledDTSMembers();
        }
	   	return(ppDTSMbrList);
    }

  	/*******************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hBaseMbr
     * @param hAttrMbr
     *
     * Associates an attribute member, hAttrMbr, with a base member, hBaseMbr.
     *
    ******************************************************************************************************************************/

	public static void essOtlAssociateAttributeMember( EssOtlConnection connection,long laHandle,long hBaseMbr, long hAttrMbr)
                                                   throws EssOtlServerException
    {
      EssOtlMbrItem pBaseMbr;
      EssOtlMbrItem pAttrMbr;

      if ((connection == null) || (laHandle == 0) || (hBaseMbr == 0) || (hAttrMbr == 0 ))
      	throw new EssOtlServerException("Invalid parameter");

      EssOtlOutline outline = connection.getOutline( laHandle);
	   if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

	   if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      pBaseMbr = outline.otlGetMember( hBaseMbr);
      if (pBaseMbr == null)
      		throw new EssOtlServerException( "Invalid hBaseMbr value. ");

      pAttrMbr  = outline.otlGetMember( hAttrMbr);
      if (pAttrMbr == null)
      		throw new EssOtlServerException( "Invalid hAttrMbr value. ");
	  // Both members only need to exist here; the association itself is done by
	  // adShrOtlAssociateAttributeMember with false as the third argument.
	  outline.adShrOtlAssociateAttributeMember( pBaseMbr, pAttrMbr, false);
    }

   	/*****************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hBaseMbr
     * @param hAttrMbr
     *
     *   Disassociates an attribute member, hAttrMbr, from a base member, hBaseMbr.
     *
     ****************************************************************************************************************************/

	public static void essOtlDisassociateAttributeMember( EssOtlConnection connection,  long laHandle, long hBaseMbr, long hAttrMbr)
                                            throws EssOtlServerException
    {
      EssOtlMbrItem pBaseMbr;
      EssOtlMbrItem pAttrMbr;

       if ((connection == null) || (laHandle == 0) || (hBaseMbr == 0) || (hAttrMbr == 0 ))
        throw new EssOtlServerException("Invalid parameter");

      EssOtlOutline outline = connection.getOutline( laHandle);

       if (outline == null)
	   	throw new EssOtlServerException("Outline is not open.");

	   if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      pBaseMbr = outline.otlGetMember( hBaseMbr);
      if (pBaseMbr == null)
      		throw new EssOtlServerException( "Invalid hBaseMbr value. ");

      pAttrMbr  = outline.otlGetMember( hAttrMbr);
      if (pAttrMbr == null)
      		throw new EssOtlServerException( "Invalid hAttrMbr value. ");

      // Both handles are checked for existence only; the rest is left to
      // adShrOtlDisassociateAttributeMember.
      outline.adShrOtlDisassociateAttributeMember( pBaseMbr,  pAttrMbr);
     }

     /*****************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param lBaseDim
     * @param lAttrDim
     *
     * Associates an attribute dimension, lAttrDim, with a base dimension, lBaseDim
     *
    ******************************************************************************************************************************/

    public static void essOtlAssociateAttributeDimension( EssOtlConnection connection, long laHandle, long lBaseDim,
                                                          long lAttrDim)
                                                          throws EssOtlServerException
    {
    	EssOtlMbrItem pHBaseDim, pHAttrDim;
    	_basedim pBaseDim;

        if ((connection == null) || (laHandle == 0) || (lBaseDim == 0) || (lAttrDim == 0 ))
        	throw new EssOtlServerException("Invalid parameter");

      	EssOtlOutline outline = connection.getOutline( laHandle);

       	if (outline == null)
	   		throw new EssOtlServerException("Outline is not open.");

	   	if (outline.getIfOpenAsQuery())
           	throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

	   	pHBaseDim = outline.otlGetMember( lBaseDim);
     	if(pHBaseDim == null)
      		throw new EssOtlServerException( "Invalid hBaseDim value. ");

     	pHAttrDim  = outline.otlGetMember( lAttrDim);
     	if(pHAttrDim == null)
      		throw new EssOtlServerException( "Invalid hAttrDim value. ");

     	EssOtlMemberInfo pBaseDimInfo = pHBaseDim.getMbrInfo();
     	EssOtlMemberInfo pAttrDimInfo = pHAttrDim.getMbrInfo();

      	// Both dimensions must have storage 1, which error 1060087 calls sparse; both must be
      	// dimensions (1060057), the base must not have category 6 or 7 (1060084), the attribute
      	// must be ESS_CAT_ATTRIBUTE (1060083), and the attribute must not already have a base
      	// (1060086).
      	if ( (pBaseDimInfo.getStorage() != 1) ||
    		 (pAttrDimInfo.getStorage() != 1)  )
    		throw new EssOtlServerException(1060087L, 4L, "Not a sparse dimension(s)");

       	if ( (pBaseDimInfo.getGen() != EssOtlConstants.OTL_GEN_DIM) ||  (pAttrDimInfo.getGen() != EssOtlConstants.OTL_GEN_DIM) )
    		throw new EssOtlServerException(1060057L, 4L, "Given Base or Attribute handle is not dimension");
      	if (pBaseDimInfo.getCategory() >= 6 && pBaseDimInfo.getCategory() <= 7)
    		throw new EssOtlServerException(1060084L, 4L, "Base dimension is a standard dimension. It Might be Attribute or Aggregate type");

    	if (pAttrDimInfo.getCategory() != EssOtlConstants.ESS_CAT_ATTRIBUTE )
    		throw new EssOtlServerException(1060083L, 4L, "Not an Attribute Dimension");

     	if( pHAttrDim.getOTLMbrAttrMap().m_attrdim.m_basedim != null)
			throw new EssOtlServerException(1060086L, 4L, "Attribute dimension is already associated");

		pBaseDim   = pHBaseDim.getOTLMbrAttrMap().m_basedim;
		int count_ = 0;
    	// The base's attribute list grows by one slot at the end. The first association allocates
    	// one-element arrays; later ones copy the old arrays into arrays one longer. For example,
    	// with 2 attribute dimensions already, count_ is 3 and the new pointer goes to index 2.
    	if(pBaseDim != null && pBaseDim.m_usAttrDims == 0) {
    		count_ = 1;
    		_otludimnoptr[] attrRefs = new _otludimnoptr[1];
    		attrRefs[0] = new _otludimnoptr();
    		pBaseDim.m_pAttrs = attrRefs;
    		pBaseDim.m_pAttrMapLevels = new short[1];

    	} else {
    		count_ = 1 + pBaseDim.m_usAttrDims;

    		//Create a new buffer and copy pBaseDim.m_pAttrs and pBaseDim.m_pAttrMapLevels to that buffer
    		_otludimnoptr[] attrRefs = new _otludimnoptr[count_];
    		attrRefs[count_-1] = new _otludimnoptr();
    		short[] attrMapLevels = new short[count_];
    		System.arraycopy(pBaseDim.m_pAttrs, 0, attrRefs, 0, (count_-1));
    		System.arraycopy(pBaseDim.m_pAttrMapLevels, 0, attrMapLevels, 0, (count_-1));

    		//Assign the duplicated array for pAttrs and pAttrMapLevels back.
    		pBaseDim.m_pAttrs = attrRefs;
    		pBaseDim.m_pAttrMapLevels = attrMapLevels;
    	}

    	// The count is stored before the pointer goes into the last slot; the new map level slot
    	// keeps the default 0.
    	pBaseDim.m_usAttrDims = (short)count_;
	    pBaseDim.m_pAttrs[count_-1].m_pDimPtr = pHAttrDim;
     	// The base is given attribute code 2, and the attribute dimension records its base, the
     	// link getAssociatedBaseMembers follows.
     	pHBaseDim.setAttrCode( 2);
     	pHAttrDim.getOTLMbrAttrMap().m_attrdim.m_basedim = pHBaseDim;
    }


   /********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hBaseDim
     * @param hAttrDim
     *
     *  Disassociates an attribute dimension, hAttrDim, from a base dimension, hBaseDim.
     *
     ********************************************************************************************************************************/
    public static void essOtlDisassociateAttributeDimension( EssOtlConnection connection, long laHandle,  long hBaseDim, long hAttrDim)
                                            throws EssOtlServerException
    {
      	EssOtlMbrItem pHBaseDim, pHAttrDim;
        if ((connection == null) || (laHandle == 0) || (hBaseDim == 0) || (hAttrDim == 0 ))
        	 throw new EssOtlServerException("Invalid parameter");

      	EssOtlOutline outline = connection.getOutline( laHandle);

       	if (outline == null)
	   		throw new EssOtlServerException("Outline is not open.");

	   	if (outline.getIfOpenAsQuery())
           	throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

      	pHBaseDim = outline.otlGetMember( hBaseDim);
	    if(pHBaseDim == null)
         throw new EssOtlServerException( "Invalid hBaseDim value. ");

      	pHAttrDim  = outline.otlGetMember( hAttrDim);
	    if (pHAttrDim == null)
         throw new EssOtlServerException( "Invalid hAttrDim value. ");

    	// Both handles are checked for existence only; the rest is left to
    	// adShrOtlDisassociateAttributeDimension.
    	outline.adShrOtlDisassociateAttributeDimension( pHBaseDim,   pHAttrDim);
     }


   /********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param hMbr
     *  For a base dimension, returns the associated attribute dimensions.
     *  For a base member, returns the associated attribute members.
     *  Returns null if there are none.
     *
    *******************************************************************************************************************************/
    public static long[] essOtlGetAssociatedAttributes( EssOtlConnection connection, long laHandle, long hMbr)
                                           throws EssOtlServerException
    {
		int	count = 0;
    	long[] hAttr = null;

    	if ((connection == null) || (laHandle == 0) || (hMbr == 0))
       		throw new EssOtlServerException("Illeagal parameter passed");
    	EssOtlOutline outline = connection.getOutline( laHandle);

		if (outline == null)
	    	throw new EssOtlServerException("Invalid outline handle.");

		if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		EssOtlMbrItem hMbrObj = outline.otlGetMember(hMbr);
		if (hMbrObj == null)
			throw new EssOtlServerException("Mamber handle is invalid.");

		EssOtlMemberInfo mi = hMbrObj.getMbrInfo();

		// Attribute and attribute-calc members have no associations of their own and are refused.
		if (mi.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE || mi.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC)
               throw new EssOtlServerException( "Base member is invalid. It Might be Attribute or Aggregate type");

		// if is a dimension
		if(mi.getGen() == EssOtlConstants.OTL_GEN_DIM) {
			// For a dimension, the attribute dimension pointers of its _basedim are returned, with
			// empty slots skipped; no _basedim or no attribute dimensions gives null.
			_basedim pBaseDim = hMbrObj.getOTLMbrAttrMap().m_basedim;
			if (pBaseDim == null || pBaseDim.m_usAttrDims <= 0)
				return null;

			hAttr = new long[pBaseDim.m_usAttrDims];
			for (int i=0;i<hAttr.length;i++) {
				EssOtlMbrItem pAttrDim = pBaseDim.m_pAttrs[i].m_pDimPtr;
				if (pAttrDim != null)
					hAttr[count++] = pAttrDim.hashCode();
			}

		//If is a member
		} else {
			// A shared member answers for the member it refers to; no referred member gives null.
			if(hMbrObj.otlMbrIsShared()) {
			   EssOtlMbrItem pReferenceMbr = outline.otlGetReferredMbr( hMbrObj);
			   if (pReferenceMbr == null)
			   	 return null;
			   hMbrObj = pReferenceMbr;
			}

			_basembr attrObj = hMbrObj.getOTLMbrAttrMap().m_basembr;
			if(attrObj == null) {
				return null;
			}

			// Slots of m_hAttrArray line up with the base dimension's m_pAttrs. A slot is kept
			// only if its handle is non-zero, resolves in the outline, and the matching attribute
			// dimension slot is filled.
			int[] attrs = attrObj.m_hAttrArray;
			if ( attrs == null || attrs.length == 0)
				return null;

			hAttr = new long[attrs.length];
			EssOtlMbrItem hDim = EssOtlOutline.otlGetDim( hMbrObj);

			for (int i=0;i<hAttr.length;i++) {
			   int attrHandle = attrs[i];
			   if (attrHandle == 0  || (outline.otlGetMember(attrHandle)) == null || hDim.getOTLMbrAttrMap().m_basedim.m_pAttrs[i].m_pDimPtr == null)
			      continue;
			   hAttr[count++] = attrHandle;
			}
	     }

	    // If every slot was kept the array is returned as it is; if only some were, a trimmed
	    // copy, for example 3 slots with 2 kept gives a 2-element array; if none were, null.
	    if ( count == hAttr.length)
		    return hAttr;

		if ( count > 0 && count < hAttr.length ) {
			long[] hAttr2 = hAttr;
			hAttr = new long[count];
			System.arraycopy(hAttr2, 0, hAttr, 0, count);
			return hAttr;
		}
    	return null;
    }

	/*****************************************************************************************************************************
     * Opens an outline for query.
     *
     * @param connection
     * @param def
     *
     ****************************************************************************************************************************/

    public static long openOutlineQuery(EssOtlConnection connection, EssObjectDef def)
                                                     throws EssOtlServerException

	{
      long lhOutline = 0;

      try {
      		// The active application and database are set on the server before the three requests
      		// that follow, none of which sends those names.
      		setActive(connection, def.getAppName(), def.getDbName());

       		// A new outline is built in query mode: attribute specifications from the server, a
       		// member tree with the top name as head, outline info from the server, then the first
       		// level of members.
       		EssOtlOutline pOutline_1 = new EssOtlOutline();
       		pOutline_1.setAttributeSpecs( srvGetAttributeSpecifications( connection, 0));
       		pOutline_1.setIfOpenAsQuery( true);
       		pOutline_1.initOutlineMembersTree( EssOtlOutline.RALNETIA_UNIVERSE);
       		EssOtlOutlineInfo outlineInfo = svrGetOutlineInfo( connection, 0);
       		pOutline_1.setOutlineInfo( outlineInfo);
			EssOtlQueryInfo queryInfo = new EssOtlQueryInfo();
			// The query asks for ESS_CHILDREN with no member name, starting at 0 with at most 1000
			// results.
			queryInfo.getPredicate().setQuery( EssOtlConstants.ESS_CHILDREN);
			queryInfo.getMemberCounts().setStart( 0L);
			queryInfo.getMemberCounts().setMaxCount( 1000L);

            // getSrvMbrs fills in the return count that the following test reads.
            EssOtlMbrItem alloc[] = getSrvMbrs( connection, queryInfo);
			EssOtlMbrItem topItem = pOutline_1.getHeadItem();
	 		if (alloc != null && alloc.length != 0) {
            	if (queryInfo.getMemberCounts().getReturnCount() != 0) {
    				int[] mbrArray = new int[alloc.length];
			  		for( int i=0; i<alloc.length; i++) {
		      			// Each item is attached under the head at position i, so the server's
		      			// order is kept.
		      			pOutline_1.otlAddMember( alloc[i], topItem, i);
		      			mbrArray[i] = alloc[i].hashCode();
			  		}
                }
            }
			// The outline is registered only after every fetch succeeded; a failing request leaves
			// nothing registered.
			connection.addOutline( pOutline_1);
			lhOutline = pOutline_1.hashCode();
       		return lhOutline;
       } catch ( EssOtlServerException s) {
			throw s;
       }
	}

	/*********************************************************************************************************************************
     * Fetches the attribute specifications from the server.
     *
     * @param connection
     * @param laHandle
     *
     ********************************************************************************************************************************/


    private static EssAttributeSpecs srvGetAttributeSpecifications( EssOtlConnection connection, long laHandle)
                             throws EssOtlServerException
    {
		EssMessage mesg=null;

		try {
	    	EssNetClient oSessionTmp = connection.getSession();
			// Request 11041 carries no data items; the specifications arrive as structure type 93
			// after the response and status checks. laHandle is not sent.
			oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

			//Sending Request
		 	oSessionTmp.adNetSendRequest( 11041, 0, connection.getLoginID() );

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		mesg = oSessionTmp.getLastMesg();

        	   if(mesg!=null)
		  		  throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
     		}

            EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			oSessionTmp.getDataInputStream();
			int status = (header == null)?-1:header.getStatus();

       	  	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
       	  	}

			// The session is disconnected and closed only on success.
			EssAttributeSpecs attrSpecs = (EssAttributeSpecs)oSessionTmp.adNetReceiveStruct( (short)93);
            reqDisconnect( oSessionTmp);
            oSessionTmp.close();
            return attrSpecs;

		} catch (java.io.IOException io) {
                throw new EssOtlServerException( io.getMessage());
       }
    }

     /*****************************************************************************************************************************
     * @param connection
     * @param laHandle
     *
     *   Returns a copy of the attribute specifications of the outline.
     *
     ****************************************************************************************************************************/

    public static EssAttributeSpecs essOtlGetAttributeSpecifications( EssOtlConnection connection, long laHandle)
                                                        throws EssOtlServerException
    {

       if ((connection == null) || (laHandle == 0))
           throw new EssOtlServerException("Null parameter passed.");
       EssOtlOutline outline = connection.getOutline( laHandle);
	   if (outline== null)
	   	 throw new EssOtlServerException("Outline is not open.");
       // Returns getAttributeSpecs().copy() rather than the stored object; no mode check is made.
       return outline.getAttributeSpecs().copy();
    }

  	/********************************************************************************************************************************
     * @param connection
     * @param laHandle
     * @param attrSpecs
     *
     *   Sets the attribute specifications of the outline.
     *
     *******************************************************************************************************************************/

    public static void essOtlSetAttributeSpecifications( EssOtlConnection connection, long laHandle, EssAttributeSpecs attrSpecs)
                                                        throws EssOtlServerException
    {
        if ((connection == null) || (laHandle == 0) || (attrSpecs == null))
           throw new EssOtlServerException("Illeagal parameter passed");
        EssOtlOutline outline = connection.getOutline( laHandle);
        if (outline == null)
	       throw new EssOtlServerException("Invalid outline handle.");
        if (outline.getIfOpenAsQuery())
           throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		// Query-mode outlines are refused; a copy of attrSpecs is handed to the outline.
		outline.adShrOtlSetAttributeSpecifications(attrSpecs.copy());
    }

	/*******************************************************************************************************************************
     * @param connection
     *
     *   Get the calculation process state.
     *
     ********************************************************************************************************************************/
     public static short essGetProcessState( Connection connection)
                            throws EssOtlServerException
	 {
    	short state = -1;
    	EssMessage mesg=null;
    	if(connection == null)
       		throw new EssOtlServerException("Illegal parameter passed");
   	    EssNetClient oSessionTmp = connection.getSession();

       	// Request 10500 is sent on the session as it is, with no connect call before it.
       	try {
			//Sending Request
			oSessionTmp.adNetSendRequest( 10500, 0, connection.getLoginID());

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		mesg = oSessionTmp.getLastMesg();
        	 	if(mesg!=null) {
			  		throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	 	}
	   	  	}

			EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			int status = (header == null)?-1:header.getStatus();
       	   	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
         	}

         	// Only two results are possible: 0 when the server reports 0, which also resets the
         	// connection state to 0 and disconnects, and -1 for anything else, including a null
         	// reply, in which case the session stays open.
         	Short processState = (Short)oSessionTmp.adNetReceiveStruct( (short)59);
		 	if(processState!=null && processState.shortValue()==0){
		    	state = processState.shortValue();
		    	connection.setState( (short)0);
          		reqDisconnect( oSessionTmp);
			    oSessionTmp.close();
		 	}
		 	return(state);
     	} catch (java.io.IOException io) {
          	System.out.println( "Exception : "+io.getMessage());

          	// Cleanup after an I/O error is best effort; an IOException raised while disconnecting
          	// or closing is swallowed.
          	try {
				reqDisconnect( oSessionTmp);
				oSessionTmp.close();
          	} catch( java.io.IOException e) {
          	}

          	throw new EssOtlServerException( io.getMessage());
     	} catch( EssOtlServerException s) {
          	try {
				reqDisconnect( oSessionTmp);
				oSessionTmp.close();
         	} catch( java.io.IOException e) {
          	}

         throw s;
     	}
   }

    /*****************************************************************************************************************************
     * @param connection
     * @param appName
     * @param dbName
     *
     *   Sets active application and database
     *
     ****************************************************************************************************************************/
    public static short essSetActive( EssOtlConnection connection, String appName, String dbName)
                                                            throws EssOtlServerException
	{
       	// Always returns 0; failures surface as exceptions from setActive.
       	setActive(connection, appName, dbName);
       	return (0);
    }

    /*****************************************************************************************************************************
     *
     * @param connection
     * @param laHandle
     * @param szValue attribute value in string format
     * @param pMemberName
     *
     *   Finds the attribute members with the given value.
     *
     ****************************************************************************************************************************/
	public static long[] essOtlFindAttributeMembers( EssOtlConnection connection,  long laHandle, String szValue, String pMemberName)
		                             throws EssOtlServerException
		{
		  	String psz = szValue;
		  	long[] mbrArray = null;
		  	if( connection == null || laHandle ==0 || szValue ==null || szValue.length() == 0 )
			   throw new EssOtlServerException("Illeagal parameter passed");

		  	EssOtlOutline outline = connection.getOutline( laHandle);
		  	if (outline == null)
		    	throw new EssOtlServerException("Invalid outline handle.");
		  	if (outline.getIfOpenAsQuery())
		       throw new EssOtlServerException(1060068L, 4L, "The outline was opened in the wrong mode to make this call.");

		  	outline.getCaseSensitive();
		  	// szValue counts as numeric when it holds only digits, '.' and '-'; for example -12.5
		  	// counts, while 1e3 does not because of the letter e.
		  	int isNumber = 1;
		  	int chLen = szValue.length();
		  	for ( int i=0; i<chLen; i++) {
		    	if ((!Character.isDigit(szValue.charAt(i))) && ( szValue.charAt(i)!= '.') && (szValue.charAt(i) != '-')) {
		      		isNumber = 0;
		      		break;
		    	}
		  	}


        	if(isNumber!=0) {
        		// Numeric text is rewritten through convertStringToDoubleString before the search;
        		// a null result falls back to the raw text.
        		psz = EssOutlineReader.convertStringToDoubleString(szValue);
        		if(psz == null)
					psz = szValue;
        	}

        	// The search runs on the possibly rewritten text and pMemberName; no match gives null
        	// rather than an empty array.
        	EssOtlMbrItem[] pHMbr = outline.otlFindAttributeMembers( psz,pMemberName);
        	if(pHMbr!=null && pHMbr.length>0) {
        		mbrArray = new long[pHMbr.length];
        		for(int i=0;i<mbrArray.length;i++) {
        			mbrArray[i] = pHMbr[i].hashCode();
        		}
        	}
		  	return mbrArray;
		}

    /*****************************************************************************************************************************
     * @param s
     *
     *   Disconnects the server connection
     *
     ****************************************************************************************************************************/

	public static void reqDisconnect( EssNetClient s) throws IOException, EssOtlServerException
	{
		// Sends the disconnect on the same session and waits for confirmation; callers still close
		// the session themselves afterwards.
		s.sendDisconnectRequest();

		EssMessage mesg;

		// get the confirmation from the server
		if(s.adNetReceiveResponse()!=0) {
		 	mesg = s.getLastMesg();
        	if(mesg!=null) {
			 	throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	}
	  	}
	  	// A missing header counts as status -1 and throws, as in the other server calls.
	  	EssNetPacketHeader header = s.getReceiveHeader();
	  	int status = (header == null)?-1:header.getStatus();
      	if(status!=0) {
			throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
    	}

	}

	/*****************************************************************************************************************************
     * Fetches the user attributes of a dimension from the server.
     ****************************************************************************************************************************/
	private static String[] srvGetDimAttributes( EssOtlConnection connection, EssOtlQueryInfo queryInfo)
                                                    throws EssOtlServerException
    {
		EssMessage mesg = null;
		String[] szAttrs = null;

		try {
	    	EssNetClient oSessionTmp = connection.getSession();
			oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

			//Sending Request
		 	oSessionTmp.adNetSendRequest( 11602, 1, connection.getLoginID() );
		 	// Request 11602 sends the query info as structure type 81, the same form getSrvMbrs
		 	// uses.
		 	oSessionTmp.adNetSendStruct( queryInfo, 81);

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		mesg = oSessionTmp.getLastMesg();
        	   if(mesg!=null)
		  		  throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
     		}

            EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			oSessionTmp.getDataInputStream();
			int status = (header == null)?-1:header.getStatus();

       	  	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
       	  	}

			// The reply gives the total count, then the return count, then that many strings.
			int totalCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
			int returnCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
			// Both counts are written into the query info's counts object before the strings are
			// read.
			queryInfo.getMemberCounts().setReturnCount( returnCount);
			queryInfo.getMemberCounts().setTotalCount( totalCount);
			if (returnCount > 0) {
				szAttrs = new String[returnCount];
				for (int i=0;i<returnCount;i++) {
					szAttrs[i] = (String)oSessionTmp.adNetReceiveData( (short)10);
				}
			}

            reqDisconnect( oSessionTmp);
            oSessionTmp.close();
            return szAttrs;

		} catch (java.io.IOException io) {
                throw new EssOtlServerException( io.getMessage());
       }
    }

	/*****************************************************************************************************************************
     * Fetches the members matching the query from the server.
     ****************************************************************************************************************************/
	private static EssOtlMbrItem[] getSrvMbrs( EssOtlConnection connection, EssOtlQueryInfo queryInfo)
                                                    throws EssOtlServerException
    {
		EssMessage mesg = null;

		try {
	    	EssNetClient oSessionTmp = connection.getSession();
			oSessionTmp.connect( connection.getServerName(), connection.getServerPort());

			//Sending Request
		 	oSessionTmp.adNetSendRequest( 11603, 1, connection.getLoginID() );
		 	// Request 11603 sends the query info as structure type 81.
		 	oSessionTmp.adNetSendStruct( queryInfo, 81);

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		mesg = oSessionTmp.getLastMesg();
        	   if(mesg!=null)
		  		  throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
     		}

            EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
			oSessionTmp.getDataInputStream();
			int status = (header == null)?-1:header.getStatus();

       	  	if(status!=0) {
				throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
       	  	}

			// The total count comes first, then the return count; the array is sized to the return
			// count, which may be smaller than the total.
			queryInfo.getMemberCounts().setTotalCount(((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue());
			int retval = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
			queryInfo.getMemberCounts().setReturnCount( retval);
			// A return count of 0 yields an empty array, not null.
			EssOtlMbrItem[] alloc = new EssOtlMbrItem[retval];

           	for(int i=0;i<retval;i++ ) {
              EssOtlMbrItem hMemItem = new EssOtlMbrItem();
              hMemItem.setMbrInfo((EssOtlMemberInfo)oSessionTmp.adNetReceiveStruct( (short)83, connection));
              hMemItem.setCalc((String)oSessionTmp.adNetReceiveData( (short)10));
              hMemItem.setLastCalc((String)oSessionTmp.adNetReceiveData( (short)10));

              int numOfAlias = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
              // setNumOfAliasTables is called before the alias array is fetched and indexed by j
              // below.
              hMemItem.setNumOfAliasTables( numOfAlias);
              OtlAliasArrayRecord[] aliasArray = hMemItem.getAliasArray();
              for(int j=0;j<numOfAlias;j++) {
                 OtlAliasArrayRecord pRecord = aliasArray[j];
                 pRecord.setDefName( (String)oSessionTmp.adNetReceiveData( (short)10));
                 int numRec = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();

                 if(numRec != 0) {
              		for(int m=0;m<numRec;m++) {
                       pRecord.addAliasRec( ((String)oSessionTmp.adNetReceiveData( (short)10)), ((String)oSessionTmp.adNetReceiveData( (short)10)));
              		}
              	 }
              }

              int count = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
              LinkedList pList = hMemItem.getUserAttrList();
              for(int k=0;k<count;k++) {
              	pList.add((String)oSessionTmp.adNetReceiveData( (short)10));
              }

              int nameCount = ((Integer)oSessionTmp.adNetReceiveData( (short)6)).intValue();
              hMemItem.getNameList();
              for(int l=0;l<nameCount;l++) {
			    hMemItem.otlAddName((String)oSessionTmp.adNetReceiveData( (short)10),
			 					((Boolean)oSessionTmp.adNetReceiveData( (short)9)).booleanValue(),
			 					((Short)oSessionTmp.adNetReceiveData( (short)4)).shortValue());
 	          }
              // Items are returned without being added to any outline; callers attach them.
              alloc[i] = hMemItem;
           	}

            reqDisconnect( oSessionTmp);
            oSessionTmp.close();
            return alloc;

		} catch (java.io.IOException io) {
                throw new EssOtlServerException( io.getMessage());
       }
    }

  	/******************************************************************************************************************************
  * @param etdbobjType object type
  * @param checkForSingle whether only a non-zero type is required
  * @param methodName name used in the error message
  * @param n argument number
  *
  *   Checks that the object type is a single valid type.
  *
   *******************************************************************************************************************************************/

   public static void CheckObjectType( long etdbobjType, boolean checkForSingle, String methodName, int n) throws EssOtlServerException
   {
     // With checkForSingle false the type must be a single bit from 1 to 268435456. Zero or larger
     // values give 1030014; more than one bit gives 1030015. For example 1 and 131072 pass, while
     // 3 fails because bit 1 is set and 3 differs from 1.
     if (checkForSingle==false){
        if(etdbobjType == 0 || etdbobjType > 268435456L)
             throw new EssOtlServerException(new EssMessage( 1030014, 4, methodName, null));

        for ( long m=1; m <= 268435456L; m *= 2) {
         if((etdbobjType & m)!=0) {
           if(etdbobjType != m)
             throw new EssOtlServerException(new EssMessage(
                      1030015, 4, methodName, null));
         }
         if ( m == 268435456L) break;
        }
     }

     else if(etdbobjType == 0) {
       // With checkForSingle true only zero is refused.
       throw new EssOtlServerException(new EssMessage( 1030014, 4, methodName, null));
     }

   }

   public static void eSSPutObject( EssOtlConnection connection, long objectType, String appName, String dbName, String objectName, String localPath, boolean runCalc)
                                   throws EssOtlServerException, IOException
   {
     EssMessage mesg;
     EssNetClient oSessionTmp = connection.getSession();
       // The local path, object name and application name are required, and a null database
       // becomes an empty string.
       try {

           //  Throwing exception if filename or localpath is NULL
          if(localPath == null || localPath.length()==0 || objectName == null || objectName.length()==0  || appName == null || appName.length() == 0)
              throw new EssOtlServerException("Null parameter passed.");

           // The object type must be a single type, and the object name must pass CheckFileName.
           CheckObjectType(objectType, false, "EssPutObject", 2);
           CheckFileName( objectName, "EssPutObject", 5);

           if ( dbName == null)
            dbName = "";

            // For a remote connection the file is sent to the agent.
        if(connection.getIfLocal()!=true)  {
            //connect to agent
            int agentPort = oSessionTmp.getAgentPort();
            // Connects to the agent port, not the server port the outline requests use; for a
            // local connection nothing is sent after the checks.
            oSessionTmp.connect( connection.getServerName(), agentPort);
            // Request 11303 with five items: type, application, database, object name and the
            // runCalc flag.
            oSessionTmp.adNetSendRequest( 11303, 5, connection.getLoginID());
            oSessionTmp.adNetSendData( new Integer((int)objectType), 6, 4);
            oSessionTmp.adNetSendData( appName, 10, 0);
            oSessionTmp.adNetSendData( dbName, 10, 0);
            oSessionTmp.adNetSendData( objectName, 10, 0);
            oSessionTmp.adNetSendData( new Boolean(runCalc), 9, 1);

            // get the confirmation from the server
            if(oSessionTmp.adNetReceiveResponse()!=0) {
            mesg = oSessionTmp.getLastMesg();
            if(mesg!=null) {
                throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
            }
            }

			oSessionTmp.setArgsCount( -1 );

			byte[] buf = null;
        	RandomAccessFile in = null;
        	try {
        		in = new RandomAccessFile( localPath, "r");
        		// The file is sent in 1000-byte blocks, each preceded by its length as a short.
        		// For example, 2500 bytes go as 1000, 1000 and 500, the last buffer being resized
        		// to the 500 bytes left; a null item then marks the end.
        		int totalLen = (int)in.length();
        		buf = new byte[ 1000];

        		//Create a new byte buffer for last byte
        		int count = 1000;
        		while ( totalLen > 0) {

        			// count and buf shrink together only for the final partial block, so readFully
        			// reads exactly the bytes that remain.
        			if ( totalLen < 1000) {
        				buf = new byte[ totalLen];
        				count = totalLen;				// Copy only the bytes that are left
        			}

        			in.readFully( buf);

        			//Send one block of data.
        			oSessionTmp.adNetSendData( new Short((short)count), 4, 2);
        			oSessionTmp.adNetSendData( buf, 12, count);

        			totalLen -= count;
        		}

        		//Send MARK that all data blocks are sent.
       			oSessionTmp.adNetSendData( null, 0, 0);

        	} catch ( java.io.IOException io) {
        		// Any read or send failure in the loop becomes message 1030200 naming the local
        		// path; the file is closed in either case.
        		throw new EssOtlServerException( new EssMessage(1030200, 4, localPath, null));
        	} finally {
        		// Close the stream if opened
        		if (in != null)
		    		in.close();
        	}

                     // get the confirmation from the server
                     if(oSessionTmp.adNetReceiveResponse()!=0) {
						// A second confirmation is read after the data, before the disconnect.
						mesg = oSessionTmp.getLastMesg();
        					    if(mesg!=null) {
									throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        					    }
     						}
         			//disconnect the client connection from agent.
        			reqDisconnect( oSessionTmp);
        			oSessionTmp.close();

			} // end of IF statement used for remote connection
         }
        catch (java.io.IOException io) {
            System.out.println( "Exception : "+io.getMessage());
           throw new EssOtlServerException( io.getMessage());
        }
   }

   public static void CheckFileName (String pszFileName, String methodName,int n) throws EssOtlServerException
   {
     String ILLG_MAC_FILE_CHARS =  ":;.,=+*?[]|<>\"'\\/";
     String m_sz = pszFileName;
     // The name is trimmed first; null or blank gives 1030008 with the argument number n.
     if ( pszFileName != null)
       m_sz = m_sz.trim();
     if (m_sz == null || m_sz.length()==0)
        throw new EssOtlServerException( new EssMessage(1030008, 4, (new Integer(n)).toString(), methodName));

     // Names containing .xml after the first character skip the length and character checks
     // entirely.
     int cLength = m_sz.length();

     //Xml file length is not to be tested
     if(m_sz.indexOf(".xml") > 0)
	  return;

     // Other names may have at most 8 characters; for example Sample passes, and Sample123, with 9
     // characters, fails with 1030009.
     if (cLength  >= 9)
         throw new EssOtlServerException( new EssMessage(1030009, 4, m_sz, methodName));
     int cCh = ILLG_MAC_FILE_CHARS.length();
     // Any space character gives 1030010; any control character below 32 or any character in the
     // list gives 1030011.
     for (int m = 0; m < cLength; m++) {
         char ch_ = m_sz.charAt(m);
        if (Character.isSpaceChar( ch_)) {
            throw new EssOtlServerException( new EssMessage(1030010, 4, m_sz, methodName));
        }
        for ( int m1 = 0; m1 < cCh; m1++) {
            if ( ch_ < 32 || ch_ == ILLG_MAC_FILE_CHARS.charAt(m1)) {
            throw new EssOtlServerException( new EssMessage(1030011, 4, m_sz, methodName));
            }
        }
    }
  }

  public static void essGetObject( EssOtlConnection connection, long objectType, String appName, String dbName, String objectName, String localPath, boolean runCalc) throws EssOtlServerException
  {
    EssMessage mesg;

    EssNetClient oSessionTmp = connection.getSession();

  try {

    // The local path, object name and application name are required, and a null database becomes
    // an empty string.
    if (localPath == null || localPath.length()==0 || objectName == null || objectName.length()==0 || appName == null || appName.length() == 0)
       throw new EssOtlServerException( "Null parameter passed.");

    if( dbName == null)
      dbName = "";

   // For a remote connection the object is retrieved from the agent.
   if(connection.getIfLocal()!=true) {
     	// The target file is opened read-write before connecting, so it is created even if the
     	// request later fails; for a local connection nothing happens.
     	RandomAccessFile raf = new RandomAccessFile( localPath, "rw");

    	oSessionTmp.connect( connection.getServerName(), oSessionTmp.getAgentPort());

       	//Sending Request
      	oSessionTmp.adNetSendRequest( 11311, 5, connection.getLoginID());
      	oSessionTmp.adNetSendData( new Integer((int)objectType), 6, 4);
      	oSessionTmp.adNetSendData( appName, 10, 0);
      	oSessionTmp.adNetSendData( dbName, 10,0);
      	oSessionTmp.adNetSendData( objectName, 10, 0);
     	oSessionTmp.adNetSendData( new Boolean( runCalc), 9, 1);

      	// get the confirmation from the server
      	if(oSessionTmp.adNetReceiveResponse()!=0) {
        	mesg = oSessionTmp.getLastMesg();
        	if(mesg!=null) {
			   	throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	}
      	}

      	// Request 11311 with five items goes to the agent port, followed by the response and
      	// header status checks.
      	EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
      	oSessionTmp.getDataInputStream();
      	int status = (header == null)?-1:header.getStatus();

      	if(status!=0) {
		 	throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
      	}

		Short tmpObj = null;
 		// Blocks arrive as a short length then a byte array; a null length or a null buffer ends
 		// the loop, and buffers are written in order.
 		while ( (tmpObj = (Short) oSessionTmp.adNetReceiveData( (short)4)) != null) {
			byte[] buf = (byte[]) oSessionTmp.adNetReceiveData( (short)12);
   			if(buf == null)
			   break;

   			raf.write( buf);
  		}
  		// The file is closed after the last block, before the disconnect.
  		raf.close();

  		reqDisconnect( oSessionTmp);
  		oSessionTmp.close();
     } // end of IF statement used for remote connection
   }
   catch (java.io.IOException io) {
                System.out.println( "Exception : "+io.getMessage());
                throw new EssOtlServerException(io.getMessage());
   }

	 return ;
  }

/********************************************************************************************************************************
 *
 * @param serverString
 * @param userString
 * @param passwdString
 *
 *
 * Login to the server
 *
 **********************************************************************************************************************************/
    public static EssOtlConnection login(	String serverString, String userString,String passwdString,
									String applicationString, String databaseString, int logonMode)
                            throws EssOtlServerException
    {
        EssOtlConnection conn = null;

        Connection tmpConn;
        try {
        	// EssMAPIDir.Login does the actual login; unlike initLocalQuery, the error number of
        	// an EssMAPIException is kept.
        	tmpConn = EssMAPIDir.Login( serverString, userString, passwdString, applicationString, databaseString, logonMode);
        } catch (EssMAPIException m) {
        	throw new EssOtlServerException( m.getErrorNo(), 4L, m.getErrorMessage());
        }

		if(tmpConn!=null) {
			// Session, user name, login id, server name and version are copied from the Connection
			// into a new EssOtlConnection; a null from Login makes this return null.
			conn = new EssOtlConnection( 10L, tmpConn.getContextHandle(), tmpConn.getInstanceHandle(),
	    		                                     null, null);
		   	conn.setSession( tmpConn.getSession());
           	conn.setUserName( tmpConn.getUserName());
	    	conn.setLoginID( tmpConn.getLoginID());
	     	conn.setServerName( tmpConn.getServerName());
	    	conn.setServerVersion( tmpConn.getServerVersion());
		}
        return conn;
    }

    public static void setActive( EssOtlConnection connection, String appString, String dbString) throws EssOtlServerException
    {
        try {
          // The error number of an EssMAPIException is kept.
          EssMAPIDir.SetActive( connection, appString, dbString);
        } catch (EssMAPIException m)  {
          throw new EssOtlServerException( m.getErrorNo(), 4L, m.getErrorMessage());
        }
    }

    public static void logout( EssOtlConnection connection) throws EssOtlServerException
    {
        try {
	       EssMAPIDir.Logout( connection);
        } catch (EssMAPIException m)  {
        	throw new EssOtlServerException( m.getErrorNo(), 4L, m.getErrorMessage());
        }

    }

    public static EssOtlConnection loginOrg( String serverName, String userName,String password,
									String applicationName, String databaseName)
                            throws EssOtlServerException
    {
        EssOtlConnection conn = null;
       	EssMessage mesg;
       	byte[]  szEncryptPwd = new byte[ 256];
		int nbytes = 0;
       	int sendID;
       	try {
            try {
			      	// The send id obtained through EssMAPIDir is used in place of a login id for
			      	// both requests below.
			      	sendID = EssMAPIDir.getSendIDFromRalnetiaIDFile();
			    } catch (EssMAPIException m)  {
        		throw new EssOtlServerException( m.getErrorNo(), 4L, m.getErrorMessage());
			    }

            // A new session of its own is used, with two round trips to the agent: the first
            // learns whether the password must be encrypted, the second performs the login.
            EssNetClient oSessionTmp = new EssNetClient();

            // connect to the agent
        	oSessionTmp.connect( serverName, oSessionTmp.getAgentPort());

            //Sending Request
        	oSessionTmp.adNetSendRequest( 10075, 0, sendID);

        	// get the confirmation from the server
     		if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		mesg = oSessionTmp.getLastMesg();
        		if(mesg!=null) {
			  		throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        		}
     		}

            //Receive Server Response
            boolean bPwdEncryptionOn = ((Boolean)oSessionTmp.adNetReceiveData( (short)9)).booleanValue();

        		// The password is encrypted only when the server asks for it; otherwise it is sent
        		// as it is.
        		if ( bPwdEncryptionOn) {
        			// EssEncrypt fills szEncryptPwd and returns its length, which is sent as the
        			// size of the encrypted bytes; the plain password is sent with size 0.
        			nbytes = new ShrSec().EssEncrypt( password, szEncryptPwd);
        			EssUtils.getString( szEncryptPwd, 0, nbytes);
        		} else
        			nbytes = 0;

	           	// disconnect
	           	reqDisconnect( oSessionTmp);
				oSessionTmp.close();

	   		// Now connect again
	   		oSessionTmp.connect( serverName, oSessionTmp.getAgentPort());

        	//Sending Request
		    oSessionTmp.adNetSendRequest( 10004, 5 , sendID);
		    // Login request 10004 with five items: a false flag, the user name, the password, and
		    // the value 413696 sent twice as an int.
		    oSessionTmp.adNetSendData( new Boolean( false), 9, 1);
		    oSessionTmp.adNetSendData( userName, 10, 0);
            oSessionTmp.adNetSendData( bPwdEncryptionOn ? szEncryptPwd : password, 10, nbytes);
		    oSessionTmp.adNetSendData( new Integer( 413696 ), 6, 4);
		    oSessionTmp.adNetSendData( new Integer( 413696 ), 6, 4);


          	// get the confirmation from the server
         	if(oSessionTmp.adNetReceiveResponse()!=0) {
				mesg = oSessionTmp.getLastMesg();
				if(mesg!=null) {
					throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
				}
         	}

          	EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
          	oSessionTmp.getDataInputStream();
          	int status = (header == null)?-1:header.getStatus();
          	if(status!=0) {
          		throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
             }

    		// The reply gives the login id as type 11, a short array, the number of application
    		// and database pairs, then that many pair structures.
    		int tmpConnID = ((Integer)oSessionTmp.adNetReceiveData( (short)11)).intValue();
    		short pTmpDbIDS[] = (short[])oSessionTmp.adNetReceiveData( (short)4);

    		short dbSize = ((Short)oSessionTmp.adNetReceiveData( (short)4)).shortValue();

			// Without an application and database to check, the login is accepted.
    		boolean validApp = true;

    		// When both names are given and pairs follow, the login is accepted only if a pair
    		// matches both names ignoring case; reading stops at the first match, and no match
    		// returns null.
    		if( applicationName != null && databaseName != null && dbSize > 0) {
    			validApp = false;
    			for ( int i = 0; i < dbSize; i++) {
    				EssAppDB appDBStruct = (EssAppDB)oSessionTmp.adNetReceiveStruct( (short)63);
    				if ( applicationName.equalsIgnoreCase( appDBStruct.getAppName()) && databaseName.equalsIgnoreCase( appDBStruct.getDbName())) {
    					validApp = true;
    					break;
    				}
    			}
    		}

    		// Only an accepted login produces a connection, which keeps this session object for
    		// later connects.
    		if ( validApp) {
    			conn = new EssOtlConnection( 10L,10L,10L,null, null);
	    		conn.setSession( oSessionTmp);
	    		conn.setLoginID( tmpConnID);
	    		conn.setServerName( serverName);
    		}

		    // The session is closed in both outcomes.
		    oSessionTmp.close();

    	} catch (java.io.IOException io) {
		    System.out.println( "Exception : "+io.getMessage());
			throw new EssOtlServerException( io.getMessage());
        }

        return conn;
    }

    public static void setActiveOrg(EssOtlConnection connection, String applicationNameString,
							   String databaseNameString)
                                                            throws EssOtlServerException
    {
      	// Connects to the agent port with request 10011 carrying the application and database
      	// names.
      	EssNetClient oSessionTmp = connection.getSession();
      	try {
			// connect to the agent
    		oSessionTmp.connect( connection.getServerName(), oSessionTmp.getAgentPort());
            //Sending Request
			oSessionTmp.adNetSendRequest( 10011, 2, connection.getLoginID());
            oSessionTmp.adNetSendData( applicationNameString, 10, 0);
            oSessionTmp.adNetSendData( databaseNameString, 10, 0);

            // get the confirmation from the server
            if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		EssMessage mesg = oSessionTmp.getLastMesg();
        		if(mesg!=null) {
			  		throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        		}
      		}

     		EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
      		oSessionTmp.getDataInputStream();
      		int status = (header == null)?-1:header.getStatus();

          	if( status!=0) {
          		throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
          	}

          	Object tmpObj = null;
          	short conID = 0;
            // Each of the two reply values may come back as an Integer or a Short; both are
            // accepted.
            tmpObj = oSessionTmp.adNetReceiveData( (short)4);
            if( tmpObj instanceof Integer) {
               conID = (short)((Integer)tmpObj).intValue();
            } else {
               conID = ((Short)tmpObj).shortValue();
            }
          	int serverID = 0;
          	tmpObj = oSessionTmp.adNetReceiveData( (short)4);
          	if( tmpObj instanceof Integer) {
              	serverID = ((Integer)tmpObj).intValue();
          	} else {
              	serverID = ((Short)tmpObj).shortValue();
          	}

          	// The second value becomes the connection's server port, which the outline requests
          	// then connect to.
          	connection.setServerPort( serverID);
          	connection.setAppName( applicationNameString);
          	connection.setDbName( databaseNameString);

          	reqDisconnect( oSessionTmp);
          	oSessionTmp.close();

        } catch( java.io.IOException io) {
          	System.out.println( "Exception : "+io.getMessage());
            throw new EssOtlServerException(io.getMessage());
        }

    }

    public static void logoutOrg(EssOtlConnection connection)
                                                            throws EssOtlServerException
    {
        try {
        	EssNetClient oSessionTmp = connection.getSession();
		   	// Request 10001 carries no data items and goes to the agent port, followed by the
		   	// usual response, status and disconnect steps.
		   	oSessionTmp.connect( connection.getServerName(), oSessionTmp.getAgentPort());
            //Sending Request
			oSessionTmp.adNetSendRequest( 10001, 0, connection.getLoginID());

			// get the confirmation from the server
			if(oSessionTmp.adNetReceiveResponse()!=0) {
		  		EssMessage mesg = oSessionTmp.getLastMesg();
        	   if(mesg!=null) {
			  		throw new EssOtlServerException(mesg.getErrorNo(), mesg.getMsgLevel(), mesg.formatMessage());
        	   }
	   	  	}

	   	    EssNetPacketHeader header = oSessionTmp.getReceiveHeader();
          	oSessionTmp.getDataInputStream();
          	int status = (header == null)?-1:header.getStatus();

          	if(status!=0) {
            	throw new EssOtlServerException( status, 4L, EssMessage.getMsgForError(status));
        	}

        	reqDisconnect( oSessionTmp);
        	oSessionTmp.close();

        } catch( java.io.IOException io) {
            System.out.println( "Exception : "+io.getMessage());
            throw new EssOtlServerException( io.getMessage());
        }
    }

	/*****************************************************************************************************************************
     * For an attribute dimension, returns the associated base dimension.
     * For an attribute member, returns the base members associated with it.
     ****************************************************************************************************************************/
	public static long[] getAssociatedBaseMembers( EssOtlConnection connection, long laHandle, long hAttrMbr)
			                    throws EssOtlServerException
	{
		int cCount = 0;

    	EssOtlOutline outline = connection.getOutline( laHandle);
		EssOtlMbrItem pItem = outline.otlGetMember( hAttrMbr);
		if (pItem == null)
	    	throw new EssOtlServerException("Invalid hAttr value. ");

		long[] hBaseArray = null;

		EssOtlMbrItem hDim = null;
		EssOtlMemberInfo mi = pItem.getMbrInfo();
		short gen = mi.getGen();

		// For an attribute dimension the result is its single base dimension, or null when none is
		// associated.
		if (mi.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE && gen == EssOtlConstants.OTL_GEN_DIM)
		{
			EssOtlMbrItem pAssociatedMbr = null;
			if (pItem.getOTLMbrAttrMap().m_attrdim != null)
				pAssociatedMbr = pItem.getOTLMbrAttrMap().m_attrdim.m_basedim;
			if (pAssociatedMbr != null)
			{
				hBaseArray = new long[1];
			    hBaseArray[0] = pAssociatedMbr.hashCode();
			}
		} else { // ************* member case
			// Member case: the member's dimension leads to its base dimension, and the position of
			// that attribute dimension in the base's list selects which slot of each base member's
			// attribute array is checked.
			hDim = EssOtlOutline.otlGetDim( pItem);

			//Get the base dimension of the attribute
			EssOtlMbrItem pBaseDimItem = hDim.getOTLMbrAttrMap().m_attrdim.m_basedim;
			if ( pBaseDimItem == null)
				return null;

			_basedim pBaseDim   = pBaseDimItem.getOTLMbrAttrMap().m_basedim;
			int vIndex = 0;

			for (vIndex = 0; vIndex < pBaseDim.m_usAttrDims; vIndex++) {
				if( hDim == pBaseDim.m_pAttrs[vIndex].m_pDimPtr) {
					break;
				}
			}

			// An attribute dimension not found in the base's list gives null.
			if ( vIndex == pBaseDim.m_usAttrDims) {
				return null;
			}
			// The buffer starts with 100 entries and doubles when full; for example the 101st
			// match grows it to 200.
			long[] pHTemp = new long[100];

			EssOtlMbrItem otlMember = null;
			// Walks every member under the base dimension in post-order, skipping the dimension
			// itself; a member matches when its slot vIndex holds hAttrMbr.
			Enumeration enum1 = pBaseDimItem.postorderEnumeration();
			while( enum1.hasMoreElements()) {
			   otlMember = (EssOtlMbrItem)enum1.nextElement();
			   if(otlMember == pBaseDimItem) {
				   continue;
					}

			   _basembr pBaseObj = otlMember.getOTLMbrAttrMap().m_basembr;
			   if (pBaseObj.m_hAttrArray != null && pBaseObj.m_hAttrArray.length > vIndex) {
			   	  if (pBaseObj.m_hAttrArray[vIndex] == hAttrMbr) {
			   	      if (cCount == pHTemp.length) {
			   	          long[] pHGrown = new long[pHTemp.length * 2];
			   	          System.arraycopy( pHTemp, 0, pHGrown, 0, cCount);
			   	          pHTemp = pHGrown;
			   	      }
			          pHTemp[cCount++] = otlMember.hashCode();
			   	  }
			  }
			}
			// The matches are copied into an exactly sized array; with no matches the result stays
			// null.
			if (cCount > 0) {
				hBaseArray = new long[cCount];
				System.arraycopy( pHTemp, 0, hBaseArray, 0, cCount);
			}
		}

		return hBaseArray;
	}

	public static int qryMbrNumber( EssOtlConnection connection, long laHandle, long hMember) throws EssOtlServerException
  {
     	int lNumber = 0;

     	// Unlike the public getters above, these qryMbr methods make no argument or mode check;
     	// only an unresolved member handle is reported.
     	EssOtlOutline otl = connection.getOutline( laHandle);

     	EssOtlMbrItem otlMbr = otl.otlGetMember(hMember);
	 	if (otlMbr == null)
    		throw new EssOtlServerException( "Invalid hMember value. ");

     	lNumber = otlMbr.getMemNo();

    	return(lNumber);
  }

	public static int qryMbrDimNumber( EssOtlConnection connection, long laHandle, long hMember)
                             throws EssOtlServerException
  {
     	int lDimNumber = 0;

     	EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember(hMember);
	 	if (otlMbr == null)
    		throw new EssOtlServerException( "Invalid hMember value. ");

     	lDimNumber = otlMbr.getDimNo();

	 	return(lDimNumber);
  }

	public static int qryMbrValid( EssOtlConnection connection, long laHandle, long hMember)
                             throws EssOtlServerException
  {
   		EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember(hMember);
	 	if (otlMbr == null)
    		throw new EssOtlServerException( "Invalid hMember value. ");
     	// The value returned is the member's stored verify code, the same value the field getter
     	// returns for ESS_OTLQRYMBR_VALID.
     	return(otlMbr.getVerify());
  }

	public static boolean qryMbrCurrConvDB( EssOtlConnection connection, long laHandle, long hMember)
                             throws EssOtlServerException
  {
     	EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember( hMember);
	 	if (otlMbr == null)
    		throw new EssOtlServerException( "Invalid hMember value. ");
     	return(otlMbr.getCurrConvDB());
  }

   public static int qryMbrStatus( EssOtlConnection connection, long laHandle, long hMember) throws EssOtlServerException
	{
     	EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember( hMember);
	 	if (otlMbr == null)
	   		throw new EssOtlServerException( "Invalid hMember value. ");

    	int nStatus = otlMbr.getStatus();
    	return(nStatus);
  	}

   public static int qryMbrLevel( EssOtlConnection connection, long laHandle, long hMember) throws EssOtlServerException
  {
   		int nLevel = 0;

     	EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember( hMember);
	 	if (otlMbr == null)
	    	throw new EssOtlServerException( "Invalid hMember value. ");

     	EssOtlMemberInfo mbrInfo = otlMbr.getMbrInfo();
     	nLevel = mbrInfo.getLevel();

    	return(nLevel);
  }

    public static int qryMbrGeneration( EssOtlConnection connection, long laHandle, long hMember) throws EssOtlServerException
  {
     	int nGen= 0;

     	EssOtlOutline otl = connection.getOutline( laHandle);
     	EssOtlMbrItem otlMbr = otl.otlGetMember( hMember);
	 	if (otlMbr== null)
	    	throw new EssOtlServerException( "Invalid hMember value. ");

     	EssOtlMemberInfo mbrInfo = otlMbr.getMbrInfo();
     	nGen = mbrInfo.getGen();

    	return(nGen);
  }

   static int compareStrings( String str1, String str2, boolean caseSen)
  {
     // null on either side always counts as different and gives -1.
     if (str1 == null || str2 == null)
       return -1;
     if (caseSen)
       return str1.compareTo( str2);
     else {
         // In case-insensitive mode only 0 or -1 is returned, never an order, so callers test for
         // non-zero rather than for a sign.
         if (str1.equalsIgnoreCase( str2))
           return 0;
        return -1;
     }
  }
}
