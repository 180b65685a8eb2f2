/*
 * Wraps the native drill-through calls of EssMAPI in static, package-private methods that work on
 * a numeric handle and return grid-package objects. dtBeginDrillThrough obtains the handle from
 * the connection's first linked object of type 5, and the other methods take that handle; none of
 * them passes a zero handle to EssMAPI, and those that need one throw ESSG_ERR_INVALIDDTHANDLE for
 * 0. An EssMAPIException is rethrown as an EssGServerException carrying the same error number and
 * message. Result methods copy native arrays element by element into EssGDTData, EssGDTHeader and
 * EssGDTReport objects, returning null rather than an empty array when the server gives nothing.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.server.framework.EssOlapMainService;
import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLROAISDT;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssDTAPICOLUMN;
import com.ralnetia.services.olap.main.EssDTAPIDATA;
import com.ralnetia.services.olap.main.EssDTAPIDATAArray;
import com.ralnetia.services.olap.main.EssDTAPIINFO;
import com.ralnetia.services.olap.main.EssDTAPIREPORT;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.util.ArrayList;

/**
 * Drill through Data API Wrapper class.
 */
class EssGDTAPI {

    /**
     * Delegates entirely to dtRequestDrillThrough; a return of 0 means no handle was opened, which
     * the handle-taking methods here reject.
     */
    static long dtBeginDrillThrough(EssGConnection essConnection,
                                                   EssGDataRange ppDataRanges[])
        throws EssGServerException
    {
        return dtRequestDrillThrough(essConnection, ppDataRanges);
    }

    /**
     * Checks the handle before the native connect so a zero handle fails with
     * ESSG_ERR_INVALIDDTHANDLE instead of reaching EssMAPI.
     */
    static void dtConnect(long lHndl)
        throws EssGServerException
    {
        if(lHndl == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            EssMAPI.DTAPIConnect(lHndl);
        }
        catch(EssMAPIException essapie) {
            // Keeping the native error number and message lets callers see the server's failure
            // rather than a generic one; every EssMAPI call in this class is wrapped the same way.
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }
    }

    /**
     * A zero handle is rejected first, so ending a drill-through that dtBeginDrillThrough never
     * opened throws rather than calling DTAPIExit.
     */
    static void dtEndDrillThrough(long lHndl)
        throws EssGServerException
    {
        if(lHndl == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            EssMAPI.DTAPIExit(lHndl);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }
    }

    /**
     * reportId goes straight to the native call; the ids dtListReports returns come from the same
     * native report list.
     */
    static void dtExecuteReport(long dtReportHandle, long reportId)
        throws EssGServerException
    {
        if(dtReportHandle == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            EssMAPI.DTAPIExecuteReport(dtReportHandle, reportId);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }
    }

    /**
     * Flattens the native cell array into one EssGDTData per cell, returning null when the native
     * result is null or has zero rows or zero columns.
     */
    static EssGDTData[] dtGetData(EssGConnection essConnection,
                                                 long dtReportHandle)
        throws EssGServerException
    {
        int iNumRows = 0, iNumCols = 0;
        EssDTAPIDATAArray dtapi;
        if(dtReportHandle == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            dtapi = EssMAPI.DTAPIGetData(dtReportHandle);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }

        if(dtapi == null)
            return null;
        else
        {
            iNumRows = (int) dtapi.getRowCount();
            iNumCols = (int) dtapi.getColCount();
            int iTotCells = iNumRows * iNumCols;
            if(iTotCells == 0)
                return null;
            else
            {
                // The nested loops only count to rows times columns: iNum walks the native array
                // in order, and each cell's row and column are copied from the native element, not
                // taken from i and j. With 3 rows and 4 columns, 12 objects are built from rows[0]
                // through rows[11], so the native array must hold at least that many elements.
                EssGDTData drData[] = new EssGDTData[iTotCells];
                int iNum = 0;
                EssDTAPIDATA rows[] = dtapi.getData();
                for (int i = 0; i < iNumRows; i++)
                {
                    for (int j = 0; j < iNumCols; j++)
                    {
                        drData[iNum] = new EssGDTData();
                        drData[iNum].setRow(rows[iNum].getRowIdx());
                        drData[iNum].setColumn(rows[iNum].getColumnIdx());
                        drData[iNum].setData(rows[iNum].getData());
                        iNum++;
                    }
                }
                return drData;
            }
        }
    }

    /**
     * Builds one EssGDTHeader per native column, storing the column name through setData; a null
     * or empty column list gives null, not an empty array.
     */
    static EssGDTHeader[] dtGetHeader(EssGConnection essConnection,
                                                     long dtReportHandle)
        throws EssGServerException
    {
        int iNumHeaders = 0;
        EssDTAPICOLUMN dtapi[];

        if(dtReportHandle == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            dtapi = EssMAPI.DTAPIGetColumns(dtReportHandle);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }

        // iNumHeaders is assigned inside the condition only when dtapi is not null, because ||
        // stops before length is read on a null array.
        if(dtapi == null || (iNumHeaders = dtapi.length) == 0)
            return null;
        else
        {
            EssGDTHeader drHeader[] = new EssGDTHeader[iNumHeaders];

            for (int i = 0; i < iNumHeaders; i++)
            {
                drHeader[i] = new EssGDTHeader();
                drHeader[i].setColIndex(dtapi[i].getColumnIndex());
                drHeader[i].setDataType(dtapi[i].getDatatype());
                drHeader[i].setViewName(dtapi[i].getViewName());
                drHeader[i].setData(dtapi[i].getColumnName());
            }
            return drHeader;
        }
    }

