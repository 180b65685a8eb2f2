/*
 * Writes the table page userId/userId+tableName.htm. It holds a header row of column names after
 * an empty corner cell, then one row per row label with one data cell per column. Cell values come
 * from DataGenerator.randomInt, not from the configuration. Paths are confined to the working
 * directory, and failures are printed, not thrown.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class TableBuilder
{


  /**
   * Null arguments throw; otherwise the configuration's name, title, columns and row labels are
   * passed on.
   */
  public void prepareTable(String userId, TableConf tableConf) throws BuilderException
  {
	  if ((userId == null) || (tableConf == null)) {
		      throw new BuilderException(": Exception from TableBuilder");
	  }
	  else
	  {
	  	this.prepareTable( userId, tableConf.getTableName(), tableConf.getTitle(), tableConf.getColArray(), tableConf.getRowArray() );
	  }
  }
	  
  /**
   * colArray and rowArray must be non-null, since their lengths are read. Any exception, including
   * a null array, is printed by the catch.
   */
  public void prepareTable(String userId, String tableName, String title, String colArray[], String rowArray[])
  {
    try
    {
      File dir = new File(userId);
      checkInside(new File("."), dir);

      String fName = new String(userId + File.separator + userId + tableName + ".htm");
      File dFile = new File(fName);
      checkInside(dir, dFile);

      if (!dir.exists())
      {
        dir.mkdir();
      }

      PrintWriter writer = new PrintWriter(new FileWriter(dFile));

      writer.println(createTitle(title));
      writer.println(createTableHeader(colArray));
 
    
      for (int j = 0; j < rowArray.length; j++)
      {
    	  // The replacement is written into the caller's array.
    	  if (rowArray[j] == null)
    	  {
    		  rowArray[j] = "";
    	  }
        // Each row gets colArray.length data cells, so rows stay as wide as the header. Columns
        // {"Q1","Q2"} and rows {"North", null} give two rows, each with a label cell and two
        // number cells, the second label empty.
        writer.println(createTableRows(rowArray[j], colArray.length));
      }
      writer.println(createEnd());

      writer.close();
    }
    catch (Exception ex)
    {
      System.err.println("Error writing to file" + ex.getMessage());
    }
  }

  private static void checkInside(File base, File file) throws IOException
  {
    String basePath = base.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (!file.getCanonicalPath().startsWith(prefix))
    {
      throw new IOException("Path outside of " + basePath + ": " + file);
    }
  }

  /**
   * The title appears both as the page title and as the table caption, and a null title is printed
   * as the text null. The H3 and TABLE opened here are closed by createEnd.
   */
  private String createTitle(String title)
  {
    String strValue = new String("<HTML><HEAD><TITLE>" 
                                  + title + "</TITLE></HEAD>"
                                  + Constants.NEWLINE 
                                  + "<BODY>" 
                                  + Constants.NEWLINE);
    strValue += "<H3 ALIGN=\"CENTER\"> <TABLE BORDER=\"3\" CELLSPACING=\"0\" CELLPADDING=\"3\" WIDTH=\"100%\">" + Constants.NEWLINE;

    strValue += "<CAPTION><STRONG>" + title + "</STRONG></CAPTION>"
                 + Constants.NEWLINE;
    strValue += (Constants.NEWLINE);

    return strValue;
  }

  /**
   * The leading blank cell sits above the column of row labels.
   */
  private String createTableHeader(String colArray[])
  {

    String strValue = new String("      <TR BGCOLOR=\"#FFFFCC\">" + Constants.NEWLINE );

    strValue += ("      " + "<TD>&nbsp;" + Constants.NEWLINE);

    for (int i = 0; i < colArray.length; i++)
    {

      strValue = strValue
                  + ("      " + "<TH>" + colArray[i]
                      + Constants.NEWLINE);
    }

    return (strValue + Constants.NEWLINE);

  }
  
  private String createTableRows(String rowValue, int columns)
  {
    String strValue = new String("      <TR ALIGN=\"CENTER\">" + Constants.NEWLINE);

    strValue = strValue
                + ("      " + "<TH BGCOLOR=\"#FFFFCC\">" + rowValue
                    + Constants.NEWLINE);

    for (int i = 0; i < columns; i++)
    {
      strValue = strValue
                  + ("      " + "<TD>"
                      + DataGenerator.randomInt() + Constants.NEWLINE);
    }

    return strValue;
  }

  private String createEnd()
  {
    String strEnd = Constants.NEWLINE + " </TABLE></H3> " + Constants.NEWLINE
                     + "</BODY>" + Constants.NEWLINE + "</HTML>";
    return strEnd;
  }
  
  public static void main(String[] args) throws Exception
  {
  }
}
