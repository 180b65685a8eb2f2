package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Public access to result data structure that represents a Linked Reporting
 * Object.
 */

public class EssGDrillData implements Serializable {

      private long hLRO;
      private short usLinkObjType;
      private String Description;
      private String[] pMbrCombos;

      /**
       * Starts with an empty description and an empty combo array. hLRO and usLinkObjType start at
       * 0.
       */
      public EssGDrillData() {
          Description = new String();
          pMbrCombos = new String[0];
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setHLRO(long hLRO){
          this.hLRO = hLRO;
      }


      public long getHLRO(){
          return this.hLRO;
      }


      public void setUsLinkObjType(short usLinkObjType){
          this.usLinkObjType = usLinkObjType;
      }


      public short getUsLinkObjType(){
          return this.usLinkObjType;
      }


      public void setDescription(String description){
          this.Description = description;
      }


      public String getDescription(){
          return this.Description;
      }


      /**
       * The array is stored by reference, so later changes by the caller are seen here.
       */
      public void setPMbrCombos(String[] pMbrCombos){
          this.pMbrCombos = pMbrCombos;
      }


      public String[] getPMbrCombos(){
          return this.pMbrCombos;
      }


      private static native void initFIDs();
}
