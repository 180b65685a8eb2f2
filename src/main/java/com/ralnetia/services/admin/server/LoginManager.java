/*
 * Issues and releases login ids for authenticated users. Free slot indexes from 1 to LoginsSize -
 * 1 sit on a shared stack; login pops one, packs it with random high bits into an id, then
 * XOR-masks the id before handing it out. Logout takes the masked id back through the same mask,
 * extracts the index and pushes it for reuse.
 */
package com.ralnetia.services.admin.server;

import java.io.FileInputStream;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Stack;

class LoginManager
{
  private final static int DEFAULT_LOGINS = 1000;

  private final static int ID_CYCLE              = 429;
  private final static int ID_BASE_MULTIPLIER    = 10000;

  private static Random random = new SecureRandom();
  private static int idCounter = 0;
  private static Stack indexStack = new Stack();
  public static int LoginsSize = DEFAULT_LOGINS;
  static int base = -1;


  static
  {
    // Fill the free-index stack once, before any login can pop from it.
    LoginManager.lmgr_InitStack();
  }
  
  static int GetBase(int loginid)
  {
    // Example: 12340000 / 10000 = 1234, and 1234 % 1000 gives base 234.
    return (loginid / ID_BASE_MULTIPLIER) % DEFAULT_LOGINS;
  }
  
  static int createID(int base, short loginIndex)
  {
      int number = 0;

      // assign new id
      int id = 0;

            // Retries until the id's base digits are non-zero. Example: base 5, counter 2 gives
            // 20,050,000 plus the index, whose base is 5.
            do
      {
        number = Math.abs(random.nextInt());

        // base samples
        if( base == 0 )
        {
          id = (number * 100000) + (Math.abs(random.nextInt()) * ID_BASE_MULTIPLIER);
        }
        else
        {
          // cycle samples
          number = idCounter++ % ID_CYCLE;
          
          id = (number * 1000 * ID_BASE_MULTIPLIER) + (base * ID_BASE_MULTIPLIER);
        }

        // add index
        id += loginIndex;
      
      } while(LoginManager.GetBase(id) == 0);

      return id;
  }
  static int lmgr_CreateId(int UseIndex)
  {
        int iID = 0;
        // generate 32 bit random number
        int _iID = Math.abs( random.nextInt());
        
        // loop while value generated is zero;
        // mod base and make room for position
        for (;iID == 0; iID = (_iID % 4096 << 20) | UseIndex){
        }
        
        return iID;
  }
  
   public static int adShrEncryptDecryptLoginId(int loginId)
    {
      // Each byte is XORed with a fixed mask, so applying this method twice restores the original
      // id.
      byte[] bytes = Utils.getBytes(loginId);
      bytes[0] ^=0x31;
      bytes[1] ^=0x34;
      bytes[2] ^=0x32;
      bytes[3] ^=0x33;

     int encryptedId = Utils.getInt(bytes);
     byte[] bytes1 = Utils.getBytes(encryptedId);

     bytes1[0] ^=0x31;
     bytes1[1] ^=0x34;
     bytes1[2] ^=0x32;
     bytes1[3] ^=0x33;
     int decryptedId = Utils.getInt(bytes1);
     
     return encryptedId;
     
    }


  static synchronized LoginInfo login(String user, String pwd, String server) throws AdminServerException
  {
      // Base is loaded lazily on the first login; -1 marks it as not yet read.
      if(LoginManager.base == -1 )
      {
        LoginManager.base = LoginManager.loadBase();
      }
      
    User myUser = SecurityFile.getUser(user);
    if(myUser == null) throw new AdminServerException("Failed to find user");
    if(!myUser.checkPw(pwd)) throw new AdminServerException("Failed to authenticate user");
    // The raw id keeps the slot index; the caller only ever sees the masked value.
    int loginid = LoginManager.lmgr_CreateId(LoginManager.lmgr_PopIndex());
    int returnloginid = LoginManager.adShrEncryptDecryptLoginId(loginid);
    LoginInfo loginInfo = new LoginInfo();
    loginInfo.loginid = returnloginid;
    loginInfo.app = "";
    loginInfo.db = "";
    loginInfo.port = 0;
    loginInfo.server = server;
    loginInfo.user = user;
    return loginInfo;
  }
  
  private static int loadBase()
  {
    int out = 0;

    try
    {
      FileInputStream fis = new FileInputStream(com.ralnetia.services.olap.main.Constants.ESSBASEIDPATH);
      byte[] buf = new byte[fis.available()];
      fis.read(buf);  
      out = Utils.getInt(buf);
      // Any read or parse failure leaves the base at 0.
      out = LoginManager.GetBase( out );
    }
    catch(Exception ex)
    {
    }
    
    return out;
  }
    
    public static int lmgr_PopIndex()
    {
        int uiInd = 0;
        
        if( ! indexStack.isEmpty())
        {
            Integer val = (Integer)indexStack.pop();
            uiInd = val.intValue();
        }else{
           // An empty stack yields LoginsSize + 1, an index beyond every pooled slot.
           uiInd = LoginManager.LoginsSize + 1;
        }
        return uiInd;
    }
    
    public static void lmgr_PushIndex(int index)
    {
        // Skips duplicates so a repeated logout cannot free the same slot twice.
        if (!indexStack.contains(new Integer(index)))
            indexStack.push(  new Integer(index));
    }
    
    public static int lmgr_LoginSysUser()
    {
        int id = 0;
      // create id and return it
      id = lmgr_CreateId(lmgr_PopIndex());
        return id;
    }
    
    public static void lmgr_LogoutSysUser(int mycode)
    {
        lmgr_PushIndex(LoginManager.IDTOINDEX(mycode));
    }
    
    public static void lmgr_InitStack()
    {
        // Pushed in descending order so the first pop returns index 1.
        for (int i = LoginsSize - 1; i >= 1; i--){
            indexStack.push(new Integer(i));
        }
    }
    public static int IDTOINDEX(int ID)
    {
        return (ID & 0xfffff);
    }
    
    public static boolean IsIndexOK(int Index)
    {
        if( Index < LoginsSize )
            return true;
        return false;
    }
}
