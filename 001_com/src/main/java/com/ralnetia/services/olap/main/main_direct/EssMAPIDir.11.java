/*
 * Client-side OLAP operations that either open an EssNetClient session to the server's agent port
 * or hand off to the EssAPI* classes. The largest path writes a partition definition into
 * temporary definition files on the source and target connections. It can validate each side
 * against the other and rewrite a file when write-validation asks for it, then lock, upload and
 * replace the definitions, with open handles and temp files cleaned up in finally. Each
 * session-based method connects, sends one request and its data, reads the response, runs
 * checkNetError, reads any results, and then disconnects and closes the session in finally. The
 * rest build values locally: password keys, byte swaps, file ids, a merged connection and request
 * listing, and API limits.
 */
package com.ralnetia.services.olap.main.main_direct;
import com.ralnetia.api.datasource.EssPart;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssAllowedStorageTypes;
import com.ralnetia.services.olap.main.EssCalcStats;
import com.ralnetia.services.olap.main.EssLimits;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.EssPARTCONNECTINFO;
import com.ralnetia.services.olap.main.EssPARTDEFINED;
import com.ralnetia.services.olap.main.EssPARTDEFInvalid;
import com.ralnetia.services.olap.main.EssPARTSLCTValidate;
import com.ralnetia.services.olap.main.EssPartitionDefFileInfo;
import com.ralnetia.services.olap.main.EssRequestInfo;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.EssUserPWKey;
import com.ralnetia.services.olap.main.EssUtils;
import com.ralnetia.services.olap.main.EssVERSION;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Vector;

