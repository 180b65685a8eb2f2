package com.ralnetia.api.domain;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;
import com.ralnetia.api.base.IEssIterator;
import com.ralnetia.api.base.IEssProperties;
import com.ralnetia.api.base.IEssValueAny;
import com.ralnetia.api.session.IRalnetia;

/**
 * <b>For internal use.</b> This interface represents the Ralnetia application, which is the parent of its application
 * components.
 */
interface IEssApplication extends IEssExtendedObject, IEssProperties {
  /**
   * PROP_* values index into the three arrays below, and s_countProperties equals their length.
   * All four must change together.
   */
  public static final int PROP_NAME = 0;
  public static final int PROP_DESCRIPTION = 1;
  public static final int PROP_ORB_PLUGIN_TYPE = 2;
  public static final int s_countProperties = 3;

  public static final String[] s_propNames = {
          "Name", "Description", "ORB plugin type"
  };

  public static final IEssValueAny.EEssDataType[] s_propDataTypes = {
          IEssValueAny.EEssDataType.STRING,
          IEssValueAny.EEssDataType.STRING,
          IEssValueAny.EEssDataType.ESS_ENUM
  };

  /**
   * The name is read-only; description and ORB plugin type can be written.
   */
  public static final IEssProperties.EEssPropertyMode[] s_propModes = {
          IEssProperties.EEssPropertyMode.READ_ONLY,
          IEssProperties.EEssPropertyMode.READ_WRITE,
          IEssProperties.EEssPropertyMode.READ_WRITE
  };

  public String getName() throws EssException;

  public String getDescription() throws EssException;

  public void setDescription(String s) throws EssException;

  public IRalnetia.EEssOrbPluginType getOrbPluginType() throws EssException;

  public void setOrbPluginType(IRalnetia.EEssOrbPluginType orbPlugin) throws EssException;

  public void refreshPropertyValues() throws EssException;

  public void updatePropertyValues() throws EssException;

  /**
   * Gets an iterator for the list of components that constitute this application.
   *
   * @return An iterator over the collection of IEssAppComponent objects.
   * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
   *         of catching EssException.
   */
  public IEssIterator getComponents() throws EssException;

  /**
   * Deletes the existing application from the system.
   *
   * @throws EssException Can throw all exception categories. Refer to the system log file for more information instead
   *         of catching EssException.
   */
  public void delete() throws EssException;
}
