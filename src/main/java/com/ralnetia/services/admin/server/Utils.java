/*
 * Converts between Java primitives and the byte layouts used in Ralnetia data, and reads a serial
 * number out of a license file. Each numeric type has a low-byte-first form (getBytes, getShort,
 * getInt, getDouble) and a high-byte-first "swapped" form. The Swapsafe variants pick one of the
 * two from the static swap flag, so setSwap changes the order for every later call in the JVM.
 * readSerialNumber scans the file in chunks for a fixed text marker with matchAt and returns the
 * zero-terminated text that follows the marker's zero padding. logMsg and logMsg2 print
 * timestamped messages to standard output.
 */
package com.ralnetia.services.admin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

/**
 * Utility methods to manage data type conversion from Java to Ralnetia.
 */
class Utils
{

    /** Should swapping be done? Set swap if data file found swapped. */
    private static boolean swap = true;

    /**
     * Set swap.
     * @param pos swap
     */
    public static void setSwap(boolean pos)
    {
        // Static, so the new order applies to every Swapsafe call made afterwards by any caller;
        // the default true selects the high-byte-first forms.
        swap = pos;
    }

    /**
     * Get swap.
     * @return swap
     */
    public static boolean getSwap(){
        return (swap);
    }
    /**
     * Low byte first: 0x1234 gives {0x34, 0x12}.
     */
    static byte[] getBytes(short n)
    {
        byte t[] = new byte[2];
        t[0] = (byte)n;
        t[1] = (byte)(n >> 8);
        return t;
    }

    /**
     * Little-endian: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}; the byte cast keeps only the low 8
     * bits of each shift, so the arithmetic shift's sign bits never reach the result.
     */
    static byte[] getBytes(int n)
    {
        byte t[] = new byte[4];
        t[0] = (byte)n;
        t[1] = (byte)(n >> 8);
        t[2] = (byte)(n >> 0x10);
        t[3] = (byte)(n >> 0x18);
        return t;
    }

    /**
     * Same low-byte-first layout over eight bytes, shifting by 0, 8, up to 56 bits; 1L gives {1,
     * 0, 0, 0, 0, 0, 0, 0}.
     */
    static byte[] getBytes(long l)
    {
        byte t[] = new byte[8];
        int sa = 0;
        for (int i = 0; i < t.length; i++)
        {
            t[i] = (byte) (l >> sa);
            sa += 8;
        }

        return t;
    }

    static byte[] getBytes(double d)
    {
        byte t[] = new byte[8];
        int sa = 0;
        for (int i = 0; i < t.length; i++)
        {
            // Shifts the IEEE bit pattern from doubleToLongBits, low byte first, as
            // getSwappedBytes(double) does in the other order.
            t[i] = (byte) (Double.doubleToLongBits(d) >> sa);
            sa += 8;
        }

        return t;
    }

    /**
     * High byte first, the reverse of getBytes(short): 0x1234 gives {0x12, 0x34}.
     */
    static byte[] getSwappedBytes(short n)
    {
        byte t[] = new byte[2];
        t[0] = (byte)(n >> 8);
        t[1] = (byte)n;
        return t;
    }

    /**
     * Big-endian: 0x12345678 gives {0x12, 0x34, 0x56, 0x78}.
     */
    static byte[] getSwappedBytes(int n)
    {
        byte t[] = new byte[4];
        t[3] = (byte)n;
        t[2] = (byte)(n >> 8);
        t[1] = (byte)(n >> 0x10);
        t[0] = (byte)(n >> 0x18);
        return t;
    }

    /**
     * Fills from the last slot backwards so the lowest byte lands at index 7; 1L gives seven zeros
     * and then 1.
     */
    static byte[] getSwappedBytes(long l)
    {
        byte t[] = new byte[8];
        int sa = 0;
        for (int i = t.length-1; i >= 0; i--)
        {
            t[i] = (byte) (l >> sa);
            sa += 8;
        }

        return t;
    }

    /**
     * Reuses the long form on the raw IEEE bits, so a double and a long with the same bit pattern
     * give identical bytes.
     */
    static byte[] getSwappedBytes(double d)
    {
        return getSwappedBytes(Double.doubleToLongBits(d));
    }

