package com.ralnetia.api.dataquery;

/**
 * The unlock operation on the whole grid of a cube view.
 */
public interface IEssOpUnlock extends IEssOperation {
}
