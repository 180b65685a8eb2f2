/*
 * Represents one disk volume entry that can be cloned, built from a byte buffer at a given offset
 * by createObject, and written back by writeBytes. Both use the same field order: a 256-byte
 * partition string, an 8-byte size, a 2-byte file type and a 4-byte max file size.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

//---------------------------------------
//
// DiskVolume class file
//
//---------------------------------------
class DiskVolume extends SecurityObject {

        // If the database has a number of disk volumes:
    public String   szPartition;
        // Partition name or directory where the partition resides.
        // Stored in a 256 byte field.
    public double dPartitionSize;
    public short   usFileType;
    public int  ulMaxFileSize;

    /**
     * Equals 256 + 8 + 2 + 4, the field bytes createObject reads, without the 8-byte checksum that
     * follows.
     */
    public static final int DISKVOLUMELEN = 270;

    public DiskVolume()
    {
        this.szPartition = "";
        this.dPartitionSize = 0;
        this.usFileType = 0;
        this.ulMaxFileSize = 0;
     }

    /**
     * super.clone copies fields shallowly, and since String is immutable the copy shares nothing
     * that can change.
     */
    public Object clone()
    {
        try {
            return super.clone();
        }   catch (CloneNotSupportedException e) {
            throw new InternalError("Failed to create disk volume object");
        }
    }

     /**
      * iCurByte is a local copy, so the final checksum step does not move the caller's offset;
      * callers advance their own position.
      */
     static SecurityObject createObject(byte sb[], int iCurByte)
     {
        DiskVolume dv = new DiskVolume();

        dv.szPartition = Utils.getString(sb,iCurByte);
        iCurByte += 256;
        dv.dPartitionSize = Utils.getDouble(sb,iCurByte);
        iCurByte += 8;
        dv.usFileType = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        dv.ulMaxFileSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        iCurByte += 8; //Checksum;

        return dv;
     }

    byte[] writeBytes() throws SecurityFileException
    {
        byte b[] = null;
        try {
            SecFileStream sb = new SecFileStream();

            sb.swrite(this.szPartition,256);
            sb.swrite(this.dPartitionSize);
            sb.swrite(this.usFileType);
            sb.swrite(this.ulMaxFileSize);
            b = sb.toByteArray();
            sb.close();

        } catch (IOException e) {
            throw new SecurityFileException("Failed to write out the disk volume object: "+e.getMessage());
        }

        return b;
    }
 }
