package com.ralnetia.api.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base of the API objects. Each object has a name and a parent, and the parents form a tree whose
 * top is the Ralnetia object. Context values (sign-on context, olap context, outline context ...)
 * are looked up through that tree: a class answers the keys it owns and passes the others to its
 * parent.
 *
 * Objects are made by create(className, name, factoryOption, parent), which calls the class's
 * (String name, int factoryOption, Parent parent) constructor. The factory options are:
 * 1 create the object on the server, 2 a handle only (used for collections), 3 get an existing
 * object and read its properties at once, 4 a handle for an object already listed by the server,
 * 5 a handle whose properties are read later.
 */
public class EssObject implements IEssExtendedObject, IEssProperties
{
    /**
     * Collection names known to create, each with the class of its elements. Such a collection
     * is an EssCollection filled from the server.
     */
    private static final String[][] s_collClasses = {
        { "EssUsers",               "com.ralnetia.api.domain.EssUser" },
        { "EssGroups",              "com.ralnetia.api.domain.EssGroup" },
        { "EssApplications",        "com.ralnetia.api.domain.EssApplication" },
        { "EssOlapServers",         "com.ralnetia.api.datasource.EssOlapServer" },
        { "EssEnterpriseServers",   "com.ralnetia.api.domain.EssEnterpriseServer" },
        { "EssDomains",             "com.ralnetia.api.domain.EssDomain" },
        { "EssRoles",               "com.ralnetia.api.domain.EssRole" },
        { "EssClusters",            "com.ralnetia.api.domain.EssCluster" },
        { "EssConnPools",           "com.ralnetia.api.domain.EssConnectionPool" },
        { "EssOlapApplications",    "com.ralnetia.api.datasource.EssOlapApplication" },
        { "EssCubes",               "com.ralnetia.api.datasource.EssCube" },
        { "EssDimensions",          "com.ralnetia.api.metadata.EssDimension" },
    };

    private String m_name;
    private String m_description;
    private EssObject m_parent;
    private boolean m_open = false;
    private boolean m_deleted = false;
    private boolean m_clientCachingEnabled = false;

    public EssObject()
    {
        this( "", null );
    }

    public EssObject( String name, IRalneTiaObject parent )
    {
        m_name = name;
        m_parent = (EssObject)parent;
    }

    //
    // Factory
    //

    /**
     * Makes an object of the named class, or a collection when className is one of the collection
     * names. An EssException thrown by the constructor reaches the caller as it is.
     */
    public static EssObject create( String className, String name, int factoryOption, EssObject parent )
        throws EssException
    {
        for ( int i = 0; i < s_collClasses.length; i++ )
        {
            if ( s_collClasses[i][0].equals(className) )
                return construct( EssObject.class.getPackage().getName() + ".EssCollection",
                                  new Object[] { s_collClasses[i][1], name, new Integer(factoryOption), parent } );
        }
        return construct( className, new Object[] { name, new Integer(factoryOption), parent } );
    }

    private static EssObject construct( String className, Object[] args )
        throws EssException
    {
        Constructor[] ctors;
        try
        {
            ctors = Class.forName( className ).getConstructors();
        }
        catch ( ClassNotFoundException e )
        {
            throw new EssException( "Cannot create object. Class not found: " + className );
        }
        for ( int i = 0; i < ctors.length; i++ )
        {
            if ( fits(ctors[i].getParameterTypes(), args) )
            {
                try
                {
                    return (EssObject)ctors[i].newInstance( args );
                }
                catch ( InvocationTargetException e )
                {
                    Throwable t = e.getTargetException();
                    if ( t instanceof EssException )
                        throw (EssException)t;
                    throw new EssException( "Cannot create object. " + t );
                }
                catch ( Exception e )
                {
                    throw new EssException( "Cannot create object. " + e );
                }
            }
        }
        throw new EssException( "Cannot create object. No constructor fits in " + className );
    }

