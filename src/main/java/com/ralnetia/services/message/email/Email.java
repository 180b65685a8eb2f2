/*
 * Sends mail through a named SMTP host, with recipients given as to, cc and bcc arrays. Failures
 * are reported as EmailException.
 */
package com.ralnetia.services.message.email;

/**
 * Sends mail through an SMTP host.
 */
public interface Email {
    public void sendMail( String host, String from, String[] to, String[] cc, String[] bcc, String subject, String msgtext) throws EmailException;
    public void sendAttachments(String host, String from, String[] to, String[] cc, String[] bcc, String subject, String msgText, String[] fileNames) throws EmailException;
}
