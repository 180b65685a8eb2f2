/*
 * Declares one callback, addApplication, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface ApplicationListener 
{
	public void addApplication();

}
