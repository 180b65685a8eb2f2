/*
 * Declares the common base of grid operations, which reports only what kind of operation it is,
 * together with the enum of those kinds. EEssOperationType holds fourteen shared instances. Each
 * instance's index in s_values is its integer code, and the entry at the same index of s_strValues
 * is its label. Instance, code and label convert into one another by scanning or indexing those
 * arrays. Conversions that find nothing throw EssException, except toString, which returns an
 * empty string.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;

public interface IEssOperation extends IRalneTiaObject {

    // Property Getters
    public EEssOperationType getOperationType() throws EssException;

    /**
     * Values are told apart by reference: every lookup below compares with ==. Each code and label
     * leads to one shared object.
     */
    final class EEssOperationType implements IEssEnum {

        public static final EEssOperationType REPORT = new EEssOperationType();

        public static final EEssOperationType RETRIEVE = new EEssOperationType();

        public static final EEssOperationType KEEP_ONLY = new EEssOperationType();

        public static final EEssOperationType REMOVE_ONLY = new EEssOperationType();

        public static final EEssOperationType ZOOM_IN = new EEssOperationType();

        public static final EEssOperationType ZOOM_OUT = new EEssOperationType();

        public static final EEssOperationType LOCK = new EEssOperationType();

        public static final EEssOperationType UNLOCK = new EEssOperationType();

        public static final EEssOperationType PIVOT = new EEssOperationType();

        public static final EEssOperationType UPDATE = new EEssOperationType();

        public static final EEssOperationType UNDO = new EEssOperationType();

        public static final EEssOperationType REPORT_FILE = new EEssOperationType();

        public static final EEssOperationType CONDITIONAL_RETRIEVE = new EEssOperationType();

        public static final EEssOperationType CONDITIONAL_ZOOM_IN = new EEssOperationType();

        public static final int REPORT_INT_VALUE = 0;

        public static final int RETRIEVE_INT_VALUE = 1;

        public static final int KEEP_ONLY_INT_VALUE = 2;

        public static final int REMOVE_ONLY_INT_VALUE = 3;

        public static final int ZOOM_IN_INT_VALUE = 4;

        public static final int ZOOM_OUT_INT_VALUE = 5;

        public static final int LOCK_INT_VALUE = 6;

        public static final int UNLOCK_INT_VALUE = 7;

        public static final int PIVOT_INT_VALUE = 8;

        public static final int UPDATE_INT_VALUE = 9;

        public static final int UNDO_INT_VALUE = 10;

        public static final int REPORT_FILE_INT_VALUE = 11;

        public static final int CONDITIONAL_RETRIEVE_INT_VALUE = 12;

        /**
         * Codes run from 0 to 13 with no gaps and match positions in s_values. ZOOM_IN_INT_VALUE 4
         * and CONDITIONAL_ZOOM_IN_INT_VALUE 13 are separate codes for separate instances.
         */
        public static final int CONDITIONAL_ZOOM_IN_INT_VALUE = 13;

        /**
         * This count must equal the length of both arrays. Adding a type means appending an
         * instance, a label, a code and a raised count together, in the same position.
         */
        private static final int s_countValues = 14;

        /**
         * Labels may contain spaces and must be passed in full. sm_fromString("conditional
         * RETRIEVE") gives CONDITIONAL_RETRIEVE, but "Conditional_retrieve" throws.
         */
        private static final String[] s_strValues = { "Report", "Retrieve", "Keep only",
                "Remove only", "Zoom in", "Zoom out", "Lock", "Unlock", "Pivot", "Update", "Undo",
                "Report file", "Conditional retrieve", "Conditional zoom in" };

        /**
         * Declared after all fourteen instances, because static fields initialise top to bottom.
         * Placed earlier, this array would contain nulls.
         */
        private static final EEssOperationType[] s_values = { EEssOperationType.REPORT,
                EEssOperationType.RETRIEVE, EEssOperationType.KEEP_ONLY,
                EEssOperationType.REMOVE_ONLY, EEssOperationType.ZOOM_IN,
                EEssOperationType.ZOOM_OUT, EEssOperationType.LOCK, EEssOperationType.UNLOCK,
                EEssOperationType.PIVOT, EEssOperationType.UPDATE, EEssOperationType.UNDO,
                EEssOperationType.REPORT_FILE, EEssOperationType.CONDITIONAL_RETRIEVE,
                EEssOperationType.CONDITIONAL_ZOOM_IN };

        public static EEssOperationType sm_fromString(String strValue) throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(strValue)) {
                    return s_values[i];
                }
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * Direct indexing after a bounds check: sm_fromInt(13) returns CONDITIONAL_ZOOM_IN, and 14
         * throws EssException.
         */
        public static EEssOperationType sm_fromInt(int intValue) throws EssException {
            if (intValue >= 0 && intValue < s_countValues) {
                return s_values[intValue];
            }

            throw new EssException("No matching Enum found.");
        }

        public static EEssOperationType[] sm_values() throws EssException {
            return s_values;
        }

        /**
         * A linear identity scan of up to fourteen comparisons. Its index then selects the label
         * from the parallel array.
         */
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }

            throw new EssException("No matching Enum found.");
        }

        public int intValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * Delegates to the static lookup, so the receiver's own value plays no part in the result.
         */
        public IEssEnum fromInt(int intValue) throws EssException {
            return sm_fromInt(intValue);
        }

        public IEssEnum fromString(String strValue) throws EssException {
            return sm_fromString(strValue);
        }

        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }

        /**
         * Returns the shared label array itself. sm_fromString reads this same array.
         */
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        /**
         * Catches the lookup exception so string conversion never fails. An instance outside
         * s_values yields "".
         */
        public String toString() {
            try {
                return stringValue();
            } catch (EssException e) {
                return "";
            }

        }
    }

}
