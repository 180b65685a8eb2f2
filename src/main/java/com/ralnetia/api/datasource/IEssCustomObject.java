/*
 * Declares a custom object that belongs to a cube and schema, with calls to create, update,
 * delete, rename, validate, copy and refresh it, read and write its definition and check or set
 * whether it is editable. Two nested enums turn an integer index back into a constant.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.IEssExtendedObject;

public interface IEssCustomObject extends IEssExtendedObject {

  String getName();

  CustomObjectType getType();

  String getSchemaName();

  IEssCube getCube();

  void create() throws EssException;

  void update() throws EssException;

  void delete() throws EssException;

  void rename(String newName) throws EssException;

  void validate() throws EssException;

  void copyTo(String targetApplication, String targetCube, CustomObjectCopyOption copyOption) throws EssException;

  EssCustObjDefinition getDefinition() throws EssException;

  void setDefinition(EssCustObjDefinition definition) throws EssException;

  boolean isEditable() throws EssException;

  void setEditable(boolean editable) throws EssException;

  void refresh() throws EssException;

  public static enum CustomObjectType {
    CUSTOBJ_CUSTOMSETS, CUSTOBJ_CUSTOMMEASURES, CUSTOBJ_CUSTOMAGGREGATES, CUSTOBJ_LAYOUTS, CUSTOBJ_CUSTOMMETRICS, CUSTOBJ_ALL;

    private CustomObjectType() {
    }

    /**
     * Maps an ordinal to its constant: 0 gives CUSTOBJ_CUSTOMSETS and 5 gives CUSTOBJ_ALL. The
     * array exception is caught, so 6 or a negative index returns null rather than throwing.
     */
    public static final CustomObjectType getCustomObjectType(int index) {
      try {
        return values()[index];
      } catch (ArrayIndexOutOfBoundsException e) {
        return null;
      }
    }
  }

  public static enum CustomObjectCopyOption {
    COPYNEWER_CONFLICT, ACCEPTEXISTING_CONFLICT, ERROROUT_CONFLICT;

    private CustomObjectCopyOption() {
    }

    /**
     * Same ordinal lookup: 2 gives ERROROUT_CONFLICT, while 3 or any negative index returns null.
     */
    public static final CustomObjectCopyOption getCustomObjectCopyOption(int index) {
      try {
        return values()[index];
      } catch (ArrayIndexOutOfBoundsException e) {
        return null;
      }
    }
  }
}
