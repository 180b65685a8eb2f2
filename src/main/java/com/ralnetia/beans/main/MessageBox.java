/*
 * Static helpers that show error, warning, information, confirmation, input and password dialogs.
 * Most of them build on the frame from GetFrame, which is the application root when Session has
 * one and otherwise a new frame, and set the logo icon on it. That icon is looked up relative to a
 * MainFrame class that is loaded once and cached in mainFrameClass through loadClass.
 * displayBigError breaks long text into lines about MSG_SIZE characters wide and passes them as an
 * array, so each line shows separately. getInputText keeps asking until the user cancels or enters
 * something non-empty.
 */
package com.ralnetia.beans.main;

import com.ralnetia.beans.util.CustomPasswordDialog;
import com.ralnetia.beans.util.I18NMsgSource;

import java.awt.Frame;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 *
 * This class shows various types of messages to the user.
 *
 */
public class MessageBox {

    /**
     *
     * max string limit.
     *
     */
    public static final int MSG_SIZE = 40;

    /**
     * to show the error message.
     *
     * @return the main frame.
     *
     */
    private static JFrame GetFrame() {

        // With no root window, a new frame that is never shown still serves as the dialog parent.
        JFrame r = Session.getUIRoot();

        if (r == null) {
            r = new JFrame();
        }

        return r;
    }

    /**
     * show error dialog.
     *
     * @param erro error.
     */
    public static void displayError(String erro) {

        Frame frame = GetFrame();

        // The first helper call loads MainFrame and caches it in mainFrameClass; every later call
        // reuses the cached class.
        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        com.ralnetia.beans.grid.MessageBox.showError(frame, erro);
    }

    /**
     *
     * displays a big error.
     *
     * @param err error
     */
    public static void displayBigError(String err) {

        // A null message shows nothing.
        if (err == null) {
            return;
        }

        int len = err.length();

        // Text under 80 characters (twice MSG_SIZE) is shown as one line.
        if (len < 2 * MSG_SIZE) {

            javax.swing.JOptionPane.showMessageDialog((new JFrame()), err, "Ralnetia Enterprise Services", javax.swing.JOptionPane.ERROR_MESSAGE);

            return;

        }

        // One slot per 40 characters plus one; a 100-character message gets 100/40+1 = 3 slots.
        Object errs[] = new Object[(len / MSG_SIZE) + 1];

        StringTokenizer st = new StringTokenizer(err, " ");

        int index = 0;

        String tmp = "";

        String tmp1 = "";

        while (st.hasMoreTokens()) {

            String token = st.nextToken();

            // The width check uses the line before the next token is added, so a line can run past
            // 40 by one token. For example, a 38-character line becomes 39 with its space, which
            // is under 40, so the next word is appended whatever its length. The first line starts
            // with a space because tmp starts empty.
            tmp1 = tmp + " ";

            if (tmp1.length() < MSG_SIZE) {

                tmp = tmp1 + token;

            } else {

                // The full line, with its trailing space, is stored, and the token that did not
                // fit begins the next line.
                errs[index++] = tmp1;

                tmp = token;
            }
        }

        // the last, shorter line is still pending after the loop
        if (tmp.length() > 0 && index < errs.length) {

            errs[index++] = tmp;
        }

        // JOptionPane shows each element of an Object array on its own line.
        javax.swing.JOptionPane.showMessageDialog((new JFrame()), errs, I18NMsgSource.getI18String("Ralnetia Enterprise Services"), javax.swing.JOptionPane.ERROR_MESSAGE);

    }

    /**
     * show warning dialog.
     *
     * @param war warning
     */
    public static void displayWarning(String war) {

        Frame frame = GetFrame();

        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        javax.swing.JOptionPane.showMessageDialog(frame, war, I18NMsgSource.getI18String("Ralnetia Enterprise Services - Warning"), javax.swing.JOptionPane.WARNING_MESSAGE);

    }

