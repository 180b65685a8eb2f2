/*
 * Routes outline operations to one of two backends, chosen once at start-up: EssOtlAPI, which
 * identifies a connection by a long handle, or EssOtlAPIDir, which works through an
 * EssOtlConnection object. initAPI reads a boolean property into s_direct and initializes only the
 * chosen backend; the other methods test s_direct on each call and forward to the matching static
 * method. Connections cross this class as a plain Object, a boxed Long in one mode and an
 * EssOtlConnection in the other, so callers must hand back exactly what openConnection gave them.
 * Outline and member handles are plain longs in both modes and are passed through without any
 * checks.
 */
package com.ralnetia.server.framework;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.session.RalnetiaProperties;
import com.ralnetia.services.olap.outline.EssAttributeInfo;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssObjectDef;
import com.ralnetia.services.olap.outline.EssOtlAPI;
import com.ralnetia.services.olap.outline.EssOtlAttributeQuery;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlFieldInfo;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.EssOtlMemberCounts;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutError;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.EssOtlPredicate;
import com.ralnetia.services.olap.outline.EssOtlQueryMembersExResult;
import com.ralnetia.services.olap.outline.exception.EssOtlException;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlAPIDir;
import com.ralnetia.services.olap.outline.outline_direct.EssOtlConnection;

/**
 * Holds only static state, so the mode stored in s_direct applies to the whole process and not to
 * a single connection or outline.
 */
public class EssOlapPluginOutlineApi
{
    /**
     * Becomes true only after a backend's initAPI has returned without throwing; initAPI reads it
     * once outside the lock and again inside it.
     */
    public static boolean s_inited = false;
    /**
     * Used purely as the monitor for initAPI's synchronized block; its Boolean value is never read
     * in this class.
     */
    public static Boolean s_initLock = new Boolean(true);
    /**
     * False routes calls to EssOtlAPI with Long connection handles, true routes them to
     * EssOtlAPIDir with EssOtlConnection objects. It starts false, so anything called before
     * initAPI goes to EssOtlAPI. If it changed while connections were open, the casts in the
     * forwarding methods would throw ClassCastException, because each connection object keeps the
     * type of the mode that created it.
     */
    public static boolean s_direct = false;
    public static boolean s_cachingEnabled = false;

    /**
     * Call this before openConnection, because the type of connection object openConnection
     * returns depends on s_direct, which only this method sets; once it has succeeded, later calls
     * return without doing anything.
     */
    public static void initAPI(RalnetiaProperties props)
         throws EssException, EssOtlException
    {
          // Once initialization is done, callers skip the lock entirely.
          if (!s_inited)
          {
               // Threads that passed the first check at the same time are serialized here, so at
               // most one runs the initialization body at a time.
               synchronized (s_initLock)
               {
                    // Checked again because another thread may have finished initializing while
                    // this one waited for the monitor; without this check the backend would be
                    // initialized a second time.
                    if (!s_inited)
                    {
                         // The mode is read from props only on the first successful pass, so later
                         // changes to that property have no effect on the running process.
                         s_direct = props.getBooleanValue ("srini.useDirectOutlineApi");
                         // Only the selected backend's initAPI runs; the unselected backend is
                         // never initialized by this class.
                         if (!s_direct)
                              EssOtlAPI.initAPI();
                         else
                         {
                              // Writes a marker through the logging service so that a run in
                              // direct mode shows up in the log; the default mode logs nothing
                              // here.
                              EssLoggingService.sm_logForSrini("\nJD> Outline Dir == true\n");
                              EssOtlAPIDir.initAPI();
                         }
                         // Set last, after the backend's initAPI has returned. If that call
                         // throws, the exception leaves the synchronized block, s_inited stays
                         // false, and the next initAPI call tries again.
                         s_inited = true;
                    }
               }
          }
    }

	////////////////////////////////////////////////////////////////////////
	// OutlineUtil type methods                                           //
	////////////////////////////////////////////////////////////////////////
     public static long essOtlOpenOutline( Object cstConn, EssObjectDef otlObject, boolean lockObject, boolean quiet, boolean older_cacheOk)
          throws EssOtlServerException
     {
          // Returns a long outline handle that the other outline methods take as hOutline. The
          // default branch unboxes cstConn with longValue, while the direct branch casts it to
          // EssOtlConnection; quiet and older_cacheOk reach both backends.
          if (!s_direct)
               return EssOtlAPI.essOtlOpenOutline( ((Long)cstConn).longValue(), otlObject, quiet, older_cacheOk);
          else
               return EssOtlAPIDir.essOtlOpenOutline( (EssOtlConnection)cstConn, otlObject, quiet, older_cacheOk);
     }

