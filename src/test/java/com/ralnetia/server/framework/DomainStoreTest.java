/*
 * Checks EssDomainStore as the server builds it from a properties file that each test writes on
 * the fly. Each test writes its settings under target/domain-store-test, builds a store from them,
 * works with passwords, objects, members or domains, and then calls terminate. The relational
 * cases use named in-memory H2 databases with DB_CLOSE_DELAY=-1, so their tables stay alive while
 * the JVM runs. The directory cases start an in-memory LDAP server through
 * EssAdminServiceTest.directory and shut it down in finally. A fresh store is expected to hold the
 * domain "ralnetia" with the users system and guest.
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.admin.ldap.EssAdminServiceTest;
import com.ralnetia.spi.IEssDomainStore;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.junit.Test;

/** The domain store the server builds from its settings, over JDBC (H2) and over LDAP (in-memory directory). */
public class DomainStoreTest
{
    /**
     * Writes the text as name.properties and loads it into RalnetiaProperties; a second call with
     * the same name overwrites the file, which the loop in the fresh-store test relies on.
     */
    static RalnetiaProperties props(String name, String text) throws Exception
    {
        File f = new File("target/domain-store-test/" + name + ".properties");
        // mkdirs creates target/domain-store-test on first use; when the folder already exists it
        // returns false, and the result is ignored.
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f)) { w.write(text); }
        // The path is relative, so it resolves against the working directory of the test run.
        return new RalnetiaProperties(f.getPath());
    }

    @Test
    public void rdbmsStoreMakesItsSchemaChecksPasswordsAndKeepsObjects() throws Exception
    {
        // The H2 user is sa with an empty password, and the database name ees is used only by this
        // test, so no other test shares its tables.
        EssDomainStore store = new EssDomainStore(props("rdbms", "domain.store.type=rdbms\n"
                + "domain.store.rdbms.jdbc.driver=org.h2.Driver\ndomain.store.rdbms.jdbc.url=jdbc:h2:mem:ees;DB_CLOSE_DELAY=-1\n"
                + "domain.store.rdbms.user=sa\ndomain.store.rdbms.password=\n"));
        // On success verifyPassword returns the domain name; system/password is accepted here
        // because these settings give no domain.store.admin.password.
        assertEquals("ralnetia", store.verifyPassword("system", "password", "ralnetia"));
        try {
            // A wrong password must raise EssException with one message that does not say which of
            // user, password or domain was wrong.
            store.verifyPassword("system", "wrong", "ralnetia");
            fail();
        } catch (EssException e) {
            assertEquals("Invalid user/password/domain.", e.getMessage());
        }
        // This is the four-argument form with null last; the other tests use the three-argument
        // createObject.
        store.createObject("bob", IEssDomainStore.OBJTYPE_USER, "ralnetia", null);
        // For OBJTYPE_USER the properties come back as EssUserProperties; setting the password
        // field and writing the object back is how bob gets a password.
        EssUserProperties bob = (EssUserProperties) store.getObjectProperties("bob", IEssDomainStore.OBJTYPE_USER, "ralnetia");
        bob.password = "secret";
        store.setObjectProperties("bob", IEssDomainStore.OBJTYPE_USER, bob, "ralnetia");
        assertEquals("ralnetia", store.verifyPassword("bob", "secret", "ralnetia"));
        store.deleteObject("bob", IEssDomainStore.OBJTYPE_USER, "ralnetia");
        // Only bob's absence is checked, not that the list is otherwise empty.
        assertFalse(Arrays.asList(store.getObjectNames(IEssDomainStore.OBJTYPE_USER, "ralnetia")).contains("bob"));
        store.terminate();
    }

    @Test
    public void aFreshStoreGivesSystemAndGuestThePasswordsOfTheSettings() throws Exception
    {
        // Removes the file store left by an earlier run so that the first pass starts fresh;
        // delete returns false when there is no file, and that result is ignored.
        new File("target/domain-store-test/first.db").delete();
        String set = "domain.store.admin.password=s3cret\ndomain.store.guest.password=visit\n";
        // The first entry names no domain.store.type, only a file name; the second is an H2
        // in-memory database called first.
        for (String type : new String[] { "domain.store.file.name=target/domain-store-test/first.db\n", "domain.store.type=rdbms\n"
                + "domain.store.rdbms.jdbc.driver=org.h2.Driver\ndomain.store.rdbms.jdbc.url=jdbc:h2:mem:first;DB_CLOSE_DELAY=-1\n" }) {
            EssDomainStore store = new EssDomainStore(props("first", type + set));
            // A store created fresh must give system the admin password and guest the guest
            // password from the settings.
            assertEquals("ralnetia", store.verifyPassword("system", "s3cret", "ralnetia"));
            assertEquals("ralnetia", store.verifyPassword("guest", "visit", "ralnetia"));
            store.terminate();
        }
    }

    @Test
    public void aNameListedTwiceIsAddedAndRemovedOnce() throws Exception
    {
        // The database members is kept apart from ees and first.
        EssDomainStore store = new EssDomainStore(props("members", "domain.store.type=rdbms\n"
                + "domain.store.rdbms.jdbc.driver=org.h2.Driver\ndomain.store.rdbms.jdbc.url=jdbc:h2:mem:members;DB_CLOSE_DELAY=-1\n"
                + "domain.store.rdbms.user=sa\ndomain.store.rdbms.password=\n"));
        store.createObject("ann", IEssDomainStore.OBJTYPE_USER, "ralnetia");
        store.createObject("team", IEssDomainStore.OBJTYPE_GROUP, "ralnetia");
        // ann is listed twice in one call; the store must record her once.
        store.addMembers("team", IEssDomainStore.OBJTYPE_GROUP, "ralnetia", new String[] { "ann", "ann" });
        assertEquals(Arrays.asList("ann"), Arrays.asList(store.getMemberNames("team", IEssDomainStore.OBJTYPE_GROUP, "ralnetia")));
        // The single membership is counted once on the user's side as well.
        assertEquals(1, ((EssUserProperties) store.getObjectProperties("ann", IEssDomainStore.OBJTYPE_USER, "ralnetia")).countGroups);
        // Removing with the same duplicate must bring both counts to 0, not below.
        store.removeMembers("team", IEssDomainStore.OBJTYPE_GROUP, "ralnetia", new String[] { "ann", "ann" });
        assertEquals(0, ((EssGroupProperties) store.getObjectProperties("team", IEssDomainStore.OBJTYPE_GROUP, "ralnetia")).countUsers);
        assertEquals(0, ((EssUserProperties) store.getObjectProperties("ann", IEssDomainStore.OBJTYPE_USER, "ralnetia")).countGroups);
        store.terminate();
    }

    @Test
    public void ldapStoreMakesItsSchemaAndAddsDomains() throws Exception
    {
        // The base entry is o=vendor.example and nothing else; the server listens on a port the
        // system picks.
        InMemoryDirectoryServer server = EssAdminServiceTest.directory("vendor.example");
        try {
            RalnetiaProperties props = props("ldap", "domain.store.type=ldap\ndomain.store.ldap.host=localhost\n"
                    + "domain.store.ldap.port=" + server.getListenPort() + "\n");
            EssDomainStore store = new EssDomainStore(props);
            // The constructor creates the schema in the empty directory, so it exists right away.
            assertTrue(store.isSchemaExists());
            store.createObject("sales", IEssDomainStore.OBJTYPE_DOMAIN, "ralnetia");
            store.terminate();
            // a restart finds the schema and the domain in the directory
            store = new EssDomainStore(props);
            assertTrue(Arrays.asList(store.getObjectNames(IEssDomainStore.OBJTYPE_DOMAIN, "ralnetia")).contains("sales"));
            store.terminate();
        } finally {
            // shutDown(true) also closes open connections, and it sits in finally so that a failed
            // assertion still frees the port.
            server.shutDown(true);
        }
    }

    @Test
    public void ldapStoreGivesSystemAndGuestThePasswordsOfTheSettings() throws Exception
    {
        InMemoryDirectoryServer server = EssAdminServiceTest.directory("vendor.example");
        try {
            // Unlike the test above, the settings have no domain.store.ldap.host line.
            EssDomainStore store = new EssDomainStore(props("ldap-first", "domain.store.type=ldap\ndomain.store.ldap.port="
                    + server.getListenPort() + "\ndomain.store.admin.password=s3cret\ndomain.store.guest.password=visit\n"));
            // The directory store follows the same seeding rule as the file and H2 stores.
            assertEquals("ralnetia", store.verifyPassword("system", "s3cret", "ralnetia"));
            assertEquals("ralnetia", store.verifyPassword("guest", "visit", "ralnetia"));
            store.terminate();
        } finally {
            server.shutDown(true);
        }
    }
}
