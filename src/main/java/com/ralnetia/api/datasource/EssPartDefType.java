/*
 * Holds the type data of one partition definition: three short codes for operation and direction,
 * an area map plus an array of slice maps, refresh settings, a default user and password, and
 * query-optimisation settings. The fields are exposed through plain getters and setters, and two
 * helpers read straight through to the area map.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssPartDefType implements Serializable
{
    private short OperationType;
    private short DirectionType;
    private short MetaDirectionType;
    private EssPartDefMap AreaMap;
    /**
     * No constructor sets this. It stays null until setSliceMaps, which stores the caller's array
     * without copying.
     */
    private EssPartDefMap[] SliceMaps;
    private long LastRefreshed;
    private boolean IncrRefresh;
    private boolean Updatable;
    private String DefaultUser;
    private String DefaultPass;
    
    /**
     * These three are left out of the eight-argument constructor. They stay false, 0 and 0 unless
     * their setters are called.
     */
    private boolean enableQueryOpt;
    private long optValidateTime;
    private long otlUpdateTime;
    
    /**
     * Leaves all fields at Java defaults: shorts and longs 0, booleans false, maps, arrays and
     * strings null.
     */
    public EssPartDefType ()
    {
        this.AreaMap = null;
    }
    
    /**
     * AreaMap is set to null here and must be supplied later through setAreaMap. SliceMaps and the
     * three query-optimisation fields also keep their defaults.
     */
    public EssPartDefType (final short operationType, final short directionType, final short metaDirectionType, final long lastRefreshed, final boolean incrRefresh, final boolean updatable, final String defaultUser, final String defaultPass) {
        this.OperationType = operationType;
        this.DirectionType = directionType;
        this.MetaDirectionType = metaDirectionType;
        this.AreaMap = null;
        this.LastRefreshed = lastRefreshed;
        this.IncrRefresh = incrRefresh;
        this.Updatable = updatable;
        this.DefaultUser = defaultUser;
        this.DefaultPass = defaultPass;
    }
    
    public short getOperationType () {
        return this.OperationType;
    }
    
    public void setOperationType (final short operationType) {
        this.OperationType = operationType;
    }
    
    public short getDirectionType () {
        return this.DirectionType;
    }
    
    public void setDirectionType (final short directionType) {
        this.DirectionType = directionType;
    }
    
    public short getMetaDirectionType () {
        return this.MetaDirectionType;
    }
    
    public void setMetaDirectionType (final short metaDirectionType) {
        this.MetaDirectionType = metaDirectionType;
    }
    
    public EssPartDefMap getAreaMap () {
        return this.AreaMap;
    }
    
    public void setAreaMap (final EssPartDefMap areaMap) {
        this.AreaMap = areaMap;
    }
    
    public EssPartDefMap[] getSliceMaps () {
        return this.SliceMaps;
    }
    
    public void setSliceMaps (final EssPartDefMap[] sliceMaps) {
        this.SliceMaps = sliceMaps;
    }
    
    public long getLastRefreshed () {
        return this.LastRefreshed;
    }
    
    public void setLastRefreshed (final long lastRefreshed) {
        this.LastRefreshed = lastRefreshed;
    }
    
    public boolean getIncrRefresh () {
        return this.IncrRefresh;
    }
    
    public void setIncrRefresh (final boolean incrRefresh) {
        this.IncrRefresh = incrRefresh;
    }
    
    public boolean getUpdatable () {
        return this.Updatable;
    }
    
    public void setUpdatable (final boolean updatable) {
        this.Updatable = updatable;
    }
    
    public String getDefaultUser () {
        return this.DefaultUser;
    }
    
    public void setDefaultUser (final String defaultUser) {
        this.DefaultUser = defaultUser;
    }
    
    public String getDefaultPass () {
        return this.DefaultPass;
    }
    
    public void setDefaultPass (final String defaultPass) {
        this.DefaultPass = defaultPass;
    }
    
    /**
     * Reads through to the area map, so it throws NullPointerException unless setAreaMap has first
     * been given a non-null map. Both constructors leave AreaMap null.
     */
    public long getAreaMapMbrCount () {
        return this.AreaMap.getMbrCount();
    }
    
    /**
     * Has the same precondition as getAreaMapMbrCount and returns whatever array the map holds.
     */
    public String[] getAreaMapSrcmbrs () {
        return this.AreaMap.getSrcmbrs();
    }

    public boolean isEnableQueryOpt() {
		return enableQueryOpt;
	}

	public void setEnableQueryOpt(boolean enableQueryOpt) {
		this.enableQueryOpt = enableQueryOpt;
	}

	public long getOptValidateTime() {
		return optValidateTime;
	}

	public void setOptValidateTime(long optValidateTime) {
		this.optValidateTime = optValidateTime;
	}

	public long getOtlUpdateTime() {
		return otlUpdateTime;
	}

	public void setOtlUpdateTime(long otlUpdateTime) {
		this.otlUpdateTime = otlUpdateTime;
	}

}
