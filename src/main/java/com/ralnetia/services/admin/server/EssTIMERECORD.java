package com.ralnetia.services.admin.server;

import java.io.Serializable;

/**
* Time record holding a relative time value and its calendar fields.
*/

public class EssTIMERECORD implements Serializable
{
    
   /**
    *  relative long-type time 
    */    
    private long   timeValue;

   /**
    *  seconds of the time of day
    */    
    private short  seconds;

   /**
    * minutes of the time of day
    */    
    private short  minutes;

   /**
    * hours of the time of day
    */    
    private short  hours;

   /**
    * day of the month
    */    
    private short  day;

   /**
    * month of the year
    */    
    private short  month;

   /**
    * year
    */    
    private short  year;

   /**
    * day of the week
    */    
    private short 	weekday;

	/**
	 * EssTIMERECORD constructor
	 */		
	public EssTIMERECORD()
	{
		// Every field starts at zero, so a default record has day and month 0, which is no
		// calendar date; fill the fields before use.
		this.timeValue = 0;
		this.seconds = 0;
		this.minutes = 0;
		this.hours = 0;
		this.day = 0;
		this.month = 0;
		this.year = 0;
		this.weekday = 0;
	}
		
	/**
	 * Values are stored as given with no range check. Nothing ties timeValue to the calendar
	 * fields, and each setter changes one value alone, so keeping them consistent is up to the
	 * caller.
	 */
	public EssTIMERECORD(long _timeValue,short _seconds,
 				  short _minutes, short _hours,short _day, 			   
 				  short _month,short _year, short _weekday)
	{
		this.timeValue = _timeValue;
		this.seconds = _seconds;
		this.minutes = _minutes;
		this.hours = _hours;
		this.day = _day;
		this.month = _month;
		this.year = _year;
		this.weekday = _weekday;
	}

	public long getTimeValue()
	{
		return timeValue;
	}

	public void setTimeValue(long _timeValue)
	{
		timeValue = _timeValue;
	}

	public short getSeconds()
	{
		return seconds;
	}
	
	public void setSeconds(short _seconds)
	{
		seconds = _seconds;
	}

	public short getMinutes()
	{
		return minutes;
	}
	
	public void setMinutes(short _minutes)
	{
		minutes = _minutes;
	}
	
	
	public short getHours()
	{
		return hours;
	}
	
	public void setHours(short _hours)
	{
		hours = _hours;
	}
	
	
	public short getDay()
	{
		return day;
	}
	
	public void setDay(short _day)
	{
		day = _day;
	}
	
	public short getMonth()
	{
		return month;
	}
	
	public void setMonth(short _month)
	{
		month = _month;
	}
	
	
	public short getYear()
	{
		return year;
	}
	
	public void setYear(short _year)
	{
		year = _year;
	}
	
	public short getWeekday()
	{
		return weekday;
	}

	public void setWeekday(short _weekday)
	{
		weekday = _weekday;
	}
}
