package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * A column header of drill through report results.
 */

public class EssGDTHeader implements Serializable {

      private long colIndex;
      private String viewName;
      private String data;
      private short dataType;

      /**
       * viewName and data start empty; colIndex and dataType start at 0.
       */
      public EssGDTHeader() {
          viewName = new String();
          data = new String();
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setColIndex(long colIndex){
          this.colIndex = colIndex;
      }


      public long getColIndex(){
          return this.colIndex;
      }


      public void setViewName(String viewName){
          this.viewName = viewName;
      }


      public String getViewName(){
          return this.viewName;
      }


      public void setData(String data){
          this.data = data;
      }


      public String getData(){
          return this.data;
      }


      public void setDataType(short dataType){
          this.dataType = dataType;
      }


      public short getDataType(){
          return this.dataType;
      }


      private static native void initFIDs();
}
