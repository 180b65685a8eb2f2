/*
 * Holds one database's settings and runtime counters from a security file and converts them to and
 * from several fixed-layout byte forms. createObject parses the main record at fixed offsets, and
 * writeObject emits the same layout as a type-8 FileRecord. writeNote, writeVolumes and
 * writeDiskVolumes emit companion records of types 12, 13 and 15, each keyed by the database's
 * index. getState and setState exchange a smaller settings block, while getDbState, setDbState,
 * getDbInfo and setInfo move values to and from DbState and DbInfo objects. The filter methods
 * keep the filters list of SecurityFile filter indexes in step with nfilters, the nodes and the
 * record size.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

class Database extends SecurityObject
{
  /**
   * Byte length of a serialized TimeRecord: one int TimeValue plus seven shorts, 4 + 7×2 = 18.
   */
  public static int TIMERECORDLEN = 18;
  /**
   * Byte length of one DBReqInfo in the main record: a 4-byte type and a 31-byte user (35), two
   * 18-byte time records and a 4-byte flags int, so 35 + 18 + 18 + 4 = 75.
   */
  public static int DBREQINFOLEN = 35 + TIMERECORDLEN + TIMERECORDLEN + 4;

  /**
   * Load-status codes for the status field; a new database starts at AD_LD_NOTLOADED, and
   * createObject, writeObject and getDbInfo pass the value through unchanged.
   */
  public static final short AD_LD_NOTLOADED = 0x0000;
  public static final short AD_LD_LOADING = 0x0001;
  public static final short AD_LD_LOADED = 0x0002;
  public static final short AD_LD_UNLOADING = 0x0003;

  /**
   * getDbInfo compares IsolationLevel with ESS_ISOLATION_COMMITTED to choose which commit settings
   * it reports, and reports ESS_TIMEOUT_INDEFINITE as the timeout in the other case.
   */
  public static final short ESS_ISOLATION_COMMITTED = 1;
  public static final short ESS_ISOLATION_UNCOMMITTED = 2;
  public static final int ESS_TIMEOUT_INDEFINITE = -1;

  /**
   * Written first by writeObject and read first by createObject; setFilter adds 2 for each filter
   * after the first, because each such filter adds one short to the record.
   */
  public short size = 916;
  /**
   * Index of the owning application; getDbInfo, getDbState and setDbState pass it to
   * SecurityFile.getApp, and setFilter copies it into new filters.
   */
  public short app = -1;
  public short dbtype;
  public short status = AD_LD_NOTLOADED;
  public short nconnects;
  public short nlocks;
  public int ndims;
  public short data;
  public boolean loadable = true;
  public boolean autoload = false;
  public short access;
  /**
   * Memory sizes in bytes: 3×0x100000 = 3,145,728 (3 MiB) for this data cache, 32 MiB for the
   * data-file cache below and 10 MiB for ulMaxMemIndex further down.
   */
  public int maxmem = 3*0x100000;
  public int MaxMemDataFileCache = 32*0x100000;
  public boolean calcnoaggmissing;
  public boolean calcnoavgmissing;
  public boolean calctwopass;
  public boolean calccreateblock;
  public char unused;
  /**
   * Nodes attached to this database; addNode rejects duplicates, and adjustFilterIndex and
   * resetFilters rewrite each node's filter index.
   */
  public Vector<Node> nodelist = new Vector<Node>();
  /**
   * Index of the database whose name getDbState reports as CrDbName, or -1 for none; setState sets
   * it to this database's own index when the name slot it reads is non-empty.
   */
  public short crdb = -1;
  public String crtypemember = "";
  public short crconvtype;
  public String country = "";
  public String time = "";
  public String category = "";
  public String type = "";
  public String crpartition = "";
  /**
   * Text for the type-12 record; writeNote and copy dereference it, so it must be set before
   * either is called.
   */
  public String note = null;
  public short creator = -1;
  public short indextype;
  public short nvolumes;
  public Vector<Volume> volumes = new Vector<Volume>();
  public short reserved1;
  public short reserved2;
  public boolean bCacheMemLocking = false;
  public boolean bCompress = true;
  /**
   * Bit flags; isReadOnly tests the AGT_DB_READONLY bit.
   */
  public short dbstate = 0;
  public static final short AGT_DB_READONLY = 0x0001;
  public int ulMaxMemIndex = 10*0x100000;
  public int ulPageSize = 8192;

  public int timeElapsed;
  public static final short DBREQNUM = 3;
  /**
   * Holds exactly three slots after construction; setInfo, setDbReqInfo and copy replace slots by
   * position with Vector.set, which requires the slot to exist already.
   */
  public Vector<DBReqInfo> dbReqInfoAry = new Vector<DBReqInfo>(DBREQNUM);

  public short DataCompressType = 2;
  public int RetrievalBuffer = 10*1024;
  public int RetrievalSortBuffer = 10*1024;
  /**
   * The default 2 equals ESS_ISOLATION_UNCOMMITTED, so for a new database getDbInfo reports the
   * commit blocks and rows rather than PreImage and TimeOut.
   */
  public short IsolationLevel = 2;
  public boolean PreImage = true;
  public int TimeOut = 20;
  public int CommitBlocks = 3000;
  public int CommitRows;

  /**
   * getDbState, getDbInfo and copy read this many entries from DiskVolumes, so that list must hold
   * at least nDiskVolumes items.
   */
  public int nDiskVolumes; 
  // disk volumes of this database
  public Vector<DiskVolume> DiskVolumes = new Vector<DiskVolume>();
 
  public short nfilters;
  /**
   * Filter indexes into SecurityFile's filter table. -1 marks a free slot that addFilterIndex
   * reuses, and the constructor seeds one such slot so that the first filter added fills it
   * instead of being appended.
   */
  public Vector<Short> filters = new Vector<Short>();

  Object monitor = new Object();

  /**
   * Fills the three request-info slots with types 0, 1 and 2, so that later positional set calls
   * have a slot to replace.
   */
  public Database()
  {
    // create DBReqInfo objects and add to vector
    for (int i = 0; i < DBREQNUM; i++)
    {
      DBReqInfo dbReqInfo = new DBReqInfo(i);
      dbReqInfoAry.add(dbReqInfo);
    }

    // set up our filters for a new database
    // handle the "free" filter that is -1
    Short nzero = new Short((short)-1);
    filters.add(nzero);
  }

  public void setNote(String s)
  {
    note = s;
  }
  
  public synchronized void setCreator(short creator)
  {
    this.creator = creator;
  }

  public String getNote()
  {
    return note;
  }

  public void addVolume(Volume volume)
  {
    volumes.add(volume);
  }

  public void addDiskVolume(DiskVolume dv)
  {
    DiskVolumes.add(dv);
  }

  /**
   * Skips the node if the list already contains an equal object or any node with the same type,
   * user and object values, so each combination is stored at most once.
   */
  public void addNode(Node node)
  {
    if (nodelist.contains(node)) return;
    Node n = null;
    for (int i = 0; i < nodelist.size(); i++)
    {
      n = nodelist.get(i);
      if ((n.type == node.type) && (n.user == node.user) && (n.object == node.object))
      {
        return;
      }
    }
    nodelist.add(node);
  }
  
  /**
   * Replaces slot nIndex with a fresh record of type nType, which drops that slot's user, times
   * and flags; nIndex must be 0 to 2.
   */
  public void setDbReqInfo(int nIndex, int nType)
  {
    DBReqInfo dbReqInfo = new DBReqInfo(nType);
    dbReqInfoAry.set(nIndex, dbReqInfo);
  }

  /**
   * Parses the main database record in the layout that writeObject produces, advancing index past
   * each field. String fields are read with Utils.getString and then skipped by their fixed width
   * of 9, 80 or 81 bytes, whatever the text length.
   */
  public static SecurityObject createObject(byte[] bytes)
  {
    Database database = new Database();
    
    int index = 0;

    database.size = Utils.getShort(bytes[index++], bytes[index++]);

    database.name = Utils.getString(bytes, index);
    index += 9;

    // name, index and description are not declared in this class, so they come from
    // SecurityObject.
    database.index = Utils.getShort(bytes[index++], bytes[index++]);
    database.app = Utils.getShort(bytes[index++], bytes[index++]);
    database.dbtype = Utils.getShort(bytes[index++], bytes[index++]);
    database.status = Utils.getShort(bytes[index++], bytes[index++]);
    database.nconnects = Utils.getShort(bytes[index++], bytes[index++]);
    database.nlocks = Utils.getShort(bytes[index++], bytes[index++]);
    database.ndims = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    database.data = Utils.getShort(bytes[index++], bytes[index++]);
    database.description = Utils.getString(bytes, index);
    index += 80;

    database.loadable = Utils.getBoolean(bytes[index++]);
    database.autoload = Utils.getBoolean(bytes[index++]);
    database.access = Utils.getShort(bytes[index++], bytes[index++]);
    database.maxmem = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    database.MaxMemDataFileCache = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    database.calcnoaggmissing = Utils.getBoolean(bytes[index++]);
    database.calcnoavgmissing = Utils.getBoolean(bytes[index++]);
    database.calctwopass = Utils.getBoolean(bytes[index++]);
    database.calccreateblock = Utils.getBoolean(bytes[index++]);
    database.unused = Utils.getChar(bytes[index++]);
    index += 4;  // unused
    database.crdb = Utils.getShort(bytes[index++], bytes[index++]);

    database.crtypemember = Utils.getString(bytes, index);
    index += 81;

    database.crconvtype = Utils.getShort(bytes[index++], bytes[index++]);
    database.country = Utils.getString(bytes, index);
    index += 81;
    database.time = Utils.getString(bytes, index);
    index += 81;
    database.category = Utils.getString(bytes, index);
    index += 81;
    database.type = Utils.getString(bytes, index);
    index += 81;
    database.crpartition = Utils.getString(bytes, index);
    index += 81;
    index += 4;  // unused
    database.creator = Utils.getShort(bytes[index++], bytes[index++]);
    database.indextype = Utils.getShort(bytes[index++], bytes[index++]);
    database.nvolumes = Utils.getShort(bytes[index++], bytes[index++]);
    index += 4;  // unused
    database.reserved1 = Utils.getShort(bytes[index++], bytes[index++]);
    database.reserved2 = Utils.getShort(bytes[index++], bytes[index++]);
    database.bCacheMemLocking = Utils.getBoolean(bytes[index++]);
    database.bCompress = Utils.getBoolean(bytes[index++]);
    database.dbstate = Utils.getShort(bytes[index++], bytes[index++]);
    database.ulMaxMemIndex = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    database.ulPageSize = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    
    database.timeElapsed = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // The three request-info entries are skipped at 75 bytes each, 225 bytes in all, so
    // dbReqInfoAry keeps the defaults that the constructor created.
    for (int count = 0; count < DBREQNUM; count++)
    {
      // dbReqType
      index += 4;

      // dbReqUser
      index += 31;

      // StartTimeRec
      index += TIMERECORDLEN;

      // EndTimeRec
      index += TIMERECORDLEN;

      // DbReqFlags
      index += 4;
    }

    // DataCompressType
    database.DataCompressType = Utils.getShort(bytes[index++], bytes[index++]);

    // RetrievalBuffer
    database.RetrievalBuffer = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // RetrievalSortBuffer
    database.RetrievalSortBuffer = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // IsolationLevel
    database.IsolationLevel = Utils.getShort(bytes[index++], bytes[index++]);

    // PreImage
    database.PreImage = Utils.getBoolean(bytes[index++]);

    // TimeOut
    database.TimeOut = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // CommitBlocks
    database.CommitBlocks = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // CommitRows
    database.CommitRows = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    // nDiskVolumes
    database.nDiskVolumes = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    index += 4;  // unused
    
    // nfilters
    database.nfilters = Utils.getShort(bytes[index++], bytes[index++]);

    // filters
    for (int i = 0; i < database.nfilters; i++)
    {
      // Each index goes through addFilterIndex, so the first one fills the seeded -1 slot; with
      // nfilters 2 and stored indexes 5 and 7, the list becomes [5, 7].
      short temp_filter = Utils.getShort(bytes[index++], bytes[index++]);
      database.addFilterIndex(new Short(temp_filter));
    }  
    
    // unused
    index += 2;

    return database;
  }

  /**
   * Builds the type-12 record from the note's bytes in the platform default charset plus one zero
   * terminator, so a 5-character ASCII note gives a length of 6.
   */
  public void writeNote(FileRecord record)
  {
    record.reset();
    record.setType((short)12);
    record.setIndex(index);
    byte[] temp = note.getBytes();
    byte[] bytes = new byte[temp.length + 1];
    for (int i = 0; i < temp.length; i++)
    {
      bytes[i] = temp[i];
    }
    bytes[bytes.length-1] = 0;  // set last byte to null
    // The length is cast to short, so data longer than 32767 bytes would wrap to a negative
    // length.
    record.setLength((short)bytes.length);
    record.setData(bytes);
  }
    
  /**
   * Concatenates each volume's writeBytes output, in list order, into one type-13 record; an empty
   * list gives a zero-length record.
   */
  public void writeVolumes(FileRecord record) throws SecurityFileException
  {
    try
    {
      record.reset();
      record.setType((short)13);
      record.setIndex(index);
      SecFileStream stream = new SecFileStream();
      for (int i = 0; i < volumes.size(); i++)
      {
        Volume volume = volumes.get(i);
        byte[] bytes = volume.writeBytes();
        stream.write(bytes);
      }
      byte[] bytes = stream.toByteArray();
      stream.close();
      record.setLength((short)bytes.length);
      record.setData(bytes);
    }
    catch (IOException e)
    {
      throw new SecurityFileException("Failed to write volumes record: " + e.getMessage());
    }
  }  
  /**
   * Uses the same scheme as writeVolumes for DiskVolumes and produces a type-15 record.
   */
  public void writeDiskVolumes(FileRecord record) throws SecurityFileException
  {
    try
    {
      record.reset();
      record.setType((short)15);
      record.setIndex(index);
      SecFileStream stream = new SecFileStream();
      for (int i = 0; i < DiskVolumes.size(); i++)
      {
        DiskVolume dv = DiskVolumes.get(i);
        byte[] bytes = dv.writeBytes();
        stream.write(bytes);
      }
      byte[] bytes = stream.toByteArray();
      stream.close();
      record.setLength((short)bytes.length);
      record.setData(bytes);
    }
    catch (IOException e)
    {
      throw new SecurityFileException("Failed to write volumes record: " + e.getMessage());
    }
  }  

  /**
   * Serializes the fields in the exact order and widths that createObject reads, into a type-8
   * record. The three 4-byte zero blocks fill the gaps that createObject skips with index += 4.
   */
  public void writeObject(FileRecord record) throws SecurityFileException
  {
    try
    {
      byte[] zero = new byte[4];
      Arrays.fill(zero, (byte)0);

      SecFileStream stream = new SecFileStream();
      stream.swrite(size);
      stream.swrite(name, 9);
      stream.swrite(index);
      stream.swrite(app);
      stream.swrite(dbtype);
      stream.swrite(status);
      stream.swrite(nconnects);
      stream.swrite(nlocks);
      stream.swrite(ndims);
      stream.swrite(data);
      stream.swrite(description, 80);
      stream.swrite(loadable);
      stream.swrite(autoload);
      stream.swrite(access);
      stream.swrite(maxmem);
      stream.swrite(MaxMemDataFileCache);
      stream.swrite(calcnoaggmissing);
      stream.swrite(calcnoavgmissing);
      stream.swrite(calctwopass);
      stream.swrite(calccreateblock);
      stream.swrite(unused);
      stream.write(zero);
      stream.swrite(crdb);
      stream.swrite(crtypemember, 81);
      stream.swrite(crconvtype);
      stream.swrite(country, 81);
      stream.swrite(time, 81);
      stream.swrite(category, 81);
      stream.swrite(type, 81);
      stream.swrite(crpartition, 81);
      stream.write(zero);
      stream.swrite(creator);
      stream.swrite(indextype);
      stream.swrite(nvolumes);
      stream.write(zero);
      stream.swrite(reserved1);
      stream.swrite(reserved2);
      stream.swrite(bCacheMemLocking);
      stream.swrite(bCompress);
      stream.swrite(dbstate);
      stream.swrite(ulMaxMemIndex);
      stream.swrite(ulPageSize);

      // timeElapsed
      stream.swrite(timeElapsed);  
      
      // set database request info
      for (int i = 0; i < dbReqInfoAry.size(); i++)
      {
        // Each entry writes the 75-byte DBREQINFOLEN span that createObject skips.
        DBReqInfo dbReqInfo = dbReqInfoAry.get(i);
        dbReqInfo.write(stream);
      }
      
      stream.swrite(DataCompressType);
      stream.swrite(RetrievalBuffer);
      stream.swrite(RetrievalSortBuffer);
      stream.swrite(IsolationLevel);
      stream.swrite(PreImage);
      stream.swrite(TimeOut);
      stream.swrite(CommitBlocks);
      stream.swrite(CommitRows);
      stream.swrite(nDiskVolumes);
      stream.write(zero);
      stream.swrite(nfilters);
      // With no filters, a single -1 short is still written, so the filter area always has at
      // least one short; this is why setFilter grows size only from the second filter onward.
      if (nfilters == 0)
      {
        short nneg1 = -1;
        stream.swrite(nneg1);
      }
      else
      {
        // Reads positions 0 to nfilters-1, so the list must hold at least nfilters entries.
        for (int i = 0; i < nfilters; i++)
        {
          // This local index shadows the field only inside the loop; setIndex below still uses the
          // database's index.
          short index = filters.get(i).shortValue();
          stream.swrite(index);
        }
      }
      byte[] bytes = stream.toByteArray();
      stream.close();
   
      record.reset();
      record.setType((short)8);
      record.setIndex(index);
      record.setLength((short)bytes.length);
      record.setData(bytes);
    }
    catch (IOException e)
    {
      throw new SecurityFileException("Failed to write out the database object: " + e.getMessage());
    }
  }

  /**
   * Serializes the editable settings block that setState reads back in the same order, using 80
   * bytes for the description, 9 for the name and 81 for the type member.
   */
  byte[] getState() throws SecurityFileException, IOException
  {
    SecFileStream stream = new SecFileStream();

    stream.swrite(description, 80);
    stream.swrite(loadable);
    stream.swrite(autoload);
    stream.swrite(access);
    stream.swrite(indextype);
    stream.swrite(maxmem);
    stream.swrite(MaxMemDataFileCache);
    stream.swrite(calcnoaggmissing);
    stream.swrite(calcnoavgmissing);
    stream.swrite(calctwopass);
    stream.swrite(calccreateblock);

    String dbname = "";
    String crtypemember1 = "";

    // crdb name
    if (crdb != -1)
    {
      // The 9-byte name slot carries this database's own name only when crdb is set, and setState
      // treats any non-empty value there as crdb being set, so the setting survives a round trip.
      dbname = name;
      crtypemember1 = crtypemember;
    }

    stream.swrite(dbname, 9);
    stream.swrite(crtypemember1, 81);  // calcTypemember
    stream.swrite(crconvtype);
    stream.swrite(ulMaxMemIndex);  
    stream.swrite(ulPageSize);

    stream.swrite(bCacheMemLocking);
    stream.swrite(bCompress);
    stream.swrite(DataCompressType);
    stream.swrite(RetrievalBuffer);
    stream.swrite(RetrievalSortBuffer);
    stream.swrite(IsolationLevel);  
    stream.swrite(PreImage);
    stream.swrite(TimeOut);
    stream.swrite(CommitBlocks);
    stream.swrite(CommitRows);

    stream.swrite(nDiskVolumes);

    // disk volumes
    byte[] bytes = null;
    for (int i = 0; i < DiskVolumes.size(); i++)
    {
      stream.write(DiskVolumes.get(i).writeBytes());
    }
    // With no disk volumes, one default DiskVolume is still written while the count says 0;
    // setState reads only nDiskVolumes entries and so never parses it.
    if (DiskVolumes.size() == 0)
    {
    	stream.write(new DiskVolume().writeBytes());
    }
    
    bytes = stream.toByteArray();
    stream.close();
    return bytes;
  }
                                
  /**
   * Reads the block produced by getState field by field. Disk volumes are parsed 270 bytes apart
   * and appended to DiskVolumes without clearing it, so entries already in the list remain.
   */
  synchronized void setState(byte[] bytes)
  {
    int index = 0;

    description = Utils.getString(bytes, index);
    index += 80;
    loadable = Utils.getBoolean(bytes[index++]);
    autoload = Utils.getBoolean(bytes[index++]);
    access = Utils.getShort(bytes[index++], bytes[index++]);
    indextype = Utils.getShort(bytes[index++], bytes[index++]);
    maxmem = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    MaxMemDataFileCache = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    calcnoaggmissing = Utils.getBoolean(bytes[index++]);
    calcnoavgmissing = Utils.getBoolean(bytes[index++]);
    calctwopass = Utils.getBoolean(bytes[index++]);
    calccreateblock = Utils.getBoolean(bytes[index++]);
    
    // crdb name
    if (Utils.getString(bytes, index).length() != 0)
      crdb = this.index;
    else
      crdb = -1;

    // A non-empty name slot makes crdb this database's own index, and an empty slot sets crdb to
    // -1; either way the 9-byte slot is then skipped.
    index += 9;

    String cr = Utils.getString(bytes, index);
    // crtypemember changes only when crdb is set; otherwise the old value is kept and the 81 bytes
    // are just skipped.
    if (crdb != -1)
    {
      crtypemember = cr;
    }
    index += 81;
    crconvtype = Utils.getShort(bytes[index++], bytes[index++]);
    ulMaxMemIndex = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    ulPageSize = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    bCacheMemLocking = Utils.getBoolean(bytes[index++]);
    bCompress = Utils.getBoolean(bytes[index++]);
    DataCompressType = Utils.getShort(bytes[index++], bytes[index++]);
    RetrievalBuffer = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    RetrievalSortBuffer = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    IsolationLevel = Utils.getShort(bytes[index++], bytes[index++]);
    PreImage = Utils.getBoolean(bytes[index++]);
    TimeOut = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    CommitBlocks = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    CommitRows = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);
    nDiskVolumes = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]);

    DiskVolume diskVolume = null;
    for (int i = 0; i < nDiskVolumes; i++)
    {
      diskVolume = (DiskVolume)DiskVolume.createObject(bytes, index);
      index += 270;
      DiskVolumes.add(diskVolume); 
    }
  }

  /**
   * Parses a DbInfo from bytes and keeps it as the cached dbInfo that getDbInfo later reuses, then
   * copies its counters and descriptive strings into the fields.
   */
  public synchronized void setInfo(byte[] bytes)
  {
    dbInfo = new DbInfo(bytes);

    nconnects = dbInfo.nConnects;
    nlocks = dbInfo.nLocks;
    ndims = dbInfo.nDims;
    data = dbInfo.Data;
    country = dbInfo.Country;
    time = dbInfo.Time;
    category = dbInfo.Category;
    type = dbInfo.Type;
    crpartition = dbInfo.CrPartition;
    timeElapsed = dbInfo.ElapsedDbTime;
    
    DBReqInfo dbReqInfo = null;
    // Copies clones by position; a DbInfo with more than three entries would make Vector.set
    // throw, because only three slots exist.
    for (int i = 0; i < dbInfo.DbReqInfoAry.size(); i++)
    {
      dbReqInfo = (DBReqInfo) dbInfo.DbReqInfoAry.get(i);
      dbReqInfoAry.set(i, (DBReqInfo) dbReqInfo.clone());
    }
  }

  /**
   * Builds a settings snapshot for callers; disk volumes are cloned, so changes to the returned
   * state do not reach this database.
   */
  public DbState getDbState()
  {
    DbState state = new DbState();
    state.Description = description;
    state.Loadable = loadable;
    state.Autoload = autoload;
    state.Access = access;
    state.IndexType = indextype;
    state.MaxMem = maxmem;
    state.MaxMemDataFileCache = MaxMemDataFileCache;
    state.CalcNoAggMissing = calcnoaggmissing;
    state.CalcNoAvgMissing = calcnoavgmissing;
    state.CalcTwoPass = calctwopass;
    state.CalcCreateBlock = calccreateblock;

    // CrDbName and CrTypeMember are filled only when crdb is set, and the index is resolved to a
    // name within the owning application.
    if (crdb != -1)
    {
      state.CrDbName = SecurityFile.getDb(SecurityFile.getApp(app).name, crdb).name;
      state.CrTypeMember = crtypemember;
    }

    state.CrConvType = crconvtype;
    state.MaxMemIndex = ulMaxMemIndex;
    state.IndexPageSize = ulPageSize;
    state.bCacheMemLocking = bCacheMemLocking;
    state.DataCompress = bCompress;
    state.DataCompressType = DataCompressType;
    state.RetrievalBuffer = RetrievalBuffer;
    state.RetrievalSortBuffer = RetrievalSortBuffer;
    state.IsolationLevel = IsolationLevel;
    state.PreImage = PreImage;
    state.TimeOut = TimeOut;
    state.CommitBlocks = CommitBlocks;
    state.CommitRows = CommitRows;
    state.nVolumes = nDiskVolumes;

    DiskVolume dv = null;
    // Copies the first nDiskVolumes entries, so the list must hold at least that many.
    for (int i = 0; i < nDiskVolumes; i++)
    {
      dv = DiskVolumes.get(i);
      state.DiskVolumes.add((DiskVolume)dv.clone());
    }
    return state;
  }

  /**
   * Applies a DbState in place. CrDbName must be non-null; when it is non-empty it is resolved to
   * a database index within the same application, and when it is empty crdb and crtypemember keep
   * their values.
   */
  public synchronized void setDbState(DbState state)
  {
    access = state.Access;
    autoload = state.Autoload;
    bCacheMemLocking = state.bCacheMemLocking;
    calccreateblock = state.CalcCreateBlock;
    calcnoaggmissing = state.CalcNoAggMissing;
    calcnoavgmissing = state.CalcNoAvgMissing;
    calctwopass = state.CalcTwoPass;
    CommitBlocks = state.CommitBlocks;
    CommitRows = state.CommitRows;

    if (state.CrDbName.length() != 0)
    {
      crdb = SecurityFile.getDb(SecurityFile.getApp(app).name, state.CrDbName).index;
      crtypemember = state.CrTypeMember;
    }

    crconvtype = state.CrConvType;
    bCompress = state.DataCompress;
    DataCompressType = state.DataCompressType;
    description = state.Description;

    DiskVolume dv = null;
    // Cloned volumes replace the current list, and nDiskVolumes is then set to the
    // incoming count.
    DiskVolumes.clear();
    // Reads state.nVolumes entries, so state.DiskVolumes must hold that many.
    for (int i = 0; i < state.nVolumes; i++)
    {
      dv = (DiskVolume)state.DiskVolumes.get(i);
      DiskVolumes.add((DiskVolume)dv.clone());
    }

    ulPageSize = state.IndexPageSize;
    indextype = state.IndexType;
    IsolationLevel = state.IsolationLevel;
    loadable = state.Loadable;
    maxmem = state.MaxMem;
    MaxMemDataFileCache = state.MaxMemDataFileCache;
    ulMaxMemIndex = state.MaxMemIndex;
    nDiskVolumes = state.nVolumes;
    PreImage = state.PreImage;
    RetrievalBuffer = state.RetrievalBuffer;
    RetrievalSortBuffer = state.RetrievalSortBuffer;
    TimeOut = state.TimeOut;
  }
  
  /**
   * Shared by setInfo, which replaces it, and getDbInfo, which creates it on first use and refills
   * it.
   */
  private DbInfo dbInfo;
  /**
   * Reuses one cached DbInfo; DbReqInfoAry and aDiskVolume are refilled on every call.
   */
  public DbInfo getDbInfo()
  {    
    // Every call fills and returns the same instance until setInfo replaces it, so a reference
    // kept from an earlier call sees the values of later calls.
    if (dbInfo == null)
    {
      dbInfo = new DbInfo();
    }
    
    dbInfo.AppName = SecurityFile.getApp(app).name;
    dbInfo.Name = name;
    dbInfo.DbType = dbtype;
    dbInfo.Status = status;
    dbInfo.nConnects = nconnects;
    dbInfo.nLocks = nlocks;
    dbInfo.nDims = ndims;
    dbInfo.Data = data;
    dbInfo.Country = country;
    dbInfo.Time = time;
    dbInfo.Category = category;
    dbInfo.Type = type;
    dbInfo.CrPartition = crpartition;
    dbInfo.ElapsedDbTime = timeElapsed;
    dbInfo.DataFileCacheSetting = MaxMemDataFileCache;
    dbInfo.DataCacheSetting = maxmem;
    dbInfo.IndexCacheSetting = ulMaxMemIndex;
    dbInfo.IndexPageSetting = ulPageSize;
    
    DBReqInfo dbReqInfo = null;
    dbInfo.DbReqInfoAry.clear();
    for (int i = 0; i < DBREQNUM; i++)
    {
      dbReqInfo =  dbReqInfoAry.get(i);
      dbInfo.DbReqInfoAry.add((DBReqInfo) dbReqInfo.clone());
    }
    
    dbInfo.bDataCompress = bCompress;
    dbInfo.usDataCompressType = DataCompressType;
    dbInfo.ulRetrievalBuffer = RetrievalBuffer;
    dbInfo.ulRetrievalSortBuffer = RetrievalSortBuffer;
    dbInfo.bCacheMemLocking = bCacheMemLocking;
    dbInfo.usIsolationLevel = IsolationLevel;
    
    // IsolationLevel 1 reports PreImage and TimeOut with zero commit blocks and rows. The default
    // 2 reports PreImage false, timeout -1, CommitBlocks 3000 and the stored CommitRows.
    if (dbInfo.usIsolationLevel == ESS_ISOLATION_COMMITTED)
    {
      dbInfo.bPreImage = PreImage;
      dbInfo.lTimeOut = TimeOut;
      dbInfo.ulCommitBlocks = 0;
      dbInfo.ulCommitRows = 0;
    }
    else
    {
      dbInfo.bPreImage = false;
      dbInfo.lTimeOut = ESS_TIMEOUT_INDEFINITE;
      dbInfo.ulCommitBlocks = CommitBlocks;
      dbInfo.ulCommitRows = CommitRows;
    }
    
    dbInfo.ulDiskVolumeCount = nDiskVolumes;
    dbInfo.aDiskVolume.clear();
  
	DiskVolume dv = null;
	// Clones the first nDiskVolumes entries; aDiskVolume was cleared just above, so no entries
	// from an earlier call remain.
	for (int i=0;i < nDiskVolumes;i++)
	{
	  dv = DiskVolumes.get(i);
	  dbInfo.aDiskVolume.add((DiskVolume) dv.clone());
	}
    
    return dbInfo;
  }

  synchronized void deleteNode(Node node)
  {
    nodelist.remove(node);
  }
  
  /**
   * Returns the names of the filters at positions 0 to nfilters-1, each looked up in SecurityFile
   * by its stored index.
   */
  String[] getFilters()
  {
    String[] filternames = new String[nfilters];
    int nindex = 0;
    Filter f = null;
    
    for (int i = 0; i < nfilters; i++)
    {
      filternames[i] = SecurityFile.getFilter(filters.get(i).shortValue()).name;
    }
    return filternames;
  }

  /**
   * Finds the filter by case-insensitive name among this database's slots and copies its name,
   * access, active flag and each row into a new EssFilter; an unknown name throws
   * AdminServerException.
   */
  EssFilter getFilter(String filterName) throws AdminServerException
  {
    String[] rows = null;
    int nindex = 0;
    String s = null;
    Vector<EssFilterRow> vector = new Vector<EssFilterRow>(); 

    Filter f = findFilter(filterName);
    if (f == null)
    {
      throw new AdminServerException("Could not find filter " + filterName);
    }
    
    EssFilter filter = new EssFilter();
    filter.setFilterName(f.name);
    filter.setAccess(f.access);
    filter.setActive(f.active);

    for(int i = 0; i < f.nrows; i++)
    {
      vector.add(new EssFilterRow(f.getRowString((short)i), f.getRowAccess((short)i)));
    }
    
    filter.setRows(vector);
    return filter;
  }

  /**
   * Places the index in the first -1 slot, or appends it when no slot is free; for example, [5,
   * -1, 7] with 9 added becomes [5, 9, 7].
   */
  private synchronized void addFilterIndex(Short cindex)
  {
    short index = -1;
    short end = (short)filters.size();

    // reuse the first free (-1) slot, otherwise append
    for (short i = 0; i < end; i++)
    {
      if (filters.get(i).shortValue() == -1)
      {
        filters.set(i, cindex);
        return;
      }
    }
    filters.add(cindex);    
    return;
  }

  /**
   * Scans the filter slots, skipping -1 entries, and compares names case-insensitively; returns
   * the first match or null.
   */
  private Filter findFilter(String filter)
  {
    Filter f = null;
    int nindex = 0;
    short findex = 0;

    for (int i = 0; i < filters.size(); i++)
    {
      findex = filters.get(i).shortValue();
      if (findex == -1) continue;

      f = SecurityFile.getFilter(findex);
   
      if (f.name.equalsIgnoreCase(filter))
        return f;
    }
    return null;
  }

  /**
   * Creates the filter when no slot matches its name, then overwrites its access, active flag and
   * rows from the EssFilter; an existing filter keeps its name, app and db.
   */
  public synchronized void setFilter(EssFilter filter)
  {
    Filter f = findFilter(filter.getFilterName());
    short findex;

    if (f == null)
    {
      f = new Filter();
      f.app = app;
      f.db = index;
      f.access = access;
      f.active = filter.getActive();
      f.name = filter.getFilterName();
      // SecurityFile.addFilter supplies the new index, which is stored both on the filter and in
      // this database's slot list.
      findex = SecurityFile.addFilter(f);
      f.index = findex;
      nfilters++;
      addFilterIndex(new Short(findex));
      if (filters.size() > 1)
        size+=2;
    }
    
    // Replaces the database access value copied in above with the filter's own access.
    f.access = filter.getAccess();
    f.active = filter.getActive();

    Vector<?> v = filter.getRows();
    Row r = null;
    EssFilterRow row = null;
    // nrows is set to the new row count before rows are stored from position 0 onward, and each
    // Row records the owning filter's index.
    f.nrows = (short)v.size();

    for (int i = 0; i < v.size(); i++)
    {
      row = (EssFilterRow)v.get(i);
      r = new Row();
      r.access = row.getAccess();
      r.filter = f.index;
      r.string = row.getRowString();
      f.setRow(r, i);
    }
  }
  
  public synchronized void deleteFilter(String filtername)
  {
    // Does nothing for an unknown name; otherwise passes the filter's index and this database's
    // index to SecurityFile.deleteFilter.
    Filter f = findFilter(filtername);
    if (f == null)
      return;
    short findex = f.index;
    SecurityFile.deleteFilter(findex, index);
  }
  
  public synchronized void renameFilter(String filtername, String newname) throws AdminServerException
  {
    // Renames the matched filter in place and throws AdminServerException when no filter has that
    // name, compared case-insensitively.
    Filter f = findFilter(filtername);
    if (f == null)
      throw new AdminServerException("Failed to find filter " + filtername);
    f.name = newname;
  }
  
  /**
   * Sets every node's filter to -1; the filters list and nfilters are left unchanged.
   */
  public synchronized void resetFilters()
  {
    Node n = null;
    
    for (int i = 0; i < nodelist.size(); i++)
    {
      n = nodelist.get(i);
      n.filter = -1;
    }
  }

  /**
   * Tests bit 0x0001 of dbstate: a dbstate of 3 gives true, 2 gives false.
   */
  public boolean isReadOnly()
  {
    return (dbstate & AGT_DB_READONLY) == AGT_DB_READONLY;
  }

  /**
   * Copies the note, volume count, volumes, disk volumes and request info from another database;
   * volumes and disk volumes are appended as clones to the existing lists, while the three
   * request-info slots are replaced.
   */
  public synchronized void copy(Database db)
  {
    note = new String(db.note);
    nvolumes = db.nvolumes;

    Volume v = null;
    DiskVolume dv = null;
    DBReqInfo dbReqInfo = null;
    
    for (int i = 0; i < db.nvolumes; i++)
    {
      v = db.volumes.get(i);
      volumes.add((Volume)v.clone()); 
    }

    for (int i = 0; i < db.nDiskVolumes; i++)
    {
      dv = db.DiskVolumes.get(i);
      DiskVolumes.add((DiskVolume)dv.clone()); 
    }

    for (int i = 0; i < DBREQNUM; i++)
    {
      dbReqInfo =  db.dbReqInfoAry.get(i);
      dbReqInfoAry.set(i, (DBReqInfo) dbReqInfo.clone());
    }

  }
  
  /**
   * Removes by position through Vector.remove(int), not by value, and decrements nfilters to
   * match.
   */
  synchronized void removeFilter(int index)
  { 
    filters.remove(index);
    nfilters--;
  }

  /**
   * Renumbers filter references around deletedIndex in nodes and in the list. With deletedIndex 4,
   * a node on 4 becomes -1 and a node on 6 becomes 5, while a list entry of 6 becomes 5 and one of
   * 4 stays 4.
   */
  synchronized void adjustFilterIndex(int deletedIndex)
  {
    for (int i = 0; i < nodelist.size(); i++)
    {
      Node n = nodelist.get(i);
      if (n.filter != -1)
      { 
        if (n.filter == deletedIndex)
          n.filter = -1;

        if (n.filter > deletedIndex)
          n.filter--;
      }
    }

    for (int i = 0; i < filters.size(); i++)
    {
      int nIndex = filters.get(i).shortValue();
      if (nIndex > deletedIndex)
      {
        filters.setElementAt(new Short((short)(nIndex - 1)), i);
      }
    }
  }

  interface Marker
  {
  }

  /**
   * Timestamp fields serialized in 18 bytes (TIMERECORDLEN); every field is a primitive, so the
   * shallow super.clone gives an independent copy.
   */
  private static class TimeRecord implements Cloneable
  {
    int TimeValue = 0;
    short Seconds = 0;
    short Minutes = 0;
    short Hours = 0;
    short Day = 0;
    short Month = 0;
    short Year = 0;
    short Weekday = 0;

    public void write(SecFileStream stream) throws IOException
    {	
      stream.swrite(TimeValue);  // TimeValue
	  stream.swrite(Seconds);  // Seconds
	  stream.swrite(Minutes);  // Minutes
	  stream.swrite(Hours);    // Hours
	  stream.swrite(Day);      // Day
	  stream.swrite(Month);    // Month
	  stream.swrite(Year);     // Year
	  stream.swrite(Weekday);  // Weekday
    }

    public Object clone()
    {
      try
      {
        return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
        throw new InternalError(e.getMessage());
      }
    }
  }

  /**
   * One 75-byte request-info entry; clone also copies both time records, so a clone shares no
   * TimeRecord with its source.
   */
  public static class DBReqInfo implements Cloneable
  {
    int DbReqType;
    String User;
    TimeRecord StartTimeRec;
    TimeRecord EndTimeRec;
    int DbReqFlags;
    
    public DBReqInfo(int i)
    {
      DbReqType = i;
      User = "";
      StartTimeRec = new TimeRecord();
      EndTimeRec = new TimeRecord();
      DbReqFlags = 0;
    }
    
    public Object clone()
    {
      try
      {
        DBReqInfo obj = (DBReqInfo) super.clone();
        obj.StartTimeRec = (TimeRecord) StartTimeRec.clone();
        obj.EndTimeRec = (TimeRecord) EndTimeRec.clone();
        return obj;
      }
      catch (CloneNotSupportedException e)
      {
        throw new InternalError(e.getMessage());
      }
    }
    
    /**
     * Reads the type, the user and the flags at offset + 71; the two time records are skipped, so
     * StartTimeRec and EndTimeRec keep their current values.
     */
    public void read(byte[] bytes, int offset)
    {
      int index = offset; 
      DbReqType = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]); // DbReqType
      User = Utils.getString(bytes, index); // DbReqUser
      index = index + 31;	
      // StartTimeRec
      index = index + TIMERECORDLEN; 
      // EndTimeRec
      index = index + TIMERECORDLEN;      
      DbReqFlags = Utils.getInt(bytes[index++], bytes[index++], bytes[index++], bytes[index++]); // DbReqFlags
    }
    
    /**
     * Writes the layout that read expects: the type, a 31-byte user, two time records and the
     * flags.
     */
    public void write(SecFileStream stream) throws IOException
    {
      stream.write(Utils.getBytes(DbReqType));
      stream.swrite(User, 31);
      StartTimeRec.write(stream);
      EndTimeRec.write(stream);
      stream.swrite(DbReqFlags);
    }
  }
}
