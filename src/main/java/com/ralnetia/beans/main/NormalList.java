/*
 * Shows a titled, scrollable list of arbitrary objects held in a DefaultListModel, with several
 * rows selectable at once by default. Items are added, removed and looked up through the model,
 * while selection calls go to the JList. The text colour can be switched to blue with setSelected
 * and back with reSetColor, and a mouse handler narrows a selection when its first row is pressed
 * again.
 */
package com.ralnetia.beans.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;


public class NormalList extends JPanel
{
   /**
    * Package-visible list that shows the model; its name and titled border both come from the
    * constructor argument.
    */
   JList slist;

   private Color prevColor;

   /**
    * Owns every element shown; all add, remove and lookup methods work on this model, not on the
    * JList.
    */
   private DefaultListModel model ;

   NormalList(String name)
   {
        setLayout (new BorderLayout());
        setBorder (BorderFactory.createTitledBorder(name)) ;
        model=new DefaultListModel();
        slist=new JList(model);
        slist.setName(name);
        slist.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane js = new JScrollPane(slist);

        // Saves the list's starting text colour so reSetColor can undo setSelected.
        this.prevColor=slist.getForeground();
         add (js, BorderLayout.CENTER);

      	slist.addMouseListener (new MouseAdapter() {
         public void mousePressed (MouseEvent e)
         {
       	 		// locationToIndex returns -1 when the point matches no row, for example in an
       	 		// empty list, so the press is ignored.
       	 		int index = slist.locationToIndex (e.getPoint());
					if (index < 0)
         			return ;

            // Clicking the already selected row re-selects it alone
            if (slist.getSelectedIndex () == index ) {
                slist.clearSelection ();
                slist.setSelectedIndex (index);
            }
         }
       	});


   }

   /**
    * true allows several ranges of rows to be selected together; false allows one row at a time.
    */
   public void setMultiSelectionMode (boolean mode)
   {
      if (mode) slist.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      else slist.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
   }

   /**
    * Adds five items made of the given name and a counter, e.g. "Row" gives "Row0" through "Row4".
    */
   public void testNormalList(String name)
   {
      	for (int i=0;i < 5;i++) {
         addItem (name+i);
      	}
   }

   public void addItem(String name)
   {

      	model.addElement(name);

   }

   public void addObject(Object name)
   {

      	model.addElement(name);

   }

   /**
    * Returns the selected value at the lowest selected index, or null when nothing is selected;
    * getSelectedItem returns the same value.
    */
   public Object getSelectedObject()
   {
     	return (slist.getSelectedValue());
   }

   public void removeAllItems()
   {
      model.removeAllElements();
   }

   /**
    * Removes only the first element equal to s; nothing changes when there is no match.
    */
   public void removeObject(Object s)
   {
      model.removeElement(s);
   }

   public void clear ()
   {
      if(model.getSize()>0)
      model.clear ();
      else
      return ;
   }


   public Object getSelectedItem()
   {
        return slist.getSelectedValue ();
   }

   /**
    * Returns every selected value, in increasing row order.
    */
   public Object [] getSelectedItems()
   {
       return slist.getSelectedValues ();
   }

   public void removeItem(Object name)
   {
       // indexOf matches by equals, so only the first equal element is removed, and an absent
       // element leaves the model as it is.
       int index=model.indexOf(name);
       if(index==-1)
       return ;
       else
       {
        model.remove(index);
       }
   }

    public Enumeration getAllElements ()
    {
        return model.elements ();
    }

   /**
    * Colours the text of all rows blue; reSetColor restores the colour saved in the constructor.
    */
   public void setSelected()
   {
      slist.setForeground(Color.blue);
   }

   public void setSelectedIndex(int index)
   {
     	// An index outside 0 to size-1 is ignored, so the current selection stays.
     	if (index >= 0 && index < model.getSize ())
      {
         slist.setSelectedIndex (index);
      }
   }

   public void reSetColor()
   {
		slist.setForeground(prevColor);
   }

   /**
    * The argument must be a ListSelectionListener, or the cast throws ClassCastException.
    */
   public void attachListSelectionListener (Object listener)
   {
       slist.addListSelectionListener ((ListSelectionListener)listener);
   }
   /**
    * Matches by equals against the stored objects themselves.
    */
   public boolean checkExisting(Object name)
   {
       return model.contains(name);
   }

   /**
    * Matches by the elements' toString text, exact and case-sensitive, so name must not be null
    * and no stored element may be null.
    */
   public boolean checkNameExisting(String name)
   {
       Enumeration elements = model.elements();
			while(elements.hasMoreElements())
       {
            if(name.equals(elements.nextElement().toString()) )
           return true;
       }

       return false;
   }

   public void selectObject (Object obj)
   {
       // Selects the first element equal to obj and scrolls the list so that it is visible.
       slist.setSelectedValue (obj, true);
   }

   public void setListRenderer (ListCellRenderer renderer)
   {
       slist.setCellRenderer (renderer);
   }

   private void testList()
   {
      addItem ("Item1");
      addItem ("Item2");
      addItem ("Item3");
      addItem ("Item4");
      addItem ("Item5");
   }


   public void clearSelection ()
   {
      	slist.clearSelection ();
   }

   /**
    * Demo frame with one empty list; pack runs after setSize, so the frame takes its preferred
    * size instead of 450 by 450.
    */
   public static void main(String[] args)
   {
      JFrame j=new JFrame("Hyperion Emerald");
      j.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e)
            {
               System.exit(0);
            }
      }
      );
      j.getContentPane().add(new NormalList("List"));
      j.setSize(450,450);
      j.pack();
      j.setVisible(true);
   }

}
