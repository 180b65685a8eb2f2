package com.ralnetia.api.metadata;

import com.ralnetia.api.datasource.EssCube;
import com.ralnetia.api.datasource.EssOlapContext;

/**
 * Shared, mutable state of one open outline: the server session, the outline handle that every
 * essOtl call takes, and the cube and outline objects it belongs to. The outline, its dimensions
 * and members share one instance.
 */
public class EssOutlineContext {
	public EssOlapContext olapCxt;
	/** Outline handle from openOutline; 0 while closed. */
	public int hOtl;
	/**
	 * Shared by every holder of this context, so one change to it is seen by all of them.
	 */
	public boolean open;
	public EssCube cube;
	public EssCubeOutline outline;
}
