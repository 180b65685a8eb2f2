/*
 * Holds one server request as a read-only snapshot. The constructor fixes the request data, and
 * initialize binds the session context afterwards. The getters only return stored fields.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

import java.io.Serializable;

/**
 * One request running on an OLAP server, as listed by IEssOlapServer#getRequests.
 */
public class EssOlapRequest extends EssObject implements Serializable {
	/**
	 * Java compares this value on deserialization, so changing it breaks reading requests
	 * serialized earlier.
	 */
	static final long serialVersionUID = 4469;

	private String m_userName;
	private String m_requestSource;
	private String m_appName;
	private String m_cubeName;
	private short m_requestCode;
	private String m_requestString;
	private int m_requestTime;
	private short m_requestState;
	/**
	 * Transient, so the context is not serialized; a deserialized request has null here until
	 * initialize is called on it again.
	 */
	private transient EssOlapContext m_olapCxt;

	/**
	 * Leaves the context null; initialize must bind it afterwards.
	 */
	public EssOlapRequest(String userName, String requestSource, String appName, String cubeName,
			short requestCode, String requestString, int requestTime, short requestState) {
		m_userName = userName;
		m_requestSource = requestSource;
		m_appName = appName;
		m_cubeName = cubeName;
		m_requestCode = requestCode;
		m_requestString = requestString;
		m_requestTime = requestTime;
		m_requestState = requestState;
	}

	/**
	 * Binds a request received from the server to the session that listed it.
	 */
	public void initialize(EssOlapContext olapCxt) throws EssException {
		m_olapCxt = olapCxt;
	}

	public String getUserName() throws EssException {
		return m_userName;
	}

	/** The machine the request was sent from. */
	public String getRequestSource() throws EssException {
		return m_requestSource;
	}

	public String getOlapApplicationName() throws EssException {
		return m_appName;
	}

	public String getCubeName() throws EssException {
		return m_cubeName;
	}

	public short getRequestCode() throws EssException {
		return m_requestCode;
	}

	public String getRequestString() throws EssException {
		return m_requestString;
	}

	/** Start time, in seconds. */
	public int getRequestTime() throws EssException {
		// Returned exactly as stored; nothing here converts it.
		return m_requestTime;
	}

	public short getRequestState() throws EssException {
		return m_requestState;
	}
}
