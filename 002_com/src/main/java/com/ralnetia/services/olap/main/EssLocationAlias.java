package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * The location aliases of a database: per alias the server, application, database and user.
 */
public class EssLocationAlias implements Serializable {

    private short Count;
    private String[] Alias;
    private String[] Server;
    private String[] App;
    private String[] Db;
    private String[] User;

    public EssLocationAlias(short count, String[] alias, String[] server, String[] app, String[] db, String[] user) {
        this.Count = count;
        this.Alias = alias;
        this.Server = server;
        this.App = app;
        this.Db = db;
        this.User = user;
    }

    public short getCount() {
        return Count;
    }

    public String[] getAlias() {
        return Alias;
    }

    public String[] getServer() {
        return Server;
    }

    public String[] getApp() {
        return App;
    }

    public String[] getDb() {
        return Db;
    }

    public String[] getUser() {
        return User;
    }
}
