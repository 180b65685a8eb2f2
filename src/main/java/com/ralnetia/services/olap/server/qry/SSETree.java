package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.main.EssMAPIException;
import com.ralnetia.services.olap.outline.EssOtlDTSMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.EssOtlOutlineInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Caches outline lookups: names map to lists of Hashmbr entries and member handles map to member
 * info, so repeated searches avoid outline API calls.
 */
class SSETree
{
    private long                                 m_hOtl;
    private EssAPIInterface                      m_apiinterface;
    private String                               m_alttable;
    private int                                  m_curalttabindex;
    private EssOtlOutlineInfo                    m_otlinfo;
    // list of dynamic time series members
    private EssOtlDTSMemberInfo[]                m_vtimeary;
    // info for member in m_vtimeary
    private EssOtlMemberInfo[]                   m_vtimeinfoary;
    private EssSSOtlMemberInfo                   m_timediminfo;

    //hashtable with <member name,list of Hashmbr> entries
    private HashMap                              m_mbrs            = new HashMap( 300 );
    //hashtable with <member handle,member info> entries
    private HashMap                              m_htombrs         = new HashMap( 300 );

    EssSSOtlMemberInfo                           m_universe        ;

    /**
     * One cache entry for a name: index -1 means it was found as a member name, otherwise it holds
     * the alias table where the name matched.
     */
    private static class Hashmbr
    {
        EssSSOtlMemberInfo  m_info;
        long                m_hmbr;
        byte                m_aliastableindex   = -1;
        //aliastableindex = -1 -> main table member i.e. base or stored member
        
        Hashmbr( EssSSOtlMemberInfo info, long hmbr )
        {
            m_info = info;
            m_hmbr = hmbr;
        }

        Hashmbr( EssSSOtlMemberInfo info, long hmbr, int aliastableindex )
        {
            m_info = info;
            m_hmbr = hmbr;
            m_aliastableindex = (byte) aliastableindex;
        }
        
        boolean isShared()
        {
            //only main table members with share status 3 count as shared
            if( m_aliastableindex == -1 && m_info.getShare() == 3 )
                return true;
            else
            	return false;
        }        
    }
    
    /**
     * If the current alias name matches no outline alias table, the index stays 0.
     */
    SSETree( EssAPIInterface apiinterface, long hOtl ) throws EssMAPIException, EssOtlServerException
    {
        m_apiinterface = apiinterface;
        m_hOtl = hOtl;
        //get current alias info
        m_alttable = m_apiinterface.MAPIGetAlias();
        m_otlinfo = m_apiinterface.OtlGetOutlineInfo( m_hOtl );
        for ( int i = 0; i < m_otlinfo.getNumAliasTables(); i++ )
        {
            if ( m_alttable.equalsIgnoreCase( m_otlinfo.getPAliasTables()[i] ) )
            {
                m_curalttabindex = i;
                break;
            }
        }        
        //locate time dimension
        getTimeDimInfo();
    }

    /**
     * Scans only the top-level members (dimensions) for the first with category 2; returns null
     * when none has it, and m_timediminfo then stays null.
     */
    private EssSSOtlMemberInfo getTimeDimInfo() throws EssOtlServerException
    {
        long hmbr = m_apiinterface.OtlGetFirstMember( m_hOtl );
        EssSSOtlMemberInfo info = null;

        while ( hmbr != 0 )
        {
            info = addMemberHandleToCache( hmbr );
            // category 2 is the time dimension
            if ( info.getCategory() == 2 )
            {
                m_timediminfo = info;
                //found time dimension return.
                break;
            }
            hmbr = m_apiinterface.OtlGetNextSibling( m_hOtl, hmbr );
            if( hmbr == 0 )
                info = null;
        }
        return info;
    }

    /**
     * Stores the list under the name and registers only the entry at index so handle lookups work
     * for it.
     */
    private void addMbrToHashtable( String name, ArrayList mbrlist, int index )
    {
        //add list of member handles and member names
        m_mbrs.put( name, mbrlist );
        Hashmbr mbr = (Hashmbr) mbrlist.get( index );
        //proper member now add in the htombrs so that getFirstChild etc works
        //first get info
        m_htombrs.put( new Long( mbr.m_hmbr ), mbr.m_info );
    }

