package com.ralnetia.beans.grid;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Asks for the report to run on the grid. The stored reports (pairs of title and report text) can
 * be picked from a list, and the report text can be edited or typed before it is run.
 */
public class ReportInput
{
    /**
     * @return the report text, or null when the dialog was cancelled
     */
    public static String showReportDialog(Component parent, final String[][] reports)
    {
        final JTextArea text = new JTextArea(10, 50);
        JPanel panel = new JPanel(new BorderLayout(5, 5));
        // Each report row needs a title at [0] and text at [1]; a shorter row throws.
        if (reports != null && reports.length > 0) {
            String[] titles = new String[reports.length];
            for (int i = 0; i < reports.length; i++)
                titles[i] = reports[i][0];
            final JComboBox list = new JComboBox(titles);
            list.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Picking a title replaces the text, so any edits made to the previous report
                    // are lost.
                    text.setText(reports[list.getSelectedIndex()][1]);
                }
            });
            // This matches the combo box, which starts with the first title selected.
            text.setText(reports[0][1]);
            panel.add(list, BorderLayout.NORTH);
        }
        panel.add(new JScrollPane(text), BorderLayout.CENTER);
        int res = JOptionPane.showConfirmDialog(parent, panel, "Report", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE);
        // Blank text counts as cancelled; any other text is returned untrimmed.
        if (res != JOptionPane.OK_OPTION || text.getText().trim().length() == 0)
            return null;
        return text.getText();
    }
}
