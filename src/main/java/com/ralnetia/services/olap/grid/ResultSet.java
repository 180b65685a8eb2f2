package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGInvalidResultSetException;
import com.ralnetia.services.olap.grid.exception.EssGNoMoreDataException;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

import java.io.Serializable;

/**
 * Result of a grid operation, fetched from the server in ranges of rows.
 *
 */
public class ResultSet implements Serializable {

    /**
     * Used for serialization
     */
    static final long serialVersionUID = 5000L;

    /**
     * Constructs a ResultSet
     * @param connectionHandle connection handle
     * @param datasetSize size of the dataset
     */
    ResultSet(Connection connectionHandle, EssGDataRange datasetSize) {
        // The connection is kept so that later row fetches and close run on the same server
        // operation.
        this.connectionHandle = connectionHandle;
        this.datasetSize = datasetSize;
        // The returned range starts with zero rows and the dataset's full column count, so hasMore
        // reports data until rows are fetched.
        returnedSize = new EssGDataRange(this.datasetSize.getStartRow(),
                                         this.datasetSize.getStartColumn(),0,this.datasetSize.getNumColumns());
    }
    /**
     * Gets the range of values.
     *
     * @return An EssGDataRange representing the number of rows and columns in the data
     *         set, along with the upper left corner of the set.
     */
    public EssGDataRange size() {
        return datasetSize;
    }

    /**
     * Queries to see if there is more data.  This class returns only those bits of data that
     * have been requested by the calling entity.
     */
    public boolean hasMore() throws EssGInvalidResultSetException{
        if(datasetClosed) throw new EssGInvalidResultSetException();
        // More data remains while the returned range compares lower than the full dataset; the
        // order is set by EssGDataRange.compareTo.
        if(returnedSize.compareTo(datasetSize) < 0){
            return true;
        }else{
            return false;
        }        
    }

    /**
     * Gets the next rows of data values.
     *
     * @param range Only its number of rows is used; the rows follow those already returned.
     * @return The actual data for those rows.
     */
    public EssGValue[][] getResults(EssGDataRange range) throws
        EssGInvalidResultSetException, EssGServerException, EssGNoMoreDataException
    {
        if(datasetClosed) throw new EssGInvalidResultSetException();
        if (hasMore()){
            try {
                // Fetches continue from the row after those already returned and always cover
                // every column, whatever columns the caller asked for.
                EssGDataRange nextRange = new EssGDataRange(datasetSize.getStartRow() + returnedSize.getNumRows(),
                                                            datasetSize.getStartColumn(),
                                                            range.getNumRows(),
                                                            datasetSize.getNumColumns());
                // The returned row count grows by the requested count; for
                // example, with start row 0, after 3 rows and a request for 5, the next start is 3
                // and the count becomes 8.
                returnedSize.setNumRows(returnedSize.getNumRows() + range.getNumRows());
                return EssGAPI.getRows(connectionHandle, nextRange);
            }catch (EssGServerException e){
                // A server failure marks the set closed, so any later call throws
                // EssGInvalidResultSetException.
                datasetClosed = true;
                throw e;
            }
        }else{
            throw new EssGNoMoreDataException();
        }
    }

    /**
     * Tells the server that it is no longer interested in this result set.
     */
    public void close() throws EssGInvalidResultSetException, EssGServerException{
        if(datasetClosed) throw new EssGInvalidResultSetException();
        // The server operation is ended before the set is marked closed, so if that call fails the
        // set stays open.
        EssGAPI.endOperation(connectionHandle);
        datasetClosed = true;
        // The connection is told no results are pending, so it can start a new request.
        connectionHandle.clearResultsPending();
    }

    /**
     * Cancels the result set and then closes it.
     */
    public void cancel() throws EssGInvalidResultSetException, EssGNoMoreDataException, EssGServerException
       {
        if(datasetClosed) throw new EssGInvalidResultSetException();
        // If no rows have been fetched yet and data remains, one row is read before closing.
        if(returnedSize.getNumRows() <= 0 && hasMore())
            getResults(new EssGDataRange(0,0, 1, 1));        
        close();
    }

    private Connection connectionHandle;
    private boolean datasetClosed = false;
    private EssGDataRange datasetSize;
    private EssGDataRange returnedSize;

}
