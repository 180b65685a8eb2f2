// Stand-in for the VisiBroker singleton ORB (com.inprise.vbroker, not served; named by the
// launcher's org.omg.CORBA.ORBSingletonClass): the glassfish one.
package com.inprise.vbroker.orb;

public class ORBSingleton extends com.sun.corba.ee.impl.orb.ORBSingleton {
}
