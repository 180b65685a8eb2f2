/*
 * Keeps a user's look-and-feel choice as a small numeric code and turns it into an EdsPreference
 * string when read. Out-of-range codes fall back to CLASSLOOK.
 */
package com.ralnetia.beans.main;

import java.io.Serializable;

public class UserCustomPreference implements Serializable
{

    /*
     * Static variable declaration.
     */


    public static final transient short CLASSLOOK = 1;
    /**
     * Codes held in lookAndFeel; being static, they are not serialized, so only lookAndFeel is.
     */
    public static final transient short CROSSPLATFORM = 2;
    public static final transient short MOTIF = 3;
    public static final transient short METAL = 4;


    /*
     * Instance variable declaration.
     */

    private short lookAndFeel = UserCustomPreference.CLASSLOOK;


    /*
     * set the current look and feel.
     */

    public void setCurrentLookAndFeel(final short lookandFeelNumber)
    {

        // Accepts 0 to 4, so 0 is stored even though no constant uses it; 7 or -1 store CLASSLOOK
        // instead.
        if (lookandFeelNumber >= 0 && lookandFeelNumber <= 4)
        {
            lookAndFeel = lookandFeelNumber;
        }
        else
        {
        lookAndFeel = UserCustomPreference.CLASSLOOK;
        }

    }



    /*
     * Map between the number and the look and feel.
     */

    private String mapLookAndFeel(final short number)
    {

        // Any unmatched code, such as a stored 0, reaches the final return and yields
        // EdsPreference.CLASSLOOK.
        if (number == UserCustomPreference.CLASSLOOK)
        {
            return EdsPreference.CLASSLOOK;
        }
        else if (number == UserCustomPreference.CROSSPLATFORM)
        {
            return EdsPreference.CROSSPLATFORM;
        }

        else if (number == UserCustomPreference.MOTIF)
        {
            return EdsPreference.MOTIF;
        }

        else if (number == UserCustomPreference.METAL)
        {
            return EdsPreference.METAL;
        }

        return EdsPreference.CLASSLOOK;
    }


    /*
     * get the current look and feel.
     */

    public String getCurrentLookAndFeel()
    {
        // Logs the raw code before it is mapped.
        Session.PRINT("Current Look and Feel is" + lookAndFeel);
        return mapLookAndFeel(lookAndFeel);
    }


}
