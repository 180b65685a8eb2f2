package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGResultsPendingException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

import java.io.Serializable;

/**
 * A request operation performed on the Java abstraction layer of the grid API.
 *
 */

abstract public class Request implements Serializable {
    static final long serialVersionUID = 5000L;

    /**
     * No attributes option for executing a report request.
     *
     */
    protected static final int ESSG_NOATTRIBUTES = 4096;
    /**
     * Connection used to execute the request.
     *
     */
    protected Connection connectionHandle;

    /**
     * Creates a default request with the connection parameter.
     *
     * @param connection the connection to be used for this request
     */
    public Request(Connection connection) {
        connectionHandle = connection;
    }

    /**
     * Performs the operation.
     *
     * @return ResultSet resulting from the request execute.
     * @exception EssGServerException if a server error occurs.
     * @exception EssGResultsPendingException if results are already pending on the connection.
     * @exception EssInvalidOptionException if an invalid option occurs.
     * @exception ClassNotFoundException if underlying class is not found.
     */
    public final ResultSet execute()
        throws EssGServerException, EssGResultsPendingException, EssInvalidOptionException, ClassNotFoundException {
        // Only one set of results may be pending on a connection. A second execute fails here
        // before anything is sent to the server.
        if(connectionHandle.getResultsPending())
            throw new EssGResultsPendingException();

        // The begin call and its data go first, then the operation runs and the results are
        // fetched. The connection is marked pending only after all three succeed, so an exception
        // in any of them leaves it not pending.
        beginOperation();
        EssGAPI.performOperation(connectionHandle);
        EssGDataRange result  = EssGAPI.getResults(connectionHandle);
        connectionHandle.setResultsPending();

        // The initial options are applied only after the results are fetched, so they do not shape
        // this request's result, only what follows on the connection.
        if(m_initialGridOption != null) {
            connectionHandle.setRetrievalOptions(m_initialGridOption);
        }
        // Create the ResultSet
        return new ResultSet( connectionHandle, result);
    }
    /**
     * Set the Initial Grid Option for the Request.
     *
     * @param c EssGGridOption object to set as initial.
     */
    protected void setInitialGridOption(EssGGridOption c) {
        m_initialGridOption = c; }
    
    /**
     * Invoke system method to begin the operation.
     *
     */
    abstract protected void beginOperation() throws EssGServerException, EssInvalidOptionException, ClassNotFoundException;

    /**
     * Initial grid option, set on the connection after the request executes.
     */
    protected EssGGridOption m_initialGridOption = null;

}
