/*
 * Describes a linked object attached to a cell, through getters, setters for description and
 * object name, two action methods, and a type enum. EEssLinkedObjectType is a closed set of five
 * shared instances. An instance's position in s_values is its integer code, and its label sits at
 * the same position in s_strValues. Every conversion between instance, int and label goes through
 * those two parallel arrays.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;

import java.util.Date;

public interface IEssLinkedObject extends IRalneTiaObject {

    // Property Getters
    public int getId() throws EssException;

    public EEssLinkedObjectType getType() throws EssException;

    public String getDescription() throws EssException;

    public void setDescription(String value) throws EssException;

    public String getObjectName() throws EssException;

    public void setObjectName(String value) throws EssException;

    public String getCreatedBy() throws EssException;

    public String getLastUpdatedBy() throws EssException;

    public Date getLastUpdateTime() throws EssException;

    public String[] getMemberCombination() throws EssException;
    // Methods

    public void updatePropertyValues() throws EssException;

    public void getObject(String fileName) throws EssException;

    final class EEssLinkedObjectType implements IEssEnum {

        public static final EEssLinkedObjectType PARTITION = new EEssLinkedObjectType();

        public static final EEssLinkedObjectType CELL_NOTE = new EEssLinkedObjectType();

        public static final EEssLinkedObjectType FILE = new EEssLinkedObjectType();

        public static final EEssLinkedObjectType URL = new EEssLinkedObjectType();

        public static final EEssLinkedObjectType HIS_DRILL_THROUGH = new EEssLinkedObjectType();

        /**
         * Each INT_VALUE constant restates its instance's index in s_values, so
         * sm_fromInt(PARTITION_INT_VALUE) returns PARTITION. Reordering either array without
         * renumbering these constants breaks that match.
         */
        public static final int PARTITION_INT_VALUE = 0;

        public static final int CELL_NOTE_INT_VALUE = 1;

        public static final int FILE_INT_VALUE = 2;

        public static final int URL_INT_VALUE = 3;

        public static final int HIS_DRILL_THROUGH_INT_VALUE = 4;

        /**
         * s_countValues bounds every loop and must equal the length of both arrays. A larger count
         * makes an unmatched search run past the end with ArrayIndexOutOfBoundsException instead
         * of EssException.
         */
        private static final int s_countValues = 5;

        private static final String[] s_strValues = { "Partition", "Cell note", "File", "URL",
                "HIS Drill-through" };

        /**
         * Static fields initialise in textual order, so this array is built after the five
         * instances above exist. Declared above them, it would hold nulls.
         */
        private static final EEssLinkedObjectType[] s_values = { EEssLinkedObjectType.PARTITION,
                EEssLinkedObjectType.CELL_NOTE, EEssLinkedObjectType.FILE, EEssLinkedObjectType.URL,
                EEssLinkedObjectType.HIS_DRILL_THROUGH };

        /**
         * Matches labels ignoring case, by a linear scan. "cell NOTE" yields CELL_NOTE, while
         * "Cell-note" or null matches nothing and ends in the exception.
         */
        public static EEssLinkedObjectType sm_fromString(String strValue) throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(strValue)) {
                    return s_values[i];
                }
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * Only 0 to 4 pass the range check: sm_fromInt(3) returns URL, while 5 or -1 throws.
         */
        public static EEssLinkedObjectType sm_fromInt(int intValue) throws EssException {
            if (intValue >= 0 && intValue < s_countValues) {
                return s_values[intValue];
            }

            throw new EssException("No matching Enum found.");
        }

        public static EEssLinkedObjectType[] sm_values() throws EssException {
            return s_values;
        }

        /**
         * Finds this instance by identity in s_values. An instance not held in that array falls
         * through to the exception, which toString turns into "".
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
         * These instance methods ignore the receiver's own value and delegate to the static
         * lookups. That lets any instance reached through IEssEnum act as a factory for the whole
         * set.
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
         * Returns the class's own label array rather than a copy. sm_fromString and stringValue
         * read that same array.
         */
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        public String toString() {
            try {
                return stringValue();
            } catch (EssException e) {
                return "";
            }

        }
    }

}
