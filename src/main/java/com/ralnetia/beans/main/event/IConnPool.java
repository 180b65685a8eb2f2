/*
 * Declares one callback, addConnPool, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IConnPool
{
	public void addConnPool();

}
