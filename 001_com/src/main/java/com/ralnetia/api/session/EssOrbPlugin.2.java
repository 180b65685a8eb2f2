/*
 * Provides an abstract, typed Java front end in which each public method packs its arguments into
 * a positional Serializable array and hands it to invokeMethod. Every array starts with the value
 * _IID returns for a per-method integer, then the shared m_sessId, then the method's arguments in
 * a fixed order, with each primitive boxed into its matching wrapper. The result is cast to the
 * declared return type, unboxed when that type is primitive, or dropped by void methods. Most
 * outline methods take an int handle first, and the open methods return an int. Nothing here
 * checks or stores that handle; it only travels through as an Integer. The only state the methods
 * share is m_sessId.
 */
package com.ralnetia.api.session;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssValueAny;
import com.ralnetia.api.datasource.EssiObjectDef;
import com.ralnetia.api.metadata.EssMemberProperties;
import com.ralnetia.api.metadata.EssOutlineProperties;
import com.ralnetia.api.metadata.EssPropertyInfo;
import com.ralnetia.api.metadata.EssVAValiditySet;

import java.io.Serializable;
import java.util.Vector;

/**
* Abstract encapsulation of IEssOrbPlugin.
*/
public abstract class EssOrbPlugin
{

    /**
     * Read at call time by every request array built in this class and placed at index 1, right
     * after the _IID value. No method here assigns it, so it must hold the session's id before any
     * call; if it is null, a null element is sent in that slot.
     */
    protected String m_sessId;

    /**
    * @retval    a string type
    */
    public String[] eSSReadRecords(long lSlot,  //1
                                   int lStartRec,	//2
                                   int plSize,	//3
                                   EssiObjectDef pDef) //4
                                   throws EssException {
                                   
			// pDef can sit in a Serializable[] initializer only because EssiObjectDef is
			// assignable to Serializable; otherwise this would not compile.
			Serializable obj[] = new Serializable[] {
                         _IID(65864),m_sessId,
						 new Integer(lStartRec),  //2
						 new Integer(plSize),  //3
						 pDef
						};
   	    return (String[])invokeMethod(obj);
    }

    /**
     * pFrontAppType is boxed as Short, so the element's runtime class is Short rather than
     * Integer. The result of invokeMethod is ignored, so failures surface only as an EssException
     * thrown by that call.
     */
    public void essMainSetApplicationFrontEndAppType( long plSession,  //1
                                                        String pAppName,	 //3
                                                        short pFrontAppType)//4
                                                        throws EssException {
           
        Serializable obj[] = new Serializable[] {
            	_IID(65751),
            	m_sessId, //session id
						 pAppName,       //3
						 new Short(pFrontAppType) //4
						};
       invokeMethod(obj);
    } 

    /**
     * The result must be a Short, because it is cast and then unboxed. A null result throws
     * NullPointerException, and an Integer throws ClassCastException even when its value would fit
     * in a short.
     */
    public short essMainGetApplicationFrontEndAppType(
                                                      long plSession,   //1
                                                      String pAppName)//3
                                                      throws EssException {
        Serializable obj[] = new Serializable[] {
            	_IID(65786),
            	m_sessId, //session id
						 pAppName       //3
						};
       return ((Short)invokeMethod(obj)).shortValue();
    }


    /**
     * Sends four elements, with pAppName at index 2 and pAppId at index 3. Compare
     * essMainSetApplicationIdEx, which inserts a Short before them.
     */
    public void essMainSetApplicationId(long plSession,   //1
                                          String pAppName, //2
                                          String pAppId) //3
                                          throws EssException {
            
        Serializable obj[] = new Serializable[] {
            	_IID(65752),
            	m_sessId, //session id
						 pAppName, //2
						 pAppId //3
						};
       invokeMethod(obj);
    }


    /**
     * appType is boxed as a Short at index 2, which pushes pAppName to index 3 and pAppId to index
     * 4. The layout therefore differs from essMainSetApplicationId both in length and at index 0.
     */
    public void essMainSetApplicationIdEx(long plSession,   //1
                                            short appType, //2
                                            String pAppName, //3
                                            String pAppId) //4
                                            throws EssException {
               
        Serializable obj[] = new Serializable[] {
            	_IID(65802),
            	m_sessId, //session id
						 new Short(appType), //2
						 pAppName, //3
						 pAppId //4
						};
       invokeMethod(obj);
    }




    /**
     * Builds an eight-element array: the _IID value, the session id, then the six strings in
     * declaration order. All six are Strings, so passing the source and target names in swapped
     * order compiles and goes out unchanged. A null argument becomes a null element in its slot.
     */
    public void copyApplicationAcrossServers( String sourceServerName,        //1
                                             String sourceApplName,          //2
                                             String targetServerName,        //3
                                             String targetApplName,          //4
                                             String targetApplicationType,   //5
                                             String targetApplicationSetting)//6
                                             throws EssException {
                   
        Serializable obj[] = new Serializable[] {
            	_IID(39),
            	m_sessId, //session id
						 sourceServerName, //1
						 sourceApplName, //2
						 targetServerName, //3
						 targetApplName, //4
						 targetApplicationType, //5
						 targetApplicationSetting //6
						};
       invokeMethod(obj);
                                
    }
    

    /**
     * Builds ten elements: the source server, application and cube at indices 2 to 4, the target
     * triple at 5 to 7, then the type and setting at 8 and 9. No argument is inspected before the
     * call.
     */
    public void copyCubeAcrossServers(String sourceServerName,        //1
                                        String sourceApplName,          //2
                                        String sourceCubeName,          //3
                                         String targetServerName,        //4
                                         String targetApplName,          //5
                                         String targetCubeName,          //6
                                         String targetApplicationType,   //7
                                         String targetApplicationSetting)//8
                                         throws EssException {
                                            
        Serializable obj[] = new Serializable[] {
            	_IID(40),
            	m_sessId, //session id
						 sourceServerName, //1
						 sourceApplName, //2
						 sourceCubeName, //3
						 targetServerName, //4
						 targetApplName, //5
						 targetCubeName, //6
						 targetApplicationType, //7
						 targetApplicationSetting //8
						};
       invokeMethod(obj);
                                 
    }


    public void checkOlapClusterComponentIsValid( String sourceHostName,       //1
                                                 String sourceApplName,        //2
                                                 String sourceCubeName,        //3
                                                 String targetHostName,        //4
                                                 String targetApplName)        //5
       throws EssException { 
       throw new EssException("Not_implemented",
		       new Object[0], 2, 5);
       }

