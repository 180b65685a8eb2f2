package com.ralnetia.api.session;

import static org.junit.Assert.assertEquals;

import com.ralnetia.api.domain.IEssDomain;

import org.junit.Test;

/**
 * The in-process mode (srini.orbtype.direct): the API runs the server's plugin in its own JVM,
 * with the settings of ralnetia.properties (named by the system property ralnetia.properties).
 */
public class DirectModeTest
{
    @Test
    public void signOnListUsersAndSignOffInProcess() throws Exception
    {
        // Both properties are set before Home.create and never cleared, so they stay in force for
        // later tests in the same JVM.
        System.setProperty("ralnetia.properties", "ralnetia.properties");
        System.setProperty("srini.orbtype.direct", "true");
        IRalnetia ess = IRalnetia.Home.create("6.5.1");
        IEssDomain dom = ess.signOn("system", "password", "ralnetia", "localhost", IRalnetia.EEssOrbPluginType.TCPIP, 0);
        assertEquals("guest", dom.getUser("guest").getName());
        ess.signOff();
    }
}
