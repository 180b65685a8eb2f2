/*
 * Static helpers that reject bad API arguments before any work starts, plus helpers for copying,
 * deleting and opening local files. Each check method throws EssMAPIException with a numeric code
 * when input fails and returns normally when it passes. The codes are 1030008 for missing, 1030009
 * for too long, 1030010 for a space, 1030011 for a bad character, and 1030014 or 1030015 for an
 * object type. None of the check methods read their Connection argument. The file helpers use
 * java.io, copy in 1024-byte blocks, delete trees depth first and wrap failures in
 * EssMAPIException.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Holds only static methods and no fields, so every call is independent of the others.
 */
final class EssUtilsDir {

/////////////////////////////////////////////////////////////////////
//IF BOTH STRINGS ARE NON-NULL AND pbcaseSensitive IS SET THE RESULT
//OF compareTo IS RETURNED; OTHERWISE 0 FOR AN IGNORE-CASE MATCH ELSE -1
/////////////////////////////////////////////////////////////////////
static int compareStrings(String pzstr1,
                          String pzstr2,
                          boolean pbcaseSensitive)
{

  // A null on either side falls through to -1, so null and a mismatch give the same result;
  // compareStrings("Abc", "abc", false) gives 0 and compareStrings("Abc", null, true) gives -1.
  if(pzstr1 != null && pzstr2 != null)
    {
      // Only this branch can return values other than 0 and -1, following String.compareTo's
      // ordering.
      if(pbcaseSensitive )
        return pzstr1.compareTo(pzstr2);
      else
        if(pzstr1.equalsIgnoreCase(pzstr2))
          return 0;
    }
  return -1;
}
//======CHECK==EXISTENCE OF FILE====
 static boolean fileExists(String gpzFileName)
 {
   // Works for directories as well as files, which adCheckDbPath relies on.
   File fFile = new File(gpzFileName);
   return fFile.exists();
 }

/////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////
////===CHECK==VALIDITY==OF==APPLICATION===NAME=====
////===METHOD TO==CHECK==APPLICATION==NAME
static void checkAppName
(Connection lphConnection,
 String pzAppname,
 String pzFunction,
 int iAppNameArgPos)
 throws EssMAPIException
{
  // Application names follow the file-name rules: trimmed, non-empty, at most 8 characters, and no
  // spaces, control characters or listed punctuation, unless they contain .xml.
  checkFileName(lphConnection,
                pzAppname,
                pzFunction,
                iAppNameArgPos);
}

////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////
static void checkDbName(Connection lphConnection,
                          String pzDbName,
                          String pzFunction,
                          int iDbNameArgPos)

throws EssMAPIException
{
  // Same delegation as checkAppName, so errors for a bad database name report iDbNameArgPos.
  checkFileName(lphConnection, pzDbName,
                  pzFunction, iDbNameArgPos);
}
//////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////////////////
static void checkObjectName(Connection lphConnection,
                              String pzDocName,
                              String pzFunction,
                              int iDocNameArgPos)

throws EssMAPIException
{
        // Same delegation again, so object names obey the same 8-character and character rules.
        checkFileName(lphConnection, pzDocName,
                      pzFunction, iDocNameArgPos);
}

///////////////////////////////////////////////////
//////////////////////////////////////////////////
static void checkFileName(Connection lphConnection,
                            String pzFileName,
                            String pzFunction,
                            int iFileNameArgPos)

throws EssMAPIException
{
     int iLoop;
     // These characters are rejected anywhere in the name; the dot is among them, so only the .xml
     // branch below accepts a name with an extension.
     String gzInvalidChar = ":;.,=+*?[]|<>\"\'\\/";
     // Trimming comes before both the emptiness and length checks, so "  " fails as empty and "
     // Sample " is checked as "Sample".
     if(pzFileName != null)
        pzFileName = pzFileName.trim();
     if(pzFileName == null || pzFileName.length() == 0)
       {

         // The message carries the argument position rather than the name, since there is no name
         // to show.
         throw new EssMAPIException(new EssMessage(1030008,
                                                     4,
                                                     "" + iFileNameArgPos, pzFunction));
       }

   // XML FILE NAMES ARE ACCEPTED WITHOUT FURTHER CHECKS AS LONG AS THEY HOLD NO PATH PARTS
   if(pzFileName.indexOf(".xml") > 0)
     {
       // The enclosing test needs .xml after at least one character, so "a.xml" reaches here while
       // ".xml" alone falls to the normal checks and fails on its dot. Here a slash, backslash or
       // colon still rejects the name, as in "dir/a.xml", and no length limit applies.
       if(pzFileName.indexOf('/') >= 0 ||
          pzFileName.indexOf('\\') >= 0 ||
          pzFileName.indexOf(':') >= 0)
         {
           throw new EssMAPIException(new EssMessage(1030011,
                                                     4,
                                                     pzFileName, pzFunction));
         }
       return;
     }

  int iInputLength = pzFileName.length();
     // Names of 9 or more characters fail, so at most 8 remain: "Sample" (6) passes, while
     // "Samplebasic" (11) fails with 1030009.
     if(iInputLength >= 9)
         {
         throw new EssMAPIException(new EssMessage(1030009,
                                                   4,
         			    pzFileName, pzFunction));
     }
     int iInvalidCharLength = gzInvalidChar.length();

      for(iLoop = 0; iLoop < iInputLength; iLoop++)
        {
         char lcChar = pzFileName.charAt(iLoop);
         // isSpaceChar covers Unicode space separators; a tab is not one, but it fails below as a
         // control character.
         if(Character.isSpaceChar(lcChar))
              {
             throw new EssMAPIException(new EssMessage(1030010,
                                                       4,
                                                       pzFileName, pzFunction));
         }

         for(int iInnerLoop = 0;
                 iInnerLoop < iInvalidCharLength; iInnerLoop++)
             {
             // The loop continues only when the character is printable (above 0x1F) and differs
             // from the current forbidden one. A control character throws on the first pass; in
             // "a;b", 'a' passes every comparison while ';' matches and throws 1030011.
             if( lcChar > 0x001f && lcChar != gzInvalidChar.charAt(iInnerLoop) )
                  continue ;
             throw new EssMAPIException(new EssMessage(1030011,
                                                     4,
           			     pzFileName, pzFunction));
     } // iInvalidCharLength

      }  // iInputLength
}
///////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
static boolean adCheckDbPath(Connection lphConnection, String pzAppname, String pzDbname)
throws EssMAPIException
{
  // The walk starts at the client directory under ARBORPATH, as in EssMAPIDir.adGetDbPath.
  String zPath = (Constants.ARBORPATH == null ? "C:\\Hyperion\\Ralnetia" : Constants.ARBORPATH.trim()) + File.separator;
  // Every result is rooted at the client subdirectory and ends with a separator until an
  // application name is added.
  zPath = zPath + "client" + File.separator;

  // The path grows one level per non-empty argument: ARBORPATH/client/ with no application,
  // ARBORPATH/client/app with one, and ARBORPATH/client/app/db with both.
  if(pzAppname == null || pzAppname.length() == 0)
           return fileExists(zPath);

  zPath += pzAppname;

  if(pzDbname == null || pzDbname.length() == 0)
           return fileExists(zPath);

  // A separator is needed here because zPath now ends with the application name.
  zPath += (File.separator + pzDbname);

  return fileExists(zPath);
}

/////////////////////////////////////////////////////////////////////////
/////////////////////////////////////////////////////////
static void checkPathName(Connection lphConnection,
                            String pzPathName,
                            String pzFunction,
                            int iPathNameArgPos)

throws EssMAPIException
{
  String gzInvalidChar;
  int iLoop;

      // Unlike the file-name list, this one leaves out colon, dot, slash and backslash, so drive
      // letters, extensions and separators are allowed in paths.
      gzInvalidChar = ";,=+*?[]|<>\"\'";
      // There is no trim here, so leading or trailing spaces reach the space check and fail with
      // 1030010.
      if(pzPathName == null  || pzPathName.length() == 0)
         {
           throw new EssMAPIException(new EssMessage(1030008,
                    4,
                       "" + iPathNameArgPos, pzFunction));
          }

  int iInputLength = pzPathName.length();
      // Paths of up to 120 characters pass; 121 or more fail with 1030009.
      if(iInputLength >= 121)
          {
           throw new EssMAPIException(new EssMessage(1030009,
                                                 4,
         			       pzPathName, pzFunction));
        }

      for(iLoop = 0; iLoop < iInputLength; iLoop++)
        {
        char lcChar = pzPathName.charAt(iLoop);

        if(Character.isSpaceChar(lcChar))
              {
           throw new EssMAPIException(new EssMessage(1030010,
                                                 4,
                                                 pzPathName, pzFunction));
        }

        int iInvalidCharLength  = gzInvalidChar.length();
        for(int iInnerLoop = 0; iInnerLoop < iInvalidCharLength; iInnerLoop++)
             {
          // Same rule as in checkFileName: a printable character that differs from this forbidden
          // one lets the loop go on, and anything else throws 1030011.
          if( lcChar > 0x001f &&
              lcChar != gzInvalidChar.charAt(iInnerLoop) )
                continue ;
                throw new EssMAPIException(new EssMessage(1030011,
                                                     4,
                                                     pzPathName, pzFunction));
           } // iInvalidCharLength
          }  // iInputLength
         }//////////CLOSING PATHNAME CHECK METHOD///////
//=======THIS CHECK IS FOR SERVERNAME===
static void checkServerName(Connection lphConnection,
                            String pzServerName,
                            String pzFunction,
                            int iServerNameArgPos)

throws EssMAPIException
{

    // The emptiness test runs on the untrimmed value; the length test runs after trimming.
    if(pzServerName == null || pzServerName.length() == 0)
    {

            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                      "" + iServerNameArgPos, pzFunction));
    }
    pzServerName = pzServerName.trim();
    int iInputLength = pzServerName.length();
    // Only presence and length are checked, with a limit of 31 characters after trimming, so a
    // 32-character name fails with 1030009.
    if(iInputLength > 25+6)
    {
        throw new EssMAPIException(new EssMessage(1030009,
                            4,
                               pzServerName, pzFunction));


    }
}
//=======THIS CHECK IS FOR USERNAME====
static void checkUserName(Connection lphConnection,
                          String pzUserName,
                          String pzFunction,
                          int iUserNameArgPos)
