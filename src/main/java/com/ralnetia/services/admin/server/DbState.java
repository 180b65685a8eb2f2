/*
 * Holds a database's settings, and write serializes them into one byte array through a
 * SecFileStream. It writes them in a fixed order that differs from the order the fields are
 * declared in, then appends each disk volume's own bytes. The order of the swrite calls is the
 * output layout, so reordering them or changing a width changes the format.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

//---------------------------------------
//
// DbState class file
//
//---------------------------------------
public class DbState {

    String Description;
    boolean Loadable;
    boolean Autoload;
    short Access;
    short IndexType;

    boolean CalcNoAggMissing;
    boolean CalcNoAvgMissing;
    boolean CalcTwoPass;
    boolean CalcCreateBlock;
    int MaxMem;                                    // Maximum Memory for this DB
    int MaxMemDataFileCache;                       // Maximum Memory for the data file cache
    int MaxMemIndex;                               // Maximum Memory for the index portion of the database
    String CrDbName;               // Create this database
    String CrTypeMember;                           // Create to-type for the dimension
    short CrConvType;

    int IndexPageSize;                             // Index Page Size
    boolean bCacheMemLocking;
    boolean DataCompress;                          // Compress Data
    short DataCompressType;            // Compress Type
    int RetrievalBuffer;
    int RetrievalSortBuffer;
    short IsolationLevel;                          // Isolation level
    boolean PreImage;
    int TimeOut;                                   // Time Out
    int CommitBlocks;                              // Commit blocks
    int CommitRows;                                // Commit rows

    int nVolumes;
    /**
     * Elements must be DiskVolume, because write casts each one and any other type throws
     * ClassCastException.
     */
    Vector DiskVolumes = new Vector();

    /**
     * Strings go out with widths 80, 9 and 81. MaxMem and MaxMemDataFileCache come before the four
     * Calc flags, and MaxMemIndex follows CrConvType.
     */
    public byte[] write() throws SecurityFileException, IOException {
        SecFileStream sb = new SecFileStream();

        sb.swrite(this.Description, 80);
        sb.swrite(this.Loadable);
        sb.swrite(this.Autoload);
        sb.swrite(this.Access);
        sb.swrite(this.IndexType);

        sb.swrite(this.MaxMem);

        sb.swrite(this.MaxMemDataFileCache);
        sb.swrite(this.CalcNoAggMissing);
        sb.swrite(this.CalcNoAvgMissing);
        sb.swrite(this.CalcTwoPass);
        sb.swrite(this.CalcCreateBlock);

        sb.swrite(this.CrDbName, 9);
        sb.swrite(this.CrTypeMember, 81);
        sb.swrite(this.CrConvType);

        sb.swrite(this.MaxMemIndex);

        sb.swrite(this.IndexPageSize);
        sb.swrite(this.bCacheMemLocking);
        sb.swrite(this.DataCompress);
        sb.swrite(this.DataCompressType);
        sb.swrite(this.RetrievalBuffer);
        sb.swrite(this.RetrievalSortBuffer);
        sb.swrite(this.IsolationLevel);
        sb.swrite(this.PreImage);
        sb.swrite(this.TimeOut);
        sb.swrite(this.CommitBlocks);
        sb.swrite(this.CommitRows);
        // nVolumes is written as stored and never compared with DiskVolumes.size(), so the caller
        // must keep it equal to the number of volumes appended after it.
        sb.swrite(this.nVolumes);

        Iterator i = null;
        DiskVolume dv = null;
        for (i = DiskVolumes.iterator(); i.hasNext();)
        {
            dv = (DiskVolume)i.next();
            // Each volume adds exactly the bytes DiskVolume.writeBytes produces, with no count or
            // separator of its own.
            sb.write(dv.writeBytes());
        }

        // The array is taken before close, so it holds everything written above.
        byte b[] = sb.toByteArray();
        sb.close();

        return b;
    }

    public void read(byte sb[])
    {
    }

    @Override
    public String toString()
    {
        // Only five fields appear, and String.valueOf prints a null CrDbName as the text null.
        StringBuffer sb = new StringBuffer();
        sb.append(" Access ".concat(String.valueOf(String.valueOf(Access))));
        sb.append("\t Loadable ".concat(String.valueOf(String.valueOf(Loadable))));
        sb.append(" \t MaxMem ".concat(String.valueOf(String.valueOf(MaxMem))));
        sb.append(" \t nVolumes ".concat(String.valueOf(String.valueOf(nVolumes))));
        sb.append(" \t CrDbName ".concat(String.valueOf(String.valueOf(CrDbName))));

        return sb.toString();
    }
}
