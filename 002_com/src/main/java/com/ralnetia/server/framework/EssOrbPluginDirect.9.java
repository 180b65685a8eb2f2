package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.dataquery.EssLinkedObject;
import com.ralnetia.api.dataquery.EssLinkedPartition;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGCellLinkResults;
import com.ralnetia.services.olap.grid.EssGConnectInfo;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGDrillData;
import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.File;
import java.util.Date;

public class EssOrbPluginDirect extends EssOrbPlugin {
  /**
   * Calls run in order: begin, send grid, perform, read link results, end. Returns null when the
   * server gives no link results.
   */
  private EssLinkedObject[] _$261159(Object objCube, String szaCellValues[][], byte caCellTypes[][],
                                     EssGridRange aRanges[])
      throws Exception {
    EssGDataRange gridRange[] = _$260841(aRanges);
    EssOlapDataQueryService.beginDrillOrLink(objCube, gridRange, 0L);

    EssGValue gridValues[][] = _$260892(szaCellValues, caCellTypes);
    EssOlapDataQueryService.sendData(objCube, gridValues);

    EssOlapDataQueryService.performOperation(objCube);

    EssLinkedObject linkedObjects[] = null;
    EssGCellLinkResults res = EssOlapDataQueryService.getCellLinkResults(objCube);
    if (res != null) {
      EssGDrillData drillData[] = res.getDrillData();
      linkedObjects = new EssLinkedObject[drillData.length];
      for (int i = 0; i < drillData.length; i++) {
        short sType = drillData[i].getUsLinkObjType();
        String szDesc = drillData[i].getDescription();
        int hLRO = (int) drillData[i].getHLRO();
        String szaMembers[] = drillData[i].getPMbrCombos();
        // These defaults stay empty, and the date stays null, when no descriptor is found for the
        // handle.
        String szName = "";
        String szUser = "";
        Date dtLastUpdate = null;

        EssGLRODesc lroDesc = EssOlapDataQueryService.getLRODesc(objCube, hLRO);
        if (lroDesc != null) {
          szName = lroDesc.getLroInfo().getObjName();
          szUser = lroDesc.getUsername();
          // last update is given in seconds
          dtLastUpdate = new Date(lroDesc.getLastUpdate() * 1000L);
          // note objects take their description from the note text
          if (sType == 2) {
            szDesc = lroDesc.getNote();
          }
        }

        // linked partition
        if (sType == 1) {
          EssGConnectInfo connectInfo = EssOlapDataQueryService.getLinkedPartitionDesc(objCube, hLRO);
          String szSourceUser = "";
          String szSourcePassword = "";
          String szSourceHost = "";
          String szSourceApplication = "";
          String szSourceName = "";
          if (connectInfo != null) {
            szSourceUser = connectInfo.getUsername();
            szSourcePassword = connectInfo.getPassword();
            szSourceHost = connectInfo.getServer();
            szSourceApplication = connectInfo.getApplication();
            szSourceName = connectInfo.getDatabase();
          }
          // Server type codes start at 1 but the linked objects take them zero-based, so linked
          // partition 1 becomes 0 and a file object's 3 becomes 2.
          linkedObjects[i] = new EssLinkedPartition(hLRO, sType - 1, szDesc, szName, szUser, dtLastUpdate, szaMembers,
                                                    szSourceUser, szSourcePassword, szSourceHost, szSourceApplication,
                                                    szSourceName, null);
        }
        else {
          // file objects keep only the file name, not the full path
          if (sType == 3) {
            File file = new File(szName);
            szName = file.getName();
          }
          linkedObjects[i] = new EssLinkedObject(hLRO, sType - 1, szDesc, szName, szUser, dtLastUpdate, szaMembers);
        }
      }
    }

    EssOlapDataQueryService.endOperation(objCube);
    return linkedObjects;
  }

  private EssGValue[][] _$260892(String szaCellValues[][],
                                 byte aCellTypes[][]) throws
      EssException {
    // This overload never turns "#missing" into MISSING.
    return this._$260892(szaCellValues, aCellTypes, false);
  }

