package com.ralnetia.services.olap.outline.outline_direct;

/**
 * One dense/sparse storage scenario: its row number (the bit pattern of choices), its block
 * figures and its weight.
 */
final class ESS_OTLSTORAGESCENARIO_T {
   /**
    * The block figures are doubles, so very large block counts do not wrap as an int would.
    */
   int m_ulRow;
   double m_dPossibleBlocks;
   double m_dBytesPerBlock;
   double m_dWeight;
}