    /**
     * Leading and trailing spaces are trimmed first; spaces become underscores only after the
     * plain name is not found. A null name throws.
     */
    EssSSOtlMemberInfo checkIfMember( String name ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo info = null;
        name=name.trim();
        //  first try original name.
        info = memfindmulti( name );
        
        //  then try replacing any spaces with underscores.
        
        if( info == null )
        {
            info = memfindmulti( name.replace( ' ', '_' ));
        }
        return info;
    }

    /**
     * @param mbrName
     * @param isSpaces - output parameter: indicates if mbrName was only spaces
     * @return the index of the first non-space character in mbrName
     */
    private int findFirstChar(String mbrName, boolean[] isSpaces)
    {
        int i = 0;
        int len = mbrName.length();
        if (mbrName.charAt(0) == '\'')
        {
            i = 1;
        }
        for (; i<len && mbrName.charAt(i) == ' '; ++i)
          ;
        //NB: if mbrName consists only of spaces, isSpaces[0] will have the value true
        //    after this statement
        if (isSpaces != null) {
            isSpaces[0] = (i == len);
        }
        return i;
    }

    /**
     * This function finds an exact match in the main table of members and in
     * all alias tables for the given member name.
     * 
     * @param pname
     * @return
     * @throws EssOtlServerException
     */
    EssSSOtlMemberInfo memfindmulti( String pname ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo info = null;
        if ( pname == null || pname.length() == 0 )
        {
            return info;
        }
        // first try exact match on main table

        info = adFindMemExact( pname );
        if ( info != null )
        {
            return info;
        }

        // try current alias table next
        info = adFindAltExact( pname );
        if ( info != null )
        {
            return info;
        }

        // try all other alias tables
        int i;
        // save current alias
        String alttab = m_alttable;
        int alttabindex = m_curalttabindex;

        for ( i = 0; i < m_otlinfo.getNumAliasTables(); i++ )
        {
            // use different alias, but never use the current alias table for
            // searches
            m_alttable = m_otlinfo.getPAliasTables()[i];
            m_curalttabindex = i;
            // Tables are compared by name, so the current table is skipped even if its index
            // differs.
            if ( !m_alttable.equalsIgnoreCase( alttab ) )
            {
                info = adFindAltExact( pname );
                if ( info != null )
                {
                    // restore original alias table
                    m_alttable = alttab;
                    m_curalttabindex = alttabindex;
                    return info;
                }
            }
        }

        m_alttable = alttab;
        m_curalttabindex = alttabindex;
        return info;
    }

    /**
     * Finds an exact match for the member name in the main table, falling
     * back to the dynamic time series members
     * 
     * @param pname
     * @return
     * @throws EssOtlServerException
     */
    EssSSOtlMemberInfo adFindMemExact( String pname ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo info = null;
        info = essOtlGetMemberInfo( pname, true, false, false );
        if ( info == null )
            info = adFindVTSMemExact( pname );
        return info;
    }

