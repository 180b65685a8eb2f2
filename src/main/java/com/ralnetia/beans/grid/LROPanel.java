package com.ralnetia.beans.grid;

import javax.swing.JPanel;

/**
 * Detail panel of one kind of linked object in the AttachDialog. Both getters write the edited
 * text into the buffers the panel was built with and return them.
 */
public abstract class LROPanel extends JPanel
{
    /**
     * Returns the description buffer after writing the edited description into it.
     */
    public abstract StringBuffer getDesc();

    public abstract StringBuffer getInfo();
}
