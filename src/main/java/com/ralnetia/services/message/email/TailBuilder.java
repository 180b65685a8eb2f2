/*
 * Writes the fixed HTML footer page of a report, with an empty title and two links, into a file
 * named after the given directory path.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/*  The TailBuilder class is used for preparing the tail section of the report
*/

public class TailBuilder {
	
	/**
	 * Same contract as the head builder: a null path throws, while I/O failures are only printed.
	 */
	public void prepareTail(String path)throws BuilderException{
		if(path == null){
			throw new BuilderException("Exception from TailBuilder");
		}
		String st = path;
		try{    
			File directory = new File(st);
			if(!directory.exists()){
				directory.mkdir();
			}
			// Path "bb" gives bb/bbtail.htm, matching the head builder's naming.
			File filename = new File(st + File.separator+st+"tail.htm");
			PrintWriter outFile = new PrintWriter(new FileWriter(filename));
			outFile.println(pageStart());
			outFile.println(pageEnd());
			outFile.close();
		}catch(Exception e){
			System.err.println("Error writing to file"+ e.getMessage());
	    }
	}
	
	
	private String pageStart(){
		String result = new String("<HTML><HEAD><TITLE>" + "</TITLE></HEAD>" + Constants.NEWLINE +
						"<BODY>" + Constants.NEWLINE);
		result += "<H4>For more Info: </H4>";
		result += "<A HREF=\"a.htm\">click here</A> <BR> <A HREF=\"http://www.site.example/\"> Visit our site</A>";
		return result;
	}
	
	
	private String pageEnd(){
		String result = Constants.NEWLINE  + "</BODY>" + Constants.NEWLINE;
		result += "</HTML>";
		return result;
	}
	
	
	public static void main(String[] args)throws Exception{
		
		String st = "Periodic Report for JUNE-JULY ";
	 
		TailBuilder tbb = new TailBuilder();
		// Writes bb/bbtail.htm relative to the working directory.
		tbb.prepareTail("bb");
		
	 }
}
