/*
 * Implements the partition operations of a multidimensional database client as static helpers in
 * two groups. Most methods check the Connection, open its network session, send a numbered request
 * with typed parameters, read the response, raise any server error through checkNetError, and then
 * disconnect. Several of them rebuild nested change records from the reply as singly linked lists.
 * The second group reads and writes partition definition files on local disk: a file is created or
 * opened, registered on the Connection under an integer id, then read, written and closed by that
 * id, so callers must keep that order. Each file body carries an opcode revision that picks the
 * password encoding and decides which trailing sections exist.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.api.datasource.EssPartDef;
import com.ralnetia.api.datasource.EssPartDefAreas;
import com.ralnetia.api.datasource.EssPartDefConnect;
import com.ralnetia.api.datasource.EssPartDefMap;
import com.ralnetia.api.datasource.EssPartDefType;
import com.ralnetia.api.datasource.EssPartHeader;
import com.ralnetia.api.datasource.EssPartSelection;
import com.ralnetia.api.datasource.EssPartitionInfo;
import com.ralnetia.api.datasource.EssReferenceCubeInfo;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAttributeValue;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPARTOTLCHANGEAPI;
import com.ralnetia.services.olap.main.EssPARTOTLCHGFILE;
import com.ralnetia.services.olap.main.EssPARTOTLDIMASSOCCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLDIMATTRIBAPI;
import com.ralnetia.services.olap.main.EssPARTOTLDIMCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRASSOCCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRATTRAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRCHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLMBRRSRVDAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMECHGAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMEDGENLEVAPI;
import com.ralnetia.services.olap.main.EssPARTOTLNAMEMAPAPI;
import com.ralnetia.services.olap.main.EssPARTOTLOSNRELATIVESAPI;
import com.ralnetia.services.olap.main.EssPARTOTLQRYFILTER;
import com.ralnetia.services.olap.main.EssPARTOTLQUERY;
import com.ralnetia.services.olap.main.EssPARTOTLREAD;
import com.ralnetia.services.olap.main.EssPARTOTLSELECTCHG;
import com.ralnetia.services.olap.main.EssPARTOTLSelectApply;
import com.ralnetia.services.olap.main.EssPARTREPL;
import com.ralnetia.services.olap.main.EssPARTSLCTValidate;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.server.misc.ShrSec;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

/**
 * The class has no instance fields. Apart from the two static constants at the end, everything
 * these methods share lives on the Connection passed in: its network session, its table of open
 * files and its state code.
 */
class EssAPIMCube
{
    /**
     * Sends request 15601 with an updated-only flag and an area count, then one host, application
     * and database triple per area. An area count of -1 means no triples follow. On success the
     * session is not disconnected and the connection state is set to 3; only the I/O failure path
     * tears the session down.
     */
    static void PartitionPutReplCells(Connection conn, EssPARTREPL ptPutPtrn)
            throws EssMAPIException
    {
        // fxName is passed to each check so that any error it raises names this operation.
        String fxName = "PartitionPutReplCells";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        // The final number matches the argument's position in this call, counting the connection
        // as the first.
        EssUtilsDir.checkNull(conn, ptPutPtrn, fxName, 2);
        EssPARTCONNECTINFO pConnPut[] = ptPutPtrn.getHostDatabase();
        int nArea = (int)ptPutPtrn.getAreaCount();
        boolean bUpdate = ptPutPtrn.getUpdatedOnly();
        // The same session object is used for connect, every send, the response read and, on
        // failure, the disconnect.
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            // Connects with the connection's server, port, native-application flag and charset;
            // removeRefCube, unloadRefCube and loadRefCube use the shorter two-argument form
            // instead.
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            nsFxInfo.adNetSendRequest(15601, -1, conn.getLoginID());
            // The second argument is a type code and the third a byte width, and the pairs stay
            // the same throughout this file: 9/1 for a boolean, 5 or 6 with width 4 for an int,
            // 4/2 for a short, 8/8 for a double and 10/0 for a string.
            nsFxInfo.adNetSendData(bUpdate, (short)9, (short)1);
            // The count goes out before it is checked. -1 is the only value that skips the host
            // list; any other value must be positive, or the request stops with error 1030704
            // naming the bad count.
            nsFxInfo.adNetSendData(new Integer(nArea), (short)5, (short)4);
            if(nArea != -1)
            {
                if(nArea <= 0)
                    throw new EssMAPIException(new EssMessage(1030704, (short)4, "" + nArea, fxName));
                if(pConnPut == null || pConnPut.length == 0)
                    throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
                // The loop reads entries 0 to nArea-1, so pConnPut must hold at least nArea
                // entries. An area count of 3 needs three filled entries, and nine strings go out.
                for(int i = 0; i < nArea; i++)
                {
                    // A null entry, or an entry missing any of its three names, raises 1030705
                    // with no argument position.
                    EssPARTCONNECTINFO pConnI = pConnPut[i];
                    if(pConnI == null || pConnI.getHostName() == null || pConnI.getAppName() == null || pConnI.getDbName() == null)
                        throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
                    // Each area is sent as host, then application, then database name, always in
                    // that order.
                    nsFxInfo.adNetSendData(pConnI.getHostName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(pConnI.getAppName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(pConnI.getDbName(), (short)10, (short)0);
                }

            }
            // A null item with type code 0 closes the open-ended parameter list begun with -1 in
            // adNetSendRequest. PartitionApplyOtlChangeRecs uses the same pairing.
            nsFxInfo.adNetSendData(null, (short)0, (short)0);
            nsFxInfo.adNetReceiveResponse();
            // checkNetError turns an error reported in the response into an exception before the
            // connection state is touched.
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            // State 3 is recorded only after the server has acknowledged the whole request.
            conn.setState((short)3);
        }
        catch(IOException ioe)
        {
            // On an I/O failure the state is reset to 0 and the session is disconnected and
            // closed. Errors from the disconnect itself are swallowed so that the original message
            // is the one rethrown.
            conn.setState((short)0);
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            throw new EssMAPIException(ioe.getMessage());
        }
    }

    /**
     * Builds the same request as PartitionPutReplCells, with the same flag, count and host
     * triples, but uses request 15602. It returns 0 on success; failures surface only as
     * exceptions.
     */
    static long PartitionGetReplCells(Connection conn, EssPARTREPL ptGetPtrn)
            throws EssMAPIException
    {
        String fxName = "PartitionGetReplCells";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, ptGetPtrn, fxName, 2);
        EssPARTCONNECTINFO pConnGet[] = ptGetPtrn.getHostDatabase();
        int nArea = (int)ptGetPtrn.getAreaCount();
        boolean bUpdate = ptGetPtrn.getUpdatedOnly();
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            nsFxInfo.adNetSendRequest(15602, -1, conn.getLoginID());
            nsFxInfo.adNetSendData(bUpdate, (short)9, (short)1);
            nsFxInfo.adNetSendData(new Integer(nArea), (short)5, (short)4);
            if(nArea != -1)
            {
                if(nArea <= 0)
                    throw new EssMAPIException(new EssMessage(1030704, (short)4, "" + nArea, fxName));
                if(pConnGet == null || pConnGet.length == 0)
                    throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
                for(int i = 0; i < nArea; i++)
                {
                    EssPARTCONNECTINFO pConnI = pConnGet[i];
                    if(pConnI == null || pConnI.getHostName() == null || pConnI.getAppName() == null || pConnI.getDbName() == null)
                        throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
                    nsFxInfo.adNetSendData(pConnI.getHostName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(pConnI.getAppName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(pConnI.getDbName(), (short)10, (short)0);
                }

            }
            nsFxInfo.adNetSendData(null, (short)0, (short)0);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            conn.setState((short)3);
            // The returned value carries no information: success is 0 and every failure throws.
            return (long)0L;
        }
        catch(IOException ioe)
        {
            conn.setState((short)0);
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            throw new EssMAPIException(ioe.getMessage());
        }
    }

    /**
     * Creates a new definition file through adShrDdbFileNew, with a header built from the given
     * host connection info. The returned info holds the file id that PartitionReadDefFile,
     * PartitionWriteDefFile and PartitionCloseDefFile expect.
     */
    static EssPartitionDefFileInfo PartitionNewDefFile(Connection conn, String sDefFileName, EssPARTCONNECTINFO pConnFile, boolean trackUserInfo)
            throws EssMAPIException
    {
        EssPartitionDefFileInfo ptFxInfo = null;
        String fxName = "PartitionNewDefFile";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, sDefFileName, fxName, 2);
        EssUtilsDir.checkNull(conn, pConnFile, fxName, 3);
        String sSvrName = pConnFile.getHostName();
        String sAppName = pConnFile.getAppName();
        String sDbName = pConnFile.getDbName();
        // The server name is always validated. The application and database names are validated
        // only in the branch below.
        EssUtilsDir.checkServerName(conn, sSvrName, fxName, 3, true);
        String sUserName = null;
        // When trackUserInfo is true, the application and database names are not checked and the
        // header's user name stays null; otherwise the connection's user name is stored.
        if(!trackUserInfo)
        {
            EssUtilsDir.checkAppName(conn, sAppName, fxName, 3, true);
            EssUtilsDir.checkDbName(conn, sDbName, fxName, 3, true);
            sUserName = conn.getUserName();
        }
        // The header is built from the server, application, database and user names and a trailing
        // 0L, and adShrDdbFileNew writes it as record 1900.
        ptFxInfo = adShrDdbFileNew(conn, sDefFileName, new EssPartHeader(sSvrName, sAppName, sDbName, sUserName, 0L));
        // A null result raises 1090029 naming the file.
        if(ptFxInfo == null)
            throw new EssMAPIException(new EssMessage(1090029, (short)4, sDefFileName, null ));
        else
            return ptFxInfo;
    }

