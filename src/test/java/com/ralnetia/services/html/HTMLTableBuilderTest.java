/*
 * Tests check the two HTML table builders by matching parts of their output. HTMLTableBuilder
 * works from a title and a grid of strings, and NewHTMLTableBuilder from a title cell and a grid
 * of styled TableCellObject cells.
 */
package com.ralnetia.services.html;

import static org.junit.Assert.*;

import org.junit.Test;

/** HTML tables from a grid of strings and from styled cells. */
public class HTMLTableBuilderTest {
    @Test
    public void buildsTableFromStrings() {
        String html = HTMLTableBuilder.buildHTMLTable("Cities", new String[][] {{"ALGERIA", null}, {"BENIN", "Porto-Novo"}}, 0, 1, 1);
        assertTrue(html.startsWith("<HTML><HEAD><TITLE>Cities</TITLE>"));
        // The null cell in the first row comes out as a non-breaking space in a centered cell.
        assertTrue(html.contains("<TD ALIGN=\"center\">&nbsp;</TD>"));
        assertTrue(html.contains("<TD ALIGN=\"center\">Porto-Novo</TD>"));
        assertTrue(html.endsWith("</HTML>"));
    }

    @Test
    public void buildsTableFromStyledCells() {
        String html = NewHTMLTableBuilder.buildHTMLTable(new TableCellObject("Sales", "", "Red", "Courier", "5", false, false),
                new TableCellObject[][] {{new TableCellObject("East", "", "", "", "", true, true),
                                          new TableCellObject("12", "Green", "Black", "Arial", "2", false, false)}});
        // The title text is underlined and takes its color and size, although both of its flags
        // are false.
        assertTrue(html.contains("color=\"Red\" size =\"5\"><U>Sales</U>"));
        // The "East" cell has both flags true, so it is wrapped in EM and B, and its empty
        // background becomes white.
        assertTrue(html.contains("<TD BGCOLOR=\"white\"><font color=\"\" face=\"\" size= \"\"><EM><B>East</B></EM></font></TD>"));
        assertTrue(html.contains("<TD BGCOLOR=\"Green\"><font color=\"Black\" face=\"Arial\" size= \"2\">12</font></TD>"));
    }
}