    /**
     * Checks cache whether the member exists. If not then it talks to Otl API.
     * In case the member can't be found then the alias is searched for in the
     * current alias table, and in all other alias tables if doAllAliases is set.
     * Members found through the Otl API are added to the cache for future
     * retrieval.
     * 
     * @param name
     * @param member
     * @param alias
     * @param doAllAliases
     * @return
     * @throws EssOtlServerException
     */
    private Hashmbr checkMemberInCache( String name, boolean member, boolean alias, boolean doAllAliases ) throws EssOtlServerException
    {
    	//initialize 
        long hmbr = 0;//used when reading otl api
        EssSSOtlMemberInfo info = null;
        Hashmbr mbr = null;
        ArrayList mbrlist = (ArrayList) m_mbrs.get( name );
        if ( mbrlist == null )
        {
            if ( member )
            {
                //read member
                hmbr = m_apiinterface.OtlFindMember( m_hOtl, name );
                if ( hmbr != 0 )
                {
                    info = addMemberHandleToCache( hmbr );
                    mbrlist = new ArrayList();
                    mbr = new Hashmbr( info, hmbr );
                    mbrlist.add( mbr );
                    m_mbrs.put( name, mbrlist );
                }
            }
            if ( alias && mbr == null )
            {  
                //read alias
                hmbr = m_apiinterface.OtlFindAlias( m_hOtl, name, m_alttable );
                if ( hmbr != 0 )
                {
                    info = addMemberHandleToCache( hmbr );
                    mbrlist = new ArrayList();
                    mbr = new Hashmbr( info, hmbr, m_curalttabindex );
                    mbrlist.add( mbr );
                    m_mbrs.put( name, mbrlist );
                }
                else if ( doAllAliases )
                {
                    //repeat with all other aliases
                    String savealttable=m_alttable;
                    int     curalttabindex = m_curalttabindex;
                    for ( int i = 0; i < m_otlinfo.getNumAliasTables(); i++ )
                    {
                        m_alttable = m_otlinfo.getPAliasTables()[i];
                        m_curalttabindex = i;
                        // With doAllAliases each later table that finds the name overwrites the
                        // cached list, so the last matching table wins.
                        if ( m_curalttabindex != curalttabindex )
                        {
                        	hmbr = m_apiinterface.OtlFindAlias( m_hOtl, name, m_alttable );
                        	if ( hmbr != 0 )
			                {
                        		info = addMemberHandleToCache( hmbr );
                        		mbrlist = new ArrayList();
                        		mbr = new Hashmbr( info, hmbr, m_curalttabindex );
                        					mbrlist.add( mbr );
                        		m_mbrs.put( name, mbrlist );
                        	}
                        }
                    }
                    m_alttable=savealttable;
                    m_curalttabindex = curalttabindex;
                }

            }
        }
        else
        {
            //now search mbrlist for main table member 
            int mbrlistsize = mbrlist.size();
            int i = 0;
            mbr = null;
            if ( member )
            {
                for ( i = 0; i < mbrlistsize; i++ )
                {
                   Hashmbr curmbr = (Hashmbr) mbrlist.get( i );
                   // The loop keeps the last matching entry, not the first.
                   if ( curmbr.m_aliastableindex == -1 && !curmbr.isShared() )
                   {
                      mbr = curmbr;
                   }
                }
                if ( mbr == null )
                {
                    //read from Otl displaying error message is handled by
                    // called.
                    hmbr = m_apiinterface.OtlFindMember( m_hOtl, name );
                    if ( hmbr != 0 )
                    {
                        info = addMemberHandleToCache( hmbr );
                        mbr = new Hashmbr( info, hmbr );
                        mbrlist.add( mbr );
                    }
                }
            }

            if ( alias && mbr == null )
            {
                //search alias list to see if alias table is stored in mbrlist as
                //mbrlist is expensive to built in terms of otl api calls
                //try only for first alias member  in list only
                Hashmbr firstmbr = (Hashmbr) mbrlist.get( 0 );
                if ( firstmbr.m_aliastableindex == m_curalttabindex )
                {
                    mbr = firstmbr;
                }
                else if ( doAllAliases )
                {
                	mbr = firstmbr;
                }
            }
        }
        return mbr;
    }

    private long essOtlFindMember( String name ) throws EssOtlServerException
    {
        Hashmbr mbr;
        mbr = checkMemberInCache( name, true, false, false );
        if ( mbr != null )
        {
            return mbr.m_hmbr;
        }
        return 0L;
    }

    EssSSOtlMemberInfo essOtlGetMemberInfo( String name, boolean member, boolean alias, boolean doAllAliases )
            throws EssOtlServerException
    {
        Hashmbr mbr;
        mbr = checkMemberInCache( name, member, alias, doAllAliases );
        if ( mbr != null )
        {
            return mbr.m_info;
        }
        return null;
    }

    EssSSOtlMemberInfo essOtlGetMemberInfo( long hmbr ) throws EssOtlServerException
    {
        if ( hmbr == 0 )
            return null;
        return addMemberHandleToCache( hmbr );
    }

