package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.IRalneTiaObject;

/**
 * A rectangular range of grid cells: a start cell plus row and column counts.
 */
public interface IEssGridRange extends IRalneTiaObject {
}
