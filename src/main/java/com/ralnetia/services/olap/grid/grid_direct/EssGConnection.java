package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGLinkedObject;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.Connection;
import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayInputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds the grid either as a list of row arrays or as a byte stream. It also holds the
 * per-operation state used by drill and zoom.
 */
public class EssGConnection extends Connection implements Serializable {
  static long ESSG_MAXROWS = 1073741823L;  //  0x3FFFFFFF 
  static long ESSG_MAXCOLUMNS = 306783378L;  //  0x12492492 
  // Stores the operation options. There are different operation option available
  // for query and navigational operation.
  private EssGGridOption m_option = null; 

  /* Specifies the operation. 0 indicates the un-initialized state. */
  private int m_op = 0;

  /**
	* For drill, zoom it will store the drill option specified( like erase, include data values for zoom
	*	etc.
	*/
  private int m_actionOptions = 0;

  //Stores the start range(and End range for some operation) of 
  //the range that would be changed after the operation succeeds.
  private ArrayList m_ranges = null;

  // Stores the LROObject passed in.
  private EssLRODESC m_LRODesc; 

  // Array of links retrieved.
  private ArrayList LinkedObjects;

  /**
   * Each entry is one EssGValue[] row. getGrid takes the width from row 0, so every row is
   * expected to be at least that wide.
   */
  private ArrayList m_grid;
  /**
   * setUserRowMax and setUserColMax narrow a long to int, so values above Integer.MAX_VALUE wrap.
   */
  private int m_ulUserRowMax;  //  That user asked for rows in grid
  private int m_ulUserColMax;

  //Keeps whether to log the last performed operation (Drill or conditional zoom)
  // with respect to the selected range.
  private boolean m_fReRetrieve = false;

 //  Keeps the object whose DrillDown/Zoom is asked last time.
  private EssGLinkedObject m_lpSelectedObject = null; 	

  // keeps the information whether the last operation was drill or Zoom.
  private boolean m_fDrill ;
  private boolean m_fZoom ;


  private long m_hGrid = 0; 

  private int m_ulAccessRights = 0; // ulAccess Rights	

  private EssGConnection m_DAGrid = null;

 /** Stores whether kept range objects(Key ordinates, Retrieved ordinates and page)  
  * are held locally.
  */
  private boolean m_bLocalKORODP = false;

  /** If this flag is true the grid data stream is maintained as a byte array
   * instead of the grid rows.
   */
   private boolean m_bGridAsByteArray = false;

   private byte[] m_gridAsByteArray;
   /** Stores the datastream in a byte stream. This starts with a
    * CDT range.
    */
    private EssByteArrayInputStream m_bis;

    // Reads the data stream held in m_bis.
    private EssDataInputStream m_dis;
	
	EssGConnection( long hAPI, long hUIGrid, long hInst,long hCtx) {
		super(hAPI,hInst,hCtx);
	    m_hGrid = hUIGrid;
		m_grid = new ArrayList();
	}	

	/**
	 * The copy shares the same m_grid list, so clearing or replacing rows through one object
	 * affects the other.
	 */
	protected EssGConnection ( EssGConnection conn ){
		super( conn );
	    m_hGrid = conn.m_hGrid;
		m_grid = conn.m_grid;
	}

	long getGridHandle() {
		return m_hGrid;
	}	
	void setGridHandle( long hGrid) {
		m_hGrid = hGrid;
	}	

	 /**
	  * Returns the stored object itself, so changes made to it by callers act on this connection.
	  */
	 EssGGridOption getRetrievalOptions()  {
		return m_option;
	}

    void  setRetrievalOptions(EssGGridOption option ) 
															throws EssGServerException {
		m_option = option;
		} 

	void setLinkedObjects(ArrayList links) {
		LinkedObjects = links ;
	}

	ArrayList getLinkedObjects() {
		return LinkedObjects;
	}