    /**
     * Byte order follows the swap flag at the moment of the call: true gives the high-byte-first
     * form, false the low-byte-first one.
     */
    static byte[] getSwapsafeBytes(short n)
    {
        if (swap)
            return getSwappedBytes(n);
        else
            return getBytes(n);
    }

    static byte[] getSwapsafeBytes(int n)
    {
        if (swap)
            return getSwappedBytes(n);
        else
            return getBytes(n);
    }

    static byte[] getSwapsafeBytes(long l)
    {
        if (swap)
            return getSwappedBytes(l);
        else
            return getBytes(l);
    }

    static byte[] getSwapsafeBytes(double d)
    {
        if (swap)
            return getSwappedBytes(d);
        else
            return getBytes(d);
    }

    /**
     * One byte, 1 for true and 0 for false; getBoolean reads any non-zero byte back as true.
     */
    static byte[] getBytes(boolean b)
    {
        byte t[] = new byte[1];
        if (b == true)
            t[0] = 1;
        else
            t[0] = 0;
        return t;
    }

    /**
     * Keeps only the low 8 bits of the char, so 'A' gives 0x41 and a character above 0xFF loses
     * its high byte.
     */
    static byte[] getBytes(char c)
    {
        byte t[] = new byte[1];
        t[0] = (byte)c;
        return t;
    }

    /**
     * f is the first byte in the data; with swap set it is taken as the high byte, otherwise as
     * the low byte.
     */
    static short getSwapsafeShort(byte f, byte s)
    {
        if (swap)
            return getSwappedShort(f, s);
        else
            return getShort(f, s);
    }

    /**
     * f is the low byte: (0x34, 0x12) gives 0x1234; both bytes are masked so a negative byte
     * contributes its unsigned value.
     */
    static short getShort(byte f, byte s)
    {
        return (short)((  f    & 0xFF) | ((  s    & 0xFF) << 8));
    }

    /**
     * f is the high byte: (0x01, (byte)0xFF) gives 0x01FF, which is 511.
     */
    static short getSwappedShort(byte f, byte s)
    {
        // The low byte s is masked so its sign cannot subtract from the high byte.
        return (short)((( s & 0xFF)) + (f << 8));
    }


    /**
     * Reads the first two bytes low byte first; an array shorter than 2 returns -1, which is also
     * what the bytes 0xFF 0xFF decode to.
     */
    static short getShort(byte[] a)
    {
        if (a.length < 2)
            return (short)-1;
        else
            return getShort(a[0],a[1]);
    }

    /**
     * Same for four bytes, with -1 for an array shorter than 4, matching the value of four 0xFF
     * bytes.
     */
    static int getInt(byte[] a)
    {
        if (a.length < 4)
            return -1;
        else
            return getInt(a[0],a[1],a[2],a[3]);
    }

    static int getSwapsafeInt(byte f, byte s, byte t, byte F)
    {
        if (swap)
            return getSwappedInt(f, s, t, F);
        else
            return getInt(f, s, t, F);
    }

    /**
     * Each byte is shifted into place and then masked, which drops the sign bits that widening
     * added; (0x78, 0x56, 0x34, 0x12) gives 0x12345678.
     */
    static int getInt(byte f, byte s, byte t, byte F)
    {
        return (((f) & 0xFF) | (((s) << 8) &  0xFF00) |
                (((t) << 16) & 0xFF0000) | (((F) << 24) & 0xFF000000));
    }

    /**
     * Mirror of getInt with F as the lowest byte: (0x12, 0x34, 0x56, 0x78) gives 0x12345678.
     */
    static int getSwappedInt(byte f, byte s, byte t, byte F)
    {
        return (((F) & 0xFF) | (((t) << 8) &  0xFF00) |
                (((s) << 16) & 0xFF0000) | (((f) << 24) & 0xFF000000));
    }

    static long getSwappedLong(byte a[])
    {
        return getSwappedLong(a, 0);
    }

    /**
     * Reads eight bytes big-endian starting at o, so a must hold at least o + 8 bytes or the
     * indexing throws.
     */
    static long getSwappedLong(byte a[], int o)
    {
        long high, low;

        high = (long) getSwappedInt(a[o+0], a[o+1], a[o+2], a[o+3]);
        high = (high << 32);
        // Masked to unsigned so a low half with its top bit set does not sign-extend and subtract
        // from the high half: bytes 00 00 00 01 FF FF FF FF give 0x1FFFFFFFF.
        low = getSwappedInt(a[o+4], a[o+5], a[o+6], a[o+7]) & 0xFFFFFFFFL;
        return high  + low;
    }

