package com.ralnetia.api.rulefile;

import java.util.ArrayList;

/**
 * Accessor and mutator methods for Dimension build properties of the rules file field.
 * <p>Here is a list of methods used for setting and getting the parameters.
 * <UL>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setType(short)">setType</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getType()">getType</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setMemberPropertyType(short)">setMemberPropertyType</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getMemberPropertyType()">getMemberPropertyType</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setMemberPropertyName(java.lang.String)">setMemberPropertyName</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getMemberPropertyName()">getMemberPropertyName</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setIgnoreField(boolean)">setIgnoreField</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getIgnoreField()">getIgnoreField</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setParentCount(short)">setParentCount</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getParentCount()">getParentCount</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setStatic(boolean)">setStatic</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getStatic()">getStatic</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setGenerationValue(short)">setGenerationValue</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getGenerationValue()">getGenerationValue</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setShared(short)">setShared</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getShared()">getShared</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setReferField(short)">setReferField</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getReferField()">getReferField</a>
 * 	<LI> <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#setReferIndex(short)">setReferIndex</a>, <a href="../../../../com/ralnetia/api/rulefile/EssRFFieldDimbuildProperties.html#getReferIndex()">getReferIndex</a>
 * </UL>
 * 
 */
public class EssRFFieldDimbuildProperties
{
	/**
	 *The field is not used to generate any member.<br><b>Value = 0</b>
	 */
	public static final short	 FIELD_TYPE_NONE				= 0;

	/**
	 *Used in values to generate the different generations of the specified dimension. 
	 *Dimension and generation number must be specified.<br><b>Value = 1</b>
	 */
	public static final short	 FIELD_TYPE_GENERATION			= 1;

	/**
	 * Used in values to generate different members of same generation of the specified dimension. 
	 * Field or text, parent and generation number must be specified.<br><b>Value = 2</b>
	 */
	public static final short	 FIELD_TYPE_DUPGEN				= 2;

	/**
	 *Used in values to generate different aliases of the same member for the specified dimension. 
     *Field or text, parent, generation number, and alias table must be specified.<br><b>Value = 3</b>
	 */
	public static final short	 FIELD_TYPE_ALIAS				= 3;

	/**
	 *Used in values to update the member property in specified dimension. 
	 *Dimension, generation number, and property field type should be specified.<br><b>Value = 4</b>
	 */
	public static final short	 FIELD_TYPE_PROPERTY			= 4;

	/**
	 *Used in values to update the member formulae in specified dimension. 
	 *Field and parent should be specified.<br><b>Value = 5</b>
	 */
	public static final short	 FIELD_TYPE_FORMULA				= 5;

	/**
	 *Used in values to generate same generation of members below the parent in specified dimension, using the level number as a parent value. 
	 *Dimension and generation number must be specified.<br><b>Value = 6</b>
	 */
	public static final short	 FIELD_TYPE_LEVEL				= 6;

	/**
	 *Used in values to generate members of same name as they appear in the data source below the parent, using the level number value as a parent value. 
	 *Dimension and generation number must be specified.<br><b>Value = 7</b>
	 */
	public static final short	 FIELD_TYPE_DUPLEVEL			= 7;

	/**
	 *Used in values as a parent name for building dynamic members. Not applicable to attribute dimensions. 
	 *Field and dimension must be specified.<br><b>Value = 8</b>
	 */
	public static final short	 FIELD_TYPE_PARENT				= 8;

	/**
	 *Used in values as the field that corresponds to the lowest level of the specified dimension. 
 *Field or text, parent, and dimension must be specified.<br><b>Value = 9</b>
	 */
	public static final short	 FIELD_TYPE_CHILD				= 9;

	/**
	 *Used in values to generate members that do not already exist in the Outline, as well as an
	 *associated alias for the specified dimension.<br><b>Value = 10</b>
	 */
	public static final short	 FIELD_TYPE_DUPGEN_ALIAS		= 10;

