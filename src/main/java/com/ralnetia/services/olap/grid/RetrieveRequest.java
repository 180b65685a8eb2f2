/*
 * Packages a retrieve of a value grid, with optional condition text, as a Request whose
 * beginOperation opens the retrieve on the inherited connection and then sends the grid.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.grid.exception.EssGServerException;

public class RetrieveRequest
    extends Request {

    /**
     * Used for serialization
     */
    static final long serialVersionUID = 5000L;
    
    
    public RetrieveRequest(Connection connection, EssGValue[][] input, String condition,
            RequestOptions.RetrieveOptions options) {
        super(connection);
        // Only the option's int code is kept, so a null options argument throws
        // NullPointerException here.
        this.options = options.getValue();
        this.input = input;
        this.condition = condition;
    }

    public void beginOperation() throws EssGServerException {
        if ((condition == null) || (condition.length() == 0)) {
            EssGAPI.beginRetrieve(connectionHandle, this.options);
        } else {
            // 0x1000 flags the retrieve as conditional
            EssGAPI.beginConditionalRetrieve(connectionHandle, condition, this.options|0x1000L);
        }
        EssGAPI.sendData(connectionHandle, input);
    }

    private EssGValue[][] input;
    private long options;
    String condition;
}
