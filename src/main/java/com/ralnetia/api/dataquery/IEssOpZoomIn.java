/*
 * Describes a zoom-in operation built up by adding target cells or rectangular ranges, then tuned
 * with a level preference, an optional query with its grammar, and a zoom-down switch.
 * setPreference and setQuery each take a bConditional flag alongside their value, and
 * isConditionalZoomIn reads a conditional state back. It extends IEssOperation, so it also reports
 * an operation type. EEssZoomInPreference uses the same closed-enum scheme as the other enums
 * here: seven shared instances whose array position is their integer code.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssIterator;

public interface IEssOpZoomIn extends IEssOperation {

    // Methods
    void addCell(int rowIndex, int columnIndex) throws EssException;

    void addRange(int rowStart, int columnStart, int rowEnd, int columnEnd) throws EssException;

    int getCountRanges() throws EssException;

    IEssIterator getRanges() throws EssException;

    EEssZoomInPreference getPreference() throws EssException;

    void setPreference(boolean bConditional, EEssZoomInPreference preference)
            throws EssException;

    String getQuerySpec() throws EssException;

    /**
     * The grammar type is written fully qualified even though it lives in this package. It is
     * IEssCubeView's nested EEssQueryGrammar, the same type that setQuery takes.
     */
    com.ralnetia.api.dataquery.IEssCubeView.EEssQueryGrammar getQueryGrammar() throws EssException;

    void setQuery(boolean bConditional, String querySpec,
                  com.ralnetia.api.dataquery.IEssCubeView.EEssQueryGrammar bsqlGrammar)
            throws EssException;

    boolean isZoomDown() throws EssException;

    void setZoomDown(boolean bZoomDown) throws EssException;

    boolean isConditionalZoomIn() throws EssException;

    final class EEssZoomInPreference implements IEssEnum {

        public static final EEssZoomInPreference NEXT_LEVEL = new EEssZoomInPreference();

        public static final EEssZoomInPreference ALL_LEVELS = new EEssZoomInPreference();

        public static final EEssZoomInPreference BOTTOM_LEVEL = new EEssZoomInPreference();

        public static final EEssZoomInPreference SIBLING_LEVEL = new EEssZoomInPreference();

        public static final EEssZoomInPreference SAME_LEVEL = new EEssZoomInPreference();

        public static final EEssZoomInPreference SAME_GENERATION = new EEssZoomInPreference();

        public static final EEssZoomInPreference CALC_LEVEL = new EEssZoomInPreference();

        public static final int NEXT_LEVEL_INT_VALUE = 0;

        public static final int ALL_LEVELS_INT_VALUE = 1;

        public static final int BOTTOM_LEVEL_INT_VALUE = 2;

        public static final int SIBLING_LEVEL_INT_VALUE = 3;

        public static final int SAME_LEVEL_INT_VALUE = 4;

        public static final int SAME_GENERATION_INT_VALUE = 5;

        public static final int CALC_LEVEL_INT_VALUE = 6;

        /**
         * s_countValues is 7 and must match both arrays. Each array lists seven entries in the
         * order of the INT_VALUE constants 0 to 6.
         */
        private static final int s_countValues = 7;

        private static final String[] s_strValues = { "Next level", "All levels", "Bottom level",
                "Sibling level", "Same level", "Same generation", "Calc level" };

        /**
         * Built after the seven constants above, because static initialisers run top to bottom.
         * Moved higher, it would be filled with nulls.
         */
        private static final EEssZoomInPreference[] s_values = {
                EEssZoomInPreference.NEXT_LEVEL, EEssZoomInPreference.ALL_LEVELS,
                EEssZoomInPreference.BOTTOM_LEVEL, EEssZoomInPreference.SIBLING_LEVEL,
                EEssZoomInPreference.SAME_LEVEL, EEssZoomInPreference.SAME_GENERATION,
                EEssZoomInPreference.CALC_LEVEL };

        /**
         * Case-insensitive exact match on the whole label: "same GENERATION" yields
         * SAME_GENERATION, but "Same-generation" throws.
         */
        public static EEssZoomInPreference sm_fromString(String strValue) throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_strValues[i].equalsIgnoreCase(strValue)) {
                    return s_values[i];
                }
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * The range check admits 0 to 6: sm_fromInt(6) returns CALC_LEVEL, while 7 or -1 throws
         * EssException.
         */
        public static EEssZoomInPreference sm_fromInt(int intValue) throws EssException {
            if (intValue >= 0 && intValue < s_countValues) {
                return s_values[intValue];
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * Hands back the class's own array, not a copy. The lookups below read that same array.
         */
        public static EEssZoomInPreference[] sm_values() throws EssException {
            return s_values;
        }

        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }

            throw new EssException("No matching Enum found.");
        }

        /**
         * Returns the index found by identity comparison, which equals the matching INT_VALUE
         * constant; for example, SIBLING_LEVEL gives 3.
         */
        public int intValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }

            throw new EssException("No matching Enum found.");
        }

        public IEssEnum fromInt(int intValue) throws EssException {
            return sm_fromInt(intValue);
        }

        public IEssEnum fromString(String strValue) throws EssException {
            return sm_fromString(strValue);
        }

        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }

        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        /**
         * Swallows the lookup exception so printing never throws. An instance missing from
         * s_values prints as "".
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
