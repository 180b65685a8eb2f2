/*
 * Builds and immediately shows an about window with a logo image in the center and, below it, the
 * product name, the version read from Session.getDomain(), and an OK button. Everything happens in
 * the constructor, so creating the object is enough to display it. OK disposes only this window
 * and leaves the rest of the application running.
 */
package com.ralnetia.beans.main;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * RalneTia help,about page
 */

public class HelpAbout extends JFrame
{
    private JButton okButton;

    /**
     * This is the default constructor
     */
    public HelpAbout()
    {
        super("Ralnetia Enterprise Services");
        this.getContentPane().setLayout(new BorderLayout());
        // The window icon is looked up relative to MainFrame, while createImageLabel resolves its
        // image relative to the runtime class through getImageIcon.
        this.setIconImage(Session.getImageIcon("logoicon1.gif", MainFrame.class).getImage());
        JLabel c_center = createImageLabel("Ralnetia Enterprise Services", "hslogo3.gif");
        JPanel c_bottomPanel = new JPanel();
        c_bottomPanel.setLayout(new GridLayout(3, 1));
        JLabel c_label1 = new JLabel("Product Name: Ralnetia Enterprise Services", SwingConstants.CENTER);
        // Requires Session.getDomain() to return a domain at construction time, since getVersion
        // is called on it directly.
        String domainVersion = Session.getDomain().getVersion();
        JLabel c_label2 = new JLabel("Version : " + domainVersion + " ", SwingConstants.CENTER);
        Container c_buttonPanel = new JPanel();
        c_buttonPanel.setLayout(new BorderLayout());
        Container buttons1 = new JPanel();
        okButton = new JButton("OK");
        okButton.setMnemonic('O');
        okButton.setToolTipText("Back To Application");
        okButton.addActionListener(new OKListener());
        buttons1.add(okButton);
        c_buttonPanel.add(buttons1, BorderLayout.SOUTH);
        c_bottomPanel.add(c_label1);
        c_bottomPanel.add(c_label2);
        c_bottomPanel.add(c_buttonPanel);
        c_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
        this.getContentPane().add(c_center, BorderLayout.CENTER);
        this.getContentPane().add(c_bottomPanel, BorderLayout.SOUTH);
        setSize(450, 450);
        // pack replaces the 450 by 450 size with the preferred size; centering must come after it
        // because centerTheWindow reads the current size.
        pack();
        this.centerTheWindow();
        this.setVisible(true);
        this.setResizable(false);
    }

    /**
     * Center the frame on the screen
     */

    private void centerTheWindow()
    {
        Dimension windowSize, screenSize;
        int x, y;
        Toolkit tk = Toolkit.getDefaultToolkit();
        screenSize = tk.getScreenSize();
        windowSize = getSize();
        // Example: a 1920 by 1080 screen and a 400 by 300 window give x = 960 - 200 = 760 and y =
        // 540 - 150 = 390; integer division drops odd pixels.
        screenSize.height = screenSize.height / 2;
        screenSize.width = screenSize.width / 2;
        windowSize.height = windowSize.height / 2;
        windowSize.width = windowSize.width / 2;
        y = screenSize.height - windowSize.height;
        x = screenSize.width - windowSize.width;
        setLocation(x, y);
    }

    /**
     * Close the application (For standalone)
     */
    private void closeApp()
    {
        // Only this window is disposed; the JVM is not exited here.
        this.dispose();
    }

    /*
     * Get the specified imagIcon.
     */
    protected ImageIcon getImageIcon(String name)
    {
        return Session.getImageIcon(name, getClass());
    }

    /**
     * Creates a labels for the main window
     */
    private JLabel createImageLabel(String text, String iconName)
    {
        JLabel result = new JLabel();
        result.setIcon(getImageIcon(iconName));
        return result;
    }

    public static void main(String[] args)
    {
        new HelpAbout();
    }

    public class OKListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            closeApp();
        }
    }
}
