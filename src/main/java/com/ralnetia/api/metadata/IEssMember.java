/*
 * Describes one outline member as a set of typed properties, plus operations on the member and its
 * relatives in the hierarchy. The PROP_ constants index three parallel tables: s_propNames,
 * s_propDataTypes and s_propModes. One index therefore gives a property's label, value type and
 * access mode. Five properties are typed ESS_ENUM, and each has a nested final class below that
 * acts as a closed enumeration: fixed singleton instances, an int code equal to the instance's
 * position in a private array, and a display label at the same position. Lookups in either
 * direction scan those arrays and throw EssException when nothing matches.
 */
package com.ralnetia.api.metadata;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssEnum;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;

public interface IEssMember extends IEssExtendedObject, IEssProperties {
  /**
   * Each PROP_ value is a position shared by s_propNames, s_propDataTypes and s_propModes; for
   * example PROP_CHILD_COUNT = 13 picks "Child count", INT and READ_ONLY.
   */
  public static final int PROP_NAME = 0;
  public static final int PROP_DESCRIPTION = 1;
  public static final int PROP_IS_DIMENSION_ROOT = 2;
  public static final int PROP_LEVEL_NUMBER = 3;
  public static final int PROP_GENERATION_NUMBER = 4;
  public static final int PROP_CONSOLIDATION_TYPE = 5;
  public static final int PROP_IS_TWO_PASS_CALC_MEMBER = 6;
  public static final int PROP_IS_EXPENSE_MEMBER = 7;
  public static final int PROP_CURRENCY_CONVERSION_TYPE = 8;
  public static final int PROP_CURRENCY_CATEGORY_OR_NAME = 9;
  public static final int PROP_TIME_BALANCE_OPTION = 10;
  public static final int PROP_TIME_BALANCE_SKIP_OPTION = 11;
  public static final int PROP_SHARE_OPTION = 12;
  public static final int PROP_CHILD_COUNT = 13;
  public static final int PROP_IS_ATTRIBUTES_ASSOCIATED = 14;
  public static final int PROP_ATTRIBUTE_VALUE = 15;
  public static final int PROP_DIMENSION_NAME = 16;

  /**
   * Must equal the length of all three property tables, which is one more than the highest PROP_
   * index (16). Adding a property means extending every table in the same order.
   */
  public static final int s_countProperties = 17;

  /**
   * Labels are ordered by PROP_ index, so an entry inserted out of place shifts the name of every
   * later property.
   */
  String[] s_propNames =
    { "Name", "Description", "Dimension root", "Level number",
      "Generation number", "Consolidation type", "Two pass calc member",
      "Expense member", "Currency conversion type", "Currency category/name",
      "Time balance option", "Time balance skip option", "Share option",
      "Child count", "Attributes associated", "Attribute value",
      "Dimension name"
  };

  /**
   * Value type per PROP_ index. The five ESS_ENUM entries (indices 5, 8, 10, 11 and 12) line up
   * with the getters that return EEssConsolidationType, EEssCurrencyConversionType,
   * EEssTimeBalanceOption, EEssTimeBalanceSkipOption and EEssShareOption.
   */
  IEssValueAny.EEssDataType[] s_propDataTypes =
    { IEssValueAny.EEssDataType.STRING, IEssValueAny.EEssDataType.STRING,
      IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.INT,
      IEssValueAny.EEssDataType.INT, IEssValueAny.EEssDataType.ESS_ENUM,
      IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.BOOLEAN,
      IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.STRING,
      IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.ESS_ENUM,
      IEssValueAny.EEssDataType.ESS_ENUM, IEssValueAny.EEssDataType.INT,
      IEssValueAny.EEssDataType.BOOLEAN, IEssValueAny.EEssDataType.STRING,
      IEssValueAny.EEssDataType.STRING
  };

  /**
   * All 17 entries are READ_ONLY; the table is indexed by PROP_ like the other two.
   */
  IEssProperties.EEssPropertyMode[] s_propModes =
    { IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY,
      IEssProperties.EEssPropertyMode.READ_ONLY
  };

