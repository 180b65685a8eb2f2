package com.ralnetia.api.datasource;

import java.io.Serializable;

/**
 * An immutable snapshot of a calc's action, state and record count.
 */
public class EssCalcState implements Serializable
{
	private static final long serialVersionUID = 9048503088817779861L;
	/**
	 * calc done
	 */
	public static final short CALC_STATE_DONE = 0;
	/**
	 * calc in-progress
	 */	
	public static final short CALC_STATE_INPROGRESS = 1;
	/**
	 * calc in final stage
	 */
	public static final short CALC_STATE_FINALSTAGE = 5;

	
	/**
	 * Action
	 */
	private short  Action;
	/**
	 * State
	 */	
	private short State = CALC_STATE_DONE;
	/**
	 * Record count
	 */	
	private short RecCount;

	/**
	 * The state is stored as given and is not checked against the CALC_STATE_* codes.
	 */
	public EssCalcState(short Action,short State,short RecCount) {
		this.Action = Action;
		this.State = State;
		this.RecCount = RecCount;
	}
	/**
	 * Get the Action field of the calc
	 * @return Action
	 */
	public short getAction() {
		return this.Action;
	}
	/**
	 * Get the state of the calc
	 * @return State
	 */
	public short getState() {
		return this.State;		
	}
	/**
	 * Get the record count
	 * @return RecCount
	 */
	public short getRecCount() {
		return this.RecCount;
	}
}
