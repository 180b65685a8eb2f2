package com.ralnetia.services.olap.main;

import java.io.File;
import java.io.UnsupportedEncodingException;

/**
 * This class contains helper functions used by various classes in this package.
 */
public final class EssUtils
{
    /**
     * A null on either side gives -1, even when both are null. The case-insensitive branch returns
     * only 0 or -1, never a positive value, so only the case-sensitive branch gives an ordering.
     */
    public static int compareStrings(String one, String two, boolean caseSensitive)
    {
        if ((one == null) || (two == null))
            return -1;

        if (caseSensitive)
        {
            return one.compareTo(two);
        }
        else
        {
            if (one.equalsIgnoreCase(two))
                return 0;
            else
                return -1;
        }
    }

    /**
     * A relative name is resolved against the working directory. The result is also true for a
     * directory.
     */
    public static boolean fileExists(String name)
    {
      File f = new File(name);
      return f.exists();
    }

    /**
     * b[0] is the most significant byte: {0x01,0x02,0x03,0x04} gives 0x01020304. Bytes past index
     * 3 are ignored. An array shorter than 4 gives -1.
     */
    private static int getSwappedInt(byte[] b)
    {
        if (b.length < 4)
            return -1;

        return (((b[3] & 0xff) | ((b[2] & 0xff) << 8) | ((b[1] & 0xff) << 16) | ((b[0] & 0xff) << 24)));
    }

    /**
     * b[0] is the least significant byte: {0x01,0x02,0x03,0x04} gives 0x04030201.
     */
    private static int getInt(byte[] b)
    {
        if (b.length < 4)
            return -1;

        return (((b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24)));
    }

    /*
     *  Endian flags passed in by the caller; they select the default key
     *  and the byte order of the returned password key.
     */
    static private final short CLIENT_CPU_BIG_ENDIAN = 0x1234;
    static private final short CLIENT_CPU_LITTLE_ENDIAN = 0x3412;

   /**
    * password must not be null, because toUpperCase is called on it. Since the password is
    * upper-cased first, "abc" and "ABC" give the same key.
    */
   public static int createPWKey(String password, short server_endian_ess_flags)
   {
       int ret_key = 0;

       // We need to find the endian ness of the machine(JVM) and
       // based on that figure out whether an endian swap is needed.
       boolean bSwapNeeded = EssUtils.ifBigEndianCPU();

       // Default key
       int def_key = 0xa8b0850f;


       // The byte-reversed default is chosen when the flag and the JVM byte order agree: a
       // big-endian flag on a big-endian JVM, or a little-endian flag on a little-endian JVM.
       if (server_endian_ess_flags == CLIENT_CPU_BIG_ENDIAN)
       {
           if (bSwapNeeded)
           {
               def_key = 0x0f85b0a8;
           }
       }
       else if (server_endian_ess_flags == CLIENT_CPU_LITTLE_ENDIAN)
       {
           if (!bSwapNeeded)
           {
               def_key = 0x0f85b0a8;
           }
       }

       // byteArray[0] receives the lowest byte of def_key.
       byte byteArray[] = new byte[4];
       byteArray[0] = (byte)def_key;
       byteArray[1] = (byte)(def_key >> 8);
       byteArray[2] = (byte)(def_key >> 16);
       byteArray[3] = (byte)(def_key >> 24);

       int lengthOfKey = byteArray.length;
       int lengthOfPassword = 0;
       int key_to_change = 0;

       byte[] passwordBytes = EssUtils.getBytes(password.toUpperCase());

       lengthOfPassword = passwordBytes.length;
       // Password byte i is XORed into byteArray[i % 4]. For example, a six-byte password touches
       // indexes 0,1,2,3,0,1. An empty password leaves the default bytes unchanged.
       for (int i=0; i<lengthOfPassword; i++)
       {
           if (key_to_change==lengthOfKey)
               key_to_change = 0;

           /* xor the key for every character on password */
           byteArray[key_to_change] =(byte)(byteArray[key_to_change] ^ passwordBytes[i]);
           key_to_change++;
       }

       // The four cases are: little flag on a big-endian JVM reads low byte first; little flag on
       // a little-endian JVM reads high byte first; big flag on a big-endian JVM reads high byte
       // first; big flag on a little-endian JVM reads low byte first.
       if (server_endian_ess_flags == CLIENT_CPU_LITTLE_ENDIAN)
       {
           ret_key = bSwapNeeded ? EssUtils.getInt(byteArray) : EssUtils.getSwappedInt(byteArray);
       }
       else if (server_endian_ess_flags == CLIENT_CPU_BIG_ENDIAN)
       {
           ret_key = bSwapNeeded ? EssUtils.getSwappedInt(byteArray) : EssUtils.getInt(byteArray);
       }
       // any other flag value yields 0

       return ret_key;
   }

