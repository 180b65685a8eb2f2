/*
 * Platform line separator, read from the system property when the class loads.
 */
package com.ralnetia.services.message.email;

public class Constants {
    public static final String NEWLINE = System.getProperty("line.separator");
}