throws EssMAPIException
{

    if(pzUserName == null || pzUserName.length() == 0)
       {

            throw new EssMAPIException(new EssMessage(1030008,
                    4,
                         "" + iUserNameArgPos, pzFunction));
    }

    pzUserName = pzUserName.trim();
    int iInputLength = pzUserName.length();
    // Same 31-character limit as server names, and likewise no character is rejected.
    if(iInputLength > 25+6)
    {

        throw new EssMAPIException(new EssMessage(1030009,
                            4,
         			pzUserName, pzFunction));
    }
}

// AN OBJECT TYPE MUST BE A SINGLE BIT UP TO 0x10000000; A FILTER OPTION JUST NON-ZERO
static void checkObjectType(Connection lphConnection,
                              long iObjectType,
                              boolean bObjTypeOrFilterOption,
                              String pzFunction,
                              int iObjTypeOrFilterOptionArgPos)
throws EssMAPIException
{
    long bits = 0;
    // In object-type mode the value must be nonzero with a single bit set, no higher than
    // 0x10000000; in filter mode any nonzero value passes.
    if(bObjTypeOrFilterOption == false)
    {
        if(iObjectType == 0 || iObjectType > 0x10000000L)
        {
            throw new EssMAPIException(new EssMessage(1030014,
                    4,
                 pzFunction, null));
        }

        // Walks the powers of two from 1 to 0x10000000; a set bit that is not the whole value
        // means more than one bit is set. For 0x4 the only hit is loop 4, which equals the value,
        // so it passes; for 0x6, loop 2 hits and 6 != 2, so 1030015 is thrown.
        for( long loop=0x00000001L; loop <= 0x10000000L; loop = loop * 2)
        {
            if( ((iObjectType & loop) != 0) && (iObjectType != loop))
            {
                throw new EssMAPIException(new EssMessage(1030015,
                		4,
                  pzFunction, null));
            }
            // Stops once the top allowed bit has been tested.
            if(loop == 0x10000000L)
                break;
         }
    }
    else if(iObjectType == 0)
    {
        throw new EssMAPIException(new EssMessage(1030014,
        		   4,
         pzFunction, null));
    }
}

