/*
 * Converts on/off options to and from a 16-character hex string, maps strings through
 * LicProperties codes, writes data into a file after a search string, and loads image icons.
 * Options go through convertBooleanArray into eight byte values. getHexFromOptions packs those
 * into a long and pads its hex form with leading 'X', and convertHexStrToBoolArray reverses the
 * process. Packing is low bit first, so option 0 lands in the last hex character.
 */
package com.ralnetia.services.license;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;

import javax.swing.ImageIcon;

public class Utils {

    public Utils(){
    }

    //************************************************************************
    // boolean array is converted to hex string and the hex string is converted
    // to boolean array. Both of which are performed using many routines
    public static boolean[] convertHexStrToBoolArray( String str, String[] optionsArray){
        // the hex string is read from its last character backwards,
        // each character filling 4 options, low bit first
        int idx = 0;
        if ( str.length() !=16){
            System.out.println("Incorrect length of hex Str") ;
            return null;
        }
        for (int i = 0; i< str.length(); i++){
            if (str.charAt(i)!='X'){
                idx = i;
                break;
            }
        }
        char[] ch = (str.substring(idx)).toCharArray();
        boolean[] prop =new boolean[optionsArray.length];
        for ( int i =0; i<prop.length; i++){
            prop[i] = false;
        }
        int count = 0;
        for ( int k=ch.length-1; k> -1 && count < optionsArray.length; k--){
            int ord = (int) ch[k] ;
            boolean[] optionsArr = getOptionsFromChar( (char) (ord & 0xFF));
            for ( int p =0; p<optionsArr.length;p++){
                prop[count] = optionsArr[p];
                count++;
                // Stops partway through a character once all options are filled, so 6 options take
                // only the two low bits of the second character.
                if (count == optionsArray.length) {
                    break;
                }
            }
        }

        for ( int a=0;a<prop.length;a++){
        }


        return prop;
    }

    // converts boolean array to a notation of byte array.
    public static short[] convertBooleanArray( boolean[] options){
        // the number of elements in the array is a multiple of 8
        // always, beacuse states are represented as a byte array
        short prop[] =new short[8] ;
        for ( int a = 0;a<prop.length;a++){
           prop[a] =0;
        }
        int bytePos = 0;
        int val =1;
        short number = 0;

        for ( int i =0; i< options.length; i++){
            if (options[i] == true) {
                prop[bytePos] = setBitInPosition(number, val);
            }
            number = prop[bytePos];
            if (++val ==9) {
                val = 1;
                bytePos++;
                number = 0;
            }
        }

        return prop;
    }

    // get array of boolen options from a single character, whose ascii value represents
    // the 4 bit hex character,  array of 4 options, true maps to 1, false maps to 0
    public static boolean[] getOptionsFromChar(char aChar){
        boolean[] bl = new boolean[4];
        switch ( aChar ) {
            case '0' :
                bl[0] = false; bl[1] = false; bl[2] = false; bl[3] = false; break;
            case '1' :
                bl[0] = true;  bl[1] = false; bl[2] = false; bl[3] = false; break;
            case '2' :
                bl[0] = false; bl[1] = true;  bl[2] = false; bl[3] = false; break;
            case '3' :
                bl[0] = true;  bl[1] = true;  bl[2] = false; bl[3] = false; break;
            case '4' :
                bl[0] = false; bl[1] = false; bl[2] = true;  bl[3] = false; break;
            case '5' :
                bl[0] = true;  bl[1] = false; bl[2] = true;  bl[3] = false; break;
            case '6' :
                bl[0] = false; bl[1] = true;  bl[2] = true;  bl[3] = false; break;
            case '7' :
                bl[0] = true;  bl[1] = true;  bl[2] = true;  bl[3] = false; break;
            case '8' :
                bl[0] = false; bl[1] = false; bl[2] = false; bl[3] = true; break;
            case '9' :
                bl[0] = true;  bl[1] = false; bl[2] = false; bl[3] = true; break;
            case 'a' :
                bl[0] = false; bl[1] = true;  bl[2] = false; bl[3] = true; break;
            case 'b' :
                bl[0] = true;  bl[1] = true;  bl[2] = false; bl[3] = true; break;
            case 'c' :
                bl[0] = false; bl[1] = false; bl[2] = true;  bl[3] = true; break;
            case 'd' :
                bl[0] = true;  bl[1] = false; bl[2] = true;  bl[3] = true; break;
            case 'e' :
                bl[0] = false; bl[1] = true;  bl[2] = true;  bl[3] = true; break;
            case 'f' :
                bl[0] = true;  bl[1] = true;  bl[2] = true;  bl[3] = true; break;
        default  :
                bl[0] = false; bl[1] = false; bl[2] = false; bl[3] = false;
        }
        return bl;
    }

    /**
     * Returns the low byte of number with bit val-1 set, so (4, 2) gives 6; a val outside 1..8
     * leaves the byte unchanged.
     */
    public static short setBitInPosition(short number, int val){
        int a =0;
        switch ( val ) {
            case 1 : a = 1; break;
            case 2 : a = 2; break;
            case 3 : a = 4; break;
            case 4 : a = 8; break;
            case 5 : a = 16; break;
            case 6 : a = 32; break;
            case 7 : a = 64; break;
            case 8 : a = 128;
        }
        return (short) (( short) (number & 0xFF) | a);
    }

