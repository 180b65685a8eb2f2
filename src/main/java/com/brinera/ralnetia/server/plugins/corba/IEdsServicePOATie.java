/*
 * Servant that forwards invokeMethod to a separate IEdsServiceOperations object, so an
 * implementation that does not extend the skeleton can still be activated. The delegate and the
 * default POA can be given at construction, and the delegate can be replaced later.
 */
package com.brinera.ralnetia.server.plugins.corba;

import java.io.Serializable;

import org.omg.PortableServer.POA;

public class IEdsServicePOATie extends IEdsServicePOA
{
  private IEdsServiceOperations delegate;
  private POA defaultPoa;

  public IEdsServicePOATie(IEdsServiceOperations delegate)
  {
    this.delegate = delegate;
  }

  public IEdsServicePOATie(IEdsServiceOperations delegate, POA poa)
  {
    this.delegate = delegate;
    this.defaultPoa = poa;
  }

  public IEdsServiceOperations _delegate()
  {
    return this.delegate;
  }

  public void _delegate(IEdsServiceOperations delegate) {
    this.delegate = delegate;
  }

  /**
   * Prefers the POA supplied to the constructor and falls back to the inherited default when none
   * was given.
   */
  public POA _default_POA() {
    if (this.defaultPoa != null) {
      return this.defaultPoa;
    }
    return super._default_POA();
  }

  public Serializable invokeMethod(Serializable[] args)
  {
    // With no delegate set this throws NullPointerException.
    return this.delegate.invokeMethod(args);
  }
}
