/*
 * Declares one callback, processCopy, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IEdsItemCopy
{
	public void processCopy();

}
