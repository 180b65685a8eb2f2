/*
 * Byte array input stream whose buffer, position and end can be set directly, so one instance can
 * be repositioned or pointed at a new array; read and skip stop at count, which may be below the
 * buffer length.
 */
package com.ralnetia.services.olap.main.main_direct;

import java.io.ByteArrayInputStream;

public final class EssByteArrayInputStream extends ByteArrayInputStream
{
  public EssByteArrayInputStream(byte bytes[])
  {
    super(bytes);
  }

  /**
   * Reads to the new array's full length; pos and mark keep their old values.
   */
  final void setBuffer(byte bytes[])
  {
    count = bytes.length;
    buf = bytes;
  }

  public byte[] getBuffer()
  {
    return buf;
  }

  public final int read()
  {
    return pos >= count ? -1 : buf[pos++] & 255;
  }

  public final int read(byte target[], int off, int len)
  {
    if(target == null)
      throw new NullPointerException();
    if(off < 0 || off > target.length || len < 0 || off + len > target.length || off + len < 0)
      throw new IndexOutOfBoundsException();
    if(pos >= count)
      return -1;
    // Clamps to the bytes left: pos 8, count 10, len 5 copies 2.
    if(pos + len > count)
      len = count - pos;
    if(len <= 0)
      return 0;
    System.arraycopy(buf, pos, target, off, len);
    pos += len;
    return len;
  }

  public final long skip(long n)
  {
    if(pos + n > count)
      n = count - pos;
    if(n < 0L)
    {
      return 0L;
    } else
    {
      pos = (int)(pos + n);
      return n;
    }
  }

  public final int available()
  {
    return count - pos;
  }

  public final void reset()
  {
    pos = mark;
  }

  public final void reset(int newPos)
  {
    pos = newPos;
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
   * Clamps to the array length so reads never run past buf.
   */
  public void setCount(int newCount)
  {
    if(newCount > buf.length)
      newCount = buf.length;
    count = newCount;
  }

  public int getCount()
  {
    return count;
  }
}
