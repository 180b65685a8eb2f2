package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * One error of a data load or dim build: message number and two message arguments.
 */
public class EssMBRERR implements Serializable {

    /**
     * The message number has no getter or setter, so only the constructor sets it and nothing here
     * reads it back.
     */
    private short MsgNo;
    private String Arg1;
    private String Arg2;

    public EssMBRERR(short msgNo, String arg1, String arg2) {
        this.MsgNo = msgNo;
        this.Arg1 = arg1;
        this.Arg2 = arg2;
    }

    public String getArg1() {
        return Arg1;
    }

    public void setArg1(String arg1) {
        this.Arg1 = arg1;
    }

    public String getArg2() {
        return Arg2;
    }

    public void setArg2(String arg2) {
        this.Arg2 = arg2;
    }
}
