/*
 * Stand-in for the VisiBroker ORB (not to be had here): base of the generated stubs, the
 * standard portable ObjectImpl.
 */
package com.inprise.vbroker.CORBA.portable;

public abstract class ObjectImpl extends org.omg.CORBA.portable.ObjectImpl
{
}
