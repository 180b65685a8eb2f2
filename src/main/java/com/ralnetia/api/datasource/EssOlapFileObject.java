/*
 * Read-only view of one server file object's properties, such as name, type, owning application
 * and cube, size, lock holder and modification time. Every getter reads the properties record
 * passed to the constructor. No server call is made, so the values stay as captured until a new
 * instance is built.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

public class EssOlapFileObject extends EssObject implements IEssOlapFileObject {
	/**
	 * Not copied, so later changes to the passed record show through every getter.
	 */
	EssOlapFileObjectProperties m_objFileInfo;

	public EssOlapFileObject(EssOlapFileObjectProperties objFileInfo) {
		this.m_objFileInfo = objFileInfo;
	}

	public String getName() throws EssException {
		return this.m_objFileInfo.Name;
	}

	public int getType() throws EssException {
		return (int) this.m_objFileInfo.Type;
	}

	public String getApplicationName() throws EssException {
		return this.m_objFileInfo.AppName;
	}

	public String getCubeName() throws EssException {
		return this.m_objFileInfo.DbName;
	}

	/**
	 * The (int) casts here and in getType and getTimeStamp drop high bits whenever the stored
	 * field is wider than int.
	 */
	public int getFileSize() throws EssException {
		return (int) this.m_objFileInfo.FileSize;
	}

	public boolean isLocked() throws EssException {
		return this.m_objFileInfo.Locked;
	}

	public String getUserNameWhoLocked() throws EssException {
		return this.m_objFileInfo.User;
	}

	public int getTimeStamp() throws EssException {
		return (int) this.m_objFileInfo.TimeStamp;
	}

	/**
	 * A new array is built on each call, in the order time value, seconds, minutes, hours, day,
	 * month, year and weekday, so index 6 is always the year.
	 */
	public int[] getTimeModified() throws EssException {
		int[] cal = new int[8];

		cal[0] = this.m_objFileInfo.TimeValue;
		cal[1] = this.m_objFileInfo.Seconds;
		cal[2] = this.m_objFileInfo.Minutes;
		cal[3] = this.m_objFileInfo.Hours;
		cal[4] = this.m_objFileInfo.Day;
		cal[5] = this.m_objFileInfo.Month;
		cal[6] = this.m_objFileInfo.Year;
		cal[7] = this.m_objFileInfo.Weekday;

		return cal;
	}
}
