package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Reference to a dimension: its number as stored in the outline file, and the dimension member
 * once it is resolved.
 */
final class _otludimnoptr {
   int m_DimNo;
   /**
    * Java leaves this null until it is assigned, so check it before use.
    */
   EssOtlMbrItem m_pDimPtr;
}
