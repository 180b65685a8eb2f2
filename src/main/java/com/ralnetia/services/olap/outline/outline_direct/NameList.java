/*
 * Holds a name together with a number, and the flag says whether that number is a generation or a
 * level.
 */
package com.ralnetia.services.olap.outline.outline_direct;

final class NameList
{
  private String  m_szName;
  private boolean m_bGen;
  private short   m_sGenOrLevel;

  NameList(String szName,boolean bGen,int usGenOrLevel)
  {
    m_szName = szName;
    m_bGen = bGen;
    // The int is narrowed to short, so only its low 16 bits are kept: 70000 becomes 4464.
    m_sGenOrLevel = (short)usGenOrLevel;
  }

  void setName(String szName)
  {
    m_szName = szName;
  }

  String getName()
  {
    return m_szName;
  }

  void setIfGen(boolean bIfGen)
  {
    m_bGen = bIfGen;
  }

  boolean getIfGen()
  {
    return m_bGen;
  }

  void setGenOrLevel(int usLevel)
  {
    m_sGenOrLevel = (short)usLevel;
  }

  short getGenOrLevel()
  {
    return m_sGenOrLevel;
  }
}
// end class
