package com.ralnetia.api.rulefile;

/**
 * Indicates that the operation is to join two columns. It may have arbitrary number of 
 * child nodes.
 *
 */
public class EssRFTransformNodeConcat 
	extends EssRFATransformNode 
{ 

	/**
	 * Only fixes the transform type; child nodes are added later through addChild.
	 */
	public EssRFTransformNodeConcat() {
		transformType = eSS_BPM_TRANSFORM_CONCAT;
	}

}
