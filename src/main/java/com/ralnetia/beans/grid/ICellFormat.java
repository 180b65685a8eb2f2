package com.ralnetia.beans.grid;

import java.awt.Color;

/**
 * The format of a grid cell: font, colour and whether the format is in use. Each grid component
 * has its own class for it (IGridComponent.getFormatClass), made through a no-argument
 * constructor.
 */
public interface ICellFormat extends java.io.Serializable
{
    public Color getColor();
    public String getFontName();
    public int getFontSize();
    public boolean isFontBold();
    public boolean isFontItalic();
    public boolean isFontShadow();
    public boolean isFontStrikeout();
    public boolean isFontUnderline();
    public void setFontColor(Color color);
    public void setFontName(String name);
    /**
     * The only setter that can fail, so callers that change size must handle GridCompException.
     */
    public void setFontSize(int size) throws GridCompException;
    public void setFontBold(boolean val);
    public void setFontItalic(boolean val);
    public void setFontShadow(boolean val);
    public void setFontStrikeout(boolean val);
    public void setFontUnderline(boolean val);
    public boolean isFormatEnabled();
    public void setFormatEnabled(boolean b);
    /**
     * Returns an ICellFormat, so a copy can be changed and passed back without touching this one.
     */
    public ICellFormat cloneFormat();
    public void resetValuesToDefault();
}
