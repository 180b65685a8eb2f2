package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * State of a server process (calc, load, restructure); 0 when it is done.
 */
public class EssPROCSTATE implements Serializable {

    /**
     * Starts at 0 by the Java default, which reads as done until setState is called.
     */
    private short State;

    public EssPROCSTATE() {
    }

    public short getState() {
        return State;
    }

    public void setState(short state) {
        this.State = state;
    }
}
