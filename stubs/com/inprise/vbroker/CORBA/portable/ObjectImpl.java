// Stand-in for the VisiBroker stub base class (com.inprise.vbroker, not served): the OMG one.
package com.inprise.vbroker.CORBA.portable;

public abstract class ObjectImpl extends org.omg.CORBA_2_3.portable.ObjectImpl {
}
