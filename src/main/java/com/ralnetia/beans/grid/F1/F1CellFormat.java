/*
 * Wraps a spreadsheet cell format so grid code can read and set font properties through
 * ICellFormat. Each instance creates its own JBook and takes its starting format from it. Every
 * getter and setter casts the held format to bg and forwards the call, so all font state lives in
 * that held object. setF1Format swaps that object, and later calls act on the new one. The enabled
 * flag is kept in this class, apart from the format.
 */
package com.ralnetia.beans.grid.F1;

import com.ralnetia.beans.grid.GridCompException;
import com.ralnetia.beans.grid.ICellFormat;
import com.f1j.ss.CellFormat;
import com.f1j.swing.JBook;
import com.f1j.util.F1Exception;
import com.f1j.util.bg;

import java.awt.Color;

public class F1CellFormat implements ICellFormat 
{
    /**
     * Held format that every accessor forwards to. It is replaced by setF1Format and by
     * resetValuesToDefault.
     */
    CellFormat m_format;
    boolean m_formatEnabled;
    JBook book = new JBook();

    /**
     * Starts with the book's format set to 10-point Arial. If either call throws F1Exception, the
     * exception is ignored and the format keeps what it already had.
     */
    public F1CellFormat() 
    {
        m_format = book.getCellFormat();

        try 
        {
            ((bg)m_format).setFontSizeInPoints(10.0);
            ((bg)m_format).setFontName("Arial");
        } 
        catch(F1Exception e) 
        {}
    }

    /**
     * Copies every font property and the enabled flag from fmt into a format taken from this
     * instance's own book.
     */
    public F1CellFormat(F1CellFormat fmt) 
    {
        m_format = book.getCellFormat();
        m_formatEnabled = fmt.isFormatEnabled();
        
        setFontName(fmt.getFontName());
        setFontColor(fmt.getColor());
        setFontBold(fmt.isFontBold());
        setFontItalic(fmt.isFontItalic());
        setFontStrikeout(fmt.isFontStrikeout());
        setFontUnderline(fmt.isFontUnderline());
        setFontShadow(fmt.isFontShadow());
        
        // Font size is set last and on its own because setFontSize can throw GridCompException. A
        // failure there is ignored and leaves the other copied properties in place.
        try 
        {
            setFontSize(fmt.getFontSize());
        } 
        catch(Exception e) 
        {}
    }
    
    /**
     * Color(int) reads only the low 24 bits, so the returned color is always opaque.
     */
    public Color getColor() 
    {
        return new Color(((bg)m_format).getFontColor());
    }
    public String getFontName() 
    {
        return ((bg)m_format).getFontName();
    }
    /**
     * The point size is cut toward zero, so 10.5 points reads as 10. Copies made by cloneFormat
     * lose the fraction too.
     */
    public int getFontSize() 
    {
        return (int)(((bg)m_format).getFontSizeInPoints());
    }
    public boolean isFontBold() 
    {
        return ((bg)m_format).isFontBold();
    }
    public boolean isFontItalic() 
    {
        return ((bg)m_format).isFontItalic();
    }
    public boolean isFontShadow() 
    {
        return ((bg)m_format).isFontShadow();
    }

    public boolean isFontStrikeout() 
    {
        return ((bg)m_format).isFontStrikeout();
    }

    public boolean isFontUnderline() 
    {
        return ((bg)m_format).isFontUnderline();
    }
    public void setFontColor(Color color) 
    {
        ((bg)m_format).setFontColor(color.getRGB());
    }

    public void setFontName(String fontName) 
    {
        ((bg)m_format).setFontName(fontName);
    }
    
    public void setFontSize(int fontSize) throws GridCompException 
    {
        try 
        {
            ((bg)m_format).setFontSizeInPoints(fontSize);
        } 
        catch(F1Exception e) 
        {
            throw new GridCompException(e.getMessage());
        }
    }

    public void setFontBold(boolean fontBold) 
    {
        ((bg)m_format).setFontBold(fontBold);
    }

    public void setFontItalic(boolean fontItalic) 
    {
        ((bg)m_format).setFontItalic(fontItalic);
    }

    public void setFontShadow(boolean fontShadow) 
    {
        ((bg)m_format).setFontShadow(fontShadow);
    }

    public void setFontStrikeout(boolean fontStrikeout) 
    {
        ((bg)m_format).setFontStrikeout(fontStrikeout);
    }

    public void setFontUnderline(boolean fontUnderline) 
    {
        ((bg)m_format).setFontUnderline(fontUnderline);
    }
    public void setF1Format(CellFormat format) 
    {
        m_format = format;
    }
    
    public CellFormat getF1Format() 
    {
        return m_format;
    }
    
    public boolean isFormatEnabled() 
    {
        return m_formatEnabled;
    }
    
    public void setFormatEnabled(boolean formatEnabled) 
    {
        m_formatEnabled = formatEnabled;
    }
    
    public ICellFormat cloneFormat() 
    {
        return new F1CellFormat(this);
    }

    /**
     * Repeats the constructor's defaults on a fresh format from the book. The enabled flag keeps
     * its current value.
     */
    public void resetValuesToDefault() 
    {
        m_format = book.getCellFormat();
        try 
        {
            ((bg)m_format).setFontSizeInPoints(10.0);
            ((bg)m_format).setFontName("Arial");
        } 
        catch(F1Exception e) 
        {}
   }
}
