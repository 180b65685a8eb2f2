/*
 * Checks EssAdminService against an UnboundID in-memory LDAP directory on this machine. All tests
 * of the class share one directory and one service. startDirectory creates the server, initializes
 * the service, checks that no schema exists and creates it; stopDirectory ends the service and
 * then the server. JUnit does not fix the order of test methods, so each test adds its own domain
 * (Sales or HR) and its own users. The static directory() helper is also how DomainStoreTest gets
 * its LDAP server.
 */
package com.ralnetia.services.admin.ldap;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/** Directory admin against an in-memory LDAP server on this machine. */
public class EssAdminServiceTest {
    private static InMemoryDirectoryServer server;
    private static EssAdminService admin;

    /** An in-memory directory on a free port with the base entry o=NAME and the given entries. */
    public static InMemoryDirectoryServer directory(String name, String[]... entries) throws Exception {
        // The base DN is o=NAME; the server accepts entries only beneath it.
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=" + name);
        // This bind DN and password are the credentials startDirectory gives the admin service.
        config.addAdditionalBindCredentials("cn=Directory Manager", "password");
        // Port 0 lets the system choose a free port; callers read it back with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        // The base entry goes in first because every later entry sits under it.
        server.add("dn: o=" + name, "objectClass: top", "objectClass: organization", "o: " + name);
        // Each String[] holds the LDIF lines of one entry; neither caller in these files passes
        // any.
        for (String[] entry : entries)
            server.add(entry);
        // Listening starts only after all entries are in, so no client sees a partial tree.
        server.startListening();
        return server;
    }

    @BeforeClass
    public static void startDirectory() throws Exception {
        server = directory("directory.example");
        // The arguments are host, port, bind DN, password and base DN; the port comes from the
        // server just started.
        admin = new EssAdminService("localhost", server.getListenPort(), "cn=Directory Manager", "password", "o=directory.example");
        admin.initialize();
        // A fresh directory holds only the base entry, so the schema is absent until createSchema
        // builds it.
        assertFalse(admin.isSchemaExists());
        admin.createSchema();
    }

    @AfterClass
    public static void stopDirectory() throws Exception {
        // The service ends before the server, so it can close its connection while the server
        // still answers.
        admin.term();
        server.shutDown(true);
    }

    @Test
    public void everySecurityEntryTypeHasItsObjectClass() {
        // Walks every type code from ESS_TYPE_APPLICATION to ESS_TYPE_SUBVAR as consecutive ints;
        // no objectclass value may be null.
        for (int t = EssSecEntry.ESS_TYPE_APPLICATION; t <= EssSecEntry.ESS_TYPE_SUBVAR; t++)
            assertFalse(Arrays.asList((String[]) new EssSecEntry(t).getValue("objectclass")).contains(null));
    }

    private static DomainEntry domain(String name) {
        DomainEntry d = new DomainEntry();
        d.setName(name);
        return d;
    }

    private static UserEntry user(String uid, String password) {
        UserEntry u = new UserEntry();
        u.setUID(uid);
        u.setName(uid, "Lee");
        u.setPassword(password);
        u.setDescription("first");
        return u;
    }

    @Test
    public void addModifyListAuthenticateDelete() throws Exception {
        assertTrue(admin.isSchemaExists());
        DomainEntry sales = domain("Sales");
        sales.setDescription("sales");
        // A null parent adds the domain at the top level; users and groups below are added with
        // the domain as parent.
        admin.add(sales, null);
        UserEntry ann = user("ann", "secret");
        admin.add(ann, sales);

        ann.setDescription("second");
        // ESS_ATTR_REPLACE overwrites the description, which is why the listing reads "second".
        admin.modify(ann, sales, Entry.ESS_ATTR_REPLACE);
        // getNextResults(-1) is used throughout to read a whole result; when nothing matches it
        // returns null, as the last check of this test shows.
        Vector users = admin.list(Entry.Type.USER, sales).getNextResults(-1);
        assertEquals(1, users.size());
        assertEquals("ann", ((UserEntry) users.get(0)).getUID());
        assertEquals("second", ((UserEntry) users.get(0)).getDescription());
        Vector domains = admin.list(Entry.Type.DOMAIN, null).getNextResults(-1);
        assertEquals("Sales", ((DomainEntry) domains.get(0)).getName());

        // Two forms are used: by entry and domain, and by uid and password with a null domain and
        // true.
        admin.authenticate(ann, sales);
        admin.authenticate("ann", "secret", null, true);

        GroupEntry staff = new GroupEntry();
        staff.setName("staff");
        staff.setDescription("staff");
        // A member is named by uid and domain name, and it comes back as the user's DN under
        // cn=Sales, cn=Domains, o=directory.example.
        staff.addMember("ann", "Sales");
        admin.add(staff, sales);
        Vector groups = admin.list(Entry.Type.GROUP, sales).getNextResults(-1);
        assertEquals(ann.getDnEntry("cn=Sales, cn=Domains, o=directory.example"), ((GroupEntry) groups.get(0)).getMembers().get(0));

        admin.delete(ann, sales);
        assertNull(admin.list(Entry.Type.USER, sales).getNextResults(-1));
    }

    @Test
    public void errorPaths() throws Exception {
        DomainEntry hr = domain("HR");
        hr.setDescription("hr");
        admin.add(hr, null);
        UserEntry bob = user("bob", "pw");
        admin.add(bob, hr);
        try {
            // The same uid under the same domain must raise AlreadyExistsException.
            admin.add(user("bob", "other"), hr);
            fail("entry exists already");
        } catch (AlreadyExistsException e) {
        }
        try {
            admin.authenticate(user("bob", "wrong"), hr);
            fail("wrong password");
        } catch (AuthFailedException e) {
        }
        try {
            admin.delete(user("nobody", "x"), hr);
            fail("missing entry");
        } catch (OpFailedException e) {
            // 32 is the LDAP noSuchObject result code.
            assertEquals(32, e.getResultCode());
        }
        try {
            // The test expects NoSuchEntryException here, with no container for servers in the
            // directory.
            admin.list(Entry.Type.SERVER, null);
            fail("no servers container");
        } catch (NoSuchEntryException e) {
        }
        try {
            // The schema already exists from startDirectory, so a second createSchema must raise
            // OpSchemaException.
            admin.createSchema();
            fail("schema exists already");
        } catch (OpSchemaException e) {
        }
    }
}
