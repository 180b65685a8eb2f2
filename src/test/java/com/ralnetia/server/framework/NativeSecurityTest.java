/*
 * Tests check that passwords are handed to a native security provider chosen by the settings. In
 * the custom test, Adapter is named in the settings and a file domain store holding user "ann"
 * defers to it. In the LDAP test, an in-memory directory entry for uid=ann with password "secret"
 * is checked directly through EssNativeSecurity.verifyPassword. A refusal shows up as an
 * EssException whose message starts with "Invalid user/password/domain", not as the provider's own
 * "refused".
 */
package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.services.admin.ldap.EssAdminServiceTest;
import com.ralnetia.spi.IEssDomainStore;
import com.ralnetia.spi.IEssNativeSecurity;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import java.io.File;

import org.junit.Test;

/** Users whose authenticator is a native security provider (custom class, LDAP directory) are checked by it. */
public class NativeSecurityTest
{
    /** The provider the settings name: the right password is the user name backwards. */
    public static class Adapter implements IEssNativeSecurity
    {
        /**
         * The adapter holds no state, so its lifecycle methods have nothing to do.
         */
        public void initialize() {}
        public void terminate() {}
        public void verifyPassword(String user, String password) throws EssException
        {
            // For user "ann" the reversed name is "nna", so only "nna" passes and any other
            // password, "ann" included, throws.
            if (!new StringBuilder(user).reverse().toString().equals(password))
                throw new EssException("refused");
        }
    }

    @Test
    public void theCustomProviderChecksItsUsers() throws Exception
    {
        EssNativeSecurity.initializeProviders(DomainStoreTest.props("custom", "nativeSecurity.enabledProviders=custom\n"
                + "nativeSecurity.custom.jspiAdapterClassName=" + Adapter.class.getName() + "\n"));
        // The old store file is deleted so that each run creates user "ann" in an empty store.
        File db = new File("target/domain-store-test/custom.db");
        db.delete();
        EssDomainStoreFile store = new EssDomainStoreFile(db.getPath());
        store.initialize("", "", null);
        store.createObject(null, "ann", IEssDomainStore.OBJTYPE_USER, "ralnetia",
                new EssUserProperties("ann", null, "", "", 0, "ralnetia", false, (byte) 3, 0L, (short) 0));
        // On success the store returns the domain name; the password "nna" is accepted because the
        // custom provider checks it.
        assertEquals("ralnetia", store.verifyPassword(null, "ann", "nna", "ralnetia"));
        try {
            store.verifyPassword(null, "ann", "ann", "ralnetia");
            fail();
        } catch (EssException e) {
            // Only the start of the message is compared, since the store may add more text after
            // it.
            assertTrue(e.getMessage().startsWith("Invalid user/password/domain"));
        }
        store.terminate();
    }

    @Test
    public void theLdapProviderBindsAsTheDirectoryUser() throws Exception
    {
        InMemoryDirectoryServer server = EssAdminServiceTest.directory("corp.example", new String[] { "dn: uid=ann,o=corp.example",
                "objectClass: top", "objectClass: person", "objectClass: inetOrgPerson", "uid: ann", "cn: Ann", "sn: Lee", "userPassword: secret" });
        try {
            EssNativeSecurity.initializeProviders(DomainStoreTest.props("ldap-provider", "nativeSecurity.enabledProviders=ldap\n"
                    + "nativeSecurity.ldap.host=localhost\nnativeSecurity.ldap.port=" + server.getListenPort() + "\n"));
            // This call passes by returning without an exception, after the provider binds to the
            // directory as ann with "secret".
            EssNativeSecurity.verifyPassword(1, "ann", "secret", "ralnetia");
            try {
                EssNativeSecurity.verifyPassword(1, "ann", "wrong", "ralnetia");
                fail();
            } catch (EssException e) {
                assertTrue(e.getMessage().startsWith("Invalid user/password/domain"));
            }
        } finally {
            // Providers are terminated before the directory shuts down, so later tests do not keep
            // the LDAP provider from these settings.
            EssNativeSecurity.terminateProviders();
            server.shutDown(true);
        }
    }
}
