/*
 * Decodes one fixed-layout byte record about a database into package-visible fields. A single
 * offset, iCurByte, walks the buffer in this order: two 9-byte names, small counts, five 81-byte
 * strings and nine cache ints. It then steps over a block of request entries and reads option
 * flags and settings. Last come ulDiskVolumeCount disk volume entries, collected into aDiskVolume.
 * The number conversions come from Utils, so byte order is whatever Utils uses. toString reports
 * only a few fields.
 */
package com.ralnetia.services.admin.server;

import java.util.Vector;

//---------------------------------------
//
// DbInfo class file
//
//---------------------------------------
public class DbInfo {

    /**
     * Fixed-width string slots: the constructor reads at the slot start and then steps past the
     * full width, 9 or 81 bytes, whatever the string's length.
     */
    String AppName;     // size = 9
    String Name;        // size = 9
    short DbType;
    short Status;
    short nConnects;
    short nLocks;
    int nDims;
    short Data;

    String Country;   // size = 81
    String Time;      // size = 81
    String Category;  // size = 81;
    String Type;      // size = 81;
    String CrPartition; // size = 81;

    int    ElapsedDbTime;
    int    DataFileCacheSetting;
    int    DataFileCacheSize;
    int    DataCacheSetting;
    int    DataCacheSize;
    int    IndexCacheSetting;
    int    IndexCacheSize;
    int    IndexPageSetting;
    int    IndexPageSize;


    /**
     * The byte constructor never fills DbReqInfoAry, because it steps over the request entries, so
     * the Vector stays empty.
     */
    Vector DbReqInfoAry = new Vector();
    static final short ESS_DBREQNUM = 3;

    boolean bDbReadOnly;
    boolean bDataCompress;
    short usDataCompressType;
    int ulRetrievalBuffer;
    int ulRetrievalSortBuffer;

    boolean bCacheMemLocking;
    boolean bPreImage;
    short usIsolationLevel;
    int lTimeOut;
    int ulCommitBlocks;
    int ulCommitRows;
    int ulDiskVolumeCount;
    /**
     * Starts with capacity 1, and the byte constructor appends one DiskVolume per counted entry,
     * in buffer order.
     */
    Vector aDiskVolume = new Vector(1);

    /**
     * Leaves every number zero, every flag false and every String null; only the two Vectors start
     * non-null.
     */
    DbInfo()
    {
    }

    DbInfo(byte sb[])
    {
        // Traced offsets: AppName 0, Name 9, DbType 18, Status 20, nConnects 22, nLocks 24, nDims
        // 26 (4 bytes), Data 30, Country 32. Each later 81-byte string adds 81, so ElapsedDbTime
        // starts at 437 and the nine ints end at 473. Java evaluates the sb[iCurByte++] arguments
        // left to right, so each Utils call gets consecutive bytes. A buffer shorter than this
        // layout makes the direct indexing throw ArrayIndexOutOfBoundsException.
        int iCurByte = 0;

        this.AppName = Utils.getString(sb,iCurByte);
        iCurByte+= 9;
        this.Name = Utils.getString(sb,iCurByte);
        iCurByte+= 9;
        this.DbType = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.Status = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.nConnects = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.nLocks = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.nDims = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.Data = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);

        this.Country = Utils.getString(sb,iCurByte);
        iCurByte+= 81;
        this.Time = Utils.getString(sb,iCurByte);
        iCurByte+= 81;
        this.Category = Utils.getString(sb,iCurByte);
        iCurByte+= 81;
        this.Type = Utils.getString(sb,iCurByte);
        iCurByte+= 81;
        this.CrPartition = Utils.getString(sb,iCurByte);
        iCurByte+= 81;

        this.ElapsedDbTime = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.DataFileCacheSetting = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.DataFileCacheSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.DataCacheSetting = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.DataCacheSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.IndexCacheSetting = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.IndexCacheSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.IndexPageSetting = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.IndexPageSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);

        // Request info entries are skipped, not parsed
        for (int i = 0; i < ESS_DBREQNUM; i++, iCurByte+=Database.DBREQINFOLEN) {
        }

        // Flags take one byte each, and the offset here is 473 plus ESS_DBREQNUM times
        // Database.DBREQINFOLEN from the stepped-over request block.
        this.bDbReadOnly = Utils.getBoolean(sb[iCurByte++]);
        this.bDataCompress = Utils.getBoolean(sb[iCurByte++]);
        this.usDataCompressType = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.ulRetrievalBuffer = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.ulRetrievalSortBuffer = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.bCacheMemLocking = Utils.getBoolean(sb[iCurByte++]);
        this.bPreImage = Utils.getBoolean(sb[iCurByte++]);
        this.usIsolationLevel = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
        this.lTimeOut = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.ulCommitBlocks = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        this.ulCommitRows = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
        // This count drives the loop below; zero or a negative value adds no volumes and ends
        // parsing.
        this.ulDiskVolumeCount = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);

        // Entries here read size, a 256-byte partition string, max file size, then file type, an
        // order that differs from DiskVolume.createObject, so the two readers cannot be swapped.
        DiskVolume doo = null;
        // Each disk volume entry is parsed into a local object that is then added to aDiskVolume.
        for (int i = 0; i < this.ulDiskVolumeCount; i++) {
            doo = new DiskVolume();
            doo.dPartitionSize = Utils.getDouble(sb,iCurByte);
            iCurByte += 4;
            doo.szPartition = Utils.getString(sb,iCurByte);
            iCurByte += 256;
            doo.ulMaxFileSize = Utils.getInt(sb[iCurByte++],sb[iCurByte++],sb[iCurByte++],sb[iCurByte++]);
            doo.usFileType = Utils.getShort(sb[iCurByte++],sb[iCurByte++]);
            this.aDiskVolume.addElement(doo);
        }

    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // String.valueOf renders a null field as the text null, so toString also works on an
        // instance from the empty constructor.
        sb.append(" AppName ".concat(String.valueOf(String.valueOf(AppName))));
        sb.append(" \t DbType ".concat(String.valueOf(String.valueOf(DbType))));
        sb.append(" \t Type ".concat(String.valueOf(String.valueOf(Type))));
        sb.append(" \t Status ".concat(String.valueOf(String.valueOf(Status))));
        sb.append(" \t nDims ".concat(String.valueOf(String.valueOf(nDims))));
        sb.append(" \t Name ".concat(String.valueOf(String.valueOf(Name))));

        return sb.toString();
    }
}
