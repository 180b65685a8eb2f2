/*
 * Holds one static grid selection string shared across the whole process; JTABLE_GRID and F1_GRID
 * name the two grid choices.
 */
package com.ralnetia.beans.main;

public class SessionPreference{

    public static String   JTABLE_GRID ="JTableGrid";
    public static String   F1_GRID="F1Grid";

    private static String gridSelection;

    public SessionPreference() {
    }

    public static void setGridSelection(String grid) {
        gridSelection = grid;
    }

    public static String getGridSelection() {
        return gridSelection;
    }


}
