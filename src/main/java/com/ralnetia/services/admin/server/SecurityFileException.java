/*
 * Checked admin-server error, raised here for a short security header or a failed record write.
 */
package com.ralnetia.services.admin.server;

public class SecurityFileException extends AdminServerException
{

    public SecurityFileException(String s)
    {
        super(s);
    }
}
