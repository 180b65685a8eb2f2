/*
 * Carries an API version number and a fixed set of length limits as public fields, filled once
 * through the constructor and printed through toString. Nothing in the class checks or changes the
 * values after construction, and callers may read or overwrite any field directly.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssLimits
  implements Serializable
{
  /**
   * toString prints this in hexadecimal, and Integer.toHexString shows a negative value in two's
   * complement, so -1 appears as 0xffffffff.
   */
  public int API_VERSION;
  /**
   * The byte fields are signed in Java, so a limit above 127 wraps when cast to byte, and toString
   * then shows it as negative; for example, 200 stored as a byte prints -56.
   */
  public byte ESS_MBRNAMELEN;
  public byte ESS_FTRNAMELEN;
  public byte ESS_MAXALIASTABLES;
  public byte ESS_ALIASNAMELEN;
  public byte ESS_SVRNAMELEN;
  public byte ESS_APPNAMELEN;
  public byte ESS_DBNAMELEN;
  public byte ESS_USERNAMELEN;
  public byte ESS_PASSWORDLEN;
  public byte ESS_DESCLEN;
  public byte ESS_OBJNAMELEN;
  /**
   * The short fields hold limits up to 32767 before the same sign wrap applies.
   */
  public short ESS_FILENAMELEN;
  public short ESS_VARVALUELEN;
  public short ESS_MBRCOMMENTLEN;
  public short ESS_MBRCOMMENTEXLEN;
  public short ESSG_LRONOTELEN;
  public short ESSG_ONAMELEN;
  public short ESSG_DESCRIPTION_LEN;
  public byte ESSG_FIELDLEN;

  /**
   * Arguments are assigned one to one in declaration order, so callers must pass them in exactly
   * this sequence. A swapped pair of arguments of the same type compiles without error and lands
   * in the wrong field.
   */
  public EssLimits(int API_VERSION, byte ESS_MBRNAMELEN, byte ESS_FTRNAMELEN, byte ESS_MAXALIASTABLES, byte ESS_ALIASNAMELEN, byte ESS_SVRNAMELEN, byte ESS_APPNAMELEN, byte ESS_DBNAMELEN, byte ESS_USERNAMELEN, byte ESS_PASSWORDLEN, byte ESS_DESCLEN, byte ESS_OBJNAMELEN, short ESS_FILENAMELEN, short ESS_VARVALUELEN, short ESS_MBRCOMMENTLEN, short ESS_MBRCOMMENTEXLEN, short ESSG_LRONOTELEN, short ESSG_ONAMELEN, short ESSG_DESCRIPTION_LEN, byte ESSG_FIELDLEN)
  {
    this.API_VERSION = API_VERSION;
    this.ESS_MBRNAMELEN = ESS_MBRNAMELEN;
    this.ESS_FTRNAMELEN = ESS_FTRNAMELEN;
    this.ESS_MAXALIASTABLES = ESS_MAXALIASTABLES;
    this.ESS_ALIASNAMELEN = ESS_ALIASNAMELEN;
    this.ESS_SVRNAMELEN = ESS_SVRNAMELEN;
    this.ESS_APPNAMELEN = ESS_APPNAMELEN;
    this.ESS_DBNAMELEN = ESS_DBNAMELEN;
    this.ESS_USERNAMELEN = ESS_USERNAMELEN;
    this.ESS_PASSWORDLEN = ESS_PASSWORDLEN;
    this.ESS_DESCLEN = ESS_DESCLEN;
    this.ESS_OBJNAMELEN = ESS_OBJNAMELEN;
    this.ESS_FILENAMELEN = ESS_FILENAMELEN;
    this.ESS_VARVALUELEN = ESS_VARVALUELEN;
    this.ESS_MBRCOMMENTLEN = ESS_MBRCOMMENTLEN;
    this.ESS_MBRCOMMENTEXLEN = ESS_MBRCOMMENTEXLEN;
    this.ESSG_LRONOTELEN = ESSG_LRONOTELEN;
    this.ESSG_ONAMELEN = ESSG_ONAMELEN;
    this.ESSG_DESCRIPTION_LEN = ESSG_DESCRIPTION_LEN;
    this.ESSG_FIELDLEN = ESSG_FIELDLEN;
  }

  /**
   * Builds one line per field, each preceded by a newline, so the result begins with a line break.
   * For API_VERSION 4096 the first line reads API_VERSION = 0x1000, and the byte and short fields
   * are widened and shown in signed decimal.
   */
  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\nAPI_VERSION = ");
    strBuf.append("0x");
    strBuf.append(Integer.toHexString(this.API_VERSION));
    strBuf.append("\nESS_MBRNAMELEN = ");
    strBuf.append(this.ESS_MBRNAMELEN);
    strBuf.append("\nESS_FTRNAMELEN = ");
    strBuf.append(this.ESS_FTRNAMELEN);
    strBuf.append("\nESS_MAXALIASTABLES = ");
    strBuf.append(this.ESS_MAXALIASTABLES);
    strBuf.append("\nESS_ALIASNAMELEN = ");
    strBuf.append(this.ESS_ALIASNAMELEN);
    strBuf.append("\nESS_SVRNAMELEN = ");
    strBuf.append(this.ESS_SVRNAMELEN);
    strBuf.append("\nESS_APPNAMELEN = ");
    strBuf.append(this.ESS_APPNAMELEN);
    strBuf.append("\nESS_DBNAMELEN = ");
    strBuf.append(this.ESS_DBNAMELEN);
    strBuf.append("\nESS_USERNAMELEN = ");
    strBuf.append(this.ESS_USERNAMELEN);
    strBuf.append("\nESS_PASSWORDLEN = ");
    strBuf.append(this.ESS_PASSWORDLEN);
    strBuf.append("\nESS_DESCLEN = ");
    strBuf.append(this.ESS_DESCLEN);
    strBuf.append("\nESS_OBJNAMELEN = ");
    strBuf.append(this.ESS_OBJNAMELEN);
    strBuf.append("\nESS_FILENAMELEN = ");
    strBuf.append(this.ESS_FILENAMELEN);
    strBuf.append("\nESS_VARVALUELEN = ");
    strBuf.append(this.ESS_VARVALUELEN);
    strBuf.append("\nESS_MBRCOMMENTLEN = ");
    strBuf.append(this.ESS_MBRCOMMENTLEN);
    strBuf.append("\nESS_MBRCOMMENTEXLEN = ");
    strBuf.append(this.ESS_MBRCOMMENTEXLEN);
    strBuf.append("\nESSG_LRONOTELEN = ");
    strBuf.append(this.ESSG_LRONOTELEN);
    strBuf.append("\nESSG_ONAMELEN = ");
    strBuf.append(this.ESSG_ONAMELEN);
    strBuf.append("\nESSG_DESCRIPTION_LEN = ");
    strBuf.append(this.ESSG_DESCRIPTION_LEN);
    strBuf.append("\nESSG_FIELDLEN = ");
    strBuf.append(this.ESSG_FIELDLEN);
    return new String(strBuf);
  }
}
