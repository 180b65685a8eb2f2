package com.ralnetia.beans.grid;

/**
 * A view of a grid source; the source sends it an event when its cube view opens, closes or its
 * grid changes.
 */
public interface IEDSGridChangeListener
{
    /**
     * The source calls this for every open, close or grid change of its cube view.
     */
    public void notify(GridModelEvent gme);
}
