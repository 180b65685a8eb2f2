/*
 * Reports an ambiguous domain parent name, carrying the Vector of matches it was given; getResults
 * returns that same reference.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Vector;

public class DuplicateParentException extends OpFailedException {

    private Vector parents;

    public DuplicateParentException(Vector results) {
        super("Ambiguous domain parent name. Duplicate parents found for the specified entry");
        this.parents = results;
    }

    public Vector getResults() {
        return parents;
    }
}
