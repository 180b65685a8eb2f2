/*
 * Declares one callback, manageGroup, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IManageGroup 
{
	public void manageGroup();
}
