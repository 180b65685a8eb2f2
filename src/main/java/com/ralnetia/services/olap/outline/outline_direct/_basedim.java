package com.ralnetia.services.olap.outline.outline_direct;

final class _basedim {
   /**
    * Attribute dimensions associated with this base dimension, and the level each one maps to.
    * Both arrays hold m_usAttrDims entries.
    */
   short m_usAttrDims;
   _otludimnoptr[] m_pAttrs;
   /**
    * Entry i is the level for the attribute dimension in m_pAttrs[i].
    */
   short[] m_pAttrMapLevels;
}
