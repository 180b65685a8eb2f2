/*
 * Holds the connectivity values for drill-through reporting (a name, data source, username,
 * password and a short input option) as a serializable bean. It is filled either from an
 * EssDTAPIINFO through the copying constructor or field by field through the setters. Each getter
 * returns the stored reference as is.
 */
package com.ralnetia.services.olap.grid;

import com.ralnetia.services.olap.main.EssDTAPIINFO;

import java.io.Serializable;

/**
 * Connectivity info for drill through reporting.
 */

public class EssGDTInfo implements Serializable {

      private String hisName;
      private String dataSource;
      private String username;
      private String password;
      private short inputOption;

      /**
       * Starts every string field as an empty string rather than null; inputOption keeps its
       * default of 0.
       */
      public EssGDTInfo() {
          hisName = new String();
          dataSource = new String();
          username = new String();
          password = new String();
      }


      /**
       * When drillInfo is null nothing is assigned, so the strings stay null and inputOption stays
       * 0. This differs from the no-arg constructor, so callers must handle null fields.
       */
      public EssGDTInfo(EssDTAPIINFO drillInfo){
          if (drillInfo != null) {
              this.hisName = drillInfo.getHisName();
              this.dataSource = drillInfo.getDatasource();
              this.username = drillInfo.getUsername();
              this.password = drillInfo.getPassword();
              this.inputOption = drillInfo.getInputOption();
          }
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setHisName(String hisName){
          this.hisName = hisName;
      }


      public String getHisName(){
          return this.hisName;
      }


      public void setDataSource(String dataSource){
          this.dataSource = dataSource;
      }


      public String getDataSource(){
          return this.dataSource;
      }


      public void setUsername(String username){
          this.username = username;
      }


      public String getUsername(){
          return this.username;
      }


      public void setPassword(String password){
          this.password = password;
      }


      public String getPassword(){
          return this.password;
      }


      public void setInputOption(short inputOption){
          this.inputOption = inputOption;
      }


      public short getInputOption(){
          return this.inputOption;
      }


      private static native void initFIDs();
}
