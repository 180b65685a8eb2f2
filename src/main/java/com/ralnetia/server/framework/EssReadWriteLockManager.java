/*
 * Lets many readers or one writer hold the lock at a time, using a reader counter and a writer
 * flag guarded by one monitor; every get must be followed by its matching release.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;

public class EssReadWriteLockManager {

	private Boolean monitor;
	private int readers = 0;
	private boolean writer = false;

	public EssReadWriteLockManager() throws EssException {
		monitor = new Boolean(true);
	}

	public void getReadLock() throws EssException {
		getReadLock(0);
	}

	/**
	 * Waits while a writer holds the lock; each wait lasts at most timeout_p ms, or until notified
	 * when it is 0, and then the condition is checked again.
	 */
	public void getReadLock(long timeout_p) throws EssException {
		try {
			while (true) {
				synchronized (monitor) {
					if (!writer) {
						readers++;
						return;
					} else {
						monitor.wait(timeout_p);
					}
				}
			}
		} catch (InterruptedException ie) {
			throw new EssException("Cannot get read lock." + ie.toString());
		}
	}

	public void releaseReadLock() throws EssException {
		synchronized (monitor) {
			readers--;
			// notify wakes one waiting thread, which then checks its condition again.
			monitor.notify();
		}
	}

	public void getWriteLock() throws EssException {
		getWriteLock(0);
	}

	public void getWriteLock(long timeout_p) throws EssException {
		try {
			while (true) {
				synchronized (monitor) {
					// A writer needs both no other writer and no readers.
					if (!writer && (readers == 0)) {
						writer = true;
						return;
					} else {
						monitor.wait(timeout_p);
					}
				}
			}
		} catch (InterruptedException ie) {
			throw new EssException("Cannot get read lock." + ie.toString());
		}
	}

	public void releaseWriteLock() throws EssException {
		synchronized (monitor) {
			writer = false;
			monitor.notify();
		}
	}
}
