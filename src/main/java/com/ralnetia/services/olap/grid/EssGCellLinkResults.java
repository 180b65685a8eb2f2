package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Represents the type of object that is linked to the current
 * cell.
 */

public class EssGCellLinkResults implements Serializable {

      private boolean CanDrill;
      private EssGDrillData[] DrillData;
      private EssGDataRange RangeOut;
      private short State;

      /**
       * Starts with an empty drill array and a 0x0 range, so the getters return non-null until a
       * setter stores null.
       */
      public EssGCellLinkResults() {
          DrillData = new EssGDrillData[0];
          RangeOut = new EssGDataRange(0, 0, 0, 0);
      }


      static {
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setCanDrill(boolean canDrill){
          this.CanDrill = canDrill;
      }


      public boolean getCanDrill(){
          return this.CanDrill;
      }


      public void setDrillData(EssGDrillData[] drillData){
          this.DrillData = drillData;
      }


      public EssGDrillData[] getDrillData(){
          return this.DrillData;
      }


      public void setRangeOut(EssGDataRange rangeOut){
          this.RangeOut = rangeOut;
      }


      public EssGDataRange getRangeOut(){
          return this.RangeOut;
      }


      public void setState(short state){
          this.State = state;
      }


      public short getState(){
          return this.State;
      }


      private static native void initFIDs();
}
