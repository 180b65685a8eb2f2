/*
 * Holds one aggregate view description as five values set in the constructor and exposed through
 * getters only, with toString listing them all for logging.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssAggregateView implements Serializable {

	String aggViewId;
	String aggViewLvlInfo;
	Double sizeRatioEstimate;
	Double queryCost;
	Long outlineId;
	
	/**
	 * Stores each argument as given; the boxed Double and Long may be null, and toString then
	 * prints them as "null", e.g. a null queryCost gives ", queryCost=null".
	 */
	public EssAggregateView(String aggViewId, String aggViewLvlInfo,
			Double sizeRatioEstimate, Double queryCost, Long outlineId) {
		super();
		this.aggViewId = aggViewId;
		this.aggViewLvlInfo = aggViewLvlInfo;
		this.sizeRatioEstimate = sizeRatioEstimate;
		this.queryCost = queryCost;
		this.outlineId = outlineId;
	}
	
	public String getAggViewId() {
		return aggViewId;
	}

	public String getAggViewLvlInfo() {
		return aggViewLvlInfo;
	}

	public Double getSizeRatioEstimate() {
		return sizeRatioEstimate;
	}

	public Double getQueryCost() {
		return queryCost;
	}

	public Long getOutlineId() {
		return outlineId;
	}
	
	@Override
	public String toString() {
		return "EssAggregateView [aggViewId=" + aggViewId + ", aggViewLvlInfo="
				+ aggViewLvlInfo + ", sizeRatioEstimate=" + sizeRatioEstimate
				+ ", queryCost=" + queryCost + ", outlineId=" + outlineId + "]";
	}

	
}
