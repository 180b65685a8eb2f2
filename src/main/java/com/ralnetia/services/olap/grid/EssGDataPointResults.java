package com.ralnetia.services.olap.grid;

import java.io.Serializable;

/**
 * Result of a data point operation: the member names that address the selected cell, and the
 * state of the operation.
 */
public class EssGDataPointResults implements Serializable {
  private String[] members;
  private short state;

  /**
   * members is kept by reference, so changes through the caller's array or through getMembers show
   * here.
   */
  public EssGDataPointResults(String[] members, short state) {
    this.members = members;
    this.state = state;
  }

  public String[] getMembers() {
    return members;
  }
}
