/*
 * Hands out listed entries in pages, pulling further batches from the native layer once the
 * current batch is used up. The count given at construction drops by one for each entry returned,
 * so getCount reports how many are still to come. cancel asks the native layer to reset the
 * listing.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Vector;

public class NativeResults implements IResults {
	private Vector entries = null;
	private int remainingCount;
	private int position = 0;
	
	public NativeResults(int count, Vector entries) {
		this.remainingCount = count;
		this.entries = entries;
	}

	public int getCount() {
		return remainingCount;
	}

	public Vector getNextResults(int size) throws OpFailedException {
		int numEntries = 0;
		// if no more entries remain then return null
		if (remainingCount == 0)
			return null;
		if (entries == null)
			return new Vector(); // no entries returned so create empty vector
			
		Vector nextEntries = null; 
		
		// if size == -1 then return all entries
		if (size == -1)
			size = remainingCount;
		
		// Pages are capped at 200 entries: with 350 remaining and size -1, the first call returns
		// 200, the second 150, and the third finds the count at zero and returns null.
		if (size > 200)
			numEntries = 200;
		else
			numEntries = size;
			
		if (numEntries > remainingCount)
			numEntries = remainingCount;
			
		nextEntries = new Vector(size);
		int pos = 0;
		for (int i = 0; i < numEntries; i++) {
			if (entries.size() == 0) {
				// current batch used up: fetch the next one
				try {
					entries = NativeSecurity.getListNextResults();
					if (entries == null)
						return nextEntries;
				} catch (NativeFailedException e) {
					throw new OpFailedException("Could not list users. Nested exception is:" + e.getMessage());
				}
					pos = 0;
			} 
			nextEntries.add((Entry)entries.get(pos));
			entries.remove(pos);
			remainingCount--;
		}
		return nextEntries;
	}

	public void cancel() throws OpFailedException {
		boolean retVal = false;
		try {
			retVal = NativeSecurity.reset();
		} catch (NativeFailedException e) {
			throw new OpFailedException("Failed to cancel operation: " + e.getMessage());			
		}
		if (!retVal) {
			throw new OpFailedException("Failed to cancel operation");
		}
		
	}

}
