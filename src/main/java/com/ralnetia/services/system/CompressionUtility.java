package com.ralnetia.services.system;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses and decompresses a String.
 */
public class CompressionUtility {
	public static final String NEWLINE = System.getProperty("line.separator");
	public static void main(String[] args) throws java.io.IOException,java.util.zip.DataFormatException{
		// Round trip: in.txt is read, compressed, decompressed and written to out.txt.
		FileFromString(decompress( compress( stringFromFile("in.txt") ) ));
	}
	/**
	 * compress  String
	 * This method declares a string compress which calls
	 * on bytes compress method.
	 * @param str
	 * @exception IllegalArgumentException
	 * @return String
	 */
	private static String compress(String str) {
        if( str == null ) {
			throw new IllegalArgumentException("Size of input String is null "); 
        }
  

        // The deflated bytes are carried in a String with one char per byte, so every char is in 0
        // to 255.
        return bytesToString( compress(str.getBytes(StandardCharsets.UTF_8)) );
	}
	/**
	 * decompress  String
	 * This method declares a string decompress which calls
	 * on bytes Decompress method
	 * @param str
	 * @exception IllegalArgumentException
	 * @return String
	 */

	private static String decompress(String str) {
         if( str == null ) {
			throw new IllegalArgumentException("Size of input String is null "); 
        }
        byte[] input = decompress( stringToBytes(str) );
           
      
        
        return new String( input, StandardCharsets.UTF_8 );
	}
	/**
	 * compress  byte 
	 * This method declares a byte compress 
	 * It will compress a byte array.uses stanard delfate method
	 * @param data
	 * @exception IllegalArgumentException
	 * @return byte[]
	 */
	
	private static byte[] compress(byte[] data){

		// Empty input is rejected, so compressing an empty string, including the result of a
		// missing file, throws.
		if( data.length == 0 ) {
			throw new IllegalArgumentException("Size of input byte array is zero"); 
		}
		// Compress the bytes
		java.util.zip.Deflater compresser = new java.util.zip.Deflater(9);
		int resultLength;
		compresser.setInput(data, 0, data.length);
		compresser.finish();
        // One deflate call after finish() is meant to take the whole stream. Example: 10000 bytes
        // give 10000 + 2 + 0 + 13 = 10015.
        byte[] output = new byte[data.length + (data.length >> 12) + (data.length >> 14) + 13] ; // zlib's compressBound
		resultLength = compresser.deflate(output);
        
		System.out.println("compressed bytes :  " +String.valueOf(resultLength));
		return java.util.Arrays.copyOf(output, resultLength);
	}
	
	/**
	   * uncompress  byte 
	 * This method declares a byte uncompress 
	 * It will uncompress a byte array.
	 * @param data
	 * @exception IllegalArgumentException
	 * @return byte[]
	 */
     private static byte[] decompress(byte[] data){
		int i2 =0;
		if( data.length == 0 ) {
			throw new IllegalArgumentException("Size of input byte array is zero"); 

		}
	
		Inflater decompresser = new Inflater();
		decompresser.setInput(data ,0,data.length);
		// This is only a chunk buffer. The loop appends each chunk to bos, so the output may be
		// longer than the input.
		byte[] output = new byte[data.length];
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		
		try {
			while (!decompresser.finished()) {
				int n = decompresser.inflate(output, 0, output.length);
				// With no progress and more input or a dictionary needed, the loop would spin
				// forever on truncated data, so it stops.
				if (n == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
					break;
				}
				bos.write(output, 0, n);
				i2 += n;
			}
			
       
        } catch ( DataFormatException e ) {
	
		// Corrupt data is printed, not thrown; whatever was inflated before the error is still
		// returned.
		System.out.println("DataFormatException from Inflater.inflate" + String.valueOf(e.getMessage()));
		}
		decompresser.end();
		
		System.out.println("Actual number of uncompresed bytes i2 = " +String.valueOf(i2));
        return(bos.toByteArray());
		

		}
   

		
	public static String stringFromFile(String sFileName){
	String	sBuffer = new String(),
			line =new String();
	BufferedReader br=null;
	int iEndOfFound = 1;
	
	try {
		br = new BufferedReader(new FileReader(sFileName));
	} 
	catch (FileNotFoundException e) {
		System.out.println("File Not FOund");
	}
	// A missing file yields an empty string rather than an exception.
	if (br == null) {
		return sBuffer;
	}
	try	{
		while (iEndOfFound!=0){
			if ((line = br.readLine()) ==null){
				iEndOfFound = 0;
				break;
			}
		// Every line, including the last, gets the platform separator, so line endings are
		// normalized and a final separator is always present.
		sBuffer  +=new StringBuffer(line).append(NEWLINE);
		}
		br.close();
	}
	catch(IOException e){
	System.out.println("File Not FOund");
	}
	return sBuffer;
	}

	
	public static File FileFromString(String s){
	final String file = "out.txt";
	File sFile = new File(file);
	PrintWriter pw;
	
	try {
		pw = new PrintWriter(new FileWriter(sFile));
	    // println followed by an empty println leaves two separators after the text.
	    pw.println(s);
		pw.println();
		pw.close();
	}
	catch(IOException e){
		System.out.println("File Not FOund");
	}
	
	return sFile;

	}
    /**
	  *  This Utility Returns Bytes To String, one char per byte
	 * @param b
	 * @return String
	 * 
		*/
	private static String bytesToString( byte[] b ) {

		char[] c = new char[b.length];
		for( int i = 0; i < b.length; ++i ) 
			c[i] = (char)(b[i] & 0xff);
			return new String(c);
		}
	/**
	 * This Utility Returns String To Bytes
	 * @param s
	 * @return byte[]
	 * 
		*/
	private static byte[] stringToBytes( String s ) {
			
		byte[] bytes = new byte[s.length()];
		for( int i = 0; i < bytes.length; ++i ) 
			bytes[i] = (byte)s.charAt(i);
		return bytes;
	}

}
