/*
 * Writes the heading page userId/userIdhead.htm, which shows the title both as the document title
 * and as a centered H2 followed by a rule. The directory and file must resolve inside the working
 * directory; that check and any write failure are printed, not thrown.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class HeadBuilder
{

  /**
   * Only a null userId throws; a null title is replaced with "Title" in createTitle.
   */
  public void prepareHead(String userId, String title) throws BuilderException
  {
	    if (userId == null) {
	      throw new BuilderException("Exception from HeadBuilder");
	    }

    try {
      File dir = new File(userId);
      checkInside(new File("."), dir);

      String fName = new String(userId + File.separator + userId + "head.htm");
      File dFile = new File(fName);
      checkInside(dir, dFile);

      if (!dir.exists())
      {
        dir.mkdir();
      }

      // An existing file is overwritten.
      PrintWriter writer = new PrintWriter(new FileWriter(dFile));
      writer.println(createTitle(title));

      writer.println(createEnd());

      writer.close();
    } catch (Exception ex) {
      System.err.println("Error writing to file" + ex.getMessage());
    }

  }
  
  /**
   * Canonical paths are compared, and the separator appended to the base keeps a sibling such as
   * work2 from passing for work.
   */
  private static void checkInside(File base, File file) throws IOException
  {
    String basePath = base.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (!file.getCanonicalPath().startsWith(prefix))
    {
      throw new IOException("Path outside of " + basePath + ": " + file);
    }
  }

  private String createTitle(String title)
  {
	if (title == null)
	{
		title = "Title";
	}
	
    String strValue = new String("<HTML><HEAD><TITLE>" 
                                 + title +
                                 "</TITLE></HEAD>"
                                 + Constants.NEWLINE
                                 + "<BODY>"
                                 + Constants.NEWLINE);
    strValue += "<H2 ALIGN=\"CENTER\"> ";
    strValue += (title + "</H2>" + ("<HR>"));
    return strValue;
  }

  private String createEnd()
  {
    String strEnd = Constants.NEWLINE + "</BODY>" + Constants.NEWLINE
                     + "</HTML>";
    return strEnd;
  }

  /**
   * Writes bb/bbhead.htm under the working directory.
   */
  public static void main(String[] args) throws Exception
  {
	    new HeadBuilder().prepareHead("bb", "Periodic Report for JUNE-JULY ");
  }

}
