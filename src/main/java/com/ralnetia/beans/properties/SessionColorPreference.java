/*
 * Holds process-wide foreground and background colours for each property mode, which PropertyGrid
 * reads when it tints Value cells. The fields are static, so a setter changes the colours for
 * every grid at its next repaint; nothing here triggers that repaint.
 */
package com.ralnetia.beans.properties;

import java.awt.Color;

public class SessionColorPreference {
    //Foreground colors
    private static Color readOnlyFColor = Color.gray;
    /**
     * By default write-only and read-write cells look the same, blue on white, while read-only
     * cells show gray on white.
     */
    private static Color writeOnlyFColor = Color.blue;
    private static Color readWriteFColor = Color.blue;
    //Background colors
    private static Color readOnlyBColor = Color.white;
    private static Color writeOnlyBColor = Color.white;
    private static Color readWriteBColor = Color.white;

   public static Color getreadOnlyFColor(){
        return readOnlyFColor;
    }

    public static void setreadOnlyFColor(Color readOnlyFColor) {
        SessionColorPreference.readOnlyFColor = readOnlyFColor;
    }

    public static Color getwriteOnlyFColor(){
        return writeOnlyFColor;
    }

    public static void setwriteOnlyFColor(Color writeOnlyFColor) {
        SessionColorPreference.writeOnlyFColor = writeOnlyFColor;
    }

    public static Color getreadWriteFColor() {
        return readWriteFColor;
    }

    public static void setreadWriteFColor(Color readWriteFColor) {
        SessionColorPreference.readWriteFColor = readWriteFColor;
    }      
    //Background colors
    public static Color getreadOnlyBColor() {
        return readOnlyBColor;
    }

    public static void setreadOnlyBColor(Color readOnlyBColor) {
        SessionColorPreference.readOnlyBColor = readOnlyBColor;
    }

    public static Color getwriteOnlyBColor() {
        return writeOnlyBColor;
    }

    public static void setwriteOnlyBColor(Color writeOnlyBColor) {
        SessionColorPreference.writeOnlyBColor = writeOnlyBColor;
    }

    public static Color getreadWriteBColor() {
        return readWriteBColor;
    }

    public static void setreadWriteBColor(Color readWriteBColor) {
        SessionColorPreference.readWriteBColor = readWriteBColor;
    }
}