  /**
   * Column count comes from the first row, so every row of both arrays must be at least that wide.
   * A null value array gives an empty 0 x 0 grid.
   */
  private EssGValue[][] _$260892(String szaCellValues[][], byte caCellTypes[][], boolean bConvertStrData) throws
      EssException {
    int nRows = szaCellValues == null ? 0 : szaCellValues.length;
    int nCols = nRows > 0 ? szaCellValues[0].length : 0;

    EssGValue values[][] = new EssGValue[nRows][nCols];

    for (int i = 0; i < nRows; i++) {
      for (int j = 0; j < nCols; j++) {
        // With conversion on, "#missing" in any case becomes MISSING before the cell type is
        // looked at.
        if (bConvertStrData && szaCellValues[i][j] != null && szaCellValues[i][j].equalsIgnoreCase("#missing")) {
          values[i][j] = new EssGValue(szaCellValues[i][j], EssDatatype.MISSING);
        }
        else {
          // cell type 3 holds a numeric value
          if (caCellTypes[i][j] == 3) {
            // new Double throws NumberFormatException on null or non-numeric text.
            values[i][j] = new EssGValue(new Double(szaCellValues[i][j]), EssDatatype.DOUBLE);
          }
          else if (szaCellValues[i][j] != null && !szaCellValues[i][j].equals("")) {
            values[i][j] = new EssGValue(szaCellValues[i][j], EssDatatype.STRING);
          }
          else {
            values[i][j] = new EssGValue(null, EssDatatype.BLANK);
          }
        }
      }
    }
    return values;
  }

  /**
   * Copies the ranges one for one. The array must not be null.
   */
  private EssGDataRange[] _$260841(EssGridRange[] aGridRanges) throws
      EssException {
    int nRanges = aGridRanges.length;
    EssGDataRange gridRanges[] = new EssGDataRange[nRanges];

    for (int i = 0; i < nRanges; i++) {
      gridRanges[i] = new EssGDataRange(aGridRanges[i].getStartRow(), aGridRanges[i].getStartColumn(),
                                        aGridRanges[i].getCountRows(), aGridRanges[i].getCountColumns());
    }
    return gridRanges;
  }

  /**
   * Returns null whenever the call succeeds. Any Throwable is wrapped, and a null message shows as
   * "null".
   */
  public EssValueAny[][] getCubeViewResults(int cubeId) throws
      EssException {
    try {
      this._$260492(cubeId);
      return null;
    }
    catch (Throwable throwable) {
      throw new EssException("Cannot get cube view results. " + String.valueOf(throwable.getMessage()));
    }
  }

  public void setGrid(int cubeId, int row, int column, EssValueAny[][] values) throws
      EssException {
    try {
      this._$260492(cubeId);
      return;
    }
    catch (Throwable throwable) {
      throw new EssException("Cannot set input grid. " + String.valueOf(throwable.getMessage()));
    }
  }

  /**
   * OLAP API errors take the catalog text for their number. Others use getMessage, which may be
   * null.
   */
  private String _$259244(Throwable e)
  {
    String szMessage;
    if (e instanceof EssMAPIException) {
      EssMAPIException api = (EssMAPIException) e;
      szMessage = EssErrorMessages.getOlapMessage(api.getErrorNo());
    }
    else {
      szMessage = e.getMessage();
    }

    return szMessage;
  }

  private EssException _$67237(Throwable e) {
    return this._$67237(null, e);
  }

  /**
   * Adds a "Cannot <domain>. " prefix when a domain is given. For example, "open cube" with error
   * 1051030 gives "Cannot open cube. OLAP error (1051030): " followed by the catalog text.
   */
  private EssException _$67237(String domain, Throwable e) {
    EssException e0;
    String szMessage = "";
    if (domain != null) {
      szMessage = "Cannot " +
          domain + ". ";
    }
    if (e instanceof EssOtlServerException) {
      int id = (int) ((EssOtlServerException) e).code;
      // Codes 0 and -1 fall back to the exception's own message.
      if (id != 0 &&
          id != -1) {
        String cannotExecuteMessage = szMessage + "OLAP error (" +
            id + "): " + EssErrorMessages.getOlapMessage(id);

        e0 = new EssException(cannotExecuteMessage);
      }
      else {
        e0 = new EssException(szMessage + String.valueOf(e.getMessage()));
      }
    }
    else if (e instanceof EssMAPIException) {
      int id = ((EssMAPIException) e).getErrorNo();
      // map the OLAP error number to an exception category
      int errorCode;
      switch (id) {
        case 1051030:
        case 1051032:
          errorCode = 1;
          break;
        case 1051031:
        case 1051033:
          errorCode = 2;

          break;

        default:
          errorCode = 4;
      }
      e0 = new EssException(errorCode,
                            szMessage + "OLAP error (" +
                            id + "): " +
                            EssErrorMessages.getOlapMessage(id),
                            id,
                            EssErrorMessages.getOlapMessage(id));
    }
    else if (e instanceof EssException) {
      // Reuses the caught exception and changes its message in place. With no domain the prefix is
      // empty, so the text stays the same.
      e0 = (EssException) e;
      e0.setMessage(szMessage + e.getMessage());
    }
    else if (e instanceof OutOfMemoryError) {
      // Uses a fixed message for out-of-memory errors.
      e0 = new EssException(szMessage + "Out of memory error.");
    }
    else {
      e0 = new EssException(szMessage + e.getMessage());
    }
    return e0;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
