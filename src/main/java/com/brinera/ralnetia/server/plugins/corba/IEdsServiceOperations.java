/*
 * Declares the invokeMethod operation that the skeleton dispatches to and that a tie delegate
 * implements.
 */
package com.brinera.ralnetia.server.plugins.corba;

import java.io.Serializable;

public abstract interface IEdsServiceOperations
{
  public abstract Serializable invokeMethod(Serializable[] args);
}
