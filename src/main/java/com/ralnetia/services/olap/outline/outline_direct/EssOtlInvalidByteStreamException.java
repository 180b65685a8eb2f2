/*
 * Checked exception with a fixed message for a malformed byte stream.
 */
package com.ralnetia.services.olap.outline.outline_direct;

class EssOtlInvalidByteStreamException extends Exception {
    
      public EssOtlInvalidByteStreamException() {
          super("Invalid byte stream.");
      }
}
