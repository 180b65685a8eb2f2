package com.ralnetia.services.olap.main.main_direct;

/**
 * Reads a number written in Java's decimal notation (digits, sign, point, exponent) from bytes
 * of a report, without building a String first.
 */
public class EssFloatingDecimal {

    public static Double readJavaFormatByteArray(byte[] b, int off, int len) throws NumberFormatException {
        char[] c = new char[len];
        for (int i = 0; i < len; i++)
            c[i] = (char) (b[off + i] & 0xFF);
        return Double.valueOf(new String(c));
    }
}
