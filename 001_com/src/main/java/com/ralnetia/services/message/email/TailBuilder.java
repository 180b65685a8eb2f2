/*
 * Writes the footer page userId/userIdtail.htm, whose content is fixed: a heading and two links.
 * Only the directory and file name come from the input. Paths must resolve inside the working
 * directory, and failures are printed rather than thrown.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;


public class TailBuilder
{
  /**
   * Only a null userId throws BuilderException.
   */
  public void prepareTail(String userId) throws BuilderException
  {
	  if (userId == null)
	  {
		  throw new BuilderException("Exception from TailBuilder");
	  }
	  else
	  {
			try {
				File dir = new File(userId);
				checkInside(new File("."), dir);

				String fName =
					new String(userId + File.separator + userId + "tail.htm");
				File dFile = new File(fName);
				checkInside(dir, dFile);

				if (!dir.exists()) {
					dir.mkdir();
				}

				// An existing file is overwritten.
				PrintWriter writer = new PrintWriter(new FileWriter(dFile));
				writer.println(createTitle());

				writer.println(createEnd());

				writer.close();
			} catch (Exception ex) {
				System.err.println("Error writing to file" + ex.getMessage());
			}
	  }

	 
  }

  /**
   * Canonical paths are compared, and appending the separator to the base stops a sibling such as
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

  /**
   * The title element is left empty.
   */
  private String createTitle()
  {
    String strValue = new String("<HTML><HEAD><TITLE>"
                                  + "</TITLE></HEAD>" 
                                  + Constants.NEWLINE
                                  + "<BODY>"
                                  + Constants.NEWLINE);
    strValue += "<H4>For more Info: </H4>";
    strValue += "<A HREF=\"a.htm\">click here</A> <BR> " +
                 "<A HREF=\"http://www.vendor.example/\"> Visit our site</A>";
    return strValue;
  }

  private String createEnd()
  {
    String strEnd = Constants.NEWLINE + "</BODY>" + Constants.NEWLINE
                     + "</HTML>";
    return strEnd;
  }
  
  
  /**
   * Writes bb/bbtail.htm under the working directory.
   */
  public static void main(String[] args) throws Exception
  {
	  String title = "Periodic Report for JUNE-JULY ";

	  new TailBuilder().prepareTail("bb");
	}
}