	/**
	 *Used in values to generate members with same name as they appear in the data source below the specified parent field, as well as an associated alias for the specified dimension. 
     * Field, parent, dimension, and level number must be specified.<br><b>Value = 11</b>
	 */
	public static final short	 FIELD_TYPE_DUPLEVEL_ALIAS		= 11;

	/**
	 *Used in values to generate Currency Name members of specified dimension. 
	 *The Dimension, Currency name, and parent must be specified.<br><b>Value = 12</b>
	 */
	public static final short	 FIELD_TYPE_CURRENCY_NAME		= 12;

	/**
	 *Used in values to generate Currency Category members of specified dimension. 
	 *The Dimension, Currency Category, and parent must be specified.<br><b>Value = 13</b>
	 */
	public static final short	 FIELD_TYPE_CURRENCY_CATEGORY	= 13;

	/**
	 *Value = 14
	 */
	public static final short	 FIELD_TYPE_UDA					= 14;

	/**
	 *Value = 14
	 */
	public static final short	 FIELD_TYPE_NUMTYPES			= 14;
	
	/**
	 *Used in values to generate different caption of the same member for the specified dimension.
	 */
	public static final short	 FIELD_TYPE_ATTRIBUTE_DIM_LABEL			= 15;
	public static final short	 FIELD_TYPE_ATTRIBUTE_MEMBER			= 16;
	public static final short	 FIELD_TYPE_ATTRIBUTE_PARENT			= 17;
	public static final short	 FIELD_TYPE_SOLVE_ORDER			= 18;
	
	/**
	 *Used in values to generate different unique caption of the same member for the specified dimension.
	 */
	public static final short	 FIELD_TYPE_DUPGEN_CAPTION			= 19;
	/**
	 *Used in values to create caption for member in the given level.
	 */
	public static final short	 FIELD_TYPE_DUPLEVEL_CAPTION			= 20;
	/**
	 *Used in values to create member ID for the member.
	 */
	public static final short	 FIELD_TYPE_MEMBER_ID			= 21;
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_AGGLEVELUSAGE			= 22;

	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_ATTR_ASSOCIATE			= 23;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_REFMEMBER 			= 24;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_GEN_RIGHTJOIN  		= 25;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_COMMENT 			= 26;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_SHARED_GEN 			= 27;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_GEN_NATUREJOIN		= 28;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_GEN_LEFTJOIN  		= 29;

	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_GEN_OTLMBR  		= 30;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_COMMENT_EX 			= 31;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_REFMEMBERID			= 32;
	
	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_SMARTLISTID			= 33;

	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_SMARTLISTTEXT			= 34;

	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_FORMATSTRING			= 35;

	/**
	 * To be used internally only
	 */
	public static final short	 FIELD_TYPE_MEMBERPROPERTY			= 36;

	/**
	 * No property specified.<br><b>Value = 0</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_NONE				= 0;

	/**
	 * The consolidation symbol (+, -, *, /, %, ~) associated with a member of the specified dimension. 
	 * Allowed for FIELD_TYPE_DUPGEN, FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, 
	 * and FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 1</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_CONSOLIDATIONTYPE	= 1;

	/**
	 * The member storage property of a member of the specified dimension. Allowed for FIELD_TYPE_DUPGEN, 
	 * FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, and FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 2</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_STORAGETYPE			= 2;

	/**
	 * The expense reporting property (either an expense item which displays as a positive value in the 
	 * database, or revenue which displays as a negative value in the database) of a member of the specified 
	 * dimension. Allowed for FIELD_TYPE_DUPGEN, FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, and 
	 * FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 3</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_TIMEBALANCE			= 3;

	/**
	 * The time skip setting property of a member of the specified dimension. Allowed for FIELD_TYPE_DUPGEN, 
	 * FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, and FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 4</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_SKIP				= 4;

	/**
	 * The variance reporting property of a member of the specified dimension. Allowed for FIELD_TYPE_DUPGEN, 
	 * FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, and FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 5</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_VARIANCEREPORT		= 5;

	/**
	 * The two-pass property of a member of the specified dimension. Allowed for FIELD_TYPE_DUPGEN, 
	 * FIELD_TYPE_DUPLEVEL, FIELD_TYPE_DUPGEN_ALIAS, and FIELD_TYPE_DUPLEVEL_ALIAS field types.<br><b>Value = 6</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_TWOPASSCALC			= 6;

	/**
	 * Hierarchy Type property of dimension. Currently allowed only for configuring Shared Hierarchy.<br><b>Value = 7</b>
	 */
	public static final short	 FIELDTYPE_PROPERTY_HIERARCHYTYPE		= 7;
	
