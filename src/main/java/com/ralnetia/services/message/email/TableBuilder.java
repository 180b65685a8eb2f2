/*
 * Writes one HTML page holding a table whose row and column labels come from the caller and whose
 * body cells are random integers. The TableConf overload checks its inputs and unpacks them into
 * the array overload. That overload opens the page and table in pageStart, emits headerRow, writes
 * one dataRow per row label, and closes everything in pageEnd.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/*  The TableBuilder class is used for preparing the table data.
	It uses the TableConf object in order to find the table name,
    table title, data etc..
    It also uses the DataGenerator class for populating the table
    cells with random data.
*/

public class TableBuilder {
	
	
	/**
	 * Rejects a null path or configuration before anything is written; the array overload below
	 * makes no such check.
	 */
	public void prepareTable(String path, TableConf tableConf) throws BuilderException{
		
		if(path == null || tableConf == null){
			throw new BuilderException(": Exception from TableBuilder");
		}else{
			prepareTable(path,
					tableConf.getTableName(),
					tableConf.getTitle(),
					tableConf.getColArray(),
					tableConf.getRowArray());
		}
	}
	
	public void prepareTable(String path, String tableName, String tableTitle, String[] colArray, String[] rowArray){
		try{  
			File directory = new File(path);
			if(!directory.exists()){
				directory.mkdir();
			}
			// Path and table name combine as in the other builders: path "rep" and table "sales"
			// give rep/repsales.htm.
			File filename = new File(path + File.separator+path+tableName+".htm");
			PrintWriter outFile = new PrintWriter(new FileWriter(filename));
			outFile.println(pageStart(tableTitle));
			outFile.println(headerRow(colArray));
			for(int i = 0; i < rowArray.length; i++){
				// A null row label is replaced in the caller's own array, so the change is still
				// visible after the call.
				if(rowArray[i] == null){
					rowArray[i] = "";
				}
				outFile.println(dataRow(rowArray[i], colArray.length));
			}
			outFile.println(pageEnd());
			outFile.close();
		}catch(Exception e){
			System.err.println("Error writing to file"+ e.getMessage());
	    }
	}
	
	private String pageStart(String tableTitle){
		String result = new String("<HTML><HEAD><TITLE>" +
						tableTitle +
						"</TITLE></HEAD>" + Constants.NEWLINE +
						"<BODY>" + Constants.NEWLINE);
		result += "<H3 ALIGN=\"CENTER\"> <TABLE BORDER=\"3\" CELLSPACING=\"0\" CELLPADDING=\"3\" WIDTH=\"100%\">" + Constants.NEWLINE;
		result += "<CAPTION><STRONG>" + tableTitle + "</STRONG></CAPTION>" + Constants.NEWLINE;
		result += Constants.NEWLINE;
		return result;
	}
	
	private String headerRow(String[] colArray){
		
		String result = new String("      <TR BGCOLOR=\"#FFFFCC\">" + Constants.NEWLINE);
		// The blank first cell sits above the column of row labels, so the header has
		// colArray.length + 1 cells, matching each dataRow.
		result += "      " + "<TD>&nbsp;" + Constants.NEWLINE;
		for(int i = 0; i < colArray.length; i++){
			result += "      " + "<TH>" +  colArray[i] + Constants.NEWLINE;
		}
		result += Constants.NEWLINE;
		return result;
	}
	
	private String dataRow(String rowHead, int columnNum){
		
		String result =  new String("      <TR ALIGN=\"CENTER\">" + Constants.NEWLINE);
		result += "      " + "<TH BGCOLOR=\"#FFFFCC\">" + rowHead + Constants.NEWLINE;
		for(int j = 0; j < columnNum; j++){
			// Every body cell gets a fresh DataGenerator.randomInt() value, so two runs give
			// different tables.
			result += "      " + "<TD>" + DataGenerator.randomInt() + Constants.NEWLINE;
		}
		return result;
	}
	
	private String pageEnd(){
		// Closes the TABLE and H3 that pageStart opened, in reverse order.
		String result = Constants.NEWLINE + " </TABLE></H3> " + Constants.NEWLINE;
		result += "</BODY>" + Constants.NEWLINE;
		result += "</HTML>";
		return result;	
	}
	
	public static void main(String[] args)throws Exception{
	 }
}
