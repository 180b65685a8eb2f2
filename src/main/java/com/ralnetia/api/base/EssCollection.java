/*
 * Holds API objects in insertion order, read by index and serving as its own iterator, and can
 * fill itself from the server for a parent object. The filling constructor chooses its source by
 * the element class's simple name. Outline members and dimensions are built directly from outline
 * handles, walked as first child (or first member), then next sibling, until a zero handle. Olap
 * applications and cubes are listed through the olap context. Other types are listed through the
 * sign-on context's plugin. Each listed name becomes an object through create with factory option
 * 4, and all context values come from the parent's context chain.
 */
package com.ralnetia.api.base;

import java.util.Vector;

import com.ralnetia.api.datasource.EssOlapContext;
import com.ralnetia.api.domain.EssApplication;
import com.ralnetia.api.metadata.EssCubeOutline;
import com.ralnetia.api.metadata.EssDimension;
import com.ralnetia.api.metadata.EssMember;
import com.ralnetia.api.metadata.EssOutlineContext;
import com.ralnetia.api.metadata.EssiOtlMemberInfo;
import com.ralnetia.api.session.EssOrbPlugin;
import com.ralnetia.api.session.EssSignOnContext;

/**
 * An ordered list of API objects, read by index. It is its own iterator.
 */
public class EssCollection extends EssObject implements IEssIterator, IEssCollection
{
    /**
     * Classes held in the domain store, in the order of their object type codes 1 to 9.
     */
    private static final String[] s_domainStoreTypes = {
        "EssDomain", "EssOlapServer", "EssUser", "EssGroup", "EssApplication",
        "EssEnterpriseServer", "EssRole", "EssCluster", "EssConnectionPool" };

    /**
     * Duplicates are kept because add appends without checking, and remove drops only the first
     * equal element.
     */
    private Vector m_items;

    public EssCollection()
    {
        this( "", 0, null );
    }

    public EssCollection( String name, int factoryOption, IRalneTiaObject parent )
    {
        // 10 is only the starting capacity; the Vector grows past it.
        this( name, factoryOption, parent, 10 );
    }

    public EssCollection( String name, int factoryOption, IRalneTiaObject parent, int capacity )
    {
        super( name, parent );
        m_items = new Vector( capacity );
    }

    /**
     * Fills the collection from the server with the parent's children of the given class: the
     * domain store objects of a domain, the olap servers of an application, the applications of
     * an olap server, the cubes of an application, the dimensions of an open outline, or the child
     * members of a member (factory option 3: all its descendants, depth first).
     */
    public EssCollection( String className, String name, int factoryOption, EssObject parent )
        throws EssException
    {
        this( name, factoryOption, parent );
        // Strips the package, so "com.ralnetia.api.metadata.EssMember" gives "EssMember"; a name
        // with no dot is kept whole, since lastIndexOf returns -1.
        String type = className.substring( className.lastIndexOf('.') + 1 );
        if ( type.equals("EssMember") || type.equals("EssDimension") )
        {
            // Found by the nearest ancestor that answers the key, so the parent must sit under an
            // open outline.
            EssOutlineContext otlCxt = (EssOutlineContext)parent.getContextValue( "HySys_outlineContext" );
            // A member's children start from the parent's own member handle, and factory option 3
            // asks for the whole subtree.
            if ( type.equals("EssDimension") )
                addDimensions( otlCxt, (EssCubeOutline)parent );
            else
                addMembers( otlCxt, ((Integer)parent.getContextValue("HySys_hMember")).intValue(),
                            parent, factoryOption == 3 );
            // Outline elements are already added, so the name listing below is skipped.
            return;
        }

        String[] names = null;
        if ( type.equals("EssOlapApplication") || type.equals("EssCube") )
        {
            EssOlapContext olapCxt = (EssOlapContext)parent.getContextValue( "HySys_olapContext" );
            // Cubes are the databases of the application named by the parent; olap applications
            // are every application the context's server lists.
            if ( type.equals("EssCube") )
                names = olapCxt.orbPlugin.essMainListDatabases( olapCxt.hCtx, parent.getName() );
            else
                names = olapCxt.orbPlugin.essMainListApplications( olapCxt.hCtx );
        }
        else
        {
            EssOrbPlugin orbPlugin = ((EssSignOnContext)parent.getContextValue( "HySys_signOnContext" )).orbPlugin;
            // Olap servers of an application are asked by domain name (the grandparent) and
            // application name; any other type goes to the domain store by type code.
            if ( type.equals("EssOlapServer") && parent instanceof EssApplication )
                names = orbPlugin.getServiceComponentNames( parent.getParent().getName(), parent.getName() );
            else
                names = orbPlugin.getDomainStoreObjectNames( parent.getName(), domainStoreType(type) );
        }

        // A null name list leaves the collection empty.
        for ( int i = 0; names != null && i < names.length; i++ )
            add( create(className, names[i], 4, parent) );
    }

