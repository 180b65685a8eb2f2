/*
 * Models a directory entry named by cn with an optional description, both kept in the inherited
 * attribute table as one-element String arrays. The constructor sets the RDN attribute, the object
 * classes and an empty groupings list, so its DN is cn=<name> followed directly by the base DN.
 */
package com.ralnetia.services.admin.ldap;

public class AdminObject extends Entry {

    //
    // LDAP Attribute Names
    //
    public static final String cnAttr = new String("cn");
    public static final String descAttr = new String("description");
    //
    public static final int numAttrs = 2;


    /**
     * Constructor
     */
    public AdminObject() {
        rdnAttr = new String(cnAttr);
        objectClass = Schema.adminObjectClass;
        m_attrs.put(new String("objectclass"), objectClass);
        groupings = new String[0];
    }

    public void setName(String newValue) {
        String newValueArr[] = new String[1];
        newValueArr[0] = newValue;
        m_attrs.put(AdminObject.cnAttr, newValueArr);
    }

    /**
     * Call setName first: unlike the inherited version, this indexes the stored array without a
     * null check.
     */
    public String getName() {
        String currentValueArr[] = (String[]) m_attrs.get(AdminObject.cnAttr);
        return (currentValueArr[0]);
    }

    public void setDescription(String newValue) {
        String newValueArr[] = new String[1];
        newValueArr[0] = newValue;
        m_attrs.put(AdminObject.descAttr, newValueArr);
    }

    public String getDescription() {
        String currentValueArr[] = (String[]) m_attrs.get(AdminObject.descAttr);
        return (currentValueArr[0]);
    }
}
