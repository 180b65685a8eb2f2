/*
 * Static entry points for opening, editing, writing, verifying and closing outlines over a
 * Connection. An opened or created outline is registered on the Connection and addressed by a long
 * handle; most methods look that handle up with getOutline, refuse outlines opened as a query, and
 * then either hand the work to EssOtlNet when the outline is in server edit mode or act on the
 * EssOtlOutline object itself. Writes on a remote connection go to a temporary file that PutObject
 * uploads and the finally block deletes. A few calls talk to the server directly through the
 * connection's EssNetClient in a fixed send, receive, check-error order.
 */
package com.ralnetia.services.olap.outline.outline_direct;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.ralnetia.services.olap.main.main_direct.EssNetClient;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class EssOtlAPIDir
  implements Serializable
{
  static final long serialVersionUID = 5000L;
  /**
   * Static, so one value is shared by every caller and connection in this class loader; only the
   * setter and getter below touch it.
   */
  private static boolean bIfLocalQuery = false;

  public static void setIfLocalQuery(boolean ifLocalQuery) {
    bIfLocalQuery = ifLocalQuery; }

  public static boolean getIfLocalQuery() { return bIfLocalQuery; }

  /**
   * Must run before any native call, because the JNI library is loaded here and nowhere else in
   * this class.
   */
  public static void initAPI()
    throws EssMAPIException 
  {
    try
    {
      System.loadLibrary(Constants.getJNILibraryName());
    } catch (UnsatisfiedLinkError linkError) {
      // The message argument is the platform file name, not the bare library name; for a name "x",
      // mapLibraryName gives "libx.so" on Linux and "x.dll" on Windows.
      throw new EssMAPIException(-1, "Cannot_load_library", new Object[] { System.mapLibraryName(Constants.getJNILibraryName()) }, 1);
    }
  }

  /**
   * Makes the given application and database active on the connection.
   */
  public static void initLocalQuery(Connection connection, String appName, String dbName)
    throws EssMAPIException
  {
    try
    {
      EssMAPIDir.SetActive(connection, appName, dbName);
    }
    catch (EssMAPIException essException)
    {
      // The caught exception is rethrown as a new one built only from its error message.
      throw new EssMAPIException(essException.getErrorMessage());
    }
  }

  public static Connection openConnection(String userName, String password, String serverName, String appName, String dbName)
    throws EssMAPIException, IllegalArgumentException
  {
    // The arguments are reordered here, with the server name first, for login.
    return login(serverName, userName, password, appName, dbName);
  }

  public static Connection openConnection(String userName, String password, String serverName)
    throws EssMAPIException, IllegalArgumentException
  {
    // Passing null app and database names logs in without selecting an application or database.
    return login(serverName, userName, password, null, null);
  }

  /**
   * The parameter order here is user, server, password, which differs from openConnection; LoginEx
   * receives the server name first.
   */
  public static Connection openConnectionEx(String userName, String serverName, String password, String options)
    throws EssMAPIException, IllegalArgumentException
  {
    return EssMAPIDir.LoginEx(serverName, userName, password, options);
  }

  /**
   * Synchronizes on the EssOtlAPIDir class, so it serializes only against the other static
   * synchronized methods of this class, not against the plain openConnection calls.
   */
  public static synchronized Connection synchronizedOpenConnection(String userName, String password, String serverName, String appName, String dbName)
    throws EssMAPIException, IllegalArgumentException
  {
    return openConnection(userName, password, serverName, appName, dbName);
  }

  public static synchronized Connection synchronizedOpenConnection(String userName, String password, String serverName)
    throws EssMAPIException, IllegalArgumentException
  {
    return openConnection(userName, password, serverName);
  }

  public static void closeConnection(Connection connection)
    throws EssMAPIException
  {
    logout(connection);
  }

  /**
   * Each shorter overload passes false for the trailing flags it omits, until the seven-argument
   * form is reached.
   */
  public static long essOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans)
    throws EssMAPIException
  {
    return essOtlOpenOutline(connection, objectDef, lock, keepTrans, false);
  }

  public static long essOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans, boolean flag1)
    throws EssMAPIException
  {
    return essOtlOpenOutline(connection, objectDef, lock, keepTrans, flag1, false);
  }

  public static long essOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans, boolean flag1, boolean flag2)
    throws EssMAPIException
  {
    return essOtlOpenOutline(connection, objectDef, lock, keepTrans, flag1, flag2, false);
  }

  /**
   * Validates the object type, then opens the outline on the server; there is no local-file path
   * here.
   */
  public static long essOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans, boolean flag1, boolean flag2, boolean flag3)
    throws EssMAPIException
  {
    String functionName = "EssOtlOpenOutline";
    long result = 0L;

    // Only object types 1 and 33554432 are accepted; any other type fails with 1060043 before the
    // connection is checked.
    if ((objectDef.getObjType() != 1L) && (objectDef.getObjType() != 33554432L)) {
      throw new EssMAPIException(1060043);
    }
    // A null connection or a server version below 602112 falls through to error 1060130 tagged
    // with the function name. flag1 is accepted, but only lock, keepTrans, flag2 and flag3 are
    // passed on to EssOtlNet.
    if ((connection != null) && (connection.getServerVersion() >= 602112))
    {
      return EssOtlNet.essOtlOpenOutline(connection, objectDef, lock, keepTrans, flag2, flag3);
    }
    throw EssMAPIException.create(1060130, functionName);
  }

  /**
   * Locks on the class like the synchronized open methods, and forwards with all three extra flags
   * false.
   */
  public static synchronized long synchronizedessOtlOpenOutline(Connection connection, EssObjectDef objectDef, boolean lock, boolean keepTrans)
    throws EssMAPIException
  {
    return essOtlOpenOutline(connection, objectDef, lock, keepTrans);
  }

  // Does nothing.
  public static void essOtlSaveOutlineFromXML(Connection connection, long outlineHandle, String fileName)
    throws EssMAPIException
  {
  }

  /**
   * Accepts only object type 131072. On a local connection with no application name it takes the
   * file name from objectDef. Otherwise GetObject copies the server object into a temporary file,
   * and the finally block deletes that file again.
   */
  public static void essOtlSaveOutlineFromXML(Connection connection, long outlineHandle, EssObjectDef objectDef)
    throws EssMAPIException
  {
    long result = 0L;
    String fileName = null;

    if (objectDef.getObjType() != 131072L) {
      throw new EssMAPIException(1060043);
    }
    try
    {
      if (connection.getLocal()) {
        String appName = objectDef.getAppName();

        if ((appName == null) || (appName.length() <= 0))
          fileName = objectDef.getFileName();
      }
      else
      {
        // createTempFile makes an empty file in the default temp directory; deleteOnExit is a
        // fallback in case the finally block's delete does not run.
        File tempFile = File.createTempFile("ESS", ".XML"); 

        tempFile.deleteOnExit();
        fileName = tempFile.getAbsolutePath();

        EssMAPIDir.GetObject(connection, objectDef.getObjType(), objectDef.getAppName(), objectDef.getDbName(), objectDef.getFileName(), fileName, false);
      }
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      // The delete is limited to the remote case, so a local caller's own file is never removed.
      if ((!connection.getLocal()) && (fileName != null))
        new File(fileName).delete(); 
    }
  }

  /**
   * The new outline is built in memory from outlineInfo, and the handle returned is the one the
   * connection assigns when it registers it.
   */
  public static long essOtlNewOutline(Connection connection, EssOtlOutlineInfo outlineInfo)
    throws EssMAPIException
  {
    String functionName = "EssOtlNewOutline";

    if ((connection == null) || (outlineInfo == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = EssOtlOutline.adShrOtlNewOutline(outlineInfo);

    if (outline != null) {
      return connection.addOutline(outline);
    }
    throw EssMAPIException.create("Error_creating_outline");
  }

  /**
   * Server-edit outlines are written by the server, and that branch returns before the object type
   * check. Other outlines are serialized locally and, on a remote connection, uploaded.
   */
  public static void essOtlWriteOutline(Connection connection, long outlineHandle, EssObjectDef objectDef)
    throws EssMAPIException
  {
    String functionName = "EssOtlWriteOutline";
    String fileName = null;

    if ((connection == null) || (objectDef == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    // An outline opened as a query cannot be written and fails with 1060068.
    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode())
    {
      EssOtlNet.essOtlWriteOutline(connection, outline, objectDef);
      return;
    }
    if ((objectDef.getObjType() != 1L) && (objectDef.getObjType() != 33554432L)) {
      throw new EssMAPIException(1060043);
    }
    try
    {
      // On a local connection with a non-empty application name, fileName stays null and is passed
      // on to adShrOtlWriteOutline as null.
      if (connection.getLocal()) {
        String appName = objectDef.getAppName();

        if ((appName == null) || (appName.length() <= 0))
          fileName = objectDef.getFileName();
      }
      else
      {
        fileName = genTmpFileName();
      }
      // The native flag comes from the global Constants setting here. essOtlWriteOutlineEx takes
      // it from the format argument instead.
      outline.adShrOtlWriteOutline(fileName, connection.getLocal(), Constants.getIfNative(), Constants.getEncoding(), objectDef.getObjType(), objectDef.getDbName());

      if (!connection.getLocal()) {
        // Uploads the temporary file under the target name in objectDef; the finally block then
        // deletes the temporary copy.
        EssMAPIDir.PutObject(connection, objectDef.getObjType(), objectDef.getAppName(), objectDef.getDbName(), objectDef.getFileName(), fileName, false);
      }
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      if ((!connection.getLocal()) && (fileName != null))
        new File(fileName).delete(); 
    }
  }

  /**
   * Same flow as essOtlWriteOutline, but the caller picks the format. Formats 0, 1 and 2 are the
   * only ones accepted, and format 2 is refused while Constants reports native mode.
   */
  public static void essOtlWriteOutlineEx(Connection connection, long outlineHandle, EssObjectDef objectDef, int format)
    throws EssMAPIException
  {
    String functionName = "EssOtlWriteOutlineEx";
    String fileName = null;

    if ((connection == null) || (objectDef == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode())
    {
      // The server branch passes the format unchecked, since the range and native checks below run
      // only on the local path.
      EssOtlNet.essOtlWriteOutlineEx(connection, outline, objectDef, format, true);

      return;
    }

    if ((objectDef.getObjType() != 1L) && (objectDef.getObjType() != 33554432L)) {
      throw new EssMAPIException(1060043);
    }
    if ((format != 0) && (format != 1) && (format != 2)) {
      throw new EssMAPIException(1060125);
    }
    if ((Constants.getIfNative()) && (format == 2)) {
      throw new EssMAPIException(1060126);
    }
    try
    {
      if (connection.getLocal()) {
        String appName = objectDef.getAppName();

        if ((appName == null) || (appName.length() <= 0))
          fileName = objectDef.getFileName();
      }
      else
      {
        File tempFile = File.createTempFile("ESS", ".XML"); 

        tempFile.deleteOnExit();
        fileName = tempFile.getAbsolutePath();
      }
      // The native argument is true for formats 0 and 1 and false for format 2. For example,
      // format 1 writes natively and format 2 does not.
      outline.adShrOtlWriteOutline(fileName, connection.getLocal(), format != 2, Constants.getEncoding(), objectDef.getObjType(), objectDef.getDbName());

      if (!connection.getLocal()) {
        EssMAPIDir.PutObject(connection, objectDef.getObjType(), objectDef.getAppName(), objectDef.getDbName(), objectDef.getFileName(), fileName, false);
      }
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      if ((!connection.getLocal()) && (fileName != null))
        new File(fileName).delete(); 
    }
  }

  /**
   * Writes XML straight to the given path with no upload step, whether the connection is local or
   * remote; server edit mode is not checked here.
   */
  public static void essOtlWriteOutlineInXML(Connection connection, long outlineHandle, String fileName)
    throws EssMAPIException
  {
    String functionName = "EssOtlWriteOutlineInXML";

    if ((connection == null) || (fileName == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    try
    {
      outline.adShrOtlWriteXMLOutline(fileName, connection.getLocal());
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
  }

  /**
   * XML variant of the upload flow. It requires object type 131072 and reuses the temporary-file
   * and PutObject pattern of the binary writers.
   */
  public static void essOtlWriteOutlineInXML(Connection connection, long outlineHandle, EssObjectDef objectDef)
    throws EssMAPIException
  {
    String functionName = "EssOtlWriteOutlineInXML";
    String fileName = null;

    if ((connection == null) || (objectDef == null))
      throw new EssMAPIException(1060001);
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (objectDef.getObjType() != 131072L)
      throw new EssMAPIException(1060043);
    try
    {
      if (connection.getLocal()) {
        String appName = objectDef.getAppName();

        if ((appName == null) || (appName.length() <= 0))
          fileName = objectDef.getFileName();
      }
      else
      {
        File tempFile = File.createTempFile("ESS", ".XML"); 

        tempFile.deleteOnExit();
        fileName = tempFile.getAbsolutePath();
      }
      outline.adShrOtlWriteXMLOutline(fileName, connection.getLocal());

      if (!connection.getLocal()) {
        EssMAPIDir.PutObject(connection, objectDef.getObjType(), objectDef.getAppName(), objectDef.getDbName(), objectDef.getFileName(), fileName, false);
      }
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      if ((!connection.getLocal()) && (fileName != null))
        new File(fileName).delete(); 
    }
  }

  /**
   * When the outline is in server edit mode, the server-side close runs first. If that throws,
   * removeOutline is skipped and the handle stays registered.
   */
  public static void essOtlCloseOutline(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    EssOtlOutline outline = connection.getOutline(outlineHandle, "EssOtlCloseOutline");

    if (outline.isServerEditMode()) {
      EssOtlNet.essOtlCloseOutline(connection, outline);
    }
    connection.removeOutline(outlineHandle);
  }

  /**
   * Options outside 1 to 10 are rejected with error 1060048 before any network traffic. The
   * restructure itself always runs with an empty target.
   */
  public static void essOtlRestructure(Connection connection, short restructureOption)
    throws EssMAPIException
  {
    String functionName = "EssOtlRestructure";

    if (connection == null) {
      throw new EssMAPIException(1060001);
    }
    if ((restructureOption < 1) || (restructureOption > 10)) {
      throw new EssMAPIException(new EssMessage(1060048, 4, "EssOtlRestructure", null));
    }

    eSSRestructure(connection, null, restructureOption);
  }

  /**
   * A null target is sent as an empty string. Request 11013 carries the target as data type 10 and
   * the option as data type 3. Success sets the connection state to 3, and this success path
   * leaves the session as it is.
   */
  private static void eSSRestructure(Connection connection, String target, short restructureOption)
    throws EssMAPIException
  {
    if (target == null) {
      target = "";
    }
    int status = 0;

    EssNetClient session = connection.getSession();
    try
    {
      session.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());

      session.adNetSendRequest(11013, 2, connection.getLoginID());
      session.adNetSendData(target, 10, 0);
      session.adNetSendData(new Short(restructureOption), 3, 2);
      session.adNetReceiveResponse();
      EssMAPIDir.checkNetError(connection, session);
      connection.setState((short)3);
    }
    catch (Exception exception)
    {
      // On any failure the state is reset to 0, the error is logged and the session is
      // disconnected asynchronously before rethrowing.
      connection.setState((short)0);
      DsfLoggingService.sm_logError(exception);
      session.adNetDisconnectAsyncProc();
      // EssMAPIException is rethrown unchanged so its error code survives; any other exception is
      // wrapped using only its message.
      if ((exception instanceof EssMAPIException))
        throw ((EssMAPIException)exception);
      throw new EssMAPIException(exception.getMessage());
    }
  }

  /**
   * The default overload passes true for the flag.
   */
  public static long essOtlOpenOutlineQuery(Connection connection, EssObjectDef objectDef)
    throws EssMAPIException
  {
    return openOutlineQuery(connection, objectDef, true);
  }

  public static long essOtlOpenOutlineQuery(Connection connection, EssObjectDef objectDef, boolean flag)
    throws EssMAPIException
  {
    return openOutlineQuery(connection, objectDef, flag);
  }

  /**
   * Runs request 11601 and reads the reply as struct type 82 cast to EssOtlOutlineInfo. The
   * finally block always asks the server to disconnect, ignoring any IOException from that, and
   * then closes the session.
   */
  private static EssOtlOutlineInfo svrGetOutlineInfo(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    int status = 0;
    EssOtlOutlineInfo outlineInfo = null;

    EssNetClient session = connection.getSession();
    try
    {
      session.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());

      session.adNetSendRequest(11601, 0, connection.getLoginID());
      session.adNetReceiveResponse();
      EssMAPIDir.checkNetError(connection, session);
      outlineInfo = (EssOtlOutlineInfo)session.adNetReceiveStruct((short)82);
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      try
      {
        session.reqDisconnect();
      }
      catch (IOException disconnectException) {
      }
      session.close();
    }
    return outlineInfo;
  }

  public static EssOtlOutlineInfo essOtlGetOutlineInfo(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    // Server-edit outlines are queried on the server each time; otherwise the info held by the
    // local outline object is returned.
    EssOtlOutline outline = connection.getOutline(outlineHandle, "EssOtlGetOutlineInfo");

    if (outline.isServerEditMode()) {
      return EssOtlNet.essOtlGetOutlineInfo(connection, outline);
    }
    return outline.getOutlineInfo();
  }

  /**
   * The trailing false is the only difference from essOtlSetOutlineInfoEx, which passes true on
   * both paths.
   */
  public static void essOtlSetOutlineInfo(Connection connection, long outlineHandle, EssOtlOutlineInfo outlineInfo)
    throws EssMAPIException
  {
    String functionName = "EssOtlSetOutlineInfo";

    if ((connection == null) || (outlineInfo == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode())
      EssOtlNet.essOtlSetOutlineInfo(connection, outline, outlineInfo, false);
    else
      outline.adShrOtlSetOutlineInfo(outlineInfo, false);
  }

  public static void essOtlSetOutlineInfoEx(Connection connection, long outlineHandle, EssOtlOutlineInfo outlineInfo)
    throws EssMAPIException
  {
    String functionName = "EssOtlSetOutlineInfoEx";

    if ((connection == null) || (outlineInfo == null)) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode())
      EssOtlNet.essOtlSetOutlineInfo(connection, outline, outlineInfo, true);
    else
      outline.adShrOtlSetOutlineInfo(outlineInfo, true);
  }

  /**
   * Outside server edit mode the input string is returned unchanged, with no wrapping applied.
   */
  public static String wrapMemberNames(Connection connection, long outlineHandle, String memberNames)
    throws EssMAPIException
  {
    String functionName = "EssWrapMemberNames";

    if (connection == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode()) {
      return EssOtlNet.essOtlWrapMemberNames(connection, outline, memberNames);
    }
    return memberNames;
  }

  /**
   * Server-edit outlines are verified by the server; others are checked locally by
   * EssOutlineVerify over the in-memory outline.
   */
  public static EssOtlOutError[] essOtlVerifyOutline(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    String functionName = "EssOtlVerifyOutline";

    if (connection == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode()) {
      return EssOtlNet.essOtlVerifyOutline(connection, outline, false);
    }
    return EssOutlineVerify.adShrOtlVerifyOutline(outline);
  }

  /**
   * The server path sends only the member handle and sort type. The comparator and userData are
   * used only by the local sort, and the range checks below apply only there.
   */
  public static void essOtlSortChildren(Connection connection, long outlineHandle, long memberHandle, IEssOtlMbrItemComparator comparator, short sortType, Object userData)
    throws EssMAPIException
  {
    String functionName = "EssOtlSortChildren";

    if (connection == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode()) {
      EssOtlNet.essOtlSortChildren(connection, outline, memberHandle, sortType);
    } else {
      Object memberItem = null;
      // A member handle of 0 skips the lookup and passes a null item to the sorter. Any other
      // handle must resolve to a member, or the call fails.
      if (memberHandle != 0L) {
        memberItem = outline.otlGetMember(memberHandle);
        if (memberItem == null) {
          throw EssMAPIException.create("Invalid_hMemeber_value");
        }
      }
      // Sort types 0, 1 and 2 are valid, and type 2 additionally needs a comparator; for example,
      // type 2 with a null comparator fails with 1060004.
      if ((sortType < 0) || (sortType > 2)) {
        throw new EssMAPIException(1060003);
      }
      if ((sortType == 2) && (comparator == null)) {
        throw new EssMAPIException(1060004);
      }

      new EssOtlSort(outline).adShrOtlSortChildren((EssOtlMbrItem)memberItem, sortType, comparator, userData);
    }
  }

  /**
   * Works only on server-edit outlines; any other outline fails with 1060130.
   */
  public static long essOtlGenerateCurrencyOutline(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    String functionName = "EssOtlGenerateCurrencyOutline";

    if (connection == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode()) {
      return EssOtlNet.essOtlGenerateCurrencyOutline(connection, outline);
    }
    throw EssMAPIException.create(1060130, "EssOtlGenerateCurrencyOutline");
  }

  /**
   * Request 11605 returns the update time as data type 6, an Integer widened to long. A null reply
   * leaves the result at 0, and the session is always disconnected and closed afterward.
   */
  public static long essOtlGetUpdateTime(Connection connection, long outlineHandle)
    throws EssMAPIException
  {
    String functionName = "EssOtlGetUpdateTime";
    int status = 0;
    long updateTime = 0L;
    EssNetClient session = connection.getSession();
    try {
      // The returned outline is not kept; this lookup of the handle runs before the session
      // connects.
      connection.getOutline(outlineHandle, functionName);
      session.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());

      session.adNetSendRequest(11605, 0, connection.getLoginID());
      session.adNetReceiveResponse();
      EssMAPIDir.checkNetError(connection, session);

      Integer timeValue = (Integer)session.adNetReceiveData((short)6);
      if (timeValue != null)
        updateTime = timeValue.intValue();
    }
    catch (IOException ioException)
    {
      throw new EssMAPIException(ioException.getMessage());
    }
    finally
    {
      try
      {
        session.reqDisconnect();
      }
      catch (IOException disconnectException) {
      }
      session.close();
    }
    return updateTime;
  }

  /**
   * Adds a member only to server-edit outlines and passes option 0. A null memberInfo fails before
   * the handle is looked up.
   */
  public static long essOtlAddMember(Connection connection, long outlineHandle, EssOtlMemberInfo memberInfo, long parentHandle, long prevSiblingHandle)
    throws EssMAPIException
  {
    String functionName = "EssOtlAddMember";
    long result = 0L;

    if (memberInfo == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    if (outline.isServerEditMode()) {
      return EssOtlNet.essOtlAddMember(connection, outline, memberInfo, parentHandle, prevSiblingHandle, (short)0);
    }
    throw EssMAPIException.create(1060130, "EssOtlAddMember");
  }

  public static long essOtlAddMemberEx(Connection connection, long outlineHandle, EssOtlMemberInfo memberInfo, long parentHandle, long prevSiblingHandle, int option)
    throws EssMAPIException
  {
    String functionName = "EssOtlAddMemberEx";
    long result = 0L;

    if (memberInfo == null) {
      throw new EssMAPIException(1060001);
    }
    EssOtlOutline outline = connection.getOutline(outlineHandle, functionName);

    if (outline.getIfOpenAsQuery()) {
      throw new EssMAPIException(1060068);
    }
    // Members of category 7 are rejected here, before the edit-mode check.
    if (memberInfo.getCategory() == 7) {
      throw new EssMAPIException(1060107);
    }
    if (outline.isServerEditMode()) {
      // The int option is narrowed to short, so values outside the short range wrap; for example,
      // 65537 arrives as 1.
      return EssOtlNet.essOtlAddMember(connection, outline, memberInfo, parentHandle, prevSiblingHandle, (short)option);
    }
    throw EssMAPIException.create(1060130, "EssOtlAddMemberEx");
  }
}