///////============================NULL CHECKS======///

static void checkNull(Connection phConnection,
                       Object pObject,
                       String fSNThatNeedsObject,
                       int argPosInFSN)
throws EssMAPIException
{
  // The text and code 1030008 are passed straight to the exception, with no EssMessage, and read
  // like "NULL argument (2) passed to ESSAPI function X".
  if(pObject == null)
    {
      throw new EssMAPIException(new StringBuffer().append("NULL argument (").append(argPosInFSN ).append(") passed to ESSAPI function ").append(fSNThatNeedsObject ).toString(), 1030008);
    }
}
////=================////////////////////////////////////////////////
static void checkNull
                      (Connection phConnection,
                          long pLong,
                          String fSNThatNeedsObject,
                          int argPosInFSN)
throws EssMAPIException
{
  // Here zero counts as null; any other value, negative ones included, passes.
  if(pLong == 0)
        throw new EssMAPIException(new StringBuffer().append("NULL argument (").append(argPosInFSN).append(") passed to ESSAPI function ").append(fSNThatNeedsObject).toString(), 1030008);
}

// SPLITS A NUL-SEPARATED CHARACTER ARRAY INTO AT MOST pint_Size STRINGS
static String[]
 convertCharArrayToStringArray(char[] pCharArray, long pint_Size)
{
    String[] zArray = null;


    // Null or empty input yields null, not an empty array.
    if( pCharArray == null || pCharArray.length == 0 )
         {
        return null;
     }
     int nLength = pCharArray.length;

     Vector strlst = new Vector(10);

    StringBuffer lpzBuf = new StringBuffer();
     char currCh = 0;

    // A count of zero or below, or of 414252 or more, also yields null.
    if( pint_Size <= 0 || pint_Size >= 414252L )
     {
        return zArray;
     }

     // Each pass reads one string up to the next NUL and then skips any further NULs, so a run of
     // NULs acts as one separator. The loop ends at the array's end or once pint_Size strings are
     // kept: {'a','b',0,'c',0,0} with size 5 gives "ab" and "c", and with size 1 only "ab".
     for(int n = 0; n < nLength && strlst.size() < pint_Size;)
     {
         while( n < nLength )
        {
            currCh = pCharArray[n++];
            if( currCh != 0)
                 lpzBuf.append(currCh);
             else
                 break;
        }

        // The string is kept even if the array ends without a NUL, and a leading NUL yields an
        // empty first string.
        strlst.add(new String(lpzBuf));
        lpzBuf.setLength(0);

        // Consumes only NULs, leaving n at the start of the next string or at the end of the
        // array.
        do
         {
            if(n < nLength && pCharArray[n] == 0)
           {
                n++;
            }
          else
            {
          break;
            }
        }
        while(true);
         }

    // The array is sized to the strings actually found, which can be fewer than pint_Size.
    zArray = new String[strlst.size()];
    for(int i = 0; i < strlst.size(); i++)
     {
      zArray[i] = (String)strlst.elementAt(i);
     }
    return zArray;
}

