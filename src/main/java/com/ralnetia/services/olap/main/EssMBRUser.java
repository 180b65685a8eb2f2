/*
 * Holds a user and password pair with getters and setters; the no-argument constructor starts both
 * as empty strings, while the other stores its arguments as given.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssMBRUser
  implements Serializable
{
  private String User;
  private String Password;

  public EssMBRUser()
  {
    this.User = "";
    this.Password = "";
  }

  public EssMBRUser(String User, String Password) {
    this.User = User;
    this.Password = Password;
  }

  public String getUser() {
    return this.User;
  }

  public void setUser(String User) {
    this.User = User;
  }

  public String getPassword() {
    return this.Password;
  }

  public void setPassword(String Password) {
    this.Password = Password;
  }
}
