/*
 * Holds the mutable state of one spreadsheet grid input in package-private fields. These include
 * the input value table, the data, current and output positions, the retrieval window, the LRO
 * counts and descriptor, and the drill-across target. Its only behaviour is clone, which makes a
 * shallow copy through Object.clone. Primitive and String fields are copied, while m_hpSSInTable,
 * m_LRO, m_pfMissingDims and m_pfOutputDims remain shared between the original and the copy.
 */
package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssGLRODesc;
import com.ralnetia.services.olap.grid.EssGValue;

import java.io.Serializable;

/**
 * Input state of a spreadsheet grid.
 */
class EssGSSInput
    implements Serializable, Cloneable
{
    /**
     * Version values 0 through 5, with the version field set to one of these.
     */
    private final static short AD_SSEVERSION_ORIG = (short) 0x0000;
    private final static short AD_SSEVERSION_ONE = (short) 0x0001;
    private final static short AD_SSEVERSION_TWO = (short) 0x0002;
    private final static short AD_SSEVERSION_THREE = (short) 0x0003;
    private final static short AD_SSEVERSION_FOUR = (short) 0x0004;
    private final static short AD_SSEVERSION_FIVE = (short) 0x0005;

    short m_usVersion;		// current AD_SSEVERSION_XXX

    boolean m_fByteSwapped;

    boolean m_fSupUnderscores; // TRUE if unbalanced underscores are suppressed

    boolean m_fInputBothNameAlias; // TRUE if both name and alias are
    // specified in the inputGrid

    int m_wFormat;
    int m_wIndent;

    String m_pCurrency;

    EssGValue[][] m_hpSSInTable;

    int m_dwTabSize;

    int m_lDataRow;
    int m_lDataCol;

    int m_wDataRepCount;
    int m_wDataIndex;

    int m_lCurRow;
    int m_lCurCol;

    int m_lRow;
    int m_lCol;


    // start of retrieval
    int m_lStartRow;
    int m_lStartCol;

    // retrieval boundary
    int m_lMaxRow;
    int m_lMaxCol;
    // end of retrieval

    int m_wRepCount;
    int m_wIndex;

    int m_lOutRow;
    int m_lOutCol;

    int m_lNumInputRowDim;
    int m_lNumOutputRowDim;
    int m_lNumOfPfInsertCols;

    int m_lNoAccessCellRow;
    int m_lNoAccessCellCol;

    int m_wCDT;

    int m_cb;

    double m_dblNum;

    // LRO
    int m_wTypeOfLinkedObject;
    int m_wNumOfLinkedObject;
    int m_wNumOfCellNote;
    int m_wNumOfWinApp;
    int m_wNumOfURL;

    EssGLRODesc m_LRO;

    int m_wDrillAcrossLinkId;
    String m_pDrillAcrossLinkServer;
    String m_pDrillAcrossLinkAppName;
    String m_pDrillAcrossLinkDbName;

    // User action
    int m_userAction;

    int m_wInputAction;

    // for input
    int m_lAsIsMaxRow;
    int m_lAsIsMaxCol;

    String m_pLatestMember;

    boolean m_bDefaultLatest;

    int m_wModifier;
    boolean m_bValidRequest;
    /**
     * Neither array is copied by clone, so changing elements through a copy also changes the
     * original; assign new arrays to keep the two apart.
     */
    boolean[] m_pfMissingDims;
    boolean[] m_pfOutputDims;
    int m_lDupRowDims;

    /**
     * The null result can only come from CloneNotSupportedException, which cannot occur here
     * because the class implements Cloneable.
     */
    public Object clone() {
        EssGSSInput obj = null;
        try {
            obj = (EssGSSInput) super.clone();
        } catch(CloneNotSupportedException e) { /*NotReached*/ }
        return obj;
    }
}
