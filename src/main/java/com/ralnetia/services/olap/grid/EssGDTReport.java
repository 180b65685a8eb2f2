package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Describes a drill through report.
 */

public class EssGDTReport implements Serializable {

      private long reportId;
      private String name;
      private long customize;
      private long rowGoverner;
      private long timeGoverner;

      /**
       * Only name is initialised, to an empty string; the numeric fields start at 0.
       */
      public EssGDTReport() {
          name = new String();
      }


      static {
          // Native registration at class load; this requires the eds library to be loaded first.
          // The field ids serve only the native library; the pure-Java (direct) classes run without it.
          try { initFIDs(); } catch (UnsatisfiedLinkError e) { }
      }


      public void setReportId(long reportId){
          this.reportId = reportId;
      }


      public long getReportId(){
          return this.reportId;
      }


      public void setName(String name){
          this.name = name;
      }


      public String getName(){
          return this.name;
      }


      public void setCustomize(long customize){
          this.customize = customize;
      }


      public long getCustomize(){
          return this.customize;
      }


      public void setRowGoverner(long rowGoverner){
          this.rowGoverner = rowGoverner;
      }


      public long getRowGoverner(){
          return this.rowGoverner;
      }


      public void setTimeGoverner(long timeGoverner){
          this.timeGoverner = timeGoverner;
      }


      public long getTimeGoverner(){
          return this.timeGoverner;
      }


      private static native void initFIDs();
}
