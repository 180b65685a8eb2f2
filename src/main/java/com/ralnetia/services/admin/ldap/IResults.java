package com.ralnetia.services.admin.ldap;

import java.util.Vector;

/**
 * Results of a list operation, handed out in batches of entries.
 */
public interface IResults {
	/**
	 * Number of entries not yet handed out by getNextResults.
	 */
	public int getCount();
	public Vector getNextResults(int size) throws OpFailedException;
	public void cancel() throws OpFailedException;
}
