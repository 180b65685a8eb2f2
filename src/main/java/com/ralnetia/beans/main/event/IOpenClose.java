/*
 * Pairs open and close actions with an isOpen query reporting the current state.
 */
package com.ralnetia.beans.main.event;

public interface IOpenClose
{
	public void processOpen();

	public void processClose();	
	
	public boolean isOpen();

}