	/**
	 * None
	 */
	public static final short	 MEMBERPROPERTY_TYPE_NONE				= 0;

	/**
	 * String
	 */
	public static final short	 MEMBERPROPERTY_TYPE_STRING				= 1;

	/**
	 * Boolean
	 */
	public static final short	 MEMBERPROPERTY_TYPE_BOOLEAN			= 2;

	/**
	 * Numeric
	 */
	public static final short	 MEMBERPROPERTY_TYPE_NUMERIC			= 3;

	/**
	 * Enum
	 */
	public static final short	 MEMBERPROPERTY_TYPE_ENUM				= 4;
	
	/**
	 * Holds a FIELDTYPE_PROPERTY_* value, set through setGenerationPropertyType; it is not read by
	 * verifyBuildType or toString.
	 */
	private short								_fieldType;
	private short								_fieldPropertyType;
	private short								_fieldMemberPropertyType;
	private String								_fieldMemberPropertyName;
	private boolean								_ignore;
	private short								_shared;
	private short								_referField;
	private short								_referIndex;
	private short								_parentCount;
	private String								_dimName;
	private EssRFAttributeBuildProperties		_prp;
	private boolean								_static;
	private short								_genValue;
	private String								_attrDimName;
	/**
	 * Package-visible list of parent field numbers; addParentField and removeParentField keep
	 * _parentCount equal to its size, but setParentCount can make the two disagree.
	 */
	ArrayList<Short>							_parentList;
	/**
	 * Both column arrays start empty rather than null, so callers can read their length without a
	 * null check.
	 */
	private short[]								usStartIndepColumns;
	private short[]								usEndIndepColumns;
	
	/**
	 * Every string starts empty and the attribute build properties start as a fresh object, so
	 * verifyBuildType can call length() on the names of a new instance without a null check.
	 */
	public EssRFFieldDimbuildProperties()
	{
		_fieldType = FIELD_TYPE_NONE;
		_fieldPropertyType = FIELDTYPE_PROPERTY_NONE;
		_fieldMemberPropertyType = MEMBERPROPERTY_TYPE_NONE;
		_fieldMemberPropertyName = "";
		_ignore = false;
		_prp = new EssRFAttributeBuildProperties();
		_shared = 0;
		_referField = 0;
		_referIndex = 0;
		_parentList = new ArrayList<Short>();
		_parentCount = 0;
		_static = false;
		_genValue = 0;
		_attrDimName = "";
		_dimName = "";
		usStartIndepColumns = new short[0];
		usEndIndepColumns = new short[0];
	}

	/**
	 * Set the type of dimension build
	 *
	 */
	public void setType(short fieldType)
	{
		_fieldType = fieldType;
	}

	/**
	 * Get the type of dimension build
	 */
	public short getType()
	{
		return _fieldType;
	}

	
	/**
	 * Sets the type of member property. 
	 * <dl>
	 * <dt>Valid Values</dt>
	 * <dd>MEMBERPROPERTY_TYPE_NONE, MEMBERPROPERTY_TYPE_STRING, MEMBERPROPERTY_TYPE_BOOLEAN, MEMBERPROPERTY_TYPE_NUMERIC, MEMBERPROPERTY_TYPE_ENUM</dd>
	 * <dt>Configurable Values</dt>
	 * <ul>
	 *   <li>FIELD_TYPE_PROPERTY</li>
	 *   <li>FIELD_TYPE_MEMBERPROPERTY</li>
	 * </ul>
	 * </dl>
	 * @param memberPropType type of member property
	 */
	public void setMemberPropertyType(short memberPropType) {
		_fieldMemberPropertyType = memberPropType;
	}


