/*
 * Turns each server operation into one remote request and casts back what it returns. Each method
 * builds a Serializable array in a fixed order and passes it to invokeMethod. The array holds the
 * request code made by _IID from a numeric constant, then m_sessId, then usually the context
 * handle, then the arguments. Primitives are boxed so they can sit in the array. Any EssException
 * from the call passes straight out. No state is kept between calls except m_sessId, so begin/end
 * pairs and other call orders are left to the caller and the far side.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssApplicationInformation;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssCalcRunTimeSubVarDesc;
import com.ralnetia.api.datasource.EssCalcStatus;
import com.ralnetia.api.datasource.EssCubeInformation;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCubeStatistics;
import com.ralnetia.api.datasource.EssDBFILEINFO;
import com.ralnetia.api.datasource.EssLOADBUFFER;
import com.ralnetia.api.datasource.EssMdxScriptParams;
import com.ralnetia.api.datasource.EssOlapUserProperties;
import com.ralnetia.api.datasource.EssSMStatistics;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssRATEINFO;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The class is abstract, so it is used through a subclass. Every public method but one is a single
 * invokeMethod call, with no logic beyond boxing, casting and ordering. The exception is the
 * buffer-appending essMainEndIncrementalBuildDim.
 */
public abstract class EssOrbPlugin
{
  /**
   * Sent as the second element of every request array. Nothing in this class assigns it, so each
   * call sends whatever value it holds at that moment, null included.
   */
  protected String m_sessId;

  /**
   * For example, a context of 5 and the name "App" send {_IID(65570), m_sessId, Long 5, "App"}.
   * The reply is cast to EssApplicationInformation, so a reply of another type throws
   * ClassCastException.
   */
  public EssApplicationInformation essMainGetApplicationInfo(long context, String appname) throws EssException {  return ((EssApplicationInformation)invokeMethod(new Serializable[] { _IID(65570), this.m_sessId, new Long(context), appname }));  }


  /**
   * The cast to the array type is checked on the whole array object. A reply typed as Object[]
   * would fail here even if every element were an EssOlapUserProperties.
   */
  public EssOlapUserProperties[] essMainListOlapGroups(long context, String appname, String filter) throws EssException {  return ((EssOlapUserProperties[])(EssOlapUserProperties[])invokeMethod(new Serializable[] { _IID(65624), this.m_sessId, new Long(context), appname, filter }));  }


  /**
   * A null reply passes through the casts unchanged and is returned as null.
   */
  public String[] essMainGetOlapGroupList(long context, String appname) throws EssException {  return ((String[])(String[])invokeMethod(new Serializable[] { _IID(65630), this.m_sessId, new Long(context), appname }));  }


  /**
   * The reply is discarded; only a thrown EssException tells the caller the load failed.
   */
  public void essMainLoadApplication(long context, String appname) throws EssException {  invokeMethod(new Serializable[] { _IID(65571), this.m_sessId, new Long(context), appname });  }


  public void essMainUnloadApplication(long context, String appname) throws EssException {  invokeMethod(new Serializable[] { _IID(65572), this.m_sessId, new Long(context), appname });  }


  /**
   * Uses a request code outside the 655xx and 656xx range the neighbouring application calls use.
   * Each operation is told apart only by this number.
   */
  public String essMainGetApplicationId(long context, String appname) throws EssException {  return ((String)invokeMethod(new Serializable[] { _IID(65763), this.m_sessId, new Long(context), appname }));
  }


