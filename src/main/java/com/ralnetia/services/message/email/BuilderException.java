/*
 * Checked exception carrying only a message; it adds no state of its own.
 */
package com.ralnetia.services.message.email;

public class BuilderException extends Exception {
    public BuilderException(String msg) {
        super(msg);
    }
}
