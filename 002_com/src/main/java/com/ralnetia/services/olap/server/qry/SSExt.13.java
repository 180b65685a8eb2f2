package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;

public class SSExt {
	private EssGSSTreeInfo2 m_pSSInfo;

	private EssGSSOutput m_pOutSSInfo;

	int performPivot(int iParam1, int iParam2, EssGDataRange[] pRanges, int iNumRanges) throws EssGServerException {

		boolean tExists = false;
		int iStatus = 0;		
		boolean fColPresent = false;
		boolean atEndFlag=false;
		boolean tIsTitleRow = false;
		int iMaxCont = iStatus;

		
		EssSSTree2 b_OrigTreePos;
		EssSSTree2 lpOriginalSlice, lpReturnSlice, srcRangeStart;
		
		if(m_pSSInfo.m_pRoot == null){
			throw new EssGServerException(new EssMessage(1020048,4,null,null));
		}
		
		// look for the source slice among the column dimensions first
		srcRangeStart = lpOriginalSlice = m_pSSInfo.m_pRoot;
		
		
		// Each dimension's siblings are scanned before moving to the next dimension. The source is
		// the first item in range 0 or the first item flagged as an implied source.
		while(!tExists && lpOriginalSlice != null){
			if(memberInRange(lpOriginalSlice,null,pRanges,0,1,lpOriginalSlice.isMember())  || lpOriginalSlice.m_fImplRangeSrc){
				tExists = true;
				fColPresent = true;
				b_OrigTreePos = lpOriginalSlice.m_lpNextDim;
				if(lpOriginalSlice.m_lRow == m_pSSInfo.m_lTitleRow)
					tIsTitleRow=true;
			}
			else{
				lpOriginalSlice = lpOriginalSlice.m_lpSibling;
				if(lpOriginalSlice == null){
					srcRangeStart = lpOriginalSlice = srcRangeStart.m_lpNextDim;
				}
			}
		}
			
		
		if(!tExists){
			for(lpOriginalSlice = m_pSSInfo.m_pRowRoot,
					srcRangeStart = m_pSSInfo.m_pRowRoot;
					lpOriginalSlice != null && tExists == false;
					){
				
				if(memberInRange(lpOriginalSlice,null,pRanges,0,1,lpOriginalSlice.isMember())
						|| lpOriginalSlice.m_fImplRangeSrc){
					tExists = true;
					fColPresent = false;
				}
				else{
					lpOriginalSlice = lpOriginalSlice.m_lpSibling;
					if(lpOriginalSlice == null){
						srcRangeStart = lpOriginalSlice = srcRangeStart.m_lpNextDim;
					}
				}
			}
		}
		
		
		// no member in range: fall back to the first dimension at or after the range start
		if(!tExists){
			// When no member matched, the fallback is the first column dimension at or below range
			// 0's start row. If there is none, it is the first row dimension at or right of range
			// 0's start column.
			for(lpOriginalSlice = m_pSSInfo.m_pRoot;
					lpOriginalSlice!= null;
					lpOriginalSlice = lpOriginalSlice.m_lpNextDim){
				if(lpOriginalSlice.m_lRow >= pRanges[0].getStartRow()){
					fColPresent = true;
					tExists = true;
					break;
				}
			}
			if(lpOriginalSlice == null){
				for(lpOriginalSlice = m_pSSInfo.m_pRowRoot;
						lpOriginalSlice != null;
						lpOriginalSlice = lpOriginalSlice.m_lpNextDim){
					if(lpOriginalSlice.m_lCol >= pRanges[0].getStartColumn()){
						fColPresent = false;
						tExists = true;
						break;
					}
				}	
			}			
		}
			
		if(!tExists){
			throw new EssGServerException(new EssMessage(1020025,4,null,null));
		}
		
		// Title-row slices keep their position, and all other slices are rewound to their first
		// sibling.
		if(!tIsTitleRow){
			for(; lpOriginalSlice.m_lpPrevSib!=null;){
				lpOriginalSlice = lpOriginalSlice.m_lpPrevSib;
			}
		}
		
		
		EssSSTree2 lpParTemp = lpOriginalSlice.m_lpNextDim;
		
		boolean tCopyDim = false;
		EssSSTree2 lpRefSlice, lpLastRow;
		// tCopyDim marks the target as the column tree (m_pRoot) and fColPresent marks the source
		// as the column tree. With one range, the slice always moves to the root of the other
		// axis.
		if(iNumRanges == 1){
			tCopyDim = !fColPresent;
			if(tCopyDim)
				lpReturnSlice = m_pSSInfo.m_pRoot;
			else
				lpReturnSlice = m_pSSInfo.m_pRowRoot;
		}
		else{
			lpReturnSlice = srcRangeStart = m_pSSInfo.m_pRoot;
			boolean tIsDestPresent = false;
			while(tIsDestPresent == false && lpReturnSlice != null){
				 if(memberInRange(lpReturnSlice,null,pRanges,1,1,lpReturnSlice.isMember())
						 || lpReturnSlice.m_fImplRangeTgt){
					 tIsDestPresent=true;
					 tCopyDim=true;					 
				 }
				 else {
					 lpReturnSlice = lpReturnSlice.m_lpSibling;
					 if(lpReturnSlice == null){
						lpReturnSlice = srcRangeStart = srcRangeStart.m_lpNextDim;
					 }
				 }
			}
			
			 if(!tIsDestPresent){
				 lpReturnSlice = srcRangeStart = m_pSSInfo.m_pRowRoot;
				for(; lpReturnSlice != null && tIsDestPresent == false; ){
					if(memberInRange(lpReturnSlice,null, pRanges,1,1,lpReturnSlice.isMember())
							|| lpReturnSlice.m_fImplRangeTgt){
						tIsDestPresent = true;
						tCopyDim = false;
					}
					else{
						lpReturnSlice = lpReturnSlice.m_lpSibling;
						if(lpReturnSlice == null){
							lpReturnSlice = srcRangeStart = srcRangeStart.m_lpNextDim;
						}
					}
				}
			 }
			
			 if(!tIsDestPresent){
				// With no matched destination, the slice is appended after the last dimension of
				// the opposite axis. This applies only if range 1 is non-empty and starts inside
				// the data area.
				if(lpOriginalSlice != null && pRanges[1].getNumRows() > 0 
						&& pRanges[1].getStartRow() >= m_pSSInfo.m_lDataRow 
						&& pRanges[1].getStartColumn() >= m_pSSInfo.m_lDataCol ){
					if(fColPresent){
						lpReturnSlice = m_pSSInfo.m_pRowRoot;
						tCopyDim=false;
					}
					else{
						lpReturnSlice = m_pSSInfo.m_pRoot;
						tCopyDim=true;
					}
					while(lpReturnSlice.m_lpNextDim != null){
						lpReturnSlice = lpReturnSlice.m_lpNextDim;
					}
					atEndFlag = true;
				}
			 }
			 else if(m_pSSInfo.m_lTitleRow != lpReturnSlice.m_lRow){
				 for(; lpReturnSlice.m_lpPrevSib != null;){
					 lpReturnSlice = lpReturnSlice.m_lpPrevSib;
				 }
			 }
		}
		
		if(lpReturnSlice == null){
			if(iNumRanges > 1){
				lpRefSlice = m_pSSInfo.m_pRoot;
				while(lpRefSlice != null && lpRefSlice.m_lRow < pRanges[1].getStartRow()){
					lpRefSlice = lpRefSlice.m_lpNextDim;
				}
				
				EssSSTree2 lpRowSlice = m_pSSInfo.m_pRowRoot;
				
				while(lpRowSlice != null && lpRowSlice.m_lCol < pRanges[1].getStartColumn()){
					lpRowSlice = lpRowSlice.m_lpNextDim;
				}
					
				if(fColPresent && lpRowSlice!= null){
					lpReturnSlice = lpRowSlice;
					tCopyDim=false;
				}
				else if(lpRefSlice!=null){
					lpReturnSlice = lpRefSlice;
					tCopyDim=true;
				}
				else{
					lpReturnSlice=lpRowSlice;
					tCopyDim=false;
				}
				
				
				// still no target: append after the last dimension on the matching axis
				if(lpReturnSlice == null){
					// A range left of the data columns targets the row axis, and a range above the
					// data rows targets the column axis. If neither holds, the target stays null
					// and the method throws below.
					if(m_pSSInfo.m_lDataCol > pRanges[1].getStartColumn()){
						lpReturnSlice = m_pSSInfo.m_pRowRoot;
						for(tCopyDim=false; lpReturnSlice.m_lpNextDim != null; ){
							lpReturnSlice=lpReturnSlice.m_lpNextDim;
						}
					}
					else if(m_pSSInfo.m_lDataRow > pRanges[1].getStartRow()){
						lpReturnSlice = m_pSSInfo.m_pRoot;
						for(tCopyDim=true; lpReturnSlice.m_lpNextDim!= null; ){
							lpReturnSlice=lpReturnSlice.m_lpNextDim;
						}
					}
						
					atEndFlag=true;
				}
				
			}
			if(lpReturnSlice == null){			
				throw new EssGServerException(new EssMessage(1020016,4,null,null));
			}
		}
		
			
			// A slice cannot be pivoted onto itself.
			if(lpOriginalSlice == lpReturnSlice){
				throw new EssGServerException(new EssMessage(1020014,4,null,null));
			}
			
			
			if(!atEndFlag){
				// This test is an exclusive-or. Source and target on different axes never append
				// at the end. On the same axis, the slice is appended only when the source lies
				// before the target, by row for columns and by column for rows.
				if((!fColPresent || !tCopyDim) && (fColPresent || tCopyDim)){
					atEndFlag = false;
				}
				else{
					if(fColPresent)
						atEndFlag = lpOriginalSlice.m_lRow < lpReturnSlice.m_lRow;
					else
						atEndFlag = lpOriginalSlice.m_lCol < lpReturnSlice.m_lCol;
				}
			}		
			
			
			// every row sibling must share the parent and next-dimension layout of the source slice
			lpLastRow = lpOriginalSlice;
			while(!fColPresent && lpLastRow != null){
				boolean tLowPass =true;
				if(lpLastRow.m_lpParent == null && lpOriginalSlice.m_lpParent != null ||
						(lpLastRow.m_lpParent != null && lpOriginalSlice.m_lpParent == null)){
					tLowPass=false;
				}
				else if(lpLastRow.m_lpParent != null){
					if(lpLastRow.m_lpParent.m_lCol != lpOriginalSlice.m_lpParent.m_lCol 
							|| lpLastRow.m_lpParent.m_lRow > lpLastRow.m_lRow){
						tLowPass = false;
					}
				
				}
				
				if(lpLastRow.m_lpNextDim == null && lpOriginalSlice.m_lpNextDim != null ||
						(lpLastRow.m_lpNextDim != null && lpOriginalSlice.m_lpNextDim == null)){
					tLowPass=false;
				}
				else if(lpLastRow.m_lpNextDim != null){
					if(lpLastRow.m_lpNextDim.m_lCol != lpOriginalSlice.m_lpNextDim.m_lCol 
							|| lpLastRow.m_lpNextDim.m_lRow != lpLastRow.m_lRow){
						tLowPass = false;
					}	
				}
				
				// Every row sibling must match the source's parent column and next-dimension
				// column. A parent may not lie below the sibling, and the next dimension must sit
				// on the sibling's row.
				if(	(lpLastRow.m_lpParent == null && lpOriginalSlice.m_lpParent != null ||
							(lpLastRow.m_lpParent != null && lpOriginalSlice.m_lpParent == null))
					|| (lpLastRow.m_lpParent != null && 
							(lpLastRow.m_lpParent.m_lCol != lpOriginalSlice.m_lpParent.m_lCol
									|| lpLastRow.m_lpParent.m_lRow > lpLastRow.m_lRow))
					|| (lpLastRow.m_lpNextDim == null && lpOriginalSlice.m_lpNextDim != null ||
							(lpLastRow.m_lpNextDim != null && lpOriginalSlice.m_lpNextDim == null))
					|| (lpLastRow.m_lpNextDim != null && 
							(lpLastRow.m_lpNextDim.m_lCol != lpOriginalSlice.m_lpNextDim.m_lCol
									|| lpLastRow.m_lpNextDim.m_lRow != lpLastRow.m_lRow))){
					throw new EssGServerException(new EssMessage(1020056,4,null,null));
				}
				lpLastRow = lpLastRow.m_lpSibling;
			}
		
		
		if(lpOriginalSlice != null){
							
			// The parent is read before removeSlice and is passed to insertSlice.
			lpLastRow = lpOriginalSlice.m_lpParent;
			
			int oSNo = removeSlice(lpOriginalSlice,fColPresent,tIsTitleRow);
			
			if(iStatus == 0)
				iStatus = removeDuplicateMemCombos(fColPresent);
			
			if(iStatus != 0)
				return iStatus;
			
			// Removing a column slice frees one header row, so the rows below move up. Removing a
			// row slice frees one column, so columns shift left and m_lMaxCol drops by one.
			if(fColPresent){
				if(!tIsTitleRow){
					shiftRow(lpParTemp,-1);
					shiftRow(m_pSSInfo.m_pRowRoot,-1);
				}
			}
			else{
				shiftColumn(lpParTemp,-1,false,-1);
				shiftColumn(m_pSSInfo.m_pRoot,-1,true,-1);
				m_pSSInfo.m_lMaxCol--;
			}
		
			lpParTemp = normalizeSlice(lpOriginalSlice);
			
			if(iStatus == 0){
				if(fColPresent)
					removeEmptyCols(oSNo);				
				else
					removeEmptyRows(oSNo);	
			}

			if(iStatus == 0)
				iStatus = insertSlice(lpParTemp, lpReturnSlice,tCopyDim,atEndFlag,lpLastRow);
					
			if(iStatus == 0){
				iStatus = checkIfAllDimPresented();
			}
			
			if(iStatus != 0)
				return iStatus;
			
			if(iStatus == 0 && tCopyDim)
				removeEmptyCols(0);
						
			
			// re-center the column headers, working from the next-to-last dimension upwards
			int iNoDims = 0;
			EssSSTree2 lpParentTemp;
			// This loop stops at the next-to-last column dimension. With three column dimensions,
			// iNoDims is 1 and centering starts at the second dimension, then moves upward through
			// the parents.
			for(lpParTemp = m_pSSInfo.m_pRoot;
					lpParTemp.m_lpNextDim != null && 
					lpParTemp.m_lpNextDim.m_lpNextDim != null;){
				iNoDims++;
				lpParTemp = lpParTemp.m_lpNextDim;
			}

			lpLastRow = lpParTemp;
			
			for(int iNo = 0;iNo <= iNoDims;iNo++){
				// The top level is centered only when the root has no siblings. Otherwise it is
				// either laid out in sequence or centered, depending on whether the root's sibling
				// belongs to the same dimension.
				if(iNo != iNoDims || (iNo == iNoDims && m_pSSInfo.m_pRoot.m_lpSibling == null)){
					
					EssSSTree2 lpSibTemp;
					while(lpParTemp != null){						
						lpSibTemp = lpParTemp.m_lpSibling;
						centerItemToChildren2(lpParTemp);
						lpParTemp=lpSibTemp;
					}
					
					lpParentTemp = lpLastRow = lpLastRow.m_lpParent;
					lpParTemp = lpParentTemp;
					continue;
						
				}else{
					if(m_pSSInfo.m_pRoot == null || m_pSSInfo.m_pRoot.m_lpSibling == null
							|| m_pSSInfo.m_pRoot.m_lpSibling.getDimNo() != m_pSSInfo.m_pRoot.getDimNo()){
						
						// place the top-level items at the positions following the next dimension
						lpParTemp = m_pSSInfo.m_pRoot;
						lpParentTemp = m_pSSInfo.m_pRoot.m_lpNextDim;
						if(lpParentTemp!= null){						
						 // Each top-level item gets m_lCol 0 and m_lDeltaCol set to its new
						 // absolute position. The first item starts where the next dimension
						 // starts, and the old gaps are kept. For example, next dimension at col 2
						 // plus delta 1 gives 3; old items at absolute 5 and 8 become 3 and 6.
						 int lNextPos = lpParentTemp.m_lCol+lpParentTemp.m_lDeltaCol;
						 for(; lpParTemp.m_lpSibling != null; lpParTemp=lpParTemp.m_lpSibling){
							 // The gap is measured before the current item is rewritten, and the
							 // sibling is still unchanged at that point.
							 int lDelta = lpParTemp.m_lpSibling.m_lCol+lpParTemp.m_lpSibling.m_lDeltaCol -
							 	(lpParTemp.m_lCol+lpParTemp.m_lDeltaCol);
							 	lpParTemp.m_lDeltaCol = lNextPos;
							 	lpParTemp.m_lCol = 0;
							 	lNextPos = lNextPos+lDelta;
						 }
						 lpParTemp.m_lDeltaCol = lNextPos;
						 lpParTemp.m_lCol = 0;
					}
				 }
					else{
						 while(lpParTemp != null){
							 EssSSTree2 lpTemp;
							 lpTemp = lpParTemp.m_lpSibling;
							 centerItemToChildren2(lpParTemp);
							 lpParTemp = lpTemp;
						 }
						 lpParentTemp = lpLastRow = lpLastRow.m_lpParent;
						 lpParTemp = lpParentTemp;
					}
				}
			}
		}
		return iStatus;
	}

