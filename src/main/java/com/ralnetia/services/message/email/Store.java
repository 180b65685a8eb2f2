package com.ralnetia.services.message.email;

import java.util.Hashtable;

/**
 * Holds the profiles and report, frame and table configurations by name.
 */
public class Store extends Hashtable {
    /**
     * Plain Hashtable lookup: null for an unknown key, NullPointerException for a null key.
     */
    public Object retrive(String key) {
        return get(key);
    }
}
