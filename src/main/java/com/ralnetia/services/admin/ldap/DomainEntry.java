/*
 * Domain entry: an admin object under the single grouping cn=Domains, with a parent path kept as
 * the given array reference, plus helpers that build or recognise a domain DN.
 */
package com.ralnetia.services.admin.ldap;

import java.util.StringTokenizer;

public class DomainEntry extends AdminObject {

    private String[] parent = null;

    public DomainEntry() {
        groupings = new String[1];
        groupings[0] = new String(Entry.groupingAttr + "=" + "Domains");
        m_type = Type.DOMAIN;
    }

    public String[] getParent() {
        return parent;
    }

    public void setParent(String[] s) {
        parent = s;
    }

    /**
     * Only the first two comma-separated RDNs are checked, each trimmed and compared
     * case-insensitively. For a domain named Sales, "cn=Sales, cn=Domains, o=acme" matches. A DN
     * with only one RDN, or an entry with no cn stored, returns false.
     */
    public boolean isDomainDn(String dn) {
        StringTokenizer st = new StringTokenizer(dn, ",");
        if (st.countTokens() < 2) {
            return false;
        }
        String nameValue[] = (String[]) m_attrs.get(AdminObject.cnAttr);
        if (nameValue == null) {
            return false;
        }
        // Match Domain_xx attribute
        String name = st.nextToken().trim();
        // The whole first RDN, "cn=" prefix included, must equal this domain's RDN, so domain "A"
        // does not match "cn=AB".
        if (!name.equalsIgnoreCase(AdminObject.cnAttr + "=" + nameValue[0])) {
            return false;
        }
        // Match groupings
        String grp = st.nextToken().trim();
        if (!grp.equalsIgnoreCase(groupings[0])) {
            return false;
        }
        return true;
    }

    public static String getDomainDNFromString(String domainName) {
        String out = "";
        out = out + AdminObject.cnAttr + "=" + domainName;
        // No base DN is appended, e.g. "Sales" becomes "cn=Sales, cn=Domains".
        out = out + ", cn=Domains";
        return out;
    }
}
