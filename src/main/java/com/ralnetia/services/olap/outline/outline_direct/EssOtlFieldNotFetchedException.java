/*
 * Checked exception for reading a field that the query did not fetch.
 */
package com.ralnetia.services.olap.outline.outline_direct;

class EssOtlFieldNotFetchedException extends Exception {
    
      public EssOtlFieldNotFetchedException() {
          super("This field is not fetched as part of the query.");
      }
}