    /**
     * Find an exact match for a VTS member in the outline
     * 
     * @param name
     *            -can only be a member name, not alias
     * @return pmbr on exact match, otherwise NULL
     */
    EssSSOtlMemberInfo adFindVTSMemExact( String name ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo pmbr = null;
        if ( m_vtimeary == null )
        {
            // try to get list of dynamic time series members
            m_vtimeary = m_apiinterface.OtlGetEnabledDTSMembers( m_hOtl );
            if ( m_vtimeary != null )
            {
                if ( m_vtimeary.length > 0 )
                {
                    // convert DTS members to OTL members
                    m_vtimeinfoary = new EssOtlMemberInfo[m_vtimeary.length];
                    int count = 0;
                    // get time dimension top member
                    int mbrno = (int) m_timediminfo.getMemNumber();
                    for ( count = 0; count < m_vtimeary.length; count++ )
                    {
                        m_vtimeinfoary[count] = new EssOtlMemberInfo();
                        m_vtimeinfoary[count].setMember( m_vtimeary[count].getDTSMember() );
                        m_vtimeinfoary[count].setGen( m_vtimeary[count].getGen() );
                        m_vtimeinfoary[count].setDimNumber( m_timediminfo.getDimNumber() );
                        m_vtimeinfoary[count].setMemNumber( ++mbrno );
                        m_vtimeinfoary[count].setStatus( 320L );
                    }
                }
            }
        }
        if ( m_vtimeary != null )
        {
            for ( int i = 0; i < m_vtimeary.length; i++ )
            {
                String member = m_vtimeary[i].getDTSMember();
                int compres = 0;
                // Case-insensitive outlines compare ignoring case; otherwise an exact compareTo
                // match is needed.
                if ( m_otlinfo.getIfCaseSensitive() == true )
                {
                    compres = member.compareTo( name );
                }
                else
                {
                    compres = member.equalsIgnoreCase( name ) ? 0 : 1;
                }
                if ( compres == 0 )
                {
                    // have exact match
                    return new EssSSOtlMemberInfo( m_vtimeinfoary[i].copy(), 0 );
                }
            }
        }
        return pmbr;
    }

    EssSSOtlMemberInfo adFindAltExact( String pname ) throws EssOtlServerException
    {
        return essOtlGetMemberInfo( pname, false, true, false );
    }

    /**
     * Returns 0 for an unknown alias table or when a cached first entry came from another table;
     * throws when an uncached name is not found.
     */
    private long essOtlFindAlias( String name, String alias ) throws EssOtlServerException
    {
        //get list from hashtable
        long hmbr = 0;
        int i = 0;
        int index = -1;
        ArrayList mbrlist = (ArrayList) m_mbrs.get( name );
        for ( i = 0; i < m_otlinfo.getNumAliasTables(); i++ )
        {
            if ( alias.equalsIgnoreCase( m_otlinfo.getPAliasTables()[i] ) )
            {
                index = i;
                break;
            }
        }
        //alias table is not one of the known alias tables
        if ( index == -1 )
        {
            return hmbr;
        }
        if ( mbrlist == null )
        {
            hmbr = m_apiinterface.OtlFindAlias( m_hOtl, name, alias );
            if ( hmbr != 0 )
            {
                addMemberHandleToCache( hmbr );
                return hmbr;
            }
            throw new EssOtlServerException( "Member " + name + " not found." );
        }
        //compare aliastable idex
        Hashmbr mbr = (Hashmbr) mbrlist.get( 0 );
        if ( mbr.m_aliastableindex == index )
        {
        	//return existing handle for member in alt table
        	hmbr = mbr.m_hmbr;
        }
        return hmbr;
    }

    EssSSOtlMemberInfo getFirstChild( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo ssmbr = null;
        long hmbr;

        if ( pmbr != null )
        {
        	hmbr = pmbr.getMemberHandle();
            if ( hmbr != 0 )
            {
                hmbr = m_apiinterface.OtlGetChild( m_hOtl, hmbr );
                ssmbr = addMemberHandleToCache( hmbr );
            }
        }
        else
        {
        	//else get root member
            hmbr = m_apiinterface.OtlGetFirstMember( m_hOtl );
            ssmbr = addMemberHandleToCache( hmbr );
        }
        return ssmbr;
    }