  String getName() throws EssException;
  String getDescription() throws EssException;
  void setDescription(String description) throws EssException;
  boolean isDimensionRootMember() throws EssException;
  int getLevelNumber() throws EssException;
  int getGenerationNumber() throws EssException;
  EEssConsolidationType getConsolidationType() throws EssException;
  void setConsolidationType(EEssConsolidationType ecst) throws EssException;
  boolean isTwoPassCalculationMember() throws EssException;
  void setTwoPassCalculationMember(boolean isTwoPassCalcMember) throws EssException;
  boolean isExpenseMember() throws EssException;
  void setExpenseMember(boolean isExpenseMember) throws EssException;
  EEssCurrencyConversionType getCurrencyConversionType() throws EssException;
  void setCurrencyConversionType(EEssCurrencyConversionType ecct) throws EssException;
  String getCurrencyCategoryOrName() throws EssException;
  void setCurrencyCategoryOrName(String nameOrCategory) throws EssException;
  EEssTimeBalanceOption getTimeBalanceOption() throws EssException;
  void setTimeBalanceOption(EEssTimeBalanceOption etbo) throws EssException;
  EEssTimeBalanceSkipOption getTimeBalanceSkipOption() throws EssException;
  void setTimeBalanceSkipOption(EEssTimeBalanceSkipOption etbso) throws EssException;
  EEssShareOption getShareOption() throws EssException;
  void setShareOption(EEssShareOption eso) throws EssException;
  /**
   * Dimension category, storage category and attribute data type have no PROP_ index, so they
   * appear only through these methods and not in the property tables.
   */
  IEssDimension.EEssDimensionCategory getDimensionCategory() throws EssException;
  IEssDimension.EEssDimensionStorageCategory getDimensionStorageCategory() throws EssException;
  IEssDimension.EEssAttributeDataType getAttributeMemberDataType() throws EssException;
  void setAttributeMemberDataType(IEssDimension.EEssAttributeDataType eadt) throws EssException;
  int getChildCount() throws EssException;
  boolean isAttributesAssociated() throws EssException;
  IEssValueAny getAttributeValue() throws EssException;
  String getDimensionName() throws EssException;
  String getParentMemberName() throws EssException;
  String getFirstChildMemberName() throws EssException;
  String getPreviousSiblingMemberName() throws EssException;
  String getNextSiblingMemberName() throws EssException;
  int getMemberNumber() throws EssException;
  int getDimensionNumber() throws EssException;
  boolean isRelationalDescendantPresent() throws EssException;
  void setRelationalDescendantPresent(boolean rda) throws EssException;
  boolean isRelationalPartitionEnabled() throws EssException;
  void setRelationalPartitionEnabled(boolean rpe) throws EssException;
  void refreshPropertyValues() throws EssException;
  void updatePropertyValues() throws EssException;
  IEssMember createChildMember(String memberName) throws EssException;
  IEssMember createChildMember(String memberName, IEssMember em) throws EssException;
  IEssMember createChildMember(String memberName, IEssMember em, EEssShareOption eso) throws EssException;
  /**
   * The arguments from ecst to eso follow the order and types of properties 5 through 12 in the
   * tables: enum, two booleans, enum, string, then three enums.
   */
  IEssMember createChildMember(String memberName, IEssMember em, String name, EEssConsolidationType ecst, boolean isTwoPassCalcMember, boolean isExpenseMember, EEssCurrencyConversionType ecct, String name1, EEssTimeBalanceOption etbo, EEssTimeBalanceSkipOption etbso, EEssShareOption eso) throws EssException;
  IEssMember createChildAttributeMember(String memberName, IEssDimension.EEssAttributeDataType eadt, IEssMember em) throws EssException;
  void sortChildren(boolean isSorted) throws EssException;
  IEssIterator getChildMembers() throws EssException;
  IEssIterator getChildMembers(boolean useBottomUp) throws EssException;
  String[] getRelatedMemberNames() throws EssException;
  void delete() throws EssException;
  void rename(String newName) throws EssException;
  String getLastFormula() throws EssException;
  String getFormula() throws EssException;
  void setFormula(String formula) throws EssException;
  void deleteFormula() throws EssException;
  String getAlias(String tblName) throws EssException;
  void setAlias(String tblName, String alias) throws EssException;
  void deleteAlias(String tblName) throws EssException;
  void addAliasCombination(String tblName, String memberNameCombination, String alias) throws EssException;
  void deleteAliasCombination(String tblName, String memberNameCombination) throws EssException;
  String[] getAliasCombinations(String tblName) throws EssException;
  String[] getUDAs() throws EssException;
  void createUDA(String uda) throws EssException;
  void deleteUDA(String uda) throws EssException;
  IEssIterator getAssociatedAttributes() throws EssException;

