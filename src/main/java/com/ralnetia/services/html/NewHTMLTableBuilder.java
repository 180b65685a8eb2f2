/*
 * Builds an HTML page with one table whose title and cells are TableCellObject values carrying
 * text, colours, font, size and bold or italic flags. buildHTMLTable prints the grid dimensions
 * and then joins a captioned header, one TR per row and a footer; unlike HTMLTableBuilder it keeps
 * no static state. Every colour, font and size getter it calls must return a non-null string,
 * since length() is called on each. main renders a sample six-by-three grid and passes it to
 * Utils.FileFromString.
 */
package com.ralnetia.services.html;

import java.util.Date;

public class NewHTMLTableBuilder
{

    /**
     * Public method to build the HTML table
     */
        public static String buildHTMLTable(TableCellObject titl, TableCellObject[][] contents)
    {
        String str = "";

        System.out.println("Size of the array, rows: "+ contents.length);
        // Reads contents[0], so an empty contents array throws ArrayIndexOutOfBoundsException
        // before any HTML is built; only the first row's length is reported.
        System.out.println("Size of the array, cols: "+ contents[0].length);

        str = str + buildHeader(titl);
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
        private static String buildHeader( TableCellObject title)
    {
        String titl = title.getName();
        String colorFG = "" ;
        String font = "" ;
        String textSize = "" ;

        // Colour and font count as set only when longer than one character, size when non-empty;
        // otherwise the attribute is written empty, as in face="".
        if(title.getColorFG().length() > 1)
        {
            colorFG = title.getColorFG();
        }

        if(title.getFont().length() > 1)
        {
            font = title.getFont();
        }

        if(title.getTextSize().length() > 0)
        {
            textSize = title.getTextSize();
        }

        String hdr = new String();
            hdr =  "<HTML><HEAD><TITLE>" + titl + "</TITLE></HEAD>" +
                        Constants.NEWLINE + "<BODY>" + Constants.NEWLINE ;
        // The table attributes are fixed: border 3, no cell spacing, padding 3 and 75% width.
        hdr = hdr+(		"<H3 ALIGN=\"CENTER\"> "+
                        "<TABLE BORDER=\"3\" " +
                        "CELLSPACING=\"0\" "  +
                        "CELLPADDING=\"3\" "+
                        " WIDTH=75%" +
                        ">" + Constants.NEWLINE);


            // The caption repeats the title underlined inside a font tag whose face, color and
            // size come from the title cell; empty values still produce the attributes.
            hdr = hdr +
                  "<CAPTION><STRONG>" +
                  "<font face=\"" +
                  font+
                  "\" " +
                  " color=\"" +
                  colorFG +
                  "\""+
                  " size =\"" +
                   textSize+
                   "\">"+
                  "<U>" +
                  titl +
                  "</U>" +
                  "</font></STRONG></CAPTION>"+
                  Constants.NEWLINE + Constants.NEWLINE ;



        return hdr;
    }

    /**
     * HTML table row
     */
        private static String buildRow(TableCellObject[] rowTmp)
    {
        // Prints an empty line to standard output for each row built.
        System.out.println();

        String rowio = new String(	"      <TR>" + Constants.NEWLINE);


        for (int i = 0; i < rowTmp.length; i++)
        {

            String str = rowTmp[i].getName();
            String colorFG = "" ;
            String colorBG = "" ;
            String font = "" ;
            String textSize = "" ;

            // A background shorter than two characters falls back to white, so every cell gets a
            // BGCOLOR; foreground, font and size have no fallback.
            if(rowTmp[i].getColorBG().length() > 1)
            {
                colorBG = rowTmp[i].getColorBG();
            }
            else
            {
                colorBG = "white";
            }

            if(rowTmp[i].getColorFG().length() > 1)
            {
                colorFG = rowTmp[i].getColorFG();
            }

            if(rowTmp[i].getFont().length() > 1)
            {
                font = rowTmp[i].getFont();
            }

            if(rowTmp[i].getTextSize().length() > 0)
            {
                textSize = rowTmp[i].getTextSize();
            }

            // Bold wraps getName in B, and italics then wraps whatever str holds, so a cell with
            // both flags gives <EM><B>text</B></EM>.
            if(rowTmp[i].getBold())
            {
               str = "<B>" + rowTmp[i].getName() +  "</B>";
            }

            if(rowTmp[i].getItalics())
            {
               str = "<EM>" + str +  "</EM>";
            }

            // Each cell always gets a font tag with color, face and size attributes, empty when
            // unset; the cell text goes in without escaping.
            rowio = rowio   + "      " + "      " +
                        "<TD BGCOLOR=\"" +
                        colorBG  +
                        "\">" +
                        "<font color=\"" +
                        colorFG +
                        "\" " +
                        "face=\"" +
                        font +
                        "\" size= \"" +
                        textSize +
                        "\">" +
                        str +
                        "</font></TD>"
                        + Constants.NEWLINE;
        }

        return rowio+"      </TR>" + Constants.NEWLINE;
    }

    /**
     * HTML table footer
     */
        private static String buildFooter()
    {
        return Constants.NEWLINE +" </TABLE></H3> "+ Constants.NEWLINE +
                                        "</BODY>"+Constants.NEWLINE +
                                        "</HTML>";
    }

        /**
         * Builds a title cell and a grid of six rows by three columns that mixes empty and set
         * attributes with bold and italic flags, then hands the markup to Utils.FileFromString
         * with the name NewTableObj1.html.
         */
        public static void main (String[] args) throws Exception
        {
        // Data
            String title = "My HTML Title " +(new Date(System.currentTimeMillis())).toString();

                String html = NewHTMLTableBuilder.buildHTMLTable(
                new TableCellObject (title,"Green", "Red", "Courier", "5", true, false),

                new TableCellObject[][]
                    {
                            {
                            new TableCellObject("text1", "", "", "", "", true, true),        // row 0
                            new TableCellObject("text2", "Blue", "", "Arial", "7", true, false),
                            new TableCellObject("text2", "Blue", "", "Arial", "7", true, false)
                        },
                        {
                            new TableCellObject("text3", "Green", "Black", "Arial", "2", true, false),
                            new TableCellObject ("text4", "Green", "Red", "Courier", "6", false, false),
                            new TableCellObject("text2", "Blue", "", "Arial", "6", true, false)
                        },
                        {
                        		new TableCellObject("text5", "", "Blue", "modern", "3", true, false),
                                new TableCellObject ("text5", "Red", "", "Algerian", "5", false, false),
                                new TableCellObject("text2", "", "", "Arial", "5", true, false)
                        },
                        {
                            new TableCellObject("text1", "Green", "Red", "Courier", "4", false, false),
                            new TableCellObject("text2", "Blue", "Red", "Arial", "4", false, false),
                            new TableCellObject("text2", "", "", "", "4", true, false)
                        },
                        {
                            new TableCellObject ("text3", "Green", "Black", "Arial", "5", false, true),
                            new TableCellObject ("text4", "", "Red", "Courier", "3", true, true),
                            new TableCellObject("text2", "Blue", "", "", "3", true, false)
                        },
                        {
                                new TableCellObject ("text5", "", "Blue", "modern", "6", false, false),
                            new TableCellObject ("text5", "Red", "Orange", "Algerian", "2", false, true),
                            new TableCellObject("text2", "Blue", "", "Arial", "2", true, false)
                        }
                    });


            Utils.FileFromString(html, "NewTableObj1.html");
    }
    
}
