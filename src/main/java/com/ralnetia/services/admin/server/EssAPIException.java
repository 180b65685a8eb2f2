/*
 * Checked exception EssAPI throws, its message naming the failed step and cause.
 */
package com.ralnetia.services.admin.server;

//---------------------------------------
//
// EssAPIException
//
//---------------------------------------
public class EssAPIException extends Exception {

    public EssAPIException(String errorMessage) {
        super(errorMessage);
    }

}
