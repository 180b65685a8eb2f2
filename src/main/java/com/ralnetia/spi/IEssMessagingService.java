/*
 * Contract for a messaging service with a start and stop lifecycle, a running check, and a send
 * call taking a sender, recipient lists, subject, body and attachments.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

public abstract interface IEssMessagingService
{
  public abstract void start() throws EssException;

  public abstract void stop() throws EssException;

  public abstract boolean isRunning() throws EssException;

  public abstract void send(String from, String[] to, String[] cc, String[] bcc,
                            String subject, String body, String[] attachments)
    throws EssException;
}
