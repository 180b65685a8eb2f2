package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Plain value holder naming a server object (a rules file, data file or dimension source): the
 * login context, the object type and where it lives.
 */
public class EssiObjectDef implements Serializable {
	/**
	 * The int literal widens to 4469L. Changing it makes previously serialized instances
	 * unreadable.
	 */
	static final long serialVersionUID = 4469;

	public long hCtx;
	public int ObjType;
	public String AppName;
	public String DbName;
	public String FileName;

	/**
	 * Arguments are stored exactly as given, with no null or range checks.
	 */
	public EssiObjectDef(long hCtx, int objType, String appName, String dbName, String fileName) {
		this.hCtx = hCtx;
		ObjType = objType;
		AppName = appName;
		DbName = dbName;
		FileName = fileName;
	}
}
