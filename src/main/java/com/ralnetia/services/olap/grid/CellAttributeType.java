/*
 * Holds two families of fixed cell attribute values for a retrieval grid, each a nested class
 * built on EnumType. Meta attributes and data attributes each keep private integer codes, one
 * shared instance per code, and a createFromValue factory that maps a code back to its instance.
 * The factory matches exact codes only. Through EnumType.badValue it throws
 * EssInvalidOptionException for any other value, so callers holding combined flags must split them
 * before converting.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

/**
 * 
 * Interface CellAttributeType defines the characteristics of different
 * cells in a retrieval grid
 * 
 *
 */
public interface CellAttributeType extends Serializable
{
  static final long serialVersionUID = 5000L; 
  
  /**
   * Class CellAttribute
   * 
   *
   */
  abstract class CellAttribute extends EnumType  {
	      /**
	       * Protected, so only subclasses create values. The int is stored by EnumType and read
	       * back with getValue.
	       */
	      protected CellAttribute( int val )
	        { super( val ); }
	    } // END CellAttribute
  
  /**
   * Class MetaCellAttribute defines the meta cell attributes
   * 
   *
   */
  class MetaCellAttribute extends CellAttribute
	    {
	    	 static final long serialVersionUID = 5000L; 
	    	// internal values
	    	private static final int ESSG_MA_NONE 	 =  0;
	    	/**
	    	 * Each code from 1 to 512 is a distinct power of two, so these codes can be ORed into
	    	 * one mask without overlap.
	    	 */
	    	private static final int ESSG_MA_DIMTOP  =  1;
	    	private static final int ESSG_MA_ZOOMINABLE =  2;
	    	private static final int ESSG_MA_NEVERSHARE =  4;
	    	private static final int ESSG_MA_LABELONLY =   8;
	    	private static final int ESSG_MA_STOREDATA =  16;
			private static final int ESSG_MA_EXPSHARE  =  32;
			private static final int ESSG_MA_IMPSHARE  =  64;
			private static final int ESSG_MA_DYNCALC   = 128;
			private static final int ESSG_MA_FORMULA   = 256;
			private static final int ESSG_MA_ATTRIBUTE = 512;
			/**
			 * This hex literal has its top bit set, so as an int it is negative. It still matches
			 * as its own case in the switch below.
			 */
			private static final int ESSG_MA_DIMNUMBITS  = 0xF8000000;
			
	    	/**
	    	 * Package-private, so code outside this package can obtain instances only through the
	    	 * constants or createFromValue.
	    	 */
	    	MetaCellAttribute (int val)
			    { super( val ); }
	            
		    public static final MetaCellAttribute
		    	createFromValue( int value )
				throws EssInvalidOptionException, ClassNotFoundException   
		    {
		         // Only single codes match: 3, the OR of DIMTOP and ZOOMINABLE, falls to default.
		         // badValue always throws, so the return null after it is never reached.
		         switch( value )
		         {
			         case ESSG_MA_NONE:      return MA_NONE;
			         case ESSG_MA_DIMTOP:    return MA_DIMTOP;
			         case ESSG_MA_ZOOMINABLE:   return MA_ZOOMINABLE;
			         case ESSG_MA_NEVERSHARE:   return MA_NEVERSHARE;
			         case ESSG_MA_LABELONLY:    return MA_LABELONLY;
			         case ESSG_MA_STOREDATA:    return MA_STOREDATA;
			         case ESSG_MA_EXPSHARE:     return MA_EXPSHARE;
			         case ESSG_MA_IMPSHARE:     return MA_IMPSHARE;
			         case ESSG_MA_DYNCALC:      return MA_DYNCALC;
			         case ESSG_MA_FORMULA:      return MA_FORMULA;
			         case ESSG_MA_ATTRIBUTE:    return MA_ATTRIBUTE;
			         case ESSG_MA_DIMNUMBITS:      return MA_DIMNUMBITS;
			         default:            badValue( MetaCellAttribute.class ); return null;
		         } // END switch  
		    } // END CreateFromValue
  
