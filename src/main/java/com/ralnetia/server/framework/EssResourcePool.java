/*
 * Hands out objects from a fixed array one caller at a time, marking each slot busy until it is
 * returned, and blocks callers while every slot is busy.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;

public class EssResourcePool {

	private Object[] resources;
	private boolean[] inUse;
	private int size;

	private int inUseCount;
	private int waitMillis; // 0 - wait until 1 is free, n - timeout

	public EssResourcePool(Object[] resources_p) throws EssException {
		resources = resources_p;
		size = resources_p.length;

		inUse = new boolean[size];
		for (int i=0; i<size; i++) {
			inUse[i] = false;
		}

		inUseCount = 0;
		waitMillis = 0;
	}

	public synchronized Object get() throws EssException {
		int waitmillis = waitMillis;

		while (true) {

			// Takes the lowest-index free slot; when none is free, it waits until release notifies
			// and then scans again.
			if (inUseCount < size) {
				for (int i=0; i<size; i++) {
					if (!inUse[i]) {
						inUse[i]=true;
						inUseCount++;
						return resources[i];
					}
				}
			}

			try {
				wait(waitmillis);
			} catch (InterruptedException e) {
				throw new EssException("Cannot get resource from pool." + " No free found");
			}
		}
	}

	public void release(Object resource_p) throws EssException {
		for (int i=0; i<size; i++) {
			// Matches by reference, so only the exact object handed out by get is accepted, and an
			// unknown object raises an exception.
			if (resources[i] == resource_p) {
				synchronized (this) {
					inUse[i] = false;
					inUseCount--;
					notify();
				}
				return;
			}
		}

		throw new EssException("Cannot release resource to pool." + " Not found.");
	}
}
