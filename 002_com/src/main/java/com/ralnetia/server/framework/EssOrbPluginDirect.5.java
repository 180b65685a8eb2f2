package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssOlapFileObjectProperties;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.main.EssDBFILEINFO;
import com.ralnetia.services.olap.main.EssGLOBAL;
import com.ralnetia.services.olap.main.EssGroupInfo;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;
import com.ralnetia.services.olap.main.EssLocationAlias;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMBRERRL;
import com.ralnetia.services.olap.main.EssMBRUser;
import com.ralnetia.services.olap.main.EssOBJINFO;
import com.ralnetia.services.olap.main.EssPROCSTATE;
import com.ralnetia.services.olap.main.EssTIMERECORD;
import com.ralnetia.services.olap.main.EssUSERINFO;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Plugin that implements the client methods by calling EssMAPI directly.
 */
public class EssOrbPluginDirect extends EssOrbPlugin
{
    /**
     * The BuildDim wrappers, essMainImportToRalnetia and essMainListDbFiles convert both object
     * definitions before the call. A failure in either conversion is reported as a failure of the
     * operation itself.
     */
    @Override
    public void essMainBuildDimFile(long lHandle, EssiObjectDef adl, EssiObjectDef pdl, EssMBRUser mulu, String strFileName, boolean bString) throws EssException
    {
        // The methods that catch Throwable, including Errors, throw whatever _$67237 returns for a
        // short action phrase and the cause. The phrase is the only thing that tells the
        // operations apart in that call.
        try
        {
            EssMAPI.BuildDimFile(lHandle, convEssiObjectDef_to_EssOBJDEF(adl), convEssiObjectDef_to_EssOBJDEF(pdl), mulu, strFileName, bString);
        }
        catch(Throwable t)
        {
            throw _$67237("build dimension file", t);
        }
    }

    @Override
    public void essMainBuildDimStart(long lHandle) throws EssException
    {
        try
        {
            EssMAPI.BuildDimStart(lHandle);
        }
        catch(Throwable t)
        {
            throw _$67237("start dimension build", t);
        }
    }

    @Override
    public void essMainArchiveBegin(long lHandle, String strApp, String strDb, String strFileSpec) throws EssException
    {
        try
        {
            EssMAPI.ArchiveBegin(lHandle, strApp, strDb, strFileSpec);
        }
        catch(Throwable t)
        {
            throw _$67237("begin archive", t);
        }
    }

    @Override
    public void essMainArchiveEnd(long lHandle, String strApp, String strDb) throws EssException
    {
        try
        {
            EssMAPI.ArchiveEnd(lHandle, strApp, strDb);
        }
        catch(Throwable t)
        {
            throw _$67237("end archive", t);
        }
    }

    @Override
    public void essMainCalcFile(long lHandle, long lOpt, String strApp, String strDb, String strFileName, boolean bWait) throws EssException
    {
        try
        {
            EssMAPI.CalcFile(lHandle, lOpt, strApp, strDb, strFileName, bWait);
        }
        catch(Throwable t)
        {
            throw _$67237("calculate file", t);
        }
        // Polling repeats GetProcessState until the state reads 0, and it runs whether or not
        // bWait is set, so the method returns only once the state is 0 or a query throws.
        try
        {
            // poll until the server reports the process state as finished
            while (EssMAPI.GetProcessState(lHandle).getState() != 0) {}
        }
        catch(Throwable t)
        {
            // A failure while polling is rethrown only when the caller asked to wait; with bWait
            // false it is dropped and the method returns normally. A failure of CalcFile itself is
            // always rethrown.
            if (bWait)
                throw _$67237("calculate file", t);
        }
    }

    @Override
    public void essMainExportToFile(long lHandle, String strApp, String strDb, String strFileSpec, short wOverwrite, short wAllmem) throws EssException
    {
        try
        {
            // The export and the polling share one try, so a failure in either is reported as an
            // export error. The method returns only after the process state reads 0.
            EssMAPI.ExportToFile(lHandle, strApp, strDb, strFileSpec, wOverwrite, wAllmem);
            // poll until the server reports the process state as finished
            while (EssMAPI.GetProcessState(lHandle).getState() != 0) {}
        }
        catch(Throwable t)
        {
            throw _$67237("export to file", t);
        }
    }

