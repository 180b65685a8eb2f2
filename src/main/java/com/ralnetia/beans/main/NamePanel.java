package com.ralnetia.beans.main;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This class serves the purposes of panel which is common for both user and group creation dlgs.
 */
public class NamePanel extends JPanel {

    private JLabel groupNameLabel = null;

    private JTextField groupNameTF = null;

    private String name = null;

    /**
     *
     * panel for the name.
     *
     * @param name the name.
     */
    NamePanel(String name) {

        this.name = name;

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

        setLayout(new GridBagLayout());

        // The label takes column 0 with a small weight, so the text field gets most of the extra
        // width.
        gridBagConstraints1.gridx = 0;

        gridBagConstraints1.gridy = 0;

        gridBagConstraints1.gridwidth = 1;

        gridBagConstraints1.gridheight = 1;

        gridBagConstraints1.anchor = GridBagConstraints.WEST;

        gridBagConstraints1.weightx = 0.1D;

        gridBagConstraints1.ipady = 1;

        gridBagConstraints1.insets = new Insets(10, 10, 10, 0);

        add(getgroupNameLabel(), gridBagConstraints1);

        gridBagConstraints2.gridx = 1;

        gridBagConstraints2.gridy = 0;

        gridBagConstraints2.gridwidth = 2;

        gridBagConstraints2.gridheight = 1;

        // The text field fills its two columns and takes 90% of the extra width.
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints2.anchor = GridBagConstraints.WEST;

        gridBagConstraints2.weightx = 0.9D;

        gridBagConstraints2.ipadx = 1;

        gridBagConstraints2.insets = new Insets(10, 0, 5, 10);

        add(getgroupNameTF(), gridBagConstraints2);

    }

    /**
     *
     * returns the text.
     *
     * @return value
     */
    String getTextFieldData() {

        String value = "";

        // Surrounding spaces are trimmed, so a name of only spaces returns an empty string.
        return groupNameTF.getText().trim();

    }

    /**
     * set the text field.
     *
     * @param value value.
     */
    void setTextFieldData(String value) {

        this.groupNameTF.setText(value);

    }

    /**
     * sets the label name.
     *
     * @param lbl label
     */
    void setLabel(String lbl) {

        // This sets the component name, not the shown text; the label text stays the constructor
        // value.
        this.groupNameLabel.setName(lbl);

    }

    /**
     * gets the Text field.
     *
     * @return groupNameTF
     */
    public JTextField getTextField() {

        return groupNameTF;

    }

    /**
     * get the text field editable.
     *
     * @param editState stae
     */
    public void setTextFieldEditable(boolean editState) {

        // Editing and enabling are toggled together, so a read-only field also looks disabled.
        groupNameTF.setEditable(editState);
        groupNameTF.setEnabled(editState);

    }

    /**
     * initialize group name label.
     *
     * @return groupNameLabel
     */
    private JLabel getgroupNameLabel() {

        groupNameLabel = new JLabel();

        groupNameLabel.setText(name);

        groupNameLabel.setHorizontalTextPosition(SwingConstants.LEFT);

        return groupNameLabel;

    }

    /**
     * initialize group name field.
     *
     * @return groupNameTF
     */
    private JTextField getgroupNameTF() {

        groupNameTF = new JTextField();

        groupNameTF.setName("groupNameTF");

        groupNameTF.setAlignmentX(0.5F);

        return groupNameTF;

    }
}
