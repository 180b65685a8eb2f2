package com.ralnetia.services.olap.outline.outline_direct;

import java.io.Serializable;

/**
 * A list item class used in the member tree model of this package.
 */
final class DTSMbrItem implements Serializable
{
  /**
   * The generation is narrowed to short, so values outside the short range wrap around.
   */
  void setGen (int generation) {m_sGen = (short) generation;}

  short getGen () {return m_sGen;}

  void setEnabled (boolean val) {m_bIsEnabled = val;}

  boolean getEnabled () {return m_bIsEnabled;}

  String[] getAliasNames () {return AliasNames;}

  // Private Data Members

  private boolean m_bIsEnabled = false;

  private short m_sGen = 0;

  /**
   * There are ten slots, all null until filled; the getter returns this same array, so callers'
   * writes change the item.
   */
  private String[] AliasNames = new String[EssOtlConstants.ESS_MAXALIASTABLES];
}