/////////////////////////////////////////////////////////////////////////
static String removeNullCharacters(String szStringWithNull)
{
    if(szStringWithNull == null)
        return null;

    // Only a NUL after the first character cuts the string, so "ab\0cd" gives "ab"; with no NUL,
    // or a NUL at index 0, the input comes back unchanged.
    int iPos = szStringWithNull.indexOf( (char) 0);
    if(iPos > 0)
        return szStringWithNull.substring(0, iPos);

    return szStringWithNull;
}
///============END CHECK=METHODS=============

///=====JAVA=IO UTILITIES==
private static void doCopy (File src, File tgt)throws Exception
{
         FileInputStream brt = new FileInputStream(src);
         FileOutputStream Wrt = new FileOutputStream(tgt);
         // Overwrites tgt from its start, writing each block of up to 1024 bytes until read
         // returns -1.
         byte[] buffer = new byte[1024];
         int data = 0;
         while( (data = brt.read(buffer)) != -1)
     Wrt.write(buffer, 0, data);

        brt.close();
        Wrt.close();

}

static void eSSCopyFile(Connection    phConnection,
                             String fromFileName,
                             String toFileName
                ) throws EssMAPIException
{
        try
        {
                File f_s = new File(fromFileName );
                File f_t = new File(toFileName  );


      // A missing or unreadable source fails with 1030200, naming the source.
      if( !f_s.exists() ||  !f_s.canRead()  )
                   throw new
                    EssMAPIException(new EssMessage(1030200,
                                             4,
                                             fromFileName,
      null));

      // A missing target is first created empty so the writability test can apply to it; if
      // creation fails the code is 1030201.
      if( ! f_t.exists() )
      {

        if( !f_t.createNewFile()  )
                   throw new
                    EssMAPIException(new EssMessage(1030201,
                                             4,
                                             toFileName,
      null));
      }


      // An unwritable target also reports 1030200, this time naming the target.
      if( ! f_t.canWrite() )
                   throw new
                    EssMAPIException(new EssMessage(1030200,
                                             4,
                                             toFileName,
      null));
      doCopy( f_s, f_t );

        }
        catch( Exception ex)
        {
                // Exceptions caught here are rethrown with code -1, keeping only the original
                // message.
                throw new EssMAPIException(ex.getMessage(), -1);
        }

}
static boolean removeFile(String aFName)
{
        File f = new File(aFName);
        // Returns false when nothing was deleted, such as for a missing file or a non-empty
        // directory.
        return f.delete();

}

