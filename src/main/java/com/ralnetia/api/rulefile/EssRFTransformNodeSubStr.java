package com.ralnetia.api.rulefile;

/**
 * Indicates that the substring operation has to be performed. Thus indicates value
 * from a range to be selected from the input string.
 *
 */
public class EssRFTransformNodeSubStr 
	extends EssRFATransformNode 
{
	private int[] args;
	
	public EssRFTransformNodeSubStr(int startPos, int numberOfChars) {
		// These checks run only when assertions are enabled; without them, zero or negative values
		// are stored unchanged. The start position must be greater than zero, so positions begin
		// at 1.
		assert (startPos > 0);
		assert (numberOfChars > 0);
		
		transformType = eSS_BPM_TRANSFORM_SUBSTR;

		// args[0] holds the start position and args[1] the character count. For example, (3, 4)
		// selects four characters starting at position 3.
		args = new int[2];
		args[0] = startPos;
		args[1] = numberOfChars;
	}

	/**
	 * Return the arguments to substring operation which include starting position
	 * and number of characters to be considered.
	 */
	public int[] getArguments() {
		// Returns the internal array, so a caller that writes to it changes this node's arguments.
		return args;
	}

}
