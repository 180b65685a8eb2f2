/*
 * Holds one entry made of an operator code, a GenLev number and a name, with Next chaining entries
 * into a singly linked list ended by null. EssPARTOTLDIMATTRIBAPI keeps two such chains, NamedLev
 * and NamedGen.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 * EssPARTOTLNAMEDGENLEVAPI
 *
 */
public class EssPARTOTLNAMEDGENLEVAPI implements Serializable {

    static {
        initFIDs();
    }

    /**
     * Sets Name to an empty string and Next to null; Operator and GenLev stay zero.
     */
    public EssPARTOTLNAMEDGENLEVAPI() {
        this.Name = "";
        this.Next = null;
    }

    /**
     * Neither takes nor sets Next, so a node built here starts unlinked, and chaining it requires
     * a later setNext call.
     */
    public EssPARTOTLNAMEDGENLEVAPI(short Operator,
                                        short GenLev,
                                        String Name) {
        this.Operator = Operator;
        this.GenLev = GenLev;
        this.Name = Name;
    }

    public short getOperator( ) { return Operator; }
    public void setOperator(short Operator) { this.Operator=Operator; }

    public short	getGenLev() { return GenLev; }
    public void	setGenLev(short GenLev) { this.GenLev=GenLev; }

    public String getName( ) { return Name; }
    public void setName(String Name) { this.Name=Name; }

    public EssPARTOTLNAMEDGENLEVAPI getNext( ) { return Next; }
    public void setNext(EssPARTOTLNAMEDGENLEVAPI Next) { this.Next=Next; }

    private static native void initFIDs();
    private short	Operator;				/* OUT*/
    private short GenLev;     			/*OUT (UINT)					*/
    private String Name;     		/*OUT (NAMETYPE)                                      */
    private EssPARTOTLNAMEDGENLEVAPI Next;	/* OUT	(NAMEDGENLEV *)				*/

}
