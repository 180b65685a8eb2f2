package com.ralnetia.server.framework;

import static org.junit.Assert.*;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.api.session.RalnetiaProperties;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSearchRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchRequest;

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
    public void ldapStoreMakesItsSchemaAndAddsDomains() throws Exception
    {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=vendor.example");
        config.addAdditionalBindCredentials("cn=Directory Manager", "password");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        // the directory the code was written for returns the schema definitions with the user attributes
        config.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
            public void processSearchRequest(InMemoryInterceptedSearchRequest request) throws LDAPException {
                SearchRequest search = request.getRequest().duplicate();
                if (search.getBaseDN().equalsIgnoreCase("cn=schema")) {
                    search.setAttributes("*", "objectClasses", "attributeTypes");
                    request.setRequest(search);
                }
            }
        });
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        server.add("dn: o=vendor.example", "objectClass: top", "objectClass: organization", "o: vendor.example");
        server.startListening();
        try {
            EssDomainStore store = new EssDomainStore(props("ldap", "domain.store.type=ldap\ndomain.store.ldap.host=localhost\n"
                    + "domain.store.ldap.port=" + server.getListenPort() + "\n"));
            assertTrue(store.isSchemaExists());
            store.createObject("sales", 1, "product.example");
            assertTrue(Arrays.asList(store.getObjectNames(1, "product.example")).contains("sales"));
            store.terminate();
        } finally {
            server.shutDown(true);
        }
    }
}
