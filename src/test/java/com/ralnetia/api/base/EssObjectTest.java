/*
 * Unit tests of EssObject's static helpers and its object lifecycle. They cover parameter checks
 * that trim strings and range-check numbers, factory creation by class name, the deleted state,
 * and splitting of comma lists and host/app/db names.
 */
package com.ralnetia.api.base;

import static org.junit.Assert.*;

import org.junit.Test;

public class EssObjectTest
{
    /** A child made by the factory; option 1 fails the way a refused server call does. */
    public static class Child extends EssObject
    {
        public Child( String name, int factoryOption, EssObject parent ) throws EssException
        {
            super( name, parent );
            // Option 1 makes the constructor throw, so the test at the end can check that create
            // hands the constructor's EssException and its code back to the caller.
            if ( factoryOption == 1 )
                throw new EssException( "Object already exists.", IEssException.ERROR_OBJECT_ALREADY_EXISTS );
        }
    }

    @Test
    public void parameterChecksAndDeletedObjects() throws EssException
    {
        // The string comes back trimmed; under check 2 an empty string passes, while under check 1
        // both null and an all-blank string fail with the uncategorized code.
        assertEquals( "sales", EssObject.assertParamIsValid(1, "  sales ") );
        assertEquals( "", EssObject.assertParamIsValid(2, "") );
        for ( String bad : new String[] { null, "   " } )
        {
            try { EssObject.assertParamIsValid( 1, bad ); fail(); }
            catch ( EssException e ) { assertEquals( IEssException.ERROR_UNCATEGORIZED, e.getCode() ); }
        }
        // Under check 100, 0 passes and 70000 is refused.
        EssObject.assertParamIsValid( 100, 0 );
        try { EssObject.assertParamIsValid( 100, 70000 ); fail(); } catch ( EssException e ) { }

        EssObject root = new EssObject();
        // create builds the child from its class name, passing the name, option and parent to the
        // constructor above.
        Child child = (Child)EssObject.create( Child.class.getName(), "c", 3, root );
        assertSame( root, child.getRoot() );
        // Once marked deleted, the validity check reports the object as closed.
        child.setDeleted();
        try { child.assertObjectIsValid(); fail(); }
        catch ( EssException e ) { assertEquals( IEssException.ERROR_OBJECT_IS_CLOSED, e.getCode() ); }
        try { EssObject.create( Child.class.getName(), "c", 1, root ); fail(); }
        catch ( EssException e ) { assertEquals( IEssException.ERROR_OBJECT_ALREADY_EXISTS, e.getCode() ); }
    }

    @Test
    public void namesAreSplitAndHostsResolved()
    {
        // Each item is trimmed and empty items are kept, including the one after the trailing
        // comma: six items from five commas.
        assertArrayEquals( new String[] { "system", "password", "", "tcpip", "5001", "" },
                           EssObject.convStrToStrArr("system, password,,tcpip , 5001,", ",") );
        assertNull( EssObject.convStrToStrArr(null, ",") );

        String host = EssObject.getFinalHostName( "localhost" );
        // Only the host part goes through resolution: localhost becomes whatever getFinalHostName
        // returns, while " olap1 " is kept, trimmed; a name with no database part also passes.
        assertEquals( host + "/Demo/Basic", EssObject.getFinalHostAppDbName("localhost/Demo/Basic") );
        assertEquals( "olap1/Demo/Basic", EssObject.getFinalHostAppDbName(" olap1 /Demo/Basic") );
        assertEquals( "olap1/Demo", EssObject.getFinalHostAppDbName("olap1/Demo") );
    }
}
