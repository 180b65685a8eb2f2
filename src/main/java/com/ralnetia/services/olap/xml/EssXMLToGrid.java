/*
 * Parses the XML string into a DOM and collects the member captions of each tuple on Axis0 and
 * Axis1. It then sizes a grid with a header block of captions and a data block of values. Column
 * captions fill the top rows to the right of the header columns, and row captions fill the left
 * columns below the header rows. Each Cell's CellOrdinal picks its data position in row-major
 * order.
 */
package com.ralnetia.services.olap.xml;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGValue;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Turns the XML (XMLA multidimensional data set) output of a report into a grid: the column axis
 * (Axis0) gives the header rows, the row axis (Axis1) the header columns, and the cells, by
 * ordinal, fill the data area.
 */
public class EssXMLToGrid
{
    public static EssGValue[][] getGrid(String xml) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getElementsByTagNameNS with "*" matches these
        // local names in any namespace.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        // These are the defaults when an axis is missing: no column tuples, and one empty row
        // tuple. Because rows[0] then exists, the grid has one data row and no header columns.
        String[][] cols = new String[0][0], rows = new String[][] {{}};
        NodeList axes = doc.getElementsByTagNameNS("*", "Axis");
        for (int i = 0; i < axes.getLength(); i++)
        {
            Element axis = (Element) axes.item(i);
            if ("Axis0".equals(axis.getAttribute("name")))
                cols = tuples(axis);
            else if ("Axis1".equals(axis.getAttribute("name")))
                rows = tuples(axis);
        }
        // The header sizes come from tuple widths. For example, 2 column tuples of 1 member each
        // and 3 row tuples of 2 members each give headRows 1, headCols 2 and a 4 by 4 grid.
        int headRows = cols.length == 0 ? 0 : cols[0].length, headCols = rows[0].length;
        EssGValue[][] grid = new EssGValue[headRows + rows.length][headCols + Math.max(cols.length, 1)];
        // The top-left corner is blank, and every other cell starts MISSING, so data cells that
        // receive no value stay missing.
        for (int r = 0; r < grid.length; r++)
            for (int c = 0; c < grid[r].length; c++)
                grid[r][c] = r < headRows && c < headCols ? new EssGValue("", EssDatatype.BLANK) : EssGValue.MISSING;
        for (int c = 0; c < cols.length; c++)
            for (int r = 0; r < headRows; r++)
                grid[r][headCols + c] = new EssGValue(cols[c][r], EssDatatype.MEMBER);
        for (int r = 0; r < rows.length; r++)
            for (int c = 0; c < headCols; c++)
                grid[headRows + r][c] = new EssGValue(rows[r][c], EssDatatype.MEMBER);
        NodeList cells = doc.getElementsByTagNameNS("*", "Cell");
        for (int i = 0; i < cells.getLength(); i++)
        {
            Element cell = (Element) cells.item(i);
            NodeList value = cell.getElementsByTagNameNS("*", "Value");
            // Throws NumberFormatException if CellOrdinal is absent or not an integer.
            int ordinal = Integer.parseInt(cell.getAttribute("CellOrdinal"));
            int cc = Math.max(cols.length, 1);
            // Ordinals run row-major over cc columns. With cc 2, ordinal 5 lands at data row 2,
            // column 1. Cells past the last row tuple and cells without a Value are skipped, and
            // Double.valueOf throws on non-numeric text.
            if (value.getLength() > 0 && ordinal / cc < rows.length)
                grid[headRows + ordinal / cc][headCols + ordinal % cc] =
                    new EssGValue(Double.valueOf(value.item(0).getTextContent().trim()), EssDatatype.DOUBLE);
        }
        return grid;
    }

    /**
     * The member captions of each tuple of an axis.
     */
    private static String[][] tuples(Element axis)
    {
        NodeList tuples = axis.getElementsByTagNameNS("*", "Tuple");
        String[][] names = new String[tuples.getLength()][];
        for (int t = 0; t < names.length; t++)
        {
            NodeList members = ((Element) tuples.item(t)).getElementsByTagNameNS("*", "Caption");
            names[t] = new String[members.getLength()];
            for (int m = 0; m < members.getLength(); m++)
                names[t][m] = members.item(m).getTextContent();
        }
        // An axis with no tuples yields one empty tuple rather than an empty array, so getGrid can
        // always read element 0.
        return names.length == 0 ? new String[][] {{}} : names;
    }
}
