/*
 * Represents one access entry linking a user index to an object index, with a type, access level,
 * filter and list of calc script names. It is stored as a fixed record plus an optional separate
 * calc record, and both records are keyed by the user index. createObject and writeObject decode
 * and encode the same field order, and setCalcScripts(byte[]) reads back what writeCalcScripts
 * writes.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

class Node extends SecurityObject
{
  public static final short AD_RT_NODE = 10;
  public static final short AD_RT_CALC = 11;
  
  public short user;
  public short object;
  public int type;
  public short access=0;
  /**
   * Defaults of -1 mark no filter and no calc count; while ncalcs is -1, setCalcScripts(byte[])
   * reads nothing.
   */
  public short filter=-1;
  public short ncalcs=-1;
  public Vector calcscripts = new Vector();
  public short reserved1;
  public short reserved2;
  public short reserved3;
  public short reserved4;
  
  static SecurityObject createObject( byte[] data) {
    Node node = new Node();

    // Offsets are user 16-17, object 18-19, type 20-23, access 24-25, filter 26-27, ncalcs 28-29,
    // four skipped bytes 30-33, and reserved1 to reserved4 at 34-41. The record must therefore
    // hold at least 42 bytes.
    int idx = 0;
    // skip the four leading 4-byte header fields
    idx +=4;
    idx +=4;
    idx +=4;
    idx +=4;

    node.user = Utils.getShort(data[idx++], data[idx++]);
    node.object = Utils.getShort(data[idx++], data[idx++]);
    node.type = Utils.getInt(data[idx++], data[idx++], data[idx++], data[idx++]);
    node.access = Utils.getShort(data[idx++], data[idx++]);
    node.filter = Utils.getShort(data[idx++], data[idx++]);
    node.ncalcs = Utils.getShort(data[idx++], data[idx++]);

    idx +=4;
    
    node.reserved1 = Utils.getShort(data[idx++], data[idx++]);
    node.reserved2 = Utils.getShort(data[idx++], data[idx++]);
    node.reserved3 = Utils.getShort(data[idx++], data[idx++]);
    node.reserved4 = Utils.getShort(data[idx++], data[idx++]);

    return node;
  }

  short getUserIndex()
  {
    return user;
  }
    
  short getObjectIndex()
  {
    return object;
  }
    
  int getType()
  {
    return type;
  }
    
  void setCalcScripts(byte[] data)
  {
    int offset = 0;
    for(int i = 0; i < ncalcs; i++)
    {
      String tmp = Utils.getString(data, offset);
      calcscripts.add(tmp);
      // Each name takes its length plus one byte, matching writeCalcScripts; for example, names
      // "calc1" and "b" start at offsets 0 and 6.
      offset += tmp.length() + 1;
    }
  }

  /**
   * Matches on type and object index only, so entries for different users or access levels compare
   * equal; it overloads rather than overrides Object.equals.
   */
  boolean equals(Node node)
  {
    if((node.type == type) && (node.getObjectIndex() == object))
    {
      return true;
    }
    return false;
  }

  void writeCalcScripts( FileRecord rec) throws SecurityFileException
  {
    try
    {    
      SecFileStream ss = new SecFileStream();
      for(int i = 0; i < calcscripts.size(); i++)
      {
        String tmp = (String)calcscripts.get(i);
        ss.swrite(tmp, tmp.length() + 1);
      }
      byte[] data = ss.toByteArray();
      ss.close();
      
      rec.reset();
      rec.setType(AD_RT_CALC);
      rec.setIndex(user);
      rec.setLength((short)data.length);
      rec.setData(data);
    }
    catch (IOException ex)
    {
      throw new SecurityFileException("Failed to write out the substitution variable object: ".concat(String.valueOf(String.valueOf(ex.getMessage()))));
    }
  }
  
  void writeObject( FileRecord rec) throws SecurityFileException
  {
    try
    {
      byte[] data = new byte[4];
      Arrays.fill(data, (byte)0);
      SecFileStream ss = new SecFileStream();
      
      // Writes sixteen zero bytes, then the fields, four more zero bytes and the reserved shorts,
      // mirroring the offsets createObject reads.
      ss.write(data); ss.write(data); ss.write(data); ss.write(data);
      ss.swrite(user);
      ss.swrite(object);
      ss.swrite(type);
      ss.swrite(access);
      ss.swrite(filter);
      ss.swrite(ncalcs);
      
      ss.write(data);

      ss.swrite(reserved1);
      ss.swrite(reserved2);
      ss.swrite(reserved3);
      ss.swrite(reserved4);

      data = ss.toByteArray();
      ss.close();
      
      rec.reset();
      rec.setType(AD_RT_NODE);
      rec.setIndex(user);
      rec.setLength((short)data.length);
      rec.setData(data);
    }
    catch (IOException ex)
    {
      throw new SecurityFileException("Failed to write out the node object: ".concat(String.valueOf(String.valueOf(ex.getMessage()))));
    }
  }

  public void setCalcScripts(String calcScripts[])
  {
    ncalcs = (short)calcScripts.length;
    for(int i = 0; i < calcScripts.length; i++)
    {
      calcscripts.add(calcScripts[i]);
    }
  }

  public boolean findCalc(String calcName)
  {
    boolean out = false;
    for(int i = 0; i < calcscripts.size(); i++)
    {
      String script = (String)calcscripts.get(i);
      // The comparison ignores case, and an empty list returns false.
      if(script.equalsIgnoreCase(calcName))
      {
        return true;
      }
    }
    return out;
  }
}