    /**
     * Decodes from o up to, not including, the first zero byte, or to the end of the array if
     * there is none, with the platform default charset; a zero at o gives an empty string.
     */
    static String getString(byte[] a, int o)
    {
        int bytesRead = 0;
        int e = 0;
        for (e = o; e < a.length; e++)
            if (a[e] == 0)
                break;
        return new String(a, o, e-o);
    }

    /**
     * The signed byte is widened first, so a negative byte becomes a char from 0xFF80 to 0xFFFF
     * rather than from 0x80 to 0xFF.
     */
    static char getChar(byte b)
    {
        return (char)b;
    }

    static boolean getBoolean(byte b)
    {
        if (b == 0)
            return false;
        else
            return true;
    }

    static double getSwapsafeDouble(byte[] b, int o)
    {
        if (swap)
            return getSwappedDouble(b, o);
        else
            return getDouble(b, o);
    }

    /**
     * Rebuilds the IEEE value from 8 little-endian bytes, the mirror of getSwappedDouble.
     */
    static double getDouble(byte[] b, int o)
    {
        int sa = 0;
        long value = 0L;
        int i = 0;
        // i++ < 8 runs the body eight times, reading b[o] to b[o+7] lowest byte first; o is a
        // local copy, so the caller's offset is unchanged.
        while (i++ < 8)
        {
            // 0xFFL makes each byte unsigned before the shift, so its sign bits cannot overwrite
            // the bytes already placed in value.
            value |= ((b[o++] & 0xFFL) << sa);
            sa += 8;
        }
        return Double.longBitsToDouble(value);
    }

    /**
     * Big-endian counterpart: getSwappedLong reads the eight bytes from o as one long, which is
     * then reinterpreted as IEEE bits.
     */
    static double getSwappedDouble(byte[] b, int o)
    {
        return Double.longBitsToDouble(getSwappedLong(b, o));
    }