	/**
	 * Returns the type of member property
	 * @return type of member property
	 */
	public short getMemberPropertyType() {
		return _fieldMemberPropertyType;
	}
	
	

	public void setMemberPropertyName(String memberPropertyName) {
		_fieldMemberPropertyName = memberPropertyName;
	}

	/**
	 * Returns the name of member property
	 * @return name of member property
	 */
	public String getMemberPropertyName() {
		return _fieldMemberPropertyName;
	}



	/**
	 * Sets the flag that specifies whether or not the field should be ignored
	 * during the dimension build.
	 */
	public void setIgnoreField(boolean flag)
	{
		_ignore = flag;
	}

	/**
	 * Returns the flag that specifies whether or not the field should be ignored
	 * during the dimension build.
	 */
	public boolean getIgnoreField()
	{
		return _ignore;
	}

	/**
	 *  Sets the field attribute properties represented by the {@link EssRFAttributeBuildProperties}object.
	 */
	public void setAttributeBuildProperties(EssRFAttributeBuildProperties prp)
	{
		_prp = prp;
	}

	/**
	 * Returns the field attribute properties represented by the {@link EssRFAttributeBuildProperties} object.
	 */
	public EssRFAttributeBuildProperties getAttributeBuildProperties()
	{
		return _prp;
	}
	/**
	 * Use {@link #setType(short)} instead.
	 */
	public void setGenerationType(short genValue)
	{
		setType(genValue);
	}
	
	/**
	 * Use {@link #getType()} instead.
	 */
	public short getGenerationType()
	{
		return getType();
	}
	
	/**
	 * Sets the generation property type for the specified dimension build record if the {@link #setType(short) }  
	 * is set to either FIELD_TYPE_PROPERTY or FIELD_TYPE_FORMULA.
	 * <dl>
	 * <dt>Valid Values</dt>
	 * <dd>Use any of the FIELDTYPE_* constants</dd>
	 * <dt>Configurable Values</dt>
	 * <ul>
	 *   <li>FIELD_TYPE_PROPERTY</li>
	 *   <li>FIELD_TYPE_FORMULA</li>
	 * </ul>
	 * </dl>
	 */
	public void setGenerationPropertyType(short genPropType)
	{
		_fieldPropertyType = genPropType;
	}

	/**
	 * Returns the generation property type for a dimension build record.
	 */
	public short getGenerationPropertyType()
	{
		return _fieldPropertyType;
	}

	/**
	 * Sets the dimension name for the specified dimension build record.
	 *  
	 * @see #setType(short)
	 */
	public void setDimensionName(String dimName)
	{
		_dimName = dimName;
	}

	/**
	 * Returns the dimension name for a dimension build record.
	 */
	public String getDimensionName()
	{
		return _dimName;
	}

	/**
	 * Sets the name of the attribute dimension associated with a base dimension
	 * if the {@link #setType(short)} is set to {@link #FIELD_TYPE_ATTRIBUTE_MEMBER}
	 * to determine the appropriate attribute. A null name is ignored.
	 */
	public void setAttributeDimensionName(String attrDimName)
	{
		if (attrDimName == null)
		{
			return;
		}
		_attrDimName = attrDimName;
	}

	/**
	 * Returns the name of the attribute dimension associated with a base dimension.
	 */
	public String getAttributeDimensionName()
	{
		return _attrDimName;
	}

