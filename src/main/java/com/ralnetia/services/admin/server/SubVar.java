/*
 * Substitution variable record scoped by app and db shorts. createObject decodes an 81-byte name
 * slot followed by index, app and db shorts and a null-terminated value; writeObject emits the
 * same layout, with the value padded to 257 bytes, into a FileRecord of type 14. clone gives a
 * field-by-field copy and toString formats scope, name and value for display.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

class SubVar extends SecurityObject
{

    SubVar()
    {
        value = "";
    }

    static SecurityObject createObject(byte data[])
    {
        SubVar subvar = new SubVar();
        int i = 0;
        subvar.name = Utils.getString(data, i);
        // Offsets: name 0 to 80, index 81, app 83, db 85, value from 87.
        i += 81;
        subvar.index = Utils.getShort(data[i++], data[i++]);
        subvar.app = Utils.getShort(data[i++], data[i++]);
        subvar.db = Utils.getShort(data[i++], data[i++]);
        subvar.value = Utils.getString(data, i) ;
        return subvar;
    }

    void writeObject(FileRecord filerecord)
            throws SecurityFileException
    {
        try
        {
            SecFileStream secfilestream = new SecFileStream();
            // A name of 81 bytes or more overruns its slot and shifts every later field; the same
            // holds for a value of 257 bytes or more.
            secfilestream.swrite(name, 81);
            secfilestream.swrite(index);
            secfilestream.swrite(app);
            secfilestream.swrite(db);
            secfilestream.swrite(value, 257);
            byte data[] = secfilestream.toByteArray();
            secfilestream.close();
            filerecord.reset();
            filerecord.setType((short)14);
            filerecord.setIndex(index);
            filerecord.setLength((short)data.length);
            filerecord.setData(data);
        }
        catch(IOException ioexception)
        {
            throw new SecurityFileException("Failed to write out the substitution variable object: ".concat(String.valueOf(String.valueOf(ioexception.getMessage()))));
        }
    }

    public Object clone()
    {
        SubVar subvar = null;
        try
        {
            // Object.clone copies the fields one by one, so the copy shares the same String
            // objects.
            subvar = (SubVar)super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            throw new InternalError("Failed to create Sub Variable object");
        }
        return subvar;
    }

    public String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        // For example "App : 1 \t Db : 2 \t name : Period \t value : Q1".
        stringbuffer.append("App : ".concat(String.valueOf(String.valueOf(app))));
        stringbuffer.append(" \t Db : ".concat(String.valueOf(String.valueOf(db))));
        stringbuffer.append(" \t name : ".concat(String.valueOf(String.valueOf(name))));
        stringbuffer.append(" \t value : ".concat(String.valueOf(String.valueOf(value))));
        return stringbuffer.toString();
    }

    public short app;
    public short db;
    public String value;
}
