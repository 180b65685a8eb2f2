/*
 * Contract for an event source that reports whether it is running and keeps listeners registered
 * per event id, added and removed by id and listener.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

public abstract interface IEssEventSource
{
  public abstract boolean isRunning() throws EssException;

  public abstract void addEventListener(int eventId, IEssEventListener listener)
    throws EssException;

  public abstract void removeEventListener(int eventId, IEssEventListener listener)
    throws EssException;
}