	/**
	 * Sets the generation value if the {@link #setType(short)} 
	 * is set to either FIELD_TYPE_GENERATION, FIELD_TYPE_DUPGEN, 
	 * FIELD_TYPE_DUPGEN_ALIAS, FIELD_TYPE_DUPLEVEL, 
	 * FIELD_TYPE_DUPLEVEL_ALIAS, FIELD_TYPE_ALIAS. 
	 */
	public void setGenerationValue(short genValue)
	{
		_genValue = genValue;
	}

	/**
	 * Returns the generation value for a field of dimension build type.
	 */
	public short getGenerationValue()
	{
		return _genValue;
	}

	/**
	 * Sets the flag that specifies whether the dimension is a static (nondynamic) member set.
	 */
	public void setStatic(boolean genStatic)
	{
		_static = genStatic;
	}

	/**
	 * Returns a flag that specifies whether a dimension is a static member set.
	 */
	public boolean getStatic()
	{
		return _static;
	}

	/**
	 * Sets the number of parents a member has in case of multiple inheritance.
	 */
	public void setParentCount(short parentCount)
	{
		_parentCount = parentCount;
	}

	/**
	 * Returns the number of parents a member has in case of multiple inheritance.
	 */
	public short getParentCount()
	{
		return _parentCount;
	}

	/**
	 * Adds a field that is a parent to a specified dimension.
	 *  
	 */
	public void addParentField(short parentField)
	{
		_parentList.add(new Short(parentField));
		_parentCount = (short) _parentList.size();
	}

	/**
	 * Removes a parent field from the list of parent fields
	 * on the specified index. If the index is more than the 
	 * number of parents, the function returns.
	 */
	public void removeParentField(short index)
	{
		if (index >= _parentList.size())
		{
			return;
		}
		_parentList.remove(index);
		_parentCount = (short) _parentList.size();
	}

	/**
	 * Returns the number of a field that is a parent <i>n</i> of a specified dimension. 
	 */
	public short getParentField(short n)
	{
		if (n >= _parentList.size())
		{
			throw new IndexOutOfBoundsException();
		}
		// The cast unboxes the stored Short; the list holds only non-null values because
		// addParentField boxes a primitive.
		return _parentList.get(n);
	}

	/**
	 * Returns the refer index for the specified dimension build record. 
	 */
	public short getReferIndex()
	{
		return _referIndex;
	}

	/**
	 * Sets the refer index for the specified dimension build record
	 * such as Parent, Shared etc. 
	 */
	public void setReferIndex(short referIndex)
	{
		_referIndex = referIndex;
	}

	/**
	 * Returns the refer field number for the specified dimension build record. 
	 */
	public short getReferField()
	{
		return _referField;
	}

	/**
	 * Sets the field number which is a referred parent or child.
	 */
	public void setReferField(short referField)
	{
		_referField = referField;
	}

	/**
	 * Returns the value present in the sharing system for that particular field. 
	 */
	public short getShared()
	{
		return _shared;
	}

	/**
	 * Sets the value present in the sharing system for that particular field. 
	 */
	public void setShared(short sharVal)
	{
		_shared = sharVal;
	}

	/**
	 * Linear search by exact, case-sensitive name; returns null when no dimension matches, and
	 * callers check for that.
	 */
	private EssRFDimensionProperties getDim(EssRFRulesFile rules, String strDim)
	{
		for (int i = 0; i < rules.getDimensionCount(); i++)
		{
			EssRFDimensionProperties dim = rules.getDimension(i);
			if (dim.getName().equals(strDim))
			{
				return dim;
			}
		}
		return null;
	}

