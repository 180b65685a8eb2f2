/*
 * Declares access to a set of properties that can be addressed by name or by numeric id, each with
 * a data type and an access mode, plus refresh and update calls that take no arguments. Property
 * values travel as IEssValueAny. The nested EEssPropertyMode is a fixed set of four shared
 * instances. The position of each in s_values serves as its int value, and its text label backs
 * string lookups. Deserialization maps copies back onto those shared instances, so identity
 * comparisons keep working.
 */
package com.ralnetia.api.base;

import java.io.ObjectStreamException;
import java.io.Serializable;

public interface IEssProperties extends IRalneTiaObject
{
    public int getCountProperties() throws EssException;
    
    public String[] getPropertyNames() throws EssException;
    
    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException;
    
    public EEssPropertyMode[] getPropertyModes() throws EssException;
    
    public int getPropertyId( String name ) throws EssException;
    
    public String getPropertyName( int Id ) throws EssException;
    
    public EEssPropertyMode getPropertyMode( int Id ) throws EssException;
    
    public EEssPropertyMode getPropertyMode( String name ) throws EssException;
    
    public IEssValueAny.EEssDataType getPropertyDataType( int Id ) throws EssException;
    
    public IEssValueAny.EEssDataType getPropertyDataType( String name ) throws EssException;
    
    public void setPropertyValueAny( String name, IEssValueAny value ) throws EssException;
    
    public void setPropertyValueAny( int id, IEssValueAny value ) throws EssException;
    
    public IEssValueAny getPropertyValueAny( String name ) throws EssException;
    
    public IEssValueAny getPropertyValueAny( int id ) throws EssException;
    
    public void refreshPropertyValues() throws EssException;
    
    public void updatePropertyValues() throws EssException;
    
    public static final class EEssPropertyMode implements IEssEnum, Serializable
    {
        public static EEssPropertyMode sm_fromString( String str )
            throws EssException
        {
            // Compares labels ignoring case, so "read ONLY" yields READ_ONLY; null or an unknown
            // label matches nothing and ends in EssException.
            for ( int i = 0; i < s_countValues; i++ )
            {
                if ( s_strValues[i].equalsIgnoreCase(str) )
                    return s_values[i];
            }

            throw new EssException( "No matching Enum found." );
        }

        public static EEssPropertyMode sm_fromInt( int value )
            throws EssException
        {
            // Accepts exactly 0 to 3, matching the *_INT_VALUE constants.
            if ( value >= 0 && value < s_countValues )
                return s_values[value];

            throw new EssException( "No matching Enum found." );
        }
        
        public static EEssPropertyMode [] sm_values()
            throws EssException
        {
            return s_values;
        }

        public String stringValue()
            throws EssException
        {
            for ( int i = 0; i < s_countValues; i++ )
            {
                if ( s_values[i] == this )
                    return s_strValues[i];
            }

            throw new EssException( "No matching Enum found." );
        }

        public int intValue()
            throws EssException
        {
            // Searches by identity, so the result is the position in s_values; for example,
            // READ_WRITE gives 2. An instance that is not one of the four shared ones throws.
            for ( int i = 0; i < s_countValues; i++ )
            {
                if ( s_values[i] == this )
                    return i;
            }

            throw new EssException( "No matching Enum found." );
        }

        public IEssEnum fromInt( int iValue )
            throws EssException
        {
            return sm_fromInt(iValue);
        }
        
        public IEssEnum fromString( String strValue )
            throws EssException
        {
            return sm_fromString(strValue);
        }
        
        public int getCountPossibleValues()
            throws EssException
        {
            return s_countValues;
        }
        
        public String[] getPossibleValues()
            throws EssException
        {
            return s_strValues;
        }
        
        public String toString()
        {
            // Turns the EssException from stringValue into an empty string, since toString cannot
            // declare it.
            try { return stringValue(); }
                catch (EssException ex) { return ""; }
        }

        /**
         * Creation counter. It has no initializer, so it is not reset after the constants below
         * have been created.
         */
        private static int s_countCreated;

        /**
         * Index of this instance in s_values, kept so that a deserialized copy can be mapped back.
         */
        private final int m_index = s_countCreated++;

        /**
         * Deserialization restores m_index from the stream without running its initializer, so it
         * still holds the creation position. Returning the shared instance at that position keeps
         * the == checks in intValue and stringValue true for deserialized values. An out-of-range
         * index keeps the copy, which those methods then reject with EssException.
         */
        private Object readResolve()
            throws ObjectStreamException
        {
            if ( m_index >= 0 && m_index < s_countValues )
                return s_values[m_index];

            return this;
        }

        /**
         *  The property mode indicates that the property can be neither
         *  read nor written.
         *  
         **/
        public static final EEssPropertyMode NO_ACCESS  = new EEssPropertyMode();

        /**
         *  The property mode indicates that the property can be read only.
         * 
         **/
        public static final EEssPropertyMode READ_ONLY  = new EEssPropertyMode();
        
        /**
         *  The property mode indicates that the property can be written
         *  or read.
         *  
         **/
        public static final EEssPropertyMode READ_WRITE = new EEssPropertyMode();
        
        /**
         *  The property mode indicates that the property can be written
         *  only. 
         *
         **/
        public static final EEssPropertyMode WRITE_ONLY = new EEssPropertyMode();
        
        /**
         * Each value equals the position of the matching constant in s_values and its creation
         * order above.
         */
        public static final int NO_ACCESS_INT_VALUE = 0;
        public static final int READ_ONLY_INT_VALUE = 1;
        public static final int READ_WRITE_INT_VALUE= 2;
        public static final int WRITE_ONLY_INT_VALUE= 3; 

        private static final int s_countValues = 4;

        private static final String s_strValues[] = {
                    "No access",
                    "Read only",
                    "Read write",
                    "Write only",
                };

        /**
         * Declared after the four constants, so static initialization finds them already created;
         * placed earlier, it would hold nulls.
         */
        private static final EEssPropertyMode [] s_values = {
                    NO_ACCESS,
                    READ_ONLY,
                    READ_WRITE,
                    WRITE_ONLY,
                };
    }
}