    /**
     * Unlike createPWKey, this ignores the JVM byte order. Any flag other than the big-endian one
     * takes the second path, so an unknown flag never yields 0 here.
     */
    public static int createPWKeyWokesOnNT(String password, short server_endian_ess_flags)
    {
        int ret_key = 0;

        // Default key
            int def_key = 0xa8b0850f;


            if (server_endian_ess_flags != CLIENT_CPU_BIG_ENDIAN)
            {
                    def_key = 0x0f85b0a8;
            }

        byte byteArray[] = new byte[4];
        byteArray[0] = (byte)def_key;
        byteArray[1] = (byte)(def_key >> 8);
        byteArray[2] = (byte)(def_key >> 16);
        byteArray[3] = (byte)(def_key >> 24);

        int lengthOfKey = byteArray.length;
        int lengthOfPassword = 0;
        int key_to_change = 0;

        // Encoding follows Constants.getI18N(), so a non-ASCII password can give a different key
        // depending on that setting.
        byte[] passwordBytes = EssUtils.getBytes(password.toUpperCase());

        lengthOfPassword = passwordBytes.length;
        for (int i=0; i<lengthOfPassword; i++)
        {
            if (key_to_change==lengthOfKey)
                key_to_change = 0;

            /* xor the key for every character on password */
            byteArray[key_to_change] =(byte)(byteArray[key_to_change] ^ passwordBytes[i]);
            key_to_change++;
        }

        if (server_endian_ess_flags == CLIENT_CPU_BIG_ENDIAN)
        {
            ret_key = EssUtils.getInt(byteArray);
        }
        else
        {
            ret_key = EssUtils.getSwappedInt(byteArray);
        }

        return ret_key;

    }


        /**
         * getBytes -- returns the bytes of the given string.
         *
         * Note: If Constants.getI18N() is set the platform default charset
         * is used, otherwise UTF-8.
         *
         */
        public static byte[] getBytes(String s)
        {
           // A null string returns null, not an empty array.
           byte[] retBy$ = null;

           if (s != null) {
               if(Constants.getI18N())
                   {
                   retBy$ = s.getBytes();
                   }
                  else {
                  try {
                    retBy$ = s.getBytes("UTF-8") ;
                  }
                  catch(UnsupportedEncodingException ex) {
                    retBy$ = s.getBytes();
                  }
                }
           }
           return retBy$;
       }

        /**
         * getString -- returns a String built from the given byte array.
         *
         * Note: If Constants.getI18N() is set the platform default charset
         * is used, otherwise UTF-8.
         */
        public static String getString(byte[] b) {

           String retString = null;

           if (b != null) {

                if (Constants.getI18N())
               {
                   retString =  new String(b);
                   }
                   else {
                      try {
                        retString = new String(b, "UTF-8") ;
                      }
                      catch(UnsupportedEncodingException ex) {
                        retString = new String(b);
                      }
                }
            }
            return retString;
         }

        /**
         * getString -- returns a String built from the given byte
         * array from offset, with length.
         *
         * Note: If Constants.getI18N() is set the platform default charset
         * is used, otherwise UTF-8.
         */
        public static String getString(byte[] b, int off, int len)
        {
           String retString = null;

           if (b != null) {
                if (Constants.getI18N())
               {
                   retString =  new String(b, off, len);
                   }
                   else {
                      try {
                        retString = new String(b, off, len, "UTF-8") ;
                      }
                      catch(UnsupportedEncodingException ex) {
                        retString = new String(b, off, len);
                      }
                    }
                }
            return retString;
       }

       /**
        * getString, getBytes and getLength with an explicit charset: the
        * given charset when bNative is set, otherwise as the forms above.
        */
        public static String getString(byte[] b, int off, int len, boolean bNative, String charset)
        {
           // Falls back to the two-way rule (platform default when Constants.getI18N() is set,
           // otherwise UTF-8) when bNative is false, charset is null, or the charset name is
           // unsupported.
           if (b != null && bNative && charset != null) {
               try {
                   return new String(b, off, len, charset);
               }
               catch(UnsupportedEncodingException ex) {
               }
           }
           return getString(b, off, len);
       }

        public static byte[] getBytes(String s, boolean bNative, String charset)
        {
           if (s != null && bNative && charset != null) {
               try {
                   return s.getBytes(charset);
               }
               catch(UnsupportedEncodingException ex) {
               }
           }
           return getBytes(s);
       }

        public static int getLength(String s, boolean bNative, String charset)
        {
           // The count is in encoded bytes, not chars: "é" counts 2 in UTF-8. A null string counts
           // 0.
           return (s == null) ? 0 : getBytes(s, bNative, charset).length;
       }

       /** Determine if CPU is BIG_ENDIAN or not.
        *   @return true if BIG_ENDIAN, false if not.
        *   Note: We are looking at the system property "sun.cpu.endian" to
        *   determine the endian ness. If it is not set, the 'os.arch'
        *   property is used: for sparc or ppc we return big endian,
        *   else we default to little endian.
        */
    public static boolean ifBigEndianCPU()
    {
        boolean retVal = false;

        // A value other than "big", such as "little", gives false without looking at os.arch.
        // os.arch is read only when the property is unset, and only exact "sparc" or "ppc" count
        // as big-endian.
        String cpu_endian = System.getProperty("sun.cpu.endian");
        if ( (cpu_endian != null) && cpu_endian.equalsIgnoreCase("big"))
            retVal = true;
        else if (cpu_endian == null)
        {
            String os_arch = System.getProperty("os.arch");
            if (os_arch != null && (os_arch.equalsIgnoreCase("sparc") || os_arch.equalsIgnoreCase("ppc")))
                retVal = true;
        }
        return retVal;
    }

}
