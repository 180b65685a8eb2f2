/*
 * Describes one change to a dimension and links to the next change through Next, forming a singly
 * linked list that is walked by following getNext() until it returns null. Each node carries the
 * dimension's attribute record, a reserved block, the head of an EssPARTOTLMBRCHGAPI member-change
 * chain with its count, and the head of an association-change chain with its own count. The class
 * only stores what it is given, and each count is set independently of its chain.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 *EssPARTOTLDIMCHGAPI
 *
 */
public class EssPARTOTLDIMCHGAPI implements Serializable {

	static {
		initFIDs();
	}

	/**
	 * MemberChange is not assigned here but still starts null by Java default, like the four
	 * fields set explicitly; DimChgType, MemberChanges, AttrType and DimAssocChgCnt stay zero.
	 */
	public EssPARTOTLDIMCHGAPI() {
		this.DimAttribute = null;
		this.MemberReserved = null;
		this.DimAssocChg = null;
		this.Next = null;
	}

	/**
	 * Passing an existing node as Next prepends this one: building a node with the old head as its
	 * last argument yields a node whose getNext() returns that old head.
	 */
	public EssPARTOTLDIMCHGAPI(short DimChgType,
							   EssPARTOTLDIMATTRIBAPI DimAttribute,
							   EssPARTOTLMBRRSRVDAPI MemberReserved,
							   long MemberChanges,
							   EssPARTOTLMBRCHGAPI MemberChange,
							   short AttrType,
							   short DimAssocChgCnt,
							   EssPARTOTLDIMASSOCCHGAPI DimAssocChg,
							   EssPARTOTLDIMCHGAPI Next) {
		this.DimChgType = DimChgType;
		this.DimAttribute = DimAttribute;
		this.MemberReserved = MemberReserved;
		this.MemberChanges = MemberChanges;
		this.MemberChange = MemberChange;
		this.AttrType = AttrType;
		this.DimAssocChgCnt = DimAssocChgCnt;
		this.DimAssocChg = DimAssocChg;
		this.Next = Next;
	}

	public short	getDimChgType() { return DimChgType; }
	public void	setDimChgType(short DimChgType) { this.DimChgType=DimChgType; }

	public EssPARTOTLDIMATTRIBAPI getDimAttribute( ) { return DimAttribute; }
	public void setDimAttribute(EssPARTOTLDIMATTRIBAPI DimAttribute) { this.DimAttribute=DimAttribute; }

	public EssPARTOTLMBRRSRVDAPI getMemberReserved( ) { return MemberReserved; }
	public void setMemberReserved(EssPARTOTLMBRRSRVDAPI MemberReserved) { this.MemberReserved=MemberReserved; }

	public long getMemberChanges( ) { return MemberChanges; }
	/**
	 * Setting this count does not touch the MemberChange chain, and setMemberChange does not
	 * update the count.
	 */
	public void setMemberChanges(long MemberChanges) { this.MemberChanges=MemberChanges; }

	public EssPARTOTLMBRCHGAPI getMemberChange( ) { return MemberChange; }
	public void setMemberChange(EssPARTOTLMBRCHGAPI MemberChange) { this.MemberChange=MemberChange; }

	public short	getAttrType( ) { return AttrType; }
	public void setAttrType(short AttrType) { this.AttrType=AttrType; }

	public short 	getDimAssocChgCnt() { return DimAssocChgCnt; }
	public void setDimAssocChgCnt(short DimAssocChgCnt) { this.DimAssocChgCnt=DimAssocChgCnt; }

	public EssPARTOTLDIMASSOCCHGAPI getDimAssocChg( ) { return DimAssocChg; }
	public void setDimAssocChg(EssPARTOTLDIMASSOCCHGAPI DimAssocChg) { this.DimAssocChg=DimAssocChg; }

	public EssPARTOTLDIMCHGAPI getNext( ) { return Next; }
	public void setNext(EssPARTOTLDIMCHGAPI Next) { this.Next=Next; }

	private static native void initFIDs();
	private short	DimChgType;			 /*OUT  Dim Change types- add, delete, move dim    */
	private EssPARTOTLDIMATTRIBAPI DimAttribute;			/*OUT */
	private EssPARTOTLMBRRSRVDAPI MemberReserved;		/*OUT*/
	private long	MemberChanges;		/* OUT (MBRCHGCNT)	*/
	private EssPARTOTLMBRCHGAPI MemberChange;			/*OUT (MBRCHG *) */
	private short	AttrType;			/*OUT */
	private short 	DimAssocChgCnt;		/* OUT*/
	private EssPARTOTLDIMASSOCCHGAPI DimAssocChg;		/*OUT  */
	private EssPARTOTLDIMCHGAPI Next;					/* OUT */

}
