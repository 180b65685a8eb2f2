/*
 * Holds an administration directory entry as a table mapping attribute names to String array
 * values, and turns it into LDAP pieces: a DN, a search base, a filter and LDAPAttribute objects.
 * Subclass constructors fill in rdnAttr, objectClass and groupings. The naming methods read the
 * RDN value stored under rdnAttr, so that value must be put before they are called. Groupings are
 * extra RDNs placed between the entry's own RDN and the base DN, and the static bGroup flag,
 * shared by every entry, switches them on or off. Static helpers map a Type to its class, naming
 * attribute, container search base and catch-all filter.
 */
package com.ralnetia.services.admin.ldap;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import netscape.ldap.LDAPAttribute;
import netscape.ldap.LDAPConnection;
import netscape.ldap.LDAPException;

/**
 * <code>Entry</code> is the base class for a all the administation domian entries.
 *
 *
 */
public abstract class Entry {

    //
    // Type of instatiable objects.
    //
    public static class Type {
        /*
         * Enum for the entry type
         */
        private int value = -1;

        /**
         * Each code has exactly one shared instance and the constructor is private, so Type values
         * can be compared with ==.
         */
        public static final Type USER = new Type(Entry.ESS_USER_ENTRY);
        public static final Type DOMAIN = new Type(Entry.ESS_DOMAIN_ENTRY);
        public static final Type SERVER = new Type(Entry.ESS_SERVER_ENTRY);
        public static final Type SERVICE = new Type(Entry.ESS_SERVICE_ENTRY);
        public static final Type GROUP = new Type(Entry.ESS_GROUP_ENTRY);
        public static final Type ADMINOBJ = new Type(Entry.ESS_ADMINOBJ_ENTRY);

        private Type(int val) {
            this.value = val;
        }

        public final int getValue() {
            return value;
        }


        /**
         * Maps a stored code back to its shared instance; any code other than 0 to 5 yields null.
         */
        public static Type getType(int val) {
            switch (val) {
                case Entry.ESS_USER_ENTRY:
                    return USER;
                case Entry.ESS_DOMAIN_ENTRY:
                    return DOMAIN;
                case Entry.ESS_SERVICE_ENTRY:
                    return SERVICE;
                case Entry.ESS_SERVER_ENTRY:
                    return SERVER;
                case Entry.ESS_GROUP_ENTRY:
                    return GROUP;
                case Entry.ESS_ADMINOBJ_ENTRY:
                    return ADMINOBJ;
                default:
                    return null;
            }
        }

        public boolean isDomain() {
            return (this.value == Entry.ESS_DOMAIN_ENTRY);
        }

        public boolean isServer() {
            return (this.value == Entry.ESS_SERVER_ENTRY);
        }

        public boolean isService() {
            return (this.value == Entry.ESS_SERVICE_ENTRY);
        }

        public boolean isUser() {
            return (this.value == Entry.ESS_USER_ENTRY);
        }

        public boolean isGroup() {
            return (this.value == Entry.ESS_GROUP_ENTRY);
        }

        public boolean isAdminObj() {
            return (this.value == Entry.ESS_ADMINOBJ_ENTRY);
        }
    }

    protected Type m_type;

    //
    // Attribute values of the entry, keyed by attribute name.
    //
    protected Hashtable m_attrs = new Hashtable();
    //
    // Entry type codes.
    //
    protected static final int ESS_USER_ENTRY = 3;
    /**
     * These codes are the Type values and the switch labels below. Each must stay distinct, or the
     * switches in getType, getSearchBase, getAllFilter, getEntryObject and getRDNAttr would not
     * compile.
     */
    protected static final int ESS_DOMAIN_ENTRY = 0;
    protected static final int ESS_SERVER_ENTRY = 2;
    protected static final int ESS_SERVICE_ENTRY = 1;
    protected static final int ESS_GROUP_ENTRY = 4;
    protected static final int ESS_ADMINOBJ_ENTRY = 5;
    //
    // Init on derivation
    //
    protected String rdnAttr = "";

    //
    // Operations for attribute values
    //
    public static final int ESS_ATTR_ADD = 0;
    public static final int ESS_ATTR_REPLACE = 2;
    public static final int ESS_ATTR_DELETE = 1;

    //
    // LDAP attribute for prefs object
    //
    public static final String userAttr = new String("essprefs");

    //
    // LDAP Object classes & Attributes for groups and groupmembership objects
    //
    public static final String[] groupingObjectClass = {"top", "groupofnames"};
    /**
     * Builds grouping RDNs such as DomainEntry's "cn=Domains".
     */
    public static final String groupingAttr = new String("cn");

    /**
     * Extra RDNs placed between the entry's RDN and the base DN, with index 0 ending next to the
     * base DN. It must be a non-null array, because getDnEntry and getSearchBase read its length
     * even when bGroup is false.
     */
    protected String[] groupings = null;

    //
    // Whether groupings are used in DNs and search bases.
    //
    protected static boolean bGroup = true;
    //
    // ObjectClass of the entry
    //
    protected String[] objectClass = null;

