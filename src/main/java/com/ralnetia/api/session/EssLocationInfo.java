package com.ralnetia.api.session;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

/**
 * The answer of a server's location service. The server sends it with an empty server name; the
 * client fills in the host the answer came from.
 */
public class EssLocationInfo implements IEssLocationInfo, Serializable
{
    /**
     * Must stay the same for serialized copies to load; a different number makes Java
     * serialization reject older streams of this class.
     */
    static final long serialVersionUID = 4469L;

    private String m_serverName;
    private String[] m_orbTypes;
    private String m_containerDesc;

    /**
     * @param serverName host name of the server.
     * @param orbTypes names of the supported ORB types (EEssOrbPluginType string values), or null.
     * @param containerDesc description of the container the server runs in.
     */
    public EssLocationInfo(String serverName, String[] orbTypes, String containerDesc)
    {
        m_serverName = serverName;
        m_orbTypes = orbTypes;
        m_containerDesc = containerDesc;
    }

    public String getServerName() throws EssException
    {
        return m_serverName;
    }

    public String[] getSupportedOrbTypeStrings()
    {
        // Returns the stored array itself, not a copy, so a caller's edits change what later calls
        // return.
        return m_orbTypes;
    }

    /**
     * Returns null when the server named no ORB types.
     */
    public IRalnetia.EEssOrbPluginType[] getSupportedOrbTypes() throws EssException
    {
        if (m_orbTypes == null)
            return null;
        // One converted entry per string, in the same order; an empty array yields an empty
        // result.
        IRalnetia.EEssOrbPluginType[] types = new IRalnetia.EEssOrbPluginType[m_orbTypes.length];
        for (int i = 0; i < m_orbTypes.length; i++)
            types[i] = IRalnetia.EEssOrbPluginType.sm_fromString(m_orbTypes[i]);
        return types;
    }

    public String getContainerDescription() throws EssException
    {
        return m_containerDesc;
    }
}
