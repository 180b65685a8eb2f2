// Stand-in for the VisiBroker RMI-IIOP stub delegate (com.inprise.vbroker, not served; named by
// the launcher's javax.rmi.CORBA.StubClass): the glassfish one.
package com.inprise.vbroker.rmi.CORBA;

public class StubImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.StubDelegateImpl {
}
