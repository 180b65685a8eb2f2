/*
 * Persists a tree of domain objects (domains, users, groups, servers and similar) in one
 * relational table, storing each object's properties as a Java-serialized blob. initialize opens a
 * connection pool and, if the table is missing, creates it and seeds a root domain with two users;
 * terminate closes the pool. Callers take a connection from openConnection, run the create,
 * delete, lookup and update methods on it, then commit or roll back and hand it back through
 * closeConnection, since none of these methods commits for them. createObject and deleteObject
 * also rewrite the parent domain's per-type counters, and verifyPassword combines user and domain
 * lookups to check credentials against a dot-separated domain chain.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.dataquery.EssCubeViewProperties;
import com.ralnetia.api.datasource.EssOlapServerProperties;
import com.ralnetia.api.domain.EssApplicationProperties;
import com.ralnetia.api.domain.EssClusterProperties;
import com.ralnetia.api.domain.EssConnPoolProperties;
import com.ralnetia.api.domain.EssDomainObject;
import com.ralnetia.api.domain.EssDomainProperties;
import com.ralnetia.api.domain.EssEnterpriseServerProperties;
import com.ralnetia.api.domain.EssGroupProperties;
import com.ralnetia.api.domain.EssUserProperties;
import com.ralnetia.spi.IEssDomainStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

public class EssDomainStoreRdbms implements IEssDomainStore
{
    /**
     * All object kinds share this single table, and the four field constants below name its
     * columns: object name, parent domain name, numeric object type and serialized properties.
     * Names and parents are stored lower-cased.
     */
    public static final String TABLE_DOMAIN              = "ess_sys_001";
    public static final String FIELD_DOMAIN_NAME         = "fld_001";
    public static final String FIELD_DOMAIN_PARENT       = "fld_002";
    public static final String FIELD_DOMAIN_TYPE         = "fld_003";
    public static final String FIELD_DOMAIN_PROPS        = "fld_004";

    /**
     * Parent-name marker for the one domain that sits at the top of the tree. createObject
     * compares it case-sensitively against the argument it is given, before that argument is
     * lower-cased for storage.
     */
    public static final String ESS_SYS_ROOT_OF_ROOT_DOMAIN = "ESS_SYS_ROOT_OF_ROOT_DOMAIN";

    /**
     * Becomes true only at the very end of a successful initialize and false again in terminate.
     * It guards against initializing twice or terminating before initializing.
     */
    private boolean     initialized = false;
    private EssConnPool connPool;
    private Properties  props;
    /**
     * Holds the configured database product. createSchema picks column types from it, and
     * readProperties uses it to choose how the properties column is fetched.
     */
    private String      dbProduct = "";

    /**
     * JDBC drivers register themselves with DriverManager when their class is loaded, so loading
     * the class is enough. Any failure, including a null class name, is only printed and not
     * rethrown, so the caller carries on.
     */
    public static void registerJDBCDriverWithDriverManager( String jdbcDriverClassName ) throws EssException
    {
        try
        {
            Class.forName(jdbcDriverClassName).newInstance();
        }
        catch( Exception ex )
        {
            ex.printStackTrace();
        }
    }

    /**
     * Does no setup of its own. initialize must run before any method that takes a connection from
     * the pool, because the pool field stays null until then.
     */
    public EssDomainStoreRdbms() throws EssException
    {
    }

    /*
     * initialize
     */
        public void initialize( String adminName, String adminPwd, Properties props ) throws EssException
    {
        // A second initialize is rejected until terminate has reset the flag.
        if( initialized )
        {
            throw new EssException("Cannot initialize the domain store as it is already initialized.");
        }

        try
        {
            this.props = props;

            // load & register jdbc driver
            registerJDBCDriverWithDriverManager( props.getProperty("domain.store.rdbms.jdbc.driver") );

            // get other properties
            String jdbcUrl  = props.getProperty("domain.store.rdbms.jdbc.url");
            String user     = null;
            String password = null;

            // A non-empty admin name replaces the configured database user and password. A null or
            // empty name falls back to the domain.store.rdbms.user and password properties.
            if( adminName != null && adminName.equals("") == false )
            {
                user     = adminName;
                password = adminPwd;
            }
            else
            {
                user     = props.getProperty("domain.store.rdbms.user");
                password = props.getProperty("domain.store.rdbms.password");
            }
            // Read before the pool is opened so readProperties already knows the product when the
            // first rows are fetched.
            dbProduct = this.props.getProperty("domain.store.rdbms.product");

            int         connectionCount = 4;
            boolean     isAllocatedOnTheFly = false;
            int         nMaxWaitingQueueSize = 0;
            // When the capacity property is absent the pool gets 4 connections. A non-numeric
            // value makes parseInt throw, and the outer catch turns that into an EssException;
            // closeConnPool then does nothing because no pool exists yet.
            String      strConnections = props.getProperty("domain.store.rdbms.connectionPool.capacity");

            if( strConnections != null )
            {
                connectionCount = Integer.parseInt(strConnections);
            }
            System.out.println( "\n"+"Opening pool of "+connectionCount+" connections to domain store database...\n" );
            // The on-the-fly flag and a waiting-queue size of 0 are passed along, but
            // createConnPool always builds the pool with false for that flag.
            createConnPool( jdbcUrl, user, password, connectionCount, isAllocatedOnTheFly, nMaxWaitingQueueSize );

            // One pooled connection serves both the schema check and any schema creation, so the
            // table creation and the seed rows share a single transaction.
            Object conn = getConnectionFromPool();
            // A missing or unreadable table triggers creation and seeding. Success is committed as
            // one unit; on failure everything is rolled back.
            if( isSchemaExists(conn) == false )
            {
                try
                {
                    System.out.println( "Creating domain store schema..."+"\n" );
                    createSchema(conn);
                    commit(conn);
                }
                catch( Exception ex )
                {
                    try
                    {
                        rollback(conn);
                    }
                    catch( Exception ex2 )
                    {
                        System.out.println( "Error: " + ex2.getMessage() );
                    }
                    // The original exception is rethrown to the outer catch, which closes the pool
                    // and reports the message.
                    throw ex;
                }
            }
            else
            {
                ((Connection)conn).commit();
            }
            // The connection goes back to the pool before the flag is set, so initialized is true
            // only after every step has succeeded.
            releaseConnection( conn );
            initialized = true;
        }
        catch( Exception ex )
        {
            // Closing the pool on failure releases whatever connections were opened. The rethrown
            // EssException carries only the message of the cause.
            try
            {
                closeConnPool();
            }
            catch( Exception ex2 )
            {
                System.out.println( "Error: " + ex2.getMessage() );
            }
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * terminate
     */
    public void terminate() throws EssException
    {
        // terminate is allowed only after a successful initialize. A failed close leaves
        // initialized set.
        if( initialized == false )
        {
            throw new EssException("Cannot terminate the domain store as it is not initialized.");
        }
        try
        {
            // The flag is cleared only after the pool has closed without throwing.
            closeConnPool();
            initialized = false;
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * openConnection
     */
    public Object openConnection() throws EssException
    {
        // Returns a raw pooled java.sql.Connection typed as Object. The caller must finish with
        // commit or rollback and then closeConnection, because the other methods here never
        // commit.
        return getConnectionFromPool();
    }

    /*
     * closeConnection
     */
    public void closeConnection( Object connection )  throws EssException
    {
        releaseConnection(connection);
    }

    /*
     * commit
     */
    public void commit( Object connection )  throws EssException
    {
        // The argument must be a java.sql.Connection, such as one from openConnection; any other
        // type fails the cast and is reported as an EssException.
        try
        {
            ((Connection)connection).commit();
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * rollback
     */
    public void rollback( Object connection ) throws EssException
    {
        try
        {
            ((Connection)connection).rollback();
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * isSchemaExists
     */
    public boolean isSchemaExists( Object connection ) throws EssException
    {
        try
        {
            // This is only a probe: the rows are ignored, and the schema counts as present as long
            // as the query runs without an SQLException.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement(
                    new StringBuffer().append("SELECT 1 FROM ").append(TABLE_DOMAIN).toString());
            ResultSet rstset = pstmt.executeQuery();
            rstset.close();
            pstmt.close();
        }
        catch( SQLException sqlex )
        {
            // Every SQLException is read as a missing table, including connection or permission
            // errors, so such errors make initialize attempt to create the schema.
            EssLoggingService.debugLogErrMsg( (Exception)sqlex );
            return false;
        }
        return true;
    }

    /*
     * createSchema
     */
    public void createSchema( Object connection ) throws EssException
    {
        try
        {
            // Re-read here because createSchema can also be called directly, without going through
            // initialize.
            dbProduct = props.getProperty("domain.store.rdbms.product");

            // These types apply when no product is configured (null). A named product must match
            // one of the branches below, ignoring case.
            String datatypeBLOB          = "BLOB(10000)";
            String datatypeINTEGER       = "INTEGER";
            String datatypeVARCHAR       = "VARCHAR";

            // Only the property column type varies for most products. InstantDb also swaps the
            // integer and text type names, and pointbase keeps VARCHAR but uses INT.
            if( dbProduct != null )
            {
                if( dbProduct.equalsIgnoreCase("SQLServer") )
                {
                    datatypeBLOB =  "VARBINARY(8000)";
                }
                else if( dbProduct.equalsIgnoreCase("Oracle") )
                {
                    datatypeBLOB =  "BLOB";
                }
                else if( dbProduct.equalsIgnoreCase("DB2") )
                {
                    datatypeBLOB =  "BLOB(1000000)";
                }
                else if( dbProduct.equalsIgnoreCase("InstantDb") )
                {
                    datatypeBLOB    =  "BINARY";
                    datatypeINTEGER =  "INT";
                    datatypeVARCHAR =  "CHAR";
                }
                else if( dbProduct.equalsIgnoreCase("pointbase") )
                {
                    datatypeBLOB    =  "BLOB(100000)";
                    datatypeINTEGER =  "INT";
                    datatypeVARCHAR =  "VARCHAR";
                }
                else
                {
                    // Any configured product outside this list stops schema creation, so no table
                    // is created for it.
                    throw new EssException( "Untested DB type - " + dbProduct );
                }
            }

            // The primary key is (type, name), so a name may appear once per object type across
            // the whole tree, whatever its parent. The properties column is the only nullable one,
            // because createObject inserts the row first and writes the properties afterwards.
            String ddl[] = {
                     new StringBuffer()
                        .append("CREATE TABLE ")
                        .append(TABLE_DOMAIN)
                        .append(" ( ")
                        .append(FIELD_DOMAIN_NAME).append(" ").append(datatypeVARCHAR).append("(255) NOT NULL, ")
                        .append(FIELD_DOMAIN_PARENT).append(" ").append(datatypeVARCHAR).append("(255) NOT NULL, ")
                        .append(FIELD_DOMAIN_TYPE).append(" ").append(datatypeINTEGER).append(" NOT NULL, ")
                        .append(FIELD_DOMAIN_PROPS).append(" ").append(datatypeBLOB).append(", ")
                        .append("PRIMARY KEY (").append(FIELD_DOMAIN_TYPE).append(", ").append(FIELD_DOMAIN_NAME).append(")) ")
                        .toString()
            };

            // The loop runs from 1 to length and indexes with i-1, so each DDL statement runs
            // once, in order, on its own Statement.
            for( int i=1; i<=ddl.length; i++ )
            {
                Statement stmt = ((Connection)connection).createStatement();
                stmt.executeUpdate( ddl[i-1] );
                stmt.close();
            }

            // The seed data is a root domain plus a system user and a guest user, both placed in
            // that root domain.
            String        ADMIN_ROOT_DOMAIN_NAME   = "ralnetia";
            String        SYS_USER_NAME            = "system";
            // Both seed passwords come from properties and fall back to a default fixed in the
            // code when a property is absent.
            String        SYS_USER_PASS            = props.getProperty("domain.store.admin.password", "password");
            String        SYS_USER_FULL_NAME       = "System";
            String        SYS_USER_DESC            = "";
            String        GUEST_USER_NAME          = "guest";
            String        GUEST_USER_PASS          = props.getProperty("domain.store.guest.password", "password");
            String        GUEST_USER_FULL_NAME     = "Guest User";
            String        GUEST_USER_DESC          = "";

            // Using the marker parent makes createObject treat this object as the root: it gets an
            // empty chain and no parent counter is updated.
            createObject( connection, ADMIN_ROOT_DOMAIN_NAME,  OBJTYPE_DOMAIN, ESS_SYS_ROOT_OF_ROOT_DOMAIN );

            // createObject first stores default user properties and adds one to the root's user
            // count; the next call then overwrites those properties. The system user gets 65535
            // and true in the positions where the guest user gets 0 and false.
            createObject( connection,  SYS_USER_NAME,  OBJTYPE_USER,  ADMIN_ROOT_DOMAIN_NAME );
             setObjectProperties( connection,  SYS_USER_NAME,  OBJTYPE_USER, new EssUserProperties(
                     SYS_USER_NAME,  SYS_USER_PASS, SYS_USER_FULL_NAME, SYS_USER_DESC, 65535, ADMIN_ROOT_DOMAIN_NAME,  true,  (byte) 0,  0, (short) 0 ),  ADMIN_ROOT_DOMAIN_NAME );

            createObject( connection,  GUEST_USER_NAME,  OBJTYPE_USER, ADMIN_ROOT_DOMAIN_NAME );
            setObjectProperties( connection, GUEST_USER_NAME,  OBJTYPE_USER, new EssUserProperties(
                    GUEST_USER_NAME,  GUEST_USER_PASS, GUEST_USER_FULL_NAME, GUEST_USER_DESC, 0, ADMIN_ROOT_DOMAIN_NAME,  false,  (byte) 0,  0, (short) 0 ),  ADMIN_ROOT_DOMAIN_NAME );
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * deleteSchema
     */
    public void deleteSchema( Object connection ) throws EssException
    {
        try
        {
            // Dropping the table deletes every object, including the seeded root and users, and
            // isSchemaExists will then report false.
            String ddl[] = {
                    "DROP TABLE " + TABLE_DOMAIN
            };
            for( int i=1; i<=ddl.length; i++ )
            {
                Statement stmt = ((Connection)connection).createStatement();
                stmt.executeUpdate( ddl[i-1] );
                stmt.close();
            }
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * verifyPassword
     */
    public String verifyPassword( Object connection, String userName, String pwd, String parentDomSIDChain ) throws EssException
    {
        // Returns the caller-supplied chain when the user's domain has an empty parent chain;
        // otherwise it returns the last, topmost name of that domain's chain. Every mismatch
        // results in the same generic error.
        try
        {
            EssUserProperties   userProps = null;
            EssDomainProperties domainProps = null;

            // The chain is dot-separated with the user's own domain first, e.g. "sales.ralnetia"
            // gives "sales" as the domain to look the user up in.
            String[] arrParentDomSIDChain = EssObject.convStrToStrArr( parentDomSIDChain, "." );

            // The lookup matches on name and type only, so the domain argument passed here does
            // not narrow it; the domain is checked separately below.
            userProps = (EssUserProperties) getObjectProperties( connection, userName, OBJTYPE_USER, arrParentDomSIDChain[0] );

            if( userProps != null )
            {
                // verify password (if fails - an exception is thrown)
                if( userProps.authenticator == 0 )
                {
                    // native password
                    if( EssNativeSecurity.isPasswordValid( pwd, userProps) == false )
                    {
                        // Native users are checked locally. Any non-zero authenticator is handed
                        // to EssNativeSecurity, which must throw when it rejects the password.
                        throw new EssException( "Invalid user/password/domain." );
                    }
                }
                else
                {
                    // external authenticator
                    EssNativeSecurity.verifyPassword( userProps.authenticator, userName, pwd, parentDomSIDChain );
                }

                // verify domain
                if( userProps.parentDomSID.equalsIgnoreCase(arrParentDomSIDChain[0]) == false )
                {
                    // getObjectProperties sets parentDomSID from the stored, lower-cased parent
                    // column, so this comparison must ignore case to accept a chain typed in mixed
                    // case.
                    throw new EssException( "Invalid user/password/domain." );
                }

                // The user's own domain supplies the parent chain that the rest of the supplied
                // chain must match.
                domainProps = (EssDomainProperties) getObjectProperties( connection, arrParentDomSIDChain[0], OBJTYPE_DOMAIN, "" );

                // if user domain doesn't have parent domain we are done
                if( domainProps.parentDomHierName.equals("") == true )
                {
                    // A user in a domain with an empty chain, such as the root domain, gets the
                    // supplied string back unchanged. Nothing checks whether that string has extra
                    // parts beyond its first.
                    return parentDomSIDChain;
                }

                // Splitting the domain's chain lets the method return its topmost element.
                String[] arrParentDomHierName = EssObject.convStrToStrArr( domainProps.parentDomHierName, "." );

               // produce authentication realm (domain hierarchy chain)
               String authRealm = new StringBuffer().append( userProps.parentDomSID ).append(".").append(domainProps.parentDomHierName).toString();

               // check authentication realm (domain hierarchy chain)
               if( authRealm.equalsIgnoreCase(parentDomSIDChain) == false )
               {
                   // With user parent sales and domain chain hq, the realm is sales.hq. A caller
                   // who supplied sales.other, or only sales, is rejected here.
                   throw new EssException( "Invalid user/password/domain." );
               }
               // For the domain chain east.hq, split into [east, hq], the method returns hq, which
               // is the last element.
               return arrParentDomHierName[arrParentDomHierName.length-1];
            }
            throw new EssException( "Invalid user/password/domain." );
        }
        catch( Exception ex )
        {
            // Code 1 is the not-found code raised by getObjectProperties, so an unknown user or
            // domain produces the same message as a wrong password.
            if( ex instanceof EssException && ((EssException)ex).getCode() == 1 )
            {
                throw new EssException( "Invalid user/password/domain." );
            }
            else
            {
                throw new EssException( ex.getMessage() );
            }
        }
    }

    /*
     * createObject
     */
    public void createObject( Object connection, String name, int type, String parentDomName ) throws EssException
    {
        // This overload passes null properties, so the switch in the five-argument overload stores
        // a default properties object for the given type.
        createObject( connection, name, type, parentDomName, null);
    }

    /**
     * Inserts the row, stores the given or a default properties object, and updates the parent
     * domain's counter for the type. Everything runs on the caller's transaction, so a failure
     * after the insert needs a rollback to remove the row.
     */
    public void createObject( Object connection, String name, int type, String parentDomName, Serializable props ) throws EssException
    {
        try
        {
            // create domain object record
            PreparedStatement pstmt = ((Connection)connection).prepareStatement("INSERT INTO "+TABLE_DOMAIN+" ("+FIELD_DOMAIN_NAME+", "+FIELD_DOMAIN_PARENT+", "+FIELD_DOMAIN_TYPE+") VALUES (?, ?, ?)");
            // Names and parents are lower-cased on write, and every lookup lower-cases its
            // argument too, which makes names case-insensitive.
            pstmt.setString( 1, name.toLowerCase() );
            pstmt.setString( 2, parentDomName.toLowerCase() );
            pstmt.setInt(    3, type );

            // The row starts with no properties; the switch below fills them in with
            // setObjectProperties.
            pstmt.executeUpdate();
            pstmt.close();

            // This stays null for the root domain, which is what skips the counter updates and the
            // final write-back.
            EssDomainProperties domainProps = null;

            // and test whether we are creating root domain (esssbase)
            boolean     isRootDomain = false;
            // The root domain keeps an empty chain, so domains created directly under the root get
            // just the root's name as their chain.
            String      parentDomSIDChain = "";

            if( parentDomName.equals(ESS_SYS_ROOT_OF_ROOT_DOMAIN) == false )
            {
               // A missing parent raises the not-found EssException here, after the insert has
               // already run.
               domainProps = (EssDomainProperties) getObjectProperties( connection, parentDomName, OBJTYPE_DOMAIN, "" );

                // Builds the new object's parent chain: the parent's name followed by the parent's
                // own chain, e.g. parent "sales" under "ralnetia" gives "sales.ralnetia".
                if( domainProps.parentDomHierName.equals("") )
                {
                    parentDomSIDChain = parentDomName;
                }
                else
                {
                    parentDomSIDChain = new StringBuffer()
                                       .append( parentDomName )
                                       .append( "." )
                                       .append( domainProps.parentDomHierName )
                                       .toString();
                }

            }
            else
            {
                // Only the root's default properties get the root description and a true root
                // flag.
                isRootDomain = true;
            }

            // create properties of an object (attributes)
            switch( type )
            {
            // Each case has the same shape: store the given properties, or a default object for
            // the type, then bump the matching counter in the parent copy.
            case OBJTYPE_DOMAIN:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_DOMAIN, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_DOMAIN, new EssDomainProperties(
                                                                                                            name,
                                                                                                            ( isRootDomain ? "Root Ralnetia Domain" : "" ),
                                                                                                            isRootDomain, 0, 0, 0, 0, 0, 0, 0, 0, 0, parentDomSIDChain ), parentDomName );
                }
                // Only the in-memory copy of the parent's properties is changed here; the
                // write-back after the switch makes it persistent.
                if( domainProps != null )
                {
                    domainProps.countDomains ++;
                }
                break;

            case OBJTYPE_OLAP_SERVER:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_OLAP_SERVER, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_OLAP_SERVER, new EssOlapServerProperties( name, "" ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countOlapServers ++;
                }
                break;

            // The default user properties record parentDomName as the user's domain and use 0 in
            // the authenticator position, which verifyPassword treats as a native password.
            case OBJTYPE_USER:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_USER, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_USER, new EssUserProperties( name, "", "", "", 0, parentDomName, false, (byte) 0, 0, (short) 0 ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countUsers ++;
                }
                break;

            case OBJTYPE_GROUP:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_GROUP, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_GROUP, new EssGroupProperties( name, "", "", 0 ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countGroups ++;
                }
                break;

            case OBJTYPE_APPLICATION:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_APPLICATION, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_APPLICATION, new EssApplicationProperties( name, "", (short)0, 0 ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countApplications ++;
                }
                break;

            case OBJTYPE_ENTERPRISE_SERVER:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_ENTERPRISE_SERVER, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_ENTERPRISE_SERVER, new EssEnterpriseServerProperties( name, "" ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countEdsServers ++;
                }
                break;

            case OBJTYPE_CLUSTER:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_CLUSTER, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_CLUSTER, new EssClusterProperties( name, "" ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countClusters ++;
                }
                break;

            case OBJTYPE_CONNECTION_POOL:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_CONNECTION_POOL, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_CONNECTION_POOL, new EssConnPoolProperties( name, "" ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countConnPools ++;
                }
                break;

            case OBJTYPE_CUBE_VIEW:
                if( props != null )
                {
                    setObjectProperties( connection, name, OBJTYPE_CUBE_VIEW, props, parentDomName );
                }
                else
                {
                    setObjectProperties( connection, name, OBJTYPE_CUBE_VIEW, new EssCubeViewProperties( name, "" ), parentDomName );
                }
                if( domainProps != null )
                {
                    domainProps.countCubeViews ++;
                }
                break;

            // An unknown type is rejected only after its row has been inserted, so the caller must
            // roll back to remove that row.
            default:
                throw new EssException( "Invalid domain object type." );
            }

            // A single write-back stores the updated counter, so each create changes the parent's
            // count by exactly one.
            if( domainProps != null )
            {
                setObjectProperties( connection, parentDomName, OBJTYPE_DOMAIN, domainProps, "" );
            }
        }
        catch( Exception ex )
        {
            // SQLSTATE 23505 is the standard unique-violation state, raised when a (type, name)
            // pair already exists; it becomes a readable "already exists" message. Any other
            // failure keeps only its message.
            if( ex instanceof SQLException && ((SQLException)ex).getSQLState().equals("23505") )
            {
                throw new EssException( new StringBuffer().append("Object ").append(name).append(" already exists in the domain tree.").toString() );
            }
            else
            {
                throw new EssException( ex.getMessage() );
            }
        }
    }

    /*
     * deleteObject
     */
    public void deleteObject( Object connection, String name, int type, String parentDomName ) throws EssException
    {
        try
        {
            // The delete matches name and type only; parentDomName is used later to find the
            // counter to update, not to select the row.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement("DELETE FROM "+TABLE_DOMAIN+" WHERE "+FIELD_DOMAIN_NAME+" = ? and "+FIELD_DOMAIN_TYPE+" = ?");
            pstmt.setString( 1, name.toLowerCase() );
            pstmt.setInt( 2, type );

            int nRowsDeleted = pstmt.executeUpdate();
            pstmt.close();

            // Zero deleted rows means no such object, so nothing else is changed.
            if( nRowsDeleted == 0 )
            {
                throw new EssException( name+" is not found." );
            }

            // update parent domain
            if( parentDomName.equals(ESS_SYS_ROOT_OF_ROOT_DOMAIN) == false )
            {
                // If the parent domain is missing, this lookup throws the not-found error even
                // though the row has already been deleted, so the caller should roll back.
                EssDomainProperties domainProps = (EssDomainProperties) getObjectProperties( connection, parentDomName, OBJTYPE_DOMAIN, "" );

                if( domainProps != null )
                {
                    // update properties of a parent domain (attributes)
                    switch( type )
                    {
                    case OBJTYPE_DOMAIN:
                        // Removing a domain also removes every descendant row of every type,
                        // working through child domains recursively before the counter is
                        // decremented.
                        deleteObjectTree( connection, name );
                        domainProps.countDomains --;
                        break;

                    case OBJTYPE_OLAP_SERVER:
                        domainProps.countOlapServers --;
                        break;

                    case OBJTYPE_USER:
                        domainProps.countUsers --;
                        break;

                    case OBJTYPE_GROUP:
                        domainProps.countGroups --;
                        break;

                    case OBJTYPE_APPLICATION:
                        domainProps.countApplications --;
                        break;

                    case OBJTYPE_ENTERPRISE_SERVER:
                        domainProps.countEdsServers --;
                        break;

                    case OBJTYPE_CLUSTER:
                        domainProps.countClusters --;
                        break;

                    case OBJTYPE_CONNECTION_POOL:
                        domainProps.countConnPools --;
                        break;

            case OBJTYPE_CUBE_VIEW:
                domainProps.countCubeViews --;
                break;


                    // An unknown type fails after its row has been deleted, leaving rollback to
                    // the caller.
                    default:
                        throw new EssException( "Invalid domain object type." );
                    }

                    // The adjusted counters are written back to the parent's stored properties in
                    // one update.
                    setObjectProperties( connection, parentDomName, OBJTYPE_DOMAIN, domainProps, "" );
                }
            }
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * deleteObjectTree (recursive)
     */
    private void deleteObjectTree( Object connection, String domainName ) throws EssException
    {
        try
        {
            // Child domains are removed depth-first, so deeper levels are cleared before the rows
            // that directly name this domain as their parent.
            String[] arrChildNames = getObjectNames( connection, OBJTYPE_DOMAIN, domainName );

            for( int i=0; i<arrChildNames.length; i++ )
            {
                deleteObjectTree( connection, arrChildNames[i] );
            }

            // This deletes rows of every type whose parent is this domain. The domain's own row is
            // deleted by deleteObject, not here.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement("DELETE FROM "+TABLE_DOMAIN+" WHERE "+FIELD_DOMAIN_PARENT+" = ?");
            pstmt.setString( 1, domainName.toLowerCase() );

            pstmt.executeUpdate();
            pstmt.close();
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * getObjectNames (parentDomName = null means any parent)
     */
    public String[] getObjectNames( Object connection, int type, String parentDomName ) throws EssException
    {
        try
        {
            // The parent condition and its second parameter are added only when a parent is given;
            // a null parent lists every object of the type.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement(new StringBuffer()
                    .append("SELECT ").append(FIELD_DOMAIN_NAME)
                    .append(" FROM ").append(TABLE_DOMAIN)
                    .append(" WHERE ").append(FIELD_DOMAIN_TYPE).append(" = ? ")
                    .append(( parentDomName != null ? "and "+FIELD_DOMAIN_PARENT+" = ?" : "" )).toString());

            pstmt.setInt( 1, type );

            // The parent is lower-cased to match the stored form.
            if( parentDomName != null )
            {
                pstmt.setString( 2, parentDomName.toLowerCase() );
            }

            ResultSet rstset = pstmt.executeQuery();
            Vector vecObjects = new Vector();

            while( rstset.next() )
            {
                vecObjects.add( rstset.getString(1) );
            }
            rstset.close();
            pstmt.close();

            // Names come back in stored lower-case form and in the order the database returns
            // them; no match gives an empty array.
            String[] arrObjectNames = new String[vecObjects.size()];
            for( int i=0, n=vecObjects.size(); i<n; i++ )
            {
                arrObjectNames[i] = (String) vecObjects.elementAt(i);
            }
            return arrObjectNames;
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * isObjectExists
     */
    public boolean isObjectExists( Object connection, String name, int type, String parentDomName ) throws EssException
    {
        try
        {
            Serializable obj = null;

            try
            {
                // Any failure, including the not-found error, counts as absent, and a found object
                // gives true. The parent argument does not affect the lookup.
                obj = getObjectProperties( connection, name, type, parentDomName );
                return (obj != null ? true : false);
            }
            catch( Exception exx )
            {

            }
            return false;
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
     * getObjectProperties
     */
    public Serializable getObjectProperties( Object connection, String name, int type, String parentDomName ) throws EssException
    {
        try
        {
            // The lookup matches on name and type only, so parentDomName is not used in the query.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement("SELECT "+FIELD_DOMAIN_NAME+", "+FIELD_DOMAIN_PROPS+", "+FIELD_DOMAIN_PARENT+" FROM "+TABLE_DOMAIN+" WHERE "+FIELD_DOMAIN_NAME+" = ? and "+FIELD_DOMAIN_TYPE+" = ?");
            pstmt.setString( 1, name.toLowerCase() );
            pstmt.setInt( 2, type );

            ResultSet rstset = pstmt.executeQuery();
            Serializable obj = null;
            String  parentDomSIDChain = null;

            // The (type, name) primary key allows at most one row, so only the first row is read.
            if( rstset.next() )
            {
                String name_ = rstset.getString(1);
                // The properties column is deserialized back into the object that
                // setObjectProperties stored.
                obj = readProperties( rstset, 2 );
                // The stored parent name, which is lower-case and a single name rather than a
                // chain, is copied onto the returned object through setParentDomSID.
                parentDomSIDChain = rstset.getString(3);
            }
            rstset.close();
            pstmt.close();

            // Code 1 marks not-found, and verifyPassword maps that code to its generic credentials
            // message.
            if( obj == null )
            {
                throw new EssException( "Cannot get domain object properties. Object '"+name+"' is not found.", 1 );
            }
            ((EssDomainObject)obj).setParentDomSID( parentDomSIDChain );
            return obj;
        }
        catch( Exception ex )
        {
            // EssExceptions pass through unchanged so their code survives; other exceptions are
            // wrapped with their message only.
            if( ex instanceof EssException )
            {
                throw (EssException)ex;
            }
            else
            {
                throw new EssException( ex.getMessage() );
            }
        }
    }

    /*
     * setObjectProperties
     */
    public void setObjectProperties( Object connection, String name, int type, Serializable object, String parentDomName ) throws EssException
    {
        try
        {
            // Only the properties column changes; the name, parent and type stay as inserted.
            PreparedStatement pstmt = ((Connection)connection).prepareStatement(new StringBuffer()
                    .append("UPDATE ").append(TABLE_DOMAIN)
                    .append(" SET ").append(FIELD_DOMAIN_PROPS).append(" = ?")
                    .append(" WHERE ").append(FIELD_DOMAIN_NAME).append(" = ?")
                    .append(" and ").append(FIELD_DOMAIN_TYPE).append(" = ?").toString());
            // The object is serialized into parameter 1. Its bytes must fit the column type chosen
            // in createSchema, for example 8000 bytes for VARBINARY(8000).
            writeProperties( pstmt, 1, object );
            pstmt.setString( 2, name.toLowerCase() );
            pstmt.setInt( 3, type );

            // The update count is ignored, so a name and type with no row is silently left
            // unchanged; parentDomName plays no part.
            pstmt.executeUpdate();
            pstmt.close();
        }
        catch( Exception ex )
        {
            throw new EssException( ex.getMessage() );
        }
    }

    /*
    * checkInitialized
    */
    private void checkInitialized() throws EssException
    {
        // Throws when initialize has not completed or terminate has run.
        if( initialized == false )
        {
            throw new EssException("Cannot perform operation as domain storage is not initialized.");
        }
    }


    /*
     * connection pool
     */


    /*
     * createConnPool
     */
    private void createConnPool( String jdbcUrl, String user, String password, int connectionCount, boolean isAllocatedOnTheFly, int nMaxWaitingQueueSize ) throws EssException
    {
        // The pool is always created with false for on-the-fly allocation, whatever value the
        // caller passed.
        connPool = new EssRdbmsConnPool( jdbcUrl, user, password, connectionCount, false, nMaxWaitingQueueSize );
    }

    /*
     * closeConnPool
     */
    private void closeConnPool() throws EssException
    {
        // The null check lets the failure path in initialize call this before any pool exists.
        if( this.connPool != null )
        {
            this.connPool.close();
        }
    }

    /*
     * getConnectionFromPool
     */
    private Object getConnectionFromPool() throws EssException
    {
        // Before initialize has created the pool, connPool is null, so this call cannot succeed.
        return this.connPool.getConnection();
    }

    /*
     * releaseConnection
     */
    private void releaseConnection( Object connection ) throws EssException
    {
        // The connection must have come from this pool.
        this.connPool.releaseConnection( connection );
    }


    /*
     * readProperties
     */
    private Serializable readProperties( ResultSet r, int nFieldNum ) throws Exception
    {
        byte[] props = null;

        // Only the exact text Oracle, with that casing, reads the column through Blob; every other
        // value, including null, uses getBytes.
        if( "Oracle".equals(dbProduct) )
        {
            Blob blob = r.getBlob(nFieldNum);
            // Blob positions start at 1, and the length is cast to int, so the whole value is
            // copied into one array.
            props = blob.getBytes(1L, (int)blob.length());
        }
        else
        {
            props = r.getBytes(nFieldNum);
        }

        // The bytes are read back with standard Java object deserialization, producing whatever
        // object writeProperties stored.
        ByteArrayInputStream bais = new ByteArrayInputStream(props);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Serializable  serializable = (Serializable) ois.readObject();
        ois.close();

        return serializable;
    }

    /*
     * writeProperties
     */
    private void writeProperties( PreparedStatement p, int nFieldNum, Serializable serializable ) throws Exception
    {
        // The object is serialized in full into memory, and the stream is flushed and closed
        // before the bytes are taken, so the array holds the complete object.
        ByteArrayOutputStream obaos = new ByteArrayOutputStream();
        ObjectOutputStream ooss = new ObjectOutputStream( obaos );
        ooss.writeObject( serializable );
        ooss.flush();
        ooss.close();
        p.setBytes( nFieldNum, obaos.toByteArray() );
        obaos.close();
    }
}
