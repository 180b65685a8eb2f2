/*
 * Wraps one cube of an OLAP application as a client-side object and forwards almost every
 * operation to the server through the shared session context's orbPlugin, passing the session
 * handle hCtx each time. Cube settings and read-only cube info are fetched together into two
 * cached records on first use, and statistics go into a third record. Setters edit only the cached
 * state record until updatePropertyValues writes it back. Methods that make session-level calls
 * without naming the cube first call setActive, which switches the server's active application and
 * cube only when the names cached in the shared context differ. The remaining calls name the
 * application and cube explicitly, so they do not depend on which cube is active.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssSequentialIterator;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssSequentialIterator;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.EssCubeView;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.metadata.EssCubeOutline;
import com.ralnetia.api.metadata.EssDimension;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMember;
import com.ralnetia.api.metadata.EssMemberSelection;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.metadata.IEssMemberSelection;
import com.ralnetia.services.olap.main.EssUSERDB;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

/**
 * Instances are built by the constructors below from a factory option. The parent application
 * supplies the application name for every server call that names this cube.
 */
public class EssCube extends EssObject
  implements IEssCube
{
  /**
   * Session context looked up at construction. It holds the server handle, the plugin that makes
   * every call, the host name, and the active-cube names that setActive shares with every object
   * using the same context.
   */
  private EssOlapContext m_olapCxt = null;
  /**
   * Read-only server information such as status, counts, cache sizes and currency members. It is
   * loaded together with m_cubeState and is never written back.
   */
  private EssCubeInformation m_cubeInfo = null;
  /**
   * Editable settings record. The setters change only this copy, and updatePropertyValues sends it
   * to the server. It is null until first loaded.
   */
  private EssCubeState m_cubeState = null;
  /**
   * Statistics record, loaded lazily by the statistics getters. refreshPropertyValues reloads it
   * only if it was already loaded.
   */
  private EssCubeStatistics m_cubeStats = null;
  private EssCubeOutline m_databaseOutline = null;
  private IEssCube.EEssCubeType m_dbType = null;
  /**
   * Views opened through openCubeView. The collection is created on the first such call and is
   * null before that.
   */
  private EssCollection m_openCubeViews = null;

  public EssCube(String name, int factoryOption, EssOlapApplication parent)
    throws EssException
  {
    // Delegates with NORMAL as the cube type. The type only reaches the server for option 1.
    this(name, factoryOption, parent, IEssCube.EEssCubeType.NORMAL);
  }

  public EssCube(String name, int factoryOption, EssOlapApplication parent, IEssCube.EEssCubeType dbType)
    throws EssException
  {
    super(name, parent);

    // The context is read first because the caching flag and every branch of the switch below
    // depend on it.
    this.m_olapCxt = ((EssOlapContext)getContextValue("HySys_olapContext"));

    super.setClientCachingEnabled(this.m_olapCxt.signOnCxt.enableCaching);

    // Option 1 creates the cube on the server with the given type. Option 3 loads its properties
    // right away. Options 2, 4 and 5 only build the wrapper. Any other value throws, after the
    // base object has already been initialised.
    switch (factoryOption)
    {
    case 1:
      // The type enum's int value is narrowed to a short for the server call.
      this.m_olapCxt.orbPlugin.essMainCreateDatabase(this.m_olapCxt.hCtx, parent.getName(), name, (short)dbType.intValue());
      break;
    case 2:
    case 4:
    case 5:
      break;
    case 3:
      // Eager load of m_cubeInfo and m_cubeState. Under the other options this waits until a
      // getter or setter first needs it.
      refreshPropertyValues();
      break;
    default:
      throw new EssException("Cannot create application object. Invalid factory option.");
    }
  }

  public int getCountProperties()
    throws EssException
  {
    // Fixed count, returned without consulting the name, type or mode arrays.
    return 49;
  }

  public String[] getPropertyNames()
    throws EssException
  {
    return s_propNames;
  }

  public IEssValueAny.EEssDataType[] getPropertyDataTypes()
    throws EssException
  {
    return s_propDataTypes;
  }

  public IEssProperties.EEssPropertyMode[] getPropertyModes()
    throws EssException
  {
    return s_propModes;
  }

  /**
   * Generic property access by ID. For a settable property, a set stores into the cached state and
   * falls through to return the caller's own propValue, while a get wraps the current value in a
   * new EssValueAny. Read-only properties throw on set, and an ID with no case throws "Property
   * not found."
   */
  protected IEssValueAny getOrSetPropertyValue(int propID, IEssValueAny propValue, boolean setValue)
    throws EssException
  {
    switch (propID)
    {
    case PROP_NAME:
      // Goes through the base setName, so the name changes only on the client. rename is the
      // method that also renames the cube on the server.
      if (setValue)
        setName(propValue.getString());
      else {
        return new EssValueAny(getName());
      }
      break;

    case PROP_DESCRIPTION:
      if (setValue)
        setDescription(propValue.getString());
      else {
        return new EssValueAny(getDescription());
      }
      break;

    // Like every settable case, a set here reaches the server only after updatePropertyValues.
    case PROP_IS_LODABLE:
      if (setValue)
        setLoadable(propValue.getBoolean());
      else {
        return new EssValueAny(isLoadable());
      }
      break;

    case PROP_IS_AUTOLOAD:
      if (setValue)
        setAutoLoad(propValue.getBoolean());
      else {
        return new EssValueAny(isAutoLoad());
      }
      break;

    case PROP_CUBE_ACCESS:
      // The generic value is cast to the access enum. setCubeAccess then rejects FILTER_ACCESS and
      // null.
      if (setValue)
        setCubeAccess((IEssCube.EEssCubeAccess)propValue.getEssEnum());
      else {
        return new EssValueAny(getCubeAccess());
      }
      break;

    case PROP_MAX_MEM_NON_COMP_BLOCKS:
      if (setValue)
        setMaxMemNonCompBlocks(propValue.getInt());
      else {
        return new EssValueAny(getMaxMemNonCompBlocks());
      }
      break;

    case PROP_IS_CALC_NO_AGG_MISSING:
      if (setValue)
        setCalcNoAggMissing(propValue.getBoolean());
      else {
        return new EssValueAny(isCalcNoAggMissing());
      }
      break;

    case PROP_IS_CALC_NO_AVG_MISSING:
      if (setValue)
        setCalcNoAvgMissing(propValue.getBoolean());
      else {
        return new EssValueAny(isCalcNoAvgMissing());
      }
      break;

    case PROP_IS_CALC_TWO_PASS:
      if (setValue)
        setCalcTwoPass(propValue.getBoolean());
      else {
        return new EssValueAny(isCalcTwoPass());
      }
      break;

    case PROP_DATA_COMPRESS:
      if (setValue)
        setDataCompress(propValue.getBoolean());
      else {
        return new EssValueAny(isDataCompress());
      }
      break;

    case PROP_CALC_CREATE_BLOCK:
      if (setValue)
        setCalcCreateBlock(propValue.getBoolean());
      else {
        return new EssValueAny(isCalcCreateBlock());
      }
      break;

    case PROP_CURRENCY_CUBE_NAME:
      if (setValue)
        setCurrencyCubeName(propValue.getString());
      else {
        return new EssValueAny(getCurrencyCubeName());
      }
      break;

    case PROP_CURRENCY_CONV_TYPE_MEMBER_NAME:
      if (setValue)
        setCurrencyConvTypeMemberName(propValue.getString());
      else {
        return new EssValueAny(getCurrencyConvTypeMemberName());
      }
      break;

    case PROP_CURRENCY_CONV_TYPE:
      if (setValue)
        setCurrencyConvType((IEssCube.EEssCurrencyConversionType)propValue.getEssEnum());
      else {
        return new EssValueAny(getCurrencyConvType());
      }
      break;

    case PROP_INDEX_PAGE_SIZE:
      if (setValue)
        setIndexPageSize(propValue.getInt());
      else {
        return new EssValueAny(getIndexPageSize());
      }
      break;

    case PROP_INDEX_CACHE_SIZE:
      // From this case down every property is read-only, so a set throws before any getter, and
      // therefore before any server fetch, runs.
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getIndexCacheSize());

    case PROP_APPLICATION_NAME:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getApplicationName());

    case PROP_CUBE_TYPE:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCubeType());

    case PROP_CUBE_LOAD_STATUS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCubeLoadStatus());

    case PROP_COUNT_OF_USERS_CONNECTED:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCountUsersConnected());

    case PROP_COUNT_OF_LOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCountLocks());

    case PROP_COUNT_OF_DIMENSIONS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCountDimensions());

    case PROP_DATA_LOAD_STATUS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getDataLoadStatus());

    case PROP_ELAPSED_CUBE_TIME:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getElapsedCubeTime());

    case PROP_CURRENCY_COUNTRY_MEMBER:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCurrencyCountryMemberName());

    case PROP_CURRENCY_TIME_MEMBER:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCurrencyTimeMemberName());

    case PROP_CURRENCY_CATEGORY_MEMBER:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCurrencyCategoryMemberName());

    case PROP_CURRENCY_PARTITION_MEMBER:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCurrencyPartitionMemberName());

    case PROP_CURRENCY_TYPE_MEMBER:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCurrencyTypeMemberName());

    case PROP_DATA_CACHE_SIZE:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getDataCacheSize());

    // Cases from here through the compression and in-memory block counts read the statistics
    // record, which needs its own server fetch on first read.
    case PROP_DECLARED_BLOCK_SIZE:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getDeclaredBlockSize());

    case PROP_ACTUAL_BLOCK_SIZE:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getActualBlockSize());

    case PROP_DECLARED_MAX_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getDeclaredMaxBlocks());

    case PROP_ACTUAL_MAX_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getActualMaxBlocks());

    case PROP_NON_MISSING_LEAF_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getNonMissingLeafBlocks());

    case PROP_PAGED_OUT_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getPagedOutBlocks());

    case PROP_PAGED_IN_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getPagedInBlocks());

    case PROP_TOTAL_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getTotalBlocks());

    case PROP_NON_EXCLUSIVE_LOCK_COUNT:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getNonExclusiveLockCount());

    case PROP_EXCLUSIVE_LOCK_COUNT:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getExclusiveLockCount());

    case PROP_TOTAL_MEMORY_PAGED_IN_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getTotMemPagedInBlocks());

    case PROP_TOTAL_MEMORY_ALL_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getTotMemBlocks());

    case PROP_TOTAL_MEMORY_FOR_INDEX:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getTotMemIndex());

    case PROP_COUNT_OF_NON_MISSING_NON_LEAF_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getNonMissingNonLeafBlocks());

    case PROP_BLOCK_DENSITY:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getBlockDensity());

    case PROP_SPARSE_DENSITY:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getSparseDensity());

    case PROP_COMPRESSION_RATIO:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getCompressionRatio());

    case PROP_COUNT_OF_INMEM_COMPRESSED_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getInMemCompBlocks());

    case PROP_TOTAL_MEMORY_FOR_INMEM_COMPRESSED_BLOCKS:
      if (setValue)
        throw new EssException("Operation not supported.");
      return new EssValueAny(getTotMemInMemCompBlocks());

    default:
      throw new EssException("Property not found.");
    }

    // Reached only after a successful set. The value returned is the one passed in, not a fresh
    // read of the cache.
    return propValue;
  }

  public String getName()
    throws EssException
  {
    return super.getName();
  }

  public void setName(String name)
    throws EssException
  {
    super.setName(name);
  }

  public String getDescription()
    throws EssException
  {
    // Lazy load: the first getter or setter on this object fetches both info and state in a single
    // refresh.
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.Description;
  }

  public void setDescription(String description)
    throws EssException
  {
    // The parameter check runs before the refresh, so a rejected description causes no server
    // call.
    assertParamIsValid(5, description);

    refreshPropertyValues_ifNotAlreadyCached();
    // Only the cached record changes. The server sees the new description after
    // updatePropertyValues.
    this.m_cubeState.Description = description;
  }

  public boolean isLoadable()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.Loadable;
  }

  public void setLoadable(boolean loadable)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.Loadable = loadable;
  }

  public boolean isAutoLoad()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.Autoload;
  }

  public void setAutoLoad(boolean autoLoad)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.Autoload = autoLoad;
  }

  /**
   * Maps the stored access bits to the enum: 0 gives NONE, 272 FILTER_ACCESS, 273 READ_CUBE_DATA,
   * 275 READ_WRITE_CUBE_DATA, 279 CALCULATE_CUBE_DATA and 311 DESIGN_CUBE. Any other stored value
   * throws, for example one written through setDefaultAccessLevel.
   */
  public IEssCube.EEssCubeAccess getCubeAccess()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    switch (this.m_cubeState.Access)
    {
    case 0:
      return IEssCube.EEssCubeAccess.NONE;
    case 272:
      return IEssCube.EEssCubeAccess.FILTER_ACCESS;
    case 273:
      return IEssCube.EEssCubeAccess.READ_CUBE_DATA;
    case 275:
      return IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA;
    case 279:
      return IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA;
    case 311:
      return IEssCube.EEssCubeAccess.DESIGN_CUBE;
    }

    throw new EssException("Unknown cube access value.");
  }

  /**
   * Inverse of getCubeAccess, except that FILTER_ACCESS is refused. A null access matches no
   * branch and throws "Invalid cube access value." The refresh runs first, so even a refused value
   * can cost a server fetch.
   */
  public void setCubeAccess(IEssCube.EEssCubeAccess access)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    if (access == IEssCube.EEssCubeAccess.NONE)
    {
      this.m_cubeState.Access = 0;
    }
    else if (access == IEssCube.EEssCubeAccess.FILTER_ACCESS)
    {
      throw new EssException("Filter access is not relevant in this context.");
    }
    else if (access == IEssCube.EEssCubeAccess.READ_CUBE_DATA)
    {
      this.m_cubeState.Access = 273;
    }
    else if (access == IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA)
    {
      this.m_cubeState.Access = 275;
    }
    else if (access == IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA)
    {
      this.m_cubeState.Access = 279;
    }
    else if (access == IEssCube.EEssCubeAccess.DESIGN_CUBE)
    {
      this.m_cubeState.Access = 311;
    }else {
      throw new EssException("Invalid cube access value.");
    }
  }

  public int getMaxMemNonCompBlocks()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    // MaxMem is cast to int on the way out. setMaxMemNonCompBlocks stores the int back.
    return (int)this.m_cubeState.MaxMem;
  }

  public void setMaxMemNonCompBlocks(int maxMem)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.MaxMem = maxMem;
  }

  public boolean isCalcNoAggMissing()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CalcNoAggMissing;
  }

  public void setCalcNoAggMissing(boolean calcNoAggMissing)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CalcNoAggMissing = calcNoAggMissing;
  }

  public boolean isCalcNoAvgMissing()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CalcNoAvgMissing;
  }

  public void setCalcNoAvgMissing(boolean calcNoAvgMissing)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CalcNoAvgMissing = calcNoAvgMissing;
  }

  public boolean isCalcTwoPass()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CalcTwoPass;
  }

  public void setCalcTwoPass(boolean calcTwoPass)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CalcTwoPass = calcTwoPass;
  }

  public boolean isDataCompress()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.DataCompress;
  }

  public void setDataCompress(boolean dataCompress)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.DataCompress = dataCompress;
  }

  public boolean isCalcCreateBlock()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CalcCreateBlock;
  }

  public void setCalcCreateBlock(boolean calcCreateBlock)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CalcCreateBlock = calcCreateBlock;
  }

  public String getCurrencyCubeName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CrDbName;
  }

  public void setCurrencyCubeName(String currencyCubeName)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CrDbName = currencyCubeName;
  }

  public String getCurrencyConvTypeMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return this.m_cubeState.CrTypeMember;
  }

  public void setCurrencyConvTypeMemberName(String memberName)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CrTypeMember = memberName;
  }

  public IEssCube.EEssCurrencyConversionType getCurrencyConvType()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    // The stored short is turned into the enum through sm_fromInt. setCurrencyConvType stores
    // intValue narrowed to a short.
    return IEssCube.EEssCurrencyConversionType.sm_fromInt(this.m_cubeState.CrConvType);
  }

  public void setCurrencyConvType(IEssCube.EEssCurrencyConversionType currencyConvType)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.CrConvType = ((short)currencyConvType.intValue());
  }

  public int getIndexPageSize()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    return (int)this.m_cubeState.IndexPageSize;
  }

  public void setIndexPageSize(int indexPageSize)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    this.m_cubeState.IndexPageSize = indexPageSize;
  }

  public int getIndexCacheSize()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();
    // Read from the info record, so there is no setter and the value is as of the last refresh.
    return (int)this.m_cubeInfo.IndexCacheSize;
  }

  /**
   * Raw counterpart of getCubeAccess that returns the stored bits without mapping or validation.
   */
  public int getDefaultAccessLevel()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeState.Access;
  }

  public void setDefaultAccessLevel(int access)
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // Narrowed to short, so an int above 32767 wraps. For example, 65536 + 311 is stored as 311,
    // and 40000 becomes -25536.
    this.m_cubeState.Access = ((short)access);
  }

  public String getApplicationName()
    throws EssException
  {
    // Triggers the lazy property fetch on first use, even though the name comes from the parent
    // application.
    refreshPropertyValues_ifNotAlreadyCached();
    return getApplication().getName();
  }

  public IEssCube.EEssCubeType getCubeType()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // DbType comes from the server info, not from the type given to the constructor.
    return IEssCube.EEssCubeType.sm_fromInt(this.m_cubeInfo.DbType);
  }

  public IEssCube.EEssLoadStatus getCubeLoadStatus()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // Reads the same Status field as getDataLoadStatus, converted through a different enum.
    return IEssCube.EEssLoadStatus.sm_fromInt(this.m_cubeInfo.Status);
  }

  public int getCountUsersConnected()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // Connection and lock counts are as of the last refresh, not live values.
    return this.m_cubeInfo.nConnects;
  }

  public int getCountLocks()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.nLocks;
  }

  public int getCountDimensions()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return (int)this.m_cubeInfo.nDims;
  }

  public IEssCube.EEssDataLoadStatus getDataLoadStatus()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return IEssCube.EEssDataLoadStatus.sm_fromInt(this.m_cubeInfo.Status);
  }

  public int getElapsedCubeTime()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    // Cast to int, like the other numeric info getters.
    return (int)this.m_cubeInfo.ElapsedDbTime;
  }

  public String getCurrencyCountryMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.Country;
  }

  public String getCurrencyTimeMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.Time;
  }

  public String getCurrencyCategoryMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.Category;
  }

  public String getCurrencyPartitionMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.CrPartition;
  }

  public String getCurrencyTypeMemberName()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return this.m_cubeInfo.Type;
  }

  public int getDataCacheSize()
    throws EssException
  {
    refreshPropertyValues_ifNotAlreadyCached();

    return (int)this.m_cubeInfo.DataCacheSize;
  }

  public int getDeclaredBlockSize()
    throws EssException
  {
    // Statistics load independently of the property records. The first statistics getter makes one
    // server call, and later ones reuse the cached record until refreshPropertyValues reloads it.
    refreshStatistics_ifNotAlreadyCached();

    return (int)this.m_cubeStats.DeclaredBlockSize;
  }

  public int getActualBlockSize()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return (int)this.m_cubeStats.ActualBlockSize;
  }

  public double getDeclaredMaxBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    // Block counts and densities are returned as doubles straight from the statistics record.
    return this.m_cubeStats.DeclaredMaxBlocks;
  }

  public double getActualMaxBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.ActualMaxBlocks;
  }

  public double getNonMissingLeafBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.NonMissingLeafBlocks;
  }

  public double getPagedOutBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.PagedOutBlocks;
  }

  public double getPagedInBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.PagedInBlocks;
  }

  public double getTotalBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.TotalBlocks;
  }

  public double getNonExclusiveLockCount()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.NonExclusiveLockCount;
  }

  public double getExclusiveLockCount()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.ExclusiveLockCount;
  }

  public double getTotMemPagedInBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.TotMemPagedInBlocks;
  }

  public double getTotMemBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.TotMemBlocks;
  }

  public double getTotMemIndex()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.TotMemIndex;
  }

  public double getNonMissingNonLeafBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.NonMissingNonLeafBlocks;
  }

  public double getBlockDensity()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.BlockDensity;
  }

  public double getSparseDensity()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.SparseDensity;
  }

  public double getCompressionRatio()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.CompressionRatio;
  }

  public double getInMemCompBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.InMemCompBlocks;
  }

  public double getTotMemInMemCompBlocks()
    throws EssException
  {
    refreshStatistics_ifNotAlreadyCached();

    return this.m_cubeStats.TotMemInMemCompBlocks;
  }

  /**
   * Writes the whole cached state record back in one call; info and statistics are never written.
   * If no getter or setter has loaded the state yet, nothing is sent.
   */
  public void updatePropertyValues()
    throws EssException
  {
    if (this.m_cubeState != null)
      this.m_olapCxt.orbPlugin.essMainSetDatabaseState(this.m_olapCxt.hCtx, getApplication().getName(), getName(), this.m_cubeState);
  }

  private void refreshStatistics_ifNotAlreadyCached()
    throws EssException
  {
    // Null is the only cache test, so loaded statistics stay as they are until
    // refreshPropertyValues replaces them.
    if (this.m_cubeStats == null)
      this.m_cubeStats = this.m_olapCxt.orbPlugin.essMainGetDatabaseStats(this.m_olapCxt.hCtx, getApplication().getName(), getName());
  }

  private void refreshPropertyValues_ifNotAlreadyCached()
    throws EssException
  {
    // If either record is missing, both are reloaded. This also discards any unsaved edits already
    // in m_cubeState.
    if ((this.m_cubeInfo == null) || (this.m_cubeState == null))
      refreshPropertyValues();
  }

  /**
   * Unconditional reload that replaces both records. Calling it after a setter but before
   * updatePropertyValues loses that edit. Statistics are reloaded only if a statistics getter
   * already loaded them, so this method adds a third server call only for objects already using
   * statistics.
   */
  public void refreshPropertyValues()
    throws EssException
  {
    String AppName = getApplication().getName();
    String DbName = getName();

    this.m_cubeInfo = this.m_olapCxt.orbPlugin.essMainGetDatabaseInfo(this.m_olapCxt.hCtx, AppName, DbName);
    this.m_cubeState = this.m_olapCxt.orbPlugin.essMainGetDatabaseState(this.m_olapCxt.hCtx, AppName, DbName);

    if (this.m_cubeStats != null)
      this.m_cubeStats = this.m_olapCxt.orbPlugin.essMainGetDatabaseStats(this.m_olapCxt.hCtx, AppName, DbName);
  }

  /**
   * Asks the server for the lock list and wraps it in a collection parented to this cube. A null
   * list gives an empty iterator rather than an exception.
   */
  public IEssIterator getLocks()
    throws EssException
  {
    String AppName = getApplication().getName();
    String DbName = getName();
    EssCubeLock[] cubeLocks = this.m_olapCxt.orbPlugin.essMainListLocks(this.m_olapCxt.hCtx, AppName, DbName);

    EssCollection cubeLocksCol = new EssCollection("", 0, this, cubeLocks == null ? 0 : cubeLocks.length);
    if (cubeLocks != null)
    {
      for (int i = 0; i < cubeLocks.length; i++)
      {
        // Each lock receives the session context and this cube before it is added to the
        // collection.
        cubeLocks[i].initialize(this.m_olapCxt, this);
        cubeLocksCol.add(cubeLocks[i]);
      }

    }

    return cubeLocksCol.getIterator();
  }

  public void removeLocks(int lockID)
    throws EssException
  {
    throw new EssException("Not implemented.");
  }

  public IEssCubeOutline getOutline()
    throws EssException
  {
    // Builds a new outline object through the inherited create factory on each call. No outline is
    // cached on this cube.
    return (EssCubeOutline)create("com.ralnetia.api.metadata.EssCubeOutline", "Database Outlines", 5, this);
  }

  public IEssCubeOutline openOutline()
    throws EssException
  {
    // Default opening: locked, not read-only, and without data.
    return openOutline(true, false, false);
  }

  public IEssCubeOutline openOutline(boolean lockOutline, boolean readOnly, boolean includeData)
    throws EssException
  {
    // open is called on a fresh outline object, so two calls return two independent outline
    // objects.
    IEssCubeOutline db = getOutline();
    db.open(lockOutline, readOnly, includeData);
    return db;
  }

  public IEssMemberSelection openMemberSelection(String name)
    throws EssException
  {
    setActive();

    // The selection is built only after this cube has been made the session's active cube.
    return new EssMemberSelection(name, 0, true, this);
  }

  public IEssCube copy(String dbName, IEssOlapApplication toApp)
    throws EssException
  {
    // Copies on the server first, passing the same session handle as source and target. If the
    // copy throws, no wrapper is built.
    this.m_olapCxt.orbPlugin.essMainCopyDatabase(this.m_olapCxt.hCtx, this.m_olapCxt.hCtx, getApplication().getName(), toApp.getName(), getName(), dbName);

    // Option 4 builds the wrapper without a server call. It is parented to toApp.
    return new EssCube(dbName, 4, (EssOlapApplication)toApp);
  }

  public void delete()
    throws EssException
  {
    // The server delete runs before close, so a failed delete leaves this object open.
    this.m_olapCxt.orbPlugin.essMainDeleteDatabase(this.m_olapCxt.hCtx, getApplication().getName(), getName());
    close();
  }

  public void rename(String newName)
    throws EssException
  {
    // The local name changes only after the server rename returns. Cached info and state are not
    // reloaded. The context's active cube name still holds the old name, so the next setActive
    // switches the server to the new name.
    this.m_olapCxt.orbPlugin.essMainRenameDatabase(this.m_olapCxt.hCtx, getApplication().getName(), getName(), newName);
    setName(newName);
  }

  public IEssOlapApplication getApplication()
    throws EssException
  {
    // The parent given at construction is cast to the application interface. Every call that names
    // the cube takes its application name from here.
    return (IEssOlapApplication)getParent();
  }

  public IEssCubeView openCubeView(String name)
    throws EssException
  {
    // Shortcut with all four flags false.
    return openCubeView(name, false, false, false, false);
  }

  public IEssCubeView openCubeView(String name, boolean bMustExist, boolean bValidate, boolean bConnect, boolean bForceSSO)
    throws EssException
  {
    assertParamIsValid(1, name);

    // Option 5 and the four flags are handed to the view constructor unchanged.
    EssCubeView cubeView = new EssCubeView(name, 5, this, bMustExist, bValidate, bConnect, bForceSSO);

    if (this.m_openCubeViews == null)
    {
      // Lazily created and has no parent, unlike the lock and dimension collections.
      this.m_openCubeViews = new EssCollection("", 0, null);
    }

    // Nothing in this class removes a view from this list, so it grows with each openCubeView
    // call.
    this.m_openCubeViews.add(cubeView);

    return cubeView;
  }

  public IEssIterator getOpenCubeViews()
    throws EssException
  {
    // Returns the collection itself, or null if no view has been opened yet.
    return this.m_openCubeViews;
  }

  public String report(String query, boolean treatAgentError, boolean treatLockError)
    throws EssException
  {
    setActive();

    // Sends the query without application or cube names, so it runs against the cube made active
    // just above.
    return this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, null, null, treatAgentError, treatLockError, query, false, 0);
  }

  /**
   * Three paths chosen by flags. Without the active cube, the query text goes out with no names.
   * With it and getReportOnServer false, the application and cube names go with the query.
   * Otherwise query is treated as a client file path, and its contents are read and sent as the
   * report text. Each reply is wrapped in a sequential iterator.
   */
  public IEssSequentialIterator report(String query, boolean withActiveCube, boolean getReportOnServer, boolean treatAgentError, boolean treatLockError)
    throws EssException
  {
    setActive();

    String reportText = null;
    if (!withActiveCube)
    {
      reportText = this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, null, null, treatAgentError, treatLockError, query, false, 1);
    }
    else if (!getReportOnServer)
    {
      // getApplicationName here can trigger the lazy property fetch before the report is sent.
      reportText = this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, getApplicationName(), getName(), treatAgentError, treatLockError, query, true, 1);
    }
    else
    {
      boolean ralnetiaServerOnLocalHost = false;

      if (ralnetiaServerOnLocalHost)
      {
        throw new EssException("Not implemented.");
      }

      // From this point query holds the file's whole text instead of the path.
      query = getStringFromFile(query);

      reportText = this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, null, null, treatAgentError, treatLockError, query, false, 1);
    }

    // The iterator is given the session context along with the report text.
    return new EssSequentialIterator(this.m_olapCxt, reportText);
  }

  public String executeMdxQuery(String query, int fetchSize)
    throws EssException
  {
    setActive();

    // fetchSize goes straight to the server, and the reply is returned as the raw string.
    return this.m_olapCxt.orbPlugin.essMainExecuteMdxQuery(this.m_olapCxt.hCtx, fetchSize, query);
  }

  /**
   * When getReportOnServer is false, reportFile goes to the server together with this cube's
   * names. Otherwise the file is read on the client and its text is sent without names.
   */
  public String report(boolean treatAgentError, boolean treatLockError, String reportFile, boolean getReportOnServer)
    throws EssException
  {
    setActive();

    if (!getReportOnServer)
    {
      return this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, getApplicationName(), getName(), treatAgentError, treatLockError, reportFile, true, 0);
    }

    boolean ralnetiaServerOnLocalHost = false;

    if (ralnetiaServerOnLocalHost)
    {
      throw new EssException("Not implemented.");
    }

    reportFile = getStringFromFile(reportFile);

    return this.m_olapCxt.orbPlugin.essMainReport(this.m_olapCxt.hCtx, null, null, treatAgentError, treatLockError, reportFile, false, 0);
  }

  /**
   * Reads the whole file into memory and decodes it with the platform default charset. Any
   * failure, including a missing file, becomes an EssException that carries the original message.
   */
  private String getStringFromFile(String file)
    throws EssException
  {
    try
    {
      RandomAccessFile raf = new RandomAccessFile(file, "r");
      byte[] bytes = new byte[(int)raf.length()];
      raf.readFully(bytes);
      raf.close();
      return new String(bytes);
    }
    catch (Throwable e)
    {
      throw new EssException("Error reading client file: " + e.getMessage());
    }
  }

  public void calculate(String calcScript, boolean treatAgentError)
    throws EssException
  {
    setActive();

    // The flag is inverted on its way to the server, the same as in the file-based overload below.
    this.m_olapCxt.orbPlugin.essMainCalc(this.m_olapCxt.hCtx, !treatAgentError, calcScript);
  }

  public void calculate()
    throws EssException
  {
    setActive();

    // Runs the default calculation the server holds for the active cube, the one
    // getDefaultCalcScript returns.
    this.m_olapCxt.orbPlugin.essMainDefaultCalc(this.m_olapCxt.hCtx);
  }

  public void calculate(boolean treatAgentError, String calcScriptFile)
    throws EssException
  {
    setActive();

    String AppName = getApplication().getName();
    String DbName = getName();

    // Unlike the string overload, this names the application and cube explicitly and passes the
    // session handle twice.
    this.m_olapCxt.orbPlugin.essMainCalcFile(this.m_olapCxt.hCtx, this.m_olapCxt.hCtx, AppName, DbName, calcScriptFile, !treatAgentError);
  }

  /**
   * Opens a load with a descriptor built from opCode and fileName for this cube, then closes it
   * with the end call. The result is always null.
   */
  public String[][] updateData(String fileName, int opCode, boolean ignoreMissing, boolean aggregateMarked, boolean serverFile, boolean ignoreErrors)
    throws EssException
  {
    setActive();

    EssiObjectDef rules = new EssiObjectDef(this.m_olapCxt.hCtx, opCode, getApplication().getName(), getName(), fileName);

    // ignoreMissing is inverted here, the same way the loadData overload below inverts it.
    this.m_olapCxt.orbPlugin.essMainBeginDataload(this.m_olapCxt.hCtx, !ignoreMissing, aggregateMarked, ignoreErrors, rules);

    this.m_olapCxt.orbPlugin.essMainEndDataload(this.m_olapCxt.hCtx);

    return null;
  }

  public String[] getAliasTableNames()
    throws EssException
  {
    // The alias-table calls here and below work on the active cube, so each one activates this
    // cube first.
    setActive();

    return this.m_olapCxt.orbPlugin.essMainListAliases(this.m_olapCxt.hCtx);
  }

  public void loadAliasTable(String name, String text)
    throws EssException
  {
    setActive();

    this.m_olapCxt.orbPlugin.essMainLoadAlias(this.m_olapCxt.hCtx, name, text);
  }

  public String getAliasTableName()
    throws EssException
  {
    setActive();

    // Returns the alias table currently set for the active cube in this session.
    return this.m_olapCxt.orbPlugin.essMainGetAlias(this.m_olapCxt.hCtx);
  }

  public void setAliasTableName(String name)
    throws EssException
  {
    setActive();

    this.m_olapCxt.orbPlugin.essMainSetAlias(this.m_olapCxt.hCtx, name);
  }

  public String[][] getAliasTableEntries(String name)
    throws EssException
  {
    setActive();

    // Returns the entries of the named table as the server sends them.
    return this.m_olapCxt.orbPlugin.essMainDisplayAlias(this.m_olapCxt.hCtx, name);
  }

  public void deleteAliasTable(String name)
    throws EssException
  {
    setActive();

    this.m_olapCxt.orbPlugin.essMainRemoveAlias(this.m_olapCxt.hCtx, name);
  }

  public void deleteAllAliasTables()
    throws EssException
  {
    setActive();

    // Clears every alias table of the active cube in one call.
    this.m_olapCxt.orbPlugin.essMainClearAliases(this.m_olapCxt.hCtx);
  }

  public boolean isActive()
    throws EssException
  {
    // Asks the server which application and cube are active instead of trusting the names cached
    // in the context. Names match ignoring case, and a null reply means not active.
    Object[] activeObjects = this.m_olapCxt.orbPlugin.essMainGetActive(this.m_olapCxt.hCtx);

    if ((activeObjects != null) && (((String)activeObjects[0]).equalsIgnoreCase(getApplication().getName())) && (((String)activeObjects[1]).equalsIgnoreCase(getName())))
    {
      return true;
    }

    return false;
  }

  public void setActive()
    throws EssException
  {
    String AppName = getApplication().getName();
    String DbName = getName();

    // Skips the server call when the cached names already match, ignoring case. The cache lives in
    // the shared context, so switching through any cube object updates it for all of them. Both
    // cached names must be non-null, which clearActive keeps true by writing empty strings.
    if ((!this.m_olapCxt.activeAppName.equalsIgnoreCase(AppName)) || (!this.m_olapCxt.activeCubeName.equalsIgnoreCase(DbName)))
    {
      // The cache is updated only after the server call returns, so a failed switch leaves the old
      // names in place.
      this.m_olapCxt.orbPlugin.essMainSetActive(this.m_olapCxt.hCtx, AppName, DbName);
      this.m_olapCxt.activeAppName = AppName;
      this.m_olapCxt.activeCubeName = DbName;
    }
  }

  public void clearActive()
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainClearActive(this.m_olapCxt.hCtx);
    // Empty names make the next setActive call the server, unless both names given to it are also
    // empty.
    this.m_olapCxt.activeAppName = "";
    this.m_olapCxt.activeCubeName = "";
  }

  public void clearAllData()
    throws EssException
  {
    setActive();

    // Removes all data of the active cube, which setActive has just made this one.
    this.m_olapCxt.orbPlugin.essMainClearDatabase(this.m_olapCxt.hCtx);
  }

  public void validateCube(String optionsFile)
    throws EssException
  {
    setActive();

    // Passes the cube name and the options file path as given.
    this.m_olapCxt.orbPlugin.essMainValidateDB(this.m_olapCxt.hCtx, getName(), optionsFile);
  }

  public void start()
    throws EssException
  {
    // Loads the cube on the server. The cached info record keeps its old load status until
    // refreshPropertyValues runs.
    this.m_olapCxt.orbPlugin.essMainLoadDatabase(this.m_olapCxt.hCtx, getApplication().getName(), getName());
  }

  public void stop()
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainUnloadDatabase(this.m_olapCxt.hCtx, getApplication().getName(), getName());
  }

  public String getNoteOfTheDay()
    throws EssException
  {
    String AppName = getApplication().getName();
    String DbName = getName();

    // Note calls name the cube explicitly and do not call setActive.
    return this.m_olapCxt.orbPlugin.essMainGetDatabaseNote(this.m_olapCxt.hCtx, AppName, DbName);
  }

  public void setNoteOfTheDay(String note)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainSetDatabaseNote(this.m_olapCxt.hCtx, getApplication().getName(), getName(), note);
  }

  public String getDefaultCalcScript()
    throws EssException
  {
    setActive();

    return this.m_olapCxt.orbPlugin.essMainGetDefaultCalc(this.m_olapCxt.hCtx);
  }

  public void setDefaultCalcScript(boolean fromFile, String calcScript)
    throws EssException
  {
    setActive();

    // fromFile chooses between sending calcScript as script text and passing it, with this cube's
    // names, to the file variant.
    if (!fromFile)
    {
      this.m_olapCxt.orbPlugin.essMainSetDefaultCalc(this.m_olapCxt.hCtx, calcScript);
    }
    else
    {
      this.m_olapCxt.orbPlugin.essMainSetDefaultCalcFile(this.m_olapCxt.hCtx, this.m_olapCxt.hCtx, getApplication().getName(), getName(), calcScript);
    }
  }

  public String queryMembers(String query)
    throws EssException
  {
    setActive();

    return this.m_olapCxt.orbPlugin.essMainQueryDatabaseMembers(this.m_olapCxt.hCtx, query);
  }

  public boolean isValidMember(String memberName)
    throws EssException
  {
    setActive();

    // The check runs on the server against the active cube, which setActive has just made this
    // one.
    return this.m_olapCxt.orbPlugin.essMainCheckMemberName(this.m_olapCxt.hCtx, memberName);
  }

  public IEssMember getMember(String memberName)
    throws EssException
  {
    setActive();

    // Builds the member wrapper locally after activation. This method does not check that the
    // member exists; isValidMember does.
    return new EssMember(memberName, 0, this);
  }

  public String[] getMemberCalc(String query)
    throws EssException
  {
    setActive();

    return this.m_olapCxt.orbPlugin.essMainGetMemberCalc(this.m_olapCxt.hCtx, query);
  }

  public IEssDimension getDimension(String name)
    throws EssException
  {
    setActive();

    return new EssDimension(name, 0, this);
  }

  public IEssIterator getDimensions()
    throws EssException
  {
    setActive();

    // The call passes a null dimension name. Each returned entry becomes an EssDimension parented
    // to this cube.
    EssDimensionProperties[] dimProps = this.m_olapCxt.orbPlugin.essMainGetDimensionInfo(this.m_olapCxt.hCtx, null);
    EssCollection dimCol = new EssCollection("", 0, this);

    for (int i = 0; i < dimProps.length; i++)
      dimCol.add(new EssDimension(dimProps[i], this));

    return dimCol.getIterator();
  }

  public void buildDimension(String dimensionName, int dimensionType, String rules, int op, String sourceData)
    throws EssException
  {
    setActive();

    // Both descriptors carry this cube's application and cube names. dimensionType and op fill
    // their type field, and the dimension name and rules name fill the last.
    EssiObjectDef dimension = new EssiObjectDef(this.m_olapCxt.hCtx, dimensionType, getApplication().getName(), getName(), dimensionName);

    EssiObjectDef rulesFile = new EssiObjectDef(this.m_olapCxt.hCtx, op, getApplication().getName(), getName(), rules);

    this.m_olapCxt.orbPlugin.essMainBuildDimension(this.m_olapCxt.hCtx, dimension, rulesFile, null, sourceData);
  }

  public void buildDimensionFile(String dimensionName, int dimensionType, String rules, int op, String sourceData, boolean serverFile)
    throws EssException
  {
    setActive();

    EssiObjectDef dimension = new EssiObjectDef(this.m_olapCxt.hCtx, dimensionType, getApplication().getName(), getName(), dimensionName);

    EssiObjectDef rulesFile = new EssiObjectDef(this.m_olapCxt.hCtx, op, getApplication().getName(), getName(), rules);

    // Same descriptors as buildDimension, with serverFile forwarded as given.
    this.m_olapCxt.orbPlugin.essMainBuildDimFile(this.m_olapCxt.hCtx, dimension, rulesFile, null, sourceData, serverFile);
  }

  public IEssIterator getOlapFileObjects(int objectType)
    throws EssException
  {
    // File objects are addressed by explicit application and cube names, so neither this method
    // nor the file-object methods below call setActive.
    EssOlapFileObjectProperties[] objProps = this.m_olapCxt.orbPlugin.essMainListObjects(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName());

    EssCollection objCol = new EssCollection("", 0, this);
    for (int i = 0; i < objProps.length; i++)
      objCol.add(new EssOlapFileObject(objProps[i]));

    return objCol.getIterator();
  }

  public IEssOlapFileObject getOlapFileObject(int objectType, String name)
    throws EssException
  {
    EssOlapFileObjectProperties objProps = this.m_olapCxt.orbPlugin.essMainGetObjectInfo(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name);

    return new EssOlapFileObject(objProps);
  }

  public void copyOlapFileObjectFromServer(int objectType, String name, String clientFile, boolean serverLocalCopy)
    throws EssException
  {
    boolean clientFileOnLocalHost = false;
    if (clientFileOnLocalHost)
    {
      this.m_olapCxt.orbPlugin.essMainGetObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name, clientFile, serverLocalCopy);
    }
    else
    {
      // The server returns the object's bytes, which are written to clientFile. Any existing
      // content is replaced because append is false.
      byte[] objContents = this.m_olapCxt.orbPlugin.essMainGetObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name, null, serverLocalCopy);
      try
      {
        FileOutputStream fos = new FileOutputStream(clientFile, false);
        fos.write(objContents);
        fos.close();
      }
      catch (Throwable e)
      {
        throw new EssException("Cannot copy olap file object. Error writing client file: " + e.getMessage());
      }
    }
  }

  public void copyOlapFileObjectToServer(int objectType, String name, String clientFile, boolean serverLocalCopy)
    throws EssException
  {
    boolean clientFileOnLocalHost = false;
    if (clientFileOnLocalHost)
    {
      this.m_olapCxt.orbPlugin.essMainPutObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name, clientFile, null, serverLocalCopy);
    }
    else
    {
      RandomAccessFile raf = null;
      byte[] objContents = (byte[])null;
      try
      {
        // The whole client file is read into memory before any server call, so a read failure
        // sends nothing.
        raf = new RandomAccessFile(clientFile, "r");
        objContents = new byte[(int)raf.length()];
        raf.readFully(objContents);
        raf.close();
      }
      catch (Throwable e)
      {
        throw new EssException("Cannot copy olap file object. Error reading client file: " + e.getMessage());
      }

      // The bytes go as the content argument, with a null file name.
      this.m_olapCxt.orbPlugin.essMainPutObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name, null, objContents, serverLocalCopy);
    }
  }

  public void lockOlapFileObject(int objectType, String name)
    throws EssException
  {
    // Lock and unlock take the same type and name. Nothing in this class tracks which objects are
    // locked.
    this.m_olapCxt.orbPlugin.essMainLockObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name);
  }

  public void unlockOlapFileObject(int objectType, String name)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainUnlockObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name);
  }

  public void createOlapFileObject(int objectType, String name)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainCreateObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name);
  }

  public void deleteOlapFileObject(int objectType, String name)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainDeleteObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name);
  }

  public void renameOlapFileObject(int objectType, String name, String newName)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainRenameObject(this.m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), name, newName);
  }

  public void copyOlapFileObject(int objectType, String name, String newApp, String newCube, String newName)
    throws EssException
  {
    // Copies under one session handle from this cube to newApp and newCube, saving the object as
    // newName.
    this.m_olapCxt.orbPlugin.essMainCopyObject(this.m_olapCxt.hCtx, this.m_olapCxt.hCtx, objectType, getApplication().getName(), newApp, getName(), newCube, name, newName);
  }

  public void createSubstitutionVariable(String varName, String varValue)
    throws EssException
  {
    // Substitution variables are scoped by the context's host name plus this cube's application
    // and cube names.
    this.m_olapCxt.orbPlugin.essMainCreateVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getApplication().getName(), getName(), varName, varValue);
  }

  public void deleteSubstitutionVariable(String varName)
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainDeleteVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getApplication().getName(), getName(), varName);
  }

  public String getSubstitutionVariableValue(String varName)
    throws EssException
  {
    return this.m_olapCxt.orbPlugin.essMainGetVariable(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getApplication().getName(), getName(), varName);
  }

  public String[][] getSubstitutionVariables()
    throws EssException
  {
    return this.m_olapCxt.orbPlugin.essMainListVariables(this.m_olapCxt.hCtx, this.m_olapCxt.hostName, getApplication().getName(), getName());
  }

  public void archiveBegin(String archiveFile)
    throws EssException
  {
    // Archive calls name the cube explicitly. No archive state is kept on this object between
    // begin and end.
    this.m_olapCxt.orbPlugin.essMainArchiveBegin(this.m_olapCxt.hCtx, getApplication().getName(), getName(), archiveFile);
  }

  public void archiveEnd()
    throws EssException
  {
    this.m_olapCxt.orbPlugin.essMainArchiveEnd(this.m_olapCxt.hCtx, getApplication().getName(), getName());
  }

  public void exportData(String exportFile, IEssCube.EEssDataLevel exportDataLevel, short exportFileFormat)
    throws EssException
  {
    setActive();

    // The data level is sent as its enum int value plus one, so intValue 0 is sent as 1 and 2 as
    // 3.
    this.m_olapCxt.orbPlugin.essMainExportToFile(this.m_olapCxt.hCtx, getApplication().getName(), getName(), exportFile, (short)(exportDataLevel.intValue() + 1), exportFileFormat);
  }

  /**
   * Streaming load on the active cube: begin, send the data string, then end, in that order. A
   * null rulesFile sends a null rules descriptor, and dataType is used only when rules are given.
   */
  public void loadData(String data, int dataType, String rulesFile, boolean ignoreMissing, boolean aggregateMarked, boolean ignoreErrors)
    throws EssException
  {
    setActive();

    EssiObjectDef rules = null;

    if (rulesFile != null)
      rules = new EssiObjectDef(this.m_olapCxt.hCtx, dataType, getApplication().getName(), getName(), rulesFile);

    // ignoreMissing is inverted before it reaches the server.
    this.m_olapCxt.orbPlugin.essMainBeginDataload(this.m_olapCxt.hCtx, !ignoreMissing, aggregateMarked, ignoreErrors, rules);

    this.m_olapCxt.orbPlugin.essMainSendString(this.m_olapCxt.hCtx, data);

    this.m_olapCxt.orbPlugin.essMainEndDataload(this.m_olapCxt.hCtx);
  }

  /**
   * Import of a named data object under a rules object. A null data argument gives a null data
   * descriptor, while the rules descriptor is always built. clearAfterOperation becomes 1 or 0 as
   * a short.
   */
  public void loadData(int dataType, String data, int rulesType, String rulesFile, boolean clearAfterOperation)
    throws EssException
  {
    setActive();

    EssiObjectDef dataObj = null;

    if (data != null) {
      dataObj = new EssiObjectDef(this.m_olapCxt.hCtx, dataType, getApplication().getName(), getName(), data);
    }
    EssiObjectDef rulesObj = new EssiObjectDef(this.m_olapCxt.hCtx, rulesType, getApplication().getName(), getName(), rulesFile);

    this.m_olapCxt.orbPlugin.essMainImportToRalnetia(this.m_olapCxt.hCtx, dataObj, rulesObj, null, clearAfterOperation ? (short)1 : (short)0);
  }

  public void loadData(boolean ignoreMissing, boolean aggregateMarked, String dataFile)
    throws EssException
  {
    setActive();

    // Unlike the begin-send-end overload, this one passes ignoreMissing without inversion.
    this.m_olapCxt.orbPlugin.essMainUpdate(this.m_olapCxt.hCtx, ignoreMissing, aggregateMarked, dataFile);
  }

  public IEssCube.EEssCubeAccess getUserOrGroupAccess(String userOrGroupName)
    throws EssException
  {
    // Uses only the first entry of the server's access array, cast to int.
    int accessLevel = (int)this.m_olapCxt.orbPlugin.essMainGetDatabaseAccess(this.m_olapCxt.hCtx, userOrGroupName, getApplication().getName(), getName())[0].getAccess();

    // Return the highest access level whose bits are all set.
    while (accessLevel != 0)
    {
      // Masks are tried from the most bits to the fewest. Worked case: 0x11 (17) matches none and
      // lacks 0x100, so 256 is added to give 273, and the second pass returns READ_CUBE_DATA. A
      // value that has 0x100 set but matches none, such as 256 or 258, throws. So the loop ends
      // within two passes, and 0 returns NONE without entering it.
      if ((accessLevel & 0x137) == 311)
      {
        return IEssCube.EEssCubeAccess.DESIGN_CUBE;
      }if ((accessLevel & 0x117) == 279)
      {
        return IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA;
      }if ((accessLevel & 0x113) == 275)
      {
        return IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA;
      }if ((accessLevel & 0x111) == 273)
      {
        return IEssCube.EEssCubeAccess.READ_CUBE_DATA;
      }if ((accessLevel & 0x110) == 272)
      {
        return IEssCube.EEssCubeAccess.FILTER_ACCESS;
      }if ((accessLevel & 0x100) == 256)
      {
        throw new EssException("Unknown cube access.");
      }
      accessLevel += 256;
    }
    return IEssCube.EEssCubeAccess.NONE;
  }

  public void setUserOrGroupAccess(String userOrGroupName, IEssCube.EEssCubeAccess access)
    throws EssException
  {
    // Same bit values as getCubeAccess, except that FILTER_ACCESS is accepted here as 272. A null
    // access throws.
    int accessBits = 0;

    if (access == IEssCube.EEssCubeAccess.NONE)
    {
      accessBits = 0;
    }
    else if (access == IEssCube.EEssCubeAccess.FILTER_ACCESS)
    {
      accessBits = 272;
    }
    else if (access == IEssCube.EEssCubeAccess.READ_CUBE_DATA)
    {
      accessBits = 273;
    }
    else if (access == IEssCube.EEssCubeAccess.READ_WRITE_CUBE_DATA)
    {
      accessBits = 275;
    }
    else if (access == IEssCube.EEssCubeAccess.CALCULATE_CUBE_DATA)
    {
      accessBits = 279;
    }
    else if (access == IEssCube.EEssCubeAccess.DESIGN_CUBE)
    {
      accessBits = 311;
    }else {
      throw new EssException("Invalid cube access value.");
    }
    EssUSERDB[] accessInfo = new EssUSERDB[1];
    // The same bits fill both access fields of the single record, with an empty string last.
    accessInfo[0] = new EssUSERDB(userOrGroupName, getApplication().getName(), getName(), accessBits, accessBits, "");

    this.m_olapCxt.orbPlugin.essMainSetDatabaseAccess(this.m_olapCxt.hCtx, accessInfo);
  }

  public IEssCube.IEssSecurityFilter createSecurityFilter(String userName)
    throws EssException
  {
    // Filter wrappers are built with option 1 here, 3 in getSecurityFilter and 4 in
    // getSecurityFilters. The filter class interprets each option.
    return new EssSecurityFilter(userName, 1, this);
  }

  public void deleteSecurityFilter(String userName)
    throws EssException
  {
    // getParent is the application, so this names the same application as the other filter calls.
    this.m_olapCxt.orbPlugin.essMainDeleteFilter(this.m_olapCxt.hCtx, getParent().getName(), getName(), userName);
  }

  public IEssCube.IEssSecurityFilter getSecurityFilter(String userName)
    throws EssException
  {
    return new EssSecurityFilter(userName, 3, this);
  }

  public IEssIterator getSecurityFilters()
    throws EssException
  {
    String[] filters = this.m_olapCxt.orbPlugin.essMainListFilters(this.m_olapCxt.hCtx, getApplication().getName(), getName());

    // Returns the collection itself rather than its iterator, unlike getDimensions.
    EssCollection gotVarCalcs = new EssCollection("", 0, this, filters.length);

    for (int i = 0; i < filters.length; i++)
    {
      gotVarCalcs.add(new EssSecurityFilter(filters[i], 4, this));
    }

    return gotVarCalcs;
  }

  public String getPerformanceStatistics()
    throws EssException
  {
    setActive();

    String perfStats = this.m_olapCxt.orbPlugin.essMainDumpPerfStats(this.m_olapCxt.hCtx);

    // A null reply becomes an empty string, so callers never receive null.
    if (perfStats == null) {
      perfStats = "";
    }
    return perfStats;
  }

  public void resetPerformanceStatisticsTables(int calcPhase, int historical)
    throws EssException
  {
    setActive();

    this.m_olapCxt.orbPlugin.essMainResetPerfStats(this.m_olapCxt.hCtx, calcPhase, historical);
  }

  public void createLocationAlias(String name, String essServerName, String userName, String password, String appName, String dbName)
    throws EssException
  {
    setActive();

    // The credentials are passed straight through to the server call and are not stored on this
    // object.
    this.m_olapCxt.orbPlugin.essMainCreateLocationAlias(this.m_olapCxt.hCtx, name, essServerName, userName, password, appName, dbName);
  }

  public void deleteLocationAlias(String name)
    throws EssException
  {
    setActive();

    this.m_olapCxt.orbPlugin.essMainDeleteLocationAlias(this.m_olapCxt.hCtx, name);
  }

  public String[][] getLocationAliases()
    throws EssException
  {
    setActive();

    return this.m_olapCxt.orbPlugin.essMainGetLocationAliasList(this.m_olapCxt.hCtx);
  }

  public String[][] getAssociatedAttributes(String memberName, String attrOrDimName)
    throws EssException
  {
    setActive();

    String[][] memberList = this.m_olapCxt.orbPlugin.essMainGetAssociatedAttributesInfo(this.m_olapCxt.hCtx, memberName, attrOrDimName);

    if (memberList == null)
    {
      // A null reply becomes an empty array, so callers can loop over the result without a null
      // check.
      memberList = new String[0][4];
    }

    return memberList;
  }

  public IEssAppComponent.EEssAppComponentType getAppComponentType()
    throws EssException
  {
    // Constant type tag for the application-component interface.
    return IEssAppComponent.EEssAppComponentType.OLAP_CUBE;
  }
}