    /**
     * Gives the 1-based position in s_domainStoreTypes, so "EssUser" at index 2 gives 3; a type
     * not in the table throws.
     */
    private static int domainStoreType( String type ) throws EssException
    {
        for ( int i = 0; i < s_domainStoreTypes.length; i++ )
        {
            if ( s_domainStoreTypes[i].equals(type) )
                return i + 1;
        }
        throw new EssException( "Cannot create collection. Invalid class name: " + type );
    }

    /**
     * The dimensions are the first member of the outline and its siblings.
     */
    private void addDimensions( EssOutlineContext otlCxt, EssCubeOutline outline ) throws EssException
    {
        EssOrbPlugin orbPlugin = otlCxt.olapCxt.orbPlugin;
        for ( int h = orbPlugin.essOtlGetFirstMember(otlCxt.hOtl); h != 0;
              h = orbPlugin.essOtlGetNextSibling(otlCxt.hOtl, h) )
        {
            // Dimensions get their member info at once, read with the same outline handle.
            add( new EssDimension(h, orbPlugin.essOtlGetMemberInfo(otlCxt.hOtl, h), otlCxt, outline) );
        }
    }

    private void addMembers( EssOutlineContext otlCxt, int hParent, EssObject parent, boolean allDescendants )
        throws EssException
    {
        EssOrbPlugin orbPlugin = otlCxt.olapCxt.orbPlugin;
        for ( int h = orbPlugin.essOtlGetChild(otlCxt.hOtl, hParent); h != 0;
              h = orbPlugin.essOtlGetNextSibling(otlCxt.hOtl, h) )
        {
            EssiOtlMemberInfo info = orbPlugin.essOtlGetMemberInfo( otlCxt.hOtl, h );
            EssMember mbr = new EssMember( new Object[] { orbPlugin, new Integer(otlCxt.hOtl), new Integer(h), info, parent },
                                           parent, otlCxt.hOtl );
            add( mbr );
            // Recursing right after adding gives depth-first order: each child is followed by its
            // whole subtree before its next sibling.
            if ( allDescendants )
                addMembers( otlCxt, h, mbr, true );
        }
    }

    public void add( IRalneTiaObject obj ) throws EssException
    {
        m_items.addElement( obj );
    }

    public void remove( IRalneTiaObject obj ) throws EssException
    {
        m_items.removeElement( obj );
    }

    public int getCount() throws EssException
    {
        return m_items.size();
    }

    /**
     * Index 0 to getCount()-1; any other index throws with code ERROR_OBJECT_NOT_FOUND.
     */
    public IRalneTiaObject getAt( int index ) throws EssException
    {
        // With 3 items, index 3 or -1 throws, so getAt never returns null for a missing index.
        if ( index < 0 || index >= m_items.size() )
            throw new EssException( "Invalid index: " + index + ".", IEssException.ERROR_OBJECT_NOT_FOUND );
        return (IRalneTiaObject)m_items.elementAt( index );
    }

    public IEssIterator getIterator() throws EssException
    {
        // Returns this collection itself, so later add and remove calls show through the iterator.
        return this;
    }
}
