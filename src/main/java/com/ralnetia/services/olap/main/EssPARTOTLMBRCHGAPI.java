/*
 * Represents one member change as a node in a singly linked list, where Next leads to the
 * following change and null ends the list; EssPARTOTLDIMCHGAPI holds the head of such a list. Each
 * node has a bit-flag operator, four operand strings, a numeric Operand1Attr, a member attribute
 * record, a reserved block, and the head of an EssPARTOTLMBRASSOCCHGAPI association chain with its
 * count. Everything is stored and returned unchanged, so only the code that reads a node
 * interprets its operator bits and operands.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLMBRCHGAPI implements Serializable {

    static {
        initFIDs();
    }

    /**
     * ulOperator, Operand1Attr and MbrAssocChgCnt keep Java's zero default; the four operands
     * become empty strings and the object references null.
     */
    public EssPARTOTLMBRCHGAPI() {
        this.Operand1 = "";
        this.Operand2 = "";
        this.Operand3 = "";
        this.Operand4 = "";
        this.MemberAttribute = null;
        this.MemberReserved = null;
        this.MbrAssocChg = null;
        this.Next = null;
    }

    /**
     * Stores the arguments by reference in the order given; MbrAssocChgCnt is not checked against
     * the length of the MbrAssocChg chain.
     */
    public EssPARTOTLMBRCHGAPI(long ulOperator,
                                   String Operand1,
                                   String Operand2,
                                   String Operand3,
                                   String Operand4,
                                   long Operand1Attr,
                                   EssPARTOTLMBRATTRAPI MemberAttribute,
                                   EssPARTOTLMBRRSRVDAPI MemberReserved,
                                   long MbrAssocChgCnt,
                                   EssPARTOTLMBRASSOCCHGAPI MbrAssocChg,
                                   EssPARTOTLMBRCHGAPI Next) {
        this.ulOperator = ulOperator;
        this.Operand1 = Operand1;
        this.Operand2 = Operand2;
        this.Operand3 = Operand3;
        this.Operand4 = Operand4;
        this.Operand1Attr = Operand1Attr;
        this.MemberAttribute = MemberAttribute;
        this.MemberReserved = MemberReserved;
        this.MbrAssocChgCnt = MbrAssocChgCnt;
        this.MbrAssocChg = MbrAssocChg;
        this.Next = Next;
    }

    /**
     * Returns the whole flag word, so testing a single flag needs a mask, e.g. (getulOperator() &
     * mask) != 0.
     */
    public long	getulOperator() { return ulOperator; }
    public void	setulOperator(long ulOperator) { this.ulOperator=ulOperator; }

    public String getOperand1( ) { return Operand1; }
    public void setOperand1(String Operand1) { this.Operand1=Operand1; }

    public String getOperand2( ) { return Operand2; }
    public void setOperand2(String Operand2) { this.Operand2=Operand2; }

    public String getOperand3( ) { return Operand3; }
    public void setOperand3(String Operand3) { this.Operand3=Operand3; }

    public String 	getOperand4() { return Operand4; }
    public void setOperand4(String Operand4) { this.Operand4=Operand4; }

    public long 	getOperand1Attr() { return Operand1Attr; }
    public void setOperand1Attr(long Operand1Attr) { this.Operand1Attr=Operand1Attr; }

    public EssPARTOTLMBRATTRAPI getMemberAttribute( ) { return MemberAttribute; }
    public void setMemberAttribute(EssPARTOTLMBRATTRAPI MemberAttribute) { this.MemberAttribute=MemberAttribute; }

    public EssPARTOTLMBRRSRVDAPI getMemberReserved( ) { return MemberReserved; }
    public void setMemberReserved(EssPARTOTLMBRRSRVDAPI MemberReserved) { this.MemberReserved=MemberReserved; }

    public long getMbrAssocChgCnt( ) { return MbrAssocChgCnt; }
    /**
     * Setting the count does not touch the chain, and setMbrAssocChg does not update the count.
     */
    public void setMbrAssocChgCnt(long MbrAssocChgCnt) { this.MbrAssocChgCnt=MbrAssocChgCnt; }

    public EssPARTOTLMBRASSOCCHGAPI getMbrAssocChg( ) { return MbrAssocChg; }
    public void setMbrAssocChg(EssPARTOTLMBRASSOCCHGAPI MbrAssocChg) { this.MbrAssocChg=MbrAssocChg; }

    /**
     * A loop such as for (c = head; c != null; c = c.getNext()) visits each change once, provided
     * no node links back to an earlier one.
     */
    public EssPARTOTLMBRCHGAPI getNext( ) { return Next; }
    public void setNext(EssPARTOTLMBRCHGAPI Next) { this.Next=Next; }

    private static native void initFIDs();
    private long	ulOperator;  //bit masked flags
    private String	Operand1;     //Default: ""
    private String	Operand2;    //Default: ""
    private String	Operand3;   //Default: ""
    private String	Operand4;   //Default: ""
    private long Operand1Attr; /*OUT (NAMEDENTITY *)	*/
    private EssPARTOTLMBRATTRAPI MemberAttribute;  /*OUT (MBRATTR *)*/
    private EssPARTOTLMBRRSRVDAPI MemberReserved;  /*OUT (MBRRESERVED*)*/
    private long	MbrAssocChgCnt;       /*OUT (MBRASSOCCHGCNT)	*/
    private EssPARTOTLMBRASSOCCHGAPI MbrAssocChg; /*OUT (MBRASSOCCHG *) */
    private EssPARTOTLMBRCHGAPI Next;    /* OUT (MBRCHG *)	*/
}
