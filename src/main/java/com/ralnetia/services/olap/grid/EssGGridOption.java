package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

/**
 * Grid options for a <code>Connection</code>.
 *
 * @see Connection
 */
public class EssGGridOption implements Serializable{
    /**
     * Fixed so that serialized option sets stay readable after edits to this class; change it only
     * when the serialized form is meant to stop matching.
     */
    static final long serialVersionUID = 5000L;

    /**
     * Returns the state of the AliasNames option.
     *
     * @return State of the AliasNames option.
     * @see #setOptionAliasNames
     */
	public boolean getOptionAliasNames()                 { return AliasNames; }

    /**
     * Sets the state of the AliasNames option.
     *
     * @param b New state of the AliasNames option.
     * @see #getOptionAliasNames
     */
	public void    setOptionAliasNames(Boolean b)        { AliasNames = b; }

    /**
     * Returns the alias table name stored in this option set.
     *
     * @return the alias table name set.
     * @see #setOptionAliasTable
     */
	public String getOptionAliasTable()                  { return AliasTable; }

    /**
     * Sets the name of the alias table stored in this option set.
     *
     * @param sT The name of the alias table to set.
     * @see #getOptionAliasTable
     */
	public void    setOptionAliasTable(String sT)        { AliasTable = sT; }

    /**
     * Returns the state of the DataLess option.
     *
     * @return State of the DataLess option.
     * @see #setOptionDataLess
     */
	public boolean getOptionDataLess()                   { return DataLess; }

    /**
     * Sets the state of the DataLess option.
     *
     * @param b New state of the DataLess option.
     * @see #getOptionDataLess
     */
	public void    setOptionDataLess(Boolean b)          { DataLess = b; }

    /**
     * Indicates whether or not the current session is to span
     * across a hybrid analysis relational cross partition or not.
     *
     * @return true = span across the partition, false = totally confine
     *         to the hybrid analysis metadata partition. 
     * @see #setOptionSpanHybridAnalysis
     */
	public boolean getOptionSpanHybridAnalysis()          { return fSpanRelPartition; }

    /**
     * Turns on (true) or off (false) spanning across a hybrid analysis
     * relational cross partition in the current session.
     *
     * @param b New state of the span hybrid analysis option.
     * @see #getOptionSpanHybridAnalysis()
     */
	public void    setOptionSpanHybridAnalysis(Boolean b)        { 
                                                        // The Boolean is unboxed on assignment, so passing
                                                        // null throws NullPointerException here, as it does
                                                        // in every other Boolean setter of this class.
                                                        fSpanRelPartition = b; 
                                                   }

    /**
     * getter for OptionIndent
     *
     * @return The indent for the member names in the grid.
     * @see #setOptionIndent
     */
	public short   getOptionIndent()                     { return Indent; }

    /**
     * setter for OptionIndent
     *
     * @param s The indent for the member names in the grid.
     * @see #getOptionIndent
     */
	public void    setOptionIndent(Short s)              { Indent = s.shortValue(); }

    /**
     * Returns the drill level to be used for retrievals.
     *
     * @return Drill level to be used for retrievals. Defaults to NEXTLEVEL.
     * @exception ClassNotFoundException if underlying class is not found.
     * @exception EssInvalidOptionException if invalid drill level.
     * @see #setOptionDrillLevel
     */
	public RequestOptions.DrillLevel getOptionDrillLevel() throws ClassNotFoundException, EssInvalidOptionException
    { return RequestOptions.DrillLevel.createFromValue(DrillLevel); }

    /**
     * Sets the drill level to be used for retrievals.
     *
     * @param Level Drill level to be used for retrievals.
     * @see #getOptionDrillLevel
     */
	public void    setOptionDrillLevel(RequestOptions.DrillLevel Level)
    { DrillLevel = Level.getValue(); }

    /**
     * Returns the state of the DrillOnLeaf option.
     *
     * @return State of the DrillOnLeaf option.
     */
	public boolean getOptionDrillOnLeaf()                { return DrillOnLeaf; }
	
 	/**
     * Returns the state of the EmptyGridError option.
     *
     * @return State of the EmptyGridError option.
     * @see #setOptionEmptyGridError
     */
	public boolean getOptionEmptyGridError()             { return EmptyGridError; }

