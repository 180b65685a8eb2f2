/*
 * Declares one callback, startServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface StartServerListener
{
	public void startServer();
}
