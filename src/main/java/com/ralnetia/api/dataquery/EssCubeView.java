/*
 * Wraps one server-side cube view, opened through an EssOrbPlugin and identified by an int handle,
 * and pairs it with an EssGridView that holds the client's copy of the grid. Display and query
 * settings are fetched lazily into an EssCubeViewProperties object, edited locally by the
 * accessors, and sent back only when updatePropertyValues is called. performOperation turns a grid
 * operation into an operation code, ranges, a spec and options, sends the grid cells unless the
 * mid-tier cache can be reused, and reloads the grid from the returned vector. Other methods
 * forward linked-object, drill and output requests over the same handle, and close releases the
 * handle and detaches the view from its cube.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapServer;
import com.ralnetia.api.datasource.IEssCube;
import com.ralnetia.api.datasource.IEssOlapApplication;
import com.ralnetia.api.domain.EssDomain;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Vector;

public class EssCubeView extends EssObject implements IEssCubeView
{
    /**
     * Operation codes below go in the short op-id argument of performCubeViewOperation, next to
     * the codes taken from IEssOperation; this one is sent by drillThrough.
     */
    public static final short OP_DT_getInfo_listReports_executeFirstReport = 31;

    /**
     * Sent by createLRO, with the object type passed as the options argument.
     */
    public static final short OP_CreateLRO = 33;

    public static final short OP_DeleteLROs = 34;

    /**
     * Sent by getLROs.
     */
    public static final short OP_DrillOrLink = 35;

    /**
     * Sent by getMemberCombination.
     */
    public static final short OP_DataPoint = 36;

    /**
     * Replaces the report op id in performOperation when the report is an XMLA report.
     */
    public static final short OP_ReportXMLA = 37;

    public static final short OP_DeleteLRO = 38;

    public static final short OP_GetLROBytes = 39;

    public static final short OP_UpdateLRO = 40;

    public static final short OP_DrillAcross = 41;

    /**
     * Stays null until the first property access or refreshPropertyValues fetches it from the
     * server; every accessor reads and writes this local copy.
     */
    private EssCubeViewProperties m_cubeViewProps;

    private EssCube m_db;

    /**
     * Every server call goes through this plugin, always together with m_cubeViewHndl.
     */
    private EssOrbPlugin m_ifsDrvr;

    /**
     * Server handle returned by openCubeView; also exposed through getContextValue under
     * "HySys_hCubeView".
     */
    private int m_cubeViewHndl;

    /**
     * Client grid whose cell strings and types are sent with most operations and which
     * performOperation reloads from each result.
     */
    private EssGridView m_gridView;

    /**
     * Set only by an XMLA report in performOperation and kept afterwards; getHtmlOutput prefers it
     * over the grid once it is set.
     */
    private String m_xmlOutput;

    /**
     * True once an operation has run while mid-tier caching was enabled in the fetched properties;
     * lets performOperation skip sending an unchanged grid.
     */
    private boolean m_mtCached;

    /**
     * Opens a view from explicit server, user, application and cube names, taking the plugin from
     * the sign-on context; the parent is the domain, so getCube cannot reach a cube from such a
     * view.
     */
    public EssCubeView(String name, String hostName, String user,
                       String password, String appName, String cubeName,
                       boolean autoCalculate, boolean validate,
                       boolean createAppServer, boolean audit, EssDomain domain)
            throws EssException // Construct a new CubeView
    {
        super(name, domain);
        m_mtCached = false;

        // The context value must be an EssSignOnContext, or the cast throws before any server
        // call.
        m_ifsDrvr = ((EssSignOnContext) getContextValue("HySys_signOnContext")).orbPlugin;

        // login
        m_cubeViewHndl = m_ifsDrvr.openCubeView(hostName, user, password, appName,
                cubeName, autoCalculate, validate, createAppServer, audit);

        // set grid view
        m_gridView = new EssGridView(name, this);

        // The object is marked open only after the handle and grid exist, so a failing
        // openCubeView leaves it closed.
        super.open();
    }

    /**
     * Opens a view from host and credentials alone, with a return-data flag instead of application
     * and cube names.
     */
    public EssCubeView(String name, String user, String password, String hostName,
                       boolean returnData, EssDomain domain) throws EssException
    {
        super(name, domain);
        m_mtCached = false;

        m_ifsDrvr = ((EssSignOnContext) getContextValue("HySys_signOnContext")).orbPlugin;

        // login
        m_cubeViewHndl = m_ifsDrvr.openCubeView(hostName, user, password, returnData);

        // set grid view
        m_gridView = new EssGridView(name, this);

        super.open();
    }

    /**
     * Shorthand for the full cube-based constructor with auto-calculate, validate,
     * create-app-server and audit all false.
     */
    public EssCubeView(String name, int userFlags, EssCube db) throws EssException
    {
        this(name, userFlags, db, false, false, false, false);
    }

    /**
     * Opens a view on an existing cube: credentials come from the context values, and server and
     * application names come from walking up the cube's parents. The cube becomes the parent,
     * which is what getCube and close rely on.
     */
    public EssCubeView(String name, int userFlags, EssCube db, boolean autoCalculate,
                       boolean validate, boolean createAppServer, boolean audit) throws EssException
    {
        super(name, db);
        m_mtCached = false;

        m_ifsDrvr = (EssOrbPlugin) getContextValue("HySys_orbPlugin");

        // login
        String userName = (String) getContextValue("HySys_userName");
        String password = (String) getContextValue("HySys_password");
        EssCube cube = db;
        // The cube's parent must be an application and that application's parent an EssOlapServer;
        // any other parent chain fails these casts.
        IEssOlapApplication app = (IEssOlapApplication) cube.getParent();
        EssOlapServer server = (EssOlapServer) app.getParent();

        m_cubeViewHndl = m_ifsDrvr.openCubeView(server.getName(), userName, password,
                app.getName(), cube.getName(), autoCalculate, validate, createAppServer, audit);

        // set grid view
        m_gridView = new EssGridView(name, this);

        super.open();
    }

    /**
     * Matches the 21 property ids handled in getOrSetPropertyValue; update mode, drill-on-leaf and
     * retain-thread have accessors but no property id there.
     */
    public int getCountProperties() throws EssException
    {
        return 21;
    }

    public String[] getPropertyNames() throws EssException
    {
        return IEssCubeView.s_propNames;
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException
    {
        return IEssCubeView.s_propDataTypes;
    }

    public IEssProperties.EEssPropertyMode[] getPropertyModes() throws EssException
    {
        return IEssCubeView.s_propModes;
    }

    /**
     * Generic property access by id: a get wraps the current value in a new EssValueAny, while a
     * set calls the matching setter and then returns the passed-in value unchanged at the end of
     * the method. Setters only change the local copy, so callers still need updatePropertyValues
     * to reach the server.
     */
    protected IEssValueAny getOrSetPropertyValue(int property_id,
                                                 IEssValueAny propValueAny, boolean isSet) throws EssException
    {
        switch (property_id)
        {
            case PROP_NAME:
                if (isSet)
                {
                    setName(propValueAny.getString());
                }
                else
                {
                    return new EssValueAny(getName());
                }
                break;

            case PROP_DESCRIPTION:
                if (isSet)
                {
                    setDescription(propValueAny.getString());
                }
                else
                {
                    return new EssValueAny(getDescription());
                }
                break;

            case PROP_DRILL_LEVEL:
                if (isSet)
                {
                    // The value's enum must be a zoom-in preference, or this cast throws.
                    setDrillLevel((IEssOpZoomIn.EEssZoomInPreference) propValueAny.getEssEnum());
                }
                else
                {
                    return new EssValueAny(getDrillLevel());
                }
                break;

            case PROP_IS_INCLUDE_SELECTION:
                if (isSet)
                {
                    setIncludeSelection(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isIncludeSelection());
                }
                break;

            case PROP_IS_SELECTION_ONLY:
                if (isSet)
                {
                    setSelectionOnly(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isSelectionOnly());
                }
                break;

            case PROP_IS_WITHIN_SELECTED_GROUP:
                if (isSet)
                {
                    setWithinSelectedGroup(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isWithinSelectedGroup());
                }
                break;

            case PROP_INDENT_STYLE:
                if (isSet)
                {
                    setIndentStyle((IEssCubeView.EEssIndentStyle) propValueAny.getEssEnum());
                }
                else
                {
                    return new EssValueAny(getIndentStyle());
                }
                break;

            case PROP_IS_SUPPRESS_MISSING:
                if (isSet)
                {
                    setSuppressMissing(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isSuppressMissing());
                }
                break;

            case PROP_IS_SUPPRESS_ZERO:
                if (isSet)
                {
                    setSuppressZero(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isSuppressZero());
                }
                break;

            case PROP_IS_SUPPRESS_UNDERSCORE:
                if (isSet)
                {
                    setSuppressUnderscore(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isSuppressUnderscore());
                }
                break;

            case PROP_IS_ALIAS_NAMES:
                if (isSet)
                {
                    setAliasNames(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isAliasNames());
                }
                break;

            case PROP_ALIAS_TABLE_NAME:
                if (isSet)
                {
                    setAliasTable(propValueAny.getString());
                }
                else
                {
                    return new EssValueAny(getAliasTable());
                }
                break;

            case PROP_IS_ENABLE_DATALESS_NAVIGATION:
                if (isSet)
                {
                    setDatalessNavigation(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isDatalessNavigation());
                }
                break;

            case PROP_IS_EMPTY_GRID_ERROR:
                if (isSet)
                {
                    setEmptyGridError(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isEmptyGridError());
                }
                break;

            case PROP_IS_REPEAT_MEMBER_NAMES:
                if (isSet)
                {
                    setRepeatMemberNames(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isRepeatMemberNames());
                }
                break;

            case PROP_IS_USE_BOTH_FOR_ROW_DIMENSIONS:
                if (isSet)
                {
                    setUseBothForRowDimensions(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isUseBothForRowDimensions());
                }
                break;

            case PROP_IS_SPECIFY_LATEST_MEMBER:
                if (isSet)
                {
                    setSpecifyLatestMember(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isSpecifyLatestMember());
                }
                break;

            case PROP_LATEST_MEMBER_NAME:
                if (isSet)
                {
                    setLatestMemberName(propValueAny.getString());
                }
                else
                {
                    return new EssValueAny(getLatestMemberName());
                }
                break;

            case PROP_MID_TIER_CACHING_ENABLED:
                if (isSet)
                {
                    setMidTierCachingEnabled(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isMidTierCachingEnabled());
                }
                break;

            // Read-only: a set throws and a get returns, so neither branch needs a break.
            case PROP_CONNECTION_POOL_NAME:
                if (isSet)
                {
                    throw new EssException("Operation not supported.");
                }
                else
                {
                    return new EssValueAny(getConnectionPoolName());
                }

            case PROP_ENABLE_HYBRID_ANALYSIS:
                if (isSet)
                {
                    setHybridAnalysisEnabled(propValueAny.getBoolean());
                }
                else
                {
                    return new EssValueAny(isHybridAnalysisEnabled());
                }
                break;

            // Any id outside the 21 handled ones is rejected rather than ignored.
            default:
                throw new EssException("Property not found.");

        }
        return propValueAny;
    }

    public String getName()throws EssException
    {
        return super.getName();
    }

    public void setName(String n)throws EssException
    {
        super.setName(n);
    }

    public String getDescription() throws EssException
    {
        return super.getDescription();
    }

    public void setDescription(String desc) throws EssException
    {
        // Checked with the shared parameter validator before the base class stores it; getName and
        // setName pass straight to the base class without a check.
        EssObject.assertParamIsValid(2, desc);
        super.setDescription(desc);
    }

    /**
     * Stores the enum's int value as a short in the local property copy; getDrillLevel converts it
     * back with sm_fromInt.
     */
    public void setDrillLevel(IEssOpZoomIn.EEssZoomInPreference preference) throws EssException
    {
        // Fetching first matters for setters too: it loads every other field from the server, so a
        // later updatePropertyValues does not send defaults for the fields left untouched.
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.drillLevel = (short) preference.intValue();
    }

    public IEssOpZoomIn.EEssZoomInPreference getDrillLevel() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return IEssOpZoomIn.EEssZoomInPreference.sm_fromInt(m_cubeViewProps.drillLevel);
    }

    public void setIncludeSelection(boolean includeSelection) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.includeSelection = includeSelection;
    }

    public boolean isIncludeSelection() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.includeSelection;
    }

    public void setSelectionOnly(boolean selectionOnly) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.selectionOnly = selectionOnly;
    }

    public boolean isSelectionOnly() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.selectionOnly;
    }

    public void setWithinSelectedGroup(boolean withinSelectedGroup) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.withinSelectedGroup = withinSelectedGroup;
    }

    public boolean isWithinSelectedGroup() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.withinSelectedGroup;
    }

    public void setIndentStyle(IEssCubeView.EEssIndentStyle style) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        // Same short encoding as drill level, decoded by getIndentStyle.
        m_cubeViewProps.indentStyle = (short) style.intValue();
    }

    public IEssCubeView.EEssIndentStyle getIndentStyle() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return IEssCubeView.EEssIndentStyle
                .sm_fromInt(m_cubeViewProps.indentStyle);
    }

    public void setSuppressMissing(boolean suppressMissing) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.suppressMissing = suppressMissing;
    }

    public boolean isSuppressMissing() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.suppressMissing;
    }

    public void setSuppressZero(boolean suppressZeros) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.suppressZeros = suppressZeros;
    }

    public boolean isSuppressZero() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.suppressZeros;
    }

    public void setSuppressUnderscore(boolean suppressUnderscore) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.suppressUnderscore = suppressUnderscore;
    }

    public boolean isSuppressUnderscore() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.suppressUnderscore;
    }

    public void setUpdateMode(boolean updateMode) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.updateMode = updateMode;
    }

    public boolean isUpdateMode() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.updateMode;
    }

    public void setAliasNames(boolean aliasNames) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.aliasNames = aliasNames;
    }

    public boolean isAliasNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.aliasNames;
    }

    public void setAliasTable(String aliasTable) throws EssException
    {
        EssObject.assertParamIsNotNull(aliasTable);
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.aliasTable = (aliasTable == null) ? "" : aliasTable;
    }

    public String getAliasTable() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.aliasTable;
    }

    public boolean isDatalessNavigation() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.enableDatalessNavigation;
    }

    public void setDatalessNavigation(boolean enableDatalessNavigation) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.enableDatalessNavigation = enableDatalessNavigation;
    }

    public boolean isDrillOnLeaf() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.drillOnLeaf;
    }

    public void setDrillOnLeaf(boolean drillOnLeaf) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.drillOnLeaf = drillOnLeaf;
    }

    public boolean isEmptyGridError() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.emptyGridError;
    }

    public void setEmptyGridError(boolean emptyGridError) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.emptyGridError = emptyGridError;
    }

    public boolean isSpecifyLatestMember() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.latest;
    }

    public void setSpecifyLatestMember(boolean latest) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.latest = latest;
    }

    public String getLatestMemberName() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.latestMember;
    }

    public void setLatestMemberName(String latestMember) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        // A null name is stored as an empty string, so getLatestMemberName never returns null
        // after a set.
        m_cubeViewProps.latestMember = (latestMember == null) ? "" : latestMember;
    }

    public boolean isMidTierCachingEnabled() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.mtCachingEnabled;
    }

    public void setMidTierCachingEnabled(boolean mtCachingEnabled)
            throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.mtCachingEnabled = mtCachingEnabled;

        // Turning caching off also drops the cached flag, so the next performOperation sends the
        // full grid instead of asking the server to reuse its copy.
        if (!mtCachingEnabled)
        {
            m_mtCached = false;
        }
    }

    /**
     * No setter exists; the value is only what the server reported in the last fetch.
     */
    public String getConnectionPoolName() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.usedConnPoolName;
    }

    public boolean isRetainThread() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.retainThread;
    }

    public void setRetainThread(boolean retainThread) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.retainThread = retainThread;
    }

    public boolean isRepeatMemberNames() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.repeatMemberNames;
    }

    public void setRepeatMemberNames(boolean repeatMemberNames) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.repeatMemberNames = repeatMemberNames;
    }

    public boolean isUseBothForRowDimensions() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.useBothForRowDims;
    }

    public void setUseBothForRowDimensions(boolean useBothForRowDims) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.useBothForRowDims = useBothForRowDims;
    }

    public boolean isHybridAnalysisEnabled() throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        return m_cubeViewProps.enableHybridAnalysis;
    }

    public void setHybridAnalysisEnabled(boolean enableHybridAnalysis) throws EssException
    {
        refreshPropertyValues_ifNotAlreadyCached();
        m_cubeViewProps.enableHybridAnalysis = enableHybridAnalysis;
    }

    /**
     * Pushes the whole local property copy to the server; when nothing has been fetched or set yet
     * the copy is null and no call is made.
     */
    public void updatePropertyValues() throws EssException
    {
        assertCubeViewIsOpen();

        if (m_cubeViewProps != null)
        {
            m_ifsDrvr.setCubeViewProperties(m_cubeViewHndl, m_cubeViewProps);
        }
    }

    /**
     * Lazy loader used by every accessor: the first access fetches, later ones reuse the local
     * copy, including any unsaved edits.
     */
    protected void refreshPropertyValues_ifNotAlreadyCached()
            throws EssException
    {
        assertCubeViewIsOpen();

        if (m_cubeViewProps == null)
        {
            refreshPropertyValues();
        }
    }

    /**
     * Replaces the local copy with the server's values, discarding edits not yet sent with
     * updatePropertyValues.
     */
    public void refreshPropertyValues() throws EssException
    {
        assertCubeViewIsOpen();
        m_cubeViewProps = m_ifsDrvr.getCubeViewProperties(m_cubeViewHndl);
    }

    /**
     * Runs one grid operation: each branch below collects the operation's options, ranges and
     * spec, the grid cells are attached unless the cache applies, and the result vector rebuilds
     * the grid. Vector layout read back: element 0 int[][], element 1 byte[][], element 2
     * String[][] cell strings, element 3 XML text for XMLA reports; a no-parsing report instead
     * returns one string at element 0.
     */
    public void performOperation(IEssOperation operation) throws EssException
    {
        EssObject.assertParamIsNotNull(operation);

        assertCubeViewIsOpen();

        int reset = 1;

        // Defaults sent when a branch sets nothing: an empty spec, no ranges and option 0.
        Serializable operationSpec = "";
        IEssIterator ranges = null;
        int opt = 0;
        boolean isXmla = false;

        int opId = operation.getOperationType().intValue();

        boolean isLink = false;
        // check if grid changed set properties before performing a retrieve
        boolean gridChanged = true;
        if (m_gridView != null)
        {
            // The changed flag is read once and then cleared, since reset is 1; gridChanged keeps
            // the value read here for the cache decision below.
            gridChanged = ((Boolean) m_gridView
                    .getContextValue("HySys_isGridChanged")).booleanValue();
            if (gridChanged || reset == 1)
            {
                m_gridView.setContextValue("HySys_isGridChanged", new Boolean(
                        false));
            }
        }

        if (opId == IEssOperation.EEssOperationType.RETRIEVE_INT_VALUE || opId == IEssOperation.EEssOperationType.CONDITIONAL_RETRIEVE_INT_VALUE)
        {
            // retrieve
            EssOpRetrieve retr = (EssOpRetrieve) operation;
            opt = retr.getOptions();
            // Only a conditional retrieve carries a query spec; a plain retrieve sends the empty
            // string.
            if (retr.isConditionalRetrieve())
            {
                operationSpec = retr.getQuerySpec();
            }
        }
        else if (opId == IEssOperation.EEssOperationType.REPORT_INT_VALUE || opId == IEssOperation.EEssOperationType.REPORT_FILE_INT_VALUE)
        {
            // report
            EssOpReport rpt = (EssOpReport) operation;
            if (rpt.isXmlaReport())
            {
                isXmla = true;
            }
            // The report spec is a two-element array: the report text or file name, then "true" or
            // "false" for the no-parsing flag.
            String[] strArr = new String[2];
            strArr[0] = rpt.getReportSpecOrFileName();
            // A no-parsing report also changes how the result is read below: the grid is rebuilt
            // from one returned string.
            isLink = rpt.isNoParsing();
            strArr[1] = isLink ? "true" : "false";
            operationSpec = strArr;
            opt = rpt.getOptions();
            if (isXmla)
            {
                // the server runs an XML report as its own operation, on the report text alone
                opId = OP_ReportXMLA;
                operationSpec = strArr[0];
            }
        }
        else
        {
            // Zoom in, zoom out, pivot, keep only and remove only all send the caller's selected
            // ranges; zoom in also sends options and, when conditional, a query spec.
            if (opId == IEssOperation.EEssOperationType.ZOOM_IN_INT_VALUE || opId == IEssOperation.EEssOperationType.CONDITIONAL_ZOOM_IN_INT_VALUE)
            {
                // zoom in
                EssOpZoomIn zoomOp = (EssOpZoomIn) operation;
                ranges = zoomOp.getRanges();
                opt = zoomOp.getOptions();
                if (zoomOp.isConditionalZoomIn())
                {
                    operationSpec = zoomOp.getQuerySpec();
                }
            }
            else if (opId == IEssOperation.EEssOperationType.ZOOM_OUT_INT_VALUE)
            {
                // zoom out
                EssOpZoomOut zoomOp = (EssOpZoomOut) operation;
                ranges = zoomOp.getRanges();
            }
            else if (opId == IEssOperation.EEssOperationType.PIVOT_INT_VALUE)
            {
                // pivot
                EssOpPivot pivotOp = (EssOpPivot) operation;
                ranges = pivotOp.getRanges();
            }
            else if (opId == IEssOperation.EEssOperationType.KEEP_ONLY_INT_VALUE)
            {
                // keep only
                EssOpKeepOnly keepOnlyOp = (EssOpKeepOnly) operation;
                ranges = keepOnlyOp.getRanges();
            }
            else if (opId == IEssOperation.EEssOperationType.REMOVE_ONLY_INT_VALUE)
            {
                // remove only
                EssOpRemoveOnly removeOnlyOp = (EssOpRemoveOnly) operation;
                ranges = removeOnlyOp.getRanges();
            }
            else if (opId == IEssOperation.EEssOperationType.LOCK_INT_VALUE)
            {
                // lock
                EssOpLock lockOp = (EssOpLock) operation;
                // Lock always covers the whole grid, from cell 0,0 to the current row and column
                // counts; with no grid view it sends no ranges.
                if (m_gridView != null)
                {
                    EssCollection col = new EssCollection("", 0, null);
                    col.add(new EssGridRange(0, 0, m_gridView.getCountRows(), m_gridView
                            .getCountColumns()));
                    ranges = col.getIterator();
                }
            }
            else if (opId == IEssOperation.EEssOperationType.UNLOCK_INT_VALUE)
            {
                // unlock
                EssOpUnlock unlockOp = (EssOpUnlock) operation;
            }
            else if (opId == IEssOperation.EEssOperationType.UPDATE_INT_VALUE)
            {
                // update
                EssOpUpdate updateOp = (EssOpUpdate) operation;
                // Update also covers the whole grid, but unlike lock it cannot run without a grid
                // view.
                if (m_gridView != null)
                {
                    EssCollection col = new EssCollection("", 0, null);
                    col.add(new EssGridRange(0, 0, m_gridView.getCountRows(), m_gridView
                            .getCountColumns()));
                    ranges = col.getIterator();
                    opt = updateOp.getOptions();
                }
                else
                {
                    throw new EssException("You need to set the grid before update.");
                }
            }
            else
            {
                // Any other operation type, including operation objects this class can create but
                // not listed above, ends here.
                throw new EssException("Operation not supported.");
            }
        }

        EssGridRange[] modifiedRanges = null;
        if (ranges != null)
        {
            // Copies the iterator into an array in order, because the driver call takes a plain
            // array; null ranges stay null.
            modifiedRanges = new EssGridRange[ranges.getCount()];
            for (int g = 0; g < ranges.getCount(); g++)
            {
                modifiedRanges[g] = (EssGridRange) ranges.getAt(g);
            }
        }
        String[][] stringValues = null;
        byte[][] types = null;
        boolean useCache = false;
        //check if grid was modified and set stringValues and types accordingly
        if (m_mtCached && !gridChanged)
        {
            useCache = true;
        }
        else if (opId != IEssOperation.EEssOperationType.REPORT_INT_VALUE && opId != IEssOperation.EEssOperationType.REPORT_FILE_INT_VALUE)
        {
            stringValues = m_gridView.getAllStringValues();
            types = m_gridView.getAllTypes();
        }

        Vector results = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                useCache, stringValues, types, (short) opId, modifiedRanges,
                operationSpec, opt);

        // The cache is marked active only when properties were fetched and caching is on in that
        // copy; with properties never fetched it stays unmarked.
        if ((m_cubeViewProps != null) && (m_cubeViewProps.mtCachingEnabled))
        {
            m_mtCached = true;
        }

        // A null result leaves the grid and XML output as they were.
        if (results == null)
        {
            return;
        }

        if (isLink)
        {
            m_gridView.init((String) results.elementAt(0));
        }
        else
        {
            // Rows come from the string array's length and columns from its first row, with 0 for
            // an empty result; e.g. a 3 by 4 string array yields rows 3 and columns 4.
            String[][] data = (String[][]) results.elementAt(2);
            int rows = data.length;
            int columns = 0;
            if (rows != 0)
            {
                columns = data[0].length;
            }

            m_gridView.init((String[][]) results.elementAt(2),
                    (int[][]) results.elementAt(0), (byte[][]) results.elementAt(1),
                    rows, columns);

            if (isXmla)
            {
                // xmla
                m_xmlOutput = (String) results.elementAt(3);
            }

            // The reloaded grid matches what the server holds, so it is marked unchanged, which
            // lets the next call reuse the cache.
            m_gridView.setContextValue("HySys_isGridChanged", new Boolean(false));
        }
    }

    /**
     * Asks the server for the member names behind the given cells, sending the grid parts and
     * ranges without the cache; the first result element is returned.
     */
    public String[] getMemberCombination(String[][] stringValues, byte[][] types,
                                         EssGridRange[] modifiedRanges) throws EssException
    {
        Vector results = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false,
                stringValues, types, OP_DataPoint,
                modifiedRanges, null, 0);

        return (String[]) results.elementAt(0);
    }

    /**
     * Creates a linked object on the given cells. The spec is name, path and content bytes; for
     * type 3 with a non-empty path the file is read here and the path is replaced by the bare file
     * name, e.g. "docs/plan.txt" becomes "plan.txt" with the file's bytes in the third slot.
     */
    public void createLRO(short type, String name, String path,
                          String[][] stringValues, byte[][] types, EssGridRange[] modifiedRanges)
            throws EssException
    {
        boolean isLink = false;
        Serializable[] spec = new Serializable[3];
        spec[0] = name;
        spec[1] = path;
        spec[2] = null;

        if ((isLink == false) && (type == 3) && (path != null) && !path.equals(""))
        {
            try
            {
                File file = new File(path);
                spec[1] = file.getName();

                RandomAccessFile fIn = new RandomAccessFile(file, "r");
                spec[2] = new byte[(int) fIn.length()];
                fIn.readFully((byte[]) spec[2]);
                fIn.close();
            }
            catch (Throwable e)
            {
                throw new EssException("Cannot create linked object. Error accessing file: "
                        + e.getMessage());
            }
        }

        m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, stringValues, types,
                OP_CreateLRO, modifiedRanges, spec, type);
    }

    /**
     * Updates an existing linked object chosen by options; the spec adds the type as a Short in a
     * fourth slot and reads type-3 file contents the same way as createLRO. No grid cells or
     * ranges are sent.
     */
    public void updateLRO(int options, short type, String name, String path)
            throws EssException
    {
        boolean isLink = false;
        Serializable[] spec = new Serializable[4];
        spec[0] = name;
        spec[1] = path;
        spec[2] = null;
        spec[3] = new Short(type);
        if ((isLink == false) && (type == 3) && (path != null) && !path.equals(""))
        {
            try
            {
                File file = new File(path);
                spec[1] = file.getName();
                RandomAccessFile fIn = new RandomAccessFile(file, "r");
                spec[2] = new byte[(int) fIn.length()];
                fIn.readFully((byte[]) spec[2]);
                fIn.close();
            }
            catch (Throwable e)
            {
                throw new EssException("Cannot create linked object. Error accessing file: "
                        + e.getMessage());
            }
        }
        m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, null, null,
                OP_UpdateLRO, null, spec, options);
    }

    /**
     * Removes the linked objects attached to the given cells.
     */
    public void deleteLROs(String[][] stringValues, byte[][] types,
                           EssGridRange[] modifiedRanges) throws EssException
    {
        m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, stringValues, types,
                OP_DeleteLROs, modifiedRanges, "", 0);
    }

    /**
     * Removes a single linked object chosen by opt alone, with no grid or ranges.
     */
    public void deleteLRO(int opt) throws EssException
    {
        m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, null, null,
                OP_DeleteLRO, null, "", opt);
    }

    /**
     * Returns the first result element as the stored bytes of the linked object chosen by opt.
     */
    public byte[] getLROBytes(int opt) throws EssException
    {
        Vector results = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false,
                null, null, OP_GetLROBytes, null, "", opt);

        return (byte[]) results.elementAt(0);
    }

    /**
     * When either array is null, both are replaced by the current grid's cells and types, so the
     * two always come from the same source.
     */
    public Vector drillThrough(EssGridRange[] ranges, String[][] stringValues,
                               byte[][] types, int options) throws EssException
    {
        if (stringValues == null || types == null)
        {
            stringValues = m_gridView.getAllStringValues();
            types = m_gridView.getAllTypes();
        }
        return m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, stringValues,
                types, OP_DT_getInfo_listReports_executeFirstReport,
                ranges, "", options);

    }

    /**
     * Lists the linked objects on the given ranges and returns the raw result vector.
     */
    public Vector getLROs(String[][] stringValues, byte[][] types, EssGridRange[] ranges,
                          EssDataCell cell) throws EssException
    {
        return m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, stringValues, types,
                OP_DrillOrLink, ranges, "", 0);

    }

    /**
     * Same fallback to the current grid as drillThrough, but sends the drill-across code.
     */
    public Vector drillAcross(EssGridRange[] ranges, String[][] stringValues,
                              byte[][] types, int options) throws EssException
    {
        if (stringValues == null || types == null)
        {
            stringValues = m_gridView.getAllStringValues();
            types = m_gridView.getAllTypes();
        }
        return m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl, false, stringValues,
                types, OP_DrillAcross, ranges, "", options);
    }

    /**
     * Creates an empty grid view when none exists, so callers always get a grid object while the
     * view is open.
     */
    public IEssGridView getGridView() throws EssException
    {
        assertCubeViewIsOpen();

        if (m_gridView == null)
        {
            m_gridView = new EssGridView(getName(), null, null, null, 0, 0, this);
        }

        return m_gridView;
    }

    /**
     * Sends the current grid's cell strings with the mail fields; no new query is run.
     */
    public void emailOutput(String to, String cc, String bcc, String sub)
            throws EssException
    {
        assertCubeViewIsOpen();

        m_ifsDrvr.emailCubeViewOutput(m_cubeViewHndl, to, cc, bcc, sub,
                m_gridView.getAllStringValues());
    }

    /**
     * Once any XMLA report has run, the stored XML is rendered; otherwise the grid's cell strings
     * are.
     */
    public String getHtmlOutput() throws EssException
    {
        assertCubeViewIsOpen();

        if (m_xmlOutput != null)
        {
            return m_ifsDrvr.getHtmlOutput(m_cubeViewHndl, m_xmlOutput);
        }
        else
        {
            return m_ifsDrvr.getHtmlOutput(m_cubeViewHndl, m_gridView
                    .getAllStringValues());
        }
    }

    /**
     * Does nothing when already closed. The server handle is released before the object is marked
     * closed, then the view removes itself from its cube's open-view collection.
     */
    public void close() throws EssException
    {
        if (isOpen())
        {
            m_ifsDrvr.closeCubeView(m_cubeViewHndl);

            super.close();

            // Removal fails whenever the parent is not a cube, as with the domain-based
            // constructors; such failures are swallowed so close still succeeds.
            try
            {
                EssCollection coll = (EssCollection)
                        getCube().getOpenCubeViews();
                coll.remove(this);
            }
            catch (Throwable t)
            {
                // do nothing
            }
        }
    }

    /**
     * Each factory below passes its interface name to createOperation and casts the result back to
     * that interface.
     */
    public IEssOpZoomIn createIEssOpZoomIn() throws EssException
    {
        return (IEssOpZoomIn) createOperation("com.ralnetia.api.dataquery.IEssOpZoomIn");
    }

    public IEssOpZoomOut createIEssOpZoomOut() throws EssException
    {
        return (IEssOpZoomOut) createOperation("com.ralnetia.api.dataquery.IEssOpZoomOut");
    }

    public IEssOpPivot createIEssOpPivot() throws EssException
    {
        return (IEssOpPivot) createOperation("com.ralnetia.api.dataquery.IEssOpPivot");
    }

    public IEssOpKeepOnly createIEssOpKeepOnly() throws EssException
    {
        return (IEssOpKeepOnly) createOperation("com.ralnetia.api.dataquery.IEssOpKeepOnly");
    }

    public IEssOpRemoveOnly createIEssOpRemoveOnly() throws EssException
    {
        return (IEssOpRemoveOnly) createOperation("com.ralnetia.api.dataquery.IEssOpRemoveOnly");
    }

    public IEssOpRetrieve createIEssOpRetrieve() throws EssException
    {
        return (IEssOpRetrieve) createOperation("com.ralnetia.api.dataquery.IEssOpRetrieve");
    }

    public IEssOpReport createIEssOpReport() throws EssException
    {
        return (IEssOpReport) createOperation("com.ralnetia.api.dataquery.IEssOpReport");
    }

    public IEssOpLock createIEssOpLock() throws EssException
    {
        return (IEssOpLock) createOperation("com.ralnetia.api.dataquery.IEssOpLock");
    }

    public IEssOpUnlock createIEssOpUnlock() throws EssException
    {
        return (IEssOpUnlock) createOperation("com.ralnetia.api.dataquery.IEssOpUnlock");
    }

    public IEssOpUpdate createIEssOpUpdate() throws EssException
    {
        return (IEssOpUpdate) createOperation("com.ralnetia.api.dataquery.IEssOpUpdate");
    }

    public IEssOpUndo createIEssOpUndo() throws EssException
    {
        return (IEssOpUndo) createOperation("com.ralnetia.api.dataquery.IEssOpUndo");
    }

    /**
     * Only views built from an EssCube have a cube parent; views built from a domain always throw
     * here.
     */
    public IEssCube getCube() throws EssException
    {
        if (getParent() instanceof EssCube)
        {
            return (IEssCube) getParent();
        }

        throw new EssException("Cannot navigate to cube.");
    }

    private void assertCubeViewIsOpen() throws EssException
    {
        if (!isOpen())
        {
            throw new EssException("Cannot perform operation. Cube view is closed.");
        }
    }

    /**
     * Answers the handle key from this object and passes every other name to the base class.
     */
    public Object getContextValue(String name) throws EssException
    {
        if (name.equals("HySys_hCubeView"))
        {
            return new Integer(m_cubeViewHndl);
        }
        else
        {
            return super.getContextValue(name);
        }
    }

    /**
     * Maps an interface name to a new operation object; zoom-in and pivot operations are given
     * this view, the others are built without it. Unknown names throw.
     */
    private IEssOperation createOperation(String op) throws EssException
    {
        if (op.equals("com.ralnetia.api.dataquery.IEssOpZoomIn"))
        {
            return new EssOpZoomIn(this);
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpZoomOut"))
        {
            return new EssOpZoomOut();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpPivot"))
        {
            return new EssOpPivot(this);
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpKeepOnly"))
        {
            return new EssOpKeepOnly();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpRemoveOnly"))
        {
            return new EssOpRemoveOnly();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpRetrieve"))
        {
            return new EssOpRetrieve();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpReport"))
        {
            return new EssOpReport();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpLock"))
        {
            return new EssOpLock();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpUnlock"))
        {
            return new EssOpUnlock();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpUpdate"))
        {
            return new EssOpUpdate();
        }
        else if (op.equals("com.ralnetia.api.dataquery.IEssOpUndo"))
        {
            return new EssOpUndo();
        }
        else
        {
            throw new EssException("Not implemented.");
        }
    }

    /**
     * Null until an XMLA report has run through performOperation.
     */
    public String getXmlOutput() throws EssException
    {
        return m_xmlOutput;
    }

    public String getXslForXml() throws EssException
    {
        // Returns a fixed string, not a stylesheet fetched from the server.
        return "This is XSL";
    }

    /**
     * Returns four fixed sample report scripts, each row holding a title in column 0 and the
     * report text in column 1.
     */
    public String[][] getXmlReports() throws EssException
    {
        String[][] xmlReports = new String[4][2];
        xmlReports[0][0] = "MD-XML Query #1";
        xmlReports[0][1] = "<PAGE (Measures, Market) \n" +
                "South Sales \n" +
                "<SYM \n" +
                "<outxml \n" +
                "<COLUMN (Scenario, Year) \n" +
                "Actual Budget \n" +
                "Jan Feb \n" +
                "<IDESC \"100\" \n" +
                "! ";
        xmlReports[1][0] = "MD-XML Query #2";
        xmlReports[1][1] = "<PAGE (Measures) Sales  \n" +
                "<SYM \n" +
                "<outxml \n" +
                "<COLUMN (Scenario, Year) Actual Budget Jan Feb \n" +
                "<ROW(Market, Product) South East <IDESC \"100\" !";

        xmlReports[2][0] = "MD-XML Query #3";
        xmlReports[2][1] = "<PAGE (Measures) Sales  " +
                "\n<SYM \n<outxml " +
                "\n<COLUMN (Scenario, Year) Actual Budget Jan Feb  \n" +
                "<ROW(Market, Product) South East <IDESC \"100\" !";

        xmlReports[3][0] = "MD-XML Query #4";
        xmlReports[3][1] = "<PAGE (Measures) Sales \n<outxml " +
                "\n<SYM \n<COLUMN (Market, Scenario, Year) South East Actual Budget Jan Feb\n" +
                "<ROW(Product) <IDESC \"100\" !";

        return xmlReports;
    }
}
// * End of EssCubeView Class *
