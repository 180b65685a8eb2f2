/*
 * Declares one callback, stopServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IStopServer
{
	public void stopServer();

}
