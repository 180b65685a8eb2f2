package com.ralnetia.api.datasource;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a calc state with its messages. The list is kept by reference, not copied.
 */
public class EssCalcStatus implements Serializable
{
	private static final long serialVersionUID = 5909786180946635955L;
	/** 
	 * Calculation state
	 */
	private EssCalcState calcState;
	/**
	 * Statistics or warning messages
	 */
	private List<EssCalcInfo> calcInfos;
	
	/**
	 * Constructor
	 * @param calcState
	 * @param calcInfos
	 */
	public EssCalcStatus(EssCalcState calcState, List<EssCalcInfo> calcInfos) {
		this.calcState = calcState;
		this.calcInfos = calcInfos;
	}
	/**
	 * Get the state of the calc
	 * @return CalcState
	 */
	public short getCalcState() {
		// Throws NullPointerException if the instance was built with a null calcState.
		return this.calcState.getState();
	}
	/**
	 * Get the Info Values from the calc
	 * @return calcInfos
	 */
	public List<EssCalcInfo> getCalcInfos() {
		// Returns the stored list itself, which may be null.
		return calcInfos;
	}

}