    /**
     * Builds sixteen elements. Index 0 holds the _IID value and index 1 the session id. Indices 2
     * to 4 hold the application, database and outline names. Index 5 holds bWriteable as a
     * Boolean, 6 and 7 the login name and password, and 8 the server. Indices 9 to 12 hold the
     * four Boolean flags, 13 pProperties, and 14 and 15 the two override flags. The int result
     * comes from unboxing an Integer.
     */
    public int openOutline(String pAppName,           //1
                             String pDbName,            //2
                             String pOtlName,           //3
                             boolean bWriteable,        //4
                             String pLoginName,         //5
                             String pPassword,          //6
                             String pServer,            //7
                             boolean bEnableVue,        //8
                             boolean bValidate,         //9
                             boolean bLockObject,       //10
                             boolean bOlapCluster,      //11
                             EssOutlineProperties pProperties, //12
                             boolean bOverrideDuplicateMemberCheck,//13
                             boolean bOverrideExternalDu) //14
                             throws EssException {
                                
        // Every boolean argument is wrapped in a Boolean so it can be stored in a Serializable
        // slot. pProperties goes in as it is.
        Serializable obj[] = new Serializable[] {
            	_IID(262145),
            	m_sessId, //session id
						 pAppName, //1
						 pDbName, //2
						 pOtlName, //3
						 new Boolean(bWriteable), //4
						 pLoginName, //5
						 pPassword, //6
						 pServer, //7
						 new Boolean(bEnableVue), //8
						 new Boolean(bValidate), //9
						 new Boolean(bLockObject), //10
						 new Boolean(bOlapCluster), //11
						 pProperties, //12
						 new Boolean(bOverrideDuplicateMemberCheck), //13
						 new Boolean(bOverrideExternalDu) //14
						 
						};
       // A null result or a Long result fails here, with NullPointerException and
       // ClassCastException respectively.
       return ((Integer)invokeMethod(obj)).intValue();
    }


    /**
     * Sends the handle as an Integer at index 2 and bForceClose1 as a Boolean at index 3. The
     * array has the same shape as the one closeOutlineQuery builds and differs only in the _IID
     * value at index 0.
     */
    public void closeOutline(int hOutline, boolean bForceClose1)//2
                          throws EssException {
                          
        Serializable obj[] = new Serializable[] {
            	_IID(262148),
            	m_sessId, //session id
						 new Integer(hOutline), //1
						 new Boolean(bForceClose1) //2
						};
       invokeMethod(obj);
    }


    /**
     * The first eight arguments match openOutline's first eight in order and wrapper type. The
     * ninth slot carries bOlapCluster1 where openOutline carries bValidate, giving an
     * eleven-element array in all.
     */
    public int openOutlineQuery(String pAppName,   //1
                                 String pDbName,    //2
                                 String pOtlName,   //3
                                 boolean bWriteable1,//4
                                 String pLoginName, //5
                                 String pPassword,  //6
                                 String pServer,    //7
                                 boolean bEnableVue1,//8
                                 boolean bOlapCluster1)//9
                                 throws EssException {
                                    
       Serializable obj[] = new Serializable[] {
            	_IID(196609),
            	m_sessId, //session id
						pAppName,   //1
						pDbName,    //2
						pOtlName,   //3
						 new Boolean(bWriteable1),//4
						pLoginName, //5
						pPassword,  //6
						pServer,    //7
						 new Boolean(bEnableVue1),//8
						 new Boolean(bOlapCluster1)//9
						};
       return ((Integer)invokeMethod(obj)).intValue();
    }

    /**
     * bUseSharedLogin comes first at index 2, so every later argument sits one position further on
     * than in openOutlineQuery. pTraceFile is then inserted after the outline name, giving
     * thirteen elements.
     */
    public int openOutlineQueryPooled( boolean bUseSharedLogin,   //1
                                         String pAppName,           //2 
                                         String pDbName,            //3 
                                         String pOtlName,           //4 
                                         String pTraceFile,         //5 
                                         boolean bWriteable,        //6 
                                         String pLoginName,         //7 
                                         String pPassword,          //8 
                                         String pServer,            //9 
                                         boolean bEnableVue,        //10 
                                         boolean bOlapCluster)      //11 
                                         throws EssException {

        Serializable obj[] = new Serializable[] {
            	_IID(196610),
            	m_sessId, //session id
						 new Boolean(bUseSharedLogin),   //1
						 pAppName,           //2 
						 pDbName,            //3 
						 pOtlName,           //4
						 pTraceFile,         //5
						 new Boolean(bWriteable),        //6 
						 pLoginName,         //7 
						 pPassword,          //8 
						 pServer,            //9 
						 new Boolean(bEnableVue),        //10 
						 new Boolean(bOlapCluster)       //11
						};
       return ((Integer)invokeMethod(obj)).intValue(); 
    }


    /**
     * Save is boxed as a Boolean at index 3, after the Integer handle at index 2. The result is
     * discarded.
     */
    public void closeOutlineQuery(int hOutlineQuery,//1
                                     boolean Save) //2
                                     throws EssException {
                
        Serializable obj[] = new Serializable[] {
            	_IID(196611),
            	m_sessId, //session id
						 new Integer(hOutlineQuery), //1
						 new Boolean(Save)//2
						};
       invokeMethod(obj);
    }

    /**
     * Builds the smallest outline request here: three elements, the _IID value, the session id and
     * the boxed handle.
     */
    public void writeOutline(int hOutlineQuery)//1
                              throws EssException {
                                 
        Serializable obj[] = new Serializable[] {
            	_IID(262146),
            	m_sessId, //session id
						 new Integer(hOutlineQuery) //1
						};
       invokeMethod(obj);
    }

	
    /**
     * Sends six elements: the Integer handle, the cube name, the restructure directory and RDDump
     * boxed as a Short.
     */
    public void restructureCube(int hOutlineQuery,     //1
                                 String pCubeName,      //2
                                 String pRestructureDir,//3
                                 short RDDump)          //4
                                 throws EssException {
                                    Serializable obj[] = new Serializable[] {
            	_IID(262147),
            	m_sessId, //session id
						 new Integer( hOutlineQuery),
						 pCubeName,
						 pRestructureDir,
						 new Short(RDDump) 
						};
       invokeMethod(obj);

    }

    /**
     * Uses the same argument layout as essOtlAddDimension (Integer handle, properties, Long parent
     * id, String) but a different _IID value. Only index 0 tells the two requests apart.
     */
    public long createDimension(int hOutlineQuery,        //1
                                  EssMemberProperties MemberProperties,//2
                                  long ParentId,            //3
                                  String AddDefaultMbrs)    //4
                                  throws EssException        {

        Serializable obj[] = new Serializable[] {
            	_IID(262149),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 MemberProperties,
						 new Long(ParentId),
						 AddDefaultMbrs
						};
       // The result must be a Long; an Integer result throws ClassCastException before any
       // widening could happen.
       return ((Long)invokeMethod(obj)).longValue(); 

    }


    /**
     * The cast to Serializable[] checks the runtime array type. An Object[] result throws
     * ClassCastException even if every element is Serializable, and callers still have to cast
     * each element themselves.
     */
    public Serializable[] getChildMemberNames( int hOutlineQuery,    //1
                                                  long pMemberID)       //2
                                                  throws EssException           {
        Serializable obj[] = new Serializable[] {
            	_IID(262150),
            	m_sessId,
						 new Integer(hOutlineQuery),	       // 1
						  new Long(pMemberID)                       //2
						};
       return (Serializable [])invokeMethod(obj);
    }


