package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssApiResourceBundle;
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
import com.ralnetia.api.domain.IEssDomain;
import com.ralnetia.api.metadata.EssMember;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;
import com.ralnetia.api.session.IEssCustomMessageHandler;
import com.ralnetia.api.session.IRalnetia;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Vector;

/**
 * EssCubeView is the OLAP object that represents a view of data from a cube using CubeView properties.
 *
 * EssCubeView allows you to retrieve current property values for a cube view, open and close cube views, and save cube views.
 */
public class EssCubeView
        extends EssObject
        implements IEssCubeView
{
  private EssCubeViewProperties m_cubeViewProps;
  private EssCube m_db;
  private EssSignOnContext m_signOnCxt;
  private EssOrbPlugin m_ifsDrvr;
  private int m_cubeViewHndl;
  private EssGridView m_gridView;
  private String m_xmlOutput;
  private boolean m_mtCached = false;
  private IEssMdDataSet m_mdDataSet;

  public static final short OP_DT_getInfo_listReports_executeFirstReport = 31;
  public static final short OP_CreateLRO                                 = 33;
  public static final short OP_DeleteLROs                                = 34;
  public static final short OP_DrillOrLink                               = 35;
  public static final short OP_DataPoint                                 = 36;
  public static final short OP_ReportXMLA                                = 37;
  public static final short OP_DeleteLRO                                 = 38;
  public static final short OP_GetLROBytes                               = 39;
  public static final short OP_UpdateLRO                                 = 40;
  public static final short OP_DrillAcross                               = 41;
  public static final short OP_MemberSelection                           = 42;
  public static final short OP_DT_BPM_ExecuteReport                      = 43;

  private boolean m_isPartitionInstance = false;

  /**
   * Internal use only -- Constructs EssCubeView
   * (Internal use only)
   *
   * <PRE>
   *   public EssCubeView(
   *    String name,
   *    String servername,
   *    String username,
   *    String password,
   *    String appname,
   *    String dbname,
   *    boolean gridDataReq,
   *    boolean formattedText,
   *    boolean disableSubstVars,
   *    boolean disableAttributeSubst,
   *    EssDomain parent)
   *   throws EssException
   * </PRE>
   *
   * Internal use only:
   * Constructs a new EssCubeView
   */
  public EssCubeView(String name,
                     String servername,
                     String username,
                     String password,
                     String appname,
                     String dbname,
                     boolean gridDataReq,
                     boolean formattedText,
                     boolean disableSubstVars,
                     boolean disableAttributeSubst,
                     EssDomain parent)
          throws EssException
  {
    super(name, parent);

    // The sign-on context must already be in the parent chain. The driver used by every later call
    // comes from it.
    m_signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
    m_ifsDrvr = (EssOrbPlugin)m_signOnCxt.orbPlugin;

    // The server handle is opened before the grid view is built and before super.open. As a
    // result, isOpen only reports true once a handle exists.
    m_cubeViewHndl = m_ifsDrvr.openCubeView(servername, username, password,
                                            false, appname, dbname, gridDataReq,
                                            formattedText, disableSubstVars,
                                            disableAttributeSubst);

    m_gridView = new EssGridView(name, this);

    // This is done last, so that property access and operations are allowed only after the handle
    // and the grid view are in place.
    super.open();
  }

  /**
   * Internal use only -- Constructs EssCubeView
   * (Internal use only)
   *
   * <PRE>
   * public EssCubeView(
   *    String name,
   *    String username,
   *    String password,
   *    String servername,
   *    boolean retainThread, 
   *    EssDomain parent)
   *   throws EssException
   * </PRE>
   *
   * Internal use only:
   * Constructs a new EssCubeView
   */
  public EssCubeView(String name,
                     String username,
                     String password,
                     String servername,
                     boolean retainThread,
                     EssDomain parent)
          throws EssException
  {
    super(name, parent);

    m_signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
    m_ifsDrvr = (EssOrbPlugin)m_signOnCxt.orbPlugin;

    m_cubeViewHndl = m_ifsDrvr.openCubeView(servername, username, password,
                                            false, retainThread);

    m_gridView = new EssGridView(name, this);

    super.open();
  }

  /**
   * Internal Use Only -- Creates a EssCubeView object with the given name.
   * <P>
   * (Internal Use Only)
   *
   * <PRE>
   *  public EssCubeView(
   *     String name,
   *     int cubeviewcount,
   *     EssCube parent)
   *   throws EssException
   * </PRE>
   */
  public EssCubeView(String name,
                     int cubeviewcount,
                     EssCube parent)
          throws EssException
  {
    // This delegates with all four flags set to false.
    this(name, cubeviewcount, parent, false, false, false, false);
  }

  /**
   * Internal Use Only -- Constructs a new EssCubeView without opening it
   * (Internal Use Only)
   *
   * <PRE>
   *  public EssCubeView(
   *  String name,
   *  int type,
   *  EssDomain parent)
   *   throws EssException
   *</PRE>
   */
  public EssCubeView(String name,
                     int type,
                     EssDomain parent)
          throws EssException
  {
    // This constructor opens no handle and creates no grid view, so the view stays closed.
    // Property access throws until the view is opened some other way.
    super(name, parent);
    m_signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
    m_ifsDrvr = (EssOrbPlugin)m_signOnCxt.orbPlugin;
  }

  /**
   * Internal use only -- Constructs EssCubeView
   * (Internal use only)
   *
   * <PRE>
   *  public EssCubeView(
   *     String name,
   *     int gridid,
   *     EssCube parent,
   *     boolean userName,
   *     boolean userPasswd,
   *     boolean olapSvr,
   *     boolean gridData)
   *   throws EssException
   *</PRE>
   */
  public EssCubeView(String name,
                     int gridid,
                     EssCube parent,
                     boolean userName,
                     boolean userPasswd,
                     boolean olapSvr,
                     boolean gridData)
          throws EssException
  {
    super(name, parent);

    m_signOnCxt = (EssSignOnContext)getContextValue("HySys_signOnContext");
    // This constructor takes the driver from the "HySys_orbPlugin" context entry, not from the
    // sign-on context.
    m_ifsDrvr = (EssOrbPlugin)getContextValue("HySys_orbPlugin");

    String username = (String)getContextValue("HySys_userName");
    String passwd = (String)getContextValue("HySys_password");

    EssCube db = parent;

    // The server, application and database names are found by walking up from the cube: cube, then
    // application, then server.
    IEssOlapApplication app = (IEssOlapApplication)db.getParent();
    EssOlapServer server = (EssOlapServer)app.getParent();

    m_cubeViewHndl = m_ifsDrvr.openCubeView(server.getName(),
                                            username,
                                            passwd,
                                            false,
                                            app.getName(),
                                            db.getName(),
                                            userName,
                                            userPasswd,
                                            olapSvr,
                                            gridData);

    m_gridView = new EssGridView(name, this);

    super.open();
  }

  /**
   * Returns a non-zero number to represent the total number of cube view properties.
   * @return The total number of cube view properties.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public int getCountProperties()
          throws EssException
  {
    // This count must stay equal to the number of cases in getOrSetPropertyValue and to the length
    // of the property name and type arrays.
    return 30;
  }

  /**
   * Returns an array of strings containing the names of the cube view properties.
   * @return An array of the property names
   * @exception EssException Thrown by the Ralnetia API.
   */
  public String[] getPropertyNames()
          throws EssException
  {
    return s_propNames;
  }

  /**
   * Returns an array of EEssDataType objects which contains the types of corresponding cube view properties.
   * <p>For example, if propertyDataType[0] will hold the type of the property whose
   * name is propertyNames[0].
   * @return An array of property data types.
   * <p>
   * @see com.ralnetia.api.base.IEssValueAny.EEssDataType
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssValueAny.EEssDataType[] getPropertyDataTypes()
          throws EssException
  {
    return s_propDataTypes;
  }

  /**
   * Returns an array of EEssPropertyMode objects which contains the access level of corresponding cube view properties.
   * <p>
   * @return An array of property modes.
   * <p>
   * @see com.ralnetia.api.base.IEssProperties.EEssPropertyMode
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssProperties.EEssPropertyMode[] getPropertyModes()
          throws EssException
  {
    return s_propModes;
  }

  /**
   * Gets or sets the value of the property with the given index.
   */
  protected IEssValueAny getOrSetPropertyValue(int propid,
                                               IEssValueAny valobj,
                                               boolean set)
          throws EssException
  {
    // Each index must match the position of its name in s_propNames and its type in
    // s_propDataTypes. The indexes run from 0 to 29, which is the 30 reported by
    // getCountProperties.
    switch (propid)
    {
      // For a set, each case falls out of the switch and valobj is returned unchanged. For a get,
      // a new value wrapper is returned.
      case 0:   // name
        if (set)
          setName(valobj.getString());
        else
          return new EssValueAny(getName());
      break;
      case 1:   // description
        if (set)
          setDescription(valobj.getString());
        else
          return new EssValueAny(getDescription());
      break;
      case 2:   // drillLevel
        if (set)
          setDrillLevel((IEssOpZoomIn.EEssZoomInPreference)valobj.getEssEnum());
        else
          return new EssValueAny(getDrillLevel());
      break;
      case 3:   // includeSelection
        if (set)
          setIncludeSelection(valobj.getBoolean());
        else
          return new EssValueAny(isIncludeSelection());
      break;
      case 4:   // selectionOnly
        if (set)
          setSelectionOnly(valobj.getBoolean());
        else
          return new EssValueAny(isSelectionOnly());
      break;
      case 5:   // withinSelectedGroup
        if (set)
          setWithinSelectedGroup(valobj.getBoolean());
        else
          return new EssValueAny(isWithinSelectedGroup());
      break;
      case 6:   // indentStyle
        if (set)
          setIndentStyle((IEssCubeView.EEssIndentStyle)valobj.getEssEnum());
        else
          return new EssValueAny(getIndentStyle());
      break;
      case 7:   // suppressMissing
        if (set)
          setSuppressMissing(valobj.getBoolean());
        else
          return new EssValueAny(isSuppressMissing());
      break;
      case 8:   // suppressZeros
        if (set)
          setSuppressZero(valobj.getBoolean());
        else
          return new EssValueAny(isSuppressZero());
      break;
      case 9:   // suppressUnderscore
        if (set)
          setSuppressUnderscore(valobj.getBoolean());
        else
          return new EssValueAny(isSuppressUnderscore());
      break;
      case 10:   // aliasNames
        if (set)
          setAliasNames(valobj.getBoolean());
        else
          return new EssValueAny(isAliasNames());
      break;
      case 11:   // aliasTable
        if (set)
          setAliasTable(valobj.getString());
        else
          return new EssValueAny(getAliasTable());
      break;
      case 12:   // datalessNavigation
        if (set)
          setDatalessNavigation(valobj.getBoolean());
        else
          return new EssValueAny(isDatalessNavigation());
      break;
      case 13:   // emptyGridError
        if (set)
          setEmptyGridError(valobj.getBoolean());
        else
          return new EssValueAny(isEmptyGridError());
      break;
      case 14:   // repeatMemberNames
        if (set)
          setRepeatMemberNames(valobj.getBoolean());
        else
          return new EssValueAny(isRepeatMemberNames());
      break;
      case 15:   // useBothForRowDims
        if (set)
          setUseBothForRowDimensions(valobj.getBoolean());
        else
          return new EssValueAny(isUseBothForRowDimensions());
      break;
      case 16:   // latest
        if (set)
          setSpecifyLatestMember(valobj.getBoolean());
        else
          return new EssValueAny(isSpecifyLatestMember());
      break;
      case 17:   // latestMember
        if (set)
          setLatestMemberName(valobj.getString());
        else
          return new EssValueAny(getLatestMemberName());
      break;
      case 18:   // mtCachingEnabled
        if (set)
          setMidTierCachingEnabled(valobj.getBoolean());
        else
          return new EssValueAny(isMidTierCachingEnabled());
      break;
      case 19:   // usedConnPoolName
        // The connection pool name is read-only, so setting it always throws. The get branch
        // returns, so there is no fall-through into case 20.
        if (set)
          throw new EssException("Operation_not_supported", new Object[0], 2, 5);
        else
          return new EssValueAny(getConnectionPoolName());
      case 20:   // enableHybridAnalysis
        if (set)
          setHybridAnalysisEnabled(valobj.getBoolean());
        else
          return new EssValueAny(isHybridAnalysisEnabled());
      break;
      case 21:   // displayUnknownMembers
        if (set)
          setDisplayUnknownMembers(valobj.getBoolean());
        else
          return new EssValueAny(isDisplayUnknownMembers());
        break;
      case 22:   // uniqueNameOnly
        if (set)
          setUniqueNameOnly(valobj.getBoolean());
        else
          return new EssValueAny(isUniqueNameOnly());
        break;
      case 23:   // memberAndUniqueName
        if (set)
          setBothMemberAndUniqueName(valobj.getBoolean());
        else
          return new EssValueAny(isBothMemberAndUniqueName());
        break;
      case 24:   // extendedMemberComment
        if (set)
          setExtendedMemberComment(valobj.getBoolean());
        else
          return new EssValueAny(isExtendedMemberComment());
        break;
      case 25:   // suppressNumValues
        if (set)
          setSuppressNumValues(valobj.getBoolean());
        else
          return new EssValueAny(isSuppressNumValues());
        break;
      case 26:   // formattedValues
        if (set)
          setFormattedValues(valobj.getBoolean());
        else
          return new EssValueAny(isFormattedValues());
        break;
      case 27:   // formatMissing
        if (set)
          setFormatMissing(valobj.getBoolean());
        else
          return new EssValueAny(isFormatMissing());
        break;
      case 28:   // dtCoding
        if (set)
          setDrillThroughCoding(valobj.getBoolean());
        else
          return new EssValueAny(isDrillThroughCoding());
        break;
      case 29:  // urlDrillThroughEnabled
        if (set)
          setURLDrillThrough(valobj.getBoolean());
        else
          return new EssValueAny(isURLDrillThrough());
        break;
      default:
        throw new EssException("Property_not_found", new Object[0], 2, 5);
    }
    return valobj;
  }

  /**
   * Returns the name of the cube view.
   * <p>
   * @return The name of this cube view.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public String getName()
          throws EssException
  {
    return super.getName();
  }

  /**
   * Sets the name of the cube view.
   * <p>
   * @param name [IN] -- The name of this cube view.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setName(String name)
          throws EssException
  {
    super.setName(name);
  }

   /**
   * Returns the description of the cube view.
   * <p>
   * @return The description of this cube view.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public String  getDescription()
         throws EssException
  {
    return super.getDescription();
  }

  /**
   * Sets the description of the cube view.
   * <p>
   * @param desc [IN] -- The description of this cube view.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setDescription(String desc)
          throws EssException
  {
    if (s_enableAssertions)
    {
      assertParamIsValid(2, desc);
    }

    super.setDescription(desc);
  }

  /**
   * Sets the <code>EEssZoomInPreference</code> definition for this CubeView object by setting a <code>EEssZoomInPreference</code> object.
   * <p>
   * The zoom level defines how families will be treated.
   * These levels correspond to the parent/child, sibling and descendants options on the Drill menu.
   * <p>
   * <b>User's guide:</b> For more information on zoom levels, see the <i>Ralnetia Spreadsheet User's Guide</i>.
   * </p>
   * @param preference -- [IN] Zoom level specified by the user
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setDrillLevel(IEssOpZoomIn.EEssZoomInPreference preference)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // The enum is stored as a short in the property block, and getDrillLevel maps it back through
    // sm_fromInt.
    m_cubeViewProps.drillLevel = (short)preference.intValue();
  }

  /**
   * Gets the EEssZoomInPreference object for the currently specified drill level of zoom in operation.
   * @return <code>EEssZoomInPreference</code> object
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpZoomIn.EEssZoomInPreference getDrillLevel()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return IEssOpZoomIn.EEssZoomInPreference.sm_fromInt(m_cubeViewProps.drillLevel);
  }

  /**
   * Sets to include the selected member in the zoom operation.
   * @param includeSelection -- [IN] set to include the selected member in the zoom operation.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setIncludeSelection(boolean includeSelection)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.includeSelection = includeSelection;
  }

  /**
   * Retrieves whether to include the selected member in the zoom operation.
   * @return a flag, whether to include the selected member in the zoom operation.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isIncludeSelection()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.includeSelection;  
  }

  /**
   * Sets whether to include only the selected cell(s) in the spreadsheet.
   * @param selectionOnly -- [IN] set whether to include only the selected cell(s) in the spreadsheet.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSelectionOnly(boolean selectionOnly)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.selectionOnly = selectionOnly;
  }

  /**
   * Retrieves whether to include only the selected cell(s) in the spreadsheet.
   * @return A flag, whether to include only the selected cell(s) in the spreadsheet.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isSelectionOnly()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.selectionOnly;
  }

  /**
   * Sets whether to include data values within the group containing the selected members.
   * @param withinSelectedGroup -- [IN] set whether to include data values within the group containing the selected members.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setWithinSelectedGroup(boolean withinSelectedGroup)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.withinSelectedGroup = withinSelectedGroup;
  }

  /**
   * Retrieves whether to include data values within the group containing the selected members.
   * @return A flag, whether to include data values  within the group containing the selected members.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isWithinSelectedGroup()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.withinSelectedGroup;
  }

  /**
   * Sets the indent style for the CubeView object by setting a predefined <code> EEssIndentStyle</code> object.
   * @param indentStyle -- [IN] The indent style.
   * @see com.ralnetia.api.dataquery.IEssCubeView.EEssIndentStyle
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setIndentStyle(EEssIndentStyle indentStyle)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.indentStyle = (short)indentStyle.intValue();
  }

  /**
   * Get the currently specified indent style.
   * @return The current indent style.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public EEssIndentStyle getIndentStyle()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return EEssIndentStyle.sm_fromInt(m_cubeViewProps.indentStyle);
  }

  /**
   * Sets whether missing values are suppressed.
   * @param suppressMissing --[IN] -- set whether missing values are suppressed
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSuppressMissing(boolean suppressMissing)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.suppressMissing = suppressMissing;
  }

  /**
   * Retrieves whether missing values are suppressed.
   * @return A flag, whether missing values are suppressed.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isSuppressMissing()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.suppressMissing;
  }

  /**
   * Sets whether zero values are suppressed.
   * @param suppressZeros -- set whether zero values are suppressed.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSuppressZero(boolean suppressZeros)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.suppressZeros = suppressZeros;
  }

  /**
   * Retrieves whether zero values are suppressed.
   * @return A flag, whether zero values are suppressed
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isSuppressZero()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.suppressZeros;
  }

  /**
   * Sets whether underscore charaters are suppressed in the grid display.
   * @param suppressUnderscore -- set whether underscore characters are suppressed in the grid display.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSuppressUnderscore(boolean suppressUnderscore)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.suppressUnderscore = suppressUnderscore;
  }

  /** 
   * Retrieves whether to suppress underscore characters in the member names in the
   * cube view grid.
   * @return Whether underscore character is suppressed.
   * @exception EssException  Generic Ralnetia exception
   */
  public boolean isSuppressUnderscore()
         throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.suppressUnderscore;
  }

  /**
   * Sets whether cube view data can be incrementally fetched (Cell by Cell) and updated.
   *
   * @param updateMode   whether to enable incremental Grid updates.
   * @exception EssException -  a generic Ralnetia non-returnable error condition
   */
  public void setUpdateMode(boolean updateMode)
         throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.updateMode = updateMode;
  }

  /** 
   * Retrieves whether incremental Grid updates are enabled.
   * @return whether incremental Grid updates are enabled.
   * @exception  EssException  Generic error condition.
   */
  public boolean isUpdateMode()
         throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.updateMode;
  }

  /**
   * Sets whether to show alias names for the retrieved member names.
   * 
   * @param aliasNames --[IN] Set whether to show alias names for the retrieved member names.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setAliasNames(boolean aliasNames)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.aliasNames = aliasNames;
  }

  /**
   * Retrieves whether to show alias names for the retrieved member names.
   * @return A flag, whether to show alias names for the retrieved member names.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isAliasNames()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.aliasNames;
  }

  /**
   * Sets the name of the alias table in which alias names are defined.  If not set then the default table will be used.
   * <p>
   * <b>User's guide:</b>&nbsp; See the <i>Ralnetia Spreadsheet User's Guide</i> for more information on alias table definitions.
   * <p>
   * @param table -- [IN] The name of the alias table in which alias names are defined.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   * @see #getAliasTable() getAliasTable().
   * @see com.ralnetia.api.domain.IEssAliasTable
   * <p>
   */
  public void setAliasTable(String table)
          throws EssException
  {
    assertParamIsNotNull(table);

    refreshPropertyValues_ifNotAlreadyCached();

    // A null table is stored as an empty string. getAliasTable then treats it as unset and fetches
    // the server's current alias table instead.
    m_cubeViewProps.aliasTable = (table == null ? "" : table);
  }

  /**
   * Returns the name of the alias table in which alias names are defined.
   * If none is set, the server's current alias table is fetched and remembered.
   * <p>
   * <b>User's guide:</b>&nbsp;  See the <i>Ralnetia Spreadsheet User's Guide</i> for more information on alias table definitions.
   * <p>
   * @return The name of the alias table in which alias names are defined.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   * @see #setAliasTable(String) setAliasTable
   * @see com.ralnetia.api.domain.IEssAliasTable
   */
  public String getAliasTable()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // A null or empty alias table name means the default is wanted. The server's current alias
    // table is fetched and then stored locally, so later calls do not go back to the server, and
    // the name is sent by the next updatePropertyValues.
    if (m_cubeViewProps.aliasTable == null || m_cubeViewProps.aliasTable.length() == 0)
    {
      m_cubeViewProps.aliasTable = m_ifsDrvr.essMainGetAlias( 0);
    }

    return m_cubeViewProps.aliasTable;
  }

  /**
   * Returns whether enabled navigation of named dataless ranges in the grid area.
   * <p>
   * <b>User's guide:</b>&nbsp; See the <i>Ralnetia Spreadsheet User's Guide</i> for more information on dataless ranges.
   * <p>
   * @return -- whether enabled navigation of named dataless ranges in the grid area.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isDatalessNavigation()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.enableDatalessNavigation;
  }

  /**
   * Sets whether to enable navigation of named dataless ranges in the grid area.
   * <p>
   * <b>User's guide:</b>&nbsp; See the <i>Ralnetia Spreadsheet User's Guide</i> for more information on dataless ranges.
   * <p>
   * @param datalessNavigation -- [IN] Set whether to enable navigation of named dataless ranges in the grid area.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setDatalessNavigation(boolean datalessNavigation)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.enableDatalessNavigation = datalessNavigation;
  }

  /**
   * Gets whether drilling on a leaf member is enabled.
   * (For internal use only)
   * <p>
   * @return -- whether drilling on a leaf member is enabled.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isDrillOnLeaf()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.drillOnLeaf;
  }

  /**
   * Sets whether drilling on a leaf member is enabled. (For internal use only)
   * @param drillOnLeaf
   * @exception EssException -- Thrown by the Ralnetia API.
   * @see #isDrillOnLeaf()
   * @see #getDrillLevel()
   */
  public void setDrillOnLeaf(boolean drillOnLeaf)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.drillOnLeaf = drillOnLeaf;
  }

  /**
   * Returns whether to pop up an error message if the view is empty.
   * <p>
   * @return Whether to pop up an error message if the view is empty.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isEmptyGridError()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.emptyGridError;
  }

  /**
   * Set whether to pop up an error message if the view is empty.
   * @param emptyGridError --[IN] Set whether to pop up an error message if the view is empty.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setEmptyGridError(boolean emptyGridError)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.emptyGridError = emptyGridError;
  }

  /**
   * Is the flag set to return the latest member of a time dimension.
   * <p>
   * @return Whether to return the latest member of a time dimension.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isSpecifyLatestMember()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.latest;
  }

  /**
   * Sets whether to specify the latest member of a time dimension.
   * <p>
   * @param latest --[IN] Set whether to specify the latest member of a time dimension.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSpecifyLatestMember(boolean latest)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.latest = latest;
  }

  /**
   * Gets the latest member specified.
   * @return the latest member specified
   */
  public String getLatestMemberName()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.latestMember;
  }

  /**
   * Sets the latest member specified.
   * @param latestMemberName --[IN] Specify the name of the latest member.
   */
  public void setLatestMemberName(String latestMemberName)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // A null name is stored as an empty string, so the property object never holds null for this
    // field.
    m_cubeViewProps.latestMember = (latestMemberName == null ? "" : latestMemberName);
  }

  /**
   * Is the flag set to retrieve data values from a data cache on the process server for subsequent use within the same session.
   * @return -- <i>server-side</i> caching of data values.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isMidTierCachingEnabled()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.mtCachingEnabled;
  }

  /**
   * Sets up <i>server-side</i> caching of data values.
   * <p>
   * @param enableMtCaching [IN] Whether to retrieve data values from a data cache on the process server for subsequent use within the same session.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setMidTierCachingEnabled(boolean enableMtCaching)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.mtCachingEnabled = enableMtCaching;

    // if user is setting CachingEnabled to FALSE, we should set the m_mtCached to false too.
    if (!enableMtCaching)
    {
      // Turning caching off also drops the cached mark. Without this, the next operation would
      // still ask the server to reuse a cached grid.
      m_mtCached = false;
    }

  }

  /**
   * Gets the name of the connection pool associated with this cube view.
   * 
   * @return the name of the connection pool
   */
  public String getConnectionPoolName()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.usedConnPoolName;
  }

  public boolean isRetainThread()
          throws EssException
  {
      refreshPropertyValues_ifNotAlreadyCached();

      return m_cubeViewProps.retainThread;
  }

  public void setRetainThread(boolean retainThread)
          throws EssException
  {
      refreshPropertyValues_ifNotAlreadyCached();

      m_cubeViewProps.retainThread = retainThread;
  }

  /**
   * Returns whether member names are repeated in the grid.
   * @return Whether member names are repeated.
   */
  public boolean isRepeatMemberNames()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.repeatMemberNames;
  }

  /**
   * Sets whether member names are repeated in the grid.
   * <p>
   * @param repeatMemberNames --  [IN] Whether to repeat member names.
   */
  public void setRepeatMemberNames(boolean repeatMemberNames)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.repeatMemberNames = repeatMemberNames;
  }

  /**
   * Is the flag set to place row tags in the same row.
   * <p>
   * @return Whether to place row tags in the same row.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isUseBothForRowDimensions()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.useBothForRowDims;
  }

  /**
   * Set the flag to place row tags in the same row.
   * <p>
   * @param useBothForRowDims [IN] Whether to place row tags in the same row.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setUseBothForRowDimensions(boolean useBothForRowDims)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.useBothForRowDims = useBothForRowDims;
  }

  /**
   * Is hybrid analysis enabled.
   * (Internal use only)
   * @return Whether hybrid analysis is enabled.
   * @exception EssException
   */
  public boolean isHybridAnalysisEnabled()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.enableHybridAnalysis;
  }

  /**
   * For internal use only.
   * @param state -- whether to enable Hybrid Analysis of EssCubeView.
   * @see #isHybridAnalysisEnabled() isHybridAnalysisEnabled().
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setHybridAnalysisEnabled(boolean state)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.enableHybridAnalysis = state;
  }

  /**
   * Gets whether to display unknown members.
   *
   * @return Whether to display unknown members
   */
  public boolean isDisplayUnknownMembers()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.displayUnknownMembers;
  }

  /**
   * Sets whether to display unknown members.
   * @param val --[in] Whether to display unknown members
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setDisplayUnknownMembers(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.displayUnknownMembers = val;
  }

  /**
   * Is set to display a dimension's members by unique member name only.
   *
   * @return Whether to display members by unique member name only.
   */
  public boolean isUniqueNameOnly()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.uniqueNameOnly;
  }

  /**
   * Enables display of a dimension's members by unique member name only.
   * @param  val    -- [in] whether to enable UniqueNameOnly.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setUniqueNameOnly(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.uniqueNameOnly = val;
  }

  /**
   * Is set to display member and unique name.
   * @return Whether to display member and unique name.
   */
  public boolean isBothMemberAndUniqueName()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.memberAndUniqueName;
  }

  /**
   * Sets whether to display members and their unique names.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setBothMemberAndUniqueName(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.memberAndUniqueName = val;
  }

  /**
   * Is set to display extended member comments in the member grid label.
   * <p>
   * @return Whether to display extended member comments in the member grid label.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isExtendedMemberComment()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.extendedMemberComment;
  }

  /**
   * Sets display of extended member comments in the member grid label.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setExtendedMemberComment(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.extendedMemberComment = val;
  }

  /**
   * Is set to display formatted data values.
   * @return Whether to display formatted data values.
   */
  public boolean isFormattedValues()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.formattedValues;
  }

  /**
   * Sets whether to display formatted data values.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setFormattedValues(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.formattedValues = val;
  }

  /**
   * @return whether numeric cell values are suppressed.
   */
  public boolean isSuppressNumValues()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.suppressNumValues;
  }

  /**
   * For internal use only.
   * 
   * @param val -- [IN] Whether to suppress numeric data cell values
   * @see #isSuppressNumValues()
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setSuppressNumValues(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.suppressNumValues = val;
  }

  /**
   * Is set to process #Missing data values.
   * @return Whether to process #Missing data values.
   */
  public boolean isFormatMissing()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.processMissing;
  }

  /**
   * Sets whether to process #Missing data values.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setFormatMissing(boolean val)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.processMissing = val;
  }

  /**
   * This pair reads and writes the same processMissing field as isFormatMissing and
   * setFormatMissing.
   */
  public boolean isProcessMissing() throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.processMissing;
  }

  public void setProcessMissing(boolean val) throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.processMissing = val;
  }

  /**
   * For internal use only.
   * Whether color coding is set for drillable cells.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isDrillThroughCoding()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.dtCoding;
  }

  /**
   * For  Internal use only.
   * @param enable [IN] Whether to color code drillable cells.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setDrillThroughCoding(boolean enable)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.dtCoding = enable;
  }

  /**
   * For Internal use only.
   * Whether to display formulas for cells of a dynamically calculated member
   * that contain a member formula.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public boolean isFormulas()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.formulas;
  }

  /**
   * For  Internal use only.
   */
  public void setFormulas(boolean enable)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.formulas = enable;
  }

  /**
   * For  Internal use only.
   * @return The formula zoom flag.
   */
  public boolean isFormulaZoom()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.formulaZoom;
  }

  /**
   * For Internal Use Only.
   * @param enable  -- [IN] The formula zoom flag.
   */
  public void setFormulaZoom(boolean enable)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.formulaZoom = enable;
  }

  /**
   * For Internal Use Only.
   * @return The formulaKarOnly flag.
   */
  public boolean isFormulaKarOnly()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.formulaKarOnly;
  }

  /**
   * For  Internal Use Only.
   * @param enable -- The formulaKarOnly flag.
   */
  public void setFormulaKarOnly(boolean enable)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.formulaKarOnly = enable;
  }

  /**
   * For Internal use only.
   * @return The formula fill flag.
   */
  public boolean isFormulaFill()
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.formulaFill;
  }

  /**
   * Internal Use Only.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void setFormulaFill(boolean enable)
          throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.formulaFill = enable;
  }

  /**
   * Updates the cube view with new property values.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   * @see #refreshPropertyValues() refreshPropertyValues()
   * <p>
   */
  public void updatePropertyValues()
          throws EssException
  {
    assertCubeViewIsOpen();

    if (m_cubeViewProps != null)
    {
      // The server would reject the combination of suppressing numeric values without formatted
      // values, so it is refused here before anything is sent. When nothing has ever been fetched
      // (props null), nothing is sent at all.
      if (m_cubeViewProps.suppressNumValues && !m_cubeViewProps.formattedValues)
      {
        throw new EssException("Cannot_perform_cube_view_update", new Object[0], 2, 5);
      }
      m_ifsDrvr.setCubeViewProperties(m_cubeViewHndl, m_cubeViewProps);
    }
  }

  // Fetches the property values from the server only if they are not cached yet
  protected void refreshPropertyValues_ifNotAlreadyCached()
          throws EssException
  {
    // Every property accessor goes through this method. The first access on an open view therefore
    // fetches all properties in one round trip, and later accesses read and write only the local
    // copy until updatePropertyValues sends it back.
    assertCubeViewIsOpen();

    if (m_cubeViewProps == null)
    {
      refreshPropertyValues();
    }
  }

  /**
   * This method refreshes all the property values.
   *
   * <p>
   *
   * @exception EssException Thrown by the Ralnetia API.
   * @see #updatePropertyValues() updatePropertyValues()
   */
  public void refreshPropertyValues()
    throws EssException
  {
    assertCubeViewIsOpen();

    // This replaces the whole local copy, so any setter calls not yet sent by updatePropertyValues
    // are lost.
    m_cubeViewProps = m_ifsDrvr.getCubeViewProperties(m_cubeViewHndl);
    // The name held by the server is overwritten with this object's name, so the two stay the
    // same.
    m_cubeViewProps.name = getName(); // re-set the name from outer wrapper
  }

  /**
   * Performs the operation specified by the <code>IEssOperation</code> object
   *
   * <PRE>
   *   public void performOperation(IEssOperation operation)
   *           throws EssException
   *</PRE>
   * <p>
   * <b>User's guide:</b>&nbsp; See the <i>Ralnetia Spreadsheet User's Guide</i> for information about cube operations.
   * <p>
   * @param operation [IN] The operation to perform.
   * <p>
   * @see com.ralnetia.api.dataquery.IEssOpZoomIn
   * @see com.ralnetia.api.dataquery.IEssOpZoomOut
   * @see com.ralnetia.api.dataquery.IEssOpPivot
   * @see com.ralnetia.api.dataquery.IEssOpKeepOnly
   * @see com.ralnetia.api.dataquery.IEssOpRemoveOnly
   * @see com.ralnetia.api.dataquery.IEssOpRetrieve
   * @see com.ralnetia.api.dataquery.IEssOpReport
   * @see com.ralnetia.api.dataquery.IEssOpLock
   * @see com.ralnetia.api.dataquery.IEssOpUnlock
   * @see com.ralnetia.api.dataquery.IEssOpUpdate
   * @see com.ralnetia.api.dataquery.IEssOpCalculate
   * @see com.ralnetia.api.dataquery.IEssOpMdxQuery
   * <p>
   * @exception EssException
   */
  public synchronized void performOperation(IEssOperation operation)
          throws EssException
  {
    // The null and open checks run only while assertions are enabled. With assertions off, a
    // closed view is passed straight to the driver.
    if (s_enableAssertions)
    {
      assertParamIsNotNull(operation);
      assertCubeViewIsOpen();
    }

    int option = 0; // generic option
    int operType = operation.getOperationType().intValue();

    IEssIterator rangeItr = null;
    Serializable info = "";
    boolean noParsing = false;
    boolean xmlaReport = false;

    // reset mdDataSet
    m_mdDataSet = null;

    // save off the member/data selections
    boolean isGridChanged = true;
    int updateMode = 1;
    if (m_gridView != null)
    {
        // The grid view carries an "is changed" flag in its context. It is read here, before any
        // operation-specific work, because it decides further down whether the server may reuse
        // its mid-tier cached copy of the grid instead of receiving the selections again.
        isGridChanged = ((Boolean)m_gridView.getContextValue("HySys_isGridChanged")).booleanValue();
            
        // With updateMode fixed at 1, this test always passes, so the flag is always cleared once
        // it has been read. Only edits made to the grid after this point will mark it as changed
        // for the next operation.
        if (isGridChanged || updateMode == 1)
        {

            m_gridView.setContextValue("HySys_isGridChanged", Boolean.FALSE);
        }
    }

    // Each pair of codes, such as 1 and 12 here, is handled by a single branch. Both codes are
    // cast to the same operation class.
    if (operType == 1 || operType == 12)   // retrieve
    {

      EssOpRetrieve opRetrieve = (EssOpRetrieve)operation;
      option = opRetrieve.getOptions();
      if (opRetrieve.isConditionalRetrieve())
      {
        info = opRetrieve.getQuerySpec();
      }
    }
    else if (operType == 0 || operType == 11)   // report
    {

      EssOpReport opReport = (EssOpReport)operation;

      if (opReport.isXmlaReport())
      {
        xmlaReport = true;
      }

      String[] reportStr = new String[2];
      reportStr[0] = opReport.getReportSpecOrFileName();
      noParsing = opReport.isNoParsing();
      reportStr[1] = noParsing ? "true" : "false";
      info = reportStr;
      option = opReport.getOptions();
    }
    else if (operType == 14 || operType == 15)   // calculate
    {

      EssOpCalculate opCalculate = (EssOpCalculate)operation;

      String[] scriptStr = opCalculate.getRTSV();

      String script = null;

      // When run-time substitution strings are present, their pieces are joined in order with no
      // separator. The result is sent as a pair of the script or file name and the joined text.
      // For example, the pieces "a" and "b" are sent as "ab". A null or empty array sends the name
      // alone.
      if (scriptStr != null && scriptStr.length >= 1)
      {
          StringBuilder jtemp = new StringBuilder();
          for (String aScriptStr : scriptStr) {
              jtemp.append(aScriptStr);
          }
          script = jtemp.toString();

          String[] calcInfo = new String[2];
          calcInfo[0] = opCalculate.getCalcScriptOrFileName();
          calcInfo[1] = script;
          info = calcInfo;
      }
      else
      {
        info = opCalculate.getCalcScriptOrFileName();
      }

      // The option tells the server how to read info. A value of 1 means info is the script text,
      // and a value of 2 means info names a calc script file.
      if (opCalculate.isCalcFile() == false)
      {
        option = 1 ; // for performing a Calcuate Operation
      }
      else
      {
        option = 2 ; // for performing a Calcuate ScriptFileName Operation.
      }

    }
    else if (operType == 4 || operType == 13)   // zoom in
    {

      EssOpZoomIn opZoomIn = (EssOpZoomIn)operation;
      rangeItr = opZoomIn.getRanges();
      option = opZoomIn.getOptions();
      // Only a conditional zoom-in sends a query spec. The no-attributes option is rejected on any
      // other zoom-in before anything is sent.
      if (opZoomIn.isConditionalZoomIn())
      {
        info = opZoomIn.getQuerySpec();
      }
      else if (opZoomIn.isNoAttributes())
      {
        throw new EssException("NoAttributes_option_can_be_applied_to_conditional_zoomin_operation_only",
                               new Object[0], 2, 5);
      }
    }
    else if (operType == 5)   // zoom out
    {
      EssOpZoomOut opZoomOut = (EssOpZoomOut)operation;
      rangeItr = opZoomOut.getRanges();
    }
    else if (operType == 8)   // pivot
    {
      EssOpPivot opPivot = (EssOpPivot)operation;
      // A pivot sends along the extra members the grid view holds for the pivot, together with the
      // ranges taken from the operation.
      info = m_gridView.getAdditionalMembersForPivot();
      rangeItr = opPivot.getRanges();
    }
    else if (operType == 2)   // keep only
    {
      EssOpKeepOnly opKeepOnly = (EssOpKeepOnly)operation;
      rangeItr = opKeepOnly.getRanges();
    }
    else if (operType == 3)   // remove only
    {
      EssOpRemoveOnly opRemoveOnly = (EssOpRemoveOnly)operation;
      rangeItr = opRemoveOnly.getRanges();
    }
    else if (operType == 6)   // lock
    {
      EssOpLock opLock = (EssOpLock)operation;

      if (m_gridView != null)
      {
        // Lock and update always act on the whole grid, as a single range from cell (0,0) spanning
        // every row and column. For example, a 10 x 4 grid gives the range (0, 0, 10, 4). For a
        // lock with no grid view, no range is sent.
        EssCollection rangeCol = new EssCollection("", 0, null);
        rangeCol.add (new EssGridRange(0, 0, m_gridView.getCountRows(), m_gridView.getCountColumns()));

        rangeItr = rangeCol.getIterator();
      }
    }
    else if (operType == 7)   // unlock
    {
      EssOpUnlock opUnlock = (EssOpUnlock)operation;
    }
    else if (operType == 9)   // update
    {
      EssOpUpdate opUpdate = (EssOpUpdate)operation;

      // An update needs the grid, because its whole extent is sent as the range.
      if (m_gridView == null)
      {
        throw new EssException("You_need_to_set_the_grid_before_update", new Object[0], 2, 5);
      }

      EssCollection rangeCol = new EssCollection("", 0, null);
      rangeCol.add (new EssGridRange(0, 0, m_gridView.getCountRows(), m_gridView.getCountColumns()));

      rangeItr = rangeCol.getIterator();

      int op = opUpdate.getOptions();
      option = op;

    }
    else if (operType == 16)   // cascade
    {
      EssOpCascade op = (EssOpCascade)operation;

      rangeItr = op.getRanges();
      option = op.getOptions();
      info = op.getCascadeInfo();
    }
    else if (operType == 17)   // MDX query
    {
      EssOpMdxQuery op = (EssOpMdxQuery)operation;

      info = op.getMdxQueryInfo();
    }
    else
    {
      // Only the operation types handled above are accepted. Any other type is rejected before the
      // server is contacted.
      throw new EssException("Operation_not_supported", new Object[0], 2, 5);
    }

    EssGridRange[] ranges = null;
    if (rangeItr != null)
    {
      // The iterator is copied into a plain array because the driver takes an EssGridRange[]. Each
      // element must be an EssGridRange, or the cast fails.
      ranges = new EssGridRange[rangeItr.getCount()];

      for (int i = 0; i < rangeItr.getCount(); i++)
      {
        ranges[i] = (EssGridRange)rangeItr.getAt(i);
      }
    }

    // get the current member & data selections from the gridView to pass into the oap operation
    String [][] mbrNames = null;
    byte [][] dataTypes = null;
    int [][] attrIdxs = null;
    short [][]dimInfos = null;
    boolean useMTCached = false;

    // The server's cached grid is used only when both conditions hold. An earlier operation must
    // have run with mid-tier caching enabled, and the grid must not have been edited since. In
    // that case no member names, types or indexes are sent, and the four arrays stay null.
    if (m_mtCached && !isGridChanged)
    {
      // grid unchanged since the last cached operation: let the server use its cached copy
      useMTCached = true;
    }
    else
    {
      // report and MDX query operations need no grid selections
      if (operType != 0 && operType != 11 && operType != 17)
      {
        mbrNames = m_gridView.getAllStringValues(); // from returned Grid selections
        dataTypes  = m_gridView.getAllTypes();    // from returned Grid selections
        attrIdxs = m_gridView.getMbrNos(); // from returned Grid selections
        dimInfos = m_gridView.getDimNos();
      }
    }

    Serializable oapObj = null;
    oapObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                useMTCached,
                                                mbrNames,
                                                dataTypes,
                                                attrIdxs,
                                                dimInfos,
                                                (short)operType,
                                                ranges,
                                                info,
                                                option);

    if (operType == 14 || operType == 15)
    {
      // Calculate and cascade operations keep the raw server reply on the operation object itself.
      // The grid is left unchanged for them.
      EssOpCalculate opCalculate = (EssOpCalculate)operation;
      opCalculate.setResult(oapObj);
    }
    else if (operType == 16)
    {
      EssOpCascade opCascade = (EssOpCascade)operation;
      opCascade.setResult(oapObj);
    }
    else if (operType == 17)
    {
      // The MDX result is wrapped in a new dataset owned by this view. m_mdDataSet was reset to
      // null at the start of the call, so any operation other than an MDX query leaves
      // getMdDataSet returning null.
      m_mdDataSet = new EssMdDataSet(this);
      ((EssMdDataSet)m_mdDataSet).init(oapObj);

      // Drill-through colour coding needs a second call to the server. That call receives the
      // member combinations taken from the dataset just built, so it must follow init. A null
      // reply leaves the dataset without colour information.
      if (m_cubeViewProps != null && m_cubeViewProps.dtCoding)
      {
        // call server to get colorcode info
        // we need memberCombination array to send to server
        // extract from mddataset
        String[][] memberCombination = ((EssMdDataSet)m_mdDataSet).getMemberCombination();

        oapObj = m_ifsDrvr.setBPMDTColorCoding(memberCombination);

        if (oapObj != null)
        {
          ((EssMdDataSet)m_mdDataSet).updateColorCodeInfo(oapObj);
        }
      }
    }
    else
    {
      // The view is marked as cached only after a grid-producing operation has run with caching
      // enabled. Calculate, cascade and MDX results never set the mark, because they return before
      // reaching this branch.
      if (m_cubeViewProps != null && m_cubeViewProps.mtCachingEnabled)
      {
        m_mtCached = true;
      }

      // A null result or a String[] result does not replace the grid. It is treated as the list of
      // member names the server did not recognise, and it is handed to the grid view as it stands.
      if (oapObj == null || oapObj instanceof String[])
      {
        m_gridView.setUnknownMemberNames((String[])oapObj);
      }
      else
      {

        if (noParsing == true)
        {
            // In no-parsing mode the result vector carries one raw string at index 0. The grid
            // view parses that string itself.
            Vector oapObjVector = (Vector)oapObj;
          m_gridView.init((String)oapObjVector.elementAt(0));
        }
        else
        {
            Vector oapObjVector = (Vector)oapObj;
          // The parsed result vector has a fixed layout. Index 0 holds the member numbers
          // (int[][]), index 1 the data types (byte[][]), index 2 the member names (String[][]),
          // index 3 a String[] and index 4 an int[][]. Later slots are optional and are read only
          // when the vector is long enough.
          String[][] resultNames = (String[][])oapObjVector.elementAt(2);
          // The grid size comes from the name matrix. For example, a 5 x 3 String[][] gives 5 rows
          // and 3 columns. An empty matrix gives 0 rows and 0 columns, and row 0 is then never
          // touched.
          int rows = resultNames.length;
          int columns = 0;

          if (rows != 0)
          {
            columns = resultNames[0].length;
          }

          // The size of the vector decides which optional slots are passed. Slots 5 and 6 are used
          // only when size >= 7, slots 7 and 8 only when size >= 9, the grid metadata at 9 only
          // when size >= 10, and slot 10 only when size >= 11. For a vector of size 8, slots 5 and
          // 6 are used and the rest are passed as null.
          int size = oapObjVector.size();

          m_gridView.init( (String[][])oapObjVector.elementAt(2),  // mbrNames
                           (int[][])oapObjVector.elementAt(0),  // mbrNos : from oap operation
                           (byte[][])oapObjVector.elementAt(1),  // dataTypes
                           rows,
                           columns,
                           (String[])oapObjVector.elementAt(3),
                           (int[][])oapObjVector.elementAt(4),
                           size >= 7 ? (int[][])oapObjVector.elementAt(5) : null ,
                           size >= 7 ? (short[][])oapObjVector.elementAt(6) : null,
                           size >= 9 ? (String[][])oapObjVector.elementAt(7) : null,
                           size >= 9 ? (String[][])oapObjVector.elementAt(8) : null,
                           size >= 10 ? (EssGridMetaData)oapObjVector.elementAt(9) : null, // grid meta data
                           size >= 11 ? (String[]) oapObjVector.elementAt(10) : null
                           );

          // For an XMLA report the XML text comes back as the first entry of the String[] in slot
          // 3. It is kept so that getXmlOutput and getHtmlOutput can return it. An empty or null
          // array leaves the earlier value in place.
          if (xmlaReport)
          {
            String[] essretrposinfo = (String[])oapObjVector.elementAt(3);
            if (essretrposinfo != null && essretrposinfo.length > 0)
            {
              m_xmlOutput = essretrposinfo[0];
            }
          }

          // The flag is cleared again after the grid has been rebuilt from the server result. This
          // stops the rebuild itself from counting as a user change on the next operation.
          m_gridView.setContextValue("HySys_isGridChanged", Boolean.FALSE);
        }
      }
    }
  }

  /**
   * Internal use only:
   * Runs a member selection query on the server.
   * @param dimName        -- [IN] first member selection argument
   * @param memberName     -- [IN] second member selection argument
   * <p>
   * @see com.ralnetia.api.metadata.IEssMember
   */
  public synchronized IEssMember[] memberSelection(String dimName, String memberName)
          throws EssException
  {
      return memberSelection(new Serializable[] {dimName, memberName});
  }

  // gets members at the specified generation / level based on the filter values passed
  public synchronized IEssMember[] memberSelection(String reServerDim,
                                                   int genLevelNumber,
                                                   int genLevelFlag,
                                                   String stIndexItem,
                                                   String startIndexNumbers,
                                                   String maxLimitbits)
          throws EssException
  {
      // The filter is sent as six strings in a fixed order: dimension, gen/level number, gen/level
      // flag, start item, start index numbers and max limit. The numbers are converted to decimal
      // text, so for example 3 becomes "3".
      String[] memberInfoStringArray = new String[6];
      memberInfoStringArray[0] = reServerDim;
      memberInfoStringArray[1] = genLevelNumber + "";
      memberInfoStringArray[2] = genLevelFlag + "";
      memberInfoStringArray[3] = stIndexItem;
      memberInfoStringArray[4] = startIndexNumbers;
      memberInfoStringArray[5] = maxLimitbits;

      return memberSelection(memberInfoStringArray);
  }

  private IEssMember[] memberSelection(Serializable memberInfo)
          throws EssException
  {
      Object oapMemPropObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                                 false,
                                                                 (String[][])null, // mbrNames
                                                                 (byte[][])null, // dataTypes
                                                                 (int[][])null, // attrIdxs
                                                                 (short[][])null, // dimInfos
                                                                 (short)OP_MemberSelection, // operation, opcode
                                                                 (EssGridRange[])null, // range
                                                                 memberInfo, // info
                                                                 0);

      // The reply is expected to be an EssMemberProperties array. A null reply gives an empty
      // result rather than null.
      EssMemberProperties[] memPropArray = (EssMemberProperties[])oapMemPropObj;

      if (memPropArray == null)
      {
          return new IEssMember[0];
      }

      IEssMember[] members = new IEssMember[memPropArray.length];

      for (int i = 0; i < memPropArray.length; i++)
      {
          members[i] = new EssMember(memPropArray[i]);
          // Each property block is marked as coming from a cube view.
          memPropArray[i].fromCubeView = true;
      }

      return members;
  }

  public synchronized String[] getMemberCombination(String[][] mbrNames,
                                    byte[][] dataTypes,
                                    EssGridRange[] ranges)
          throws EssException
  {

    String memCombString[] = null;
    Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                          false, // useMTCached
                                                          mbrNames, // mbrNames
                                                          dataTypes, // dataTypes
                                                          (int[][])null, // attrIdxs
                                                          (short[][])null, // dimInfos
                                                          (short)OP_DataPoint, // operation, opcode
                                                          ranges, // range
                                                          null, // info
                                                          0);

    Vector oapRetVector = (Vector)oapRetObj;

    // The data-point reply is a Vector whose first element is the array of member combination
    // strings.
    memCombString =  (String[])oapRetVector.elementAt(0);

    return memCombString;
  }

  public synchronized void createLRO(short linkType,
                                     String linkName,
                                     String fileName,
                                     byte[] fileBuffer,
                                     String[][] mbrNames,
                                     byte[][] dataTypes,
                                     EssGridRange[] ranges)
          throws EssException
  {

    boolean bSendFileBytes = false;

    Serializable[] linkInfo = new Serializable[3];
    linkInfo[0] = linkName;
    linkInfo[1] = fileName; // file path or URL
    linkInfo[2] = null;

    {
      // link type 3 carries the file contents along with the link
      if (!bSendFileBytes && (linkType == 3) && (fileName != null) && (!fileName.equals("")))
      {
        if (fileBuffer == null)
        {
          try
          {
            // When no buffer is supplied, the file is read from the local path, but only its base
            // name is sent. For example, a file at dir/sub/a.txt is sent as "a.txt" along with all
            // of its bytes.
            File linkFile = new File(fileName);
            fileName = linkFile.getName();
            linkInfo[1] = fileName;

            RandomAccessFile raf = new RandomAccessFile(linkFile, "r");  // open random access file as read only
            // The whole file is read into memory at once. Its length is cast to int, so the buffer
            // size is limited to the range of int.
            byte[] b = new byte[(int)raf.length()];
            raf.readFully(b);
            raf.close();

            byte[] fileContent = b;
            linkInfo[2] = fileContent;
          }
          catch (Throwable t)
          {
            EssException ex = new EssException (EssApiResourceBundle.getString("Cannot_create_linked_object_Error_accessing_file") + " " + t.getMessage());
            ex.setLogMessage  (EssException.getSystemMessage("Cannot_create_linked_object_Error_accessing_file", new Object[0], 2) + " " + t.getMessage());
            throw ex;
          }
        }
        else
          {
            // A caller-supplied buffer is sent as the content, and the file name is kept exactly
            // as given.
            linkInfo[1] = fileName;
            linkInfo[2] = fileBuffer;
          }
      }

      m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                         false, // useMTCached
                                         mbrNames, // mbrNames
                                         dataTypes, // dataTypes
                                         (int[][])null, // attrIdxs
                                         (short[][])null, // dimInfos
                                         (short)OP_CreateLRO, // operation, opcode
                                         ranges, // range
                                         linkInfo, // info
                                         (int)linkType);

    }
  }

  public synchronized void updateLRO(int linkId,
                                     short linkType,
                                     String linkName,
                                     String fileName,
                                     boolean newFile)
          throws EssException
  {

    boolean bSendFileBytes = false;
    Serializable[] linkInfo = new Serializable[4];
    linkInfo[0] = linkName;
    linkInfo[1] = fileName; // file path or URL
    linkInfo[2] = null;
    // The update carries the link type in a fourth slot, which the create call does not have.
    linkInfo[3] = (Serializable)new Short(linkType);

    {
      // link type 3 carries the file contents along with the link
      if (!bSendFileBytes && (linkType == 3) && (fileName != null) && (!fileName.equals("")))
      {
        try
        {
          // For a new file, the content is read from disk. Otherwise the content already stored on
          // the server is fetched with getLROBytes and sent back, so the link keeps its
          // attachment.
          if (newFile)
          {
            File linkFile = new File(fileName);
            fileName = linkFile.getName();
            linkInfo[1] = fileName;

            RandomAccessFile raf = new RandomAccessFile(linkFile, "r");  // open random access file as read only
            byte[] b = new byte[(int)raf.length()];
            raf.readFully(b);
            raf.close();

            byte[] fileContent = b;
            linkInfo[2] = fileContent;
          }
          else
          {
            byte[] fileContent = getLROBytes(linkId);
            linkInfo[2] = fileContent;
          }
        }
        catch (Throwable t)
        {
          EssException ex = new EssException (EssApiResourceBundle.getString("Cannot_create_linked_object_Error_accessing_file") + " " + t.getMessage());
          ex.setLogMessage  (EssException.getSystemMessage("Cannot_create_linked_object_Error_accessing_file", new Object[0], 2) + " " + t.getMessage());
          throw ex;
        }
      }

      m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                         false, // useMTCached
                                         (String[][])null, // mbrNames
                                         (byte[][])null, // dataTypes
                                         (int[][])null, // attrIdxs
                                         (short[][])null, // dimInfos
                                         (short)OP_UpdateLRO, // operation, opcode
                                         (EssGridRange[])null, // range
                                         linkInfo, // info
                                         linkId);
    }
  }

  public synchronized void deleteLROs(String[][] mbrNames,
                                      byte[][] dataTypes,
                                      EssGridRange[] ranges)
          throws EssException
  {

    m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                       false, // useMTCached
                                       mbrNames, // mbrNames
                                       dataTypes, // dataTypes
                                       (int[][])null, // attrIdxs
                                       (short[][])null, // dimInfos
                                       (short)OP_DeleteLROs, // operation, opcode
                                       ranges, // range
                                       "", // info
                                       0);

  }

  public synchronized void deleteLRO(int linkId)
          throws EssException
  {

    m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                       false, // useMTCached
                                       (String[][])null, // mbrNames
                                       (byte[][])null, // dataTypes
                                       (int[][])null, // attrIdxs
                                       (short[][])null, // dimInfos
                                       (short)OP_DeleteLRO, // operation, opcode
                                       (EssGridRange[])null, // range
                                       "", // info
                                       linkId);
  }

  public synchronized byte[] getLROBytes(int linkId)
          throws EssException
  {
    Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                          false, // useMTCached
                                                          (String[][])null, // mbrNames
                                                          (byte[][])null, // dataTypes
                                                          (int[][])null, // attrIdxs
                                                          (short[][])null, // dimInfos
                                                          (short)OP_GetLROBytes, // operation, opcode
                                                          (EssGridRange[])null, // range
                                                          "", // info
                                                          linkId);

    Vector oapRetVector = (Vector)oapRetObj;
    // The LRO content comes back as a byte[] in the first element of the reply vector.
    byte[] b = (byte[])oapRetVector.elementAt(0);

    return b;
  }

  public synchronized Vector drillThrough(EssGridRange [] ranges,
                                          String [][] mbrNames,
                                          byte [][] dataTypes,
                                          int options)
          throws EssException
  {
    // If either array is missing, both are taken from the current grid, so a partial argument is
    // never mixed with grid data.
    if (mbrNames == null || dataTypes == null)
    {
      mbrNames = m_gridView.getAllStringValues();
      dataTypes = m_gridView.getAllTypes();
    }

    Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                          false,
                                                          mbrNames,
                                                          dataTypes,
                                                          (int[][])null,
                                                          (short[][])null,
                                                          (short)OP_DT_getInfo_listReports_executeFirstReport,
                                                          ranges,
                                                          "",
                                                          options);

    Vector oapRetVector = (Vector)oapRetObj;

    return oapRetVector;  // Vector
  }

    public synchronized Vector drillThrough(String reportName)
          throws EssException
  {
      Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
              false,
              (String[][])null, 
              (byte[][])null,
              (int[][])null,
              (short[][])null,
              (short)OP_DT_BPM_ExecuteReport,
              (EssGridRange[])null, 
              reportName,
              0);

      Vector oapRetVector = (Vector)oapRetObj;

      return oapRetVector;  // Vector
  }

  public synchronized Vector getLROs(String[][] mbrNames,
                                     byte[][] dataTypes,
                                     EssGridRange[] ranges)
          throws EssException
  {
    Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                          false, // useMTCached
                                                          mbrNames, // mbrNames
                                                          dataTypes, // dataTypes
                                                          (int[][])null, // attrIdxs
                                                          (short[][])null, // dimInfos
                                                          (short)OP_DrillOrLink, // operation, opcode
                                                          ranges, // range
                                                          "", // info
                                                          0);
    Vector oapRetVector = (Vector)oapRetObj;

    return oapRetVector;  // Vector
  }

  public synchronized Vector drillAcross (EssGridRange [] ranges,
                                          String [][] mbrNames,
                                          byte [][] dataTypes,
                                          int options)
          throws EssException
  {
    // This uses the same fallback as drillThrough. When either array is null, both come from the
    // grid.
    if (mbrNames == null || dataTypes == null)
    {
      mbrNames = m_gridView.getAllStringValues();
      dataTypes = m_gridView.getAllTypes();
    }

    Object oapRetObj = m_ifsDrvr.performCubeViewOperation(m_cubeViewHndl,
                                                          false,
                                                          mbrNames,
                                                          dataTypes,
                                                          (int[][])null,
                                                          (short[][])null,
                                                          (short)OP_DrillAcross,
                                                          ranges,
                                                          "",
                                                          options);

    Vector oapRetVector = (Vector)oapRetObj;

    return oapRetVector;  // Vector
  }

 // for internal use only.
    
  public void setIsPartitionInstance(boolean isPiCubeView) {
      m_isPartitionInstance = isPiCubeView;
  }
    
  ///////////////////////////////////////////////////////////////////////////
  // Return the EssGridView
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Returns the <code>EssGridView</code> containing the information presented by a cube view object.
   * @return The grid view containing the information presented by a cube view object.
   * @exception EssException Thrown by the Ralnetia API.
   * @see com.ralnetia.api.dataquery.IEssGridView
   */
  public IEssGridView getGridView()
            throws EssException
  {
    if (s_enableAssertions)
    {
      assertCubeViewIsOpen();
    }

    // A grid view is created empty, with 0 rows and 0 columns, when none exists, so callers never
    // get null here.
    if (m_gridView == null)
    {
     m_gridView = new EssGridView(getName(), (String [][])null, (int [][])null,
                                  (byte [][])null, 0, 0, this);
    }

    return m_gridView;
  }

  /**
   * Returns the <code>EssMdDataSet</code> object associated with this cube view.
   * @return The associated multidimensional dataset.
   * @exception EssException Thrown by the Ralnetia API.
   * @see com.ralnetia.api.dataquery.IEssMdDataSet
   */
  public IEssMdDataSet getMdDataSet()
         throws EssException
  {
    if (s_enableAssertions)
    {
      assertCubeViewIsOpen();
    }

    return m_mdDataSet;
  }

  /**
   * Generate and email the output of a grid to an email address.
   * <p>
   * @param to [IN] The recipient email address.
   * @param subject [IN] The subject line text for the email
   * @param messageLine [IN] The user defined message text
   * @param format [IN] The format of the output.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public void emailOutput(String to,
                          String subject,
                          String messageLine,
                          String format)
         throws EssException
  {
    if (s_enableAssertions)
    {
      assertCubeViewIsOpen();
    }

    m_ifsDrvr.emailCubeViewOutput(m_cubeViewHndl,
                                  to,
                                  subject,
                                  messageLine,
                                  format,
                                  m_gridView.getAllStringValues());
  }

  /**
   * Return the HTML representation of a grid.
   * <p>
   * If an XML report output is present, it is converted; otherwise the grid values are used.
   *
   * @return The HTML representation of a grid.
   * @exception EssException Thrown by the Ralnetia API.
   */
  public String getHtmlOutput()
         throws EssException
  {
    if (s_enableAssertions)
    {
      assertCubeViewIsOpen();
    }

    // XML kept from an XMLA report takes priority. Otherwise the HTML is built from the current
    // grid values. m_xmlOutput is not cleared by later operations.
    if (m_xmlOutput != null)
    {
      return m_ifsDrvr.getHtmlOutput(m_cubeViewHndl, m_xmlOutput);
    }
    else
    {
       return m_ifsDrvr.getHtmlOutput(m_cubeViewHndl, m_gridView.getAllStringValues());
    }
  }

  /**
   * Saves the cube view to the metadata repository to the name of the cube view.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   * @see #save(String) save(String)
   */
  public void save()
         throws EssException
  {
    save(getName());
  }

  /**
   * Saves the cube view to the metadata repository with a different name.
   * <p>
   * @param name -- [IN]  A name to use for saving the cube view.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   * @see #save() save()
   */
  public void save(String name)
          throws EssException
  {
    if (s_enableAssertions)
    {
      assertCubeViewIsOpen();
    }

    // The properties are copied into a new block so that the saved name does not change this
    // view's own name. The saved copy is stored in the domain store as object type 10.
    EssCubeViewProperties cubeviewProps = new EssCubeViewProperties();

    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.copyPropertiesTo(cubeviewProps);
    cubeviewProps.name = name;

    m_ifsDrvr.setDomainStoreObjectProperties(name,
                                             10, // cube view object type
                                             (Serializable)cubeviewProps,
                                             m_signOnCxt.domainName,
                                             true);
  }

  /**
   * Closes an open cube view
   *
   * @see com.ralnetia.api.dataquery.IEssCubeView
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public synchronized void close()
          throws EssException
  {
    // Closing is done only once. The server handle is released before the base object is marked
    // closed.
    if (isOpen() == true)
    {
      m_ifsDrvr.closeCubeView(m_cubeViewHndl);

      super.close();

      // Failing to navigate to the cube, such as when the parent is a domain, is ignored. The view
      // is simply not removed from any open-views list.
      try
      {
          IEssCube cube = getCube();
          ((EssCollection)cube.getOpenCubeViews()).remove(this);
      }
      catch (Throwable ignored)
      {
      }
    }
    // A partition-instance view also signs off the session above its domain parent. Any error
    // during that sign-off is swallowed, so close itself does not throw because of it. This runs
    // even when the view was already closed.
    if (m_isPartitionInstance)
    {
        if (getParent() instanceof IEssDomain)
        {
            try
            {
                IRalnetia parent = (IRalnetia)getParent().getParent();
                if (parent instanceof IRalnetia)
                    ((IRalnetia)parent).signOff();
            }
            catch (Exception e){
                // ignore all other exceptions
            }
        }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Creation Methods
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Creates an <code>IEssOpZoomIn</code> object for use by this cube view object.
   * <p>
   * @return <code>IEssOpZoomIn</code> operation
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpZoomIn createIEssOpZoomIn()
          throws EssException
  {
    return (IEssOpZoomIn) createOperation("com.ralnetia.api.dataquery.IEssOpZoomIn");
  }

  /**
   * Creates an <code>IEssOpZoomOut</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpZoomOut</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpZoomOut createIEssOpZoomOut()
          throws EssException
  {
    return (IEssOpZoomOut) createOperation("com.ralnetia.api.dataquery.IEssOpZoomOut");
  }

  /**
   * Creates an <code>IEssOpPivot</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpPivot</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpPivot createIEssOpPivot()
          throws EssException
  {
    return (IEssOpPivot) createOperation("com.ralnetia.api.dataquery.IEssOpPivot");
  }

  /**
   * Creates an <code>IEssOpKeepOnly</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpKeepOnly</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpKeepOnly createIEssOpKeepOnly()
          throws EssException
  {
    return (IEssOpKeepOnly) createOperation("com.ralnetia.api.dataquery.IEssOpKeepOnly");
  }

  /**
   * Creates an <code>IEssOpRemoveOnly</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpRemoveOnly</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpRemoveOnly createIEssOpRemoveOnly()
          throws EssException
  {
    return (IEssOpRemoveOnly) createOperation("com.ralnetia.api.dataquery.IEssOpRemoveOnly");
  }

  /**
   * Creates an <code>IEssOpRetrieve</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpRetrieve</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpRetrieve createIEssOpRetrieve()
          throws EssException
  {
    return (IEssOpRetrieve) createOperation("com.ralnetia.api.dataquery.IEssOpRetrieve");
  }

  /**
   * Creates an <code>IEssOpReport</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpReport</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpReport createIEssOpReport()
          throws EssException
  {
    return (IEssOpReport) createOperation("com.ralnetia.api.dataquery.IEssOpReport");
  }

  /**
   * Creates an <code>IEssOpLock</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpLock</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpLock createIEssOpLock()
          throws EssException
  {
    return (IEssOpLock) createOperation("com.ralnetia.api.dataquery.IEssOpLock");
  }

  /**
   * Creates an <code>IEssOpUnlock</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpUnlock</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpUnlock createIEssOpUnlock()
          throws EssException
  {
    return (IEssOpUnlock) createOperation("com.ralnetia.api.dataquery.IEssOpUnlock");
  }

  /**
   * Creates an <code>IEssOpUpdate</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpUpdate</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpUpdate createIEssOpUpdate()
          throws EssException
  {
    return (IEssOpUpdate) createOperation("com.ralnetia.api.dataquery.IEssOpUpdate");
  }

  /**
   * Creates an <code>IEssOpUndo</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpUndo</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpUndo createIEssOpUndo()
          throws EssException
  {
    return (IEssOpUndo) createOperation("com.ralnetia.api.dataquery.IEssOpUndo");
  }

  /**
   * Creates an <code>IEssOpCalculate</code> object for use by this cube view object.
   * <p>
   * @return An <code>IEssOpCalculate</code> object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpCalculate createIEssOpCalculate()
          throws EssException
  {
    return (IEssOpCalculate) createOperation("com.ralnetia.api.dataquery.IEssOpCalculate");
  }

  /**
   * Creates an <code>IEssOpCascade</code> object for use by this cube view object.
   * <p>
   * @return Create an <code>EssOpCascade</code> Object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpCascade createIEssOpCascade()
          throws EssException
  {
    return (IEssOpCascade) createOperation("com.ralnetia.api.dataquery.IEssOpCascade");
  }

  /**
   * Creates an <code>EssOpMdxQuery</code> object for use by this cube view object.
   * <p>
   * @return Create an <code>EssOpMdxQuery</code> Object.
   * <p>
   * @exception EssException Thrown by the Ralnetia API.
   */
  public IEssOpMdxQuery createIEssOpMdxQuery()
          throws EssException
  {
    return (IEssOpMdxQuery) createOperation("com.ralnetia.api.dataquery.IEssOpMdxQuery");
  }

  /**
   * Returns the database that contains this cube view.
   * <p>
   * @return The database that contains this cube view.
   * <p>
   * @exception EssException
   * @see com.ralnetia.api.datasource.IEssCube
   */

  public IEssCube getCube()
          throws EssException
  {
    // Only views whose parent is a cube can reach one. A view created under a domain throws here.
    if (getParent() instanceof EssCube)
    {
      return (IEssCube) getParent();
    }
    else
    {
      throw new EssException("Cannot_navigate_to_cube", new Object[0], 2, 5);
    }
  }

  /**
   * Sets up the custom message handler. Advanced application developers can write their own classes to handle messages.
   * @param inputMsgHandler -- The custom message handler.
   * @exception EssException Thrown by the handler.
   */
  public void setMessageHandler(IEssCustomMessageHandler inputMsgHandler)
          throws EssException
  {
    m_ifsDrvr.setMessageHandler(inputMsgHandler);
  }

  public IEssCustomMessageHandler getMessageHandler()
          throws EssException
  {
    return m_ifsDrvr.getMessageHandler();
  }

  /**
   * Is set to enable URL Drill Through in the cube view.
   * (Internal use only)
   */
  public boolean isURLDrillThrough()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.urlDT;
  }

  /**
   * For  Internal use only.
   */
  public void setURLDrillThrough(boolean val)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.urlDT = val;
  }

  /**
   * Is fetching grid meta data enabled, telling what type of data (boolean or textual) populated the grid (Internal use only)
   * 
   * <p> @throws EssException 
   */ 
  public boolean isGridMetaDataInfo()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.gridMetaData;
  }

  /**
   * Set the grid metaData flag for boolean and textual cube views
   * 
   * <p> @param flag 
   * <p> @throws EssException
   */
  public void setGridMetaDataInfo(boolean flag)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.gridMetaData = flag;
  }

  /**
   * Whether viewing meaningless cells is allowed.
   * (Internal use only)
   */
  public boolean isMeaningless()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.meaninglessCells;
  }

  /**
   * For Internal use only.
   * <p> @param meaninglessCells [IN]
   * <p> @throws EssException
   */
  public void setMeaningless(boolean meaninglessCells)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.meaninglessCells = meaninglessCells;
  }

  public boolean isPreserveSingleMmeberPOV()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return m_cubeViewProps.preserveSingleMemberPOV;
  }

  public void setPreserveSingleMmeberPOV(boolean preserveSingleMemberPOV)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    m_cubeViewProps.preserveSingleMemberPOV = preserveSingleMemberPOV;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Private helper methods
  ///////////////////////////////////////////////////////////////////////////
  private void assertCubeViewIsOpen()
          throws EssException
  {
    if (isOpen() == false)
    {
      throw new EssException("Cannot_perform_operation_Cube_view_is_closed", new Object[0], 2, 5);
    }
  }

  /**
   * Returns a context value; the cube view handle is answered directly.
   */
  public Object getContextValue(String key) throws EssException
  {
    Object val = null;
  
    //if its for cube view handle, return directly
    if(key.equals("HySys_hCubeView"))
        val = new Integer(m_cubeViewHndl);
    else 
        val = super.getContextValue(key);
    
    return val;
  }

  /**
   * The name must match one of the interface names exactly. Zoom-in and pivot are given this view,
   * while the other operations are built without it.
   */
  private IEssOperation createOperation(String operationName)
          throws EssException
  {
    if (operationName.equals("com.ralnetia.api.dataquery.IEssOpZoomIn"))
    {
      return new EssOpZoomIn(this);
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpZoomOut"))
    {
      return new EssOpZoomOut();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpPivot"))
    {
      return new EssOpPivot(this);
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpKeepOnly"))
    {
      return new EssOpKeepOnly();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpRemoveOnly"))
    {
      return new EssOpRemoveOnly();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpRetrieve"))
    {
      return new EssOpRetrieve();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpReport"))
    {
      return new EssOpReport();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpLock"))
    {
      return new EssOpLock();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpUnlock"))
    {
      return new EssOpUnlock();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpUpdate"))
    {
      return new EssOpUpdate();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpUndo"))
    {
      return new EssOpUndo();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpCalculate"))
    {
      return new EssOpCalculate();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpCascade"))
    {
      return new EssOpCascade();
    }
    else if (operationName.equals("com.ralnetia.api.dataquery.IEssOpMdxQuery"))
    {
      return new EssOpMdxQuery();
    }
    else
    {
      throw new EssException("Not_implemented", new Object[0], 2, 5);
    }
  }

  public String getXmlOutput()
          throws EssException
  {
    return m_xmlOutput;
  }

  public String getXslForXml()
          throws EssException
  {
    return EssApiResourceBundle.getString("This_is_XSL");
  }

  public String[][] getXmlReports()
          throws EssException
  {
    // This returns four fixed pairs of a label and a report script, each using <outxml.
    String[][] essretridxsectionsinfo = new String[4][2];

    // Q1: SOUTH SALES FOR ACTUAL AND BUDGET DATA (JAN, FEB)
    essretridxsectionsinfo[0][0] = "MD-XML Query #1";
    essretridxsectionsinfo[0][1] = "<PAGE (Measures, Market) \n" +
                                          "South Sales \n" +
                                          "<SYM \n" +
                                          "<outxml \n" +
                                          "<COLUMN (Scenario, Year) \n" +
                                          "Actual Budget \n" +
                                          "Jan Feb \n" +
                                          "<IDESC \"100\" \n" +
                                          "! ";
    // Q2: SOUTH AND EAST SALES BY PRODUCT FOR ACTUAL AND BUDGET DATA (JAN, FEB)
    essretridxsectionsinfo[1][0] = "MD-XML Query #2";
    essretridxsectionsinfo[1][1] = "<PAGE (Measures) Sales  \n" +
                                   "<SYM \n" +
                                   "<outxml \n" +
                                   "<COLUMN (Scenario, Year) Actual Budget Jan Feb \n" +
                                   "<ROW(Market, Product) South East <IDESC \"100\" !";

    // Q3: SOUTH AND EAST SALES BY PRODUCT FOR ACTUAL AND BUDGET DATA (JAN, FEB)
    essretridxsectionsinfo[2][0] = "MD-XML Query #3";
    essretridxsectionsinfo[2][1] = "<PAGE (Measures) Sales  \n" +
                                   "<SYM \n" +
                                   "<outxml \n" +
                                   "<COLUMN (Scenario, Year) Actual Budget Jan Feb  \n" +
                                   "<ROW(Market, Product) South East <IDESC \"100\" !";

    // Q4: SOUTH EAST SALES FOR ACTUAL & BUDGET BY PRODUCT (JAN, FEB)
    essretridxsectionsinfo[3][0] = "MD-XML Query #4";
    essretridxsectionsinfo[3][1] = "<PAGE (Measures) Sales \n" +
                                   "<outxml \n" +
                                   "<SYM \n" +
                                   "<COLUMN (Market, Scenario, Year) South East Actual Budget Jan Feb\n" +
                                   "<ROW(Product) <IDESC \"100\" !";

    return (essretridxsectionsinfo);
  }

  public String[] getURLDrillThrough(String[] removedMem) throws EssException
  {
    // The leading 1 is passed unchanged to the driver together with the given member list.
    String [] URLs = m_ifsDrvr.essMainGetCellDrillThroughReports(1,removedMem);
    return URLs;
  }
}
