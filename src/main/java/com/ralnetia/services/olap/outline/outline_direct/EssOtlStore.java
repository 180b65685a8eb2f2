package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Handles auto-configuration of an {@link EssOtlOutline} object.
 *
 */
class EssOtlStore {

    private EssOtlOutline m_outline;

    /**
     * Constructor.
     *
     * @param   outline             Outline object
     */
    EssOtlStore(EssOtlOutline outline) {

        m_outline = outline;

        return;
    }

    /**
     * Automatic configuration of an outline object.
     *
     * @return                      Return code
     * @exception EssOtlServerException Exception thrown by internal functions
     */
    int otlAutoConfigure() throws EssOtlServerException {

        int                             dimIndex;
        int                             scenIndex;
        int                             nScenarios;
        ESS_OTLDIMSTORAGE_T[]           ppDimInfo;
        ESS_OTLSTORAGESCENARIO_T[]      ppScenarioArray;
        ESS_OTLSTORAGEPARMS_T           pParms = null;
        int                             nSortOK;
        int                             retval;

        retval = 0;
        nSortOK = 0;

        // First get the number of dimensions, and bail if its greater than 25.
        DefaultMutableTreeNode head = m_outline.getHeadItem();
        int nDims = head.getChildCount();
        // The dimension count caps the scenario table, which holds 2^nDims entries; at 25
        // dimensions that is already 33,554,432 scenario objects, and past 30 the int product
        // would overflow.
        if (nDims > 25) {
            throw new EssOtlServerException
                        (1060052L, 4L,
                        "Too many dimensions to configure");
        }

        // With no dimensions there is nothing to configure, so 0 is returned and no scenario table
        // is built.
        if (nDims == 0) {
            return retval;
        }

        // allocate space for the different combinations of potential storage options.
        nScenarios = 1;
        // Each dimension is either dense or sparse, so every combination is one scenario: 3
        // dimensions give 2^3 = 8 scenarios.
        for (dimIndex = 0; dimIndex < nDims; dimIndex++) {
            nScenarios *= 2;
        }

        try {
            ppScenarioArray = new ESS_OTLSTORAGESCENARIO_T[nScenarios];
            for ( int i = 0; i < nScenarios; i++ )
            {
                ppScenarioArray[i] = new ESS_OTLSTORAGESCENARIO_T();
            }
        } catch (OutOfMemoryError oom) {
            throw new EssOtlServerException("Out of Memory error in auto configuration. ");
        }

        // Get the information about all of the dimensions into a simple
        // array for easy access and manipulation.
        ppDimInfo = new ESS_OTLDIMSTORAGE_T[nDims];

        for ( dimIndex = 0; dimIndex < nDims; dimIndex++) {
            EssOtlMbrItem pDim = (EssOtlMbrItem) head.getChildAt(dimIndex);
            ESS_OTLDIMSTORAGE_T pInfo =
                        new ESS_OTLDIMSTORAGE_T();

            pInfo.m_pDim = pDim;

            // Get the count of members stored for this dimension.
            pInfo.m_ulNumMembers = otlGetStoredItemCount(pDim);

            // Total sum of equation terms for this dimension
            pInfo.m_ulNumEquationTerms = otlGetTermCount(pDim);

            // Dimension category -- Time, Accounts, Scenario, Currency, Other
            pInfo.m_usCategory = pDim.getMbrInfo().getCategory();

            // Storage category -- Sparse, Dense, Very Sparse, Attribute
            pInfo.m_usStorageCategory = pDim.getMbrInfo().getStorageCategory();

            ppDimInfo[dimIndex] = pInfo;
        }


        // Get the current set of storage parameters.
        pParms = otlGetStorageWeights();

        // initialize the scenario array.
        for ( scenIndex = 0; scenIndex < nScenarios; scenIndex++) {
            // The row number doubles as the bit pattern of dense and sparse choices, and it stays
            // with the scenario after sorting so the winning pattern can be decoded again.
            ppScenarioArray[scenIndex].m_ulRow = scenIndex;

            // Both products start at 1.0 so that multiplying in each dimension's member count
            // builds them up; doubles are used because the products grow far past int range.
            ppScenarioArray[scenIndex].m_dPossibleBlocks = 1.0;
            ppScenarioArray[scenIndex].m_dBytesPerBlock = 1.0;

            for (dimIndex = 0; dimIndex < nDims; dimIndex++) {

                // A permutation value of 0 makes the dimension dense in this scenario.
                if (0 == otlDimPermute((long)scenIndex, ((long)dimIndex+1L))) {
                    // Dense dimensions multiply into the cells per block; for example dense
                    // dimensions of 12 and 10 stored members give 120 cells, or 960 bytes once the
                    // eight bytes per cell are applied.
                    ppScenarioArray[scenIndex].m_dBytesPerBlock *= ppDimInfo[dimIndex].m_ulNumMembers;
                    // 1D Server is always dense
                    if ( nDims == 1 ) {
                        // A lone dimension is pushed hard toward dense: dense adds +1000 here and
                        // sparse adds -1000 below.
                        ppScenarioArray[scenIndex].m_dWeight += 1000.0;
                    }
                    if ( ppDimInfo[dimIndex].m_usCategory == EssOtlConstants.ESS_CAT_TIME || ppDimInfo[dimIndex].m_usStorageCategory == EssOtlConstants.ESS_STORECAT_TIME) {
                        // user defined Time
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dTime;
                    } else if ( ppDimInfo[dimIndex].m_usStorageCategory == EssOtlConstants.ESS_STORECAT_UNITS || ppDimInfo[dimIndex].m_usStorageCategory == EssOtlConstants.ESS_STORECAT_SCENARIO) {
                        // user defined Scenario
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dScenario;
                    } else if (( ppDimInfo[dimIndex].m_usCategory == EssOtlConstants.ESS_CAT_ACCOUNTS ||
                                    ppDimInfo[dimIndex].m_usStorageCategory == EssOtlConstants.ESS_STORECAT_ACCOUNTS) &&
                                    ppDimInfo[dimIndex].m_ulNumMembers < pParms.m_ulAccountsGoodCount ) {
                        // user defined Good Accounts
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dAccountsGood;
                    } else if (( ppDimInfo[dimIndex].m_usCategory == EssOtlConstants.ESS_CAT_ACCOUNTS ||
                                   ppDimInfo[dimIndex].m_usStorageCategory == EssOtlConstants.ESS_STORECAT_ACCOUNTS ) &&
                                   ppDimInfo[dimIndex].m_ulNumMembers < pParms.m_ulAccountsFairCount ) {
                        // user defined Fair Accounts
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dAccountsFair;
                    }
                    if (ppDimInfo[dimIndex].m_ulNumEquationTerms > 0) {
                        // Integer division: 7 terms over 10 members gives 0, so formulas add
                        // weight only when there are at least as many terms as stored members. A
                        // dimension with terms but no stored members would divide by zero.
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dEqDense * (ppDimInfo[dimIndex].m_ulNumEquationTerms / ppDimInfo[dimIndex].m_ulNumMembers);
                    }
                } else {
                    // Sparse dimensions multiply into the number of possible blocks rather than
                    // the block size.
                    ppScenarioArray[scenIndex].m_dPossibleBlocks *= ppDimInfo[dimIndex].m_ulNumMembers;
                    if (nDims == 1) {
                        ppScenarioArray[scenIndex].m_dWeight += -1000.0;
                    }
                    if (ppDimInfo[dimIndex].m_ulNumEquationTerms > 0) {
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dEqSparse * (ppDimInfo[dimIndex].m_ulNumEquationTerms / ppDimInfo[dimIndex].m_ulNumMembers);
                    }

                    if (ppDimInfo[dimIndex].m_usCategory == EssOtlConstants.ESS_CAT_COUNTRY || ppDimInfo[dimIndex].m_usStorageCategory >= 8) {
                        // The sparse bonus is split across all dimensions so the total stays near
                        // the per-dimension value however many dimensions there are.
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dVerySparse / nDims;
                    } else if (ppDimInfo[dimIndex].m_usStorageCategory >= 5 ) {
                        ppScenarioArray[scenIndex].m_dWeight += pParms.m_dSparse / nDims;
                    }
                }
            }

            // Now compute the block size, at eight bytes per cell.
            ppScenarioArray[scenIndex].m_dBytesPerBlock *= 8;

            // Weight the scenario by its block size.
            if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 200.0 && ppScenarioArray[scenIndex].m_dBytesPerBlock < 32000.0) {
                // Ranges are tested best first, and the first match wins, so the order of these
                // branches matters; a block between 32000 and 64000 bytes gets only the good
                // weight even though the wider fair range would also match.
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeBest;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 100.0 && ppScenarioArray[scenIndex].m_dBytesPerBlock < 64000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeGood;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 50.0 && ppScenarioArray[scenIndex].m_dBytesPerBlock < 128000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeFair;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 2147483647.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeIllegal;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 10000000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeNotPrac;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock < 50.0 ||
                       ppScenarioArray[scenIndex].m_dBytesPerBlock > 1024000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeWorst;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 512000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizeWorse;
            } else if (ppScenarioArray[scenIndex].m_dBytesPerBlock > 256000.0) {
                ppScenarioArray[scenIndex].m_dWeight += pParms.m_dBlocksizePoor;
            }
        }

