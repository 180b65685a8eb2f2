package com.ralnetia.beans.grid;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

public class Utils
{

    public static final long serialVersionUID = 2500L;

    public static boolean DEBUG = false;

    /**
     * check if String is null or zero length.
     */
    public static boolean isEmpty(String str)
    {
        if(str == null || str.length() == 0)
            return true;

        return false;
    }

    /**
     * trim String leading and trailing spaces, null pass through
     */
    public static String trim(String str)
    {
        if(str == null)
            return null;

        return str.trim();
    }

    /**
     * Case Sensitive string comparison.
     */
    public static boolean areStringsEqual(String a, String b)
    {
        // Two nulls count as equal; one null against a non-null string does not.
        if(a == b)
            return true;

        if(a == null)
            return false;

        return a.equals(b);
    }


    /**
     * Search hierarchially up the container tree until a container extending
     * java.awt.Frame is found.
     */
    public static Frame getParentFrame(Container con)
    {
        // Precondition: some ancestor must be a Frame; if none is, getParent eventually returns
        // null and the next pass throws NullPointerException.
        Frame parent = null;

        while(parent == null)
        {
            if(con.getParent() instanceof Frame)
            {
                parent = (Frame)con.getParent();
            }
            else
            {
                con = con.getParent();
            }
        }

        return parent;
    }


    public final static boolean childComponentHasFocus(Component c)
    {
        /**
         * First check if this component has focus.
         */
        if (c.hasFocus())
        {
            return true;
        }

        /**
         * If this is not a java.awt.Container type we have hit the bottom in the
         * tree that can hold other components and have not found a component
         * with focus so return false.
         */
        if (!(c instanceof Container))
        {
            return false;
        }

        /**
         * Check each of the components children for focus.
         */
        Container con = (Container)c;
        Component[] comps = con.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            /**
             * A true return stops the search.
             */
            if (childComponentHasFocus(comps[i]))
            {
                return true;
            }
        }

