package com.ralnetia.api.session;

import java.io.Serializable;
import java.util.Vector;

/**
 * What the server hands back on sign on: who signed on, to which domain, the root domain name the
 * domain store returned when it checked the password, and the user's groups and roles. The client sends it back on calls that
 * need it, such as essMainLogin.
 */
public class EssAccessToken implements Serializable
{
    /**
     * Changing this value makes tokens serialized under the old value fail to deserialize.
     */
    static final long serialVersionUID = 4469L;

    public String userName;
    public String password;
    public String signOnDomainName;
    public String rootDomainName;
    public Vector groupNames;
    public Vector roleNames;
    public boolean isRoleAdmin;

    public EssAccessToken(String userName, String password, String signOnDomainName, String rootDomainName,
                          Vector groupNames, Vector roleNames, boolean isRoleAdmin)
    {
        this.userName = userName;
        this.password = password;
        this.signOnDomainName = signOnDomainName;
        this.rootDomainName = rootDomainName;
        // Both vectors are stored as passed, not copied, so later changes by the caller show
        // through the token.
        this.groupNames = groupNames;
        this.roleNames = roleNames;
        this.isRoleAdmin = isRoleAdmin;
    }
}
