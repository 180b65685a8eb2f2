package com.ralnetia.api.dataquery;

/**
 * A linked object that opens a cube view on a linked partition's cube.
 */
public interface IEssLinkedPartition extends IEssLinkedObject {
}
