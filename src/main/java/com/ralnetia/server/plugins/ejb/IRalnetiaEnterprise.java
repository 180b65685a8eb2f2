package com.ralnetia.server.plugins.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Ralnetia Enterprise Services Remote Interface.
 */
public interface IRalnetiaEnterprise extends EJBObject
{
    /**
     * Serves one client call: the arguments are the method id, the session id and the parameters.
     */
    public Serializable invokeMethod(Serializable arguments[]) throws RemoteException;
}
