/*
 * Holds an int index and a String name in one serializable object.
 */
package com.ralnetia.server.framework;

import java.io.Serializable;

class check implements Serializable
{
    public int i;
    public String s;
    /**
     * Package-private, so only this package can construct instances.
     */
    check(int index, String name)
    {
        this.i = index;
        this.s = name;
    }
	
}
