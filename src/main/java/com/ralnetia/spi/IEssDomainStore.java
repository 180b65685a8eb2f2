/*
 * Service-provider contract for a persistent store of domain objects such as users, groups,
 * servers, applications, roles and connection pools. Each object is addressed by a domain name, an
 * OBJTYPE_ code and an object name. Implementations are set up with initialize and shut down with
 * terminate. They hand out connection objects from openConnection, and every data, schema and
 * transaction method takes one of them. Schema methods let a caller check for, create or drop the
 * store's schema.
 */
package com.ralnetia.spi;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.Properties;

public abstract interface IEssDomainStore
{
  /**
   * Values passed as objectType run from 1 to 10; each kind of object has its own code.
   */
  public static final int OBJTYPE_DOMAIN = 1;
  public static final int OBJTYPE_OLAP_SERVER = 2;
  public static final int OBJTYPE_USER = 3;
  public static final int OBJTYPE_GROUP = 4;
  public static final int OBJTYPE_APPLICATION = 5;
  public static final int OBJTYPE_ENTERPRISE_SERVER = 6;
  public static final int OBJTYPE_ROLE = 7;
  public static final int OBJTYPE_CLUSTER = 8;
  public static final int OBJTYPE_CONNECTION_POOL = 9;
  public static final int OBJTYPE_CUBE_VIEW = 10;

  public abstract void initialize(String name, String location, Properties properties)
    throws EssException;

  public abstract void terminate() throws EssException;

  public abstract Object openConnection() throws EssException;

  public abstract void closeConnection(Object connection)
    throws EssException;

  /**
   * commit and rollback declare plain Exception rather than EssException, so callers need a
   * broader catch.
   */
  public abstract void commit(Object connection) throws Exception;

  public abstract void rollback(Object connection) throws Exception;

  public abstract boolean isSchemaExists(Object connection)
    throws EssException;

  public abstract void createSchema(Object connection) throws EssException;

  public abstract void deleteSchema(Object connection) throws EssException;

  public abstract String verifyPassword(Object connection, String domainName, String userName, String password)
    throws EssException;

  public abstract void createObject(Object connection, String domainName, int objectType, String objectName)
    throws EssException;

  /**
   * Overload that stores a Serializable properties value together with the new object.
   */
  public abstract void createObject(Object connection, String domainName, int objectType, String objectName, Serializable properties)
    throws EssException;

  public abstract void deleteObject(Object connection, String domainName, int objectType, String objectName)
    throws EssException;

  /**
   * Takes objectType before domainName, the reverse of the other lookup methods.
   */
  public abstract String[] getObjectNames(Object connection, int objectType, String domainName)
    throws EssException;

  public abstract boolean isObjectExists(Object connection, String domainName, int objectType, String objectName)
    throws EssException;

  public abstract Serializable getObjectProperties(Object connection, String domainName, int objectType, String objectName)
    throws EssException;

  /**
   * Takes properties before objectName, unlike createObject, so arguments are easy to swap by
   * mistake.
   */
  public abstract void setObjectProperties(Object connection, String domainName, int objectType, Serializable properties, String objectName)
    throws EssException;
}
