/*
 * Exception carrying an error number and a separate error text. It is built either from a number,
 * whose text comes from EssMessage.getMsgForError, or from an EssMessage.
 */
package com.ralnetia.services.olap.main;

public class EssMAPIException extends Exception
{
  private int errNo;
  private String errMsg;

  public EssMAPIException(String message, int errNo)
  {
    super(message);
    this.errNo = errNo;
    errMsg = getMessage(errNo);
  }

  public String getErrorMessage() {
    return errMsg;
  }

  public int getErrorNo() {
    return errNo;
  }

  public void setErrorMessage(String errStr) {
    errMsg = errStr;
  }

  public void setErrorNo(int no) {
    errNo = no;
  }

  private String getMessage(int errNo) {
    String strMessage = EssMessage.getMsgForError(errNo);
    return strMessage;
  }

  /**
   * A null message yields error number -1 and the text ERROR, for both getMessage and
   * getErrorMessage.
   */
  public EssMAPIException(EssMessage o)
  {
    super((o != null) ? o.formatMessage() : "ERROR");

    if (o != null)
    {
      errNo = o.getErrorNo();
      errMsg = o.formatMessage(); } else {
      errNo = -1;
      errMsg = "ERROR";
    }
  }
}
