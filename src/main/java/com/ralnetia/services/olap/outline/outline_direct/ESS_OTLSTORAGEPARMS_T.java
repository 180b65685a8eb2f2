/*
 * A plain holder of package-private weights used to rate dense/sparse storage scenarios. Each
 * weight is a double, and the two counts at the end are ints. Every field starts at zero until it
 * is assigned.
 */
package com.ralnetia.services.olap.outline.outline_direct;

/**
 * Weights used to rate storage scenarios.
 */
final class ESS_OTLSTORAGEPARMS_T {
   double m_dTime;
   double m_dScenario;
   double m_dAccountsGood;
   double m_dAccountsFair;
   double m_dEqSparse;
   double m_dEqDense;
   double m_dBlocksizeBest;
   double m_dBlocksizeGood;
   double m_dBlocksizeFair;
   double m_dBlocksizePoor;
   double m_dBlocksizeWorse;
   double m_dBlocksizeWorst;
   double m_dBlocksizeNotPrac;
   double m_dBlocksizeIllegal;
   double m_dVerySparse;
   double m_dSparse;
   int m_ulAccountsGoodCount;
   int m_ulAccountsFairCount;
}