	int getAccessRights() {
		return m_ulAccessRights;
	}
	void setAccessRights(int rights) {
		m_ulAccessRights = rights;
	}
	/**
	 * Clears the link list in place and resets access rights to 0.
	 */
	void essgCleanUpLinkObjs() {
		if( LinkedObjects != null ) {
			LinkedObjects.clear();
		}
		setAccessRights(0);
	}
	/*
	 *Clears the grid, based on the condition that the state is less than 6.  
	 */
	void essgCleanUpPrevOperation() throws EssGServerException {
		// The grid is kept once the state is 6 or higher.
		if( m_grid!=null && getState() < 6 ) {
			m_grid.clear();
		}
	}
	void setSelectedObject(EssGLinkedObject obj) {
		m_lpSelectedObject = obj;
	}

	EssGLinkedObject getSelectedObject() {
		return m_lpSelectedObject;
	}

	void setOp(int op) {
		m_op = op;
	}

  /**
   * Sets the connection state.
   * 
   * @param state
   *            Connection state
   */
  public void setState( short state ) {
    // Only state 1 resets the per-operation data. It leaves the zoom flag true and the drill flag
    // false. Other states just store the value.
    m_state = state;
                
    if (state == 1) {
      m_bCancelled=false;
      if( m_ranges != null ) {
        m_ranges.clear();
      }
      if( m_grid != null ) {
        m_grid.clear();
      }
      m_reportFile = null;
      
      m_reportSpec = null;
      m_actionOptions = 0;
      m_bLocal = false;
      m_lpSelectedObject = null;
      m_fDrill = false;
      m_fZoom  = true;
    }
  }

	void setLRODesc( EssLRODESC desc) {
		m_LRODesc = desc;
	}
	EssLRODESC getLRODesc() {
		return m_LRODesc;
	}
  /**
   * Stores a range of cells. 
   * 
   * m_ranges[0] stores the start range while m_ranges[1] stores the end range.
   */
	void addRange( EssGDataRange range) {
		// The list is created lazily. Null ranges are skipped, so they never take the start or end
		// slot.
		if( m_ranges == null ) {
			m_ranges = new ArrayList();
		}
		if( range != null ) {
			m_ranges.add(range);
		}
		
	}

 int getActionOptions() {
	 return m_actionOptions;
 }	

	 EssGConnection getDAGrid() {
		return m_DAGrid;
	 }

	void setDAGrid(EssGConnection  da) {
		m_DAGrid = da;
	}

	int getUserRowMax() {
		return m_ulUserRowMax;
	}	

	void setUserRowMax( long max) {
		m_ulUserRowMax = (int)max;
	}

	int getUserColMax() {
		return m_ulUserColMax;
	}	

	void setUserColMax( long max) {
		m_ulUserColMax = (int)max;
	}

	int getOp() {
		return m_op;
	}

	EssGDataRange getStartRange() {
		// Returns null when no range has been added.
		if( m_ranges != null && m_ranges.size() != 0 ) {
			return (EssGDataRange)m_ranges.get(0);
		}
		else return null;
	}
	ArrayList getRanges() {
		return m_ranges;
	}
	EssGDataRange getEndRange() {
		// An end range exists only when at least two ranges were added.
		if(  m_ranges != null && m_ranges.size() >= 2 ) {
			return (EssGDataRange)m_ranges.get(1);
		}
		else return null;
	}

	void setActionOptions( int ulActionOptions ) {
		m_actionOptions = ulActionOptions;
	}

	void addToGrid( EssGValue[][] grid )
	{
		 // A null grid is ignored. Otherwise, row arrays are appended by reference.
		 if( grid == null ) {
			 return;
		 }
		if(m_grid == null) {
			m_grid = new ArrayList( grid.length );
		}
		int nCount = grid.length;
		for( int i= 0; i < nCount; ++i ) {
			m_grid.add( grid[i] );  
		}
	}

