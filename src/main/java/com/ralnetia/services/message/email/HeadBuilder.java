/*
 * Writes a standalone HTML page holding the report heading. prepareHead checks the path, creates
 * the directory if it is absent, and prints pageStart followed by pageEnd into one file. The
 * caller's label becomes both the browser title and a centred H2 banner.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/*  The HeadBuilder class is used for preparing the head section of the
    report. It writes the html end statement at the bottom of the page.
*/

public class HeadBuilder {
	
	
	/**
	 * Only a null path is rejected. Any I/O error is printed to standard error and swallowed, so
	 * callers cannot tell that writing failed.
	 */
	public void prepareHead(String path, String beanLabel) throws BuilderException{
		if(path == null){
			throw new BuilderException("Exception from HeadBuilder");
		}
		
		String st = path;
		try{  
			File directory = new File(st);
			if(!directory.exists()){
				directory.mkdir();
			}
			// The path is used twice, so path "bb" gives the file bb/bbhead.htm. The mkdir above
			// creates only the last directory level.
			File filename = new File(st + File.separator+st+"head.htm");
			PrintWriter outFile = new PrintWriter(new FileWriter(filename));
			outFile.println(pageStart(beanLabel));
			outFile.println(pageEnd());
			outFile.close();
		}catch(Exception e){
			System.err.println("Error writing to file"+ e.getMessage());
        }
	}
	
	
	
	private String pageStart(String beanLabel){
		if(beanLabel == null){
			beanLabel = "Title";
		}
		
		String result = new String("<HTML><HEAD><TITLE>" +
									beanLabel +
									"</TITLE></HEAD>" + Constants.NEWLINE +
									"<BODY>" + Constants.NEWLINE);
		result += "<H2 ALIGN=\"CENTER\"> ";
		result += beanLabel + "</H2><HR>";
		return result;
	}
	
	private String pageEnd(){
		String result = Constants.NEWLINE + "</BODY>" + Constants.NEWLINE;
		result += "</HTML>";
		return result;
	}
	
	public static void main(String[] args)throws Exception{
		
		String st = "Periodic Report for JUNE-JULY ";
	 
		HeadBuilder hbb = new HeadBuilder();
		hbb.prepareHead("bb", st);
		
	 }
}