    /**
     * Walks all children to reach the last one; null means no children.
     */
    EssSSOtlMemberInfo getLastChild( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo ssmbr = null;
        long hmbr;
        long lasthmbr = 0;
        long childhmbr = 0;
        if ( pmbr != null )
        {
        	hmbr = pmbr.getMemberHandle();
            if ( hmbr != 0 )
            {
                childhmbr = m_apiinterface.OtlGetChild( m_hOtl, hmbr );
                while ( childhmbr != 0 )
                {
                    lasthmbr = childhmbr;
                    childhmbr = m_apiinterface.OtlGetNextSibling( m_hOtl, childhmbr );
                    if ( childhmbr == 0 )
                    {
                        break;
                    }
                }
                if ( lasthmbr != 0 )
                {
                    ssmbr = addMemberHandleToCache( lasthmbr );
                }
            }
        }
        else
        {
        	//else get root member
            hmbr = m_apiinterface.OtlGetFirstMember( m_hOtl );
            ssmbr = addMemberHandleToCache( hmbr );
        }
        return ssmbr;
    }

    // * get the next sibling of a member*/
    EssSSOtlMemberInfo getNextSibling( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo ssmbr = null;
        long hmbr;

        hmbr = pmbr.getMemberHandle();
        if ( hmbr != 0 )
        {
            hmbr = m_apiinterface.OtlGetNextSibling( m_hOtl, hmbr );
            ssmbr = addMemberHandleToCache( hmbr );
        }
        return ssmbr;
    }

    // * get the previous sibling of a member */
    EssSSOtlMemberInfo getPrevSibling( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo ssmbr = null;
        long hmbr;

        hmbr = pmbr.getMemberHandle();
        if ( hmbr != 0 )
        {
            hmbr = m_apiinterface.OtlGetPrevSibling( m_hOtl, hmbr );
            ssmbr = addMemberHandleToCache( hmbr );
        }
        return ssmbr;
    }

    // * get the parent of a member */
    EssSSOtlMemberInfo getParent( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo ssmbr = null;
        long hmbr;

        hmbr = pmbr.getMemberHandle();
        if ( hmbr != 0 )
        {
            hmbr = m_apiinterface.OtlGetParent( m_hOtl, hmbr );
            ssmbr = addMemberHandleToCache( hmbr );
        }
        return ssmbr;
    }

    // * get alias corresponding to the otl member */
    String getMemberAlias( EssSSOtlMemberInfo pmbr ) throws EssOtlServerException
    {
        String palias = null;
        long hmbr;

        hmbr = pmbr.getMemberHandle();
        if ( hmbr != 0 )
        {
            // The parent handle fetched here is not used; the alias is read for pmbr itself from
            // the current alias table.
            hmbr = m_apiinterface.OtlGetParent( m_hOtl, hmbr );
            palias = m_apiinterface.OtlGetMemberAlias( m_hOtl, pmbr.getMemberHandle(), m_alttable );
        }
        return palias;
    }


    /**
     * Add only if member handle is not 0 otherwise no point in caching null member value
     */
    EssSSOtlMemberInfo addMemberHandleToCache( long hmbr ) throws EssOtlServerException
    {
        EssSSOtlMemberInfo info = null;
        if ( hmbr != 0 )
        {
            info = (EssSSOtlMemberInfo) m_htombrs.get( new Long( hmbr ) );
            if ( info != null )
            {
                return info;
            }            
            EssOtlMemberInfo mbrinfo = m_apiinterface.OtlGetMemberInfo( m_hOtl, hmbr );
            info = new EssSSOtlMemberInfo( mbrinfo, hmbr );
            m_htombrs.put( new Long( hmbr ), info );
        }
        return info;
    }

    /**
     * Returns null, not an empty array, when the member is unknown or has no base members.
     */
    EssSSOtlMemberInfo[] getAssociatedBaseMembers( String pname ) throws EssOtlServerException
    {
        long hmbr = 0;
        EssSSOtlMemberInfo[] baseinfo = null;

        hmbr = essOtlFindMember( pname );
        if ( hmbr != 0 )
        {
            long[] basehmbrary = m_apiinterface.OtlGetAssociatedBaseMembers( m_hOtl, hmbr );
            if ( basehmbrary != null )
            {
                if ( basehmbrary.length > 0 )
                {
                    baseinfo = new EssSSOtlMemberInfo[basehmbrary.length];
                    for ( int i = 0; i < basehmbrary.length; i++ )
                    {
                        baseinfo[i] = addMemberHandleToCache( basehmbrary[i] );
                    }
                }
            }
        }
        return baseinfo;
    }

