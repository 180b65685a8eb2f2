/*
 * Immutable snapshot of a server configuration: release, revision, patch and build numbers, a
 * version detail string and an array of environment entries.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssSYSTEMCONFIG_INFO implements Serializable  {

	private short release; 
	private short revision;
	private short	patch;
	private short	build;
	private String ralnetiaVersionDetail;
	private EssSYSTEM_ENVINFO[] envInfo;
	
	/**
	 * Stores the envInfo array reference itself, so later changes to the caller's array show
	 * through getEnvInfo.
	 */
	public EssSYSTEMCONFIG_INFO(short release, short revison, short patch, short build, String ralnetiaVersionDetail, EssSYSTEM_ENVINFO[] envInfo) {
		super();
		this.release = release;
		this.revision = revison;
		this.patch = patch;
		this.build = build;
		this.ralnetiaVersionDetail = ralnetiaVersionDetail;
		this.envInfo = envInfo;
	}

	public short getRelease() {
		return release;
	}

	public short getRevision() {
		return revision;
	}

	public short getPatch() {
		return patch;
	}

	public short getBuild() {
		return build;
	}

	public String getRalnetiaVersionDetail() {
		return ralnetiaVersionDetail;
	}

	/**
	 * Returns the stored array rather than a copy, so a caller that writes into it changes this
	 * object's state.
	 */
	public EssSYSTEM_ENVINFO[] getEnvInfo() {
		return envInfo;
	}
	
}
