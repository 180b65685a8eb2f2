package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssApplicationInformation;
import com.ralnetia.api.datasource.EssApplicationState;
import com.ralnetia.api.datasource.EssCubeInformation;
import com.ralnetia.api.datasource.EssCubeState;
import com.ralnetia.api.datasource.EssCubeStatistics;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssDimensionProperties;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssAPPDB;
import com.ralnetia.services.olap.main.EssAPPInfo;
import com.ralnetia.services.olap.main.EssAPPState;
import com.ralnetia.services.olap.main.EssATTRIBUTE;
import com.ralnetia.services.olap.main.EssATTRSPECS;
import com.ralnetia.services.olap.main.EssAppInfoEx;
import com.ralnetia.services.olap.main.EssAttributeInfo;
import com.ralnetia.services.olap.main.EssAttributeValue;
import com.ralnetia.services.olap.main.EssDBINFO;
import com.ralnetia.services.olap.main.EssDBSTATE;
import com.ralnetia.services.olap.main.EssDBSTATS;
import com.ralnetia.services.olap.main.EssDimensionInfo;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMBRERR;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssMemberCalcInfo;
import com.ralnetia.services.olap.main.EssMemberInfo;
import com.ralnetia.services.olap.main.EssOBJDEF;
import com.ralnetia.services.olap.main.EssRATEINFO;
import java.util.Date;

/**
 * Serves each EssOrbPlugin call by calling EssMAPI or EssOlapMainService directly in the same
 * process. It converts between the services.olap.main structures and the api.datasource and
 * api.metadata classes. Every method catches Throwable and rethrows the result of _$67237 with a
 * short operation label. That includes Errors and the EssExceptions these methods throw
 * themselves.
 */
public class EssOrbPluginDirect extends EssOrbPlugin
{


    @Override
    public void essMainRenameApplication(long hCtx, String appName,
            String newAppName)
            throws com.ralnetia.api.base.EssException {
        try {
            EssMAPI.RenameApplication(hCtx, appName, newAppName);
        } catch (Throwable th) {
            throw _$67237("rename olap application", th);
        }
    }


    @Override
    public void essMainCopyApplication(long sourceCtxID,long destCtxID, String destAppName,String srcAppName)
    throws EssException {
        try {
             // The destination context and name come before the source name, following the EssMAPI
             // argument order. Keep the order when changing the signature, since all the names are
             // plain strings.
             EssMAPI.CopyApplication(sourceCtxID, destCtxID, destAppName, srcAppName);
        } catch (Throwable th) {
            throw _$67237("copy olap application", th);
        }
    }


    @Override
    public EssAppInfoEx[] essMainGetApplicationInfoEx(
            long hCtx, String objectName)
            throws EssException {
        try {
            return EssMAPI.GetApplicationInfoEx(hCtx, objectName);
        } catch (Throwable th) {
            throw _$67237("get olap application information Ex", th);
        }
    }


    @Override
    public EssApplicationState essMainGetApplicationState(
            long hCtx, String appName)
            throws EssException {
        try {
            EssAPPState appstate = EssOlapMainService.GetApplicationState(hCtx,
                    appName);
            EssApplicationState applicationstate = new EssApplicationState();
            applicationstate.desc         =  appstate.getDescription();
            applicationstate.loadable     =  appstate.getLoadable();
            applicationstate.autoLoad     =  appstate.getAutoload();
            // If the getters here return wider types than the fields, these casts keep only the
            // low bits, so an out-of-range server value wraps instead of failing.
            applicationstate.access       =  (short) appstate.getAccess();
            applicationstate.connects     =  appstate.getConnects();
            applicationstate.commands     =  appstate.getCommands();
            applicationstate.updates      =  appstate.getUpdates();
            applicationstate.security     =  appstate.getSecurity();
            applicationstate.lockTimeOut  =  (int) appstate.getLockTimeout();
            applicationstate.lroFileSizeLimit =  (int) appstate.getLroSizeLimit();
            return applicationstate;
        } catch (Throwable th) {
            throw _$67237("get olap application state", th);
        }
    }


