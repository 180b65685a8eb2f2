/*
 * Holds the server-wide security settings and converts them between a raw byte record and typed
 * fields. createObject decodes a fixed 25-byte layout, and writeObject encodes the same fields in
 * the same order into a FileRecord of type AD_RT_GLOBAL. Adding or reordering a field therefore
 * means changing both methods together.
 */
package com.ralnetia.services.admin.server;

import java.io.IOException;

class GlobalParams extends SecurityObject
{
  public static final short AD_RT_GLOBAL = 3;
  
  boolean security;
  boolean logins;
  short access;
  short validity;
  boolean currency;
  short pwmin;
  int InactivityTime;
  int InactivityCheck;
  short InvalidAttempts;
  short InactivityLockout;
  short NumPwExpWarn;
  short PwStoredNum;

  static SecurityObject createObject( byte[] data) {
    GlobalParams returnObj = new GlobalParams();
    
    // Java evaluates the idx++ arguments left to right, so each getShort or getInt receives its
    // bytes in file order. The offsets are security 0, logins 1, access 2-3, validity 4-5,
    // currency 6, pwmin 7-8, InactivityTime 9-12 and InactivityCheck 13-16, with the four trailing
    // shorts at 17-24. Data shorter than 25 bytes throws ArrayIndexOutOfBoundsException.
    int idx = 0;
    returnObj.security = Utils.getBoolean(data[idx++]);
    returnObj.logins = Utils.getBoolean(data[idx++]);
    returnObj.access = Utils.getShort(data[idx++], data[idx++]);
    returnObj.validity = Utils.getShort(data[idx++], data[idx++]);
    returnObj.currency = Utils.getBoolean(data[idx++]);
    returnObj.pwmin = Utils.getShort(data[idx++], data[idx++]);
    returnObj.InactivityTime = Utils.getInt(data[idx++], data[idx++], data[idx++], data[idx++]);
    returnObj.InactivityCheck = Utils.getInt(data[idx++], data[idx++], data[idx++], data[idx++]);
    returnObj.InvalidAttempts = Utils.getShort(data[idx++], data[idx++]);
    returnObj.InactivityLockout = Utils.getShort(data[idx++], data[idx++]);
    returnObj.NumPwExpWarn = Utils.getShort(data[idx++], data[idx++]);
    returnObj.PwStoredNum = Utils.getShort(data[idx++], data[idx++]);
        	
    return returnObj;      
  }
    
  void writeObject( FileRecord rec) throws SecurityFileException
  {
    try
    {
      SecFileStream ss = new SecFileStream();
      
      ss.swrite(security);
      ss.swrite(logins);
      ss.swrite(access);
      ss.swrite(validity);
      ss.swrite(currency);
      ss.swrite(pwmin);
      ss.swrite(InactivityTime);
      ss.swrite(InactivityCheck);
      ss.swrite(InvalidAttempts);
      ss.swrite(InactivityLockout);
      ss.swrite(NumPwExpWarn);
      ss.swrite(PwStoredNum);

      byte[] data = ss.toByteArray();
      ss.close();
      
      // The single global record always uses index 0, and its length is the encoded byte count
      // cast to short.
      rec.reset();
      rec.setType(AD_RT_GLOBAL);
      rec.setIndex((short)0);
      rec.setLength((short)data.length);
      rec.setData(data);
    }
    catch (IOException ex)
    {
      throw new SecurityFileException("Failed to write out the global params object: ".concat(String.valueOf(String.valueOf(ex.getMessage()))));
    }
  }
}
