package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * Plain value holder for the information on one server-side file or object. Each constructor
 * parameter is copied into the public field of the same name, in declaration order; the time
 * fields are 0 when the server has no modification record.
 */
public class EssOlapFileObjectProperties implements Serializable {
	/**
	 * Set explicitly so the serialized form stays stable across builds. Change it when a field
	 * change breaks older serialized data.
	 */
	static final long serialVersionUID = 4469;

	public String Name;
	public long Type;
	public String AppName;
	public String DbName;
	/**
	 * Kept as long here. EssOlapFileObject narrows it to int.
	 */
	public long FileSize;
	public boolean Locked;
	public String User;
	public long TimeStamp;
	/**
	 * An int, while TimeStamp is a long.
	 */
	public int TimeValue;
	public short Seconds;
	public short Minutes;
	public short Hours;
	public short Day;
	public short Month;
	public short Year;
	public short Weekday;

	public EssOlapFileObjectProperties(String name, long type, String appName, String dbName, long fileSize,
			boolean locked, String user, long timeStamp, int timeValue, short seconds, short minutes, short hours,
			short day, short month, short year, short weekday) {
		Name = name;
		Type = type;
		AppName = appName;
		DbName = dbName;
		FileSize = fileSize;
		Locked = locked;
		User = user;
		TimeStamp = timeStamp;
		TimeValue = timeValue;
		Seconds = seconds;
		Minutes = minutes;
		Hours = hours;
		Day = day;
		Month = month;
		Year = year;
		Weekday = weekday;
	}
}