    /**
     * Builds an array laid out exactly like getChildMemberNames and cast the same way; only the
     * _IID value at index 0 differs.
     */
    public Serializable[] getChildMembers(int hOutlineQuery,    //1
                                            long pMemberID)       //2
                                            throws EssException        {
        Serializable obj[] = new Serializable[] {
            	_IID(262151),
            	m_sessId,
						 new Integer(hOutlineQuery),	       // 1
						  new Long(pMemberID)                       //2
						};
       return (Serializable [])invokeMethod(obj);


    }


    /**
     * pMemberProperGroupMask is sent as a plain String at index 3. The array cast succeeds only
     * when the returned array's component type is EssMemberProperties or a subtype; a
     * Serializable[] holding such objects still fails.
     */
    public EssMemberProperties[] getSharedMembers(int hOutlineQuery,        //1
                                                    String pMemberProperGroupMask) //2
                                                    throws EssException        {

       Serializable obj[] = new Serializable[] {
            	_IID(262152),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 pMemberProperGroupMask	
						};
       return (EssMemberProperties[])invokeMethod(obj);

    }


    /**
     * Returns a raw Vector, so nothing checks the element types here; each element's type is only
     * checked when a caller casts it.
     */
    public Vector verifyOutline(int hOutlineQuery,              //1
                                 boolean IncrementalVerify) //2
                                 throws EssException        {
                                
        Serializable obj[] = new Serializable[] {
            	_IID(262153),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 new Boolean(IncrementalVerify)
						};
       return (Vector)invokeMethod(obj);

    }


    /**
     * Sends the unwrapped name as a String after the handle and returns the String result without
     * changes; a null result is returned as null.
     */
    public String wrapMemberNames(int hOutlineQuery,        //1
                                  String UnwrappedMemberName) //2
                                  throws EssException        {
                                    Serializable obj[] = new Serializable[] {
            	_IID(262241),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 UnwrappedMemberName

						};
       return (String)invokeMethod(obj);

    }

    /**
     * Has the same four-element layout as essOtlGetOutlineInfoMS and differs only in the _IID
     * value.
     */
    public EssOutlineProperties essOtlGetOutlineInfo( int hOutlineQuery)//1
                                    throws EssException        {
                                        Serializable obj[] = new Serializable[] {
            	_IID(262190),
            	m_sessId, //session id
						 new Integer(hOutlineQuery)

						};
       return (EssOutlineProperties)invokeMethod(obj);

    }

    /**
     * The result is cast to EssOutlineProperties; a null result is returned as null rather than
     * raising an error.
     */
    public EssOutlineProperties essOtlGetOutlineInfoMS( int hOutlineQuery)//1
                                    throws EssException        {

        Serializable obj[] = new Serializable[] {
            	_IID(196617),
            	m_sessId, //session id
						 new Integer(hOutlineQuery)

						};
       return (EssOutlineProperties)invokeMethod(obj);
    }

    /**
     * Properties goes in as it is at index 3. This compiles only because EssOutlineProperties is
     * assignable to Serializable.
     */
    public void essOtlSetOutlineInfo( int hOutlineQuery,              //1
                                        EssOutlineProperties Properties)//2
                                         throws EssException        {
                                            Serializable obj[] = new Serializable[] {
            	_IID(262154),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                       //1
						 Properties
						};
       invokeMethod(obj);

    }
    


    /**
     * SortParentId is boxed as a Long and RecursiveSort as a Short, preserving each declared width
     * in the request.
     */
    public void essOtlSortChildren(int hOutlineQuery,        //1
                                     long SortParentId,         //2
                                     short RecursiveSort)  //3
                                         throws EssException        {
        Serializable obj[] = new Serializable[] {
            	_IID(262155),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 new Long(SortParentId),
						 new Short(RecursiveSort)
						};
       invokeMethod(obj);
    }
    
    
    /**
     * The int result comes from unboxing an Integer; a null result throws NullPointerException.
     */
    public int essOtlGenerateCurrencyOutline(int hOutlineQuery)//1
       throws EssException        {
       Serializable obj[] = new Serializable[] {
            	_IID(262156),
            	m_sessId, //session id
						 new Integer(hOutlineQuery)
						};
       return ((Integer)invokeMethod(obj)).intValue(); 
    }


    /**
     * The result is unboxed from a Long, so an Integer result throws ClassCastException rather
     * than widening.
     */
    public long essOtlGetUpdateTime(int hOutlineQuery)//1
                                       throws EssException        {
     Serializable obj[] = new Serializable[] {
            	_IID(262191),
            	m_sessId, //session id
						 new Integer(hOutlineQuery)
						};
       return ((Long)invokeMethod(obj)).longValue();
    }

    
    /**
     * Builds six elements: the Integer handle, Properties, then PrntId and SibId as Longs at
     * indices 4 and 5. Swapping the two ids compiles without complaint because both are long.
     */
    public long essOtlAddMember( int hOutlineQuery,               //1
                                   EssMemberProperties Properties, //2
                                   long PrntId,                    //3
                                   long SibId)                    //4
                                   throws EssException {
                            
        Serializable obj[] = new Serializable[] {
            	_IID(262157),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
                         Properties,
						 new Long( PrntId),
						 new Long(SibId)
						};
       return ((Long)invokeMethod(obj)).longValue();

    }
    

    /**
     * VersionedId is inserted between Properties and the ids, moving PrntId and SibId to indices 5
     * and 6 compared with essOtlAddMember.
     */
    public long essOtlAddMemberAndID(int hOutlineQuery,               //1
                                       EssMemberProperties Properties, //2
                                       String VersionedId,             //3
                                       long PrntId,                    //4
                                       long SibId)                    //5
                                       throws EssException {
                                      
         Serializable obj[] = new Serializable[] {
            	_IID(262240),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
                         Properties,
						 VersionedId,
						 new Long(PrntId),
						 new Long(SibId)
						};
       return ((Long)invokeMethod(obj)).longValue();

    }

    

    /**
     * Builds the same five-argument shape as createDimension, with a different _IID value at index
     * 0.
     */
    public long essOtlAddDimension(int hOutlineQuery,                //1
                                     EssMemberProperties Properties, //2
                                     long PrntId,                    //3
                                     String AddDefaultMbrs)          //4
                                     throws EssException {
                                        Serializable obj[] = new Serializable[] {
            	_IID(262158),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
                         Properties,
						 new Long( PrntId),
						 AddDefaultMbrs
						};
       return ((Long)invokeMethod(obj)).longValue();

    }


    /**
     * bDeleteAll is boxed as a Short, matching its declared short type, so the element is not a
     * Boolean.
     */
    public void essOtlDeleteMember(int hOutlineQuery,   //1
                                     long MbrId,          //2
                                     short bDeleteAll) //3
                                    throws EssException {
                                        Serializable obj[] = new Serializable[] {
            	_IID(262159),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 new Long( MbrId),
						 new Short(bDeleteAll)
						};
       invokeMethod(obj);

    }