public class EssMAPIDir
{
    /**
     * Returns two arrays. Slot 0 holds invalid entries from validating the source definition
     * through tgtConn, and slot 1 holds those from validating the target definition through conn.
     * Both stay empty when pFormulaVal is false. No target file is made when pRawData or
     * pLinkedUser is set, which leaves tgtFileName null and tgtFileHandle 0.
     */
    private static EssPARTDEFInvalid[][] WritePartitionFile(Connection conn, String pAppName, String pDbName, String pTmpDirPath, EssPart pEssPart, short pPartType, boolean pFormulaVal, boolean pMerge, Connection tgtConn, String tgtApp, String tgtDb, String tgtTmpPath, EssPart tgtUserPart, boolean dirFlag, boolean pOptLnkValidate, boolean pRawData, boolean pLinkedUser)
      throws EssMAPIException
    {
      // Both slots start as empty arrays, so a caller never gets a null slot even when validation
      // is skipped.
      EssPARTDEFInvalid[][] retPartInvalid = new EssPARTDEFInvalid[2][];

      retPartInvalid[0] = new EssPARTDEFInvalid[0];
      retPartInvalid[1] = new EssPARTDEFInvalid[0];

      // A nonzero value means the matching temp file was created, so finally must delete it; the
      // value stays 1 when the file is later recreated under a new name.
      int tgtFileID = 0;
      int srcFileID = 0;

      boolean lLocalMissingFile = false;
      boolean lDifferentRelease = false;
      int lConnectedReleaseVersion = 0;
      // A value of 0 means a definition file handle is open on conn (connectState) or tgtConn
      // (lConnectState); 1 means closed. The normal close and finally both check these flags, so
      // each handle is closed once.
      int connectState = 1;
      int lConnectState = 1;

      int lockState = 0;
      int pFileHandle = 0;
      int tgtFileHandle = 0;
      int lnkFileHandle = 0;

      String srcFileName = null;
      String tgtFileName = null;
      String lnkFileName = null;

      lDifferentRelease = isDifferentVersion(conn, tgtConn);

      DsfLoggingService.sm_logDebug("EssMAPIDir#WritePartitionFile : On prem = " + lDifferentRelease);

      try
      {
        EssVERSION location = GetVersion(conn);
        // Packs the release into three decimal digits. Release 7, version 1, revision 0 gives 710;
        // release 6, version 5, revision 3 gives 653, which is below 710 and turns off the
        // optimized link validation.
        short connectedReleaseVersion = (short)(location.getRelease() * 100 + 
          location.getVersion() * 10 + 
          location.getRevision());
        if (connectedReleaseVersion < 710)
          pOptLnkValidate = false;

        SetActive(conn, pAppName, pDbName);

        srcFileName = getTempName(conn, 1048576L, pAppName, pDbName);

        EssPARTCONNECTINFO lServerConnectInfo = new EssPARTCONNECTINFO(
          pTmpDirPath, pAppName, pDbName);

        EssPartitionDefFileInfo lPartitionFileInfo = EssAPIMCube.PartitionNewDefFile(
          conn, srcFileName, lServerConnectInfo, pRawData);

        // Set immediately after the file is created, so that if PartitionWriteDefFile throws,
        // finally still closes the handle and deletes the file.
        connectState = 0;
        srcFileID = 1;

        pFileHandle = lPartitionFileInfo.getFileHandle();
        EssAPIMCube.PartitionWriteDefFile(conn, pFileHandle, pEssPart, tgtConn);

        // When the releases differ, a second "link" file is written with conn as its partner
        // connection instead of tgtConn, and this is the file uploaded by PutObject. Otherwise the
        // link name and handle simply alias the source file.
        if (lDifferentRelease) {
          lnkFileName = getTempName(conn, 1048576L, pAppName, pDbName);

          EssPARTCONNECTINFO linkServerConnectInfo = new EssPARTCONNECTINFO(
            pTmpDirPath, pAppName, pDbName);

          EssPartitionDefFileInfo lnkPartitionFileInfo = EssAPIMCube.PartitionNewDefFile(
            conn, lnkFileName, linkServerConnectInfo, pRawData);

          lnkFileHandle = lnkPartitionFileInfo.getFileHandle();

          EssAPIMCube.PartitionWriteDefFile(conn, lnkFileHandle, pEssPart, conn);
        } else {
          lnkFileName = srcFileName;
          lnkFileHandle = pFileHandle;
        }

        // A target-side file exists only for normal partitions; raw-data and linked-user saves
        // skip SetActive and the temp name on tgtConn.
        if ((!(pRawData))&&
          (!(pLinkedUser))) {
          SetActive(tgtConn, tgtApp, tgtDb);

          tgtFileName = getTempName(tgtConn, 1048576L, tgtApp, tgtDb);
        }

        // Built unconditionally because both validation passes and the write-validation calls read
        // it, even when no target file exists.
        EssPARTCONNECTINFO lLinkedConnectInfo = new EssPARTCONNECTINFO(
          tgtTmpPath, tgtApp, tgtDb);

        if ((!(pRawData))&&
          (!(pLinkedUser))) {
          EssPartitionDefFileInfo lTgtPartitionFileInfo = EssAPIMCube.PartitionNewDefFile(
            tgtConn, tgtFileName, lLinkedConnectInfo, pRawData);

          lConnectState = 0;
          tgtFileID = 1;

          tgtFileHandle = lTgtPartitionFileInfo.getFileHandle();
          EssAPIMCube.PartitionWriteDefFile(tgtConn, tgtFileHandle, 
            tgtUserPart, conn);
        }

        DsfLoggingService.sm_logDebug(new StringBuilder().append("EssMAPIDir#PartitionSave : Checkpoint-4 (Task completed:").append(
          " 1-Version check 2-Scrambling / Encryption check)").toString());

        if (pFormulaVal) {
          // dirFlag true gives direction 2 here and 1 in the second pass (see lDirFlag below), so
          // only one of the two passes can qualify for the optimized query.
          int lDirFlag = (dirFlag) ? 2 : 1;
          EssPARTDEFINED lSrcPartDef = new EssPARTDEFINED(pPartType, 
            (short)lDirFlag, lServerConnectInfo);

          EssPARTSLCTValidate lSlctValData = new EssPARTSLCTValidate();
          lSlctValData.setLoc((short)0);
          lSlctValData.setFileName(tgtFileName);
          lSlctValData.setPart(lSrcPartDef);

          boolean optLnkValidate = false;
          // The optimized query needs release 710 or later, direction 2, and partition type 4 or
          // 22. For example, dirFlag true with pPartType 22 on release 710 qualifies in this pass,
          // and the second pass then has direction 1.
          if ((connectedReleaseVersion >= 710) && 
            (lSlctValData.getPart().getDirection() == 2) && 
            (lSlctValData.getPart().getType() == 4 || 
            lSlctValData
            .getPart()
            .getType() == 22))
          {
            lSlctValData.setOptimizedQuery(true);
            optLnkValidate = true;
          }

          boolean lMissingFile = false;
          EssPARTDEFInvalid[] srcInvalid = new EssPARTDEFInvalid[0];

          // The source definition is validated through tgtConn against the target file named in
          // lSlctValData. Result slot 0 holds invalid entries and slot 1 holds a missing-file
          // Boolean; a null slot keeps the default here.
          Serializable[] partValObjs = EssAPIMCube.PartitionValidateDefinition(tgtConn, lSlctValData, srcFileName, pTmpDirPath, pRawData || pLinkedUser, pLinkedUser);

          if (partValObjs[0] != null)
          {
            srcInvalid = (EssPARTDEFInvalid[])(EssPARTDEFInvalid[])partValObjs[0];

            DsfLoggingService.sm_logDebug("EssMAPIDir#WritePartitionFile : Remote validation succeeded");
          }if (partValObjs[1] != null)
          {
            lMissingFile = ((Boolean)partValObjs[1]).booleanValue();
          }retPartInvalid[0] = srcInvalid;

          if (optLnkValidate) {
            int typeMissingLnk = 0;

            // If write-validation returns true, the target file is closed, deleted and written
            // again under a fresh temp name. tgtFileID and lConnectState stay set, so the new name
            // and handle are still cleaned up.
            if (EssAPIMCube.partitionWriteValidation(tgtConn, pPartType, lLinkedConnectInfo, lServerConnectInfo, tgtUserPart, lMissingFile, tgtFileHandle, false))
            {
              PartitionCloseDefFile(tgtConn, tgtFileHandle);
              EssUtilsDir.removeFile(tgtFileName);

              tgtFileName = getTempName(tgtConn, 1048576L, tgtApp, tgtDb);

              EssPartitionDefFileInfo lpFileInfo = PartitionNewDefFile(
                tgtConn, tgtFileName, lLinkedConnectInfo, pRawData);
              tgtFileHandle = lpFileInfo.getFileHandle();

              PartitionWriteDefFile(tgtConn, tgtFileHandle, tgtUserPart);
            }
          }

          // Second pass, in the reverse direction: it reuses the same variables but describes the
          // target side and validates through conn.
          lDirFlag = (dirFlag) ? 1 : 2;
          lSrcPartDef = new EssPARTDEFINED(pPartType, (short)lDirFlag, 
            lLinkedConnectInfo);

          lSlctValData = new EssPARTSLCTValidate();
          lSlctValData.setLoc((short)0);
          lSlctValData.setFileName(srcFileName);
          lSlctValData.setPart(lSrcPartDef);
          optLnkValidate = false;
          if ((connectedReleaseVersion >= 710) && 
            (lSlctValData.getPart().getDirection() == 2) && 
            (lSlctValData.getPart().getType() == 4 || 
            lSlctValData
            .getPart()
            .getType() == 22))
          {
            lSlctValData.setOptimizedQuery(true);
            optLnkValidate = true;
          }

          // Reset before the second pass. Its value is then reused by both final write-validation
          // calls further down, so they see the missing-file result from this local pass.
          lLocalMissingFile = false;
          EssPARTDEFInvalid[] tgtInvalid = new EssPARTDEFInvalid[0];

          DsfLoggingService.sm_logDebug("EssMAPIDir#PartitionSave : Checkpoint-5"+ " (Task completed: 1-Remote partition validation" + " 2-Remote partition Write" + " 3-Remote partition direction set)");

          partValObjs = EssAPIMCube.PartitionValidateDefinition(conn, lSlctValData, tgtFileName, tgtTmpPath, pRawData || pLinkedUser, pLinkedUser);

          if (partValObjs[0] != null)
          {
            tgtInvalid = (EssPARTDEFInvalid[])(EssPARTDEFInvalid[])partValObjs[0];

            DsfLoggingService.sm_logDebug("EssMAPIDir#WritePartitionFile : Local validation succeeded");
          }if (partValObjs[1] != null)
          {
            lLocalMissingFile = ((Boolean)partValObjs[1]).booleanValue();
          }retPartInvalid[1] = tgtInvalid;

          if (optLnkValidate) {
            int typeMissingLnk = 0;

            // Mirror of the first pass: when write-validation on conn returns true, the source
            // file is recreated and rewritten under a new temp name.
            if (EssAPIMCube.partitionWriteValidation(conn, pPartType, lServerConnectInfo, lLinkedConnectInfo, pEssPart, lLocalMissingFile, pFileHandle, false))
            {
              PartitionCloseDefFile(conn, pFileHandle);
              EssUtilsDir.removeFile(srcFileName);

              srcFileName = getTempName(conn, 1048576L, pAppName, pDbName);

              EssPartitionDefFileInfo lpFileInfo = PartitionNewDefFile(
                conn, srcFileName, lServerConnectInfo, pRawData);
              pFileHandle = lpFileInfo.getFileHandle();

              PartitionWriteDefFile(conn, pFileHandle, pEssPart);
            }
          }
        }

        DsfLoggingService.sm_logDebug(new StringBuilder().append("EssMAPIDir#PartitionSave : Checkpoint-6"+ " (Task completed: 1-Local partition validation"+ " 2-Local partition" +" Write)").toString());

        // pOptLnkValidate was forced false for releases below 710 at the top. dirFlag picks which
        // side gets one more write-validation: true for the target file, false for the source
        // file. The trailing true separates these calls from the in-pass calls, which pass false.
        if (pOptLnkValidate) {
          if ((connectedReleaseVersion >= 710) && 
            (dirFlag)) {
            if ((
              (pPartType == 4) || 
              (pPartType == 22)) && 
              (lServerConnectInfo != null) && 
              (tgtUserPart != null) && (tgtFileName != null) && 
              (EssAPIMCube.partitionWriteValidation(tgtConn, pPartType, lLinkedConnectInfo, lServerConnectInfo, tgtUserPart, lLocalMissingFile, tgtFileHandle, true)))
            {
              PartitionCloseDefFile(tgtConn, tgtFileHandle);
              EssUtilsDir.removeFile(tgtFileName);

              tgtFileName = getTempName(tgtConn, 1048576L, tgtApp, tgtDb);

              EssPartitionDefFileInfo lpFileInfo = PartitionNewDefFile(
                tgtConn, tgtFileName, lLinkedConnectInfo, pRawData);
              tgtFileHandle = lpFileInfo.getFileHandle();

              PartitionWriteDefFile(tgtConn, tgtFileHandle, tgtUserPart);
            }

          }

          if ((connectedReleaseVersion >= 710) && 
            (!(dirFlag))) {
            if ((
              (pPartType == 4) || 
              (pPartType == 22)) && 
              (lLinkedConnectInfo != null) && 
              (pEssPart != null) && (srcFileName != null) && 
              (EssAPIMCube.partitionWriteValidation(conn, pPartType, lServerConnectInfo, lLinkedConnectInfo, pEssPart, lLocalMissingFile, pFileHandle, true)))
            {
              PartitionCloseDefFile(conn, pFileHandle);
              EssUtilsDir.removeFile(srcFileName);

              srcFileName = getTempName(conn, 1048576L, pAppName, pDbName);

              EssPartitionDefFileInfo lpFileInfo = PartitionNewDefFile(
                conn, srcFileName, lServerConnectInfo, pRawData);
              pFileHandle = lpFileInfo.getFileHandle();

              PartitionWriteDefFile(conn, pFileHandle, pEssPart);
            }
          }

        }

        // Handles are closed before the upload and the flags are reset to 1, so finally does not
        // close them a second time.
        if (connectState == 0) {
          EssAPIMCube.PartitionCloseDefFile(conn, pFileHandle);
          if (lDifferentRelease) {
            EssAPIMCube.PartitionCloseDefFile(conn, lnkFileHandle);
          }
          connectState = 1;
        }
        if (lConnectState == 0) {
          EssAPIMCube.PartitionCloseDefFile(tgtConn, tgtFileHandle);
          lConnectState = 1;
        }
        // srcFileName may have been replaced by a regenerated temp name, so the upload name is
        // re-synced. With differing releases the separate link file stays the one uploaded.
        if (!(lDifferentRelease)) {
          lnkFileName = srcFileName;
        }
        // With pMerge set, no lock, upload or replace takes place, and finally still deletes the
        // temp files.
        if (!(pMerge)) {
          // lockState flips only after the source lock; the target lock below does not change it.
          LockObject(conn, 1048576L, pAppName, pDbName, pDbName);
          lockState = 1;

          PutObject(conn, 1048576L, pAppName, 
            pDbName, pDbName, lnkFileName, true);

          // The replace runs after PutObject has stored the file under the database object.
          EssAPIMCube.PartitionReplaceDefFile(conn);

          if ((!(pRawData))&&
            (!(pLinkedUser))) {
            LockObject(tgtConn, 1048576L, tgtApp, tgtDb, tgtDb);

            PutObject(tgtConn, 1048576L, tgtApp, tgtDb, 
              tgtDb, tgtFileName, true);

            EssAPIMCube.PartitionReplaceDefFile(tgtConn);
          }

        }

        DsfLoggingService.sm_logDebug(new StringBuilder().append("EssMAPIDir#PartitionSave : Checkpoint-7 (Task completed:"+ " Clean up").append(")")
          .toString());
      }
      catch (EssMAPIException localEssMAPIException)
      {
        try
        {
          // After a lock, both connections are unlocked and any unlock error is ignored, so the
          // original exception is the one rethrown.
          if (lockState != 0) {
            UnlockObject(conn, 1048576L, pAppName, pDbName, pDbName);
            UnlockObject(tgtConn, 1048576L, tgtApp, tgtDb, tgtDb);
          }
        }
        catch (EssMAPIException ex2)
        {
        }

        throw localEssMAPIException;
      }
      finally {
        // Runs on success and on failure. It closes any handle still flagged open and deletes
        // every temp file that was created, including the separate link file when the releases
        // differ.
        try {
          if (connectState == 0) {
            EssAPIMCube.PartitionCloseDefFile(conn, pFileHandle);

            if (lDifferentRelease) {
              EssAPIMCube.PartitionCloseDefFile(conn, lnkFileHandle);
            }

          }

          if (lConnectState == 0) {
            EssAPIMCube.PartitionCloseDefFile(tgtConn, tgtFileHandle);
          }

          if (srcFileID != 0) {
            EssUtilsDir.removeFile(srcFileName);

            if (lDifferentRelease) {
              EssUtilsDir.removeFile(lnkFileName);
            }

          }

          if (tgtFileID != 0)
            EssUtilsDir.removeFile(tgtFileName);
        }
        catch (EssMAPIException localEssMAPIException1) {
          throw localEssMAPIException1;
        }

        DsfLoggingService.sm_logDebug(new StringBuilder().append("EssMAPIDir#PartitionSave :"+ " Checkpoint-8 (Task completed:" + " Clean up inside finally)")
          .toString());
      }

      return retPartInvalid;
    }

