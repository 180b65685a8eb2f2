/*
 * Carries what one cube view session needs to reach its data: target names, login, the grid API
 * connection, the pool it came from, and cube view properties. It can also hold one cached result
 * grid taken from a data layout set. updateCacheIfCachingEnabled fills that grid,
 * clearCacheIfCached empties it, and the cached flag tracks which state it is in.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.dataquery.IEssOperation.EEssOperationType;

import java.util.Vector;

/**
 * Represents the connection context used by the Cube View engine. 
 */
public class EssCubeViewConnCxt 
{
    public String olapSvrName, appName, cubeName, poolName, userName, password;
    public Object gridApiConn;
    public EssCubeViewConnPool connPool;
    public Object connPoolObj;
    public boolean connPerOp;
    public EssCubeViewProperties cvProps;

    /**
     * The cache fields are valid only while cached is true; values is indexed by row and then
     * column.
     */
    public boolean cached = false;
    public String [][] values;
    public int [][] attributes;
    public byte [][] types;
    public int countRows, countColumns;

    public EssCubeViewConnCxt (String olapSvrName, String appName, String cubeName, String userName, String password,
                               Object gridApiConn, EssCubeViewConnPool connPool, boolean connPerOp, EssCubeViewProperties cvProps)
        throws EssException
    {
        this.olapSvrName = olapSvrName;
        this.appName = appName;
        this.cubeName = cubeName;
        this.userName = userName;
        this.password = password;
        this.gridApiConn = gridApiConn;
        this.connPool = connPool;
        this.connPerOp = connPerOp;
        this.cvProps = cvProps;
        // Records the pool's name in the given properties object, or an empty string when there is
        // no pool.
        if (connPool != null)
        {
            this.cvProps.usedConnPoolName = connPool.getName();
        }
        else
        {
            this.cvProps.usedConnPoolName = "";
        }
    }

    /**
     * Unlike the other constructor, this one leaves cvProps.usedConnPoolName untouched and sets no
     * server, application or cube name.
     */
    public EssCubeViewConnCxt (String poolName, String userName, String password,
                               Object gridApiConn, EssCubeViewConnPool connPool, boolean connPerOp, EssCubeViewProperties cvProps)
    {
        this.poolName = poolName;
        this.userName = userName;
        this.password = password;
        this.gridApiConn = gridApiConn;
        this.connPool = connPool;
        this.connPerOp = connPerOp;
        this.cvProps = cvProps;
    }

    public void updateCacheIfCachingEnabled(Vector dataLayoutSet, short clientOpId)
        throws EssException
    {
        if (cvProps.mtCachingEnabled)
        {
            // Only these client operations support caching
            if ((clientOpId != EEssOperationType.RETRIEVE_INT_VALUE) 
                    && (clientOpId != EEssOperationType.ZOOM_IN_INT_VALUE)
                        && (clientOpId != EEssOperationType.ZOOM_OUT_INT_VALUE))
               throw new EssException("Caching not supported for the operation.");

            // The first fill and later refills differ only in the message printed.
            if (!cached) System.out.println("\nAllocating and updating data query cache...");
            else System.out.println("\nUpdating data query cache...");

            // The layout set is read by position: element 0 holds the attributes, 1 the types and
            // 2 the values.
            values = ((String [][])dataLayoutSet.elementAt(2));
            attributes = ((int [][])dataLayoutSet.elementAt(0));
            types = ((byte [][])dataLayoutSet.elementAt(1));
            countRows = values.length;
            // The column count comes from the first row; an empty grid gives 0 rows and 0 columns.
            if (countRows != 0)
                countColumns = values[0].length;
            else
                countColumns = 0;
            cached = true;
        }
    }
    public void clearCacheIfCachingDisabled()
        throws EssException
    {
        if (!cvProps.mtCachingEnabled)
        {
            // Lets callers drop a stale cache after caching is switched off in the properties.
            clearCacheIfCached();
        }
    }
    public void clearCacheIfCached()
        throws EssException
    {
        if (cached)
        {
            System.out.println("\nFreeing data query cache...");

            values = null;
            attributes = null;
            types = null;
            countRows = 0;
            countColumns = 0;
            cached = false;
        }
    }
}
