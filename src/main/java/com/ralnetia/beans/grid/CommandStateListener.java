/*
 * Callback receiving a boolean state for a named command.
 */
package com.ralnetia.beans.grid;

public interface CommandStateListener
{
    public void updateCommandState(String command, boolean state);
}
