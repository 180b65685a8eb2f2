package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * Result of a login: the context handle of the session and the applications and databases the user may use.
 */
public class EssLOGIN implements Serializable {

    private long HCtx;
    private EssAPPDB[] DbList;

    /**
     * Keeps the given array itself, so later changes to it show through getDbList.
     */
    public EssLOGIN(long hCtx, EssAPPDB[] dbList) {
        this.HCtx = hCtx;
        this.DbList = dbList;
    }

    public long getHCtx() {
        return HCtx;
    }

    public EssAPPDB[] getDbList() {
        return DbList;
    }
}
