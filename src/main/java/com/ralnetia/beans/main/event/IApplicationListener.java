/*
 * Declares one callback, addApplication, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IApplicationListener 
{
	public void addApplication();

}
