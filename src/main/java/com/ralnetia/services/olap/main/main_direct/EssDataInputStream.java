/*
 * Data input stream that reads multibyte numbers either in DataInputStream's big-endian order or,
 * when swap is set, in little-endian order, and decodes length-prefixed or zero-terminated byte
 * strings through EssUtils.getString. The swap flag starts false and must be set before reading
 * swapped data; the readSwapsafe methods pick the order on each call.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.EssUtils;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class EssDataInputStream extends DataInputStream
{
  public EssDataInputStream(InputStream in)
  {
    super(in);
  }

  public final boolean getSwap()
  {
    return m_swap;
  }

  public final void setSwap(boolean swap)
  {
    m_swap = swap;
  }

  /**
   * Little-endian: the first byte is the low one, so bytes 0x34 then 0x12 give 0x1234. read
   * returns -1 at end of stream, which makes the OR negative and raises EOFException.
   */
  private final short readSwappedShort()
    throws IOException
  {
    InputStream inputstream = in;
    int b0 = inputstream.read();
    int b1 = inputstream.read();
    if((b0 | b1) < 0)
      throw new EOFException();
    return (short)((b1 << 8) + (b0 << 0));
  }

  private final int readSwappedUnsignedShort()
    throws IOException
  {
    InputStream inputstream = in;
    int b0 = inputstream.read();
    int b1 = inputstream.read();
    if((b0 | b1) < 0)
      throw new EOFException();
    return (b1 << 8) + (b0 << 0);
  }

  private final int readSwappedInt()
    throws IOException
  {
    InputStream inputstream = in;
    int b0 = inputstream.read();
    int b1 = inputstream.read();
    int b2 = inputstream.read();
    int b3 = inputstream.read();
    if((b0 | b1 | b2 | b3) < 0)
      throw new EOFException();
    return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
  }

  /**
   * The low word comes first; masking it with 0xffffffffL stops a negative low word from being
   * sign-extended into the high half.
   */
  private final long readSwappedLong()
    throws IOException
  {
    int low = readSwappedInt();
    int high = readSwappedInt();
    return ((long)high << 32) + (low & 0xffffffffL);
  }

  private final float readSwappedFloat()
    throws IOException
  {
    return Float.intBitsToFloat(readSwappedInt());
  }

  private final double readSwappedDouble()
    throws IOException
  {
    return Double.longBitsToDouble(readSwappedLong());
  }

  public final short readSwapsafeShort()
    throws IOException
  {
    return m_swap ? readSwappedShort() : readShort();
  }

  public final int readSwapsafeUnsignedShort()
    throws IOException
  {
    return m_swap ? readSwappedUnsignedShort() : readUnsignedShort();
  }

  public final int readSwapsafeInt()
    throws IOException
  {
    return m_swap ? readSwappedInt() : readInt();
  }

  public final long readSwapsafeLong()
    throws IOException
  {
    return m_swap ? readSwappedLong() : readLong();
  }

  public final double readSwapsafeDouble()
    throws IOException
  {
    return m_swap ? readSwappedDouble() : readDouble();
  }

  public final float readSwapsafeFloat()
    throws IOException
  {
    return m_swap ? readSwappedFloat() : readFloat();
  }

  /**
   * Reads exactly length bytes; a trailing zero byte is dropped, and a length below 1 or a single
   * zero byte gives null.
   */
  public final String readEssString(short length)
    throws IOException
  {
    if(length < 1)
      return null;
    byte bytes[] = new byte[length];
    readFully(bytes);
    if(bytes[length - 1] == 0)
    {
      if(length == 1)
        return null;
      return EssUtils.getString(bytes, 0, length - 1);
    } else
    {
      return EssUtils.getString(bytes, 0, length);
    }
  }

  public final String readEssString()
    throws IOException
  {
    // The length is one unsigned byte, 0 to 255; at end of stream read returns -1, which gives
    // null without an exception.
    short length = (short)read();
    if(length < 1)
      return null;
    byte bytes[] = new byte[length];
    readFully(bytes);
    if(bytes[length - 1] == 0)
    {
      if(length == 1)
        return null;
      return EssUtils.getString(bytes, 0, length - 1);
    } else
    {
      return EssUtils.getString(bytes, 0, length);
    }
  }

  public final String readEssStringEx()
    throws IOException
  {
    // The length is two bytes in the stream's current byte order.
    short length = readSwapsafeShort();
    if(length < 1)
      return null;
    byte bytes[] = new byte[length];
    readFully(bytes);
    if(bytes[length - 1] == 0)
    {
      if(length == 1)
        return null;
      return EssUtils.getString(bytes, 0, length - 1);
    } else
    {
      return EssUtils.getString(bytes, 0, length);
    }
  }

  /**
   * Reads bytes up to a zero terminator, which is excluded from the result. The buffer starts at
   * 1000 bytes and grows for longer strings.
   */
  public final String readEssNullTerminatedString()
    throws IOException
  {
    byte bytes[] = new byte[1000];
    int i = 0;
    do
      if(i == bytes.length)
        bytes = Arrays.copyOf(bytes, bytes.length * 2);
      else if((bytes[i++] = readByte()) == 0)
      {
        break;
      }
    while(true);
    // i counts the terminator, so i - 1 bytes are decoded; a stream that ends before a zero byte
    // makes readByte throw EOFException.
    return EssUtils.getString(bytes, 0, i - 1);
  }

  private boolean m_swap;
}
