package com.ralnetia.server.framework;

import com.ralnetia.api.domain.EssDomainProperties;

import java.io.Serializable;
import java.util.Vector;

/*
 * One domain of the file domain store: the domain's properties, its sub domains
 * and the property objects of each type it holds. EssDomainStoreFile writes the
 * whole tree, from the root node, to its file in the serialized format.
 */
public class EssDomainNode implements Serializable
{
    /**
     * A new node starts with empty names, false and zero values. Real domain properties must be
     * assigned before the tree is written.
     */
    public EssDomainProperties m_domainProps = new EssDomainProperties("", "", false, 0,0,0,0,0,0,0,0,0,"");

    /**
     * Child domains make the tree recursive. Serialization walks every vector, so each element
     * must itself be Serializable.
     */
    public Vector m_domainNodes = new Vector();    // EssDomainNode
    public Vector m_olapServers = new Vector();    // EssOlapServerProperties
    public Vector m_users       = new Vector();    // EssUserProperties
    public Vector m_groups      = new Vector();    // EssGroupProperties
    public Vector m_services    = new Vector();    // EssApplicationProperties
    public Vector m_edsServers  = new Vector();    // EssEnterpriseServerProperties
    public Vector m_roles       = new Vector();    // EssRoleProperties
    public Vector m_clusters    = new Vector();    // EssClusterProperties
    public Vector m_connPools   = new Vector();    // EssConnPoolProperties
    public Vector m_cubeViews   = new Vector();    // EssCubeViewProperties
}