static RandomAccessFile eSSOpenTextFile(Connection    phConnection,
                                             String pzAppname,
                                             String pzDbname,
                                             String pzFileName
                                             ) throws EssMAPIException
{
  RandomAccessFile out = null;
  try
    {
      String pzFullPath = null;
      File f = new File(pzFileName);

      // Absolute names, and relative names that exist from the working directory, are opened as
      // given; only other relative names are looked up under the database path.
      if( f.isAbsolute() )

         out = new RandomAccessFile(pzFileName, "r");
      
      else if( f.exists() )
		   out = new RandomAccessFile(pzFileName, "r");
      else
     {
       // RELATIVE NAMES NOT FOUND LOCALLY ARE LOOKED UP IN THE DATABASE DIRECTORY
       String pzDbPath =  EssMAPIDir.adGetDbPath
                             (phConnection,
                                 pzAppname,
                                 pzDbname,
                                 false);
          // The file name is appended to the returned database path with no separator added here.
          pzFullPath = pzDbPath + pzFileName;
          out = new RandomAccessFile( pzFullPath, "r");
     }
      if (out == null) {
        throw new EssMAPIException(new EssMessage(1030100, 4,
                                              pzFileName, null));
      }
      // The caller gets a read-only file and is responsible for closing it.
      return out;
    }
  catch(IOException e)
    {
      // Any IOException, including a file not found at the chosen path, becomes code 1030100,
      // carrying the name as passed in.
      throw new EssMAPIException(new EssMessage(1030100, 4,
                                             pzFileName, null));
    }
}

static void eSSDeleteDirectory(Connection lphConnection ,String lpzDir) throws EssMAPIException
{   File f= null;
    try{
        f = new File(lpzDir);
        // A missing directory is not an error; the call simply returns.
        if(f != null && f.exists())
            deleteDirectory(f);
    }
    catch( Exception ex)
    {
        throw new EssMAPIException(ex.getMessage(), -1);
    }
}

private static void deleteDirectory(File file) throws Exception
{
        File currFile = file;

        // Children are deleted first because File.delete does not remove a non-empty directory; a
        // null listing skips straight to the delete below.
        if( currFile.isDirectory() )
        {
                File[] list = currFile.listFiles();

        if( list != null)
                for(int i = 0; i < list.length; i++)
                deleteDirectory( list[i]);

        }

        // The boolean from delete is ignored, so this method reports only exceptions.
        currFile.delete();
}

