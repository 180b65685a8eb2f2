/*
 * Holds a domain's stored properties and copies them as a whole onto another instance through
 * copyPropertiesTo. The constructor sets every field except countCubeViews. The copy does include
 * countCubeViews, so a value set after construction carries across. The strings are copied by
 * reference, which is enough because Java strings are immutable.
 */
package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The stored properties of a domain: its child object counts and the hierarchical name of its
 * parent domains ("" for the root domain).
 */
public class EssDomainProperties extends EssDomainObject implements Serializable
{
    static final long serialVersionUID = 4469L;

    public String name;
    public String desc;
    public boolean rootDomain;
    public int countUsers;
    public int countGroups;
    public int countRoles;
    public int countApplications;
    public int countOlapServers;
    public int countEdsServers;
    public int countDomains;
    public int countClusters;
    public int countConnPools;
    /**
     * The constructor does not set this count, so it starts at 0 and must be assigned directly.
     */
    public int countCubeViews;
    public String parentDomHierName;

    /**
     * Arguments are stored as given: counts are not checked against zero or each other, and
     * rootDomain is not checked against parentDomHierName.
     */
    public EssDomainProperties(String name, String desc, boolean rootDomain, int countUsers, int countGroups,
        int countRoles, int countApplications, int countOlapServers, int countEdsServers, int countDomains,
        int countClusters, int countConnPools, String parentDomHierName)
    {
        this.name = name;
        this.desc = desc;
        this.rootDomain = rootDomain;
        this.countUsers = countUsers;
        this.countGroups = countGroups;
        this.countRoles = countRoles;
        this.countApplications = countApplications;
        this.countOlapServers = countOlapServers;
        this.countEdsServers = countEdsServers;
        this.countDomains = countDomains;
        this.countClusters = countClusters;
        this.countConnPools = countConnPools;
        this.parentDomHierName = parentDomHierName;
    }

    /**
     * The cast throws ClassCastException when other is any other kind of domain object.
     */
    public void copyPropertiesTo(EssDomainObject other) throws EssException
    {
        copyPropertiesTo((EssDomainProperties)other);
    }

    public void copyPropertiesTo(EssDomainProperties props) throws EssException
    {
        props.name = name;
        props.desc = desc;
        props.rootDomain = rootDomain;
        props.countUsers = countUsers;
        props.countGroups = countGroups;
        props.countRoles = countRoles;
        props.countApplications = countApplications;
        props.countOlapServers = countOlapServers;
        props.countEdsServers = countEdsServers;
        props.countDomains = countDomains;
        props.countClusters = countClusters;
        props.countConnPools = countConnPools;
        // Copied even though the constructor never sets it, so a value assigned later reaches the
        // target.
        props.countCubeViews = countCubeViews;
        props.parentDomHierName = parentDomHierName;
    }
}
