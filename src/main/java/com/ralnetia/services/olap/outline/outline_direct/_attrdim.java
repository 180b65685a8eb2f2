/*
 * Plain data holder: package-visible fields and no methods of its own.
 */
package com.ralnetia.services.olap.outline.outline_direct;

final class _attrdim {
   short m_usMapLevel;
   boolean m_isLevelSet;

   EssOtlMbrItem m_basedim;
   int m_hAttr;
}
