package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

/**
 * What one running enterprise server answers to a location request: its host, the ORB types its
 * listeners use, and a description of the container it runs in.
 *
 * @see IRalnetia#getLocationInfoForRunningEnterpriseServers
 */
public interface IEssLocationInfo
{
    /**
     * In locate results, built from the locator's host list, matched to each response by index.
     */
    public String getServerName() throws EssException;

    public IRalnetia.EEssOrbPluginType[] getSupportedOrbTypes() throws EssException;

    public String getContainerDescription() throws EssException;
}