    // Walks every dimension list of the tree from its last node backwards.
    // When a preceding sibling matches one of the node's outline children
    // but has a different outline parent, the sibling's member info is
    // replaced with that child's info.
    int SSESetShareMem( EssSSTree2 pNode ) throws EssOtlServerException
    {
        int iRet = 0;
        EssSSTree2 pListDimStart, pListDimEnd;
        EssSSTree2 pPrevSib;

        if ( pNode == null )
        {
            return iRet;
        }

        pListDimStart = pNode;
        pListDimEnd = pListDimStart.m_lpNextDim;

        // we are at the start of the list of dimension
        for ( pNode = pNode; pNode.m_lpSibling != null; pNode = pNode.m_lpSibling )
        {
            ;
        }
        // now pNode is at the end of a dimension member
        // check for all preceeding siblings at this level, if any of
        // them matches one of its children
        while ( pNode != null )
        {
            if ( pNode.getLevel() > 0 )
            {
                pPrevSib = pNode.m_lpPrevSib;
                while ( pPrevSib != null )
                {
                    // Only consecutive preceding siblings in the same dimension and under the same
                    // tree parent are examined.
                    if ( pPrevSib.getDimNo() != pNode.getDimNo() || pPrevSib.m_lpParent != pNode.m_lpParent )
                    {
                        break;
                    }
                    // comparing pPrevSib with each of pNode's children
                    EssSSOtlMemberInfo pmtmbr, pmt;
                    boolean bIsShared = false;
                    pmtmbr = getFirstChild( pNode.m_info);
                    while ( pmtmbr != null )
                    {
                        if ( ( pPrevSib.getMemNo() == pmtmbr.getMemNumber() ) && ( ( pPrevSib.getMemberName().compareTo( pmtmbr.getMember() ) == 0 ) )
                                && ( pPrevSib.m_pLatest == null ) )
                        {
                            bIsShared = true;
                            // another safety check
                            pmt = getParent( pNode.m_info);
                            // Info is replaced only when the outline parents differ; if they
                            // match, the search moves on to the next child.
                            if ( !EssSSTree2.compareMemInfos( pmt, getParent( pPrevSib.m_info) ) )
                            {
                                pPrevSib.m_info = pmtmbr;
                            }
                            else
                            {
                                // this is a redundant check for handling spars.
                                // don't want to play with spar
                                // with all the children of prevsib as sparmember in the
                                // tree may not be their children
                                pmtmbr = getNextSibling( pmtmbr );
                                continue;
                            }
                            break;
                        }
                        pmtmbr = getNextSibling( pmtmbr );
                    }
                    if ( bIsShared )
                    {
                        pPrevSib = pPrevSib.m_lpPrevSib;
                    }
                    else
                    { // don't have any child matching this pPrevSib
                      // so don't search for next child
                        break;
                    }
                }
            }
            if ( pNode.m_lpPrevSib == null )
            {
                pNode = pListDimEnd;
                if ( pListDimEnd != null )
                {
                    pListDimStart = pListDimEnd;
                    pListDimEnd = pListDimEnd.m_lpNextDim;

                    // we are at the start of the list of dimension
                    for ( pNode = pListDimStart; pNode.m_lpSibling != null; pNode = pNode.m_lpSibling )
                    {
                        ;
                    }
                }
            }
            else
            {
                pNode = pNode.m_lpPrevSib;
            }

        }
        return iRet;
    }

    /**
     * Are both nodes members of the same dimension
     * 
     * @param nodesrc
     * @param nodedst
     * @return
     */
    boolean sameBranch( EssSSTree2 nodesrc, EssSSTree2 nodedst )
    {
        if ( ( nodesrc != null && nodedst != null ) && ( nodesrc.m_info != null && nodedst.m_info != null ) )
        {
            if ( nodesrc.m_info.getDimNumber() == nodedst.m_info.getDimNumber() )
            {
                return true;
            }
        }
        return false;
    }
}