    /**
     * Reads a user's password key and a two-byte platform token over a fresh agent-port session.
     */
    public static EssUserPWKey GetUserKey(Connection conn, String pUserName)
      throws EssMAPIException
    {
      int pKey = 0;
      short pPltToken = 0;
      String sMthName = "EssGetUserKey";

      // A null or disconnected Connection is rejected before any session is opened.
      if ((conn == null) || (!(conn.isConnected(0, false, sMthName))))
      {
        throw new EssMAPIException(1030001);
      }

      EssUtilsDir.checkUserName(conn, pUserName, sMthName, 3);

      EssNetClient session = conn.getSession();
      try {
        session.connect(conn.getServerName(), session.getAgentPort());
        // The second argument equals the number of adNetSendData calls that follow in each session
        // method here: 1 here, 3 in SetUserKey and 0 in GetServerMode.
        session.adNetSendRequest(10008, 1, conn.getLoginID());
        session.adNetSendData(pUserName, 10, 0);
        session.adNetReceiveResponse();

        checkNetError(conn, session);

        pKey = ((Integer)session.adNetReceiveData((short)5))
          .intValue();
        byte[] reader = (byte[])session.adNetReceiveData((short)0);
        // The token arrives low byte first. For example, reader {0x34, 0x12} gives (0x12 << 8) +
        // 0x34 = 0x1234, and the mask stops a negative low byte from sign-extending.
        pPltToken = (short)((reader[1] << 8) + (reader[0] & 0xFF));

        return new EssUserPWKey(pKey, pPltToken);
      }
      catch (IOException ioe)
      {
        throw new EssMAPIException(ioe.getMessage());
      }
      finally {
        // Disconnect errors are swallowed so they cannot hide the result or the original
        // exception, and close runs in every case.
        try {
          session.reqDisconnect();
        }
        catch (IOException ioe)
        {
        }
        session.close();
      }
    }

