/*
 * Holds one server session's login details and current request as reported by the server. It
 * exposes them through the connection-info getters and through the request data it passes to its
 * EssOlapRequest parent. All values are fixed at construction. The owning EssOlapServer is
 * attached later through setOlapServer, and logoffUser and kill read the OLAP context from it.
 * That field is transient, so after deserialization it is null until setOlapServer runs again.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;

public class EssOlapSession extends EssOlapRequest implements IEssOlapServer.IEssOlapConnectionInfo, Serializable
{
    private static final long serialVersionUID = -9033494218505261901L;

    public long m_sessionId;
    public String m_userName;
    public long m_loginDuration;
    public String m_clientHostName;
    public String m_clientIpAddress;
    public String m_olapAppName;
    public String m_dbName;
    public long m_setActiveDuration;

    public short m_reqCode;
    public String m_reqString;
    public String m_reqState;
    public long m_reqDuration;

    private transient EssOlapServer m_olapServer;

    public EssOlapSession(long sessionId, String userName,
            long loginDuration, String clientHostName, String clientIpAddress,
            String olapAppName, String dbName, long setActiveDuration,
            short reqCode, String reqString, String reqState,
            long reqDuration) throws EssException
    {
        // The parent gets the request duration integer-divided by 1000, so 2500 becomes 2, and a
        // request state of 0.
        super(userName, clientHostName, olapAppName, dbName, reqCode, reqString, (int) (reqDuration/1000), (short) 0);
        m_sessionId = sessionId;
        m_userName = userName;
        m_loginDuration = loginDuration;
        m_clientHostName = clientHostName;
        m_clientIpAddress = clientIpAddress;
        m_olapAppName = olapAppName;
        m_dbName = dbName;
        m_setActiveDuration = setActiveDuration;

        m_reqCode = reqCode;
        m_reqString = reqString;
        m_reqState = reqState;
        m_reqDuration = reqDuration;
    }

    public void setOlapServer(EssOlapServer theOlapServer)
    {
        m_olapServer = theOlapServer;
    }

    public String getUserName() throws EssException
    {
        return m_userName;
    }

    /**
     * Returns the raw duration number as decimal text, not a formatted time.
     */
    public String getConnectedLoginTime() throws EssException
    {
        return String.valueOf(m_loginDuration);
    }

    public String getConnectedApplicationName() throws EssException
    {
        return m_olapAppName;
    }

    public String getConnectedCubeName() throws EssException
    {
        return m_dbName;
    }

    public String getDatabaseConnectTime() throws EssException
    {
        return String.valueOf(m_setActiveDuration);
    }

    public void logoffUser() throws EssException
    {
        // Requires setOlapServer to have run on this instance; the session id is narrowed to int
        // for the logout call.
        EssOlapContext olapCtx =  (EssOlapContext)
            m_olapServer.getContextValue("HySys_olapContext");

        olapCtx.orbPlugin.essMainLogoutUser(olapCtx.hCtx, (int) m_sessionId);
    }

    public String getRequestSource() throws EssException
    {
        return m_clientHostName;
    }

    public String getOlapApplicationName() throws EssException
    {
        return m_olapAppName;
    }

    public String getCubeName() throws EssException
    {
        return m_dbName;
    }

    public short getRequestCode() throws EssException
    {
        return m_reqCode;
    }

    public String getRequestString() throws EssException
    {
        return m_reqString;
    }

    /**
     * Integer division, so 1999 gives 1; the cast truncates results beyond the int range.
     */
    public int getRequestTime() throws EssException
    {
        return (int) (m_reqDuration/1000);
    }

    /**
     * Parses the stored state as a decimal short, so non-numeric text throws
     * NumberFormatException; a null state gives 2.
     */
    public short getRequestState() throws EssException
    {
        if (m_reqState != null)
        {
            return Short.valueOf(m_reqState);
        }

        return 2;
    }

    public long getLoginId() throws EssException
    {
        return m_sessionId;
    }

    public void kill() throws EssException
    {
        EssOlapContext olapCtx =  (EssOlapContext)
            m_olapServer.getContextValue("HySys_olapContext");

        // Passes this session object itself as the request to kill, so the server must be set as
        // in logoffUser.
        olapCtx.orbPlugin.essMainKillRequest(olapCtx.hCtx, this);
    }

    public String getConnectedUserName() throws EssException
    {
        return m_userName;
    }
}