    /**
     * Sets the state of the EmptyGridError option.
     *
     * @param b New state of the EmptyGridError option.
     * @see #getOptionEmptyGridError
     */
	public void    setOptionEmptyGridError(Boolean b)    { EmptyGridError = b;}

    /**
     * Returns the state of the IncludeSelection option.
     *
     * @return State of the IncludeSelection option.
     * @see #setOptionIncludeSelection
     */
	public boolean getOptionIncludeSelection()           { return IncludeSelection; }

    /**
     * Sets the state of the IncludeSelection option.
     *
     * @param b New state of the IncludeSelection option.
     * @see #getOptionIncludeSelection
     */
	public void    setOptionIncludeSelection(Boolean b)  { IncludeSelection = b;}

    
    /**
     * Returns the latest option.
     *
     * @return latest option for this connection.
     *
     * @see #setOptionLatest
     */
	public boolean getOptionLatest()                     { return Latest; }

    /**
     * Sets the latest option.
     *
     * @param b the new latest option for this connection.
     *
     * @see #getOptionLatest
     */
	public void    setOptionLatest(Boolean b)            { Latest = b; }

    /**
     * Returns the PeriodListName
     *
     * @return name of the PeriodList for latest option for this connection.
     *
     * @see #setOptionLatestMember
     */
	public String  getOptionLatestMember()                     { return LatestMember; }

    /**
     * Sets the PeriodListName for latest option.
     *
     * @param s the new PeriodList name for the latest option of this connection.
     *
     * @see #getOptionLatestMember
     */
	public void    setOptionLatestMember(String s)            { LatestMember = s; }
	
	/**
     * Returns the state of the RepeatMemberNames option.
     *
     * @return State of the RepeatMemberNames option.
     * @see #setOptionRepeatMemberNames
     */
	public boolean getOptionRepeatMemberNames()          { return RepeatMemberNames; }

    /**
     * Sets the state of the RepeatMemberNames option.
     *
     * @param b New state of the RepeatMemberNames option.
     * @see #getOptionRepeatMemberNames
     */
	public void    setOptionRepeatMemberNames(Boolean b) { RepeatMemberNames = b; }
	
	/**
	 * Returns the state of the SelGroup option.
	 *
	 * @return State of the SelGroup option.
	 * @see #setOptionSelGroup
	 */
	public boolean getOptionSelGroup()                   { return SelGroup; }

	/**
	 * Sets the state of the SelGroup option.
	 *
	 * @param b New state of the SelGroup option.
	 * @see #getOptionSelGroup
	 */
	public void    setOptionSelGroup(Boolean b)          { SelGroup = b; }

	/**
	 * Returns the state of the SelOnly option.
	 *
	 * @return State of the SelOnly option.
	 * @see #setOptionSelOnly
	 */
	public boolean getOptionSelOnly()                    { return SelOnly; }

	/**
	 * Sets the state of the SelOnly option.
	 *
	 * @param b New state of the SelOnly option.
	 * @see #getOptionSelOnly
	 */
	public void    setOptionSelOnly(Boolean b)           { SelOnly = b; }
	
    /**
     * Returns the supress missing option.
     *
     * @return Supress missing option.
     * @see #setOptionSupressMissing
     */
	public boolean getOptionSupressMissing()             { return SupressMissing; }

    /**
     * Sets the supress missing option.
     *
     * @param b New supress missing option.
     * @see #getOptionSupressMissing
     */
	public void    setOptionSupressMissing(Boolean b)    { SupressMissing = b; }

    /**
     * Returns the supress underscore option.
     *
     * @return Supress underscore option.
     * @see #setOptionSupressUnderscore
     */
	public boolean getOptionSupressUnderscore()          { return SupressUnderscore; }

    /**
     * Sets the supress underscore option.
     *
     * @param b New supress underscore option.
     * @see #getOptionSupressUnderscore
     */
	public void    setOptionSupressUnderscore(Boolean b) { SupressUnderscore = b; }

    /**
     * Returns the supress zeros option.
     *
     * @return Supress zeros option.
     * @see #setOptionSupressZeros
     */
	public boolean getOptionSupressZeros()               { return SupressZeros; }

    /**
     * Sets the supress zeros option.
     *
     * @param b New supress zeros option.
     * @see #getOptionSupressZeros
     */
	public void    setOptionSupressZeros(Boolean b)      { SupressZeros = b; }

