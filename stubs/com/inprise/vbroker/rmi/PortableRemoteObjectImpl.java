// Stand-in for the VisiBroker PortableRemoteObject delegate (com.inprise.vbroker, not served;
// named by the launcher's javax.rmi.PortableRemoteObjectClass): the glassfish one.
package com.inprise.vbroker.rmi;

public class PortableRemoteObjectImpl extends com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject {
}
