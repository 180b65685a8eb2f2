/*
 * Holds the text and display settings of one cell. The constructor sets every field and the
 * getters only read them back, since there are no setters. Strings are stored as passed with no
 * check, so null or empty values reach whatever renders the cell.
 */
package com.ralnetia.services.html;

/**
 * Text of a table cell with its colours, font, size and style.
 */
public class TableCellObject {
    private String name;
    private String colorBG;
    private String colorFG;
    private String font;
    private String textSize;
    private boolean bold;
    private boolean italics;

    /**
     * Arguments are stored in the order given, so swapping colorBG and colorFG at a call site
     * compiles and silently swaps the colours.
     */
    public TableCellObject(String name, String colorBG, String colorFG, String font,
                           String textSize, boolean bold, boolean italics) {
        this.name = name;
        this.colorBG = colorBG;
        this.colorFG = colorFG;
        this.font = font;
        this.textSize = textSize;
        this.bold = bold;
        this.italics = italics;
    }

    public String getName() { return name; }
    public String getColorBG() { return colorBG; }
    public String getColorFG() { return colorFG; }
    public String getFont() { return font; }
    public String getTextSize() { return textSize; }
    public boolean getBold() { return bold; }
    public boolean getItalics() { return italics; }
}
