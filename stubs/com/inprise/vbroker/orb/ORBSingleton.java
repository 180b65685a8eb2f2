/*
 * Stand-in for the VisiBroker ORB (not to be had here): the singleton ORB class that the launcher
 * names in org.omg.CORBA.ORBSingletonClass, handed on to the glassfish ORB.
 */
package com.inprise.vbroker.orb;

public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton
{
}
