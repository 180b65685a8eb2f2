/*
 * Lets the user pick a font family, size, bold and italic, plus a colour, then hides. The
 * constructor fills the controls from the starting font and colour. OK builds a new Font from the
 * controls and takes the chooser's colour, while Cancel hides without touching either. The caller
 * reads getSelectedFont and getColor once the dialog is hidden.
 */
package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog for choosing a font and a colour. OK takes the choice; Cancel keeps the font and colour
 * it was opened with. A null font or colour starts from a plain 12 point font in black.
 */
public class FontPane extends JDialog implements ActionListener
{
    private Font m_font;
    private Color m_color;
    private JComboBox m_name;
    /**
     * Made editable in the constructor, so any typed size is accepted as long as it parses as an
     * integer.
     */
    private JComboBox m_size = new JComboBox(new String[] {"8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "36"});
    private JCheckBox m_bold = new JCheckBox("Bold");
    private JCheckBox m_italic = new JCheckBox("Italic");
    private JColorChooser m_chooser;
    private JButton m_ok = new JButton("OK");
    private JButton m_cancel = new JButton("Cancel");

    public FontPane(Font font, Color color)
    {
        setTitle("Font");
        m_font = (font != null) ? font : new Font("Dialog", Font.PLAIN, 12);
        m_color = (color != null) ? color : Color.black;
        m_name = new JComboBox(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
        // A family missing from the list leaves the selection unchanged.
        m_name.setSelectedItem(m_font.getFamily());
        m_size.setEditable(true);
        m_size.setSelectedItem(Integer.toString(m_font.getSize()));
        m_bold.setSelected(m_font.isBold());
        m_italic.setSelected(m_font.isItalic());
        m_chooser = new JColorChooser(m_color);

        JPanel fontRow = new JPanel();
        fontRow.add(m_name);
        fontRow.add(m_size);
        fontRow.add(m_bold);
        fontRow.add(m_italic);
        JPanel buttons = new JPanel();
        buttons.add(m_ok);
        buttons.add(m_cancel);
        m_ok.addActionListener(this);
        m_cancel.addActionListener(this);
        getContentPane().add(fontRow, BorderLayout.NORTH);
        getContentPane().add(m_chooser, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_ok) {
            // The style bits combine: both boxes checked give BOLD|ITALIC, and neither gives PLAIN
            // (0).
            int style = (m_bold.isSelected() ? Font.BOLD : 0) | (m_italic.isSelected() ? Font.ITALIC : 0);
            int size = m_font.getSize();
            try {
                // Prefixing "" turns a null selection into the text "null", which fails to parse
                // like any other non-number.
                size = Integer.parseInt(("" + m_size.getSelectedItem()).trim());
            } catch (NumberFormatException nfe) {
                // The dialog stays visible and neither the font nor the colour changes, so the
                // user can correct the size.
                MessageBox.showError(this, "Invalid font size");
                return;
            }
            m_font = new Font((String) m_name.getSelectedItem(), style, size);
            m_color = m_chooser.getColor();
        }
        setVisible(false);
    }

    public Font getSelectedFont()
    {
        return m_font;
    }

    public Color getColor()
    {
        return m_color;
    }
}
