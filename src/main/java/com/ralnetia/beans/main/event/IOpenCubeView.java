/*
 * Declares one callback, openCubeView, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IOpenCubeView
{
	public void openCubeView();
}
