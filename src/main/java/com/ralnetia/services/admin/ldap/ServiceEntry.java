package com.ralnetia.services.admin.ldap;

/**
 * A service entry lives under the "cn=Services" grouping.
 */
public class ServiceEntry extends AdminObject {

    public ServiceEntry() {
        groupings = new String[1];
        groupings[0] = new String(Entry.groupingAttr + "=" + "Services");
        m_type = Type.SERVICE;
    }
}
