package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.datasource.EssCubeLock;
import com.ralnetia.api.datasource.EssOlapRequest;
import com.ralnetia.services.olap.main.EssCalcLIST;
import com.ralnetia.services.olap.main.EssFilter;
import com.ralnetia.services.olap.main.EssFilterRow;
import com.ralnetia.services.olap.main.EssUSERAPP;
import com.ralnetia.services.olap.main.EssUSERDB;
import com.ralnetia.services.olap.main.EssUSERINFO;

import java.io.Serializable;
import java.util.Vector;

/**
 * Client-side stub for the plug-in calls. Each public method builds one Serializable array, hands
 * it to invokeMethod and casts whatever comes back to its declared return type. The array layout
 * is fixed: the method ID constant first, m_sessId second, then the arguments in parameter order.
 * Adding, dropping or reordering an element changes what invokeMethod sees at each index. Keep
 * every array in step with its method ID.
 */
public abstract class EssOrbPlugin
{

    // == essMain methods supported by the plug-in ==============================
    public void essMainResetPerfStats(long pInstSess, int etType, int cmpSum)
        throws EssException
    {
        // Primitives are boxed because a Serializable[] cannot hold them. Each wrapper matches the
        // declared parameter type (long to Long, int to Integer). Swapping Integer for Long here
        // would change the runtime class of that element even though the number is the same.
        Serializable args[] =
            {
                METHOD_essMainResetPerfStats,
                m_sessId,
                new Long(pInstSess),
                new Integer(etType),
                new Integer(cmpSum)
            };
        // Any result from invokeMethod is ignored; only its exceptions reach the caller.
        invokeMethod(args);
    }

    public String essMainReport(
            long pInstSess, String rptType, String rptName, boolean useRepScript,
            boolean useRepFile, String parms, boolean addFileExt,
            int custFileExt)
        throws EssException
    {
        // All eight report arguments go in parameter order. The four flags go as Boolean and
        // custFileExt goes last as an Integer.
        Serializable args[] =
            {
                METHOD_essMainReport,
                m_sessId,
                new Long(pInstSess),
                rptType,
                rptName,
                new Boolean(useRepScript),
                new Boolean(useRepFile),
                parms,
                new Boolean(addFileExt),
                new Integer(custFileExt)
            };
        // The cast throws ClassCastException if invokeMethod returns anything but a String. A null
        // result passes the cast and is returned as null.
        return (String) invokeMethod(args);
    }

    public String essMainExecuteMdxQuery(long pInstSess, int qType, String mdxQuery)
        throws EssException
    {
        // qType is boxed as an Integer and placed before mdxQuery.
        Serializable args[] =
            {
                METHOD_essMainExecuteMdxQuery,
                m_sessId,
                new Long(pInstSess),
                new Integer(qType),
                mdxQuery
            };
        return (String) invokeMethod(args);
    }

