/*
 * Builds a complete HTML page holding one table from a title and a grid of strings. buildHTMLTable
 * stores its three flags in static fields and then joins the header, one row per entry of
 * contents, and the footer. The helpers read those fields, so their values only hold during that
 * call and are shared by all callers. Title and cell text are inserted without escaping. main
 * renders a sample grid and passes the markup to Utils.FileFromString.
 */
package com.ralnetia.services.html;

import java.util.Date;

public class HTMLTableBuilder
{
    /**
     * size, nbsp and rev hold the border, blank-cell and alignment flags of the current call; each
     * is only compared with 1, so any other value selects the default branch.
     */
    private static int  size = 0;
    private static int  nbsp = 0;
    private static int  rev = 0;

    /**
     * Public method to build the HTML table
     */
    public static String buildHTMLTable(String title, String[][] contents,
                                 int borderFlag, int nbspFlag, int reverseFlag)
    {
        String str = "";
        // These must be set before buildHeader and buildRow run, since the helpers read the fields
        // and take no flag parameters.
        size = borderFlag;
        nbsp = nbspFlag;
        rev = reverseFlag;

        str = str + buildHeader(title);
        //for the rows of the table
        for (int i = 0; i < contents.length; i++) {
            str = str + buildRow(contents[i]);
        }
        str = str + buildFooter();

    	return str;
    }

    /**
     * HTML table header
     */
    private static String buildHeader(String title)
    {
        String hdr = new String();
            hdr =  "<HTML><HEAD><TITLE>" + title + "</TITLE></HEAD>" +
                        Constants.NEWLINE + "<BODY>" + Constants.NEWLINE ;
     	    // Border flag 1 adds zero cell spacing, 75% height and 80% width; otherwise only the
     	    // border and padding are set. The title appears both in TITLE and, in bold, in the
     	    // caption.
     	    if (size == 1)
                hdr = hdr+(		"<H3 ALIGN=\"CENTER\"> "+
     					        "<TABLE BORDER=\"2\" " +  	
     					        "CELLSPACING=\"0\" "  +
     					        "CELLPADDING=\"4\" "+
     					        "HEIGHT=75%"  +
     					        " WIDTH=80%" +
     					        ">" + Constants.NEWLINE);
     		else
     			hdr = hdr+(		"<H3 ALIGN=\"CENTER\"> "+
     					        "<TABLE BORDER=\"2\" " +  	
     					        "CELLPADDING=\"4\" "+
     					        ">" + Constants.NEWLINE);
     					        
            hdr = hdr+"<CAPTION>"+
                          "<big><font face=\"Courier\" color=\"#008080\">"+
                          "<strong>"+
                          title+
                          "</strong></font></big>"+
                          "</CAPTION>" +  
                          Constants.NEWLINE + Constants.NEWLINE ;
        
        return hdr;
    }

    /**
     * HTML table row
     */
    private static String buildRow(String[] rowTmp)
    {
    	String row = "";
        String rowio = new String(	"      <TR>" + Constants.NEWLINE);

        // A cell is blank if it is null or only whitespace: with nbsp 1 it becomes &nbsp; so the
        // cell still renders, otherwise an empty string. The new value is written back into
        // rowTmp, so the caller's contents array is changed.
        for (int i = 0; i < rowTmp.length; i++)
        {
        	if(nbsp == 1){
        		if((rowTmp[i] == null)||(rowTmp[i].trim().length() < 1)){
        			rowTmp[i] = "&nbsp;";
	        	}
    	    }else{
    	    	if((rowTmp[i] == null)||(rowTmp[i].trim().length() < 1)){
        			rowTmp[i] = "";
	       	    }
	       	}
	       	// rev 1 centres every cell; otherwise the TD carries no alignment.
	       	if (rev == 1){
	       		rowio = rowio   + "      " + "      " +
	        			"<TD ALIGN=\"center\">"+rowTmp[i]+"</TD>"
       					+ Constants.NEWLINE;
        	}else{
        		rowio = rowio   + "      " + "      " +
	        			"<TD >"+rowTmp[i]+"</TD>"
       					+ Constants.NEWLINE;
        	}
        }
        row = row + rowio+"      </TR>" + Constants.NEWLINE;

        return row;
    }

    /**
     * HTML table footer
     */
    private static String buildFooter()
    {
        // Closes the TABLE and H3 opened in buildHeader, then the body and the document.
        return Constants.NEWLINE +" </TABLE></H3> "+ Constants.NEWLINE + 
        					"</BODY>"+Constants.NEWLINE +
        					"</HTML>";
    }

    /**
     * Builds a sample page with border flag 0, nbsp 1 and rev 0, so the null and " " cells become
     * &nbsp;, and hands it to Utils.FileFromString with the name NewTable.html.
     */
    public static void main (String[] args) throws Exception {
        // Data
        
        String cities[][] = {
        		                { "ALGERIA",          "Algiers",    null, "ALGERIA", null, "text1"},
                                { "ANGOLA",           "Luanda",    "text2", "ALGERIA", "Algiers", "text1" },
                                { "BENIN",            "Porto-Novo", "text3", "ALGERIA", "Algiers", "text1" },
                                { "BOTSWANA",         "Gaberone",   "text4", "ALGERIA", "Algiers", "text1" },
                                { "BURKINA FASO",     "Ouagadougou", "text5", "ALGERIA", "Algiers", "text1" },
                                { "BURUNDI",          "Bujumbura", " ", "ALGERIA", "Algiers", "text1" },
                                { "CAMEROON",         "Yaounde", "text7", "ALGERIA", "Algiers", "text1" },
                                { "CAPE VERDE",       "Praia", "text8", "ALGERIA", "Algiers", "text1" },
                                { "CAPE&VERDE",       "Pradsdsdsdsdsdsdsdsdsdsdsdsdsdsdsdsdias", "text9", "ALGERIA", "Algiers", "text1" },
                                { "VERDE",       "Yaounde", "text7", "ALGERIA", "Algiers", "text1" },
                                { "BENIN",            "Porto-Novo", "text3", "ALGERIA", "Algiers", "text1" },
                                { "BOTSWANA",         "Gaberone",   "text4", "ALGERIA", "Algiers", "text1" },
                                { "BURKINA FASO",     "Ouagadougou", "text5", "ALGERIA", "Algiers", "text1" },
                                { "BURUNDI",          "Bujumbura", " ", "ALGERIA", "Algiers", "text1" },
                                { "CAMEROON",         "Yaounde", "text7", "ALGERIA", "Algiers", "text1" },
                                { "CAPE VERDE",       "Praia", "text8", "ALGERIA", "Algiers", "text1" },
                                { "CAPE&VERDE",       "Pradsdsdsdsdsdsdsdsdsdsdsdsdsdsdsdsdias", "text9", "ALGERIA", "Algiers", "text1" },
                                { "VERDE",       "Yaounde", "text7", "ALGERIA", "Algiers", "text1" },
                                { "CAPE ",       "raia", "text11", "ALGERIA", "Algiers", "text1" }
                        };

        String title = "My HTML Title " + (new Date(System.currentTimeMillis())).toString();
        int times = 4;
        int speed = 2;
        
        String html = HTMLTableBuilder.buildHTMLTable(title, cities, 0, 1, 0);
        Utils.FileFromString(html, "NewTable.html");
        
    }
}
