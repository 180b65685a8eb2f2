/*
 * Holds the parameters of one allocation and runs it by passing this object to the plugin of an
 * OLAP context. The parameters cover pov, amount, target, offset, debit and credit members,
 * ranges, basis, rounding, rule and data load options. They can be filled through the full
 * constructor, single setters, or the grouped setAmountInfo, setBasisInfo, setTargetInfo and
 * setRoundingInfo calls, all of which store values exactly as given. Only performAllocation uses
 * the context, and only the single-argument constructor supplies it.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.List;

public class EssPerformAllocation
    implements Serializable, IEssPerformAllocation
{
    /**
     * String parameters are kept unparsed, and the long fields hold numeric options and ids that
     * are stored without range checks.
     */
    private String pov;
    private String amount;
    private String amountContext;
    private String amountTimeSpan;
    private String target;
    private String targetTimeSpan;
    /**
     * Paired with targetTimeSpan; setTargetInfo replaces both together.
     */
    private long targetTimeSpanOption;
    private String offset;
    private String debitMember;
    private String creditMember;
    private String range;
    private String excludedRange;
    private String basis;
    private String basisTimeSpan;
    /**
     * Paired with basisTimeSpan; setBasisInfo replaces both together with the zero and negative
     * basis options.
     */
    private long basisTimeSpanOption;
    private long allocationMethod;
    private long spreadSkipOption;
    private long zeroAmountOption;
    private long zeroBasisOption;
    private long negativeBasisOption;
    private long roundMethod;
    private String roundDigits;
    private String roundToLocation;
    private long groupID;
    private long ruleID;
    /**
     * Neither ruleID nor dataloadOption is covered by a grouped setter; only the full constructor
     * or their own setters change them.
     */
    private long dataloadOption;


    /**
     * Not serialised, so a deserialised copy has no context. The full-argument constructor also
     * leaves it null, which means performAllocation needs an instance built with the
     * single-argument constructor.
     */
    private transient  EssOlapContext m_olapCxt;

    /**
     * Every parameter starts unset, with strings null and longs 0, so the setters must fill them
     * before performAllocation runs.
     */
    public EssPerformAllocation(EssOlapContext olapCxt)
    {
         m_olapCxt = olapCxt;
    }


    /**
     * Sets all twenty-six parameters in declaration order but no context.
     */
    public EssPerformAllocation(String pov, String amount, String amountContext, String amountTimeSpan, String target, String targetTimeSpan,
                                long targetTimeSpanOption, String offset, String debitMember, String creditMember, String range, String excludedRange,
                                String basis, String basisTimeSpan, long basisTimeSpanOption, long allocationMethod, long spreadSkipOption,
                                long zeroAmountOption, long zeroBasisOption, long negativeBasisOption, long roundMethod, String roundDigits, String roundToLocation,
                                long groupID, long ruleID, long dataloadOption)
    {
        this.pov = pov;
        this.amount = amount;
        this.amountContext = amountContext;
        this.amountTimeSpan = amountTimeSpan;
        this.target = target;
        this.targetTimeSpan = targetTimeSpan;
        this.targetTimeSpanOption = targetTimeSpanOption;
        this.offset = offset;
        this.debitMember = debitMember;
        this.creditMember = creditMember;
        this.range = range;
        this.excludedRange = excludedRange;
        this.basis = basis;
        this.basisTimeSpan = basisTimeSpan;
        this.basisTimeSpanOption = basisTimeSpanOption;
        this.allocationMethod = allocationMethod;
        this.spreadSkipOption = spreadSkipOption;
        this.zeroAmountOption = zeroAmountOption;
        this.zeroBasisOption = zeroBasisOption;
        this.negativeBasisOption = negativeBasisOption;
        this.roundMethod = roundMethod;
        this.roundDigits = roundDigits;
        this.roundToLocation = roundToLocation;
        this.groupID = groupID;
        this.ruleID = ruleID;
        this.dataloadOption = dataloadOption;
    }


    @Override
    public String getPOV()
    {
        // Returns pov as last set; this is null for an instance built from a context alone and
        // never given a pov.
        return this.pov;
    }

    @Override
    public void setPOV(String pov)
    {
        this.pov = pov;
    }

    @Override
    public String getAmount()
    {
        return this.amount;
    }

    @Override
    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    @Override
    public String getAmountContext()
    {
        return this.amountContext;
    }

    @Override
    public void setAmountContext(String amountContext)
    {
        this.amountContext = amountContext;
    }

    @Override
    public String getAmountTimeSpan()
    {
        return this.amountTimeSpan;
    }

    @Override
    public void setAmountTimeSpan(String amountTimeSpan)
    {
        this.amountTimeSpan = amountTimeSpan;
    }

    @Override
    public String getTarget()
    {
        return this.target;
    }

    @Override
    public void setTarget(String target)
    {
        this.target = target;
    }

    @Override
    public String getTargetTimeSpan()
    {
        return this.targetTimeSpan;
    }

    @Override
    public void setTargetTimeSpan(String targetTimeSpan)
    {
        this.targetTimeSpan = targetTimeSpan;
    }

    @Override
    public long getTargetTimeSpanOption()
    {
        return this.targetTimeSpanOption;
    }

    @Override
    public void setTargetTimeSpanOption(long targetTimeSpanOption)
    {
        this.targetTimeSpanOption = targetTimeSpanOption;
    }

    @Override
    public String getOffset()
    {
        return this.offset;
    }

    @Override
    public void setOffset(String offset)
    {
        this.offset = offset;
    }

    @Override
    public String getDebitMember()
    {
        return this.debitMember;
    }

    @Override
    public void setDebitMember(String debitMember)
    {
        this.debitMember = debitMember;
    }

    @Override
    public String getCreditMember()
    {
        return this.creditMember;
    }

    @Override
    public void setCreditMember(String creditMember)
    {
        this.creditMember = creditMember;
    }

    @Override
    public String getRange()
    {
        return this.range;
    }

    @Override
    public void setRange(String range)
    {
        this.range = range;
    }

    @Override
    public String getExcludedRange()
    {
        return this.excludedRange;
    }

    @Override
    public void setExcludedRange(String excludedRange)
    {
        this.excludedRange = excludedRange;
    }

    @Override
    public String getBasis()
    {
        return this.basis;
    }

    @Override
    public void setBasis(String basis)
    {
        this.basis = basis;
    }

    @Override
    public String getBasisTimeSpan()
    {
        return this.basisTimeSpan;
    }

    @Override
    public void setBasisTimeSpan(String basisTimeSpan)
    {
        this.basisTimeSpan = basisTimeSpan;
    }

    @Override
    public long getBasisTimeSpanOption()
    {
        return this.basisTimeSpanOption;
    }

    @Override
    public void setBasisTimeSpanOption(long basisTimeSpanOption)
    {
        this.basisTimeSpanOption = basisTimeSpanOption;
    }

    @Override
    public long getAllocationMethod()
    {
        return this.allocationMethod;
    }

    @Override
    public void setAllocationMethod(long allocationMethod)
    {
        this.allocationMethod = allocationMethod;
    }

    @Override
    public long getSpreadSkipOption()
    {
        return this.spreadSkipOption;
    }

    @Override
    public void setSpreadSkipOption(long spreadSkipOption)
    {
        this.spreadSkipOption = spreadSkipOption;
    }

    @Override
    public long getZeroAmountOption()
    {
        return this.zeroAmountOption;
    }

    @Override
    public void setZeroAmountOption(long zeroAmountOption)
    {
        this.zeroAmountOption = zeroAmountOption;
    }

    @Override
    public long getZeroBasisOption()
    {
        return this.zeroBasisOption;
    }

    @Override
    public void setZeroBasisOption(long zeroBasisOption)
    {
        this.zeroBasisOption = zeroBasisOption;
    }

    @Override
    public long getNegativeBasisOption()
    {
        return this.negativeBasisOption;
    }

    @Override
    public void setNegativeBasisOption(long negativeBasisOption)
    {
        this.negativeBasisOption = negativeBasisOption;
    }

    @Override
    public long getRoundMethod()
    {
        return this.roundMethod;
    }

    @Override
    public void setRoundMethod(long roundMethod)
    {
        this.roundMethod = roundMethod;
    }

    @Override
    public String getRoundDigits()
    {
        return this.roundDigits;
    }

    @Override
    public void setRoundDigits(String roundDigits)
    {
        this.roundDigits = roundDigits;
    }

    @Override
    public String getRoundToLocation()
    {
        return this.roundToLocation;
    }

    @Override
    public void setRoundToLocation(String roundToLocation)
    {
        this.roundToLocation = roundToLocation;
    }

    @Override
    public long getGroupID()
    {
        return this.groupID;
    }

    @Override
    public void setGroupID(long groupID)
    {
        this.groupID = groupID;
    }

    @Override
    public boolean performAllocation(boolean async, List retExceptions) throws EssException
    {
        boolean ret;
        // The context handle, the async flag, this object and the caller's list go to the plugin,
        // and its boolean result is returned unchanged. The plugin receives the caller's list
        // object itself, so anything added to it is visible to the caller afterwards, and an
        // EssException from the plugin propagates out.
        ret = m_olapCxt.orbPlugin.essMainPerformAllocationAso(m_olapCxt .hCtx, async, this, retExceptions);
        return ret;
    }

    @Override
    public void setAmountInfo(String amount, String amountContext, String amountTimeSpan, long zeroAmountOption)
    {
        // Replaces the amount, its context, its time span and the zero-amount option in one call;
        // each argument overwrites the earlier value even when null.
        this.amount = amount;
        this.amountContext = amountContext;
        this.amountTimeSpan = amountTimeSpan;
        this.zeroAmountOption = zeroAmountOption;

    }

    @Override
    public void setBasisInfo(String basis, String basisTimeSpan, long basisTimeSpanOption, long zeroBasisOption, long negativeBasisOption)
    {
        // Replaces the basis, its time span, its time span option and the zero and negative basis
        // options together.
        this.basis = basis;
        this.basisTimeSpan = basisTimeSpan;
        this.basisTimeSpanOption = basisTimeSpanOption;
        this.zeroBasisOption = zeroBasisOption;
        this.negativeBasisOption = negativeBasisOption;

    }

    @Override
    public void setTargetInfo(String target, String targetTimeSpan, long targetTimeSpanOption)
    {
        // Replaces the target, its time span and its time span option together; offset, debit and
        // credit members are left as they were.
        this.target = target;
        this.targetTimeSpan = targetTimeSpan;
        this.targetTimeSpanOption = targetTimeSpanOption;
    }

    @Override
    public void setRoundingInfo(long roundMethod, String roundDigits, String roundToLocation)
    {
        // Sets the rounding method, digits and location together; digits and location stay
        // strings, so no numeric check happens here.
        this.roundMethod = roundMethod;
        this.roundDigits = roundDigits;
        this.roundToLocation = roundToLocation;
    }

    @Override
    public long getRuleID()
    {
        return this.ruleID;
    }

    @Override
    public void setRuleID(long ruleID)
    {
        this.ruleID = ruleID;
    }

    @Override
    public long getDataloadOption()
    {
        return this.dataloadOption;
    }

    @Override
    public void setDataloadOption(long dataloadOption)
    {
        this.dataloadOption = dataloadOption;
    }

}