    /**
     * Returns the update mode option.
     *
     * @return Update mode option.
     * @see #setOptionUpdateMode
     */
	public boolean getOptionUpdateMode()                 { return UpdateMode; }

    /**
     * Sets the update mode option.
     *
     * @param b New update mode option.
     * @see #getOptionUpdateMode
     */
	public void    setOptionUpdateMode(Boolean b)        { UpdateMode = b; }

    /**
     * Returns the 'use both' for row dimensions option, which determines
     * whether dimension information is repeated on both sides of the grid
     * or remains on the side of the outer dimension only.
     *
     * @return 1 sided versus 2 sided display option.
     * @see #setOptionUseBothForRowDims
     */
	public boolean getOptionUseBothForRowDims()          { return UseBothForRowDims; }

    /**
     * Sets the 1 sided versus 2 sided display
     * option.
     *
     * @param b New 1 sided versus 2 sided display option.
     */
	public void    setOptionUseBothForRowDims(Boolean b) {
	    // This is stored on its own; nothing in this class ties it to RepeatMemberNames or Indent.
	    UseBothForRowDims = b;
	}

    /**
     * Sets the template info indicator/option.
     * 
     * @param b template indicator/option
     */
	public void    setOptionIfTemplate(Boolean b) { fTemplate = b;	                                
	}

    /**
     * Gets the template info indicator/option
     * on the current sheet.
     * 
     * @return Template false by default.
     * @see #setOptionIfTemplate(Boolean)
     */
	public boolean getOptionIfTemplate()                                   { return
	        fTemplate; }

    /**
     * Sets the AutoSort info indicator.
     * 
     * @param b AutoSort indicator
     * @see #getOptionIfAutoSort()
     */
	public void setOptionIfAutoSort(Boolean b)
	{
	    fAutoSort = b;	                                
	}

    /**
     * Gets the AutoSort info indicator.
     * 
     * @see #setOptionIfAutoSort(Boolean)
     */
	public boolean getOptionIfAutoSort()
	{
	    return fAutoSort;
	}

    /**
     * Sets the OnlyMode info indicator.
     * 
     * @param b OnlyMode indicator
     * @see #getOptionIfOnlyMode()
     */
	public void setOptionIfOnlyMode(Boolean b)
	{
	    fOnlyMode = b;	                                
	}

    /**
     * Gets the OnlyMode info indicator.
     * 
     * @see #setOptionIfOnlyMode(Boolean)
     */
	public boolean getOptionIfOnlyMode()
	{
	    return fOnlyMode;
	}

    /**
     * Returns the RetainThread value.
     *
     * @return state of RetainThread boolean.
     * @see #setOptionRetainThread
     */
	public boolean getOptionRetainThread()               { return RetainThread; }

    /**
     * Sets the RetainThread boolean option.
     *
     * @param b New state of the RetainThread option.
     * @see #getOptionRetainThread
     */
	public void    setOptionRetainThread(Boolean b)      { RetainThread = b; }

// private stuff

	 int   internalgetOptionDrillLevel()           {return DrillLevel;}
	 /**
	  * This stores the raw number without checking it against the known drill levels. An unknown
	  * value is only caught when getOptionDrillLevel maps it back, which then throws
	  * EssInvalidOptionException. A null Short throws NullPointerException.
	  */
	 void  internalsetOptionDrillLevel(Short dl)   {DrillLevel = dl.shortValue();}

	/**
     * setter for currency info
     *
     * @param s currency info.
     * @see #getCurrencyInfo
     */
    public void setCurrencyInfo(String s) 
    { this.m_rgCurrencyInfo = s; }

    /**
     * getter for currencyInfo.
     *
     * @return currencyInfo.
     * @see #setCurrencyInfo
     */
    public String   getCurrencyInfo() 
    { return m_rgCurrencyInfo; }

    /**
     * setter for latestMember.
     *
     * @param s latestMember.
     * @see #getLatestMember
     */
    public void setLatestMember(String s) 
    { this.m_rgLatest = s; }

    /**
     * getter for latestMember.
     *
     * @return latestMember.
     * @see #setLatestMember
     */
    public String getLatestMember() 
    { return m_rgLatest; }

// members

