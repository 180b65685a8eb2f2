package com.ralnetia.beans.grid.XML;

import com.ralnetia.beans.grid.IGridComponent;
import com.ralnetia.beans.grid.TextViewPane;
import com.ralnetia.beans.grid.swing.JTableGrid;

import javax.swing.JComponent;

/**
 * Grid component that shows only the XML output of the cube view (a report with <outxml), with
 * its XSL a right click away. The cells are still kept by the table it extends, so the grid
 * operations work as with the JTable grid.
 */
public class XMLOutput extends JTableGrid implements IGridComponent
{
    private TextViewPane m_view = new TextViewPane("", "");

    public JComponent getComponent()
    {
        return m_view;
    }

    public void setXML(String xml, String xsl)
    {
        m_view.setText(xml, xsl);
    }
}
