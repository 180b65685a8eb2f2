/*
 * Builds a Swing panel that shows a text label and a combo box side by side in one GridBag row,
 * with the combo backed by a DefaultComboBoxModel. The constructor creates the label, the combo
 * and its model. Every later method works through that model or combo. Items are added, cleared
 * and searched through the model, while listeners, renderer and tooltip go straight to the combo.
 * The combo's foreground switches between blue and the color it had when the panel was built. A
 * main method shows one panel in a frame for a quick visual check.
 */
package com.ralnetia.beans.main;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class ComboPanel  extends    JPanel {

    private JLabel  comboNameLabel  = null;
    private JComboBox combolist     = null;
    private String name             = null;
    private Color currentColor      = null;
    private Color normColor         = null;
    /**
     * Created together with combolist in getcombolist; addItem, clear and both lookup methods read
     * or change it.
     */
    DefaultComboBoxModel comboBoxModel = null;

    ComboPanel(String sName) {
       this.name = sName;
       /* Declare constraints */
       GridBagConstraints gbcLabel = new GridBagConstraints();
       GridBagConstraints gbcCombo = new GridBagConstraints();

       setLayout(new GridBagLayout());

 /* Add label to the panel.*/

	     gbcLabel.gridx = 0;
	     gbcLabel.gridy = 0;
	     gbcLabel.gridwidth = 1;
	     gbcLabel.gridheight = 1;
	     gbcLabel.anchor = GridBagConstraints.WEST;
             // The label gets weight 0.1 and the combo 0.7, so most spare width goes to the combo:
             // 80 extra pixels split about 10 to 70.
             gbcLabel.weightx = 0.1;
             gbcLabel.ipady = 1;
	     gbcLabel.insets = new Insets(10,10,10,0);  /*top,left,bottom,right*/

	     add(getcomboNameLabel(), gbcLabel);

 /* Add combo to the panel.*/

	     gbcCombo.gridx = 1;
	     gbcCombo.gridy = 0;
	     // The combo spans columns 1 and 2 and fills horizontally, so it stretches while the label
	     // keeps its natural width.
	     gbcCombo.gridwidth = 2;
	     gbcCombo.fill = GridBagConstraints.HORIZONTAL;
	     gbcCombo.anchor = GridBagConstraints.WEST;
             gbcCombo.weightx = 0.7;
             gbcCombo.ipadx = 1;
             gbcCombo.insets = new Insets(10,0,5,10);  /*top,left,bottom,right*/

	     add(getcombolist(), gbcCombo);

         // This must come after getcombolist, which creates combolist; the recorded color is what
         // resetColor restores.
         normColor = combolist.getForeground();

  } /* ComboPanel */


    public void testComboPanel(String sStr)
    {
         // Adds five entries by appending 0 to 4, so "x" gives x0 through x4.
         for( int i = 0; i < 5; i++)
         {
             addItem(sStr + i);
         }

    }

    public void setComboBoxEditable(boolean bEditable)
    {
         combolist.setEditable(bEditable);
    }

    public void addItem(Object oItem)
    {
        comboBoxModel.addElement(oItem);
    }

   /* Returns a label with text name of combo*/
    private JLabel getcomboNameLabel() {

          comboNameLabel = new JLabel();
          comboNameLabel.setText(name);
          comboNameLabel.setHorizontalTextPosition(JLabel.LEFT);
          return comboNameLabel;

    } /*getcomboNameLabel*/

    /* Returns a combo. */
       private JComboBox getcombolist() {

             comboBoxModel = new DefaultComboBoxModel();
             combolist = new JComboBox(comboBoxModel);

             combolist.setName(name);
             combolist.setAlignmentX(Component.CENTER_ALIGNMENT);

             return combolist;
       } /*getcombolist */

    public class ComboListener implements java.awt.event.ItemListener
    {
        public void itemStateChanged(ItemEvent e)
        {
            // Removes the selected item and appends it again, moving it to the end of the list.
            JComboBox jcb = (JComboBox)e.getSource();
            Object oItem  = jcb.getSelectedItem();
                   jcb.removeItem(oItem);
                   jcb.addItem(oItem);
        }
     }

    public JComboBox getComboBox(){
        return combolist;
    }

    public void clear()
    {
        // The size check skips removeAllElements when the model is already empty.
        if( comboBoxModel.getSize() > 0 )
          comboBoxModel.removeAllElements();
    }

    public void clearExceptDots()
    {
        if( comboBoxModel.getSize() > 0 )
          comboBoxModel.removeAllElements();
        // Leaves exactly one "..." entry, whatever the model held before.
        addItem("...");
    }

    public void attachActionListener(Object oListener) {
        // The argument must be an ActionListener, or the cast throws ClassCastException.
        ActionListener actionListener = (ActionListener) oListener;
        combolist.addActionListener(actionListener);
    }

    public void attachMouseListener(Object oListener) {
        MouseListener mouseListener = (MouseListener) oListener;
        combolist.addMouseListener(mouseListener);
    }

    public void setSelected() {
          // Marks the combo by turning its text blue; resetColor undoes this.
          combolist.setForeground(Color.blue);
    }

    public String getSelectedItem() {
          String sRetVal = "";
          // The selected item must be a String or null, or the cast throws ClassCastException.
          sRetVal = (String)combolist.getSelectedItem();
          return sRetVal;
    }

   public Object getSelectedObject() {
          return combolist.getSelectedItem();
   }

    public void resetColor() {
          combolist.setForeground(normColor);
    }

    public void setToolTipText(String sText) {
          getComboBox().setToolTipText(sText);
    }


   /*isExisting(Object)
   ** verifies whether a given object exists in the combobox
   */
   public boolean isExisting(Object oData) {
       boolean bRetVal       = false;
       int numElements       = 0;
       int iIndex            = -2;

       // getIndexOf returns -1 for an item not in the model, so the index test decides the result.
       iIndex = comboBoxModel.getIndexOf(oData);
       numElements = comboBoxModel.getSize();
       if( ( iIndex >= 0 ) && ( iIndex <= numElements ) )
          bRetVal = true;
       return bRetVal;

   }/*isExisting*/

  /*
  ** isStringPresent(String sData)
  ** verifies whether a given string exists in the combo
  */
  public boolean isStringPresent(String sData) {
        boolean bRetVal    = false;

        for( int i = 0; (i < comboBoxModel.getSize() ); i++ ) {
             // Compares with equals one element at a time and stops at the first match. Every
             // element must be a String for the cast to work.
             if( ((String)comboBoxModel.getElementAt(i)).equals(sData) ) {
                 bRetVal = true;
                 break;
             }
        }
     return bRetVal;
 }/*isStringPresent*/

    public void setRenderer(ListCellRenderer elementRenderer) {
        combolist.setRenderer( elementRenderer );
    }

   /*
   ** test the working of class
   */
    public static void main(String[] args) {
        ComboPanel literalComboBox = null;
        JFrame frame = new JFrame("Hyperion Emerald");
        frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {System.exit(0);}
                });

        literalComboBox = new ComboPanel("Methods");
        frame.getContentPane().add(literalComboBox);
        // pack runs right after this and resizes the frame to the panel's preferred size.
        frame.setSize(450, 450);
        frame.pack();
        frame.setVisible(true);

    } /*main()*/

}/*ComboPanel*/