    private boolean AliasNames = false;
    /**
     * This has no default and stays null until set, unlike the other options, which all start with
     * an explicit value.
     */
    private String  AliasTable;
    private boolean DataLess = false;
    /**
     * This keeps the level's numeric value rather than the enum. getOptionDrillLevel rebuilds the
     * enum on every call, and the internal accessors read and write the number directly.
     */
    private int     DrillLevel = RequestOptions.DrillLevel.NEXTLEVEL.getValue();
    /**
     * DrillOnLeaf and EmptyGridError are the only boolean options on by default. DrillOnLeaf has
     * no public setter, so it keeps this value unless changed inside the class.
     */
    private boolean DrillOnLeaf = true;
    private boolean EmptyGridError = true;
    private boolean IncludeSelection = false;
    private boolean Latest = false;
    /**
     * This is separate from m_rgLatest: setOptionLatestMember and setLatestMember write different
     * fields, and each getter reads only its own.
     */
    private String  LatestMember = null;
    private boolean RepeatMemberNames = false;
    private boolean SelGroup = false;
    private boolean SelOnly = false;
    private boolean SupressMissing = false;
    private boolean SupressUnderscore = false;
    private boolean SupressZeros = false;
    private boolean UpdateMode = false;
    private boolean UseBothForRowDims = false;
    private boolean RetainThread = false;

    /**
     * The default indent is 3. setOptionIndent takes a Short and throws NullPointerException on
     * null.
     */
    private short   Indent = 3;

    /**
     * The four flags below start off and are only changed through their setters.
     */
    private boolean fTemplate = false;
    private boolean fAutoSort = false;
    private boolean fOnlyMode = false;
    private boolean fSpanRelPartition = false;


    /**
     * These hold plain strings. Only m_rgCurrencyInfo and m_rgLatest have accessors in this class.
     */
    private String m_rgCurrencyInfo;
    private String m_rgConnectInfo;
    private String m_rgAliasTab;
    private String m_rgLatest;

// allowable option ids

    /**
     * drill level
     */
    public static final short ESSG_OP_DRILLLEVEL            = 1;
    /**
     * include selection option
     */
    public static final short ESSG_OP_INCSEL                = 2;
    /**
     * Selection only option
     */
    public static final short ESSG_OP_SELONLY               = 3;
    /**
     * Selection group option
     */
    public static final short ESSG_OP_SELGROUP              = 4;
    /**
     * Indentation option
     */
    public static final short ESSG_OP_INDENT                = 5;
    /**
     * Suppress missing option
     */
    public static final short ESSG_OP_SUPMISSING            = 6;
    /**
     * Suppress zeros option
     */
    public static final short ESSG_OP_SUPZEROS              = 7;
    /**
     * Suppress underscore option
     */
    public static final short ESSG_OP_SUPUNDER              = 8;
    /**
     * Update mode option
     */
    public static final short ESSG_OP_UPDATEMODE            = 9;
    /**
     * Alias names option
     */
    public static final short ESSG_OP_ALIASNAMES            = 10;
    /**
     * Alias table option
     */
    public static final short ESSG_OP_ALIASTABLE            = 11;
    /**
     * User grid data
     */
    public static final short ESSG_OP_USERGRIDDATA          = 12;
    /**
     * Use both for row dims option.
     */
    public static final short ESSG_OP_USEBOTHFORROWDIMS     = 14;
    /**
     * Repeat member names in grid retrieves.
     */
    public static final short ESSG_OP_REPEATMBRNAMES        = 15;
    /**
     * Latest option
     */
    public static final short ESSG_OP_LATEST                = 18;
    /**
     * Latest member option for periodList
     */
    public static final short ESSG_OP_LATESTMEMBER          = 19;
    /**
     * Retain thread option
     */
    public static final short ESSG_OP_RETAINTHREAD          = 20;
    /**
     * Empty grid error option
     */
    public static final short ESSG_OP_EMPTYGRIDERROR        = 21;
    /**
     * Drill on leaf option
     */
    public static final short ESSG_OP_DRILLONLEAF           = 22;
    /**
     * DataLess option
     */
    public static final short ESSG_OP_DATALESS              = 23;
    /**
     * Span hybrid OLAP partition boundary option
     */
    public static final short ESSG_OP_SPANHYBRIDANALYSIS    = 24;
};
