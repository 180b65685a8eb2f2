/*
 * Declares one callback, addDomain, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface DomainListener
{
	public void addDomain();

}
