package com.ralnetia.services.olap.main;

/**
 * Statistics for one dimension of a database (name, type, declared and actual size); the fields
 * are those of the agent's EssDIMSTATS.
 */
public class EssDIMSTATS extends com.ralnetia.services.admin.server.EssDIMSTATS {

    /**
     * All four values go to the superclass constructor unchanged.
     */
    public EssDIMSTATS(String dimName, short dimType, long declaredDimSize, long actualDimSize) {
        super(dimName, dimType, declaredDimSize, actualDimSize);
    }
}
