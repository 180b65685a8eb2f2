/*
 * Holds one tree node's payload: a display name, a type tag, an optional parent and any attached
 * object. It lets the whole object be passed through AWT data transfer under a single custom
 * flavor, and each transfer hands back the instance itself. The flavor is built once in the static
 * initializer, which resolves this class through classForName and caches it in userDataClass. Java
 * serialization writes all four fields with the default mechanism. The public string constants are
 * the values a caller can store as the type tag.
 */
package com.ralnetia.beans.main;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TreeUserData implements Transferable, Serializable
{

    //
    // Data flavor for transferring tree user data
    //

    public final static DataFlavor INFO_FLAVOR = new DataFlavor(
            ( TreeUserData.userDataClass == null
                ? ( TreeUserData.userDataClass = classForName( "com.ralnetia.beans.main.TreeUserData" ) )
                : TreeUserData.userDataClass ), "UserData Information" );

    /**
     * The only flavor offered, shared by every instance.
     */
    static DataFlavor[] flavors = { INFO_FLAVOR };
    /**
     * Tag values stored in type. Only the string value counts, since some names differ from their
     * values: CreateOLAPAppType, for example, holds CreateOLAPApplicationType.
     */
    public static String PropertyType = "PropertyType";
    public static String ManageGroupType = "ManageGroupType";
    public static String GroupType = "GroupType";
    public static String GroupNameType = "GroupNameType";
    public static String DisplayCubeStat ="DisplayCubeStat";
    public static String EdsServerPropertyType = "EdsServerPropertyType";
    public static String EdsGroupPropertyViewerType = "EDSGroupPropertyViewerType";
    public static String DimensionRootMemberType = "DimensionRootMemberType";
    public static String ComponentType = "ComponentType";
    public static String ComponentNameType = "ComponentNameType";
    public static String CreateGroupType = "CreateGroupType";
    public static String CreateComponentType = "CreateComponentType";
    public static String RefreshTree = "RefreshTree";
    public static String ClearNodeSelection = "ClearNodeSelection";
    public static String CreateDomainType = "CreateDomainType";
    public static String CreateUserType = "CreateUserType";
    public static String CreateEDSServerType = "CreateEDSServerType";
    public static String CreateHISServerType = "CreateHISServerType";
    public static String CreateOLAPServerType = "CreateOLAPServerType";
    public static String CreateOLAPAppType = "CreateOLAPApplicationType";
    public static String CreateClusterType = "CreateClusterType";
    public static String CreateConnPoolType = "CreateConnPoolType";
    public static String CreateCubeViewType = "CreateCubeViewType";
    public static String CreateCubeType = "CreateCubeType";
    public static String ListChildrenType = "ListChildrenType";
	public static String ListUsersChildrenType = "ListUsersChildrenType";
	public static String DeleteGroupType = "DeleteGroupType";
	public static String DeleteComponentType = "DeleteComponentType";
    public static String SHUTDOWN = "SHUTDOWN";
    public static String OpenCubeView = "OpenCubeView";
    public static String DisplayDocumentation = "DisplayDocumentation";



    private String name = "";
    private Object parent = null;
    private Object userData = null;
    /**
     * Each new instance starts with the PropertyType tag.
     */
    private String type = PropertyType;

    /**
     * Package-private constructor that keeps the defaults: empty name, no parent, no data and the
     * PropertyType tag.
     */
    TreeUserData(){}

    public  TreeUserData(String name, String type,Object data)
    {
        // Copying through new String throws NullPointerException on a null name; setName makes no
        // such check.
        this.name = new String(name);
        this.parent = null;
        this.userData = data;
        this.type = type;
    }

    public void setName(String nm)
    {
        this.name = nm;
    }

    public void setType(String aType)
    {
        this.type = aType;
    }

    public String getType()
    {
        return type;
    }

    public void setParent(Object parnt)
    {
        this.parent = parnt;
    }

    public void setUserData(Object d)
    {
        this.userData = d;
    }

    public String getName(){return name;}

    public Object getParent(){return parent;}

    /**
     * Returns the name, so anything that shows this object through toString shows the name.
     */
    public String toString(){return name;}

    public Object getUserData() { return userData;}

    //--------------------------------------------------
    // Method: isDataFlavorSupported()
    // Desc: Part of implementing Transferable
    //--------------------------------------------------
    public boolean isDataFlavorSupported( DataFlavor aFlavor )
    {
        // Only INFO_FLAVOR is accepted; a null argument throws NullPointerException because equals
        // is called on it.
        return aFlavor.equals( INFO_FLAVOR );
    }

    //--------------------------------------------------
    // Method: getTransferData()
    // Desc: Part of implementing Transferable
    //--------------------------------------------------
    public Object getTransferData( DataFlavor aFlavor )
    throws UnsupportedFlavorException, IOException
    {
        if ( aFlavor.equals( INFO_FLAVOR ) )
        {
            // Returns this same instance, not a copy, so the receiver shares its fields.
            return this;
        }
        throw new UnsupportedFlavorException( aFlavor );
    }

    //--------------------------------------------------
    // Method: getTransferDataFlavors()
    // Desc: Part of implementing Transferable
    //--------------------------------------------------
    public DataFlavor[] getTransferDataFlavors()
    {
        // Returns the shared static array itself, so a change to it is seen by every instance.
        return flavors;
    }

    //--------------------------------------------------
    // Method: writeObject()
    // Desc: Part of implementing Serializable
    //--------------------------------------------------
    private void writeObject( ObjectOutputStream out )
    throws IOException
    {
        // Writes name, parent, userData and type; a parent or data object that is not serializable
        // makes this throw NotSerializableException.
        out.defaultWriteObject();
    }

    //--------------------------------------------------
    // Method: readObject()
    // Desc: Part of implementing Serializable
    //--------------------------------------------------
    private void readObject( ObjectInputStream in )
    throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    //--------------------------------------------------
    // Method: classForName()
    // Desc: Looks up a class by name for the data flavor
    //--------------------------------------------------
    static Class classForName( String name )
    {
        try
        {
            return Class.forName( name );
        }
        catch( ClassNotFoundException e )
        {
            // Turns the checked exception into an Error carrying only its message, so the static
            // initializer can call this without a try block.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    //- Cached class used by INFO_FLAVOR
    static Class userDataClass;


}