    private static boolean fits( Class[] types, Object[] args )
    {
        if ( types.length != args.length )
            return false;
        for ( int i = 0; i < types.length; i++ )
        {
            Class type = types[i] == int.class ? Integer.class : types[i];
            if ( args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]) )
                return false;
        }
        return true;
    }

    //
    // Name, parent and context
    //

    public String getName() throws EssException
    {
        return m_name;
    }

    public void setName( String name ) throws EssException
    {
        m_name = name;
    }

    public String getDescription() throws EssException
    {
        return m_description;
    }

    public void setDescription( String description ) throws EssException
    {
        m_description = description;
    }

    /**
     * The exception a subclass throws for an invalid call, with the message as given.
     */
    protected EssException ex( String message )
    {
        return new EssException( message );
    }

    /**
     * The exception a subclass throws when an action fails: "Cannot " + action + ". " + the cause's
     * message.
     */
    protected EssException ex( String action, Exception cause )
    {
        return new EssException( "Cannot " + action + ". " + cause.getMessage() );
    }

    public EssObject getParent() throws EssException
    {
        return m_parent;
    }

    public void setParent( EssObject parent ) throws EssException
    {
        m_parent = parent;
    }

    /**
     * The top of the object tree, the Ralnetia object for a signed-on tree.
     */
    public EssObject getRoot() throws EssException
    {
        EssObject obj = this;
        while ( obj.m_parent != null )
            obj = obj.m_parent;
        return obj;
    }

    /**
     * Returns the value the nearest object up the tree knows under this key, or null if none does.
     */
    public Object getContextValue( String key ) throws EssException
    {
        if ( m_parent != null )
            return m_parent.getContextValue( key );
        return null;
    }

    public void setContextValue( String key, Object value ) throws EssException
    {
        throw new EssException( "Invalid parameter." );
    }

    //
    // State
    //

    public boolean isOpen() throws EssException
    {
        return m_open;
    }

    public void open() throws EssException
    {
        m_open = true;
    }

    public void close() throws EssException
    {
        m_open = false;
    }

    /**
     * Marks the object as deleted on the server. Every later assertObjectIsValid throws.
     */
    protected void setDeleted()
    {
        m_deleted = true;
        m_open = false;
    }

    public void assertObjectIsValid() throws EssException
    {
        if ( m_deleted )
            throw new EssException( "Cannot perform operation. The object is deleted.",
                                    IEssException.ERROR_OBJECT_IS_CLOSED );
    }

    public boolean isClientCachingEnabled() throws EssException
    {
        return m_clientCachingEnabled;
    }

    public void setClientCachingEnabled( boolean enable ) throws EssException
    {
        m_clientCachingEnabled = enable;
    }

    public void clearClientCache() throws EssException
    {
    }

    //
    // IEssProperties. A class with properties gives their names, types and modes and reads or
    // writes one of them in getOrSetPropertyValue; the rest is done here.
    //

    public int getCountProperties() throws EssException
    {
        throw new EssException( "Operation not supported." );
    }

    public String[] getPropertyNames() throws EssException
    {
        throw new EssException( "Operation not supported." );
    }

    public IEssValueAny.EEssDataType[] getPropertyDataTypes() throws EssException
    {
        throw new EssException( "Operation not supported." );
    }

    public EEssPropertyMode[] getPropertyModes() throws EssException
    {
        throw new EssException( "Operation not supported." );
    }

    protected IEssValueAny getOrSetPropertyValue( int id, IEssValueAny value, boolean set ) throws EssException
    {
        throw new EssException( "Operation not supported." );
    }

    public void refreshPropertyValues() throws EssException
    {
    }

    public void updatePropertyValues() throws EssException
    {
    }

    /**
     * Names match ignoring case. An unknown name throws with code ERROR_OBJECT_NOT_FOUND.
     */
    public int getPropertyId( String name ) throws EssException
    {
        String[] names = getPropertyNames();
        for ( int i = 0; i < names.length; i++ )
        {
            if ( names[i].equalsIgnoreCase(name) )
                return i;
        }
        throw new EssException( "Property not found: " + name, IEssException.ERROR_OBJECT_NOT_FOUND );
    }

    public String getPropertyName( int id ) throws EssException
    {
        assertPropertyId( id );
        return getPropertyNames()[id];
    }

    public EEssPropertyMode getPropertyMode( int id ) throws EssException
    {
        assertPropertyId( id );
        return getPropertyModes()[id];
    }

    public EEssPropertyMode getPropertyMode( String name ) throws EssException
    {
        return getPropertyMode( getPropertyId(name) );
    }

    public IEssValueAny.EEssDataType getPropertyDataType( int id ) throws EssException
    {
        assertPropertyId( id );
        return getPropertyDataTypes()[id];
    }

    public IEssValueAny.EEssDataType getPropertyDataType( String name ) throws EssException
    {
        return getPropertyDataType( getPropertyId(name) );
    }

    /**
     * Changes the local value only; updatePropertyValues sends it. A property that is neither
     * read-write nor write-only cannot be set.
     */
    public void setPropertyValueAny( int id, IEssValueAny value ) throws EssException
    {
        EEssPropertyMode mode = getPropertyMode( id );
        if ( mode != EEssPropertyMode.READ_WRITE && mode != EEssPropertyMode.WRITE_ONLY )
            throw new EssException( "Cannot set property. The property is not writable." );
        getOrSetPropertyValue( id, value, true );
    }

    public void setPropertyValueAny( String name, IEssValueAny value ) throws EssException
    {
        setPropertyValueAny( getPropertyId(name), value );
    }

    public IEssValueAny getPropertyValueAny( int id ) throws EssException
    {
        EEssPropertyMode mode = getPropertyMode( id );
        if ( mode != EEssPropertyMode.READ_WRITE && mode != EEssPropertyMode.READ_ONLY )
            throw new EssException( "Cannot get property. The property is not readable." );
        return getOrSetPropertyValue( id, null, false );
    }

    public IEssValueAny getPropertyValueAny( String name ) throws EssException
    {
        return getPropertyValueAny( getPropertyId(name) );
    }

    private void assertPropertyId( int id ) throws EssException
    {
        if ( id < 0 || id >= getCountProperties() )
            throw new EssException( "Property not found: " + id, IEssException.ERROR_OBJECT_NOT_FOUND );
    }

    //
    // Parameter checks. The int argument tells the kind of value: 0 password, 1 object name,
    // 2 and 5 description, 3 e-mail address, 4 key, 6 application name, 100 port number (0 for the default).
    // Names and keys must hold more than blanks; the other strings must only be non-null.
    //

    /**
     * Returns the value without leading and trailing blanks.
     */
    public static String assertParamIsValid( int kind, String value ) throws EssException
    {
        assertParamIsNotNull( kind, value );
        value = value.trim();
        if ( (kind == 1 || kind == 4 || kind == 6) && value.length() == 0 )
            throw new EssException( "Invalid parameter. The value cannot be empty." );
        return value;
    }

    public static void assertParamIsValid( int kind, String[] values ) throws EssException
    {
        assertParamIsNotNull( kind, values );
        for ( int i = 0; i < values.length; i++ )
            assertParamIsValid( kind, values[i] );
    }

    public static void assertParamIsValid( int kind, int value ) throws EssException
    {
        // Port 0 lets the plugin take its default port.
        if ( kind == 100 && (value < 0 || value > 65535) )
            throw new EssException( "Invalid port number: " + value + "." );
    }

    public static void assertParamIsNotNull( Object value ) throws EssException
    {
        if ( value == null )
            throw new EssException( "Invalid parameter. The value cannot be null." );
    }

    public static void assertParamIsNotNull( int kind, Object value ) throws EssException
    {
        assertParamIsNotNull( value );
    }

    public static void assertParamIsNotNullOrEmpty( String value ) throws EssException
    {
        if ( !isNameSpecified(value) )
            throw new EssException( "Invalid parameter. The value cannot be null or empty." );
    }

    /**
     * Like assertParamIsNotNullOrEmpty, and returns the value without leading and trailing blanks.
     */
    public static String assertParamIsNotNullOrEmpty_and_trim( String value ) throws EssException
    {
        assertParamIsNotNullOrEmpty( value );
        return value.trim();
    }

    public static void assertParamIsNotNegative( int value ) throws EssException
    {
        if ( value < 0 )
            throw new EssException( "Invalid parameter. The value cannot be negative." );
    }

    //
    // String and host name helpers
    //

    /**
     * True if name holds more than blanks.
     */
    public static boolean isNameSpecified( String name )
    {
        return name != null && name.trim().length() > 0;
    }

    public static String trimBothSides( String str )
    {
        return str == null ? null : str.trim();
    }

    /**
     * Splits str at each of the delimiter characters and trims each piece; empty pieces are
     * kept, so "a,,b," gives {"a", "", "b", ""}. A null str gives null.
     */
    public static String[] convStrToStrArr( String str, String delims )
    {
        if ( str == null )
            return null;
        Vector pieces = new Vector();
        int start = 0;
        for ( int i = 0; i <= str.length(); i++ )
        {
            if ( i == str.length() || delims.indexOf(str.charAt(i)) >= 0 )
            {
                pieces.addElement( str.substring(start, i).trim() );
                start = i + 1;
            }
        }
        String[] arr = new String[ pieces.size() ];
        pieces.copyInto( arr );
        return arr;
    }

    /**
     * The name under which a host is known: "localhost" stands for this machine and becomes its
     * host name, so that both forms name the same server. Other names are
     * returned trimmed. If the local host name cannot be found, the name is returned as it is.
     */
    public static String getFinalHostName( String hostName )
    {
        String name = trimBothSides( hostName );
        if ( "localhost".equalsIgnoreCase(name) )
        {
            try
            {
                return InetAddress.getLocalHost().getHostName();
            }
            catch ( Exception e )
            {
            }
        }
        return name;
    }

    /**
     * A cube is named "host/application/cube"; the host part goes through getFinalHostName. A name
     * with another number of parts is returned as it is.
     */
    public static String getFinalHostAppDbName( String hostAppDb )
    {
        String[] parts = convStrToStrArr( hostAppDb, "/" );
        if ( parts == null || parts.length != 3 )
            return hostAppDb;
        return getFinalHostName( parts[0] ) + "/" + parts[1] + "/" + parts[2];
    }

    //
    // Serialization helpers
    //

    public static byte[] getByteStreamFromSerializableObj( Serializable obj ) throws EssException
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream( bytes );
            out.writeObject( obj );
            out.close();
            return bytes.toByteArray();
        }
        catch ( Exception e )
        {
            throw new EssException( "Cannot serialize object. " + e.getMessage() );
        }
    }

    public static Serializable getSerializableObjFromByteStream( byte[] bytes ) throws EssException
    {
        try
        {
            ObjectInputStream in = new ObjectInputStream( new ByteArrayInputStream(bytes) );
            return (Serializable)in.readObject();
        }
        catch ( Exception e )
        {
            throw new EssException( "Cannot deserialize object. " + e.getMessage() );
        }
    }
}