	boolean getReRetrieve() {
		return m_fReRetrieve;
	}
	void setReRetrieve(boolean retrieve) {
		m_fReRetrieve = retrieve;
	}
	void setIfDrill( boolean fdrill ) {
		m_fDrill = fdrill;
	}
	
	boolean getIfDrill( ) {
		return m_fDrill ;
	}
	void setIfZoom( boolean fzoom ) {
		m_fZoom = fzoom;
	}
	
	boolean getIfZoom( ) {
		return m_fZoom ;
	}
  void setIfLocalKORODP( boolean flag )
  {
    m_bLocalKORODP = flag;
  }

  boolean getIfLocalKORODP()
  {
    return m_bLocalKORODP;
  }

  void setIfGridAsByteArray( boolean flag )
  {
    m_bGridAsByteArray = flag;
  }

  boolean getIfGridAsByteArray( )
  {
    return m_bGridAsByteArray;
  }


  /**
   * A non-null stream gets a reader positioned at pos and limited to count. Null closes any
   * existing reader, ignores a close failure and drops both streams.
   */
  void setGridAsByteArray( byte[] datastream,int pos, int count) 
  {
    m_gridAsByteArray = datastream;
    if( m_gridAsByteArray != null ){
        m_bis = new EssByteArrayInputStream( m_gridAsByteArray );
        m_bis.setCount(count);
        m_bis.setPos(pos);
        m_dis = new EssDataInputStream( m_bis );
    } else {
        try {
            if( m_dis != null) {
                m_dis.close();
            }
        } catch ( IOException ignore ){
        }
        m_bis = null;
        m_dis = null;
    }
        
  }
  byte[] getGridAsByteArray() 
  {
    // Copies the unread bytes from the current position up to count. For example, count 100 and
    // pos 40 give 60 bytes. Bytes already read by getResults are excluded.
    byte[] temparray = new byte[m_bis.getCount()-m_bis.getPos()];
    System.arraycopy(m_bis.getBuffer(),m_bis.getPos(),temparray,0,temparray.length);
    return temparray;
  }

	EssGValue[][] getGrid() throws EssGServerException {
			return getGrid( null );
	}

  /**
   * A null range returns the whole grid. Otherwise the range is clipped to the stored grid.
   */
  EssGValue[][] getGrid(EssGDataRange r) throws EssGServerException {
		if( m_grid == null )
			return null;
		
		int totalRows = 0;
		int totalCols = 0;
		int startRowInGrid = 0;
		int startColInGrid = 0;
		int nRowsInRange = 0;
		int nColumnsInRange = 0;
		if( null == r ) {
			nRowsInRange = m_grid.size();
			if( nRowsInRange == 0 ) {
				nColumnsInRange = 0;	
			}	
			else {
			nColumnsInRange = ((EssGValue[])m_grid.get(0)).length;
			}

			totalRows = nRowsInRange;
			totalCols = nColumnsInRange;
		}
		else {
			nRowsInRange = (int)r.getNumRows();
			nColumnsInRange = (int)r.getNumColumns();
			startRowInGrid = (int)r.getStartRow();
			startColInGrid = (int)r.getStartColumn();
			totalRows = m_grid.size();
			
			if( totalRows == 0 ) {
				totalCols = 0;	
			}
			else {
				totalCols = ((EssGValue[])m_grid.get(0)).length;
			}
		}
		
		// A start past the last row or column throws. On an empty grid no check applies and a
		// zero-sized array results.
		if( totalRows > 0 && startRowInGrid > totalRows - 1)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDRANGE, 4L, "Requested rows are out of range");
		if ( totalCols > 0 && startColInGrid > totalCols - 1)
			throw new EssGServerException(EssGConstants.ESSG_ERR_INVALIDRANGE, 4L, "Requested columns are out of range");

