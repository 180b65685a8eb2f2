/*
 * Records one attribute association change for a member: the attribute dimension, member and
 * parent names plus an EssAttributeValue. Next chains further changes into a singly linked list
 * ended by null. The list's length is not kept here; EssPARTOTLMBRCHGAPI holds it in
 * MbrAssocChgCnt beside the list head.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

/**
 *EssPARTOTLMBRASSOCCHGAPI
 *
 */
public class EssPARTOTLMBRASSOCCHGAPI implements Serializable {

	static {
		initFIDs();
	}

	/**
	 * Names start as empty strings while AttrValue and Next start null, so a lone default node is
	 * a one-element list.
	 */
	public EssPARTOTLMBRASSOCCHGAPI() {
		this.AttrDimName = "";
		this.AttrMbrName = "";
		this.AttrParName = "";
		this.AttrValue = null;
		this.Next = null;
	}

	/**
	 * Arguments are stored as given; a null Next makes this node the end of the chain.
	 */
	public EssPARTOTLMBRASSOCCHGAPI(String AttrDimName,
									String AttrMbrName,
									String AttrParName,
									EssAttributeValue AttrValue,
									EssPARTOTLMBRASSOCCHGAPI Next) {
		this.AttrDimName = AttrDimName;
		this.AttrMbrName = AttrMbrName;
		this.AttrParName = AttrParName;
		this.AttrValue = AttrValue;
		this.Next = Next;
	}

	public String	getAttrDimName() { return AttrDimName; }
	public void	setAttrDimName(String AttrDimName) { this.AttrDimName=AttrDimName; }

	public String getAttrMbrName( ) { return AttrMbrName; }
	public void setAttrMbrName(String AttrMbrName) { this.AttrMbrName=AttrMbrName; }

	public String getAttrParName( ) { return AttrParName; }
	public void setAttrParName(String AttrParName) { this.AttrParName=AttrParName; }

	public EssAttributeValue getAttrValue( ) { return AttrValue; }
	public void setAttrValue(EssAttributeValue AttrValue) { this.AttrValue=AttrValue; }

	public EssPARTOTLMBRASSOCCHGAPI getNext( ) { return Next; }
	public void setNext(EssPARTOTLMBRASSOCCHGAPI Next) { this.Next=Next; }

	private static native void initFIDs();
	private String AttrDimName;  /* OUT */
	private String AttrMbrName; /* OUT (CHAR *)*/
	private String AttrParName;  /* OUT*/
	private EssAttributeValue AttrValue;  /* OUT (ATTRIBUTEVALUE *)	*/
	private EssPARTOTLMBRASSOCCHGAPI Next; /*OUT (MBRASSOCCHG *)	 */

}
