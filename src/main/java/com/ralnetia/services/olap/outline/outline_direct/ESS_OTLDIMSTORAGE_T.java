package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Storage facts of one dimension, gathered to weigh dense and sparse storage scenarios.
 */
final class ESS_OTLDIMSTORAGE_T {
   /**
    * All fields are package-private and set directly; they start at zero or null until assigned.
    */
   EssOtlMbrItem m_pDim;
   int m_ulNumMembers;
   int m_ulNumEquationTerms;
   short m_usCategory;
   short m_usStorageCategory;
}
