/*
 * Callback through which RowHeader.fireRowSelected passes a row index.
 */
package com.ralnetia.beans.grid.swing;

public interface RowSelListener
{
  public void notify(int col);
}