  /**
   * Closed enumeration built by hand. stringValue and intValue compare by identity against
   * s_values, so the six public constants are the only instances they recognize. Any other
   * instance of this class makes both throw and makes toString return an empty string.
   */
  public final static class EEssConsolidationType implements IEssEnum {
    public static final EEssConsolidationType ADDITION = new EEssConsolidationType();
    public static final EEssConsolidationType SUBTRACTION = new EEssConsolidationType();
    public static final EEssConsolidationType MULTIPLICATION = new EEssConsolidationType();
    public static final EEssConsolidationType DIVISION = new EEssConsolidationType();
    public static final EEssConsolidationType PERCENT = new EEssConsolidationType();
    public static final EEssConsolidationType IGNORE = new EEssConsolidationType();

    /**
     * Each code equals the constant's index in s_values and s_strValues, which sm_fromInt and
     * intValue rely on. For example, sm_fromInt(DIVISION_INT_VALUE) returns s_values[3], which is
     * DIVISION, and DIVISION.intValue() scans to 3.
     */
    public static final int ADDITION_INT_VALUE = 0;
    public static final int SUBTRACTION_INT_VALUE = 1;
    public static final int MULTIPLICATION_INT_VALUE = 2;
    public static final int DIVISION_INT_VALUE = 3;
    public static final int PERCENT_INT_VALUE = 4;
    public static final int IGNORE_INT_VALUE = 5;

    /**
     * Loop bound for every scan and the upper limit in sm_fromInt. It has to match the length of
     * both arrays below, or lookups skip entries or index past the end.
     */
    private static final int s_countValues = 6;
    /**
     * Display strings in the same order as s_values; sm_fromString matches the whole string, sign
     * and parenthesized word together.
     */
    private static final String[] s_strValues = { "+ (addition)",
      "- (subtraction)", "* (multiplication)", "/ (division)",
      "% (percent)", "~ (ignore)"
    };
    /**
     * Position in this array is the int code, so reordering it changes every value returned by
     * intValue and sm_fromInt.
     */
    private static final EEssConsolidationType[] s_values = { ADDITION,
      SUBTRACTION, MULTIPLICATION, DIVISION, PERCENT, IGNORE
    };

