/*
 * Carries descriptive values for a partition: operation type, data and metadata direction, the
 * server, application and database it refers to, three time values and two flags. Values are
 * stored and returned with no checks, and toString turns them into a multi-line report.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssPartitionInfo
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The three short codes are stored exactly as given; no range is enforced anywhere in this
     * class.
     */
    private short OperationType;
     private short DataDirection;
     private short MetaDirection;
     private String SvrName;
     private String AppName;
     private String DbName;
     /**
      * The three time values are longs kept without any unit conversion and are 0 until set.
      */
     private long LastMetaUpdateTime;
     private long LastRefreshTime;
     private boolean AreaUpdatable;
     private boolean IncrRefreshAllowed;
     private long LastUpdateTime;

    /**
     * The three names start as empty strings, so toString prints blanks rather than null; numbers
     * start at 0 and flags at false.
     */
    public EssPartitionInfo()
    {

        SvrName = "";
        AppName = "";
        DbName = "";
    }

    /**
     * Takes every field in declaration order, with the meta update and refresh times named without
     * the Last prefix; strings are stored as given, null included.
     */
    public EssPartitionInfo(short operationType, short dataDirection, short metaDirection, String svrName, String appName, String dbName, long metaUpdateTime,
                            long refreshTime, boolean areaUpdatable, boolean incrRefreshAllowed, long lastUpdateTime)
    {

        this.OperationType = operationType;
        this.DataDirection = dataDirection;
        this.MetaDirection = metaDirection;
        this.SvrName = svrName;
        this.AppName = appName;
        this.DbName = dbName;
        this.LastMetaUpdateTime = metaUpdateTime;
        this.LastRefreshTime = refreshTime;
        this.AreaUpdatable = areaUpdatable;
        this.IncrRefreshAllowed = incrRefreshAllowed;
        this.LastUpdateTime = lastUpdateTime;
    }



    public short getOperationType()
    {
        return OperationType;
    }

    public void setOperationType(short operationType)
    {
        this.OperationType = operationType;
    }

    public short getDataDirection()
    {
        return DataDirection;
    }

    public void setDataDirection(short dataDirection)
    {
        this.DataDirection = dataDirection;
    }

    public short getMetaDirection()
    {
        return MetaDirection;
    }

    public void setMetaDirection(short metaDirection)
    {
        this.MetaDirection = metaDirection;

    }

    public String getSvrName()
    {
        return SvrName;
    }

    public void setSvrName(String svrName)
    {
        this.SvrName = svrName;
    }

    public String getAppName()
    {
        return AppName;
    }

    public void setAppName(String appName)
    {
        this.AppName = appName;
    }

    public String getDbName()
    {
        return DbName;
    }

    public void setDbName(String dbName)
    {
        this.DbName = dbName;
    }

    public long getLastMetaUpdateTime()
    {
        return LastMetaUpdateTime;
    }

    public void setLastMetaUpdateTime(long metaUpdateTime)
    {
        this.LastMetaUpdateTime = metaUpdateTime;
    }


    public long getLastRefreshTime()
    {
        return LastRefreshTime;
    }

    public void setLastRefreshTime(long refreshTime)
    {
         this.LastRefreshTime = refreshTime;
    }

    public boolean getAreaUpdatable()
    {
        return AreaUpdatable;
    }

    public void setAreaUpdatable(boolean areaUpdatable)
    {
        this.AreaUpdatable = areaUpdatable;

    }

    public boolean getIncrRefreshAllowed()
    {
        return IncrRefreshAllowed;
    }

     public void setIncrRefreshAllowed(boolean incrRefreshAllowed)
    {
         this.IncrRefreshAllowed = incrRefreshAllowed;

    }


    public long getLastUpdateTime()
    {
        return LastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime)
    {
         this.LastUpdateTime = lastUpdateTime;

    }

    /**
     * Writes a header line and then one line per value. The six direction and name values carry
     * the mandatory marker after a tab, and the four time and refresh values do not; for example,
     * an operation type of 1 prints as PartitionInfo:OperationType = 1 followed by a tab and the
     * marker.
     */
    @Override
    public String toString() {

        StringBuilder buf = new StringBuilder();

        // The report starts with a newline, so it begins on a fresh line when appended to other
        // text.
        String newline = "\n";
        String mandatoryParam = "\t=> [Mandatory parameter]";

        buf.append(newline).append("Fetching Partition Info .. ").append(newline);
        buf.append("PartitionInfo:OperationType = ").append(getOperationType()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:DataDirection = ").append(getDataDirection()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:MetaDirection = ").append(getMetaDirection()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:ServerName = ").append(getSvrName()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:AppName = ").append(getAppName()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:DBName = ").append(getDbName()).append(mandatoryParam).append(newline);
        buf.append("PartitionInfo:LastMetaUpdateTime = ").append(getLastMetaUpdateTime()).append(newline);
        buf.append("PartitionInfo:LastRefreshTime = ").append(getLastRefreshTime()).append(newline);
        buf.append("PartitionInfo:IncrRefreshAllowed = ").append(getIncrRefreshAllowed()).append(newline);
        buf.append("PartitionInfo:LastUpdateTime = ").append(getLastUpdateTime()).append(newline);

        return buf.toString();
    }
}
