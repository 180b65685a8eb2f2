/*
 * Holds the platform line separator, read once when the class loads.
 */
package com.ralnetia.services.html;

public class Constants {
    public static final String NEWLINE = System.getProperty("line.separator");
}
