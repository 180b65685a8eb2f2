/*
 * Callback an event source invokes with the id of an event that occurred.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

public abstract interface IEssEventListener
{
  public abstract void eventOccured(int eventId) throws EssException;
}
