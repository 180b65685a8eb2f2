package com.ralnetia.services.system;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
	* Desc. : Creates zip files and extracts them
*/



public class ZipUtility {
   
	public static void main(String[] args) throws IOException,DataFormatException{
		extractAllFiles("c:\\Compression\\test\\myZip.zip","c:\\Compreerreeess\\tw\\"	);
}

    /**
     * Each File becomes one entry named by getName() alone, so two files with the same name from
     * different folders give a duplicate entry name, which ZipOutputStream refuses with a
     * ZipException.
     */
    private static void writeZip(File zFile,Vector Files) throws IOException,FileNotFoundException 
       {   
    	ZipOutputStream zos =new ZipOutputStream(new FileOutputStream(zFile));
        FileInputStream fis=null;
        File tempFile=null;
        for (int i=0; i<Files.size(); i++){
    	    tempFile=(File)Files.elementAt(i);
		    zos.putNextEntry(new ZipEntry(tempFile.getName()));
    	    fis=new FileInputStream(tempFile);
    	    // Copies one byte at a time; read() returns -1 at the end of the file, which ends the
    	    // loop.
    	    int iByte=fis.read();
    	
         while(iByte > -1){
    	zos.write(iByte);
    	iByte=fis.read();
        }
    	zos.flush();
    	// Finishes this entry's data and checksum; it must come before the next putNextEntry.
    	zos.closeEntry();
    	fis.close();
    }
    	// Closing writes the archive's central directory; without it the zip cannot be opened.
    	zos.close();
	}
    
     /**
	 *	This methods takes zip name and File Names
	 * @param name
	 * @param Names Vector of file names
	 * @exception FileNotFoundException,IOException
	 * @exception IllegalArgumentException
	 * 
	*/
   	public static void makeZip  (String name,Vector   Names) throws IOException,FileNotFoundException{
		if( (name == null) || (Names == null)) {
			throw new IllegalArgumentException("input  args should not be null"); 
		}
		Vector fVector=new Vector<>();
		
    	for (int i=0; i<Names.size(); i++){
			// Every element of Names must be a String; any other type fails here with a
			// ClassCastException.
			fVector.addElement(new File((String)Names.elementAt(i)));
		}
    	writeZip(new File(name),fVector);
        
		
	}
    /**
	 *	This methods takes zip name and a Directory name to where extraction must happen
	 * @param zFileName
	 * @param dir
	 * @exception FileNotFoundException,IOException
	 * 
	 * 
	*/
	public static void extractAllFiles(String zFileName,String dir) throws IOException,FileNotFoundException {
		File zFile= new File(zFileName);
	    extractZip(zFile,dir);
	}
	 /**
	 *	Extracts a given 'zip' and writes out extracted
	 *	files in the given directory, if it exists 
	 *	else creates one 
	 * @param zFile
	 * @param dir
	 * @exception FileNotFoundException,IOException
	 * 
	*/
	private static void extractZip(File zFile, String dir) throws IOException,FileNotFoundException{
		
	    ZipInputStream zis =null;
	    ZipEntry zEntry =null;
		FileOutputStream fos = null;
		File tempFile=new File(dir);
		if (! tempFile.exists()){
	    	// A failure here is only printed; extraction still goes on against the missing
	    	// directory.
	    	if (! tempFile.mkdirs())
				System.out.println("Could not create the specfied directory");
				
		} 
		
		zis=new ZipInputStream(new FileInputStream(zFile));
	
    	while (true) {    
			zEntry = zis.getNextEntry( );
			if( zEntry  == null)
				break;
			System.out.println("directory + zEntry Name:" +  dir + zEntry.getName());
			File outFile=new File(tempFile, zEntry.getName());
			// Both paths are made canonical so names such as "../x" or absolute names cannot
			// resolve outside dir; the separator is appended so "/out2" does not count as inside
			// "/out".
			if (! outFile.getCanonicalPath().startsWith(tempFile.getCanonicalPath() + File.separator))
				throw new IOException("Entry is outside of the target directory: " + zEntry.getName());
			// A directory entry only creates the folder and writes no file.
			if (zEntry.isDirectory()) {
				if (! outFile.isDirectory() && ! outFile.mkdirs())
					throw new IOException("Could not create directory: " + outFile);
				zis.closeEntry();
				continue;
			}
			File parentDir=outFile.getParentFile();
			// A file entry may come before its folder's entry, or with none at all, so its parent
			// is created here.
			if (parentDir != null && ! parentDir.isDirectory() && ! parentDir.mkdirs())
				throw new IOException("Could not create directory: " + parentDir);
			fos=new FileOutputStream(outFile);
			int i=zis.read();
			// read() returns -1 at the end of the current entry, not of the whole archive.
			while (i>-1){
				fos.write(i);
				i=zis.read();
			}
			fos.flush(); 
			fos.close();
			zis.closeEntry();
						
		} // while
		
		zis.close( );
  
		}
	
}
