/*
 * Describes a drill-through report: identifying values and two governor numbers, an execute
 * action, then a table read through column metadata and row-and-column lookups. getColumnDataType
 * gives each column's IEssValueAny type, alongside the int, String, float and IEssValueAny
 * getters.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssValueAny;

public interface IEssDrillThroughReport extends IRalneTiaObject
{
	public int getId() throws EssException;
	public String getName() throws EssException;
	public int getCustomize() throws EssException;
	public int getRowGoverner() throws EssException;
	public int getTimeGoverner() throws EssException;
	public void execute() throws EssException;
	public int getCountColumns() throws EssException;
	public String getColumnName(int column) throws EssException;
	public String getViewName(int column) throws EssException;
	public IEssValueAny.EEssDataType getColumnDataType(int column) throws EssException;
	public int getCountRows() throws EssException;
	/**
	 * Each typed getter takes the row first, then the column.
	 */
	public int getIntValue(int row, int column) throws EssException;
	public String getStringValue(int row, int column) throws EssException;
	public float getFloatValue(int row, int column) throws EssException;
	public IEssValueAny getValue(int row, int column) throws EssException;
}
