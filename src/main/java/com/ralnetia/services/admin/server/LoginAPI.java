package com.ralnetia.services.admin.server;

/**
 * User authentication (logins and logouts)
 */
public class LoginAPI
{
  /**
   * Login a user to an Ralnetia server
   * @param server is the name of the Ralnetia server to login to (IP or name)
   * @param user is the username to authenticate
   * @param pwd is the password for the user to authenticate
   * @exception AdminServerException is thrown on error.
   */
  public static LoginInfo login(String server, String user, String pwd) throws AdminServerException
  {
    if(server.length() == 0 || user.length() == 0) throw new AdminServerException("Please specify server and user");
    
    return LoginManager.login(user, pwd, server);
  }

  /**
   * Logout user (server based)
   * @param loginInfo cookie
   * @exception AdminServerException is thrown on error.
   */
  public static void logout(LoginInfo loginInfo) throws AdminServerException
  {
    if(loginInfo == null) return;
    
    if(loginInfo.app != null && loginInfo.db != null && loginInfo.app.length() != 0 && loginInfo.db.length() != 0)
    {
      //If the app/db is set then clear the active database
      DbAPI.clearActive(loginInfo);    
    }
    LoginManager.lmgr_LogoutSysUser(LoginManager.adShrEncryptDecryptLoginId(loginInfo.loginid));
  }

}