    @Override
    public EssMBRERRL essMainImportToRalnetia(long lHandle, EssiObjectDef adl, EssiObjectDef pdl, EssMBRUser mulu, short wLoad) throws EssException
    {
        try
        {
            // Only wLoad == 1 becomes true. Values such as 0, 2 or -1 all pass false.
            EssMAPI.ImportToRalnetia(lHandle, convEssiObjectDef_to_EssOBJDEF(adl), convEssiObjectDef_to_EssOBJDEF(pdl), mulu, wLoad == 1);
            // On success the result is always null.
            return null;
        }
        catch(Throwable t)
        {
            throw _$67237("import to cube", t);
        }
    }

    @Override
    public EssDBFILEINFO[] essMainListDbFiles(long lHandle, String strApp, String strDb, short wObject) throws EssException
    {
        try
        {
            return EssMAPI.ListDbFiles(lHandle, strApp, strDb, wObject);
        }
        catch(Throwable t)
        {
            throw _$67237("list cube files", t);
        }
    }

    /**
     * bWait is passed through to ReportFile; the text is collected afterwards in either case.
     */
    @Override
    public String essMainReportFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec, boolean bScript, boolean bWait)
        throws EssException
    {
        try
        {
            EssMAPI.ReportFile(lHandle, lOpt, strApp, strDb, strFileSpec, bScript, bWait);
            // The text is drained line by line until GetString returns null, and lines are joined
            // with no separator. For example, "a" then "b" give "ab", and no lines give "". An
            // empty string does not end the loop.
            StringBuffer sb = new StringBuffer();
            String sline = null;
            do
            {
                sline = EssMAPI.GetString(lHandle);
                if (sline != null)
                    sb.append(sline);
            }
            while (sline != null);
            return sb.toString();
        }
        catch(Throwable t)
        {
            throw _$67237("report file", t);
        }
    }

    @Override
    public void essMainSetDefaultCalcFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec) throws EssException
    {
        try
        {
            EssMAPI.SetDefaultCalcFile(lHandle, lOpt, strApp, strDb, strFileSpec);
        }
        catch(Throwable t)
        {
            throw _$67237("set default calc file", t);
        }
    }

    /**
     * Both flags are passed to UpdateFile as given; nothing here waits on the process state.
     */
    @Override
    public void essMainUpdateFile(long lHandle, long lOpt, String strApp, String strDb, String strFileSpec, boolean bWait, boolean bReplace)
        throws EssException
    {
        try
        {
            EssMAPI.UpdateFile(lHandle, lOpt, strApp, strDb, strFileSpec, bWait, bReplace);
        }
        catch(Throwable t)
        {
            throw _$67237("update file", t);
        }
    }

    @Override
    public EssUSERINFO[] essMainListGroups(long lHandle, String strApp, String strDb) throws EssException
    {
        try
        {
            return EssMAPI.ListGroups(lHandle, strApp, strDb);
        }
        catch(Throwable t)
        {
            throw _$67237("list groups", t);
        }
    }

    @Override
    public void essMainCreateGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            EssMAPI.CreateGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw _$67237("create group", t);
        }
    }

    @Override
    public void essMainDeleteGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            EssMAPI.DeleteGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw _$67237("delete group", t);
        }
    }

    @Override
    public void essMainRenameGroup(long lHandle, String strOldName, String strNewName) throws EssException
    {
        try
        {
            EssMAPI.RenameGroup(lHandle, strOldName, strNewName);
        }
        catch(Throwable t)
        {
            throw _$67237("rename group", t);
        }

    }

    @Override
    public EssGroupInfo essMainGetGroup(long lHandle, String strName) throws EssException
    {
        try
        {
            return EssMAPI.GetGroup(lHandle, strName);
        }
        catch(Throwable t)
        {
            throw _$67237("get group properties", t);
        }
    }

    @Override
    public void essMainSetGroup(long lHandle, EssGroupInfo uinfo) throws EssException
    {
        try
        {
            EssMAPI.SetGroup(lHandle, uinfo);
        }
        catch(Throwable t)
        {
            throw _$67237("set group properties", t);
        }
    }

    @Override
    public String[] essMainGetGroupList(long lHandle, String strGrpName) throws EssException
    {
        try
        {
            return EssMAPI.GetGroupList(lHandle, strGrpName);
        }
        catch(Throwable t)
        {
            // This shares the phrase "list groups" with essMainListGroups, so the phrase alone
            // does not tell the two calls apart.
            throw _$67237("list groups", t);
        }
    }

    @Override
    public void essMainSetGroupList(long lHandle, String strGrpName, String[] strGrpList) throws EssException
    {
        try
        {
            EssMAPI.SetGroupList(lHandle, strGrpName, strGrpList);
        }
        catch(Throwable t)
        {
            throw _$67237("set group list", t);
        }
    }

    @Override
    public void essMainAddToGroup(long lHandle, String strGrpName, String strUsrName) throws EssException
    {
        try
        {
            EssMAPI.AddToGroup(lHandle, strGrpName, strUsrName);
        }
        catch(Throwable t)
        {
            throw _$67237("add to group", t);
        }
    }

    @Override
    public void essMainDeleteFromGroup(long lHandle, String strGrpName, String strUsrName) throws EssException
    {
        try
        {
            EssMAPI.DeleteFromGroup(lHandle, strGrpName, strUsrName);
        }
        catch(Throwable t)
        {
            throw _$67237("delete from group", t);
        }
    }

    @Override
    public void essMainLROAddObject(long lHandle, String[] strObjAry, short wcount, EssLRODESC lrodesc) throws EssException
    {
        // The LRO wrappers catch Exception rather than Throwable, so an Error from EssMAPI leaves
        // these methods unwrapped.
        try
        {
            EssMAPI.LROAddObject(lHandle, strObjAry, wcount, lrodesc);
        }
        catch(Exception exception)
        {
            // The cause's message follows this prefix. A null message is appended by StringBuilder
            // as the text "null".
            throw new EssException((new StringBuilder()).append("Cannot perform operation. Error: ").append(exception.getMessage()).toString());
        }
    }

    @Override
    public EssLRODESC[] essMainLRODeleteCellObjects(long lHandle, String[] strCells) throws EssException
    {
        try
        {
            return EssMAPI.LRODeleteCellObjects(lHandle, strCells);
        }
        catch(Exception exception)
        {
            // The message is passed through unchanged, so a cause with no message gives an
            // EssException with a null message.
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainLRODeleteObject(long lHandle, EssLROHANDLE lrohandle) throws EssException
    {
        try
        {
            EssMAPI.LRODeleteObject(lHandle, lrohandle);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROGetCatalog(long lHandle, String[] strCells) throws EssException
    {
        try
        {
            return EssMAPI.LROGetCatalog(lHandle, strCells);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC essMainLROGetObject(long lHandle, EssLROHANDLE lrohandle, String strObj, short pwObjType) throws EssException
    {
        try
        {
            return EssMAPI.LROGetObject(lHandle, lrohandle, strObj, pwObjType);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROListObjects(long lHandle, String pstrOwner, int wObjClass) throws EssException
    {
        try
        {
            return EssMAPI.LROListObjects(lHandle, pstrOwner, wObjClass);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public EssLRODESC[] essMainLROPurgeObjects(long lHandle, String pstrOwner, int w) throws EssException
    {
        try
        {
            return EssMAPI.LROPurgeObjects(lHandle, pstrOwner, w);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainLROUpdateObject(long lHandle, EssLROHANDLE lrohandle, short wcount, EssLRODESC lrodesc) throws EssException
    {
        try
        {
            EssMAPI.LROUpdateObject(lHandle, lrohandle, wcount, lrodesc);
        }
        catch(Exception exception)
        {
            throw new EssException(exception.getMessage());
        }
    }

    @Override
    public void essMainCreateLocationAlias(long lHandle, String alias, String host, String app, String db, String user, String pwd) throws EssException
    {
        try
        {
            EssMAPI.CreateLocationAlias(lHandle, alias, host, app, db, user, pwd);
        }
        catch(Throwable t)
        {
            throw _$67237("create location alias", t);
        }
    }

    @Override
    public void essMainDeleteLocationAlias(long lHandle, String alias) throws EssException
    {
        try
        {
            EssMAPI.DeleteLocationAlias(lHandle, alias);
        }
        catch(Throwable t)
        {
            throw _$67237("delete location alias", t);
        }
    }

    @Override
    public String[][] essMainGetLocationAliasList(long lHandle) throws EssException
    {
        try
        {
            // The alias list is flattened into rows of plain strings; no password column is
            // returned.
            EssLocationAlias las = EssMAPI.GetLocationAliasList(lHandle);
            short ls = las.getListCount();
            // Each row holds alias, host, application, database and user, in that order. A count
            // of 0 returns an empty outer array, not null, and the name getters are then not
            // called.
            String _aliasEntries[][] = new String[ls][5];
            if (ls != 0)
            {
                String _al[] = las.getAliasNames();
                String _hl[] = las.getHostNames();
                String _appl[] = las.getAppNames();
                String _dbl[] = las.getDbNames();
                String _ul[] = las.getUserNames();
                // Each name array must hold at least ls entries. A shorter array throws inside the
                // try and is rethrown as a list error.
                for (int i = 0; i < ls; i++)
                {
                    _aliasEntries[i][0] = _al[i];
                    _aliasEntries[i][1] = _hl[i];
                    _aliasEntries[i][2] = _appl[i];
                    _aliasEntries[i][3] = _dbl[i];
                    _aliasEntries[i][4] = _ul[i];
                }

            }
            return _aliasEntries;
        }
        catch(Throwable t)
        {
            throw _$67237("get location alias list", t);
        }
    }

    @Override
    public EssPROCSTATE essMainGetProcessState(long lHandle) throws EssException
    {
        try
        {
            return EssMAPI.GetProcessState(lHandle);
        }
        catch(Throwable t)
        {
            throw _$67237("get process state", t);
        }
    }

    @Override
    public void essMainCancelProcess(long lHandle) throws EssException
    {
        try
        {
            EssMAPI.CancelProcess(lHandle);
        }
        catch(Throwable t)
        {
            throw _$67237("cancel process", t);
        }
    }

    @Override
    public void essMainGetLogFile(long lHandle, String app, int nType, String fileName) throws EssException
    {
        try
        {
            EssMAPI.GetLogFile(lHandle, app, nType, fileName);
        }
        catch(Throwable t)
        {
            throw _$67237("get log file", t);
        }
    }

    @Override
    public void essMainDeleteLogFile(long lHandle, String fileName) throws EssException
    {
        try
        {
            EssMAPI.DeleteLogFile(lHandle, fileName);
        }
        catch(Throwable t)
        {
            throw _$67237("delete log file", t);
        }
    }

    @Override
    public EssGLOBAL essMainGetGlobalState(long lHandle) throws EssException
    {
        try
        {
            return EssMAPI.GetGlobalState(lHandle);
        }
        catch(Throwable t)
        {
            throw _$67237("get global state", t);
        }
    }

    @Override
    public void essMainSetGlobalState(long lHandle, EssGLOBAL gl) throws EssException
    {
        try
        {
            EssMAPI.SetGlobalState(lHandle, gl);
        }
        catch(Throwable t)
        {
            throw _$67237("set global state", t);
        }
    }

    @Override
    public void essMainSetPath(String path) throws EssException
    {
        try
        {
            EssMAPI.SetPath(path);
        }
        catch(Throwable t)
        {
            throw _$67237("set path", t);
        }
    }

    @Override
    public String essMainGetLocalPath(int appId, int cubeId, String appName, String dbName, String fileName, boolean flag) throws EssException
    {
        try
        {
            return EssMAPI.GetLocalPath(appId, cubeId, appName, dbName, fileName, flag);
        }
        catch(Throwable t)
        {
            throw _$67237("get local path", t);
        }
    }

    @Override
    public EssOlapFileObjectProperties[] essMainListObjects(long lHandle, int dbHandle, String appName, String dbName) throws EssException
    {
        try
        {
            EssOBJINFO objInfos[] = EssMAPI.ListObjects(lHandle, dbHandle, appName, dbName);
            // The output has one properties object per EssOBJINFO, in the same order. A null list
            // throws at length and is rethrown as a list error.
            EssOlapFileObjectProperties objFileProperties[] = new EssOlapFileObjectProperties[objInfos.length];
            for (int i = 0; i < objInfos.length; i++)
            {
                EssOBJINFO info = objInfos[i];
                EssTIMERECORD trecord = info.getTimeModified();
                int _timeValue = 0;
                short _seconds = 0;
                short _minutes = 0;
                short _hours = 0;
                short _day = 0;
                short _month = 0;
                short _year = 0;
                short _weekday = 0;
                // An object with no modification record gets 0 in every time field.
                if (trecord != null)
                {
                    // The cast narrows the time value to int, so values outside the int range do
                    // not carry through unchanged.
                    _timeValue = (int)trecord.getTimeValue();
                    _seconds = trecord.getSeconds();
                    _minutes = trecord.getMinutes();
                    _hours = trecord.getHours();
                    _day = trecord.getDay();
                    _month = trecord.getMonth();
                    _year = trecord.getYear();
                    _weekday = trecord.getWeekday();
                }
                objFileProperties[i] = 
                    new EssOlapFileObjectProperties(info.getName(), info.getType(), info.getAppName(), info.getDbName(),
                                          info.getFileSize(), info.getLocked(), info.getUser(), info.getTimeStamp(),
                                          _timeValue, _seconds, _minutes, _hours, _day, _month, _year, _weekday);

            }

            return objFileProperties;
        }
        catch(Throwable t)
        {
            throw _$67237("list olap file objects", t);
        }
    }

    @Override
    public EssOlapFileObjectProperties essMainGetObjectInfo(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssOBJINFO info = EssMAPI.GetObjectInfo(lHandle, objectType, appName, dbName, objectName);
            EssTIMERECORD trecord = info.getTimeModified();
            int _timeValue = 0;
            short _seconds = 0;
            short _minutes = 0;
            short _hours = 0;
            short _day = 0;
            short _month = 0;
            short _year = 0;
            short _weekday = 0;
            // Same mapping as in essMainListObjects: with no time record, every time field stays
            // 0.
            if (trecord != null)
            {
                _timeValue = (int)trecord.getTimeValue();
                _seconds = trecord.getSeconds();
                _minutes = trecord.getMinutes();
                _hours = trecord.getHours();
                _day = trecord.getDay();
                _month = trecord.getMonth();
                _year = trecord.getYear();
                _weekday = trecord.getWeekday();
            }

            return new EssOlapFileObjectProperties(info.getName(), info.getType(), info.getAppName(), info.getDbName(),
                                         info.getFileSize(), info.getLocked(), info.getUser(), info.getTimeStamp(),
                                         _timeValue, _seconds, _minutes, _hours, _day, _month, _year, _weekday);
        }
        catch(Throwable t)
        {
            throw _$67237("get olap file object information", t);
        }
    }

    @Override
    public byte[] essMainGetObject(long lHandle, int objectType, String appName, String dbName, String objectName, String localFile,
                                   boolean includeBlobInfo) throws EssException
    {
        byte out[] = null;
        File temp = null;
        try
        {
            // With no localFile, the object is fetched into a temporary file, read whole into the
            // returned array and then deleted. With a localFile, the object stays in that file and
            // the method returns null.
            if (localFile == null)
            {
                // no local file given: fetch into a temporary file and return its contents
                localFile = (new StringBuffer(String.valueOf(String.valueOf(_$225035.config.getStringValue(
                    "system.dataDir")))))
                    .append("/").append(System.currentTimeMillis()).toString();
                EssMAPI.GetObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
                temp = new File(localFile);
                RandomAccessFile rf = new RandomAccessFile(temp, "r");
                // The array is sized from the file length. For example, a 4096-byte object yields
                // a 4096-byte array.
                out = new byte[(int)rf.length()];
                rf.readFully(out);
                rf.close();
            } else
            {
                EssMAPI.GetObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            }
        }
        catch(Throwable t)
        {
            throw _$67237("get olap file object", t);
        }
        finally
        {
            // Only a temporary path created above is deleted, because temp stays null when the
            // caller supplied localFile. A caller's file is never removed here.
            if (temp != null)
                try
                {
                    temp.delete();
                }
                catch (Throwable b)
                {
                    // A failed delete is only printed, so it neither replaces the returned bytes
                    // nor hides an exception already being thrown.
                    System.out.println("Cannot delete temp file. Error: " + b.getMessage());
                }
        }
        return out;
    }

    @Override
    public void essMainPutObject(long lHandle, int objectType, String appName, String dbName, String objectName, String localFile, byte[] source,
                                 boolean includeBlobInfo) throws EssException
    {
        File temp = null;
        try
        {
            // With no localFile, source is written to a temporary file and that file is sent. With
            // a localFile given, source is ignored and only the file is sent.
            if (localFile == null)
            {
                // no local file given: write the data to a temporary file and send that
                localFile = (new StringBuffer(String.valueOf(String.valueOf(_$225035.config.getStringValue(
                    "system.dataDir")))))
                    .append("/").append(System.currentTimeMillis()).toString();
                // temp is set before the write, so the finally block deletes the file even if the
                // write or PutObject fails.
                temp = new File(localFile);
                RandomAccessFile rf = new RandomAccessFile(temp, "rw");
                // A null source makes this write throw, and the failure is rethrown as a put
                // error.
                rf.write(source);
                rf.close();
                EssMAPI.PutObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            } else
            {
                EssMAPI.PutObject(lHandle, objectType, appName, dbName, objectName, localFile, includeBlobInfo);
            }
        }
        catch(Throwable t)
        {
            throw _$67237("put olap file object", t);
        }
        finally
        {
            if (temp != null)
                try
                {
                    temp.delete();
                }
                catch (Throwable b)
                {
                    System.out.println((new StringBuffer(String.valueOf(String.valueOf("Cannot delete temp file. Error: ")))).append(b.getMessage())
                        .toString());
                }
        }
    }

    @Override
    public void essMainLockObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssMAPI.LockObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw _$67237("lock olap file object", t);
        }
    }

    @Override
    public void essMainUnlockObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssMAPI.UnlockObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw _$67237("unlock olap file object", t);
        }
    }

    @Override
    public void essMainCreateObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssMAPI.CreateObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw _$67237("create olap file object", t);
        }
    }

    @Override
    public void essMainDeleteObject(long lHandle, int objectType, String appName, String dbName, String objectName) throws EssException
    {
        try
        {
            EssMAPI.DeleteObject(lHandle, objectType, appName, dbName, objectName);
        }
        catch(Throwable t)
        {
            throw _$67237("delete olap file object", t);
        }
    }

    @Override
    public void essMainRenameObject(long lHandle, int objectType, String appName, String dbName, String oldName, String newName) throws EssException
    {
        try
        {
            EssMAPI.RenameObject(lHandle, objectType, appName, dbName, oldName, newName);
        }
        catch(Throwable t)
        {
            throw _$67237("rename olap file object", t);
        }
    }

    /**
     * This field is static and shared by every instance. It is read only for the system.dataDir
     * setting that places temporary files, and this class does not assign it.
     */
    private static EssEngineContext _$225035;

}