    /**
     * Null-safe lookup of the first RDN value; AdminObject overrides it with a version that
     * indexes directly.
     */
    public String getName() {
        String currentValueArr[] = (String[]) m_attrs.get(rdnAttr);
        if (currentValueArr != null && currentValueArr.length > 0) {
            return currentValueArr[0];
        }
        return null;
    }


    /*
     * Get attributes in a vector.
     */
    Vector getAttrs(LDAPConnection lc) throws LDAPException {
        // Builds one LDAPAttribute per key in m_attrs, objectclass included; the order follows
        // Hashtable enumeration and is not fixed.
        Enumeration attrsEnum = m_attrs.keys();
        Vector attributes = new Vector();
        while (attrsEnum.hasMoreElements()) {
            attributes.add(getAttribute(lc, (String) attrsEnum.nextElement()));
        }
        return attributes;
    }

    /*
     * Get Attributes of a specified name.
     */
    protected LDAPAttribute getAttribute(LDAPConnection lc, String attrName) throws LDAPException {
        LDAPAttribute attr = null;
        // Values must be stored as String arrays; any other object put through putValue fails this
        // cast with ClassCastException.
        String attrValues[] = (String[]) m_attrs.get(attrName);
        attr = new LDAPAttribute(attrName, attrValues);
        return attr;
    }

    /*
     * Returns the groupings array.
     */
    public String[] getGroupings() {
        // With groupings switched off globally, this returns null even when the subclass set some.
        return bGroup ? groupings : null;
    }

    /*
     * Return true if the entry is of type user.
     */
    public boolean isUser() {
        return (m_type.isUser());
    }

    /*
     * return true is the entry is of the type domain.
     */
    public boolean isDomain() {
        return (m_type.isDomain());
    }

    /*
     * return true if the entry is of the type server.
     */
    public boolean isServer() {
        return (m_type.isServer());
    }

    /*
     * return true if the entry is of the type service.
     */
    public boolean isService() {
        return (m_type.isService());
    }

    /*
     * return true if the entry is of the type group.
     */
    public boolean isGroup() {
        return (m_type.isGroup());
    }

    /*
     * return true if the entry is of the type admin object.
     */
    public boolean isAdminObject() {
        return (m_type.isAdminObj());
    }

    /*
     * Put value into the entry.
     */
    public void putValue(String name, Object value) {
        // Accepts any object, but getName, getDnEntry, getFilter, toString and getAttribute all
        // cast the stored value to String[].
        m_attrs.put(name, value);
    }

    /*
     * Get value into the entry.
     */
    public Object getValue(String name) {
        return m_attrs.get(name);
    }

    /*
     * Return DN for the entry. 
     */
    public String getDnEntry(String baseDN) {
        String dnValue = null;
        // An entry whose subclass left rdnAttr empty has no DN.
        if (rdnAttr.length() == 0) {
            return null;
        }
        StringBuffer dnbuf = new StringBuffer(rdnAttr);
        dnbuf.append("=");
        String currentValueArr[] = (String[]) m_attrs.get(rdnAttr);
        // The RDN value must already be stored; a missing value makes this index a null array.
        dnbuf.append(currentValueArr[0]);
        dnbuf.append(", ");
        //
        // If groupings is enabled, then add them.
        //
        for (int i = groupings.length - 1;
             bGroup && i >= 0;
             i--) {
            // Groupings are written from the last index down, so groupings[0] ends next to the
            // base DN. bGroup is part of the loop test, so when it is false nothing is added: a
            // DomainEntry named Sales under o=acme then yields "cn=Sales, o=acme" instead of
            // "cn=Sales, cn=Domains, o=acme".
            dnbuf.append(groupings[i]);
            dnbuf.append(", ");
        }
        dnbuf.append(baseDN);
        dnValue = dnbuf.toString();
        return dnValue;
    }

    /*
     * Get the search base for the entry.
     */
    public String getSearchBase(String baseDN) {
        // Builds the same prefix as getDnEntry minus the entry's own RDN, e.g. "cn=Domains,
        // o=acme" for a domain. An AdminObject has no groupings, so it gets the base DN itself.
        StringBuffer sb = new StringBuffer();

        //
        // If groupings is enabled, then add them.
        //
        for (int i = groupings.length - 1;
             bGroup && i >= 0;
             i--) {
            sb.append(groupings[i]);
            sb.append(", ");
        }
        sb.append(baseDN);
        return sb.toString();
    }

    /*
     * Get the search base for the given entry type.
     */
    public static String getSearchBase(Entry.Type type, String baseDN) {
        // Static counterpart of getSearchBase, keyed by type alone; for DOMAIN it matches
        // DomainEntry's grouping. With groupings off, or for an unknown code, the result is an
        // empty string rather than the base DN.
        if (bGroup) {
            switch (type.getValue()) {
                case Entry.ESS_DOMAIN_ENTRY:
                    return new String("cn=Domains, " + baseDN);
                case Entry.ESS_SERVICE_ENTRY:
                    return new String("cn=Services, " + baseDN);
                case Entry.ESS_SERVER_ENTRY:
                    return new String("cn=Servers, " + baseDN);
                case Entry.ESS_USER_ENTRY:
                    // Users and groups sit one level deeper, under cn=Accounts.
                    return new String("cn=Users, cn=Accounts, " + baseDN);
                case Entry.ESS_GROUP_ENTRY:
                    return new String("cn=Groups, cn=Accounts, " + baseDN);
                case Entry.ESS_ADMINOBJ_ENTRY:
                    // Admin objects have no container and are searched from the base DN itself.
                    return new String(baseDN);
                default:
                    return "";
            }
        }
        else {
            return "";
        }
    }

