package com.ralnetia.api.dataquery;

/**
 * The undo operation on the whole grid of a cube view.
 */
public interface IEssOpUndo extends IEssOperation {
}
