package com.ralnetia.services.message.email;

import java.util.Vector;

public class Utils {

    // an address must be non-blank and hold an '@' between other characters
    public static boolean validateString(String str) {
        if (str == null) return false;
        str = str.trim();
        int at = str.indexOf('@');
        return at > 0 && at < str.length() - 1;
    }

    // keeps the valid addresses; null gives an empty array
    public static String[] processStringArray(String[] arr) {
        Vector v = new Vector();
        for (int i = 0; arr != null && i < arr.length; i++) {
            if (validateString(arr[i])) v.add(arr[i].trim());
        }
        return (String[]) v.toArray(new String[v.size()]);
    }

    public static boolean validateFileExtension(String fileName) {
        String name = fileName.toLowerCase();
        return name.endsWith(".htm") || name.endsWith(".html");
    }
}
