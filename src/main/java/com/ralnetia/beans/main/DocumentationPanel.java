/*
 * A panel with a titled border that wraps a scrollable JEditorPane, with methods to set, get,
 * append, clear and lock its text; main shows it alone in a frame.
 */
package com.ralnetia.beans.main;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class DocumentationPanel extends JPanel implements IRHSPanel{
JEditorPane editor;
JScrollPane containerPane;

    /**
     * Opens the panel alone in a frame, and closing the window exits the JVM.
     */
    public static void main(String[] args){

        JFrame frame = new JFrame("Hyperion Emerald");
        frame.addWindowListener(new WindowAdapter() {
              public void windowClosing(WindowEvent e) {System.exit(0); }
          });
        DocumentationPanel docPanel = new DocumentationPanel("Description");
        frame.getContentPane().add(docPanel);
        frame.setSize(450, 450);
        // pack() sizes the frame from preferred sizes, replacing the 450x450 just set.
        frame.pack();
        frame.setVisible(true);

    }
    public DocumentationPanel(String title){
       super();
       setLayout(new BorderLayout());
       setBorder(BorderFactory.createTitledBorder(title));
       editor = new JEditorPane();
       // A 4-pixel left inset on both the editor and the scroll pane keeps the text off the
       // border.
       editor.setBorder(new EmptyBorder(0,4,0,0));
       containerPane =  new JScrollPane(editor);
       containerPane.setBorder(new EmptyBorder(0,4,0,0));
       editor.setVisible(true);
       add(containerPane, BorderLayout.CENTER);
       setVisible(true);
      }

    private void setTestText(){
     setDocumentation("\n");
     setDocumentation("\n");
     setDocumentation("\n");
     setDocumentation("\n");
     setDocumentation("\n");
    }

 /**
  * A null argument is ignored and leaves the current text as it is.
  */
 public void setDocumentation(String doc){
   if(doc == null) return;
   editor.setText(doc);
 }

 /**
  * Selects and replaces all text, then sets it to empty, so the editor ends up with no text.
  */
 public void clear(){
     editor.selectAll();
     editor.replaceSelection(" ");
     editor.setText("");
 }
 public String getDocumentation(){
   return editor.getText();
 }

 /**
  * Returns the same text as getDocumentation.
  */
 public String getText(){
   return editor.getText();
 }
 public void setEditable(boolean editable){
  editor.setEditable(editable);
 }

 public void setBorderName(String borderName){
   setBorder(BorderFactory.createTitledBorder(borderName));
 }
 /**
  * Reads the whole text and writes back the joined string, so each call costs time in proportion
  * to the full text. Example: "ab" plus "c" gives "abc", and a null argument appends the word
  * "null".
  */
 public void append(String text){
   String currDescription = editor.getText();
    setDocumentation(currDescription + text);


 }

  /**
   * The body is empty; the panel shows nothing for a property.
   */
  public void displayProperty(TreeUserData userData)
   {

   }

  /**
   * Goes through setDocumentation, so a null argument is ignored here as well.
   */
  public void setText(String doc){
     setDocumentation(doc);
  }
}
