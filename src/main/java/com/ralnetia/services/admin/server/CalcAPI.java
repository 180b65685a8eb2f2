/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.ralnetia.services.admin.server;

public class CalcAPI
{
  public CalcAPI()
  {
  }
}