  /**
   * One instance per code is created during class initialisation. createFromValue hands back these
   * same objects, and EnumType.equals compares them by value.
   */
  public static final MetaCellAttribute MA_NONE   	    	= new MetaCellAttribute( ESSG_MA_NONE );
  public static final MetaCellAttribute MA_DIMTOP	    	= new MetaCellAttribute( ESSG_MA_DIMTOP );
  public static final MetaCellAttribute MA_ZOOMINABLE	    = new MetaCellAttribute( ESSG_MA_ZOOMINABLE );
  public static final MetaCellAttribute MA_NEVERSHARE	    = new MetaCellAttribute( ESSG_MA_NEVERSHARE );
  public static final MetaCellAttribute MA_LABELONLY	    = new MetaCellAttribute( ESSG_MA_LABELONLY );
  public static final MetaCellAttribute MA_STOREDATA	    = new MetaCellAttribute( ESSG_MA_STOREDATA );
  public static final MetaCellAttribute MA_EXPSHARE		    = new MetaCellAttribute( ESSG_MA_EXPSHARE );
  public static final MetaCellAttribute MA_IMPSHARE		    = new MetaCellAttribute( ESSG_MA_IMPSHARE );
  public static final MetaCellAttribute MA_DYNCALC		    = new MetaCellAttribute( ESSG_MA_DYNCALC );		
  public static final MetaCellAttribute MA_FORMULA		    = new MetaCellAttribute( ESSG_MA_FORMULA );		
  public static final MetaCellAttribute MA_ATTRIBUTE		= new MetaCellAttribute( ESSG_MA_ATTRIBUTE );		
  public static final MetaCellAttribute MA_DIMNUMBITS		= new MetaCellAttribute( ESSG_MA_DIMNUMBITS );							
} // END MetaCellAttribute  

  /**
   * Class DataCellAttribute
   * 
   */
  class DataCellAttribute extends CellAttribute {
	static final long serialVersionUID = 5000L; 
	// internal values
    private static final int ESSG_CA_NONE 	      = 0;
    /**
     * As with the meta codes, every non-zero data code is a distinct power of two from 1 to 128.
     */
    private static final int ESSG_CA_READONLY     = 1;
    private static final int ESSG_CA_READWRITE    = 2;
    private static final int ESSG_CA_LINKEDOBJ    = 4;
    private static final int ESSG_CA_LINKPARTITION= 8;
    private static final int ESSG_CA_LINKCELLNOTE =16;
    private static final int ESSG_CA_LINKWINAPP   =32;
    private static final int ESSG_CA_LINKURL      = 64;
    private static final int ESSG_CA_HISDT        = 128;
	
    DataCellAttribute (int val)
	    { super( val ); }

	    public static final DataCellAttribute
	    	createFromValue( int value )
			throws EssInvalidOptionException, ClassNotFoundException   
	    {
	         // Same exact-match rule as the meta factory: 6, the OR of READWRITE and LINKEDOBJ,
	         // reaches default and throws EssInvalidOptionException naming DataCellAttribute.
	         switch( value )
	         {
		         case ESSG_CA_NONE:     return CA_NONE;
		         case ESSG_CA_READONLY:   return CA_READONLY;
		         case ESSG_CA_READWRITE:   return CA_READWRITE;
		         case ESSG_CA_LINKEDOBJ:   return CA_LINKEDOBJ;
		         case ESSG_CA_LINKPARTITION:return CA_LINKPARTITION;
		         case ESSG_CA_LINKCELLNOTE: return CA_LINKCELLNOTE;
		         case ESSG_CA_LINKWINAPP:   return CA_LINKWINAPP;
		         case ESSG_CA_LINKURL:      return CA_LINKURL;
		         case ESSG_CA_HISDT:        return CA_HISDT;
		         default:            badValue( DataCellAttribute.class ); return null;
	         } // END switch  
	    } // END CreateFromValue
  
    
    /**
     * These are built without a label, so toString on any of them returns the bare number; for
     * example, CA_LINKURL gives "64".
     */
    public static final DataCellAttribute CA_NONE   	    	  = new DataCellAttribute( ESSG_CA_NONE );
    public static final DataCellAttribute CA_READONLY	    	  = new DataCellAttribute( ESSG_CA_READONLY );
    public static final DataCellAttribute CA_READWRITE	          = new DataCellAttribute( ESSG_CA_READWRITE );
    public static final DataCellAttribute CA_LINKEDOBJ		      = new DataCellAttribute( ESSG_CA_LINKEDOBJ );
    public static final DataCellAttribute CA_LINKPARTITION        = new DataCellAttribute( ESSG_CA_LINKPARTITION );
    public static final DataCellAttribute CA_LINKCELLNOTE		  = new DataCellAttribute( ESSG_CA_LINKCELLNOTE );
    public static final DataCellAttribute CA_LINKWINAPP		      = new DataCellAttribute( ESSG_CA_LINKWINAPP );
    public static final DataCellAttribute CA_LINKURL			  = new DataCellAttribute( ESSG_CA_LINKURL );		
    public static final DataCellAttribute CA_HISDT			      = new DataCellAttribute( ESSG_CA_HISDT );		
  
  } // END DataCellAttribute
  
} // END CellAttributeType
