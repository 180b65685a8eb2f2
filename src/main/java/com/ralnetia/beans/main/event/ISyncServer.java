/*
 * Declares one callback, syncServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface ISyncServer
{
	public void syncServer();

}