    /**
     * Sends both MbrId as a Long and pDimName as a String; neither is checked against the other
     * before the call.
     */
    public void essOtlDeleteDimension(int hOutlineQuery,    //1
                                        long MbrId,           //2
                                        String pDimName)      //3
                                        throws EssException {
                                    Serializable obj[] = new Serializable[] {
            	_IID(262160),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                       //1
						 new Long(MbrId),
						 pDimName //3
						};
       invokeMethod(obj);

    }
    /**
     * The new name goes in as it is at index 4, after the Long member id. The result is discarded.
     */
    public void essOtlRenameMember( int    hOutlineQuery,  //1
                                         long    MbrId,          //2
                                         String    pNewMbrName) //3
                                        throws EssException {
                                      Serializable obj[] = new Serializable[] {
            	_IID(262161),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                       //1
						 new Long(MbrId),
						 pNewMbrName //3
						};
       invokeMethod(obj);

    } 


    /**
     * Java picks this overload when the member, parent and sibling arguments are longs. For
     * example, essOtlMoveMember(h, 5L, 1L, 0L) sends three Longs with this overload's _IID value.
     */
    public void essOtlMoveMember(int    hOutlineQuery, //1
                                   long  MbrId,         //2
                                   long    PrntId,        //3
                                   long   SibId)        //4
                                 throws EssException {

           Serializable obj[] = new Serializable[] {
            	_IID(262162),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                //1
						 new Long(MbrId),                          //2
						 new Long(PrntId),                         //3
						 new Long(SibId) 							//4	
						};
       invokeMethod(obj);

    }


    /**
     * Java picks this overload for String arguments. It sends the three strings unboxed under a
     * different _IID value than the long overload, so the same move expressed two ways produces
     * two different requests.
     */
    public void essOtlMoveMember(int    hOutlineQuery,     //1
                                   String    pMbrId,            //2
                                   String    pPrntId,           //3
                                   String    pSibId)            //4
                                   throws EssException {

            Serializable obj[] = new Serializable[] {
            	_IID(262163),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                //1
						 pMbrId,                          //2
						 pPrntId,                         //3
						 pSibId 							//4	
						};
       invokeMethod(obj);

    }