        /**
         * no component found with focus so return false.
         */
        return false;
    }

    /**
     * remove blank entries from a String[]
     */
    public static String[] removeBlanks(String[] str)
    {
        // Entries that are null or only whitespace are dropped, but kept entries are not trimmed;
        // a null array gives null, not an empty one.
        Vector newlist = new Vector();
        Enumeration elements = null;

        if(str != null)
        {
            for(int x=0; x< str.length; x++)
            {
                if(str[x] != null && str[x].trim().length() > 0)
                    newlist.addElement(str[x]);
            }

            //convert back to String[]

            String[] retval = new String[newlist.size()];
            elements = newlist.elements();

            int i = 0;
            while(elements.hasMoreElements())
                retval[i++] = (String)elements.nextElement();

            return retval;
        }

        return null;
    }

    /**
     * scans a String for a Number
     * Returns the longest number found at the first position where one starts,
     * i.e. $1,035.5 yields 1 because the ',' ends the number
     */
    public static String getNumberFromString(String str)
    {
        // The != test compares references, so it does not filter blank input; a blank string
        // simply yields no match and null.
        if(str != null && str.trim() != "")
        {
            int s = str.length();

            for(int x = 0; x< s; x++)
            {
                int g = str.length();
                String sub = null;

                // Tries the longest substring first and shrinks it from the right, so the first
                // parseable run wins, e.g. "ab12.5x" gives "12.5".
                while(g > x)
                {
                    sub = str.substring(x,g);

                    try
                    {
                        Double.parseDouble(sub);
                    }
                    catch(NumberFormatException e)
                    {
                        g = g-1;
                        continue;
                    }

                    return sub;
                }
            }
        }

        return null;
    }

    /**
     * Converts Vector elements into a string separated by commas
     */
    public static String convertVectorToString(Vector v)
    {
        String returnString = new String();
        Enumeration elements = v.elements();

        while(elements.hasMoreElements())
        {
            String str = (String)elements.nextElement();
            // Commas inside elements become spaces so the joined string splits back into the same
            // number of parts; every element must be a String.
            str = str.replace(',',' ');

            if(returnString.length() > 0)
            {
                returnString = returnString + "," + str;
            }
            else
                returnString = str;
        }

        return returnString;
    }


    /**
     * Converts comma delimited String to a Vector
     */
    public static Vector convertStringToVector(String str)
    {
        Vector theReturn = new Vector();
        // StringTokenizer skips empty fields, so "a,,b" gives two elements, not three; a null
        // string throws.
        StringTokenizer st = new StringTokenizer(str, ",");

        while(st.hasMoreTokens())
        {
            theReturn.addElement(st.nextToken());
        }

        return theReturn;
    }

    /**
     * remove leading Tab characters from a StringBuffer
     * @return the number of tabs removed
     */
    public static int removeTabs(StringBuffer sb)
    {
        if(sb == null)
            return 0;

        int iret = 0;
        String tabs = "\t";
        int iLen = tabs.length();

        // Only leading tabs are removed; tabs elsewhere remain.
        while(sb.length() > 0 && sb.charAt(0) == '\t')
        {
            sb.deleteCharAt(0);
            iret++;
        }
        return iret;
    }




   /**
    * Replaces field number token (0-based) in a sepChar-delimited string; separators are returned
    * as tokens so empty fields keep their index.
    */
   public static String setToken(String sStr, char sepChar, int token, String sValue)
   {
       if(sStr == null)
           return "";

       StringTokenizer st = new StringTokenizer(sStr, String.valueOf(sepChar), true);
       int i = 0;
       String sToken = "";
       String sRet = "";
       boolean bFound = false;

       // Keeps looping past the end of the input until the target index is reached, padding with
       // separators, e.g. setToken("a", ',', 2, "x") gives "a,,x,".
       while(((i <= token) && (!bFound)) || (st.hasMoreTokens()))
       {
           sToken = "";

           if(st.hasMoreTokens())
               sToken = st.nextToken();
           else
               sToken = String.valueOf(sepChar);

           if(sToken.equals(String.valueOf(sepChar)))
           {
               // next token is a separator
               if((i == token) && (!bFound))
               {
                   // the field is empty: insert the new value and add the separator
                   sRet = sRet + sValue + String.valueOf(sepChar);
                   bFound = true;
               }
               else
               {
                   // add the separator, the current value is not the one we're
                   // replacing
                   sRet = sRet + "" + String.valueOf(sepChar) ;
               }

               i++;
               continue;
           }


           // if we encounter the field we want to replace
           if((i == token) && (!bFound))
           {
               // store the new value in place of the old
               sToken = sValue;
               bFound = true;
           }

           // append the field value
           if(sRet.equals(""))
               sRet = sToken;
           else
               sRet = sRet + sToken;
       }


       return sRet;
   }

    public static String getToken(String sStr, char sepChar, int token)
    {
        if(sStr == null)
            return "";

        // Separators count as tokens so empty fields keep their position; an empty or missing
        // field yields "".
        StringTokenizer st = new StringTokenizer(sStr, String.valueOf(sepChar), true);
        int i = 0;
        String sToken = "";
        String sRet = "";

        // Past the end of input each pass synthesizes a separator, so the loop ends once i passes
        // token.
        while(i <= token)
        {
            sToken = "";

            if(st.hasMoreTokens())
                sToken = st.nextToken();
            else
                sToken = String.valueOf(sepChar);

            if(sToken.equals(String.valueOf(sepChar)))
            {
                i++;
                continue;
            }

            // this is the requested field
            if(i == token)
                return sToken;
        }

        return "";
    }

    private static String m_imageFolder = "images/";

    /**
     * Loads an image from the images folder relative to the given class
     * and returns it as an ImageIcon.
     */
    public static ImageIcon loadImage(Class loaders_class, String filename)
            throws Exception
    {
        // Create the icon from the image file using classloader
        java.net.URL url = loaders_class.getResource(m_imageFolder + filename);
        if (url != null) 
        {
            return new ImageIcon(url);
        }
        else 
        {
            throw new Exception("Failed to create image");
        }
    }

    public static void logMsg(String msg, String method, String classname)
    {
        if(DEBUG)
            System.err.println(msg + ", in function "
            + method + ", in file " + classname);
    }

    //set component at upper-left corner of another component, with small offset.
    static void setCompLocation(Component placecomp, Component tocomp)
    {
        // The target must be showing on screen or getLocationOnScreen throws; placement is offset
        // 20 pixels right and down from its corner.
        Point p = tocomp.getLocationOnScreen();
        Dimension czthis = tocomp.getSize();
        placecomp.setLocation((int)(p.getX()+20),  (int)(p.getY()+20));
    }
}