     /**
      * Closes an outline handle obtained from this class, such as one from essOtlOpenOutline or
      * essOtlNewOutline.
      */
     public static void essOtlCloseOutline( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          // The default branch passes only hOutline, so cstConn is not examined in that mode; only
          // the direct branch casts and uses it.
          if (!s_direct)
               EssOtlAPI.essOtlCloseOutline( hOutline);
          else
               EssOtlAPIDir.essOtlCloseOutline( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * Gives callers a long context handle whichever form the connection object takes.
      */
     public static long getHctxForOutlineConn( Object cstConn)
          throws EssException
     {
          // In the default mode the connection is itself the boxed handle, so a Long holding 42
          // yields 42. In direct mode the handle is read from the EssOtlConnection with
          // getContextHandle, which may throw EssException.
          if (!s_direct)
               return ((Long)cstConn).longValue();
          else
               return ((EssOtlConnection)cstConn).getContextHandle();
     }

	////////////////////////////////////////////////////////////////////////
	// Connection type methods                                            //
	////////////////////////////////////////////////////////////////////////

    public static Object openConnection(int serverPort, String serverName, String username, String passwd, String appName, String dbName)
        throws IllegalArgumentException, EssOtlServerException
    {
          // The two backends return different types, so the result is widened to Object, and the
          // caller holds it opaquely until closeConnection.
          if (!s_direct)
          {
               // The backend returns a raw long handle; the other methods turn it back into a long
               // with longValue after casting to Long.
               long h = EssOtlAPI.openConnection( serverPort, serverName, username, passwd, appName, dbName);
               // Boxing makes both branches return an Object; a fresh Long is created on every
               // call, and this class never compares connections by identity.
               return new Long(h);
          }
          else
               return EssOtlAPIDir.openConnection( serverName, username, passwd, appName, dbName);
    }

    /**
     * Same as the six-argument overload, except that no application or database is named;
     * essSetActive takes an app and a db name for an open connection.
     */
    public static Object openConnection(int serverPort, String serverName, String username, String passwd)
        throws IllegalArgumentException, EssOtlServerException
    {
          // In the default mode the handle is boxed into a Long exactly as in the other overload,
          // so both overloads produce interchangeable connection objects.
          if (!s_direct)
          {
               long h = EssOtlAPI.openConnection( serverPort, serverName, username, passwd);
               return new Long(h);
          }
          else
               return EssOtlAPIDir.openConnection( serverName, username, passwd);
    }

     /**
      * Ends a connection that openConnection created under the current mode.
      */
     public static void closeConnection( Object cstConn)
          throws EssOtlServerException
     {
          // A connection of the wrong type for the current mode, such as a Long reaching the
          // direct branch, fails the cast with ClassCastException before any backend method is
          // called.
          if (!s_direct)
               EssOtlAPI.closeConnection( ((Long)cstConn).longValue());
          else
               EssOtlAPIDir.closeConnection( (EssOtlConnection)cstConn);
     }

	////////////////////////////////////////////////////////////////////////
	// OutlineInfo type methods                                           //
	////////////////////////////////////////////////////////////////////////
     public static long essOtlNewOutline( Object cstConn, EssOtlOutlineInfo outlineInfo)
          throws EssOtlServerException
     {
          // Sends outlineInfo and the connection to the backend and returns its long result, which
          // later calls use as hOutline just like a handle from essOtlOpenOutline.
          if (!s_direct)
               return EssOtlAPI.essOtlNewOutline( ((Long)cstConn).longValue(), outlineInfo);
          else
               return EssOtlAPIDir.essOtlNewOutline( (EssOtlConnection)cstConn, outlineInfo);
     }

     /**
      * Takes an object definition as the target; nothing here checks whether hOutline is still
      * open.
      */
     public static void essOtlWriteOutline( Object cstConn, long hOutline, EssObjectDef objDef)
          throws EssOtlServerException
     {
          // The default backend takes only the outline handle and objDef, while the direct one
          // also needs the connection. Most handle-based methods below split the arguments the
          // same way.
          if (!s_direct)
               EssOtlAPI.essOtlWriteOutline( hOutline, objDef);
          else
               EssOtlAPIDir.essOtlWriteOutline( (EssOtlConnection)cstConn, hOutline, objDef);
     }

     /**
      * Works on the connection rather than on an outline handle, so here the default branch also
      * unboxes cstConn.
      */
     public static void essOtlRestructure( Object cstConn, short param)
          throws EssOtlServerException
     {
          // The short param reaches either backend unchanged; no range is checked in this class.
          if (!s_direct)
               EssOtlAPI.essOtlRestructure( ((Long)cstConn).longValue(), param);
          else
               EssOtlAPIDir.essOtlRestructure( (EssOtlConnection)cstConn, param);
     }

     /**
      * Like essOtlOpenOutline, it needs the connection in both modes and returns a long handle
      * produced by the backend.
      */
     public static long essOtlOpenOutlineQuery( Object cstConn, EssObjectDef objDef)
          throws EssOtlServerException
     {
          // The default branch unboxes cstConn with longValue, so cstConn must be the Long that
          // openConnection returned.
          if (!s_direct)
               return EssOtlAPI.essOtlOpenOutlineQuery( ((Long)cstConn).longValue(), objDef);
          else
               return EssOtlAPIDir.essOtlOpenOutlineQuery( (EssOtlConnection)cstConn, objDef);
     }

	////////////////////////////////////////////////////////////////////////
	// OutlineInfo type methods                                           //
	////////////////////////////////////////////////////////////////////////
     public static EssOtlOutlineInfo essOtlGetOutlineInfo( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          // Returns the backend's EssOtlOutlineInfo object as is, without copying it or checking
          // it for null.
          if (!s_direct)
               return EssOtlAPI.essOtlGetOutlineInfo( hOutline);
          else
               return EssOtlAPIDir.essOtlGetOutlineInfo( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * Stores outlineInfo for the outline named by hOutline; a read followed by this call works on
      * the same handle in either mode.
      */
     public static void essOtlSetOutlineInfo( Object cstConn, long hOutline, EssOtlOutlineInfo outlineInfo)
          throws EssOtlServerException
     {
          // outlineInfo goes to the backend exactly as given, and nothing is validated or cached
          // in this class.
          if (!s_direct)
               EssOtlAPI.essOtlSetOutlineInfo( hOutline, outlineInfo);
          else
               EssOtlAPIDir.essOtlSetOutlineInfo( (EssOtlConnection)cstConn, hOutline, outlineInfo);
     }

	////////////////////////////////////////////////////////////////////////
	// OutlineVerification type methods                                           //
	////////////////////////////////////////////////////////////////////////
     public static EssOtlOutError[] essOtlVerifyOutline( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          // The backend's EssOtlOutError array comes back unfiltered, so empty and null results
          // are whatever that backend produces.
          if (!s_direct)
               return EssOtlAPI.essOtlVerifyOutline( hOutline);
          else
               return EssOtlAPIDir.essOtlVerifyOutline( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * sortType is a short code that is passed on with the outline and member handles and is not
      * interpreted here.
      */
     public static void essOtlSortChildren( Object cstConn, long hOutline, long hMember, short sortType)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSortChildren( hOutline, hMember, sortType);
     }

	////////////////////////////////////////////////////////////////////////
	// Currency Conversion type methods                                   //
	////////////////////////////////////////////////////////////////////////
     public static long essOtlGenerateCurrencyOutline( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          // Returns the backend's long result for the outline given by hOutline without
          // interpreting it.
          if (!s_direct)
               return EssOtlAPI.essOtlGenerateCurrencyOutline( hOutline);
          else
               return EssOtlAPIDir.essOtlGenerateCurrencyOutline( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * Gives back whatever long value the backend reports for the outline; no unit conversion
      * happens here.
      */
     public static long essOtlGetUpdateTime( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetUpdateTime( hOutline);
          else
               return EssOtlAPIDir.essOtlGetUpdateTime( (EssOtlConnection)cstConn, hOutline);
     }

	////////////////////////////////////////////////////////////////////////
	// OutlineMembers type methods                                        //
	////////////////////////////////////////////////////////////////////////
     public static long essOtlAddMember( Object cstConn, long hOutline, EssOtlMemberInfo memberInfo, long hParent, long hSibling)
          throws EssOtlServerException
     {
          // hParent and hSibling are member handles from the same outline; the long result is the
          // backend's handle for the added member, and it can be used as hMember in later calls.
          if (!s_direct)
               return EssOtlAPI.essOtlAddMember( hOutline, memberInfo, hParent, hSibling);
          else
               return EssOtlAPIDir.essOtlAddMember( (EssOtlConnection)cstConn, hOutline, memberInfo, hParent, hSibling);
     }

     /**
      * Unlike essOtlAddMember, this call takes no parent handle, only a sibling handle and an
      * alias table name, both forwarded to the backend.
      */
     public static long essOtlAddDimension( Object cstConn, long hOutline, EssOtlMemberInfo memberInfo, long hSibling, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlAddDimension( hOutline, memberInfo, hSibling, aliasTable);
          else
               return EssOtlAPIDir.essOtlAddDimension( (EssOtlConnection)cstConn, hOutline, memberInfo, hSibling, aliasTable);
     }

     /**
      * Once the backend has deleted the member, hMember should not be passed to later calls.
      */
     public static void essOtlDeleteMember( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteMember( hOutline, hMember);
          else
               EssOtlAPIDir.essOtlDeleteMember( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * The dimension variant differs from essOtlDeleteMember only by the alias table name it
      * forwards.
      */
     public static void essOtlDeleteDimension( Object cstConn, long hOutline, long hMember, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteDimension( hOutline, hMember, aliasTable);
          else
               EssOtlAPIDir.essOtlDeleteDimension( (EssOtlConnection)cstConn, hOutline, hMember, aliasTable);
     }

     /**
      * Only the member name is changed through this call; the handle hMember stays the same value
      * on this side.
      */
     public static void essOtlRenameMember( Object cstConn, long hOutline, long hMember, String newName)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlRenameMember( hOutline, hMember, newName);
          else
               EssOtlAPIDir.essOtlRenameMember( (EssOtlConnection)cstConn, hOutline, hMember, newName);
     }

     /**
      * The member is repositioned under hParent next to hSibling; all three handles pass through
      * unchecked.
      */
     public static void essOtlMoveMember( Object cstConn, long hOutline, long hMember, long hParent, long hSibling)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlMoveMember( hOutline, hMember, hParent, hSibling);
          else
               EssOtlAPIDir.essOtlMoveMember( (EssOtlConnection)cstConn, hOutline, hMember, hParent, hSibling);
     }

     /**
      * Turns a member name into the long member handle that the member methods below take as
      * hMember.
      */
     public static long essOtlFindMember( Object cstConn, long hOutline, String memberName)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlFindMember( hOutline, memberName);
          else
               return EssOtlAPIDir.essOtlFindMember( (EssOtlConnection)cstConn, hOutline, memberName);
     }

     /**
      * Does the same lookup as essOtlFindMember, but by alias within the named alias table.
      */
     public static long essOtlFindAlias( Object cstConn, long hOutline, String aliasName, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlFindAlias( hOutline, aliasName, aliasTable);
          else
               return EssOtlAPIDir.essOtlFindAlias( (EssOtlConnection)cstConn, hOutline, aliasName, aliasTable);
     }

	////////////////////////////////////////////////////////////////////////
	// MemberInfo type methods                                            //
	////////////////////////////////////////////////////////////////////////
     public static EssOtlMemberInfo essOtlGetMemberInfo( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          // Returns the backend's EssOtlMemberInfo for one member handle; nothing is cached in
          // this class, so every call reaches the backend.
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberInfo( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetMemberInfo( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Gives the attribute view of a member as an EssAttributeInfo, fetched separately from
      * essOtlGetMemberInfo.
      */
     public static EssAttributeInfo essOtlGetAttributeInfo( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetAttributeInfo( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetAttributeInfo( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * The memberInfo object is handed over as given; pairing it with essOtlGetMemberInfo gives a
      * read, edit and write cycle on one member.
      */
     public static void essOtlSetMemberInfo( Object cstConn, long hOutline, long hMember, EssOtlMemberInfo memberInfo)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetMemberInfo( hOutline, hMember, memberInfo);
          else
               EssOtlAPIDir.essOtlSetMemberInfo( (EssOtlConnection)cstConn, hOutline, hMember, memberInfo);
     }

     /**
      * Returns a member handle from which the tree can be walked with essOtlGetChild,
      * essOtlGetNextSibling, essOtlGetPrevSibling and essOtlGetParent, each of which also returns
      * a member handle.
      */
     public static long essOtlGetFirstMember( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetFirstMember( hOutline);
          else
               return EssOtlAPIDir.essOtlGetFirstMember( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * Steps from a member to a child handle; what the backend returns for a member with no child
      * is not interpreted here.
      */
     public static long essOtlGetChild( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetChild( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetChild( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Steps upward from hMember; the result is another long member handle from the same outline.
      */
     public static long essOtlGetParent( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetParent( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetParent( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Moves forward along a member's siblings; loops over children combine this with
      * essOtlGetChild.
      */
     public static long essOtlGetNextSibling( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetNextSibling( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetNextSibling( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Mirror of essOtlGetNextSibling, walking the siblings in the other direction.
      */
     public static long essOtlGetPrevSibling( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetPrevSibling( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetPrevSibling( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Returns the backend's handle for the next shared occurrence linked to hMember.
      */
     public static long essOtlGetNextSharedMember( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetNextSharedMember( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetNextSharedMember( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Returns a String from the backend, separate from the one essOtlGetMemberFormula returns.
      */
     public static String essOtlGetMemberLastFormula( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberLastFormula( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetMemberLastFormula( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * The formula text comes back as the backend's String, with no trimming or null handling
      * here.
      */
     public static String essOtlGetMemberFormula( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberFormula( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetMemberFormula( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * The formula string is passed on verbatim, and any rejection surfaces as
      * EssOtlServerException.
      */
     public static void essOtlSetMemberFormula( Object cstConn, long hOutline, long hMember, String formula)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetMemberFormula( hOutline, hMember, formula);
          else
               EssOtlAPIDir.essOtlSetMemberFormula( (EssOtlConnection)cstConn, hOutline, hMember, formula);
     }

     /**
      * Counterpart of essOtlSetMemberFormula for the same member handle.
      */
     public static void essOtlDeleteMemberFormula( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteMemberFormula( hOutline, hMember);
          else
               EssOtlAPIDir.essOtlDeleteMemberFormula( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Aliases are looked up per alias table, so the same member can return different strings for
      * different aliasTable names.
      */
     public static String essOtlGetMemberAlias( Object cstConn, long hOutline, long hMember, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberAlias( hOutline, hMember, aliasTable);
          else
               return EssOtlAPIDir.essOtlGetMemberAlias( (EssOtlConnection)cstConn, hOutline, hMember, aliasTable);
     }

     /**
      * The argument order here is table first and then alias; swapping them would still compile,
      * because both are Strings.
      */
     public static void essOtlSetMemberAlias( Object cstConn, long hOutline, long hMember, String aliasTable, String alias)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetMemberAlias( hOutline, hMember, aliasTable, alias);
          else
               EssOtlAPIDir.essOtlSetMemberAlias( (EssOtlConnection)cstConn, hOutline, hMember, aliasTable, alias);
     }

     /**
      * Removes the alias only from the named table; other tables are not touched by this call.
      */
     public static void essOtlDeleteMemberAlias( Object cstConn, long hOutline, long hMember, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteMemberAlias( hOutline, hMember, aliasTable);
          else
               EssOtlAPIDir.essOtlDeleteMemberAlias( (EssOtlConnection)cstConn, hOutline, hMember, aliasTable);
     }

     /**
      * Reads the member comment as a String from the backend.
      */
     public static String essOtlGetMemberCommentEx( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberCommentEx( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetMemberCommentEx( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Writes comment for the member through the chosen backend; the text is not altered here.
      */
     public static void essOtlSetMemberCommentEx( Object cstConn, long hOutline, long hMember, String comment)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetMemberCommentEx( hOutline, hMember, comment);
          else
               EssOtlAPIDir.essOtlSetMemberCommentEx( (EssOtlConnection)cstConn, hOutline, hMember, comment);
     }

     /**
      * Returns the backend's String array of the member's user attributes without copying it.
      */
     public static String[] essOtlGetUserAttributes( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetUserAttributes( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetUserAttributes( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Adds one attribute string per call, so several attributes need several calls.
      */
     public static void essOtlSetUserAttribute( Object cstConn, long hOutline, long hMember, String attribute)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetUserAttribute( hOutline, hMember, attribute);
          else
               EssOtlAPIDir.essOtlSetUserAttribute( (EssOtlConnection)cstConn, hOutline, hMember, attribute);
     }

     /**
      * Removes the single attribute string given; the other attributes of the member stay as they
      * are.
      */
     public static void essOtlDeleteUserAttribute( Object cstConn, long hOutline, long hMember, String attribute)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteUserAttribute( hOutline, hMember, attribute);
          else
               EssOtlAPIDir.essOtlDeleteUserAttribute( (EssOtlConnection)cstConn, hOutline, hMember, attribute);
     }

     /**
      * Returns an array of member handles selected from hMember by predicate; memberCounts is the
      * same object the caller supplied and goes to the backend by reference.
      */
     public static long[] essOtlQueryMembers( Object cstConn, long hOutline, long hMember, EssOtlPredicate predicate, EssOtlMemberCounts memberCounts)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlQueryMembers( hOutline, hMember, predicate, memberCounts);
          else
               return EssOtlAPIDir.essOtlQueryMembers( (EssOtlConnection)cstConn, hOutline, hMember, predicate, memberCounts);
     }

     /**
      * Works like essOtlQueryMembers, but the starting point is a wildcard name pattern instead of
      * a member handle.
      */
     public static long[] essOtlQueryMembersByName( Object cstConn, long hOutline, String wildCard, EssOtlPredicate predicate, EssOtlMemberCounts memberCounts)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlQueryMembersByName( hOutline, wildCard, predicate, memberCounts);
          else
               return EssOtlAPIDir.essOtlQueryMembersByName( (EssOtlConnection)cstConn, hOutline, wildCard, predicate, memberCounts);
     }

     /**
      * The query object fully describes the search, and the result is again an array of member
      * handles.
      */
     public static long[] essOtlQueryAttributes( Object cstConn, long hOutline, EssOtlAttributeQuery query)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlQueryAttributes( hOutline, query);
          else
               return EssOtlAPIDir.essOtlQueryAttributes( (EssOtlConnection)cstConn, hOutline, query);
     }

     /**
      * Takes an array of member handles, such as one returned by the query methods, together with
      * its outline handle.
      */
     public static void essOtlFreeMembers( Object cstConn, long hOutline, long[] members)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlFreeMembers( hOutline, members);
          else
               EssOtlAPIDir.essOtlFreeMembers( (EssOtlConnection)cstConn, hOutline, members);
     }

     /**
      * Combines a name, an alias and a long behavior value into a single backend call and returns
      * its EssOtlQueryMembersExResult unchanged.
      */
     public static EssOtlQueryMembersExResult essOtlQueryMembersEx( Object cstConn, long hOutline, String memberName, String alias, long behavior)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlQueryMembersEx( hOutline, memberName, alias, behavior);
          else
               return EssOtlAPIDir.essOtlQueryMembersEx( (EssOtlConnection)cstConn, hOutline, memberName, alias, behavior);
     }

     /**
      * fieldId is a long chosen by the caller and is not checked here; the backend returns the
      * matching EssOtlFieldInfo.
      */
     public static EssOtlFieldInfo essOtlGetMemberField( Object cstConn, long hOutline, long hMember, long fieldId)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetMemberField( hOutline, hMember, fieldId);
          else
               return EssOtlAPIDir.essOtlGetMemberField( (EssOtlConnection)cstConn, hOutline, hMember, fieldId);
     }

     /**
      * The three key strings are forwarded in the order given, and key3 is the one that
      * essOtlDeleteAliasCombination does not take.
      */
     public static void essOtlAddAliasCombination( Object cstConn, long hOutline, long hMember, String key1, String key2, String key3)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlAddAliasCombination( hOutline, hMember, key1, key2, key3);
          else
               EssOtlAPIDir.essOtlAddAliasCombination( (EssOtlConnection)cstConn, hOutline, hMember, key1, key2, key3);
     }

     /**
      * Takes two keys where essOtlAddAliasCombination takes three.
      */
     public static void essOtlDeleteAliasCombination( Object cstConn, long hOutline, long hMember, String key1, String key2)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteAliasCombination( hOutline, hMember, key1, key2);
          else
               EssOtlAPIDir.essOtlDeleteAliasCombination( (EssOtlConnection)cstConn, hOutline, hMember, key1, key2);
     }

     /**
      * Returns a String array for the pair of keys given, which allows the combinations of one
      * member to be stepped through one call at a time.
      */
     public static String[] essOtlGetNextAliasCombination( Object cstConn, long hOutline, long hMember, String key1, String key2)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetNextAliasCombination( hOutline, hMember, key1, key2);
          else
               return EssOtlAPIDir.essOtlGetNextAliasCombination( (EssOtlConnection)cstConn, hOutline, hMember, key1, key2);
     }

     /**
      * Alias tables are addressed by name; after this call, the alias methods above can take the
      * new name as aliasTable.
      */
     public static void essOtlCreateAliasTable( Object cstConn, long hOutline, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlCreateAliasTable( hOutline, aliasTable);
          else
               EssOtlAPIDir.essOtlCreateAliasTable( (EssOtlConnection)cstConn, hOutline, aliasTable);
     }

     /**
      * overwrite is passed on as a flag and not acted on here.
      */
     public static void essOtlCopyAliasTable( Object cstConn, long hOutline, String sourceTable, String targetTable, boolean overwrite)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlCopyAliasTable( hOutline, sourceTable, targetTable, overwrite);
          else
               EssOtlAPIDir.essOtlCopyAliasTable( (EssOtlConnection)cstConn, hOutline, sourceTable, targetTable, overwrite);
     }

     /**
      * After a rename, later calls must use newName as aliasTable, because tables are identified
      * only by name.
      */
     public static void essOtlRenameAliasTable( Object cstConn, long hOutline, String oldName, String newName)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlRenameAliasTable( hOutline, oldName, newName);
          else
               EssOtlAPIDir.essOtlRenameAliasTable( (EssOtlConnection)cstConn, hOutline, oldName, newName);
     }

     /**
      * The table name remains valid after this call; essOtlDeleteAliasTable is the separate call
      * that removes the table itself.
      */
     public static void essOtlClearAliasTable( Object cstConn, long hOutline, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlClearAliasTable( hOutline, aliasTable);
          else
               EssOtlAPIDir.essOtlClearAliasTable( (EssOtlConnection)cstConn, hOutline, aliasTable);
     }

     /**
      * Once deleted, the name should not be passed to the alias methods again.
      */
     public static void essOtlDeleteAliasTable( Object cstConn, long hOutline, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteAliasTable( hOutline, aliasTable);
          else
               EssOtlAPIDir.essOtlDeleteAliasTable( (EssOtlConnection)cstConn, hOutline, aliasTable);
     }

	////////////////////////////////////////////////////////////////////////
	// Generation naming type methods                                     //
	////////////////////////////////////////////////////////////////////////
     public static void essOtlSetGenName( Object cstConn, long hOutline, String dimension, short level, String generationName)
          throws EssOtlServerException
     {
          // Dimensions are identified here by a name String rather than a member handle, and the
          // short level value is passed unchanged.
          if (!s_direct)
               EssOtlAPI.essOtlSetGenName( hOutline, dimension, level, generationName);
          else
               EssOtlAPIDir.essOtlSetGenName( (EssOtlConnection)cstConn, hOutline, dimension, level, generationName);
     }

     /**
      * Reads back the name stored for the dimension and short value, as a String from the backend.
      */
     public static String essOtlGetGenName( Object cstConn, long hOutline, String dimension, short level)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetGenName( hOutline, dimension, level);
          else
               return EssOtlAPIDir.essOtlGetGenName( (EssOtlConnection)cstConn, hOutline, dimension, level);
     }

     /**
      * Returns all the names for one dimension as EssOtlGenLevelName entries; property is a long
      * passed through unexamined.
      */
     public static EssOtlGenLevelName[] essOtlGetGenNames( Object cstConn, long hOutline, String dimension, long property)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetGenNames( hOutline, dimension, property);
          else
               return EssOtlAPIDir.essOtlGetGenNames( (EssOtlConnection)cstConn, hOutline, dimension, property);
     }

     /**
      * Uses the same dimension and short key as essOtlSetGenName.
      */
     public static void essOtlDeleteGenName( Object cstConn, long hOutline, String dimension, short level)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteGenName( hOutline, dimension, level);
          else
               EssOtlAPIDir.essOtlDeleteGenName( (EssOtlConnection)cstConn, hOutline, dimension, level);
     }

	////////////////////////////////////////////////////////////////////////
	// Level naming type methods                                          //
	////////////////////////////////////////////////////////////////////////
     public static void essOtlSetLevelName( Object cstConn, long hOutline, String dimension, short generation, String generationName)
          throws EssOtlServerException
     {
          // Has the same shape as essOtlSetGenName, but goes to the level-name entry points of
          // each backend.
          if (!s_direct)
               EssOtlAPI.essOtlSetLevelName( hOutline, dimension, generation, generationName);
          else
               EssOtlAPIDir.essOtlSetLevelName( (EssOtlConnection)cstConn, hOutline, dimension, generation, generationName);
     }

     /**
      * Keyed by the dimension name and the short argument, like essOtlGetGenName.
      */
     public static String essOtlGetLevelName( Object cstConn, long hOutline, String dimension, short generation)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetLevelName( hOutline, dimension, generation);
          else
               return EssOtlAPIDir.essOtlGetLevelName( (EssOtlConnection)cstConn, hOutline, dimension, generation);
     }

     /**
      * The array result and the property argument behave as in essOtlGetGenNames.
      */
     public static EssOtlGenLevelName[] essOtlGetLevelNames( Object cstConn, long hOutline, String dimension, long property)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetLevelNames( hOutline, dimension, property);
          else
               return EssOtlAPIDir.essOtlGetLevelNames( (EssOtlConnection)cstConn, hOutline, dimension, property);
     }

     /**
      * Removes the entry keyed by the dimension name and the short value.
      */
     public static void essOtlDeleteLevelName( Object cstConn, long hOutline, String dimension, short generation)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteLevelName( hOutline, dimension, generation);
          else
               EssOtlAPIDir.essOtlDeleteLevelName( (EssOtlConnection)cstConn, hOutline, dimension, generation);
     }

	////////////////////////////////////////////////////////////////////////
	// DimensionUserAttribute type methods                                //
	////////////////////////////////////////////////////////////////////////
     public static String[] essOtlGetDimensionUserAttributes( Object cstConn, long hOutline, EssOtlPredicate predicate, EssOtlMemberCounts memberCounts)
          throws EssOtlServerException
     {
          // Unlike the per-member essOtlGetUserAttributes, this takes no member handle and returns
          // a String array for the outline, filtered by predicate.
          if (!s_direct)
               return EssOtlAPI.essOtlGetDimensionUserAttributes( hOutline, predicate, memberCounts);
          else
               return EssOtlAPIDir.essOtlGetDimensionUserAttributes( (EssOtlConnection)cstConn, hOutline, predicate, memberCounts);
     }

	////////////////////////////////////////////////////////////////////////
	// DTSMemberInfo type methods                                         //
	////////////////////////////////////////////////////////////////////////
     public static String essOtlGetDTSMemberAlias( Object cstConn, long hOutline, String dimension, String aliasTable)
          throws EssOtlServerException
     {
          // The DTS alias is keyed by dimension name and alias table and is returned as a String.
          if (!s_direct)
               return EssOtlAPI.essOtlGetDTSMemberAlias( hOutline, dimension, aliasTable);
          else
               return EssOtlAPIDir.essOtlGetDTSMemberAlias( (EssOtlConnection)cstConn, hOutline, dimension, aliasTable);
     }

     /**
      * aliasName is stored for the given dimension in the named table; the argument order is
      * dimension, table, alias.
      */
     public static void essOtlSetDTSMemberAlias( Object cstConn, long hOutline, String dimension, String aliasTable, String aliasName)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetDTSMemberAlias( hOutline, dimension, aliasTable, aliasName);
          else
               EssOtlAPIDir.essOtlSetDTSMemberAlias( (EssOtlConnection)cstConn, hOutline, dimension, aliasTable, aliasName);
     }

     /**
      * Counterpart of essOtlSetDTSMemberAlias with the same two keys.
      */
     public static void essOtlDeleteDTSMemberAlias( Object cstConn, long hOutline, String dimension, String aliasTable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDeleteDTSMemberAlias( hOutline, dimension, aliasTable);
          else
               EssOtlAPIDir.essOtlDeleteDTSMemberAlias( (EssOtlConnection)cstConn, hOutline, dimension, aliasTable);
     }

     /**
      * A single method both enables and disables, depending on the enable flag; generationName and
      * the short generation identify the entry.
      */
     public static void essOtlEnableDTSMember( Object cstConn, long hOutline, String generationName, short generation, boolean enable)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlEnableDTSMember( hOutline, generationName, generation, enable);
          else
               EssOtlAPIDir.essOtlEnableDTSMember( (EssOtlConnection)cstConn, hOutline, generationName, generation, enable);
     }

     /**
      * Returns the backend's EssOtlDTSMemberInfo array for the outline.
      */
     public static EssOtlDTSMemberInfo[] essOtlGetEnabledDTSMembers( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetEnabledDTSMembers( hOutline);
          else
               return EssOtlAPIDir.essOtlGetEnabledDTSMembers( (EssOtlConnection)cstConn, hOutline);
     }

	////////////////////////////////////////////////////////////////////////
	// Attribute type methods                                             //
	////////////////////////////////////////////////////////////////////////
     public static void essOtlAssociateAttributeMember( Object cstConn, long hOutline, long hMember, long hAttribute)
          throws EssOtlServerException
     {
          // Links a base member handle to an attribute member handle; both are longs from the same
          // outline.
          if (!s_direct)
               EssOtlAPI.essOtlAssociateAttributeMember( hOutline, hMember, hAttribute);
          else
               EssOtlAPIDir.essOtlAssociateAttributeMember( (EssOtlConnection)cstConn, hOutline, hMember, hAttribute);
     }

     /**
      * Reverses essOtlAssociateAttributeMember for the same pair of handles.
      */
     public static void essOtlDisassociateAttributeMember( Object cstConn, long hOutline, long hMember, long hAttribute)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDisassociateAttributeMember( hOutline, hMember, hAttribute);
          else
               EssOtlAPIDir.essOtlDisassociateAttributeMember( (EssOtlConnection)cstConn, hOutline, hMember, hAttribute);
     }

     /**
      * Dimension-level variant of the association, taking two member handles.
      */
     public static void essOtlAssociateAttributeDimension( Object cstConn, long hOutline, long hMember, long hAttributeMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlAssociateAttributeDimension( hOutline, hMember, hAttributeMember);
          else
               EssOtlAPIDir.essOtlAssociateAttributeDimension( (EssOtlConnection)cstConn, hOutline, hMember, hAttributeMember);
     }

     /**
      * Undoes essOtlAssociateAttributeDimension for the same pair of handles.
      */
     public static void essOtlDisassociateAttributeDimension( Object cstConn, long hOutline, long hMember, long hAttributeMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlDisassociateAttributeDimension( hOutline, hMember, hAttributeMember);
          else
               EssOtlAPIDir.essOtlDisassociateAttributeDimension( (EssOtlConnection)cstConn, hOutline, hMember, hAttributeMember);
     }

     /**
      * Returns the attribute handles linked to hMember as a long array, which can be passed to
      * other handle-based methods.
      */
     public static long[] essOtlGetAssociatedAttributes( Object cstConn, long hOutline, long hMember)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetAssociatedAttributes( hOutline, hMember);
          else
               return EssOtlAPIDir.essOtlGetAssociatedAttributes( (EssOtlConnection)cstConn, hOutline, hMember);
     }

     /**
      * Returns an EssAttributeSpecs object for the whole outline, not for a single member.
      */
     public static EssAttributeSpecs essOtlGetAttributeSpecifications( Object cstConn, long hOutline)
          throws EssOtlServerException
     {
          if (!s_direct)
               return EssOtlAPI.essOtlGetAttributeSpecifications( hOutline);
          else
               return EssOtlAPIDir.essOtlGetAttributeSpecifications( (EssOtlConnection)cstConn, hOutline);
     }

     /**
      * attributeSpecs is forwarded as given; a read with essOtlGetAttributeSpecifications followed
      * by this call changes the specs of one outline.
      */
     public static void essOtlSetAttributeSpecifications( Object cstConn, long hOutline, EssAttributeSpecs attributeSpecs)
          throws EssOtlServerException
     {
          if (!s_direct)
               EssOtlAPI.essOtlSetAttributeSpecifications( hOutline, attributeSpecs);
          else
               EssOtlAPIDir.essOtlSetAttributeSpecifications( (EssOtlConnection)cstConn, hOutline, attributeSpecs);
     }

    public static short essGetProcessState(Object cstConn)
         throws EssOtlServerException
    {
         // Like essOtlRestructure, this works on the connection alone, so the default branch
         // unboxes cstConn; the short result comes straight from the backend.
         if (!s_direct)
              return EssOtlAPI.essGetProcessState( ((Long)cstConn).longValue());
         else
              return EssOtlAPIDir.essGetProcessState( (EssOtlConnection)cstConn);
    }

    public static short essSetActive(Object cstConn, String app, String db)
         throws EssOtlServerException
    {
         // Gives an open connection an application and database, which also makes the
         // four-argument openConnection usable for outline work; the short result is returned
         // unchanged.
         if (!s_direct)
              return EssOtlAPI.essSetActive( ((Long)cstConn).longValue(), app, db);
         else
              return EssOtlAPIDir.essSetActive( (EssOtlConnection)cstConn, app, db);
    }

     public static long[] essOtlFindAttributeMembers( Object cstConn, long hOutline, String prefix, String attributeDimension)
          throws EssOtlServerException
     {
          // Returns member handles found by a prefix within the named attribute dimension, using
          // the same handle type as the query methods.
          if (!s_direct)
               return EssOtlAPI.essOtlFindAttributeMembers( hOutline, prefix, attributeDimension);
          else
               return EssOtlAPIDir.essOtlFindAttributeMembers( (EssOtlConnection)cstConn, hOutline, prefix, attributeDimension);
     }
}
