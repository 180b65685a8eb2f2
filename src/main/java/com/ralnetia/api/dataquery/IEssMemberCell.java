package com.ralnetia.api.dataquery;

/**
 * A grid cell that holds a member name.
 */
public interface IEssMemberCell extends IEssCell {
}
