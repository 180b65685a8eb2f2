package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;

/**
 * Provides access to attributes of the IEssOperation object.
 */

public interface IEssOperation extends IRalneTiaObject
{

   /**
   *
   * Gets the operation type.
   *
   * <pre>
   * The operation type can be one of the following values from the
   *  EEssOperationType Class:
   * REPORT                 - A report operation.
   * RETRIEVE               - A retrieve operation.
   * KEEP_ONLY              - A keep-only operation.
   * REMOVE_ONLY            - A remove-only operation.
   * ZOOM_IN                - A zoom-in operation.
   * ZOOM_OUT               - A zoom-out operation.
   * LOCK                   - A Lock Operation.
   * UNLOCK                 - An UnLock Operation.
   * PIVOT                  - A pivot operation.
   * UPDATE                 - An Update operation.
   * UNDO                   - An Undo operation.
   * REPORT_FILE            - A Report from File operation.
   * CONDITIONAL_RETRIEVE   - A Conditional retrieval operation.
   * CONDITIONAL_ZOOM_IN    - A Conditional zoom-in operation.
   * CALC                   - A calc operation
   * CALC_FILE              - A calc operation that was run from file
   * CASCADE                - A cascade operation
   * MDX_QUERY              - An mdx query operation
   * </pre>
   *
   * @return EEssOperationType the operation type
   *
   * @throws EssException
   */
   public EEssOperationType getOperationType() throws EssException;


   /**
    * Typesafe enumeration compared by identity. The position of each constant in s_values is its
    * integer value, so s_values, s_strValues and the *_INT_VALUE constants must stay in the same
    * order.
    */
   public static final class EEssOperationType implements IEssEnum
   {

      /**
       *  A report operation.
       */
      public static final EEssOperationType REPORT = new EEssOperationType();

      /**
       *  A retrieve operation.
       */
      public static final EEssOperationType RETRIEVE = new EEssOperationType();

      /**
       *  A keep-only operation.
       */
      public static final EEssOperationType KEEP_ONLY = new EEssOperationType();

      /**
       *  A remove-only operation.
       */
      public static final EEssOperationType REMOVE_ONLY = new EEssOperationType();

      /**
       *  A zoom-in operation.
       */
      public static final EEssOperationType ZOOM_IN = new EEssOperationType();

      /**
       *  A zoom-out operation.
       */
      public static final EEssOperationType ZOOM_OUT = new EEssOperationType();

      /**
       *  A lock operation.
       */
      public static final EEssOperationType LOCK = new EEssOperationType();

      /**
       *  A unlock operation.
       */
      public static final EEssOperationType UNLOCK = new EEssOperationType();

      /**
       *  A pivot operation.
       */
      public static final EEssOperationType PIVOT = new EEssOperationType();

      /**
       *  An update operation.
       */
      public static final EEssOperationType UPDATE = new EEssOperationType();

      /**
       *  An undo operation.
       */
      public static final EEssOperationType UNDO = new EEssOperationType();

      /**
       *  A report from file operation.
       */
      public static final EEssOperationType REPORT_FILE = new EEssOperationType();

      /**
       * A conditional retrieval operation.
       */
      public static final EEssOperationType CONDITIONAL_RETRIEVE = new EEssOperationType();

      /**
       * A conditional zoom in operation.
       */
      public static final EEssOperationType CONDITIONAL_ZOOM_IN = new EEssOperationType();

      /**
       * A calc operation.
       */
      public static final EEssOperationType CALC = new EEssOperationType();

      /**
       * A calc operation run from a calc script file.
       */
      public static final EEssOperationType CALC_FILE = new EEssOperationType();

      /**
       * A cascade operation.
      */
      public static final EEssOperationType CASCADE = new EEssOperationType();

      /**
       *  An mdx query operation.
       */
      public static final EEssOperationType MDX_QUERY = new EEssOperationType();

      /**
       * Integer representation of <CODE>REPORT</CODE>.
       */
      public static final int REPORT_INT_VALUE = 0;

      /**
       * Integer representation of <CODE>RETRIEVE</CODE>.
       */
      public static final int RETRIEVE_INT_VALUE = 1;

      /**
       * Integer representation of <CODE>KEEP_ONLY</CODE>.
       */
      public static final int KEEP_ONLY_INT_VALUE = 2;

      /**
       * Integer representation of <CODE>REMOVE_ONLY</CODE>.
       */
      public static final int REMOVE_ONLY_INT_VALUE = 3;

      /**
       * Integer representation of <CODE>ZOOM_IN</CODE>.
       */
      public static final int ZOOM_IN_INT_VALUE = 4;

      /**
       * Integer representation of <CODE>ZOOM_OUT</CODE>.
       */
      public static final int ZOOM_OUT_INT_VALUE = 5;

