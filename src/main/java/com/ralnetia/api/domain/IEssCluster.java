package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

/**
 * <b>For internal use.</b> This interface represents cluster objects on the server.
 *
 * A cluster is a collection of Ralnetia services that look to the client as a single service.
 */
public interface IEssCluster extends IEssExtendedObject, IEssProperties {
  /**
   * PROP_* values index into the three arrays below, and s_countProperties equals their length.
   * All four must change together.
   */
  public static final int PROP_NAME = 0;
  public static final int PROP_DESCRIPTION = 1;
  public static final int PROP_SERVICE_COMPONENT_NAMES = 2;
  public static final int s_countProperties = 3;

  public static final String[] s_propNames = {
          "Name", "Description", "Service component names"
  };

  /**
   * Service component names are exposed as a single string, matching getServiceComponentNames().
   */
  public static final IEssValueAny.EEssDataType[] s_propDataTypes = {
          IEssValueAny.EEssDataType.STRING,
          IEssValueAny.EEssDataType.STRING,
          IEssValueAny.EEssDataType.STRING
  };

  /**
   * The name is read-only; description and service component names can be written.
   */
  public static final IEssProperties.EEssPropertyMode[] s_propModes = {
          IEssProperties.EEssPropertyMode.READ_ONLY,
          IEssProperties.EEssPropertyMode.READ_WRITE,
          IEssProperties.EEssPropertyMode.READ_WRITE
  };

  public String getName() throws EssException;

  public String getDescription() throws EssException;

  public void setDescription(String s) throws EssException;

  public EEssClusterType getType() throws EssException;

  public void setType(EEssClusterType type) throws EssException;

  public String getServiceComponentNames() throws EssException;

  public void setServiceComponentNames(String names) throws EssException;

  public void refreshPropertyValues() throws EssException;

  public void updatePropertyValues() throws EssException;

  public void delete() throws EssException;

  /**
   * Supported types of cluster objects.
   */
  public static final class EEssClusterType implements IEssEnum {
    /**
     * Cube view cluster.
     */
    public static final EEssClusterType CUBE_VIEW_CLUSTER;

    /**
     * Ralnetia server cluster.
     */
    public static final EEssClusterType OLAP_SERVER_CLUSTER;

    /**
     * Each int constant must equal the position of its value in s_values and s_strValues.
     */
    public static final int CUBE_VIEW_CLUSTER_INT_VALUE = 0;
    public static final int OLAP_SERVER_CLUSTER_INT_VALUE = 1;

    /**
     * This must equal the length of both s_strValues and s_values.
     */
    private static final int s_countValues = 2;

    static {
      // This block must stay above s_values, since static initializers run in textual order and
      // the array would otherwise hold nulls.
      CUBE_VIEW_CLUSTER = new EEssClusterType();
      OLAP_SERVER_CLUSTER = new EEssClusterType();
    }

    private static final String[] s_strValues = {"Cube view cluster", "Olap server cluster"};

    private static final EEssClusterType[] s_values = {CUBE_VIEW_CLUSTER, OLAP_SERVER_CLUSTER};

    /**
     * Gets the enum value that matches the string passed in 'stringValue'. Please note that this function is used
     * internally, and should not be invoked by client applications.
     *
     * @param stringValue Enum string value.
     * @return Enum value that matches the string passed in 'stringValue'.
     */
    public static EEssClusterType sm_fromString(String stringValue) throws EssException {
      for (int i = 0; i < s_countValues; i++) {
        // Matching ignores case, and a null argument never matches.
        if (s_strValues[i].equalsIgnoreCase(stringValue)) {
          return s_values[i];
        }
      }

      throw new EssException("No matching Enum found.");
    }

    /**
     * Gets the enum value that matches 'intValue'. Please note that this function is used internally, and should not
     * be invoked by client applications.
     *
     * @param intValue Enum int value.
     * @return Enum value that matches 'intValue'.
     */
    public static EEssClusterType sm_fromInt(int intValue) throws EssException {
      // Only 0 and 1 are accepted; anything else throws before the array is indexed.
      if ((intValue < 0) || (intValue >= s_countValues)) {
        throw new EssException("No matching Enum found.");
      }

      return s_values[intValue];
    }

    /**
     * Gets the array of existing enumeration values. Please note that this function is used internally, and should not
     * be invoked by client applications.
     * @return The array of existing enumeration values.
     */
    public static EEssClusterType[] sm_values() throws EssException {
      // The internal array is returned, so writing into it changes the lookup table for every
      // caller.
      return s_values;
    }

