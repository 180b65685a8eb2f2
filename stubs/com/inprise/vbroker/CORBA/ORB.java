// Stand-in for the VisiBroker ORB interface (com.inprise.vbroker, not served): the bind calls of
// the generated IDL helper. com.inprise.vbroker.orb.ORB implements it over the glassfish ORB.
package com.inprise.vbroker.CORBA;

public interface ORB {
	org.omg.CORBA.Object bind(String repId, String name, String host, BindOptions options);

	org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options);
}
