/*
 * Runs drill-through requests through EssMAPIDir for a grid connection, passing each handle on
 * without checking it for zero. dtRequestDrillThrough picks the first linked object of type 5 and
 * opens a handle. Before doing so, it extends that object's connection string with this
 * connection's server, user, password, application and database names and, when present, its CSS
 * token. The other methods wrap single native calls or copy native EssDTAPI* records into EssGDT*
 * objects, returning null for empty results. dtGetData joins repeated dtGetDataN chunks into one
 * array.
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
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;
import com.brinera.dsf.server.framework.DsfLoggingService;

import java.io.IOException;
import java.util.ArrayList;

class EssGDTAPIDir
{
    /**
     * Placed on both sides of the CSS token, so token T is appended as ;CSSTOKEN=$$$T$$$.
     */
    static final String CSS_TOKEN_DELIMITER = "$$$";

  /**
   * Returns the handle from dtRequestDrillThrough, which is 0 when the linked object had no EMC
   * entries or no connection string.
   */
  static long dtBeginDrillThrough(EssGConnection connection, EssGDataRange[] dataRanges) throws EssMAPIException
  {
    long reportId = dtRequestDrillThrough(connection, dataRanges);

    return reportId;
  }

  /**
   * This is the only method here declared to throw IOException as well.
   */
  static void dtConnect(long handle) throws IOException, EssMAPIException
  {
    EssMAPIDir.DTAPIConnect(handle);
  }

  static void dtEndDrillThrough(long handle) throws EssMAPIException
  {
    EssMAPIDir.DTAPIExit(handle);
  }

  static void dtExecuteReport(long handle, long reportId) throws EssMAPIException
  {
    EssMAPIDir.DTAPIExecuteReport(handle, reportId);
  }

  /**
   * Copies one chunk row-major into rowCount*colCount EssGDTData objects, reading the native array
   * by the running index i, so that array must hold at least that many entries. It returns null
   * rather than an empty array for no data or a zero count, and that null ends the loop in
   * dtGetData.
   */
  static EssGDTData[] dtGetDataN(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTData[] retData = null;
    EssDTAPIDATAArray data = null;
    data = EssMAPIDir.DTAPIGetData(handle);

    if (data == null)
    {
      return retData;
    }

    int row, col;
    int rowCount = (int) data.getRowCount();
    int colCount = (int) data.getColCount();

    // For example, 0 rows by 5 columns gives 0 and returns null, while 3 rows by 2 columns gives a
    // 6-cell array with i from 0 to 5.
    if ((rowCount * colCount) == 0)
    {
      return retData;
    }

    retData = new EssGDTData[rowCount * colCount];

    int i = 0;
    EssDTAPIDATA[] tmpData = data.getData();
    for (row = 0; row < rowCount; row++)
    {
      for (col = 0; col < colCount; col++)
      {
        retData[i] = new EssGDTData();
        retData[i].setRow(tmpData[i].getRowIdx());
        retData[i].setColumn(tmpData[i].getColumnIdx());
        retData[i].setData(tmpData[i].getData());
        i++;
      }
    }

    return retData;
  }

  /**
   * Joins chunks in arrival order until dtGetDataN returns null, so chunks of 6 then 4 cells
   * become 10. Every new chunk re-copies all cells gathered so far, and the result is null if the
   * first call yields nothing.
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
   * Keeps native column order and stores the column name in the data field; null when there are no
   * columns.
   */
  static EssGDTHeader[] dtGetHeader(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTHeader[] header = null;
    EssDTAPICOLUMN[] colArray = null;

    colArray = EssMAPIDir.DTAPIGetColumns(handle);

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

  static EssGDTInfo dtGetInfo(long handle) throws EssMAPIException
  {
    EssGDTInfo dtInfo = null;
    EssDTAPIINFO info = null;

    // A null from the native layer is passed on as null.
    info = EssMAPIDir.DTAPIGetInfo(handle);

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

  static EssGDTReport[] dtListReports(EssGConnection connection, long handle) throws EssMAPIException
  {
    EssGDTReport[] reports = null;
    EssDTAPIREPORT[] entries = null;

    // Report ids and order are kept as the native layer gives them; null when no reports come
    // back.
    entries = EssMAPIDir.DTAPIGetReports(handle);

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
   * Throws 1030001 for a missing or unconnected connection. It sets state 6 and throws 1290216
   * when no linked object of type 5 exists. It sets state 6 and returns 0 when the EMC list is
   * empty or the connection string is null. Otherwise it opens a handle using the EMC list and the
   * extended connection string.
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

      // Only the EMC entries and the linked object's own connection string are logged, before the
      // credentials are appended.
      DsfLoggingService.sm_logDebug("EMCs for LRO are :");
      for (i = 0; i < pEMC.length; i++)
      {
        DsfLoggingService.sm_logDebug("pEMC[" + i + "] = " + pEMC[i]);
      }
      DsfLoggingService.sm_logDebug("Connection String for LRO is : " + pConnectStr);

      // append the target system credentials of this connection
      StringBuffer lroConnectionString = new StringBuffer(pConnectStr);
      // With server S, user U, password P, app A and database D, a connect string C becomes
      // C@@SYSTARGET=DSN=S;UID=U;PWD=P;APP=A;DBN=D, followed by the optional token part and a
      // closing semicolon and newline.
      lroConnectionString.append("@@SYSTARGET=DSN=");
      lroConnectionString.append(essGConnection.getServerName());
      lroConnectionString.append(";UID=");
      lroConnectionString.append(essGConnection.getUserName());
      lroConnectionString.append(";PWD=");
      lroConnectionString.append(essGConnection.getPassword());
      lroConnectionString.append(";APP=");
      lroConnectionString.append(essGConnection.getAppName());
      lroConnectionString.append(";DBN=");
      lroConnectionString.append(essGConnection.getDbName());

        String cssToken = essGConnection.getCSSToken();
        // Without a token the string goes straight from the DBN value to the terminator.
        if (cssToken != null) {
            lroConnectionString.append(";CSSTOKEN=");
            lroConnectionString.append(CSS_TOKEN_DELIMITER);
            lroConnectionString.append(essGConnection.getCSSToken());
            lroConnectionString.append(CSS_TOKEN_DELIMITER);
        }

        lroConnectionString.append(";\n");
      pConnectStr = lroConnectionString.toString();
    }

    try
    {
      // DTAPIInit receives the starting 0; the EMC list and the extended string are sent only when
      // a nonzero handle comes back, otherwise 0 is returned.
      handle = EssMAPIDir.DTAPIInit(handle);

      if (handle != 0)
      {
        EssMAPIDir.DTAPISetConnection(handle, pEMC, pConnectStr);
      }
    }
    catch (EssMAPIException e)
    {
      throw e;
    }

    return handle;
  }

  /**
   * A null dtInfo sends a new EssDTAPIINFO with none of these fields set, and the handle goes to
   * EssMAPIDir unchecked.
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

    EssMAPIDir.DTAPISetInfo(handle, info);
  }
}
