/*
 * Declares one callback, addCubeView, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface ICreateCubeView 
{
	public void addCubeView();

}
