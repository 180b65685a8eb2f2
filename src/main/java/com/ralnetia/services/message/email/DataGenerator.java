/*
 * Produces throwaway test values: five-letter strings drawn from 'a' to 't', and integers from 0
 * to 99.
 */
package com.ralnetia.services.message.email;

public class DataGenerator  {

    public  static String randomString() {
        int num = 5;
        char[] ch = new char[num];
        for ( int i = 0; i<num; i++){
            int c = (int)'a'+randomChar();
            ch[i] = (char)c;
        }
        return new String(ch);
    }

    public static int randomInt() {
        return (int) (100*Math.random());
    }

    private static char randomChar(){
        // Truncation gives a value from 0 to 19.
        return (char) (20 * Math.random());
    }
}
