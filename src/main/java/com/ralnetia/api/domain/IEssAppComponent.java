package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IRalneTiaObject;
import com.ralnetia.api.base.IEssEnum;

/**
 * Represents the superclass for Olap server components.
 */
public interface IEssAppComponent extends IRalneTiaObject {
    public EEssAppComponentType getAppComponentType() throws EssException;

    /**
	 * Existing types of application components.
	 */
    public static final class EEssAppComponentType implements IEssEnum {
        /**
         * The instances are compared by identity, so each value must be created exactly once in
         * the static block below.
         */
        public static final EEssAppComponentType OLAP_SERVER;

        public static final EEssAppComponentType OLAP_CUBE;

        public static final EEssAppComponentType INTEGRATION_SERVER;

        /**
         * Each int constant must equal the position of its value in s_values and s_strValues.
         */
        public static final int OLAP_SERVER_INT_VALUE = 0;

        public static final int OLAP_CUBE_INT_VALUE = 1;

        public static final int INTEGRATION_SERVER_INT_VALUE = 2;

        /**
         * This must equal the length of both s_strValues and s_values. The loops and the range
         * check rely on it.
         */
        private static final int s_countValues = 3;

        static {
            // Static initializers run in textual order. This block must stay above s_values, or
            // that array would be filled with nulls.
            OLAP_SERVER = new EEssAppComponentType();
            OLAP_CUBE = new EEssAppComponentType();
            INTEGRATION_SERVER = new EEssAppComponentType();
        }

        /**
         * The strings are in the same order as s_values; sm_fromString matches against them
         * ignoring case.
         */
        private static final String[] s_strValues = { "Olap server", "Olap cube", "Integration server" };

        private static final EEssAppComponentType[] s_values = { OLAP_SERVER, OLAP_CUBE, INTEGRATION_SERVER };

        /**
         * Gets the enum value that matches the string passed in 'stringValue'. Please note that this function is used
         * internally, and should not be invoked by client applications.
         * @param stringValue Enum string value.
         * @return Enum value that matches the string passed in 'stringValue'.
         */
        public static EEssAppComponentType sm_fromString(String stringValue) throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                // equalsIgnoreCase returns false for null, so a null argument falls through to the
                // exception.
                if (s_strValues[i].equalsIgnoreCase(stringValue)) {
                    return s_values[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        /**
         * Gets the enum value that matches 'intValue'. Please note that this function is used internally, and should
         * not be invoked by client applications.
         * @param intValue Enum int value.
         * @return Enum value that matches 'intValue'.
         */
        public static EEssAppComponentType sm_fromInt(int intValue) throws EssException {
            // The range check comes before indexing, so a bad value raises EssException rather
            // than ArrayIndexOutOfBoundsException.
            if ((intValue < 0) || (intValue >= s_countValues)) {
                throw new EssException("No matching Enum found.");
            }
            return s_values[intValue];
        }

        /**
         * Gets the array of existing enumeration values. Please note that this function is used internally, and should
         * not be invoked by client applications.
         * @return The array of existing enumeration values.
         */
        public static EEssAppComponentType[] sm_values() throws EssException {
            // The internal array is returned, so writing into it changes the lookup table for
            // every caller.
            return s_values;
        }

        /**
         * Gets the string value that corresponds to this enum. Please note that this function is used internally, and
         * should not be invoked by client applications.
         * @return The string value that corresponds to this enum.
         */
        public String stringValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                // An instance that is not one of the three in s_values reaches the exception
                // below.
                if (s_values[i] == this) {
                    return s_strValues[i];
                }
            }
            throw new EssException("No matching Enum found.");
        }

        /**
         * Gets the int value that corresponds to this enum. Please note that this function is used internally, and
         * should not be invoked by client applications.
         * @return The int value that corresponds to this enum.
         */
        public int intValue() throws EssException {
            for (int i = 0; i < s_countValues; i++) {
                if (s_values[i] == this) {
                    return i;
                }
            }
            throw new EssException("No matching Enum found.");
        }

        /**
         * Gets the enum value that corresponds to the int value that comes in the argument. Please note that this
         * function is used internally, and should not be invoked by client applications.
         * @param intValue Int value.
         * @return The IEssEnum value that corresponds to the int value that comes in the argument.
         */
        public IEssEnum fromInt(int intValue) throws EssException {
            return sm_fromInt(intValue);
        }

        /**
         * Gets the enum value that corresponds to the string value that comes in the argument. Please note that this
         * function is used internally, and should not be invoked by client applications.
         * @param stringValue String value.
         * @return The IEssEnum value that corresponds to the string value that comes in the argument.
         */
        public IEssEnum fromString(String stringValue) throws EssException {
            return sm_fromString(stringValue);
        }

        /**
         * Gets the number of possible enumeration values for this Ralnetia enumeration class. Please note that this
         * function is used internally, and should not be invoked by client applications.
         * @return The number of possible enumeration values for this Ralnetia enumeration class.
         */
        public int getCountPossibleValues() throws EssException {
            return s_countValues;
        }

        /**
         * Gets the string values that correspond to the possible enumeration values for this Ralnetia enumeration class.
         * Please note that this function is used internally, and should not be invoked by client applications.
         * @return An array with string values that correspond to the possible enumeration values for this Ralnetia
         *         enumeration class.
         */
        public String[] getPossibleValues() throws EssException {
            return s_strValues;
        }

        /**
         * Returns the string representation for this object instance, or an empty string if it has none.
         * @return The string that represents the object.
         */
        public String toString() {
            try {
                return stringValue();
            } catch (EssException ex) {
                // toString never throws; an instance with no string value prints as an empty
                // string.
                return "";
            }
        }
    }
}