    /**
     * Linear, case-insensitive scan of the full labels: "* (MULTIPLICATION)" returns
     * MULTIPLICATION, while "*" or "multiplication" alone matches nothing and throws. A null str
     * also throws, since equalsIgnoreCase(null) is false for every entry.
     */
    public static EEssConsolidationType sm_fromString(String str) throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_strValues[n].equalsIgnoreCase(str)) {
          return s_values[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * The range check keeps the array access in bounds, so -1 or 6 throws EssException instead of
     * ArrayIndexOutOfBoundsException.
     */
    public static EEssConsolidationType sm_fromInt(int i) throws EssException {
      if ((0 <= i) && (i < s_countValues)) {
        return s_values[i];
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Returns the private array itself rather than a copy. An element written by a caller changes
     * what sm_fromInt and intValue see for every user.
     */
    public static EEssConsolidationType[] sm_values() throws EssException {
      return s_values;
    }

    /**
     * Finds this instance by reference in s_values and returns the label at the same index;
     * PERCENT sits at 4 and yields "% (percent)".
     */
    public String stringValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return s_strValues[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Same identity scan, but returning the index. The result therefore agrees with the _INT_VALUE
     * constants and can be fed back to sm_fromInt.
     */
    public int intValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return n;
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Instance forms required by IEssEnum. They ignore the receiver and delegate to the static
     * lookups, so any constant can serve as the entry point.
     */
    public IEssEnum fromInt(int i) throws EssException {
      return sm_fromInt(i);
    }

    public IEssEnum fromString(String str) throws EssException {
      return sm_fromString(str);
    }

    /**
     * Always 6, the length of both backing arrays.
     */
    public int getCountPossibleValues() throws EssException {
      return s_countValues;
    }

    /**
     * Hands out the private label array in code order, so entry n is the label of sm_fromInt(n).
     */
    public String[] getPossibleValues() throws EssException {
      return s_strValues;
    }

    /**
     * Swallows the EssException from stringValue so that toString never throws; an unrecognized
     * instance prints as an empty string.
     */
    public String toString() {
      try {
        return stringValue();
      } catch (EssException ex) {
        return "";
      }
    }
  }

  /**
   * Same closed-enumeration pattern as EEssConsolidationType, with three values;
   * sm_fromString("category") returns CATEGORY and sm_fromInt(2) returns NO_CONVERSION.
   */
  public final static class EEssCurrencyConversionType implements IEssEnum {
    public static final EEssCurrencyConversionType NONE = new EEssCurrencyConversionType();
    public static final EEssCurrencyConversionType CATEGORY = new EEssCurrencyConversionType();
    public static final EEssCurrencyConversionType NO_CONVERSION = new EEssCurrencyConversionType();

    public static final int NONE_INT_VALUE = 0;
    public static final int CATEGORY_INT_VALUE = 1;
    public static final int NO_CONVERSION_INT_VALUE = 2;

    private static final int s_countValues = 3;
    /**
     * Matching uses the full label, so NONE is found only through "None (use ancestor)" in any
     * case, and "none" alone throws.
     */
    private static final String[] s_strValues = { "None (use ancestor)",
      "Category", "No conversion"
    };
    private static final EEssCurrencyConversionType[] s_values = { NONE,
      CATEGORY, NO_CONVERSION
    };

    public static EEssCurrencyConversionType sm_fromString(String str) throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_strValues[n].equalsIgnoreCase(str)) {
          return s_values[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Valid codes are 0 to 2, from NONE_INT_VALUE to NO_CONVERSION_INT_VALUE; anything else
     * throws.
     */
    public static EEssCurrencyConversionType sm_fromInt(int i) throws EssException {
      if ((0 <= i) && (i < s_countValues)) {
        return s_values[i];
      }
      throw new EssException("No matching Enum found.");
    }

    public static EEssCurrencyConversionType[] sm_values() throws EssException {
      return s_values;
    }

    public String stringValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return s_strValues[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public int intValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return n;
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Instance wrappers for IEssEnum; the result depends only on the argument.
     */
    public IEssEnum fromInt(int i) throws EssException {
      return sm_fromInt(i);
    }

    public IEssEnum fromString(String str) throws EssException {
      return sm_fromString(str);
    }

    public int getCountPossibleValues() throws EssException {
      return s_countValues;
    }

    public String[] getPossibleValues() throws EssException {
      return s_strValues;
    }

    /**
     * Prints the display label, for example "No conversion" for NO_CONVERSION.
     */
    public String toString() {
      try {
        return stringValue();
      } catch (EssException ex) {
        return "";
      }
    }
  }

  /**
   * Four-value enumeration of the same shape, with codes 0 to 3 in the order NONE, FIRST, LAST,
   * AVERAGE; sm_fromString("average") and sm_fromInt(3) both return AVERAGE.
   */
  public final static class EEssTimeBalanceOption implements IEssEnum {
    public static final EEssTimeBalanceOption NONE = new EEssTimeBalanceOption();
    public static final EEssTimeBalanceOption FIRST = new EEssTimeBalanceOption();
    public static final EEssTimeBalanceOption LAST = new EEssTimeBalanceOption();
    public static final EEssTimeBalanceOption AVERAGE = new EEssTimeBalanceOption();

    public static final int NONE_INT_VALUE = 0;
    public static final int FIRST_INT_VALUE = 1;
    public static final int LAST_INT_VALUE = 2;
    public static final int AVERAGE_INT_VALUE = 3;

    private static final int s_countValues = 4;
    /**
     * Plain one-word labels, so a case-insensitive compare of the word is enough: "FIRST" returns
     * FIRST.
     */
    private static final String[] s_strValues = { "None", "First", "Last",
      "Average"
    };
    private static final EEssTimeBalanceOption[] s_values = { NONE, FIRST,
      LAST, AVERAGE
    };

    /**
     * A null or unmatched string such as "avg" falls through the loop to the EssException.
     */
    public static EEssTimeBalanceOption sm_fromString(String str) throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_strValues[n].equalsIgnoreCase(str)) {
          return s_values[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public static EEssTimeBalanceOption sm_fromInt(int i) throws EssException {
      if ((0 <= i) && (i < s_countValues)) {
        return s_values[i];
      }
      throw new EssException("No matching Enum found.");
    }

    public static EEssTimeBalanceOption[] sm_values() throws EssException {
      return s_values;
    }

    /**
     * LAST is at index 2, so stringValue returns "Last" and intValue returns 2.
     */
    public String stringValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return s_strValues[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public int intValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return n;
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public IEssEnum fromInt(int i) throws EssException {
      return sm_fromInt(i);
    }

    public IEssEnum fromString(String str) throws EssException {
      return sm_fromString(str);
    }

    public int getCountPossibleValues() throws EssException {
      return s_countValues;
    }

    public String[] getPossibleValues() throws EssException {
      return s_strValues;
    }

    public String toString() {
      try {
        return stringValue();
      } catch (EssException ex) {
        return "";
      }
    }
  }

  /**
   * Four-value enumeration of the same shape for the time balance skip setting, with codes 0 to 3
   * following the s_values order.
   */
  public final static class EEssTimeBalanceSkipOption implements IEssEnum {
    public static final EEssTimeBalanceSkipOption NONE = new EEssTimeBalanceSkipOption();
    public static final EEssTimeBalanceSkipOption MISSING = new EEssTimeBalanceSkipOption();
    public static final EEssTimeBalanceSkipOption ZEROS = new EEssTimeBalanceSkipOption();
    public static final EEssTimeBalanceSkipOption MISSING_AND_ZEROS = new EEssTimeBalanceSkipOption();

    public static final int NONE_INT_VALUE = 0;
    public static final int MISSING_INT_VALUE = 1;
    public static final int ZEROS_INT_VALUE = 2;
    public static final int MISSING_AND_ZEROS_INT_VALUE = 3;

    private static final int s_countValues = 4;
    private static final String[] s_strValues = { "None", "Missing", "Zeros",
      "Missing and zeros"
    };
    private static final EEssTimeBalanceSkipOption[] s_values = { NONE,
      MISSING, ZEROS, MISSING_AND_ZEROS
    };

    /**
     * The comparison is on whole labels, so "missing" returns MISSING, not MISSING_AND_ZEROS; the
     * latter needs "Missing and zeros".
     */
    public static EEssTimeBalanceSkipOption sm_fromString(String str) throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_strValues[n].equalsIgnoreCase(str)) {
          return s_values[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Codes outside 0 to 3 throw rather than indexing s_values.
     */
    public static EEssTimeBalanceSkipOption sm_fromInt(int i) throws EssException {
      if ((0 <= i) && (i < s_countValues)) {
        return s_values[i];
      }
      throw new EssException("No matching Enum found.");
    }

    public static EEssTimeBalanceSkipOption[] sm_values() throws EssException {
      return s_values;
    }

    public String stringValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return s_strValues[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * MISSING_AND_ZEROS scans to index 3, equal to MISSING_AND_ZEROS_INT_VALUE.
     */
    public int intValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return n;
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public IEssEnum fromInt(int i) throws EssException {
      return sm_fromInt(i);
    }

    public IEssEnum fromString(String str) throws EssException {
      return sm_fromString(str);
    }

    public int getCountPossibleValues() throws EssException {
      return s_countValues;
    }

    /**
     * The label at index n describes the constant with code n.
     */
    public String[] getPossibleValues() throws EssException {
      return s_strValues;
    }

    public String toString() {
      try {
        return stringValue();
      } catch (EssException ex) {
        return "";
      }
    }
  }

  /**
   * Six-value enumeration of the same shape for the share option, with codes from 0 (STORE_DATA)
   * to 5 (DYNAMIC_CALC).
   */
  public final static class EEssShareOption implements IEssEnum {
    /**
     * Declaration order here does not set the codes; they come from the s_values order below.
     */
    public static final EEssShareOption STORE_DATA = new EEssShareOption();
    public static final EEssShareOption NEVER_SHARE = new EEssShareOption();
    public static final EEssShareOption LABEL_ONLY = new EEssShareOption();
    public static final EEssShareOption SHARED_MEMBER = new EEssShareOption();
    public static final EEssShareOption DYNAMIC_CALC_AND_STORE = new EEssShareOption();
    public static final EEssShareOption DYNAMIC_CALC = new EEssShareOption();

    public static final int STORE_DATA_INT_VALUE = 0;
    public static final int NEVER_SHARE_INT_VALUE = 1;
    public static final int LABEL_ONLY_INT_VALUE = 2;
    public static final int SHARED_MEMBER_INT_VALUE = 3;
    public static final int DYNAMIC_CALC_AND_STORE_INT_VALUE = 4;
    public static final int DYNAMIC_CALC_INT_VALUE = 5;

    private static final int s_countValues = 6;
    /**
     * The DYNAMIC_CALC label carries the "(no store)" suffix, so sm_fromString("Dynamic calc")
     * throws, while "dynamic calc and store" returns DYNAMIC_CALC_AND_STORE.
     */
    private static final String[] s_strValues = { "Store data",
      "Never share", "Label only", "Shared member",
      "Dynamic calc and store", "Dynamic calc (no store)"
    };
    private static final EEssShareOption[] s_values = { STORE_DATA,
      NEVER_SHARE, LABEL_ONLY, SHARED_MEMBER, DYNAMIC_CALC_AND_STORE,
      DYNAMIC_CALC
    };

    public static EEssShareOption sm_fromString(String str) throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_strValues[n].equalsIgnoreCase(str)) {
          return s_values[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * sm_fromInt(SHARED_MEMBER_INT_VALUE) is s_values[3], which is SHARED_MEMBER; 6 or above
     * throws.
     */
    public static EEssShareOption sm_fromInt(int i) throws EssException {
      if ((0 <= i) && (i < s_countValues)) {
        return s_values[i];
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Returns the shared backing array, whose order defines codes 0 to 5.
     */
    public static EEssShareOption[] sm_values() throws EssException {
      return s_values;
    }

    public String stringValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return s_strValues[n];
        }
      }
      throw new EssException("No matching Enum found.");
    }

    public int intValue() throws EssException {
      for (int n = 0; n < s_countValues; n++) {
        if (s_values[n] == this) {
          return n;
        }
      }
      throw new EssException("No matching Enum found.");
    }

    /**
     * Delegates to sm_fromInt, so the receiver's own value plays no part.
     */
    public IEssEnum fromInt(int i) throws EssException {
      return sm_fromInt(i);
    }

    public IEssEnum fromString(String str) throws EssException {
      return sm_fromString(str);
    }

    public int getCountPossibleValues() throws EssException {
      return s_countValues;
    }

    public String[] getPossibleValues() throws EssException {
      return s_strValues;
    }

    /**
     * Falls back to an empty string when stringValue throws, like the toString of the other
     * enumerations.
     */
    public String toString() {
      try {
        return stringValue();
      } catch (EssException ex) {
        return "";
      }
    }
  }
}
