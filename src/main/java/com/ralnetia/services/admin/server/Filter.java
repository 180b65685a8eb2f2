/*
 * Holds one filter security object: its name, index, owning application and database, access code,
 * active flag and row count, plus a list of Row entries added separately. createObject decodes the
 * fixed-layout record bytes, and writeObject encodes the same fields in the same order into a
 * FileRecord of type AD_RT_FILTER. Neither of them touches rows.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

class Filter extends SecurityObject
{
	public static final short AD_RT_FILTER = 0x0006;

	public short app;
	public short db;
	public short access;
	public boolean active;
	public short nrows;
	public Vector rows = new Vector();
	public short reserved1;
	public short reserved2;
	public short reserved3;
	public short reserved4;

	public static final int ESS_FTRNAMELEN = 31;

    public Filter() {};

    /**
     * Inserts at pos and shifts later rows up, so pos must lie between 0 and the current size.
     */
    public void setRow(Row row, int pos) 
    {
	rows.add(pos, row);
    };

    public String getRowString(short pos) 
    {
	Row row = null;
	// Bounds are checked against nrows, not rows.size(), so rows must already hold nrows entries.
	// Out of range gives null here and 0 in getRowAccess.
	if (pos >= 0 && pos < nrows)
		row = (Row) rows.get(pos);
	else 
		return null;
	return row.string;
    };

    public short getRowAccess(short pos) 
    {
	Row row = null;	
	if (pos >= 0 && pos < nrows)
	    	row = (Row) rows.get(pos);
	else
		return 0;
	return row.access;
    };

    public static SecurityObject createObject(byte [] data)
    {
	Filter obj = new Filter();

	// Layout: name in bytes 0-30, then shorts index at 31, app at 33, db at 35 and access at 37,
	// the active flag byte at 39, nrows at 40, four skipped bytes 42-45, and reserved shorts from
	// 46 to 53, 54 bytes in all.
	int offset = 0;

	obj.name = Utils.getString(data, offset);
	offset += Filter.ESS_FTRNAMELEN;

	obj.index = Utils.getShort(data[offset++], data[offset++]);
	obj.app = Utils.getShort(data[offset++], data[offset++]);
	obj.db = Utils.getShort(data[offset++], data[offset++]);
	obj.access = Utils.getShort(data[offset++], data[offset++]);
	obj.active = Utils.getBoolean(data[offset++]);
	obj.nrows = Utils.getShort(data[offset++], data[offset++]);

	offset += 4;

	obj.reserved1 = Utils.getShort(data[offset++], data[offset++]);
	obj.reserved2 = Utils.getShort(data[offset++], data[offset++]);
	obj.reserved3 = Utils.getShort(data[offset++], data[offset++]);
	obj.reserved4 = Utils.getShort(data[offset++], data[offset++]);

	return obj;

    }

    public Row getRow(short pos) {

	Row row = null;

	if (pos >= 0 && pos < rows.size())
		row = (Row) rows.get(pos);

	return row;
    }

    public void writeObject(FileRecord fr)
    	throws SecurityFileException
    {

	try {
		byte [] buf4 = new byte[4]; 
		SecFileStream o = null;
		byte [] obj = null;	

		// The four-byte gap after nrows is written as zeros, matching the bytes createObject
		// skips.
		Arrays.fill(buf4, (byte) 0); 
		o = new SecFileStream();
		o.swrite(name, ESS_FTRNAMELEN);
		o.swrite(index);
		o.swrite(app);
		o.swrite(db);
		o.swrite(access);
		o.swrite(active);
		o.swrite(nrows);
		o.write(buf4);
		o.swrite(reserved1);
		o.swrite(reserved2);
		o.swrite(reserved3);
		o.swrite(reserved4);
		obj = o.toByteArray();
		o.close();

		fr.reset();
		fr.setType(Filter.AD_RT_FILTER);	
		fr.setIndex(index);	
		fr.setLength((short) obj.length);	
		fr.setData(obj);	

	} catch (IOException e) {
		throw new SecurityFileException("Failed to write out the filter object: " + e.getMessage());
	}
	 
    }

}
