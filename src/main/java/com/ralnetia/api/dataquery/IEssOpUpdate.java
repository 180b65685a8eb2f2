package com.ralnetia.api.dataquery;

/**
 * The update operation on the whole grid of a cube view.
 */
public interface IEssOpUpdate extends IEssOperation {
}
