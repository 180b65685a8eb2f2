/*
 * Describes one lock holder on a cube, the user, locked block count and maximum lock time, and can
 * remove that holder's locks on the server. The descriptive values come from the constructor and
 * can be read at any time. Removing locks also needs the context and parent cube, which initialize
 * supplies and which are transient, so a deserialized instance must be initialized again first.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

public class EssCubeLock implements IEssCube.IEssCubeLock, Serializable {
	static final long serialVersionUID = 4469;

	private String m_lockedUserName;
	private int m_countLockedBlocks;
	private int m_maxLockedTime;
	/**
	 * Identifies the login whose locks removeLocks clears; it is kept out of the getters and used
	 * only for that server call.
	 */
	private long m_loginId;
	private transient EssOlapContext m_olapCxt;
	private transient EssCube m_parent;

	public EssCubeLock(String lockedUserName, int countLockedBlocks, int maxLockedTime, long loginId) {
		this.m_lockedUserName = lockedUserName;
		this.m_countLockedBlocks = countLockedBlocks;
		this.m_maxLockedTime = maxLockedTime;
		this.m_loginId = loginId;
	}

	public void initialize(EssOlapContext olapCxt, EssCube parent) throws EssException {
		this.m_olapCxt = olapCxt;
		this.m_parent = parent;
	}

	public String getLockedUserName() throws EssException {
		return m_lockedUserName;
	}

	public int getCountLockedBlocks() throws EssException {
		return m_countLockedBlocks;
	}

	public int getMaximumLockedTime() throws EssException {
		return m_maxLockedTime;
	}

	/**
	 * Names the lock through the parent's application name, the parent cube's name and m_loginId,
	 * so the parent must still answer getApplication() and getName().
	 */
	public void removeLocks() throws EssException {
		assertObjectIsInitialized();
		m_olapCxt.orbPlugin.essMainRemoveLocks(m_olapCxt.hCtx, m_parent.getApplication().getName(), m_parent.getName(),
				m_loginId);
	}

	/**
	 * Only the context is checked, so initialize with a non-null context but a null parent passes
	 * here and fails later inside removeLocks.
	 */
	private void assertObjectIsInitialized() throws EssException {
		if (m_olapCxt == null) {
			throw new EssException("The object is not initialized yet.");
		}
	}
}