    /**
     * Gets the string value that corresponds to this enum. Please note that this function is used internally, and
     * should not be invoked by client applications.
     * @return The string value that corresponds to this enum.
     */
    public String stringValue() throws EssException {
      for (int i = 0; i < s_countValues; i++) {
        if (s_values[i] == this) {
          return s_strValues[i];
        }
      }

      throw new EssException("No matching Enum found.");
    }

    /**
     * Gets the int value that corresponds to this enum. Please note that this function is used internally, and should
     * not be invoked by client applications.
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
     * Gets the enum value that corresponds to the int value that comes in the argument. Please note that this function
     * is used internally, and should not be invoked by client applications.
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
     * Gets the number of possible enumeration values for this Ralnetia enumeration class. Please note that this function
     * is used internally, and should not be invoked by client applications.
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
      // The internal array is returned, so writing into it changes the strings for every caller.
      return s_strValues;
    }
  }

  /**
   * Supported types of load balancing algorithms for olap server cluster objects.
   */
  public static final class EEssLoadBalanceAlgorithm implements IEssEnum {
    /**
     * Round-robin (cyclical) load balance algorithm.
     */
    public static final EEssLoadBalanceAlgorithm ROUND_ROBIN;

    /**
     * This must equal the position of ROUND_ROBIN in s_values.
     */
    public static final int ROUND_ROBIN_INT_VALUE = 0;

    /**
     * There is only one value, so sm_fromInt accepts 0 alone.
     */
    private static final int s_countValues = 1;

    static {
      // This block must stay above s_values, since static initializers run in textual order and
      // the array would otherwise hold null.
      ROUND_ROBIN = new EEssLoadBalanceAlgorithm();
    }

    private static final String[] s_strValues = {"Round-robin"};

    private static final EEssLoadBalanceAlgorithm[] s_values = {ROUND_ROBIN};

    /**
     * Gets the enum value that matches the string passed in 'stringValue'. Please note that this function is used
     * internally, and should not be invoked by client applications.
     *
     * @param stringValue Enum string value.
     * @return Enum value that matches the string passed in 'stringValue'.
     */
    public static EEssLoadBalanceAlgorithm sm_fromString(String stringValue) throws EssException {
      for (int i = 0; i < s_countValues; i++) {
        // Matching ignores case, and a null argument never matches.
        if (s_strValues[i].equalsIgnoreCase(stringValue)) {
          return s_values[i];
        }
      }

      throw new EssException("No matching Enum found.");
    }

    /**
     * Gets the enum value that matches 'intValue'. Please note that this function is used internally, and should not
     * be invoked by client applications.
     *
     * @param intValue Enum int value.
     * @return Enum value that matches 'intValue'.
     */
    public static EEssLoadBalanceAlgorithm sm_fromInt(int intValue) throws EssException {
      if ((intValue < 0) || (intValue >= s_countValues)) {
        throw new EssException("No matching Enum found.");
      }

      return s_values[intValue];
    }

    /**
     * Gets the array of existing enumeration values. Please note that this function is used internally, and should not
     * be invoked by client applications.
     * @return The array of existing enumeration values.
     */
    public static EEssLoadBalanceAlgorithm[] sm_values() throws EssException {
      // The internal array is returned, so writing into it changes the lookup table for every
      // caller.
      return s_values;
    }

    /**
     * Gets the string value that corresponds to this enum. Please note that this function is used internally, and
     * should not be invoked by client applications.
     * @return The string value that corresponds to this enum.
     */
    public String stringValue() throws EssException {
      for (int i = 0; i < s_countValues; i++) {
        if (s_values[i] == this) {
          return s_strValues[i];
        }
      }

      throw new EssException("No matching Enum found.");
    }

    /**
     * Gets the int value that corresponds to this enum. Please note that this function is used internally, and should
     * not be invoked by client applications.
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
     * Gets the enum value that corresponds to the int value that comes in the argument. Please note that this function
     * is used internally, and should not be invoked by client applications.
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
     * Gets the number of possible enumeration values for this Ralnetia enumeration class. Please note that this function
     * is used internally, and should not be invoked by client applications.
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
        // An instance that is not ROUND_ROBIN has no string value and prints as an empty string.
        return "";
      }
    }
  }
}
