package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * One environment variable of the OLAP server, as listed in its system configuration
 * (EssSYSTEMCONFIG_INFO, EssSystemConfigInfo).
 */
public class EssSYSTEM_ENVINFO implements Serializable {

	/**
	 * No serialVersionUID is declared, so Java derives the stream id from the class shape.
	 */
	private String envName;
	private String envValue;
	private boolean useDefault;

	public void setEnvName(String envName) {
		this.envName = envName;
	}

	public void setEnvValue(String envValue) {
		this.envValue = envValue;
	}

	public void setUseDefault(boolean useDefault) {
		this.useDefault = useDefault;
	}
}
