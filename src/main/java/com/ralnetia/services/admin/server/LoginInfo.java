package com.ralnetia.services.admin.server;

/**
 * The cookie returned to the caller after login.
 * The cookie is used by other Admin server components.
 * This class should be treated as opaque by the user.
 */
public class LoginInfo
{
  public String server="localhost";
  public String user="";
  public int port=0;
  public String app="";
  public String db="";
  /**
   * LoginManager.login stores the XOR-masked id here, not the raw id.
   */
  public int loginid=0;
}
