/*
 * Client-side handle for one cube inside an application. Almost every operation is passed to the
 * session plugin (m_olapCxt.orbPlugin) together with the context handle hCtx and, where needed,
 * the application and cube names. Server properties are read lazily into three caches: m_cubeInfo
 * and m_cubeStats only feed getters, while setters change m_cubeState, which reaches the server
 * only through updatePropertyValues. Calls that act on the "active" cube first run setActive,
 * which talks to the server only when the active names kept in the context differ from this
 * cube's. Streamed loads and builds follow a begin, sendString, end order, with text buffered in
 * the context's stringCache and flushed by size, by a 15-second timer, or by the end call.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssBOMUtil;
import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.EssSequentialIterator;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssSequentialIterator;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.dataquery.EssCubeView;
import com.ralnetia.api.dataquery.EssURLDrillThrough;
import com.ralnetia.api.dataquery.IEssCubeView;
import com.ralnetia.api.dataquery.IEssURLDrillThrough;
import com.ralnetia.api.domain.IEssAppComponent;
import com.ralnetia.api.metadata.EssCubeOutline;
import com.ralnetia.api.metadata.EssDimension;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMember;
import com.ralnetia.api.metadata.EssMemberSelection;
import com.ralnetia.api.metadata.EssSmartList;
import com.ralnetia.api.metadata.EssSmartListProperties;
import com.ralnetia.api.metadata.IEssCubeOutline;
import com.ralnetia.api.metadata.IEssDimension;
import com.ralnetia.api.metadata.IEssMember;
import com.ralnetia.api.metadata.IEssMemberSelection;
import com.ralnetia.api.metadata.IEssSmartList;
import com.ralnetia.api.session.CompressionUtils;
import com.ralnetia.api.session.EssOrbPluginEmbedded;
import com.ralnetia.api.session.EssOrbPluginHttp;
import com.ralnetia.api.session.IRalnetia;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentLinkedQueue;

public class EssCube extends EssObject implements IEssCube
{
	/**
	 * Length in characters of the blank padding string below. When the idle timer has run out,
	 * sendString also treats it as the smallest cache size worth flushing.
	 */
	private static final int PACKET_CONTENT_LENGTH    = 2018;
	/**
	 * new char[2018] holds 2018 NUL characters, and replace turns each one into a space, so this
	 * is a string of 2018 blanks. sendString sends it instead of an empty string once the timer
	 * has expired.
	 */
	private static final String EMPTY_STRING          = new String(new char[PACKET_CONTENT_LENGTH]).replace('\0', ' ');
	/**
	 * Read-only database information such as owner, times, cache sizes, load status and currency
	 * member names. It is loaded on first use and replaced only when refreshPropertyValues runs.
	 */
	private EssCubeInformation m_cubeInfo;
	/**
	 * Editable database settings. Setters change only this local copy, and updatePropertyValues
	 * writes it back. A refreshPropertyValues call in between replaces the object and drops
	 * unsaved edits. sendString also reads isCompressionAllows from it, so it must be loaded
	 * before streaming.
	 */
	private EssCubeState m_cubeState;
	/**
	 * Statistics snapshot. It stays null until a statistics getter needs it, and
	 * refreshPropertyValues renews it only once it has been loaded.
	 */
	private EssCubeStatistics m_cubeStats;
	/**
	 * Views opened through openCubeView. The collection is created on the first open and stays
	 * null until then.
	 */
	private EssCollection m_openCubeViews;
	/**
	 * Context taken from the parent chain under "HySys_olapContext". The plugin, handle, active
	 * names, stringCache and lastUpdateTime read and written by this class all live there rather
	 * than in this object.
	 */
	private EssOlapContext m_olapCxt;
	/**
	 * Buffer id used by updateData and the five-argument beginDataload when the caller gives none.
	 */
	public static final int AD_DL_BUFFERID_DEFAULT = 0;
	/**
	 * Per-thread error messages gathered by the last parallel load. Each loadDataParallel_internal
	 * call replaces the table, and it is null before the first one.
	 */
	private Hashtable<String, String> dataloadThreadErrors;

	public EssCube(String name, int open, EssOlapApplication parent)
		throws EssException
	{
		// Delegates with EEssCubeType.NORMAL, and then database flags 0, down to the full
		// constructor.
		this(name, open, parent, EEssCubeType.NORMAL);
	}

	public EssCube(String name, int open, EssOlapApplication parent, EEssCubeType type)
		throws EssException
	{
		this(name, open, parent, type, (short) 0);
	}

	/**
	 * The open code decides the server work. Code 1 creates the database on the server with the
	 * given type and flags. Code 3 loads info and state at once. Codes 2, 4 and 5 only wrap the
	 * name without calling the server. Any other code throws. copy relies on code 4 to wrap a cube
	 * that already exists.
	 */
	public EssCube(String name, int open, EssOlapApplication parent, EEssCubeType type, short dbFlags)
		throws EssException
	{
		super(name, parent);

		//////
		// Must get OLAP context member variable after calling superclass.
		//////
		m_olapCxt = (EssOlapContext) getContextValue("HySys_olapContext");

		// The client caching switch follows the value held by the sign-on context when this object
		// is built.
		setClientCachingEnabled(m_olapCxt.signOnCxt.enableCaching);

		switch (open)
		{
		case 1:
			m_olapCxt.orbPlugin.essMainCreateDatabase(m_olapCxt.hCtx, parent.getName(), name, (short) type.intValue(), dbFlags);
			break;
		case 2:
		case 4:
		case 5:
			break;
		case 3:
			refreshPropertyValues();
			break;
		default:
			throw new EssException("Cannot_create_application_object_Invalid_factory_option", new Object[0], 2, 5);
		}
	}

	public int getCountProperties()
		throws EssException
	{
		// Matches the index range handled by getOrSetPropertyValue, whose cases run from 0 to 61.
		return 62;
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

	public String[] readRecordsFromTextFile(String filename, int startRecord, int numRecords)
		throws EssException
	{
		// Object type 2048 goes into the definition together with both names and the file name.
		// The server then returns numRecords records starting at startRecord, one string per
		// record.
		EssiObjectDef objDef = new EssiObjectDef(m_olapCxt.hCtx, 2048, getApplication().getName(), getName(), filename);
		return m_olapCxt.orbPlugin.eSSReadRecords(m_olapCxt.hCtx, startRecord, numRecords, objDef);
	}

	public String getOwner()
		throws EssException
	{
		// refreshPropertyValues is the only place that assigns m_cubeState, and it loads
		// m_cubeInfo in the same step. So once the state check passes, m_cubeInfo is also filled,
		// even though this guard only tests m_cubeState.
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeInfo.owner;
	}

	public long getAreaCellCount(String areaID)
		throws EssException
	{
		// The partition call carries only hCtx and the area id, so the server must already have
		// this cube as its active database.
		setActive();
		// The plugin result is cast to long, so the return type is the same whatever numeric type
		// the plugin gives back.
		return (long) m_olapCxt.orbPlugin.essMainPartitionGetAreaCellCount(m_olapCxt.hCtx, areaID);
	}

	public String getModifiedBy()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeInfo.modifiedBy;
	}

	public long getCreationTime()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeInfo.creationTime;
	}

	public long getModifiedTime()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeInfo.modifiedTime;
	}

	/**
	 * Generic property access by index. With set false it wraps the current getter's result in a
	 * new EssValueAny and returns it. With set true it passes the unwrapped value to the setter
	 * and returns the argument unchanged. Indices 0 to 14 are both readable and writable. Indices
	 * 15 to 61 are read-only and throw Operation_not_supported on set. Any other index throws
	 * Property_not_found.
	 */
	protected IEssValueAny getOrSetPropertyValue(int property, IEssValueAny value, boolean set)
		throws EssException
	{
		switch (property)
		{
		case 0:
			if (set)
			{
				setName(value.getString());
			}
			else
			{
				value = new EssValueAny(getName());
			}
			break;

		case 1:
			if (set)
			{
				setDescription(value.getString());
			}
			else
			{
				value = new EssValueAny(getDescription());
			}
			break;

		case 2:
			if (set)
			{
				setLoadable(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isLoadable());
			}
			break;

		case 3:
			if (set)
			{
				setAutoLoad(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isAutoLoad());
			}
			break;

		case 4:
			if (set)
			{
				// getEssEnum's result is cast, so a value that holds a different enum type fails
				// with ClassCastException before the setter runs.
				setCubeAccess((EEssCubeAccess) value.getEssEnum());
			}
			else
			{
				value = new EssValueAny(getCubeAccess());
			}
			break;

		case 5:
			if (set)
			{
				setMaxMemNonCompBlocks(value.getInt());
			}
			else
			{
				value = new EssValueAny(getMaxMemNonCompBlocks());
			}
			break;

		case 6:
			if (set)
			{
				setCalcNoAggMissing(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isCalcNoAggMissing());
			}
			break;

		case 7:
			if (set)
			{
				setCalcNoAvgMissing(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isCalcNoAvgMissing());
			}
			break;

		case 8:
			if (set)
			{
				setCalcTwoPass(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isCalcTwoPass());
			}
			break;

		case 9:
			if (set)
			{
				setDataCompress(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isDataCompress());
			}
			break;

		case 10:
			if (set)
			{
				setCalcCreateBlock(value.getBoolean());
			}
			else
			{
				value = new EssValueAny(isCalcCreateBlock());
			}
			break;

		case 11:
			if (set)
			{
				setCurrencyCubeName(value.getString());
			}
			else
			{
				value = new EssValueAny(getCurrencyCubeName());
			}
			break;

		case 12:
			if (set)
			{
				setCurrencyConvTypeMemberName(value.getString());
			}
			else
			{
				value = new EssValueAny(getCurrencyConvTypeMemberName());
			}
			break;

		case 13:
			if (set)
			{
				setCurrencyConvType((EEssCurrencyConversionType) value.getEssEnum());
			}
			else
			{
				value = new EssValueAny(getCurrencyConvType());
			}
			break;

		case 14:
			if (set)
			{
				setIndexPageSize(value.getInt());
			}
			else
			{
				value = new EssValueAny(getIndexPageSize());
			}
			break;

		case 15:
			if (set)
			{
				// From this index onward every entry is read-only. They are computed or
				// server-reported values from the info and statistics caches, with no setter.
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getIndexCacheSize());
			}
			break;

		case 16:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getApplicationName());
			}
			break;

		case 17:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCubeType());
			}
			break;

		case 18:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCubeLoadStatus());
			}
			break;

		case 19:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCountUsersConnected());
			}
			break;

		case 20:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCountLocks());
			}
			break;

		case 21:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCountDimensions());
			}
			break;

		case 22:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataLoadStatus());
			}
			break;

		case 23:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getElapsedCubeTime());
			}
			break;

		case 24:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCurrencyCountryMemberName());
			}
			break;

		case 25:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCurrencyTimeMemberName());
			}
			break;

		case 26:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCurrencyCategoryMemberName());
			}
			break;

		case 27:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCurrencyPartitionMemberName());
			}
			break;

		case 28:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCurrencyTypeMemberName());
			}
			break;

		case 29:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataCacheSize());
			}
			break;

		case 30:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDeclaredBlockSize());
			}
			break;

		case 31:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getActualBlockSize());
			}
			break;

		case 32:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDeclaredMaxBlocks());
			}
			break;

		case 33:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getActualMaxBlocks());
			}
			break;

		case 34:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getNonMissingLeafBlocks());
			}
			break;

		case 35:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getPagedOutBlocks());
			}
			break;

		case 36:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getPagedInBlocks());
			}
			break;

		case 37:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getTotalBlocks());
			}
			break;

		case 38:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getNonExclusiveLockCount());
			}
			break;

		case 39:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getExclusiveLockCount());
			}
			break;

		case 40:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getTotMemPagedInBlocks());
			}
			break;

		case 41:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getTotMemBlocks());
			}
			break;

		case 42:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getTotMemIndex());
			}
			break;

		case 43:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getNonMissingNonLeafBlocks());
			}
			break;

		case 44:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getBlockDensity());
			}
			break;

		case 45:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getSparseDensity());
			}
			break;

		case 46:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCompressionRatio());
			}
			break;

		case 47:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getInMemCompBlocks());
			}
			break;

		case 48:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getTotMemInMemCompBlocks());
			}
			break;

		case 49:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataCacheSetting());
			}
			break;

		case 50:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataFileCacheSize());
			}
			break;

		case 51:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataFileCacheSetting());
			}
			break;

		case 52:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getIndexCacheSetting());
			}
			break;

		case 53:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getIndexPageSetting());
			}
			break;

		case 54:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getRetrievalBuffer());
			}
			break;

		case 55:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getRetrievalSortBuffer());
			}
			break;

		case 56:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(isCacheMemoryLocking());
			}
			break;

		case 57:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getIsolationLevel());
			}
			break;

		case 58:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(isPreImage());
			}
			break;

		case 59:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCommitBlocks());
			}
			break;

		case 60:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getCommitRows());
			}
			break;

		case 61:
			if (set)
			{
				throw new EssException("Operation_not_supported", new Object[0], 2, 5);
			}
			else
			{
				value = new EssValueAny(getDataCompressType());
			}
			break;

		default:
			// Reached for any index outside 0 to 61, including negative ones.
			throw new EssException("Property_not_found", new Object[0], 2, 5);
		}

		return value;
	}

	///////
	// Simpler getName() method
	///////
	public String getCubeName()
		throws EssException
	{
		// Returns the name recorded in the cached server info, not the object's own name. After
		// rename, it keeps returning the cached name until refreshPropertyValues reloads the info.
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.Name;
	}

	///////
	// Base object method overrides
	///////
	public String getName()
		throws EssException
	{
		// Overrides that only pass through to the base class. rename relies on setName to update
		// the local name after the server rename.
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
		refreshPropertyValues_ifNotAlreadyCached();

		String description = m_cubeState.Description;

		// A missing description comes back as an empty string, so callers never get null.
		return (description != null) ? description : "";
	}

	public void setDescription(String description)
		throws EssException
	{
		// The parameter is checked before the cache is loaded, so an invalid description fails
		// without a server round trip.
		assertParamIsValid(5, description);

		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.Description = description;
	}

	public boolean isLoadable()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.Loadable;
	}

	public void setLoadable(boolean mode)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.Loadable = mode;
	}

	public boolean isAutoLoad()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.Autoload;
	}

	public void setAutoLoad(boolean mode)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.Autoload = mode;
	}

	public void setKeepCellProperties(boolean enable)
		throws EssException
	{
		// The flag goes to the active database through hCtx alone, which is why the cube is
		// activated first.
		setActive();
		m_olapCxt.orbPlugin.essMainSetKeepCellProps(m_olapCxt.hCtx, enable);
	}

	public boolean getKeepCellProperties()
		throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetKeepCellProps(m_olapCxt.hCtx);
	}

	public EEssCubeAccess getCubeAccess()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		EEssCubeAccess access = null;

		// Turns the raw access code stored in the state into an enum. Codes 0, 272, 273, 275, 279
		// and 311 map to NONE, FILTER_ACCESS, READ_CUBE_DATA, READ_WRITE_CUBE_DATA,
		// CALCULATE_CUBE_DATA and DESIGN_CUBE. Any other code throws Unknown_cube_access_value.
		switch (m_cubeState.Access)
		{
		case 0:
			access = EEssCubeAccess.NONE;
			break;

		case 272:
			access = EEssCubeAccess.FILTER_ACCESS;
			break;

		case 273:
			access = EEssCubeAccess.READ_CUBE_DATA;
			break;

		case 275:
			access = EEssCubeAccess.READ_WRITE_CUBE_DATA;
			break;

		case 279:
			access = EEssCubeAccess.CALCULATE_CUBE_DATA;
			break;

		case 311:
			access = EEssCubeAccess.DESIGN_CUBE;
			break;

		default:
			throw new EssException("Unknown_cube_access_value", new Object[0], 2, 5);
		}

		return access;
	}

	public void setCubeAccess(EEssCubeAccess access)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// Reverse of the getCubeAccess mapping. FILTER_ACCESS is refused as a cube-wide default,
		// and null or any other value throws Invalid_cube_access_value. The change stays local
		// until updatePropertyValues.
		if (access == EEssCubeAccess.NONE)
		{
			m_cubeState.Access = 0;
		}
		else if (access == EEssCubeAccess.FILTER_ACCESS)
		{
			throw new EssException("Filter_access_is_not_relevant_in_this_context", new Object[0], 2, 5);
		}
		else if (access == EEssCubeAccess.READ_CUBE_DATA)
		{
			m_cubeState.Access = 273;
		}
		else if (access == EEssCubeAccess.READ_WRITE_CUBE_DATA)
		{
			m_cubeState.Access = 275;
		}
		else if (access == EEssCubeAccess.CALCULATE_CUBE_DATA)
		{
			m_cubeState.Access = 279;
		}
		else if (access == EEssCubeAccess.DESIGN_CUBE)
		{
			m_cubeState.Access = 311;
		}
		else
		{
			throw new EssException("Invalid_cube_access_value", new Object[0], 2, 5);
		}
	}

	public int getMaxMemNonCompBlocks()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// The stored value is a long. This int form narrows it with a cast, so values above
		// Integer.MAX_VALUE wrap; getMaxMemNonCompBlocksEx returns the full value.
		return (int) m_cubeState.MaxMem;
	}

	public long getMaxMemNonCompBlocksEx()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.MaxMem;
	}

	public void setMaxMemNonCompBlocks(int max)
		throws EssException
	{
		// Widens to long and reuses the long setter, so both overloads write the same field.
		setMaxMemNonCompBlocks( (long) max);
	}

	public void setMaxMemNonCompBlocks(long max)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.MaxMem = max;
	}

	public long getMaxMemDataFileCache()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.MaxMemDataFileCache;
	}

	public void setMaxMemDataFileCache(long size)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.MaxMemDataFileCache = size;
	}

	public boolean isCalcNoAggMissing()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.CalcNoAggMissing;
	}

	public void setCalcNoAggMissing(boolean enable)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CalcNoAggMissing = enable;
	}

	public boolean isCalcNoAvgMissing()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.CalcNoAvgMissing;
	}

	public void setCalcNoAvgMissing(boolean enable)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CalcNoAvgMissing = enable;
	}

	public boolean isCalcTwoPass()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.CalcTwoPass;
	}

	public void setCalcTwoPass(boolean enable)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CalcTwoPass = enable;
	}

	public boolean isDataCompress()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.DataCompress;
	}

	public void setDataCompress(boolean enable)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.DataCompress = enable;
	}

	public void setRetrievalBuffer(long size)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.RetrievalBuffer = size;
	}

	public void setRetrievalSortBuffer(long size)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.RetrievalSortBuffer = size;
	}

	public boolean isCalcCreateBlock()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.CalcCreateBlock;
	}

	public void setCalcCreateBlock(boolean enable)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CalcCreateBlock = enable;
	}

	public String getCurrencyCubeName()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		String name = m_cubeState.CrDbName;

		return (name != null) ? name : "";
	}

	public void setCurrencyCubeName(String name)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CrDbName = name;
	}

	public String getCurrencyConvTypeMemberName()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		String name = m_cubeState.CrTypeMember;

		return (name != null) ? name : "";
	}

	public void setCurrencyConvTypeMemberName(String name)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.CrTypeMember = name;
	}

	public EEssCurrencyConversionType getCurrencyConvType()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// The stored short code is turned back into the enum by sm_fromInt.
		return EEssCurrencyConversionType.sm_fromInt(m_cubeState.CrConvType);
	}

	public void setCurrencyConvType(EEssCurrencyConversionType type)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// The enum's int value is narrowed to short to fit the state field.
		m_cubeState.CrConvType = (short) type.intValue();
	}

	public long getMaxMemIndex()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return m_cubeState.MaxMemIndex;
	}

	public void setMaxMemIndex(long size)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.MaxMemIndex = size;
	}

	public int getIndexPageSize()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		return (int) m_cubeState.IndexPageSize;
	}

	public void setIndexPageSize(int size)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		m_cubeState.IndexPageSize = size;
	}

	public int getIndexCacheSize()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		// The int form casts the long field down. getIndexCacheSizeEx returns it unchanged.
		return (int) m_cubeInfo.IndexCacheSize;
	}

	public long getIndexCacheSizeEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.IndexCacheSize;
	}

	public int getDefaultAccessLevel()
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// Returns the raw short access code, without the enum mapping or validation that
		// getCubeAccess applies.
		return m_cubeState.Access;
	}

	public void setDefaultAccessLevel(int accessLevel)
		throws EssException
	{
		refreshPropertyValues_ifNotAlreadyCached();

		// Stores any int narrowed to short, so values outside the short range wrap. No check
		// limits it to the codes getCubeAccess accepts.
		m_cubeState.Access = (short) accessLevel;
	}

	public String getApplicationName()
		throws EssException
	{
		// Loads the state cache as a side effect, even though the result comes only from the
		// parent application's name.
		refreshPropertyValues_ifNotAlreadyCached();

		return getApplication().getName();
	}

	public EEssCubeType getCubeType()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return EEssCubeType.sm_fromInt(m_cubeInfo.DbType);
	}

	public EEssLoadStatus getCubeLoadStatus()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return EEssLoadStatus.sm_fromInt(m_cubeInfo.Status);
	}

	public int getCountUsersConnected()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.nConnects;
	}

	public int getCountLocks()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.nLocks;
	}

	public int getCountDimensions()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.nDims;
	}

	public EEssDataLoadStatus getDataLoadStatus()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return EEssDataLoadStatus.sm_fromInt(m_cubeInfo.Data);
	}

	public int getElapsedCubeTime()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.ElapsedDbTime;
	}

	public String getCurrencyCountryMemberName()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		String name = m_cubeInfo.Country;

		return (name != null) ? name : "";
	}

	public String getCurrencyTimeMemberName()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		String name = m_cubeInfo.Time;

		return (name != null) ? name : "";
	}

	public String getCurrencyCategoryMemberName()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		// Returns the cached field as it is, without the empty-string substitution that the
		// neighbouring currency getters apply.
		return m_cubeInfo.Category;
	}

	public String getCurrencyPartitionMemberName()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		String name = m_cubeInfo.CrPartition;

		return (name != null) ? name : "";
	}

	public String getCurrencyTypeMemberName()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (m_cubeInfo.Type != null) ? m_cubeInfo.Type : "";
	}

	public long getDataCacheSizeEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.DataCacheSize;
	}

	public int getDataCacheSize()
		throws EssException
	{
		// Derived from the long form by a narrowing cast.
		return (int) getDataCacheSizeEx();
	}

	public int getDataCacheSetting()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.DataCacheSetting;
	}

	public long getDataCacheSettingEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.DataCacheSetting;
	}

	public long getDataFileCacheSize()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.DataFileCacheSize;
	}

	public int getDataFileCacheSetting()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.DataFileCacheSetting;
	}

	public long getDataFileCacheSettingEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.DataFileCacheSetting;
	}

	public int getIndexCacheSetting()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.IndexCacheSetting;
	}

	public long getIndexCacheSettingEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.IndexCacheSetting;
	}

	public int getIndexPageSetting()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.IndexPageSetting;
	}

	public int getRetrievalBuffer()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.ulRetrievalBuffer;
	}

	public long getRetrievalBufferEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.ulRetrievalBuffer;
	}

	public int getRetrievalSortBuffer()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.ulRetrievalSortBuffer;
	}

	public long getRetrievalSortBufferEx()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.ulRetrievalSortBuffer;
	}

	public boolean isCacheMemoryLocking()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.bCacheMemLocking;
	}

	public int getIsolationLevel()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.usIsolationLevel;
	}

	public boolean isPreImage()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.bPreImage;
	}

	public int getCommitBlocks()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.ulCommitBlocks;
	}

	public int getCommitRows()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return (int) m_cubeInfo.ulCommitRows;
	}

	public int getDataCompressType()
		throws EssException
	{
		refreshCubeInfo_ifNotAlreadyCached();

		return m_cubeInfo.usDataCompressType;
	}

	public int getDeclaredBlockSize()
		throws EssException
	{
		// Statistics getters load m_cubeStats once and then serve every statistic from that
		// snapshot until refreshPropertyValues renews it.
		refreshStatistics_ifNotAlreadyCached();

		return (int) m_cubeStats.DeclaredBlockSize;
	}

	public int getActualBlockSize()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (int) m_cubeStats.ActualBlockSize;
	}

	public double getDeclaredMaxBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.DeclaredMaxBlocks;
	}

	public double getActualMaxBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.ActualMaxBlocks;
	}

	public double getNonMissingLeafBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.NonMissingLeafBlocks;
	}

	public double getPagedOutBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.PagedOutBlocks;
	}

	public double getPagedInBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.PagedInBlocks;
	}

	public double getTotalBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.TotalBlocks;
	}

	public double getClusterRatios()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.ClusterRatio;
	}

	public double getNonExclusiveLockCount()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.NonExclusiveLockCount;
	}

	public double getExclusiveLockCount()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.ExclusiveLockCount;
	}

	public double getTotMemPagedInBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.TotMemPagedInBlocks;
	}

	public double getTotMemBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.TotMemBlocks;
	}

	public double getTotMemIndex()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.TotMemIndex;
	}

	public double getNonMissingNonLeafBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.NonMissingNonLeafBlocks;
	}

	public double getBlockDensity()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.BlockDensity;
	}

	public double getSparseDensity()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.SparseDensity;
	}

	public double getCompressionRatio()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.CompressionRatio;
	}

	public double getInMemCompBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.InMemCompBlocks;
	}

	public double getTotMemInMemCompBlocks()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return (double) m_cubeStats.TotMemInMemCompBlocks;
	}

	public double getAverageFragmentationQuotient()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return m_cubeStats.AverageFragmentationQuotient;
	}

	public double getBytesOfRecoverableFreeSpace()
		throws EssException
	{
		refreshStatistics_ifNotAlreadyCached();

		return m_cubeStats.BytesOfRecoverableFreeSpace;
	}

	public EssSMStatistics[] getSMStats()
		throws EssException
	{
		// The application and cube names are passed explicitly, so no setActive is needed here.
		return m_olapCxt.orbPlugin.essMainGetSMStats(m_olapCxt.hCtx, getApplication().getName(), getName());
	}

	public void updatePropertyValues()
		throws EssException
	{
		// Pushes the locally edited state to the server. It does nothing if the state was never
		// loaded, and it leaves the caches as they are afterwards.
		if (m_cubeState != null)
		{
			m_olapCxt.orbPlugin.essMainSetDatabaseState(m_olapCxt.hCtx, getApplication().getName(), getName(), m_cubeState);
		}
	}

	private void refreshStatistics_ifNotAlreadyCached()
		throws EssException
	{
		//////
		// Cached? -- return.
		//////
		if (m_cubeStats == null)
		{
			// Runs only on the first statistics read. Later reads use the same object until
			// refreshPropertyValues replaces it.
			m_cubeStats = m_olapCxt.orbPlugin.essMainGetDatabaseStats(m_olapCxt.hCtx, getApplication().getName(), getName());
		}
	}

	private void refreshCubeInfo_ifNotAlreadyCached()
		throws EssException
	{
		//////
		// Cached? -- return.
		//////
		if (m_cubeInfo == null)
		{
			// Loads the info alone. Getters that do not need the editable state use this lighter
			// path.
			m_cubeInfo = m_olapCxt.orbPlugin.essMainGetDatabaseInfo(m_olapCxt.hCtx, getApplication().getName(), getName());
		}
	}

	private void refreshPropertyValues_ifNotAlreadyCached()
		throws EssException
	{
		//////
		// Cached? -- return.
		//////
		if (m_cubeState == null)
		{
			// A single load fills both info and state, which is what lets the state-guarded
			// getters read m_cubeInfo safely.
			refreshPropertyValues();
		}
	}

	public void refreshPropertyValues()
		throws EssException
	{
		// Names are read once, so all three server calls use the same application and cube.
		String app = getApplication().getName();
		String cube = getName();

		// Info and state are always reloaded here, and any unsaved setter edits in m_cubeState are
		// replaced.
		m_cubeInfo = m_olapCxt.orbPlugin.essMainGetDatabaseInfo(m_olapCxt.hCtx, app, cube);
		m_cubeState = m_olapCxt.orbPlugin.essMainGetDatabaseState(m_olapCxt.hCtx, app, cube);

		// Statistics are refreshed only if some statistics getter has already loaded them, so this
		// method never triggers the first statistics fetch.
		if (m_cubeStats != null)
		{
			m_cubeStats = m_olapCxt.orbPlugin.essMainGetDatabaseStats(m_olapCxt.hCtx, app, cube);
		}
	}

	public IEssIterator getLocks()
		throws EssException
	{
		// A null lock list from the server yields an empty collection. Each lock is given the
		// context and this cube before it is added, so its own methods can reach the server.
		EssCubeLock[] rawLocks = m_olapCxt.orbPlugin.essMainListLocks(m_olapCxt.hCtx, getApplication().getName(), getName());
		EssCollection locks = new EssCollection("", 0, this, rawLocks == null ? 0 : rawLocks.length);

		if (rawLocks != null)
		{
			for (int i = 0; i < rawLocks.length; i++)
			{
				rawLocks[i].initialize(m_olapCxt, this);

				locks.add(rawLocks[i]);
			}
		}

		return locks.getIterator();
	}

	public void removeLocks(int lockID)
		throws EssException
	{
		throw new EssException("Not_implemented_For_Future_use_only", new Object[0], 2, 5);
	}

	public IEssCubeOutline getOutline()
		throws EssException
	{
		// The outline object is built through the base factory by class name, with option 5 and
		// this cube as parent. It is not opened; the openOutline overloads do that.
		return (EssCubeOutline) create("com.ralnetia.api.metadata.EssCubeOutline", "Database Outlines", 5, this);
	}

	public IEssCubeOutline openOutline()
		throws EssException
	{
		// The no-argument form allows format errors and neither locks nor opens read-only.
		return openOutline(true, false, false);
	}

	public IEssCubeOutline openOutline(boolean lock)
		throws EssException
	{
		// Here the flag goes to the last parameter of the full overload, not to lckOtl, and every
		// other flag is false.
		return openOutline(false, false, false, false, lock);
	}

	public IEssCubeOutline openOutline(boolean allowFormErr, boolean lckOtl, boolean rdOnly)
		throws EssException
	{
		return openOutline(allowFormErr, lckOtl, rdOnly, false);
	}

	public IEssCubeOutline openOutline(boolean allowFormErr, boolean lckOtl, boolean rdOnly, boolean filltType)
		throws EssException
	{
		return openOutline(allowFormErr, lckOtl, rdOnly, filltType, false);
	}

	public IEssCubeOutline openOutline(boolean allowFormErr, boolean lckOtl, boolean rdOnly, boolean filltType, boolean lck)
		throws EssException
	{
		// Obtains a fresh outline object and opens it with the five flags in the order the full
		// overload receives them.
		IEssCubeOutline otl = getOutline();

		otl.open(allowFormErr, lckOtl, rdOnly, filltType, lck);

		return otl;
	}

	public IEssCubeOutline openOutline(EssOutlineEditOption editStyle)
		throws EssException
	{
		assertParamIsNotNull(editStyle);

		IEssCubeOutline otl = getOutline();

		// Maps the edit options onto open's positions: isLock feeds the second parameter,
		// isKeepTransaction the third and isIncremental the fourth. Format errors are never
		// allowed on this path.
		otl.open(false, editStyle.isLock(), editStyle.isKeepTransaction(), editStyle.isIncremental(), false);

		return otl;
	}

	public IEssMemberSelection openMemberSelection(String selectionName)
		throws EssException
	{
		return openMemberSelection(selectionName, false);
	}

	public IEssMemberSelection openMemberSelection(String selectionName, boolean makeNew)
		throws EssException
	{
		// Option 0 with the flag true; makeNew is passed through unchanged to the selection's
		// constructor.
		return new EssMemberSelection(selectionName, 0, true, this, makeNew);
	}

	public IEssMemberSelection openMemberSelection(boolean byDim, boolean byGrp, String selectionName, String srcName)
		throws EssException
	{
		return new EssMemberSelection(byDim, byGrp, selectionName, srcName, 0, true, this, false);
	}

	public IEssCube copy(String name, IEssOlapApplication app)
		throws EssException
	{
		// The server copy uses this session's handle for both source and target. The target
		// application may differ from this cube's own.
		m_olapCxt.orbPlugin.essMainCopyDatabase(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), app.getName(), getName(), name);

		// The returned object names the new cube under the target application.
		return new EssCube(name, 4, (EssOlapApplication) app);
	}

	/**
	 * The server delete happens first, so close runs only if it succeeded; a failing delete leaves
	 * this object open.
	 */
	public void delete()
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainDeleteDatabase(m_olapCxt.hCtx, getApplication().getName(), getName());

		close();
	}

	public void rename(String newName)
		throws EssException
	{
		// The local name changes only after the server rename succeeds. m_cubeInfo keeps the old
		// name until it is refreshed.
		m_olapCxt.orbPlugin.essMainRenameDatabase(m_olapCxt.hCtx, getApplication().getName(), getName(), newName);

		setName(newName);
	}

	public IEssOlapApplication getApplication()
		throws EssException
	{
		return (IEssOlapApplication) getParent();
	}

	public IEssCubeView openCubeView(String name)
		throws EssException
	{
		return openCubeView(name, false, false, false, false);
	}

	public IEssCubeView openCubeView(String name, boolean replace, boolean getMembers, boolean getMoreMembers, boolean clear)
		throws EssException
	{
		// The name is checked before the view is built, so an invalid name never reaches
		// EssCubeView.
		assertParamIsValid(1, name);

		// Option 5 opens the view with the four flags passed straight through.
		EssCubeView view = new EssCubeView(name, 5, this, replace, getMembers, getMoreMembers, clear);

		//////
		// Add newly-open view to list.
		//////
		if (m_openCubeViews == null)
		{
			// Created on the first open with a null parent. Views are only added here and never
			// removed by this class.
			m_openCubeViews = new EssCollection("", 0, null);
		}

		m_openCubeViews.add(view);

		return view;
	}

	public IEssIterator getOpenCubeViews()
		throws EssException
	{
		// Returns null if no view has been opened through this object yet.
		return m_openCubeViews;
	}

	public String report(String text, boolean currentDate, boolean userInfo)
		throws EssException
	{
		setActive();

		// Inline report text is run against the active cube, and the whole output comes back as
		// one string.
		return m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, null, null, currentDate, userInfo, text, false, 0);
	}

	public IEssSequentialIterator report(String inputStr, boolean isFile, boolean isLocalFile, boolean currentDate, boolean userInfo)
		throws EssException
	{
		setActive();

		String report = null;

		// Picks between three sources. Inline text goes with null names. A server-side file is
		// named by application and cube with the file flag true. A local file is read on the
		// client and then sent as inline text. Every path passes 1 as the last argument, where the
		// single-string overload passes 0.
		if (!isFile)
		{
			report = m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, null, null, currentDate, userInfo, inputStr, false, 1);
		}
		else if (!isLocalFile)
		{
			report = m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, getApplicationName(), getName(), currentDate, userInfo, inputStr, true, 1);
		}
		else
		{
			if (0 == 1)
			{
				throw new EssException("Not_implemented_For_Future_use_only", new Object[0], 2, 5);
			}

			report = m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, null, null, currentDate, userInfo, getStringFromFile(inputStr), false, 1);
		}

		// The report text is wrapped in a sequential iterator that shares this context.
		EssSequentialIterator iterObject = new EssSequentialIterator(m_olapCxt, report);

		return ((IEssSequentialIterator) iterObject);
	}

	public String executeMdxQuery(String options, int statementType)
	throws EssException
	{
		setActive();
		// Runs on the active cube. The statement type and option string go to the plugin
		// unchanged.
		return m_olapCxt.orbPlugin.essMainExecuteMdxQuery(m_olapCxt.hCtx, statementType, options);
	}

	public String report(boolean currentDate, boolean userInfo, String fileName, boolean isLocalFile)
		throws EssException
	{
		setActive();

		// A server-side report file is passed by name. A local file is read on the client, and its
		// contents go down as inline text with null application and cube names.
		if (!isLocalFile)
		{
			return m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, getApplicationName(), getName(), currentDate, userInfo, fileName, true, 0);
		}

		if (0 == 1)
		{
			throw new EssException("Not_implemented_For_Future_use_only", new Object[0], 2, 5);
		}
		else
		{
			String reportText = getStringFromFile(fileName);

			return m_olapCxt.orbPlugin.essMainReport(m_olapCxt.hCtx, null, null, currentDate, userInfo, reportText, false, 0);
		}
	}

	///////
	// Get String from a specified file
	///////
	private String getStringFromFile(String strFileName)
		throws EssException
	{
		try
		{
			// Any failure, including Throwable, becomes an EssException. Its user message and log
			// message are both the localized text followed by the cause's message.
			return EssBOMUtil.getFileContents(strFileName);
		}
		catch (Throwable T)
		{
			EssException ex = new EssException(EssApiResourceBundle.getString("Error_reading_client_file") + T.getMessage());
			ex.setLogMessage(EssException.getSystemMessage("Error_reading_client_file", new Object[0], 2) + T.getMessage());

			throw ex;
		}
	}

	public void calculate(String calcScript, boolean validateOnly)
		throws EssException
	{
		// Delegates with no runtime substitution variables.
		calcWithRunTimeSubVars(validateOnly, calcScript, null);
	}

	public void calculateWithClientParams(String calcScript, boolean validateOnly, EssCalcClientParams calcClientParams)
		throws EssException
	{
		calcWithRunTimeSubVarsAndClientParams(validateOnly, calcScript, null, calcClientParams);
	}

	public void calcWithRunTimeSubVars(boolean validateOnly, String calcScript, String runTimeSubVarsString)
		throws EssException
	{
		setActive();
		// validateOnly is inverted into the execute flag, so true only checks the script and false
		// runs it. The trailing null means no client parameters.
		m_olapCxt.orbPlugin.essMainCalc(m_olapCxt.hCtx, !validateOnly, calcScript, runTimeSubVarsString, null);
	}

	public void calcWithRunTimeSubVarsAndClientParams(boolean validateOnly, String calcScript, String runTimeSubVarsString, EssCalcClientParams calcClientParams)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainCalc(m_olapCxt.hCtx, !validateOnly, calcScript, runTimeSubVarsString, calcClientParams);
	}

	public void calculate()
		throws EssException
	{
		setActive();
		// Runs the cube's default calculation on the server. This overload discards the returned
		// status.
		m_olapCxt.orbPlugin.essMainDefaultCalc(m_olapCxt.hCtx);
	}

	public void calculate(boolean validateOnly, String scriptName)
		throws EssException
	{
		calcFileWithRunTimeSubVarFile(validateOnly, scriptName, null);
	}

	public void calcFileWithRunTimeSubVarFile(boolean validateOnly, String scriptName, String subVarsFileName)
		throws EssException
	{
		setActive();

		// The final true tells the plugin that subVarsFileName names a file;
		// calcFileWithRunTimeSubVars passes false because its value is inline text.
		m_olapCxt.orbPlugin.essMainCalcFile(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), getName(), scriptName, !validateOnly, subVarsFileName, true);
	}

	public void calcFileWithRunTimeSubVars(boolean validateOnly, String scriptName, String subVars)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainCalcFile(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), getName(), scriptName, !validateOnly, subVars, false);
	}

	public EssCalcStatus calculate(EssCalcParams calcParams)
		throws EssException
	{
		setActive();

		// A params object marked default runs the default calculation and ignores script, file and
		// variables. Otherwise getCalcInfoWithoutRtVals picks between file and string.
		if (calcParams.isDefault() == true)
		{
			return m_olapCxt.orbPlugin.essMainDefaultCalc(m_olapCxt.hCtx);
		}
		else
		{
			return getCalcInfoWithoutRtVals(calcParams);
		}
	}

	private EssCalcStatus getCalcInfoWithoutRtVals(EssCalcParams calcParams)
		throws EssException
	{
		// A script file name takes precedence, and the string script is used only when no file is
		// named. In both cases validate-only is inverted into the execute flag, and the runtime
		// variables are passed on.
		if (calcParams.getCalcScriptFileName() != null)
		{
			return m_olapCxt.orbPlugin.essMainCalcFile(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), getName(), calcParams.getCalcScriptFileName(), calcParams
				.isValidateScriptOnly() == false, calcParams.getRunTimeSubVariables(), true);
		}

		return m_olapCxt.orbPlugin.essMainCalc(m_olapCxt.hCtx, calcParams.isValidateScriptOnly() == false, calcParams.getCalcScriptString(), calcParams.getRunTimeSubVariables(), null);
	}

	public EssCalcStatus executeMdxScript(String scriptName, String subVars, int options)
		throws EssException
	{
		setActive();

		// The script file is named by application and cube. This overload returns the server's
		// status object.
		return m_olapCxt.orbPlugin.essMainMdxFile(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), getName(), scriptName, subVars, options);
	}

	public void executeMdxScript(EssMdxScriptParams params)
		throws EssException
	{
		setActive();

		// The only difference between the two calls is the final flag, true when the params name a
		// script file.
		if (params.getMdxScriptFileName() != null)
		{
			m_olapCxt.orbPlugin.essMainMdxScript(m_olapCxt.hCtx, getApplication().getName(), getName(), params, true);
		}
		else
		{
			m_olapCxt.orbPlugin.essMainMdxScript(m_olapCxt.hCtx, getApplication().getName(), getName(), params, false);
		}
	}

	public IEssIterator getCalcFileRunTimeSubVars(String scriptFile)
		throws EssException
	{
		setActive();

		ArrayList varsArray;

		// The true flag marks scriptFile as a server file name; getCalcRunTimeSubVars passes false
		// and sends script text. Each list element is cast to IRalneTiaObject, so an element of
		// another type fails with ClassCastException.
		varsArray = m_olapCxt.orbPlugin.getCalcRunTimeSubVars(m_olapCxt.hCtx, getApplication().getName(), getName(), scriptFile, true);

		EssCollection vars = new EssCollection("", 0, this);

		for (int i = 0; i < varsArray.size(); i++)
		{
			vars.add((IRalneTiaObject) varsArray.get(i));
		}

		return vars.getIterator();
	}

	public IEssIterator getCalcRunTimeSubVars(String script)
		throws EssException
	{
		setActive();

		ArrayList varsArray;

		varsArray = m_olapCxt.orbPlugin.getCalcRunTimeSubVars(m_olapCxt.hCtx, getApplication().getName(), getName(), script, false);

		EssCollection vars = new EssCollection("", 0, this);

		for (int i = 0; i < varsArray.size(); i++)
		{
			vars.add((IRalneTiaObject) varsArray.get(i));
		}

		return vars.getIterator();
	}

	public void importLRO(String importOption)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainImportLRO(m_olapCxt.hCtx, importOption);
	}

	public void exportLRO(String filename, String exportOption)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainExportLRO(m_olapCxt.hCtx, filename, exportOption);
	}

	public String[][] updateData(String ruleName, int fileType, boolean stopError, boolean continueError, boolean verifyMembers, boolean noLockBlks)
		throws EssException
	{
		setActive();

		// A one-shot rule-based load: the begin call names the rule, and the end call returns the
		// error rows straight away without streaming any data. continueError is inverted into the
		// stop-on-error flag.
		EssiObjectDef ruleDef = new EssiObjectDef(m_olapCxt.hCtx, fileType, getApplication().getName(), getName(), ruleName);

		m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, !continueError, verifyMembers, noLockBlks, ruleDef, null, null, null, AD_DL_BUFFERID_DEFAULT);

		return (String[][]) m_olapCxt.orbPlugin.essMainEndDataload(m_olapCxt.hCtx);
	}

	public void beginUpdate(boolean stopError, boolean verifyMember)
		throws EssException
	{
		setActive();
		// Loading the state here matters because sendString reads m_cubeState.isCompressionAllows.
		refreshPropertyValues_ifNotAlreadyCached();

		m_olapCxt.orbPlugin.essMainBeginUpdate(m_olapCxt.hCtx, stopError, verifyMember);

		// Starts the idle timer if it is not running. The boolean result is not used here.
		doSendStringByTimeout();
	}

	/**
	 * Reports whether more than 15000 ms have passed since lastUpdateTime. When the timer is 0 it
	 * starts it and returns false. It never resets a running timer; callers set lastUpdateTime
	 * before a flush, and end calls put it back to 0. Example: started at T, a call at T+16000
	 * gives 16000 > 15000 and returns true.
	 */
	public boolean doSendStringByTimeout()
	{
		// initialize the lastUpdateTime, which will be used in sendString() for calculating the timeout.
		if (m_olapCxt.lastUpdateTime == 0)
		{
			m_olapCxt.lastUpdateTime = System.currentTimeMillis();
			return false;
		}

		long diff = System.currentTimeMillis() - m_olapCxt.lastUpdateTime;

		return diff > 15000L;
	}

	public void sendString(String str)
		throws EssException
	{
		setActive();
		// Without the compression permission each string goes straight to the server. This branch
		// relies on m_cubeState having been loaded, as beginUpdate and some beginDataload
		// overloads do.
		if (!m_cubeState.isCompressionAllows)
		{
			m_olapCxt.orbPlugin.essMainSendString(m_olapCxt.hCtx, str);
		}
		else
		{
			// The timer is checked before the append, and the result decides the flush below.
			boolean timeout = doSendStringByTimeout();
			m_olapCxt.stringCache.append(str);

			// The first size bound is 8388608 characters (8 × 1024 × 1024). A cache this large is
			// flushed whether or not the timer has expired.
			if (m_olapCxt.stringCache.length() >= 8388608)
			{
				// update lastUpdateTime before sending
				m_olapCxt.lastUpdateTime = System.currentTimeMillis();
				sendString();
			}
			else if (timeout) // sendString if timeout occurs
			{
				// an empty string sends a packet of blanks
				if ("".equals(str))
				{
					m_olapCxt.lastUpdateTime = System.currentTimeMillis();
					// Only the blank padding goes out here; the cache is left as it is and is sent
					// by a later flush or end call.
					m_olapCxt.orbPlugin.essMainSendString(m_olapCxt.hCtx, EMPTY_STRING);
				}
				else if (m_olapCxt.stringCache.length() >= PACKET_CONTENT_LENGTH)
				{
					// update lastUpdateTime before sending
					m_olapCxt.lastUpdateTime = System.currentTimeMillis();
					sendString();
				}
			}
		}
	}

	private void sendString()
		throws EssException
	{
		// An empty cache sends nothing.
		if (m_olapCxt.stringCache.length() > 0)
		{
			try
			{
				byte[] bytes = null;
				boolean isCompressed = false;

				//
				// Compress the content if its length is >= 10000 and not in embedded mode
				if (m_olapCxt.stringCache.length() >= 10000
						&& !m_olapCxt.orbPlugin.getType().equals(IRalnetia.EEssOrbPluginType.EMBEDDED))
				{
					bytes = CompressionUtils.compress(m_olapCxt.stringCache.toString().getBytes(Charset.forName("UTF-8")));
					isCompressed = true;
				}
				else
				{
					bytes = m_olapCxt.stringCache.toString().getBytes(Charset.forName("UTF-8"));
				}

				m_olapCxt.orbPlugin.essMainSendStringEx(m_olapCxt.hCtx, bytes, isCompressed);
			}
			catch (IOException e1)
			{
				// An IOException from compression or sending becomes an EssException. The cache is
				// then not cleared, because the reset below is skipped.
				throw new EssException(e1.getMessage());
			}

			// Cleared only after a successful send, so the next append starts a new batch.
			m_olapCxt.stringCache.setLength(0); // clear
		}
	}

	public void endUpdate()
		throws EssException
	{
		setActive();

		// The timer is reset and any buffered text is flushed before the end call, so the server
		// has received all data when the update closes.
		m_olapCxt.lastUpdateTime = 0;
		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}
		m_olapCxt.orbPlugin.essMainEndUpdate(m_olapCxt.hCtx);
	}

	public void beginDataload(boolean stopError, boolean verifyMember, boolean noLockBlks, String ruleName, int fileType)
		throws EssException
	{
		// Uses the default buffer id 0.
		beginDataload(stopError, verifyMember, noLockBlks, ruleName, fileType, AD_DL_BUFFERID_DEFAULT);
	}

	public void beginDataload(boolean stopError, boolean verifyMember, boolean noLockBlks, String ruleName, int fileType, int buffID)
		throws EssException
	{
		// Starts the idle timer for the following sendString calls if it is not already running.
		doSendStringByTimeout();

		setActive();
		// Loads the state so sendString can read the compression permission.
		refreshPropertyValues_ifNotAlreadyCached();

		EssiObjectDef ruleDef = null;

		// A null rule name sends no rule definition.
		if (ruleName != null)
		{
			ruleDef = new EssiObjectDef(m_olapCxt.hCtx, fileType, getApplication().getName(), getName(), ruleName);
		}

		m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, stopError, verifyMember, noLockBlks, ruleDef, null, null, null, buffID);
	}

	public String[][] beginDataload(String ruleName, int fileType, String dataFileName, String option2, boolean noLockBlks, int buffID)
		throws EssException
	{
		doSendStringByTimeout();

		String[][] errors = null;

		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		EssiObjectDef ruleDef = null;

		if (ruleName != null)
		{
			ruleDef = new EssiObjectDef(m_olapCxt.hCtx, fileType, getApplication().getName(), getName(), ruleName);
		}

		// Error flags are fixed to false here. dataFileName travels in the position where the
		// eight-argument overload passes option1, with no data file definition. A non-null result
		// is cast to the error-row array, and null comes back when the server returns nothing.
		Object obj = m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, false, false, noLockBlks, ruleDef, null, dataFileName, option2, buffID);

		if (obj != null)
		{
			errors = (String[][]) obj;
		}

		return errors;
	}

	public String[][] beginDataload(String ruleName, int ruleFileType, String dataFileName, int dataFileType, String option1, String option2, boolean noLockBlks, int buffID)
		throws EssException
	{
		doSendStringByTimeout();

		String[][] errors = null;

		// This overload does not load the state cache, so sendString needs it loaded by an earlier
		// call.
		setActive();

		EssiObjectDef ruleDef = null;
		EssiObjectDef dataDef = null;

		if (ruleName != null)
		{
			ruleDef = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleName);
		}

		if (dataFileName != null)
		{
			// A data file definition is built only for a non-null name, and an empty string still
			// produces one.
			dataDef = new EssiObjectDef(m_olapCxt.hCtx, dataFileType, getApplication().getName(), getName(), dataFileName);
		}

		Object obj = m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, false, false, noLockBlks, ruleDef, dataDef, option1, option2, buffID);

		if (obj != null)
		{
			errors = (String[][]) obj;
		}

		return errors;
	}

	public String[][] beginDataload(String ruleName, int ruleFileType, String dataFileName, int dataFileType, boolean noLockBlks, int buffID)
		throws EssException
	{
		doSendStringByTimeout();

		String[][] errors = null;

		setActive();

		EssiObjectDef ruleDef = null;
		EssiObjectDef dataDef = null;

		if (ruleName != null)
		{
			ruleDef = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleName);
		}

		// Unlike the overload above, a name that is blank after trimming counts as absent, so no
		// data file definition is sent.
		if (dataFileName != null && !dataFileName.trim().equals(""))
		{
			dataDef = new EssiObjectDef(m_olapCxt.hCtx, dataFileType, getApplication().getName(), getName(), dataFileName);
		}

		Object obj = m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, false, false, noLockBlks, ruleDef, dataDef, null, null, buffID);

		if (obj != null)
		{
			errors = (String[][]) obj;
		}

		return errors;
	}

	public String[][] endDataload()
		throws EssException
	{
		// Buffered text is flushed before the timer reset and the end call, so the returned error
		// rows cover everything that was sent.
		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}

		m_olapCxt.lastUpdateTime = 0;

		return (String[][]) m_olapCxt.orbPlugin.essMainEndDataload(m_olapCxt.hCtx);
	}

	public String[] getAliasTableNames()
		throws EssException
	{
		setActive();

		return m_olapCxt.orbPlugin.essMainListAliases(m_olapCxt.hCtx);
	}

	public void loadAliasTable(String tableName, String fileName)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainLoadAlias(m_olapCxt.hCtx, tableName, fileName);
	}

	public String getAliasTableName()
		throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetAlias(m_olapCxt.hCtx);
	}

	public void setAliasTableName(String tableName)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainSetAlias(m_olapCxt.hCtx, tableName);
	}

	public String[][] getAliasTableEntries(String tableName)
		throws EssException
	{
		setActive();

		return m_olapCxt.orbPlugin.essMainDisplayAlias(m_olapCxt.hCtx, tableName);
	}

	public void deleteAliasTable(String tableName)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainRemoveAlias(m_olapCxt.hCtx, tableName);
	}

	public void deleteAllAliasTables()
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainClearAliases(m_olapCxt.hCtx);
	}

	public boolean isActive()
		throws EssException
	{
		// Asks the server which application and cube are active, rather than trusting the cached
		// names. Both must match this cube's names, ignoring case. A null or partly null answer
		// means inactive.
		Object[] dbInfo = m_olapCxt.orbPlugin.essMainGetActive(m_olapCxt.hCtx);

		if (dbInfo != null && dbInfo[0] != null && dbInfo[1] != null)
		{
			if (((String) dbInfo[0]).equalsIgnoreCase(getApplication().getName()) && ((String) dbInfo[1]).equalsIgnoreCase(getName()))
			{
				return true;
			}
		}

		return false;
	}

	//////
	// Provide an easy way for all the methods that require the current cube to be active
	// following the similar implementation of isActive() method. Only pass the names down
	// if the active names are changed.
	//////
	public void setActive()
		throws EssException
	{
		String appName = getApplication().getName();
		String cubeName = getName();

		// Compares against the names cached in the shared context, ignoring case. The server is
		// called only when either differs, so calling setActive twice in a row costs one round
		// trip at most.
		if (!m_olapCxt.activeAppName.equalsIgnoreCase(appName) || !m_olapCxt.activeCubeName.equalsIgnoreCase(cubeName))
		{
			//////
			// Auto-activate database.
			//////
			m_olapCxt.orbPlugin.essMainSetActive(m_olapCxt.hCtx, appName, cubeName);

			//////
			// Cache the names so we wont have to map down again.
			//////
			m_olapCxt.activeAppName = appName;
			m_olapCxt.activeCubeName = cubeName;
		}
	}

	public void clearActive()
		throws EssException
	{
		// After the server clears the active cube, the cached names are set to empty strings. The
		// next setActive then always sends its names again.
		m_olapCxt.orbPlugin.essMainClearActive(m_olapCxt.hCtx);

		//////
		// Clear cached active names.
		//////
		m_olapCxt.activeAppName = "";
		m_olapCxt.activeCubeName = "";
	}

	public void clearAllData()
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainClearDatabase(m_olapCxt.hCtx);
	}

	public void validateCube(String vdtOptions)
		throws EssException
	{
		setActive();
		// Only the cube name and the option string are passed; the application comes from the
		// active database.
		m_olapCxt.orbPlugin.essMainValidateDB(m_olapCxt.hCtx, getName(), vdtOptions);
	}

	public void locateInvalidBlockHeaders()
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainLocateIBH(m_olapCxt.hCtx);
	}

	public void getInvalidBlockHeaders(String sFileName)
		throws EssException
	{
		setActive();
		// In embedded mode the plugin writes the file itself. In every other mode the local file
		// is opened first, so an unusable path fails before any data is fetched. The bytes are
		// then requested with a null file name and written here.
		if (m_olapCxt.orbPlugin instanceof EssOrbPluginEmbedded)
		{
			m_olapCxt.orbPlugin.essMainGetIBH(m_olapCxt.hCtx, sFileName);
		}
		else
		{
			// Remote mode: fetch the data and write it to the local file
			RandomAccessFile raf = null;
			try
			{
				try
				{
					raf = new RandomAccessFile(sFileName, "rw");
				}
				catch (IOException ie)
				{
					// An open failure becomes Cannot_open_file with the path as argument, and the
					// later catch does not touch it because it only handles IOException.
					throw new EssException("Cannot_open_file", new Object[] { sFileName }, 2, 5);
				}
				byte[] fileData = m_olapCxt.orbPlugin.essMainGetIBH(m_olapCxt.hCtx, null);
				if (fileData != null)
				{
					raf.write(fileData);
				}
			}
			catch (IOException e)
			{
				throw new EssException(e.getMessage());
			}
			finally
			{
				// The file is closed even after a failed write. An error while closing becomes an
				// EssException.
				try
				{
					if (raf != null)
					{
						raf.close();
					}
				}
				catch (IOException ie)
				{
					throw new EssException(ie.getMessage());
				}
			}
		}
	}

	public void start()
		throws EssException
	{
		// Loads the database on the server by name. No setActive is needed because the names are
		// passed.
		m_olapCxt.orbPlugin.essMainLoadDatabase(m_olapCxt.hCtx, getApplication().getName(), getName());
	}

	public void stop()
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainUnloadDatabase(m_olapCxt.hCtx, getApplication().getName(), getName());
	}

	public String getNoteOfTheDay()
		throws EssException
	{
		String note = m_olapCxt.orbPlugin.essMainGetDatabaseNote(m_olapCxt.hCtx, getApplication().getName(), getName());

		// A null note from the server becomes an empty string.
		return (note != null) ? note : "";
	}

	public void setNoteOfTheDay(String note)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetDatabaseNote(m_olapCxt.hCtx, getApplication().getName(), getName(), note);
	}

	public String getDefaultCalcScript()
		throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetDefaultCalc(m_olapCxt.hCtx);
	}

	public void setDefaultCalcScript(boolean fromServer, String calcScript)
		throws EssException
	{
		setActive();

		// With fromServer false the argument is the script text itself. With true it names a
		// script object stored for this application and cube.
		if (!fromServer)
		{
			m_olapCxt.orbPlugin.essMainSetDefaultCalc(m_olapCxt.hCtx, calcScript);
		}
		else
		{
			m_olapCxt.orbPlugin.essMainSetDefaultCalcFile(m_olapCxt.hCtx, m_olapCxt.hCtx, getApplication().getName(), getName(), calcScript);
		}
	}

	public String queryMembers(String qryStr)
		throws EssException
	{
		setActive();

		return m_olapCxt.orbPlugin.essMainQueryDatabaseMembers(m_olapCxt.hCtx, qryStr);
	}

	public boolean isValidMember(String mbrName)
		throws EssException
	{
		setActive();

		return m_olapCxt.orbPlugin.essMainCheckMemberName(m_olapCxt.hCtx, mbrName);
	}

	public IEssMember getMember(String mbrNameOrUdaQuery)
		throws EssException
	{
		setActive();

		// setActive runs first, then the member object is built with option 0 from a name or a UDA
		// query string.
		return new EssMember(mbrNameOrUdaQuery, 0, this);
	}

	public String[] getMemberCalc(String fullMbrName)
		throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetMemberCalc(m_olapCxt.hCtx, fullMbrName);
	}

	public IEssDimension getDimension(String dimName)
		throws EssException
	{
		setActive();

		return new EssDimension(dimName, 0, this);
	}

	public IEssIterator getDimensions()
		throws EssException
	{
		setActive();

		// A null filter asks for every dimension. One EssDimension is built per returned
		// properties entry, in server order.
		EssDimensionProperties[] dimAry = m_olapCxt.orbPlugin.essMainGetDimensionInfo(m_olapCxt.hCtx, null);
		EssCollection dimCol = new EssCollection("", 0, this);

		for (int i = 0; i < dimAry.length; i++)
		{
			dimCol.add(new EssDimension(dimAry[i], this));
		}

		return dimCol.getIterator();
	}

	public void buildDimension(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String options)
		throws EssException
	{
		setActive();

		// Both file definitions carry this cube's names and their own object types, and the build
		// runs on the active cube.
		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);
		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		m_olapCxt.orbPlugin.essMainBuildDimension(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, null, options);
	}

	public IEssCubeOutline beginIncrementalBuildDim()
		throws EssException
	{
		doSendStringByTimeout();

		setActive();
		// Begins the incremental build on the server, then returns the outline opened through the
		// single-flag overload with true.
		m_olapCxt.orbPlugin.essMainBeginIncrementalBuildDim(m_olapCxt.hCtx);

		return openOutline(true);
	}

	public void incrementalBuildDim(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String schedOptions, String options, int flags, String altOtl,
			StringBuffer errorSb)
		throws EssException
	{
		doSendStringByTimeout();

		setActive();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);
		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		// Server error text is appended to errorSb only when both exist. A null errorSb silently
		// drops it.
		StringBuffer tempBuffer = m_olapCxt.orbPlugin.essMainIncrementalBuildDim(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, schedOptions, options, flags, altOtl, null);

		if (tempBuffer != null && errorSb != null)
		{
			errorSb.append(tempBuffer);
		}
	}

	public StringBuffer incrementalBuildDim(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String schedOptions, String loadOptions, int flags, String altOtl,
			String coordinatorName)
		throws EssException
	{
		doSendStringByTimeout();

		setActive();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);

		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		return m_olapCxt.orbPlugin.essMainIncrementalBuildDim(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, schedOptions, loadOptions, flags, altOtl, coordinatorName);

	}

	public StringBuffer incrementalBuildDim(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String schedOptions, String loadOptions, int flags, String altOtl,
			String coordinatorName, boolean errOnSrvr)
		throws EssException
	{
		doSendStringByTimeout();

		setActive();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);

		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		return m_olapCxt.orbPlugin.essMainIncrementalBuildDim(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, schedOptions, loadOptions, flags, altOtl, coordinatorName, errOnSrvr);
	}

	public void endIncrementalBuildDim(String options, short flags, StringBuffer errorSb)
		throws EssException
	{
		// Stops the idle timer before the server call. Nothing is flushed here, unlike the stream
		// variants.
		m_olapCxt.lastUpdateTime = 0;

		m_olapCxt.orbPlugin.essMainEndIncrementalBuildDim(m_olapCxt.hCtx, options, flags, errorSb);
	}

	public StringBuffer endIncrementalBuildDim(short flags, String options, String coordinatorName)
		throws EssException
	{
		String apsFileName = null;

		m_olapCxt.lastUpdateTime = 0;

		// Embedded mode passes coordinatorName as is. Remote mode sends only its last path part as
		// the server-side log name. In the finally block that server file is copied to the full
		// local path and deleted, even when the end call throws. Example: "/tmp/dim.err" goes down
		// as "dim.err" and is copied back to "/tmp/dim.err".
		if (m_olapCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			return m_olapCxt.orbPlugin.essMainEndIncrementalBuildDim(m_olapCxt.hCtx, flags, options, coordinatorName);
		}
		else
		{
			try
			{
				//////
				// Logfile we got from server.
				//////
				apsFileName = getFileName(coordinatorName);

				return m_olapCxt.orbPlugin.essMainEndIncrementalBuildDim(m_olapCxt.hCtx, flags, options, apsFileName);
			}

			finally
			{
				getErrorFile(coordinatorName, apsFileName);
			}
		}
	}

	public StringBuffer endIncrementalBuildDim(short flags, String options, String coordinatorName, boolean errOnSrvr)
		throws EssException
	{
		String apsFileName = null;

		m_olapCxt.lastUpdateTime = 0;

		if (m_olapCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			return m_olapCxt.orbPlugin.essMainEndIncrementalBuildDim(m_olapCxt.hCtx, flags, options, coordinatorName, errOnSrvr);
		}
		else
		{
			try
			{
				//////
				// Logfile we got from server.
				//////
				apsFileName = getFileName(coordinatorName);

				return m_olapCxt.orbPlugin.essMainEndIncrementalBuildDim(m_olapCxt.hCtx, flags, options, apsFileName, errOnSrvr);
			}

			finally
			{
				getErrorFile(coordinatorName, apsFileName);
			}
		}
	}

	public void beginStreamBuildDim(String buildRuleFile, int buildRuleObjType, int buildFlag, String fileLogName)
		throws EssException
	{
		doSendStringByTimeout();

		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);

		m_olapCxt.orbPlugin.essMainBeginStreamBuildDim(m_olapCxt.hCtx, ruleFileObj, buildFlag, fileLogName);
	}

	public void endStreamBuildDim(StringBuffer errorSb)
		throws EssException
	{
		m_olapCxt.lastUpdateTime = 0;

		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}

		// errorSb must not be null, since the server's text is appended to it directly. Options
		// are sent as null.
		errorSb.append(m_olapCxt.orbPlugin.essMainEndStreamBuildDim(m_olapCxt.hCtx, null));
	}

	public StringBuffer endStreamBuildDim(String options)
		throws EssException
	{
		m_olapCxt.lastUpdateTime = 0;

		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}

		String apsFileName = null;

		// Embedded mode passes options straight through. Otherwise options is read as a local log
		// path and handled as described for endIncrementalBuildDim.
		if (m_olapCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			return m_olapCxt.orbPlugin.essMainEndStreamBuildDim(m_olapCxt.hCtx, options);
		}
		else
		{
			try
			{
				//////
				// Logfile we got from server.
				//////
				apsFileName = getFileName(options);

				return m_olapCxt.orbPlugin.essMainEndStreamBuildDim(m_olapCxt.hCtx, apsFileName);
			}

			finally
			{
				getErrorFile(options, apsFileName);
			}
		}
	}

	public StringBuffer endStreamBuildDim(String options, boolean errOnSrvr)
		throws EssException
	{
		String apsFileName = null;

		m_olapCxt.lastUpdateTime = 0;

		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}

		if (m_olapCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			return m_olapCxt.orbPlugin.essMainEndStreamBuildDim(m_olapCxt.hCtx, options, errOnSrvr);
		}
		else
		{
			try
			{
				//////
				// Logfile we got from server.
				//////
				apsFileName = getFileName(options);

				return m_olapCxt.orbPlugin.essMainEndStreamBuildDim(m_olapCxt.hCtx, apsFileName, errOnSrvr);
			}

			finally
			{
				getErrorFile(options, apsFileName);
			}
		}
	}

	/**
	 * Returns the part after the last platform separator, or the whole string when there is none,
	 * and null for null. Example on a system using "/": "/var/log/load.err" gives "load.err".
	 */
	private String getFileName(String filepath)
	{
		String filename = null;

		if (filepath != null)
		{
			int sepIndex = filepath.lastIndexOf(File.separator);

			if (sepIndex == -1)
			{
				filename = filepath;
			}
			else
			{
				filename = filepath.substring(sepIndex + 1);
			}
		}

		return filename;
	}

	private void getErrorFile(String localName, String apsFileName)
		throws EssException
	{
		//////
		// Verify path names.
		//////
		if (localName != null && apsFileName != null)
		{
			FileOutputStream fos = null;

			try
			{
				byte[] apsData = m_olapCxt.orbPlugin.essMainGetApsFile(apsFileName);

				if (apsData != null)
				{
					fos = new FileOutputStream(localName);
					fos.write(apsData);
				}
			}

			catch (Exception ignore)
			{
			}

			finally
			{
				try
				{
					if (fos != null)
					{
						fos.close();
					}

					//////
					// Delete log file from ISVR.
					//////
					m_olapCxt.orbPlugin.essMainDeleteApsFile(apsFileName);
				}

				catch (IOException ignore)
				{
				}
			}
		}
	}

	public void buildDimensionFile(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String options, boolean isOtlFile)
		throws EssException
	{
		setActive();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);
		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		m_olapCxt.orbPlugin.essMainBuildDimFile(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, null, options, isOtlFile);
	}

	public void buildDimensionXml(String dataSrcFile, String errorFile, boolean message2App)
		throws EssException
	{
		setActive();

		// A fixed object type 33280 marks the XML source. The error file name and the message flag
		// go to the server unchanged.
		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, 33280, getApplication().getName(), getName(), dataSrcFile);
		m_olapCxt.orbPlugin.essMainBuildDimXml(m_olapCxt.hCtx, dataSrcObj, errorFile, message2App);
	}

	public StringBuffer buildDimensionXmlEx(String dataSrcFile, String errorFile, boolean message2App)
		throws EssException
	{
		setActive();

		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, 33280, getApplication().getName(), getName(), dataSrcFile);
        // Same call as buildDimensionXml above, but the server's result text is returned.
        return m_olapCxt.orbPlugin.essMainBuildDimXml(m_olapCxt.hCtx, dataSrcObj, errorFile, message2App);
	}
    
	@Override
	public void buildDimensionXml(String dataSrcFile, final StringBuilder xml) throws EssException
	{
		setActive();

		// setActive runs before these null checks, so a null argument still activates the cube
		// before failing.
		assertParamIsNotNull(dataSrcFile);
		assertParamIsNotNull(xml);

		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, 33280, getApplication().getName(), getName(), dataSrcFile);

		File errorFile = null;
		FileInputStream fis = null;
		String errorFilePath = null;
		try
		{
			// A client temp file named error*.err supplies the error path and is deleted in the
			// finally block below.
			errorFile = File.createTempFile("error", ".err");
			errorFilePath = errorFile.getCanonicalPath();
			// Embedded mode lets the server write the errors to the temp file's full path. In a
			// finally block they are read back as UTF-8 into xml, so the error text is appended
			// even when the build throws.
			if (m_olapCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
			{
				try
				{
					// Run command manager
					m_olapCxt.orbPlugin.essMainBuildDimXml(m_olapCxt.hCtx, dataSrcObj, errorFilePath, true);
				}
				finally
				{
					// read the error file if it exists.
					if(errorFile.isFile())
					{
						fis = new FileInputStream(errorFile);
						byte[] bytes = new byte[(int)(errorFile.length())];
						fis.read(bytes);
						xml.append(new String(bytes, "UTF-8"));
					}
				}
			}
			else
			{
				// Remote mode sends only the temp file's name. The server-side copy is then
				// fetched by that name with essMainGetApsFile and appended as UTF-8, again inside
				// a finally block.
				String errorFileName = getFileName(errorFilePath);
				
				try
				{
					//////
					// Run command manager
					//////
					m_olapCxt.orbPlugin.essMainBuildDimXml(m_olapCxt.hCtx, dataSrcObj, errorFileName, true);
				}
				finally
				{
					byte[] apsData = m_olapCxt.orbPlugin.essMainGetApsFile(errorFileName);
					if (apsData != null)
					{
						xml.append(new String(apsData, "UTF-8"));
					}
				}
			}
		}
		catch (IOException e)
		{
			// Any IOException, from creating the temp file or reading it, becomes Cannot_open_file
			// with the temp path. That path is null when creation itself failed.
			throw new EssException("Cannot_open_file", new Object[] {errorFilePath}, 2, 5);
		}
		finally
		{
			if(errorFile.isFile())
			{
				errorFile.delete();
			}
			
			try
			{
				if (fis != null)
				{
					fis.close();
				}
			}
			catch (IOException e)
			{
				throw new EssException(e);
			}
		}
	}

	public void beginStreamXMLOutline()
		throws EssException
	{
		// Starts the idle timer and loads the state cache, so the sendString calls that follow can
		// stream the XML.
		doSendStringByTimeout();

		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		m_olapCxt.orbPlugin.essMainBeginStreamXMLOutline(m_olapCxt.hCtx);
	}

	public StringBuffer endStreamXMLOutline(String errorSrcFile, boolean message2App)
		throws EssException
	{
		setActive();

		// Resets the timer and flushes buffered XML before the end call, so the server gets the
		// complete outline.
		m_olapCxt.lastUpdateTime = 0;

		if (m_olapCxt.stringCache.length() > 0)
		{
			sendString();
		}

		return m_olapCxt.orbPlugin.essMainEndStreamXMLOutline(m_olapCxt.hCtx, errorSrcFile, message2App);
	}

	public void buildDimensionStart()
		throws EssException
	{
		setActive();

		m_olapCxt.orbPlugin.essMainBuildDimStart(m_olapCxt.hCtx);
	}

	public void restructure(short keepData)
		throws EssException
	{
		setActive();

		m_olapCxt.orbPlugin.essMainRestructure(m_olapCxt.hCtx, keepData);
	}

	public IEssIterator getOlapFileObjects(int objType)
		throws EssException
	{
		// One EssOlapFileObject is created per listed entry. The listing must not be null here,
		// unlike in isOlapFileObject.
		EssOlapFileObjectProperties[] fileObjs = m_olapCxt.orbPlugin.essMainListObjects(m_olapCxt.hCtx, objType, getApplication().getName(), getName());

		EssCollection fileCol = new EssCollection("", 0, this);

		for (int i = 0; i < fileObjs.length; i++)
		{
			fileCol.add(new EssOlapFileObject(fileObjs[i]));
		}

		return fileCol.getIterator();
	}

	public IEssOlapFileObject getOlapFileObject(int objType, String objName)
		throws EssException
	{
		return new EssOlapFileObject(m_olapCxt.orbPlugin.essMainGetObjectInfo(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName));
	}

	public IEssOlapFileObject isOlapFileObject(int objType, String objName)
		throws EssException
	{
		EssOlapFileObject fileObj = null;
		EssOlapFileObjectProperties[] fileObjs = m_olapCxt.orbPlugin.essMainListObjects(m_olapCxt.hCtx, objType, getApplication().getName(), getName());

		// Scans the listing for the first entry whose name equals objName exactly, case included.
		// It returns null for no match, a null list or a null objName.
		for (int i = 0; fileObjs != null && i < fileObjs.length; i++)
		{
			EssOlapFileObjectProperties fileInfo = fileObjs[i];

			if (objName != null && objName.equals(fileInfo.Name))
			{
				fileObj = new EssOlapFileObject(fileInfo);
				break;
			}
		}

		return fileObj;
	}

	public void copyOlapFileObjectFromServer(int objType, String objName, String locFilePath, boolean getDate)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainGetObject() method.
		//////
		m_olapCxt.orbPlugin.essMainGetObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName, locFilePath, getDate);
	}

	public byte[] copyOlapFileObjectFromServer(int objType, String objName, boolean getDate)
		throws EssException
	{
		byte[] objData = null;

		// Passing no stream makes readChunks collect the object into a byte array.
		objData = readChunks(objType, objName, null, getDate);

		return objData;
	}

	@Override
	public void copyOlapFileObjectFromServer(int objectType, String objectName, OutputStream os, boolean getDate) throws EssException
	{
		// The stream is checked first, then filled chunk by chunk. This overload returns nothing.
		assertParamIsNotNull(os);

		readChunks(objectType, objectName, os, getDate);
	}

	public byte[] readChunks(int objectType, String objectName, OutputStream os, boolean getDate) throws EssException
	{
		byte[] data = null;

		try
		{
			//////
			// Call remote or local OLAP context objects MainGetObject() method.
			//////
			Serializable[] obj = m_olapCxt.orbPlugin.essMainGetObject(m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), objectName, null, getDate);
			int totalSize = ((Long) obj[0]).intValue();

			byte[] chunk = (byte[]) obj[1];

			int readSoFar = 0;

			if (totalSize <= chunk.length && os == null)
			{
				return chunk;
			}

			// The array is only needed when collecting in memory. With a stream, the method
			// returns null.
			if (os == null)
			{
				data = new byte[totalSize];
			}

			do
			{
				if (os == null)
				{
					System.arraycopy(chunk, 0, data, readSoFar, chunk.length);
				}
				else
				{
					os.write(chunk);
				}

				readSoFar += chunk.length;

				if (readSoFar >= totalSize) break;

				//////
				// The stream should be in the correct state, so just read. The same number of bytes as on the
				// first read should be read back out again (unless the remaining number of bytes is becomes
				// smaller -- as is typical on the last iteration).
				//////
				chunk = m_olapCxt.orbPlugin.essMainGetObjectInternal(m_olapCxt.hCtx);
			} while (true);
		}

		catch (EssException ex)
		{
			// EssExceptions pass through unchanged. Any other failure, such as a stream write
			// error, becomes Cannot_copy_olap_file_object_Error_writing_client_file with the
			// cause's message appended.
			throw ex;
		}

		catch (Exception e)
		{
			EssException ex = new EssException(EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
			ex.setLogMessage(EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) + e.getMessage());

			throw ex;
		}

		return data;
	}

	public void copyOlapFileObjectToServer(int objType, String objName, String locFilePath, boolean isAppComp)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainPutObject() method.
		//////
		m_olapCxt.orbPlugin.essMainPutObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName, locFilePath, null, isAppComp);
	}

	@Override
	public void copyOlapFileObjectToServer(int objectType, String objectName, byte[] rawData, boolean isAppComp) throws EssException
	{
		// The array's length is the total size, and no stream is involved.
		writeChunks(objectType, objectName, null, isAppComp, rawData.length, rawData);
	}

	@Override
	public void copyOlapFileObjectToServer(int objectType, String objectName, InputStream data, boolean isAppComp, long size) throws EssException
	{
		assertParamIsNotNull(data);

		writeChunks(objectType, objectName, data, isAppComp, size, null);
	}

	private void writeChunks(int objectType, String objectName, InputStream is, boolean isAppComp, long size, byte[] data) throws EssException
	{
		try
		{
			// Chunks hold at most 2097152 bytes (2 × 1024 × 1024). The first chunk travels with
			// the total size in essMainPutObject, and the rest follow through
			// essMainPutObjectInternal. Example: size 5000000 sends 2097152, 2097152, then a final
			// 805696.
			int nChunkSize = (int) (size > 2097152L ? 2097152L : size);
			int writeSoFar = 0;
			byte[] xfer = new byte[nChunkSize];

			if (is == null)
			{
				System.arraycopy(data, writeSoFar, xfer, 0, nChunkSize);
			}
			else
			{
				// readFully needs the stream to hold the whole chunk, so a stream shorter than
				// size ends in EOFException. That is reported as a client file error.
				new DataInputStream(is).readFully(xfer);
			}

			Serializable[] objInfo = new Serializable[] {size, xfer};

			//////
			// The first call carries the total content length and the first chunk.
			// Subsequent chunks are sent through the Internal() method.
			//////
			m_olapCxt.orbPlugin.essMainPutObject(m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), objectName, null, objInfo, isAppComp);

			//////
			// Write the remaining chunks.
			//////
			writeSoFar += xfer.length;

			while (true)
			{
				// With size 0 the first call sends an empty chunk and the loop stops at once.
				if (writeSoFar >= size) break;
				// The last chunk shrinks to the remaining bytes, so exactly size bytes are sent in
				// total.
				xfer = ((writeSoFar + nChunkSize) > size) ? new byte[(int) (size - writeSoFar)] : new byte[(int) (nChunkSize)];

				if (is == null)
				{
					System.arraycopy(data, writeSoFar, xfer, 0, xfer.length);
				}
				else
				{
					// A new DataInputStream wraps the same stream for each chunk. This works
					// because DataInputStream reads directly from the stream it wraps without
					// buffering ahead.
					new DataInputStream(is).readFully(xfer);
				}

				m_olapCxt.orbPlugin.essMainPutObjectInternal(m_olapCxt.hCtx, objectType, getApplication().getName(), getName(), objectName, xfer, isAppComp);
				writeSoFar += xfer.length;
			}
		}

		catch (EssException ex)
		{
			throw ex;
		}

		catch (Exception e)
		{
			EssException ex = new EssException(EssApiResourceBundle.getString("Cannot_copy_olap_file_object_Error_writing_client_file") + e.getMessage());
			ex.setLogMessage(EssException.getSystemMessage("Cannot_copy_olap_file_object_Error_writing_client_file", new Object[0], 2) + e.getMessage());
			throw ex;
		}
	}

	public void lockOlapFileObject(int objType, String objName)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainLockObject() method.
		//////
		m_olapCxt.orbPlugin.essMainLockObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName);
	}

	public void unlockOlapFileObject(int objType, String objName)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainUnlockObject() method.
		//////
		m_olapCxt.orbPlugin.essMainUnlockObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName);
	}

	public void createOlapFileObject(int objType, String objName)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainCreateObject() method.
		//////
		m_olapCxt.orbPlugin.essMainCreateObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName);
	}

	public void deleteOlapFileObject(int objType, String objName)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainDeleteObject() method.
		//////
		m_olapCxt.orbPlugin.essMainDeleteObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), objName);
	}

	public void renameOlapFileObject(int objType, String oldName, String newName)
		throws EssException
	{
		//////
		// Call remote or local OLAP context objects MainRenameObject() method.
		//////
		m_olapCxt.orbPlugin.essMainRenameObject(m_olapCxt.hCtx, objType, getApplication().getName(), getName(), oldName, newName);
	}

	public void copyOlapFileObject(int objType, String objName, String destApplication, String destCube, String newName)
		throws EssException
	{
		// The same session handle serves both ends of the copy, and the target application and
		// cube are given by name.
		m_olapCxt.orbPlugin.essMainCopyObject(m_olapCxt.hCtx, m_olapCxt.hCtx, objType, getApplication().getName(), destApplication, getName(), destCube, objName, newName);
	}

	public void createSubstitutionVariable(String name, String value)
		throws EssException
	{
		// Substitution variables are scoped by the context's host name plus this application and
		// cube.
		m_olapCxt.orbPlugin.essMainCreateVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getApplication().getName(), getName(), name, value);
	}

	public void deleteSubstitutionVariable(String name)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainDeleteVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getApplication().getName(), getName(), name);
	}

	public String getSubstitutionVariableValue(String varName)
		throws EssException
	{
		return m_olapCxt.orbPlugin.essMainGetVariable(m_olapCxt.hCtx, m_olapCxt.hostName, getApplication().getName(), getName(), varName);
	}

	public String[][] getSubstitutionVariables()
		throws EssException
	{
		return m_olapCxt.orbPlugin.essMainListVariables(m_olapCxt.hCtx, m_olapCxt.hostName, getApplication().getName(), getName());
	}

	public void archiveBegin(String outputFile)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainArchiveBegin(m_olapCxt.hCtx, getApplication().getName(), getName(), outputFile);
	}

	public void archiveEnd()
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainArchiveEnd(m_olapCxt.hCtx, getApplication().getName(), getName());
	}

	public void exportData(String outputFile, EEssDataLevel dataLevel, short allData)
		throws EssException
	{
		// Any nonzero short counts as true.
		exportData(outputFile, dataLevel, allData != 0);
	}
	public void exportData(String outputFile, EEssDataLevel dataLevel, boolean allData)
		throws EssException
	{
		setActive();

		// The data level goes down as the enum's int value plus one, so an enum value of 0 is sent
		// as 1.
		m_olapCxt.orbPlugin.essMainExportToFile(m_olapCxt.hCtx, getApplication().getName(), getName(), outputFile, (short) (dataLevel.intValue() + 1), allData);
	}

	public void exportDataParallel(String outputFile, EEssDataLevel dataLevel, boolean allData, short nThreads, boolean sortOutput)
		throws EssException
	{
		setActive();

		m_olapCxt.orbPlugin.essMainParallelExportToFile(m_olapCxt.hCtx, getApplication().getName(), getName(), outputFile, (short) (dataLevel.intValue() + 1), allData, nThreads, sortOutput);
	}

	public String[][] loadData(String importString, int ruleFileType, String ruleFileName, boolean continueError, boolean verifyNamesOnly, boolean saveImmediate)
		throws EssException
	{
		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		EssiObjectDef ruleObj = null;

		if (ruleFileName != null)
		{
			ruleObj = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleFileName);
		}

		// All in one call: begin the load, send the whole import string directly, bypassing
		// stringCache, and end. continueError is inverted into the stop-on-error flag.
		// saveImmediate goes in the position where the beginDataload overloads pass noLockBlks.
		m_olapCxt.orbPlugin.essMainBeginDataload(m_olapCxt.hCtx, continueError == false, verifyNamesOnly, saveImmediate, ruleObj, null, null, null, 0);

		m_olapCxt.orbPlugin.essMainSendString(m_olapCxt.hCtx, importString);

		return (String[][]) m_olapCxt.orbPlugin.essMainEndDataload(m_olapCxt.hCtx);
	}

	public String[][] loadData(int ruleFileType, String ruleFileName, int dataFileType, String dataFileName, boolean abortOnError)
		throws EssException
	{
		return loadData(ruleFileType, ruleFileName, dataFileType, dataFileName, abortOnError, null, null, (short) 0);
	}

	public String[][] loadDataParallel(IEssCubeDataloadInstance loadInstance) throws EssException
	{
		// Rule file type 8 is fixed. The instance's pipe count is narrowed to short and used as
		// the thread hint for the file search.
		return loadData( 8, loadInstance.getRulesFile(),
			loadInstance.getDataFileType(), loadInstance.getDataFile(),
			loadInstance.getAbortOnError(), null, null,(short)loadInstance.getNumPipes());
	}

	public String[][] loadData(int ruleFileType, String ruleFileName, int dataFileType, String dataFileName, boolean abortOnError, String sCacheTotalBuildSize, String sCacheCurrBuildSize)
		throws EssException
	{
		return loadData(ruleFileType, ruleFileName, dataFileType, dataFileName, abortOnError, sCacheTotalBuildSize, sCacheCurrBuildSize, (short) 0);
	}

	public String[][] loadData(int ruleFileType, String ruleFileName, int dataFileType, String dataFileName, 
		boolean abortOnError, String sCacheTotalBuildSize,	String sCacheCurrBuildSize, short nPipeCount )
		throws EssException
	{
		String[][] errorSets = null;

		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		EssiObjectDef ruleObj = null;
		Object[] dataloadParams = null;

		// Look for several data files only when no cache build sizes are given
		if ((sCacheCurrBuildSize == null || sCacheCurrBuildSize.length() == 0) && (sCacheTotalBuildSize == null || sCacheTotalBuildSize.length() == 0))
		{
			if (isWildcardFileName(dataFileName))
			{
				int isoLevel=0;
				try
				{
				// Reading the isolation level can fail without stopping the load, and 0 is passed
				// in that case.
				isoLevel = getIsolationLevel();
				} catch (EssException eex) {} // the isolation level stays 0 if it cannot be read

				dataloadParams = m_olapCxt.orbPlugin.essMainFindDataFilesAndNumThreads( m_olapCxt.hCtx, dataFileName, dataFileType, nPipeCount, isoLevel);
			}
		}
		
		//////
		// Validate result array length and content.
		//////
		if (dataloadParams != null && dataloadParams.length == 2)
		{
			return loadDataParallel_internal(ruleFileName, (String[]) dataloadParams[0], dataFileType, abortOnError, (Integer) dataloadParams[1]);
		}

		//////
		// If only one file, then use standard implementation.
		//////
		if (ruleFileName != null)
		{
			ruleObj = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleFileName);
		}

		EssiObjectDef dataObj = new EssiObjectDef(m_olapCxt.hCtx, dataFileType, getApplication().getName(), getName(), dataFileName);

		// The single-file import sends abortOnError as 1 or 0 along with the cache sizes and pipe
		// count. A non-null result is returned as error rows.
		Object object = m_olapCxt.orbPlugin.essMainImportToRalnetia( m_olapCxt.hCtx, ruleObj, dataObj, abortOnError ? (short) 1 : (short) 0, sCacheTotalBuildSize, sCacheCurrBuildSize, nPipeCount);

		if (object != null)
		{
			errorSets = (String[][]) object;
		}

		return errorSets;
	}

	private String[][] loadDataParallel_internal(String ruleFileName, String[] dataFiles, int dataFileType, boolean abortOnError,int nNumThreads) throws EssException

	{
		// Every worker thread pulls file names from this one thread-safe queue, so each file is
		// taken by only one worker.
		ConcurrentLinkedQueue<String> fileQueue = new ConcurrentLinkedQueue<String>(Arrays.asList(dataFiles));

		ArrayList<String[]> exceptionEntries = new ArrayList<String[]>();
		
		// initialize dataloadThreadErrors
		dataloadThreadErrors = new Hashtable<String, String>();

		EssCubeDataloadInstance[] dl_threads = new EssCubeDataloadInstance[nNumThreads];

		// Determine is it embeded mode 
		String embededURl = "Embedded";

		// The connection target is "Embedded" for the embedded plugin and the sign-on URL for the
		// HTTP plugin. Any other plugin type keeps "Embedded".
		if (m_olapCxt.orbPlugin instanceof EssOrbPluginEmbedded)
		{
			embededURl = "Embedded";
		}
		else if (m_olapCxt.orbPlugin instanceof EssOrbPluginHttp)
		{
			embededURl = m_olapCxt.signOnCxt.eesUrl;
		}

		// Determine server login information
		String srvHost = this.getParent().getParent().getName();
		String login = m_olapCxt.signOnCxt.userName;
		String pwd = m_olapCxt.signOnCxt.password;
		boolean useToken = m_olapCxt.signOnCxt.isToken;
		
		String appName = this.getParent().getName();
		String cubeName = this.getName();

		// All workers are started before any join, so the loads run at the same time.
		for (int i = 0; i < nNumThreads; i++)
		{
			// Launch pipe threads
			EssCubeDataloadInstance dl_thread = new EssCubeDataloadInstance(ruleFileName, dataFileType, fileQueue, abortOnError);
			dl_threads[i] = dl_thread;
			
			// Set Pipe thread olap inforamtion seperately in each thread
			dl_thread.setOlapInfo(srvHost,login,pwd,useToken,embededURl,appName,cubeName);
			
			dl_thread.start();
		}

		// Wait for pipe threads to complete
		for (int i = 0; i < nNumThreads; i++)
		{
			try
			{
				dl_threads[i].join();
			}
			catch (InterruptedException e)
			{

			}

			// Collect  each thread load errors
			exceptionEntries.addAll(dl_threads[i].getLoadErrors());
			
			// Collect each thread exception (pipes  failure will collected here) if any
			dataloadThreadErrors.putAll(dl_threads[i].getThreadError());
		}

		// Returns null when no worker reported load errors. Thread-level failures are kept apart
		// and read through getDataLoadThreadErrors.
		return (exceptionEntries.size() > 0) ? (String[][]) exceptionEntries.toArray(new String[0][]) : null;
	}

	///////
	// Errors collected from the data load threads
	///////
	public Hashtable<String, String> getDataLoadThreadErrors() {
		return dataloadThreadErrors;
	}

	private boolean isWildcardFileName(String fileName)
	{
		// True only for a non-empty name containing '*' or '?'.
		return fileName != null && fileName.length() > 0 && ((fileName.indexOf('*') >= 0) || (fileName.indexOf('?') >= 0));
	}

	public IEssCubeDataloadInstance createDataloadInstance()
	{
		return new EssCubeDataloadInstance();
	}

	public void loadData(boolean resetLoBlkLocks, boolean appComp, String outputFile)
		throws EssException
	{
		setActive();
		refreshPropertyValues_ifNotAlreadyCached();

		// The final false asks for no error rows back. loadDataEx passes true and returns them,
		// and unlike this method it does not load the state cache.
		m_olapCxt.orbPlugin.essMainUpdate(m_olapCxt.hCtx, resetLoBlkLocks, appComp, outputFile, false);
	}

	public String[][] loadDataEx(boolean resetLoBlkLocks, boolean appComp, String outputFile)
		throws EssException
	{
		setActive();

		return (String[][]) m_olapCxt.orbPlugin.essMainUpdate(m_olapCxt.hCtx, resetLoBlkLocks, appComp, outputFile, true);
	}

	public void loadBufferInit(long bufferId, long rec, long pkt, long dens)
		throws EssException
	{
		setActive();
		refreshPropertyValues_ifNotAlreadyCached();
		// The state cache is loaded before the buffer is initialised, as in the other load entry
		// points.
		m_olapCxt.orbPlugin.essMainLoadBufferInit(m_olapCxt.hCtx, bufferId, rec, pkt, dens);
	}

	public void loadBufferTerm(long[] bufferIds, long rec, long pkt, long dens)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainLoadBufferTerm(m_olapCxt.hCtx, bufferIds, rec, pkt, dens);
	}

	public EssLOADBUFFER[] listExistingLoadBuffers()
		throws EssException
	{
		setActive();
		return (EssLOADBUFFER[]) m_olapCxt.orbPlugin.essMainListExistingLoadBuffers(m_olapCxt.hCtx, getApplication().getName(), getName());
	}

	@Override
	public EssDBFILEINFO[] listDbFiles(short fileType) throws EssException
	{
		return m_olapCxt.orbPlugin.essMainListDbFiles(m_olapCxt.hCtx, getApplicationName(), getName(), fileType);
	}	

	public void mergeDatabaseData(long bufferId)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainMergeDatabaseData(m_olapCxt.hCtx, getApplication().getName(), getName(), bufferId);
	}

	public void aggregateProcess()
		throws EssException
	{
		setActive();
		// The no-argument form uses cache size 0.0 and both flags false. Its own setActive makes
		// the second one inside the overload a no-op, since the names already match.
		aggregateProcess(0.0D, false, false);
	}

	public void aggregateProcess(double dCacheSize, boolean isASOAgg, boolean isRollupZero)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainAsoAggregateProcess(m_olapCxt.hCtx, dCacheSize, isASOAgg, isRollupZero);
	}

	public EEssCubeAccess getUserOrGroupAccess(String securityID)
		throws EssException
	{
		// Only the first element of the server's int array is used, and a null or empty answer
		// counts as 0.
		int[] accessObj = (int[]) m_olapCxt.orbPlugin.essMainGetDatabaseAccess(m_olapCxt.hCtx, securityID, getApplication().getName(), getName());

		int access = 0;

		if (accessObj != null && accessObj.length > 0)
		{
			access = accessObj[0];
		}

		EEssCubeAccess accessEnum = null;

		// Tests the known codes from the widest down, each as a bit mask. Example: 275 fails the
		// masks 311 and 279 but passes 275, giving READ_WRITE_CUBE_DATA. A value that matches none
		// and lacks bit 256 gets 256 added and is tested once more. Example: 1 becomes 257, which
		// matches no code but has bit 256, so Unknown_cube_access is thrown. A value of 0 gives
		// NONE.
		while (access != 0)
		{
			if ((access & 311) == 311)
			{
				accessEnum = EEssCubeAccess.DESIGN_CUBE;
				break;
			}
			else if ((access & 279) == 279)
			{
				accessEnum = EEssCubeAccess.CALCULATE_CUBE_DATA;
				break;
			}
			else if ((access & 275) == 275)
			{
				accessEnum = EEssCubeAccess.READ_WRITE_CUBE_DATA;
				break;
			}
			else if ((access & 273) == 273)
			{
				accessEnum = EEssCubeAccess.READ_CUBE_DATA;
				break;
			}
			else if ((access & 272) == 272)
			{
				accessEnum = EEssCubeAccess.FILTER_ACCESS;
				break;
			}
			else if ((access & 256) == 256)
			{
				throw new EssException("Unknown_cube_access", new Object[0], 2, 5);
			}

			access += 256;
		}

		return (accessEnum != null) ? accessEnum : EEssCubeAccess.NONE;
	}

	public void setUserOrGroupAccess(String securityID, EEssCubeAccess access)
		throws EssException
	{
		int accessLevel = 0;

		// Maps the enum to the same codes getCubeAccess decodes. Unlike setCubeAccess,
		// FILTER_ACCESS is allowed here as 272.
		if (access == EEssCubeAccess.NONE)
		{
			accessLevel = 0;
		}
		else if (access == EEssCubeAccess.FILTER_ACCESS)
		{
			accessLevel = 272;
		}
		else if (access == EEssCubeAccess.READ_CUBE_DATA)
		{
			accessLevel = 273;
		}
		else if (access == EEssCubeAccess.READ_WRITE_CUBE_DATA)
		{
			accessLevel = 275;
		}
		else if (access == EEssCubeAccess.CALCULATE_CUBE_DATA)
		{
			accessLevel = 279;
		}
		else if (access == EEssCubeAccess.DESIGN_CUBE)
		{
			accessLevel = 311;
		}
		else
		{
			throw new EssException("Invalid_cube_access_value", new Object[0], 2, 5);
		}

		// The request carries the id, both names, the level twice as Long and an empty string, in
		// that order.
		Serializable[] accessObj = new Serializable[] {securityID, getApplication().getName(), getName(), new Long(accessLevel), new Long(accessLevel), ""};

		m_olapCxt.orbPlugin.essMainSetDatabaseAccess(m_olapCxt.hCtx, accessObj);
	}

	public IEssSecurityFilter createSecurityFilter(String mbrQry)
		throws EssException
	{
		return new EssSecurityFilter(mbrQry, 1, this);
	}

	public IEssSecurityFilter createExternalSecurityFilter(String schemaName, String objectName, boolean allFlag, short accessLevel)
		throws EssException
	{
		return new EssExternalSecurityFilter(schemaName, objectName, allFlag, accessLevel, 1, this);
	}

	public void invalidateFilters(String[] unames)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainInvalidateFilters(m_olapCxt.hCtx, getParent().getName(), getName(), unames);
	}

	public void deleteSecurityFilter(String userOrGroupName)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainDeleteFilter(m_olapCxt.hCtx, getParent().getName(), getName(), userOrGroupName);
	}

	public IEssSecurityFilter getSecurityFilter(String userOrGroupName)
		throws EssException
	{
		return new EssSecurityFilter(userOrGroupName, 3, this);
	}

	public IEssIterator getSecurityFilters()
		throws EssException
	{
		// The server's name list must not be null. Each name becomes a filter object built with
		// option 3, and the collection itself is returned rather than a separate iterator.
		String[] unames = m_olapCxt.orbPlugin.essMainListFilters(m_olapCxt.hCtx, getApplication().getName(), getName());
		EssCollection collection = new EssCollection("", 0, this, unames.length);

		for (int i = 0; i < unames.length; i++)
		{
			collection.add(new EssSecurityFilter(unames[i], 3, this));
		}

		return collection;
	}

	public IEssIterator getSecurityFiltersWithNameOnly()
	throws EssException
	{
		String[] unames = m_olapCxt.orbPlugin.essMainListFilters(m_olapCxt.hCtx, getApplication().getName(), getName());
		EssCollection collection = new EssCollection("", 0, this, unames.length);

		for (int i = 0; i < unames.length; i++)
		{
			// Same listing, but each filter is built with option 2 instead of 3.
			collection.add(new EssSecurityFilter(unames[i], 2, this));
		}

		return collection;
	}
	

	public IEssSecurityFilter setSecurityFilter(String userOrGroupName, boolean active, EEssCubeAccess access)
		throws EssException
	{
		// Built with option 4, then given its active flag and the access enum's int value narrowed
		// to short.
		EssSecurityFilter filter = new EssSecurityFilter(userOrGroupName, 4, this);

		filter.setActive(active);
		filter.setAccess((short) access.intValue());

		return filter;
	}

	public void setSecurityFilterList(IEssSecurityFilter filter, String[] filterList)
		throws EssException
	{
		m_olapCxt.orbPlugin.essMainSetFilterList(m_olapCxt.hCtx, getParent().getName(), getName(), filter.getName(), filterList);
	}

	public String getPerformanceStatistics()
		throws EssException
	{
		setActive();
		String stats = m_olapCxt.orbPlugin.essMainDumpPerfStats(m_olapCxt.hCtx);

		// A null statistics dump becomes an empty string.
		return (stats != null) ? stats : "";
	}

	public void resetPerformanceStatisticsTables(int retrievalStats, int loadRuleStats)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainResetPerfStats(m_olapCxt.hCtx, retrievalStats, loadRuleStats);
	}

	public void createLocationAlias(String aliasName, String dbName, String serverName, String subvar, String userName, String password)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainCreateLocationAlias(m_olapCxt.hCtx, aliasName, dbName, serverName, subvar, userName, password);
	}

	public void deleteLocationAlias(String aliasName)
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainDeleteLocationAlias(m_olapCxt.hCtx, aliasName);
	}

	public String[][] getLocationAliases()
		throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetLocationAliasList(m_olapCxt.hCtx);
	}

	public String[][] getAssociatedAttributes(String attrDimName, String baseMbrName)
		throws EssException
	{
		setActive();
		String[][] attrInfo = m_olapCxt.orbPlugin.essMainGetAssociatedAttributesInfo(m_olapCxt.hCtx, attrDimName, baseMbrName);

		if (attrInfo == null)
		{
			// A null answer becomes an empty array with zero rows, so callers can iterate without
			// a null check.
			attrInfo = new String[0][4];
		}

		return attrInfo;
	}

	public void setSpanRelationalSource(boolean flag)
			throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainSpanRelationalSource(m_olapCxt.hCtx,flag);
		// The flag is cached in the context after the server call succeeds. isSpanRelationalSource
		// returns this cached value without asking the server.
		m_olapCxt.m_spanRelSrc = flag;
	}

	public boolean isSpanRelationalSource() throws EssException
	{
		setActive();
		return m_olapCxt.m_spanRelSrc;
	}

	public boolean verifyFormula(String formula) throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainVerifyFormula(m_olapCxt.hCtx, formula);
	}

	public String getCalcFunctions() throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetCalcFunctions(m_olapCxt.hCtx);
	}

	public void setGridMaxRowsAndColsForSession(int rowNum, int colNum) throws EssException
	{
		m_olapCxt.orbPlugin.setGridMaxRowsAndColsForSession(rowNum, colNum);
	}

	public void createCDF(String funcName,String libPath,String classPath,int numArgs,String optTypes, String retType) throws EssException
	{
		m_olapCxt.orbPlugin.createCDF(m_olapCxt.hCtx,funcName,libPath, classPath, numArgs, optTypes, retType);
	}

	public void deleteCDF(String funcName, String libPath) throws EssException
	{
		m_olapCxt.orbPlugin.deleteCDF(m_olapCxt.hCtx,funcName,libPath);
	}

	public void createCDM(String memberFunc, String lib, String cls, String signature, String entry, String exit) throws EssException
	{
		String sig = null;

		// Turns the signature into one letter per token. ANY, SINGLE, GROUP, OPTIONAL and
		// OPTIONAL_GROUP, ignoring case, become A, S, V, O and X. A null or empty signature counts
		// as "(Any)". A leading '(' drops the first and last characters. Tokens split on commas
		// and spaces. Example: "(Single, Group)" gives "Single, Group", then "SV". Any other token
		// throws Invalid_Signature_parameter.
		if (signature == null || signature.length() == 0)
		{
			sig = "(Any)";
		} else
		{
			sig = signature.trim();

		}
		if (sig.charAt(0) == '(')
			sig = sig.substring(1, sig.length() - 1);

		StringTokenizer tokenizer = new StringTokenizer(sig, ", ");

		StringBuffer buf = new StringBuffer();

		while (tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();

			if (token.equalsIgnoreCase("ANY"))
				buf.append('A');
			else if (token.equalsIgnoreCase("SINGLE"))
				buf.append('S');
			else if (token.equalsIgnoreCase("GROUP"))
				buf.append('V');
			else if (token.equalsIgnoreCase("OPTIONAL"))
				buf.append('O');
			else if (token.equalsIgnoreCase("OPTIONAL_GROUP"))
				buf.append('X');
			else
				throw new EssException("Invalid_Signature_parameter", new Object[0], 2, 5);
		}

		m_olapCxt.orbPlugin.createCDM(m_olapCxt.hCtx, memberFunc, lib, cls, buf.toString(), entry, exit);
	}

	public void deleteCDM(String memberFunc, String elongFunc) throws EssException
	{
		m_olapCxt.orbPlugin.deleteCDM(m_olapCxt.hCtx,memberFunc,elongFunc);
	}

	public String[][] getCDM_CDF(String libPath) throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.getCDM_CDF(m_olapCxt.hCtx, libPath);
	}

	public double getAreaBlockCount(String areaId) throws EssException
	{
		// Validates the area id before activating the cube.
		assertParamIsNotNull(areaId);

		setActive();

		return m_olapCxt.orbPlugin.essMainGetAreaBlockCount(m_olapCxt.hCtx,areaId);
	}

	public void createReferenceCube(String szCubeName, EEssCubeletType eCubeType, long ulOtlDiff)
			throws EssException {
		setActive();
		// The cubelet type goes down as its enum int value.
		m_olapCxt.orbPlugin.essMainCreateRefCube(m_olapCxt.hCtx, szCubeName, eCubeType.intValue(), ulOtlDiff);
	}

	public void removeReferenceCube(String szCubeName) throws EssException {
		setActive();
        m_olapCxt.orbPlugin.essMainRemoveRefCube( m_olapCxt.hCtx, szCubeName);
	}

	public void unloadReferenceCube(String szCubeName) throws EssException {
		setActive();
        m_olapCxt.orbPlugin.essMainUnloadRefCube( m_olapCxt.hCtx, szCubeName);
	}

	public void loadReferenceCube(String szCubeName) throws EssException {
		setActive();
        m_olapCxt.orbPlugin.essMainLoadRefCube( m_olapCxt.hCtx, szCubeName);
	}

	@Override
	public IEssReferenceCubeInfo[] listReferenceCubes() throws EssException
	{
		try 
		{
			setActive();
	        // Every failure, including an EssException, is wrapped in a new EssException.
	        return m_olapCxt.orbPlugin.essMainListRefCubes(m_olapCxt.hCtx);
		} catch (Exception e)
		{
		    throw new EssException(e);
		}
	}
	@Override
	public EssTRANSACTION[] listTransactions(short nRefType, 
			String szRefId, short nLimit, String szUserName)
			throws EssException {

		String dateFormat = "MM/dd/yyyy:HH:mm:ss";
		
		long lRefId;
		try 
		{
			// The reference id must match "MM/dd/yyyy:HH:mm:ss". It is parsed in the default time
			// zone and turned into whole seconds since the epoch, with the division by 1000
			// dropping milliseconds. A parse failure reports the expected format.
			lRefId = new SimpleDateFormat(dateFormat).parse(szRefId).getTime()/1000;
		} catch (ParseException e) {
			throw new EssException("Invalid_Date_format_specified_specify_in", 
					new Object[]{dateFormat},2,5);
		}
		setActive();
		return m_olapCxt.orbPlugin.essMainListTransactions(m_olapCxt.hCtx,
				nRefType, lRefId, nLimit, szUserName);
	}

	@Override
	public void replayTransactions(EssTRANSACTION_REPLAY eTransaction, EssSEQID[] sequenceIds)
			throws EssException {
		setActive();
		m_olapCxt.orbPlugin.essMainReplayTransactions(m_olapCxt.hCtx, getParent().getName(), this.getName(), eTransaction, sequenceIds);
	}

	@Override
	public void archiveDatabase(String strArchiveFile, String szBasePath, boolean bLongAppFileList)
			throws EssException {
		try{
			setActive();
			m_olapCxt.orbPlugin.essMainArchiveDatabase(m_olapCxt.hCtx, getApplicationName(), this.getName(), strArchiveFile, szBasePath, bLongAppFileList);
		} catch (Exception e)
		{
			throw new EssException(e);
		}
		
	}

	@Override
	public void restoreDatabase(String strArchiveFile,
			boolean bForceDatabaseOverWrite, String[] srcPartNames, String[]  destPartNames  )
			throws EssException {
		try{
			// The source and destination partition lists must both be null, or both present with
			// equal lengths. Because the check sits inside the try, its EssException is caught
			// below and wrapped again.
			if ( ( (srcPartNames ==null) && (destPartNames!=null) )
				|| ((srcPartNames !=null) && (destPartNames==null)		)
				|| ((srcPartNames !=null) && (destPartNames!=null) && (srcPartNames.length !=  destPartNames.length ))
					)
			{
				throw new EssException("Src_And_Dest_Partition_Name_Lists_Do_Not_Match", new Object[0], 2, 5);
			}
			
			m_olapCxt.orbPlugin.essMainRestoreDatabase(m_olapCxt.hCtx, getApplicationName(), this.getName(), strArchiveFile, bForceDatabaseOverWrite, srcPartNames, destPartNames);
		} catch (Exception e)
		{
			throw new EssException(e);
		}
	}

	public void setUMCData(String data) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainSetSrvUMCData(m_olapCxt.hCtx, data);
	}

	public String getUMCData() throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.getSrvUMCData(m_olapCxt.hCtx);
	}

	@Override
	public void clearPartialData(String strPartNmToClear, boolean bFullExpr ) 
		throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainPartialDataClear(m_olapCxt.hCtx, strPartNmToClear, bFullExpr);
	}
	
	public void compactOutline() throws EssException
	{
		setActive();
		// Outline compaction runs only for ASO cubes; every other cube type throws
		// Operation_not_supported.
		if ( getCubeType() == IEssCube.EEssCubeType.ASO )
		{
			m_olapCxt.orbPlugin.essMainCompactOutline(m_olapCxt.hCtx);
		}
		else
		{
			throw new EssException("Operation_not_supported", new Object[0], 2, 5);
		}
	}
	
	public IEssPerformAllocation getPerformAllocationInstance() throws EssException
	{
		setActive();
		return new EssPerformAllocation (m_olapCxt);
	}

	@Override
	public IEssPerformCustomCalc getPerformCustomCalcInstance()	throws EssException 
	{
		setActive();
		return new EssPerformCustomCalc (m_olapCxt);
	}

	@Override
	public boolean verifyMDXExpression(String sMdxExpr, long iObjType,
			List vErr) throws EssException {
		setActive();
		return m_olapCxt.orbPlugin.essMainVerifyMdxExpression(m_olapCxt.hCtx, sMdxExpr, iObjType, vErr);
	}

	///////
	// Drill through URLs
	///////
	public void createDrillThroughURL(String szUrlName, boolean bModel, String szReportName, String[] pDimensionList) throws EssException {
		setActive();
		EssURLDrillThrough urlObj = new EssURLDrillThrough(bModel, szUrlName, szReportName, pDimensionList);
		m_olapCxt.orbPlugin.essMainCreateDrillThroughURL(m_olapCxt.hCtx, urlObj);
	}

	public IEssURLDrillThrough[] listDrillThroughURLs() throws EssException {
		setActive();
		EssURLDrillThrough[] list = m_olapCxt.orbPlugin.essMainListDrillThroughURLs(m_olapCxt.hCtx);
		for (int i = 0; i < list.length; ++i) {
			list[i].setOlapContext(m_olapCxt);
		}
		return list;
	}

	public IEssURLDrillThrough getDrillThroughURL(String szUrlName) throws EssException {
		setActive();
		EssURLDrillThrough obj = m_olapCxt.orbPlugin.essMainGetDrillThroughURL(m_olapCxt.hCtx, szUrlName);
		obj.setOlapContext(m_olapCxt);
		return obj;
	}

	public String[] getCellDrillThroughReports(String[] pDimensionList) throws EssException {
		setActive();
		return m_olapCxt.orbPlugin.essMainGetCellDrillThroughReports(m_olapCxt.hCtx, pDimensionList);
	}

	public void beginGLAllocation(String sAllocRuleName,
									long ulAllocId,  
									long ulFlags,
								    String sOptions )	throws EssException
	{
		// Delegates with an empty coordinator and a thread count of 0.
		beginGLAllocation ( sAllocRuleName, ulAllocId, ulFlags, sOptions, "", 0);
	}
	
	public void beginGLAllocation(String sAllocRuleName,
			long ulAllocId,  
			long ulFlags,
		    String sOptions,
		    String sCoordinator,
		    int iThreadCount )	throws EssException
	{
		setActive();
		EssGL_BEGIN_ALLOC begin = new EssGL_BEGIN_ALLOC (ulAllocId, ulFlags, sOptions, sCoordinator, iThreadCount);
		// The rule name is set on the begin structure after construction because the constructor
		// does not take it.
		begin.setAllocRuleName (sAllocRuleName);
		m_olapCxt.orbPlugin.essMainBeginGLAllocation ( m_olapCxt.hCtx, begin);
	}

	public void beginGLAllocationEx (EssGL_BEGIN_ALLOC begin) throws EssException{
		setActive();
		m_olapCxt.orbPlugin.essMainBeginGLAllocation ( m_olapCxt.hCtx, begin);
	}
	
	public void endGLAllocation( long ulAllocId,  
				long ulFlags,
			    long ulSelfCalc,
				short iErrorFolder) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainEndGLAllocation ( m_olapCxt.hCtx, ulAllocId, ulFlags, ulSelfCalc, iErrorFolder);
	}
	
	
	public void endGLAllocationEx (EssGL_END_ALLOC end) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainEndGLAllocationEx( m_olapCxt.hCtx, end );
	}

	/////////
	//
	// Submit async process and obtain result
	//
	/////////
	public StringBuffer getAsyncProcessLog(String szLogFilePath, boolean bWrapLongLines, boolean bRemoveBlankLines)
	    throws EssException {
		return m_olapCxt.orbPlugin.essMainGetAsyncProcLog(m_olapCxt.hCtx, szLogFilePath, bWrapLongLines, bRemoveBlankLines);
	}

	public EssBuildDimDataLoadState getAsyncProcessState() throws EssException
	{
		return m_olapCxt.orbPlugin.essMainGetAsyncProcState(m_olapCxt.hCtx);
	}
	public StringBuffer cancelAsyncProcess(String szLogFilePath, boolean bWrapLongLines, boolean bRemoveBlankLines)
	    throws EssException 
	{
		return m_olapCxt.orbPlugin.essMainCancelAsyncProc(m_olapCxt.hCtx, szLogFilePath, bWrapLongLines, bRemoveBlankLines);
	}
	
	public EssBuildDimDataLoadState closeAsyncProcess() throws EssException 
	{
		return m_olapCxt.orbPlugin.essMainCloseAsyncProc(m_olapCxt.hCtx);
	}

	public void asyncBuildDimension(String buildRuleFile, int buildRuleObjType, String dataSrcFile, int dataSrcObjType, String optionsString, String errorLogFile, int diagLevel, String altOtlLoadFileName)
		throws EssException
	{
		setActive();

		EssiObjectDef ruleFileObj = new EssiObjectDef(m_olapCxt.hCtx, buildRuleObjType, getApplication().getName(), getName(), buildRuleFile);
		EssiObjectDef dataSrcObj = new EssiObjectDef(m_olapCxt.hCtx, dataSrcObjType, getApplication().getName(), getName(), dataSrcFile);

		m_olapCxt.orbPlugin.essMainAsyncBuildDimension(m_olapCxt.hCtx, ruleFileObj, dataSrcObj, optionsString, errorLogFile, diagLevel, altOtlLoadFileName);
	}
	
	public void asyncLoadData(int ruleFileType, String ruleFileName, int dataFileType, String dataFileName, boolean abortOnError, String coordinator, String errorFile)
	throws EssException
	{
		setActive();

		EssiObjectDef ruleObj = null;

		if (ruleFileName != null)
		{
			ruleObj = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleFileName);
		}
		
		EssiObjectDef dataObj = new EssiObjectDef(m_olapCxt.hCtx, dataFileType, getApplication().getName(), getName(), dataFileName);

		// abortOnError goes down as 1 or 0. The coordinator and error file are passed through for
		// the asynchronous import.
		m_olapCxt.orbPlugin.essMainAsyncImportToRalnetia(m_olapCxt.hCtx, ruleObj, dataObj, (short) (abortOnError ? 1 : 0), coordinator, errorFile);
	}

	@Override
	public void asyncLoadData(int ruleFileType, String ruleFileName,
			int dataFileType, String dataFileName, boolean abortOnError,
			String coordinator, String errorFile, int bufferID)
			throws EssException {
		
		setActive();

		EssiObjectDef ruleObj = null;

		if (ruleFileName != null)
		{
			ruleObj = new EssiObjectDef(m_olapCxt.hCtx, ruleFileType, getApplication().getName(), getName(), ruleFileName);
		}
		
		EssiObjectDef dataObj = new EssiObjectDef(m_olapCxt.hCtx, dataFileType, getApplication().getName(), getName(), dataFileName);

		// Same as the overload above, but it calls the ASO import and adds a buffer id.
		m_olapCxt.orbPlugin.essMainAsyncImportToRalnetiaASO(m_olapCxt.hCtx, ruleObj, dataObj, (short) (abortOnError ? 1 : 0), coordinator, errorFile, bufferID);
		
	}

	////////////////////////////////////////////////////////////////////////////
	//
	// EXPORT OUTLINE
	//
	///////
	public byte[] exportOutline(EssOtlExportOptions filter, String localfile)
		throws EssException 
		{
		setActive();
		String apsFile = null;
		byte[] data = null; 

		// Object type 1 with the cube's own name as the object name describes what to export.
		EssiObjectDef ruleDef = new EssiObjectDef(m_olapCxt.hCtx, 1, getApplication().getName(), getName(), getName());

		try
		{
			//////
			// Invoke ISVR to export the outline.
			//////
			apsFile = m_olapCxt.orbPlugin.essMainExportOutline(m_olapCxt.hCtx, ruleDef, filter);
		
			//////
			// Copy from server.
			//////
			if (localfile != null && localfile.length() != 0)
			{
				copyOlapFileObjectFromServer(33280, apsFile, localfile, false);
			}
			else
			{
				data = copyOlapFileObjectFromServer(33280, apsFile, false);
			}
		}
		finally
		{
			//////
			// Delete the file on the server.
			//////
			try
			{
				// The server copy is removed in every case, and a failure to delete it is ignored
				// so the export result still returns.
				if (apsFile != null)
				{
					deleteOlapFileObject(33280, apsFile);
				}
			} catch (EssException ignore) {}
		}
		return data;
	}
	
	@Override
	public IEssCustomObject getCustomObjectInstance(String schemaName, IEssCustomObject.CustomObjectType type, String objectName) throws EssException
	{
		// Builds a handle from the name, schema and type without contacting the server.
		return new EssCustomObject(this, new EssCustObjState(objectName, schemaName, type));
	}

	protected void createCustomObject(EssCustObjState info, EssCustObjDefinition data) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainCreateCustomObject(m_olapCxt.hCtx, info, data); 
	}
	
	protected void updateCustomObject(EssCustObjState info, EssCustObjDefinition data) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainUpdateCustomObject(m_olapCxt.hCtx, info, data); 
	}
	
	protected void deleteCustomObject(EssCustObjState objState) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainDeleteCustomObject(m_olapCxt.hCtx, objState.type, objState.schemaName, objState.name); 
	}

	protected void renameCustomObject(EssCustObjState objState, String newName) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainRenameCustomObject(m_olapCxt.hCtx, objState.type, objState.schemaName, objState.name, newName); 
	}
	
	protected EssCustObjStateNDefinition getCustomObject(EssCustObjState objState) throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetCustomObject(m_olapCxt.hCtx, objState.type, objState.schemaName, objState.name); 
	}
	
	protected void validateCustomObject(EssCustObjState objState) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainValidateCustomObject(m_olapCxt.hCtx, objState.type, objState.schemaName, objState.name);
	}
	
	protected void copyCustomObject(IEssCustomObject.CustomObjectType objectType, String schemaName, String objectName, String newSchemaName, String newObjectName, IEssCustomObject.CustomObjectCopyOption option) throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainCopyCustomObject(m_olapCxt.hCtx, objectType, schemaName, objectName, newSchemaName, newObjectName, option);
	}
	
	@Override
	public ArrayList<EssAuditData> getAuditData(EssAuditQuery auditQuery)
			throws EssException 
	{
	   setActive();
	   return m_olapCxt.orbPlugin.essMainGetAuditData (m_olapCxt.hCtx, auditQuery);	
	}

	@Override
	public ArrayList<EssAuditMetaData> getAuditMetaData(EssAuditQuery auditQuery)
	throws EssException 
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainGetAuditMetaData (m_olapCxt.hCtx, auditQuery);	
	}

	@Override
	public boolean deleteAuditData(long lDate) throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainDeleteAuditData(m_olapCxt.hCtx, lDate);
	}

	@Override
	public boolean deleteAuditMetaData(long lDate) throws EssException
	{
		setActive();
		return m_olapCxt.orbPlugin.essMainDeleteAuditMetaData(m_olapCxt.hCtx, lDate);
	}

	@Override
	public IEssCustomObject[] getCustomObjects(String appName, IEssCustomObject.CustomObjectType objectType, String filter) throws EssException
	{
		setActive();
		
		EssCustObjState[] list = m_olapCxt.orbPlugin.essMainListCustomObjects(m_olapCxt.hCtx, appName, objectType, filter);

		EssCustomObject[] ret = null;
		
		// A null server list gives a null result, not an empty array. Each state becomes an
		// EssCustomObject tied to this cube.
		if (list != null)
		{
			int len = list.length;

			ret = new EssCustomObject[len];
			
			for (int i=0; i<len; i++)
				ret[i] = new EssCustomObject(this, list[i]);
		}
		
		return ret;
	}

	@Override
	public void exportCustomObjects(String appName, String filename) throws EssException
	{
		setActive();
		
		////////
		// Check Embedded Mode
		////////
		if (m_olapCxt.signOnCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			//////// 
			// Embedded mode
			////////
			m_olapCxt.orbPlugin.essMainExportCustomObjects(m_olapCxt.hCtx, appName, filename);
		}
		else
		{
			//////// 
			// Remote mode
			////////
			RandomAccessFile raf = null;

			try
			{
				// In remote mode the server returns the XML bytes because no file name is passed.
				// Any failure in fetching or writing is reported as Error_writing_client_file with
				// the cause's message.
				byte[] exportXML = m_olapCxt.orbPlugin.essMainExportCustomObjects(m_olapCxt.hCtx, appName, null);
				
				// In remote mode the server returns the XML, and it is written to the local file
				// with "rw". A file that already exists is overwritten from the start and cut to
				// the new length.
				raf = new RandomAccessFile(filename, "rw");
				raf.setLength(0);

				raf.write(exportXML);

				raf.close();
				raf = null;
			}
			catch (Throwable t)
			{
				EssException ex = new EssException(
						EssApiResourceBundle.getString("Error_writing_client_file", t.getMessage()));

				ex.setLogMessage(EssException.getSystemMessage("Error_writing_client_file", new Object[] { t.getMessage() }, 2));

				throw ex;
			}
			finally
			{
				try {
					if (raf != null ) 
						raf.close();
					}
				catch (IOException ignore) {}
			}
		}
	}	

	@Override
	public void importCustomObjects(String filename)	throws EssException
	{
		setActive();
		
		////////
		// Check Embedded Mode
		////////
		if (m_olapCxt.signOnCxt.orbPlugin.getType() == IRalnetia.EEssOrbPluginType.EMBEDDED)
		{
			//////// 
			// Embedded mode
			////////
			m_olapCxt.orbPlugin.essMainImportCustomObjectsFromFile(m_olapCxt.hCtx, filename);
		}
		else
		{
			//////// 
			// Remote mode
			////////
			RandomAccessFile raf = null;

			try
			{				
				// The whole local file is read into one array sized by its length cast to int,
				// then sent in one call. Any failure is reported as Error_reading_client_file.
				raf = new RandomAccessFile(filename, "r");
				// create the byte container
				byte[] bytes = new byte[(int) raf.length()];
				// read the bytes
                raf.readFully(bytes);
				raf.close();
				raf = null;
				m_olapCxt.orbPlugin.essMainImportCustomObjectsFromByteArray(m_olapCxt.hCtx, bytes);
			}
			catch (Throwable t)
			{
				EssException ex = new EssException(
						EssApiResourceBundle.getString("Error_reading_client_file") + t.getMessage());

				ex.setLogMessage(EssException.getSystemMessage("Error_reading_client_file", new Object[0], 2) + t.getMessage());

				throw ex;
			}
			finally
			{
				try {
					if (raf != null ) 
						raf.close();
					}
				catch (IOException ignore) {}
			}
		}
	}
	
	public IEssAppComponent.EEssAppComponentType getAppComponentType()
		throws EssException
	{
		return IEssAppComponent.EEssAppComponentType.OLAP_CUBE;
	}

	public IEssIterator getCubeViews()
		throws EssException
	{
		// Asks the sign-on context's domain for its views, unlike getOpenCubeViews, which lists
		// only views opened through this object.
		return m_olapCxt.signOnCxt.domain.getCubeViews();
	}

	public IEssPartition createPartition(short targetDbPartType, short targetDbPartDirType, short sourceDbPartType, boolean isDesignator)
		throws EssException
	{
		setActive();
		
		// After setActive the cached active names are this cube's, so both partition ends are
		// built on this server, application and cube, with the session's credentials.
		String svr_name = m_olapCxt.hostName;
		String app_name = m_olapCxt.activeAppName;
		String db_name = m_olapCxt.activeCubeName;
		String udName = m_olapCxt.signOnCxt.userName;
		String udPswd = m_olapCxt.signOnCxt.password;
		String tableName = new String("");
		String tableDesc = new String("");
		long flags = 0;
		int num_conn = 1;
		int dirType = 0;
		int dirTypeRev = 0; // direction type opposit
		int metaDirType = 0;
		int metaDirTypeRev = 0; // meta direction type opposit
		
		//////
		// Set up direction type. .
		//////
		switch (targetDbPartDirType)
		{
		case 1:
			dirType = 1; 
			dirTypeRev = 2;
			break;
		case 2:
			dirType = 2; 
			dirTypeRev = 1;
			break;
		default:
			throw new EssException("Invalid Partition Dir Type");
		}		
		
		//////
		// Set up meta direction type.
		//////
		switch (sourceDbPartType)
		{
		case 1:
			metaDirType  = 1;
			metaDirTypeRev  = 2;
			break;
		case 2:
			metaDirType  = 2;
			metaDirTypeRev = 1;
			break;
		default:
			throw new EssException("Invalid Partition Meta Dir Type");
		}		
		
		//////
		// Build the partition area.
		//////
		EssPartDefAreas srcDbInfo = new EssPartDefAreas();
		
		//////
		// Build the partition source definition type.
		//////  
		EssPartDefType sourceDbType = new EssPartDefType();
		
		// The source definition gets the caller's operation type, the forward directions, the
		// updatable flag and the session user and password.
		sourceDbType.setOperationType  (targetDbPartType);
		sourceDbType.setMetaDirectionType((short) metaDirType);
		sourceDbType.setDirectionType((short) dirType);
		sourceDbType.setUpdatable(isDesignator);
		sourceDbType.setDefaultUser(udName);
		sourceDbType.setDefaultPass(udPswd);
		
		
		//////
		// Build the opposite partition area.
		//////
		EssPartDefAreas srcDbInfoRev = new EssPartDefAreas();
		
		//////
		// Build the opposite partition definition type.
		//////  
		EssPartDefType sourceDbTypeRev = new EssPartDefType();
		// The reverse definition mirrors the source with the reverse directions.
		sourceDbTypeRev.setOperationType  (targetDbPartType);
		sourceDbTypeRev.setMetaDirectionType((short) metaDirTypeRev);
		sourceDbTypeRev.setDirectionType((short) dirTypeRev);
		sourceDbTypeRev.setUpdatable(isDesignator);
		sourceDbTypeRev.setDefaultUser(udName);
		sourceDbTypeRev.setDefaultPass(udPswd);
		
		// Only the source end gets a header. The target header stays null.
		EssPartHeader partHeaderSrc = new EssPartHeader (svr_name, app_name,db_name, udName, 0);
		
		EssPartHeader partHeaderTgt = null;
		
		EssPartDef srcPartDef = new EssPartDef (tableName, srcDbInfo, sourceDbType, flags, flags, svr_name, app_name, db_name, udName, udPswd);
		EssPartDef tgtPartDef = new EssPartDef (tableDesc, srcDbInfoRev, sourceDbTypeRev, flags, flags, svr_name, app_name, db_name, udName, udPswd);
		
		//////
		// Allocate declare space for source definition values.
		//////
		EssPartDef [] srcDefInfos = new EssPartDef[num_conn];
		EssPartDef [] tgtDefInfos = new EssPartDef[num_conn];		
		
		//////
		// Setup and configure the communication mechanism.
		//////
		srcDefInfos [0] = srcPartDef;
		tgtDefInfos [0] = tgtPartDef;
		
		// The target definition's connection is filled with the same server, application, database
		// and credentials, then set back on the definition.
		EssPartDefConnect svrConection = tgtPartDef.getConnection();
		svrConection.setSvrName (svr_name);
		svrConection.setAppName (app_name);
		svrConection.setDbName (db_name);
		svrConection.setUserName (udName);
		svrConection.setPassword (udPswd);
		tgtPartDef.setConnection (svrConection);
	
		//////
		// Types and variables.
		//////								
		EssPart srcPart = new EssPart (partHeaderSrc, (short) num_conn, srcDefInfos, flags);
		// Each end holds a single definition, since num_conn is 1.
		EssPart tgtPart = new EssPart (partHeaderTgt, (short) num_conn, tgtDefInfos, flags);
		
		// The final true marks a partition built here on the client. getPartition passes false for
		// one read from the server.
		return new EssPartition(srcPart,tgtPart, "", 2, this, true);
	}
	
	public IEssPartition getPartition(EssPartitionInfo partInfo)
	throws EssException
	{
		setActive();

		EssPart[] tgtToSrcPart = m_olapCxt.orbPlugin.essMainPartitionGet(m_olapCxt.hCtx, partInfo);

		// The server returns the pair in target-to-source order, and elements 0 and 1 become the
		// two ends.
		return new EssPartition(tgtToSrcPart[0], tgtToSrcPart[1], "", 2, this, false);
	}
	
	public EssPartitionInfo[] getPartitionList(short targetDbPartType, short targetDbPartDirType, short sourceDbPartType)
	throws EssException
	{
		setActive();
		
		EssPartSelection selection = new EssPartSelection(targetDbPartType,
		                                                  targetDbPartDirType,
		                                                  sourceDbPartType);				                                              
		
		
		return (EssPartitionInfo[])m_olapCxt.orbPlugin.essMainPartitionGetList(m_olapCxt.hCtx, selection);
	}
	
	public void refreshReplicatedPartition(EssPartitionInfo selection, boolean fullSync)
	throws EssException
	{
		setActive();
		
		m_olapCxt.orbPlugin.essMainRefreshReplicatedPartition(m_olapCxt.hCtx, selection, fullSync);
	}
	
	public void syncPartition(EssPartitionInfo selection, short syncType)
	throws EssException
	{
		int metaTypes = 0;
		int typeDefs = 0;
		int outlProps = 0;
		
		// syncType 1 selects every bit in all three masks: 63, 31 and 2047 are 2^6−1, 2^5−1 and
		// 2^11−1. Any other value sends zeros.
		if (syncType == 1)
		{
			metaTypes = 63;
			typeDefs = 31;
			outlProps = 2047;
		}
		
		syncPartition(selection, metaTypes, typeDefs, outlProps);
	}
	
	public void syncPartition(EssPartitionInfo selection, int metaTypes, int typeDefs, int outlProps)
	throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainSyncPartition(m_olapCxt.hCtx, selection, metaTypes, typeDefs, outlProps);
	}

	public void purgePartition(EssPartitionInfo selection)
	throws EssException
	{
		setActive();
		m_olapCxt.orbPlugin.essMainPurgePartition(m_olapCxt.hCtx, selection);
	}

	 /**
	  * Public static values 0 to 3 and a short of 0, mutable because they are not final.
	  */
	 public static int ESS_INCDIMBUILD_BUILD    = 0;
	 public static int ESS_INCDIMBUILD_VERIFY   = 1;
	 public static int ESS_INCDIMBUILD_SAVEOTL  = 2;
	 public static int ESS_INCDIMBUILD_ALL      = 3;
	
	 public static short ESS_INCDIMBUILD_RESTRUCT_OPT1      = 0;
	 
	 /**
	  * Select between the metadata and data audit trails in the audit export and import methods
	  * below.
	  */
	 public static final short ESS_AUDIT_TRAIL_METADATA =  0;
	 public static final short ESS_AUDIT_TRAIL_DATA =  1;
	 
	 ///////
	 // ASO AGGREGATION
	 ///////
	 @Override
	 public EssAggregateView[] listExistingAggregateViews(boolean bDisplayOnlySelected)
	 throws EssException
	 {
		 setActive();
		 // Lists the aggregate views already present on the active cube. The flag limits the
		 // answer to selected views.
		 return m_olapCxt.orbPlugin.essMainAsoListExistingAggregateViews(m_olapCxt.hCtx, bDisplayOnlySelected);
	 }
	
		@Override
		public EssAggregateView[] aggregateSelection(EssAggregationFilter filter)
		throws EssException
		{
			// The filter is checked before the cube is activated.
			assertParamIsNotNull(filter);

			setActive();
			return m_olapCxt.orbPlugin.essMainAsoAggregateSelection(m_olapCxt.hCtx, filter);
		}
		
		@Override
		public void aggregateBuild(EssAggregationFilter filter)
		throws EssException
		{
			assertParamIsNotNull(filter);

			setActive();
			m_olapCxt.orbPlugin.essMainAsoAggregateBuild(m_olapCxt.hCtx, filter);
		}

		@Override
		public IEssSmartList[] getAllSmartLists() throws EssException {
	        setActive();
	        
			EssSmartListProperties [] arr = m_olapCxt.orbPlugin.essMainGetAllSmartLists(m_olapCxt.hCtx);
			
			// The server's array must not be null. One smart list is built per properties entry,
			// using its szName as the name.
			EssSmartList [] ret = new EssSmartList[arr.length];
			
			for (int i=0; i<arr.length; ++i)
			{
			    EssSmartListProperties prop = arr[i];
			    
			    ret[i] = new EssSmartList (prop.szName, this, prop);
			}
			
			return ret;
		}

		public void exportDataAuditTrail(String sFileName) throws EssException
		{
			assertParamIsNotNull(sFileName);

			// Exports the data audit trail of this application and cube to the named file. The
			// metadata variants differ only in the trail selector.
			m_olapCxt.orbPlugin.essMainExportAuditTrail(m_olapCxt.hCtx, getApplicationName (),
				     	this.getName (), sFileName, ESS_AUDIT_TRAIL_DATA);
				
		}
		
		public void importDataAuditTrail(String sFileName) throws EssException
		{
			assertParamIsNotNull(sFileName);

			m_olapCxt.orbPlugin.essMainImportAuditTrail(m_olapCxt.hCtx, getApplicationName (),
				     	this.getName (), sFileName, ESS_AUDIT_TRAIL_DATA);
				
		}	
			
		public void exportMetadataAuditTrail(String sFileName) throws EssException
		{
			assertParamIsNotNull(sFileName);

			m_olapCxt.orbPlugin.essMainExportAuditTrail(m_olapCxt.hCtx, getApplicationName (),
				     	this.getName (), sFileName, ESS_AUDIT_TRAIL_METADATA);
				
		}
		
		public void importMetadataAuditTrail(String sFileName) throws EssException
		{
			assertParamIsNotNull(sFileName);

			m_olapCxt.orbPlugin.essMainImportAuditTrail(m_olapCxt.hCtx, getApplicationName (),
				     	this.getName (), sFileName, ESS_AUDIT_TRAIL_METADATA);
				
		}
}
