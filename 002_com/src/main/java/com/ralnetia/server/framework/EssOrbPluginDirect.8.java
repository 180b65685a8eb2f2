package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.EssGridRange;
import com.ralnetia.api.dataquery.EssLinkedObject;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.services.olap.grid.EssGDTData;
import com.ralnetia.services.olap.grid.EssGDTHeader;
import com.ralnetia.services.olap.grid.EssGDTInfo;
import com.ralnetia.services.olap.grid.EssGDTReport;
import com.ralnetia.services.olap.grid.EssGDataPointResults;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGLROInfo;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssLOGIN;
import com.ralnetia.services.olap.main.EssMAPI;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.xml.EssXMLToGrid;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Vector;

/**
 * Plugin class that carries out cube view operations against the
 * OLAP grid: drill-through, LRO handling, retrieval, zoom, pivot and lock requests.
 */
public class EssOrbPluginDirect extends EssOrbPlugin
{
	// lock shared by the conditional retrieve and conditional zoom-in operations
	private static Boolean _$258348 = new Boolean(true);
	private static EssEngineContext _$225035;
	// first argument passed to EssMAPI.Login
	private static int _$258382;


	/**
	 * Performs a drill-through on the given grid and collects the report list,
	 * the column headers and the returned data.
	 */
	private Vector _$260819(short operation, Object gridHandle,
								String[][] strs,
								byte[][] rbytes,
								EssGridRange[] gridRanges,
								int linkIndex) throws Exception
	{
			Vector paramVect = new Vector(6);

                        // get drill through info
                        EssGDataRange[] drillRange = _$260841 (gridRanges);

                        // call beginDrill
                        EssOlapDataQueryService.beginDrillOrLink (gridHandle, drillRange, 0);

                        // send info
                        EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));

                        // perform
                        EssOlapDataQueryService.performOperation (gridHandle);
                        long dtHandle = EssOlapDataQueryService.dtRequestDrillThrough (gridHandle, drillRange);

                        // get info

                        EssGDTInfo   outBufMsgDTInfo = EssOlapDataQueryService.dtGetInfo(dtHandle);
			String dtInfo[] = new String[4];
			dtInfo[0] = outBufMsgDTInfo.getHisName();
			dtInfo[1] = outBufMsgDTInfo.getDataSource();
			dtInfo[2] = outBufMsgDTInfo.getUsername();
			dtInfo[3] = "" + outBufMsgDTInfo.getInputOption();
			paramVect.add (0, dtInfo);

                        // connect
                        EssOlapDataQueryService.dtConnect(dtHandle);

                        // get report list
                        EssGDTReport[] outBufMsgDTListReports = EssOlapDataQueryService.dtListReports (gridHandle,dtHandle);

			// send back list of reports
			String dreports[][] = new String[outBufMsgDTListReports.length][5];
			paramVect.add (1, dreports);
                        if (outBufMsgDTListReports != null)
                        {
                                for (int i=0; i < outBufMsgDTListReports.length; i++)
                                {
                                        dreports[i][0] = outBufMsgDTListReports[i].getName();
                                        dreports[i][1] = ""+outBufMsgDTListReports[i].getRowGoverner();
                                        dreports[i][2] = ""+outBufMsgDTListReports[i].getTimeGoverner();
                                        dreports[i][3] = ""+outBufMsgDTListReports[i].getCustomize();
                                        dreports[i][4] = ""+outBufMsgDTListReports[i].getReportId();
                                }


                        // drill through
                        EssOlapDataQueryService.dtExecuteReport (dtHandle, linkIndex);

                        // get operation header info
                        EssGDTHeader[] outBufMsgDTGetHeader = EssOlapDataQueryService.dtGetHeader(gridHandle, dtHandle);

			String[] headerData = null;
			int[] headerDataType = null;
			String[] headerViewName = null;
			if (outBufMsgDTGetHeader != null)
			{
				headerData = new String[outBufMsgDTGetHeader.length];
				headerDataType = new int[outBufMsgDTGetHeader.length];
				headerViewName = new String[outBufMsgDTGetHeader.length];
				for (int i=0; i< outBufMsgDTGetHeader.length; i++)
				{
					headerData[i] = outBufMsgDTGetHeader[i].getData();

					// map the column data type to a grid data type
					if (outBufMsgDTGetHeader[i].getDataType() == 0)
						headerDataType[i] = 3;
					else if (outBufMsgDTGetHeader[i].getDataType() == 1)
						headerDataType[i] = 5;
					else if (outBufMsgDTGetHeader[i].getDataType() == 2)
						headerDataType[i] = 7;
					else
						headerDataType[i] = 7;

					headerViewName[i] = outBufMsgDTGetHeader[i].getViewName ();
				}
			}
			paramVect.add (2, headerData);
			paramVect.add (3, headerDataType);
			paramVect.add (4, headerViewName);

                        // get operation returned data including all data points
                        EssGDTData[] outBufMsgDTGetData = EssOlapDataQueryService.dtGetData(gridHandle, dtHandle);

			String[][] data = null;
			if (outBufMsgDTGetData != null)
			{
				int numOfRows = outBufMsgDTGetData.length/(outBufMsgDTGetHeader.length);
				int numOfCols = outBufMsgDTGetHeader.length;
				int size = outBufMsgDTGetData.length;

				data = new String[numOfRows][numOfCols];

				for (int i=0; i< size; i++)
				{
					data[(int)outBufMsgDTGetData[i].getRow()-1][(int)outBufMsgDTGetData[i].getColumn()] = outBufMsgDTGetData[i].getData();
				}
			}
			paramVect.add (5, data);
                        // end drill through

			EssOlapDataQueryService.dtEndDrillThrough (dtHandle);

			EssOlapDataQueryService.endOperation(gridHandle);

		} // end drill available

		return paramVect;
	}

	/**
	 * This method executes the Ralnetia OLAP operation using API.
	 */
	private Vector _$260737(EssCubeViewConnCxt cxt, Object gridHandle, String[][] strs,
                                        byte[][] rbytes,
					short operation,
					EssGridRange[] gridRanges,
					Serializable paramValue,int linkIndex)
		throws EssException
	{
		try
		{
                        // drill through
                        if (operation == 31)
			{
				return _$260819 (operation, gridHandle, strs, rbytes, gridRanges, linkIndex);
			}
			else
			// save linked object
			if (operation == 33)
			{
				File file = null;
				try
				{
					EssGDataRange[] drillRange = _$260841 (gridRanges);

					EssGLRODesc lroDesc = new EssGLRODesc ();
					lroDesc.setUsername ((String) getPropertyValue("UserName"));
					Serializable[] params = (Serializable[]) paramValue;
					lroDesc.setUsLinkObjType ((short) linkIndex);

					// type 2 is a note
					if ((short) linkIndex == 2)
					{
						lroDesc.setNote ((String) params[0]);
					}
					else
					{
						EssGLROInfo info = new EssGLROInfo();
						if (params[2] != null)
						{
							String fullPath = dataDirPath ((String) params[1]);
							file = new File (fullPath);

							RandomAccessFile raf = new RandomAccessFile(file, "rw");
							raf.write ((byte[]) params[2]);
							params[1] = fullPath;
							raf.close ();
						}
						info.setDesc ((String) params[0]);
						info.setObjName ((String) params[1]);
						lroDesc.setLroInfo (info);
					}

					lroDesc.setLastUpdate (System.currentTimeMillis()/1000);

					EssOlapDataQueryService.beginCreateLRO (gridHandle, drillRange, lroDesc, 16L);
					EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));
					EssOlapDataQueryService.performOperation (gridHandle);

					EssOlapDataQueryService.endOperation(gridHandle);
					return null;
				}
				finally
				{
					// delete file
					if (file != null)
					{
						try
						{
							file.delete();
						}
						catch (Throwable t1)
						{
							System.out.println ("Cannot delete temporary file: "+t1.getMessage());
						}
					}
				}
			}
			else
			// delete linked objects
			if (operation == 34)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);
				EssOlapDataQueryService.beginDeleteLROs (gridHandle, drillRange);
				EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));
				EssOlapDataQueryService.performOperation (gridHandle);
				EssOlapDataQueryService.endOperation(gridHandle);
				return null;
			}
			else
			// delete a single link
			if (operation == 38)
			{
				EssOlapDataQueryService.deleteLRO (gridHandle, linkIndex);
				return null;
			}
                        else
			// drill across
			if (operation == 41)
                        {
                                // get new Handle so we can exec another query
                                long gridHandle1 = EssOlapDataQueryService.newGrid (gridHandle);

                                // get drill through info
                                EssGDataRange[] drillRange = _$260841 (gridRanges);
                                EssGValue[][] current = _$260892 (strs, rbytes);

                                EssOlapDataQueryService.beginDrillAcross (gridHandle, gridHandle1, linkIndex, drillRange, 0);

                                // send the dataset
                                EssOlapDataQueryService.sendData (gridHandle, current);

                                // perform
                                EssOlapDataQueryService.performOperation (gridHandle);
                                EssGValue[][] rs = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

                                EssOlapDataQueryService.endOperation(gridHandle);
                                return convEssGValueArrArr_to_Vector (rs);
                        }
                        else
			// update a saved link
			if (operation == 40)
			{
				File file = null;
				try
				{
					Serializable[] params = (Serializable[]) paramValue;
					String desc = (String) params[0];
					String name = (String) params[1];
					byte[] val  = (byte[]) params[2];
					short type = ((Short) params[3]).shortValue();
					long id = linkIndex;

					EssGLRODesc lroDesc = new EssGLRODesc ();
					lroDesc.setUsLinkObjType (type);
					lroDesc.setUsername ((String) getPropertyValue("UserName"));
					lroDesc.setLastUpdate (System.currentTimeMillis()/1000);

					// type 2 is a note
					if (type == 2)
					{
						lroDesc.setNote (desc);
					}
					else
					{
						if (val != null)
						{
							String fullPath = dataDirPath (name);
							file = new File (fullPath);

							RandomAccessFile raf = new RandomAccessFile(file, "rw");
							raf.write (val);
							name = fullPath;
							raf.close ();

						}
						EssGLROInfo info = lroDesc.getLroInfo();
						info.setDesc (desc);
						info.setObjName (name);
					}

					EssOlapDataQueryService.updateLRO (gridHandle, id, lroDesc, 3L);
					return null;
				}
				finally
				{
					// cleanup
					if (file != null)
					{
						try
						{
							file.delete();
						}
						catch (Throwable t1)
						{
							System.out.println ("Cannot delete temporary file: "+t1.getMessage());
						}
					}
				}
			}
			else
			// get a linked object as file content
			if (operation == 39)
			{
				// get temporary file name
				File tempFile = null;

				Vector paramVect = new Vector(1);
				try
				{

					String fullPath = _$225035.config.getStringValue ("system.dataDir")+"/"+System.currentTimeMillis();

					// get the temp file
					EssOlapDataQueryService.getLRO (gridHandle, linkIndex, fullPath, 1L);

					tempFile = new File (fullPath);

					RandomAccessFile raf = new RandomAccessFile(tempFile, "r");

					byte[] bytes = new byte[(int) raf.length()];
					raf.readFully(bytes);

					// close
					raf.close ();

					paramVect.addElement (bytes);


				}
				finally
				{
					// delete file
					if (tempFile != null)
					{
						try
						{
							tempFile.delete ();
						}
						catch (Throwable t3)
						{
							System.out.println ("Cannot delete file. Error: " + t3.getMessage());
						}
					}
				}
				return paramVect;
			}
			else
			// retrieve linked objects
			if (operation == 35)
			{
				EssLinkedObject[] linkedObjs  = _$261159 (gridHandle, strs, rbytes, gridRanges);
				Vector paramVect = new Vector (2);

				String memberNames[] = null;
				if (linkedObjs != null)
				{
					for (EssLinkedObject lo : linkedObjs)
					{
						memberNames = lo.getMemberCombination ();
						if (memberNames != null && memberNames.length > 0)
							break;
					}
				}

				paramVect.addElement (linkedObjs);
				paramVect.addElement (memberNames);
				return paramVect;
			}
                        else
                        // run a report through the main API and convert its XML output to a grid
                        if (operation == 37)
                        {
					EssLOGIN login = EssMAPI.Login (_$258382, "localhost", "admin", "<password>");
					EssOlapMainService.SetActive (login.getHCtx(), "Sample", "Basic");
					EssMAPI.BeginReport (login.getHCtx(), true, false);
					EssMAPI.SendString (login.getHCtx(), (String) paramValue);
					EssMAPI.EndReport (login.getHCtx());

					String report = "";
					String line;
					while ((line = EssMAPI.GetString (login.getHCtx())) != null)
						report = report + line;

					EssMAPI.Logout (login.getHCtx());

					Vector paramVect = convEssGValueArrArr_to_Vector (EssXMLToGrid.getGrid (report));
					paramVect.addElement (report);
					return paramVect;
                        }
			else
			// data point
			if (operation == 36)
			{
                                EssOlapDataQueryService.beginDataPoint (gridHandle, gridRanges[0].getStartRow(), gridRanges[0].getStartColumn());
                                EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));
				EssOlapDataQueryService.performOperation (gridHandle);

				EssGDataPointResults outBufMsgGetDatapointResults = EssOlapDataQueryService.getDataPointResults(gridHandle);
				String[] members = new String[outBufMsgGetDatapointResults.getMembers().length];
				if (outBufMsgGetDatapointResults != null)
					for (int i=0; i<outBufMsgGetDatapointResults.getMembers().length; i++)
						members[i] = outBufMsgGetDatapointResults.getMembers()[i];

				EssOlapDataQueryService.endOperation(gridHandle);

				Vector paramVect = new Vector (1);
				paramVect.addElement (members);
				return paramVect;
			}
			else
			// conditional retrieve
			if (operation == 12)
			{
		                synchronized (_$258348)
				{
					String condition = (String) paramValue;

					EssOlapDataQueryService.beginConditionalRetrieve (gridHandle, condition, linkIndex);

					if (strs != null)
						EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));
					else
						EssOlapDataQueryService.sendData (gridHandle, null);

					EssOlapDataQueryService.performOperation (gridHandle);

					EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

					EssOlapDataQueryService.endOperation(gridHandle);
					return convEssGValueArrArr_to_Vector (rs);
				}
			}
			else
			// conditional zoom in
			if (operation == 13)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);

		                synchronized (_$258348)
				{
					String condition = (String) paramValue;

					EssOlapDataQueryService.beginConditionalZoomIn (gridHandle, drillRange[0], condition, linkIndex);
					if (strs != null)
						EssOlapDataQueryService.sendData (gridHandle, _$260892 (strs, rbytes));
					else
						EssOlapDataQueryService.sendData (gridHandle, null);
					
					EssOlapDataQueryService.performOperation (gridHandle);
					EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));

					EssOlapDataQueryService.endOperation(gridHandle);
					return convEssGValueArrArr_to_Vector (rs);
				}
			}
			else
			// retrieve
			if (operation == 1)
			{
				EssOlapDataQueryService.beginRetrieve (gridHandle, linkIndex);
			}
			else
			// report
			if (operation == 0)
			{
				String[] values = (String[]) paramValue;

				if (values[1].equalsIgnoreCase ("true"))
				{
					String str = EssOlapDataQueryService.execReportUsingMainApi (gridHandle, values[0], true, null, null);
					Vector paramVect = new Vector (1);
					paramVect.addElement (str);
					return paramVect;
				}
				else
					EssOlapDataQueryService.beginReport (gridHandle, values[0], linkIndex);
			}
			else
			// report file
			if (operation == 11)
			{
				String[] values = (String[]) paramValue;
				if (values[1].equalsIgnoreCase ("true"))
				{

					String str = EssOlapDataQueryService.execReportUsingMainApi (gridHandle, values[0], false, cxt.appName, cxt.cubeName);
					Vector paramVect = new Vector (1);
					paramVect.addElement (str);
					return paramVect;
				}
				else
					EssOlapDataQueryService.beginReportFile (gridHandle, values[0], linkIndex );
			}
			else
			// zoom in
			if (operation == 4)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);
				EssOlapDataQueryService.beginZoomIn (gridHandle, drillRange, linkIndex);
			}
			else
			// zoom out
			if (operation == 5)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);
				EssOlapDataQueryService.beginZoomOut (gridHandle, drillRange, linkIndex);
			}
			else
			// pivot
			if (operation == 8)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);
				EssOlapDataQueryService.beginPivot (gridHandle, drillRange[0], drillRange[1], linkIndex);
			}
			else // keeponly/selectonly
			if (operation == 2)
			{
				EssOlapDataQueryService.beginKeepOnly (gridHandle, _$260841 (gridRanges), linkIndex);
			}
			else // removeonly/suppressonly
			if (operation == 3)
			{
				EssOlapDataQueryService.beginRemoveOnly (gridHandle, _$260841 (gridRanges), linkIndex);
			}
			else // update
			if (operation == 9)
			{
				EssGDataRange[] drillRange = _$260841 (gridRanges);
				EssOlapDataQueryService.beginUpdate (gridHandle, linkIndex);
			}
			else if (operation == 6) // lock
				{
					EssGDataRange[] drillRange = _$260841 (gridRanges);
					EssOlapDataQueryService.beginLock (gridHandle);
				}
				else if (operation == 7) // unlock
					{
						EssOlapDataQueryService.unlock (gridHandle);
						return null;
					}
					else if (operation == 10)
						{
							throw new EssException ("Operation not supported.");
						}
						else
							throw new EssException ("Invalid operation.");

			// set data - if any
			if (operation != 0 && operation != 11)
			{
				if (strs != null)
				{
					// an update converts the data differently
					EssGValue[][] paramRS = null;
					if (strs != null)
					{
						if (operation == 9)
							paramRS = _$260892 (strs, rbytes, true);
						else
							paramRS = _$260892 (strs, rbytes);

						EssOlapDataQueryService.sendData (gridHandle, paramRS);
					}
				}
				else
					EssOlapDataQueryService.sendData (gridHandle, null);

			}

			EssOlapDataQueryService.performOperation (gridHandle);
			if (operation != 9 && operation != 6)
			{
				EssGValue rs[][] = EssOlapDataQueryService.getRows (gridHandle, EssOlapDataQueryService.getResults (gridHandle));
				EssOlapDataQueryService.endOperation(gridHandle);
				return convEssGValueArrArr_to_Vector (rs);
			}
			else
			{
				EssOlapDataQueryService.endOperation(gridHandle);
			}
			return null;
		}
		catch (EssGServerException sre)
		{
			String msg = null;
			if (sre.msg != null && sre.msg.equals ("OLAP Error."))
			{
				msg = EssErrorMessages.getOlapMessage((int) sre.code);
			}
			else
				msg = sre.msg;
			throw new EssException (4, "Cannot perform cube view operation. OLAP error (" + sre.code + "): " + msg, (int) sre.code, msg);
		}
		catch (EssMAPIException ex)
		{
			throw new EssException (4, "Cannot perform cube view operation. OLAP error (" + ex.getErrorNo() + "): " + ex.getErrorMessage(), ex.getErrorNo(), ex.getErrorMessage());
		}
		catch (Throwable t)
		{
			if (t instanceof OutOfMemoryError)
			{
				throw new EssException ("Cannot perform cube view operation. Out of memory error.");
			}
			else
			{
				throw new EssException ("Cannot perform cube view operation. " + t.getMessage());
			}
		}
        }

	/**
	 * Builds the path of a linked object file below the data directory.
	 */
	private static String dataDirPath(String name) throws Exception
	{
		String dataDir = _$225035.config.getStringValue ("system.dataDir");
		String fullPath = dataDir + "/" + name;
		File base = new File (dataDir + "/").getCanonicalFile();
		File target = new File (fullPath).getCanonicalFile();
		if (!target.toPath().startsWith(base.toPath()) || target.equals(base))
			throw new EssException ("Invalid file name: " + name);
		return fullPath;
	}

}
