package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The EssPluginState class holds the state of a plugin running on a server.
 * 
 */

public class EssPluginState implements Serializable{

	/**
	 * The fields are boxed types, so each one is null until its setter runs. Unboxing a getter's
	 * result to a primitive before that point throws NullPointerException.
	 */
	private Integer LoginId;				//id of the user holding the plug in state 
	private String UserName ;				//Name of the user holding the plugin state
	private String PlgName;                 //symbolic name of the plugin
	private Integer instanceId;               //plugin instance id being use
	private Integer TimeStarted;              //time the plugin was started
	/**
	 * State is a Short, so a caller that compares it with == against another Short compares
	 * references, not values; equals or shortValue compares the numbers.
	 */
	private Short State ;					//state of the plug in
	
	
	/**
     * 
     * @return the loginId 
     *
     */
	public Integer getLoginId(){
    	return LoginId;
    }
	/**
     * 
     * @param loginId the loginId 
     *
     */
    public void setLoginId ( Integer loginId ) 
    {
    	this.LoginId = loginId;
    }
    
    /**
     * 
     * @return the UserName
     *
     */
    public String getUserName(){
    	return UserName;
    }
    
    /**
     * 
     * @param userName the userName 
     *
     */
    public void setUserName ( String userName ) 
    {
        this.UserName= userName;
    }
    
    /**
     * 
     * @return the plugin symbolic name
     *
     */
    public String getPlgName(){
    	return PlgName;
    }
    
    /**
     * 
     * @param plgName plugin's symbolic name
     *
     */
    public void setPlgName ( String plgName ) 
    {
        this.PlgName= plgName;
    }
    
    /**
     * 
     * @return plugin's instanceId
     *
     */
    public Integer getInstanceId(){
    	return instanceId;
    }
    
    /**
     * 
     * @param instanceId plugin's instanceId
     *
     */
    public void setInstanceId ( Integer instanceId ) 
    {
        this.instanceId = instanceId;
    }
    
    /**
     * 
     * @return the time started
     *
     */
    public Integer getTimeStarted(){
    	return TimeStarted;
    }
    
    /**
     * 
     * @param TimeStarted the time started.
     *
     */
    public void setTimeStarted( Integer TimeStarted){
    	this.TimeStarted = TimeStarted;
    }
    
    /**
     * 
     * @return The state of the plugin
     *
     */
    public Short getState(){
    	return State;
    }
    
    /**
     * 
     * @param State the state of the plugin
     *
     */
    public void setState( Short State){
    	this.State = State;
    }
    


}