	/**
	 * Appends error messages to arr and returns early when the named dimension is not found, since
	 * the remaining checks need it. The index is this field's position, and only fields before it
	 * are searched for a matching generation value and dimension name. For example, a DUPGEN field
	 * at index 3 passes only if field 0, 1 or 2 has the same generation value and dimension. At
	 * index 0 that search is empty, so the check always fails there.
	 */
	void verifyBuildType(ArrayList<String> arr, EssRFRulesFile rules, int index)
	{
		if (getType() == FIELD_TYPE_GENERATION)
		{
			// An empty name is reported, but the lookup still runs, so an empty name also adds the
			// incorrect-name message unless some dimension really has an empty name.
			if (getDimensionName().length() == 0)
			{
				arr.add("Dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect dimension name specified for generation build");
				return;
			}
			// add member option 1: generation build
			if (dim.getAddMemberOption() != 1)
			{
				arr.add("Field build type doesn't match with dimension build type");
			}
		}
		else if (getType() == FIELD_TYPE_DUPGEN || getType() == FIELD_TYPE_DUPGEN_ALIAS)
		{
			if (getDimensionName().length() == 0)
			{
				arr.add("Dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect dimension name specified for generation build");
				return;
			}
			if (dim.getAddMemberOption() != 1)
			{
				arr.add("Field build type doesn't match with dimension build type");
			}
			boolean flag = false;
			if (index >= 1)
			{
				for (int i = 0; i < index; i++)
				{
					EssRFField field = rules.getField(i);
					if (field.getDimbuildProperties().getGenerationValue() == getGenerationValue() && 
						field.getDimbuildProperties().getDimensionName().equals(getDimensionName()))
					{
						flag = true;
						break;
					}
				}
			}
			if (!flag)
			{
				arr.add("No previous generation information corresponding to DUPGEN");
			}
		}
		else if (getType() == FIELD_TYPE_LEVEL)
		{
			if (getDimensionName().length() == 0)
			{
				arr.add("Dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect dimension name specified for generation build");
				return;
			}
			// add member option 5: level build
			if (dim.getAddMemberOption() != 5)
			{
				arr.add("Field build type doesn't match with dimension build type");
			}
		}
		else if (getType() == FIELD_TYPE_DUPLEVEL || getType() == FIELD_TYPE_DUPLEVEL_ALIAS)
		{
			if (getDimensionName().length() == 0)
			{
				arr.add("Dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect dimension name specified for generation build");
				return;
			}
			if (dim.getAddMemberOption() != 5)
			{
				arr.add("Field build type doesn't match with dimension build type");
			}
			if (getGenerationValue() == 0)
			{
				arr.add("Incorrect level number 0 specified for duplevel");
			}
			boolean flag = false;
			if (index >= 1)
			{
				for (int i = 0; i < index; i++)
				{
					EssRFField field = rules.getField(i);
					if (field.getDimbuildProperties().getGenerationValue() == getGenerationValue() && 
						field.getDimbuildProperties().getDimensionName().equals(getDimensionName()))
					{
						flag = true;
						break;
					}

				}
			}
			if (!flag)
			{
				arr.add("No previous level information corresponding to DUPLEVEL");
			}
		}
		else if (getType() == FIELD_TYPE_ATTRIBUTE_MEMBER || 
				 getType() == FIELD_TYPE_ATTRIBUTE_PARENT)
		{
			if (getDimensionName().length() == 0)
			{
				arr.add("Base dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect base dimension name not specified for generation build");
				return;
			}
			// The null check cannot succeed through setAttributeDimensionName, which drops null;
			// only the empty check can.
			if (getAttributeDimensionName() == null || getAttributeDimensionName().length() == 0)
			{
				arr.add("Attribute dimension name not specified for generation build");
			}
			// dim is reused here to look up the attribute dimension among the same rules
			// dimensions as the base one.
			dim = getDim(rules, getAttributeDimensionName());
			if (dim == null)
			{
				arr.add("Incorrect attribute dimension name specified for generation build");
				return;
			}
			boolean flag = false;
			if (index >= 1)
			{
				for (int i = 0; i < index; i++)
				{
					EssRFField field = rules.getField(i);
					if (field.getDimbuildProperties().getGenerationValue() == getGenerationValue() &&
						field.getDimbuildProperties().getDimensionName().equals(getDimensionName()))
					{
						flag = true;
						break;
					}
				}
			}
			if (!flag)
			{
				arr.add("No previous generation information corresponding to DUPGEN");
			}
		}
		else if (!rules.getBpmRules() && getType() ==  FIELD_TYPE_ALIAS)
		{
			if (getDimensionName().length() == 0)
			{
				arr.add("Dimension name not specified for generation build");
			}
			EssRFDimensionProperties dim = getDim(rules, getDimensionName());
			if ( dim == null)
			{
				arr.add("Incorrect dimension name specified for generation build");
				return;
			}
			boolean flag = false;
			if (index >= 1)
			{
				for (int i = 0; i < index; i++)
				{
					EssRFField field = rules.getField(i);
					if (field.getDimbuildProperties().getGenerationValue() == getGenerationValue() &&
						field.getDimbuildProperties().getDimensionName().equals(getDimensionName()))
					{
						flag = true;
						break;
					}
				}
			}
			if (!flag)
			{
				arr.add("No previous generation information corresponding to DUPGEN");
			}
		}
		else
		{
			if (rules.getBpmRules() && (getType() ==  FIELD_TYPE_ALIAS))
				return;
			// FORMULA appears twice in this condition; the second test adds nothing.
			if ((getType() == FIELD_TYPE_FORMULA)    ||
				(getType() == FIELD_TYPE_PROPERTY)   ||
				(getType() == FIELD_TYPE_SOLVE_ORDER)||
				(getType() == FIELD_TYPE_UDA)        ||
				(getType() == FIELD_TYPE_FORMULA))
			{
				if (getDimensionName().length() == 0)
				{
					arr.add("Dimension name not specified for generation build");
				}
				EssRFDimensionProperties dim = getDim(rules, getDimensionName());
				if (dim == null)
				{
					arr.add("Incorrect dimension name specified for generation build");
					return;
				}
				boolean flag = false;
				if (index >= 1)
				{
					for (int i = 0; i < index; i++)
					{
						EssRFField field = rules.getField(i);
						if (field.getDimbuildProperties().getGenerationValue() == getGenerationValue() &&
							field.getDimbuildProperties().getDimensionName().equals(getDimensionName()))
						{
							flag = true;
							break;
						}
					}
				}
				if (!flag)
				{
					arr.add("No previous generation information corresponding to DUPGEN");
				}
			}
		}
	}

