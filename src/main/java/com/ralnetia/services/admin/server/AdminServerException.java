/*
 * Checked exception carrying only a message, thrown when admin setup or directory lookups fail.
 */
package com.ralnetia.services.admin.server;

public class AdminServerException extends Exception {

  public AdminServerException(String msg) {
    super(msg);
  }
}