  /**
   * storageType is an object, not a primitive. It is placed in the array as given, so a null value
   * is sent as null rather than failing here.
   */
  public void essMainCreateStorageTypeApplicationWithAppType(long context, String appname, EssApplicationState state, Short storageType, String appType) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65794), this.m_sessId, new Long(context), appname, state, storageType, appType });
  }

  /**
   * nAttrType is widened into an Integer rather than boxed as a Short, so the far side receives,
   * for example, Integer 3 for a short 3. Any change here must match what that side expects.
   */
  public EssATTRIBUTE[] essMainCheckAttributes(long hContext, short nAttrType, String[] memberNames) throws EssException {  return ((EssATTRIBUTE[])(EssATTRIBUTE[])invokeMethod(new Serializable[] { _IID(65573), this.m_sessId, new Long(hContext), new Integer(nAttrType), memberNames }));
  }

  /**
   * Starts at null and takes whatever invokeMethod returns. A null reply therefore gives a null
   * array, not an empty one.
   */
  public String[][] essMainGetAssociatedAttributesInfo(long hContext, String appName, String dbName) throws EssException
  {
    String[][] array = null;
    array = (String[][])(String[][])invokeMethod(new Serializable[] { _IID(65574), this.m_sessId, new Long(hContext), appName, dbName });


    return array;
  }

  public EssAttributeInfo essMainGetAttributeInfo(long hContext, String attributeName) throws EssException
  {
    return ((EssAttributeInfo)invokeMethod(new Serializable[] { _IID(65575), this.m_sessId, new Long(hContext), attributeName }));
  }

  public EssATTRSPECS essMainGetAttributeSpecifications(long hContext) throws EssException {  return ((EssATTRSPECS)invokeMethod(new Serializable[] { _IID(65576), this.m_sessId, new Long(hContext) }));
  }

  /**
   * The reply is cast as a whole array of EssLOADBUFFER. A null reply comes back null.
   */
  public EssLOADBUFFER[] essMainListExistingLoadBuffers(long hContext, String appName, String dbName) throws EssException
  {
    return ((EssLOADBUFFER[])(EssLOADBUFFER[])invokeMethod(new Serializable[] { _IID(65749), this.m_sessId, new Long(hContext), appName, dbName }));
  }



  /**
   * The merge type goes over as a Long in the final slot, after the application and database
   * names.
   */
  public void essMainMergeDatabaseData(long context, String appname, String dbname, long DbMergeType) throws EssException {  invokeMethod(new Serializable[] { _IID(65748), this.m_sessId, new Long(context), appname, dbname, new Long(DbMergeType) });
  }

  /**
   * The buffer id and the three trailing longs are each boxed as Long, in argument order, after
   * the context.
   */
  public void essMainLoadBufferInit(long context, long loadBuffer, long p1, long p2, long p3) throws EssException {  invokeMethod(new Serializable[] { _IID(65738), this.m_sessId, new Long(context), new Long(loadBuffer), new Long(p1), new Long(p2), new Long(p3) });
  }

  public void essMainLoadBufferTerm(long context, long[] loadBuffers, long p1, long p2, long p3) throws EssException {  invokeMethod(new Serializable[] { _IID(65739), this.m_sessId, loadBuffers, new Long(p1), new Long(p2), new Long(p3) });
  }

  /**
   * Returns the reply uncast as a Serializable, so the caller decides its type. The three flags
   * are boxed in the order cube, rules, diMode. The two object definitions come next, then the
   * names, then queryLimit as an Integer.
   */
  public Serializable essMainBeginDataload(long context, boolean cube, boolean rules, boolean diMode, EssiObjectDef dataSource, EssiObjectDef qualifiedObjectName, String appname, String dbname, int queryLimit) throws EssException
  {
    return invokeMethod(new Serializable[] { _IID(65577), this.m_sessId, new Long(context), new Boolean(cube), new Boolean(rules), new Boolean(diMode), dataSource, qualifiedObjectName, appname, dbname, new Integer(queryLimit) });
  }

  /**
   * Only the context identifies the target here. No application or database name is sent.
   */
  public void essMainClearDatabase(long context) throws EssException {  invokeMethod(new Serializable[] { _IID(65578), this.m_sessId, new Long(context) });
  }

  /**
   * cubeOverwrite is sent as a Long ahead of the source names, and the target names come last.
   * Swapping the name arguments would copy in the wrong direction.
   */
  public void essMainCopyDatabase(long context, long cubeOverwrite, String appname, String dbname, String newAppname, String newDbname) throws EssException {  invokeMethod(new Serializable[] { _IID(65579), this.m_sessId, new Long(context), new Long(cubeOverwrite), appname, dbname, newAppname, newDbname });
  }

  /**
   * type and mode are boxed as Short in that order, after the two names.
   */
  public void essMainCreateDatabase(long context, String appname, String dbname, short type, short mode) throws EssException {  invokeMethod(new Serializable[] { _IID(65580), this.m_sessId, new Long(context), appname, dbname, new Short(type), new Short(mode) });
  }

  public void essMainDeleteDatabase(long context, String appname, String dbname) throws EssException {  invokeMethod(new Serializable[] { _IID(65581), this.m_sessId, new Long(context), appname, dbname });
  }

  public void essMainMoveDatabase(long context, String appname, String dbname, String targetFilePath, String targetAppName, boolean moveUDF) throws EssException {  invokeMethod(new Serializable[] { _IID(65881), this.m_sessId, appname, dbname, targetFilePath, targetAppName, new Boolean(moveUDF) });
  }

  public void essMainMoveApplication(long context, String appname, String targetFilePath, boolean moveUDF) throws EssException {  invokeMethod(new Serializable[] { _IID(65882), this.m_sessId, appname, targetFilePath, new Boolean(moveUDF) });
  }

  /**
   * Like the begin call, this returns the raw Serializable reply uncast. Nothing here records that
   * a load was started, so calling it without a begin is not caught locally.
   */
  public Serializable essMainEndDataload(long context) throws EssException {  return invokeMethod(new Serializable[] { _IID(65582), this.m_sessId, new Long(context) });
  }

  /**
   * The reply must be an EssRATEINFO array or null; anything else throws ClassCastException.
   */
  public EssRATEINFO[] essMainGetCurrencyRateInfo(long context) throws EssException {  return ((EssRATEINFO[])(EssRATEINFO[])invokeMethod(new Serializable[] { _IID(65583), this.m_sessId, new Long(context) }));
  }

  /**
   * Same layout as the other name-addressed database calls: context, application, then database.
   */
  public EssCubeInformation essMainGetDatabaseInfo(long context, String appname, String dbname) throws EssException {  return ((EssCubeInformation)invokeMethod(new Serializable[] { _IID(65584), this.m_sessId, new Long(context), appname, dbname }));
  }

  /**
   * The note text comes back as a String, or null if the reply is null.
   */
  public String essMainGetDatabaseNote(long context, String appname, String dbname) throws EssException {  return ((String)invokeMethod(new Serializable[] { _IID(65585), this.m_sessId, new Long(context), appname, dbname }));
  }

  /**
   * The returned state object can be changed and sent back through essMainSetDatabaseState, which
   * uses request code 65593.
   */
  public EssCubeState essMainGetDatabaseState(long context, String appname, String dbname) throws EssException {  return ((EssCubeState)invokeMethod(new Serializable[] { _IID(65586), this.m_sessId, new Long(context), appname, dbname }));
  }

  /**
   * The reply is cast directly to EssCubeStatistics.
   */
  public EssCubeStatistics essMainGetDatabaseStats(long context, String appname, String dbname) throws EssException {  return ((EssCubeStatistics)invokeMethod(new Serializable[] { _IID(65587), this.m_sessId, new Long(context), appname, dbname }));
  }

  /**
   * Uses request code 65847, separate from the database statistics request 65587, and expects an
   * array reply.
   */
  public EssSMStatistics[] essMainGetSMStats(long context, String appname, String dbname) throws EssException
  {
    return ((EssSMStatistics[])(EssSMStatistics[])invokeMethod(new Serializable[] { _IID(65847), this.m_sessId, new Long(context), appname, dbname }));
  }

  /**
   * Each element of the reply is an EssAPPDB; only the array type is checked by the cast.
   */
  public EssAPPDB[] essMainListCurrencyDatabases(long context, String appname) throws EssException
  {
    return ((EssAPPDB[])(EssAPPDB[])invokeMethod(new Serializable[] { _IID(65588), this.m_sessId, new Long(context), appname }));
  }

  /**
   * Takes only the application name and returns that application's database names as a String
   * array.
   */
  public String[] essMainListDatabases(long context, String appname) throws EssException
  {
    return ((String[])(String[])invokeMethod(new Serializable[] { _IID(65589), this.m_sessId, new Long(context), appname }));
  }

  /**
   * Sends the same context, application and database layout as the unload call, with code 65590
   * instead of 65594.
   */
  public void essMainLoadDatabase(long context, String appname, String dbname) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65590), this.m_sessId, new Long(context), appname, dbname });
  }

  /**
   * newname is the last element, after the current application and database names.
   */
  public void essMainRenameDatabase(long context, String appname, String dbname, String newname) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65591), this.m_sessId, new Long(context), appname, dbname, newname });
  }

  /**
   * The note is placed last in the array as given, so a null note is sent as null.
   */
  public void essMainSetDatabaseNote(long context, String appname, String dbname, String note) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65592), this.m_sessId, new Long(context), appname, dbname, note });
  }

  /**
   * The state object is sent as it is in the array slot after the names.
   */
  public void essMainSetDatabaseState(long context, String appname, String dbname, EssCubeState geneva) throws EssException {  invokeMethod(new Serializable[] { _IID(65593), this.m_sessId, new Long(context), appname, dbname, geneva });
  }

  public void essMainUnloadDatabase(long context, String appname, String dbname) throws EssException {  invokeMethod(new Serializable[] { _IID(65594), this.m_sessId, new Long(context), appname, dbname });
  }

  /**
   * No result is returned; a validation failure can only surface as an EssException.
   */
  public void essMainValidateDB(long context, String appname, String dbname) throws EssException {  invokeMethod(new Serializable[] { _IID(65595), this.m_sessId, new Long(context), appname, dbname });
  }

  /**
   * Takes only the context and sends no names or buffer.
   */
  public void essMainLocateIBH(long context) throws EssException {  invokeMethod(new Serializable[] { _IID(65822), this.m_sessId, new Long(context) });
  }

  /**
   * The buffer argument is a String, and the reply is cast to a raw byte array.
   */
  public byte[] essMainGetIBH(long context, String buffer) throws EssException
  {
    return ((byte[])(byte[])invokeMethod(new Serializable[] { _IID(65823), this.m_sessId, new Long(context), buffer }));
  }

  public void essMainPartialDataClear(long context, String clearedDataTxt, boolean dropInCells) throws EssException {  invokeMethod(new Serializable[] { _IID(65779), this.m_sessId, clearedDataTxt, new Boolean(dropInCells) });
  }

  /**
   * The member query result comes back as a single String rather than an array.
   */
  public String essMainQueryDatabaseMembers(long hContext, String appname) throws EssException {  return ((String)invokeMethod(new Serializable[] { _IID(65596), this.m_sessId, new Long(hContext), appname }));
  }

  /**
   * The reply is cast to Boolean and unboxed, so a null reply throws NullPointerException instead
   * of returning false.
   */
  public boolean essMainCheckMemberName(long hContext, String memberName) throws EssException {  return ((Boolean)invokeMethod(new Serializable[] { _IID(65597), this.m_sessId, new Long(hContext), memberName })).booleanValue();
  }

  /**
   * Stays null unless invokeMethod returns an object; a null reply is returned as null.
   */
  public EssMemberProperties essMainGetMemberInfo(long hContext, String memberName) throws EssException
  {
    EssMemberProperties props = null;
    props = (EssMemberProperties)invokeMethod(new Serializable[] { _IID(65598), this.m_sessId, new Long(hContext), memberName });


    return props;
  }

  /**
   * The formula text comes back as a String array, or null.
   */
  public String[] essMainGetMemberCalc(long hContext, String memberName) throws EssException
  {
    return ((String[])(String[])invokeMethod(new Serializable[] { _IID(65599), this.m_sessId, new Long(hContext), memberName }));
  }

  /**
   * Returns an array even though a single dimension name is passed.
   */
  public EssDimensionProperties[] essMainGetDimensionInfo(long hContext, String dimName) throws EssException {  return ((EssDimensionProperties[])(EssDimensionProperties[])invokeMethod(new Serializable[] { _IID(65600), this.m_sessId, new Long(hContext), dimName }));
  }

  /**
   * The flag is boxed as a Boolean after the context.
   */
  public void essMainSpanRelationalSource(long hContext, boolean forudas) throws EssException {  invokeMethod(new Serializable[] { _IID(65601), this.m_sessId, new Long(hContext), new Boolean(forudas) });
  }

  /**
   * As with the member-name check, a null reply makes the unboxing throw NullPointerException.
   */
  public boolean essMainVerifyFormula(long hContext, String formulaTxt) throws EssException {  return ((Boolean)invokeMethod(new Serializable[] { _IID(65602), this.m_sessId, new Long(hContext), formulaTxt })).booleanValue();
  }

  /**
   * The function list comes back as one String.
   */
  public String essMainGetCalcFunctions(long hContext) throws EssException {  return ((String)invokeMethod(new Serializable[] { _IID(65603), this.m_sessId, new Long(hContext) }));
  }

  /**
   * orderCDF is boxed as an Integer. The connection string and query are sent as plain strings in
   * the array.
   */
  public void createCDF(long hContext, String appName, String dbName, String cdfName, int orderCDF, String rdbConnStr, String query) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65604), this.m_sessId, new Long(hContext), appName, dbName, cdfName, new Integer(orderCDF), rdbConnStr, query });
  }

  /**
   * Takes only application and database names, with no CDF name.
   */
  public void deleteCDF(long hContext, String appName, String dbName) throws EssException {  invokeMethod(new Serializable[] { _IID(65605), this.m_sessId, new Long(hContext), appName, dbName });
  }

  /**
   * userName is the last element, after the query.
   */
  public void createCDM(long hContext, String appName, String dbName, String cdmName, String rdbConnStr, String query, String userName) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65606), this.m_sessId, new Long(hContext), appName, dbName, cdmName, rdbConnStr, query, userName });
  }

  public void deleteCDM(long hContext, String appName, String dbName) throws EssException {  invokeMethod(new Serializable[] { _IID(65607), this.m_sessId, new Long(hContext), appName, dbName });
  }

  /**
   * The reply is cast to a two-dimensional String array.
   */
  public String[][] getCDM_CDF(long hContext, String appName) throws EssException {  return ((String[][])(String[][])invokeMethod(new Serializable[] { _IID(65608), this.m_sessId, new Long(hContext), appName }));
  }

  /**
   * Sends the application name after the context and returns nothing.
   */
  public void essMainConvertApplicationToUnicode(long hContext, String appName) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65609), this.m_sessId, new Long(hContext), appName });
  }

  /**
   * Setting and reading the mode use separate codes, 65610 and 65611. Nothing is cached here, so
   * every read goes to the far side.
   */
  public void essMainSetServerMode(long hContext, boolean mode) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65610), this.m_sessId, new Long(hContext), new Boolean(mode) });
  }

  /**
   * A null reply makes the Boolean unboxing throw NullPointerException.
   */
  public boolean essMainGetServerMode(long hContext) throws EssException
  {
    return ((Boolean)invokeMethod(new Serializable[] { _IID(65611), this.m_sessId, new Long(hContext) })).booleanValue();
  }

  /**
   * The password is placed in the request array as given, after the member-user object.
   */
  public void essMainBuildDimension(long context, EssiObjectDef datasourceName, EssiObjectDef dimensionName, EssMBRUser o, String password) throws EssException {  invokeMethod(new Serializable[] { _IID(65612), this.m_sessId, new Long(context), datasourceName, dimensionName, o, password });
  }

  /**
   * Sends only the context. The later incremental calls do not depend on any local state this call
   * sets.
   */
  public void essMainBeginIncrementalBuildDim(long context) throws EssException {  invokeMethod(new Serializable[] { _IID(65732), this.m_sessId, new Long(context) });
  }

  /**
   * numConnections is boxed as an Integer between the password and the two trailing strings. The
   * reply is cast to StringBuffer.
   */
  public StringBuffer essMainIncrementalBuildDim(long context, EssiObjectDef datasourceName, EssiObjectDef dimensionName, String appName, String password, int numConnections, String uid, String dpwd) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65733), this.m_sessId, new Long(context), datasourceName, dimensionName, appName, password, new Integer(numConnections), uid, dpwd });
  }

  /**
   * Adding restructSharedMem switches to request code 65775. The flag therefore selects a
   * different request, not just an extra argument on 65733.
   */
  public StringBuffer essMainIncrementalBuildDim(long context, EssiObjectDef datasourceName, EssiObjectDef dimensionName, String appName, String password, int numConnections, String uid, String dpwd, boolean restructSharedMem) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65775), this.m_sessId, new Long(context), datasourceName, dimensionName, appName, password, new Integer(numConnections), uid, dpwd, new Boolean(restructSharedMem) });
  }

  /**
   * Sends request 65734 in the layout of the overload below, with no error file name, and appends
   * the error text that the far side returns to errDimNames.
   */
  public void essMainEndIncrementalBuildDim(long context, String appName, short state, StringBuffer errDimNames) throws EssException
  {
    // Passes appName into the third slot, which the overload calls unused, and passes null as the
    // error message.
    StringBuffer errors = essMainEndIncrementalBuildDim(context, state, appName, null);
    // A null reply leaves errDimNames untouched. A non-null reply with a null errDimNames throws
    // NullPointerException.
    if (errors != null)
      errDimNames.append(errors);
  }

  /**
   * Both string arguments are sent as given, in the order they are passed, after the state boxed
   * as a Short.
   */
  public StringBuffer essMainEndIncrementalBuildDim(long context, short state, String unused, String errorMessage) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65734), this.m_sessId, new Long(context), new Short(state), unused, errorMessage });
  }

  /**
   * The restructSharedMem variant uses code 65776 and adds the flag as the last element.
   */
  public StringBuffer essMainEndIncrementalBuildDim(long context, short state, String unused1, String unused2, boolean restructSharedMem) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65776), this.m_sessId, new Long(context), new Short(state), unused1, unused2, new Boolean(restructSharedMem) });
  }

  /**
   * Sends the data source, connection count as an Integer, and user id. Nothing is stored locally
   * for the matching end call.
   */
  public void essMainBeginStreamBuildDim(long context, EssiObjectDef oDataSource, int numConnections, String uid) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65735), this.m_sessId, new Long(context), oDataSource, new Integer(numConnections), uid });
  }

  /**
   * Returns the far side's reply as a StringBuffer, or null.
   */
  public StringBuffer essMainEndStreamBuildDim(long context, String dpwd) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65736), this.m_sessId, new Long(context), dpwd });
  }

  /**
   * Like the incremental overloads, the added flag changes the request code, here to 65777.
   */
  public StringBuffer essMainEndStreamBuildDim(long context, String dpwd, boolean restructSharedMem) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65777), this.m_sessId, new Long(context), dpwd, new Boolean(restructSharedMem) });
  }

  /**
   * Takes only the context; the end call sends its own context with code 65854.
   */
  public void essMainBeginStreamXMLOutline(long context) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65853), this.m_sessId, new Long(context) });
  }

  /**
   * override is sent as given, before the boxed restructSharedMem flag.
   */
  public StringBuffer essMainEndStreamXMLOutline(long context, String override, boolean restructSharedMem) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65854), this.m_sessId, new Long(context), override, new Boolean(restructSharedMem) });
  }

  /**
   * The factor is boxed as a Double and the two flags through Boolean.valueOf. The far side
   * receives Double, Boolean, Boolean in that order.
   */
  public void essMainAsoAggregateProcess(long context, double queryLimitFactor, boolean appendMode, boolean includeAll) throws EssException {  invokeMethod(new Serializable[] { _IID(65778), this.m_sessId, new Long(context), new Double(queryLimitFactor), Boolean.valueOf(appendMode), Boolean.valueOf(includeAll) });
  }

  /**
   * The dimension file definition takes the place of the dimension name used by
   * essMainBuildDimension, and the request code is 65613.
   */
  public void essMainBuildDimFile(long context, EssiObjectDef datasourceName, EssiObjectDef dimensionFileName, EssMBRUser o, String password, boolean restructSharedMem) throws EssException {  invokeMethod(new Serializable[] { _IID(65613), this.m_sessId, new Long(context), datasourceName, dimensionFileName, o, password, new Boolean(restructSharedMem) });
  }

  /**
   * xmlTxtOrFile is a single object definition, sent followed by the password and the flag.
   */
  public StringBuffer essMainBuildDimXml(long context, EssiObjectDef xmlTxtOrFile, String password, boolean restructSharedMem) throws EssException
  {
    return (StringBuffer)invokeMethod(new Serializable[] { _IID(65833), this.m_sessId, new Long(context), xmlTxtOrFile, password, new Boolean(restructSharedMem) });
  }

  /**
   * Sends only the context with code 65614.
   */
  public void essMainBuildDimStart(long context) throws EssException {  invokeMethod(new Serializable[] { _IID(65614), this.m_sessId, new Long(context) });
  }

  /**
   * allData is boxed as a Short, not a Boolean, so its meaning depends on the value passed.
   */
  public void essMainRestructure(long context, short allData) throws EssException {  invokeMethod(new Serializable[] { _IID(65755), this.m_sessId, new Long(context), new Short(allData) });
  }

  /**
   * Begin and end archive use separate codes, 65615 and 65616. Nothing links them locally.
   */
  public void essMainArchiveBegin(long context, String appname, String dbname, String archivefile) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65615), this.m_sessId, new Long(context), appname, dbname, archivefile });
  }

  public void essMainArchiveEnd(long context, String appname, String dbname) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65616), this.m_sessId, new Long(context), appname, dbname });
  }





  /**
   * The two booleans are boxed at their own positions with recalc between them, so the argument
   * order must match the far side's layout exactly.
   */
  public EssCalcStatus essMainCalcFile(long context, long lFlags, String appname, String dbname, String calcfile, boolean align, String recalc, boolean calcDirty) throws EssException
  {
    return (EssCalcStatus)invokeMethod(new Serializable[] { _IID(65617), this.m_sessId, new Long(context), new Long(lFlags), appname, dbname, calcfile, new Boolean(align), recalc, new Boolean(calcDirty) });
  }

  /**
   * lCalcFileCount is boxed as a Long after the script text and its name.
   */
  public EssCalcStatus essMainMdxFile(long context, long lFlags, String appname, String dbname, String mdxScript, String mdxScriptName, long lCalcFileCount) throws EssException {  return (EssCalcStatus)invokeMethod(new Serializable[] { _IID(65883), this.m_sessId, new Long(context), new Long(lFlags), appname, dbname, mdxScript, mdxScriptName, new Long(lCalcFileCount) });
  }

  /**
   * The parameter object is sent as it is, before the bAll flag.
   */
  public void essMainMdxScript(long context, String appname, String dbname, EssMdxScriptParams mdxParams, boolean bAll) throws EssException {  invokeMethod(new Serializable[] { _IID(65890), this.m_sessId, new Long(context), appname, dbname, mdxParams, new Boolean(bAll) });
  }

  /**
   * The generic cast is unchecked. A wrong element type is not caught here but fails later, when
   * the caller reads an element.
   */
  public ArrayList<EssCalcRunTimeSubVarDesc> getCalcRunTimeSubVars(long context, String appname, String dbname, String calcScript, boolean isFile) throws EssException {  return (ArrayList<EssCalcRunTimeSubVarDesc>)invokeMethod(new Serializable[] { _IID(65809), this.m_sessId, new Long(context), appname, dbname, calcScript, new Boolean(isFile) });
  }

  /**
   * Same layout as the method above plus the Unicode script as the last element, under code 65889.
   */
  public ArrayList<EssCalcRunTimeSubVarDesc> getCalcRunTimeSubVarsEx(long context, String appname, String dbname, String calcScript, boolean isFile, String unicodeCalcScript) throws EssException {  return (ArrayList<EssCalcRunTimeSubVarDesc>)invokeMethod(new Serializable[] { _IID(65889), this.m_sessId, new Long(context), appname, dbname, calcScript, new Boolean(isFile), unicodeCalcScript });
  }

  /**
   * exportLevel is boxed as a Short and columnHeader as a Boolean, after the file name.
   */
  public void essMainExportToFile(long context, String application, String database, String exportFile, short exportLevel, boolean columnHeader) throws EssException {  invokeMethod(new Serializable[] { _IID(65618), this.m_sessId, new Long(context), application, database, exportFile, new Short(exportLevel), new Boolean(columnHeader) });
  }

  /**
   * Extends the plain export layout with numThreads as a Short and the parallel flag, under code
   * 65850.
   */
  public void essMainParallelExportToFile(long context, String application, String database, String exportFile, short exportLevel, boolean columnHeader, short numThreads, boolean useParallelProcess) throws EssException {  invokeMethod(new Serializable[] { _IID(65850), this.m_sessId, new Long(context), application, database, exportFile, new Short(exportLevel), new Boolean(columnHeader), new Short(numThreads), new Boolean(useParallelProcess) });
  }

  /**
   * Returns the reply uncast. objectOwnership and opts are each boxed as Short, around the two
   * names.
   */
  public Serializable essMainImportToRalnetia(long context, EssiObjectDef impInfo, EssiObjectDef dataSrc, short objectOwnership, String application, String database, short opts) throws EssException
  {
    return invokeMethod(new Serializable[] { _IID(65619), this.m_sessId, new Long(context), impInfo, dataSrc, new Short(objectOwnership), application, database, new Short(opts) });
  }

  /**
   * contents is boxed as a Short after the names, and the reply is cast to an EssDBFILEINFO array.
   */
  public EssDBFILEINFO[] essMainListDbFiles(long context, String appname, String dbname, short contents) throws EssException
  {
    return ((EssDBFILEINFO[])(EssDBFILEINFO[])invokeMethod(new Serializable[] { _IID(65620), this.m_sessId, new Long(context), appname, dbname, new Short(contents) }));
  }

  /**
   * The report output comes back as a String. The two flags are boxed in the order sync,
   * reportObjects.
   */
  public String essMainReportFile(long context, long lReportType, String appname, String dbname, String reportfile, boolean sync, boolean reportObjects) throws EssException
  {
    return ((String)invokeMethod(new Serializable[] { _IID(65621), this.m_sessId, new Long(context), new Long(lReportType), appname, dbname, reportfile, new Boolean(sync), new Boolean(reportObjects) }));
  }

  /**
   * calcDefaultType is boxed as a Long before the names, and the calc file name goes last.
   */
  public void essMainSetDefaultCalcFile(long context, long calcDefaultType, String appname, String dbname, String calcfile) throws EssException
  {
    invokeMethod(new Serializable[] { _IID(65622), this.m_sessId, new Long(context), new Long(calcDefaultType), appname, dbname, calcfile });
  }

  /**
   * The two trailing flags are boxed in the order sync, fBegin, after the database file name.
   */
  public void essMainUpdateFile(long context, long lParamType, String appname, String dbname, String dbfile, boolean sync, boolean fBegin) throws EssException {  invokeMethod(new Serializable[] { _IID(65623), this.m_sessId, new Long(context), new Long(lParamType), appname, dbname, dbfile, new Boolean(sync), new Boolean(fBegin) });
  }
}