    public void essMainBeginReport(long pInstSess, boolean useBufFile, boolean useRules)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainBeginReport,
                m_sessId,
                new Long(pInstSess),
                new Boolean(useBufFile),
                new Boolean(useRules)
            };
        invokeMethod(args);
    }

    public void essMainEndReport(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndReport,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    public void essMainUpdate(long pInstSess, boolean withFlags, boolean noRules,
                              String data) throws EssException
    {
        // data travels in the same array as both flags, after them.
        Serializable args[] =
            {
                METHOD_essMainUpdate,
                m_sessId,
                new Long(pInstSess),
                new Boolean(withFlags),
                new Boolean(noRules),
                data
            };
        invokeMethod(args);
    }

    public void essMainBeginUpdate(long pInstSess, boolean withFlags, boolean noRules)
        throws EssException
    {
        Serializable args[] =
        {
                METHOD_essMainBeginUpdate,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    public void essMainEndUpdate(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndUpdate,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    public String essMainGetString(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetString,
                m_sessId,
                new Long(pInstSess)
            };
        return (String)invokeMethod(args);
    }

    public void essMainSendString(long pInstSess, String inputString)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSendString,
                m_sessId,
                new Long(pInstSess),
                inputString
            };
        invokeMethod(args);
    }

    public void essMainCalc(long pInstSess, boolean parseOnly, String calcRule)
        throws EssException
    {
        // parseOnly precedes calcRule. Swapping the two parameters' positions would put a Boolean
        // where a String is read.
        Serializable args[] =
            {
                METHOD_essMainCalc,
                m_sessId,
                new Long(pInstSess),
                new Boolean(parseOnly),
                calcRule
            };
        invokeMethod(args);
    }

    public void essMainBeginCalc(long pInstSess, boolean withFlags)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainBeginCalc,
                m_sessId,
                new Long(pInstSess),
                new Boolean(withFlags)
            };
        invokeMethod(args);
    }

    public void essMainEndCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainEndCalc,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    public void essMainDefaultCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDefaultCalc,
                m_sessId,
                new Long(pInstSess)
            };
        invokeMethod(args);
    }

    public String essMainGetDefaultCalc(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetDefaultCalc,
                m_sessId,
                new Long(pInstSess)
            };
        return (String) invokeMethod(args);
    }

    public void essMainSetDefaultCalc(long pInstSess, String calcScript)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetDefaultCalc,
                m_sessId,
                new Long(pInstSess),
                calcScript
            };
        invokeMethod(args);
    }

    public String[] essMainListFilters(
            long pInstSess, String appName, String dbName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListFilters,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        // A null result passes the cast and is returned as null. Any other array type throws
        // ClassCastException.
        return (String[]) invokeMethod(args);
    }

	/**
	 * Gets an existing filter from the server.
	 *
	 * @param  pInstSess  pointer to an instance session object
	 * @param  appName    Application name
	 * @param  dbName     Database name
	 * @param  filterName Name of the filter to retrieve
	 */
    public EssFilter essMainGetFilter(
            long pInstSess, String appName, String dbName, String filterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName
            };
        return (EssFilter) invokeMethod(args);
    }

    public EssFilterRow essMainGetFilterRow(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetFilterRow,
                m_sessId,
                new Long(pInstSess)
            };
        return (EssFilterRow) invokeMethod(args);
    }

    public void essMainSetFilter(
            long pInstSess, String appName,
            String dbName, String filterName, boolean overwrite, short accessFlag)
        throws EssException
    {
        // accessFlag goes as a Short, not an Integer, so its element type stays tied to the
        // declared short parameter. overwrite precedes it as a Boolean.
        Serializable args[] =
            {
                METHOD_essMainSetFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName,
                new Boolean(overwrite),
                new Short(accessFlag)
            };
        invokeMethod(args);
    }

    public void essMainSetFilterRow(long pInstSess, String filterRow, short aceessFlag)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetFilterRow,
                m_sessId,
                new Long(pInstSess),
                filterRow,
                new Short(aceessFlag)
            };
        invokeMethod(args);
    }

    public String[] essMainGetFilterList(
            long pInstSess, String appName,
            String dbName, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetFilterList,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userName
            };
        return (String[]) invokeMethod(args);
    }

    public void essMainSetFilterList(
            long pInstSess, String appName,
            String dbName, String userOrGroupName,
            String[] filterNames)
        throws EssException
    {
        // filterNames goes as a single element, the whole array in one slot, not spread across the
        // argument list.
        Serializable args[] =
            {
                METHOD_essMainSetFilterList,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userOrGroupName,
                filterNames
            };
        invokeMethod(args);
    }

    public void essMainDeleteFilter(
            long pInstSess, String appName,
            String dbName, String filterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                filterName
            };
        invokeMethod(args);
    }

    public void essMainRenameFilter(
            long pInstSess,
            String appName, String dbName, String oldFilterName,
            String newFilterName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainRenameFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                oldFilterName,
                newFilterName
            };
        invokeMethod(args);
    }

    public void essMainCopyFilter(
            long pInstSess, long pInstTargetSess,
            String appName,
            String dbName, String filterName, String targetAppName,
            String targetDbName, String targetFilterName)
        throws EssException
    {
        // Two instance-session handles are sent: the source pInstSess first, then the target
        // pInstTargetSess, both before any names. After them come the three source names and then
        // the three target names. Exchanging either pair exchanges source and target.
        Serializable args[] =
            {
                METHOD_essMainCopyFilter,
                m_sessId,
                new Long(pInstSess),
                new Long(pInstTargetSess),
                appName,
                dbName,
                filterName,
                targetAppName,
                targetDbName,
                targetFilterName
            };
        invokeMethod(args);
    }

    public void essMainVerifyFilter(
            long pInstSess, String appName,
            String dbName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainVerifyFilter,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        invokeMethod(args);
    }

    public void essMainVerifyFilterRow(long pInstSess, String filterRow)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainVerifyFilterRow,
                m_sessId,
                new Long(pInstSess),
                filterRow
            };
        invokeMethod(args);
    }

    public void essMainCreateVariable(
            long pInstSess, String appName, String dbName, String varName,
            String varVal, String varType)
        throws EssException
    {
        // varVal precedes varType, so a value and its type occupy adjacent but distinct slots.
        Serializable args[] =
            {
                METHOD_essMainCreateVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varVal,
                varType
            };
        invokeMethod(args);
    }

    public void essMainDeleteVariable(
            long pInstSess, String appName, String dbName,
            String varName, String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varType
            };
        invokeMethod(args);
    }

    public String essMainGetVariable(
            long pInstSess, String appName, String dbName,
            String varName, String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetVariable,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varName,
                varType
            };
        return (String)invokeMethod(args);
    }

    public String[][] essMainListVariables(
            long pInstSess, String appName, String dbName,
            String varType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListVariables,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                varType
            };
        // The result must be a String[][]. A one-dimensional String[] would fail this cast.
        return (String[][]) invokeMethod(args);
    }

    public EssUSERINFO[] essMainListUsers(long pInstSess, String usersType,
                                          String arg)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListUsers,
                m_sessId,
                new Long(pInstSess),
                usersType,
                arg
            };
        return (EssUSERINFO[]) invokeMethod(args);
    }

    public void essMainCreateUser(
            long pInstSess, String userName, String password)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainCreateUser,
                m_sessId,
                new Long(pInstSess),
                userName,
                password
            };
        invokeMethod(args);
    }

    public void essMainDeleteUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainDeleteUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        invokeMethod(args);
    }

    public void essMainRenameUser(
            long pInstSess, String userName, String newUserName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainRenameUser,
                m_sessId,
                new Long(pInstSess),
                userName,
                newUserName
            };
        invokeMethod(args);
    }

    public EssUSERINFO essMainGetUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        return (EssUSERINFO) invokeMethod(args);
    }

    public void essMainSetUser(long pInstSess, EssUSERINFO userInfo)
        throws EssException
    {
        // userInfo goes in as one element without a cast. This compiles only because EssUSERINFO
        // is itself Serializable.
        Serializable args[] =
            {
                METHOD_essMainSetUser,
                m_sessId,
                new Long(pInstSess),
                userInfo
            };
        invokeMethod(args);
    }

    public void essMainResetUser(long pInstSess, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainResetUser,
                m_sessId,
                new Long(pInstSess),
                userName
            };
        invokeMethod(args);
    }

    public void essMainSetPassword(
            long pInstSess, String userName, String password)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetPassword,
                m_sessId,
                new Long(pInstSess),
                userName,
                password
            };
        invokeMethod(args);
    }

    public EssUSERAPP[] essMainGetApplicationAccess(
            long pInstSess, String userOrGroupName,
            String appOrDbType)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetApplicationAccess,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                appOrDbType
            };
        return (EssUSERAPP[]) invokeMethod(args);
    }

    public void essMainSetApplicationAccess(
            long pInstSess, EssUSERAPP[] userappInfo)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetApplicationAccess,
                m_sessId,
                new Long(pInstSess),
                userappInfo
            };
        invokeMethod(args);
    }

    public EssUSERDB[] essMainGetDatabaseAccess(
            long pInstSess, String appName, String dbName,
            String userOrGroupName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetDatabaseAccess,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userOrGroupName
            };
        return (EssUSERDB[]) invokeMethod(args);
    }

    public void essMainSetDatabaseAccess(long pInstSess, EssUSERDB[] userdbInfo)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainSetDatabaseAccess,
                m_sessId,
                new Long(pInstSess),
                userdbInfo
            };
        invokeMethod(args);
    }

    public EssCalcLIST essMainGetCalcList(
            long pInstSess, String userOrGroupName, String type, String param)
            throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainGetCalcList,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                type,
                param
            };
        return (EssCalcLIST) invokeMethod(args);
    }

    public void essMainSetCalcList(
            long pInstSess, String userOrGroupName, String type, String param,
            EssCalcLIST calcList)
        throws EssException
    {
        // calcList goes last, after the three strings that select it.
        Serializable args[] =
            {
                METHOD_essMainSetCalcList,
                m_sessId,
                new Long(pInstSess),
                userOrGroupName,
                type,
                param,
                calcList
            };
        invokeMethod(args);
    }

    public EssUSERINFO[] essMainListConnections(long pInstSess)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListConnections,
                m_sessId,
                new Long(pInstSess)
            };
        return (EssUSERINFO[]) invokeMethod(args);
    }

    public EssCubeLock[] essMainListLocks(long pInstSess, String appName,
                                          String dbName)
            throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListLocks,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName
            };
        return (EssCubeLock[]) invokeMethod(args);
    }

    public void essMainRemoveLocks(
            long pInstSess, String appName, String dbName, long excludedTrans)
        throws EssException
    {
        // excludedTrans is boxed as a Long in the last slot.
        Serializable args[] =
            {
                METHOD_essMainRemoveLocks,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                new Long(excludedTrans)
            };
        invokeMethod(args);
    }

    public EssOlapRequest[] essMainListRequests(
            long pInstSess, String appName, String dbName, String userName)
        throws EssException
    {
        Serializable args[] =
            {
                METHOD_essMainListRequests,
                m_sessId,
                new Long(pInstSess),
                appName,
                dbName,
                userName
            };
        return (EssOlapRequest[]) invokeMethod(args);
    }

    public void essMainKillRequest(
            long pInstSess, EssOlapRequest olapReq)
        throws EssException
    {
        // The trailing comma after olapReq is legal in a Java array initializer and adds no
        // element, so the array still has four entries.
        Serializable args[] =
            {
                METHOD_essMainKillRequest,
                m_sessId,
                new Long(pInstSess),
                olapReq,
            };
        invokeMethod(args);
    }

    //== essCubeView methods supported by the plug-in =========================
    public int openCubeView(
            String appName,
            String dbName,
            String xmlTemplate,
            String xmlData,
            String xmlParameters,
            boolean isVOS,
            boolean isTransient,
            boolean isXTDImmutable,
            boolean isIncludeFilterMembers)
        throws EssException
    {
        // Cube view calls carry no pInstSess; only m_sessId identifies the session. The casts to
        // Serializable leave the values unchanged. The four flags follow the three XML strings in
        // this order: isVOS, isTransient, isXTDImmutable, isIncludeFilterMembers.
        Serializable args[] =
            {
                (Serializable)METHOD_openCubeView,
                (Serializable)m_sessId,
                (Serializable)appName,
                (Serializable)dbName,
                (Serializable)xmlTemplate,
                (Serializable)xmlData,
                (Serializable)xmlParameters,
                (Serializable)new Boolean(isVOS),
                (Serializable)new Boolean(isTransient),
                (Serializable)new Boolean(isXTDImmutable),
                (Serializable)new Boolean(isIncludeFilterMembers)
            };
        // The result must be a non-null Integer. A null result throws NullPointerException at
        // intValue(), and any other type throws ClassCastException.
        return ((Integer) invokeMethod(args)).intValue();
    }

    /**
     * This overload shares the Java name but sends METHOD_openCubeViewForConnPool, not
     * METHOD_openCubeView. After the session ID it sends only appName, dbName, xmlTemplate and
     * isTransient.
     */
    public int openCubeView(
            String appName,
            String dbName,
            String xmlTemplate,
            boolean isTransient)
        throws EssException
    {
        Serializable args[] =
            {
                (Serializable)METHOD_openCubeViewForConnPool,
                (Serializable)m_sessId,
                (Serializable)appName,
                (Serializable)dbName,
                (Serializable)xmlTemplate,
                (Serializable)new Boolean(isTransient)
            };
        return ((Integer) invokeMethod(args)).intValue();
    }

    /**
     * Neither this call nor the other property, operation, result and grid calls sends a cube view
     * ID. Only emailCubeViewOutput, getHtmlOutput and closeCubeView take one explicitly.
     */
    public EssCubeViewProperties getCubeViewProperties(int propFlag)
            throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getCubeViewProperties,
                (Serializable)m_sessId,
                (Serializable)new Integer(propFlag)
            };
        return (EssCubeViewProperties) invokeMethod(args);
    }

    public void setCubeViewProperties(
            int propFlag, EssCubeViewProperties essProps)
            throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_setCubeViewProperties,
                (Serializable)m_sessId,
                (Serializable)new Integer(propFlag),
                (Serializable)essProps
            };
        invokeMethod(args);
    }

    public Vector performCubeViewOperation(
            int operationType,
            boolean groupOperations,
            String[][] cursorNavigationsString,
            byte[][] cursorNavigationsByte,
            short targetAxis,
            EssGridRange[] targetGridRanges,
            Serializable data,
            int sanity)
        throws EssException
    {
        // Both navigation arrays, string and byte, are sent on every call in fixed slots. data is
        // placed as whatever Serializable the caller passes. sanity goes last as an Integer.
        Serializable args[] =
            {
                (Serializable)METHOD_performCubeViewOperation,
                (Serializable)m_sessId,
                (Serializable)new Integer(operationType),
                (Serializable)new Boolean(groupOperations),
                (Serializable)cursorNavigationsString,
                (Serializable)cursorNavigationsByte,
                (Serializable)new Short(targetAxis),
                (Serializable)targetGridRanges,
                (Serializable)data,
                (Serializable)new Integer(sanity)
            };
        // A null result passes the cast and is returned as null.
        return (Vector) invokeMethod(args);
    }

    public EssValueAny[][] getCubeViewResults(int resFlag) throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getCubeViewResults,
                (Serializable)m_sessId,
                (Serializable)new Integer(resFlag)
            };
        return (EssValueAny[][]) invokeMethod(args);
    }

    public void setGrid(
            int cellReferenceXCoord,
            int cellReferenceYCoord,
            int width,
            EssValueAny[][] data)
        throws EssException
    {
        // The X coordinate precedes the Y coordinate, followed by width and then the data grid.
        // Passing the coordinates the other way round swaps their slots.
        Serializable[] args =
            {
                (Serializable)METHOD_setGrid,
                (Serializable)m_sessId,
                (Serializable)new Integer(cellReferenceXCoord),
                (Serializable)new Integer(cellReferenceYCoord),
                (Serializable)new Integer(width),
                (Serializable)data
            };
        invokeMethod(args);
    }

    public void emailCubeViewOutput(
            int cubeViewId,
            String to,
            String cc,
            String bcc,
            String mailSubject,
            String[][] formatSpecification)
        throws EssException
    {
        // The three address strings keep the order to, cc, bcc ahead of the subject and the format
        // specification.
        Serializable[] args =
            {
                (Serializable)METHOD_emailCubeViewOutput,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)to,
                (Serializable)cc,
                (Serializable)bcc,
                (Serializable)mailSubject,
                (Serializable)formatSpecification
            };
        invokeMethod(args);
    }

    /**
     * The template overload sends METHOD_getHtmlOutput2, while the format-specification overload
     * below sends METHOD_getHtmlOutput. Java picks the overload by argument type, so a call with a
     * bare null for the second argument fails to compile as ambiguous.
     */
    public String getHtmlOutput(int cubeViewId, String htmlTemplate)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getHtmlOutput2,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)htmlTemplate
            };

        return (String) invokeMethod(args);
    }

    /**
     * A String[][] argument selects this overload and METHOD_getHtmlOutput.
     */
    public String getHtmlOutput(int cubeViewId, String[][] formatSpecification)
        throws EssException
    {
        Serializable[] args =
            {
                (Serializable)METHOD_getHtmlOutput,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId),
                (Serializable)formatSpecification
            };

        return (String) invokeMethod(args);
    }

    public void closeCubeView(int cubeViewId)
        throws EssException
    {
        // Only the session ID and cubeViewId are sent.
        Serializable[] args =
            {
                (Serializable)METHOD_closeCubeView,
                (Serializable)m_sessId,
                (Serializable)new Integer(cubeViewId)
            };
        invokeMethod(args);
    }

    // == the plug-in instance properties ======================================
    protected Integer  m_sessId;

    // == method IDs ===========================================================
    public static final Integer METHOD_openCubeView = new Integer(93);
    /**
     * The cube view IDs run 93 to 100 with 9311, 9900, 99000 and 99001 outside that run. Each must
     * differ from every other constant here, because the first array element is the only
     * per-operation value in a request.
     */
    public static final Integer METHOD_openCubeViewForConnPool = new Integer(9311);
    public static final Integer METHOD_getCubeViewProperties = new Integer(94);
    public static final Integer METHOD_setCubeViewProperties = new Integer(95);
    public static final Integer METHOD_performCubeViewOperation = new Integer(96);
    public static final Integer METHOD_getCubeViewResults = new Integer(98);
    public static final Integer METHOD_setGrid = new Integer(99);
    public static final Integer METHOD_emailCubeViewOutput = new Integer(9900);
    /**
     * These two HTML IDs differ by one. Exchanging them would send each overload's array under the
     * other's ID.
     */
    public static final Integer METHOD_getHtmlOutput = new Integer(99000);
    public static final Integer METHOD_getHtmlOutput2 = new Integer(99001);
    public static final Integer METHOD_closeCubeView = new Integer(100);

    /**
     * The essMain IDs mostly run from 297 to 343, with 2980, 3100, 3431 and 3432 outside that run.
     * A new ID must differ from every value in this list, so check the whole list rather than
     * taking the next number.
     */
    public static final Integer METHOD_essMainResetPerfStats = new Integer(297);
    public static final Integer METHOD_essMainReport = new Integer(298);
    public static final Integer METHOD_essMainExecuteMdxQuery = new Integer(2980);
    public static final Integer METHOD_essMainBeginReport = new Integer(299);
    public static final Integer METHOD_essMainEndReport = new Integer(300);
    public static final Integer METHOD_essMainUpdate = new Integer(301);
    public static final Integer METHOD_essMainBeginUpdate = new Integer(302);
    public static final Integer METHOD_essMainEndUpdate = new Integer(303);
    public static final Integer METHOD_essMainGetString = new Integer(304);
    public static final Integer METHOD_essMainSendString = new Integer(305);
    public static final Integer METHOD_essMainCalc = new Integer(306);
    public static final Integer METHOD_essMainBeginCalc = new Integer(307);
    public static final Integer METHOD_essMainEndCalc = new Integer(308);
    public static final Integer METHOD_essMainDefaultCalc = new Integer(309);
    public static final Integer METHOD_essMainGetDefaultCalc = new Integer(310);
    public static final Integer METHOD_essMainSetDefaultCalc = new Integer(3100);
    public static final Integer METHOD_essMainListFilters = new Integer(311);
    public static final Integer METHOD_essMainGetFilter = new Integer(312);
    public static final Integer METHOD_essMainGetFilterRow = new Integer(313);
    public static final Integer METHOD_essMainSetFilter = new Integer(314);
    public static final Integer METHOD_essMainSetFilterRow = new Integer(315);
    public static final Integer METHOD_essMainGetFilterList = new Integer(316);
    public static final Integer METHOD_essMainSetFilterList = new Integer(317);
    public static final Integer METHOD_essMainDeleteFilter = new Integer(318);
    public static final Integer METHOD_essMainRenameFilter = new Integer(319);
    public static final Integer METHOD_essMainCopyFilter = new Integer(320);
    public static final Integer METHOD_essMainVerifyFilter = new Integer(321);
    public static final Integer METHOD_essMainVerifyFilterRow = new Integer(322);
    public static final Integer METHOD_essMainCreateVariable = new Integer(323);
    public static final Integer METHOD_essMainDeleteVariable = new Integer(324);
    public static final Integer METHOD_essMainGetVariable = new Integer(325);
    public static final Integer METHOD_essMainListVariables = new Integer(326);
    public static final Integer METHOD_essMainListUsers = new Integer(327);
    public static final Integer METHOD_essMainCreateUser = new Integer(328);
    public static final Integer METHOD_essMainDeleteUser = new Integer(329);
    public static final Integer METHOD_essMainRenameUser = new Integer(330);
    public static final Integer METHOD_essMainGetUser = new Integer(331);
    public static final Integer METHOD_essMainSetUser = new Integer(332);
    public static final Integer METHOD_essMainResetUser = new Integer(333);
    public static final Integer METHOD_essMainSetPassword = new Integer(334);
    public static final Integer METHOD_essMainGetApplicationAccess = new Integer(335);
    public static final Integer METHOD_essMainSetApplicationAccess = new Integer(336);
    public static final Integer METHOD_essMainGetDatabaseAccess = new Integer(337);
    public static final Integer METHOD_essMainSetDatabaseAccess = new Integer(338);
    public static final Integer METHOD_essMainGetCalcList = new Integer(339);
    public static final Integer METHOD_essMainSetCalcList = new Integer(340);
    public static final Integer METHOD_essMainListConnections = new Integer(341);
    public static final Integer METHOD_essMainListLocks = new Integer(342);
    public static final Integer METHOD_essMainRemoveLocks = new Integer(343);

    /**
     * These two IDs follow the numeric pattern of 343 rather than the run ending there.
     */
    public static final Integer METHOD_essMainListRequests = new Integer(3431);
    public static final Integer METHOD_essMainKillRequest = new Integer(3432);
}
