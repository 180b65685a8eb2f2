package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;

public class PivotRequest extends Request {
        static final long serialVersionUID = 5000L;
	/**
	 * Two-dimensional array of values to be pivoted
	 */
	private EssGValue[][] input;

	/**
	 * Request options
	 */
	private long options;
	
       /*
        *  Request start cell
        */
       EssGDataRange startcell;
       /*
        *  Request end cell
        */
       EssGDataRange endcell;
       
/**
     * Creates a request to pivot a set of data values.
     * 
     * @param connection the Connection to be used to execute this request.
     * @param input the 2-D array of values that defines the data values to pivot
     * @param startcell the upper left corner cell
     * @param endcell the lower right most corner cell
     */	
	public PivotRequest( Connection connection, 
	                     EssGValue[][] input,
	                     EssGDataRange startcell,
	                     EssGDataRange endcell) throws InstantiationException {
		super( connection );
		// This rejects an array with no rows, or whose first row is empty; later rows are not
		// checked. A null input throws NullPointerException here.
		if( input.length == 0 || input[0].length == 0 )
			throw new InstantiationException( "Cannot perform operation on an empty cube." );
		this.options = options;
		// The array is kept by reference, so changes made to it before execute reach sendData.
		this.input = input;
		this.startcell = startcell;
		this.endcell = endcell;
	}

/**   @exclude    */	
	public void beginOperation()  throws EssGServerException {
                // Start a pivot operation
	        EssGAPI.beginPivot(connectionHandle, startcell, endcell, options);
	        // Send input data values
		EssGAPI.sendData( connectionHandle , input );
	}
}
