/*
 * CustomDialog's handler contract: widgets to show, Enter validation, and collected results.
 */
package com.ralnetia.beans.util;

public interface IEssCustomDialog
{
	public Object[] getWidgetCollection();

	public boolean fillUpInfo();
	
	public Object[] getResults();
}