    @Override
    public void essMainSetApplicationState(long hCtx, String appName,
            EssApplicationState essappstate)
            throws EssException {
        try {
            // The constructor arguments follow EssAPPState's parameter order, not the field order
            // of EssApplicationState. Reordering either side silently swaps values of the same
            // type.
            EssAPPState appstate = new EssAPPState(essappstate.desc,essappstate.loadable,essappstate.autoLoad,
                                                   essappstate.access,essappstate.connects,essappstate.commands,
                                                   essappstate.updates,essappstate.security, essappstate.lockTimeOut,
                                                   essappstate.lroFileSizeLimit);
            appstate.setSecurity(essappstate.security);
            EssMAPI.SetApplicationState(hCtx, appName, appstate);
        } catch (Throwable th) {
            throw _$67237("set olap application state", th);
        }
    }


    @Override
    public EssApplicationInformation essMainGetApplicationInfo(
            long hCtx, String objectname)
            throws EssException {
        try {
            EssAPPInfo info = EssOlapMainService.GetApplicationInfo(hCtx,
                    objectname);
            // A missing application becomes an EssException with code 1. That exception is caught
            // just below and passed through _$67237 like any other failure.
            if (info == null) {
                throw new EssException("Specified application is not found. ",
                        1);
            }
            EssApplicationInformation appinfo = new EssApplicationInformation();
            appinfo.name            =  info.getName();
            appinfo.server          =  info.getServer();
            appinfo.status          =  info.getStatus();
            appinfo.nConnects       =  info.getnConnects();
            appinfo.elapsedAppTime  =  (int) info.getElapsedAppTime();
            appinfo.nDbs            =  info.getnDbs();
            return appinfo;
        } catch (Throwable th) {
            throw _$67237("get olap application Information", th);
        }
    }


    @Override
    public void essMainLoadApplication(long hCtx,
            String appName)
            throws EssException {
        try {
            EssMAPI.LoadApplication(hCtx, appName);
        } catch (Throwable th) {
            throw _$67237("load/start olap application", th);
        }
    }

    @Override
    public void essMainUnloadApplication(long hCtx, String appName)
            throws EssException {
        try {
            EssMAPI.UnloadApplication(hCtx, appName);
        } catch (Throwable th) {
            throw _$67237("unload/stop olap application", th);
        }
    }


    @Override
    public EssATTRIBUTE[] essMainCheckAttributes(long hCtx,
            short attrType,
            String[] attrList)
            throws EssException {
        try {
            // Only the context and the list reach CheckAttributes.
            return EssMAPI.CheckAttributes(hCtx, attrList);
        } catch (Throwable th) {
            throw _$67237("check attributes", th);
        }
    }