    /*
     * Get the Filter on the entry.
     */
    public String getFilter() {
        // Yields an equality term without parentheses, e.g. "cn=Sales"; the RDN value must be set.
        String currentValueArr[] = (String[]) m_attrs.get(rdnAttr);
        StringBuffer dnbuf = new StringBuffer(rdnAttr);
        dnbuf.append("=");
        dnbuf.append(currentValueArr[0]);
        return (new String(dnbuf.toString()));
    }

    /*
     * Get All filter for the particular enentry type.
     * (& (rdn_attr=*)(objectclass=last_object_class))
     */
    public static String getAllFilter(Entry.Type type) {
        // Every filter has the form (& (<rdn attr>=*)(objectclass=<last element of the class
        // array>)). Domain, service, server and admin object all use cn and
        // Schema.adminObjectClass, so their filters are identical and do not tell those types
        // apart. Unknown codes give an empty string.
        switch (type.getValue()) {

            case Entry.ESS_DOMAIN_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                dnbuf.append(AdminObject.cnAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.adminObjectClass[Schema.adminObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            case Entry.ESS_SERVICE_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                dnbuf.append(AdminObject.cnAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.adminObjectClass[Schema.adminObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            case Entry.ESS_SERVER_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                dnbuf.append(AdminObject.cnAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.adminObjectClass[Schema.adminObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            case Entry.ESS_USER_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                // Users differ in the naming attribute and in using the last entry of
                // Schema.userObjectClass.
                dnbuf.append(UserEntry.uidAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.userObjectClass[Schema.userObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            case Entry.ESS_GROUP_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                dnbuf.append(GroupEntry.cnAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.groupObjectClass[Schema.groupObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            case Entry.ESS_ADMINOBJ_ENTRY: {
                StringBuffer dnbuf = new StringBuffer("(& (");
                dnbuf.append(AdminObject.cnAttr);
                dnbuf.append("=*)");
                dnbuf.append("(objectclass=").append(Schema.adminObjectClass[Schema.adminObjectClass.length - 1])
                        .append("))");
                return (new String(dnbuf.toString()));
            }
            default:
                return "";
        }
    }

    /*
     * Create and instatntiate a derived class object using the specifed type.
     *
     */
    public static Entry getEntryObject(Entry.Type type) {
        // Factory from a type to a new instance of the matching class; unknown codes yield null,
        // so callers must check.
        switch (type.getValue()) {
            case Entry.ESS_DOMAIN_ENTRY: {
                return new DomainEntry();
            }
            case Entry.ESS_SERVICE_ENTRY: {
                return new ServiceEntry();
            }
            case Entry.ESS_SERVER_ENTRY: {
                return new ServerEntry();
            }
            case Entry.ESS_USER_ENTRY: {
                return new UserEntry();
            }
            case Entry.ESS_GROUP_ENTRY: {
                return new GroupEntry();
            }
            case Entry.ESS_ADMINOBJ_ENTRY: {
                return new AdminObject();
            }
            default:
                return null;
        }
    }

    /*
     * get RDN attr, based on the entry type for the entry.
     */

    public static String getRDNAttr(Entry.Type type) {
        // Gives the naming attribute per type without needing an instance: cn for domain, service,
        // server and admin object, UserEntry.uidAttr for users and GroupEntry.cnAttr for groups.
        // Unknown codes give an empty string.
        switch (type.getValue()) {
            case Entry.ESS_DOMAIN_ENTRY:
                return new String(AdminObject.cnAttr);
            case Entry.ESS_SERVICE_ENTRY:
                return new String(AdminObject.cnAttr);
            case Entry.ESS_SERVER_ENTRY:
                return new String(AdminObject.cnAttr);
            case Entry.ESS_USER_ENTRY:
                return new String(UserEntry.uidAttr);
            case Entry.ESS_GROUP_ENTRY:
                return new String(GroupEntry.cnAttr);
            case Entry.ESS_ADMINOBJ_ENTRY:
                return new String(AdminObject.cnAttr);
            default:
                return "";
        }
    }

    /**
     * Returns a readable form such as "cn is Sales", not a DN; it throws if the RDN value is
     * unset.
     */
    public String toString() {
        String currentValueArr[] = (String[]) m_attrs.get(rdnAttr);
        StringBuffer dnbuf = new StringBuffer(rdnAttr);
        dnbuf.append(" is ");
        dnbuf.append(currentValueArr[0]);
        return (new String(dnbuf.toString()));
    }
}
