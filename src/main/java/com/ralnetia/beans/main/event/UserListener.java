/*
 * Declares one callback, addUser, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface UserListener
{
	public void addUser();
}
