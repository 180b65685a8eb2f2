package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * A data cell of drill through report results.
 */

public class EssGDTData implements Serializable {

      private long row;
      private long column;
      private String data;

      /**
       * data starts empty and row and column start at 0 until they are set.
       */
      public EssGDTData() {
          data = new String();
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setRow(long row){
          this.row = row;
      }


      public long getRow(){
          return this.row;
      }


      public void setColumn(long column){
          this.column = column;
      }


      public long getColumn(){
          return this.column;
      }


      public void setData(String data){
          this.data = data;
      }


      public String getData(){
          return this.data;
      }


      private static native void initFIDs();
}
