package com.brinera.ralnetia.server.plugins.corba;

import org.omg.CORBA.ORB;

/**
 * This is the client that talks to the server through the
 * IEdsService interface using corba
 */

public class client {
    public client() {
    }

	public static void main(String[] args) {
		ORB orb = ORB.init(args, null);

		// Binds by the object name and id bytes, then calls the service once with a single string
		// argument.
		IEdsService obj = IEdsServiceHelper.bind(orb, "/EdsServer", "EdsServer".getBytes());
		
		java.io.Serializable in[] = new java.io.Serializable[1];
		in[0]="Testing";

		System.out.println("Calling invoke");
		// Blocks until the server replies; the result may be any Serializable.
		java.io.Serializable out = obj.invokeMethod(in);
		System.out.println("After invoke");

		System.out.println(
			"Out: " + 
			out);

		
	}
}