		// calculate the real no. of rows to be sent back.
		int nEndRow = startRowInGrid + nRowsInRange - 1;
		int nEndCol = startColInGrid + nColumnsInRange - 1 ;	
		// Clipping example: with 10 rows, start 8 and 5 requested, nEndRow is 12, min(12, 9) is 9,
		// and 9 - 8 + 1 gives 2 rows.
		int nRows = Math.max( 0, Math.min( nEndRow,  totalRows - 1 ) - startRowInGrid + 1 );
		int nCols = Math.max( 0, Math.min( nEndCol,totalCols - 1 ) - startColInGrid + 1 );

		EssGValue[][] grid = new EssGValue[nRows][nCols];
		EssGValue[] row = null;
          
		// The result is a new array, but its cells are the same EssGValue objects as in the stored
		// rows.
		for ( int i = startRowInGrid, k=0 ; i< startRowInGrid + nRows ; ++i,++k ){
			row = ((EssGValue[])m_grid.get(i));
			for ( int j = startColInGrid,l=0 ; j < startColInGrid  + nCols ; ++j,++l ){
				grid[k][l] = row[j];
			}
		}
		return grid;			
	}
	void setGrid( EssGValue[][] grid )
	{
		// A null grid leaves the current rows untouched. Otherwise the list is refilled in place,
		// so copies sharing it see the new rows.
		if( grid == null ) {
            return;
        }
            
        if( m_grid != null ) {
			m_grid.clear();
		} else {
			m_grid = new ArrayList();
		}
                
        EssGValue[] row = null;
                
        for (int i=0; i< grid.length;++i ){
            row = grid[i];
            m_grid.add(row);
        }
	}

  EssGDataRange getResults() throws EssGServerException
    {
          // Byte-array mode reads the CDT range and the header of the following block, then skips
          // the block. Each call advances the shared stream.
          if ( m_bGridAsByteArray && m_gridAsByteArray != null ) {
            try {
				int noofrows = 0;
				int noofcols = 0;
                EssGDataRange datarange = EssGSSTable.readCDTRange(m_dis);
                short type = m_dis.readShort();
                // The CDT range must be followed by a block of type 17.
                if( type != EssGSSTable.CDTDIMENSIONS ) {
                    int errorno = EssGConstants.ESSG_ERR_OPERATIONFAILED;
                    throw new EssGServerException(errorno, 4L, EssMessage.getMsgForError(errorno) );
                }
                short length = m_dis.readShort();
                m_dis.skip(length);
                return datarange;
            } catch (IOException e ){
                    // I/O failures are reported with code -1.
                    throw new EssGServerException(-1,4L, e.getMessage());
            }
          } else {
            if( m_grid == null )
              return null;
		// The range starts at 0,0 and spans all rows. The width comes from row 0, or is 0 when no
		// row is present.
		return new EssGDataRange ( 0,0, m_grid.size(), m_grid.isEmpty() ? 0 : ((EssGValue[])m_grid.get(0)).length);
          }

                
    }



  public boolean isConnected()
  {
    // A connection counts as connected only when all four handles are non-zero.
    if(m_hAPI == 0 || m_hGrid == 0 || m_hInst == 0 ||
       m_hCtx == 0 )
      return false;
    else
      return true;
  }

  boolean isGridConnected(int state, boolean fAllowLocal, String pszMethod)
    throws EssGServerException
  {
    // Without handles this returns false before any state check.
    if(m_hAPI == 0 || m_hGrid == 0 || m_hInst == 0 ||
       m_hCtx == 0 )
      return false;
    else
    {
      // State 98 skips all sequence checks.
      if ( state != 98 )
      {
        if ( m_state == 99 )
          throw new EssGServerException(1030017L,6L, 
                  "ESSAPI function %s called while processing message", 
                  pszMethod);
        else if ( !(m_state == 0 || m_state == state) )
          throw new EssGServerException(1030002L,6L,
                  "Invalid call sequence in ESSAPI function %s",pszMethod);
        else if ( !fAllowLocal && m_bLocal )
          throw new EssGServerException(1030013L,6L,
                  "Local operation not allowed in ESSAPI function %s",
                  pszMethod);
      }

      return true;
    }
  }
}
