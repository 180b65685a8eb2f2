/*
 * Holds the inputs for one custom calculation: a point of view, script, target, debit and credit
 * members, offset, source region, group and rule ids, data-load option and rounding digits.
 * performCustomCalc sends the whole object, through the plugin held by its OLAP context, to the
 * server call. Only the single-argument constructor sets that context.
 */
package com.ralnetia.api.datasource;

import com.ralnetia.api.base.EssException;

import java.io.Serializable;
import java.util.List;

public class EssPerformCustomCalc implements Serializable, IEssPerformCustomCalc {

	/**
	 * Default given to roundDigits by the context constructor; the full constructor takes its
	 * value from the caller instead.
	 */
	public static final int NO_ROUNDING_DEFAULT = 101;
	private String pov;
	private String script;
	private String target;
	private String debitMember;
	private String creditMember;
	private String offset;
	private String sourceRegion;
	private long groupID;
	private long ruleID;
	private long dataloadOption;
	private short roundDigits;
	/**
	 * Being transient, this context is not serialized, so a deserialized instance holds null here.
	 */
	private transient EssOlapContext m_olapCxt;

	public EssPerformCustomCalc(EssOlapContext olapCxt) {
		m_olapCxt = olapCxt;
		roundDigits = NO_ROUNDING_DEFAULT;
	}

    /**
     * Unlike the context constructor, this one leaves m_olapCxt null and stores roundDigits
     * exactly as given.
     */
    public EssPerformCustomCalc (String pov,
    				  String script,
    				String target,
    				String debitMember,
    				String creditMember,
    				String offset,
    				String sourceRegion,
    				long groupID,
    				long ruleID,
    				long dataloadOption,
    				short roundDigits) {
		super();
		this.pov = pov;
		this.script = script;
		this.target = target;
		this.debitMember = debitMember;
		this.creditMember = creditMember;
		this.offset = offset;
		this.sourceRegion = sourceRegion;
		this.groupID = groupID;
		this.ruleID = ruleID;
		this.dataloadOption = dataloadOption;
		this.roundDigits = roundDigits;
	}

	public String getPOV() {
		return pov;
	}

	public void setPOV(String pOV) {
		pov = pOV;
	}

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getDebitMember() {
		return debitMember;
	}

	public void setDebitMember(String debitMember) {
		this.debitMember = debitMember;
	}

	public String getCreditMember() {
		return creditMember;
	}

	public void setCreditMember(String creditMember) {
		this.creditMember = creditMember;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getSourceRegion() {
		return sourceRegion;
	}

	public void setSourceRegion(String sourceRegion) {
		this.sourceRegion = sourceRegion;
	}

	public long getGroupID() {
		return groupID;
	}

	public void setGroupID(long groupID) {
		this.groupID = groupID;
	}

	public long getRuleID() {
		return ruleID;
	}

	public void setRuleID(long ruleID) {
		this.ruleID = ruleID;
	}

	public long getDataloadOption() {
		return dataloadOption;
	}

	public void setDataloadOption(long dataloadOption) {
		this.dataloadOption = dataloadOption;
	}

	public short getRoundDigits() {
		return roundDigits;
	}

	public void setRoundDigits(short roundDigits) {
		this.roundDigits = roundDigits;
	}

	@Override
	public boolean performCustomCalc(boolean flag, List list) throws EssException {
		// Needs m_olapCxt to be set. Passes the context's handle and this object to the plugin and
		// returns the plugin's result unchanged.
		return m_olapCxt.orbPlugin.essMainPerformCustomCalcAso(m_olapCxt.hCtx, flag, this, list);
	}


}
