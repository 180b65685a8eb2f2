package com.ralnetia.server.plugins.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Ralnetia Enterprise Services Home Interface.
 */
public interface IRalnetiaEnterpriseHome extends EJBHome 
{
    /**
     * Creates a RalnetiaEnterprise bean object.
     */
    public IRalnetiaEnterprise create() throws RemoteException, CreateException;
}
