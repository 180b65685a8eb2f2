/*
 * Stand-in for the VisiBroker ORB (not to be had here): an entry of a servant's operation table.
 */
package com.inprise.vbroker.CORBA.portable;

public class MethodPointer
{
    public int interface_id;
    public int method_id;

    public MethodPointer(int interfaceId, int methodId)
    {
        interface_id = interfaceId;
        method_id = methodId;
    }
}
