/*
 * Writes a user's frameset page, userID/userID.htm under the working directory, whose frames point
 * at a head page, an optional report page and a tail page. The overload taking a FrameConf checks
 * its arguments and passes the title and row sizes on. The other overload derives file names from
 * the number of rows and validates them. It then keeps the output inside the working directory and
 * writes the header, frameset, frame entries and footer in that order.
 */
package com.ralnetia.services.message.email;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

// Builds the html page of frames containing a report
public class FrameBuilder {

    public void prepareFrame(String userID, String reportName, FrameConf conf) throws BuilderException{
        if (userID!=null && reportName!= null && conf!=null) {
            prepareFrame(userID, reportName, conf.getTitle(), conf.getRows());
        }
        else {
            throw new BuilderException(" : Exception from FrameBuilder");
        }
    }

    /**
     * rows must not be null, because its length is read before any test. Only 1 to 3 rows are
     * accepted; any other count gets no file names and stops at ERROR 1. Write errors are caught
     * and printed, so the caller sees no exception.
     */
    public void prepareFrame(String userID, String reportName, String title,  int[] rows) {
        // by default the last number in frame row is freezed, number of
        // the rows represent number of pages to be printed.
        PrintWriter pw =null;

        String[] array=createFileNames(userID, reportName , rows.length);
        if (array == null || rows.length != array.length) {
            System.out.println("Cannot Build Frame: ERROR 1 Partition size not matching with number of HTML files ");
            return;
        }
        for ( int i =0; i< array.length; i++){
            if ( array[i]!= null && !(Utils.validateFileExtension(array[i]))) {
                System.out.println("Cannot Build Frame: ERROR 2 HTML or HTM file extensions only processed ");
                return;
            }
        }
        try {
            File userDir = new File(userID);
            File userfile = new File( userID + File.separator + userID + ".htm");
            if ( !isInsideWorkingDir(userDir) || !isInsideWorkingDir(userfile)) {
                System.out.println("Cannot Build Frame: ERROR 3 user folder outside the working directory ");
                return;
            }
            // mkdir creates one level only, so a userID naming a nested path needs its parent
            // folders to exist already.
            if( !userDir.exists()) {
                userDir.mkdir();
            }
            pw = new PrintWriter(new FileWriter(userfile));
            pw.println(buildHtmlHeader(title));
            pw.println(buildFrameset(rows));
            for ( int i =0; i< array.length; i++){
                if ( array[i]!= null) {
                    pw.println(buildFrameEntry( array[i]));
                }
                else {
                    // A null name gets a frame pointing at error.htm, so the number of frames
                    // still matches the number of row sizes.
                    pw.println(buildFrameEntry("error.htm"));
                }
            }
            pw.println(buildHtmlFooter());
            pw.println();
            pw.close();
        } catch ( Exception e){
            System.err.println("Error writing to file" + e.getMessage());
        }
    }


    /**
     * Canonical paths resolve ".." and links before the prefix test. The added separator stops a
     * sibling such as "/work2" from matching the base "/work". The working directory itself is
     * rejected too: userID "." resolves to the base without the trailing separator.
     */
    private static boolean isInsideWorkingDir(File f) throws IOException {
        String base = new File(".").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return f.getCanonicalPath().startsWith(base);
    }

    private String buildHtmlHeader( String title){
        /*
        <HTML><HEAD><TITLE>Report Name</TITLE></HEAD>
        */
        return new String("<HTML><HEAD><TITLE>" + title + "</TITLE></HEAD> ");

    }

    // first freezed row is the head, last freezed row is the tail, we display first page and last page,
    // for ex <FRAMESET ROWS="80,60,20">

    private String buildFrameset( int[] rows){
        /*
        <FRAMESET ROWS="20%,60%,20%">
        */
        if (rows.length>0){
            String val = new String("<FRAMESET ROWS=\"");
            // Each size gets a percent sign, and the closing quote and bracket follow the last
            // one; {20,60,20} yields <FRAMESET ROWS="20%,60%,20%">.
            for( int a =0; a< rows.length; a++){
                if( a!= (rows.length-1)) {
                    val = val + rows[a] +"%,";
                }
                else {
                    val = val + rows[a] +"%\">";
                }
            }
            return val;
        }
        return null;
    }

    private String buildFrameEntry(String frameName){
        /*
        <FRAMESET>
            <FRAME SRC="page1.html"><FRAME SRC="page2.html"><FRAME SRC="page3.html">
        </FRAMESET>
        */
        String val = new String( "      <FRAME SRC=\""+frameName+"\">");
        System.out.println( "Associating filename: " + val);
        return val;
    }

    private String buildHtmlFooter(){
        /*
        </HTML>
        */
        return ("</FRAMESET> " + Constants.NEWLINE + "</HTML>");
    }

    /**
     * Each name is userID with a suffix appended, so user "bob" with report "sales" and 3 rows
     * gives bobhead.htm, bobsales.htm and bobtail.htm. One row gives only the head, two give head
     * and tail, and any other count returns null.
     */
    private String[] createFileNames(String userID, String reportName, int rows){ // structure of the frame
        if (rows <1) {
            System.out.println("cannot generate required HTML files: Frame Builder");
            return null;
        }
        String[] files = null;
        switch( rows) {
            case 1 :
                files = new String[rows];
                files[0] = userID + "head.htm";
                break;
            case 2 :
                files = new String[rows];
                files[0] = userID + "head.htm";
                files[1] = userID + "tail.htm";
                break;
            case 3 :
                files = new String[rows];
                files[0] = userID + "head.htm";
                files[1] = userID + reportName+ ".htm"; // do not create any tableBuilder here,
                // because not sure if its to be created on demand
                files[2] = userID + "tail.htm";
                break;
        default:
            System.out.println("rows more than 3 not supported now");
        }
        return files;
    }

    public static void main(String[] args) throws Exception {
    }
}
