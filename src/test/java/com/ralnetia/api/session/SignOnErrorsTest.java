/*
 * Checks that bad sign-on arguments, and domain access without a session, fail with EssException.
 */
package com.ralnetia.api.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnetia.api.base.EssException;

import org.junit.Test;

/**
 * Sign-on checks the API makes before it reaches any server.
 */
public class SignOnErrorsTest
{
    @Test
    public void emptyOrNullNamesAreRefused() throws Exception
    {
        IRalnetia ess = IRalnetia.Home.create("6.5.1");
        // Each row empties or nulls one of user, password and domain; every row must give the same
        // message.
        String[][] bad = { { "", "pw", "ralnetia" }, { null, "pw", "ralnetia" },
                           { "admin", null, "ralnetia" }, { "admin", "pw", "" } };
        for (int i = 0; i < bad.length; i++) {
            try {
                // The host and port only need to be well-formed, since the refusal comes from the
                // argument checks.
                ess.signOn(bad[i][0], bad[i][1], bad[i][2], "localhost", IRalnetia.EEssOrbPluginType.TCPIP, 5001);
                fail("sign on accepted " + bad[i][0] + "/" + bad[i][1] + "/" + bad[i][2]);
            } catch (EssException e) {
                assertEquals("Cannot sign on user. Invalid sign on attempt.", e.getMessage());
            }
        }
    }

    @Test(expected = EssException.class)
    public void domainNeedsSignOn() throws Exception
    {
        // No sign-on was made, so asking for the root domain must throw.
        IRalnetia.Home.create("6.5.1").getRootDomain();
    }
}
