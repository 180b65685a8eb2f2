/*
 * Each instance is one node of a singly linked chain: a short type code, a name string
 * AttrDimName, a short Level and a Next reference to the following node. A caller walks the chain
 * by calling getNext until it returns null, and the four-argument constructor can prepend a node
 * by passing the current head as Next.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLDIMASSOCCHGAPI implements Serializable
{
  private short DimAssocChgType;
  private String AttrDimName;
  private short Level;
  private EssPARTOTLDIMASSOCCHGAPI Next;

  /**
   * Builds a lone end node with zero codes, an empty name and a null Next.
   */
  public EssPARTOTLDIMASSOCCHGAPI()
  {
    this.DimAssocChgType = 0;
    this.AttrDimName = "";
    this.Level = 0;
    this.Next = null;
  }

  public EssPARTOTLDIMASSOCCHGAPI(
     short DimAssocChgType,
     String AttrDimName,
     short Level,
     EssPARTOTLDIMASSOCCHGAPI Next)
  {
    this.DimAssocChgType = DimAssocChgType;
    this.AttrDimName = AttrDimName;
    this.Level = Level;
    this.Next = Next;
  }

  //*****************************************************************************
  //   Get Method
  //*****************************************************************************

  public short getDimAssocChgType()
  {
    return this.DimAssocChgType;
  }

  public String getAttrDimName()
  {
    return this.AttrDimName;
  }

  public short getLevel()
  {
    return this.Level;
  }

  public EssPARTOTLDIMASSOCCHGAPI getNext()
  {
    return this.Next;
  }

  //*****************************************************************************
  //   Set Method
  //*****************************************************************************

  public void setDimAssocChgType(short dimAssocChgType)
  {
    this.DimAssocChgType = dimAssocChgType;
  }

  public void setAttrDimName(String attrDimName)
  {
    this.AttrDimName = attrDimName;
  }

  public void setLevel(short level)
  {
    this.Level = level;
  }

  /**
   * Nothing stops a node from linking back to an earlier one, in which case a loop over getNext
   * never reaches null.
   */
  public void setNext(EssPARTOTLDIMASSOCCHGAPI next)
  {
    this.Next = next;
  }

  static private native void initFIDs();
  static
  {
    initFIDs();
  }
}
