/*
 * Adapts a UniversalChart to the IChart interface, forwarding labels, legends, values and printing
 * to it through its Chart and component types. Chart types are exchanged as the six names listed
 * by getSupportedTypes. setChartType and getChartType translate those names to and from the
 * chart's integer codes using the same fixed table.
 */
package com.ralnetia.beans.grid.swing;

import com.ibm.eou.swingchart.Chart;
import com.ibm.eou.swingchart.UniversalChart;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JComponent;

public class UnivChart implements IChart
{
    private UniversalChart m_univChart = new UniversalChart();
    
    /**
     * Starts with grid lines and Y-axis values shown, and with code 5, which getChartType reports
     * as "Parallel".
     */
    public UnivChart()
	{
		((Chart) this.m_univChart).setShowGridLines (true);
		((Chart) this.m_univChart).setShowYAxisValues (true);
		this.m_univChart.setChartType (5);
    }
    
	
	/**
	 * Returns a new array on each call, so callers may change it. Its names are exactly those
	 * accepted by setChartType.
	 */
	public String[] getSupportedTypes ( )
	{
		String[] list =
				{
					"Parallel",
					"Plot",
					"Pie",
					"Stack",
					"Scatter",
					"Surface"
				};
		
		
		return list;
	}
	
	
	
    public JComponent getComponent()
		{ return this.m_univChart; }
    
	
	
    public void setChartType(String chartTypeName)
    {
        // Names compare case-insensitively. A name outside the six leaves the current type
        // unchanged, but the chart is still repainted.
        if (chartTypeName.equalsIgnoreCase("Parallel"))
			this.m_univChart.setChartType (5);
		
        else if (chartTypeName.equalsIgnoreCase("Plot"))
			this.m_univChart.setChartType (2);
		
        else if (chartTypeName.equalsIgnoreCase("Pie"))
			this.m_univChart.setChartType (4);
		
        else if (chartTypeName.equalsIgnoreCase("Stack"))
			this.m_univChart.setChartType (0);
		
        else if (chartTypeName.equalsIgnoreCase("Scatter"))
			this.m_univChart.setChartType (1);
		
        else if (chartTypeName.equalsIgnoreCase("Surface"))
			this.m_univChart.setChartType (3);
		
        ((Component) this.m_univChart).repaint( );
    }
    
	
	
    public void setLabels( String[] labels )
		{ ((Chart) this.m_univChart).setLabels( labels ); }
    
	
	
	public void setLegends( String[] legends )
		{ ((Chart) this.m_univChart).setLegends( legends ); }
	
	
	
    public void setLegends (int labelType, String labelLabel)
		{ ((Chart) this.m_univChart).setLegends( labelType, labelLabel ); }
    
	
	
    public void setLabels (int labelType, String label)
		{ ((Chart) this.m_univChart).setLabels( labelType, label ); }
    
	
	
    public void setValues (double[][] values)
		{ ((Chart) this.m_univChart).setValues( values ); }
    
	
	
    public void print (Graphics graphics)
		{ ((JComponent) this.m_univChart).print( graphics ); }
    
	
	
	/**
	 * Reverses the table in setChartType; for example, code 4 gives "Pie". A code outside 0 to 5
	 * gives an empty string.
	 */
	public String getChartType ( )
		{
			int type = this.m_univChart.getChartType ( );
			
			if (type == 5)
				return "Parallel";
			
			else if (type == 2)
				return "Plot";
			
			else if (type == 4)
				return "Pie";
			
			else if (type == 0)
			return "Stack";
			
			else if (type == 1)
				return "Scatter";
			
			else if (type == 3)
				return "Surface";
			
			
			return "";
		}
	
}