	/**
	 * Takes a raw ArrayList and passes it on as the message list. Ignored fields and view mode 1
	 * get no build-type checks. After checking, _parentCount is reset to the list size, so a count
	 * set directly does not survive verify.
	 */
	void verify(ArrayList arr, EssRFRulesFile rules, int index)
	{
		// view mode 1 skips dimension build verification
		if (rules.getEditorProperties().getViewMode() == 1)
		{
			return;
		}
		if (getIgnoreField())
		{
			return;
		}
		verifyBuildType(arr, rules, index);
		_parentCount = (short) _parentList.size();
	}

	public String toString()
	{
		// The initial capacity only sizes the buffer; longer output still grows it.
		StringBuffer strBuf = new StringBuffer(2000);

		strBuf.append("Dimension name: ");
		strBuf.append(getDimensionName());
		strBuf.append("\n");

		strBuf.append("Generation Type: ");
		strBuf.append(getGenerationType());
		strBuf.append("\n");

		strBuf.append("Generation Value: ");
		strBuf.append(getGenerationValue());
		strBuf.append("\n");

		strBuf.append("Ignore Field: ");
		strBuf.append(getIgnoreField());
		strBuf.append("\n");

		strBuf.append("Refer Field: ");
		strBuf.append(getReferField());
		strBuf.append("\n");

		strBuf.append("Refer Index: ");
		strBuf.append(getReferIndex());
		strBuf.append("\n");

		strBuf.append("Shared Flag: ");
		strBuf.append(getShared());
		strBuf.append("\n");

		strBuf.append("Static Flag: ");
		strBuf.append(getStatic());
		strBuf.append("\n");

		strBuf.append("Type: ");
		strBuf.append(getType());
		strBuf.append("\n");

		strBuf.append("Attribute Dimension: ");
		strBuf.append(getAttributeDimensionName());
		strBuf.append("\n");

		strBuf.append("Attribute Build Properties: \n");
		strBuf.append(getAttributeBuildProperties());
		strBuf.append("\n");

		strBuf.append("Parents: \n");
		strBuf.append("Parent Count: ");
		strBuf.append(getParentCount());
		strBuf.append("\n");
		// Loops over getParentCount, not the list size; if setParentCount made the count larger
		// than the list, getParentField throws here.
		for (short i = 0; i < getParentCount(); i++)
		{
			strBuf.append("Parent Number: " + i + "\n");
			strBuf.append(getParentField(i));
		}

		strBuf.append("\n");
		return strBuf.toString();
	}
	
