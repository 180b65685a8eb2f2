/*
 * Stand-in for the VisiBroker ORB (not to be had here): the RMI-IIOP stub delegate that the
 * launcher names in javax.rmi.CORBA.StubClass, handed on to the glassfish ORB.
 */
package com.inprise.vbroker.rmi.CORBA;

public class StubImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.StubDelegateImpl
{
}
