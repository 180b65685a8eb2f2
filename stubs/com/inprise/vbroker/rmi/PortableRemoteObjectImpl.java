/*
 * Stand-in for the VisiBroker ORB (not to be had here): the delegate that the launcher names in
 * javax.rmi.PortableRemoteObjectClass, handed on to the glassfish ORB.
 */
package com.inprise.vbroker.rmi;

public class PortableRemoteObjectImpl extends com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject
{
}
