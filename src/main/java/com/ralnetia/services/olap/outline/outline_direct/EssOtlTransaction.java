package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.LinkedList;

/**
 * Contains the list of uncomitted transactions in the outline.
 *
 */
final class EssOtlTransaction
        implements Serializable, Cloneable {

    private LinkedList m_TransList;

    /**
     * Constructor.
     */
    EssOtlTransaction() {
        m_TransList = new LinkedList();

    }

    /**
     * Get the transaction list.
     *
     * @return                      Transaction list
     */
    LinkedList getTransList() {
        return m_TransList;
    }

    /**
     * Set the transaction list.
     *
     * @param   transList           New transaction list
     */
    void setTransList(LinkedList transList) {
        m_TransList = transList;
    }

    /**
     * Add a new transaction record.
     *
     * @param   TransactRec         New transaction record
     * @return                      Outcome
     */
    int otlAddTransaction(EssOtlTransactRec TransactRec) {

        if (TransactRec == null) {
            return 0;
        }

        // The list may have been set to null through setTransList, so it is recreated on demand.
        if (m_TransList == null) {
            m_TransList = new LinkedList();
        }

        m_TransList.add(TransactRec);

        return 0;
    }

    /**
     * Return the number of transactions in the list.
     *
     * @return                      Number of transactions in the list
     */
    int otlCountTransactions() {

        if (m_TransList == null) {
            return 0;
        }

        return m_TransList.size();
    }

    /**
     * Remove a transaction from the transaction list.
     *
     * @param   TransactRec         Transaction to remove
     */
    void otlDeleteTransaction(EssOtlTransactRec TransactRec) {

        if (TransactRec == null || m_TransList == null || m_TransList.size() == 0) {
            return;
        }

        m_TransList.remove(TransactRec);
        return;
    }

    /**
     * Clear the transaction list.
     */
    void otlFreeTransactionList() {

        // This fails if the list was set to null through setTransList.
        m_TransList.clear();
        return;
    }

    /**
     * Create a new move transaction record.
     *
     * @param   outline             Outline to create the record in
     * @param   item                Item to move
     * @param   oldParent           Original parent
     * @param   oldBro              Original Sibling
     * @param   newParent           New Parent
     * @param   newBro              New Sibling
     * @return                      Outcome
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlCreateMoveTransaction(EssOtlOutline outline, EssOtlMbrItem item, EssOtlMbrItem oldParent, EssOtlMbrItem oldBro, EssOtlMbrItem newParent, EssOtlMbrItem newBro)
            throws EssOtlServerException {

        int                 retval = 0;
        int                 gen;
        EssOtlTransactRec   transList = null;

        // With transaction keeping turned off, every creator returns 0 and records nothing.
        if (outline.getKeepTrans() == false) {
            return retval;
        }

        if (item == null) {
            return 1;
        }

        transList = new EssOtlTransactRec(EssOtlTransactRec.ESS_OTL_TRANS_MOVE);

        // Set the current generation of the head item (which gen number 0)
        gen = 0;

        if (newParent != null) {
           // The head item is generation 0, so a member moved under a parent of generation g lands
           // at g + 1; with no new parent it becomes generation 1, a dimension.
           transList.setNewGen(newParent.getMbrInfo().getGen() + 1 - gen);
        }  else {
           transList.setNewGen(1);
        }

        if (oldParent != null) {
           transList.setOldGen(oldParent.getMbrInfo().getGen() + 1 - gen);
        }  else {
           transList.setOldGen(1);
        }

        transList.setMemberArrayString(0, item.getMbrInfo().getMember());

        // Slots 1 and 3 stay null when the parent is the head item (generation 0), which marks a
        // dimension-level position.
        if (oldParent != null && oldParent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) {
            transList.setMemberArrayString(1, oldParent.getMbrInfo().getMember());
        }

        if (oldBro != null) {
            transList.setMemberArrayString(2, oldBro.getMbrInfo().getMember());
        }

        // Slot 5 is never filled here.
        if (newParent != null && newParent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) {
            transList.setMemberArrayString(3, newParent.getMbrInfo().getMember());
        }

        if (newBro != null) {
            transList.setMemberArrayString(4, newBro.getMbrInfo().getMember());
        }

        otlAddTransaction(transList);

        return retval;
    }

    /**
     * Create a new add transaction record.
     *
     * @param   outline             Outline to create the record in
     * @param   item                Item to add
     * @param   parent              Parent of the new member
     * @param   previous            Previous sibling of the member
     * @return                      Outcome
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlCreateAddTransaction(EssOtlOutline outline, EssOtlMbrItem item, EssOtlMbrItem parent, EssOtlMbrItem previous)
            throws EssOtlServerException {

        int                 retval = 0;
        int                 gen;
        EssOtlTransactRec   transList = null;

        if (outline.getKeepTrans() == false) {
            return retval;
        }

        if (item == null || parent == null) {
            // An add needs a parent, because the new generation is taken from it.
            return 1;    // cannot have an add w/o an item and parent
        }

        transList = new EssOtlTransactRec(EssOtlTransactRec.ESS_OTL_TRANS_ADD);

        // the generation of the head (which is generation 0)
        gen = 0;
        transList.setNewGen(parent.getMbrInfo().getGen() + 1 - gen);

        transList.setMemberArrayString(0, item.getMbrInfo().getMember());

        if (parent.getMbrInfo().getGen() != EssOtlConstants.OTL_GEN_DB) {
            transList.setMemberArrayString(1, parent.getMbrInfo().getMember());
        }

        // Record the previous sibling, if there is one.
        if (previous != null) {
            transList.setMemberArrayString(2, previous.getMbrInfo().getMember());
        }

        otlAddTransaction(transList);

        return retval;
    }

    /**
     * Create a new add transaction record for the specified member and all of its children.
     *
     * @param   outline             Outline to create the record in
     * @param   item                Item to add
     * @param   previous            Previous sibling of the member
     * @return                      Outcome
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlCreateAddTreeTransaction(EssOtlOutline outline, EssOtlMbrItem item, EssOtlMbrItem previous)
            throws EssOtlServerException {

        int                 retval = 0;
        int                 cidx;

        if (outline.getKeepTrans() == false) {
            return retval;
        }

        if (item == null) {
            return 1;
        }

        EssOtlMbrItem parent = (EssOtlMbrItem)item.getParent();

        retval = otlCreateAddTransaction(outline, item, parent, previous);

        cidx = 0;

        // Recursion stops at the first non-zero result, so a failed add leaves the rest of the
        // subtree unrecorded.
        for (Enumeration e=item.children() ; e.hasMoreElements() && (retval == 0) ;) {

            EssOtlMbrItem child = (EssOtlMbrItem)e.nextElement();
            EssOtlMbrItem prevsib;

            // Each child records its preceding sibling, so replaying the adds in order rebuilds
            // the same child order; the first child gets null.
            prevsib = ( cidx==0 ) ? null : (EssOtlMbrItem)item.getChildAt(cidx-1);

            retval = otlCreateAddTreeTransaction(outline, child, prevsib);
            cidx++;
        }

        return retval;
     }

    /**
     * Create a new rename transaction record.
     *
     * @param   outline             Outline to create the record in
     * @param   item                Item to rename
     * @param   newStr              New name
     * @return                      Outcome
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlCreateRenameTransaction(EssOtlOutline outline, EssOtlMbrItem item, String newStr)
            throws EssOtlServerException {

        int retval = 0;
        int gen;
        EssOtlTransactRec transList = null;

        int                 err;
        boolean             replaced;

        err = 0;
        transList = null;

        if (outline.getKeepTrans() == false) {
            return retval;
        }

        if (item == null || newStr == null) {
            retval = 1;
            return retval;
        }

        // The arguments are passed new name first, so inside the helpers oldName holds the new
        // string and newName holds the member's current name.
        replaced = otlReplaceTransNameFromAdd(outline, newStr, item.getMbrInfo().getMember());

        // A rename is folded into an earlier add or rename of the same member when one exists; a
        // new rename record is appended only if neither is found.
        if (replaced == false) {
            replaced = otlReplaceRenameTrans(outline, newStr, item.getMbrInfo().getMember());
        }

        if (replaced == false) {

            transList = new EssOtlTransactRec(EssOtlTransactRec.ESS_OTL_TRANS_RENAME);

            // compute the new generation
            if (err == 0) {
                gen = 0;
                transList.setNewGen(item.getMbrInfo().getGen() - gen);
            }

            if (err == 0) {
                transList.setMemberArrayString(0, item.getMbrInfo().getMember());
            }

            if (err == 0) {
                transList.setMemberArrayString(1, newStr);
            }

            if (err == 0) {
                retval = otlAddTransaction(transList);
            }
        }

        return retval;
    }

    /**
     * Create a new delete transaction record.
     *
     * @param   outline             Outline to create the record in
     * @param   item                Item to delete
     * @return                      Outcome
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlCreateDeleteTransaction(EssOtlOutline outline, EssOtlMbrItem item)
            throws EssOtlServerException {

        int retval = 0;
        int gen;
        EssOtlTransactRec transList = null;

        if (outline.getKeepTrans() == false) {
            return retval;
        }

        if (item == null) {
            return 1;
        }

        transList = new EssOtlTransactRec(EssOtlTransactRec.ESS_OTL_TRANS_DELETE);

        // determine the generation in the current tree.
        if (retval == 0) {
            gen = 0;
            transList.setNewGen(item.getMbrInfo().getGen() - gen);
            transList.setMemberArrayString(0, item.getMbrInfo().getMember());
        }

        if (retval == 0) {
            retval = otlAddTransaction(transList);
        }

        return retval;
    }

    /**
     * Check to see if the member being renamed is the result of a previous add.
     *
     * @param   outline             Outline
     * @param   oldName             Old name
     * @param   newName             New name
     * @return                      Outcome
     */
    private boolean otlReplaceTransNameFromAdd(EssOtlOutline outline, String oldName, String newName) {

        int                 nIndex;
        int                 nListCount;
        int                 nStrCount;
        EssOtlTransactRec   transRec;
        boolean             foundAdd;
        int                 strIndex;
        boolean             caseSen;


        nIndex = 0;
        foundAdd = false;
        transRec = null;
        strIndex = 0;
        nStrCount = 0;
        caseSen = outline.getCaseSensitive();

        if (m_TransList == null || m_TransList.size() <= 0) {
            return foundAdd;
        }

        nListCount = m_TransList.size();

        // search for the related add member transaction, going forward.
        for ( nIndex = 0; nIndex < nListCount; nIndex++) {

            transRec = (EssOtlTransactRec)m_TransList.get(nIndex);

            // Only the first matching add is used; it and every later record are rewritten.
            if (transRec != null && transRec.getTransactType() == EssOtlTransactRec.ESS_OTL_TRANS_ADD) {
                if (transRec.getMemberArray() != null) {
                    if (EssOtlAPIDir.compareStrings(oldName, transRec.getMemberArrayString(0), caseSen) == 0) {
                        foundAdd = true;
                        break;
                    }
                }
            }
        }

        // Rename the member in this record and in every later one, stopping at a null record.
        if (foundAdd && nIndex < nListCount) {

            // The walk stops at the first null record in the list, leaving any records after it
            // untouched.
            do {
                switch (transRec.getTransactType()) {

                    case EssOtlTransactRec.ESS_OTL_TRANS_ADD:
                        nStrCount = 4;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_DELETE:
                        nStrCount = 2;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_MOVE:
                        nStrCount = 6;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_RENAME:
                        nStrCount = 2;
                        break;

                    default:
                        nStrCount = 0; // invalid type

                }

                // replace every reference to the old name with the new member name.
                for ( strIndex = 0; strIndex < nStrCount; strIndex++) {
                    if (transRec.getMemberArrayString(strIndex) != null) {
                        if (EssOtlAPIDir.compareStrings(transRec.getMemberArrayString(strIndex), oldName, caseSen) == 0) {
                            transRec.setMemberArrayString(strIndex, newName);
                        }
                    }
                }

                // get the next record
                nIndex++;

                if (nIndex < nListCount) {
                    transRec = (EssOtlTransactRec)m_TransList.get(nIndex);
                }  else {
                    transRec = null;
                }

            }  while (transRec != null);
        }

        return foundAdd;
    }

    /**
     * Check to see if the member being renamed is the result of a previous rename.
     *
     * @param   outline             Outline
     * @param   oldName             Old name
     * @param   newName             New name
     * @return                      Outcome
     */
    private boolean otlReplaceRenameTrans(EssOtlOutline outline, String oldName, String newName) {

        int                 nIndex;
        int                 nListCount;
        int                 nStrCount;
        EssOtlTransactRec   transRec;
        boolean             foundAdd;
        int                 strIndex;
        boolean             caseSen;

        nIndex = 0;
        foundAdd = false;
        transRec = null;
        strIndex = 0;
        nStrCount = 0;
        caseSen = outline.getCaseSensitive();

        if (m_TransList == null || m_TransList.size() <= 0) {
            return foundAdd;
        }

        nListCount = m_TransList.size();

        // search for the related rename transaction, going forward.
        for (nIndex = 0; nIndex < nListCount; nIndex++) {

            transRec = (EssOtlTransactRec)m_TransList.get(nIndex);

            if (transRec != null && transRec.getTransactType() == EssOtlTransactRec.ESS_OTL_TRANS_RENAME) {
                if (transRec.getMemberArray() != null) {
                    if (EssOtlAPIDir.compareStrings(oldName, transRec.getMemberArrayString(0), caseSen) == 0) {
                        foundAdd = true;
                        // The rename record's slot 0 is overwritten here and is then visited again
                        // by the loop below starting from the same record.
                        transRec.setMemberArrayString(0, newName);
                        break;
                    }
                }
            }
        }

        // Rename the member in this record and in every later one, stopping at a null record.
        if (foundAdd && nIndex < nListCount) {

            do {

                switch (transRec.getTransactType()) {

                    case EssOtlTransactRec.ESS_OTL_TRANS_ADD:
                        nStrCount = 4;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_DELETE:
                        nStrCount = 2;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_MOVE:
                        nStrCount = 6;
                        break;

                    case EssOtlTransactRec.ESS_OTL_TRANS_RENAME:
                        nStrCount = 2;
                        break;

                    default:
                        nStrCount = 0; // invalid type

                }

                // replace every reference to the old name with the new member name.
                for (strIndex = 0; strIndex < nStrCount; strIndex++) {
                    if (transRec.getMemberArrayString(strIndex) != null) {
                        if (EssOtlAPIDir.compareStrings(transRec.getMemberArrayString(strIndex), oldName, caseSen) == 0) {
                            transRec.setMemberArrayString(strIndex, newName);
                        }
                    }
                }

                // get the next record
                nIndex++;

                if (nIndex < nListCount) {
                    transRec = (EssOtlTransactRec)m_TransList.get(nIndex);
                }  else {
                    transRec = null;
                }

            }  while (transRec != null);
        }

        return foundAdd;
    }

    /**
     * Get the last transaction.
     *
     * @return                      Last transaction
     */
    EssOtlTransactRec otlGetLastTransaction() {

        if (m_TransList == null || m_TransList.size() == 0) {
            return null;
        }

        return (EssOtlTransactRec)m_TransList.getLast();
    }

    /**
     * Set the add dimension group member name in the last transaction record.
     *
     * @param   dimName             Dimension name
     * @return                      Outcome
     */
    int otlTransSetAddDimension(String dimName) {

        int                 retval;
        EssOtlTransactRec   transRec;

        retval = 0;

        if (dimName == null || dimName.length() == 0) {
            return retval;
        }

        transRec = otlGetLastTransaction();

        if (transRec != null && transRec.getTransactType() == EssOtlTransactRec.ESS_OTL_TRANS_ADD) {
            // Slot 3 of an add record holds the dimension name; it is set only when the last
            // record is an add, otherwise nothing changes.
            transRec.setMemberArrayString(3, dimName);
        }

        return retval;
    }

    /**
     * Set the delete dimension group member name in the last transaction record.
     *
     * @param   dimName             New member name
     * @return                      Outcome
     */
    int otlTransSetDeleteDimension(String dimName) {

        int                 retval;
        EssOtlTransactRec   transRec;

        retval = 0;

        if (dimName == null || dimName.length() ==0) {
            return retval;
        }

        transRec = otlGetLastTransaction();

        if (transRec != null && transRec.getTransactType() == EssOtlTransactRec.ESS_OTL_TRANS_DELETE) {
            // Slot 1 of a delete record holds the dimension name; it is set only when the last
            // record is a delete.
            transRec.setMemberArrayString(1, dimName);
        }

        return retval;
    }

}
