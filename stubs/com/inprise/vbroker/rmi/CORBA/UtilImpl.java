// Stand-in for the VisiBroker RMI-IIOP util delegate (com.inprise.vbroker, not served; named by
// the launcher's javax.rmi.CORBA.UtilClass): the glassfish one.
package com.inprise.vbroker.rmi.CORBA;

public class UtilImpl extends com.sun.corba.ee.impl.javax.rmi.CORBA.Util {
}
