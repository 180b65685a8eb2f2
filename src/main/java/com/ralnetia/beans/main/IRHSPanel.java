/*
 * Contract for a panel that shows the details of a selected TreeUserData item.
 */
package com.ralnetia.beans.main;

public interface IRHSPanel
{
	public void displayProperty (TreeUserData in);
}
