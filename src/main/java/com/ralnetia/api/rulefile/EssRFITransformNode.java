/*
 * Defines a tree of field transform nodes, where each node has one type code from below, a list of
 * children, and counts of its children and descendants.
 */
package com.ralnetia.api.rulefile;

import java.util.ArrayList;

public interface EssRFITransformNode 
{
	/**
	 * The concat, ignore and substring node classes each set their type to one of these codes in
	 * their constructors.
	 */
	final static short eSS_BPM_TRANSFORM_COLUMN = 0;
	final static short eSS_BPM_TRANSFORM_SUBSTR = 1;
	final static short eSS_BPM_TRANSFORM_CONCAT = 2;
	final static short eSS_BPM_TRANSFORM_STATICSTR = 3;
	final static short eSS_BPM_TRANSFORM_IGNORE = 4;

	public ArrayList<EssRFITransformNode> getChildren();
	public void addChild(EssRFITransformNode node);
	public int getTransformType();	
	public int getCountOfChildren();
	public int getCountOfDescendants();
}