    public static void SetUserKey(Connection conn, String pUserName, EssUserPWKey pUserPWKey)
      throws EssMAPIException
    {
      String sMthName = "EssSetUserKey";

      if ((conn == null) || (!(conn.isConnected(0, false, sMthName))))
      {
        throw new EssMAPIException(1030001);
      }

      EssUtilsDir.checkUserName(conn, pUserName, sMthName, 3);

      EssNetClient session = conn.getSession();
      try {
        session.connect(conn.getServerName(), session.getAgentPort());
        session.adNetSendRequest(10009, 3, conn.getLoginID());
        session.adNetSendData(pUserName, 10, 0);
        // The key is narrowed to int before sending, as a four-byte value.
        session.adNetSendData(new Integer((int)pUserPWKey.getKey()), 5, 4);
        short lPltToken = pUserPWKey.getPlatformToken();

        // The token is sent low byte first, matching how GetUserKey decodes it: 0x1234 goes out as
        // {0x34, 0x12}.
        session.adNetSendData(new byte[] { (byte)lPltToken, (byte)(lPltToken >> 8) }, 0, 2);
        session.adNetReceiveResponse();

        checkNetError(conn, session); } catch (IOException ioe) {
        throw new EssMAPIException(ioe.getMessage());
      }
      finally {
        try
        {
          session.reqDisconnect(); } catch (IOException ioe) {
        }
        session.close();
      }
    }

