package com.ralnetia.api.rulefile;

/**
 * Indicates that the next chained rule for this field is to be ignored. 
 * This can be any of the Read, Join, or Edit rules.
 *
 */
public class EssRFTransformNodeIgnore 
	extends EssRFATransformNode 
{ 
	/**
	 * Carries no arguments; its type code alone is the marker.
	 */
	public EssRFTransformNodeIgnore() {
		transformType = eSS_BPM_TRANSFORM_IGNORE;
	}
}