    /**
     * Opens an existing definition file read-only and checks its header. The returned info carries
     * the id used by later reads and closes; the file pointer is left just after the header, where
     * adShrDdbFileRead expects it.
     */
    static EssPartitionDefFileInfo PartitionOpenDefFile(Connection conn, String sDefFileName)
            throws EssMAPIException
    {
        EssPartitionDefFileInfo ptFxInfo = null;
        String fxName = "PartitionOpenDefFile";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, sDefFileName, fxName, 2);
        ptFxInfo = adShrDdbFileOpen(conn, sDefFileName);
        if(ptFxInfo == null){
            // A null result raises 1090004 naming the file.
            throw new EssMAPIException(new EssMessage(1090004, (short)4, sDefFileName, null ));
        }else
            return ptFxInfo;
    }

    /**
     * Reads the whole partition list of a file opened or created earlier. It passes true for
     * bOpcode, so the two opcodes in front of the body are consumed before any partition data.
     */
    static EssPart PartitionReadDefFile(Connection conn, int fileid)
            throws EssMAPIException
    {
        String fxName = "PartitionReadDefFile";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        // Ids of zero or below are rejected with 1030709 before the open-file table is consulted.
        if(fileid <= 0)
            throw new EssMAPIException(new EssMessage(1030709, (short)4, fxName, null));
        try
        {
            EssPart fxInfoRead = null;
            // An IOException from the body parser is rethrown as EssMAPIException carrying only
            // its message.
            fxInfoRead = adShrDdbFileRead(conn, fileid, true);
            return fxInfoRead;
        }
        catch(IOException ioe)
        {
            throw new EssMAPIException(ioe.getMessage());
        }
    }

    /**
     * Writes fxInfoWrite at the current file position with opcode framing on. When httpConn is
     * given, the versions of both connections decide the revision written, as adShrDdbFileWrite
     * shows. It returns 0 on success.
     */
    static long PartitionWriteDefFile(Connection conn, int fileid, EssPart fxInfoWrite, Connection httpConn)
            throws EssMAPIException
    {
        String fxName = "PartitionWriteDefFile";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        if(fileid <= 0)
            throw new EssMAPIException(new EssMessage(1030709, (short)4, fxName, null));
        EssUtilsDir.checkNull(conn, fxInfoWrite, fxName, 3);
        try
        {
            // Writing starts wherever the file pointer stands. Right after PartitionNewDefFile
            // that is the position saved just after the header, so the empty skeleton is
            // overwritten.
            adShrDdbFileWrite(conn, fileid, fxInfoWrite, true, httpConn);
        }
        catch(IOException ioe)
        {
            throw new EssMAPIException(ioe.getMessage());
        }
        return (long)0L;
    }

    /**
     * Closes the file registered under fileid. An id that is not registered does nothing, and
     * close errors are ignored in adShrDdbFileClose.
     */
    static long PartitionCloseDefFile(Connection conn, int fileid)
            throws EssMAPIException
    {
        String fxName = "PartitionCloseDefFile";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        if(fileid <= 0)
            throw new EssMAPIException(new EssMessage(1030709, (short)4, fxName, null));
        // Only the positive-id check above can fail here; the close itself raises nothing.
        adShrDdbFileClose(conn, fileid);
        return (long)0L;
    }

    /**
     * Creates the file and writes header record 1900, followed by an empty body framed the same
     * way adShrDdbFileWrite frames one: opcode 4500, then opcode 4510 holding a zero partition
     * count (short) and a zero maximum serial number (int), then terminator 4950. The pointer is
     * then moved back to the start of the body.
     */
    private static EssPartitionDefFileInfo adShrDdbFileNew(Connection conn, String sDdbFileName, EssPartHeader ptHeader)
            throws EssMAPIException
    {
        EssPartitionDefFileInfo ptFxInfo = null;
        boolean createFlag = false;
        boolean openFlag = false;
        EssRandomAccessFile rafOpen = null;
        try
        {
            // "rw" opens the file for writing. conn.getIfNative() and the charset control how
            // strings are encoded in it.
            rafOpen = new EssRandomAccessFile(sDdbFileName, "rw", conn.getIfNative(), conn.getNativeCharset());
            if(conn.getAppType() == 3)
                rafOpen.eSSCreateFile(2);
            else
                rafOpen.eSSCreateFile(1);
            // Both flags are set only after eSSCreateFile succeeds. A failure before that point
            // deletes nothing, and a later failure closes and deletes the partly written file.
            openFlag = true;
            createFlag = true;
            rafOpen.eSSWriteHeader((short)1900, ptHeader);
            // Saves the offset just past the header so the empty body can later be replaced in
            // place.
            long ulStartOffset = rafOpen.eSSLseek();
            // The 4500 marker is the first of the two opcodes that adShrDdbFileRead skips when
            // bOpcode is true.
            rafOpen.eSSWriteOpcode((short)4500, (short)0, (short)1);
            long ulOffset = 0L;
            // The empty body is stamped revision 3 when UTF-8 mode is on and revision 2 otherwise.
            // adShrDdbFileRead uses this revision to decide which trailing sections to expect.
            if(Constants.ifdefAD_UTF8())
                ulOffset = rafOpen.eSSBeginOpcode((short)4510, (short)3);
            else
                ulOffset = rafOpen.eSSBeginOpcode((short)4510, (short)2);
            // The short 0 is the partition count and the int 0 is the maximum serial number, which
            // is exactly the body of a file with no partitions.
            rafOpen.writeSwapsafeShort(0);
            rafOpen.writeSwapsafeInt(0);
            rafOpen.eSSEndOpcode(ulOffset);
            // 4950 closes the body, matching what adShrDdbFileWrite emits when needOpcode is true.
            rafOpen.eSSWriteOpcode((short)4950, (short)0, (short)1);
            // Seeking back to the saved offset makes the next PartitionWriteDefFile overwrite the
            // placeholder body, starting with a fresh 4500 opcode.
            rafOpen.seek(ulStartOffset);
            EssPart ptFxInfoWrite = new EssPart();
            EssPartHeader copyHeaderForWrite = ptHeader.copy();
            ptFxInfoWrite.setFileHeader(copyHeaderForWrite);
            // The id returned here is the value callers pass to the read, write and close methods,
            // which reject ids of zero or below.
            int fileid = conn.addOpenFile(rafOpen);
            ptFxInfo = new EssPartitionDefFileInfo(fileid, ptFxInfoWrite);
        }
        catch(IOException ioe)
        {
            // Cleanup swallows its own IOException so that the original write failure is the one
            // reported.
            try
            {
                if(openFlag && rafOpen != null)
                    rafOpen.close();
                if(createFlag)
                    EssUtilsDir.removeFile(sDdbFileName);
            }
            catch(IOException e) { }
            throw new EssMAPIException(ioe.getMessage());
        }
        return ptFxInfo;
    }

    /**
     * Opens a file read-only and validates its header, then registers it on the connection. The
     * returned EssPart holds only the header; the partitions are read later by adShrDdbFileRead.
     */
    private static EssPartitionDefFileInfo adShrDdbFileOpen(Connection conn, String sDdbFileName)
            throws EssMAPIException
    {
        EssPartitionDefFileInfo ptFxInfo = null;
        boolean openFlag = false;
        EssRandomAccessFile rafOpen = null;
        try
        {
            // "r" means the file can only be read through this handle, so a write to an id
            // obtained here fails in the file layer.
            rafOpen = new EssRandomAccessFile(sDdbFileName, "r", conn.getIfNative(), conn.getNativeCharset());
            // A true result from eSSOpenFile is treated as failure and reported as 1090027.
            if(rafOpen.eSSOpenFile())
                throw new EssMAPIException(new EssMessage(1090027, (short)4, sDdbFileName, null));
            openFlag = true;
            // The header must be record 1900, the same code adShrDdbFileNew writes. A null result
            // raises 1090028.
            EssPartHeader ptHeader = rafOpen.eSSReadHeader((short)1900);
            if(ptHeader == null)
                throw new EssMAPIException(new EssMessage(1090028, (short)4, sDdbFileName, null));
            EssPart ptFxInfoRead = new EssPart();
            // The file is registered only after its header checks out, so a file with a bad header
            // is never given an id.
            int fileid = conn.addOpenFile(rafOpen);
            EssPartHeader copyHeaderForRead = ptHeader.copy();
            ptFxInfoRead.setFileHeader(copyHeaderForRead);
            ptFxInfo = new EssPartitionDefFileInfo(fileid, ptFxInfoRead);
        }
        catch(IOException ioe)
        {
            try
            {
                if(openFlag && rafOpen != null)
                    rafOpen.close();
            }
            catch(IOException e) { }
            throw new EssMAPIException(ioe.getMessage());
        }
        return ptFxInfo;
    }

    /**
     * Parses a body laid out as: a short partition count; then, for each partition, connection
     * info, description, slice names, typedata, serial number and timestamp; then an int maximum
     * serial number. From revision 4 on, trailing sections follow: one storage type per partition,
     * one fix-match block per partition, a last-refreshed time for some partitions, and from
     * revision 5 a boolean per partition.
     */
    private static EssPart adShrDdbFileRead(Connection conn, int fileid, boolean bOpcode)
            throws IOException, EssMAPIException
    {
        EssOpcode ptOpcode = null;
        // The table holds RandomAccessFile entries, and the cast assumes every entry was
        // registered as EssRandomAccessFile, as both the create and the open paths do.
        EssRandomAccessFile rafRead = (EssRandomAccessFile)conn.getOpenFile(fileid);
        if(rafRead == null)
            throw new EssMAPIException(-1, "File_not_open", EssMAPIException.NOARGS, (short)1);
        if(bOpcode)
        {
            // The writer puts opcode 4500 ahead of the begun opcode 4510. The first read passes
            // over the 4500 marker, and the second keeps the 4510 opcode, whose m_revision drives
            // the rest of the parse.
            ptOpcode = rafRead.eSSReadOpcode();
            ptOpcode = rafRead.eSSReadOpcode();
        }
        EssPart ptFxInfoRead = new EssPart();
        // The count is a 2-byte short. setParts is called only when it is positive, so a file with
        // no partitions leaves the parts unset.
        short nPartitions = rafRead.readSwapsafeShort();
        ptFxInfoRead.setPartCount(nPartitions);
        EssPartDef pConnRead[] = new EssPartDef[nPartitions];
        if(nPartitions > 0)
        {
            ptFxInfoRead.setParts(pConnRead);
            short nSlices = 0;
            for(int i = 0; i < nPartitions; i++)
            {
                EssPartDef pTmp = new EssPartDef();
                // The revision is passed down so the password is decoded the right way: as
                // encrypted bytes from revision 6 on, and as scrambled text before that.
                pTmp.setConnection(adShrDdbConnectionInfoRead(rafRead, ptOpcode.m_revision));
                // A description of any length is accepted, because a max of 0 turns off the length
                // check.
                pTmp.setDescription(adShrDdbReadLenString(rafRead, 0));
                pTmp.setShapeDefn(adShrDdbShapeDefnRead(rafRead));
                nSlices = pTmp.getShapeDefn().getSliceCount();
                // The slice count from the shape definition is passed to the typedata reader,
                // because slice mappings are indexed by slice.
                if(bOpcode)
                {
                    if(ptOpcode.m_revision > (short)1)
                        pTmp.setTypedata(adShrDdbTypedataRead(rafRead, nSlices, ptOpcode.m_revision));
                    else
                        pTmp.setTypedata(adShrDdbTypedataReadPreBeta(rafRead, nSlices, ptOpcode.m_revision));
                } else
                {
                    pTmp.setTypedata(adShrDdbTypedataRead(rafRead, nSlices, ptOpcode.m_revision));
                }
                // The serial number and the metadata timestamp are each a 4-byte int that follows
                // the typedata.
                pTmp.setSerialno(adShrDdbSerialNumRead(rafRead));
                pTmp.setMetaLastUpdated(adShrDdbTimestampRead(rafRead));
                pConnRead[i] = pTmp;
            }

        }
        // The maximum serial number comes after all partitions and is present even when the count
        // is 0.
        ptFxInfoRead.setMaxSerialNo(adShrDdbMaxSerialNumRead(rafRead));
        // Files below revision 4 end after the maximum serial number, and files with no partitions
        // have nothing to add.
        if(ptOpcode.m_revision >= 4 && nPartitions > 0)
        {
            // All storage types come first, one short per partition in partition order, before any
            // fix-match data.
            for(int i = 0; i < nPartitions; i++)
                pConnRead[i].getConnection().setSvrstoragetype(adShrDdbReadDataEx(rafRead));

            // Fix-match values are copied into the typedata already read, not substituted for it,
            // so the other typedata fields are kept.
            for(int ii = 0; ii < nPartitions; ii++)
            {
                EssPartDef pConnI = pConnRead[ii];
                EssPartDefType pTmpi = adShrDdbReadFixMatch(rafRead);
                pConnI.getTypedata().setEnableQueryOpt(pTmpi.isEnableQueryOpt());
                pConnI.getTypedata().setOptValidateTime(pTmpi.getOptValidateTime());
                pConnI.getTypedata().setOtlUpdateTime(pTmpi.getOtlUpdateTime());
            }

            // A last-refreshed int is present only for partitions whose direction and operation
            // type are both 1. adShrDdbFileWrite tests the same condition, so the two must stay
            // identical.
            for(int ii = 0; ii < nPartitions; ii++)
            {
                EssPartDef pConnI = pConnRead[ii];
                if(pConnI.getTypedata().getDirectionType() == 1 && pConnI.getTypedata().getOperationType() == 1)
                    pConnI.getTypedata().setLastRefreshed((long)rafRead.readSwapsafeInt());
            }

            // From revision 5 on, one boolean per partition records its isotlnonunique flag.
            if(ptOpcode.m_revision >= 5)
            {
                for(int i = 0; i < nPartitions; i++)
                    pConnRead[i].getConnection().setIsotlnonunique(rafRead.readBoolean());

            }
        }
        return ptFxInfoRead;
    }

    /**
     * Writes the storage type as a 2-byte short, the form adShrDdbReadDataEx reads back.
     */
    private static void adShrDdbWriteDataEx(EssRandomAccessFile ds, EssPartDef pConn)
            throws IOException
    {
        ds.writeSwapsafeShort(pConn.getConnection().getSvrstoragetype());
    }

    private static short adShrDdbReadDataEx(EssRandomAccessFile ds)
            throws IOException, EssMAPIException
    {
        return ds.readSwapsafeShort();
    }

    /**
     * Reads one boolean and two 4-byte ints. The order must match adShrDdbWriteFixMatch: the
     * query-optimization flag, then the validate time, then the outline update time.
     */
    private static EssPartDefType adShrDdbReadFixMatch(EssRandomAccessFile ds)
            throws IOException, EssMAPIException
    {
        EssPartDefType ptType = new EssPartDefType();
        ptType.setEnableQueryOpt(ds.readBoolean());
        ptType.setOptValidateTime(ds.readSwapsafeInt());
        ptType.setOtlUpdateTime(ds.readSwapsafeInt());
        return ptType;
    }

    /**
     * Both times are narrowed to int, so a long time above Integer.MAX_VALUE does not survive a
     * write and read round trip.
     */
    private static void adShrDdbWriteFixMatch(EssRandomAccessFile ds, EssPartDef pConn)
            throws IOException
    {
        ds.writeBoolean(pConn.getTypedata().isEnableQueryOpt());
        ds.writeSwapsafeInt((int)pConn.getTypedata().getOptValidateTime());
        ds.writeSwapsafeInt((int)pConn.getTypedata().getOtlUpdateTime());
    }

    /**
     * Reads a short slice count followed by that many names of any length. A count of zero or
     * below reads no names and leaves the slice array unset.
     */
    private static EssPartDefAreas adShrDdbShapeDefnRead(EssRandomAccessFile ds)
            throws IOException, EssMAPIException
    {
        EssPartDefAreas ptSliceInfo = new EssPartDefAreas();
        short nSlices = ds.readSwapsafeShort();
        ptSliceInfo.setSliceCount(nSlices);
        if(nSlices > 0)
        {
            String psSliceNames[] = new String[nSlices];
            for(int i = 0; i < nSlices; i++)
                psSliceNames[i] = adShrDdbReadLenString(ds, 0);

            ptSliceInfo.setSlices(psSliceNames);
        }
        return ptSliceInfo;
    }

    /**
     * A null ptSliceInfo writes nothing. A null name array writes the count but no names.
     * Otherwise names 0 to count-1 are written, so the array must hold at least getSliceCount()
     * entries.
     */
    private static void adShrDdbShapeDefnWrite(EssRandomAccessFile ds, EssPartDefAreas ptSliceInfo)
            throws IOException, EssMAPIException
    {
        if(ptSliceInfo != null)
        {
            short nSlices = ptSliceInfo.getSliceCount();
            ds.writeSwapsafeShort(nSlices);
            String psSliceNames[] = ptSliceInfo.getSlices();
            if(psSliceNames != null)
            {
                for(int i = 0; i < nSlices; i++)
                    adShrDdbWriteLenString(ds, 0, psSliceNames[i]);

            }
        }
    }

    /**
     * Reads an int member count and then the source and destination names interleaved, each capped
     * at 80 characters. With a count of 2 the order is src0, dst0, src1, dst1, and an 81-character
     * name raises 1090023.
     */
    private static EssPartDefMap adShrDdbMappingRead(EssRandomAccessFile ds)
            throws IOException, EssMAPIException
    {
        EssPartDefMap ptMapInfo = new EssPartDefMap();
        int nMbrs = ds.readSwapsafeInt();
        ptMapInfo.setMbrCount(nMbrs);
        if(nMbrs > 0)
        {
            String psSrcMbrs[] = new String[nMbrs];
            String psDstMbrs[] = new String[nMbrs];
            for(int i = 0; i < nMbrs; i++)
            {
                psSrcMbrs[i] = adShrDdbReadLenString(ds, 80);
                psDstMbrs[i] = adShrDdbReadLenString(ds, 80);
            }

            ptMapInfo.setSrcmbrs(psSrcMbrs);
            ptMapInfo.setDestmbrs(psDstMbrs);
        }
        return ptMapInfo;
    }

    /**
     * Writes the count and then the same interleaved pairs. No 80-character limit is applied here,
     * and if one of the arrays is null only the other side of each pair is written.
     */
    private static void adShrDdbMappingWrite(EssRandomAccessFile ds, EssPartDefMap ptMapInfo)
            throws IOException
    {
        if(ptMapInfo != null)
        {
            int nMbrs = ptMapInfo.getMbrCount();
            ds.writeSwapsafeInt(nMbrs);
            String psSrcMbrs[] = ptMapInfo.getSrcmbrs();
            String psDstMbrs[] = ptMapInfo.getDestmbrs();
            int i = 0;
            // Both arrays are indexed up to the member count, so any array that is not null must
            // be at least that long.
            for(i = 0; i < nMbrs; i++)
            {
                if(psSrcMbrs != null)
                    adShrDdbWriteLenString(ds, 0, psSrcMbrs[i]);
                if(psDstMbrs != null)
                    adShrDdbWriteLenString(ds, 0, psDstMbrs[i]);
            }

        }
    }

    /**
     * Reads the server, application, database and user names, each capped by its Constants length,
     * then the password. The constructor receives a null password, which is replaced just below.
     */
    private static EssPartDefConnect adShrDdbConnectionInfoRead(EssRandomAccessFile ds, short userrevision)
            throws IOException, EssMAPIException
    {
        EssPartDefConnect pConn = new EssPartDefConnect(adShrDdbReadLenString(ds, Constants.ESS_SVRNAMELEN), adShrDdbReadLenString(ds, Constants.ESS_APPNAMELEN), adShrDdbReadLenString(ds, Constants.ESS_DBNAMELEN), adShrDdbReadLenString(ds, Constants.ESS_USERNAMELEN), null);
        // From revision 6 the password is a length-prefixed block of encrypted bytes of at most
        // ESS_DDB_PASSLEN bytes. Earlier revisions store the scrambled letter string.
        if(userrevision >= 6)
        {
            byte raw[] = adShrDdbReadLenBytes(ds, ESS_DDB_PASSLEN);
            pConn.setPassword(adShrDdbPasswordDecrypt(raw));
        } else
        {
            // The scrambled string is capped at ESS_DDB_PASSLEN characters before it is
            // unscrambled.
            pConn.setPassword(adShrDdbPasswordUnscramble(adShrDdbReadLenString(ds, ESS_DDB_PASSLEN)));
        }
        return pConn;
    }

    /**
     * Writes the same four names in the order adShrDdbConnectionInfoRead reads them, then the
     * password in the form the revision selects.
     */
    private static void adShrDdbConnectionInfoWrite(EssRandomAccessFile ds, EssPartDefConnect pConn, short userrevision)
            throws IOException
    {
        adShrDdbWriteLenString(ds, 0, pConn.getSvrName());
        adShrDdbWriteLenString(ds, 0, pConn.getAppName());
        adShrDdbWriteLenString(ds, 0, pConn.getDbName());
        adShrDdbWriteLenString(ds, 0, pConn.getUserName());
        // Revision 6 and later store encrypted bytes. A null password is written as a plain string
        // through writeEssStringEx instead of as encrypted bytes.
        if(userrevision >= 6)
        {
            if(pConn.getPassword() == null)
            {
                adShrDdbWriteLenString(ds, 0, null);
            } else
            {
                byte passbuf[] = adShrDdbPasswordEncrypt(pConn.getPassword());
                // A short byte count is followed by the raw bytes, the layout adShrDdbReadLenBytes
                // expects.
                ds.writeSwapsafeShort(passbuf.length);
                ds.write(passbuf);
            }
        } else
        {
            // Below revision 6 the password is scrambled into pad letters and stored as an
            // ordinary string.
            adShrDdbWriteLenString(ds, 0, adShrDdbPasswordScramble(pConn.getPassword()));
        }
    }

    /**
     * Reads a string with readEssStringEx. A null result counts as length 0, and a max of 0 or
     * less turns off the check.
     */
    private static String adShrDdbReadLenString(EssRandomAccessFile ds, int max)
            throws IOException, EssMAPIException
    {
        String sData = ds.readEssStringEx();
        int nData = 0;
        if(sData != null)
            nData = sData.length();
        // The check counts characters, not bytes. With max set to 80, an 81-character value raises
        // 1090023 carrying "81".
        if(max > 0 && nData > max)
            throw new EssMAPIException(new EssMessage(1090023, (short)4, "" + nData, null));
        else
            return sData;
    }

    /**
     * Reads a short length and then that many bytes. The length must be at least 1 and, when max
     * is positive, no greater than max; otherwise 1090023 reports the length read.
     */
    private static byte[] adShrDdbReadLenBytes(EssRandomAccessFile ds, int max)
            throws IOException, EssMAPIException
    {
        short nData = ds.readSwapsafeShort();
        // A zero or negative length is rejected here, because a zero-length byte password block is
        // not accepted.
        if(nData < 1 || max > 0 && nData > max)
        {
            throw new EssMAPIException(new EssMessage(1090023, (short)4, "" + nData, null));
        } else
        {
            byte localBuffer[] = new byte[nData];
            // One read call fills the buffer, and the bytes come back exactly as stored.
            ds.read(localBuffer);
            return localBuffer;
        }
    }

    /**
     * Writes through writeEssStringEx, the counterpart of the readEssStringEx call in
     * adShrDdbReadLenString. No length limit is applied on this side.
     */
    private static void adShrDdbWriteLenString(EssRandomAccessFile ds, int max, String sData)
            throws IOException
    {
        ds.writeEssStringEx(sData);
    }

    // Each pair of pad letters encodes the high and low nibble of one character.
    private static String adShrDdbPasswordUnscramble(String buf)
    {
        // The output array holds ESS_PASSWORDLEN characters, and each pair of input letters fills
        // one slot.
        char scrPass[] = new char[Constants.ESS_PASSWORDLEN];
        int i = 0;
        int iLen = 0;
        int rc = 0;
        int padLen = pad.length;
        if(buf != null)
            iLen = buf.length();
        // The loop body consumes two letters per pass (i is also advanced inside), so the input is
        // read as consecutive pairs.
        for(; i < iLen; i++)
        {
            int j;
            // The search stops at the first matching letter. A letter missing from pad leaves j
            // equal to 16, so the high part becomes 16 << 4 = 256.
            for(j = 0; j < padLen && pad[j] != 0 && pad[j] != buf.charAt(i); j++);
            scrPass[rc] = (char)(j << 4);
            i++;
            // The second letter's position becomes the low nibble. Letters at pad positions 4 and
            // 1 give (4 << 4) | 1 = 0x41.
            for(j = 0; j < padLen && pad[j] != 0 && pad[j] != buf.charAt(i); j++);
            scrPass[rc] |= j;
            rc++;
        }

        // Only the rc characters actually decoded are returned: an input of 2n letters yields n
        // characters.
        return new String(scrPass, 0, rc);
    }

    /**
     * Decrypts an encrypted password block with ShrSec. If that yields an empty string, the same
     * bytes are decoded as text using the default native and encoding settings from Constants, and
     * the text is unscrambled as a pad-letter string.
     */
    private static String adShrDdbPasswordDecrypt(byte buf[])
    {
        ShrSec ss = new ShrSec();
        String decrypted = ss.EssDecrypt(buf);
        // The fallback depends only on the decrypted value being empty, not on the file revision.
        if(decrypted.isEmpty())
            decrypted = adShrDdbPasswordUnscramble(EssUtils.getString(buf, Constants.getIfNative(), Constants.getEncoding()));
        return decrypted;
    }

    /**
     * Turns each character into two pad letters, the high nibble first and then the low nibble, so
     * a password of n characters becomes 2n letters. pwd may have at most ESS_PASSWORDLEN/2
     * characters, because each one fills two slots of scrPass.
     */
    private static String adShrDdbPasswordScramble(String pwd)
    {
        int rc = 0;
        char scrPass[] = new char[Constants.ESS_PASSWORDLEN];
        int iLen = 0;
        if(pwd != null)
            iLen = pwd.length();
        // Only the low 8 bits of each character are used. 0x41 gives indexes 4 and 1, so pad[4]
        // then pad[1] are written, and any bits above 0xFF are dropped.
        for(int k = 0; k < iLen; k++)
        {
            int j = (pwd.charAt(k) & 0xf0) >> 4;
            scrPass[rc++] = pad[j];
            j = pwd.charAt(k) & 0xf;
            scrPass[rc++] = pad[j];
        }

        return new String(scrPass, 0, rc);
    }

    /**
     * Encrypts into a fixed 1024-byte scratch buffer. EssEncrypt returns the number of bytes it
     * produced, and only that many bytes are copied into the result.
     */
    private static byte[] adShrDdbPasswordEncrypt(String pwd)
    {
        byte buffer[] = new byte[1024];
        ShrSec ss = new ShrSec();
        // The returned length both sizes the stream and bounds the copy, so the trailing unused
        // bytes of the buffer are not included.
        int encyptedLen = ss.EssEncrypt(pwd, buffer);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(encyptedLen);
        stream.write(buffer, 0, encyptedLen);
        return stream.toByteArray();
    }

    /**
     * Writes the operation, direction and meta-direction shorts, then data that depends on the
     * direction: 1 carries only the incremental-refresh flag, and 2 carries the area map, the
     * slice maps and operation-specific fields. A null ptErsMethod writes nothing.
     */
    private static void adShrDdbTypedataWrite(EssRandomAccessFile ds, int nSlices, EssPartDefType ptErsMethod, short userrevision)
            throws IOException, EssMAPIException
    {
        if(ptErsMethod != null)
        {
            int cSliceMappings = 0;
            short dwOpcode = ptErsMethod.getOperationType();
            ds.writeSwapsafeShort(dwOpcode);
            short dwDirection = ptErsMethod.getDirectionType();
            ds.writeSwapsafeShort(dwDirection);
            short dwMetaDirection = ptErsMethod.getMetaDirectionType();
            ds.writeSwapsafeShort(dwMetaDirection);
            // Any direction other than 1 or 2 raises 1090026 after the three shorts have been
            // written.
            switch(dwDirection)
            {
            // For direction 1 only operation 1 has an extra field, the incremental-refresh
            // boolean; other operations write nothing more.
            case 1:
                if(dwOpcode == 1)
                    ds.writeBoolean(ptErsMethod.getIncrRefresh());
                break;

            // The area map is written first. The slice maps follow as a count and then (slice
            // index, map) pairs.
            case 2:
                adShrDdbMappingWrite(ds, ptErsMethod.getAreaMap());
                cSliceMappings = 0;
                EssPartDefMap pSliceMappings[] = ptErsMethod.getSliceMaps();
                // The array is scanned up to nSlices, so a non-empty array must hold at least that
                // many entries. Only maps with more than zero members count: for nSlices 3 and
                // maps [null, 2 members, 0 members] the count is 1.
                if(pSliceMappings != null && pSliceMappings.length > 0)
                {
                    for(int i = 0; i < nSlices; i++)
                        if(pSliceMappings[i] != null && pSliceMappings[i].getMbrCount() > 0)
                            cSliceMappings++;

                }
                // The reader checks this count against its own slice count and raises 1090025 if
                // the count is larger.
                ds.writeSwapsafeShort(cSliceMappings);
                if(cSliceMappings > 0)
                {
                    for(int i = 0; i < nSlices; i++)
                        if(pSliceMappings[i] != null && pSliceMappings[i].getMbrCount() > 0)
                        {
                            // Each slice index is written before its map so the reader can put the
                            // map back in the right slot; slices without a map are simply left
                            // out.
                            ds.writeSwapsafeShort(i);
                            adShrDdbMappingWrite(ds, pSliceMappings[i]);
                        }

                }
                // Operation 1 ends with the last-refreshed time narrowed to int, followed by the
                // updatable flag.
                if(dwOpcode == 1)
                {
                    ds.writeSwapsafeInt((int)ptErsMethod.getLastRefreshed());
                    ds.writeBoolean(ptErsMethod.getUpdatable());
                    break;
                }
                // Operation 2 ends with the default user and password. Other operation types write
                // nothing after the slice maps.
                if(dwOpcode == 2)
                {
                    adShrDdbWriteLenString(ds, 0, ptErsMethod.getDefaultUser());
                    // The password follows the same revision rule as connection passwords:
                    // encrypted bytes with a short length from revision 6, scrambled text below
                    // that.
                    if(userrevision >= 6)
                    {
                        byte passdata[] = adShrDdbPasswordEncrypt(ptErsMethod.getDefaultPass());
                        ds.writeSwapsafeShort(passdata.length);
                        ds.write(passdata);
                    } else
                    {
                        adShrDdbWriteLenString(ds, 0, adShrDdbPasswordScramble(ptErsMethod.getDefaultPass()));
                    }
                }
                break;

            // The exception is thrown after the three shorts are written, so the file stream has
            // already moved past them.
            default:
                throw new EssMAPIException(new EssMessage(1090026, (short)4, null, null));
            }
        }
    }

    /**
     * Reads the typedata written by adShrDdbTypedataWrite. For direction 2 it rebuilds a slice map
     * array of length nSlices, in which the slices not listed in the file stay null.
     */
    private static EssPartDefType adShrDdbTypedataRead(EssRandomAccessFile ds, int nSlices, short userrevision)
            throws IOException, EssMAPIException
    {
        EssPartDefType ptErsMethod = new EssPartDefType();
        short dwOpcode = ds.readSwapsafeShort();
        ptErsMethod.setOperationType(dwOpcode);
        // Only operation types 1, 2, 4, 8 and 22 are accepted; any other raises 1090024 before the
        // direction is read.
        if(dwOpcode != 1 && dwOpcode != 2 && dwOpcode != 4 && dwOpcode != 22 && dwOpcode != 8)
            throw new EssMAPIException(new EssMessage(1090024, (short)4, null, null));
        short dwDirection = ds.readSwapsafeShort();
        ptErsMethod.setDirectionType(dwDirection);
        short dwMetaDirection = ds.readSwapsafeShort();
        ptErsMethod.setMetaDirectionType(dwMetaDirection);
        switch(dwDirection)
        {
        case 1:
            if(dwOpcode == 1)
                ptErsMethod.setIncrRefresh(ds.readBoolean());
            break;

        case 2:
            EssPartDefMap ptAreaMapping = adShrDdbMappingRead(ds);
            ptErsMethod.setAreaMap(ptAreaMapping);
            // More listed mappings than slices raises 1090025: nSliceMappings 4 against nSlices 3
            // fails here.
            short nSliceMappings = ds.readSwapsafeShort();
            if(nSliceMappings > nSlices)
                throw new EssMAPIException(new EssMessage(1090025, (short)4, null, null));
            // The array is sized by nSlices, not by the listed count, so it can be indexed
            // directly by slice number.
            EssPartDefMap ptSliceMappings[] = new EssPartDefMap[nSlices];
            while(nSliceMappings > 0) 
            {
                // Each index must lie in [0, nSlices). If an index appears twice, the later map
                // replaces the earlier one.
                int iSlice = ds.readSwapsafeShort();
                if(iSlice < 0 || iSlice >= nSlices)
                    throw new EssMAPIException(new EssMessage(1090025, (short)4, null, null));
                EssPartDefMap ptSliceMappingsI = adShrDdbMappingRead(ds);
                ptSliceMappings[iSlice] = ptSliceMappingsI;
                nSliceMappings--;
            }
            ptErsMethod.setSliceMaps(ptSliceMappings);
            // Operation 1 reads the last-refreshed int and the updatable flag, which mirrors the
            // writer.
            if(dwOpcode == 1)
            {
                ptErsMethod.setLastRefreshed(ds.readSwapsafeInt());
                ptErsMethod.setUpdatable(ds.readBoolean());
                break;
            }
            // Operation 2 reads the default user, capped at ESS_USERNAMELEN, and then the password
            // in the form set by the revision.
            if(dwOpcode == 2)
            {
                ptErsMethod.setDefaultUser(adShrDdbReadLenString(ds, Constants.ESS_USERNAMELEN));
                if(userrevision >= 6)
                {
                    byte rawpass[] = adShrDdbReadLenBytes(ds, ESS_DDB_PASSLEN);
                    ptErsMethod.setDefaultPass(adShrDdbPasswordDecrypt(rawpass));
                } else
                {
                    ptErsMethod.setDefaultPass(adShrDdbPasswordUnscramble(adShrDdbReadLenString(ds, ESS_DDB_PASSLEN)));
                }
            }
            break;

        default:
            throw new EssMAPIException(new EssMessage(1090026, (short)4, null, null));
        }
        return ptErsMethod;
    }

    /**
     * Reads fields in the same order, with the same checks and errors, as adShrDdbTypedataRead.
     * adShrDdbFileRead calls it only when bOpcode is set and the revision is 1 or lower.
     */
    private static EssPartDefType adShrDdbTypedataReadPreBeta(EssRandomAccessFile ds, int nSlices, short userrevision)
            throws IOException, EssMAPIException
    {
        EssPartDefType ptErsMethod = new EssPartDefType();
        short dwOpcode = ds.readSwapsafeShort();
        ptErsMethod.setOperationType(dwOpcode);
        if(dwOpcode != 1 && dwOpcode != 2 && dwOpcode != 4 && dwOpcode != 22 && dwOpcode != 8)
            throw new EssMAPIException(new EssMessage(1090024, (short)4, null, null));
        short dwDirection = ds.readSwapsafeShort();
        ptErsMethod.setDirectionType(dwDirection);
        short dwMetaDirection = ds.readSwapsafeShort();
        ptErsMethod.setMetaDirectionType(dwMetaDirection);
        switch(dwDirection)
        {
        case 1:
            if(dwOpcode == 1)
                ptErsMethod.setIncrRefresh(ds.readBoolean());
            break;

        case 2:
            EssPartDefMap ptAreaMapping = adShrDdbMappingRead(ds);
            ptErsMethod.setAreaMap(ptAreaMapping);
            short nSliceMappings = ds.readSwapsafeShort();
            if(nSliceMappings > nSlices)
                throw new EssMAPIException(new EssMessage(1090025, (short)4, null, null));
            EssPartDefMap ptSliceMappings[] = new EssPartDefMap[nSlices];
            while(nSliceMappings > 0) 
            {
                int iSlice = ds.readSwapsafeShort();
                if(iSlice < 0 || iSlice >= nSlices)
                    throw new EssMAPIException(new EssMessage(1090025, (short)4, null, null));
                EssPartDefMap ptSliceMappingsI = adShrDdbMappingRead(ds);
                ptSliceMappings[iSlice] = ptSliceMappingsI;
                nSliceMappings--;
            }
            ptErsMethod.setSliceMaps(ptSliceMappings);
            if(dwOpcode == 1)
            {
                ptErsMethod.setLastRefreshed(ds.readSwapsafeInt());
                ptErsMethod.setUpdatable(ds.readBoolean());
                break;
            }
            if(dwOpcode == 2)
            {
                ptErsMethod.setDefaultUser(adShrDdbReadLenString(ds, Constants.ESS_USERNAMELEN));
                if(userrevision >= 6)
                {
                    byte rawpass[] = adShrDdbReadLenBytes(ds, ESS_DDB_PASSLEN);
                    ptErsMethod.setDefaultPass(adShrDdbPasswordDecrypt(rawpass));
                } else
                {
                    ptErsMethod.setDefaultPass(adShrDdbPasswordUnscramble(adShrDdbReadLenString(ds, ESS_DDB_PASSLEN)));
                }
            }
            break;

        default:
            throw new EssMAPIException(new EssMessage(1090026, (short)4, null, null));
        }
        return ptErsMethod;
    }

    /**
     * Serial numbers and timestamps are stored as 4-byte ints, and these readers return them
     * unchanged.
     */
    private static int adShrDdbMaxSerialNumRead(EssRandomAccessFile ds)
            throws IOException
    {
        return ds.readSwapsafeInt();
    }

    private static int adShrDdbSerialNumRead(EssRandomAccessFile ds)
            throws IOException
    {
        return ds.readSwapsafeInt();
    }

    private static int adShrDdbTimestampRead(EssRandomAccessFile ds)
            throws IOException
    {
        return ds.readSwapsafeInt();
    }

    /**
     * The writers narrow the long value to int, so 0x100000001L is stored as 1.
     */
    private static void adShrDdbMaxSerialNumWrite(EssRandomAccessFile ds, long nSerial)
            throws IOException
    {
        ds.writeSwapsafeInt((int)nSerial);
    }

    private static void adShrDdbSerialNumWrite(EssRandomAccessFile ds, long nSerial)
            throws IOException
    {
        ds.writeSwapsafeInt((int)nSerial);
    }

    private static void adShrDdbTimestampWrite(EssRandomAccessFile ds, long nTimestamp)
            throws IOException
    {
        ds.writeSwapsafeInt((int)nTimestamp);
    }

    /**
     * Closes the file registered under fileid. An unknown id does nothing, and an IOException from
     * close is ignored.
     */
    private static void adShrDdbFileClose(Connection conn, int fileid)
    {
        RandomAccessFile rafClose = conn.getOpenFile(fileid);
        if(rafClose != null){
            try
            {
                rafClose.close();
            }
            catch(IOException e) { }
        }
    }

    /**
     * Writes a partition list at the current position. With needOpcode it frames the body like
     * adShrDdbFileNew does: opcode 4500, then opcode 4510 carrying the chosen revision, the body,
     * and terminator 4950. The revision picks the password format and whether the trailing isotl
     * booleans are written.
     */
    private static void adShrDdbFileWrite(Connection conn, int fileid, EssPart ptFxInfoWrite, boolean needOpcode, Connection httpConn)
            throws IOException, EssMAPIException
    {
        EssRandomAccessFile rafWrite = (EssRandomAccessFile)conn.getOpenFile(fileid);
        if(rafWrite == null)
            throw EssMAPIException.create("File_not_open");
        boolean nonUnicode = false;
        // nonUnicode is set only when both connections are given and at least one has a virtual
        // version below the threshold. With httpConn null the decision rests on conn alone.
        if(conn != null && httpConn != null)
        {
            if(conn.getServerVirtualVersion() < 3116312306122752L || httpConn.getServerVirtualVersion() < 3116312306122752L)
                nonUnicode = true;
        }
        long ulOffset = 0L;
        int revisionIsotl = 0;
        // Without opcode framing revisionIsotl stays 0, so passwords are scrambled and the isotl
        // booleans are still written because of the !needOpcode test below.
        if(needOpcode)
        {
            rafWrite.eSSWriteOpcode((short)4500, (short)0, (short)1);
            if(!nonUnicode)
            {
                // Revision 6 requires conn's virtual version to reach the threshold. Otherwise the
                // server version picks 5, 4, 3 or 2: a version of at least 9 << 16 = 589824 gives
                // 5.
                if(conn.getServerVirtualVersion() >= 3116312306122752L)
                    revisionIsotl = 6;
                else
                    if(conn.getServerVersion() >= (short)9 << 16)
                    revisionIsotl = 5;
                else
                    if(conn.getServerVersion() >= 462848)
                    revisionIsotl = 4;
                else
                    if(conn.getServerVersion() >= (short)7 << 16)
                    revisionIsotl = 3;
                else
                    revisionIsotl = 2;
            } else
            {
                // the revision follows the older of the two servers
                Connection pconn = httpConn;
                // The connection with the smaller virtual version supplies the server version.
                // This path tops out at revision 5 and so never uses encrypted passwords.
                if(conn.getServerVirtualVersion() < httpConn.getServerVirtualVersion())
                    pconn = conn;
                if(pconn.getServerVersion() >= (short)9 << 16)
                    revisionIsotl = 5;
                else
                    if(pconn.getServerVersion() >= 462848)
                    revisionIsotl = 4;
                else
                    if(pconn.getServerVersion() >= (short)7 << 16)
                    revisionIsotl = 3;
                else
                    revisionIsotl = 2;
            }
            // The offset returned here must be kept and handed to eSSEndOpcode, which closes the
            // opcode begun here.
            ulOffset = rafWrite.eSSBeginOpcode((short)4510, (short)revisionIsotl);
        }
        // The count is written even when it is 0, so the reader always finds a short count.
        short nPartitions = ptFxInfoWrite.getPartCount();
        rafWrite.writeSwapsafeShort(nPartitions);
        EssPartDef pConnWrite[] = null;
        if(nPartitions > 0)
        {
            pConnWrite = ptFxInfoWrite.getParts();
            EssPartDef pTmp = null;
            // Partitions are written in the per-partition order that adShrDdbFileRead reads:
            // connection, description, shape, typedata, serial and timestamp.
            for(int i = 0; pConnWrite != null && i < nPartitions; i++)
            {
                pTmp = pConnWrite[i];
                adShrDdbConnectionInfoWrite(rafWrite, pTmp.getConnection(), (short)revisionIsotl);
                adShrDdbWriteLenString(rafWrite, 0, pTmp.getDescription());
                adShrDdbShapeDefnWrite(rafWrite, pTmp.getShapeDefn());
                // The shape's slice count is passed on so the typedata writer scans exactly that
                // many slice maps.
                adShrDdbTypedataWrite(rafWrite, pTmp.getShapeDefn().getSliceCount(), pTmp.getTypedata(), (short)revisionIsotl);
                adShrDdbSerialNumWrite(rafWrite, pTmp.getSerialno());
                adShrDdbTimestampWrite(rafWrite, pTmp.getMetaLastUpdated());
            }

        }
        // The maximum serial number always follows the partitions, truncated to int.
        adShrDdbMaxSerialNumWrite(rafWrite, ptFxInfoWrite.getMaxSerialNo());
        // The trailing sections are written for any revision when there is at least one partition,
        // each as a separate pass in the order storage type, fix-match, last-refreshed, isotl
        // flag.
        if(nPartitions > 0)
        {
            pConnWrite = ptFxInfoWrite.getParts();
            EssPartDef pTmp = null;
            for(int i = 0; pConnWrite != null && i < nPartitions; i++)
                adShrDdbWriteDataEx(rafWrite, pConnWrite[i]);

            for(int i = 0; pConnWrite != null && i < nPartitions; i++)
                adShrDdbWriteFixMatch(rafWrite, pConnWrite[i]);

            for(int i = 0; pConnWrite != null && i < nPartitions; i++)
            {
                pTmp = pConnWrite[i];
                // This must match the reader's condition at the same point, direction 1 with
                // operation 1, or later fields would be misread.
                if(pTmp.getTypedata().getDirectionType() == 1 && pTmp.getTypedata().getOperationType() == 1)
                    adShrDdbTimestampWrite(rafWrite, pTmp.getTypedata().getLastRefreshed());
            }

            // The isotl booleans are written from revision 5 on, or whenever there is no opcode
            // framing.
            if(!needOpcode || revisionIsotl >= 5)
            {
                EssPartDef pConnIsotl[] = ptFxInfoWrite.getParts();
                for(int i = 0; pConnIsotl != null && i < nPartitions; i++)
                    rafWrite.writeBoolean(pConnIsotl[i].getConnection().isIsotlnonunique());

            }
        }
        // Closing the begun opcode and writing terminator 4950 completes the frame that
        // adShrDdbFileRead skips past at its start.
        if(needOpcode)
        {
            rafWrite.eSSEndOpcode(ulOffset);
            rafWrite.eSSWriteOpcode((short)4950, (short)0, (short)1);
        }
    }

    /**
     * Sends request 15715 with a file name, a timestamp and three filters, then decodes the reply
     * into a fresh EssPARTOTLREAD. The reply holds the source time, then the alias-table changes,
     * then one record per dimension, and finally a second pass giving each dimension's member
     * changes. The session is disconnected and closed in every case.
     */
    static EssPARTOTLREAD PartitionReadOtlChangeFile(Connection conn, EssPARTOTLSELECTCHG pSelectChg)
            throws EssMAPIException
    {
        String fxName = "PartitionReadOtlChangeFile";
        EssPARTOTLREAD pReadChg = new EssPARTOTLREAD((long)0L, new EssPARTOTLCHANGEAPI());
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pSelectChg, fxName, 2);
        EssUtilsDir.checkNull(conn, pReadChg, fxName, 3);
        String fileName = pSelectChg.getFileName();
        EssPARTOTLQRYFILTER ptQueryFilter = pSelectChg.getQueryFilter();
        // The timestamp and filters are narrowed from long to int before they are sent as 4-byte
        // values.
        int ulTimeStamp = (int)ptQueryFilter.getTimeStamp();
        int ulDimFilter = (int)ptQueryFilter.getDimFilter();
        int ulMbrFilter = (int)ptQueryFilter.getMbrFilter();
        int ulMbrAttrFilter = (int)ptQueryFilter.getMbrAttrFilter();
        EssPARTOTLCHANGEAPI pOtlChg = pReadChg.getOtlChg();
        long ulSourceTime = pReadChg.getSourceTime();
        if(fileName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszFileName", "" + 2));
        if(pOtlChg == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pOtlChg", "" + 3));
        EssNetClient nsFxInfo = conn.getSession();
        // The *Tmp variables hold the tail of the list being built, so each new node can be linked
        // behind it; they are reset wherever a new list starts.
        EssPARTOTLNAMEMAPAPI ptCurrNameMapTmp = null;
        EssPARTOTLDIMCHGAPI ptCurrDimChgTmp = null;
        EssPARTOTLDIMCHGAPI ptCurrDimChg = null;
        EssPARTOTLDIMASSOCCHGAPI ptCurrDimAssoc = null;
        EssPARTOTLDIMASSOCCHGAPI ptCurrDimAssocTmp = null;
        EssPARTOTLNAMEDGENLEVAPI ptCurrNamedLev = null;
        EssPARTOTLNAMEDGENLEVAPI ptCurrNamedLevTmp = null;
        EssPARTOTLNAMEDGENLEVAPI ptCurrNamedGen = null;
        EssPARTOTLNAMEDGENLEVAPI ptCurrNamedGenTmp = null;
        EssPARTOTLMBRCHGAPI ptCurrMbrChg = null;
        EssPARTOTLMBRCHGAPI ptCurrMbrChgTmp = null;
        EssPARTOTLMBRASSOCCHGAPI ptCurrMbrAssocChg = null;
        EssPARTOTLMBRASSOCCHGAPI ptCurrMbrAssocChgTmp = null;
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // The 5 matches the five items sent next: the file name, the timestamp and the three
            // filters.
            nsFxInfo.adNetSendRequest(15715, 5, conn.getLoginID());
            nsFxInfo.adNetSendData(fileName, (short)10, (short)0);
            nsFxInfo.adNetSendData(new Integer(ulTimeStamp), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulDimFilter), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulMbrFilter), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulMbrAttrFilter), (short)6, (short)4);
            // Nothing can be read from the reply until the response is received and checkNetError
            // has passed.
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            // Each receive names the type code it expects, and the casts in this file pair the
            // codes with Java types: 6 Integer, 4 and 3 Short, 2 and 1 Byte, 9 Boolean, 10 String,
            // 8 Double.
            pReadChg.setSourceTime(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
            pOtlChg.setAliasTableCount(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
            // Each alias change is read as an operator short and two names.
            for(int i = 0; i < pOtlChg.getAliasTableCount(); i++)
            {
                EssPARTOTLNAMEMAPAPI ptCurrNameMap = new EssPARTOTLNAMEMAPAPI();
                ptCurrNameMap.setOperator(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                ptCurrNameMap.setName((String)nsFxInfo.adNetReceiveData((short)10));
                ptCurrNameMap.setName2((String)nsFxInfo.adNetReceiveData((short)10));
                // The first node becomes the list head and each later one is linked behind the
                // previous tail.
                if(ptCurrNameMapTmp != null)
                    ptCurrNameMapTmp.setNext(ptCurrNameMap);
                if(ptCurrNameMapTmp == null)
                    pOtlChg.setAliasTableChg(ptCurrNameMap);
                ptCurrNameMapTmp = ptCurrNameMap;
            }

            // The dimension count bounds both this loop and the member-change pass further down,
            // so the two passes walk the same number of dimensions.
            pOtlChg.setDimensionCount(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
            for(int i = 0; i < pOtlChg.getDimensionCount(); i++)
            {
                ptCurrDimChgTmp = new EssPARTOTLDIMCHGAPI();
                // ptCurrDimChg is still null only on the first pass, so the first dimension record
                // becomes the head of the list.
                if(ptCurrDimChg == null)
                    pOtlChg.setDimchg(ptCurrDimChgTmp);
                ptCurrDimChgTmp.setDimChgType(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                EssPARTOTLDIMATTRIBAPI pDimAttrib = new EssPARTOTLDIMATTRIBAPI();
                ptCurrDimChgTmp.setDimAttribute(pDimAttrib);
                pDimAttrib.setDimType(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                // The tag arrives as a single bit value and is stored as a small code: 0, 1, 2, 4,
                // 8 and 16 become 0, 1, 2, 3, 5 and 6. A wire 8 is stored as 5, and any other
                // value as 0. EssSendChangeRecordsToServer maps the codes back.
                short tag = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
                short usDimTagTmp = 0;
                switch(tag)
                {
                case 0:
                    usDimTagTmp = 0;
                    break;

                case 1:
                    usDimTagTmp = 1;
                    break;

                case 2:
                    usDimTagTmp = 2;
                    break;

                case 4:
                    usDimTagTmp = 3;
                    break;

                case 8:
                    usDimTagTmp = 5;
                    break;

                case 16:
                    usDimTagTmp = 6;
                    break;

                default:
                    usDimTagTmp = 0;
                    break;
                }
                // Only the mapped code is kept; the raw wire bit is not stored.
                pDimAttrib.setusDimTag(usDimTagTmp);
                pDimAttrib.setNamedLevNum(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                // The tail is cleared per dimension so each dimension's named levels form their
                // own list instead of joining the previous one.
                ptCurrNamedLevTmp = null;
                for(int j = 0; j < pDimAttrib.getNamedLevNum(); j++)
                {
                    ptCurrNamedLev = new EssPARTOTLNAMEDGENLEVAPI();
                    if(ptCurrNamedLevTmp == null)
                        pDimAttrib.setNamedLev(ptCurrNamedLev);
                    ptCurrNamedLev.setOperator(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    ptCurrNamedLev.setGenLev(((Short)nsFxInfo.adNetReceiveData((short)3)).shortValue());
                    ptCurrNamedLev.setName((String)nsFxInfo.adNetReceiveData((short)10));
                    if(ptCurrNamedLevTmp != null)
                        ptCurrNamedLevTmp.setNext(ptCurrNamedLev);
                    ptCurrNamedLevTmp = ptCurrNamedLev;
                }

                // Named generations are read in the same layout as named levels: an int count,
                // then operator, generation/level short and name for each entry.
                ptCurrNamedGenTmp = null;
                pDimAttrib.setNamedGenNum(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                for(int j = 0; j < pDimAttrib.getNamedGenNum(); j++)
                {
                    ptCurrNamedGen = new EssPARTOTLNAMEDGENLEVAPI();
                    if(ptCurrNamedGenTmp == null)
                        pDimAttrib.setNamedGen(ptCurrNamedGen);
                    ptCurrNamedGen.setOperator(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    ptCurrNamedGen.setGenLev(((Short)nsFxInfo.adNetReceiveData((short)3)).shortValue());
                    ptCurrNamedGen.setName((String)nsFxInfo.adNetReceiveData((short)10));
                    if(ptCurrNamedGenTmp != null)
                        ptCurrNamedGenTmp.setNext(ptCurrNamedGen);
                    ptCurrNamedGenTmp = ptCurrNamedGen;
                }

                // Three names follow in this order: base member, old name, new name.
                pDimAttrib.setBasememberName((String)nsFxInfo.adNetReceiveData((short)10));
                pDimAttrib.setOldName((String)nsFxInfo.adNetReceiveData((short)10));
                pDimAttrib.setNewName((String)nsFxInfo.adNetReceiveData((short)10));
                // Both relatives holders are attached even when the change type brings no
                // relatives data, so they are never null afterwards.
                EssPARTOTLMBRRSRVDAPI memberReservedStruct = new EssPARTOTLMBRRSRVDAPI();
                ptCurrDimChgTmp.setMemberReserved(memberReservedStruct);
                EssPARTOTLOSNRELATIVESAPI srcRelativeStruct = new EssPARTOTLOSNRELATIVESAPI();
                memberReservedStruct.setSrcRelatives(srcRelativeStruct);
                EssPARTOTLOSNRELATIVESAPI dstRelativeStruct = new EssPARTOTLOSNRELATIVESAPI();
                memberReservedStruct.setDstRelatives(dstRelativeStruct);
                // The change type is a bit set. Bits 2, 4, 8 and 16 bring a source-relatives
                // block, and bits 8 and 1 bring a destination-relatives block. Type 9 (1|8) reads
                // both, the source block first.
                short typeOp = ptCurrDimChgTmp.getDimChgType();
                // A block always has 11 status bytes. A name follows a status only when
                // ESS_PARTOTL_OSN_REL_IS_PRESENT_M accepts it.
                if((typeOp & 2) > 0 || (typeOp & 4) > 0 || (typeOp & 8) > 0 || (typeOp & 0x10) > 0)
                {
                    char statuses[] = new char[11];
                    String names[] = new String[11];
                    for(short iii = 0; iii < 11; iii++)
                    {
                        // The byte arrives boxed as Byte, and it is widened through short to char
                        // for storage.
                        statuses[iii] = (char)((Byte)nsFxInfo.adNetReceiveData((short)2)).shortValue();
                        if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(statuses[iii]))
                            continue;
                        names[iii] = (String)nsFxInfo.adNetReceiveData((short)10);
                    }

                    srcRelativeStruct.setStatuses(statuses);
                    srcRelativeStruct.setNames(names);
                }
                // The destination block has the same layout as the source block and is read after
                // it whenever both apply.
                if((typeOp & 8) > 0 || (typeOp & 1) > 0)
                {
                    char statuses[] = new char[11];
                    String names[] = new String[11];
                    for(short iii = 0; iii < 11; iii++)
                    {
                        statuses[iii] = (char)((Byte)nsFxInfo.adNetReceiveData((short)2)).shortValue();
                        if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(statuses[iii]))
                            continue;
                        names[iii] = (String)nsFxInfo.adNetReceiveData((short)10);
                    }

                    dstRelativeStruct.setStatuses(statuses);
                    dstRelativeStruct.setNames(names);
                }
                // The attribute type arrives as 0 to 4 and is stored as 0, 9, 8, 10 or 11. A wire
                // 2 becomes 8. A value outside 0 to 4 leaves the attribute type unset.
                short type = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
                switch(type)
                {
                case 0:
                    ptCurrDimChgTmp.setAttrType((short)0);
                    break;

                case 1:
                    ptCurrDimChgTmp.setAttrType((short)9);
                    break;

                case 2:
                    ptCurrDimChgTmp.setAttrType((short)8);
                    break;

                case 3:
                    ptCurrDimChgTmp.setAttrType((short)10);
                    break;

                case 4:
                    ptCurrDimChgTmp.setAttrType((short)11);
                    break;
                }
                // Unlike most counts here, the dimension association count is a short. Each entry
                // has a type short and an attribute dimension name.
                ptCurrDimChgTmp.setDimAssocChgCnt(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                ptCurrDimAssocTmp = null;
                for(int j = 0; j < ptCurrDimChgTmp.getDimAssocChgCnt(); j++)
                {
                    ptCurrDimAssoc = new EssPARTOTLDIMASSOCCHGAPI();
                    if(ptCurrDimAssocTmp == null)
                        ptCurrDimChgTmp.setDimAssocChg(ptCurrDimAssoc);
                    ptCurrDimAssoc.setDimAssocChgType(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    ptCurrDimAssoc.setAttrDimName((String)nsFxInfo.adNetReceiveData((short)10));
                    if(ptCurrDimAssocTmp != null)
                        ptCurrDimAssocTmp.setNext(ptCurrDimAssoc);
                    ptCurrDimAssocTmp = ptCurrDimAssoc;
                }

                // The dimension is linked only after all of its fields are read, so a failed read
                // never leaves a half-filled node in the list.
                if(ptCurrDimChg != null)
                    ptCurrDimChg.setNext(ptCurrDimChgTmp);
                ptCurrDimChg = ptCurrDimChgTmp;
            }

            // Member changes for all dimensions come after all dimension records, so the walk
            // restarts at the head and advances with getNext in the same order.
            ptCurrDimChg = ptCurrDimChgTmp = pOtlChg.getDimchg();
            for(int i = 0; i < pOtlChg.getDimensionCount(); i++)
            {
                // Each dimension's member-change count is an int that precedes its records.
                ptCurrDimChgTmp.setMemberChanges(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                ptCurrMbrChgTmp = null;
                for(int j = 0; j < ptCurrDimChgTmp.getMemberChanges(); j++)
                {
                    ptCurrMbrChg = new EssPARTOTLMBRCHGAPI();
                    if(ptCurrMbrChgTmp == null)
                        ptCurrDimChgTmp.setMemberChange(ptCurrMbrChg);
                    // A member change starts with the operator int, four operand strings and an
                    // int attribute for operand 1.
                    ptCurrMbrChg.setulOperator(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                    ptCurrMbrChg.setOperand1((String)nsFxInfo.adNetReceiveData((short)10));
                    ptCurrMbrChg.setOperand2((String)nsFxInfo.adNetReceiveData((short)10));
                    ptCurrMbrChg.setOperand3((String)nsFxInfo.adNetReceiveData((short)10));
                    ptCurrMbrChg.setOperand4((String)nsFxInfo.adNetReceiveData((short)10));
                    ptCurrMbrChg.setOperand1Attr(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                    EssPARTOTLMBRATTRAPI memberAttributeStruct = new EssPARTOTLMBRATTRAPI();
                    ptCurrMbrChg.setMemberAttribute(memberAttributeStruct);
                    memberAttributeStruct.setStatus(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    memberAttributeStruct.setCalc((String)nsFxInfo.adNetReceiveData((short)10));
                    memberAttributeStruct.setUcal(((Short)nsFxInfo.adNetReceiveData((short)3)).shortValue());
                    memberAttributeStruct.setAtype(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    memberAttributeStruct.setNocconvert(((Boolean)nsFxInfo.adNetReceiveData((short)9)).booleanValue());
                    memberAttributeStruct.setCrMbrName((String)nsFxInfo.adNetReceiveData((short)10));
                    // Two name-change lists follow, UDA changes and then alias changes. Each is a
                    // short count followed by (operator, name, name2) triples, linked in the order
                    // received.
                    EssPARTOTLNAMECHGAPI nameChangeStruct = new EssPARTOTLNAMECHGAPI();
                    memberAttributeStruct.setUdaChange(nameChangeStruct);
                    nameChangeStruct.setCount(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    ptCurrNameMapTmp = null;
                    for(int k = 0; k < nameChangeStruct.getCount(); k++)
                    {
                        EssPARTOTLNAMEMAPAPI nameMapStruct = new EssPARTOTLNAMEMAPAPI();
                        nameMapStruct.setOperator(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                        nameMapStruct.setName((String)nsFxInfo.adNetReceiveData((short)10));
                        nameMapStruct.setName2((String)nsFxInfo.adNetReceiveData((short)10));
                        if(ptCurrNameMapTmp != null)
                            ptCurrNameMapTmp.setNext(nameMapStruct);
                        if(ptCurrNameMapTmp == null)
                            nameChangeStruct.setNameMap(nameMapStruct);
                        ptCurrNameMapTmp = nameMapStruct;
                    }

                    // The tail pointer is reset so the alias list does not continue the UDA list.
                    EssPARTOTLNAMECHGAPI aliasChangeStruct = new EssPARTOTLNAMECHGAPI();
                    memberAttributeStruct.setAliasChange(aliasChangeStruct);
                    aliasChangeStruct.setCount(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                    ptCurrNameMapTmp = null;
                    for(int k = 0; k < aliasChangeStruct.getCount(); k++)
                    {
                        EssPARTOTLNAMEMAPAPI nameMapStruct = new EssPARTOTLNAMEMAPAPI();
                        nameMapStruct.setOperator(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                        nameMapStruct.setName((String)nsFxInfo.adNetReceiveData((short)10));
                        nameMapStruct.setName2((String)nsFxInfo.adNetReceiveData((short)10));
                        if(ptCurrNameMapTmp != null)
                            ptCurrNameMapTmp.setNext(nameMapStruct);
                        if(ptCurrNameMapTmp == null)
                            aliasChangeStruct.setNameMap(nameMapStruct);
                        ptCurrNameMapTmp = nameMapStruct;
                    }

                    // As at dimension level, both relatives holders are always attached whether or
                    // not relatives data follows.
                    EssPARTOTLMBRRSRVDAPI memberReservedStruct = new EssPARTOTLMBRRSRVDAPI();
                    ptCurrMbrChg.setMemberReserved(memberReservedStruct);
                    EssPARTOTLOSNRELATIVESAPI srcRelativeStruct = new EssPARTOTLOSNRELATIVESAPI();
                    memberReservedStruct.setSrcRelatives(srcRelativeStruct);
                    EssPARTOTLOSNRELATIVESAPI dstRelativeStruct = new EssPARTOTLOSNRELATIVESAPI();
                    memberReservedStruct.setDstRelatives(dstRelativeStruct);
                    // The operator uses the same bit tests as the dimension change type, but each
                    // present member relative also carries a value type and, for some types, a
                    // value.
                    int typeOp = (int)ptCurrMbrChg.getulOperator();
                    if((typeOp & 2) > 0 || (typeOp & 0x10) > 0 || (typeOp & 8) > 0 || (typeOp & 4) > 0)
                    {
                        char statuses[] = new char[11];
                        String names[] = new String[11];
                        EssAttributeValue values[] = new EssAttributeValue[11];
                        for(short iii = 0; iii < 11; iii++)
                        {
                            statuses[iii] = (char)((Byte)nsFxInfo.adNetReceiveData((short)2)).shortValue();
                            if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(statuses[iii]))
                                continue;
                            names[iii] = (String)nsFxInfo.adNetReceiveData((short)10);
                            // The value type maps 0 to 4 onto 0, 9, 8, 10 and 11 as for attribute
                            // types. A value follows only for 8 (Double), 9 (Boolean) and 11
                            // (Integer), so wire type 3, stored as 10, carries no value.
                            short tmptype = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
                            short dt = 0;
                            switch(tmptype)
                            {
                            case 0:
                                dt = 0;
                                break;

                            case 1:
                                dt = 9;
                                break;

                            case 2:
                                dt = 8;
                                break;

                            case 3:
                                dt = 10;
                                break;

                            case 4:
                                dt = 11;
                                break;
                            }
                            EssAttributeValue value = new EssAttributeValue();
                            values[iii] = value;
                            value.setDataType(dt);
                            // Slots whose status is not present get no EssAttributeValue and stay
                            // null in values.
                            switch(dt)
                            {
                            case 8:
                                value.setObject(nsFxInfo.adNetReceiveData((short)8));
                                break;

                            case 9:
                                value.setObject(nsFxInfo.adNetReceiveData((short)9));
                                break;

                            case 11:
                                value.setObject(nsFxInfo.adNetReceiveData((short)6));
                                break;
                            }
                        }

                        srcRelativeStruct.setStatuses(statuses);
                        srcRelativeStruct.setNames(names);
                        srcRelativeStruct.setValues(values);
                    }
                    // Destination relatives for members are read exactly like the source block,
                    // after it when both bits apply.
                    if((typeOp & 8) > 0 || (typeOp & 1) > 0)
                    {
                        char statuses[] = new char[11];
                        String names[] = new String[11];
                        EssAttributeValue values[] = new EssAttributeValue[11];
                        for(short iii = 0; iii < 11; iii++)
                        {
                            statuses[iii] = (char)((Byte)nsFxInfo.adNetReceiveData((short)2)).shortValue();
                            if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(statuses[iii]))
                                continue;
                            names[iii] = (String)nsFxInfo.adNetReceiveData((short)10);
                            short tmptype = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
                            short dt = 0;
                            switch(tmptype)
                            {
                            case 0:
                                dt = 0;
                                break;

                            case 1:
                                dt = 9;
                                break;

                            case 2:
                                dt = 8;
                                break;

                            case 3:
                                dt = 10;
                                break;

                            case 4:
                                dt = 11;
                                break;
                            }
                            EssAttributeValue value = new EssAttributeValue();
                            values[iii] = value;
                            value.setDataType(dt);
                            switch(dt)
                            {
                            case 8:
                                value.setObject(nsFxInfo.adNetReceiveData((short)8));
                                break;

                            case 9:
                                value.setObject(nsFxInfo.adNetReceiveData((short)9));
                                break;

                            case 11:
                                value.setObject(nsFxInfo.adNetReceiveData((short)6));
                                break;
                            }
                        }

                        dstRelativeStruct.setStatuses(statuses);
                        dstRelativeStruct.setNames(names);
                        dstRelativeStruct.setValues(values);
                    }
                    // Each member association change is read as attribute dimension name,
                    // attribute member name, value type and, for value types 8, 9 and 11, a parent
                    // name followed by the value.
                    ptCurrMbrChg.setMbrAssocChgCnt(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                    ptCurrMbrAssocChgTmp = null;
                    for(int k = 0; k < ptCurrMbrChg.getMbrAssocChgCnt(); k++)
                    {
                        ptCurrMbrAssocChg = new EssPARTOTLMBRASSOCCHGAPI();
                        if(ptCurrMbrAssocChgTmp == null)
                            ptCurrMbrChg.setMbrAssocChg(ptCurrMbrAssocChg);
                        ptCurrMbrAssocChg.setAttrDimName((String)nsFxInfo.adNetReceiveData((short)10));
                        ptCurrMbrAssocChg.setAttrMbrName((String)nsFxInfo.adNetReceiveData((short)10));
                        EssAttributeValue value = new EssAttributeValue();
                        ptCurrMbrAssocChg.setAttrValue(value);
                        // The same 0-to-4 mapping decides the data type, and whether a parent name
                        // and value follow is decided only after mapping.
                        short type = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
                        short dt = 0;
                        switch(type)
                        {
                        case 0:
                            dt = 0;
                            break;

                        case 1:
                            dt = 9;
                            break;

                        case 2:
                            dt = 8;
                            break;

                        case 3:
                            dt = 10;
                            break;

                        case 4:
                            dt = 11;
                            break;
                        }
                        value.setDataType(dt);
                        if(dt == 8 || dt == 9 || dt == 11)
                        {
                            ptCurrMbrAssocChg.setAttrParName((String)nsFxInfo.adNetReceiveData((short)10));
                            switch(dt)
                            {
                            case 8:
                                value.setObject(nsFxInfo.adNetReceiveData((short)8));
                                break;

                            case 9:
                                value.setObject(nsFxInfo.adNetReceiveData((short)9));
                                break;

                            case 11:
                                value.setObject(nsFxInfo.adNetReceiveData((short)6));
                                break;
                            }
                        }
                        if(ptCurrMbrAssocChgTmp != null)
                            ptCurrMbrAssocChgTmp.setNext(ptCurrMbrAssocChg);
                        ptCurrMbrAssocChgTmp = ptCurrMbrAssocChg;
                    }

                    // The member change is linked after all of its nested lists are built.
                    if(ptCurrMbrChgTmp != null)
                        ptCurrMbrChgTmp.setNext(ptCurrMbrChg);
                    ptCurrMbrChgTmp = ptCurrMbrChg;
                }

                // Moving to the next dimension keeps this pass in step with the dimension list
                // built earlier.
                ptCurrDimChgTmp = ptCurrDimChgTmp.getNext();
            }

        }
        catch(IOException ioe)
        {
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            // The finally block runs on success too, so every call opens and closes its own
            // session.
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
        }
        return pReadChg;
    }

    /**
     * Only status values 2 and 3 mean a relative name, and for members a value, follows in the
     * stream.
     */
    private static boolean ESS_PARTOTL_OSN_REL_IS_PRESENT_M(int flagType)
    {
        if(flagType == 2 || flagType == 3)
            return true;
        else
            return false;
    }

    /**
     * Sends request 15714 asking the server to purge outline change records for a partition, older
     * than the given time. It validates names, type and direction first and returns 0 on success.
     */
    static long PartitionPurgeOtlChangeFile(Connection conn, EssPARTDEFINED pPartDef, long ulOldestChangedTime)
            throws EssMAPIException
    {
        long retCode = 0L;
        String fxName = "PartitionPurgeOtlChangeFile";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pPartDef, fxName, 2);
        EssPARTCONNECTINFO pConnInfo = pPartDef.getHostDatabase();
        String szHostName = pConnInfo.getHostName();
        String pszAppName = pConnInfo.getAppName();
        String pszDbName = pConnInfo.getDbName();
        short usType = pPartDef.getType();
        short usDirection = pPartDef.getDirection();
        if(szHostName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "szHostName", "" + 2));
        if(pszAppName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszAppName", "" + 2));
        if(pszDbName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszDbName", "" + 2));
        if(usType == 0)
            throw new EssMAPIException(new EssMessage(1030700, (short)4, fxName, null));
        // Type must be non-zero and use only the low five bits, since -32 masks everything above
        // them. A type of 33 gives 33 & -32 = 32, which is rejected with 1030701.
        if((usType & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + usType, fxName));
        if(usDirection == 0)
            throw new EssMAPIException(new EssMessage(1030702, (short)4, fxName, null));
        // Direction may use only the two low bits: -4 masks the rest, so 5 gives 4 and is rejected
        // with 1030703.
        if((usDirection & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030703, (short)4, "" + usDirection, fxName));
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // The 6 matches the six items sent: three names, type, time and direction, in that
            // order.
            nsFxInfo.adNetSendRequest(15714, 6, conn.getLoginID());
            nsFxInfo.adNetSendData(szHostName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszAppName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszDbName, (short)10, (short)0);
            nsFxInfo.adNetSendData(new Short(usType), (short)4, (short)2);
            // The oldest-change time is narrowed to int before it is sent as a 4-byte value.
            nsFxInfo.adNetSendData(new Integer((int)ulOldestChangedTime), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Short(usDirection), (short)4, (short)2);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
        }
        catch(IOException ioe)
        {
            // The I/O message is logged at debug level before it is rethrown.
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
        }
        return retCode;
    }

    /**
     * Sends request 15717 with the source partition's host, application, database, type and
     * direction followed by the same five for the destination. It returns 0 on success.
     */
    static long PartitionResetOtlChangeTime(Connection conn, EssPARTDEFINED pPartDef, EssPARTDEFINED pDestPartDef)
            throws EssMAPIException
    {
        String fxName = "PartitionResetOtlChangeTime";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pPartDef, fxName, 2);
        EssUtilsDir.checkNull(conn, pDestPartDef, fxName, 3);
        EssPARTCONNECTINFO pConnInfo = pPartDef.getHostDatabase();
        String szHostName = pConnInfo.getHostName();
        String pszAppName = pConnInfo.getAppName();
        String pszDbName = pConnInfo.getDbName();
        short usType = pPartDef.getType();
        short usDirection = pPartDef.getDirection();
        pDestPartDef.getHostDatabase();
        // The destination names come straight from pDestPartDef.
        String pszDestHostName = pDestPartDef.getHostName();
        String pszDestAppName = pDestPartDef.getAppName();
        String pszDestDbName = pDestPartDef.getDbName();
        short usDestType = pDestPartDef.getType();
        short usDestDirection = pDestPartDef.getDirection();
        if(szHostName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "szHostName", "" + 2));
        if(pszAppName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszAppName", "" + 2));
        if(pszDbName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszDbName", "" + 2));
        if(pszDestHostName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pszHostName", "" + 3));
        if(pszDestAppName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "destappname", "" + 3));
        if(pszDestDbName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "destdbname", "" + 3));
        // A zero type and a type with high bits both raise 1030701 here, whereas the purge uses a
        // separate code for zero. The same holds for the direction checks with 1030703.
        if(usType == 0 || (usType & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + usType, fxName));
        if(usDestType == 0 || (usDestType & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + usDestType, fxName));
        if(usDirection == 0 || (usDirection & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030703, (short)4, "" + usDirection, fxName));
        if(usDestDirection == 0 || (usDestDirection & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030703, (short)4, "" + usDestDirection, fxName));
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // The 10 counts five source items and five destination items.
            nsFxInfo.adNetSendRequest(15717, 10, conn.getLoginID());
            nsFxInfo.adNetSendData(szHostName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszAppName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszDbName, (short)10, (short)0);
            nsFxInfo.adNetSendData(new Short(usType), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(usDirection), (short)4, (short)2);
            nsFxInfo.adNetSendData(pszDestHostName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszDestAppName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszDestDbName, (short)10, (short)0);
            nsFxInfo.adNetSendData(new Short(usDestType), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(usDestDirection), (short)4, (short)2);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
        }
        return 0L;
    }

    /**
     * Sends request 15711 to ask which outline change files cover the given host database since a
     * timestamp, filtered by dimension, member and member attribute. The reply is a short count
     * followed by that many file names.
     */
    static EssPARTOTLCHGFILE PartitionGetOtlChanges(Connection conn, EssPARTOTLQUERY pOtlQuery)
            throws EssMAPIException
    {
        EssPARTOTLCHGFILE pOtlChg = new EssPARTOTLCHGFILE();
        String fxName = "PartitionGetOtlChanges";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pOtlQuery, fxName, 2);
        EssPARTCONNECTINFO pConnInfo = pOtlQuery.getHostDatabase();
        String szHostName = pConnInfo.getHostName();
        String pszAppName = pConnInfo.getAppName();
        String pszDbName = pConnInfo.getDbName();
        short usOperationType = pOtlQuery.getOperationType();
        int ulChangesSinceTimeStamp = (int)pOtlQuery.getTimeStamp();
        EssPARTOTLQRYFILTER ptMetaFilter = pOtlQuery.getMetaFilter();
        int ulDimFilter = (int)ptMetaFilter.getDimFilter();
        int ulMbrFilter = (int)ptMetaFilter.getMbrFilter();
        int ulMbrAttrFilter = (int)ptMetaFilter.getMbrAttrFilter();
        short usDataDirectionType = pOtlQuery.getDataDirectionType();
        int nFiles = 0;
        if(szHostName == null || pszAppName == null || pszDbName == null)
            throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
        if(usOperationType == 0)
            throw new EssMAPIException(new EssMessage(1030700, (short)4, fxName, null));
        // The operation type obeys the same five-bit rule as the partition type in the purge.
        if((usOperationType & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + usOperationType, fxName));
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // Servers at or above version 602368 take a ninth parameter, the data direction. The
            // same test must guard both the count and the extra send, or the request would be
            // malformed.
            int requestParams = 8;
            if(conn.getServerVersion() >= 602368)
                requestParams++;
            nsFxInfo.adNetSendRequest(15711, requestParams, conn.getLoginID());
            nsFxInfo.adNetSendData(szHostName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszAppName, (short)10, (short)0);
            nsFxInfo.adNetSendData(pszDbName, (short)10, (short)0);
            nsFxInfo.adNetSendData(new Short(usOperationType), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Integer(ulChangesSinceTimeStamp), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulDimFilter), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulMbrFilter), (short)6, (short)4);
            nsFxInfo.adNetSendData(new Integer(ulMbrAttrFilter), (short)6, (short)4);
            // The data direction is sent with width 0, unlike the other shorts in this request.
            if(conn.getServerVersion() >= 602368)
                nsFxInfo.adNetSendData(new Short(usDataDirectionType), (short)4, (short)0);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            // nReceivedFiles is read only after checkNetError passes.
            short nReceivedFiles = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
            if(nReceivedFiles > 0)
            {
                pOtlChg = new EssPARTOTLCHGFILE();
                String fileNames[] = new String[nReceivedFiles];
                for(int i = 0; i < nReceivedFiles; i++)
                    fileNames[i] = (String)nsFxInfo.adNetReceiveData((short)10);

                pOtlChg.setFileNames(fileNames);
                // The file number is set to 1 when any names arrive, not to their count: three
                // names give a file number of 1 and an array of three.
                nFiles = 1;
            }
            // With no names the result keeps the object created at the start, with file number 0
            // and no names set.
            pOtlChg.setFileNum((short)nFiles);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
        }
        return pOtlChg;
    }

    /**
     * Sends request 15716 with a file name followed by the full change-record stream, closed by a
     * null terminator. As with PartitionPutReplCells, success leaves the session connected and
     * sets state 3.
     */
    static void PartitionApplyOtlChangeRecs(Connection conn, EssPARTOTLSelectApply pSelApply)
            throws EssMAPIException
    {
        String fxName = "PartitionApplyOtlChangeRecs";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pSelApply, fxName, 2);
        String fileName = pSelApply.getFileName();
        EssPARTOTLCHANGEAPI pOtlChg = pSelApply.getOtlChg();
        long ulSourceTime = pSelApply.getSourceTime();
        if(fileName == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "filename", "" + 2));
        if(pOtlChg == null)
            throw new EssMAPIException(new EssMessage(1030707, (short)4, "pOtlChg", "" + 2));
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // -1 opens a parameter list of unknown length, which the null item sent after the
            // records closes.
            nsFxInfo.adNetSendRequest(15716, -1, conn.getLoginID());
            nsFxInfo.adNetSendData(fileName, (short)10, (short)0);
            // The change records are written to the session between the file name and the
            // terminator.
            EssSendChangeRecordsToServer(conn, pOtlChg, ulSourceTime);
            nsFxInfo.adNetSendData(null, (short)0, (short)0);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            // State 3 is set only after checkNetError passes.
            conn.setState((short)3);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            conn.setState((short)0);
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            throw new EssMAPIException(ioe.getMessage());
        }
    }

    /**
     * Sends request 15713 with a short file count followed by that many file names, asking the
     * server to apply those change files. Success sets state 3 and leaves the session connected;
     * failure resets state to 0 and closes it.
     */
    static long PartitionApplyOtlChangeFile(Connection conn, short uwCount, String pFiles[])
            throws EssMAPIException
    {
        long retCode = 0L;
        String fxName = "PartitionApplyOtlChangeFile";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pFiles, fxName, 3);
        // A zero count raises 1030708 before anything is sent.
        if(uwCount == 0)
            throw new EssMAPIException(new EssMessage(1030708, (short)4, "" + 2, null));
        // pFiles must hold at least uwCount entries, and each must be non-null or 1030707 reports
        // argument 3.
        for(int i = 0; i < uwCount; i++)
            if(pFiles[i] == null)
                throw new EssMAPIException(new EssMessage(1030707, (short)4, "filename", "" + 3));

        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // The parameter count is the file count plus one for the count itself: three files
            // give 4.
            nsFxInfo.adNetSendRequest(15713, uwCount + 1, conn.getLoginID());
            nsFxInfo.adNetSendData(new Short(uwCount), (short)4, (short)2);
            for(int i = 0; i < uwCount; i++)
                nsFxInfo.adNetSendData(pFiles[i], (short)10, (short)0);

            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            conn.setState((short)3);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            conn.setState((short)0);
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            throw new EssMAPIException(ioe.getMessage());
        }
        return retCode;
    }

    /**
     * Works like PartitionApplyOtlChangeFile but, on servers at or above version 602368, sends a
     * flag short after each file name. Errors are reported under the name
     * PartitionApplyOtlChangeFile.
     */
    static long PartitionApplyOtlChangeFileEx(Connection conn, short uwCount, String pFiles[], short usFlags[])
            throws EssMAPIException
    {
        long retCode = 0L;
        String fxName = "PartitionApplyOtlChangeFile";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, pFiles, fxName, 3);
        if(uwCount == 0)
            throw new EssMAPIException(new EssMessage(1030708, (short)4, "" + 2, null));
        for(int i = 0; i < uwCount; i++)
            if(pFiles[i] == null)
                throw new EssMAPIException(new EssMessage(1030707, (short)4, "filename", "" + 3));

        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // With three files the count is 4 on older servers and 4 + 3 = 7 on newer ones, one
            // extra parameter per flag.
            int nParams = uwCount + 1;
            if(conn.getServerVersion() >= 602368)
                nParams += uwCount;
            nsFxInfo.adNetSendRequest(15713, nParams, conn.getLoginID());
            nsFxInfo.adNetSendData(new Short(uwCount), (short)4, (short)2);
            for(int i = 0; i < uwCount; i++)
            {
                nsFxInfo.adNetSendData(pFiles[i], (short)10, (short)0);
                // The version test repeats the one that sized the request, so the number of items
                // sent always matches the declared count.
                if(conn.getServerVersion() >= 602368)
                {
                    short dwFlags = 0;
                    // A null usFlags sends 0 for every file. Otherwise usFlags must hold at least
                    // uwCount entries.
                    if(usFlags != null)
                        dwFlags = usFlags[i];
                    nsFxInfo.adNetSendData(new Short(dwFlags), (short)4, (short)2);
                }
            }

            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, nsFxInfo);
            conn.setState((short)3);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            throw new EssMAPIException(ioe.getMessage());
        }
        return retCode;
    }

    /**
     * Sends request 15611 with a partition string and returns the cell count the server reports as
     * a double.
     */
    static double PartitionGetAreaCellCount(Connection connection, String partition)
            throws EssMAPIException
    {
        Double cellCount = new Double(0.0D);
        String methodName = "PartitionGetAreaCellCount";
        if (!connection.isConnected(0, false, methodName))
            throw new EssMAPIException(1030001);

        EssUtilsDir.checkNull(connection, partition, methodName, 2);
        EssNetClient netClient = connection.getSession();
        try
        {
            netClient.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            netClient.adNetSendRequest(15611, 1, connection.getLoginID());
            netClient.adNetSendData(partition, (short)10, (short)0);
            netClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, netClient);
            // The count is read with type code 8 and arrives as a Double. If the read fails, the
            // initial 0.0 is never returned because the exception propagates.
            cellCount = (Double)netClient.adNetReceiveData((short)8);
        }
        catch(IOException ioE)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioE.getMessage());
            throw new EssMAPIException(ioE.getMessage());
        }
        finally
        {
            try
            {
                netClient.reqDisconnect();
            }
            catch(IOException e) { }
            netClient.close();
        }
        return cellCount.doubleValue();
    }

    /**
     * Sends request 15607 with operation, direction and meta-direction masks and returns the
     * matching partitions. The result is null, not an empty array, when the server reports none.
     */
    static EssPartitionInfo[] PartitionGetList(Connection connection, EssPartSelection partSelection)
            throws EssMAPIException
    {
        EssPartitionInfo partitions[] = null;
        String methodName = "PartitionGetList";
        if (!connection.isConnected(0, false, methodName))
            throw new EssMAPIException(1030001);

        EssUtilsDir.checkNull(connection, partSelection, methodName, 2);

        short operationType = partSelection.getOperationTypes();
        short direction = partSelection.getDirectionTypes();
        short metadirection = partSelection.getMetaDirectionTypes();
        if(operationType == 0)
            throw new EssMAPIException(new EssMessage(1030700, (short)4, methodName, null));
        if((operationType & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + operationType, methodName));
        if(direction == 0)
            throw new EssMAPIException(new EssMessage(1030702, (short)4, methodName, null));
        if((direction & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030703, (short)4, "" + direction, methodName));
        // Meta-direction follows the same two-bit rule as direction but reports its own error
        // codes, 1030710 and 1030711.
        if(metadirection == 0)
            throw new EssMAPIException(new EssMessage(1030710, (short)4, methodName, null));
        if((metadirection & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030711, (short)4, "" + metadirection, methodName));
        EssNetClient nsFxInfo = connection.getSession();
        try
        {
            nsFxInfo.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            // The 3 matches the three masks sent.
            nsFxInfo.adNetSendRequest(15607, 3, connection.getLoginID());
            nsFxInfo.adNetSendData(new Short(operationType), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(direction), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(metadirection), (short)4, (short)2);
            nsFxInfo.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, nsFxInfo);
            // The partition count is a short and is read only after checkNetError passes.
            short nPartitions = ((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue();
            if(nPartitions > 0)
            {
                // Each entry is read as a whole structure with structure code 84.
                partitions = new EssPartitionInfo[nPartitions];
                for(int i = 0; i < nPartitions; i++)
                    partitions[i] = (EssPartitionInfo)nsFxInfo.adNetReceiveStruct((short)84);

            }
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
        }

        return partitions;
    }

    /**
     * Sends request 15618, which has no parameters, and returns the short count from the reply.
     */
    static short PartitionValidateLocal(Connection connection)
            throws EssMAPIException
    {
        String methodName = "EssPartitionValidateLocal";
        short validCount = 0;
        if (!connection.isConnected(0, false, methodName))
            throw new EssMAPIException(1030001);

        EssNetClient netClient = connection.getSession();
        try
        {
            netClient.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            // The 0 declares that no parameters follow the request header.
            netClient.adNetSendRequest(15618, 0, connection.getLoginID());
            netClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, netClient);
            validCount = ((Short)netClient.adNetReceiveData((short)4)).shortValue();
        }
        catch(IOException ioE)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioE.getMessage());
            throw new EssMAPIException(ioE.getMessage());
        }
        finally
        {
            try
            {
                netClient.reqDisconnect();
            }
            catch(IOException e) { }
            netClient.close();
        }
        return validCount;
    }

    /**
     * Sends request 15612 with no parameters. It always returns 0, since server errors surface
     * through checkNetError as exceptions.
     */
    static long PartitionReplaceDefFile(Connection connection)
            throws EssMAPIException
    {
        String methodName = "PartitionReplaceDefFile";
        long errorCode = 0L;
        if (!connection.isConnected(0, false, methodName))
            throw new EssMAPIException(1030001);

        EssNetClient netClient = connection.getSession();
        try
        {
            netClient.connect(connection.getServerName(), connection.getServerPort(), connection.getIfAppNative(), connection.getNativeCharset());
            // Nothing is read after the response apart from the error check.
            netClient.adNetSendRequest(15612, 0, connection.getLoginID());
            netClient.adNetReceiveResponse();
            EssMAPIDir.checkNetError(connection, netClient);
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                netClient.reqDisconnect();
            }
            catch(IOException e) { }
            netClient.close();
        }
        return errorCode;
    }

    /**
     * Validates a partition definition file against a host database and returns a two-element
     * array: the EssPARTDEFInvalid entries found, and a Boolean that reports whether the server
     * re-enabled query optimization. With loc 0 the local definition file, and optionally the
     * replacement file, are uploaded as temporary server objects first and removed afterwards.
     */
    static Serializable[] PartitionValidateDefinition(Connection conn, EssPARTSLCTValidate pPartSlctValidate, String szReplaceFile, String szHostName, boolean bLocal, boolean bValidate)
            throws EssMAPIException
    {
        EssPARTDEFInvalid pDefInvalid[] = new EssPARTDEFInvalid[0];

        // A local check without a connection returns an empty invalid list and false without
        // contacting anything.
        if(bLocal && conn == null)
            return (new Serializable[] {
                pDefInvalid, new Boolean(false)
            });
        String fxName = "PartitionValidateDefinition";
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);

        EssUtilsDir.checkNull(conn, pPartSlctValidate, fxName, 2);

        short loc = pPartSlctValidate.getLoc();
        String szPartDefFile = pPartSlctValidate.getFileName();
        EssPARTDEFINED partDef = pPartSlctValidate.getPart();
        EssPARTCONNECTINFO pConnInfo = partDef.getHostDatabase();
        // The server name comes from szHostName, not from the partition's connection info. It
        // becomes null when bLocal is set and pConnInfo is null, and the check below then raises
        // 1030705.
        String szSvrName = bLocal && pConnInfo == null ? null : szHostName;
        String szAppName = bLocal && pConnInfo == null ? null : pConnInfo.getAppName();
        String szDbName = bLocal && pConnInfo == null ? null : pConnInfo.getDbName();
        short type = partDef.getType();
        short direction = partDef.getDirection();
        boolean bEnableQueryOpt = pPartSlctValidate.isOptimizedQuery();
        Boolean bReEnableQueryOpt = new Boolean(false);
        // The application and database names are required only when bLocal is false.
        if(szPartDefFile == null || szSvrName == null || !bLocal && (szAppName == null || szDbName == null))
            throw new EssMAPIException(new EssMessage(1030705, (short)4, fxName, null));
        if(type == 0)
            throw new EssMAPIException(new EssMessage(1030700, (short)4, fxName, null));
        if((type & -32) > 0)
            throw new EssMAPIException(new EssMessage(1030701, (short)4, "" + type, fxName));
        if(direction == 0)
            throw new EssMAPIException(new EssMessage(1030702, (short)4, fxName, null));
        if((direction & -4) > 0)
            throw new EssMAPIException(new EssMessage(1030703, (short)4, "" + direction, fxName));
        String lclFile = null;
        String lclName = null;
        String szRemoteFile = null;
        String szOtherFile = null;
        boolean lockLclFile = false;
        boolean lockRemoteFile = false;
        // loc 0 means the given files are local: each is copied to a new temporary object of type
        // 0x100000 under the connection's application and database, and locked.
        if(loc == 0)
        {
            lclFile = EssAPIRept.eSSCreateTempObject(conn, 0x100000L, conn.getAppName(), conn.getDbName());
            EssMAPIDir.LockObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclFile);
            lockLclFile = true;
            // The server receives the temporary object's name in place of the local path.
            EssMAPIDir.PutObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclFile, szPartDefFile, false);
            szRemoteFile = lclFile;
            // The replacement file is uploaded when one is given, or whenever the server request
            // will be sent.
            if(szReplaceFile != null || !bValidate)
            {
                lclName = EssAPIRept.eSSCreateTempObject(conn, 0x100000L, conn.getAppName(), conn.getDbName());
                EssMAPIDir.LockObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclName);
                lockRemoteFile = true;
                EssMAPIDir.PutObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclName, szReplaceFile, false);
                szOtherFile = lclName;
            }
        } else
        if(loc == 1)
        {
            // loc 1 means the names already refer to files on the server and are used as they are.
            szRemoteFile = szPartDefFile;
            szOtherFile = szReplaceFile;
        } else
        {
            // Any location other than 0 or 1 raises 1030706 carrying the value.
            throw new EssMAPIException(new EssMessage(1030706, (short)4, "" + loc, null));
        }
        EssNetClient nsFxInfo = conn.getSession();
        try
        {
            // The server request is sent only when bValidate is false. With bValidate true the
            // call does only the upload and cleanup and returns the empty list and false.
            if(!bValidate)
            {
                nsFxInfo.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
                // The 8 counts the seven items always sent plus the query-optimization flag. That
                // flag is sent only when the server version reaches 462848.
                nsFxInfo.adNetSendRequest(15609, 8, conn.getLoginID());
                nsFxInfo.adNetSendData(szRemoteFile, (short)10, (short)0);
                nsFxInfo.adNetSendData(szSvrName, (short)10, (short)0);
                nsFxInfo.adNetSendData(szAppName, (short)10, (short)0);
                nsFxInfo.adNetSendData(szDbName, (short)10, (short)0);
                nsFxInfo.adNetSendData(new Short(type), (short)4, (short)2);
                nsFxInfo.adNetSendData(new Short(direction), (short)4, (short)2);
                nsFxInfo.adNetSendData(szOtherFile, (short)10, (short)0);
                // The same version test guards both sending the flag and reading the re-enable
                // result further down.
                if(conn.getServerVersion() >= 462848)
                    nsFxInfo.adNetSendData(bEnableQueryOpt, (short)9, (short)1);
                nsFxInfo.adNetReceiveResponse();
                EssMAPIDir.checkNetError(conn, nsFxInfo);
                // Each invalid entry carries an error type short, a line number int, an overlap
                // number int, a member name and a message. Server, application and database are
                // filled from the request.
                int nInvalid = ((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue();
                if(nInvalid > 0)
                {
                    pDefInvalid = new EssPARTDEFInvalid[nInvalid];
                    for(int i = 0; i < nInvalid; i++)
                    {
                        pDefInvalid[i] = new EssPARTDEFInvalid();
                        pDefInvalid[i].setServerName(szSvrName);
                        pDefInvalid[i].setAppName(szAppName);
                        pDefInvalid[i].setDbName(szDbName);
                        pDefInvalid[i].setErrorType(((Short)nsFxInfo.adNetReceiveData((short)4)).shortValue());
                        pDefInvalid[i].setLineNumber(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                        pDefInvalid[i].setOverlapNumber(((Integer)nsFxInfo.adNetReceiveData((short)6)).intValue());
                        pDefInvalid[i].setMemberName((String)nsFxInfo.adNetReceiveData((short)10));
                        pDefInvalid[i].setErrorMessage((String)nsFxInfo.adNetReceiveData((short)10));
                    }

                }
                // The re-enable flag is read only when optimization was requested and the server
                // is recent enough; otherwise it stays false.
                if(conn.getServerVersion() >= 462848 && bEnableQueryOpt)
                    bReEnableQueryOpt = (Boolean)nsFxInfo.adNetReceiveData((short)9);
            }
        }
        catch(IOException ioe)
        {
            DsfLoggingService.sm_logDebug("Exception : " + ioe.getMessage());
            throw new EssMAPIException(ioe.getMessage());
        }
        finally
        {
            try
            {
                nsFxInfo.reqDisconnect();
            }
            catch(IOException e) { }
            nsFxInfo.close();
            // Cleanup runs in the finally block: the lock on each temporary object is released and
            // the object deleted. A failed delete of the first object is ignored, while one on the
            // second propagates.
            if(lclFile != null)
            {
                if(lockLclFile)
                    EssMAPIDir.UnlockObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclFile);
                try
                {
                    EssMAPIDir.DeleteObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclFile);
                }
                catch(Exception e) { }
            }
            // lclName exists only on the loc 0 path that uploaded the replacement file.
            if(lclName != null)
            {
                if(lockRemoteFile)
                    EssMAPIDir.UnlockObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclName);
                EssMAPIDir.DeleteObject(conn, 0x100000L, conn.getAppName(), conn.getDbName(), lclName);
            }
        }

        return (new Serializable[] {
            pDefInvalid, bReEnableQueryOpt
        });
    }

    /**
     * Updates each partition's query-optimization settings before a write and reports whether any
     * flag changed. A partition whose host, application, database or operation type differs from
     * the new values, or any partition when forceUpdate is set, first has optimization cleared and
     * its validate time zeroed.
     */
    static boolean partitionWriteValidation(Connection conn, short operationType, EssPARTCONNECTINFO originalHostInfo, EssPARTCONNECTINFO newHostInfo, EssPart ptFxInfoWrite, boolean bEnableQueryOpt, int delta, boolean forceUpdate)
            throws EssMAPIException
    {
        short nPartitions = ptFxInfoWrite.getPartCount();
        EssPartDef pPartition[] = ptFxInfoWrite.getParts();
        EssPartDef pPart = null;
        boolean dirty = false;
        for(int i = 0; pPartition != null && i < nPartitions; i++)
        {
            pPart = pPartition[i];
            // Hosts are compared with compareHosts, and application and database names with
            // compareStrings; any non-zero result counts as a difference.
            if(!EssUtilsDir.compareHosts(pPart.getConnection().getSvrName(), newHostInfo.getHostName()) || EssUtils.compareStrings(pPart.getConnection().getAppName(), newHostInfo.getAppName(), false) != 0 || EssUtils.compareStrings(pPart.getConnection().getDbName(), newHostInfo.getDbName(), false) != 0 || pPart.getTypedata().getOperationType() != operationType || forceUpdate)
            {
                // Clearing an enabled flag counts as a change. A partition that was enabled, now
                // has a different host, and is asked to stay enabled is marked dirty here and
                // again below.
                if(pPart.getTypedata().isEnableQueryOpt())
                    dirty = true;
                pPart.getTypedata().setEnableQueryOpt(false);
                pPart.getTypedata().setOptValidateTime(0L);
            }
            // This compares the flag after any reset with the requested one. An unchanged
            // partition that stays enabled is not dirty, although its validate time is still
            // refreshed below.
            if(pPart.getTypedata().isEnableQueryOpt() != bEnableQueryOpt)
                dirty = true;
            pPart.getTypedata().setEnableQueryOpt(bEnableQueryOpt);
            // GetCurrentTime is called once per partition when optimization is enabled, and its
            // int result becomes the partition's validate time.
            if(bEnableQueryOpt)
            {
                int changetime = EssMAPIDir.GetCurrentTime(conn);
                pPart.getTypedata().setOptValidateTime((long) changetime);
            }
        }

        return dirty;
    }

    /**
     * Sends request 11120 with a cube name, a size and a type to create a reference cube.
     */
    static void createRefCube(Connection conn, String szCubeName, int type, Long cSize)
            throws EssMAPIException, EssException
    {
        String fxName = "EssCreateReferenceCube";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, szCubeName, fxName, 2);
        EssNetClient netcli = conn.getSession();
        try
        {
            netcli.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            // The 3 matches the three items sent: name, size and type.
            netcli.adNetSendRequest(11120, 3, conn.getLoginID());
            netcli.adNetSendData(szCubeName, (short)10, (short)0);
            // The Long size is narrowed to int and sent with width 0.
            netcli.adNetSendData(new Integer(cSize.intValue()), (short)6, (short)0);
            // The type is narrowed to a byte, so only its low 8 bits reach the server: 300 is sent
            // as 44.
            netcli.adNetSendData(new Byte(new Integer(type).byteValue()), (short)1, (short)0);
            netcli.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, netcli);
        }
        catch(IOException ioW)
        {
            throw new EssMAPIException(ioW.getMessage());
        }
        finally
        {
            try
            {
                netcli.reqDisconnect();
            }
            catch(IOException e) { }
            netcli.close();
        }
    }

    /**
     * Sends request 11126 with the cube name to remove a reference cube. It connects without the
     * native flag and charset used elsewhere.
     */
    static void removeRefCube(Connection conn, String szCubeName)
            throws EssMAPIException
    {
        String fxName = "EssRemoveReferenceCube";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, szCubeName, fxName, 2);
        EssNetClient netcli = conn.getSession();
        try
        {
            // This two-argument connect is shared by removeRefCube, unloadRefCube and loadRefCube.
            netcli.connect(conn.getServerName(), conn.getServerPort());
            netcli.adNetSendRequest(11126, 1, conn.getLoginID());
            netcli.adNetSendData(szCubeName, (short)10, (short)0);
            netcli.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, netcli);
        }
        catch(IOException ioW)
        {
            throw new EssMAPIException(ioW.getMessage());
        }
        finally
        {
            try
            {
                netcli.reqDisconnect();
            }
            catch(IOException e) { }
            netcli.close();
        }
    }

    /**
     * Sends request 11128 with the cube name, with the same steps as removeRefCube.
     */
    static void unloadRefCube(Connection conn, String szCubeName)
            throws EssMAPIException
    {
        String fxName = "EssUnloadReferenceCube";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, szCubeName, fxName, 2);
        EssNetClient netcli = conn.getSession();
        try
        {
            netcli.connect(conn.getServerName(), conn.getServerPort());
            netcli.adNetSendRequest(11128, 1, conn.getLoginID());
            netcli.adNetSendData(szCubeName, (short)10, (short)0);
            netcli.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, netcli);
        }
        catch(IOException ioW)
        {
            throw new EssMAPIException(ioW.getMessage());
        }
        finally
        {
            try
            {
                netcli.reqDisconnect();
            }
            catch(IOException e) { }
            netcli.close();
        }
    }

    /**
     * Sends request 11129 with the cube name, with the same steps as removeRefCube.
     */
    static void loadRefCube(Connection conn, String szCubeName)
            throws EssMAPIException
    {
        String fxName = "EssLoadReferenceCube";
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, szCubeName, fxName, 2);
        EssNetClient netcli = conn.getSession();
        try
        {
            netcli.connect(conn.getServerName(), conn.getServerPort());
            netcli.adNetSendRequest(11129, 1, conn.getLoginID());
            netcli.adNetSendData(szCubeName, (short)10, (short)0);
            netcli.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, netcli);
        }
        catch(IOException ioW)
        {
            throw new EssMAPIException(ioW.getMessage());
        }
        finally
        {
            try
            {
                netcli.reqDisconnect();
            }
            catch(IOException e) { }
            netcli.close();
        }
    }

    /**
     * Sends request 11127 and builds one EssReferenceCubeInfo per cube from the reply. It returns
     * null when the server reports no cubes.
     */
    static EssReferenceCubeInfo[] listRefCubes(Connection conn)
            throws EssMAPIException
    {
        EssReferenceCubeInfo pRtn[] = null;
        String fxName = "EssListReferenceCubes";
        short lcl2 = 0;
        long lcl3 = 0L;
        boolean lcl4 = false;
        boolean lcl5 = false;
        byte lcl6 = 0;
        String lcl7 = null;
        if (!conn.isConnected(0, true, fxName))
            throw new EssMAPIException(1030001);
        EssNetClient netcli = conn.getSession();
        try
        {
            netcli.connect(conn.getServerName(), conn.getServerPort(), conn.getIfAppNative(), conn.getNativeCharset());
            netcli.adNetSendRequest(11127, 0, conn.getLoginID());
            netcli.adNetReceiveResponse();
            EssMAPIDir.checkNetError(conn, netcli);
            // The count is a short read only after the error check.
            lcl2 = ((Short)netcli.adNetReceiveData((short)4)).shortValue();
            // Returning null from inside the try still runs the finally block, so the session is
            // closed on this path too.
            if(lcl2 == 0)
                return pRtn;
            pRtn = new EssReferenceCubeInfo[lcl2];
            // Each entry arrives as name, two booleans, a byte and an int.
            for(int i = 0; i < lcl2; i++)
            {
                lcl7 = (String)netcli.adNetReceiveData((short)10);
                lcl4 = ((Boolean)netcli.adNetReceiveData((short)9)).booleanValue();
                lcl5 = ((Boolean)netcli.adNetReceiveData((short)9)).booleanValue();
                lcl6 = ((Byte)netcli.adNetReceiveData((short)1)).byteValue();
                lcl3 = ((Integer)netcli.adNetReceiveData((short)6)).longValue();
                // The constructor takes the values in a different order from their arrival: name,
                // byte, size, then the two booleans. The int size is widened to long.
                pRtn[i] = new EssReferenceCubeInfo(lcl7, lcl6, lcl3, lcl4, lcl5);
            }

        }
        catch(IOException ioE)
        {
            throw new EssMAPIException(ioE.getMessage());
        }
        finally
        {
            try
            {
                netcli.reqDisconnect();
            }
            catch(IOException e) { }
            netcli.close();
        }
        return pRtn;
    }

    /**
     * Streams outline change records onto the connection's session, in the same nested order as
     * PartitionReadOtlChangeFile reads them: source time, alias changes, dimension records, then
     * member changes per dimension. It also sends a reject flag for each dimension and each member
     * change, which that reader has no counterpart for.
     */
    private static void EssSendChangeRecordsToServer(Connection conn, EssPARTOTLCHANGEAPI poc, long ulSourceTime)
            throws IOException, EssMAPIException
    {
        String fxName = "EssSendChangeRecordsToServer";
        int lclLong = 0;
        String ptrStrng = "";
        EssPARTOTLNAMEMAPAPI ptOtlNmMpAPI = null;
        EssPARTOTLDIMCHGAPI ptOtlDimChgAPI = null;
        EssPARTOTLNAMEDGENLEVAPI ptOtlNmdNdLev = null;
        EssPARTOTLMBRCHGAPI ptOtlMbrChgAPI = null;
        EssPARTOTLMBRATTRAPI ptOtlMbrAttrAPI = null;
        EssPARTOTLNAMECHGAPI ptOtlNmChgAPI = null;
        if (!conn.isConnected(0, false, fxName))
            throw new EssMAPIException(1030001);
        EssUtilsDir.checkNull(conn, poc, fxName, 2);
        EssNetClient nsFxInfo = conn.getSession();
        // The source time and alias count are narrowed to int before they are sent.
        nsFxInfo.adNetSendData(new Integer((int)ulSourceTime), (short)6, (short)4);
        nsFxInfo.adNetSendData(new Integer((int)poc.getAliasTableCount()), (short)6, (short)4);
        ptOtlNmMpAPI = poc.getAliasTableChg();
        // Each list is walked up to its stated count but stops early if the chain ends, so the
        // count sent comes from the count field, not from the chain length.
        for(int i = 0; ptOtlNmMpAPI != null && i < poc.getAliasTableCount(); i++)
        {
            nsFxInfo.adNetSendData(new Short(ptOtlNmMpAPI.getOperator()), (short)4, (short)2);
            nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName(), (short)10, (short)0);
            nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName2(), (short)10, (short)0);
            ptOtlNmMpAPI = ptOtlNmMpAPI.getNext();
        }

        nsFxInfo.adNetSendData(new Integer((int)poc.getDimensionCount()), (short)6, (short)4);
        ptOtlDimChgAPI = poc.getDimchg();
        for(int i = 0; ptOtlDimChgAPI != null && i < poc.getDimensionCount(); i++)
        {
            nsFxInfo.adNetSendData(new Short(ptOtlDimChgAPI.getDimChgType()), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(ptOtlDimChgAPI.getDimAttribute().getDimType()), (short)4, (short)2);
            short sTmp = -1;
            // Maps the stored tag code back to its wire bit value: 0, 1 and 2 stay the same, 3
            // becomes 4, 5 becomes 8 and 6 becomes 16. Code 4 and any unknown code send 0, so a
            // stored 5 goes out as 8.
            switch(ptOtlDimChgAPI.getDimAttribute().getusDimTag())
            {
            case 0:
                sTmp = 0;
                break;

            case 1:
                sTmp = 1;
                break;

            case 2:
                sTmp = 2;
                break;

            case 3:
                sTmp = 4;
                break;

            case 4:
            default:
                sTmp = 0;
                break;

            case 5:
                sTmp = 8;
                break;

            case 6:
                sTmp = 16;
                break;
            }
            nsFxInfo.adNetSendData(new Short(sTmp), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Integer((int)ptOtlDimChgAPI.getDimAttribute().getNamedLevNum()), (short)6, (short)4);
            ptOtlNmdNdLev = ptOtlDimChgAPI.getDimAttribute().getNamedLev();
            for(int ii = 0; ptOtlNmdNdLev != null && ii < ptOtlDimChgAPI.getDimAttribute().getNamedLevNum(); ii++)
            {
                nsFxInfo.adNetSendData(new Short(ptOtlNmdNdLev.getOperator()), (short)4, (short)2);
                nsFxInfo.adNetSendData(new Short(ptOtlNmdNdLev.getGenLev()), (short)3, (short)2);
                nsFxInfo.adNetSendData(ptOtlNmdNdLev.getName(), (short)10, (short)0);
                ptOtlNmdNdLev = ptOtlNmdNdLev.getNext();
            }

            nsFxInfo.adNetSendData(new Integer((int)ptOtlDimChgAPI.getDimAttribute().getNamedGenNum()), (short)6, (short)4);
            ptOtlNmdNdLev = ptOtlDimChgAPI.getDimAttribute().getNamedGen();
            for(int ii = 0; ptOtlNmdNdLev != null && ii < ptOtlDimChgAPI.getDimAttribute().getNamedGenNum(); ii++)
            {
                nsFxInfo.adNetSendData(new Short(ptOtlNmdNdLev.getOperator()), (short)4, (short)2);
                nsFxInfo.adNetSendData(new Short(ptOtlNmdNdLev.getGenLev()), (short)3, (short)2);
                nsFxInfo.adNetSendData(ptOtlNmdNdLev.getName(), (short)10, (short)0);
                ptOtlNmdNdLev = ptOtlNmdNdLev.getNext();
            }

            nsFxInfo.adNetSendData(ptOtlDimChgAPI.getDimAttribute().getBasememberName(), (short)10, (short)0);
            nsFxInfo.adNetSendData(ptOtlDimChgAPI.getDimAttribute().getOldName(), (short)10, (short)0);
            nsFxInfo.adNetSendData(ptOtlDimChgAPI.getDimAttribute().getNewName(), (short)10, (short)0);
            // The reject flag is sent after the three dimension names, ahead of any relatives
            // data.
            nsFxInfo.adNetSendData(ptOtlDimChgAPI.getMemberReserved().getReject(), (short)9, (short)1);
            short chgTyp = ptOtlDimChgAPI.getDimChgType();
            // The same bit tests as the reader decide which relatives blocks are sent: 2, 4, 8 or
            // 16 for source, and 8 or 1 for destination.
            if((chgTyp & 2) > 0 || (chgTyp & 4) > 0 || (chgTyp & 8) > 0 || (chgTyp & 0x10) > 0)
            {
                EssPARTOTLOSNRELATIVESAPI srcRelative = ptOtlDimChgAPI.getMemberReserved().getSrcRelatives();
                for(short ii = 0; ii < 11; ii++)
                {
                    // A slot beyond the end of the status array sends nothing, so a status array
                    // shorter than 11 sends fewer than 11 status bytes.
                    char relStatuses[] = srcRelative.getStatuses();
                    if(relStatuses == null || ii >= relStatuses.length)
                        continue;
                    // Each status is narrowed to a byte, and a name follows only for statuses 2
                    // and 3, when the names array covers that slot.
                    nsFxInfo.adNetSendData(new Byte((byte)relStatuses[ii]), (short)2, (short)1);
                    if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(relStatuses[ii]))
                        continue;
                    String relNames[] = srcRelative.getNames();
                    if(relNames == null || relNames.length <= ii)
                        continue;
                    nsFxInfo.adNetSendData(relNames[ii], (short)10, (short)0);
                }

            }
            if((chgTyp & 8) > 0 || (chgTyp & 1) > 0)
            {
                EssPARTOTLOSNRELATIVESAPI dstRelative = ptOtlDimChgAPI.getMemberReserved().getDstRelatives();
                for(short ii = 0; ii < 11; ii++)
                {
                    char relStatuses[] = dstRelative.getStatuses();
                    if(relStatuses == null || ii >= relStatuses.length)
                        continue;
                    nsFxInfo.adNetSendData(new Byte((byte)relStatuses[ii]), (short)2, (short)1);
                    if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(relStatuses[ii]))
                        continue;
                    String relNames[] = dstRelative.getNames();
                    if(relNames == null || relNames.length <= ii)
                        continue;
                    nsFxInfo.adNetSendData(relNames[ii], (short)10, (short)0);
                }

            }
            sTmp = -1;
            // Maps the stored attribute type back to 0 to 4: 0, 9, 8, 10 and 11 become 0, 1, 2, 3
            // and 4, and every other value sends 0. A stored 8 goes out as 2.
            switch(ptOtlDimChgAPI.getAttrType())
            {
            case 0:
                sTmp = 0;
                break;

            case 9:
                sTmp = 1;
                break;

            case 8:
                sTmp = 2;
                break;

            case 10:
                sTmp = 3;
                break;

            case 11:
                sTmp = 4;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                sTmp = 0;
                break;
            }
            nsFxInfo.adNetSendData(new Short(sTmp), (short)4, (short)2);
            nsFxInfo.adNetSendData(new Short(ptOtlDimChgAPI.getDimAssocChgCnt()), (short)4, (short)2);
            EssPARTOTLDIMASSOCCHGAPI ptOtlDimAssocChgAPI = ptOtlDimChgAPI.getDimAssocChg();
            for(int ii = 0; ptOtlDimAssocChgAPI != null && ii < ptOtlDimChgAPI.getDimAssocChgCnt(); ii++)
            {
                nsFxInfo.adNetSendData(new Short(ptOtlDimAssocChgAPI.getDimAssocChgType()), (short)4, (short)2);
                nsFxInfo.adNetSendData(ptOtlDimAssocChgAPI.getAttrDimName(), (short)10, (short)0);
                ptOtlDimAssocChgAPI = ptOtlDimAssocChgAPI.getNext();
            }

            ptOtlDimChgAPI = ptOtlDimChgAPI.getNext();
        }

        // The second pass walks the dimension list from its head again and sends each dimension's
        // member changes as an int count followed by the records.
        ptOtlDimChgAPI = poc.getDimchg();
        for(int i = 0; ptOtlDimChgAPI != null && i < poc.getDimensionCount(); i++)
        {
            nsFxInfo.adNetSendData(new Integer((int)ptOtlDimChgAPI.getMemberChanges()), (short)6, (short)4);
            ptOtlMbrChgAPI = ptOtlDimChgAPI.getMemberChange();
            for(int ii = 0; ptOtlMbrChgAPI != null && ii < ptOtlDimChgAPI.getMemberChanges(); ii++)
            {
                nsFxInfo.adNetSendData(new Integer((int)ptOtlMbrChgAPI.getulOperator()), (short)6, (short)4);
                nsFxInfo.adNetSendData(ptOtlMbrChgAPI.getOperand1(), (short)10, (short)0);
                nsFxInfo.adNetSendData(ptOtlMbrChgAPI.getOperand2(), (short)10, (short)0);
                nsFxInfo.adNetSendData(ptOtlMbrChgAPI.getOperand3(), (short)10, (short)0);
                nsFxInfo.adNetSendData(ptOtlMbrChgAPI.getOperand4(), (short)10, (short)0);
                nsFxInfo.adNetSendData(new Integer((int)ptOtlMbrChgAPI.getOperand1Attr()), (short)6, (short)4);
                ptOtlMbrAttrAPI = ptOtlMbrChgAPI.getMemberAttribute();
                // The status is narrowed to short before it is sent.
                nsFxInfo.adNetSendData(new Short((short)(int)ptOtlMbrAttrAPI.getStatus()), (short)4, (short)2);
                // A null calculation string is sent as an empty string rather than a null item;
                // the same applies to the member name below.
                if(ptOtlMbrAttrAPI.getCalc() == null)
                    nsFxInfo.adNetSendData(ptrStrng, (short)10, (short)0);
                else
                    nsFxInfo.adNetSendData(ptOtlMbrAttrAPI.getCalc(), (short)10, (short)0);
                nsFxInfo.adNetSendData(new Short(ptOtlMbrAttrAPI.getUcal()), (short)3, (short)2);
                nsFxInfo.adNetSendData(new Short(ptOtlMbrAttrAPI.getAtype()), (short)4, (short)2);
                nsFxInfo.adNetSendData(ptOtlMbrAttrAPI.getNocconvert(), (short)9, (short)1);
                if(ptOtlMbrAttrAPI.getCrMbrName() == null)
                    nsFxInfo.adNetSendData(ptrStrng, (short)10, (short)0);
                else
                    nsFxInfo.adNetSendData(ptOtlMbrAttrAPI.getCrMbrName(), (short)10, (short)0);
                ptOtlNmChgAPI = ptOtlMbrAttrAPI.getUdaChange();
                nsFxInfo.adNetSendData(new Short(ptOtlNmChgAPI.getCount()), (short)4, (short)2);
                ptOtlNmMpAPI = ptOtlNmChgAPI.getNameMap();
                for(int k = 0; ptOtlNmMpAPI != null && k < ptOtlNmChgAPI.getCount(); k++)
                {
                    nsFxInfo.adNetSendData(new Short(ptOtlNmMpAPI.getOperator()), (short)4, (short)2);
                    nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName2(), (short)10, (short)0);
                    ptOtlNmMpAPI = ptOtlNmMpAPI.getNext();
                }

                ptOtlNmChgAPI = ptOtlMbrAttrAPI.getAliasChange();
                nsFxInfo.adNetSendData(new Short(ptOtlNmChgAPI.getCount()), (short)4, (short)2);
                ptOtlNmMpAPI = ptOtlNmChgAPI.getNameMap();
                for(int k = 0; ptOtlNmMpAPI != null && k < ptOtlNmChgAPI.getCount(); k++)
                {
                    nsFxInfo.adNetSendData(new Short(ptOtlNmMpAPI.getOperator()), (short)4, (short)2);
                    nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(ptOtlNmMpAPI.getName2(), (short)10, (short)0);
                    ptOtlNmMpAPI = ptOtlNmMpAPI.getNext();
                }

                // The member's reject flag follows its UDA and alias change lists.
                nsFxInfo.adNetSendData(ptOtlMbrChgAPI.getMemberReserved().getReject(), (short)9, (short)1);
                lclLong = (int)ptOtlMbrChgAPI.getulOperator();
                // Member relatives use the same bit tests as at dimension level. Each present slot
                // sends its name, a mapped value type and, for types 8, 9 and 11, a value.
                if((lclLong & 2) > 0 || (lclLong & 0x10) > 0 || (lclLong & 8) > 0 || (lclLong & 4) > 0)
                {
                    EssPARTOTLOSNRELATIVESAPI srcRelative = ptOtlMbrChgAPI.getMemberReserved().getSrcRelatives();
                    for(short ii2 = 0; ii2 < 11; ii2++)
                    {
                        char relStatuses[] = srcRelative.getStatuses();
                        if(relStatuses == null || ii2 >= relStatuses.length)
                            continue;
                        nsFxInfo.adNetSendData(new Byte((byte)relStatuses[ii2]), (short)2, (short)1);
                        if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(relStatuses[ii2]))
                            continue;
                        String relNames[] = srcRelative.getNames();
                        EssAttributeValue relValues[] = srcRelative.getValues();
                        if(relNames != null && relNames.length > ii2)
                            nsFxInfo.adNetSendData(relNames[ii2], (short)10, (short)0);
                        // When the values array does not cover a slot, neither the type nor the
                        // value is sent for it, although its status and name already have been.
                        if(relValues == null || relValues.length <= ii2)
                            continue;
                        EssAttributeValue relValue = relValues[ii2];
                        short sTmp = -1;
                        short dt = relValue.getDataType();
                        switch(dt)
                        {
                        case 0:
                            sTmp = 0;
                            break;

                        case 9:
                            sTmp = 1;
                            break;

                        case 8:
                            sTmp = 2;
                            break;

                        case 10:
                            sTmp = 3;
                            break;

                        case 11:
                            sTmp = 4;
                            break;

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        default:
                            sTmp = 0;
                            break;
                        }
                        nsFxInfo.adNetSendData(new Short(sTmp), (short)4, (short)2);
                        // Doubles go out with width 8 and booleans with width 1. A type-11 Long is
                        // narrowed to an int with width 4, so 0x100000001L is sent as 1.
                        switch(dt)
                        {
                        case 8:
                            nsFxInfo.adNetSendData((Double)relValue.getObject(), (short)8, (short)8);
                            break;

                        case 9:
                            nsFxInfo.adNetSendData((Boolean)relValue.getObject(), (short)9, (short)1);
                            break;

                        case 11:
                            // The value object must be a Long here; its int part is what the
                            // server receives.
                            nsFxInfo.adNetSendData(new Integer(((Long)relValue.getObject()).intValue()), (short)6, (short)4);
                            break;
                        }
                    }

                }
                if((lclLong & 8) > 0 || (lclLong & 1) > 0)
                {
                    EssPARTOTLOSNRELATIVESAPI dstRelative = ptOtlMbrChgAPI.getMemberReserved().getDstRelatives();
                    for(short ii2 = 0; ii2 < 11; ii2++)
                    {
                        char relStatuses[] = dstRelative.getStatuses();
                        if(relStatuses == null || ii2 >= relStatuses.length)
                            continue;
                        nsFxInfo.adNetSendData(new Byte((byte)relStatuses[ii2]), (short)2, (short)1);
                        if(!ESS_PARTOTL_OSN_REL_IS_PRESENT_M(relStatuses[ii2]))
                            continue;
                        String relNames[] = dstRelative.getNames();
                        EssAttributeValue relValues[] = dstRelative.getValues();
                        if(relNames != null && relNames.length > ii2)
                            nsFxInfo.adNetSendData(relNames[ii2], (short)10, (short)0);
                        if(relValues == null || relValues.length <= ii2)
                            continue;
                        EssAttributeValue relValue = relValues[ii2];
                        short sTmp = -1;
                        short dt = relValue.getDataType();
                        switch(dt)
                        {
                        case 0:
                            sTmp = 0;
                            break;

                        case 9:
                            sTmp = 1;
                            break;

                        case 8:
                            sTmp = 2;
                            break;

                        case 10:
                            sTmp = 3;
                            break;

                        case 11:
                            sTmp = 4;
                            break;

                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        default:
                            sTmp = 0;
                            break;
                        }
                        nsFxInfo.adNetSendData(new Short(sTmp), (short)4, (short)2);
                        switch(dt)
                        {
                        case 8:
                            nsFxInfo.adNetSendData((Double)relValue.getObject(), (short)8, (short)8);
                            break;

                        case 9:
                            nsFxInfo.adNetSendData((Boolean)relValue.getObject(), (short)9, (short)1);
                            break;

                        case 11:
                            nsFxInfo.adNetSendData(new Integer(((Long)relValue.getObject()).intValue()), (short)6, (short)4);
                            break;
                        }
                    }

                }
                // Association changes are sent as attribute dimension name, attribute member name,
                // mapped type, and for types 8, 9 and 11 a parent name and a value, matching the
                // reader.
                nsFxInfo.adNetSendData(new Integer((int)ptOtlMbrChgAPI.getMbrAssocChgCnt()), (short)6, (short)4);
                EssPARTOTLMBRASSOCCHGAPI ptOtlMbrAssocChgAPI = ptOtlMbrChgAPI.getMbrAssocChg();
                for(int k = 0; ptOtlMbrAssocChgAPI != null && k < ptOtlMbrChgAPI.getMbrAssocChgCnt(); k++)
                {
                    nsFxInfo.adNetSendData(ptOtlMbrAssocChgAPI.getAttrDimName(), (short)10, (short)0);
                    nsFxInfo.adNetSendData(ptOtlMbrAssocChgAPI.getAttrMbrName(), (short)10, (short)0);
                    EssAttributeValue attrValue = ptOtlMbrAssocChgAPI.getAttrValue();
                    short sTmp = -1;
                    short dt = attrValue.getDataType();
                    switch(dt)
                    {
                    case 0:
                        sTmp = 0;
                        break;

                    case 9:
                        sTmp = 1;
                        break;

                    case 8:
                        sTmp = 2;
                        break;

                    case 10:
                        sTmp = 3;
                        break;

                    case 11:
                        sTmp = 4;
                        break;

                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    default:
                        sTmp = 0;
                        break;
                    }
                    nsFxInfo.adNetSendData(new Short(sTmp), (short)4, (short)2);
                    // Only value types 8, 9 and 11 send a parent name and a value; the other types
                    // send the type code alone.
                    if(dt == 8 || dt == 9 || dt == 11)
                    {
                        nsFxInfo.adNetSendData(ptOtlMbrAssocChgAPI.getAttrParName(), (short)10, (short)0);
                        switch(dt)
                        {
                        case 8:
                            nsFxInfo.adNetSendData((Double)attrValue.getObject(), (short)8, (short)8);
                            break;

                        case 9:
                            nsFxInfo.adNetSendData((Boolean)attrValue.getObject(), (short)9, (short)1);
                            break;

                        case 11:
                            nsFxInfo.adNetSendData(new Integer(((Long)attrValue.getObject()).intValue()), (short)6, (short)4);
                            break;
                        }
                    }
                    ptOtlMbrAssocChgAPI = ptOtlMbrAssocChgAPI.getNext();
                }

                ptOtlMbrChgAPI = ptOtlMbrChgAPI.getNext();
            }

            ptOtlDimChgAPI = ptOtlDimChgAPI.getNext();
        }

    }

    /**
     * Each password character becomes two pad letters when scrambled, so this limit of twice the
     * password length plus one caps both scrambled strings and encrypted byte blocks on read.
     */
    static final int ESS_DDB_PASSLEN;
    // Nibble-to-letter table for the legacy password scrambling.
    static final char pad[];

    /**
     * Both constants are set once when the class loads. pad must keep exactly 16 distinct letters:
     * the scrambler indexes it with values 0 to 15, and the unscrambler maps a letter back to its
     * first position.
     */
    static 
    {
        ESS_DDB_PASSLEN = Constants.ESS_PASSWORDLEN * 2 + 1;
        pad = "qpsjfndlewirxzth".toCharArray();
    }
}