static void eSSCopyDirectory(Connection    phConnection,
                             String fromDirName,
                             String toDirName
                ) throws EssMAPIException
{
        try
        {
                File f_s = new File(fromDirName );
                File f_t = new File(toDirName  );


                // The target is first created as a directory if it does not exist, so FileCopy.copy
                // can copy into it.
                if( !f_s.exists() ||  !f_s.canRead()  )
                   throw new EssMAPIException(new EssMessage(1030200,
                                             4,
                                             fromDirName,
      						    null));

                if( ! f_t.exists() )
                {

                      // mkdirs also creates any missing parents; failure gives 1030201.
                      if( !f_t.mkdirs()  )
                         throw new EssMAPIException(new EssMessage(1030201,
                                          4,
                                          toDirName, null));
                }


                if( ! f_t.canWrite() )
                throw new EssMAPIException(new EssMessage(1030200,
                                                 4,
                                                 toDirName,
      						    null));
                // The source may also be a single file, which FileCopy.copy places inside the
                // target when the target is a directory.
                FileCopy.copy(f_s, f_t );

        }
        catch( Exception ex)
    {
        throw new EssMAPIException(ex.getMessage(), -1);
    }

}

 /**
  * Recursive copier used by eSSCopyDirectory: copy handles a single file or a whole tree, and
  * parent finds the directory a missing target file belongs in.
  */
 private static final class FileCopy { 

static void copy(File	source  ,
                 File	target 
)
throws IOException
{
	File targetDir   = null;

	// Checked again here because copy also recurses into its own entries.
	if(!source.exists())
		throw new IOException("source not found: "+source);

	if(!source.canRead())
		throw new IOException("source is unreadable: "+source);

	if(source.isFile()) {

		// For a new target file only its immediate parent is made, with mkdir; an existing
		// directory target gets the source name appended, so copying a.txt into dir writes
		// dir/a.txt.
		if(!target.exists()){
                  targetDir = parent(target);
                  if(!targetDir.exists())
                    targetDir.mkdir();
                }	
           	else if(target.isDirectory()) {
               	target = new File(target+File.separator+source.getName());
		    } 
	}
     	else if(source.isDirectory()){

           	// A directory can only be copied onto a directory or onto a missing path, which mkdir
           	// then creates.
           	if(target.isFile())
	    	   throw new IOException("cannot copy directory "+
		    	                  source +" to file "+target);
	   	if(!target.exists())
		   target.mkdir();
	}

	if(source.isFile()) {

		FileInputStream ins = null;
		FileOutputStream outs = null;

		try {
			ins = new FileInputStream(source);
	        	// FileOutputStream replaces any existing content of the target.
	        	outs = new FileOutputStream(target);
			byte[] buf = new byte[1024];
			int bytesread = 0;
		
			while((bytesread = ins.read(buf)) != -1)
	       			outs.write(buf, 0, bytesread);

		} finally {
			// Close errors are swallowed so the finally block cannot replace an exception thrown
			// by the copy loop.
			if(ins != null) {
				try {
					ins.close();
				} catch (IOException ex){
				}
			}

			if(outs != null) {	
				try {
					outs.close();
				} catch(IOException ex){
			            
				}
			}
	    	}
 
	} 
     	else if (source.isDirectory()) {

        	// Each entry name is joined to both source and target, so the target tree mirrors the
        	// source; files are streamed as above and subdirectories recurse.
        	String files[] = source.list();

		for(int i = 0; i < files.length; i++){
	       		String filea = files[i];
               		String filestr_s = source + File.separator + filea;
	       		String filestr_t = target + File.separator + filea;
               		File filea_s = new File(filestr_s);
	       		File filea_t = new File(filestr_t);
               
		   	// The recursive call creates the target subdirectory itself.
		   	if(filea_s.isDirectory())
	           		copy(filea_s, filea_t);
		   	else {
			
			 	FileInputStream instr = null;
				FileOutputStream outstr = null;

				try {
					instr = new FileInputStream(filestr_s);
			        	outstr = new FileOutputStream(filestr_t);
					byte[] bufdata = new byte[1024];
					int bytesread = 0;
		
					while(
					    (bytesread = instr.read(bufdata)) 
					         != -1
					     )
	       					outstr.write(bufdata, 0, bytesread);

				} finally {
					if(instr != null) {
						try {
							instr.close();
						} catch (IOException ex){
						}
					}

					if(outstr != null) {	
					      try {
	   						outstr.close();
						  } catch (IOException ex){
			                }
			    		}
	    			}
		     	} // else ends here
	     	} // for ends here
	} // else if ends here
}

private static File parent(File par) {
  String zParentDir = par.getParent();
  File   RetFile    = null;
  // getParent is null for a single-name path: an absolute one maps to the root separator, and a
  // relative one such as "out.dat" maps to the user.dir working directory.
  if( zParentDir == null) {
    if( par.isAbsolute()){
		RetFile 	= new File(File.separator);
	}
	else
    {
		String zWorkDir = System.getProperty("user.dir");
		RetFile 	= new File(zWorkDir);
	}
  }
	else
		RetFile 	= new File(zParentDir);

  return RetFile;
 }
} 


}
