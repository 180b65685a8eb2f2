package com.ralnetia.api.dataquery;

import java.io.Serializable;

/**
 * Define remaining properties of SQL Interface cube views. 
 */
public class EssCubeViewProperties
    implements Serializable, Cloneable 
{
	/** Version ID for loading and saving. */
	static final long serialVersionUID = 4469L;


	/**
	 * The cube view name. This property is required to specify a SQL Interface cube 
	 * view definition.
	 */
	public String name;
	
	/**
	 * The cube view description.
	 */
	public String description;
	
	/**
	 * Set to true to turn on alias names.
	 */
	public boolean aliasNames;
	
	/**
	 * The alias table you want to use.
	 */
	public String aliasTable;
	
	/** 
	 * Set to true to turn on dataless navigation for flat text reports only.
	 */
	public boolean enableDatalessNavigation;
	
	/**
	 * The level of POV members to pass into the flattop report.
	 */
	public short drillLevel;
	
	/**
	 * Set to true to pass leaf members for POV dimensions into the flattop report.
	 */
	public boolean drillOnLeaf;
	
	/**
	 * Set to true to indicate an empty grid error. If the grid is empty (without
	 * data) HTML does not render it properly. Use this property with HTML only.
	 */
	public boolean emptyGridError;
	
	/** Set to true to include selection lists on forced re-layouts. 
	 *  (Only applicable when the range is limited on the grid that is being used.)
	*/
	public boolean includeSelection;
	   
	/**
	 * The display style for indents. Set indentStyle to one of the following:
	 * <ul>
	 * <li>1: "1", "2", "3", ...</li>
	 * <li>2: ".", "..", "...", ...</li>
	 * <li>3: "======&gt;"</li>
	 * </ul>
	 * This property is set to a default value of 2.
	 */
	public short indentStyle;
	
	/**
	 * Set to true to retrieve the latest dynamic calculation and hierarchy services
	 * data values. Without a forced re-layout, selections from previous retrieves also
	 * saved by the host application are used.
	 * In this context, layout means how the data appears 
	 * in the spreadsheet.
	 */
	public boolean latest;
	
	/**
	 * If latest is true, this property contains the dense dimension that has HIS levels selected.
	 */
	public String latestMember;
	
	/**
	 * Set to true to turn on repeat member names. Repeat member names are replicated
	 * in flat text reports for dimensions in consecutive columns.
	 */
	public boolean repeatMemberNames;
	
	/**
	 * Not currently supported. This property is used by Spreadsheet Services.
	 */
	public boolean retainThread;
	
	/**
	 * Not currently supported. This property is used by Spreadsheet Services.
	 */
	public boolean withinSelectedGroup;
	
	/**
	 * Not currently supported. This property is used by Spreadsheet Services.
	 */
	public boolean selectionOnly;
	
	/**
	 * If suppressMissing is on, shared members and missing data blocks data out of the grid.
	 * This option can be set to true or false. The default is false.
	 */
	public boolean suppressMissing;

	/**
	 * Not currently supported.
	 */
	public boolean suppressUnderscore;
	
	/**
	 * Set to true to suppress zero values. The default is turned off.
	 */
	public boolean suppressZeros;
	
	/**
	 * Not currently supported. This property is used by Spreadsheet Services.
	 */
	public boolean updateMode;
	
	/**
	 * Not currently supported. This property is used by Spreadsheet Services.
	 */
	public boolean useBothForRowDims;
	
	/** Set to true to enable caching on the connection to the Ralnetia server. */
    public boolean mtCachingEnabled = false;

    /** If connection pool name is used for the cube view object. */
    public String usedConnPoolName = "";
    
    /** If hybrid analysis is enabled on the view object. */
    public boolean enableHybridAnalysis = true;
       
	/**
	* The EssCubeViewProperties class specifies characteristics of a SQL Interface 
	* cube view to be saved as a new cube view or in an existing cube view. 
	*/
    
    public  EssCubeViewProperties() {
    	// The defaults here are an empty name and description, alias table "Default", indent style
    	// 2, no connection pool name and hybrid analysis on; every other flag is false and the
    	// drill level is 0.
    	this("", "", false, "Default", false, (short)0, false, false, false, (short)2, false, 
    		"", false, false, false, false, false, false, false, false, false, false, "", true);
    }
	
    /**
     * This uses the same defaults as the no-argument constructor and sets only the name and
     * description.
     */
    public  EssCubeViewProperties(String name, String description) {
    	this(name, description, false, "Default", false, (short)0, false, false, false, (short)2, false, 
    		"", false, false, false, false, false, false, false, false, false, false, "", true);
    }
	
    /**
     * This takes the arguments in the order the fields are declared, and clone() passes them in
     * that same order. Adding a property means changing this signature, both short constructors
     * and clone() together, or a value will land in the wrong field.
     */
    public EssCubeViewProperties(String name, String description, 
									boolean aliasNames, String aliasTable,
		                            boolean enableDatalessNavigation, short drillLevel,
									boolean drillOnLeaf, boolean emptyGridError,
									boolean includeSelection, short indentStyle,
									boolean latest, String latestMember,
									boolean repeatMemberNames,
									boolean retainThread, 
									boolean withinSelectedGroup, boolean selectionOnly,
									boolean suppressMissing, boolean suppressUnderscore,
									boolean suppressZeros, boolean updateMode,
									boolean useBothForRowDims, boolean mtCachingEnabled,
									String usedConnPoolName, boolean enableHybridAnalysis)
	{
    	// Strings are stored by reference and not checked, so a null name or alias table is kept
    	// as it is.
    	this.name = name;
    	this.description = description;
    	this.aliasNames = aliasNames;
    	this.aliasTable = aliasTable;
    	this.enableDatalessNavigation = enableDatalessNavigation;
    	this.drillLevel = drillLevel;
    	this.drillOnLeaf = drillOnLeaf;
    	this.emptyGridError = emptyGridError;
    	this.includeSelection = includeSelection;
    	this.indentStyle = indentStyle;
    	this.latest = latest;
    	this.latestMember = latestMember;
    	this.repeatMemberNames = repeatMemberNames;	
    	this.retainThread = retainThread;
    	this.withinSelectedGroup = withinSelectedGroup;
    	this.selectionOnly = selectionOnly;
    	this.suppressMissing = suppressMissing;
    	this.suppressUnderscore = suppressUnderscore;
    	this.suppressZeros = suppressZeros;
    	this.updateMode = updateMode;
    	this.useBothForRowDims = useBothForRowDims;
    	this.mtCachingEnabled = mtCachingEnabled;
    	this.usedConnPoolName = usedConnPoolName;
    	this.enableHybridAnalysis = enableHybridAnalysis;
	}
        
    /**
     * This copies through the full constructor and not through super.clone(), so a field left out
     * of the argument list would come back with the constructor's value in the copy. Strings are
     * immutable, so sharing them between copies is harmless.
     */
    public Object clone(){
	    return new EssCubeViewProperties(this.name, this.description,
	    								 this.aliasNames, this.aliasTable,
	    								 this.enableDatalessNavigation, this.drillLevel,
	    								 this.drillOnLeaf, this.emptyGridError,
	    								 this.includeSelection, this.indentStyle,
	    								 this.latest, this.latestMember,
	    								 this.repeatMemberNames,
	    								 this.retainThread, this.withinSelectedGroup,
	    								 this.selectionOnly, this.suppressMissing,
	    								 this.suppressUnderscore, this.suppressZeros,
	    								 this.updateMode, this.useBothForRowDims,
	    								 this.mtCachingEnabled,this.usedConnPoolName,
	    								 this.enableHybridAnalysis);        
    }
}
