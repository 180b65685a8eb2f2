/*
 * Writes the frameset page userId/userId.htm, which stacks as rows the pages the head, table and
 * tail builders write into the same directory. The FrameConf overload checks its arguments and
 * delegates. The other overload maps the number of row sizes to page names, checks their
 * extensions and confines paths with checkInside. It then writes the title, the frameset, one
 * frame per page and the closing tags. Past the null check, failures are printed rather than
 * thrown.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FrameBuilder 
{
	
	public void prepareFrame(String userId, String tableName, FrameConf frameConf)
						throws BuilderException
	{
		if ((userId == null) || (tableName == null) || (frameConf == null))
		{
			throw new BuilderException(" : Exception from FrameBuilder");
		}
		
		else
		{
			this.prepareFrame(userId, tableName, frameConf.getTitle(), frameConf.getRows());
		}
	}


	/**
	 * partitions must be non-null. Its length picks the pages, from 1 to 3; any other count ends
	 * the build with nothing written.
	 */
	public void prepareFrame(String userId, String tableName, String title, int[] partitions) 
	{
		String fileNames[] = generateHtmlFiles(userId, tableName, partitions.length);
		
		// unsupported row count, already reported
		if (fileNames == null)
		{
			return;
		}
		
		if (partitions.length != fileNames.length)
		{
			System.out.println("Cannot Build Frame: ERROR 1 Partition size not matching with number of HTML files ");
			return;
		}

		for (int i = 0; i < fileNames.length; i++)
		{
		if( fileNames[i] != null){
			if ( ! Utils.validateFileExtension(fileNames[i]) )
			{
               System.out.println("Cannot Build Frame: ERROR 2 " +
               		"HTML or HTM file extensions only processed ");
				return;
			}
		}
		}
	
		// A userId that resolves outside the working directory, for example through
		// parent-directory steps, makes checkInside throw before any directory or file is created,
		// and the catch below reports it.
		try {
			File fDir = new File( userId );
			checkInside(new File("."), fDir);
			File fName = new File(userId + File.separator + userId + ".htm"); 
			checkInside(fDir, fName);
			if ( ! fDir.exists() )
			{
				fDir.mkdir();
			}
			
			
			// An existing frame page is overwritten.
			PrintWriter pwNew = new PrintWriter(new FileWriter(fName));

	
			pwNew.println(createTitle(title));
			pwNew.println(partitionSubFrames(partitions));
			
			for (int i = 0; i < fileNames.length; i++) 
			{
				if ( fileNames[i] != null)
				{
					pwNew.println(associateFrameNames(fileNames[i])); 
				}
				else
				{
					pwNew.println(associateFrameNames("error.htm"));
				}
			}
			
			pwNew.println(createEnd());
			pwNew.println();
			pwNew.close();
		}
		catch (Exception ex) {
			System.err.println("Error writing to file" + ex.getMessage());
		}
	}

	/**
	 * Compares canonical paths, so dot steps and links are resolved first. The separator added to
	 * the base blocks siblings: with base /work the prefix is /work/, so /work/bb passes while
	 * /workshop and /work itself fail.
	 */
	private static void checkInside(File base, File file) throws IOException
	{
		String basePath = base.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if ( ! file.getCanonicalPath().startsWith(prefix) )
		{
			throw new IOException("Path outside of " + basePath + ": " + file);
		}
	}

	private String createTitle(String title) 
	{
		String strValue = "<HTML><HEAD><TITLE>" + title + "</TITLE></HEAD> ";
		return strValue;
	}
	/**
	 * Turns each size into a percentage row height; for example, {20, 60, 20} gives <FRAMESET
	 * ROWS="20%,60%,20%">. prepareFrame never passes an empty array, because generateHtmlFiles
	 * stops that case first.
	 */
	private String partitionSubFrames( int[] partitions ) 
	{
		
		if ( partitions.length > 0 )
		{
			String strRows = new String("<FRAMESET ROWS=\"");
	
			for (int i = 0; i < partitions.length; i++) 
			{
				if ( i != (partitions.length - 1) )
				{
					strRows = strRows + partitions[i] + "%" + ",";
				}
				else  
				{
					strRows = strRows + partitions[i] + "%" + "\">";
				}
			}
		return strRows;
		}
		return null;
	}

	private String associateFrameNames( String urlName ) 
	{
		String strSRC = new String("      <FRAME SRC=\"");
		String strResult = strSRC + urlName + "\">";
		System.out.println("Associating filename: " + strResult);
		return strResult;		
	}

	private String createEnd() 
	{
		String strEnd = "</FRAMESET> " + Constants.NEWLINE + "</HTML>";
		return strEnd;
	}

	/**
	 * The names match the files the other builders write, relative to the frame page's own
	 * directory. For userId "bb" and tableName "sales", 1 gives bbhead.htm, 2 adds bbtail.htm, and
	 * 3 puts bbsales.htm between them; below 1 or above 3 the result is null.
	 */
	private String[] generateHtmlFiles(String userId, String tableName, int k)
	{
		String[] arrString = null;
		if (k < 1)
		{
		   System.out.println("cannot generate required HTML files: Frame Builder");
			return null;
		}
		else 
		{
			switch (k) 
			{
			case 1:
				arrString = new String[k];
				arrString[0] = new String( userId + "head.htm" );
				break;
			case 2:
				arrString = new String[k];
				arrString[0] = new String( userId + "head.htm" );
				arrString[1] = new String( userId + "tail.htm" );				
				break;
			case 3:
				arrString = new String[k];
				arrString[0] = new String( userId + "head.htm" );
				arrString[1] = new String( userId + tableName + ".htm") ;
				arrString[2] = new String( userId + "tail.htm" );							
				break;
			default:
				System.out.println("rows more than 3 not supported now");
				break;
			}
            return arrString;
		}

	}
	
	public static void main(String[] args) throws Exception {
	}
}