	//
	//Helper methods
	//
	public void setGeneration(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_GENERATION);
	}
	
	public void setDupGeneration(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_DUPGEN);
	}
	
	public void setDupGenerationAlias(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_DUPGEN_ALIAS);
	}
	
	public void setLevel(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_LEVEL);
	}
	
	public void setDupLevel(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_DUPLEVEL);
	}

	public void setDupLevelAlias(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_DUPLEVEL_ALIAS);
	}
	
	
	public void setAlias(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_ALIAS);
	}
	
	public void setProperty(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_PROPERTY);
	}

	/**
	 * Same as setProperty, plus a FIELDTYPE_PROPERTY_* value for the generation property type.
	 */
	public void setProperty(short nLevel, String name, short nPropertyType)
	{
		setProperty(nLevel,name);
		setGenerationPropertyType(nPropertyType);
	}

	public void setFormula(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_FORMULA);
	}
	
	public void setUDA(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_UDA);
	}
	
	public void setSolveOrder(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_SOLVE_ORDER);
	}
	

	public void setCurrencyName(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_CURRENCY_NAME);
	}
	
	public void setCurrencyCategory(short nLevel, String name)
	{
		setGenerationValue(nLevel);
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_CURRENCY_CATEGORY);
	}

	/**
	 * Sets only the dimension name and type; the generation value keeps its previous value.
	 */
	public void setParent(String name)
	{
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_PARENT);
	}
	
	public void setChild(String name)
	{
		setDimensionName(name);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_CHILD);
	}
	/**
	 * Set built in attribute properties
	 * @param nLevel
	 * @param attrName
	 */
	public void setAttribute(short nLevel, String attrName, String dimName)
	{
		setGenerationValue(nLevel);
		setDimensionName(dimName);
		setAttributeDimensionName(attrName);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_ATTRIBUTE_MEMBER);
	}

	/**
	 * Set built in attribute properties
	 * @param nLevel
	 * @param attrName
	 */
	public void seAttributeParent(short nLevel, String attrName, String dimName)
	{
		setGenerationValue(nLevel);
		setDimensionName(dimName);
		setAttributeDimensionName(attrName);
		setGenerationType(EssRFFieldDimbuildProperties.FIELD_TYPE_ATTRIBUTE_PARENT);
	}

	/**
	 * To be used internally only
	 */
	public short[] getStartIndepColumns() {
		// Returns the stored array itself, so changes a caller makes to it change this object.
		return usStartIndepColumns;
	}

	/**
	 * To be used internally only
	 */
	public void setStartIndepColumns(short[] usStartIndepColumns) {
		// Stores the caller's array without copying it; a null here replaces the empty default.
		this.usStartIndepColumns = usStartIndepColumns;
	}

	/**
	 * To be used internally only
	 */
	public short[] getEndIndepColumns() {
		return usEndIndepColumns;
	}

	/**
	 * To be used internally only
	 */
	public void setEndIndepColumns(short[] usEndIndepColumns) {
		this.usEndIndepColumns = usEndIndepColumns;
	}


}
