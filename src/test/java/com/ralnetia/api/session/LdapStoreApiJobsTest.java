package com.ralnetia.api.session;

import com.ralnetia.server.ServerProcessTest;
import com.ralnetia.services.admin.ldap.EssAdminServiceTest;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.olap.OlapStandIn;

/** The API's jobs of ApiJobsTest against the server with the LDAP domain store (in-memory directory). */
public class LdapStoreApiJobsTest extends ApiJobsTest
{
    private static InMemoryDirectoryServer s_directory;
    private static OlapStandIn s_olap;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_directory = EssAdminServiceTest.directory("vendor.example");
        File dir = Files.createTempDirectory("olap").toFile();
        s_olap = ServerProcessTest.standIn(dir, Paths.get("stubs/olap-standin.txt"));
        Properties settings = new Properties();
        settings.setProperty("domain.store.type", "ldap");
        settings.setProperty("domain.store.ldap.port", String.valueOf(s_directory.getListenPort()));
        settings.setProperty("system.arborPath", new File(dir, "essolap").getPath());
        startServer(settings);
    }

    @AfterClass
    public static void stopDirectory() throws Exception
    {
        s_directory.shutDown(true);
        s_olap.stop();
    }

    /** Users synced from the OLAP server (into the root domain, named by null) sign on with its password. */
    @Test
    public void syncedUsersSignOn() throws Exception
    {
        IRalnetia ess = signOn("system", "password");
        // Pulls the OLAP server's users into the store; analyst then signs on with the OLAP
        // password, and a wrong password is refused.
        ess.getRootDomain().syncSecurityStores(true, "ralnetia", "localhost", "admin", "password");
        ess.signOff();
        signOn("analyst", "password").signOff();
        assertSignOnRefused("analyst", "wrong");
    }
}
