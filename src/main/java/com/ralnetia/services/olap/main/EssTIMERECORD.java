/*
 * Holds a time both as one long TimeValue and as separate seconds, minutes, hours, day, month,
 * year and weekday fields. Each field is read and written on its own. Nothing keeps the
 * broken-down fields consistent with TimeValue or checks their ranges, so callers that change one
 * must update the others.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssTIMERECORD implements Serializable {
    /**
     * Sets every field to zero, the same state the default field values already give.
     */
    public EssTIMERECORD() {
        TimeValue = 0L;
        Seconds = 0;
        Minutes = 0;
        Hours = 0;
        Day = 0;
        Month = 0;
        Year = 0;
        Weekday = 0;
    }

    /**
     * Stores all eight values as given. The parts are shorts, so a year or other part above 32767
     * cannot be passed.
     */
    public EssTIMERECORD(long TimeValue, short Seconds, short Minutes, short Hours, short Day, short Month, short Year,
            short Weekday) {
        this.TimeValue = TimeValue;
        this.Seconds = Seconds;
        this.Minutes = Minutes;
        this.Hours = Hours;
        this.Day = Day;
        this.Month = Month;
        this.Year = Year;
        this.Weekday = Weekday;
    }

    public long getTimeValue() {
        return TimeValue;
    }

    public void setTimeValue(long TimeValue) {
        this.TimeValue = TimeValue;
    }

    public short getSeconds() {
        return Seconds;
    }

    public void setSeconds(short Seconds) {
        this.Seconds = Seconds;
    }

    public short getMinutes() {
        return Minutes;
    }

    public void setMinutes(short Minutes) {
        this.Minutes = Minutes;
    }

    public short getHours() {
        return Hours;
    }

    public void setHours(short Hours) {
        this.Hours = Hours;
    }

    public short getDay() {
        return Day;
    }

    public void setDay(short Day) {
        this.Day = Day;
    }

    public short getMonth() {
        return Month;
    }

    public void setMonth(short Month) {
        this.Month = Month;
    }

    public short getYear() {
        return Year;
    }

    public void setYear(short Year) {
        this.Year = Year;
    }

    public short getWeekday() {
        return Weekday;
    }

    public void setWeekday(short Weekday) {
        this.Weekday = Weekday;
    }

    private long TimeValue;
    private short Seconds;
    private short Minutes;
    private short Hours;
    private short Day;
    private short Month;
    private short Year;
    private short Weekday;
}
