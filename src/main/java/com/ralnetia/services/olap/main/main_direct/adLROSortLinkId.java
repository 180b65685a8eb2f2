/*
 * Orders EssLRODESC entries by fields of the EssLROHANDLE each returns, so sorting puts entries
 * with equal cell keys side by side, ranked by handle value.
 */
package com.ralnetia.services.olap.main.main_direct;

import com.ralnetia.services.olap.main.EssLRODESC;
import com.ralnetia.services.olap.main.EssLROHANDLE;

import java.util.Comparator;

class adLROSortLinkId  implements Comparator{
	
	// orders by segment, block offset, cell offset, then object handle
	public int compare(Object o1, Object o2) {
		EssLRODESC psLRO1 = (EssLRODESC) o1;
		EssLRODESC psLRO2 = (EssLRODESC) o2;
 
		EssLROHANDLE psPreLRO = psLRO1.getHObject();
		EssLROHANDLE psCurLRO = psLRO2.getHObject();
		
		// Each nested level is reached only when the fields above it are equal, and any difference
		// returns +1 or -1 at once: segments 2 and 5 give -1 without the offsets being compared.
		return psPreLRO.getCellKey().getSegment() == psCurLRO.getCellKey().getSegment() ?
				psPreLRO.getCellKey().getBlkOffset() == psCurLRO.getCellKey().getBlkOffset() ?
						psPreLRO.getCellKey().getCellOffset() == psCurLRO.getCellKey().getCellOffset() ?
								psPreLRO.getHObject() > psCurLRO.getHObject() ? (+1) : psPreLRO.getHObject() < psCurLRO.getHObject() ? (-1) : 0
								: psPreLRO.getCellKey().getCellOffset() > psCurLRO.getCellKey().getCellOffset() ? (+1) : (-1)
						: psPreLRO.getCellKey().getBlkOffset() > psCurLRO.getCellKey().getBlkOffset() ? (+1) : (-1)
					: psPreLRO.getCellKey().getSegment() > psCurLRO.getCellKey().getSegment() ? (+1) : (-1);
		
	}

}
