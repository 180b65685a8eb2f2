/*
 * Service-provider contract for password checking; verifyPassword returns nothing, so a rejected
 * password can only be signalled by throwing EssException.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

public abstract interface IEssNativeSecurity
{
  public abstract void initialize() throws EssException;

  public abstract void terminate() throws EssException;

  public abstract void verifyPassword(String userName, String password)
    throws EssException;
}
