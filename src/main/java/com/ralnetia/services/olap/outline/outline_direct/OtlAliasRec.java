package com.ralnetia.services.olap.outline.outline_direct;

/**
 * One alias combination of a member in an alias table: the alias and the member combination it
 * stands for.
 */
public class OtlAliasRec
{
  private String m_szAlias;
  private String m_szCombination;

  public OtlAliasRec(String alias, String combination)
  {
    m_szAlias = alias;
    m_szCombination = combination;
  }

  public String getAlias() { return m_szAlias; }

  public String getCombination() { return m_szCombination; }
  /**
   * Only the combination can change after construction. The alias stays as the constructor set it.
   */
  public void setCombination(String combination) { m_szCombination = combination; }
}
