/*
 * Unchecked exception carrying only a message, so throwing it needs no throws clause.
 */
package com.ralnetia.services.admin.server;

public class SecurityAccessException extends RuntimeException
{

    public SecurityAccessException(String s)
    {
        super(s);
    }
}
