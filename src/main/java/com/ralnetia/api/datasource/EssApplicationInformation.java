/*
 * Serializable record of one application's status figures, filled through the six-argument
 * constructor or the public fields and read directly by other classes, such as EssOlapApplication
 * for load status, connection count, elapsed time and cube count.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public final class EssApplicationInformation implements Serializable {
	/**
	 * Fixed stream version; changing it stops previously serialized instances from being read
	 * back.
	 */
	static final long serialVersionUID = 4469;

	public String name;
	public String server;
	public short status;
	public short nConnects;
	public int elapsedAppTime;
	public short nDbs;

	public EssApplicationInformation() {
	}

	public EssApplicationInformation(String name, String server, short status, short nConnects, int elapsedAppTime,
			short nDbs) {
		this.name = name;
		this.server = server;
		this.status = status;
		this.nConnects = nConnects;
		this.elapsedAppTime = elapsedAppTime;
		this.nDbs = nDbs;
	}
}
