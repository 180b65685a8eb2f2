package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Attribute map of a member. Which part is used depends on the member: a base dimension uses
 * m_basedim, a base member m_basembr, an attribute dimension m_attrdim and an attribute member
 * m_attrmbr. All parts start out empty.
 */
final class OTLMbrAttrMap {
   /**
    * All four parts are created up front, so none of them is null, even the parts a member does
    * not use.
    */
   _basedim m_basedim = new _basedim();
   _basembr m_basembr = new _basembr();
   _attrdim m_attrdim = new _attrdim();
   _attrmbr m_attrmbr = new _attrmbr();
}