    public static long GetPasswordKey(Connection conn, String pPassWord, short pPltFormToken)
    {
      long pwKey = 0L;
      // A null or empty password throws IllegalArgumentException before any key is derived.
      if ((pPassWord == null) || (pPassWord.length() == 0)) {
        throw new IllegalArgumentException();
      }
      pwKey = EssUtils.createPWKey(pPassWord, pPltFormToken);
      return pwKey;
    }

    // Reverses the byte order of a 32-bit value.
    public static int swapWord(int pVal)
    {
      // Example: 0x11223344 splits into 0x11 from >>> 24, 0x3300 from >> 8 masked, 0x220000 from
      // << 8 masked and 0x44000000 from << 24, and together these give 0x44332211. The masks
      // discard sign-extended bits from the arithmetic shift.
      return (pVal >>> 24 | pVal >> 8 & 0xFF00 | pVal << 8 & 0xFF0000 | pVal << 24);
    }

    // Fills pFileId from the file's hash code; with pUnique, also adds time and random bytes.
    public static void api_fileId(String path, boolean pUnique, byte[] pFileId)
    {
      // A null, blank or nonexistent path returns without writing to pFileId.
      if ((path == null) || (path.trim().equals(""))) {
        return;
      }
      File lFileInfo = new File(path);
      if (!(lFileInfo.exists())) {
        return;
      }
      // File.hashCode depends on the pathname, not the file's contents, so two paths naming one
      // file can give different ids.
      int fileLkey = lFileInfo.hashCode();

      // Big-endian: a hash of 0x0A0B0C0D fills bytes 0 to 3 with 0A 0B 0C 0D, and bytes 4 to 7
      // repeat them.
      pFileId[0] = (byte)(fileLkey >>> 24 & 0xFF);
      pFileId[1] = (byte)(fileLkey >>> 16 & 0xFF);
      pFileId[2] = (byte)(fileLkey >>> 8 & 0xFF);
      pFileId[3] = (byte)(fileLkey & 0xFF);

      pFileId[(3 + 1)] = pFileId[0];
      pFileId[(4 + 1)] = pFileId[1];
      pFileId[(5 + 1)] = pFileId[2];
      pFileId[(6 + 1)] = pFileId[3];

      // pFileId needs at least 8 bytes without pUnique and at least 20 with it, since the last
      // write is index 19.
      if (pUnique)
      {
        Calendar now = Calendar.getInstance();
        // Calendar field 13 is SECOND, in the range 0 to 59, so bytes 8 to 10 are always zero and
        // only byte 11 varies.
        int lVal = now.get(13);
        pFileId[(7 + 1)] = (byte)(lVal >>> 24 & 0xFF);
        pFileId[(8 + 1)] = (byte)(lVal >>> 16 & 0xFF);
        pFileId[(9 + 1)] = (byte)(lVal >>> 8 & 0xFF);
        pFileId[(10 + 1)] = (byte)(lVal & 0xFF);

        SecureRandom lRandom = new SecureRandom();
        byte[] rand = new byte[4];
        lRandom.nextBytes(rand);
        // Bytes 12 to 15 get four random bytes. Field 14, MILLISECOND in the range 0 to 999, then
        // fills bytes 16 to 19.
        System.arraycopy(rand, 0, pFileId, 11 + 1, 4);
        lVal = now.get(14);
        pFileId[(15 + 1)] = (byte)(lVal >>> 24 & 0xFF);
        pFileId[(16 + 1)] = (byte)(lVal >>> 16 & 0xFF);
        pFileId[(17 + 1)] = (byte)(lVal >>> 8 & 0xFF);
        pFileId[(18 + 1)] = (byte)(lVal & 0xFF);
      }
    }

