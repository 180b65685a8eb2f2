package com.ralnetia.api.dataquery;

/**
 * The lock operation on the whole grid of a cube view.
 */
public interface IEssOpLock extends IEssOperation {
}