    /**
     * Returns the long unboxed from the result, which must be a Long.
     */
    public long essOtlFindMember( int    hOutlineQuery, //1
                                     String pMbrName)      //2
                                    throws EssException {
            Serializable obj[] = new Serializable[] {
            	_IID(262164),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),
						 pMbrName
						};
       return ((Long)invokeMethod(obj)).longValue();

    }


    /**
     * Sends AliasName at index 3 and pTblName at index 4, both as given.
     */
    public long essOtlFindAlias( int     hOutlineQuery, //1
                                    String  AliasName, //2
                                    String  pTblName)  //3
                                   throws EssException        {
        Serializable obj[] = new Serializable[] {
            	_IID(262165),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                       //1
						 AliasName,                          //2
						 pTblName 							//3	
						};
       return ((Long)invokeMethod(obj)).longValue();
    }


    /**
     * A null result is returned as null, because the cast does not unbox.
     */
    public EssMemberProperties essOtlGetMemberInfo( int   hOutlineQuery, //1
                                                       long   MbrId)        //2
                                                       throws EssException {

         Serializable obj[] = new Serializable[] {
            	_IID(262166),
            	m_sessId, //session id
						 new Integer(hOutlineQuery),                       //1
						 new Long(MbrId)
						};
       return (EssMemberProperties)invokeMethod(obj);

    }
    

     /**
      * The String[] cast lets a null result through as null and rejects an Object[] result even if
      * it holds only Strings.
      */
     public String[] essOtlGetRelatedMemberNames(int   hOutlineQuery,    // 1
                                              long   MbrId)           //2
                                                throws EssException {
                                              

        Serializable obj[] = new Serializable[] {
            _IID(262167),
            m_sessId, //session id
			new Integer(hOutlineQuery),
			new Long(MbrId)
			};
       return (String[])invokeMethod(obj);
    }


    /**
     * pUniqueIds is stored directly as one element, since every Java array is Serializable; it is
     * not spread across several slots.
     */
    public EssMemberProperties[]  essOtlGetMembers(int   hOutlineQuery,            //1
            									String[]     pUniqueIds)            //2
            									throws EssException{

   		Serializable obj[] = new Serializable[] {
   		_IID(262168),
   		m_sessId, //session id
			new Integer(hOutlineQuery),
			pUniqueIds
			};
   		return (EssMemberProperties[])invokeMethod(obj);
   		
    }
    
    /**
     * Takes a String unique id, unlike essOtlGetMemberInfo, which takes a long member id.
     */
    public EssMemberProperties essOtlFindMemberInfoOnId( int     hOutlineQuery, //1
                                                            String  pUniqueId)     //2
                                                            throws EssException {
                                                                
	            Serializable obj[] = new Serializable[] {
	            	_IID(262169),
	            	m_sessId, //session id
							 new Integer(hOutlineQuery),
							 pUniqueId
							};
	       return (EssMemberProperties)invokeMethod(obj);

    }


    /**
     * MbrId comes before Properties here, the reverse of essOtlAddMember, where Properties
     * precedes the long ids.
     */
    public void essOtlSetMemberInfo(int   hOutlineQuery,    
                                        long  MbrId,            //2
                                          EssMemberProperties Properties)
                                        throws EssException {
                                               
        Serializable obj[] = new Serializable[] {
        _IID(262171),
        m_sessId, //session id
		new Integer(hOutlineQuery),
		new Long(MbrId), 
        Properties
        };
        invokeMethod(obj);
    }


    /**
     * Sends only the handle and returns a long unboxed from a Long result.
     */
    public long essOtlGetFirstMember(int    hOutlineQuery)         //1
				   						throws EssException {
				   	            Serializable obj[] = new Serializable[] {
	            	_IID(262172),
	            	m_sessId, //session id
							 new Integer(hOutlineQuery)
							};
	       return ((Long)invokeMethod(obj)).longValue();
    }
    
    
    /**
     * The navigation methods from here through essOtlGetNextSharedMember share one four-element
     * layout (Integer handle, Long member id) and one return path, and differ only in the _IID
     * value.
     */
    public long essOtlGetChild(int    hOutlineQuery,         //1
                                 long  MbrId)                //2
                                 throws EssException{
				   		 Serializable obj[] = new Serializable[] {
		            	_IID(262173),
		            	m_sessId, //session id
        				 new Integer(hOutlineQuery),
						 new Long(MbrId)
						};
		       return ((Long)invokeMethod(obj)).longValue();
    }


    /**
     * As with the other navigation calls, a null result throws NullPointerException during
     * unboxing.
     */
    public long essOtlGetParent(int    hOutlineQuery,        //1
                                  long  MbrId)               //2
                                  throws EssException{
                                     
                                        
				   		 Serializable obj[] = new Serializable[] {
		            	_IID(262174),
		            	m_sessId, //session id
        				 new Integer(hOutlineQuery),
						 new Long(MbrId)
						};
		       return ((Long)invokeMethod(obj)).longValue();

    }



    /**
     * Has the same layout as essOtlGetPrevSibling; only index 0 differs.
     */
    public long essOtlGetNextSibling(int    hOutlineQuery,        // 1
                                         long  MbrId)              //2
									     throws EssException {
				   		 Serializable obj[] = new Serializable[] {
		            	_IID(262175),
		            	m_sessId, //session id
        				 new Integer(hOutlineQuery),
						 new Long(MbrId)
						};
		       return ((Long)invokeMethod(obj)).longValue();
    }

    
    /**
     * Returns the unboxed Long result.
     */
    public long essOtlGetPrevSibling(int    hOutlineQuery,        //1
                                       long  MbrId)                //2
                                         throws EssException {
				                    
				   		 Serializable obj[] = new Serializable[] {
		            	_IID(262176),
		            	m_sessId, //session id
        				 new Integer(hOutlineQuery),
						 new Long(MbrId)
						};
		       return ((Long)invokeMethod(obj)).longValue();   
    }
    
	


    /**
     * The request carries only the handle and the member id; nothing else is sent.
     */
    public long essOtlGetNextSharedMember(int   hOutlineQuery,    // 1
                                            long  MbrId)            // 2
								    		throws EssException {
                                
                                   		 Serializable obj[] = new Serializable[] {
		            	_IID(262177),
		            	m_sessId, //session id
        				 new Integer(hOutlineQuery),
						 new Long(MbrId)
						};
		       return ((Long)invokeMethod(obj)).longValue();   

    }
    

    /**
     * Has the same layout as essOtlGetMemberLastFormulaMS and differs only in the _IID value.
     */
    public String essOtlGetMemberLastFormula(int    hOutlineQuery,// 1
                                                long  MbrId)        //2
                                                throws EssException          {
                                        
    	   	   	 Serializable obj[] = new Serializable[] {
    	            	_IID(262178),
    	            	m_sessId, //session id
	        				 new Integer(hOutlineQuery),
							 new Long(MbrId)
							};
			       return (String)invokeMethod(obj); 
    }


    /**
     * The String cast returns null unchanged.
     */
    public String essOtlGetMemberLastFormulaMS(int   hOutlineQuery,    // 1
                                               long   MbrId)            //2
                                               throws EssException {

    	   	  	 Serializable obj[] = new Serializable[] {
	            	_IID(196626),
	            	m_sessId, //session id
       				 new Integer(hOutlineQuery),
					 new Long(MbrId)
					};
	       return (String)invokeMethod(obj); 
    }


    /**
     * Has the same handle-and-member layout as essOtlGetMemberFormulaMS, with a different _IID
     * value.
     */
    public String essOtlGetMemberFormula(int    hOutlineQuery,           
                                           long  MbrId)
                                           throws EssException{
                                                
	  	   	  	 Serializable obj[] = new Serializable[] {
	            	_IID(262179),
	            	m_sessId, //session id
       				 new Integer(hOutlineQuery),
					 new Long(MbrId)
					};
	       return (String)invokeMethod(obj); 

    }


    /**
     * Returns the String result without changes.
     */
    public String essOtlGetMemberFormulaMS(int    hOutlineQuery,
                                              long   MbrId)
                                             throws EssException{

	  	   	  	 Serializable obj[] = new Serializable[] {
	            	_IID(196625),
	            	m_sessId, //session id
       				 new Integer(hOutlineQuery),
					 new Long(MbrId)
					};
	       return (String)invokeMethod(obj); 
    }


    /**
     * pNewFormula is sent as it is at index 4; no length or null check happens here.
     */
    public void essOtlSetMemberFormula( int    hOutlineQuery,              //1
                                          long   MbrId,                     //2
                                          String    pNewFormula)                //3
                                          throws EssException{
                                                                
				  			 	    	  	 Serializable obj[] = new Serializable[] {
    	            	_IID(262180),
    	            	m_sessId, //session id
					 	new Integer(hOutlineQuery),                       //1
					 	new Long(MbrId),
					 	pNewFormula //3
					 	};
					 	invokeMethod(obj);

    }

    /**
     * Sends only the handle and member id and discards the result.
     */
    public void essOtlDeleteMemberFormula(int hOutlineQuery,          //1
    									 long  MbrId)                 //2
                                           throws EssException{
                                                                                                        
				    	   	  	 Serializable obj[] = new Serializable[] {
	    	            	_IID(262181),
	    	            	m_sessId, //session id
						 	new Integer(hOutlineQuery),                       //1
						 	new Long(MbrId)
						 	};
						 	invokeMethod(obj);

    }


    /**
     * pAliasTblName goes at index 4, after the Long member id.
     */
    public String essOtlGetMemberAlias( int     hOutlineQuery,        // 1
                                        long    MbrId,                //2
                                        String  pAliasTblName)        //3
                                        throws EssException           {
                                            
					 			 	    	  	 Serializable obj[] = new Serializable[] {
	    	            	_IID(262182),
	    	            	m_sessId, //session id
						 	new Integer(hOutlineQuery),                       //1
						 	new Long(MbrId),                           //2
						 	pAliasTblName                          //3
						 	};
						 	return (String)invokeMethod(obj);

    }


    /**
     * Has the same three-argument layout as essOtlGetMemberAlias, with a different _IID value.
     */
    public String essOtlGetMemberAliasMS( int     hOutlineQuery, //1
                                           long    MbrId,         //2
                                           String  pAliasTblName) //3
                                           throws EssException{

												 			 	    	  	 Serializable obj[] = new Serializable[] {
	    	            	_IID(196624),
	    	            	m_sessId, //session id
						 	new Integer(hOutlineQuery),                       //1
						 	new Long(MbrId),                           //2
						 	pAliasTblName                          //3
						 	};
						 	return (String)invokeMethod(obj);

    }

    /**
     * The int result requires an Integer; a Short or Long result throws ClassCastException.
     */
    public int essOtlGetAliasTableIndexMS( int     hOutlineQuery,   //1
                                            String  pAliasTblName)   //2
                                            throws EssException  {

						 Serializable obj[] = new Serializable[] {
	    	            		_IID(196628),
	    	            		m_sessId, //session id
							 	new Integer(hOutlineQuery),
							 	pAliasTblName                          //2
							 	};
							 	return ((Integer)invokeMethod(obj)).intValue();
    }


    /**
     * Sends the table name at index 4 and the alias value at index 5, so swapping those two String
     * arguments compiles and changes the request.
     */
    public void essOtlSetMemberAlias( int      hOutlineQuery,              //1
                                       long    MbrId,                      //2
                                       String  pAliasTblName,              //3
                                       String  pAliasVal)                  //4
                                       throws EssException{

				 			 	    	  	 Serializable obj[] = new Serializable[] {
	    	            	_IID(262183),
	    	            	m_sessId, //session id
						 	new Integer(hOutlineQuery),                       //1
						 	new Long(MbrId),                           //2
						 	pAliasTblName,                           //3
						 	pAliasVal                          //4
						 	};
						 	invokeMethod(obj);

    }



    /**
     * Has the same layout as essOtlGetMemberAlias but discards the result.
     */
    public void essOtlDeleteMemberAlias(int     hOutlineQuery,     //1
                                           long   MbrId,             //2
                                           String  pAliasTblName)      //3
                                            throws EssException{
                                                                  								 			 	    	  	 Serializable obj[] = new Serializable[] {
	    	            	_IID(262184),
	    	            	m_sessId, //session id
						 	new Integer(hOutlineQuery),                       //1
						 	new Long(MbrId),                           //2
						 	pAliasTblName                           //3
						 	};

				 	invokeMethod(obj);

    }
    

    /**
     * Returns the String result as it is.
     */
    public String essOtlGetMemberCommentEx( int      hOutlineQuery,     //1
                                             long     MbrId)            //2
                                            throws EssException{
                                                                  
	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(262185),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId)                            //2
	    	            };
				 	return (String)invokeMethod(obj);
    }


    /**
     * Has the same layout as essOtlGetMemberCommentEx and differs only at index 0.
     */
    public String essOtlGetMemberCommentExMS( int     hOutlineQuery,     //1
                                         		long    MbrId)            //2
                                         		throws EssException{
                                         		    
	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(196627),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId)                            //2
	    	            };
				 	return (String)invokeMethod(obj);

    }


    /**
     * pCommentText is sent at index 4, after the Long member id.
     */
    public void essOtlSetMemberCommentEx(int      hOutlineQuery,         //1
                                           long    MbrId,            //2
                                           String  pCommentText)      //3
                                          throws EssException{
                                              
	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(262186),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId),                           //2
	    	            	pCommentText							          //3
	    	            };
				 	invokeMethod(obj);

    }


    /**
     * Identifies the dimension by name as a String, not by a long id, unlike
     * essOtlGetUserAttributes.
     */
    public String[] essOtlGetDimensionUserAttributes(int    hOutlineQuery,         //1
                                           				 String pDimName)               //2
                                           				 throws EssException{
                                                    		
	                                           			 Serializable obj[] = new Serializable[] {
	    	           		 _IID(262214),
	    	           		 m_sessId, //session id
	    	            	 new Integer(hOutlineQuery),                       //1
	    	            	 pDimName                            //2
	    	            	 };
					 	return  (String[])invokeMethod(obj);

    }


    /**
     * Has the same layout and cast as essOtlGetDimensionUserAttributes, with a different _IID
     * value.
     */
    public String[] essOtlGetDimensionUserAttributesMS( int      hOutlineQuery,         //1
                                              			 String  pDimName)                    //2
                                              			 throws EssException{
                                                			
		                                           			 Serializable obj[] = new Serializable[] {
	    	            		_IID(196622),
	    	            		m_sessId, //session id
	    	            		new Integer(hOutlineQuery),                       //1
	    	            		pDimName                            //2
	    	            	 };
						 return (String[])invokeMethod(obj);

    }


    /**
     * Takes a long member id boxed as a Long at index 3.
     */
    public String[] essOtlGetUserAttributes(int    hOutlineQuery,         //1
                                             long  MbrId)                    //2
                                             throws EssException{
                                                 
                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262187),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                       //1
    	    	            new Long(MbrId)                            //2
    	    	        };
					                                          	   return (String[])invokeMethod(obj);

    }


   /**
    * Has the same layout as essOtlGetUserAttributes and differs only at index 0.
    */
   public String[] essOtlGetUserAttributesMS( int    hOutlineQuery,         //1
                                                long  MbrId)                    //2
                                               throws EssException{
                                                    
                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(196623),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                       //1
    	    	            new Long(MbrId)                            //2
    	    	        };
							                                          	   return (String[])invokeMethod(obj);

    }


    /**
     * Sends pUDAVal at index 4, and essOtlDeleteUserAttribute sends the same shape under another
     * _IID value.
     */
    public void essOtlSetUserAttribute( int     hOutlineQuery,    //1
                                           long    MbrId,            //2
                                           String  pUDAVal)         //3
                                           throws EssException{

                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262188),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                       //1
    	    	            new Long(MbrId),                           //2
    	    	            pUDAVal                            //3
    	    	        };
						invokeMethod(obj);

    }


    /**
     * Builds the same four-argument array as essOtlSetUserAttribute; only index 0 differs.
     */
    public void essOtlDeleteUserAttribute( int  	hOutlineQuery,  //1
                                              long  	MbrId,    		//2
                                              String  pUDAVal)  		//3
                                              throws EssException{
                                                  
                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262189),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                       //1
    	    	            new Long(MbrId),                           //2
    	    	            pUDAVal                            //3
    	    	        };
						invokeMethod(obj);

    }


    /**
     * A null result is returned as null through the cast.
     */
    public EssMemberProperties essOtlGetRenegadeMember( int  	hOutlineQuery,  //1
                                                      long 		MbrId)
                                                      throws EssException{
                                                 
	          Serializable obj[] = new Serializable[] {
    	            _IID(262274),
    	            m_sessId, //session id
    	            new Integer(hOutlineQuery),                       //1
    	            new Long(MbrId)                           //2
    	    	};
					return (EssMemberProperties)invokeMethod(obj);

    }


    /**
     * MbrId and BaseMbrId are both boxed as Long at indices 3 and 4, so swapping them compiles.
     */
    public void essOtlSetRenegadeMember( int      hOutlineQuery, //1
                                   		 long 		 MbrId,    //2
                                   		 long	 	 BaseMbrId)   //3
                                   		 throws EssException{

	          Serializable obj[] = new Serializable[] {
    	            _IID(262275),
    	            m_sessId, //session id
    	            new Integer(hOutlineQuery),                       //1
    	            new Long(MbrId),                           //2
    	            new Long(BaseMbrId)                           //3
    	    	};
			invokeMethod(obj);

    }


    /**
     * This is the only outline method here without an int handle. The request is just the _IID
     * value, the session id and BaseMbrId as a Long.
     */
    public long essOtlGetAssociatedBaseDimension( long BaseMbrId)    //1
                                                  throws EssException{
                                                         
                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262290),
    	    	            m_sessId, //session id
    	    	            new Long(BaseMbrId)                           //1
    	    	        };
					                                          	   return ((Long)invokeMethod(obj)).longValue();

    }
    

	/**
	 * The result is unboxed from a Short; an Integer result throws ClassCastException.
	 */
	public short essOtlGetOutlineNameType( int   	hOutlineQuery)    //1
                                                       throws EssException{

            Serializable obj[] = new Serializable[] {
    	            _IID(262276),
    	            m_sessId, //session id
    	            new Integer(hOutlineQuery)                       //1
    	    	};
					return ((Short)invokeMethod(obj)).shortValue();

	}
	

	/**
	 * iAliasX is boxed as a Short at index 3.
	 */
	public void essOtlSetOutlineNameType( int   	hOutlineQuery,  //1
                                           	  short		 iAliasX)     //2
                                           	  throws EssException{
                                               	          
                                          		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262277),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                          //1
    	    	            new Short(iAliasX)                           //2
    	    	        };
					                                          	   invokeMethod(obj);

	}

    /**
     * bImpliedShare is sent as a Short, not a Boolean, because that is its declared type.
     */
    public void essOtlSetImpliedShare( int 		hOutlineQuery,     //1
                                   		short 	bImpliedShare)    //2
                                   		throws EssException{
                                   		    
                                   		  Serializable obj[] = new Serializable[] {
    	    	            _IID(262278),
    	    	            m_sessId, //session id
    	    	            new Integer(hOutlineQuery),                       //1
    	    	            new Short(bImpliedShare)                           //2
    	    	        };
					      invokeMethod(obj);

    }

    /**
     * Returns an int unboxed from an Integer result.
     */
    public int essOtlGetOutlineVersion( int hOutlineQuery)          //1
                                          throws EssException{
                 
		                                   		  Serializable obj[] = new Serializable[] {
		    	    	            _IID(262279),
		    	    	            m_sessId, //session id
		    	    	            new Integer(hOutlineQuery)                      //1
		    	    	        };
							      return ((Integer)invokeMethod(obj)).intValue();

    }

    /**
     * Has the same layout and return path as essOtlGetOutlineVersion, with a different _IID value.
     */
    public int essOtlGetOPGVersion( int hOutlineQuery)          //1
    throws EssException{

			                                   		  Serializable obj[] = new Serializable[] {
									    	    	            _IID(262282),
									    	    	            m_sessId, //session id
									    	    	            new Integer(hOutlineQuery)                      //1
						    	    	        };
											      return ((Integer)invokeMethod(obj)).intValue();

    }


	/**
	 * The result is unboxed with booleanValue and then boxed again into the Boolean return value.
	 * A null result therefore throws NullPointerException instead of being returned as null.
	 */
	public Boolean essOtlSetDimensionAddDataMember( int     hOutlineQuery,    			
                                                    	 String  pDimName,                   
                                                    	 String  DataMbrName)
                                                    	 throws EssException                          {
                                                    	 	
                                                    	 	   Serializable obj[] = new Serializable[] {
											    	    	            _IID(262283),
											    	    	            m_sessId, //session id
											    	    	            new Integer(hOutlineQuery),
											    	    	            pDimName,  
											    	    	            DataMbrName
								    	    	        };
													      return ((Boolean)invokeMethod(obj)).booleanValue();

    }


  /**
   * pUserInfoAttr and pUserInfoAttrType are each stored as single array elements. The result must
   * be a long[]; a Long[] throws ClassCastException.
   */
  public long[] essOtlQueryMembers(int hOutlineQuery,
                                         long FirstMbr,
                                         String[] pUserInfoAttr,
                                         int[] pUserInfoAttrType)
                                         throws EssException{
                                             
    	   Serializable obj[] = new Serializable[] {
			_IID(196612),
			m_sessId,
			 new Integer(hOutlineQuery),
			 new Long(FirstMbr),
			 pUserInfoAttr,
			 pUserInfoAttrType
		};
		return (long[])invokeMethod(obj);
	
  }


    /**
     * Builds eleven elements: the handle, the dimension name, two int flags as Integers, three
     * Strings, lNumMembers and bGenNameFilter as Integers. Each int flag stays an Integer rather
     * than a Boolean.
     */
    public Object[] essOtlExecuteQueryEditMode( int      hOutlineQuery,
                                                    String pDimensionName,                     
                                                    int   bMainDimensionQuery,
                                                    int   bBrInfoToBeFetched,
                                                    String   pSortCriteria,                    
                                                    String   pFileterCriteria,                 
                                                    String   pRootMember,                      
                                                    int   lNumMembers,
                                                    int bGenNameFilter)
                                                    throws EssException {

          Serializable obj[] = new Serializable[] {
			_IID(262281),
			m_sessId,
			 new Integer(hOutlineQuery),
			 pDimensionName,
			 new Integer(bMainDimensionQuery),
			 new Integer(bBrInfoToBeFetched),
			 pSortCriteria,
			 pFileterCriteria,
			 pRootMember,
			 new Integer(lNumMembers),
			 new Integer(bGenNameFilter)
		  };
		return (Object[])invokeMethod(obj);   

    }

    /**
     * Builds eleven elements in declaration order: the Integer handle, DimName, two Integers,
     * three Strings, then NumMembRetrieve and Options as Integers.
     */
    public Object[] essOtlQueryMembersByName(int      hOutlineQuery,        //1
                                                  String   DimName,              //2
                                                 int   FlatScan,
                                                 int   GetFirstFetchSize,
                                                 String   FetchAttr,
                                                  String   SortCriteria,
                                                  String   SearchLocation,      
                                                  int   NumMembRetrieve,
                                                  int Options)                 //9
                                                  throws EssException {
								         
								         Serializable obj[] = new Serializable[] {
										   _IID(196613),
										   m_sessId,
										   new Integer(hOutlineQuery),
										   DimName,
										   new Integer(FlatScan),
										   new Integer(GetFirstFetchSize),
										   FetchAttr,
										   SortCriteria,
										   SearchLocation,
										   new Integer(NumMembRetrieve),
										   new Integer(Options)
									     };
		return (Object[])invokeMethod(obj);   

    }


    /**
     * hDimension and AttrDimension are typed Serializable and go in without changes, so their
     * runtime classes reach invokeMethod as the caller built them. The array has thirteen
     * elements, matching the index comments 0 through 11 plus the _IID value.
     */
    public Object[] essOtlQueryAttributes(int      hHandle,             //1  
	                                                Serializable  hDimension,  			//2
	                                                short Options,                		//3
									                short BasLevel,           			//4
									                short TopLevel,           			//5
									                String[]  Filter,        			//6
									                Serializable  AttrDimension,      	//7
                                                    EssVAValiditySet  AttrFilter, 		//8
									                short InitOptions,      			//9
									                int isFirstCall,     				//10
									                int hQueryHdl)        				//11
								                    throws EssException   {

								         Serializable obj[] = new Serializable[] {
								        	_IID(196615),
								        	m_sessId, // 0
									        new Integer(hHandle), // 1
									        hDimension, // 2
									        new Short(Options), // 3
									        new Short(BasLevel), // 4
									        new Short(TopLevel), // 5
									        Filter, // 6
									        AttrDimension, // 7
									        AttrFilter, // 8
									        new Short(InitOptions), // 9
									        new Integer(isFirstCall), // 10
									        new Integer(hQueryHdl)
                                                                               // 11
									     };
		return (Object[])invokeMethod(obj);
                
      }
  
    /**
     * The result is cast to int[]; an Integer[] result throws ClassCastException.
     */
    public int [] essOtlQueryGenerationInfo( int hOutlineQuery,                       //1
    		                          String pDimName,                          //2
    		                          int GenNumber)                     		//3
    		                          throws EssException{
    
		 Serializable obj[] = new Serializable[] {
		_IID(196629),
		m_sessId,
		 new Integer(hOutlineQuery),
		 pDimName,
		 new Integer(GenNumber)
	    };
		return (int[])invokeMethod(obj);
    }
    
    /**
     * MbrIDList is stored directly as one long[] element, and the result is discarded.
     */
    public void essOtlFreeMembers(int hOutlineQuery,
                                        long []  MbrIDList)
                                        throws EssException{
           
           Serializable obj[] = new Serializable[] {
			_IID(196616),
			m_sessId,
			 new Integer(hOutlineQuery),
			 MbrIDList
		};
		invokeMethod(obj);
    }
    

        /**
         * Sends OnWhat and DimName as Strings, then Options as an Integer.
         */
        public Object[] essOtlQueryMembersEx( int     hOutlineQuery,       //1
                                    String  	OnWhat,            //2
                                    String 		DimName,           //3
                                    int     	Options)           //4

       throws EssException{
       
        Serializable obj[] = new Serializable[] {
			_IID(196614),
			m_sessId,
			 new Integer(hOutlineQuery),
			 OnWhat, 
			 DimName, 
			 new Integer(Options)
		};
		return (Object[])invokeMethod(obj);

    }
    

	/**
	 * PropertyList goes in as one String[] element. The result must be an EssValueAny[] or an
	 * array of a subtype.
	 */
	public EssValueAny[] essOtlGetPropertyValuesMS( int     hOutlineQuery,  //1
								                       String  DimName,        		//2
								                       String[]   PropertyList)     //3
								                       throws EssException{

											        Serializable obj[] = new Serializable[] {
													_IID(196632),
													m_sessId,
													 new Integer(hOutlineQuery),
													 DimName, 
													 PropertyList
													};
													return (EssValueAny[])invokeMethod(obj);
								    
	}

	 /**
	  * PropertyList and Value are stored as two separate array elements; nothing here checks that
	  * their lengths match.
	  */
	 public String[] essOtlSetPropertyValuesMS( int             hOutlineQuery,             //1
				                                   String            DimName,                   //2
				                                   String[]          PropertyList,              //3
				                                   EssValueAny[]  Value)                      //4
				                                   throws EssException{
				                                       
	        Serializable obj[] = new Serializable[] {
			_IID(196633),
			m_sessId,
			 new Integer(hOutlineQuery),
			 DimName, 
			 PropertyList ,
			 Value
		};
		return (String[])invokeMethod(obj);

	}
	

  /**
   * Java picks this overload for a String[] third argument. A literal null there is ambiguous
   * between this and the int[] overload and does not compile without a cast.
   */
  public EssPropertyInfo[] essOtlGetDimensionPropertiesMS( int             hOutlineQuery,           //1
														   String        	  DimName,                 //2
														   String[] 	 	  pUserInfoAttrIndx)         //3
		 												   throws EssException{
 		 		 												   	 Serializable obj[] = new Serializable[] {
										_IID(196635),
										m_sessId,
										 new Integer(hOutlineQuery),
										 DimName,
										 pUserInfoAttrIndx
									};
									return (EssPropertyInfo[])invokeMethod(obj);

		}


		/**
		 * Java picks this overload for an int[] third argument. It uses a different _IID value
		 * from the String[] overload, with the same return cast.
		 */
		public EssPropertyInfo[] essOtlGetDimensionPropertiesMS( int             hOutlineQuery,           //1
															   String        	 DimName,                 //2
															   int[] 	 	 pUserInfoAttrIndx)         //3
															   throws EssException{
			
													        Serializable obj[] = new Serializable[] {
															_IID(196636),
															m_sessId,
															 new Integer(hOutlineQuery),
															 DimName, 
															 pUserInfoAttrIndx
														};
														return (EssPropertyInfo[])invokeMethod(obj);

		}

	 /**
	  * Builds nine elements: ValueOperator is boxed as a Short, Value goes in as an EssValueAny,
	  * and the two trailing ints become Integers.
	  */
	 public Object[] essOtlQueryMembersWithPropertyValue( int             hOutlineQuery,         //1
						                                  String         DimName,               //2 
						                                  String         Property,				//3
						                                  short         	ValueOperator,          //4
						                                  EssValueAny  	 Value,                 //5     
						                                  int 			QueryOptions,          //6    
						                                  int 			lNumMembersRequested)   //7  
						                                  throws EssException{

														    Serializable obj[] = new Serializable[] {
																_IID(196634),
																m_sessId,
																 new Integer(hOutlineQuery),
																 DimName, 
																 Property,
																 new Short(ValueOperator),
																 Value,
																 new Integer(QueryOptions),
																 new Integer(lNumMembersRequested)
															};
															return (Object[])invokeMethod(obj);
                              
 		}

    /**
     * Sends five arguments. The three Strings sit at indices 4, 5 and 6 in table, combination and
     * value order, so swapping any two of them compiles.
     */
    public void essOtlAddAliasCombination(int     hOutlineQuery,     //1
                                            long    MbrId,             //2
                                            String  pAliasTblName,     //3
                                            String  pCombination,      //4
                                            String  pAliasVal)         //5
                                            throws EssException{

	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(262193),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId),                           //2
	    	            	pAliasTblName,                           //3
	    	            	pCombination,                           //4
	    	            	pAliasVal                           //5
	    	            };
				 	invokeMethod(obj);

    }

    /**
     * Sends the table name and alias value without a combination string, giving seven elements in
     * all.
     */
    public void essOtlDeleteAliasCombination(int     hOutlineQuery,     //1
                                               long    MbrId,             //2
                                               String  pAliasTblName,     //3
                                               String  pAliasVal)         //4
                                               throws EssException{

	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(262194),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId),                           //2
	    	            	pAliasTblName,                           //3
	    	            	pAliasVal                           //4
	    	            };
				 	invokeMethod(obj);

    }

    /**
     * Has the same layout as essOtlGetMemberAlias but casts the result to String[], so a single
     * String result throws ClassCastException.
     */
    public String[] essOtlGetAliasCombinations(int     hOutlineQuery,     //1
                                                 long    MbrId,             //2
                                                 String  pAliasTblName)     //3
                                                 throws EssException{

	    	            Serializable obj[] = new Serializable[] {
	    	            	_IID(262195),
	    	            	m_sessId, //session id
	    	            	new Integer(hOutlineQuery),                       //1
	    	            	new Long(MbrId),                           //2
	    	            	pAliasTblName                           //3
	    	            };
				 	return (String[])invokeMethod(obj);

    }

}
