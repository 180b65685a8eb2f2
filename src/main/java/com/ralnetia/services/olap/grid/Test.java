/*
 * Calls EssGAPI directly against a running server. main opens a connection and runs a retrieve a
 * thousand times, and fromOtl fetches one cell value and a member list. The EssG_ helpers follow
 * one sequence on an open connection: a begin call, sendData with a grid from a BuildTable method,
 * performOperation, reading results, and endOperation. Each helper catches EssGException and only
 * prints its message. closeConnection runs only if every call before it in the same try succeeds.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGException;

public class Test {

    public static void main(String[] args) {

    	try	{
    		EssGAPI.initAPI();
    		Connection conn = null;
    		
					String userName;
					String password;
					String host;
					String app;
					String db;
					

	    			userName="employee";
	        		password="<password>";
            		host="localhost";
            		app="demo";
            		db="Basic";
            	
            	conn = EssGAPI.openConnection(userName, password, host, app, db, true);
            	// Each pass builds a fresh grid and runs a full begin, send, perform, fetch and
            	// end cycle on the same connection. An EssGException in one pass is caught inside
            	// EssG_beginRetrieve, so the loop still runs all 1000 passes.
            	for (int i=0;i<1000;i++) {
				EssG_beginRetrieve(conn);
            	}
            	EssGAPI.closeConnection(conn);
    	}
    	catch (EssGException ex)
    	{
    		System.out.println("exception  "+ex.getMessage());
    	}
    }

    public static void fromOtl(String[] args) {

    	try	{
    		EssGAPI.initAPI();
    		Connection conn = null;
    		
					String userName;
					String password;
					String host;
					String app;
					String db;
					

	    			userName="Employee";
	        		password="<password>";
            		host="localhost";
            		app="Sample";
            		db="Basic";
            	
            	conn = EssGAPI.openConnection(userName, password, host, app, db, true);

				EssG_cell(conn);
				EssG_getMemberInfo(conn);
			EssGAPI.closeConnection(conn);
    	}
    	catch (EssGException ex)
    	{
    		System.out.println("exception  "+ex.getMessage());
    	}
    }
    
		/**
		 * Builds a 2 by 5 grid. Row 0 holds two blank corner cells and then Year, Product and
		 * Market. Row 1 holds Actual and Sales, then 123.45 and two blanks. If an EssGValue
		 * constructor throws, the empty catch hides it, and that cell and every later one stay
		 * null.
		 */
		public static EssGValue[][] BuildTable()
		{
		EssGValue[][] value = new EssGValue[2][5];
			try {
				value[0][0] = new EssGValue(EssDatatype.BLANK);
				value[0][1] = new EssGValue(EssDatatype.BLANK);
				value[0][2] = new EssGValue("Year", EssDatatype.STRING);
				value[0][3] = new EssGValue("Product", EssDatatype.STRING);
				value[0][4] = new EssGValue("Market", EssDatatype.STRING);
				value[1][0] = new EssGValue("Actual", EssDatatype.STRING);
				value[1][1] = new EssGValue("Sales", EssDatatype.STRING);
				value[1][2] = new EssGValue(new Double(123.45), EssDatatype.DOUBLE);
				value[1][3] = new EssGValue(EssDatatype.BLANK);
				value[1][4] = new EssGValue(EssDatatype.BLANK);
			}catch (Exception ex) {}
			return value;
			}
			

		/**
		 * Runs a data point query over BuildTable's grid and prints each member name in the
		 * result; when the result is null, printing is skipped but endOperation still runs.
		 */
		public static void EssG_beginDataPoint(Connection conn) {
			try {
				EssGAPI.beginDataPoint(conn, 1, 2);
				EssGAPI.sendData(conn, BuildTable());
				EssGAPI.performOperation(conn);
				EssGDataPointResults dpResult = EssGAPI.getDataPointResults(conn);
				if (dpResult!= null){
					for (int i = 0; i < dpResult.getMembers().length; i++)
					{ 
						System.out.println("Member Name =  " + dpResult.getMembers()[i]);
 					}
				}
				EssGAPI.endOperation(conn);
			} catch (EssGException ex) {
				System.out.println("exception  "+ex.getMessage());
			}
		}
		
		/**
		 * Builds a 2 by 4 grid with Market, Product and Measures across row 0 and Year down column
		 * 0. Cell (1,1) holds the double 1e+98, which is the cell that EssG_beginCreateLRO and
		 * EssG_beginDrillOrLink target.
		 */
		public static EssGValue[][] BuildTable2()
		{
		EssGValue[][] value = new EssGValue[2][4];
			try {
				value[0][0] = new EssGValue(EssDatatype.BLANK);
				value[0][1] = new EssGValue("Market", EssDatatype.STRING);
				value[0][2] = new EssGValue("Product",EssDatatype.STRING);
				value[0][3] = new EssGValue("Measures",EssDatatype.STRING);
			
				value[1][0] = new EssGValue("Year",EssDatatype.STRING); 
				value[1][1] = new EssGValue(new Double(1e+98),EssDatatype.DOUBLE);
				value[1][2] = new EssGValue(EssDatatype.BLANK);
				value[1][3] = new EssGValue(EssDatatype.BLANK);
			
			}catch (Exception ex) {}
			return value;
			}
			
		/**
		 * Builds a 3 by 7 grid with six member names along row 1 and Qtr_1 at the top of column 6.
		 * Cell (1,6) is marked MISSING and is the cell EssG_beginDTTest drills through.
		 */
		public static EssGValue[][] BuildTable3()
		{
		EssGValue[][] value = new EssGValue[3][7];
			try {
				value[0][0] = new EssGValue(EssDatatype.BLANK);
				value[0][1] = new EssGValue(EssDatatype.BLANK);
				value[0][2] = new EssGValue(EssDatatype.BLANK);
				value[0][3] = new EssGValue(EssDatatype.BLANK);
				value[0][4] = new EssGValue(EssDatatype.BLANK);
				value[0][5] = new EssGValue(EssDatatype.BLANK);
				value[0][6] = new EssGValue("Qtr_1",EssDatatype.STRING); 
			
				value[1][0] = new EssGValue("Accounts",EssDatatype.STRING); 
				value[1][1] = new EssGValue("Bottles",EssDatatype.STRING);
				value[1][2] = new EssGValue("Retail",EssDatatype.STRING);
				value[1][3] = new EssGValue("Kool Cola",EssDatatype.STRING);
				value[1][4] = new EssGValue("1996",EssDatatype.STRING);
				value[1][5] = new EssGValue("Connecticut",EssDatatype.STRING);
				value[1][6] = new EssGValue(EssDatatype.MISSING);
			
			}catch (Exception ex) {}
			return value;
			}
			
		public static EssGValue[][] BuildTable4()
		{
		EssGValue[][] value = new EssGValue[2][5];
			try {
				value[0][0] = new EssGValue(EssDatatype.BLANK);
				value[0][1] = new EssGValue("Product", EssDatatype.STRING);
				value[0][2] = new EssGValue("Measures",EssDatatype.STRING);
				value[0][3] = new EssGValue("Eastern Region", EssDatatype.STRING);
				value[0][3] = new EssGValue("Scenario", EssDatatype.STRING);
			
				value[1][0] = new EssGValue("Year",EssDatatype.STRING); 
				value[1][1] = new EssGValue(new Double(1e+98),EssDatatype.DOUBLE);
				value[1][2] = new EssGValue(EssDatatype.BLANK);
				value[1][3] = new EssGValue(EssDatatype.BLANK);
				value[1][4] = new EssGValue(EssDatatype.BLANK);
			
			}catch (Exception ex) {}
			return value;
			}

		/**
		 * Attaches a linked object to range (1,1,1,1), which is start row 1, start column 1, one
		 * row by one column. In BuildTable2 that cell holds 1e+98. The object's description
		 * carries a note, a user name and the current time in milliseconds.
		 */
		public static void EssG_beginCreateLRO(Connection conn) {
			try {
				EssGDataRange[] dataRange = new EssGDataRange[1];
				dataRange[0] = new EssGDataRange(1,1,1,1);
				EssGLRODesc desc = new EssGLRODesc();
				
				desc.setUsLinkObjType((short) 2);
				desc.setUsername("Employee");
				desc.setNote("test cell note");
				desc.setLastUpdate(System.currentTimeMillis());
				
				// The begin call names the range and description, and sendData then supplies the
				// grid that the range indexes into. performOperation runs the operation and
				// endOperation finishes it.
				EssGAPI.beginCreateLRO(conn, dataRange, desc, 	16L);
				EssGAPI.sendData(conn, BuildTable2());
				EssGAPI.performOperation(conn);
				EssGAPI.endOperation(conn);
			} catch (EssGException ex) {
				System.out.println("exception  "+ex.getMessage());
			}
		}
    
    /**
     * Fetches one value for the members Jan, West, Profit and Diet and prints it through string
     * concatenation, so a null value prints as the text null.
     */
    public static void EssG_cell(Connection conn) {
			try {
				String[] memberList ={"Jan", "West", "Profit", "Diet"};
				EssGValue value = EssGAPI.cell(conn, memberList);
				System.out.println("EssG_Cell output = "+ value);
			} catch (EssGException ex) {
				System.out.println("exception  "+ex.getMessage());
			}
		}
    
    /**
     * Requests member information for Product with the arguments (short) 2 and true, then prints
     * how many names came back and each name in order.
     */
    public static void EssG_getMemberInfo(Connection conn)
		{
		try
			{

			String[] memberList = EssGAPI.getMemberInfo(conn,"Product",(short) 2, true);
			System.out.println("EssG_getMemberInfo num of members = " + memberList.length);
					for (int i = 0; i < memberList.length; i++){
						System.out.println("EssG_getMemberInfo = "+ memberList[i]);
					}
			} catch (EssGException ex)
			{
			System.out.println("exception  "+ex.getMessage());
			}
		}
    
    /**
     * Reads the links on cell (1,1) of BuildTable2. For each linked object it prints the handle,
     * type, description and member combinations, then fetches more detail depending on the type.
     */
    public static void EssG_beginDrillOrLink(Connection conn) {
				try {
						EssGDataRange[] dataRange = new EssGDataRange[1];
						dataRange[0] = new EssGDataRange(1,1,1,1);
						EssGAPI.beginDrillOrLink(conn, dataRange, 0);
						EssGAPI.sendData(conn, BuildTable2());
						EssGAPI.performOperation(conn);
						EssGCellLinkResults dtResult = EssGAPI.getCellLinkResults(conn);

					if (dtResult!= null){
						System.out.println("fCanDrill = "+dtResult.getCanDrill());
						EssGDrillData[] gDrillData = dtResult.getDrillData();
						System.out.println("NumLROs = "+gDrillData.length);
                		for(int i=0;i<gDrillData.length;i++)
                		{ 
							System.out.println("hLRO = " + gDrillData[i].getHLRO());
							System.out.println("usLinkObjType = " + gDrillData[i].getUsLinkObjType());
							System.out.println("Description = " + gDrillData[i].getDescription());
							String[] pmbrCombos = gDrillData[i].getPMbrCombos();
							for (int j= 0;j<pmbrCombos.length;j++){
								System.out.println("pMbrCombos = "+ pmbrCombos[j]);
							}
							// Type 3 objects are copied to the local file d:\out.txt. Because 3 is
							// also not 1, the next branch prints their description as well.
							if (gDrillData[i].getUsLinkObjType() == 3){
						       	EssGAPI.getLRO(conn, gDrillData[i].getHLRO(), "d:\\out.txt", 1 );
							}
							// we will get here for cell notes and other types of LRO's
							if (gDrillData[i].getUsLinkObjType() != 1 ){
								EssGLRODesc dtDesc = EssGAPI.getLRODesc(conn,gDrillData[i].getHLRO());
							    if (dtDesc!=null)
								{
							   		System.out.println("**********  LRO DESCRIPTION  **********");
									System.out.println("usLinkObjType = " + dtDesc.getUsLinkObjType());
									System.out.println("pLroDesc.Username = " + dtDesc.getUsername());
									System.out.println("pLroDesc.LastUpdate = " + dtDesc.getLastUpdate());
									System.out.println("pLroDesc.lro.lroInfo.ObjName = " + dtDesc.getLroInfo().getObjName());
									System.out.println("pLroDesc.lro.lroInfo.Desc = " + dtDesc.getLroInfo().getDesc());
									System.out.println("pLroDesc.lro.Note = " + dtDesc.getNote());
								}
							}
							// Type 1 is the only type that skips the description branch and
							// instead reads the linked partition's connection details.
							if (gDrillData[i].getUsLinkObjType() == 1){
								EssGConnectInfo linkDesc = EssGAPI.getLinkedPartitionDesc(conn, gDrillData[i].getHLRO());
							        if (linkDesc!=null)
								{
							   		System.out.println("**********  LRO Partition DESCRIPTION  **********");
									System.out.println("Username = " + linkDesc.getUsername());
									System.out.println("Application = " + linkDesc.getApplication());
									System.out.println("Database = " + linkDesc.getDatabase());
									System.out.println("Password = " + linkDesc.getPassword());
									System.out.println("Server = " + linkDesc.getServer());
								}

							}

						}
					}
				
					EssGAPI.endOperation(conn);
				} catch (EssGException ex) {
					System.out.println("exception  "+ex.getMessage());
				}
		}

    /**
     * Drills through from the MISSING cell (1,6) of BuildTable3. The drill-or-link operation runs
     * first, then dtRequestDrillThrough turns that range into the handle hDT that every later dt
     * call uses.
     */
    public static void EssG_beginDTTest(Connection conn	) {
			try {
					EssGDataRange[] dataRange = new EssGDataRange[1];
					dataRange[0] = new EssGDataRange(1,6,1,1);
					EssGAPI.beginDrillOrLink(conn, dataRange, 0);
					EssGAPI.sendData(conn, BuildTable3());
					EssGAPI.performOperation(conn);
					long hDT = EssGAPI.dtRequestDrillThrough(conn,dataRange);
					EssGDTInfo pDTInfo = EssGAPI.dtGetInfo(hDT);
					// The info read from the handle gets a new password and is written back with
					// dtSetInfo before dtConnect is called.
					pDTInfo.setPassword("password");
					EssGAPI.dtSetInfo(hDT,pDTInfo);
					EssGAPI.dtConnect(hDT);
					EssGDTReport[] dtResult = EssGAPI.dtListReports(conn,hDT);
					if (dtResult!= null){
						for(int i=0;i< dtResult.length;i++)
						{ 
							System.out.println("Report Id = " + dtResult[i].getReportId()
							+ ", Name" + dtResult[i].getName());
						    System.out.println("RowGoverner is   = "+dtResult[i].getRowGoverner());
							System.out.println("TimeGoverner is  = "+dtResult[i].getTimeGoverner());
						}
						EssGAPI.dtExecuteReport(hDT,0); //execute the first report
					}
					// Header and data are read after the report has run. Each is printed only when
					// non-null: one line per header column, and one line per data cell with its
					// row and column.
					EssGDTHeader[] header = EssGAPI.dtGetHeader(conn,hDT);
					if (header!= null){

            		System.out.println("Column No:\t   ReportType\t            ColName");
           			for(int i=0;i< header.length;i++)
           			{ 
						System.out.println(" " + header[i].getColIndex() + "                 "
						                   + header[i].getDataType() + "                      " 
											+ header[i].getData());
           			}
					}
					EssGDTData[] data = EssGAPI.dtGetData(conn,hDT);
					if (data!= null){
           			for(int i=0;i< data.length;i++)
					{ 
					    System.out.println("Row : " + data[i].getRow() + " Col : " + data[i].getColumn()
							        + "  Data : " + data[i].getData());
					}
				}
				// The drill-through handle is ended before endOperation finishes the drill-or-link
				// operation it came from.
				EssGAPI.dtEndDrillThrough(hDT);
				EssGAPI.endOperation(conn);
			} catch (EssGException ex) {
					System.out.println("exception  "+ex.getMessage());
			}
				
		}


		/**
		 * Runs a retrieve on BuildTable's grid; the option 0 is the same code that
		 * RetrieveOptions.RETRIEVE carries. getResults gives the result's position and size, which
		 * are printed and then passed whole to getRows, so all rows arrive in one call.
		 */
		public static void EssG_beginRetrieve(Connection conn) {
			try {
				EssGDataRange[] dataRange = new EssGDataRange[1];
				dataRange[0] = new EssGDataRange(0,0,2,5);
				EssGAPI.beginRetrieve(conn, 0);
				EssGAPI.sendData(conn, BuildTable());
				EssGAPI.performOperation(conn);
				EssGDataRange result = EssGAPI.getResults(conn);
				if (result!= null){
					System.out.println("\nFirst row:\t" + result.getStartRow());
					System.out.println("First col:\t" + result.getStartColumn());
					System.out.println("# rows:\t\t" + result.getNumRows());
					System.out.println("# cols:\t" + result.getNumColumns());
					EssGValue[][] fullResults =EssGAPI.getRows(conn,result);
					DisplayOutput(fullResults);
				}
				EssGAPI.endOperation(conn);
			} catch (EssGException ex) {
				System.out.println("exception  "+ex.getMessage());
			}
		}
		
		/**
		 * Prints every cell on its own line, row by row. Each row's own length is used, so rows of
		 * different lengths work, and a null cell prints as null.
		 */
		public static void DisplayOutput(EssGValue[][] fullResults)
		{
			for (int i=0;i<fullResults.length;i++)
			{
				for(int j=0;j<fullResults[i].length;j++)
				{
					System.out.println(fullResults[i][j]);
				}
			}
		}

}
