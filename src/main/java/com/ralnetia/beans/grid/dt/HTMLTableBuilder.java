package com.ralnetia.beans.grid.dt;

/** 
 * HTML table builder
 */
public class HTMLTableBuilder {
    
    /* GLOBALS */
    private static int stretch    = 0;
    private static int nullConfig = 0;
    private static int cellAlign  = 0;
    private static String INDENT  = "";
    private static String NEWLINE = "";
    
    /** 
     * Builds HTML table layout
     * 
     * @param title     displays at top of table
     * @param data      String[][] containing the data members
     * @param stretch   alteration of table layout
     * @param nullConf  how to handle null data members 
     * @param cellAlign cell contents alignment
     */
    public static String buildHTMLTable(String title, String [][] data,
                                       int stretch, int nullConf, int cellAlign) {
        
        // Set globals
        HTMLTableBuilder.stretch    = stretch;
        // The options live in static fields, so two concurrent builds share them and one call's
        // settings can leak into the other's output.
        HTMLTableBuilder.nullConfig = nullConf;
        HTMLTableBuilder.cellAlign  = cellAlign;
        
        String output = "";
        // New title
        output += createTitle(title);
        
        // Deploy rows of data
        for (int i = 0; i<data.length; i++) {
            // Each row is rendered under the options set just above; rows may hold different
            // numbers of cells and no padding is added.
            output += createTableRow(data[i]);        
        }
        
        // End table
        output += createEnd();
        return output;
    }   
    
    /**
     * Creates title and formats table
     */
    private static String createTitle(String title) {
        String output = new String(
             "<HTML><HEAD><TITLE>" + title + "</TITLE></HEAD>"  + NEWLINE + "<BODY>"   + NEWLINE);
        
        // Only the value 1 gives the fixed height and width layout; any other value gives the
        // plain table.
        if ( stretch == 1 ) {
            output += new String("<H3 ALIGN=\"CENTER\"> <TABLE BORDER=\"2\" CELLSPACING=\"0\" CELLPADDING=\"4\" " + 
                                 "HEIGHT=75% WIDTH=80%>" + NEWLINE);
        } else {
            output += new String("<H3 ALIGN=\"CENTER\"> <TABLE BORDER=\"2\" CELLPADDING=\"4\" >"  + NEWLINE);
        }
        
        // The title is written into both the page title and the caption with no HTML escaping, so
        // markup in it passes through as is.
        output += new String("<CAPTION>" +  "<big><font face=\"Courier\" color=\"#008080\">" + "<strong>" 
                             + title + "</strong></font></big>" + "</CAPTION>" + NEWLINE);
        
        output += new String(NEWLINE);
        
        return output;
    }
    
    /**
     * Creates a row of data
     */ 
    private static String createTableRow(String [] data) {

        String nonvalue = "";
        String output = new String(INDENT + "<TR>" + NEWLINE);
        for (int i=0; i < data.length; i++) {
            
            // Blank cells (null or only whitespace) become a non-breaking space when the option is
            // 1, so the cell still draws a border; otherwise they become empty.
            if (nullConfig == 1 ) {
                if (data[i] == null || data[i].trim().length() < 1) {
                    // This writes back into the caller's array, so the caller's data is changed
                    // after the call.
                    data[i] = "&nbsp;";
                }
            } else {
                if (data[i] == null || data[i].trim().length() < 1) {
                    data[i] = "";
                }
            }
            
            // Only 1 centers cell content; every other value leaves the browser's default
            // alignment.
            if (cellAlign == 1) {
            output += new String(INDENT + INDENT + "<TD ALIGN=\"center\">" 
                                  + data[i] + "</TD>" + NEWLINE);
            } else {
            output += new String(INDENT + INDENT + "<TD >" 
                                  + data[i] + "</TD>" + NEWLINE);
            }
        }
        output += new String(INDENT + "</TR>" + NEWLINE);
        return output;
    }  
    
    /** 
     * Creates end of html table
     */ 
    private static String createEnd() {
        // Closes the TABLE and H3 that createTitle opened, so the two must be edited together.
        String output = new String(NEWLINE + " </TABLE></H3> "  + NEWLINE + "</BODY>" + NEWLINE + "</HTML>");        
        return output;
    }
}
