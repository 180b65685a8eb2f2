/*
 * Shows error, information, warning and yes/no question dialogs under one shared title. Each kind
 * keeps one static pane, created on first use and given the new message on later calls. Each call
 * clears the pane's stored value, wraps it in a fresh dialog from createDialog, and blocks in show
 * until the user closes it. showQuestion then reads the pane's value to get the answer.
 */
package com.ralnetia.beans.properties;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MessageBox extends JOptionPane {

    /**
     * Title bar text for every dialog this class opens.
     */
    private static String title = "Ralnetia Enterprise Services";
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * One cached pane per message kind, so repeated calls reuse the same pane with only its
     * message replaced.
     */
    private static MessageBox errMsg = null;
    private static MessageBox infoMsg = null;
    private static MessageBox warnMsg = null;
    private static MessageBox qstnMsg = null;

    public static final int YES_OPTION = JOptionPane.YES_OPTION;
    public static final int NO_OPTION = JOptionPane.NO_OPTION;

    public MessageBox(Object message, int messageType, int optionType) {
        super(message, messageType, optionType);
    }

    /**
     * The option pane UI breaks long message strings at this many characters per line.
     */
    public int getMaxCharactersPerLineCount() {
        return 80;
    }

    public static void showError(Component parent, String message) {
        if (errMsg == null){
            errMsg = new MessageBox(message, ERROR_MESSAGE, DEFAULT_OPTION);
        } else {
            errMsg.setMessage(message);
        }
        errMsg.setValue(null);
        JDialog dlg = errMsg.createDialog(parent, title);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);
        dlg.show();
    }

    public static void showInfo(Component parent, String message) {
        if (infoMsg == null){
            infoMsg = new MessageBox(message, INFORMATION_MESSAGE, DEFAULT_OPTION);
        } else {
            infoMsg.setMessage(message);
        }
        infoMsg.setValue(null);
        JDialog dlg = infoMsg.createDialog(parent, title);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);
        dlg.show();
    }

    public static int showQuestion(Component parent, String message) {
        if (qstnMsg == null){
            qstnMsg = new MessageBox(message, QUESTION_MESSAGE, YES_NO_OPTION);
        } else {
            qstnMsg.setMessage(message);
        }
        // Clears the answer from the previous call; without this, closing the window would return
        // the old choice.
        qstnMsg.setValue(null);
        // createDialog returns a modal dialog, so show below blocks until the user dismisses it.
        JDialog dlg = qstnMsg.createDialog(parent, title);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);
        dlg.show();
        Object result = qstnMsg.getValue();

        // A button press stores an Integer, such as YES_OPTION or NO_OPTION. Closing the window
        // leaves a non-Integer value, which is reported as NO_OPTION.
        if (result instanceof Integer){
            return ((Integer)result).intValue();
        }
        return NO_OPTION;
    }

    public static void showWarning(Component parent, String message) {
        if (warnMsg == null){
            warnMsg = new MessageBox(message, WARNING_MESSAGE, DEFAULT_OPTION);
        } else {
            warnMsg.setMessage(message);
        }
        warnMsg.setValue(null);
        JDialog dlg = warnMsg.createDialog(parent, title);
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.setResizable(false);
        dlg.show();
    }
}