        // Sort the scenarios using the OTLSORT for the best scenario.
        EssOtlSort otlSort = new EssOtlSort(m_outline);
        // The outline is changed only when sorting returns 0; otherwise the sort's result code is
        // returned and storage settings stay as they were.
        nSortOK = otlSort.otlSortScenarios(ppScenarioArray);

        if (nSortOK == 0) {

            // use the first scenario in the sorted list for the storage settings.
            for (dimIndex = 0; dimIndex < nDims; dimIndex++) {

                // Scenario 0 is taken as the best after sorting; its original row number is
                // decoded bit by bit into each dimension's storage value.
                ppDimInfo[dimIndex].m_pDim.getMbrInfo().setStorage(otlDimPermute((long)ppScenarioArray[0].m_ulRow, (long)(dimIndex +1 )));
            }

            // Dimensions of category 6 or 7 always get storage 1, as does the
            // base dimension of a category 6 dimension.
            for (dimIndex = 0; dimIndex < nDims; dimIndex++) {
                EssOtlMemberInfo pInfo = ppDimInfo[dimIndex].m_pDim.getMbrInfo();
                if (pInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRIBUTE) {
                    pInfo.setStorage((short)1);
                    // The base dimension can be reached only through the attribute map of a
                    // category 6 dimension and may be absent.
                    EssOtlMbrItem pBase = ppDimInfo[dimIndex].m_pDim.getOTLMbrAttrMap().m_attrdim.m_basedim;
                    if (pBase != null) {
                        pBase.getMbrInfo().setStorage((short)1);
                    }

                } else if (pInfo.getCategory() == EssOtlConstants.ESS_CAT_ATTRCALC) {
                    pInfo.setStorage((short)1);
                }
            }
        }

