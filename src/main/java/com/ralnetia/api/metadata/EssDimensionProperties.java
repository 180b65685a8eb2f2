package com.ralnetia.api.metadata;

import java.io.Serializable;

/**
 * Plain value holder for a dimension's information as the server reports it. Each constructor
 * parameter is copied into the public field of the same name, in declaration order.
 */
public class EssDimensionProperties implements Serializable {
	/**
	 * Serialized instances are only read back while this value matches, so changing it makes
	 * existing streams fail with InvalidClassException.
	 */
	static final long serialVersionUID = 4469;

	public String DimName;
	public int DimNumber;
	public short DimType;
	public short DimTag;
	public int DeclaredDimSize;
	public int ActualDimSize;
	public String Description;
	public short DimDataType;

	public EssDimensionProperties(String dimName, int dimNumber, short dimType, short dimTag,
			int declaredDimSize, int actualDimSize, String description, short dimDataType) {
		DimName = dimName;
		DimNumber = dimNumber;
		DimType = dimType;
		DimTag = dimTag;
		DeclaredDimSize = declaredDimSize;
		ActualDimSize = actualDimSize;
		Description = description;
		DimDataType = dimDataType;
	}
}