    /**
     * Reads the serial number from the License stamp and returns it in the
     * form of a String.
     *
     * @return A String representation of the Ralnetia Server serial number.
     *
     * @see java.lang.String
     * @see java.lang.StringBuffer
     */
    static String readSerialNumber(String license)
        throws AdminServerException
    {
        try
        {
            // Opens the file named by license; a missing file raises an IOException that the catch
            // below turns into AdminServerException.
            FileInputStream licenseStream = new FileInputStream(license);
            BufferedInputStream lsStream = new BufferedInputStream(licenseStream);
            // The file is scanned in chunks of this size, so the marker and the serial can
            // straddle a chunk boundary; the branches below deal with that.
            byte[] reader = new byte[5211];
            // Marker whose bytes precede the serial in the file; the serial starts after the zero
            // bytes that follow the marker.
            byte[] searchFor = "Zero length command".getBytes();
            int beg = 0, elPos = 0;
            byte[] buffTest = null;
            int patFound = 0;
            int gotIt = 0;
            // Set when the marker ended exactly at the end of a chunk, so its zero padding has to
            // be skipped at the start of the next chunk.
            boolean needmorecheck = false;
            ByteArrayOutputStream bStream = new ByteArrayOutputStream();

            // available() serves as the end-of-file test; each pass reads up to 5211 bytes into
            // reader.
            while (lsStream.available() != 0)
            {
                int bytesRead = lsStream.read(reader);
                elPos = 0;
                if (!needmorecheck)
                {
                    for (elPos=0; elPos<bytesRead; elPos++)
                    {
                        // A cheap first-byte test comes before the full comparison in matchAt.
                        if (reader[elPos] == searchFor[0])
                        {
                            // beg receives the marker length on a full match, the number of bytes
                            // matched if the chunk ends mid-marker, or -1.
                            beg = matchAt(reader, elPos, searchFor);
                            if (beg != -1 )
                            {
                                // Keeps the matched marker bytes so that a marker split across two
                                // chunks can be checked once the pieces are joined.
                                bStream.write(reader, elPos, beg);
                                // check if we got the pattern,
                                if (beg == searchFor.length) // if yes, jump
                                    elPos += beg;               // to end of it
                                else // it is torn apart between buffers
                                {
                                    System.out.println("Need to read some more");
                                    lsStream.read(reader);
                                    elPos = 0;
                                    // copy till we see a 0
                                    while (reader[elPos] != 0)
                                    {
                                        bStream.write(reader, elPos, 1);
                                        elPos++;
                                    }
                                    // give up if the joined pieces are not the pattern
                                    if (matchAt(bStream.toByteArray(),
                                        0, searchFor) == -1)
                                    {
                                        break;
                                    }
                                }
                                // skip the zero padding after the pattern
                                if (elPos < reader.length)
                                {
                                    // Steps elPos over the zero bytes after the marker so it lands
                                    // on the first byte of the serial.
                                    for (; reader[elPos]==0; elPos++)
                                    {
                                        if (elPos == reader.length)
                                        {
                                            needmorecheck = true;
                                            break;
                                        }
                                    }
                                    if (!needmorecheck)
                                    {
                                        // gotIt 1 records that elPos is at the start of the
                                        // serial; the break leaves the byte loop and the check
                                        // after it leaves the read loop.
                                        gotIt = 1; break;
                                    }
                                }
                                else
                                {
                                    // the pattern ends at the end of the buffer
                                    needmorecheck = true;
                                }
                            }
                        }
                    }
                    if (gotIt == 1)
                        break;
                }
                else   // needmoreCheck is true
                {
                    // The marker ended the previous chunk, so this skips the leading zeros of the
                    // new one; gotIt is set only if at least one zero was present.
                    for (; reader[elPos]==0; ++elPos)
                    {
                        gotIt = 1;
                    }
                    break;
                }
                // read in the next buffer of data
            }


            // Collects bytes from elPos up to the next zero, reading a fresh chunk whenever elPos
            // reaches the end of reader; bStream is reset first because it still holds marker
            // bytes. If the marker was not found, the method returns an empty string.
            if (gotIt == 1)
            {
                // we are at the very begining of the string, read
                // till a zero is encountered
                String testStr = "";
                bStream.reset();
                if (reader[elPos] == reader.length)
                {
                    lsStream.read(reader);
                    elPos = 0;
                }
                while (reader[elPos] != 0)
                {
                    bStream.write(reader, elPos, 1);
                    elPos++;
                    if (elPos == reader.length)
                    {
                        lsStream.read(reader);
                        elPos = 0;
                    }
                } // while
                // toString decodes the collected bytes with the platform default charset.
                testStr = bStream.toString();
                bStream.close();
                lsStream.close();
                return testStr;
            } // if
            else if (gotIt == 0)
                    return "";
            else
                    return "";
        }
        catch (IOException e)
        {
            // Every I/O failure, including a missing file, surfaces as this single message.
            throw new AdminServerException ("Unable to load serial number");
        }   }

    /**
     * Compares buff2 against buff1 from index beg and returns buff2.length on a full match, the
     * number of bytes matched if buff1 ends first, or -1 at the first mismatch; a chunk ending in
     * "Zero le" returns 7.
     */
    private static int matchAt(byte[] buff1, int beg, byte[] buff2)
    {
        int match = 0, tmp = 0, posb2 = 0, posb1 = beg;
        while (posb1<buff1.length && posb2 < buff2.length)
        {
            if (buff1[posb1] != buff2[posb2])
            {
                return -1;
            }
            else
            {
                posb1++; posb2++; match++;
            }
        }

        if (posb2 == buff2.length)
        {
            return buff2.length;
        }
        else if (posb1 == buff1.length)
        {
            return match;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Log message
     *
     * @param msg A <code>String</code> containing the message to log.
     */
    public static void logMsg2(String msg)
    {
        // Prints the message and Date.toString of the current time on one line to standard output.
        Date curDate = new Date();
        String curDateStr = curDate.toString();

        System.out.println("**** " + msg + " ** Time " +  curDateStr);
    }

    /**
     * Log message
     *
     * @param msg A <code>String</code> containing the message to log.
     */
    public static void logMsg(String msg)
    {
        // Writes a bracketed timestamp, then a fixed tag and the message on separate lines; the
        // extra newline in each println leaves a blank line after both.
        Date curDate = new Date();
        System.out.print("[" + curDate + "] ");

        String logCLIMsg = "AdminServer//Info" ;

        System.out.println(logCLIMsg + "\n");
        System.out.println(msg + "\n");
    }
}
