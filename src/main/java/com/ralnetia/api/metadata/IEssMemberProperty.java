package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;

/**
 * A member property.
 * 
 */
public interface IEssMemberProperty
{
	/**
	 * Type codes returned by getType. Here DATE is 3 and TEXT is 4, while IEssPropertyDefinition
	 * uses 3 for text and 4 for datetime, so a code from one interface must not be read with the
	 * other's constants.
	 */
	public final static short ESS_MBRPROPDT_NUMBER = 1;
	public final static short ESS_MBRPROPDT_BOOL = 2;
	public final static short ESS_MBRPROPDT_DATE = 3;
	public final static short ESS_MBRPROPDT_TEXT = 4;
	public final static short ESS_MBRPROPDT_ENUM = 5;

	/**
	 * Flag values as returned by getFlags; they are declared long to match that method's return
	 * type.
	 */
	public final static long ESS_MBRPROPFLAG_PROPERTY_INDEXED = 0x0001L;
	public final static long ESS_MBRPROPFLAG_PROPERTY_SHARE   = 0x0002L;
	public final static long ESS_MBRPROPFLAG_PROPERTY_UNIQUE  = 0x0004L;

	/**
	 * Comparison operator codes. Each trailing comment gives the operator symbol the code stands
	 * for, with "~" meaning not-equal.
	 */
	public final static short OP_EQ = 0;  // "="
	public final static short OP_NEQ = 1; // "~"
	public final static short OP_GT = 2;  // ">"
	public final static short OP_LT = 3;  // "<"
	public final static short OP_GTE = 4; // ">="
	public final static short OP_LTE = 5; // "<="

	/**
	 * Returns the property name.
	 * 
	 * @return The property name.
	 * @throws EssException
	 * 
	 * @exclude 
	 */
	public String getName()
		throws EssException;

	/**
	 * Returns the data type of the member property object. The available data
	 * types are:
	 * <ul>
	 * <li>ESS_MBRPROPDT_NUMBER = 1
	 * <li>ESS_MBRPROPDT_BOOL = 2
	 * <li>ESS_MBRPROPDT_DATE = 3
	 * <li>ESS_MBRPROPDT_TEXT = 4
	 * <li>ESS_MBRPROPDT_ENUM = 5
	 * </ul>
	 * 
	 * @return The data type.
	 * @throws EssException
	 * 
	 * @exclude 
	 */
	public short getType()
		throws EssException;

	/**
	 * Returns a number, boolean, date, or text property value.
	 * 
	 * @return A property value.
	 * @throws EssException
	 * 
	 * @exclude 
	 */
	public EssValueAny getDefaultValue()
		throws EssException;

	/**
	 * Returns the flags of the member property.
	 * <p>
	 * The member property data object is already loaded with the flags value. This is a method that lets you access the values.
	 * </p>
	 * 
	 * @return The flags value.
	 * @throws EssException
	 * 
	 * @tag enums
	 * @exclude 
	 */
	public long getFlags()
		throws EssException;

	/**
	 * Add a value to a given property's enum list.
	 * <p>
	 * This function is supported only for dimension scope objects.
	 * </p>
	 * 
	 * @param ppvList The property name/enum value pair
	 * @throws EssException
	 * @exclude 
	 */
	void addToEnumList(String[] ppvList) throws EssException;

	/**
	 * Rename a property enum item for a given enum property.
	 * <p>
	 * This function is supported only for a dimension scope object.
	 * </p>
	 * @param ppvList The property name/enum value pair
	 * @param memberPropval The member property/enum value to rename
	 * @throws EssException
	 * @exclude 
	 */
	void renameEnumListItem(String[] ppvList, String[] memberPropval) throws EssException;
	
	/**
	 * Rename member property.
	 * 
	 * @param ppvList The new property name.
	 * @throws EssException
	 * @exclude 
	 */
	void rename(String ppvList) throws EssException;

	/**
	 * Delete a member property.
	 * 
	 * @param dimension (Dimension)
	 * @throws EssException
	 * @exclude 
	 */
	void delete(IEssDimension dimension) throws EssException;

	/**
	 * Shows the values of a enumeration data type member property.
	 * 
	 * @return An array of enumerations.
	 * @throws EssException
	 * @exclude 
	 */
	String[] getPropertyEnumList() throws EssException;

	/**
	 * Returns the MemberPropertyDefinition's dimension.
	 * 
	 * @return EssDimension
	 * @throws EssException
	 *			 An exception is thrown if a dimension does not exist.
	 * @exclude 
	 */
	public IEssDimension getDimension()
		throws EssException;
}
