package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;

/**
 * represents an request from client
 */

public class SelectionRequest extends Request {

    /**
     * Used for serialization
     */
    static final long serialVersionUID = 5000L;
    /**
     * Value of the type parameter to keep only selected cells.
     */
    public final static short SELREQ_KEEPONLY = 0;

    /**
     * Value of the type parameter to remove only selected cells.
     */
    public final static short SELREQ_REMOVEONLY = 1;

    /**
     * Constructs a Perform type request
     *
     * This is a request for the server to perform one of the selection options,
     * keep only or remove only.
     *
     * @param type One of SelectionRequest.SELREQ_KEEPONLY or SelectionRequest.SELREQ_REMOVEONLY
     * @param rangeData The actual data to be operated upon
     * @param selectedCells the ranges of cells that were selected by the user
     */
    public SelectionRequest(Connection connectionHandle, short type, EssGValue[][] rangeData,
                            EssGDataRange[] selectedCells) throws InstantiationException {
        super(connectionHandle);
        // The grid needs at least one row, and its first row at least one column; if not, the
        // request is refused before any server call.
        if((rangeData.length == 0) || (rangeData[0].length == 0)){
            throw new InstantiationException("Cannot perform operation on an empty cube.");
        }
        this.type = type;
        input = rangeData;
        this.selectedCells = selectedCells;
        // No extra flags are sent with selection requests.
        options = 0;
    }

    public void beginOperation() throws EssGServerException {
        // Any type value other than SELREQ_KEEPONLY runs remove only.
        if (type == SELREQ_KEEPONLY) {
            EssGAPI.beginKeepOnly(connectionHandle, this.selectedCells, this.options);
        } else {
            EssGAPI.beginRemoveOnly(connectionHandle, this.selectedCells, this.options);
        }
        EssGAPI.sendData(connectionHandle, input);
    }

    /**
     * The default value is always overwritten by the constructor.
     */
    private short type = SELREQ_REMOVEONLY;
    private EssGDataRange[] selectedCells;
    private EssGValue[][] input;
    private long options;
}
