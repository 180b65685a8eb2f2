/*
 * Enumerates the kinds of value a grid cell can hold, from strings and numbers to missing, blank,
 * no-access and formula-bearing states. The public int codes run from 0 to 17, with one shared
 * EssDatatype per code, and createFromValue turns a code back into that instance. Four instances
 * carry a display label that EnumType.toString returns; the rest print their number.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

/**
 * The EssDatatype class has the datatypes for Ralnetia and EGO users.
 */
public class EssDatatype extends EnumType
{
  static final long serialVersionUID = 5000L;
  
  /**
   * The codes are public, so callers can compare getValue() against them directly or pass them to
   * createFromValue.
   */
  public static final int ESSG_DT_UNUSED       = 0;
  public static final int ESSG_DT_STRING       = 1;
  public static final int ESSG_DT_LONG         = 2;
  public static final int ESSG_DT_DOUBLE       = 3;
  public static final int ESSG_DT_BLANK        = 4;
  public static final int ESSG_DT_RESERVED     = 5;
  public static final int ESSG_DT_ERROR        = 6;
  public static final int ESSG_DT_MISSING      = 7;
  public static final int ESSG_DT_ZERO         = 8;
  public static final int ESSG_DT_NOACCESS     = 9;
  public static final int ESSG_DT_MEMBER       =10;
  public static final int ESSG_DT_FORMULA      =11;
  /**
   * Codes 11 to 17 are the formula variants. Each has its own instance and no label, so
   * DOUBLEwFORMULA prints "13".
   */
  public static final int ESSG_DT_ZEROwFORMULA =12;
  public static final int ESSG_DT_DOUBLEwFORMULA =13;
  public static final int ESSG_DT_BLANKwFORMULA  =14;
  public static final int ESSG_DT_STRINGwFORMULA  =15;
  public static final int ESSG_DT_MISSINGwFORMULA  =16;
  public static final int ESSG_DT_NOACCESSwFORMULA = 17;
  
  EssDatatype (int val)
  { super( val ); }
  
  /**
   * Used only for the labelled instances DOUBLE, BLANK, MISSING and MEMBER; the label replaces the
   * number in toString.
   */
  EssDatatype (int val, String str)
  { super( val, str ); }

  public static final EssDatatype createFromValue( int value ) 
    throws EssInvalidOptionException, ClassNotFoundException  
    {
        // Every code from 0 to 17 has its own case. Anything else, such as 18 or -1, goes to
        // badValue, which always throws EssInvalidOptionException with this class's name, so null
        // is never returned.
        switch( value ) {
               case ESSG_DT_UNUSED:     return UNUSED;
               case ESSG_DT_STRING:      return STRING;
               case ESSG_DT_LONG:        return LONG;
               case ESSG_DT_DOUBLE:      return DOUBLE;
               case ESSG_DT_BLANK:       return BLANK;
               case ESSG_DT_RESERVED:    return RESERVED;
               case ESSG_DT_ERROR:       return ERROR;
               case ESSG_DT_MISSING:     return MISSING;
               case ESSG_DT_ZERO:        return ZERO;
               case ESSG_DT_NOACCESS:    return NOACCESS;
               case ESSG_DT_MEMBER:      return MEMBER;
               case ESSG_DT_FORMULA:     return FORMULA;
               case ESSG_DT_ZEROwFORMULA:     return ZEROwFORMULA;
               case ESSG_DT_DOUBLEwFORMULA:  return DOUBLEwFORMULA;
               case ESSG_DT_BLANKwFORMULA:   return BLANKwFORMULA;
               case ESSG_DT_STRINGwFORMULA:   return STRINGwFORMULA;
               case ESSG_DT_MISSINGwFORMULA:   return MISSINGwFORMULA;
               case ESSG_DT_NOACCESSwFORMULA:  return NOACCESSwFORMULA;
               default: badValue( EssDatatype.class ); return null;
        }
    }
  
  /**
   * Instances are built once during class initialisation, so createFromValue(2) and LONG are the
   * same object.
   */
  public static final EssDatatype UNUSED
		    	= new EssDatatype( ESSG_DT_UNUSED );
  public static final EssDatatype STRING
            	= new EssDatatype( ESSG_DT_STRING );
  public static final EssDatatype LONG
            	= new EssDatatype( ESSG_DT_LONG );
  /**
   * Because of its label, DOUBLE.toString() gives "Double", while LONG.toString() gives "2".
   */
  public static final EssDatatype DOUBLE
            	= new EssDatatype( ESSG_DT_DOUBLE, "Double" );
  public static final EssDatatype BLANK
            	= new EssDatatype( ESSG_DT_BLANK,  "Blank" );
  public static final EssDatatype RESERVED
            	= new EssDatatype( ESSG_DT_RESERVED );
  public static final EssDatatype ERROR
            	= new EssDatatype( ESSG_DT_ERROR );
  public static final EssDatatype MISSING
            	= new EssDatatype( ESSG_DT_MISSING, "Missing" );
  public static final EssDatatype ZERO
            	= new EssDatatype( ESSG_DT_ZERO );
  public static final EssDatatype NOACCESS
            	= new EssDatatype( ESSG_DT_NOACCESS );   
  public static final EssDatatype MEMBER    
            	= new EssDatatype( ESSG_DT_MEMBER,  "Member" );
  public static final EssDatatype FORMULA   
    			= new EssDatatype( ESSG_DT_FORMULA ); 
  public static final EssDatatype ZEROwFORMULA 
  				= new EssDatatype( ESSG_DT_ZEROwFORMULA  );
  public static final EssDatatype DOUBLEwFORMULA 
  				= new EssDatatype( ESSG_DT_DOUBLEwFORMULA  );
  public static final EssDatatype BLANKwFORMULA 
  				= new EssDatatype( ESSG_DT_BLANKwFORMULA  );
  public static final EssDatatype STRINGwFORMULA 
  				= new EssDatatype( ESSG_DT_STRINGwFORMULA  );
  public static final EssDatatype MISSINGwFORMULA 
  				= new EssDatatype( ESSG_DT_MISSINGwFORMULA  );
  public static final EssDatatype NOACCESSwFORMULA 
  				= new EssDatatype( ESSG_DT_NOACCESSwFORMULA  );
  
}