        return nSortOK;
    }

    /**
     * Returns 1 if bit (x - 1) of the scenario number is set, otherwise 0.
     *
     * @param   dimcount            Scenario number
     * @param   x                   One-based dimension index
     * @return                      Storage value for the dimension
     */
    private short otlDimPermute(long dimcount, long x) {

        long           y;
        short          retval;

        // Example: dimcount 5 (binary 101) and x = 3 give y = 8; 5 % 8 = 5 is at least 4, so the
        // result is 1. With x = 2, y = 4; 5 % 4 = 1 is below 2, so the result is 0.
        y = 1;
        y = y << x;

        if ((dimcount % y) >= y / 2) {
            retval = 1;
        } else {
            retval = 0;
        }

        return retval;
    }

    /**
     * Get the total term count for a member tree.
     *
     * @param   pDim                Member tree
     * @return                      Total term count
     */
    private int otlGetTermCount(EssOtlMbrItem pDim) {

        int            termCount;
        EssOtlMbrItem  pItem;

        termCount = 0;
        // The preorder walk includes the dimension member itself, so its own formula counts too.
        for (Enumeration e=pDim.preorderEnumeration(); e.hasMoreElements() ;) {
        	pItem = (EssOtlMbrItem)e.nextElement();
            if (pItem != null) {
                termCount += otlGetItemTermCount(pItem);
            }
        }

        return termCount;
    }

    /**
     * Gets the number of terms in a particular member formula.
     *
     * @param   pItem               Member item
     * @return                      Term count
     */
    private int otlGetItemTermCount(EssOtlMbrItem pItem) {

        String         calc;
        int            termCount;

        termCount = 0;

        calc = pItem.getCalc();

        if (calc != null) {
            termCount = otlCountTerms(calc);
        }

        return termCount;
    }

    /**
     * Returns the count of terms in a given calculation formula.
     *
     * @param   pCalc               Formula
     * @return                      Term count
     */
    private int otlCountTerms(String pCalc) {

        boolean        inQuote;
        boolean        inDelimiter;
        int            termCount;

        inQuote = false;
        inDelimiter = false;
        termCount = 0;
        // Null or empty formulas have no terms.
        if (pCalc == null || pCalc.length() == 0) {
            return termCount;
        }

        char tran[] = pCalc.toCharArray();
        int len = pCalc.length();

        for (int i = 0; i < len; i++) {
            switch (tran[i]) {
                // Delimiters between double quotes are ignored, so quoted names containing spaces
                // or operators count as one term.
                case '"':
                    inQuote = !inQuote;
                    break;

                case ' ':
                case '[':
                case ']':
                case '*':
                case '+':
                case '-':
                case ',':
                case '/':
                case '@':
                case '<':
                case '>':
                case ';':
                case '!':
                case '~':
                case '%':
                case ':':
                case '=':
                case '#':
                case '\r':
                case '\n':
                case '\t':
                case '{':
                case '}':
                    // A run of delimiters counts once, so "a + b" counts one term for " + " rather
                    // than three. A formula with no delimiters counts 0, and a trailing term after
                    // the last delimiter is not counted.
                    if (!inQuote && !inDelimiter) {
                        termCount++;
                        inDelimiter = true;
                    }

                    break;

                default:
                    inDelimiter = false;

                    break;
            }
        }

        return termCount;
    }

    /**
     * Gets the storage parameters, which are hard-coded.
     *
     * @return                      Table containing parameters
     */
    private ESS_OTLSTORAGEPARMS_T otlGetStorageWeights() {

        ESS_OTLSTORAGEPARMS_T pParms;

        pParms = new ESS_OTLSTORAGEPARMS_T();

        // Positive weights favour the scenario and negative ones penalise it; sparse formula terms
        // count against a scenario just as strongly as dense ones count for it.
        pParms.m_dTime                   =    8.0;
        pParms.m_dScenario               =    2.0;
        pParms.m_dAccountsGood           =    4.0;
        pParms.m_dAccountsFair           =    2.0;
        pParms.m_dEqSparse               =   -8.0;
        pParms.m_dEqDense                =    8.0;
        pParms.m_dBlocksizeBest          =    4.0;
        pParms.m_dBlocksizeGood          =    2.0;
        pParms.m_dBlocksizeFair          =    1.0;
        pParms.m_dBlocksizePoor          =   -2.0;
        pParms.m_dBlocksizeWorse         =   -4.0;
        pParms.m_dBlocksizeWorst         =  -25.0;
        pParms.m_dBlocksizeNotPrac       = -500.0;
        pParms.m_dBlocksizeIllegal       = -1000.0;
        pParms.m_dVerySparse             =    2.0;
        pParms.m_dSparse                 =    1.0;
        // Accounts dimensions with fewer than 100 stored members get the good bonus and those with
        // fewer than 200 the fair one.
        pParms.m_ulAccountsGoodCount     = 100;
        pParms.m_ulAccountsFairCount     = 200;

        return pParms;
    }

    /**
     * Get the number of stored members in the subtree of a member item,
     * the item itself included.
     *
     * @param   pItem               Member item
     * @return                      Number of stored members
     */
    private int otlGetStoredItemCount(EssOtlMbrItem pItem) {

        int            childStore;
        EssOtlMbrItem  pChild;

        childStore = 0;
        for (Enumeration e=pItem.preorderEnumeration(); e.hasMoreElements() ;) {
        	pChild = (EssOtlMbrItem)e.nextElement();
            if (pChild != null) {
                if (otlIsMemberStored(pChild) == true) {
                    childStore++;
                }

            }
        }
        return childStore;
    }

    /**
     * Check to see if the current member is a stored member of the outline.
     *
     * @param   pItem               Member item
     * @return                      Outcome
     */
    private boolean otlIsMemberStored(EssOtlMbrItem pItem) {

        boolean        retVal;
        short          share;
        int            childCount;
        boolean        childrenStored;

        retVal = true;
        childrenStored = false;

        // check to see if the share property overrides the storage property.
        share = pItem.getMbrInfo().getShare();
        // Share values 2, 3 and 5 make a member unstored whatever else is set.
        if (((share != EssOtlConstants.ESS_SHARE_LABEL) && (share != EssOtlConstants.ESS_SHARE_SHARE) && (share != EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE))) {

            // A share value of 1 means the member is stored
            if (share == EssOtlConstants.ESS_SHARE_NEVER) {
                retVal = true;
                                // If there is a calculation associated with the member, then it must be stored.
            }  else if (pItem.getCalc() != null && pItem.getCalc().length() > 0) {
                retVal = true;

                // Check to see if the current item is a leaf
            }  else {

                childCount = pItem.getChildCount();
                if (childCount == 0) {
                    retVal = true;
                } else {

                    childrenStored = false;

                    // The member is stored when a child has a consolidation other than
                    // 0 or 5, when two children have consolidation 0, or when no child
                    // has consolidation 0.
                    int zeroCount = 0;
                    // The loop ends early once storage is settled. A parent whose children all
                    // have consolidation 5, except exactly one with 0, is left unstored.
                    for (int cidx = 0; (cidx < childCount) && (childrenStored == false); cidx++) {
                        EssOtlMbrItem child = (EssOtlMbrItem)pItem.getChildAt(cidx);

                        short consol = child.getMbrInfo().getConsolidation();

                        if (consol == 0) {
                            if (++zeroCount == 2) {
                                childrenStored = true;
                            }
                        }  else if (consol != 5) {
                            childrenStored = true;
                        }
                    }

                    retVal = (zeroCount == 0 || childrenStored);
                }
            }

        } else {
            retVal = false;
        }

        return retVal;
    }

}
