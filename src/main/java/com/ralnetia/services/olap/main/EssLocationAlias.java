/*
 * Holds a list of location aliases as a count and five name arrays (alias, host, application,
 * database and user), all passed in whole through the constructor. There are getters only, so
 * after construction the object changes only if someone modifies the arrays it holds.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The location aliases of a database: per alias the host, application, database and user.
 */
public class EssLocationAlias implements Serializable {

    private short ListCount;
    private String[] AliasNames;
    private String[] HostNames;
    private String[] AppNames;
    private String[] DbNames;
    private String[] UserNames;

    /**
     * Stores the given arrays as they are. They are not copied, and nothing checks that their
     * lengths match listCount. The getters hand back these same array objects, so edits made
     * through either side are shared.
     */
    public EssLocationAlias(short listCount, String[] aliasNames, String[] hostNames, String[] appNames, String[] dbNames, String[] userNames) {
        this.ListCount = listCount;
        this.AliasNames = aliasNames;
        this.HostNames = hostNames;
        this.AppNames = appNames;
        this.DbNames = dbNames;
        this.UserNames = userNames;
    }

    public short getListCount() {
        return ListCount;
    }

    public String[] getAliasNames() {
        return AliasNames;
    }

    public String[] getHostNames() {
        return HostNames;
    }

    public String[] getAppNames() {
        return AppNames;
    }

    public String[] getDbNames() {
        return DbNames;
    }

    public String[] getUserNames() {
        return UserNames;
    }
}
