/*
 * Holds one cluster's settings as public fields: its name, member service component names, primary
 * member, load balancing algorithm and allow list. The one-argument constructor leaves all the
 * others null for callers to fill in.
 */
package com.ralnetia.server.framework;

class EssClusterDefn
{
    public String clusterName;
    public String [] svcCompNames;
    public String primSvcCompName;
    public String loadBalAlgorithm;
    public String [] allow;

    public EssClusterDefn(String clusterName)
    {
        this.clusterName = clusterName;
    }

    public EssClusterDefn(String clusterName, String [] svcCompNames, String primSvcCompName, String loadBalAlgorithm, String [] allow)
    {
        this.clusterName = clusterName;
        this.svcCompNames = svcCompNames;
        this.primSvcCompName = primSvcCompName;
        this.loadBalAlgorithm = loadBalAlgorithm;
        this.allow = allow;
    }
}
