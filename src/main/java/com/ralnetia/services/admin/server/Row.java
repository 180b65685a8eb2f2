/*
 * Row record of the security file: createObject decodes a byte array into filter, access and
 * length shorts followed by a null-terminated string, and writeObject encodes the same fields back
 * into a FileRecord of type 7 (AD_RT_ROW) under the row's inherited index.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

class Row extends SecurityObject
{

    Row()
    {
        string = "";
    }

    short getFilterIndex()
    {
        return filter;
    }

    static SecurityObject createObject(byte data[])
    {
        Row row = new Row();
        int i = 0;
        // Fixed layout: filter at byte 0, access at 2, length at 4, string from 6; data must hold
        // at least those six bytes.
        row.filter = Utils.getShort(data[i++], data[i++]);
        row.access = Utils.getShort(data[i++], data[i++]);
        row.length = Utils.getShort(data[i++], data[i++]);
        row.string = Utils.getString(data, i) ;
        i += row.string.length() + 1;
        return row;
    }

    void writeObject(FileRecord filerecord)
            throws SecurityFileException
    {
        try
        {
            SecFileStream secfilestream = new SecFileStream();
            secfilestream.swrite(filter);
            secfilestream.swrite(access);
            secfilestream.swrite(length);
            // A size of string.length()+1 adds just the terminator and no padding, so the record
            // length follows the string.
            secfilestream.swrite(string, string.length() + 1);
            byte data[] = secfilestream.toByteArray();
            secfilestream.close();
            filerecord.reset();
            filerecord.setType((short)7);
            // index is -1 unless setIndex was called before writing.
            filerecord.setIndex(index);
            filerecord.setLength((short)data.length);
            filerecord.setData(data);
        }
        catch(IOException ioexception)
        {
            throw new SecurityFileException("Failed to write out the row object: ".concat(String.valueOf(String.valueOf(ioexception.getMessage()))));
        }
    }

    public short filter;
    public short access;
    public short length;
    public String string;
    public static final short AD_RT_ROW = 7;
}
