/*
 * Checks that, with service.olap.direct set, the OLAP main service calls go through EssMAPIDir to
 * an OlapStandIn server. Setup points EssMAPIDir's default agent port at the OlapStandIn, sets the
 * ID path to an unused temp name and re-initialises the service from a one-key properties file.
 * Teardown ends the API and restores the saved port. The test logs in, lists applications and
 * users, checks a licence key, logs out and expects the old handle to fail.
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.EssINIT;
import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.main.EssUSERINFO;
import com.ralnetia.services.olap.main.main_direct.EssMAPIDir;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.olap.OlapStandIn;

/**
 * With service.olap.direct the main API calls of the server framework go through EssMAPIDir to
 * the OLAP server (here the stand-in); EssMAPI and its native library are never loaded, which
 * would end the JVM.
 */
public class EssOlapMainServiceDirectTest {

    private static OlapStandIn olap;
    private static int oldPort;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the OlapStandIn bind any free port; getPort then gives the bound port.
        olap = new OlapStandIn(0, Paths.get("stubs/olap-standin.txt"));
        // The default port is static, so it is saved here and restored in stop for other tests in
        // the same JVM.
        oldPort = EssMAPIDir.getDefaultAgentPort();
        EssMAPIDir.setDefaultAgentPort(olap.getPort());
        File id = File.createTempFile("ralnetia", ".id");
        // Only the unique temp path is used; the file itself is deleted.
        id.delete();
        id.deleteOnExit();
        Constants.ESSBASEIDPATH = id.getPath();
        File props = File.createTempFile("ralnetia", ".properties");
        props.deleteOnExit();
        try (FileWriter w = new FileWriter(props)) {
            w.write("service.olap.direct=true\n");
        }
        // Ending the API first makes initAPI start fresh even if an earlier test in this JVM
        // initialised it.
        EssOlapMainService.termAPI();
        EssOlapMainService.initAPI(new RalnetiaProperties(props.getPath()));
    }

    @AfterClass
    public static void stop() throws Exception {
        EssOlapMainService.termAPI();
        EssMAPIDir.setDefaultAgentPort(oldPort);
        olap.stop();
    }

    @Test
    public void connectListAndLogoutGoThroughTheDirectClient() throws Exception {
        assertEquals(EssOlapMainService.MODEL_DIRECT, EssOlapMainService.s_model);
        long inst = EssOlapMainService.Init(new EssINIT());
        long h = EssOlapMainService.Login(inst, "localhost", "admin", "password").getHCtx();
        assertTrue(Arrays.asList(EssOlapMainService.ListApplications(h)).contains("Sample"));
        EssUSERINFO[] users = EssOlapMainService.ListUsers(h, null, null);
        assertTrue(users.length >= 2);
        assertFalse(EssOlapMainService.IsLicenseValid("any key"));
        EssOlapMainService.Logout(h);
        try {
            EssOlapMainService.ListUsers(h, null, null);
            fail("a logged out handle names no connection");
        } catch (EssMAPIException e) {
            // The service reports error number -1 for the logged-out handle.
            assertEquals(-1, e.getErrorNo());
        }
    }
}
