package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;

/**
 * Maintains informatio nabout one transaction record (add, rename,
 * move, delete).
 *
 */
final class EssOtlTransactRec
        implements Serializable, Cloneable {

    private int m_sType;
    private int m_sNewGen;
    private int m_sOldGen;
    private String[] m_pMemberArray;

    /**
     * Each type fixes the length of the member string array: add 4, delete 2, rename 2, move 6.
     * The rename-replacement loops in EssOtlTransaction repeat these counts and must match them.
     */
    final static int ESS_OTL_TRANSDELETESTRINGS                     = 2;
    final static int ESS_OTL_TRANSADDSTRINGS                        = 4;
    final static int ESS_OTL_TRANSRENAMESTRINGS                     = 2;
    final static int ESS_OTL_TRANSMOVESTRINGS                       = 6;
    final static int ESS_OTL_TRANS_ADD                              = 1;
    final static int ESS_OTL_TRANS_DELETE                           = 2;
    final static int ESS_OTL_TRANS_MOVE                             = 3;
    final static int ESS_OTL_TRANS_RENAME                           = 4;

    /**
     * Set the transaction type.
     *
     * @param   type                Transaction type
     */
    void setTransactType(int type) {
        m_sType = type;
    }

    /**
     * Get the transaction type.
     *
     * @return                      Transaction type
     */
    int getTransactType() {
        return m_sType;
    }

    /**
     * Set the new generation number.
     *
     * @param   newGen              Generation number
     */
    void setNewGen(int newGen) {
        m_sNewGen = newGen;

        return;
    }

    /**
     * Get the generation number.
     *
     * @return                      Generation number
     */
    int getNewGen() {
        return m_sNewGen;
    }

    /**
     * Set the old generation number.
     *
     * @param   oldGen              Old generation number
     */
    void setOldGen(int oldGen) {
        m_sOldGen = oldGen;
    }

    /**
     * Get the old generation number.
     *
     * @return                      Old generation number
     */
    int getOldGen() {
        return m_sOldGen;
    }

    /**
     * Set the output array.
     *
     * @param   memberArray         New value
     */
    void setMemberArray(String[] memberArray) {
        m_pMemberArray = memberArray;
    }

    /**
     * Set an individual array member.
     *
     * @param   index               Index of the string array
     * @param   value               New member string
     */
    void setMemberArrayString(int index, String value) {
        // The index must be below the length fixed by the transaction type, or the array store
        // throws.
        m_pMemberArray[index] = value;
    }

    /**
     * Get the output array.
     *
     * @return                      Array of strings
     */
    String[] getMemberArray() {
        return m_pMemberArray;
    }

    /**
     * Get a single member from the array of strings.
     *
     * @param   index               Index into the array
     * @return                      The member string
     */
    String getMemberArrayString(int index) {
        return m_pMemberArray[index];
    }

    /**
     * Constructor.
     *
     * @param   type                Transaction type
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    EssOtlTransactRec(int type)
            throws EssOtlServerException {

        m_sType = type;

        // Only the four known types get an array; any other type throws, so a built record always
        // has its string array sized.
        switch (m_sType) {

            case ESS_OTL_TRANS_ADD:
                m_pMemberArray = new String[ESS_OTL_TRANSADDSTRINGS];
                break;

            case ESS_OTL_TRANS_DELETE:
                m_pMemberArray = new String[ESS_OTL_TRANSDELETESTRINGS];
                break;

            case ESS_OTL_TRANS_MOVE:
                m_pMemberArray = new String[ESS_OTL_TRANSMOVESTRINGS];
                break;

            case ESS_OTL_TRANS_RENAME:
                m_pMemberArray = new String[ESS_OTL_TRANSRENAMESTRINGS];
                break;

            // The exception carries code 1060045 and severity 4.
            default:
                throw new EssOtlServerException
                            (1060045L, 4L,
                            "Invalid transaction type");
        }
    }

}
