/*
 * Serializable holder for pending property edits (name, flags and default value), staged by
 * EssPropertyDefinition's setters and sent to the server on update.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssValueAny;

import java.io.Serializable;

public class EssPropertyState implements Serializable
{

    private static final long serialVersionUID = 197087756684109318L;
    public String propertyName;
    public int flags;
    public EssValueAny defaultValue;

    public EssPropertyState(String propertyName, int flags, EssValueAny defaultValue)
    {
        this.propertyName = propertyName;
        this.flags = flags;
        this.defaultValue = defaultValue;
    }
}
