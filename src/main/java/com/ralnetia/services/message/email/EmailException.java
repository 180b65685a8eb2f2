/*
 * Checked exception carrying only a message, declared by both Email methods.
 */
package com.ralnetia.services.message.email;

public class EmailException extends Exception {
    public EmailException(String msg) {
        super(msg);
    }
}
