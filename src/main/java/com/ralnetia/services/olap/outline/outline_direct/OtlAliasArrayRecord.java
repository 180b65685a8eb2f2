/*
 * Keeps a default name and a lazily created list of name and alias pairs, which can be read whole
 * or by position.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import java.util.ArrayList;

public final class  OtlAliasArrayRecord
{
  private String m_szDefName;
  private ArrayList m_AliasRec;

  public void setDefName(String szName) { m_szDefName = szName; }
  public String getDefName() { return m_szDefName; }

  public ArrayList getAliasRec() { return m_AliasRec; }

  public OtlAliasRec getAliasRec(int n)
  {
    // Out-of-range indexes and an empty record give null rather than throwing.
    if (m_AliasRec == null || n < 0 || n >= m_AliasRec.size())
      return null;

    return (OtlAliasRec)m_AliasRec.get(n);
  }

  public int addAliasRec(String name, String alias)
  {
    // Returns 1 and adds nothing when either string is null or empty, and 0 on success.
    if (name == null || name.length() == 0 ||
        alias == null || alias.length() == 0)
      return 1;

    // The list is created on the first successful add, so getAliasRec() gives null until then.
    if (m_AliasRec == null)
      m_AliasRec = new ArrayList();

    m_AliasRec.add(new OtlAliasRec(name, alias));
    return 0;
  }

 }
// end class
