/*
 * Sends real messages through EmailImpl to a GreenMail SMTP server that is started once for the
 * class and stopped after all tests, then checks what arrived. The server and its received
 * messages are shared by every test, so a test that counts messages compares against the count it
 * saw at its own start.
 */
package com.ralnetia.services.message.email;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/** Mail through EmailImpl to an SMTP test server on this machine. */
public class EmailImplTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private static GreenMail smtp;

    @BeforeClass
    public static void start() throws Exception {
        // EmailImpl names only the host, so the test server takes the SMTP port (25) on this machine
        smtp = new GreenMail(new ServerSetup(25, "localhost", "smtp"));
        smtp.start();
    }

    @AfterClass
    public static void stop() {
        smtp.stop();
    }

    @Test
    public void sendsMailWithAndWithoutAttachments() throws Exception {
        EmailImpl mail = new EmailImpl();
        // The second recipient is no address at all, yet the assertions below expect the message
        // to go out with ann as its first recipient.
        mail.sendMail("localhost", "olap@site.example", new String[] {"ann@site.example", "not-an-address"},
                null, null, "Report", "<b>done</b>");
        File attached = tmp.newFile("cube.txt");
        FileWriter w = new FileWriter(attached);
        w.write("cells");
        w.close();
        // One attachment path exists and one does not; the test expects the message to carry only
        // the body and cube.txt, two parts in all.
        mail.sendAttachments("localhost", "olap@site.example", new String[] {"bob@site.example"}, null, null,
                "Files", "see file", new String[] {attached.getPath(), tmp.getRoot() + "/missing.txt"});

        // The test relies on arrival order: index 0 is the report and index 1 the message with
        // files.
        MimeMessage[] got = smtp.getReceivedMessages();
        assertEquals(2, got.length);
        assertEquals("Report", got[0].getSubject());
        assertEquals("ann@site.example", got[0].getAllRecipients()[0].toString());
        Multipart parts = (Multipart) got[1].getContent();
        assertEquals(2, parts.getCount());
        assertEquals("cube.txt", parts.getBodyPart(1).getFileName());
    }

    @Test
    public void badAddressesAreRefused() {
        EmailImpl mail = new EmailImpl();
        // The count is taken first because other tests may already have delivered mail to the
        // shared server.
        int before = smtp.getReceivedMessages().length;
        try {
            mail.sendMail("localhost", "nobody", new String[] {"ann@site.example"}, null, null, "s", "b");
            fail("bad sender");
        } catch (EmailException e) {
        }
        try {
            // An empty string and a null leave no usable recipient, so the call must throw before
            // anything is sent.
            mail.sendAttachments("localhost", "olap@site.example", new String[] {"", null}, null, null, "s", "b", new String[0]);
            fail("no valid recipient");
        } catch (EmailException e) {
        }
        assertEquals(before, smtp.getReceivedMessages().length);
    }

    @Test(expected = EmailException.class)
    public void aSendThatFailsIsReported() throws Exception {
        // no SMTP server listens on this loopback address
        new EmailImpl().sendMail("127.0.0.3", "olap@site.example", new String[] {"ann@site.example"}, null, null, "s", "b");
    }
}
