// Stand-in for the VisiBroker skeleton's operation table entry (com.inprise.vbroker, not served).
package com.inprise.vbroker.CORBA.portable;

public class MethodPointer {
	public int interface_id;
	public int method_id;

	public MethodPointer(int interfaceId, int methodId) {
		interface_id = interfaceId;
		method_id = methodId;
	}
}
