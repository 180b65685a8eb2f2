/*
 * Base for security-file records, holding name, index and description, with index -1 until
 * assigned; subclasses supply their own static createObject and override writeObject, since these
 * defaults return null and write nothing.
 */
package com.ralnetia.services.admin.server;

abstract class SecurityObject
        implements Cloneable
{

    SecurityObject()
    {
        name = "";
        index = -1;
        description = "";
    }

    static SecurityObject createObject(byte data[])
    {
        return null;
    }

    void writeObject(FileRecord filerecord)
            throws AdminServerException
    {
    }

    synchronized void setIndex(short index)
    {
        this.index = index;
    }

    synchronized short getIndex()
    {
        return index;
    }

    public String name;
    public short index;
    public String description;
}
