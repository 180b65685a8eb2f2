package com.ralnetia.api.dataquery;

/**
 * A linked object that drills through to an integration server report.
 */
public interface IEssDrillThrough extends IEssLinkedObject {
}
