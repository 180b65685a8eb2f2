/*
 * Holds one outline member's properties as a serializable value object: the names of the member,
 * its dimension and its neighbours, numeric status and position fields, and a pair of attribute
 * type and value arrays. Both constructors only assign fields and do no validation.
 */
package com.ralnetia.api.metadata;

import java.io.Serializable;

public class EssMemberProperties implements Serializable
{

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 */
	static final long serialVersionUID = 4469L;

	public String MbrName,
				  DimName,
				  CrMbrName,
				  Description,
				  ParentMbrName,
				  ChildMbrName,
				  PrevMbrName,
				  NextMbrName;

	public boolean CurrConvert,
				   Attributed;

	public short  Status,
				  Level,
				  Generation,
				  UnaryCalc,
				  MbrTagType;

	public long DimNumber,
				MbrNumber;

	/**
	 * The constructor takes this and attributeValues as separate arrays and does not check that
	 * their lengths match.
	 */
	private short[] attributeDataTypes;

	private Object[] attributeValues;

	public EssMemberProperties()
	{
		// Delegates with empty strings, zeros, false and zero-length arrays, so no field is null
		// after default construction.
		this("", 0L, "", 0L, (short)0, (short)0, (short)0, (short)0, (short)0, false, "", "", "", "", "", "", false, new short[0], new Object[0]);
	}

	public EssMemberProperties(String MbrName,
							   long MbrNumber,
							   String DimName,
							   long DimNumber,
							   short Status,
							   short Level,
							   short Generation,
							   short UnaryCalc,
							   short MbrTagType,
							   boolean CurrConvert,
							   String CrMbrName,
							   String Description,
							   String ParentMbrName,
							   String ChildMbrName,
							   String PrevMbrName,
							   String NextMbrName,
							   boolean Attributed,
							   short[] attributeDataTypes,
							   Object[] attributeValues)
	{
		this.MbrName = MbrName;
		this.MbrNumber = MbrNumber;
		this.DimName = DimName;
		this.DimNumber = DimNumber;
		this.Status = Status;
		this.Level = Level;
		this.Generation = Generation;
		this.UnaryCalc = UnaryCalc;
		this.MbrTagType = MbrTagType;
		this.CurrConvert = CurrConvert;
		this.CrMbrName = CrMbrName;
		this.Description = Description;
		this.ParentMbrName = ParentMbrName;
		this.ChildMbrName = ChildMbrName;
		this.PrevMbrName = PrevMbrName;
		this.NextMbrName = NextMbrName;
		this.Attributed = Attributed;
		// The caller's arrays are stored by reference, so later changes to them show through this
		// object.
		this.attributeDataTypes = attributeDataTypes;
		this.attributeValues = attributeValues;
	}
}
