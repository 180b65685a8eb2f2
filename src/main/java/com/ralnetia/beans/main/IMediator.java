package com.ralnetia.beans.main;

/**
 * This interface is implemented by all mediator classes to provide inter widget
 * communications between different compoenents of the form.
 *  
 */

public interface IMediator
{
    /**
     * Method to pass the message to the mediator of one widget to another.
     * @param obj
     *        Object for message passing.
     */
  public void updateWidget(Object obj);

}
