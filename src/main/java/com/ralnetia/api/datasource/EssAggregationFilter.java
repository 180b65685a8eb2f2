/*
 * Collects options for selecting aggregate views as a mutable bean: a caller builds it with the
 * no-argument constructor and sets the fields it needs, and any field left unset keeps its Java
 * default of false, 0.0 or null.
 */
package com.ralnetia.api.datasource;

import java.io.Serializable;

public class EssAggregationFilter implements Serializable{
	
	/**
	 * Stored as a double and taken as given by its setter, with no range check.
	 */
	double viewSelectionCount;
	boolean stopSelectionWithSizeLimit;
	/**
	 * Held independently of stopSelectionWithSizeLimit; setting one does not change the other.
	 */
	double stopSizeLimit;
	boolean useQueryTrackingData;
	boolean overWriteScriptFile;
	String scriptFileName;
	boolean enableAlternateRollUps;
	/**
	 * The setter stores the caller's array itself, not a copy, so later changes to its elements
	 * show through getAggregateViews.
	 */
	EssAggregateView[] aggregateViews;
	
	public EssAggregationFilter(){	
	}
	
	public double getViewSelectionCount() {
		return viewSelectionCount;
	}

	public void setViewSelectionCount(double viewSelectionCount) {
		this.viewSelectionCount = viewSelectionCount;
	}

	public boolean isUseQueryTrackingData() {
		return useQueryTrackingData;
	}

	public void setUseQueryTrackingData(boolean useQueryTrackingData) {
		this.useQueryTrackingData = useQueryTrackingData;
	}

	public boolean isOverWriteScriptFile() {
		return overWriteScriptFile;
	}

	public void setOverWriteScriptFile(boolean overWriteScriptFile) {
		this.overWriteScriptFile = overWriteScriptFile;
	}

	public String getScriptFileName() {
		return scriptFileName;
	}

	public void setScriptFileName(String scriptFileName) {
		this.scriptFileName = scriptFileName;
	}

	public boolean isEnableAlternateRollUps() {
		return enableAlternateRollUps;
	}

	public void setEnableAlternateRollUps(boolean enableAlternateRollUps) {
		this.enableAlternateRollUps = enableAlternateRollUps;
	}

	public EssAggregateView[] getAggregateViews() {
		return aggregateViews;
	}

	public void setAggregateViews(EssAggregateView[] aggregateViews) {
		this.aggregateViews = aggregateViews;
	}

	public boolean isStopSelectionWithSizeLimit() {
		return stopSelectionWithSizeLimit;
	}

	public void setStopSelectionWithSizeLimit(boolean stopSelectionWithSizeLimit) {
		this.stopSelectionWithSizeLimit = stopSelectionWithSizeLimit;
	}

	public double getStopSizeLimit() {
		return stopSizeLimit;
	}

	public void setStopSizeLimit(double stopSizeLimit) {
		this.stopSizeLimit = stopSizeLimit;
	}
}
