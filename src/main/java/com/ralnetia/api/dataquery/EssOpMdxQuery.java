/*
 * Collects the settings of an MDX query operation in mutable fields and packs them into an
 * eight-slot Serializable array through getMdxQueryInfo. Callers may set the query text and
 * options in any order before that array is read. The defaults are member names as identifiers,
 * cell attributes on, an empty query and every other flag off. Several boolean options are folded
 * into two bitmasks in the array, while the rest are passed as separate Boolean slots.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;

import java.io.Serializable;

public class EssOpMdxQuery extends EssObject implements IEssOpMdxQuery {
    private EEssMemberIdentifierType m_mbrIdType = EEssMemberIdentifierType.NAME;
    private boolean m_isDataless;
    private boolean m_isNeedCellAttributes = true;
    private boolean m_isXmlaMode;
    private boolean m_isNeedFormattedCellValue;
    private boolean m_isNeedSmartlistName;
    private boolean m_isNeedFormatString;
    private boolean m_isOptionGetFormattedMissingCells;
    private boolean m_isOptionGetMeaninglessCells;
    private boolean m_isNeedURLDrillThrough;
    /**
     * Empty by default, so an unset query is sent as an empty string rather than null.
     */
    private String m_querySpec = "";
    private boolean m_isHideRestrictedData;
    /**
     * Bit values of the cell-property mask built in getMdxQueryInfo, which writes the same numbers
     * as literals.
     */
    private static final int ESS_MDX_CELLPROP_FORMATTED_VALUE = 1;
    private static final int ESS_MDX_CELLPROP_FORMAT_STRING = 2;
    private static final int ESS_MDX_CELLPROP_SMLIST_NAME = 4;
    private static final int ESS_MDX_CELLPROP_GLDRILLTHRU = 8;
    /**
     * Bit values of the other-options mask built in getMdxQueryInfo.
     */
    private static final int ESS_MDX_QRYOPT_GET_MI_CELLS = 1;
    private static final int ESS_MDX_QRYOPT_GET_ME_CELLS = 2;

    public EssOpMdxQuery() throws EssException {
    }

    @Override
    public EEssMemberIdentifierType getMemberIdentifierType() throws EssException {
        return this.m_mbrIdType;
    }

    @Override
    public void setMemberIdentifierType(EEssMemberIdentifierType mbrIdType) throws EssException {
        // A null argument throws before the field changes, so the previous identifier type is
        // kept.
        assertParamIsNotNull(mbrIdType);
        this.m_mbrIdType = mbrIdType;
    }

    @Override
    public String getQuerySpec() throws EssException {
        return this.m_querySpec;
    }

    @Override
    public void setQuerySpec(String querySpec) throws EssException {
        assertParamIsNotNull(querySpec);
        this.m_querySpec = querySpec;
    }

    @Override
    public void setQuery(boolean doDataless, String querySpec, boolean returnCellAttributes,
            EEssMemberIdentifierType mbrIdType) throws EssException {
        // Always passes false for hideRestrictedData, so this overload clears any earlier
        // setHideRestrictedData(true).
        setQuery(doDataless, false, querySpec, returnCellAttributes, mbrIdType);
    }

    @Override
    public void setQuery(boolean doDataless, boolean hideRestrictedData, String querySpec,
            boolean returnCellAttributes, EEssMemberIdentifierType mbrIdType) throws EssException {
        // Both checks run before any assignment, so a null argument leaves every field unchanged.
        assertParamIsNotNull(querySpec);
        assertParamIsNotNull(mbrIdType);
        this.m_isDataless = doDataless;
        this.m_isHideRestrictedData = hideRestrictedData;
        this.m_querySpec = querySpec;
        this.m_isNeedCellAttributes = returnCellAttributes;
        this.m_mbrIdType = mbrIdType;
    }

    @Override
    public boolean isDataless() throws EssException {
        return this.m_isDataless;
    }

    @Override
    public void setDataless(boolean doDataless) throws EssException {
        this.m_isDataless = doDataless;
    }

    @Override
    public boolean isHideRestrictedData() throws EssException {
        return this.m_isHideRestrictedData;
    }

    @Override
    public void setHideRestrictedData(boolean hideRestrictedData) throws EssException {
        this.m_isHideRestrictedData = hideRestrictedData;
    }

    @Override
    public boolean isNeedCellAttributes() throws EssException {
        return this.m_isNeedCellAttributes;
    }

    @Override
    public void setNeedCellAttributes(boolean returnCellAttributes) throws EssException {
        this.m_isNeedCellAttributes = returnCellAttributes;
    }

    @Override
    public boolean isXMLAMode() throws EssException {
        return this.m_isXmlaMode;
    }

    @Override
    public void setXMLAMode(boolean xmlaMode) throws EssException {
        this.m_isXmlaMode = xmlaMode;
    }

    @Override
    public boolean isNeedFormatString() throws EssException {
        return this.m_isNeedFormatString;
    }

    @Override
    public boolean isNeedFormattedCellValue() throws EssException {
        return this.m_isNeedFormattedCellValue;
    }

    @Override
    public boolean isNeedSmartlistName() throws EssException {
        return this.m_isNeedSmartlistName;
    }

    @Override
    public boolean isNeedFormattedMissingCells() throws EssException {
        return this.m_isOptionGetFormattedMissingCells;
    }

    /**
     * Reads the same flag as isNeedFormattedMissingCells, so the two names report one setting.
     */
    @Override
    public boolean isNeedProcessMissingCells() throws EssException {
        return this.m_isOptionGetFormattedMissingCells;
    }

    @Override
    public boolean isNeedMeaninglessCells() throws EssException {
        return this.m_isOptionGetMeaninglessCells;
    }

    @Override
    public boolean isURLDrillThrough() throws EssException {
        return this.m_isNeedURLDrillThrough;
    }

    @Override
    public void setNeedFormatString(boolean doNeedFormatString) throws EssException {
        this.m_isNeedFormatString = doNeedFormatString;
    }

    @Override
    public void setNeedFormattedCellValue(boolean doNeedFormattedCellValue) throws EssException {
        this.m_isNeedFormattedCellValue = doNeedFormattedCellValue;
    }

    @Override
    public void setNeedFormattedMissingCells(boolean doNeedFormattedMissingCells) throws EssException {
        this.m_isOptionGetFormattedMissingCells = doNeedFormattedMissingCells;
    }

    /**
     * Writes the same flag as setNeedFormattedMissingCells, so the later of the two calls wins and
     * both getters return its value.
     */
    @Override
    public void setNeedProcessMissingCells(boolean doNeedProcessMissingCells) throws EssException {
        this.m_isOptionGetFormattedMissingCells = doNeedProcessMissingCells;
    }

    @Override
    public void setNeedMeaninglessCells(boolean doNeedMeaninglessCells) throws EssException {
        this.m_isOptionGetMeaninglessCells = doNeedMeaninglessCells;
    }

    @Override
    public void setNeedSmartlistName(boolean doNeedSmartlist) throws EssException {
        this.m_isNeedSmartlistName = doNeedSmartlist;
    }

    @Override
    public void setURLDrillThrough(boolean doUrlDrillThrough) throws EssException {
        this.m_isNeedURLDrillThrough = doUrlDrillThrough;
    }

    @Override
    public IEssOperation.EEssOperationType getOperationType() throws EssException {
        return IEssOperation.EEssOperationType.MDX_QUERY;
    }

    /**
     * Slot order: 0 query text, 1 dataless, 2 cell attributes, 3 member identifier type code, 4
     * hide restricted data, 5 XMLA mode, 6 cell-property mask, 7 other-options mask; the reader of
     * the array must use the same positions.
     */
    Serializable[] getMdxQueryInfo() throws EssException {
        Serializable[] qryInfo = new Serializable[8];
        qryInfo[0] = this.m_querySpec;
        qryInfo[1] = (this.m_isDataless) ? Boolean.TRUE : Boolean.FALSE;
        qryInfo[2] = (this.m_isNeedCellAttributes) ? Boolean.TRUE : Boolean.FALSE;
        // Stores the enum's integer code, not the enum itself.
        qryInfo[3] = new Integer(this.m_mbrIdType.intValue());
        qryInfo[4] = (this.m_isHideRestrictedData) ? Boolean.TRUE : Boolean.FALSE;
        qryInfo[5] = (this.m_isXmlaMode) ? Boolean.TRUE : Boolean.FALSE;
        // Example: requesting the formatted value and the smartlist name gives 1 | 4 = 5; adding
        // URL drill-through gives 13.
        int cellProps = ((this.m_isNeedFormattedCellValue) ? 1 : 0)
                | ((this.m_isNeedFormatString) ? 2 : 0)
                | ((this.m_isNeedSmartlistName) ? 4 : 0)
                | ((this.m_isNeedURLDrillThrough) ? 8 : 0);

        // Example: formatted missing cells alone gives 1; adding meaningless cells gives 3.
        int otherOptions = ((this.m_isOptionGetFormattedMissingCells) ? 1 : 0)
                | ((this.m_isOptionGetMeaninglessCells) ? 2 : 0);

        qryInfo[6] = new Integer(cellProps);
        qryInfo[7] = new Integer(otherOptions);

        return qryInfo;
    }
}
