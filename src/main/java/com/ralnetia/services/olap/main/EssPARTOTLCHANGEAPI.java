/*
 * Bundles a dimension count with one EssPARTOTLDIMCHGAPI, and an alias table count with one
 * EssPARTOTLNAMEMAPAPI. Each count sits beside a single object rather than an array, and nothing
 * here compares a count with its object.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssPARTOTLCHANGEAPI implements Serializable
{
  private long                DimensionCount;
  private EssPARTOTLDIMCHGAPI Dimchg;
  private long                AliasTableCount;
  private EssPARTOTLNAMEMAPAPI AliasTableChg;

  /**
   * Sets both object fields to null and leaves both counts at zero.
   */
  public EssPARTOTLCHANGEAPI()
  {
    this.Dimchg = null;
    this.AliasTableChg = null;
  }

  /**
   * The second parameter shares the field's name Dimchg, so this.Dimchg is needed to reach the
   * field; without it the field would stay null.
   */
  public EssPARTOTLCHANGEAPI(
         long dimensionCount,
         EssPARTOTLDIMCHGAPI Dimchg,
         long aliasTableCount,
         EssPARTOTLNAMEMAPAPI aliasTableChg)
  {
    this.DimensionCount = dimensionCount;
    this.Dimchg = Dimchg;
    this.AliasTableCount = aliasTableCount;
    this.AliasTableChg = aliasTableChg;
  }

  //**********************************************************************
  //   Get Method
  //**********************************************************************

  public long getDimensionCount()
  {
    return this.DimensionCount;
  }

  public EssPARTOTLDIMCHGAPI getDimchg()
  {
    return this.Dimchg;
  }

  public long getAliasTableCount()
  {
    return this.AliasTableCount;
  }

  public EssPARTOTLNAMEMAPAPI getAliasTableChg()
  {
    return this.AliasTableChg;
  }

  //**********************************************************************
  //   Set Method
  //**********************************************************************

  public void setDimensionCount(long dimensionCount)
  {
    this.DimensionCount = dimensionCount;
  }

  public void setDimchg(EssPARTOTLDIMCHGAPI dimchg)
  {
    this.Dimchg = dimchg;
  }

  public void setAliasTableCount(long aliasTableCount)
  {
    this.AliasTableCount = aliasTableCount;
  }

  public void setAliasTableChg(EssPARTOTLNAMEMAPAPI aliasTableChg)
  {
    this.AliasTableChg = aliasTableChg;
  }

  static private native void initFIDs();
  static
  {
    // Runs once at class initialization; a missing native implementation stops the class from
    // loading.
    initFIDs();
  }
}
