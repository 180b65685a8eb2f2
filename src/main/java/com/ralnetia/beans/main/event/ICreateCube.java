/*
 * Declares two no-argument callbacks an implementer must supply: addCube and processCopy.
 */
package com.ralnetia.beans.main.event;

public interface ICreateCube
{
	public void addCube();

	public void processCopy();
}
