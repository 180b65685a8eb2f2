package com.ralnetia.services.admin.ldap;

/**
 * A server entry lives under the "cn=Servers" grouping.
 */
public class ServerEntry extends AdminObject {

    public ServerEntry() {
        groupings = new String[1];
        groupings[0] = new String(Entry.groupingAttr + "=" + "Servers");
        m_type = Type.SERVER;
    }
}