    /**
     * show information dialog.
     *
     * @param inf information
     */
    public static void displayInfo(String inf) {

        Frame frame = GetFrame();

        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        javax.swing.JOptionPane.showMessageDialog(frame, inf, I18NMsgSource.getI18String("Ralnetia Enterprise Services"), javax.swing.JOptionPane.INFORMATION_MESSAGE);

    }

    /**
     * show confirm message.
     *
     * @param inf confirm
     * @return flag
     */
    public static boolean confirm(String inf) {

        Frame frame = GetFrame();

        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        // True only for Yes; No or closing the dialog returns false.
        if (javax.swing.JOptionPane.showConfirmDialog(frame, inf, I18NMsgSource.getI18String("Ralnetia Enterprise Services"), javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION) {

            return true;

        } else {

            return false;

        }
    }

    /**
     *
     * Test confirm.
     *
     * @param question question
     * @param mesg mesg
     * @return confirm
     */
    public static boolean confirmTest(String question, String mesg) {
        Object[] message = new Object[2];
        message[0] = question;
        message[1] = mesg;
        String ok = I18NMsgSource.getI18String("OKBtn");
        String cancel = I18NMsgSource.getI18String("CancelBtn");

        Object[] opts = {ok,
        cancel};
        JOptionPane pane = new JOptionPane(message, JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, opts,
                opts[0]);

        Frame frame = GetFrame();

        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        // The message and opts built above are not used; only question is shown.
        if (javax.swing.JOptionPane.showConfirmDialog(frame, question, I18NMsgSource.getI18String("Ralnetia Enterprise Services"), javax.swing.JOptionPane.YES_NO_OPTION) == javax.swing.JOptionPane.YES_OPTION) {

            return true;

        } else {

            return false;

        }
    }

    /**
     * get input text.
     *
     * @param objName name.
     * @param title title.
     * @return nme name.
     */
    public static String getInputText(String objName, String title) {

        String nme = null;

        Frame frame = GetFrame();

        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        do {

            // The field starts empty and the prompt appends objName to the translated text.
            nme = (String) javax.swing.JOptionPane.showInputDialog(frame, I18NMsgSource.getI18String("Please enter") + objName, title, javax.swing.JOptionPane.QUESTION_MESSAGE, null, null, "");

            // An empty entry shows an error and asks again. A cancel returns null and ends the
            // loop. A whitespace-only entry is accepted, because it is not trimmed.
            if (nme != null && nme.length() < 1) {

                displayError("Please enter a valid name");

            }

        } while (nme != null && nme.length() < 1);

        return nme;

    }

    public static String getPassDialog(JComponent parent) {
        // Uses its own new frame instead of GetFrame, and reads the text once setVisible returns.
        JFrame frame = new JFrame("DialogDemo");
        frame.setIconImage(Session.getImageIcon("logoicon1.gif", mainFrameClass == null ? (mainFrameClass = loadClass("com.ralnetia.beans.main.MainFrame")) : mainFrameClass).getImage());

        final CustomPasswordDialog dialog = new CustomPasswordDialog(frame, parent);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);

        return dialog.getValidatedText();

    }

    /**
     * Demonstrates displayError with a long, a null, an empty and two short messages.
     */
    public static void main(String[] args) {

        MessageBox.displayError(" This is a big error in the sense that it spans to multiple windows and can only be displayed if some one cuts it in to smaller chunks which is done by our displayBigError guys and this is a long message");
        MessageBox.displayError(null);

        MessageBox.displayError("");

        MessageBox.displayError("This is a mes");

        MessageBox.displayError("T");

    }

    /**
     * Null until the first helper that sets an icon loads it.
     */
    static Class mainFrameClass;

    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked error, so the
     * conditional expressions that call it need no try block.
     */
    static Class loadClass(String name) {

        try {

            return Class.forName(name);

        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());

        }

    }

}
