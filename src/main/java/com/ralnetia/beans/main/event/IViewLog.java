/*
 * Declares one callback, viewLog, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IViewLog
{
	public void viewLog();

}
