package com.ralnetia.beans.main;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Footer is a class intended to provide status information of the application.
 * It is responsible drawing the Frame at the bottom of the Appication window.
 */

public class Footer extends JPanel
{
    private JLabel msgArea;

    private JLabel timeArea;

    /**
     * Footer constructor comment.
     */
    public Footer()
    {

        setBorder(new EtchedBorder());
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // Starts with blank text rather than empty, presumably to give the labels height before
        // any message is set.
        msgArea = new JLabel("   ");
        timeArea = new JLabel(" ");
        add(msgArea);
        add(Box.createHorizontalGlue());
        // A strut 5 px wide and 15 px high. Its maximum width of 32767 lets it stretch with the
        // glue and push the time to the right edge.
        add(new Box.Filler(new Dimension(5, 15), new Dimension(5, 15), new Dimension(32767, 15)));
        add(timeArea);
        setFnt();
        // This size may be overridden by the parent layout.
        setSize(50, 450);
    }

    /**
     * Private method to set footer time text's color
     */
    private void setFnt()
    {
        Font font = new Font("Arial", Font.ITALIC, 12);
        timeArea.setForeground(Color.blue);
        timeArea.setFont(font);
    }

    /**
     * Method to set text in message area in footer
     */
    public void setMsgText(String text)
    {
        msgArea.setText(text);
    }

    /**
     * Method to clear out the text in message area of the footer.
     */
    public void clearMsgArea()
    {
        msgArea.setText("");
    }

    /**
     * Method to set text in the message area and show the current time.
     * 
     * @param msg
     *        String
     */
    public void displayTime(String msg)
    {
        msgArea.setText(msg);
        Date timeCalendar;
        timeCalendar = new Date();
        // Uses Date.toString(), so the format and time zone follow the JVM default. The trailing
        // space keeps the text off the border.
        String timeStr = timeCalendar.toString() + " ";
        timeArea.setText(timeStr);
    }
}
