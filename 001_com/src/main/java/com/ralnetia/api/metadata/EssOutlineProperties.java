/*
 * Holds outline-wide settings as public fields that can be serialized, plus attribute-dimension
 * settings filled in a separate step, and converts outline type codes to and from
 * IEssCube.EEssCubeType. The constructor sets the general fields; attribute fields keep Java
 * defaults (false, 0, null) until setAttributeSpecs is called. The two static convOutlineType
 * overloads are a mapping pair that needs no instance.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.datasource.IEssCube;

import java.io.Serializable;

public class EssOutlineProperties implements Serializable
{
	static final long serialVersionUID = 4469L;
	public boolean caseSensitive;
	public short outlineType;
	public boolean autoConfigure;
	public short numAliasTables;
	public String[] aliasTables;
	public boolean nonUniqueName;
	public boolean varyingAttrs;
	public boolean enableMemberType;
	public short dateFormatString;
	public short outlineNameType;
	public short impliedShare;

	// Attribute specific properties.
	public short usGenNameBy;
	public short usUseNameOf;
	public byte cDelimiter;
	public short usDateFormat;
	public short usBucketingType;
	public String pszDefaultTrueString;
	public String pszDefaultFalseString;
	public String pszDefaultAttrCalcDimName;
	public String pszDefaultSumMbrName;
	public String pszDefaultCountMbrName;
	public String pszDefaultAverageMbrName;
	public String pszDefaultMinMbrName;
	public String pszDefaultMaxMbrName;

	public EssOutlineProperties()
	{
	}

	/**
	 * Parameter order differs from field order: numAliasTables and aliasTables come after
	 * dateFormatString, so positional callers must follow this signature. The count is stored as
	 * given and is not checked against the array length.
	 */
	public EssOutlineProperties(boolean caseSensitive, short outlineType, boolean autoConfigure, boolean nonUniqueName, boolean varyingAttrs, boolean enableMemberType, short dateFormatString, short numAliasTables, String[] aliasTables, short outlineNameType, short impliedShare)
	{
		this.caseSensitive = caseSensitive;
		this.outlineType = outlineType;
		this.autoConfigure = autoConfigure;
		this.numAliasTables = numAliasTables;
		this.aliasTables = aliasTables;
		this.nonUniqueName = nonUniqueName;
		this.varyingAttrs = varyingAttrs;
		this.enableMemberType = enableMemberType;
		this.dateFormatString = dateFormatString;
		this.outlineNameType = outlineNameType;
		this.impliedShare = impliedShare;
	}

	/**
	 * Sets only the attribute-specific fields and leaves the general ones from the constructor
	 * untouched; calling it again overwrites every attribute field.
	 */
	public void setAttributeSpecs(short usGenNameBy, short usUseNameOf, byte cDelimiter, short usDateFormat, short usBucketingType, String pszDefaultTrueString, String pszDefaultFalseString, String pszDefaultAttrCalcDimName, String pszDefaultSumMbrName, String pszDefaultCountMbrName, String pszDefaultAverageMbrName, String pszDefaultMinMbrName, String pszDefaultMaxMbrName)
	{
		this.usGenNameBy = usGenNameBy;
		this.usUseNameOf = usUseNameOf;
		this.cDelimiter = cDelimiter;
		this.usDateFormat = usDateFormat;
		this.usBucketingType = usBucketingType;
		this.pszDefaultTrueString = pszDefaultTrueString;
		this.pszDefaultFalseString = pszDefaultFalseString;
		this.pszDefaultAttrCalcDimName = pszDefaultAttrCalcDimName;
		this.pszDefaultSumMbrName = pszDefaultSumMbrName;
		this.pszDefaultCountMbrName = pszDefaultCountMbrName;
		this.pszDefaultAverageMbrName = pszDefaultAverageMbrName;
		this.pszDefaultMinMbrName = pszDefaultMinMbrName;
		this.pszDefaultMaxMbrName = pszDefaultMaxMbrName;
	}

	/**
	 * Maps a numeric outline type code to the cube type: 1 gives CURRENCY, 3 gives ASO, and 0 or
	 * any other code, such as 2, falls back to NORMAL.
	 */
	public static IEssCube.EEssCubeType convOutlineType(int oType)
	{
		switch (oType)
		{
			case 0x0000:
				return IEssCube.EEssCubeType.NORMAL;

			case 0x0001:
				return IEssCube.EEssCubeType.CURRENCY;

			case 0x0003:
				return IEssCube.EEssCubeType.ASO;

			default:
				return IEssCube.EEssCubeType.NORMAL;
		}
	}

	/**
	 * Inverse of the int overload, comparing by identity so a null argument yields 0. Round trips
	 * do not keep unlisted codes: 2 becomes NORMAL and then 0.
	 */
	public static int convOutlineType(IEssCube.EEssCubeType oType)
	{
		if (oType == IEssCube.EEssCubeType.CURRENCY)
		{
			return 0x0001;
		}
		else if (oType == IEssCube.EEssCubeType.ASO)
		{
			return 0x0003;
		}
		else
		{
			return 0x0000;
		}
	}

}
