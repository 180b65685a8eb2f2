/*
 * Shows a titled row of radio buttons, laid out by FlowLayout, that all belong to one ButtonGroup,
 * so at most one is selected at a time. Each button joins both the group and the panel. The other
 * methods walk the group and find buttons by label text, which addButton also sets as the action
 * command.
 */
package com.ralnetia.beans.main;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class RadioPanel extends JPanel{

    private String selectedItemString=null;
    private ButtonGroup grp;

    public RadioPanel(String text){
        super();
        setBorder(BorderFactory.createTitledBorder(text));
        grp=new ButtonGroup();
        setLayout(new FlowLayout());

    }

    public JRadioButton addButton(String btnText,Object listener){
        // The listener is cast here, so anything that is not an ActionListener fails with
        // ClassCastException before the button is built.
        ActionListener l=(ActionListener)listener;
        JRadioButton rb=new JRadioButton(btnText);
        rb.addActionListener(l);
        rb.setActionCommand(btnText);
        grp.add(rb);
        add(rb);
        return rb;
    }

    public JRadioButton addButton(String btnText){
        JRadioButton rb=new JRadioButton(btnText);
        rb.setActionCommand(btnText);
        grp.add(rb);
        add(rb);
        return rb;
    }


    public String getSelectedItem(){
        JRadioButton rb=null;
        Enumeration e=grp.getElements();
        while(e.hasMoreElements()){
        rb=(JRadioButton)e.nextElement();
        if(rb.isSelected()==true){
            // Returns the label of the selected button; the null below means no button is selected
            // yet.
            return rb.getText();
        }
    }
        return null;
    }



    public void setSelected(String btnText){
        AbstractButton rb=null;
         Enumeration e=grp.getElements();
        while(e.hasMoreElements()){
            rb=(JRadioButton)e.nextElement();
            // Matching is by label, so a null btnText throws NullPointerException and an unknown
            // label leaves the current selection unchanged.
            if(btnText.equals(rb.getText())){
                rb.setSelected(true);
            }
        }
    }

    public void setEnabledButtons(boolean flag){
        JRadioButton rb=null;
        Enumeration e=grp.getElements();
        while(e.hasMoreElements()){
            rb=(JRadioButton)e.nextElement();
            rb.setEnabled(flag);
        }
        setEnabled(flag);
    }


   public void repaintRadioButtons(){
       revalidate();
       repaint();
       JComponent c1=null;
       int n=getComponentCount();
       int i=0;
       for(i=0;i<n;i++){
           // Assumes every child is a JComponent. Grouped buttons are also children, so each one
           // is revalidated again in the loop below.
           c1=(JComponent)getComponent(i);
           c1.revalidate();
           c1.repaint();
       }

        JRadioButton rb=null;
        Enumeration e=grp.getElements();
        while(e.hasMoreElements()){
            rb=(JRadioButton)e.nextElement();
            rb.revalidate();
            rb.repaint();
            Session.PRINT("Repainting Radio  Button"+rb);
        }

    }

}
