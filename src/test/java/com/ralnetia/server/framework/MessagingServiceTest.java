/*
 * Tests check that EssMessagingService sends mail only while it is running. Settings with
 * service.messaging.start=false leave the service not running after start(), and send must throw.
 * With start=true, a GreenMail SMTP server on port 25 receives the message. The test then checks
 * that exactly one message arrived, with the given subject and the configured sender as From,
 * although the first argument of send is null.
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralnetia.api.base.EssException;

import javax.mail.internet.MimeMessage;

import org.junit.Test;

/** The server's messaging service mails through EmailImpl to an SMTP test server on this machine. */
public class MessagingServiceTest
{
    @Test
    public void sendsFromTheDefaultSenderOnlyWhenStarted() throws Exception
    {
        EssEngineContext context = new EssEngineContext();
        context.config = DomainStoreTest.props("messaging", "service.messaging.email.server=localhost\n"
                + "service.messaging.email.sender=ees@site.example\nservice.messaging.start=false\n");
        // start() is still called here, which shows that the start flag in the settings, not the
        // call, decides whether the service runs.
        EssMessagingService off = new EssMessagingService(context);
        off.start();
        try {
            off.send(null, new String[] { "ann@site.example" }, null, null, "s", "b", null);
            fail();
        } catch (EssException e) {
            assertEquals("Messaging service is not running.", e.getMessage());
        }

        // EmailImpl names only the host, so the test server takes the SMTP port (25) on this machine
        GreenMail smtp = new GreenMail(new ServerSetup(25, "localhost", "smtp"));
        smtp.start();
        try {
            context.config = DomainStoreTest.props("messaging-on", "service.messaging.email.server=localhost\n"
                    + "service.messaging.email.sender=ees@site.example\nservice.messaging.start=true\n");
            EssMessagingService svc = new EssMessagingService(context);
            svc.start();
            // The received messages are read at once, with no wait, so send must have finished
            // delivery before it returns.
            svc.send(null, new String[] { "ann@site.example" }, null, null, "Cube view", "<b>cells</b>", null);
            MimeMessage[] got = smtp.getReceivedMessages();
            assertEquals(1, got.length);
            assertEquals("Cube view", got[0].getSubject());
            assertEquals("ees@site.example", got[0].getFrom()[0].toString());
        } finally {
            // The SMTP server is stopped in finally, so port 25 is released even when an assertion
            // fails.
            smtp.stop();
        }
    }
}
