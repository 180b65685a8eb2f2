/*
 * Stand-in for the VisiBroker ORB (not to be had here): the RMI-IIOP utility delegate that the
 * launcher names in javax.rmi.CORBA.UtilClass, handed on to the glassfish ORB.
 */
package com.inprise.vbroker.rmi.CORBA;

public class UtilImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.Util
{
}