      /**
       * Integer representation of <CODE>LOCK</CODE>.
       */
      public static final int LOCK_INT_VALUE = 6;

      /**
       * Integer representation of <CODE>UNLOCK</CODE>.
       */
      public static final int UNLOCK_INT_VALUE = 7;

      /**
       * Integer representation of <CODE>PIVOT</CODE>.
       */
      public static final int PIVOT_INT_VALUE = 8;

      /**
       * Integer representation of <CODE>UPDATE</CODE>.
       */
      public static final int UPDATE_INT_VALUE = 9;

      /**
       * Integer representation of <CODE>UNDO</CODE>.
       */
      public static final int UNDO_INT_VALUE = 10;

      /**
       * Integer representation of <CODE>REPORT_FILE</CODE>.
       */
      public static final int REPORT_FILE_INT_VALUE = 11;

      /**
       * Integer representation of <CODE>CONDITIONAL_RETRIEVE</CODE>.
       */
      public static final int CONDITIONAL_RETRIEVE_INT_VALUE = 12;

      /**
       * Integer representation of <CODE>CONDITIONAL_ZOOM_IN</CODE>.
       */
      public static final int CONDITIONAL_ZOOM_IN_INT_VALUE = 13;

      /**
       * Integer representation of <CODE>CALC</CODE>.
       */
      public static final int CALC_INT_VALUE = 14;

      /**
       * Integer representation of <CODE>CALC_FILE</CODE>.
       */
      public static final int CALC_FILE_INT_VALUE = 15;

      /**
       * Integer representation of <CODE>CASCADE</CODE>.
       */
      public static final int CASCADE_INT_VALUE = 16;


      /**
       * Integer representation of <CODE>MDX_QUERY</CODE>.
       */
      public static final int MDX_QUERY_INT_VALUE = 17;

      /**
       * Integer representation of a pivot to point of view operation;
       * it maps to <CODE>PIVOT</CODE>.
       */
      public static final int PIVOT_TO_POV_INT_VALUE = 18;

      /**
       * Count of possible string representations.
       */
      private static final int s_countValues = 19;

      /**
       * Array of possible string representations.
       */
      private static final String s_strValues[] = {
      EssApiResourceBundle.getString("Report"), EssApiResourceBundle.getString("Retrieve"),
      EssApiResourceBundle.getString("Keep_only"), EssApiResourceBundle.getString("Remove_only"),
      EssApiResourceBundle.getString("Zoom_in"), EssApiResourceBundle.getString("Zoom_out"), EssApiResourceBundle.getString("Lock"),
      EssApiResourceBundle.getString("Unlock"), EssApiResourceBundle.getString("Pivot"), EssApiResourceBundle.getString("Update"),
      EssApiResourceBundle.getString("Undo"), EssApiResourceBundle.getString("Report_file"), EssApiResourceBundle.getString("Conditional_retrieve"),
      EssApiResourceBundle.getString("Conditional_zoom_in"), EssApiResourceBundle.getString("Calc"), 
      EssApiResourceBundle.getString("Calc_file"), EssApiResourceBundle.getString("Cascade"), EssApiResourceBundle.getString("MDX_Query"),
      EssApiResourceBundle.getString("Pivot")};

      /**
       * Array of possible values.
       */
      private static final EEssOperationType s_values[] = {
      EEssOperationType.REPORT, EEssOperationType.RETRIEVE,
      EEssOperationType.KEEP_ONLY, EEssOperationType.REMOVE_ONLY,
      EEssOperationType.ZOOM_IN, EEssOperationType.ZOOM_OUT,
      EEssOperationType.LOCK, EEssOperationType.UNLOCK,
      EEssOperationType.PIVOT, EEssOperationType.UPDATE,
      EEssOperationType.UNDO, EEssOperationType.REPORT_FILE,
      EEssOperationType.CONDITIONAL_RETRIEVE, EEssOperationType.CONDITIONAL_ZOOM_IN,
      EEssOperationType.CALC, EEssOperationType.CALC_FILE, EEssOperationType.CASCADE,
      EEssOperationType.MDX_QUERY, EEssOperationType.PIVOT};


      /**
       * Returns the enumeration object represented by the string.
       *
       * @param strValue  a String that can represent a value of the
       *                  enumeration.
       * @return          The EEssOperationType matching strValue.
       * @exception       EssException This exception is thrown if the strValue
       *                  does not match possible values of the enumeration.
       *
       */
      public static EEssOperationType sm_fromString(String strValue)
      throws EssException
      {
         // Matching ignores case and stops at the first hit. "Pivot" sits at both index 8 and
         // index 18, so a pivot string always maps to PIVOT through index 8.
         for (int i = 0; i < s_countValues; i += 1)
         {
            // The receiver is the resource string, not strValue, so a null strValue only fails to
            // match and ends in the exception below.
            if (s_strValues[i].equalsIgnoreCase(strValue))
            {
               // The cast is redundant because s_values is already typed, but it is harmless.
               return (EEssOperationType) s_values[i];
            }
         }

         // Thrown when no localized name matches, including the case of a null or empty input.
         throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
      }

