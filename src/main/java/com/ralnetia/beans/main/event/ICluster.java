/*
 * Declares one callback, addCluster, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface ICluster
{
	public void addCluster();

}
