/*
 * Wraps the native drill-through calls of EssMAPI for a grid connection. dtBeginDrillThrough finds
 * the first linked object of type 5 on the connection, opens a native handle and gives it that
 * object's EMC list and connection string. The caller then passes the handle to the other calls,
 * and each method that sends a handle to EssMAPI first rejects zero with error 1290218. The list,
 * header, info and data methods copy native EssDTAPI* records field by field into grid-level
 * EssGDT* objects, returning null rather than an empty array. dtGetData keeps pulling data chunks
 * until none are left.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLROAISDT;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.main.EssDTAPICOLUMN;
import com.ralnetia.services.olap.main.EssDTAPIDATA;
import com.ralnetia.services.olap.main.EssDTAPIDATAArray;
import com.ralnetia.services.olap.main.EssDTAPIINFO;
import com.ralnetia.services.olap.main.EssDTAPIREPORT;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;

import java.util.ArrayList;

class EssGDTAPI
{

  /**
   * The value returned is the drill-through handle, not a report id; it is 0 when the linked
   * object had no EMC entries or no connection string.
   */
  static long dtBeginDrillThrough(EssGConnection connection, EssGDataRange[] dataRanges) throws EssMAPIException
  {
    long reportId = dtRequestDrillThrough(connection, dataRanges);

    return reportId;
  }

  static void dtConnect(long handle) throws EssMAPIException
  {
    // Zero is what dtRequestDrillThrough returns when no handle was opened, so it is refused here
    // before the native call.
    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      EssMAPI.DTAPIConnect(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }
  }

  static void dtEndDrillThrough(long handle) throws EssMAPIException
  {
    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      EssMAPI.DTAPIExit(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }
  }

  static void dtExecuteReport(long handle, long reportId) throws EssMAPIException
  {
    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      EssMAPI.DTAPIExecuteReport(handle, reportId);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }
  }

  /**
   * Fetches one chunk of result cells and flattens it row-major into rowCount*colCount objects. It
   * returns null, never an empty array, when there is no data or either count is zero, and
   * dtGetData relies on that null to stop.
   */
  static EssGDTData[] dtGetDataN(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTData[] retData = null;

    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    EssDTAPIDATAArray data = null;

    try
    {
      data = EssMAPI.DTAPIGetData(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    if (data == null)
    {
      return retData;
    }

    int row, col;
    int rowCount = (int) data.getRowCount();
    int colCount = (int) data.getColCount();

    if ((rowCount * colCount) == 0)
    {
      return retData;
    }

    retData = new EssGDTData[rowCount * colCount];

    int i = 0;
    // tmpData is read by the running index i, so it must hold at least rowCount*colCount entries;
    // for 2 rows by 3 columns i runs 0 to 5 and entry 5 fills the last cell.
    EssDTAPIDATA[] tmpData = data.getData();
    for (row = 0; row < rowCount; row++)
    {
      for (col = 0; col < colCount; col++)
      {
        retData[i] = new EssGDTData();
        // Row and column come from the native record, not from the loop counters.
        retData[i].setRow(tmpData[i].getRowIdx());
        retData[i].setColumn(tmpData[i].getColumnIdx());
        retData[i].setData(tmpData[i].getData());
        i++;
      }
    }

    return retData;
  }

  /**
   * Calls dtGetDataN until it returns null and joins the chunks in arrival order; chunks of 6 and
   * then 4 cells give one 10-cell array. Each extra chunk re-copies all cells gathered so far. The
   * result is null if the first call yields nothing.
   */
  static EssGDTData[] dtGetData(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTData[] dataCombined = null;
    EssGDTData[] data = dtGetDataN(connection, handle);
    EssGDTData[] temp = null;

    while ((data != null) && (data.length > 0))
    {
      if (dataCombined == null)
      {
        dataCombined = data;
      }
      else
      {
        temp = new EssGDTData[dataCombined.length + data.length];
        System.arraycopy(dataCombined, 0, temp, 0, dataCombined.length);
        System.arraycopy(data, 0, temp, dataCombined.length, data.length);
        dataCombined = temp;
        temp = null;
      }
      data = dtGetDataN(connection, handle);
    }
    return dataCombined;
  }

  /**
   * Copies each native column description in order, storing the column name in the data field;
   * null when there are no columns.
   */
  static EssGDTHeader[] dtGetHeader(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTHeader[] header = null;
    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    EssDTAPICOLUMN[] colArray = null;

    try
    {
      colArray = EssMAPI.DTAPIGetColumns(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    int count = 0;
    if ((colArray != null) && ((count = colArray.length) != 0))
    {
      header = new EssGDTHeader[count];

      for (int i = 0; i < count; i++)
      {
        header[i] = new EssGDTHeader();

        header[i].setColIndex(colArray[i].getColumnIndex());
        header[i].setDataType(colArray[i].getDatatype());
        header[i].setViewName(colArray[i].getViewName());
        header[i].setData(colArray[i].getColumnName());
      }
    }
    return header;
  }

  /**
   * Returns null when the native layer reports no info.
   */
  static EssGDTInfo dtGetInfo(long handle) throws EssMAPIException
  {
    EssGDTInfo dtInfo = null;
    EssDTAPIINFO info = null;

    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      info = EssMAPI.DTAPIGetInfo(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    if (info != null)
    {
      dtInfo = new EssGDTInfo(info);
    }

    return dtInfo;
  }

  static EssGDataRange[] dtGetReportData(EssGConnection connection, long handle) throws EssMAPIException
  {
    return null;
  }

  /**
   * Keeps native order and report ids; null when no reports come back.
   */
  static EssGDTReport[] dtListReports(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTReport[] reports = null;
    EssDTAPIREPORT[] entries = null;

    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      entries = EssMAPI.DTAPIGetReports(handle);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    int i, count = 0;
    if ((entries != null) && ((count = entries.length) != 0))
    {
      reports = new EssGDTReport[count];

      for (i = 0; i < count; i++)
      {
        reports[i] = new EssGDTReport();

        reports[i].setReportId(entries[i].getReportId());
        reports[i].setCustomize(entries[i].getCustomize());
        reports[i].setRowGoverner(entries[i].getRowGoverner());
        reports[i].setTimeGoverner(entries[i].getTimeGoverner());
        reports[i].setName(entries[i].getName());
      }
    }
    return reports;
  }

  static short dtReportCount(EssGConnection connection, EssGDataRange[] dataRanges) throws EssMAPIException
  {
    return 0;
  }

  /**
   * Throws 1030001 if the connection is absent or not connected. It sets the connection state to 6
   * and throws 1290216 when no linked object of type 5 exists, using the first match in list
   * order. With an empty EMC list or a null connection string it also sets state 6 but returns 0
   * instead of throwing.
   */
  static long dtRequestDrillThrough(EssGConnection essGConnection, EssGDataRange[] dataRanges)
      throws EssMAPIException
  {

    String[] pEMC = null;
    String pConnectStr = null;
    long handle = 0;
    EssGLROAISDT LRO = null;
    EssGLinkedObject ALO = null;

    if ((essGConnection == null)
        || (essGConnection.isConnected() == false))
    {
      throw new EssMAPIException(1030001);
    }

    ArrayList list = essGConnection.getLinkedObjects();
    int size = 0;
    int i = 0;

    if ((list == null) || ((size = list.size()) == 0))
    {
      // No linked objects associated with this connection throw an error
      essGConnection.setState((short) 6);
      throw EssMAPIException.create(1290216);
    }
    else
    {
      // search for the first LRO/AIS/EMC linked object and retrieve its info
      for (i = 0; i < size; i++)
      {
        ALO = (EssGLinkedObject) list.get(i);

        // The getLro() result of a type-5 object is cast to EssGLROAISDT, so any other object
        // there raises ClassCastException.
        if (ALO.getUsLinkObjType() == 5)
        {
          LRO = (EssGLROAISDT) ALO.getLro();
          break;
        }
      }

      if (LRO == null)
      {
        essGConnection.setState((short) 6);
        throw EssMAPIException.create(1290216);
      }

      pEMC = LRO.getEMC();
      pConnectStr = LRO.getConnection();

      if ((pEMC == null) || (pEMC.length == 0) || (pConnectStr == null))
      {
        essGConnection.setState((short) 6);
        return 0;
      }
    }

    try
    {
      // DTAPIInit receives the starting 0 and its result becomes the handle; connection settings
      // are sent only for a nonzero handle, otherwise 0 is returned.
      handle = EssMAPI.DTAPIInit(handle);

      if (handle != 0)
      {
        EssMAPI.DTAPISetConnection(handle, pEMC, pConnectStr);
      }
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    return handle;
  }

  /**
   * The native info is built before the handle check; a null dtInfo sends a new EssDTAPIINFO with
   * none of these fields set.
   */
  static void dtSetInfo(long handle, EssGDTInfo dtInfo) throws EssMAPIException
  {
    EssDTAPIINFO info = new EssDTAPIINFO();

    if (dtInfo != null)
    {
      info.setHisName(dtInfo.getHisName());
      info.setDatasource(dtInfo.getDataSource());
      info.setUsername(dtInfo.getUsername());
      info.setPassword(dtInfo.getPassword());
      info.setInputOption(dtInfo.getInputOption());
    }

    if (handle == 0)
    {
      throw EssMAPIException.create(1290218);
    }

    try
    {
      EssMAPI.DTAPISetInfo(handle, info);
    }
    catch (EssMAPIException e)
    {
      throw e;
    }
  }
}
