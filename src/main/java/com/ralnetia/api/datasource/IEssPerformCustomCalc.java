/*
 * Declares a mutable parameter holder for a custom calculation: string settings for point of view,
 * script, target, debit and credit members, offset and source region, plus numeric group, rule,
 * data-load and rounding values, each with a getter and setter. Only performCustomCalc declares
 * EssException; none of the accessors throws a checked exception.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

import java.util.List;

public abstract interface IEssPerformCustomCalc
{
  public abstract String getPOV();

  public abstract void setPOV(String pov);

  public abstract String getScript();

  public abstract void setScript(String script);

  public abstract String getTarget();

  public abstract void setTarget(String target);

  public abstract String getDebitMember();

  public abstract void setDebitMember(String debitMember);

  public abstract String getCreditMember();

  public abstract void setCreditMember(String creditMember);

  public abstract String getOffset();

  public abstract void setOffset(String offset);

  public abstract String getSourceRegion();

  public abstract void setSourceRegion(String sourceRegion);

  public abstract long getGroupID();

  public abstract void setGroupID(long groupID);

  public abstract long getRuleID();

  public abstract void setRuleID(long ruleID);

  public abstract long getDataloadOption();

  public abstract void setDataloadOption(long dataloadOption);

  public abstract short getRoundDigits();

  public abstract void setRoundDigits(short roundDigits);

  /**
   * Takes a raw List, so the compiler checks no element type for what is passed in.
   */
  public abstract boolean performCustomCalc(boolean option, List list)
    throws EssException;
}