      /**
       * Returns the enumeration object represented by the integer.
       *
       * @param intValue  a Java int that can represent a value of the
       *                  enumeration.
       * @return          The EEssOperationType matching intValue.
       * @exception       EssException This exception is thrown if the intValue
       *                  does not match possible values of the enumeration.
       *
       */
      public static EEssOperationType sm_fromInt(int intValue) throws EssException
      {
         // The range check guards the array index. Both 8 and 18 (PIVOT_TO_POV_INT_VALUE) return
         // the same PIVOT instance.
         if ((intValue >= 0) && (intValue < s_countValues))
         {
            // Index 18 returns PIVOT, so PIVOT_TO_POV_INT_VALUE cannot be told apart from PIVOT
            // after conversion.
            return (EEssOperationType) s_values[intValue];
         }

         // Negative values and values of 19 or more end up here.
         throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
      }

      /**
       * Returns all possible values.
       *
       * @return          An array of EEssOperationType enumeration objects.
       * @exception       EssException
       *
       */
      public static EEssOperationType[] sm_values()
      throws EssException
      {
         // This returns the internal array itself, so a caller who writes into it changes every
         // later lookup.
         return s_values;
      }

      /**
       * Returns a string value of the enumeration object.
       *
       * @return          A Java String object.
       * @exception       EssException
       *
       */
      public String stringValue() throws EssException
      {
         // This is a linear scan by identity. For PIVOT it finds index 8 before index 18, so the
         // string is always the "Pivot" entry at 8.
         for (int i = 0; i < s_countValues; i++)
         {
            if (s_values[i] == this)
            {
               // The text comes from the resource bundle and so may differ by locale. Strings
               // stored in one locale may not parse back through sm_fromString in another.
               return s_strValues[i];
            }
         }

         throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
      }

      /**
       * Returns an integer value of the enumeration object.
       *
       * @return          A Java int.
       * @exception       EssException
       *
       */
      public int intValue() throws EssException
      {
         // The first identity match wins, so PIVOT yields 8 and never 18. The round trip
         // sm_fromInt(18).intValue() therefore gives 8.
         for (int i = 0; i < s_countValues; i++)
         {
            if (s_values[i] == this)
            {
               return i;
            }
         }

         throw new EssException("No_matching_Enum_found", new Object[0], 2, 5);
      }

      /**
       * Returns an EEssOperationType object matching intValue.
       *
       * @param intValue  An int value of the enumeration that is to be returned.
       * @return          An object of the type <CODE>EEssOperationType</CODE>.
       * @exception       EssException
       *
       */
      public IEssEnum fromInt(int intValue) throws EssException
      {
         // This instance method ignores this and delegates to the static lookup, so any constant
         // can act as the factory.
         return sm_fromInt(intValue);
      }

      /**
       * Returns an <CODE>EEssOperationType</CODE> object matching strValue.
       *
       * @return          An object of the type <CODE>EEssOperationType</CODE>
       * @param strValue  A string representation to be returned.
       * @exception       EssException
       *
       */
      public IEssEnum fromString(String strValue) throws EssException
      {
         // Delegates to sm_fromString with the same case-insensitive matching.
         return sm_fromString(strValue);
      }

      /**
       * Returns the count of possible values.
       *
       * @return          A Java Integer of the number of possible values.
       * @exception       EssException
       *
       */
      public int getCountPossibleValues() throws EssException
      {
         // This count is 19 and includes the duplicate PIVOT slot, so it is one more than the
         // number of distinct constants.
         return s_countValues;
      }

      /**
       * Returns a string array of possible values of the enum.
       *
       * @return          An String array of possible enum values.
       * @exception       EssException
       *
       */
      public String[] getPossibleValues() throws EssException
      {
         // This returns the internal array, which contains "Pivot" twice, at positions 8 and 18.
         return s_strValues;
      }

      /**
       * <pre>
       * Method to display the EEssOperationType object.
       *
       * Example:
       * System.out.println("Operation Type: " +olapInfo.getOperation().getOperationType());
       * </pre>
       *
       * @return          A Java String representation of EEssOperationType
       *                  enumeration.
       */
      public String toString()
      {
         try
         {
            // toString must not throw, so a lookup failure is turned into an empty string.
            return stringValue();
         }
         catch (EssException essexp)
         {
            return "";
         }
      }

   }

}
