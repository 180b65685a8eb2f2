package com.ralnetia.beans.grid.swing;

import java.awt.Graphics;

import javax.swing.JComponent;

//===============================================================//
//| Interface Chart                                             |//
//===============================================================//
public interface IChart {

  // get the supported types
  public String []getSupportedTypes();

  // create our chart component
  public JComponent getComponent();

  // set the chart type
  public void setChartType(String type);

  // set our x-axis labels
  public void setLabels(String [] names) ;

  // allow the user to set the labels one at a time
  public void setLabels(int index, String name) ;

  // sets the legends.
  // A legend is also sometimes called the key; some charting components provide more than one legend per chart.
  public void setLegends(String [] names);

  // allow the user to set the legends one at a time
  public void setLegends(int index, String name) ;

  // Allow two dimensional array of values 
  public void setValues(double [][]values);

  // get the current chart type
  public String getChartType();
 
  // print the chart
  public void print(Graphics g);

}
