/*
 * Holds a message number, a severity and up to ten typed parameters. It turns them into text by
 * fetching the template for the number from EssMessage and filling its %s placeholders in order.
 * To add a parameter, write its type and value at the current count, then call
 * incrementParameterCount.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssMessageEx
  implements Serializable
{
  private static final short AD_EXMESSAGE_MAX_PARAM = 10;
  private static final String REPLACETHIS = "%s";
  private int m_messageNo;
  private short m_severityLevel;
  private short m_parameterCount;
  /**
   * Fixed at ten slots, so a write at a count of ten or more throws
   * ArrayIndexOutOfBoundsException.
   */
  private short[] m_parameterType = new short[10];
  private Object[] m_parameterValue = new Object[10];

  public EssMessageEx() {
  }

  /**
   * Type 10 marks a String parameter; the location name always goes to slot 0 and the application
   * name to slot 1.
   */
  public EssMessageEx(int iMessageNo, int iSeverityLevel, String strLocName, String strAppName)
  {
    this.m_messageNo = iMessageNo;
    this.m_severityLevel = (short)iSeverityLevel;

    if (strLocName != null)
    {
      this.m_parameterType[0] = 10;
      this.m_parameterValue[0] = strLocName;
      this.m_parameterCount = (short)(this.m_parameterCount + 1);
    }

    if (strAppName != null)
    {
      this.m_parameterType[1] = 10;
      this.m_parameterValue[1] = strAppName;
      this.m_parameterCount = (short)(this.m_parameterCount + 1);
    }
  }

  public int getMessageNo()
  {
    return this.m_messageNo;
  }

  public void setMessageNo(int iMessageNo)
  {
    this.m_messageNo = iMessageNo;
  }

  public int getSeverityLevel()
  {
    return this.m_severityLevel;
  }

  public void setSeverityLevel(int iSeverityLevel)
  {
    this.m_severityLevel = (short)iSeverityLevel;
  }

  public int getParameterCount()
  {
    return this.m_parameterCount;
  }

  public void setParameterCount(int iParameterCount)
  {
    this.m_parameterCount = (short)iParameterCount;
  }

  public void incrementParameterCount()
  {
    this.m_parameterCount = (short)(this.m_parameterCount + 1);
  }

  public short[] getParameterType()
  {
    return this.m_parameterType;
  }

  /**
   * Writes at the current count without advancing it, so call this and addParameterValue before
   * incrementParameterCount.
   */
  public void addParameterType(short shType)
  {
    this.m_parameterType[this.m_parameterCount] = shType;
  }

  public Object[] getParameterValue()
  {
    return this.m_parameterValue;
  }

  public void addParameterValue(Object value)
  {
    this.m_parameterValue[this.m_parameterCount] = value;
  }

  /**
   * Each pass replaces the first remaining %s. For the template A %s B %s with values x and y, the
   * result is A x B y. Parameters beyond the placeholders are ignored, and any unfilled
   * placeholders remain in the text.
   */
  public String adBuildMessageEx()
  {
    String strRetMsg = EssMessage.getMsgForError(this.m_messageNo).trim();
    int iReplacing = "%s".length();
    int iReplaceIndex;

    if (this.m_parameterCount > 0)
    {
      // Replace each "%s" placeholder in turn with the matching parameter
      for (int index = 0; index < this.m_parameterCount; ++index)
      {
        iReplaceIndex = strRetMsg.indexOf("%s");
        if (iReplaceIndex == -1) break;
        strRetMsg = strRetMsg.substring(0, iReplaceIndex) + netTypeToString(this.m_parameterType[index], this.m_parameterValue[index]) + strRetMsg.substring(iReplaceIndex + iReplacing);
      }

    }

    return strRetMsg;
  }

  /**
   * Only type 10 is converted, by a cast to String; a null value or any other type becomes an
   * empty string.
   */
  private String netTypeToString(int iType, Object val)
  {
    String strRetVal = "";
    if (val == null) return strRetVal;
    switch (iType)
    {
    case 10:
      strRetVal = ((String)val);
      break;
    default:
      break;
    }
    return strRetVal;
  }
}