    @Override
    public String[][] essMainGetAssociatedAttributesInfo(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            String[][] values = null;
            EssAttributeInfo[] attrInfo = EssMAPI.GetAssociatedAttributesInfo(hCtx,
                    appName,
                    dbName);
            if (attrInfo != null) {
                int size = attrInfo.length;
                // Each row has four columns: member name, dimension name, type label, and value
                // text. The value text is empty for the "none" and "auto" types. The result stays
                // null, not an empty array, when the server returns no attribute info.
                values = new String[size][4];
                for (int i = 0; i < size; i++) {
                    values[i][0] = attrInfo[i].getMbrName();
                    values[i][1] = attrInfo[i].getDimName();
                    EssAttributeValue eav = attrInfo[i].getAttribute();
                    // The type codes map one-to-one to the labels below. Any other code throws, so
                    // a new server type fails the whole call instead of producing a partial row.
                    // The casts in each case assume getObject returns the matching Java type; a
                    // mismatch throws ClassCastException, which is wrapped like any other failure.
                    switch (eav.getDataType()) {
                        case 0:
                            values[i][2] = "none";
                            values[i][3] = "";
                            break;

                        case 255:
                            values[i][2] = "auto";
                            values[i][3] = "";
                            break;

                        case 10:
                            values[i][2] = "string";
                            values[i][3] = (String)eav.getObject();
                            break;

                        case 11:
                            values[i][2] = "datetime";
                            Date d = (Date) eav.getObject();
                            // getTime is in milliseconds and the integer division truncates to
                            // whole seconds, so 1500000000999 ms becomes "1500000000". Callers
                            // must read this column as seconds, not milliseconds.
                            values[i][3] = "" + d.getTime()/1000;
                            break;

                        case 8:
                            values[i][2] = "double";
                            values[i][3] = ((Double)eav.getObject()).toString();
                            break;

                        case 9:
                            values[i][2] = "boolean";
                            values[i][3] = ((Boolean)eav.getObject()).toString();
                            break;
                        default:
                            throw new EssException(
                                    "Unknown type in associated attributes.");
                    }
                }
            }

            return values;
        } catch (Throwable th) {
            throw _$67237("get associated attributes information", th);
        }
    }


    @Override
    public EssAttributeInfo essMainGetAttributeInfo(long hCtx,
            String mbrName)
            throws EssException {
        try {
            return EssMAPI.GetAttributeInfo(hCtx, mbrName);
        } catch (Throwable th) {
            throw _$67237("get olap application state", th);
        }
    }


    @Override
    public EssATTRSPECS essMainGetAttributeSpecifications(
            long hCtx)
            throws EssException {
        try {
            return EssMAPI.GetAttributeSpecifications(hCtx);
        } catch (Throwable th) {
            throw _$67237("get attribute specifications", th);
        }
    }



    /**
     * The caller must pass a non-null definition, because the reverse conversion's null handling
     * is not repeated here. hCtx and the object type are narrowed to int, and the names are passed
     * unchanged.
     */
    EssiObjectDef convEssOBJDEF_to_EssiObjectDef(EssOBJDEF beossdef) throws EssException
    {
        EssiObjectDef ossdef = new EssiObjectDef((int) beossdef.gethCtx(), (int) beossdef.getObjType(),
                                                 beossdef.getAppName(), beossdef.getDbName(), beossdef.getFileName());
        return ossdef;
    }


    EssOBJDEF convEssiObjectDef_to_EssOBJDEF(EssiObjectDef ossdef) throws EssException
    {
        // Null maps to null, so data load and dimension build can be started without an object
        // definition and the call still reaches EssMAPI.
        if (ossdef == null)
            return null;
        else
            return new EssOBJDEF(ossdef.hCtx,ossdef.ObjType,ossdef.AppName,ossdef.DbName,ossdef.FileName);
    }

    @Override
    public void essMainBeginDataload(long hCtx,
            boolean clearDataLoad,
            boolean recover,
            boolean abortOnError,
            EssiObjectDef ossdef)
            throws EssException {
        try {
            // The definition is converted before BeginDataload. A null ossdef therefore reaches
            // the server as null, not as an empty definition.
            EssOBJDEF obdef = convEssiObjectDef_to_EssOBJDEF(ossdef);
            EssMAPI.BeginDataload(hCtx, clearDataLoad, recover, abortOnError, obdef);
        } catch (Throwable th) {
            throw _$67237("begin data load", th);
        }
    }


    @Override
    public void essMainClearDatabase(long hCtx)
            throws EssException {
        try {
            EssMAPI.ClearDatabase(hCtx);
        } catch (Throwable th) {
            throw _$67237("clear cube data", th);
        }
    }

    @Override
    public void essMainCopyDatabase(long sourceCtxId,long destCtxId, String destAppName,String destCubeName
    ,String sourceAppName,String sourceCubeName)

    throws EssException {
        try {
             // As with the application copy, the destination names precede the source names.
             // Swapping any two string arguments still compiles.
             EssMAPI.CopyDatabase(sourceCtxId,destCtxId, destAppName, destCubeName,sourceAppName,sourceCubeName);
        } catch (Throwable th) {
            throw _$67237("copy cube", th);
        }
    }


    @Override
    public void essMainCreateDatabase(long hCtx, String appName,
            String dbName, short cubetype)
            throws EssException {
        try {
            EssMAPI.CreateDatabase(hCtx, appName, dbName, cubetype);
        } catch (Throwable th) {
            throw _$67237("create cube", th);
        }
    }


    @Override
    public void essMainDeleteDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssMAPI.DeleteDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw _$67237("delete cube", th);
        }
    }


    @Override
    public EssMBRERR[] essMainEndDataload(long hCtx)
            throws EssException {
        try {
            return EssMAPI.EndDataload(hCtx);
        } catch (Throwable th) {
            throw _$67237("end dataload", th);
        }
    }

    @Override
    public EssRATEINFO[] essMainGetCurrencyRateInfo(long context)
    throws EssException
    {
    	return null;
    }

    @Override
    public EssCubeInformation essMainGetDatabaseInfo(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssDBINFO info = EssOlapMainService.GetDatabaseInfo(hCtx, appName, dbName);
            // A missing cube becomes an EssException with code 1. That exception is also caught
            // below and wrapped, the same way as for applications.
            if (info == null) {
                throw new EssException("Specified cube is not found. ",
                        1);
            }
            // The order follows the EssCubeInformation constructor, with app name first and the
            // disk volume count last. Same-typed neighbours can be swapped without a compile
            // error.
            return new EssCubeInformation(info.getAppName(),
                    info.getName()
                    ,info.getDbType()
                    ,info.getStatus()
                    ,info.getNConnects()
                    ,info.getNLocks()
                    ,info.getNDims()
                    ,info.getData()
                    ,info.getCountry()
                    ,info.getTime(),
                    info.getCategory()
                    ,info.getType()
                    ,info.getCrPartition()
                    ,info.getElapsedDbTime()
                    ,info.getDataCacheSize()
                    ,info.getIndexCacheSize()
                    ,info.getIndexPageSize()
                    ,info.getBDbReadOnly()
                    ,info.getBDataCompress()
                    ,info.getUsDataCompressType()
                    ,info.getUlRetrievalBuffer()
                    ,info.getUlRetrievalSortBuffer()
                    ,info.getUsIsolationLevel()
                    ,info.getBPreImage()
                    ,info.getLTimeOut()
                    ,info.getUlCommitBlocks()
                    ,info.getUlCommitRows()
                    ,info.getUlDiskVolumeCount());
        } catch (Throwable th) {
            throw _$67237("get cube information", th);
        }
    }

    @Override
    public String essMainGetDatabaseNote(long hCtx, String appName, String dbName)
            throws com.ralnetia.api.base.EssException {
    	try {
    		return EssMAPI.GetDatabaseNote(hCtx, appName, dbName);
		} catch (Throwable th) {
			throw _$67237("get cube note", th);
		}
    }

    @Override
    public EssCubeState essMainGetDatabaseState(long hCtx,
            String appName,
            String dbName)
    throws EssException {
        try {
            // No null check is made here. A null state surfaces as a NullPointerException, which
            // the catch below wraps.
            EssDBSTATE info = EssOlapMainService.GetDatabaseState(hCtx, appName, dbName);
            // Access is narrowed to short to match EssCubeState. The remaining fields are passed
            // in constructor order.
            return new EssCubeState(info.getDescription()
                    ,info.getLoadable()
                    ,info.getAutoload()
                    ,(short)info.getAccess()
                    ,info.getIndexType()
                    ,info.getMaxMem()
                    ,info.getMaxMemDataFileCache()
                    ,info.getCalcNoAggMissing()
                    ,info.getCalcNoAvgMissing()
                    ,info.getCalcTwoPass()
                    ,info.getCalcCreateBlock()
                    ,info.getCrDbName()
                    ,info.getCrTypeMember()
                    ,info.getCrConvType()
                    ,info.getMaxMemIndex()
                    ,info.getIndexPageSize()
                    ,info.getBCacheMemLocking()
                    ,info.getDataCompress()
                    ,info.getDataCompressType()
                    ,info.getRetrievalBuffer()
                    ,info.getRetrievalSortBuffer()
                    ,info.getIsolationLevel()
                    ,info.getPreImage()
                    ,info.getTimeOut()
                    ,info.getCommitBlocks()
                    ,info.getCommitRows()
                    ,info.getNVolumes());
        } catch (Throwable th) {
            throw _$67237("get cube state", th);
        }
    }

    @Override
    public EssCubeStatistics essMainGetDatabaseStats(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssDBSTATS info = EssOlapMainService.GetDatabaseStats(hCtx, appName, dbName);
            // Here a null result is not an error. The caller gets a default EssCubeStatistics,
            // unlike the info lookup, which throws.
            if(info == null) {
                return new EssCubeStatistics();
            }
            return new EssCubeStatistics(info.getIndexType()
                    ,info.getNDims()
                    ,info.getDeclaredBlockSize()
                    ,info.getActualBlockSize()
                    ,info.getDeclaredMaxBlocks()
                    ,info.getActualMaxBlocks()
                    ,info.getNonMissingLeafBlocks()
                    ,info.getNonMissingNonLeafBlocks()
                    ,info.getNonMissingBlocks()
                    ,info.getPagedOutBlocks()
                    ,info.getPagedInBlocks()
                    ,info.getInMemCompBlocks()
                    ,info.getTotalBlocks()
                    ,info.getNonExclusiveLockCount()
                    ,info.getExclusiveLockCount()
                    ,info.getTotMemPagedInBlocks()
                    ,info.getTotMemBlocks()
                    ,info.getTotMemIndex()
                    ,info.getTotMemInMemCompBlocks()
                    ,info.getBlockDensity()
                    ,info.getSparseDensity()
                    ,info.getCompressionRatio());
        } catch (Throwable th) {
            throw _$67237("get cube statistics", th);
        }
    }


    @Override
    public EssAPPDB[] essMainListCurrencyDatabases(long hCtx, String appName)
            throws EssException {
        try {
        return EssMAPI.ListCurrencyDatabases(hCtx, appName);
        } catch (Throwable th) {
            throw _$67237("list currency cubes", th);
        }
    }


    @Override
    public String[] essMainListDatabases(long hCtx,
                                                      String appName)
    throws EssException {
        try {
            EssAPPDB[] appdb= EssOlapMainService.ListDatabases(hCtx, appName);
            // The returned names keep the server's order. A null list from the service surfaces as
            // a NullPointerException, which is wrapped below.
            String dbName[] = new String[appdb.length];
            for (int i = 0;i < appdb.length;i++)
                dbName[i] = appdb[i].getDbName();
            return dbName;
        } catch (Throwable th) {
            throw _$67237("list cubes", th);
        }
    }


    @Override
    public void essMainLoadDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssMAPI.LoadDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw _$67237("load cube", th);
        }
    }


    @Override
    public void essMainRenameDatabase(long hCtx, String appName,
            String oldDbName,
            String newDbName)
            throws EssException {
        try {
            EssMAPI.RenameDatabase(hCtx, appName, oldDbName, newDbName);
        } catch (Throwable th) {
            throw _$67237("rename cube", th);
        }
    }

    @Override
    public void essMainSetDatabaseNote(long hCtx, String appName,
            String cubeName, String note)
            throws com.ralnetia.api.base.EssException
    {
    	try {
    		EssMAPI.SetDatabaseNote(hCtx, appName, cubeName, note);
    	} catch (Throwable th) {
    		throw _$67237("set cube note", th);
    	}
    }


    @Override
    public void essMainSetDatabaseState(long hCtx,
            String appName,
            String dbName,
            EssCubeState essstate)
            throws EssException {
        try {
            // The argument order must match the EssDBSTATE constructor exactly. Many fields share
            // a type, so a swap compiles and writes the wrong setting.
            EssDBSTATE state = new EssDBSTATE (essstate.Description
                    ,essstate.Loadable
                    ,essstate.Autoload
                    ,essstate.Access
                    ,essstate.IndexType
                    ,essstate.MaxMem
                    ,essstate.MaxMemDataFileCache
                    ,essstate.CalcNoAggMissing
                    ,essstate.CalcNoAvgMissing
                    ,essstate.CalcTwoPass
                    ,essstate.CalcCreateBlock
                    ,essstate.CrDbName
                    ,essstate.CrTypeMember
                    ,essstate.CrConvType
                    ,essstate.MaxMemIndex
                    ,essstate.IndexPageSize
                    ,essstate.bCacheMemLocking
                    ,essstate.DataCompress
                    ,essstate.DataCompressType
                    ,essstate.RetrievalBuffer
                    ,essstate.RetrievalSortBuffer
                    ,essstate.IsolationLevel
                    ,essstate.PreImage
                    ,essstate.TimeOut
                    ,essstate.CommitBlocks
                    ,essstate.CommitRows
                    ,essstate.nVolumes);
            EssMAPI.SetDatabaseState(hCtx, appName, dbName, state);
        } catch (Throwable th) {
            throw _$67237("set cube state", th);
        }
    }


    @Override
    public void essMainUnloadDatabase(long hCtx,
            String appName,
            String dbName)
            throws EssException {
        try {
            EssMAPI.UnloadDatabase(hCtx, appName, dbName);
        } catch (Throwable th) {
            throw _$67237("unload cube", th);
        }
    }

    @Override
    public void essMainValidateDB(long hCtx, String appName, String dbName)
            throws com.ralnetia.api.base.EssException
    {
        try {
        	// The context must not be used for other requests until the polling loop below has
        	// finished.
        	EssMAPI.ValidateDB(hCtx, appName, dbName);
        	// poll until the server reports the validation as finished
        	while (EssMAPI.GetProcessState(hCtx).getState() != 0) {
        	}
        } catch (Throwable th) {
            throw _$67237("validate cube", th);
        }
    }

    @Override
    public String essMainQueryDatabaseMembers(long hCtx, String queryExpr)
    throws EssException {
        try {
            String qString = null;
            EssMAPI.QueryDatabaseMembers(hCtx, queryExpr);
            // StringBuffer is used to collect the pieces into a single result string.
            StringBuffer strBuf = new StringBuffer();
            // GetString is read until it returns null, and the pieces are joined with no
            // separator. If the first read returns null, the result is the empty string, never
            // null.
            while ((qString = EssMAPI.GetString(hCtx)) != null)
                strBuf.append(qString);
            qString = strBuf.toString();
            return qString;
        } catch (Throwable th) {
            throw _$67237("query cube members", th);
        }
    }


    @Override
    public boolean essMainCheckMemberName(long hCtx,
            String mbrName)
            throws EssException {
        try {
            return EssMAPI.CheckMemberName(hCtx, mbrName);
        } catch (Throwable th) {
            throw _$67237("check member name", th);
        }
    }

    @Override
    public EssMemberProperties essMainGetMemberInfo(long hCtx, String mbrName) throws EssException
    {
        try {
            EssMemberInfo info = EssMAPI.GetMemberInfo(hCtx, mbrName);
            short attrDataType[];
            Object attrValue[];
            EssAttributeValue mattr = info.getAttribute();
            // The attribute arrays hold exactly one entry when the member has an attribute value
            // and are empty otherwise, never null.
            if (mattr != null){
                attrDataType = new short[1];
                attrValue = new Object[1];
                attrDataType[0] = mattr.getDataType();
                attrValue[0] = mattr.getObject();
            }
            else {
                attrDataType = new short[0];
                attrValue = new Object[0];
            }

            return new EssMemberProperties(info.getMbrName(), info.getMbrNumber(),
                                         info.getDimName(), info.getDimNumber(),
                                         info.getStatus(), info.getLevel(),
                                         info.getGeneration(), info.getUnaryCalc(),
                                         info.getMbrTagType(), info.getCurrConvert(),
                                         info.getCrMbrName(), info.getDescription(),
                                         info.getParentMbrName(), info.getChildMbrName(),
                                         info.getPrevMbrName(), info.getNextMbrName(),
                                         info.getAttributed(), attrDataType, attrValue);
        } catch (Throwable th) {
            throw _$67237("get member information", th);
        }
    }

    @Override
    public String[] essMainGetMemberCalc(long hCtx, String mbrName)
            throws com.ralnetia.api.base.EssException {
    	try {
    		EssMemberCalcInfo info = EssMAPI.GetMemberCalc(hCtx, mbrName);
    		String strs[] = new String[2];
    		strs[0] = info.getCalcStr();
    		strs[1] = info.getLastCalcStr();

    		// Both slots are always non-null: index 0 holds the calc string and index 1 the last
    		// calc string, with a missing value becoming "".
    		for (int i = 0; i < 2; i++) {
    			if (strs[i] == null) strs[i] = "";
    		}

    		return strs;
		} catch (Throwable th) {
			throw _$67237("get member calc", th);
		}
    }

    @Override
    public EssDimensionProperties[] essMainGetDimensionInfo(long hCtx,
                                                             String appName)
                                                       throws EssException
    {
        try {
            EssDimensionInfo []olapDimInfo = EssOlapMainService.GetDimensionInfo(hCtx, appName);
            // One EssDimensionProperties is built per dimension in the order returned, so an index
            // here matches the service's dimension order.
            EssDimensionProperties dimensionProperties[] = new EssDimensionProperties[olapDimInfo.length];
            for (int i = 0;i < olapDimInfo.length;i++) {
                dimensionProperties[i] = new EssDimensionProperties(olapDimInfo[i].getDimName(),
                                                                    olapDimInfo[i].getDimNumber(),
                                                                    olapDimInfo[i].getDimType(),
                                                                    olapDimInfo[i].getDimTag(),
                                                                    olapDimInfo[i].getDeclaredDimSize(),
                                                                    olapDimInfo[i].getActualDimSize(),
                                                                    olapDimInfo[i].getDescription(),
                                                                    olapDimInfo[i].getDimDataType()
                                                                    );
            }

                return dimensionProperties;
        } catch (Throwable th) {
            throw _$67237("get dimension information", th);
        }
    }


    @Override
    public void essMainBuildDimension(long hCtx, EssiObjectDef ossrcdef,EssiObjectDef ossdestdef,
    												EssMBRUser mbrUser,String dimName)
            throws EssException
    {
		try {
			// Both source and destination definitions go through the same null-preserving
			// conversion, so either one may be absent.
			EssMAPI.BuildDimension(hCtx, convEssiObjectDef_to_EssOBJDEF(ossrcdef),convEssiObjectDef_to_EssOBJDEF(ossdestdef),
								   mbrUser, dimName);
		} catch (Throwable th) {
			throw _$67237("build dimension", th);
		}
    }
}
