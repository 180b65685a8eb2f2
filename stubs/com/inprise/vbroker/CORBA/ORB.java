/*
 * Stand-in for the VisiBroker ORB (not to be had here): the ORB extension the generated helpers
 * cast to. The ORB itself is the glassfish ORB (com.inprise.vbroker.orb.ORB).
 */
package com.inprise.vbroker.CORBA;

public interface ORB
{
    org.omg.CORBA.Object bind(String repositoryId, String objectName, String host, BindOptions options);

    org.omg.CORBA.Object bind(String poaName, byte[] objectId, String host, BindOptions options);
}