    /**
     * Merges user connections with server requests into a single array. Each connected user gets
     * one row, and requests that match no user are appended after the user rows. Returns null when
     * both lists are empty.
     */
    public static EssRequestInfo[] ListConnectionsAndRequests(Connection conn, String pAppName, String pDbName, String pUser)
      throws EssMAPIException
    {
      EssRequestInfo[] reqInfo = null;
      int Idx = 0;
      Vector allRequests = new Vector();

      EssUSERINFO[] userInfoRv = ListConnections(conn);

      EssRequestInfo[] rv = ListRequests(conn, pAppName, pDbName, pUser);

      int ulen = 0;
      int rlen = 0;

      if (userInfoRv != null) {
        ulen = userInfoRv.length;
      }
      if (rv != null) {
        rlen = rv.length;
      }
      // Marks the requests that were folded into a user row, so they are not appended again.
      boolean[] rvcovered = new boolean[rlen];

      for (int i = 0; i < ulen; ++i) {
        EssUSERINFO curUser = userInfoRv[i];
        if (curUser != null) {
          EssRequestInfo tmp = new EssRequestInfo();
          tmp.setUserName(curUser.getName());
          tmp.setAppName(curUser.getAppName());
          tmp.setDbName(curUser.getDbName());
          tmp.setLoginTime(curUser.getLastLogin());
          tmp.setDbConnectTime(curUser.getDbConnectTime());

          long pLoginId = curUser.getLoginId();
          // A login id of -1 is reported as 0, but matching below still uses the raw -1.
          if (pLoginId == -1L) {
            tmp.setLoginId(0L);
          }
          else {
            tmp.setLoginId(pLoginId);
          }
          tmp.setLoginSourceMachine("");
          int idit = 0;
          // Only the first request with the same login id is merged into the row; later ones for
          // that user remain uncovered and are appended separately.
          while (idit < rlen) {
            if (pLoginId != rv[idit].getLoginId())
            {
              ++idit;
            }
            else {
              rvcovered[idit] = true;
              tmp.setRequestString(rv[idit].getRequestString());
              tmp.setTimeStarted(rv[idit].getTimeStarted());
              tmp.setLoginSourceMachine(rv[idit]
                .getLoginSourceMachine());
              tmp.setState(rv[idit].getState());
              break;
            }
          }
          // Reaching rlen means no request matched, so the row shows "none" and an empty source
          // machine.
          if (idit == rlen) {
            tmp.setRequestString("none");
          }
          allRequests.addElement(tmp);
        }
      }

      for (int i = 0; i < rlen; ++i) {
        if (!(rvcovered[i])) {
          allRequests.addElement(rv[i]);
        }
      }

      int total = allRequests.size();
      // With no users and no requests the method returns null, not an empty array.
      if (total > 0) {
        reqInfo = new EssRequestInfo[total];
        allRequests.toArray(reqInfo);
      }

      return reqInfo;
    }