    // convert 8 bytes of representing a long value into a hex string
    public static String getHexFromOptions(short[] propArr){
        if ( propArr.length == 8) {
            short[] prop =new short[8];
            for (int a=0; a<propArr.length;a++){
                prop[a]=propArr[a];
            }
            for ( int i =0; i<8; i++){
                // Masking keeps one byte per value, so nothing spills into neighbouring bytes
                // after the shifts.
                prop[i]= (short)(prop[i]&0xFF);
            }
            long x =(long) prop[7] << 56;
            long y = (long)prop[6]<<48;
            long z = (long)prop[5]<<40;
            long w = (long)prop[4]<<32;
            long v = (long)prop[3]<<24;
            long u = (long)prop[2]<<16;
            long l = (long)prop[1]<<8;
            long ll = prop[0];
            long k = x | y | z | w | v | u | l | ll;
            Long ll1 = new Long(k);
            // The hex text is lowercase, has no leading zeros and treats k as unsigned, so a top
            // byte of 128 or more yields all 16 characters and no padding.
            String str = Long.toHexString(k);
            String spanStr = "X";
            // spanStr starts as one 'X' and the loop adds span-1 more. Example: {5,0,0,0,0,0,0,0}
            // gives "5" and span 15, so the result is fifteen 'X' followed by "5".
            if (str.length()<16) {
                 int span = 16-str.length();
                 for ( int i =1; i< span; i++){
                     spanStr = spanStr+"X";
                 }
                 return (spanStr+str);
            }
            else{
                 return str;
            }
        }
        return null;
    }

    public static String createCodeFromString(String codeStr, int factor ){
        if (codeStr!=null && codeStr.length() >0){
        char[] ch = new char[codeStr.length()];
        for ( int i=0; i< codeStr.length(); i++){
            ch[i] = LicProperties.getCode(codeStr.charAt(i), factor);
        }
        return new String(ch);
        }
        else {
            return null;
        }
    }

    /**
     * Runs the same per-character mapping as createCodeFromString, so recovering the text depends
     * wholly on LicProperties.getCode.
     */
    public static String createStringFromCode(String codeStr, int factor ){
        if ( codeStr!=null && codeStr.length()>0){
            return createCodeFromString( codeStr, factor);
        }
        return null;
    }

    // Writes the hex data into the file, one byte past the first match of the search string
    public static boolean writeLic(File licFile, String searchString, String hexOption) throws IOException {
        return writeLic( licFile.getAbsolutePath(), searchString, hexOption);
    }

    /**
     * Opens the file read-write, creating it if missing, and scans for the first occurrence of
     * searchStr. Errors during the scan are swallowed, and true is returned whether or not
     * anything matched; an empty searchStr throws at charAt(0). Example: file "ab=XYZ", searchStr
     * "ab=" and data "12" give "ab=X12".
     */
    public static boolean writeLic(String path, String hexDataToWrite, String searchStr ) throws IOException{

        RandomAccessFile raf = new RandomAccessFile(path, "rw");
        if ( raf != null) {
            int i = 0;
            long len = raf.length();
            long pos = 0;
            int hexDataLen = hexDataToWrite.length();
            char firstChar = searchStr.charAt(0);
            byte[] searchDatabytes = searchStr.getBytes();
            int searchDataLenBytes = searchStr.length();
            byte[] testData = new byte[searchDataLenBytes];

            while( pos < len- searchDataLenBytes+1 ) {
                try {
                    i = ((int) raf.read());
                    if( i == firstChar ) {
                        boolean gotChar = true;
                        testData[0] = (byte) i;
                        // Moves the pointer past the candidate match; bytes are then compared from
                        // the last down to index 1, because index 0 already matched.
                        int razz = raf.read( testData, 1, searchDataLenBytes-1 ); // pointer changes
                        String str = new String( testData );
                        for (int k = searchDataLenBytes-1; k >0 ; k-- ) {
                            if ( testData[k] != searchDatabytes[k]) {
                                gotChar = false;
                                break;
                            }
                        }
                        if ( gotChar == true) {
                            System.out.println( str);
                            long xx = raf.getFilePointer();
                            // Skips one byte after the match. writeBytes keeps the low byte of
                            // each char, overwrites in place and grows the file if the data runs
                            // past its end.
                            raf.seek(xx+1); // to move to the next char pos read from, to write
                            raf.writeBytes( hexDataToWrite);
                            break;
                        }
                        else{
                            // Rewinds to just after the candidate start so that overlapping
                            // matches are still found; pos++ below keeps pos equal to the file
                            // pointer.
                            raf.seek( pos+1);
                        }
                    }
                }
                catch ( EOFException e){
                }
                catch ( IOException ee){
                }
                pos++;
            }
            raf.close();
            raf = null;
        }
            else { System.out.println(" In raf == null");return false;}

        return true;
    }

    // Older 1.1 runtimes get the icon from the raw resource bytes, others from its URL
    public ImageIcon getImageIcon(String fileName) {
        InputStream in = getClass().getResourceAsStream(fileName);
        byte[] image_bytes = null;
        try {
             image_bytes = new byte[in.available()];
             in.read(image_bytes, 0, image_bytes.length);
        }
        catch ( Exception e){}
        URL imgURL = getClass().getResource(fileName);
        if( (System.getProperty("java.version")).indexOf("1.1")!= -1) {
            return new ImageIcon( image_bytes);
        }
        return new ImageIcon( imgURL);

    }

}
