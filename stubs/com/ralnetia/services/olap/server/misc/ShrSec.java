/*
 * Stand-in for the OLAP server's password encryption (part of the OLAP server, not to be had here).
 */
package com.ralnetia.services.olap.server.misc;

/**
 * Password encryption for the login requests, used only when the OLAP server asks for it
 * (reply true to REQ_ENCRYPTION). The server's encryption is not part of this program: such a
 * login fails here with an IOException, the same way the callers report other transport
 * failures.
 */
public class ShrSec {

    public int EssEncrypt(String password, byte[] encrypted) throws java.io.IOException {
        throw new java.io.IOException("The OLAP server asks for password encryption, which this client does not support");
    }
}