    public static void SetServerMode(Connection conn, boolean pSetNonBlockingMode)
      throws EssMAPIException
    {
      String sMthName = "EssSetServerMode";
      if ((conn == null) || (!(conn.isConnected(0, false, sMthName))))
      {
        throw new EssMAPIException(1030001);
      }

      // Servers reporting a version below 458752 are refused with message 1030730 before any
      // session opens.
      if (conn.getServerVersion() < 458752) {
        throw new EssMAPIException(new EssMessage(1030730, 4, sMthName, 
          null));
      }

      EssNetClient session = conn.getSession();
      try {
        session.connect(conn.getServerName(), session.getAgentPort());
        session.adNetSendRequest(10017, 1, conn.getLoginID());

        // Non-blocking mode is sent as 2 and blocking mode as 1, as a two-byte short.
        int lServerMode = (pSetNonBlockingMode) ? 2 : 1;

        session.adNetSendData(new Short((short)lServerMode), 4, 2);

        session.adNetReceiveResponse();

        checkNetError(conn, session); } catch (IOException ioe) {
        throw new EssMAPIException(ioe.getMessage());
      }
      finally {
        try
        {
          session.reqDisconnect(); } catch (IOException ioe) {
        }
        session.close();
      }
    }

    public static boolean GetServerMode(Connection conn)
      throws EssMAPIException
    {
      boolean retNonBlkMode = false;
      String sMthName = "EssGetServerMode";
      if ((conn == null) || (!(conn.isConnected(0, false, sMthName))))
      {
        throw new EssMAPIException(1030001);
      }

      if (conn.getServerVersion() < 458752) {
        throw new EssMAPIException(new EssMessage(1030730, 4, sMthName, 
          null));
      }

      EssNetClient session = conn.getSession();
      try {
        session.connect(conn.getServerName(), session.getAgentPort());
        session.adNetSendRequest(10018, 0, conn.getLoginID());
        session.adNetReceiveResponse();

        checkNetError(conn, session);

        short lServerMode = ((Short)session.adNetReceiveData((short)4))
          .shortValue();
        // Only a reply of 2 counts as non-blocking; any other value returns false.
        retNonBlkMode = 2 == lServerMode; } catch (IOException ioe) {
        throw new EssMAPIException(ioe.getMessage());
      }
      finally {
        try
        {
          session.reqDisconnect(); } catch (IOException ioe) {
        }
        session.close();
      }
      return retNonBlkMode;
    }

