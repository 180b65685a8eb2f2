package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

/**
 * The EnumType class defines the enumerated types used as the input paramaters for and
 * return value of some methods in the Java API for EGO.
 *
 * 
 */
public abstract class EnumType implements Serializable
{
    /**
     * Shared by all enum subclasses, so a change to the fields here breaks reading their
     * serialized forms.
     */
    static final long serialVersionUID = 5000L;

    // preserve handle values
    private int value;

    private String str = null;

	/**
	 * With no display string, toString falls back to the decimal value. For example, 7 gives "7".
	 */
	protected EnumType( int val_ )
    { value = val_; }

	protected EnumType( int val_, String str_ )
    { 
		value = val_; str = str_;
	}

	protected void setValue( int val_ )
    { value = val_; }


	/**
	 * Always throws, carrying the given class name. Callers follow it with an unreachable return.
	 */
	protected static void badValue( Class cls )
            throws EssInvalidOptionException
    { throw new EssInvalidOptionException( cls.getName() ); }


	public String toString()
  	{ return (str == null? ""+value : str); }
	
	public int getValue()
	{ return value; };
	
    /**
     * This overloads rather than overrides Object.equals. Collections and equals(Object) still
     * compare identity, and a null argument throws NullPointerException.
     */
    public boolean equals( EnumType etype)
    { return (value == etype.value); };

} // END class EnumType
