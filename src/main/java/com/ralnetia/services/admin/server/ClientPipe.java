/*
 * Exchanges framed records over a file opened in read-write mode, where each record is a two-byte
 * request code, a two-byte length, then that many data bytes. The write methods build records
 * through writeRecord. The read methods go through readRecord, which fills the shared reqCode and
 * packetData fields that the getters expose afterwards. readPacket handles an informational
 * message record before the real reply, and writeTerm sends the same code that readTerm waits for.
 */
package com.ralnetia.services.admin.server;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

class ClientPipe extends RandomAccessFile
{
  /**
   * Holds the code of the most recently read record, and is zero before any read.
   */
  private short reqCode;
  private byte packetData[];
  private static int HEADER_LENGTH = 4;

  ClientPipe(String name)
    throws FileNotFoundException
  {
    this(name, "rw");
  }

  ClientPipe(String name, String mode)
    throws FileNotFoundException
  {
    super(name, mode);
    reqCode = 0;
    packetData = null;
  }

  ClientPipe(File name, String mode)
    throws FileNotFoundException
  {
    super(name, mode);
    reqCode = 0;
    packetData = null;
  }

  void readPacket()
    throws EssNetMessage,
    AdminServerException
  {
    readRecord();
    if(reqCode == 200)
    {
      int offset = 0;
      // A message record holds a four-byte id and a two-byte severity, followed by two
      // zero-terminated strings.
      int msgid = Utils.getInt
        (packetData[offset++], packetData[offset++], packetData[offset++], packetData[offset++]);
      short severity = Utils.getShort(packetData[offset++], packetData[offset++]);
      String message1 = Utils.getString(packetData, offset);
      // Skips message1's characters plus its zero terminator, which assumes one byte per
      // character.
      offset += (message1.length() + 1);
      String message2 = Utils.getString(packetData, offset);
      EssNetMessage msg = new EssNetMessage(msgid, severity, message1, message2);
      // A severity of 4 or more aborts by throwing the message. Lower severities are logged, and
      // the next record is read as the reply, replacing reqCode and packetData.
      if(severity >= 4)
      {
        throw(msg);
      }
      Utils.logMsg(msg.toString());
      // Now read next packet for application's response....
      readRecord();
    }
  }

  void readTerm()
    throws AdminServerException
  {
    readRecord();
    // Blocks until the terminator arrives, and an end of file surfaces as AdminServerException.
    while (reqCode != 10099)
    {
      /*
       * discarding all the packets other than the terminator
       */
      readRecord();
    }
  }

  byte[] getPacketData()
  {
    return (packetData);
  }

  short getPacketReqcode()
  {
    return (reqCode);
  }

  void writeCommand(short reqCode, int loginid)
    throws AdminServerException
  {
    byte bytes[] = Utils.getBytes(loginid);
    writeRecord(reqCode, bytes);
  }

  void writePacket(short reqCode, byte packet[])
    throws AdminServerException
  {
    writeRecord(reqCode, packet);
  }

  void writeTerm()
    throws AdminServerException
  {
    writeRecord((short) 10099, null);
  }

  /**
   * Sends str as zero-terminated bytes in the platform default charset, and null becomes a lone
   * zero byte, the same as an empty string.
   */
  void writeString(String str)
    throws AdminServerException
  {
    byte data[];
    if(str != null)
    {
      data = str.getBytes();
      byte newData[] = new byte[data.length + 1];
      System.arraycopy(data, 0, newData, 0, data.length);
      newData[data.length] = 0;
      data = newData;
    }
    else
    {
      data = new byte[1];
      data[0] = 0;
    }
    writeRecord((short) 10, data);
  }

  private void writeRecord(short reqCode, byte data[])
    throws AdminServerException
  {
    try
    {
      write(Utils.getBytes(reqCode));
      // A null body is sent as length zero with no data bytes.
      short packetLen = data != null ? (short) data.length : 0;
      write(Utils.getBytes(packetLen));
      if(data != null)
      {
        write(data);
      }
    }
    catch(IOException e)
    {
      throw(new AdminServerException("Failed to send command. \n" + "Exception,  " + e.getClass() + " " + e.getMessage()));
    }
  }

  private boolean readRecord()
    throws AdminServerException
  {
    try
    {
      byte header[] = new byte[HEADER_LENGTH];
      readFully(header);
      reqCode = Utils.getShort(header[0], header[1]);
      short dataLen = Utils.getShort(header[2], header[3]);
      // Masking reads the length as unsigned, so a short of -1 gives a 65535-byte body instead of
      // a negative array size.
      byte data[] = new byte[dataLen & 0xFFFF];
      // readFully waits for the whole body or throws EOFException, which is rethrown as
      // AdminServerException.
      readFully(data);
      packetData = data;
      return(true);
    }
    catch(IOException e)
    {
      throw(new AdminServerException("Failed to send command. \n" + "Exception,  " + e.getClass() + " " + e.getMessage()));
    }
  }
}
