/*
 * Holds a partition file's header, a part count, an array of part definitions and a maximum serial
 * number behind plain getters and setters, and renders the whole tree as a multi-line diagnostic
 * text in toString. The rendering walks each part definition in index order and, within each, its
 * connection, shape areas and type data, including the area map and every slice map. A null or
 * empty entry at any level is reported as a marker line rather than skipped. Password fields are
 * shown only as a mask or NULL, and some lines carry a fixed mandatory-parameter suffix.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssPart implements Serializable
{
    private EssPartHeader FileHeader;
    private short PartCount;
    /**
     * Only the four-argument constructor and setParts assign this, so it can stay null. PartCount
     * is stored separately and is never compared against this array's length.
     */
    private EssPartDef[] Parts;
    private long MaxSerialNo;
    
    /**
     * Leaves every field at its Java default: no header, PartCount 0, Parts null and MaxSerialNo
     * 0. The header assignment only restates that default.
     */
    public EssPart ()
    {
        this.FileHeader = null;
    }

    public EssPart (final EssPartHeader fileHeader, final short partCount, final EssPartDef[] parts, final long maxSerialNo) {
		 this.FileHeader = fileHeader;
	     this.PartCount = partCount;
	     this.Parts = parts;
	     this.MaxSerialNo = maxSerialNo;
	}
    
	/**
	 * Sets only the count and serial. The header and Parts stay null until their setters run.
	 */
	public EssPart (final short partCount, final long maxSerialNo) {
        this.FileHeader = null;
        this.PartCount = partCount;
        this.MaxSerialNo = maxSerialNo;
    }
    
    /**
     * Sets everything except Parts, which stays null, so toString reports the part list as NULL
     * until setParts is called.
     */
    public EssPart (final EssPartHeader fileHeader, final short partCount, final long maxSerialNo) {
        this.FileHeader = fileHeader;
        this.PartCount = partCount;
        this.MaxSerialNo = maxSerialNo;
    }
    
    public EssPartHeader getFileHeader () {
        return this.FileHeader;
    }
    
    public void setFileHeader (final EssPartHeader fileHeader) {
        this.FileHeader = fileHeader;
    }
    
    public short getPartCount () {
        return this.PartCount;
    }
    
    public void setPartCount (final short partCount) {
        this.PartCount = partCount;
    }
    
    /**
     * Returns the stored array itself, not a copy, so changes made to its elements alter this
     * object.
     */
    public EssPartDef[] getParts () {
        return this.Parts;
    }
    
    /**
     * Keeps the caller's array reference as given, without copying it.
     */
    public void setParts (final EssPartDef[] parts) {
        this.Parts = parts;
    }
    
    public long getMaxSerialNo () {
        return this.MaxSerialNo;
    }
    
    public void setMaxSerialNo (final long maxSerialNo) {
        this.MaxSerialNo = maxSerialNo;
    }

    /**
     * Returns "" for null or empty input and the input otherwise. Its effect is that a null value
     * prints as an empty value after the label, instead of the text "null" that StringBuilder
     * appends for a null String.
     */
    private String checkNULLorEmpty(String strToParse) {

		return ( (strToParse == null) || (strToParse.length() == 0) ) ? "" : strToParse;
	}

	/**
	 * Builds the report top-down: partition counts, then header fields, then each part definition,
	 * with one line per value and each line ending in \n. A part's connection, shape definition
	 * and type data are checked independently. A null one adds a single NULL line, and the rest of
	 * that part is still printed.
	 */
	public String toString() {

		StringBuilder sb = new StringBuilder();

		String new_line = "\n";
		// Appended to lines for values treated as required, e.g. "Partition:Part Count = 3\t=>
		// [Mandatory parameter]".
		String mandatory_param = "\t=> [Mandatory parameter]";

		sb.append(new_line).append("Fetching Partition Info .. ").append(new_line);
		// PartCount is printed as stored and is not derived from the Parts array.
		sb.append("Partition:Part Count = " ).append( this.getPartCount()).append(mandatory_param).append(new_line);
		sb.append("Partition:MaxSerialNo = ").append(this.getMaxSerialNo()).append(new_line);

		EssPartHeader fileheader = this.getFileHeader();
		// Header string values go through checkNULLorEmpty, while Time is appended exactly as
		// returned.
		sb.append("Partition:Header:Server = ").append(checkNULLorEmpty(fileheader.getServer())).append(mandatory_param).append(new_line);
		sb.append("Partition:Header:User = ").append(checkNULLorEmpty(fileheader.getUser())).append(new_line);
		sb.append("Partition:Header:Time = ").append(fileheader.getTime()).append(new_line);
		sb.append("Partition:Header:Application = ").append(checkNULLorEmpty(fileheader.getApplication())).append(mandatory_param).append(new_line);
		sb.append("Partition:Header:DB = ").append(checkNULLorEmpty(fileheader.getDatabase())).append(mandatory_param).append(new_line);

		EssPartDef[] parts = this.getParts();

		// A null or zero-length Parts array gives the single line in the else branch. Otherwise
		// each index gets its own block, and a null element yields only "Partition:essPartDef[i]:
		// is null".
		if( ( parts != null ) && (parts.length > 0) )
		{
			for (int i = 0; i < parts.length; i++) {
				EssPartDef essPartDef = parts[i];
				if(essPartDef == null)
					sb.append("Partition:essPartDef[" + i + "]: is null").append(new_line);
				else
				{
					sb.append("Partition:essPartDef[" + i + "]:Desc = ").append(checkNULLorEmpty(essPartDef.getDescription())).append(new_line);
					sb.append("Partition:essPartDef[" + i + "]:Serialno = ").append(essPartDef.getSerialno()).append(new_line);
					sb.append("Partition:essPartDef[" + i + "]:MetaLastUpdated = ").append(essPartDef.getMetaLastUpdated()).append(new_line);

					EssPartDefConnect essPartDefConnect = essPartDef.getConnection();
					if (essPartDefConnect != null)
					{
						sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:SvrName = ").append(checkNULLorEmpty(essPartDefConnect.getSvrName())).append(mandatory_param).append(new_line);
						sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:AppName = ").append(checkNULLorEmpty(essPartDefConnect.getAppName())).append(mandatory_param).append(new_line);
						sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:DbName = ").append(checkNULLorEmpty(essPartDefConnect.getDbName())).append(mandatory_param).append(new_line);
						sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:UserName =").append(checkNULLorEmpty(essPartDefConnect.getUserName())).append(new_line);

						// Only whether a password is present is reported. A non-empty value prints
						// ****, a null or empty one prints NULL, and the value itself is never
						// appended.
						if(essPartDefConnect != null && essPartDefConnect.getPassword() != null && essPartDefConnect.getPassword().length() > 0)
							sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:Password = ****").append(new_line);
						else
							sb.append("Partition:essPartDef[" + i + "]:EssPartDefConnect:Password = NULL").append(new_line);
					} else {
						sb.append("Partition:essPartDef["+i+"]:EssPartDefConnect is NULL ").append(mandatory_param).append(new_line);
					}

					// SliceCount is printed as stored and is not checked against the length of the
					// slices array.
					EssPartDefAreas essPartDefAreas = essPartDef.getShapeDefn();
					if (essPartDefAreas != null)
					{
						
						sb.append("Partition:essPartDef["+i+"]:shapeDefn:SliceCount = ").append(essPartDefAreas.getSliceCount()).append(mandatory_param).append(new_line);

						String[] slices = essPartDefAreas.getSlices();
						// Each slice is listed with its index. A null or empty slice prints the
						// literal " is null" after "= ", giving two spaces, e.g. "slice[1] =  is
						// null".
						if ( (slices != null) && (slices.length > 0) ) {
							for (int count_slices = 0; count_slices < slices.length; count_slices++) {
								String slice = slices[count_slices];
								if( ( slice != null ) && ( slice.length() > 0 ) )
									sb.append("Partition:essPartDef["+i+"]:shapeDefn:slice["+count_slices+"] = ").append(checkNULLorEmpty(slice)).append(mandatory_param).append(new_line);
								else
									sb.append("Partition:essPartDef["+i+"]:shapeDefn:slice["+count_slices+"] = ").append(" is null").append(mandatory_param).append(new_line);
							}
						} else {
							sb.append("Partition:essPartDef["+i+"]:shapeDefn:slices are NULL").append(mandatory_param).append(new_line);
						}
					} else {
						sb.append("Partition:essPartDef["+i+"]:shapeDefn is NULL").append(mandatory_param).append(new_line);
					}

					EssPartDefType essPartDefType = essPartDef.getTypedata();
					if (essPartDefType != null)
					{
						sb.append("Partition:essPartDef["+i+"]:Typedata:OperationType = ").append( essPartDefType.getOperationType()).append(mandatory_param) .append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:DirectionType = ").append( essPartDefType.getDirectionType()).append(mandatory_param) .append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:MetaDirectionType = ").append( essPartDefType.getMetaDirectionType()).append(mandatory_param) .append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:LastRefreshed = ").append( essPartDefType.getLastRefreshed()).append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:IncrRefresh = ").append( essPartDefType.getIncrRefresh()).append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:Updatable = ").append( essPartDefType.getUpdatable()).append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:DefaultUser = ").append( essPartDefType.getDefaultUser()).append(new_line);

						// Masked the same way as the connection password: ****, or NULL when null
						// or empty.
						if(essPartDefType.getDefaultPass() != null && essPartDefType.getDefaultPass().length() > 0)
							sb.append("Partition:essPartDef["+i+"]:Typedata:DefaultPass = ****").append(new_line);
						else
							sb.append("Partition:essPartDef["+i+"]:Typedata:DefaultPass = NULL").append(new_line);
						
						sb.append("Partition:essPartDef["+i+"]:Typedata:enableQueryOpt = ").append( essPartDefType.isEnableQueryOpt()).append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:optValidateTime = ").append( essPartDefType.getOptValidateTime()).append(new_line);
						sb.append("Partition:essPartDef["+i+"]:Typedata:otlUpdateTime = ").append( essPartDefType.getOtlUpdateTime()).append(new_line);
						
						// The area map and the slice maps below are handled independently, so a
						// null area map still lets the slice maps print.
						EssPartDefMap areaMap = essPartDefType.getAreaMap();
						if (areaMap != null) {

							sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:MbrCount = ").append(areaMap.getMbrCount()).append(new_line);

							String[] srcmrs = areaMap.getSrcmbrs();
							// Prints one line per source member. Null or empty entries show as "
							// is null", and a value is appended only when it is non-empty.
							if ( ( srcmrs != null ) && ( srcmrs.length > 0 ) ) {
								for (int count_srcmrs = 0; count_srcmrs < srcmrs.length; count_srcmrs++) {
									String srcmbr = srcmrs[count_srcmrs];
									if( ( srcmbr != null ) && ( srcmbr.length() > 0 ) )
										sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Srcmrs["+count_srcmrs+"] = ").append( srcmrs[count_srcmrs]).append(new_line);
									else
										sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Srcmrs["+count_srcmrs+"] = ").append( " is null").append(new_line);
								}
							} else {
								sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Srcmrs are NULL").append(new_line);
							}

							String[] destmrs = areaMap.getDestmbrs();
							// Besides a null or empty array, a null first element also routes to
							// the "are NULL" line. So {null, "X"} prints no per-index lines here,
							// whereas the same array as source members above would print both
							// indexes.
							if ( ( destmrs != null ) && ( destmrs.length > 0 ) && (destmrs[0] != null) ) {
								for (int count_srcmrs = 0; count_srcmrs < destmrs.length; count_srcmrs++) {
									String destmbr = destmrs[count_srcmrs];
									if( ( destmbr != null ) && ( destmbr.length() > 0 ) )
										sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Destmrs["+count_srcmrs+"] = ").append( destmrs[count_srcmrs]).append(new_line);
									else
										sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Destmrs["+count_srcmrs+"] = ").append( " is null").append(new_line);
								}
							} else {
								sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap:Destmrs are NULL").append(new_line);
							}
						} else {
							sb.append("Partition:essPartDef["+i+"]:Typedata:AreaMap is NULL").append(new_line);
						}

						EssPartDefMap[] sliceMaps = essPartDefType.getSliceMaps();
						// Each slice map is rendered like the area map, index by index, and a null
						// element gives one "is NULL" line. Here destination members fall to the
						// "are NULL" line only for a null or empty array, not for a null first
						// element.
						if ( ( sliceMaps != null ) && ( sliceMaps.length > 0 ) ) {
							for (int count_slicemaps = 0; count_slicemaps < sliceMaps.length; count_slicemaps++) {

								EssPartDefMap defMap = sliceMaps[count_slicemaps];
								if(defMap != null)
								{
									sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMaps["+count_slicemaps+"]:MbrCount = ").append(defMap.getMbrCount()).append(new_line);

									String[] srcmrs = defMap.getSrcmbrs();
									if ( ( srcmrs != null ) && ( srcmrs.length > 0 ) ) {
										for (int count_srcmrs = 0; count_srcmrs  < srcmrs.length; count_srcmrs ++) {
											String srcmbr = srcmrs[count_srcmrs];
											if( ( srcmbr != null ) && ( srcmbr.length() > 0 ) )
												sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]Map:Srcmrs["+count_srcmrs+"] = ").append(srcmrs[count_srcmrs]).append(new_line);
											else
												sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]Map:Srcmrs["+count_srcmrs+"] = ").append( " is null").append(new_line);
										}
									} else {
										sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]:Srcmrs are NULL").append(new_line);
									}

									String[] destmrs = defMap.getDestmbrs();
									if ( ( destmrs != null ) && ( destmrs.length > 0 ) ) {
										for (int count_srcmrs = 0; count_srcmrs < destmrs.length; count_srcmrs++) {
											String destmbr = destmrs[count_srcmrs];
											if( ( destmbr != null ) && ( destmbr.length() > 0 ) )
												sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]:Destmrs["+count_srcmrs+"] = ").append(destmrs[count_srcmrs]).append(new_line);
											else
												sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]:Destmrs["+count_srcmrs+"] = ").append( " is null").append(new_line);
										}
									} else {
										sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"]:Destmrs are NULL").append(new_line);
									}
								} else {
									sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMap["+count_slicemaps+"] is NULL").append(new_line);
								}
							}
						} else {
							sb.append("Partition:essPartDef["+i+"]:Typedata:SliceMaps are NULL").append(new_line);
						}

					} else {
						sb.append("Partition:essPartDef["+i+"]:Typedata is NULL").append(new_line);
					}
				}
			}
		} else {
			sb.append("Partition:essPartDef is NULL").append(new_line);
		}

		return sb.toString();
	}

}
