/*
 * Declares one callback, addEDSServer, that takes no arguments and returns nothing.
 */
package com.ralnetia.beans.main.event;

public interface IEDSServer
{

    public void addEDSServer();

}
