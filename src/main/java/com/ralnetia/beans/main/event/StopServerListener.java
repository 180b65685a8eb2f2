/*
 * Declares one callback, stopServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface StopServerListener
{
	public void stopServer();
}
