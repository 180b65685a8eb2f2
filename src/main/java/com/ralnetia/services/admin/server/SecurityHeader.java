/*
 * Header record of the security file. The constructor decodes a 129-byte block into license, user
 * and count fields at fixed offsets, and writeObject encodes them back in the same field order
 * into a FileRecord of type 1 with index 0. String fields occupy fixed-size slots, so the decoder
 * skips by slot size, not by string length.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

class SecurityHeader
{

    SecurityHeader(byte data[])
            throws SecurityFileException
    {
        // Shorter input is rejected before any read, so the fixed offsets below can't run past the
        // array.
        if(data.length < 129)
            throw new SecurityFileException("Error: Incomplete security header");
        int i = 0;
        increment = Utils.getChar(data[i++]);
        // Offsets: increment 0, revision 1, serialnumber 3 (35 bytes), expired 38, company 39
        // (31), username 70 (31), password 101 (4), ten shorts 105 to 124, DateInstalled 125 to
        // 128; total 129.
        revision = Utils.getShort(data[i++], data[i++]);
        serialnumber = Utils.getString(data, i) ;
        i += 35;
        expired = Utils.getChar(data[i++]);
        company = Utils.getString(data, i) ;
        i += 31;
        username = Utils.getString(data, i) ;
        i += 31;
        password = Utils.getInt(data[i++], data[i++], data[i++], data[i++]);
        nusers = Utils.getShort(data[i++], data[i++]);
        platformToken = Utils.getShort(data[i++], data[i++]);
        napps = Utils.getShort(data[i++], data[i++]);
        ndbs = Utils.getShort(data[i++], data[i++]);
        nfilters = Utils.getShort(data[i++], data[i++]);
        nobjects = Utils.getShort(data[i++], data[i++]);
        nSubVars = Utils.getShort(data[i++], data[i++]);
        reserved2 = Utils.getShort(data[i++], data[i++]);
        reserved3 = Utils.getShort(data[i++], data[i++]);
        reserved4 = Utils.getShort(data[i++], data[i++]);
        DateInstalled = Utils.getInt(data[i++], data[i++], data[i++], data[i++]);
    }

    void writeObject(FileRecord filerecord)
            throws SecurityFileException
    {
        try
        {
            SecFileStream secfilestream = new SecFileStream();
            secfilestream.swrite(increment);
            secfilestream.swrite(revision);
            // Slot sizes 35, 31 and 31 match the skips used when decoding; a value as long as its
            // slot or longer overruns it and shifts every later field.
            secfilestream.swrite(serialnumber, 35);
            secfilestream.swrite(expired);
            secfilestream.swrite(company, 31);
            secfilestream.swrite(username, 31);
            secfilestream.swrite(password);
            secfilestream.swrite(nusers);
            secfilestream.swrite(platformToken);
            secfilestream.swrite(napps);
            secfilestream.swrite(ndbs);
            secfilestream.swrite(nfilters);
            secfilestream.swrite(nobjects);
            secfilestream.swrite(nSubVars);
            secfilestream.swrite(reserved2);
            secfilestream.swrite(reserved3);
            secfilestream.swrite(reserved4);
            secfilestream.swrite(DateInstalled);
            byte data[] = secfilestream.toByteArray();
            secfilestream.close();
            filerecord.reset();
            filerecord.setType((short)1);
            filerecord.setData(data);
            filerecord.setIndex((short)0);
            filerecord.setLength((short)data.length);
        }
        catch(IOException ioexception)
        {
            throw new SecurityFileException("Failed to write out the app object: ".concat(String.valueOf(String.valueOf(ioexception.getMessage()))));
        }
    }

    char increment;
    short revision;
    String serialnumber;
    char expired;
    String company;
    String username;
    int password;
    short nusers;
    short platformToken;
    short napps;
    short ndbs;
    short nfilters;
    short nobjects;
    short nSubVars;
    short reserved2;
    short reserved3;
    short reserved4;
    int DateInstalled;
    /**
     * These sizes mirror the literals used in the constructor and writeObject.
     */
    private static final int HEADER_SIZE = 129;
    private static final int SERIAL_SIZE = 35;
    private static final int NAME_SIZE = 31;
}
