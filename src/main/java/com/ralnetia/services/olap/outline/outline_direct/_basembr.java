/*
 * Plain data holder with one int array field, null until assigned.
 */
package com.ralnetia.services.olap.outline.outline_direct;

//
//  OtlBaseMember
//
final class _basembr {
   int[] m_hAttrArray;
}
