package com.ralnetia.services.olap.main.main_direct;

import java.nio.charset.StandardCharsets;

/**
 * A decimal number read from the ASCII digits of a grid cell ("-1234.5").
 */
public class EssFloatingDecimal
{
    private final double value;

    private EssFloatingDecimal(double value)
    {
        this.value = value;
    }

    /**
     * Reads length bytes from offset in Java number format; throws NumberFormatException when
     * they are not a number.
     */
    public static EssFloatingDecimal readJavaFormatByteArray(byte[] digits, int offset, int length)
    {
        // Leading and trailing whitespace is trimmed by parseDouble. "NaN", "Infinity" and a
        // trailing "d" or "f" also parse.
        return new EssFloatingDecimal(Double.parseDouble(new String(digits, offset, length, StandardCharsets.US_ASCII)));
    }

    public double doubleValue()
    {
        return value;
    }
}
