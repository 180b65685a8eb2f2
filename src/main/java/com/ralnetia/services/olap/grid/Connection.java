/*
 * Holds the four native handles that identify a grid session, plus per-session state: the
 * retrieval options, a results-pending flag and an opaque context object. Other classes read the
 * handles through the getters, and close passes the whole object to EssGAPI.closeConnection.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.io.Serializable;

/** 
 * 
 * The Connection class is the connection object for all the operations 
 * performed.
 * 
 */
public class Connection implements Serializable {
	static final long serialVersionUID = 5000L;
	
    static public long ESSG_MAXROWS     = 0x3fffffff;
	static public long ESSG_MAXCOLUMNS  = 0x12492492;

	EssGGridOption	m_option = null;
	
	/**
	 * Copies only the four handles. The copy starts with null options, no pending results, null
	 * m_props and a null context.
	 */
	protected Connection( Connection connection )
    {
        hAPI  = connection.hAPI;
        hGrid = connection.hGrid;
        hCtx  = connection.hCtx;
        hInst = connection.hInst;
    }
	
    public Connection(long api, long grid, long ctx, long inst)
    {
        hAPI = api;
        hGrid = grid;
        hCtx = ctx;
        hInst = inst;
    }

    public long getAPIHandle()      {	return hAPI; }
    
    public void setAPIHandle(long hAPI_)       { hAPI = hAPI_; }
    
    public long getGridHandle()     { return hGrid;  }
    
    public void setGridHandle(long hGrid_)     { hGrid = hGrid_;  }
    
    public long getContextHandle()  { return hCtx;  }
    
    public void setContextHandle(long hCtx_)  { hCtx = hCtx_;  }
    
    public long getInstanceHandle() {return hInst;  }
    
    public void setInstanceHandle(long hInst_){ hInst = hInst_;  }
    
    public void close() throws EssGServerException { EssGAPI.closeConnection(this); }
    
    public EssGGridOption getRetrievalOptions() {   return m_option; }

    /**
     * Only stores the reference, so later changes made to opt are seen through
     * getRetrievalOptions.
     */
    public void setRetrievalOptions( EssGGridOption opt ) throws EssGServerException
    {
        m_option = opt;
    }

    /**
     * Package-private, so only classes in this package set, read or clear the pending flag.
     */
    void setResultsPending()      { bResultsPending = true; }
    
    boolean getResultsPending()   { return bResultsPending; }
    
    void clearResultsPending()    { bResultsPending = false; }
    
    // preserve handle values
    private long hAPI = 0;
    /**
     * All handles start at 0 until they are set by the four-argument constructor, the copy
     * constructor or a setter.
     */
    private long hGrid = 0;
    private long hCtx = 0;
    private long hInst = 0;

    private boolean bResultsPending = false;

    public Object m_props;
    public boolean gridIsROandSETalreadyForSession;
    
    private Object m_oapiConnCxt = null;
    public Object getOapiConnectionContext() {
        return m_oapiConnCxt;
    }
    public void setOapiConnectionContext( Object oapiConnCxt ) {
        m_oapiConnCxt = oapiConnCxt;
    }
    
} // END class Connection
