package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.Connection;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.EssOtlGenLevelName;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class SSExt {


	private EssGValue[][] m_grid;
	private EssGSSTreeInfo2 m_pSSInfo;	   /* SS Tree query                    */
	private EssGSSInput m_pInSSInfo;	   /* SS Input Information             */
	private EssGSSOutput m_pOutSSInfo;   /* SS Output Information            */
	private int m_numRows;
	private int m_numCols;
	
		
	private int m_ndim;
	private int m_nrealdim;
	private int m_dimnoTime;
	private EssSSOtlMemberInfo m_diminfoary[];
	
	private int m_wAction;

	private long m_hOtl;
	
	private EssAPIInterface m_apiinterface;
	private SSETree m_ssetree;


    private void initSSTree(EssSSTree2 tree) {
    	this.m_pSSInfo.m_pRoot = null;
    	this.m_pSSInfo.m_pCurRow =
    		this.m_pSSInfo.m_pCurNode =
    			this.m_pSSInfo.m_pPrevRow = null;
    	this.m_pSSInfo.m_pRowRoot =
    		this.m_pSSInfo.m_pCurRowNode = null;
    	this.m_pSSInfo.m_pTextRoot = null;
    	this.m_pSSInfo.m_pCurTextNode = null;
    	this.m_pSSInfo.m_lCurRow = 0;
    	this.m_pSSInfo.m_lCurCol = 0;
    	this.m_pSSInfo.m_lFirstMemberCol = -1;
    	this.m_pSSInfo.m_lFirstMemberRow = -1;
    	this.m_pSSInfo.m_lMaxCol = 0;
    	this.m_pSSInfo.m_lTitleRow = -1;
    	
    }//initSSTree

	private void findMissingDims() throws EssGServerException {
		int anyMemberFound = 0;
		boolean bAttribMbrs = false;

		/* only the real dimensions are output by default */
		for (int i = 1; i <= this.m_ndim; i++) {
			if (i <= this.m_nrealdim) {
				this.m_pInSSInfo.m_pfOutputDims[i - 1] = true;
			} else {
				this.m_pInSSInfo.m_pfOutputDims[i - 1] = false;
			}
		}
		for (int i = 0; i < this.m_ndim; i++) {
			this.m_pInSSInfo.m_pfMissingDims[i] = false;
		}
		for (int i = 0; i < this.m_ndim; i++) {
			if (this.m_pSSInfo.m_cmi[i] == 0) {
				this.m_pInSSInfo.m_pfMissingDims[i] = true;
			}
		}
		for (int i = 1; i <= this.m_ndim; i++) {
			anyMemberFound |= this.m_pSSInfo.m_cmi[i - 1] != 0 ? 1 : 0;
		}
		// With no member in any dimension, every dimension stays marked missing and only the real
		// ones are output.
		if (anyMemberFound == 0) {
			return;
		}
		/* members of the attribute dimensions, the last dimension excluded */
		for (int d = this.m_nrealdim; d < this.m_ndim - 1; d++) {
			bAttribMbrs |= this.m_pSSInfo.m_cmi[d] != 0;
		}
		this.m_pSSInfo.m_fAttribMbrs = bAttribMbrs;
		// A member only in the last dimension with no attribute members is rejected when attribute
		// dimensions exist; otherwise the default real-dimension output is kept.
		if (!bAttribMbrs && this.m_pSSInfo.m_cmi[this.m_ndim - 1] > 0) {
			if (this.m_nrealdim < this.m_ndim) {
				throw new EssGServerException(new EssMessage(1020080, 4, null, null));
			}
			return;
		}
		// Attribute dimensions that received a member are added to the output.
		for (int d = this.m_nrealdim; d < this.m_ndim; d++) {
			if (this.m_pSSInfo.m_cmi[d] != 0) {
				this.m_pInSSInfo.m_pfOutputDims[d] = true;
			}
		}
		for (int i = 1; i <= this.m_nrealdim; i++) {
			if (this.m_pInSSInfo.m_pfMissingDims[i - 1]) {
				for (int d = this.m_nrealdim; d < this.m_ndim - 1; d++) {
					if (!this.m_pInSSInfo.m_pfMissingDims[d]) {}
				}
			}
		}
	}

	/*
	 * No change is made to the member name; callers fall back to the raw cell value.
	 */
	private String adCalcSVChange(String memberName, boolean option1, boolean option2) {
		return null;
	}

	int getSSToken(int currentRow, int currentCol, boolean skipFormats) throws EssGServerException {
		int tokenType = 0;
		int result = tokenType;

		if (currentRow < this.m_numRows && currentCol < this.m_numCols) { //condition to check if the cell is inside maxrows and maxcols
			// An updateRCInfo failure returns 1, the same as running past the grid, so callers end
			// the scan either way.
			result = (updateRCInfo(currentRow, currentCol, skipFormats)) ? tokenType : 1;
		}
		else {
			result = 1;	//this is the condition returned when we reach maxrows, maxcols
		}
		
		return result;
	}
 
	private int findInputRowDims() throws EssGServerException
	{
		int rc = 0;
		try {
		int i;
		int lPrevioususRow = -1;
		int status = 0;
		int bFoundData = 0;
		int bAllFilledCol = 0;
		int duprowdims = 0;
		int MaxDupRowDims = 0;
		boolean bInputBothNameAlias = false;
		int numInputRowDims = 0;
		String CurMemberName = null;
		String PrevMemberName = null;
		String InstrName = null;
		EssSSOtlMemberInfo thismember;
		EssGSSInput saved_pInSSInfo;
 		EssGValue value;
 		int countsincelastcol = -1; 
 		int noaccessrow = -1;
 		int noaccesscol = -1;
 		EssSSOtlMemberInfo InstrValue = null;
 		String szTitleValue = "";

 		boolean misdimread = false;
 		int[] cmi = new int[m_ndim];
 		int missingcount = 0;
 		IfComplexMemberOutput rcIfComplexMember = null;
		
 		// store input
 		saved_pInSSInfo = (EssGSSInput)this.m_pInSSInfo.clone();
 		
		initSSTree();
		this.m_pInSSInfo.m_lDataCol = 1;			/* Used to set max col to be 1 */
		this.m_pInSSInfo.m_lDataRow = 1;

 		int currentRow = 0;
 		int currentCol = 0;
		while (rc==0) {
			
			rc = getSSToken(currentRow, currentCol, true); 
			if (rc != 0) {
				if (misdimread == false) {
					findMissingDims();
				}				
				for (i=0;i < m_ndim;i++) {
					if (this.m_pSSInfo.m_cmi[i]==0) {
						missingcount++;
					}
					this.m_pSSInfo.m_cmi[i] = 0;
					this.m_pSSInfo.m_pMemRow[i] = -1;
					this.m_pSSInfo.m_pfColumn[i] = false;
				}
				this.m_pInSSInfo = saved_pInSSInfo;
				this.m_pInSSInfo.m_lDupRowDims = (MaxDupRowDims > duprowdims) ? MaxDupRowDims : duprowdims;
				// 1 only signals the end of the grid, so it maps to success; other codes pass
				// through.
				int result = (rc==1) ? 0 : rc;
				
				// Example: with 4 dimensions and 1 left without a member, a clean end of grid
				// returns 1; with all 4 or none missing it returns 0. missingcount is taken from
				// m_cmi before the reset below clears it.
				if (result == 0 && (missingcount > 0 && missingcount < m_ndim))
						result = 1;
			
				return result;
			}
			
			if(countsincelastcol >= 0) countsincelastcol++;
			if (lPrevioususRow != currentRow) {
				lPrevioususRow  = currentRow;
				duprowdims = 0;			/* Reset the duplicate count for the new row */
			}
			
			value = this.m_grid[currentRow][currentCol];

			switch (value.getCellTypebyValue()) {
			case 1:
			case 10:
				// PrevMemberName is the outline name of the previous member cell when it resolves,
				// else its raw text, so a name followed by its alias counts as a duplicate.
				if(szTitleValue != null && szTitleValue.length() > 0) {
					InstrValue = this.m_ssetree.checkIfMember(szTitleValue);
					if(InstrValue != null) {
						PrevMemberName = InstrValue.getMember();
					} else {
						PrevMemberName = szTitleValue;
					}
				} else {
					PrevMemberName = szTitleValue;
				}

				CurMemberName = adCalcSVChange((String) value.getValue(), true, false);
				
				if (CurMemberName == null) {
					CurMemberName = (String) value.getValue();
				}
	
				rcIfComplexMember = new IfComplexMemberOutput(-1,null,null,this.m_pInSSInfo.m_bDefaultLatest);
				checkIfComplexMember(CurMemberName, rcIfComplexMember,this.m_pInSSInfo.m_pLatestMember);
				/* MemType: 0 not found, 1 member, 2 generation name, 3 level name, 4 member with time */
				if(rcIfComplexMember.MemType != 0 &&
						rcIfComplexMember.MemType != 2 &&
						rcIfComplexMember.MemType != 3) {
					thismember = rcIfComplexMember.mptr;
					String thisMemberName = thismember.getMember();
	
					// Dimension numbers are 1-based; all per-dimension arrays are indexed by
					// number minus 1.
					cmi[(int)thismember.getDimNumber()-1] = (int) thismember.getMemNumber();

					if ((thisMemberName != null && thisMemberName.compareTo(PrevMemberName)==0) ||
							(InstrName != null && PrevMemberName != null && PrevMemberName.compareTo(InstrName)==0)) {
						duprowdims++;
					}

					status |= 1;
	
					this.m_pSSInfo.m_cmi[(int)thismember.getDimNumber()-1] = (int) thismember.getMemNumber();
					this.m_pSSInfo.m_pMemRow[(int)thismember.getDimNumber()-1] = currentRow;
					this.m_pSSInfo.m_pfColumn[(int)thismember.getDimNumber()-1] = true;
	
					// -1 means the dimension has not been seen yet, so only the first column is
					// kept.
					if (this.m_pSSInfo.m_pMemOrgCol[(int)thismember.getDimNumber()-1] == -1) {
						this.m_pSSInfo.m_pMemOrgCol[(int)thismember.getDimNumber()-1] = currentCol;
					}

					szTitleValue = CurMemberName;
				} else if (rcIfComplexMember.MemType  == 2 || 
									rcIfComplexMember.MemType  == 3) {
					// Generation and level names are rejected for local operations and otherwise
					// skipped.
					if(isLocalOperation())
						throw new EssGServerException(-1L, 4L, "Local Operations not supported for GenNames/LevelNames");
				}
				break;
			case 3:
			case 7:
			case 8:
			case 9:
				// The first data cell fixes the data row and column. Members found on that same
				// row are input row dimensions, not column dimensions.
				if (bFoundData == 0) {
					this.m_pSSInfo.m_lDataRow = currentRow;
					this.m_pSSInfo.m_lDataCol = currentCol;
					noaccessrow = currentRow;
					noaccesscol = currentCol;
					for (i=0;i<m_ndim;i++) {
						if (this.m_pSSInfo.m_pMemRow[i] == this.m_pSSInfo.m_lDataRow) {
							this.m_pSSInfo.m_pMemRow[i] = -1;
							this.m_pSSInfo.m_pfColumn[i] = false;
							numInputRowDims++;
						}
					}  
					MaxDupRowDims = duprowdims;
				}
				
				bFoundData = 1;

				// A data cell before any member cell records its position on the restored input
				// and fails.
				if (status == 0) {
					for (i=0;i<m_ndim;i++) {
						this.m_pSSInfo.m_cmi[i] = 0;
						this.m_pSSInfo.m_pMemRow[i] = -1;
						this.m_pSSInfo.m_pfColumn[i] = false;
					}
					/* Restore the original input structure. */
					this.m_pInSSInfo = saved_pInSSInfo;
					this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
					this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
					this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
					this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
					
					throw new EssGServerException(1020032L, 4L,
			            "Data item found before member."); 
				}
				break;
			case 4:
				break;
			// Any cell type not listed aborts the scan with the input restored.
			default:// Invalid data type
				for (i=0;i<m_ndim;i++) {
					this.m_pSSInfo.m_cmi[i] = 0;
					this.m_pSSInfo.m_pMemRow[i] = -1;
					this.m_pSSInfo.m_pfColumn[i] = false;
				}
				/* Restore the original input structure. */
				this.m_pInSSInfo = saved_pInSSInfo;
				this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
				this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
				this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
				this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
				throw new EssGServerException(1020002L, 4L, "Invalid Binary Spreadsheet token");
			}
			
			// Unless m_wAction is 128, the scan stops once every dimension has a member. The first
			// cell where that happens only arms countsincelastcol; the next cell still fully
			// covered becomes the data position, and its row's members count as input row
			// dimensions.
			if((rc==0) && (this.m_wAction != 128) && bAllFilledCol == 0) {
				bAllFilledCol = 1;
				for (i=0;i<m_ndim;i++) {
					if (this.m_pSSInfo.m_cmi[i] == 0) {
						bAllFilledCol = 0;
						break;
					}
				}
				if(bAllFilledCol != 0) {
					/* This to catch the first col row member 	*/
					if(countsincelastcol == -1) {
						countsincelastcol = 0;
						bAllFilledCol = 0;
					} else {
						noaccessrow = currentRow;
						noaccesscol = currentCol;
						this.m_pSSInfo.m_lDataRow = currentRow;
						this.m_pSSInfo.m_lDataCol = currentCol;
						for (i=0;i<m_ndim;i++) {
							if (this.m_pSSInfo.m_pMemRow[i] == this.m_pSSInfo.m_lDataRow) {
								this.m_pSSInfo.m_pMemRow[i] = -1;
								this.m_pSSInfo.m_pfColumn[i] = false;
								numInputRowDims++;
							}
						}
						if(this.m_pSSInfo.m_pCurRow == this.m_pSSInfo.m_pRoot)
							this.m_pSSInfo.m_pRoot = null;
					}
				} 
			}
			
			if((this.m_wAction != 128) && bAllFilledCol != 0) {
				break;
			} 
			
			currentCol++;
			if (currentCol == this.m_numCols) {
				currentRow++;
				currentCol = 0;
			}			
		} 
		
		this.m_pInSSInfo.m_lDupRowDims = (MaxDupRowDims > duprowdims) ? MaxDupRowDims : duprowdims;
		// When every input row dimension was written twice (say 2 row dimensions, duprowdims 2),
		// the row holds both name and alias, so the flag is set and the no-access column moves one
		// to the right.
		if (duprowdims == numInputRowDims && duprowdims > 0) {
			bInputBothNameAlias = true;
			duprowdims = numInputRowDims;
			noaccesscol++;
		}
		
		if(misdimread == false) {
			findMissingDims();
		}				

		// Clear the per-dimension state so the next pass starts empty.
		for (i = 0; i < m_ndim; i++) {
			this.m_pSSInfo.m_cmi[i] = 0;
			this.m_pSSInfo.m_pMemRow[i] = -1;
			this.m_pSSInfo.m_pfColumn[i] = false;
		}
		this.m_pInSSInfo = saved_pInSSInfo;									/* restore	*/	
		this.m_pInSSInfo.m_lNumInputRowDim = numInputRowDims;
		this.m_pInSSInfo.m_fInputBothNameAlias = bInputBothNameAlias;
 	    this.m_pInSSInfo.m_lNoAccessCellRow = noaccessrow;
 	    this.m_pInSSInfo.m_lNoAccessCellCol = noaccesscol;
		this.m_pInSSInfo.m_lDupRowDims = duprowdims;

 		return rc;
		} catch (EssOtlServerException ex) {
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
	}
 
	/**
	 * Result of checkIfComplexMember: mptr is the member found, mptr2 the time member for MemType
	 * 4.
	 */
	private class IfComplexMemberOutput {
		short MemType;
		EssSSOtlMemberInfo mptr;
		EssSSOtlMemberInfo mptr2;
		boolean bDefaultLatest;
		IfComplexMemberOutput(int memtype, EssSSOtlMemberInfo mptr, EssSSOtlMemberInfo mptr2, boolean defaultlatest) {
			MemType = (short) memtype;
			this.mptr = mptr;
			this.mptr2 = mptr2;
			this.bDefaultLatest = defaultlatest;
		}
	}
	    
 	/* Checks a string to see if it represents a member in the outline.
 	* Members of the form Mbr(Time) are identified.
 	* Generation names and level names are checked as well.
 	*/
	private void checkIfComplexMember(String pThisMember, IfComplexMemberOutput rc, String LatestMemberName) throws EssGServerException {
		try {
			int mti = 0;
			EssSSOtlMemberInfo mptr2 = null;
			String tmpTime = null;
		
			pThisMember = pThisMember.trim();
		
			rc.MemType = 0;
			rc.mptr = m_ssetree.checkIfMember(pThisMember);
			
			if (rc.mptr != null) {
				mti = 1;
			}
		 	
			mptr2 = m_ssetree.memfindmulti(pThisMember);
			
			if(mti != 0 && mptr2 != null && (mptr2.getStatus() & 0x100L) > 0L) {
				// The whole string is itself a member with status bit 0x100. mptr2 is the latest
				// member only when default-latest is on and that member is level 0 of the time
				// dimension; otherwise it is null.
				rc.MemType = 4;
				rc.mptr2 = null;
 				if (rc.bDefaultLatest) {
					rc.mptr2 = m_ssetree.checkIfMember(LatestMemberName);
					/* keep the latest member only if it is a level 0 member of the time dimension */
  					if (rc.mptr2 == null || rc.mptr2.getDimNumber() != m_dimnoTime || rc.mptr2.getLevel() != 0) 
  					{
  						rc.mptr2 = null; 
  					}
				}
				return;
			}
			
			// Default-latest applies only to the plain member-with-time case above.
			rc.bDefaultLatest = false;
			
		   	if (mti == 0) {
		   		int nResult = adExtGetNamedGenLev(pThisMember, rc);
		   		
		   		if (rc.mptr != null) {
		   			mti = 1;
		   		}

				if (mti != 0) {
		   			// A generation name gives MemType 2 and a level name gives 3, and only when a
		   			// member was resolved.
		   			if (nResult == 1) {
		   				rc.MemType = 2;
		   			} else {
		   				rc.MemType = 3;
		   			}
		   		}
			}
			else {
					rc.MemType = 1;
			}

			// Parses "Mbr(Time)": the text before the first '(' must be a member with bit 0x100,
			// and the trimmed text up to the next ')' must be a level 0 member of the time
			// dimension, e.g. "Sales(Jan)". If only the first part matches, mptr is set but
			// MemType stays 0.
			if (mti == 0) {
				int paren = 0;

				for (paren=0; (paren < pThisMember.length() && pThisMember.charAt(paren) != '(');paren++) ;

				if (paren < pThisMember.length() && pThisMember.charAt(paren) == '(') {
					rc.mptr = m_ssetree.checkIfMember(pThisMember.substring(0,paren));
							
					if (rc.mptr !=null) {
						mti = 1;
					}
		 
		   			if (mti != 0 && (rc.mptr.getStatus() & 0x100L) > 0L) {
						int startbrace = paren;	/* Keep the '(' aside */
						int pply;
						for(pply=startbrace;pply < pThisMember.length() && pThisMember.charAt(pply) != ')';pply++)
							;
						if (pply < pThisMember.length() && pThisMember.charAt(pply)== ')') {
							int endbrace = pply;
							tmpTime = pThisMember.substring(startbrace+1, endbrace).trim();
							int found = 0;
											
							if (tmpTime.length() > 0 ) {
								rc.mptr2 = m_ssetree.checkIfMember(tmpTime);
								if(rc.mptr2 != null) {
									found = 1;
								}
							}
											
							if (found != 0 && rc.mptr2.getDimNumber() == m_dimnoTime && rc.mptr2.getLevel() == 0) {
								rc.MemType = 4;
							}
						}
					}
				}
			}
			
		} catch (EssOtlServerException ex) {
			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
		}
	}
	
	private int adExtGetNamedGenLev(String pszMember, IfComplexMemberOutput rc) throws EssGServerException
	{
		int nRet = -1;
		boolean bFoundName = false;
   		EssOtlGenLevelName gennames[] = null;
   		EssOtlGenLevelName levelnames[] = null;
   		int genname = -1;
   		EssOtlGenLevelName thisname = null;
   		EssSSOtlMemberInfo pGenMember = null;
   		short jimbo;

   		// Generation names are searched in every dimension before any level name,
   		// case-insensitively. The first match wins.
   		try {
		for (int i = 0; !bFoundName && i < this.m_ndim; i++)
		{
			gennames = m_apiinterface.OtlGetGenNames(this.m_hOtl, this.m_diminfoary[i].getMember(),0L);
			if (gennames != null && gennames.length > 0) {
				for (int j = 0; j < gennames.length; j++) {
					if (gennames[j].getName().equalsIgnoreCase(pszMember)) {
						bFoundName = true;
						nRet = 1;
						thisname = gennames[j];
						genname = i;
						break;
					}
				}
			}
		}

		if (!bFoundName) {
			for (int i = 0; !bFoundName && i < this.m_ndim; i++) {
				levelnames = m_apiinterface.OtlGetLevelNames(this.m_hOtl, this.m_diminfoary[i].getMember(),0L);
				if (levelnames != null && levelnames.length > 0) {
					for (int j = 0; j < levelnames.length; j++) {
						if (levelnames[j].getName().equalsIgnoreCase(pszMember)) {
							bFoundName = true;
							nRet = 2;
							thisname = levelnames[j];
							genname = i;
							break;
						}
					}
				}
			}
		}

		if (bFoundName == true)
		{
			jimbo = thisname.getNumber();
			
			pGenMember = this.m_ssetree.checkIfMember(this.m_diminfoary[genname].getMember());
			
			// Descends from the dimension root along last children until the generation number is
			// reached, then takes the first member from there, following next siblings, with none
			// of the 0x10c status bits. rc.mptr stays null if none qualifies.
			if (nRet == 1) {
				while (pGenMember != null && pGenMember.getGen() < jimbo) {
					pGenMember = this.m_ssetree.getLastChild(pGenMember);
				}

				if (pGenMember != null && pGenMember.getGen() == jimbo) {
					while(pGenMember != null) {
						/* first sibling with none of the status bits 0x10c set */
						if ((pGenMember.getStatus() & 0x10cL) <= 0L) {
							rc.mptr= pGenMember;
							break;
						}
						pGenMember = this.m_ssetree.getNextSibling(pGenMember);
					}
				}
			}
		
			else {
				// For level names the descent follows first children while the level is above the
				// wanted number.
				while (pGenMember != null && pGenMember.getLevel() > jimbo) {
					pGenMember = this.m_ssetree.getFirstChild(pGenMember);
				}

				if (pGenMember != null && pGenMember.getLevel() == jimbo) {
					while(pGenMember!= null) {
						if ((pGenMember.getStatus() & 0x10cL) <= 0L) {
							rc.mptr = pGenMember;	/* this is the member!! */
							break;
						}

						pGenMember = this.m_ssetree.getNextSibling(pGenMember);
					}
				}
			}
		}

		return(nRet); /* 1 for a gen name, 2 for a level name, -1 if not found */
   		} catch (EssOtlServerException ex) {
   			throw new EssGServerException(ex.code, ex.level, ex.getErrorMessage());
   		}
	}



	private void initSSTable() 
	{ 
		this.m_pInSSInfo.m_usVersion = 5; 
  	    this.m_pOutSSInfo.m_usVersion = 5; 
  	    this.m_pInSSInfo.m_lRow = this.m_pInSSInfo.m_lStartRow=0; 
  	    this.m_pInSSInfo.m_lCol = this.m_pInSSInfo.m_lStartCol=0; 
  	    this.m_pInSSInfo.m_lCol--;
  	    // Example: 10 rows and 5 columns give m_lMaxRow 9 (a last index), m_lMaxCol 5 (a count),
  	    // m_lAsIsMaxRow 10 and m_lAsIsMaxCol 5.
  	    this.m_pInSSInfo.m_lMaxRow = this.m_numRows + this.m_pInSSInfo.m_lStartRow - 1; 
  	    this.m_pInSSInfo.m_lMaxCol = this.m_numCols  + this.m_pInSSInfo.m_lStartCol; 
  	    this.m_pOutSSInfo.m_lMaxColOut = (int) Connection.ESSG_MAXCOLUMNS;
  	    this.m_pOutSSInfo.m_lMaxRowOut = (int) Connection.ESSG_MAXROWS;  
  	    this.m_pInSSInfo.m_lAsIsMaxRow = this.m_pInSSInfo.m_lMaxRow + 1; 
  	    this.m_pInSSInfo.m_lAsIsMaxCol = this.m_pInSSInfo.m_lMaxCol; 
  	    this.m_pOutSSInfo.m_lRealCol = this.m_pInSSInfo.m_lStartCol; 
  	    this.m_pOutSSInfo.m_lRealRow = this.m_pInSSInfo.m_lStartRow; 
  	    this.m_pOutSSInfo.m_lMaxProcRow = 250000; 
  	    this.m_pInSSInfo.m_lRow = this.m_pInSSInfo.m_lStartRow = 0; 
  	    this.m_pInSSInfo.m_lCol = -1; 
  	    this.m_pInSSInfo.m_lStartCol = 0; 
  	    // m_lRealRow and m_lRealCol are 0 here, so these subtractions leave the maxima unchanged.
  	    this.m_pInSSInfo.m_lMaxRow -= this.m_pOutSSInfo.m_lRealRow; 
  	    this.m_pInSSInfo.m_lMaxCol -= this.m_pOutSSInfo.m_lRealCol; 
  	    
	}// initssTable
 
	/*
	 *  Reads a grid option through the API interface.
	 */
	private Object getGridOption(int i) throws EssGServerException {
		// The option number is narrowed to short, so values outside its range wrap.
		return m_apiinterface.GAPIGetGridOption((short)i);
	}

}
