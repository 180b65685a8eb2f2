package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds the property set that EssUser reads with getUser and sends back with setUser.
 */
public class EssUserProperties extends EssDomainObject implements Serializable {
    /**
     * Java serialization rejects previously serialized instances if this value changes.
     */
    static final long serialVersionUID = 4469L;

    /* user name */
    public String name;

    /* password */
    public String password;

    /* password key */
    public long passwordKey;

    /* platform token */
    public short platformToken;

    /* authenticator kind */
    public byte authenticator;

    /* description */
    public String desc;

    /* user e-mail */
    public String emailAddress;

    /* admin role? */
    public boolean isRoleAdmin;

    /* access right */
    public int access;

    /* serialized custom properties (optional) */
    public Serializable customProps;

    /* count of groups */
    public int countGroups;

    /* group names */
    public Vector groupNames;

    /* count of roles */
    public int countRoles;

    /* role names */
    public Vector roleNames;

    /* parent name */
    public String parentDomainName;

    /**
     * This constructor takes all property values as necessary arguments in one shot.
     * @param name name
     * @param password password
     * @param desc description
     * @param emailAddress email address
     * @param access access right
     * @param parentDomainName parent domain name
     * @param isRoleAdmin if true the user is a role administrator
     * @param authenticator authenticatorID
     * @param passwordKey passwordKeyID
     * @param platformToken platformToken
     */
    public EssUserProperties(String name, String password, String desc, String emailAddress, int access, String parentDomainName, boolean isRoleAdmin, byte authenticator, long passwordKey, short platformToken) {
        super();
        this.name = name;
        this.password = password;
        this.desc = desc;
        this.emailAddress = emailAddress;
        this.access = access;
        this.countGroups = 0;
        // Both lists start empty, matching the zero counts set beside them.
        this.groupNames = new Vector(0, 1);
        this.countRoles = 0;
        this.roleNames = new Vector(0, 1);
        this.parentDomainName = parentDomainName;
        this.isRoleAdmin = isRoleAdmin;
        this.authenticator = authenticator;
        this.passwordKey = passwordKey;
        this.platformToken = platformToken;
    }

    /**
     * Copies member property values to the object 'copyTo'. Fails with a ClassCastException if 'copyTo' is not the
     * same type or a subclass of 'this'.
     * @param copyTo Destination object.
     * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
     *         of catching EssException.
     */
    public void copyPropertiesTo(EssDomainObject copyTo) throws EssException {
        // The cast throws ClassCastException for any other EssDomainObject type.
        copyPropertiesTo((EssUserProperties) copyTo);
    }

    /**
     * Copies member property values to the object 'copyTo'. Group and role lists are not copied.
     * @param copyTo Destination object.
     * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
     *         of catching EssException.
     */
    public void copyPropertiesTo(EssUserProperties copyTo) throws EssException {
        // Group and role lists, their counts and parentDomainName are left as they are in copyTo.
        copyTo.name = this.name;
        copyTo.password = this.password;
        copyTo.desc = this.desc;
        copyTo.emailAddress = this.emailAddress;
        copyTo.access = this.access;
        // The field is assigned, so both objects refer to the same customProps object afterwards.
        copyTo.customProps = this.customProps;
        copyTo.isRoleAdmin = this.isRoleAdmin;
        copyTo.authenticator = this.authenticator;
        copyTo.passwordKey = this.passwordKey;
        copyTo.platformToken = this.platformToken;
    }
}