	int setImpliedZoomRanges(int[][] aLUnusedDims, EssGDataRange[] pProclist, int lNumRanges) {
		int iStatus = 0;
		EssSSTree2 lpString,lpColSlice;
		
		
		// Row dimensions are scanned before column dimensions, covering every sibling of every
		// dimension. Only member items are flagged. The result is always 0.
		for(lpColSlice = lpString = m_pSSInfo.m_pRowRoot;
				iStatus == 0 && lpColSlice != null;){
			if(lpColSlice.isMember() && 
					(memberInRange(lpColSlice,aLUnusedDims,pProclist,0,lNumRanges,lpColSlice.isMember()) || 
					lpColSlice.m_fImplRange)){
				lpColSlice.m_fImplZoomRange = true;
			}
			lpColSlice = lpColSlice.m_lpSibling;
			if(lpColSlice  == null){
				lpColSlice = lpString = lpString.m_lpNextDim;
			}
		}
		
		for(lpString=lpColSlice = m_pSSInfo.m_pRoot;
			iStatus == 0 && lpColSlice != null;){
			if(lpColSlice.isMember()
					&& (memberInRange(lpColSlice,aLUnusedDims,pProclist,0,lNumRanges,lpColSlice.isMember()) || 
							lpColSlice.m_fImplRange)){
				lpColSlice.m_fImplZoomRange=true;
			}
			lpColSlice = lpColSlice.m_lpSibling;
			if(lpColSlice == null){
				lpColSlice = lpString = lpString.m_lpNextDim;
			}
		}
		
		return iStatus;	
	}

