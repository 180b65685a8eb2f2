/*
 * Plain data holder pairing one int field with one string field.
 */
package com.ralnetia.services.olap.outline.outline_direct;

//
//  OtlAttrMember
//
final class _attrmbr {
   int m_hAttr;
   String m_szShortName;
}
