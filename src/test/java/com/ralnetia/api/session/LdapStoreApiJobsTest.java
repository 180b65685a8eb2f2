package com.ralnetia.api.session;

import com.ralnetia.services.admin.ldap.EssAdminServiceTest;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** The API's jobs of ApiJobsTest against the server with the LDAP domain store (in-memory directory). */
public class LdapStoreApiJobsTest extends ApiJobsTest
{
    private static InMemoryDirectoryServer s_directory;

    @BeforeClass
    public static void startServer() throws Exception
    {
        s_directory = EssAdminServiceTest.directory("vendor.example");
        Properties settings = new Properties();
        settings.setProperty("domain.store.type", "ldap");
        settings.setProperty("domain.store.ldap.port", String.valueOf(s_directory.getListenPort()));
        startServer(settings);
    }

    @AfterClass
    public static void stopDirectory()
    {
        s_directory.shutDown(true);
    }
}
