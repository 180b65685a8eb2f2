/*
 * Declares one callback, addOLAPServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface OLAPServerListener
{
	public void addOLAPServer();

}
