package com.ralnetia.beans.grid;

/**
 * This class is the central part of the model to notify all the views and listeners about
 * the various events that happen. So this is the event which gets passed to all views and/or
 * Listeners and then they must inspect its type and know what exactly has occured in order
 * to do proper processing on their part.
 *
 * @see GridModel
 */

public class GridModelEvent
{
    //Various types of events.
    /**
    * This inicates the state of opening a cubeview from the Ralnetia server
    * Represented by this model.
    **/
    public static final int CUBEVIEW_OPEN  = 0;

      /**
    * This inicates the state of closing a cubeview that is represented by the model.
    * This is the state where one must relase the resources of the cubeview or grid.
    **/
    public static final int CUBEVIEW_CLOSE = 1;

    /**
      * This inicates the state of the grid which the cubeview represents.
    * This is the state where the grid changes its contents.
      **/
    public static final int CUBEVIEW_GRIDCHANGED = 2;

    /**
     * The event type is one of the three constants below; no range check is made.
     */
    public int m_eventType = CUBEVIEW_OPEN;
    /**
     * The source is the model that sent the event, and it can be used to reach its cube view.
     */
    public IEDSGridSource m_gridSource = null;

    /**
    * This is the constructor for this event. This is normally called by the model to
    * initialize this event.
    **/
      public GridModelEvent(int eventType, IEDSGridSource gridSource){
        m_eventType = eventType;
            m_gridSource = gridSource;
    }

    /**
     * This returns the type of this event.
    * Can take on values as specified in this class.
    * Basically CUBEVIEW_OPEN, CUBEVIEW_CLOSE or CUBEVIEW_GRIDCHANGED
    **/
      public int getEventType(){
      return m_eventType;
    }

      /**
    * This returns the model instance which sent this event to the Listener or the view.
    * This is normally accessed to get access to the source Ralnetia database and application
    * of the grid that this model represents.
      **/
      public IEDSGridSource getSource(){
            return m_gridSource;
    }
}
