package com.ralnetia.beans.grid;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * The grid's command bar: one button per grid command, sending the command name to the Grid. The
 * Grid enables and disables commands through updateCommandState.
 */
public class OpPalette extends JToolBar implements CommandStateListener
{
    /**
     * Each label is also the action command sent to the Grid, so renaming a label changes the
     * command the Grid receives.
     */
    static final String[] COMMANDS = {
        "Retrieve", "ZoomIn", "ZoomOut", "Pivot", "KeepOnly", "RemoveOnly",
        "Conditional Retrieve", "Lock", "Unlock", "Update", "Undo", "Chart", "Report",
        "Member Selection", "Linked Objects", "EMail", "View As HTML", "Preferences", "Print"
    };

    public OpPalette(Grid grid)
    {
        setFloatable(false);
        // three rows, so that every command shows in a narrow window
        setLayout(new java.awt.GridLayout(0, 7));
        for (int i = 0; i < COMMANDS.length; i++) {
            JButton b = new JButton(COMMANDS[i]);
            b.setActionCommand(COMMANDS[i]);
            b.setToolTipText(COMMANDS[i]);
            b.setMargin(new java.awt.Insets(1, 2, 1, 2));
            b.addActionListener(grid);
            add(b);
        }
        // nothing to undo until an operation has been done
        updateCommandState("Undo", false);
    }

    /**
     * Matches on the action command, ignoring case. An unknown name changes nothing, and a null
     * one throws.
     */
    public void updateCommandState(String command, boolean state)
    {
        for (int i = 0; i < getComponentCount(); i++) {
            if (getComponent(i) instanceof JButton) {
                JButton b = (JButton) getComponent(i);
                if (command.equalsIgnoreCase(b.getActionCommand()))
                    b.setEnabled(state);
            }
        }
    }
}
