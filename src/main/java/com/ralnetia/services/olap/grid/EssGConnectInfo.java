package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Public access to the description of the linked partitions.
 */

public class EssGConnectInfo implements Serializable {

      private String Server;
      private String Application;
      private String Database;
      private String Username;
      private String Password;

      /**
       * Every field starts as an empty string, so getters return non-null unless a setter is given
       * null.
       */
      public EssGConnectInfo() {
          Server = new String();
          Application = new String();
          Database = new String();
          Username = new String();
          Password = new String();
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setServer(String server){
          this.Server = server;
      }


      public String getServer(){
          return this.Server;
      }


      public void setApplication(String application){
          this.Application = application;
      }


      public String getApplication(){
          return this.Application;
      }


      public void setDatabase(String database){
          this.Database = database;
      }


      public String getDatabase(){
          return this.Database;
      }


      public void setUsername(String username){
          this.Username = username;
      }


      public String getUsername(){
          return this.Username;
      }


      /**
       * The password is stored and returned as plain String text.
       */
      public void setPassword(String password){
          this.Password = password;
      }


      public String getPassword(){
          return this.Password;
      }


      private static native void initFIDs();
}
