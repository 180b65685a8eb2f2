/*
 * In-memory buffer that serializes fields into security-file records: each swrite overload turns a
 * value into bytes through Utils.getBytes and appends them, and callers take the result with
 * toByteArray.
 */
package com.ralnetia.services.admin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

class SecFileStream extends ByteArrayOutputStream
{

    SecFileStream()
    {
    }

    void swrite(short value)
            throws IOException
    {
        write(Utils.getBytes(value));
    }

    void swrite(int i)
            throws IOException
    {
        write(Utils.getBytes(i));
    }

    // Writes the string null-terminated and zero-padded to the given field size
    void swrite(String s, int i)
            throws IOException
    {
        // For "ab" with i of 5 the output is 'a','b',0,0,0; if the string already needs i bytes or
        // more, no padding is added and the output is bytes.length+1 long, longer than i.
        byte bytes[] = s.getBytes();
        write(bytes);
        write(0);
        if(i > bytes.length + 1)
        {
            byte padding[] = new byte[i - bytes.length - 1];
            Arrays.fill(padding, (byte)0);
            write(padding);
        }
    }

    void swrite(long l)
            throws IOException
    {
        write(Utils.getBytes(l));
    }

    void swrite(double d)
            throws IOException
    {
        write(Utils.getBytes(d));
    }

    void swrite(boolean value)
            throws IOException
    {
        write(Utils.getBytes(value));
    }

    void swrite(char c)
            throws IOException
    {
        write(Utils.getBytes(c));
    }
}
