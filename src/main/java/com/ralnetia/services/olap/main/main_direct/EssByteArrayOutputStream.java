/*
 * Output stream that keeps a write position pos apart from count, the length of valid data, so
 * bytes already written can be overwritten in place while count only grows. Appends happen when
 * pos equals count; mark and setPos move pos back.
 */
package com.ralnetia.services.olap.main.main_direct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EssByteArrayOutputStream extends ByteArrayOutputStream
{


  public EssByteArrayOutputStream()
  {
    pos = 0;
  }

  public EssByteArrayOutputStream(int size)
  {
    super(size);
    pos = 0;
  }

  /**
   * Overwrites when pos is inside the data, appends when pos equals count, doubling the buffer as
   * needed, and throws when pos is beyond count.
   */
  public final void write(int b)
  {
    if(pos < count)
    {
      buf[pos++] = (byte)b;
    } else
    if(pos == count)
    {
      int newCount = count + 1;
      if(newCount > buf.length)
      {
        byte newBuf[] = new byte[Math.max(buf.length << 1, newCount)];
        System.arraycopy(buf, 0, newBuf, 0, count);
        buf = newBuf;
      }
      buf[count] = (byte)b;
      count = newCount;
      pos++;
    } else
    {
      throw new IndexOutOfBoundsException();
    }
  }

  /**
   * Bulk writes go to pos like single bytes (DataOutputStream writes its shorts and ints this
   * way): they append when pos equals count and overwrite in place after mark or setPos.
   */
  public void write(byte bytes[], int off, int len)
  {
    if(pos == count)
    {
      super.write(bytes, off, len);
      pos += len;
    } else
    {
      // Byte by byte, so a run that starts inside the data and passes count switches to appending.
      for(int i = 0; i < len; i++)
        write(bytes[off + i]);
    }
  }

  public final void writeTo(OutputStream outputstream)
    throws IOException
  {
    outputstream.write(buf, 0, count);
  }

  public final byte[] toByteArray()
  {
    byte copy[] = new byte[count];
    System.arraycopy(buf, 0, copy, 0, count);
    return copy;
  }

  /**
   * On an empty stream, marking reserves space: mark(4) sets count to 4 so the next write lands at
   * offset 4; otherwise a pos past count throws.
   */
  public final void mark(int newPos)
  {
    pos = newPos;
    if(count != 0 && pos > count)
      throw new IndexOutOfBoundsException();
    if(count == 0)
      count = pos;
    if(count > buf.length)
    {
      byte newBuf[] = new byte[Math.max(buf.length << 1, count)];
      System.arraycopy(buf, 0, newBuf, 0, buf.length);
      buf = newBuf;
    }
  }

  public int getPos()
  {
    return pos;
  }

  public void setPos(int newPos)
  {
    pos = newPos;
  }

  /**
   * Clears both count and pos, keeping the buffer array.
   */
  public final void reset()
  {
    super.reset();
    pos = 0;
  }

  public byte[] getBuffer()
  {
    return buf;
  }

  private int pos;
}
