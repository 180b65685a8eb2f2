package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.admin.ldap.EssAdminServiceTest;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;

/** The domain store the server builds from its settings, over JDBC (H2) and over LDAP (in-memory directory). */
public class DomainStoreTest
{
    static RalnetiaProperties props(String name, String text) throws Exception
    {
        File f = new File("target/domain-store-test/" + name + ".properties");
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) { w.write(text); }
        return new RalnetiaProperties(f.getPath());
    }

    @Test
    public void rdbmsStoreMakesItsSchemaChecksPasswordsAndKeepsObjects() throws Exception
    {
        EssDomainStore store = new EssDomainStore(props("rdbms", "domain.store.type=rdbms\n"
                + "domain.store.rdbms.jdbc.driver=org.h2.Driver\ndomain.store.rdbms.jdbc.url=jdbc:h2:mem:ees;DB_CLOSE_DELAY=-1\n"
                + "domain.store.rdbms.user=sa\ndomain.store.rdbms.password=\n"));
        assertEquals("ralnetia", store.verifyPassword("system", "password", "ralnetia"));
        try {
            store.verifyPassword("system", "wrong", "ralnetia");
            fail();
        } catch (EssException e) {
            assertEquals("Invalid user/password/domain.", e.getMessage());
        }
        store.createObject("bob", 3, "ralnetia", null);
        EssUserProperties bob = (EssUserProperties) store.getObjectProperties("bob", 3, "ralnetia");
        bob.password = "secret";
        store.setObjectProperties("bob", 3, bob, "ralnetia");
        assertEquals("ralnetia", store.verifyPassword("bob", "secret", "ralnetia"));
        store.deleteObject("bob", 3, "ralnetia");
        assertFalse(Arrays.asList(store.getObjectNames(3, "ralnetia")).contains("bob"));
        store.terminate();
    }

    @Test
    public void aNameListedTwiceIsAddedAndRemovedOnce() throws Exception
    {
        EssDomainStore store = new EssDomainStore(props("members", "domain.store.type=rdbms\n"
                + "domain.store.rdbms.jdbc.driver=org.h2.Driver\ndomain.store.rdbms.jdbc.url=jdbc:h2:mem:members;DB_CLOSE_DELAY=-1\n"
                + "domain.store.rdbms.user=sa\ndomain.store.rdbms.password=\n"));
        store.createObject("ann", 3, "ralnetia");
        store.createObject("team", 4, "ralnetia");
        store.addMembers("team", 4, "ralnetia", new String[] { "ann", "ann" });
        assertEquals(Arrays.asList("ann"), Arrays.asList(store.getMemberNames("team", 4, "ralnetia")));
        assertEquals(1, ((EssUserProperties) store.getObjectProperties("ann", 3, "ralnetia")).countGroups);
        store.removeMembers("team", 4, "ralnetia", new String[] { "ann", "ann" });
        assertEquals(0, ((EssGroupProperties) store.getObjectProperties("team", 4, "ralnetia")).countUsers);
        assertEquals(0, ((EssUserProperties) store.getObjectProperties("ann", 3, "ralnetia")).countGroups);
        store.terminate();
    }

    @Test
    public void ldapStoreMakesItsSchemaAndAddsDomains() throws Exception
    {
        InMemoryDirectoryServer server = EssAdminServiceTest.directory("vendor.example");
        try {
            RalnetiaProperties props = props("ldap", "domain.store.type=ldap\ndomain.store.ldap.host=localhost\n"
                    + "domain.store.ldap.port=" + server.getListenPort() + "\n");
            EssDomainStore store = new EssDomainStore(props);
            assertTrue(store.isSchemaExists());
            store.createObject("sales", 1, "ralnetia");
            store.terminate();
            // a restart finds the schema and the domain in the directory
            store = new EssDomainStore(props);
            assertTrue(Arrays.asList(store.getObjectNames(1, "ralnetia")).contains("sales"));
            store.terminate();
        } finally {
            server.shutDown(true);
        }
    }
}
