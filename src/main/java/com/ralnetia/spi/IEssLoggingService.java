/*
 * Service-provider contract for a logger with initialize and terminate lifecycle calls and
 * separate info, request and error methods, each able to fail with EssException.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

public abstract interface IEssLoggingService
{
  public abstract void initialize() throws EssException;

  public abstract void terminate() throws EssException;

  public abstract void logInfo(String message) throws EssException;

  public abstract void logRequest(String message)
    throws EssException;

  public abstract void logError(String message) throws EssException;
}