	/**
	 * The size is taken from the last sibling of the last dimension, which is the bottom-right
	 * item. Type 6 uses pSlice itself. A null slice returns 0.
	 */
	int checkIfTooLarge(EssSSTree2 pSlice, int type) throws EssGServerException{
		EssSSTree2 lpTemp = null;
		int lNoRows = 0, lNoCols = 0;
		int errNo = 0;
		
		if(pSlice != null){
			lpTemp = pSlice;
			if(type != 6){
				while(lpTemp.m_lpNextDim != null){
					lpTemp = lpTemp.m_lpNextDim;
				}
				while(lpTemp.m_lpSibling != null){
					lpTemp = lpTemp.m_lpSibling;
				}
			}
			switch(type){
			case 0:
			case 1:
				// For example, an item at col 10 with delta 2 and m_lRealCol 5 gives 17 columns,
				// which is compared to m_lMaxColOut.
				lNoCols = lpTemp.m_lCol+lpTemp.m_lDeltaCol +m_pOutSSInfo.m_lRealCol;
				if(lNoCols > m_pOutSSInfo.m_lMaxColOut){
					errNo =1020012;
					// Only the first error is kept in m_lErrCode. Types 1, 3 and 5 report their
					// error through the return value but do not record it.
					if(type == 0 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020012;
						m_pOutSSInfo.m_lErrArg = lNoCols;
					}		
				}
				break;
			case 2:
			case 3:
			case 6:
				lNoRows = lpTemp.m_lRow + lpTemp.m_lDeltaRow + m_pOutSSInfo.m_lRealRow;
				if(lNoRows > m_pOutSSInfo.m_lMaxRowOut){
					errNo = 1020011;
					if(type != 3 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020011;
						m_pOutSSInfo.m_lErrArg = lNoRows;
					}
				}
				break;
			case 4:
			case 5:
				lNoRows = lpTemp.m_lRow + lpTemp.m_lDeltaRow + m_pOutSSInfo.m_lRealRow;
				if(lNoRows > m_pOutSSInfo.m_lMaxProcRow){
					errNo = 1020051;
					if(type == 4 && m_pOutSSInfo.m_lErrCode == 0){
						m_pOutSSInfo.m_lErrCode = 1020051;
						m_pOutSSInfo.m_lErrArg = lNoRows;
					}
				}
				break;
			// An unknown type records 1020052 if nothing was recorded yet, and then always throws.
			default:
				if(m_pOutSSInfo.m_lErrCode==0)
					m_pOutSSInfo.m_lErrCode=1020052;
				throw new EssGServerException(new EssMessage(1020052,4,null,null));
			}
		}

		return errNo;
		
	}
}
