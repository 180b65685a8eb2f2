/*
 * Mutable ICellFormat holding a font, a text color and an enabled flag for grid cells. The style
 * and size setters derive new Font objects from the current one, while setFontName replaces the
 * font outright. Shadow, strikeout and underline are not stored: their getters return false and
 * their setters ignore the value.
 */
package com.ralnetia.beans.grid.swing;

import com.ralnetia.beans.grid.GridCompException;
import com.ralnetia.beans.grid.ICellFormat;

import java.awt.Color;
import java.awt.Font;

public class JTableCellFormat implements ICellFormat {
    
    Font  m_font = new Font("Arial", Font.PLAIN, 10);
    Color m_color = Color.black;
    boolean m_formatEnabled = false;
    
    public JTableCellFormat () {
    }
    
    /**
     * Builds new Font and Color objects from the source's values; a null font or color in the
     * source leaves this copy's default in place.
     */
    public JTableCellFormat(JTableCellFormat format) {
      Font font = format.getFont();
      if (font != null) {
        m_font = new Font(font.getAttributes());
      }
      Color color = format.getColor();
      if (color != null) {
        m_color = new Color(color.getRGB());
      }
      m_formatEnabled = format.isFormatEnabled();
    }
    
    /**
     * Returns an empty string when the font has been set to null; the other font getters assume a
     * non-null font.
     */
    public String getFontName() {
        if (m_font != null) {
            return m_font.getFamily();
        }
        return "";
    }
    
    public int getFontSize() {
        return m_font.getSize();
    }
    
    public boolean isFontBold() {
        return m_font.isBold();
    }
    
    public boolean isFontItalic() {
        return m_font.isItalic();
    }
    
    public boolean isFontShadow() {
        return false;
    }
    
    public boolean isFontStrikeout() {
        return false;
    }
    
    public boolean isFontUnderline() {
        return false;
    }
    
    public void setFontColor(Color color) {
        m_color = color;
    }
    
    /**
     * Starts a plain 12-point font in the new family, so earlier bold, italic and size settings
     * are dropped.
     */
    public void setFontName(String name) {
        m_font = new Font(name, Font.PLAIN, 12);
    }
    
    /**
     * Sizes below 12 throw. The float cast selects the deriveFont overload that changes size,
     * because the int overload changes style.
     */
    public void setFontSize(int size) throws GridCompException {
        if (size < 12) {
            throw new GridCompException("Invalid value");
        }
        m_font = m_font.deriveFont((float)size);
    }
    
    /**
     * Sets or clears only the bold bit: italic (2) with true gives 3, and 3 with false gives 2.
     */
    public void setFontBold(boolean val) {
        int style = m_font.getStyle();
        if (val) {
            style = style | Font.BOLD;
        } else {
            style = style & ~Font.BOLD;
        }
        m_font = m_font.deriveFont(style);
    }
    
    public void setFontItalic(boolean val) {
        int style = m_font.getStyle();
        if (val) {
            style = style | Font.ITALIC;
        } else {
            style = style & ~Font.ITALIC;
        }
        m_font = m_font.deriveFont(style);
    }
    
    public void setFontShadow(boolean val) {
    }
    
    public void setFontStrikeout(boolean val) {
    }
    
    public void setFontUnderline(boolean val) {
    }

    public Font getFont() {
        return m_font;
    }

    public Color getColor() {
        return m_color;
    }

    public void setFont(Font font) {
        m_font = font;
    }

    public void setColor(Color color) {
        m_color = color;
    }
    
    public boolean isFormatEnabled() {
      return m_formatEnabled;
    }
    
    public void setFormatEnabled(boolean b) {
      m_formatEnabled = b;
    }
    
    public ICellFormat cloneFormat() {
      return new JTableCellFormat(this);
    }
    
    /**
     * Restores the default font and color, but leaves the enabled flag as it is.
     */
    public void resetValuesToDefault() {
        m_font = new Font("Arial", Font.PLAIN, 10);
        m_color = Color.black;
    }
}