    /**
     * Each name-length limit is the matching Constants length minus one; the remaining values are
     * fixed literals.
     */
    public static EssLimits GetAPILimitsAndVersion()
    {
      return new EssLimits(794897, (short)(Constants.ESS_MBRNAMELEN - 1), 
        (short)(Constants.ESS_FTRNAMELEN - 1), 
        (short)56, 
        (short)(Constants.ESS_ALIASNAMELEN - 1), 
        (short)(Constants.ESS_SVRNAMELEN - 1), 
        (short)(Constants.ESS_APPNAMELEN - 1), 
        (short)(Constants.ESS_DBNAMELEN - 1), 
        (short)(Constants.ESS_USERNAMELEN - 1), 
        (short)(Constants.ESS_PASSWORDLEN - 1), 
        (short)(Constants.ESS_DESCLEN - 1), 
        (short)(Constants.ESS_OBJNAMELEN - 1), 
        (short)(Constants.ESS_FILENAMELEN - 1), 
        (short)(Constants.ESS_VARVALUELEN - 1), 
        (short)(Constants.ESS_MBRCOMMENTLEN - 1), 
        (short)(Constants.ESS_MBRCOMMENTEXLEN - 1), 
        (short)2400, 
        (short)2052, 
        (short)254, 
        (short)29);
    }

    /**
     * This and each method below to the end forward their arguments unchanged to an EssAPI* class,
     * so checks and errors come from that class.
     */
    public static void SetHATrace(Connection conn, short pHAProdItem, short pTraceMode, long pOnOff, long pAddInfo)
      throws EssMAPIException
    {
      EssAPIMisc.SetHATrace(conn, pHAProdItem, pTraceMode, pOnOff, pAddInfo);
    }

    public static void ShMemImport(Connection conn, long pShMemImportID, long pAppDbID, String pShMemFileName)
      throws EssMAPIException
    {
      EssAPIData.ShMemImport(conn, pShMemImportID, pAppDbID, pShMemFileName);
    }

    public static boolean VerifyFormula(Connection conn, String pFormula)
      throws EssMAPIException
    {
      return EssAPIRept.verifyFormula(conn, pFormula);
    }

    public static EssAllowedStorageTypes GetAllowedStorageTypes(Connection conn)
      throws EssMAPIException
    {
      return EssAPIApp.GetAllowedStorageTypes(conn);
    }

    public static void CreateStorageTypedApplication(Connection conn, String pAppName, short pStorType, short pAppTyp)
      throws EssMAPIException, IllegalArgumentException
    {
      EssAPIApp.eSSCreateStorageTypedApplication(conn, pAppName, pStorType, 
        pAppTyp);
    }

    public static String CalcStats(Connection conn, EssCalcStats pCalcStatInp, long pErrOutLoc)
      throws EssMAPIException
    {
      return EssAPIApp.CalcStats(conn, pCalcStatInp, pErrOutLoc);
    }

    public static void CreateExtUser(Connection conn, String pUserGUID, String pUserName, String pDesc, String pPassWord)
      throws EssMAPIException
    {
      EssAPISec.CreateExtUser(conn, pUserGUID, pUserName, pDesc, pPassWord);
    }
}
