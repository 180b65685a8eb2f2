/*
 * Client-side CORBA reference type for the single invokeMethod operation.
 */
package com.brinera.ralnetia.server.plugins.corba;

import java.io.Serializable;

public abstract interface IEdsService extends org.omg.CORBA.Object
{
  public abstract Serializable invokeMethod(Serializable[] args);
}
