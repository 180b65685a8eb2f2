/*
 * Holds a linked partition's connection details and opens a cube view on the remote cube that the
 * partition points to. The constructor passes the shared link data to the superclass and keeps the
 * sign-on details, host, application and cube names, plus the data cell the link was reached from.
 * openCubeView sends a member grid built from that cell through drillAcross on the local cube
 * view, and receives the destination grid layout. It then signs on again with the stored
 * credentials, opens the remote cube view and fills its grid with that layout. The setters change
 * the credentials used by the next openCubeView call.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.domain.EssDomain;
import com.ralnetia.api.session.Ralnetia;
import com.ralnetia.api.session.IRalnetia;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * An implementation of the <code>IEssLinkedPartition</code> interface.
 */

public class EssLinkedPartition
    extends EssLinkedObject
    implements IEssLinkedPartition , Serializable
{
    /**
     * The user name and password are passed to signOn in openCubeView; the existing session's
     * credentials are not used.
     */
    private String m_userName;
    private String m_password;
    private String m_olapHostName;
    private String m_appName;
    private String m_cubeName;
    /**
     * Set by each openCubeView call, which replaces any earlier view.
     */
    private IEssCubeView m_linkedCv;

    /**
     * The link fields go to the superclass, and the cell goes into the inherited m_dataCell. When
     * the cell is null, openCubeView uses the inherited m_mbrComb and m_cubeView instead.
     */
    public EssLinkedPartition( int inCubeViewId, int inType,
                               String inLinkedDb, String inRemoteDbSpec, 
                               String inRemoteDbName, Date inNewDate,
                               String [] inMbrComb,
                               long inRows, String inUser, String inPass,
                               String inServer, String inApp, String inCube, 
                               EssDataCell inCell) throws EssException
    {
        super( inCubeViewId, inType, inLinkedDb, inRemoteDbSpec, inRemoteDbName, 
               inNewDate, inMbrComb, inRows);
    
        m_userName = inUser;
        m_password = inPass;
        m_olapHostName = inServer;
        m_appName = inApp;
        m_cubeName = inCube;
        
        m_dataCell = inCell;
        
    }
    
    /**
     * Hands the cell straight to the superclass, which does all the work.
     */
    public void initialize( EssDataCell inDataCell) throws EssException {
    	
    	super.initialize( inDataCell);
    }
    
    public String getUserName( ) throws EssException {
    	return ( m_userName );
    }
    
    public String getPassword( ) throws EssException {
    	return ( m_password );
    }
    
    public String getOlapServerName( ) throws EssException {
    	return ( m_olapHostName );
    }
    
    public String getOlapApplicationName( ) throws EssException {
    	return ( m_appName );
    }
    
    public String getCubeName( ) throws EssException {
    	return ( m_cubeName );
    }
    
    /**
     * Only the next openCubeView uses the new value; a cube view that is already open keeps its
     * session.
     */
    public void setUserName( String inUserName) throws EssException {
    	m_userName = inUserName;
    }
    
    public void setPassword( String inPassword) throws EssException {
    	m_password = inPassword;
    }
    
    public void updatePropertyValues( ) throws EssException {
    }
    
    public void refreshPropertyValues( ) throws EssException {
    }

    /**
     * Builds a member grid from the cell, gets the destination grid from drillAcross, opens a
     * remote session and fills the new view's grid. inType is not read here.
     */
    public IEssCubeView openCubeView( String inType) throws EssException {
    					
        String[][] mbrCombs = null;
        byte[][] mbrCombSel = null;

        EssGridRange[] sourceRanges = new EssGridRange[1];
        
        boolean fromServer = true;
        
        if ( fromServer) {
        	
            /*
             * Build a two-row member grid from the member combination of
             * the data cell (or the stored one when there is no cell).
             */
        	sourceRanges[0] = new EssGridRange( 1, 1, 1, 1);
        	
            String[] memberCombination;
            
            if ( m_dataCell != null) {
                memberCombination = m_dataCell.getMemberCombination();
            } else {
            	memberCombination = m_mbrComb;
            }
            
            // A null combination throws here. An empty one gives two grid rows of length zero.
            int numDims = memberCombination.length;
            
            mbrCombs = new String[2][numDims];
            mbrCombSel = new byte[2][numDims];
            
            // The first member goes into row 1 and each later member into row 0. For example, with
            // [A,B,C], row 0 is [null,B,C] and row 1 is [A,null,null]. The selection bytes all
            // keep their default value of 0.
            for ( int i = 0; i < numDims; i++) {
                mbrCombs[i == 0 ? 1 : 0][i] = memberCombination[i];
            }
            
        } else { 
        	
        	/*
        	 * Does not work for partition instance objects, as getGridRange()
        	 * does not return a grid range for the cell, but rather for the
        	 * whole grid view.
        	 */
        	sourceRanges[0] = new EssGridRange( m_dataCell.getRowId(),
        			m_dataCell.getColumnId(), 
        			1, 
        			1);
        	
        	mbrCombs = m_dataCell.getGridView().getAllStringValues();
            mbrCombSel = m_dataCell.getGridView().getAllTypes();
        }
        
        EssCubeView cubeView;
        
        // The cube view comes from the cell's grid view when there is a cell, otherwise from the
        // inherited m_cubeView.
        if ( m_dataCell != null) {
        	cubeView = (EssCubeView)m_dataCell.getGridView().getCubeView();
        } else {
        	cubeView = (EssCubeView)m_cubeView;
        }
        
        // The partition id from getId() tells drillAcross which link to follow. The returned
        // Vector is read by position below.
        Vector remoteData = cubeView.drillAcross( sourceRanges, mbrCombs,
                                                  mbrCombSel, getId());
        
        // The casts require element 0 to be int[][], element 1 byte[][] and element 2 String[][].
        // Any other type throws ClassCastException.
        int[][] destRanges = (int[][]) remoteData.elementAt( 0 );
        byte[][] destRangeOrderings = (byte[][]) remoteData.elementAt( 1 );
        String[][] destMemberCombs = (String[][]) remoteData.elementAt( 2 );
        
        
        // Parent of a partition can either be a cube or a domain...
        // We need to dig up the login credentials...
        final IEssExtendedObject parent = cubeView.getParent();
        // The Ralnetia instance is reached by walking up the parents: from a cube via application,
        // server and domain, or from a domain directly. Any other parent type throws.
        final Ralnetia ess;
        
        if ( parent instanceof EssCube)
        {
            ess = (Ralnetia)( (EssDomain)((EssCube)parent).getApplication().
                getOlapServer().getParent()).getParent();
            // A new session is signed on with the partition's own credentials, not the caller's.
            // Only the connect mode is taken from the existing Ralnetia instance.
            m_linkedCv = IRalnetia.Home.create( "12.2.1.1" ).signOn( m_userName, 
                m_password, false, null,
                ess.getConnectMode()).
                openCubeView( ( String) "Linked Partition",
                              EssObject.getFinalHostName( m_olapHostName),
                              m_appName, m_cubeName);
        }
        else if ( parent instanceof EssDomain)
        {
            // With a domain parent, the Ralnetia instance is the domain's own parent. The sign-on
            // and open steps are the same as in the cube branch.
            ess = (Ralnetia)((EssDomain)parent).getParent();
            m_linkedCv = IRalnetia.Home.create( "12.2.1.1" ).signOn( m_userName, 
                m_password, false, null,
                ess.getConnectMode()).
                openCubeView( ( String) "Linked Partition",
                              EssObject.getFinalHostName( m_olapHostName),
                              m_appName, m_cubeName);
        }
        else
        {
          // This branch throws before any session is opened, so m_linkedCv keeps its earlier
          // value.
          throw new EssException( "Cannot_open_cube_view_Unexpected_parent_object", 
                                  new Object[] {}, 2, 5);
        }
        ((EssCubeView)m_linkedCv).setIsPartitionInstance( true);
        
        // colCount is the length of the outer array and rowCount the length of its first entry. An
        // empty outer array makes the read of element 0 throw.
        final int colCount = destMemberCombs.length;
        final int rowCount = destMemberCombs[0].length;
        
        /* init the EssGridView instance */
        ((EssGridView)(m_linkedCv.getGridView())).init(
            destMemberCombs, destRanges, destRangeOrderings, colCount, rowCount,
            null, (int[][]) null, (int[][]) null, (short[][]) null,
            (String[][]) null, (String[][]) null, null, null);
        
        // The same view is also kept in m_linkedCv, so the caller and this object share it.
        return( m_linkedCv);
    }
 }
