package com.ralnetia.beans.grid;

/**
 * Told when a sheet tab is selected.
 */
public interface SelectionListener
{
    /**
     * Called with the type and tab name of the selected sheet.
     */
    public void notify(SelEvent event);
}