    /**
     * Wraps the native info in a new EssGDTInfo built from it, or returns null when the server
     * returns none.
     */
    static EssGDTInfo dtGetInfo(long dtReportHandle)
        throws EssGServerException
    {
        EssDTAPIINFO dtapi;
        if(dtReportHandle == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            dtapi = EssMAPI.DTAPIGetInfo(dtReportHandle);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }

        if(dtapi == null)
            return null;
        else {
            EssGDTInfo dtInfo = new EssGDTInfo(dtapi);
            return dtInfo;
        }
    }

    static EssGDataRange[] dtGetReportData(EssGConnection essConnection,
                                                          long lHndl)
        throws EssGServerException
    {
        return null;
    }


    /**
     * Copies the id, customize, row governor, time governor and name values from each native
     * report; a null or empty native list gives null.
     */
    static EssGDTReport[] dtListReports(EssGConnection essConnection,
                                                       long dtReportHandle)
        throws EssGServerException
    {
        EssDTAPIREPORT dtapi[];
        int iNumReports = 0;
        if(dtReportHandle == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            dtapi = EssMAPI.DTAPIGetReports(dtReportHandle);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }

        if(dtapi == null || (iNumReports = dtapi.length) == 0)
            return null;
        else
        {
            EssGDTReport drReport[] = new EssGDTReport[iNumReports];

            for (int i = 0; i < iNumReports; i++)
            {
                drReport[i] = new EssGDTReport();
                drReport[i].setReportId(dtapi[i].getReportId());
                drReport[i].setCustomize(dtapi[i].getCustomize());
                drReport[i].setRowGoverner(dtapi[i].getRowGoverner());
                drReport[i].setTimeGoverner(dtapi[i].getTimeGoverner());
                drReport[i].setName(dtapi[i].getName());
            }
            return drReport;
        }
    }

    static short dtReportCount(EssGConnection essConnection,
                                              EssGDataRange ppDataRanges[])
        throws EssGServerException
    {
        return 0;
    }

    /**
     * Finds the drill-through source and opens a native handle for it. A missing or disconnected
     * connection throws without changing state; having no linked objects, or none of type 5, sets
     * the state to ESSG_STATE_PERFORM and throws ESSG_ERR_NOLROSAVAILABLE.
     */
    static long dtRequestDrillThrough(EssGConnection essConnection,
                                                     EssGDataRange ppDataRanges[])
        throws EssGServerException
    {
        int dtRemoteConn = 1;
        EssGLROAISDT lroAIS = null;
        long lHndl = 0;
        if(essConnection == null || !essConnection.isConnected())
            throw new EssGServerException("Not a valid connection to the ralnetia server");
        ArrayList arLro = essConnection.getLinkedObjects();
        if(arLro == null || arLro.size() == 0)
        {
            essConnection.setState(EssGConstants.ESSG_STATE_PERFORM);
            throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L,
                                          EssGConstants.ESSG_STR_NOLROAVAILABLE);
        }
        int lroCount = arLro.size();
        // Takes the first linked object whose type is 5, the same value as
        // EssGConstants.ESSG_HISDT, and ignores any later ones; its getLro() result is cast to
        // EssGLROAISDT, so a type-5 entry must hold that class.
        for (int x = 0; x < lroCount; x++)
        {
            EssGLinkedObject lro = (EssGLinkedObject) arLro.get(x);
            if(lro.getUsLinkObjType() != 5)
                continue;
            lroAIS = (EssGLROAISDT) lro.getLro();
            break;
        }

        if(lroAIS == null)
        {
            essConnection.setState(EssGConstants.ESSG_STATE_PERFORM);
            throw new EssGServerException(EssGConstants.ESSG_ERR_NOLROSAVAILABLE, 4L,
                                          EssGConstants.ESSG_STR_NOLROAVAILABLE);
        }
        String strEmpty[] = lroAIS.getEMC();
        String strConnName = lroAIS.getConnection();
        // An empty getEMC() array or a null connection name is not treated as an error: the state
        // is set and 0 is returned, so callers must check for 0 before using the handle.
        if(strEmpty == null || strEmpty.length == 0 || strConnName == null)
        {
            essConnection.setState(EssGConstants.ESSG_STATE_PERFORM);
            return 0;
        }
        try {
            // DTAPIInit can return 0; DTAPISetConnection is then skipped and that 0 is returned as
            // is, so it means the same as the incomplete-source case above.
            lHndl = EssOlapMainService.DTAPIInit(0);
            if (lHndl != 0)
            {
                EssMAPI.DTAPISetConnection(lHndl, strEmpty, strConnName);
            }
            return lHndl;
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }
    }

    /**
     * Copies the five fields of dtInfo into a fresh native info; when dtInfo is null, an
     * EssDTAPIINFO with none of these setters called is sent. The copy happens before the handle
     * check, yet a zero handle still throws before anything reaches EssMAPI.
     */
    static void dtSetInfo(long lHndl, EssGDTInfo dtInfo)
        throws EssGServerException
    {
        EssDTAPIINFO dtapi = new EssDTAPIINFO();

        if(dtInfo != null)
        {
            dtapi.setHisName(dtInfo.getHisName());
            dtapi.setDatasource(dtInfo.getDataSource());
            dtapi.setUsername(dtInfo.getUsername());
            dtapi.setPassword(dtInfo.getPassword());
            dtapi.setInputOption(dtInfo.getInputOption());
        }
        if(lHndl == 0)
            throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDDTHANDLE, 4L,
                                          "Invalid Handle.");
        try {
            EssMAPI.DTAPISetInfo(lHndl, dtapi);
        }
        catch(EssMAPIException essapie) {
            throw new EssGServerException(essapie.getErrorNo(), 4L,
                                          essapie.getErrorMessage());
        }
    }
}
