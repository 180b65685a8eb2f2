/*
 * Ordered collection of SecurityObject entries looked up by name; every name match is
 * case-insensitive and positions come back as shorts, with -1 for not found.
 */
package com.ralnetia.services.admin.server;

import java.util.Vector;

class SecurityColl extends Vector
{

    SecurityColl()
    {
    }

    String[] list()
    {
        String as[] = new String[size()];
        for(int i = 0; i < size(); i++)
        {
            SecurityObject object = (SecurityObject)get(i);
            as[i] = object.name;
        }

        return as;
    }

    SecurityObject getObject(int i)
    {
        // Out-of-range positions yield null rather than an exception.
        if(i < 0 || i >= size())
        {
            return null;
        } else
        {
            return (SecurityObject)get(i);
        }
    }

    SecurityObject getObject(String s)
    {
        SecurityObject object = null;
        for(int i = 0; i < size(); i++)
        {
            object = (SecurityObject)get(i);
            // A null s never matches, since equalsIgnoreCase(null) is false.
            if(object.name.equalsIgnoreCase(s))
                return object;
        }

        return null;
    }

    boolean exists(String s)
    {
        SecurityObject object = null;
        for(int i = 0; i < size(); i++)
        {
            object = (SecurityObject)get(i);
            if(object.name.equalsIgnoreCase(s))
                return true;
        }

        return false;
    }

    short find(String s)
    {
        SecurityObject object = null;
        for(int i = 0; i < size(); i++)
        {
            object = (SecurityObject)get(i);
            if(object.name.equalsIgnoreCase(s))
                return (short)i;
        }

        return -1;
    }

    short findNext(short start, String s)
    {
        SecurityObject object = null;
        // The search begins after start, so findNext(-1, s) equals find(s); with names A, b, a,
        // find("a") gives 0, findNext(0, "a") gives 2 and findNext(2, "a") gives -1.
        for(short pos = (short)(start + 1); pos < size(); pos++)
        {
            object = (SecurityObject)get(pos);
            if(object.name.equalsIgnoreCase(s))
                return pos;
        }

        return -1;
    }
}
