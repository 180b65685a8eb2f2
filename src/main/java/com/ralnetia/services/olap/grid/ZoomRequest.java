package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.grid.exception.EssInvalidOptionException;

/**
 * This class can be used for performing operations such as ZoomIn,ZoomOut and
 * Conditional ZoomIn.<BR>
 * <BR>
 * These operations require a list of cell ranges to operate on. The operation
 * is defined by the type and the RequestOptions specified while creating the
 * request.
 */

public class ZoomRequest extends Request {
    /** Indicate ZoomIn operation. */
    public final static int ZOOMREQ_ZOOMIN = 1;
    /** Indicate ZoomOut operation. */
    public final static int ZOOMREQ_ZOOMOUT = 2;

    static final long serialVersionUID = 5000L;
    /**
     * Fields are assigned before the size check, so a null input throws NullPointerException and
     * an input with no rows, or an empty first row, throws InstantiationException.
     */
    public ZoomRequest(Connection hConn, int type, EssGValue[][] input,
                String potFile, EssGDataRange[] range,
                RequestOptions.DrillLevel drillOptions,
                RequestOptions.ZoomOptions zoomOptions)
        throws InstantiationException {
        super(hConn);
        m_connection = hConn;
        m_type = type;
        m_input  = input;
        m_ranges = range;
        m_condition = potFile;
        m_zoomOptions =  zoomOptions;
        m_drillOptions = drillOptions;

        if ((input.length == 0) ||
            (input[0].length == 0))
            throw new InstantiationException(
                                             "Cannot perform operation on an empty cube.");
    }

    /**
     * Starts the zoom operation that was requested by constructing the
     * ZoomRequest and sends the input grid.
     * 
     * @exception EssGServerException
     *                If the server reports an error.
     * @exception EssInvalidOptionException
     *                If a conditional zoom in is requested for more than one
     *                cell.
     */
    public void beginOperation() throws EssGServerException, 
        EssInvalidOptionException, ClassNotFoundException {
        // Any type other than ZOOMREQ_ZOOMOUT is treated as a zoom in. The input grid is sent only
        // after the begin call has succeeded.
        if (m_type == ZoomRequest.ZOOMREQ_ZOOMOUT)
            beginZoomOut();
        else
            beginZoomIn();
        // Send the input grid.
        EssGAPI.sendData(m_connection, m_input);
    }

    private void beginZoomIn_nonConditional() throws EssGServerException {
        long options = 0;
        
        // Zoom and drill settings travel together as one word of OR-ed option bits.
        options = m_zoomOptions.getValue() | m_drillOptions.getValue();
        EssGAPI.beginZoomIn(m_connection, m_ranges, options);

    }

    private void beginZoomIn_Conditional() throws EssGServerException, 
        EssInvalidOptionException, ClassNotFoundException {
        // Unlike the non-conditional path, the drill level goes through the connection's retrieval
        // options rather than the option bits. The initial options are kept first.
        long options = 0;

        // 0x1000 marks the zoom in as conditional.
        options = 0x1000 |
            m_zoomOptions.getValue();

        // Get the current options
        EssGGridOption gridOption = m_connection.getRetrievalOptions();
        // Keep the initial options.
        setInitialGridOption(m_connection.getRetrievalOptions());
        // Set drill level option in it
        gridOption.setOptionDrillLevel (m_drillOptions);
        // Set it back.
        m_connection.setRetrievalOptions(gridOption);

        // Conditional zoom accepts exactly one range covering exactly one row and one column.
        if ((m_ranges.length != 1) || (m_ranges[0].getNumRows() != 1)
            || (m_ranges[0].getNumColumns() != 1))
            throw new EssInvalidOptionException(
                                "Conditional zoomin: Only 1 cell in  allowed.");

        EssGAPI.beginConditionalZoomIn(m_connection, m_ranges[0], m_condition,
                                       options);
    }

    private void beginZoomIn() throws EssGServerException, 
        EssInvalidOptionException, ClassNotFoundException {
        // A null or empty condition string selects the non-conditional zoom.
        if ((m_condition != null) && (m_condition.length() != 0))
            beginZoomIn_Conditional();
        else
            beginZoomIn_nonConditional();
    }

    private void beginZoomOut() throws EssGServerException, 
        EssInvalidOptionException {
        // Zoom out passes no option bits, so the zoom and drill options are not used.
        EssGAPI.beginZoomOut(m_connection, m_ranges, 0);
    }

    private Connection  m_connection;
    /**
     * The default 1 equals ZOOMREQ_ZOOMIN. The constructor always overwrites it.
     */
    private int             m_type = 1;
    private EssGValue[][]   m_input;
    private EssGDataRange[] m_ranges;
    private String          m_condition;
    /**
     * These option fields are package-private, unlike the fields above.
     */
    RequestOptions.DrillLevel m_drillOptions;
    RequestOptions.ZoomOptions   m_zoomOptions;

}
