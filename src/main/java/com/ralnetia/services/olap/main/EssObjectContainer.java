package com.ralnetia.services.olap.main;

/**
 * Holds one object, so that a method can hand an object back through a parameter.
 */
public class EssObjectContainer {
  /**
   * Null until setObject is called. The reference is kept as passed, so later changes to that
   * object show through.
   */
  private Object object;

  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }
}
