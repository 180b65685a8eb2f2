/*
 * Describes one name mapping, an operator code with Name and Name2, and links to the next mapping
 * through Next, forming a singly linked list ended by null. EssPARTOTLNAMECHGAPI holds the head of
 * this list beside a count.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLNAMEMAPAPI
 *
 */
public class EssPARTOTLNAMEMAPAPI implements Serializable {

    static {
        initFIDs();
    }

    /**
     * Both names start null rather than as empty strings, so a reader of a default instance must
     * handle null; Operator stays zero.
     */
    public EssPARTOTLNAMEMAPAPI() {
        this.Name = null;
        this.Name2 = null;
        this.Next = null;
    }

    /**
     * Passing the current head as Next prepends the new mapping: build A, then build B with A as
     * its Next, and the list reads B, A.
     */
    public EssPARTOTLNAMEMAPAPI(short Operator,
                                    String Name,
                                    String Name2,
                                    EssPARTOTLNAMEMAPAPI Next) {
        this.Operator = Operator;
        this.Name = Name;
        this.Name2 = Name2;
        this.Next = Next;
    }

    public short getOperator( ) { return Operator; }
    public void setOperator(short Operator) { this.Operator=Operator; }

    public String	getName() { return Name; }
    public void	setName(String Name) { this.Name=Name; }

    public String getName2( ) { return Name2; }
    public void setName2(String Name2) { this.Name2=Name2; }

    public EssPARTOTLNAMEMAPAPI getNext( ) { return Next; }
    public void setNext(EssPARTOTLNAMEMAPAPI Next) { this.Next=Next; }

    private static native void initFIDs();
    private short	Operator;  /* OUT	Default: 0		*/
    private String Name;     /*OUT (NAMETYPE)                                      */
    private String Name2;   /*OUT (NAMETYPE)*/
    private EssPARTOTLNAMEMAPAPI Next;   /*OUT (NAMEMAP *)*/
}
