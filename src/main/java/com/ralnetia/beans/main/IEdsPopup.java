package com.ralnetia.beans.main;

import java.awt.event.MouseEvent;

/*
 * This interface provides default menu handling for a beans component.
 * Upon request, this component will show a popup menu.
 */


public interface IEdsPopup
{
    /**
     * Method to show the popup menu for the Component.
     * 
     * @param e
     *            AWT event to find the location of the popup menu.
     */
    public abstract void showPopup(MouseEvent e);

}
