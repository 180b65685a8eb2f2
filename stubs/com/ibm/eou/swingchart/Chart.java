// Stand-in for the IBM swing chart library (com.ibm.eou.swingchart), which no registry serves.
// Only the members the grid's chart (com.ralnetia.beans.grid.swing.UnivChart) calls.
package com.ibm.eou.swingchart;

public interface Chart
{
    public void setShowGridLines(boolean show);
    public void setShowYAxisValues(boolean show);
    public void setLabels(String[] labels);
    public void setLabels(int index, String label);
    public void setLegends(String[] legends);
    public void setLegends(int index, String legend);
    public void setValues(double[][] values);
}
