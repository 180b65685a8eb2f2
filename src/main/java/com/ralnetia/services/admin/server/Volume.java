/*
 * Holds one fixed 13-byte volume record: a one-byte drive letter, a four-byte size and four
 * two-byte reserved fields. createObject decodes a record from a buffer at a given position, and
 * writeBytes encodes it again through SecFileStream.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

class Volume extends SecurityObject
{
    public char drive;
    public int size;
    public short reserved1;
    public short reserved2;
    public short reserved3;
    public short reserved4;
    /**
     * 1 + 4 + 4 × 2 bytes, the span that createObject consumes.
     */
    public static final short VOLUMELEN = 13;

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // A refused clone is reported as an InternalError instead of a checked exception.
            throw new InternalError("Failed to create volume object");
        }
        return o;
    }

    /**
     * Reads low byte first with getInt and getShort whatever the swap flag holds; buff must
     * contain VOLUMELEN bytes from curPos.
     */
    static SecurityObject createObject(byte[] buff, int curPos)
    {
        Volume vl = new Volume();
        int pos = curPos;
        vl.drive = Utils.getChar(buff[pos++]);
        vl.size = Utils.getInt(buff[pos++], buff[pos++],
                         buff[pos++], buff[pos++]);
        vl.reserved1 = Utils.getShort(buff[pos++], buff[pos++]);
        vl.reserved2 = Utils.getShort(buff[pos++], buff[pos++]);
        vl.reserved3 = Utils.getShort(buff[pos++], buff[pos++]);
        vl.reserved4 = Utils.getShort(buff[pos++], buff[pos++]);
        return vl;
    }

    byte[] writeBytes() throws SecurityFileException
    {
        try
        {
            SecFileStream sFL = new SecFileStream();
            sFL.swrite(drive);
            sFL.swrite(size);
            sFL.swrite(reserved1);
            sFL.swrite(reserved2);
            sFL.swrite(reserved3);
            sFL.swrite(reserved4);
            byte[] data = sFL.toByteArray();
            sFL.close();
            return data;
        }
        catch(IOException e)
        {
            throw new SecurityFileException ("Failed to write out the volume object: " + e.getMessage());
        }
    }
}
