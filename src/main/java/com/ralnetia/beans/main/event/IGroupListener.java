/*
 * Declares one callback, addGroup, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IGroupListener
{
	public void addGroup();

}
