package com.ralnetia.services.olap.outline;

import java.io.Serializable;

/**
 * Result of an extended member query: the member handles found and the errors of the query.
 */
public class EssOtlQueryMembersExResult implements Serializable {
  private long[] members;
  private EssOtlQueryError[] errors;

  /**
   * Both arrays are stored by reference, not copied, and null is accepted.
   */
  public EssOtlQueryMembersExResult(long[] members, EssOtlQueryError[] errors) {
    this.members = members;
    this.errors = errors;
  }

  /**
   * Returns the stored array itself, so changes to it alter this result.
   */
  public long[] getMembers() {
    return members;
  }
}
