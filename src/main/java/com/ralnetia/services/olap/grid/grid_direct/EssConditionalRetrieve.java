/*
 * Turns a grid of typed cells into a tab-delimited report specification, runs it through the
 * connection, and returns the grid that comes back. compatibilityMode converts the cells to text
 * and records the first data cell. performV2XQuery collects the member names of that cell's row
 * and any currency command, then hands off to retrieve or zoomIn. Those build a spec from the
 * header, currency text, a "<ROW(" clause, the grid text, an optional crosslink and a terminator,
 * then pass it to conn.setReportSpec and Operation.report. Flags and header text are instance
 * fields, and initHeader must be rerun after any flag that feeds the header changes.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import com.ralnetia.services.olap.grid.EssDatatype;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGGridOption;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;

/**
 * performV2XQuery resets the selection and zoom flags at the start of each call; m_fLOCK,
 * m_currency and m_szRow1 are recomputed during it.
 */
class EssConditionalRetrieve {
	private static final int BASESIZE = 4096;
	private static final char SINGLE_DELIM = '\"';
	private static final String SZINVALIDFIRSTCHARS = " \"@=_+-*/:;{}().|\\',<!";
	private static char NEWLINE = '\n';
	private boolean m_fLOCK = false;
	
	/*Define Header Constants*/
	private String m_HEADER = null;
	private String m_RPTEXCEL = "<SETUP { Tabdelimit } <QuoteMbrNames ";
	private String m_UNDERSCORE = "{ unders \" \" } ";
	private String m_INDENTBEGIN = "{ IndentGen ";
	private String m_INDENTEND = " } ";
	/**
	 * Stays at -5 unless setIndentMember gets one of its three known indent options; makeIndent
	 * writes it into the "{ IndentGen n }" clause.
	 */
	private int m_wIndent = -5;
	private String m_ACCUMULATE = "<ACCON ";
	private String m_SYMETRIC = "<SYM ";
	private String m_ZEROROWS = "{ SUPZERO } ";
	private String m_AUTOSORT = "<SORTROWS ";
	private String m_MISSINGROWS = "{ SUPMISSING } ";
	private String m_NODATA = "<NODATA ";
	private String m_OUTALTS = "{ OUTALTNAMES } ";
	/**
	 * drillDown appends two copies of this padding after the header and inserts the row clause two
	 * characters into them.
	 */
	private String m_BLANKS = "                                                           ";
	/**
	 * Ends every native spec; the crosslink splice in retrieve and zoomIn depends on its last
	 * character being '\0'.
	 */
	private String m_ZERODATA = " \0";
	private String m_ZOOMIN;
	private String m_ZOOMOUT = " <Zoomout ";
	private String m_PARENTOF = " <Parent ";
	private String m_currency;
	private String m_CURRENCY2;
	private String m_ZOOM;

	/*Define data members*/
	private boolean m_fAcross = false;
	/**
	 * copyChildRow clears this when the drilled row is row 1, or row 2 when a currency command
	 * exists; drillDown reads it to choose the crosslink form and symmetric output.
	 */
	private boolean m_fRelated = true;
	private int m_ulGlobRetBuffSize = 0;
	private int m_ulGlobRetDataSize = 0;
	/**
	 * Member names of the active row as stripDataAndFindRow leaves them: a leading blank, then
	 * names joined by commas, then a tab. tidyRowSpec rewrites it in place.
	 */
	private StringBuffer m_szRow1 = new StringBuffer();	
	private String m_szTrans1 = null;
	private boolean m_fReturnNoData = false;
	private boolean m_fSymetric = false;
	private boolean m_fTooLarge = false;
	private boolean m_fTitle;
	private int m_sRowLen = 7;
	private int m_sSelRowSt;
	private int m_sSelColSt;
	private int m_sSelRowEnd;
	private int m_sSelColEnd;
	private int m_rows = 0;
	private int m_cols = 0;
	private int m_rPivData = 0;
	private int m_cPivData = 0;    
	private int m_rPivAct = 0;
	private int m_cPivAct = 0;
	private int m_iTitleItems;
	private boolean m_fNaturalReporting = false;
	private boolean m_fRowStart = false;
	private boolean m_fRowEnd = false;
	private boolean m_fSelect;
	/**
	 * Set only by retrieve and zoomIn; when a call runs neither, compatibilityMode returns
	 * whatever this already holds.
	 */
	private EssGValue [][] m_output;
	
	EssGConnection conn;
	private boolean m_fOutputSpecs;
		
	/**
	 * oData covers the whole cellData block from (0,0), and range starts at zero.
	 * convertV30DataToV2X fills range with the first data cell, which performV2XQuery treats as
	 * the active cell, while seldata is the drill target. A null or empty cellData gives a 0x0
	 * block and empty text.
	 */
	EssGValue[][]  compatibilityMode (EssGConnection conn, EssGDataRange seldata, 
			EssGValue[][] cellData, EssGGridOption go, String sCrossLink, 
			int iRetrievalType, boolean fPivot) throws EssGServerException{
		this.conn = conn;
		EssGDataRange rdata = null;
		int count = 0;
		/*******now deal with the slice*******/
			EssGDataRange oData;
			if ((cellData != null) && (cellData.length != 0)) {
				oData = new EssGDataRange(0L, 0L, cellData.length, cellData[0].length);
			}  else {
				oData = new EssGDataRange(0L, 0L, 0L, 0L);
			}
			StringBuffer sbHeader = null;
			StringBuffer sbData = null;
			EssGDataRange range = new EssGDataRange(0L, 0L, 0L, 0L);
			// Retrieval type 6 makes the conversion ignore the template option.
			StringBuffer out = convertV30DataToV2X(conn, oData, cellData, range, iRetrievalType == 6, 
		           go.getOptionIfTemplate(), fPivot);
			performV2XQuery(conn, out, oData, range, seldata, go, sCrossLink, 
		           iRetrievalType);
			return m_output;
		
	}

	private void performV2XQuery(EssGConnection conn, StringBuffer outBuf, 
			EssGDataRange oData, EssGDataRange actRange, EssGDataRange range, 
			EssGGridOption go, String sCrossLink, int iRetrievalType) throws EssGServerException {
		int iLinkType = 0;
		StringBuffer sbTmp = null;
		m_fSelect = false;
		m_fSymetric = false;
		m_fAcross = false;
		m_fRelated = true;
		m_cols = 0;
		m_rows = 0;

		m_ulGlobRetBuffSize = 0;
		m_ulGlobRetDataSize = 0;
		m_fTooLarge = false;
		// This call sets m_fNaturalReporting, which stripDataAndFindRow reads, so it must come
		// before that call.
		initHeader(go);



		/****save away the data offset*****/
		int iNewRowOffset = (int) oData.rowStart;
		int iNewColOffset = (int) oData.columnStart;
		
		oData.rowStart = 0;
		oData.columnStart = 0;
		actRange.rowStart -= iNewRowOffset;
		actRange.columnStart -= iNewColOffset;
		
		// These are the 1-based row and column of the active cell. For example, a first data cell
		// at row index 1 gives iRows 2.
		int iRows = (int)actRange.rowStart + 1;
		int iCols = (int)actRange.columnStart + 1;
		
		/*strip out the data, record the selection row*/
		stripDataAndFindRow(outBuf, (!go.getOptionIfTemplate() && actRange.numRows == 1), iRows, iCols);

		// getCurrencyInfo can blank the leading currency cell in outBuf, so the later spec
		// building sees spaces there.
		getCurrencyInfo(outBuf, go.getCurrencyInfo());

		m_fLOCK = false;
		// The cases fall through. LOCK sets no-data, then lock, then retrieves. RETRIEVELOCK sets
		// lock and retrieves. ZOOMINDOWN sets symmetric output and then runs the across branch.
		// Any other type leaves m_output untouched.
		switch (iRetrievalType)
		{
		case EssGConstants.V2X_LOCK:
			setReturnNoData(true);
		case EssGConstants.V2X_RETRIEVELOCK:   // lock retrieval
			m_fLOCK = true;
		case EssGConstants.V2X_RETRIEVE:
			// The header is rebuilt after setReturnNoData may have changed, so the no-data and
			// underscore clauses match the request.
			initHeader(go);
			int rc = retrieve(new String(outBuf), go, sCrossLink);

			if (m_fReturnNoData)
			{
				rc = 1;
			}

			// Cleared here so the next call asks for data again.
			setReturnNoData(false);
			break;

		case EssGConstants.V2X_ZOOMINDOWN:
			m_fSymetric = true;
		case EssGConstants.V2X_ZOOMINACROSS:
			// Only the across type sets m_fAcross; a down zoom arrives here with m_fSymetric
			// already set.
			if (iRetrievalType == EssGConstants.V2X_ZOOMINACROSS)
				m_fAcross = true;

			initHeader(go);
			zoomIn(outBuf, oData, actRange, range, go, sCrossLink);
			break;

		default:
			break;
		}

		// m_rows and m_cols are copied into the range, and both ranges get their saved offsets
		// back.
		actRange.numRows = m_rows;
		actRange.numColumns = m_cols;
		/******restore the base row******/
		actRange.rowStart = iNewRowOffset;
		actRange.columnStart = iNewColOffset;
		oData.rowStart = iNewRowOffset;
		oData.columnStart = iNewColOffset;
	}
	/**
	 * Example: m_szRow1 " Jan,Feb\t" is tidied to "\tJan,Feb " and wrapped as "<ROW(\tJan,Feb ) ".
	 * copyPokeData then places that between the header and currency text and the grid text, ending
	 * with " \0".
	 */
	private int retrieve(String sBuff, EssGGridOption go, String sCrossLink) 
		throws EssGServerException{
		StringBuffer sbSpec = new StringBuffer();
		StringBuffer sbTmp;

		int sRowStart = 0;
		int sColStart = 0;
		int sRowEnd = 0;
		int sColEnd = 0;
		m_sSelRowSt = sRowStart;
		m_sSelColSt = sColStart;
		m_sSelRowEnd = sRowEnd;
		m_sSelColEnd = sColEnd;

		/*first the row selections*/
		 sbTmp = m_szRow1;
		if (m_szRow1.length() > 0) 
		{
			if (tidyRowSpec(sbTmp)) 
			{
				sbSpec.append("<ROW(");
				sbSpec.append(new String(sbTmp));
				sbSpec.append(")");
				sbSpec.append(" ");
			}			
		}
		sbTmp = copyPokeData(sBuff, new String(sbSpec), true, go);

		// The spec from copyPokeData ends with m_ZERODATA " \0"; dropping its last char and
		// re-adding '\0' after the link puts the link text just before that final terminator.
		if (sCrossLink != null && sCrossLink.length() > 0) {
			sbTmp.deleteCharAt(sbTmp.length() - 1);
			sbTmp.append(sCrossLink);
			sbTmp.append('\0');
		}

		conn.setReportSpec(new String(sbTmp));
		// Data is requested unless the no-data flag is set; m_fLOCK is passed through as the lock
		// request.
		m_output = Operation.report(conn, m_fReturnNoData ? false : true, m_fLOCK);
		
		return(0);
	}
	/**
	 * Builds a drill spec when only-mode is off, when the target start row is 1, or when it is 2
	 * and a currency command exists. Otherwise it falls back to a plain retrieve. The drill report
	 * always asks for data without a lock.
	 */
	private int zoomIn(StringBuffer sBuff, EssGDataRange r, EssGDataRange act, EssGDataRange out, 
			EssGGridOption go, String sCrossLink) throws EssGServerException {
		
		StringBuffer sbTmp = null;
		String sCmd = m_ZOOMIN;
		int iRow = (int)out.getStartRow();
		int iCol = (int)out.getStartColumn();
		if (go.getOptionIfOnlyMode() == false || (iRow == 1) || ((iRow == 2 && m_currency != null) && (m_currency.length() > 0))) {
			
			sbTmp = drillDown(sBuff, r, act, out, go, m_ZOOMIN);
		} else {
			return retrieve(new String(sBuff), go, sCrossLink);
		}

		// Same splice as in retrieve; when the only-mode test fails a plain retrieve runs instead.
		if (sCrossLink != null && sCrossLink.length() > 0){
			sbTmp.deleteCharAt(sbTmp.length() - 1);
			sbTmp.append(sCrossLink);
			sbTmp.append('\0');
		}

		conn.setReportSpec(new String(sbTmp));
		m_output = Operation.report(conn, true, false);
		return(0);
	}

	/**
	 * Inserts sZoomCommand before the target member and adds a row clause as crosslink. out is the
	 * target, and act is the first data cell. Both are turned into 1-based positions.
	 */
	private StringBuffer drillDown(StringBuffer sBuff, EssGDataRange r, EssGDataRange act, EssGDataRange out, 
			EssGGridOption go, String sZoomCommand) {

		StringBuffer sbZoom = null;
		StringBuffer sbCL = null;
		int rc2 = 0;
		StringBuffer sbCrossLink = new StringBuffer();

		int iSaveRow = 0;
		int iSaveCol = 0;
		int iCrossLinkType = 0;

		int iOutRow = (int)out.getStartRow()+1;
		int iOutCol = (int)out.getStartColumn()+1;

		int iRow = (int)act.getStartRow() + 1;
		int iCol = (int)act.getStartColumn() + 1;

		int s1Len = m_szRow1.length();

		// For a target at (1,1) there is no drill command: the row clause and grid text go through
		// copyPokeData, which rebuilds the header.
		if ((iOutRow == 1) && (iOutCol == 1))
		{
			int i = 0;
			char c;
			while ((i < s1Len) && (m_szRow1.charAt(i) == ' ')) 
				i++;    /*skip leading blanks of row1*/

			if ((i < s1Len) && tidyRowSpec(m_szRow1)) 
			{
				sbCrossLink.append("<ROW(");
				sbCrossLink.append(m_szRow1);
				sbCrossLink.append(") ");
			}

			return copyPokeData(new String(sBuff), new String(sbCrossLink), true, go);
		} else 
		{
			sbCL = new StringBuffer();


			sbCL.append(m_HEADER);
			sbCL.append(m_currency);
			sbCL.append(m_CURRENCY2);
			sbCL.append(m_BLANKS);
			sbCL.append(m_BLANKS);

			/**start building the spec*****/
			StringBuffer sbSpec = new StringBuffer();
			/*****add the pivot members*****/
			iSaveRow = iSaveCol = 0;
			int iNewRow = 0;
			int iNewCol = 0;
			m_ZOOM = "";

			int iLen = sBuff.length();
			StringBuffer sbBasis = new StringBuffer(new String(sBuff));


			if ((iRow != 0) || (iCol != 0)) 
			{
				int iOffset = 0;
				// A target at or below the active row and at or right of the active column counts
				// as an across drill.
				if (iOutRow >= iRow) 
				{
					if (iOutCol >= iCol)
					{
						m_fAcross = true;
					}
				}
				// A target above the active row starts copying one row after the target; otherwise
				// copying starts at the active row.
				int iBeginRow = (iOutRow < iRow ? iOutRow + 1 : iRow);

				int i;
				// This copies rows up to iBeginRow-2 and leaves i at max(1, iBeginRow-1), which is
				// passed negated. Example: target row 3, column 2 and active row 5 give iBeginRow
				// 4, so rows 1 and 2 are copied, then row 3 gets the command before its column-2
				// member with -3.
				for (i = 1; i < iBeginRow - 1; i++) {
					sbBasis = copyRow(sbBasis, sbCL);
					
				}
				sbBasis = copyChildRow(sbBasis, sbCL, iOutCol, sZoomCommand, sbSpec, -1 * i);

				// Copies the rows up to the target row and stops early if copyRow runs out of
				// text.
				for (i = iBeginRow; i < iOutRow; i++)
				{
					sbBasis = copyRow(sbBasis, sbCL);
					if (sbBasis == null) {
						break;
					}
					iBeginRow = i + 1;
				}

				// A target at or below the active row is drilled again with the active column as
				// iDimToFind. This lets copyChildRow stop at column iCol-1 as well as at the
				// target column.
				if (iOutRow >= iRow) 
				{
					sbBasis = copyChildRow(sbBasis, sbCL, iOutCol, sZoomCommand, null, iCol);
					
				}
				/********just spit the rest out********/
				if (sbBasis != null && sbBasis.length() > 0)
					sbCL.append(new String(sbBasis));

			} else 
			{
				sbCL.append(new String(sBuff));
			}


			/*****now deal with the cross link******/
			/******create free form crosslink******/
			if (sbSpec.length() != 0 && !(m_fAcross) && !(m_fRelated))
			{
				StringBuffer sbBuf = new StringBuffer();

				sbBuf.append(m_szRow1);
				sbBuf.append(',');
				sbBuf.append(sbSpec);
				if (tidyRowSpec(sbBuf)) 
				{
					sbCrossLink.setLength(0);
					sbCrossLink.append("<ROW(");
					sbCrossLink.append(m_szRow1);
					sbCrossLink.append(") ");
				}

			} else 
			{
				if (tidyRowSpec(m_szRow1)) 
				{
					sbCrossLink.append("<ROW(");
					sbCrossLink.append(m_szRow1);
					sbCrossLink.append(") ");
				}
			}


			// Related drills, or drills right of and below the active cell past row 1, switch to
			// symmetric output; the header is rebuilt and replaces the old one held in sbCL.
			if (m_fRelated || (iOutCol >= iCol && iOutRow > 1)) {
				int iOldHeaderLen = m_HEADER.length();
				m_fSymetric = true;
				initHeader(go);
				sbCL.replace(0, iOldHeaderLen, m_HEADER);
			}
		}  /******end if regular crosslink to V2X spec******/


		// The offset is header + currency + currency2 + m_ZOOM (empty) + 2, which falls inside the
		// blank padding. Only the drill branch gets here, because the (1,1) branch returns early.
		sbCL.insert(m_HEADER.length() + m_currency.length() + m_CURRENCY2.length() + m_ZOOM.length() + 2, new String(sbCrossLink));
		sbCL.append(m_ZERODATA);

		return sbCL;

	}

	/**
	 * Appends the text before the first newline, minus its last character, and returns the text
	 * from that character onward without the buffer's final character. Example: "ab\r\ncd\r\n"
	 * appends "ab" and returns "\r\ncd\r". With no newline, all but the last character is appended
	 * and an empty buffer comes back.
	 */
	private StringBuffer copyRow(StringBuffer sbBuf, StringBuffer sbSpec) {
		int iOff = 0;
		StringBuffer retBuf = null;
		int i = 0;
		int iBufLen = 0;
		char c = '\0';

		if (sbBuf == null || ((iBufLen = sbBuf.length()) == 0)) {
			return null;
		}

		char [] sBuf = new char[iBufLen];
		sbBuf.getChars(0, iBufLen, sBuf, 0);

		c = '\0';
		i = 0;
		while (i < iBufLen && (c = sbBuf.charAt(i)) != '\n') {
			i++;
		}

		sbSpec.append(sBuf, 0, i - 1);
		return new StringBuffer(new String(sBuf, i - 1, iBufLen - i));
	}

	/**
	 * Copies one row into sbSpec and inserts szTight where the column count reaches iLevel. For a
	 * positive iDimToFind, it also inserts where the count reaches iDimToFind-1. Example:
	 * "Jan\tSales\tEast\r\n" with iLevel 2 and a negative iDimToFind appends "Jan\t" + szTight +
	 * "Sales\tEast\r " and puts "Sales" into sbLast.
	 */
	private StringBuffer copyChildRow(StringBuffer sbBuf, StringBuffer sbSpec, 
			int iLevel, String szTight, StringBuffer sbLast, int iDimToFind) {
		int i = 0;
		int iOff = 0;
		StringBuffer retBuf = null;
		int iOffBuf = 0;
		int iLen = 0;
		int tabCount = 0;
		boolean fFoundIt = false;
		char c = '\0';
		int j = 0;
		int k = 0;

		if (sbBuf == null || ((iLen = sbBuf.length()) == 0)) {
			return null;
		}

		i = 0;
		while (i < iLen && (c = sbBuf.charAt(i)) != '\n') {
			i++;
		}
		iOffBuf = i;
		char [] sBuf = new char[iLen];
		sbBuf.getChars(0, iLen, sBuf, 0);

		// The row must contain '\n', because with none iOffBuf equals the length and setCharAt
		// throws. sBuf is copied before the marker is written, and the copied rest and the
		// returned remainder come from that snapshot.
		sbBuf.setCharAt(iOffBuf, '\0');
		i = 0;
		tabCount = 1;

		// This reads as -1, or -2 together with a non-empty currency command.
		if (iDimToFind == -1 || iDimToFind == -2 && (m_currency != null && m_currency.length() > 0)) {
			m_fRelated = false;
		}

		// tabCount is the 1-based column. Tabs and other characters are copied until the target
		// column is reached or a '\r' ends the row.
		while (tabCount <= iLevel) {
			if (i < iLen && (c = sbBuf.charAt(i)) == '\t') {
				tabCount++;
				sbSpec.append(c);

				i++;
			} else if (c == '\r') {
				break;
			} else if ((iDimToFind > 0) && (tabCount == iLevel || tabCount == iDimToFind - 1)) {
				sbSpec.append(szTight);
				fFoundIt = true;
				break;
			} else if ((iDimToFind <= 0) && tabCount == iLevel) {
				sbSpec.append(szTight);
				fFoundIt = true;
				break;
			} else {
				sbSpec.append(c);

				i++;
			}
		}
		/*****copy the rest of the row*******/
		sbSpec.append(new String(sBuf, i, iOffBuf - i));
		sbSpec.append(' ');

		/*****copy the member at the insertion point into sbLast******/
		if (fFoundIt && sbLast != null) {
			int j2 = 0;
			int iRowLen = sbLast.length();
			while ((i < iLen) && ((c = sbBuf.charAt(i)) != '\t') && (c != '\n') && (c != '\0')) {

				if (j2 < iRowLen) {
					sbLast.setCharAt(j2, c);
				} else {
					sbLast.append(c);
				}

				i++;
				j2++;
			}
		}
		// Returns the text after this row's newline.
		return new StringBuffer(new String(sBuf, iOffBuf + 1, iLen - iOffBuf - 1));
	}
	
	/**
	 * Example: a row holding string "Jan" and double 100.0 becomes "\"Jan\"\t\t\r\n" normally, and
	 * "\"Jan\"\t100.0\t\r\n" in pivot mode.
	 */
	private static StringBuffer convertV30DataToV2X(EssGConnection conn, 
			EssGDataRange act, EssGValue [][] cellData, EssGDataRange rEssGValue, 
				boolean fZoom, boolean fTemplate, boolean fPivot) 
				throws EssGServerException {
		int i = 0;
		StringBuffer ret = new StringBuffer();
		int j = 2;
		int k = 0;
		int m = 0;
		boolean fFoundValue = false;
		boolean fEssGValueRow = false;
		String sTab = "\t";
		String sTemplateEnd = "\r\n";
		String sQuote = "\"";
		int iDataLen = BASESIZE;
		int iLen2 = 0;
		rEssGValue.columnStart = 0L;
		rEssGValue.rowStart = 0L;
		rEssGValue.numColumns = 0L;
		rEssGValue.numRows = 0L;

		if (fZoom) {
			fTemplate = false;
		}


		if ((!fPivot) && (act.rowStart != 0))
		{
			for (i = (int) act.columnStart; i < act.columnStart + act.numColumns; i++)
				ret.append(sTab);
			ret.append(sTemplateEnd);
		}

		// In template mode, rows that hold a data cell end with " !\r\n", and data cells add no
		// tab.
		if (fTemplate) {
			sTemplateEnd = " !\r\n";
			j = 4;

		}



		// i and j are absolute positions used for the recorded selection, while k and m index
		// cellData from zero.
		for (i = (int) act.rowStart, k = 0; i < act.rowStart + act.numRows; i++, k++) {
		
			for (j = (int) act.columnStart, m = 0; j < act.columnStart + act.numColumns ;j++, m++) {
			
				short cellType = cellData[k][m].getCellTypebyValue();
				switch (cellType) {
				case EssDatatype.ESSG_DT_STRING:          // string cells
				case EssDatatype.ESSG_DT_MEMBER:
				case EssDatatype.ESSG_DT_FORMULA:
				case EssDatatype.ESSG_DT_STRINGwFORMULA:
				{
					String sRet = (String) (cellData[k][m].getValue());
					int iLen = sRet.length();
					// A string that is empty or all blanks is written as just a tab.
					int iOff = findFirstChar(sRet);
					if (iOff == iLen) {
						ret.append(sTab);
						break;
					}
					String membername = sRet.substring(iOff);
					// The name is quoted when its first character is not in SZINVALIDFIRSTCHARS;
					// names starting with one of those characters are written bare.
					boolean isArborMemberName = isArborMemberName(membername);

					if (isArborMemberName) {
						ret.append(sQuote);
					}

					ret.append(membername);

					if (isArborMemberName) {
						ret.append(sQuote);
					}

					ret.append(sTab);

					break;

				}

				case EssDatatype.ESSG_DT_DOUBLE:          // numeric cells
				case EssDatatype.ESSG_DT_DOUBLEwFORMULA:
				{
					if (fPivot) {
						Double dValue = null;
						String strval = null;
						if (cellType == EssDatatype.ESSG_DT_DOUBLEwFORMULA)
						{
							// Formula text is cut to its first 8 characters.
							strval = (String)cellData[k][m].getValue();
							if (strval.length() > 8) 
								strval = strval.substring(0, 8);
						}
						else
							strval = ((Double) (cellData[k][m]).getValue()).toString();
						
						ret.append(strval);
						ret.append(sTab);
					} else if (!fTemplate) // insert tab, if no template
					{
						ret.append(sTab);
					}
					/*capture the selection for the return selection*/
					if (!(fFoundValue)) {
						rEssGValue.rowStart = i;
						rEssGValue.columnStart = j;
						rEssGValue.numRows = 1;
						rEssGValue.numColumns = 1;

						fFoundValue = true;
					}
					fEssGValueRow = true;
					break;
				}
				case EssDatatype.ESSG_DT_BLANK:          // cells written as empty
				case EssDatatype.ESSG_DT_ERROR:
				case EssDatatype.ESSG_DT_BLANKwFORMULA:
				{
					ret.append(sTab);
					break;
				}
				case EssDatatype.ESSG_DT_MISSING:          // missing cells
				case EssDatatype.ESSG_DT_MISSINGwFORMULA:
				{
					if (fPivot) {
						ret.append("#MI");
						ret.append(sTab);
					} else if (!fTemplate) // insert tab, if no template
					{
						ret.append(sTab);
					}
					/*capture the selection for the return selection*/
					if (fFoundValue == false) {
						rEssGValue.rowStart = i;
						rEssGValue.columnStart = j;
						rEssGValue.numRows = 1;
						rEssGValue.numColumns = 1;

						fFoundValue = true;
					}
					fEssGValueRow = true;

					break;
				}
				case EssDatatype.ESSG_DT_ZERO:          // cells written as zero
				case EssDatatype.ESSG_DT_ZEROwFORMULA:
				{
					if (fPivot) {
						ret.append("0");
						ret.append(sTab);
					} else if (!fTemplate) // insert tab, if no template
					{
						ret.append(sTab);
					}
					/*capture the selection for the return selection*/
					if (fFoundValue == false) {
						rEssGValue.rowStart = i;
						rEssGValue.columnStart = j;
						rEssGValue.numRows = 1;
						rEssGValue.numColumns = 1;

						fFoundValue = true;
					}
					fEssGValueRow = true;

					break;
				}
				// An unknown cell type aborts the whole conversion.
				default:  // invalid
				{
					throw new EssGServerException("SS_INVALID_SSDATA");
				}
				}
			}

			if (fEssGValueRow) {
				ret.append(sTemplateEnd);
			} else {
				ret.append("\r\n");
			}
			fEssGValueRow = false;
		}

		if (!fPivot && act.rowStart != 0) {
			act.rowStart = 0;
		}

		return ret;
	}
	/**
	 * Returns the length for an empty or all-blank string.
	 */
	private static int findFirstChar(String str) {
		int i = 0;
		int i2 = str.length();

		while (i < i2 && str.charAt(i) == ' ')
			i++;
		return i;
	}	
	private static boolean isArborMemberName(String str) {
		// Looks up the classification of the first character of the supplied
		// string

		int nChar = (str.charAt(0));

		int len = SZINVALIDFIRSTCHARS.length();
		for (int i = 0; i < len; i++)
			if (SZINVALIDFIRSTCHARS.charAt(i) == nChar)
				return (false); // ... FALSE: First char is invalid
		return (true);
	}
	
	/**
	 * Example with indent none, non-template and no other options: "<SETUP { Tabdelimit }
	 * <QuoteMbrNames { IndentGen 0 } { deci 13 } <ACCON <END  ".
	 */
	private void initHeader(EssGGridOption go) {
		StringBuffer sbTmp = new StringBuffer();
		int iDrillAmount = 2;
		
		// If reading the drill level throws, the level stays 2.
		try {
			iDrillAmount = go.getOptionDrillLevel().getValue();
		} catch (Exception e) {
		}
		if (iDrillAmount == 2) {
			if (go.getOptionIncludeSelection() == true)
				// selections with drill
				m_ZOOMIN = " <IZOOMIND ";
			else
				m_ZOOMIN = " <ZOOMIND ";
		} else if (iDrillAmount == 3) {
			m_ZOOMIN = " <DIMBOTTOM ";
		} else {
			if (go.getOptionIncludeSelection() == true)
				// selections at level
				m_ZOOMIN = " <IZOOMIN ";
			else
				m_ZOOMIN = " <ZOOMIN ";

		}
		

		// for template reporting only
		setNaturalReporting(go.getOptionIfTemplate());
		// for outline indent
		setIndentMember(go.getOptionIndent());

		sbTmp.append(m_RPTEXCEL);
		sbTmp.append(makeIndent());
		sbTmp.append("{ deci 13 } ");

		if (m_fReturnNoData) 
		{
			sbTmp.append(m_NODATA);
		}

		// The underscore clause is left out when only member names are requested.
		if (go.getOptionSupressUnderscore() && !m_fReturnNoData) 
		{
			sbTmp.append(m_UNDERSCORE);
		}

		if (go.getOptionIfAutoSort() ) 
		{
			// sort rows
			sbTmp.append(m_AUTOSORT);
		}
		
		if (!go.getOptionIfTemplate() ) 
		{
			// accumulation
			sbTmp.append(m_ACCUMULATE);
		}
		if (m_fSymetric) {
			// symetric reporting
			sbTmp.append(m_SYMETRIC);
		} 

		if (go.getOptionAliasNames()) // out alternates
		{
			sbTmp.append(m_OUTALTS);
		}

		if (go.getOptionSupressZeros()) // supress zero rows
		{
			sbTmp.append(m_ZEROROWS);
		}

		if (go.getOptionSupressMissing()) // supress missing rows
		{
			sbTmp.append(m_MISSINGROWS);
		}

		sbTmp.append("<END  ");

		m_HEADER = new String(sbTmp);
		return;
	}
	
	/**
	 * When the grid starts with a currency cell (9-char prefix test), that cell becomes a "<..."
	 * command in m_currency and is blanked in sBuff so it is not read as a member; otherwise a
	 * non-empty partition is emitted as <NCurrency. An empty grid (zero-length sBuff) has no currency cell.
	 */
	private void getCurrencyInfo(StringBuffer sBuff, String sCurrencyPartition) {
		StringBuffer sBCurrency = new StringBuffer();
		m_currency = "";
		m_CURRENCY2 = "";
		int i = 0;
		int len = sBuff.length();
		char c = len > 0 ? sBuff.charAt(0) : '\0';
		if (c == '\t' || c == '\r') {
			if (sCurrencyPartition != null
					&& sCurrencyPartition.length() > 0) {
				m_CURRENCY2 = new StringBuffer().append(
						"<NCurrency: \"").append(sCurrencyPartition).append("\" ").toString();
			}
		} else if (len > 9) {

			String s = sBuff.substring(0, 9);
			if (!s.equalsIgnoreCase("\u0263Currency")) {
				if (sCurrencyPartition != null
						&& sCurrencyPartition.length() > 0) {
					m_CURRENCY2 = new StringBuffer().append(
							"<NCurrency: ").append(sCurrencyPartition).append(" ").toString();
				}
			} else {

				sBCurrency.append('<');

				while (i < len && ((c = sBuff.charAt(i)) != '\t')
						&& (c != '\r')) {

					if (c != SINGLE_DELIM)
						sBCurrency.append(c);
					if (c == ':' && (i < len - 1)) {
						sBuff.setCharAt(i + 1, ' ');
					}
					sBuff.setCharAt(i, ' ');
					i++;
				}
				sBCurrency.append(' ');
				sBCurrency.append('\0');
				m_currency = new String(sBCurrency);
			}
		}
	}
	
	/*collect the selection row members; always returns true*/
	private boolean stripDataAndFindRow(StringBuffer sbRData, boolean fSingle, int iNewRow, int iNewCol) {
    int i = 0;
    boolean fFirst = true;
    boolean fNumFound = true;
    int iRow = 1;
    int iCol = 0;
    // allocate memory for row1
    StringBuffer sbT1 = new StringBuffer();
    StringBuffer sbTTable = new StringBuffer();

    char c = '\0';


    m_szTrans1 = new String();
    m_szRow1 = new StringBuffer();
    // allocate temp data
    int iBuffLen = sbRData.length();
    StringBuffer sBuff = sbRData;

 // now pick out the names
    m_iTitleItems = 0;
    // Names are collected only for a single-row request outside natural reporting. Otherwise
    // m_szRow1 and m_szTrans1 stay empty and the title count stays 0.
    if ((!fSingle || m_fNaturalReporting)){
       return true;
	}
		// pick off the data    
        while( i < iBuffLen ){
         c = sBuff.charAt(i);
         if ((c=='\t'))
         {
            i++;
            iCol++;
         }
         else if ( (c=='\r'))
         {
            fNumFound = true;
            fFirst = true;
            iRow++;
            iCol = 0;
            i++;
            // Each '\r' is taken to be followed by '\n', so two characters are skipped.
            i++;
            /*if no first translated column set one*/
            if( sbTTable.length() == 0)
               sbTTable.append(',');
         }
         else  if (isArborNum(c)) {
            // data identified, pass 'til tab or EOL
            if( fNumFound) fNumFound = false;
			// A numeric cell is skipped up to its tab or '\r', which the next pass then handles.
			while( (c != '\t') && (c != '\r') && ++i < iBuffLen ){
				c = sBuff.charAt(i);
            }
            iCol = 0;    
         }
         else if (isArborMemberName(c))
         {
			/*if first row save off the name*/
            if( iRow == iNewRow){
				sbT1.append(',');
				sbT1.append(c);
            }
            else if ((iRow < iNewRow) && fFirst){
				/*build the translated column for persp nav*/
				sbTTable.append(',');
				sbTTable.append(c);
            }
            i++;
            while( i < iBuffLen && (((c = sBuff.charAt(i)) != '\t') && (c != '\r') && (c != '\n'))){
               if (iRow == iNewRow)
				  sbT1.append(c);
               else if ((iRow < iNewRow) && (fFirst))
				  sbTTable.append(c);
               i++;
            }
            if( iRow > 1)
               fFirst = false;
            else{
               m_iTitleItems++;
            }
         }
         else if (c != ' ')  {
			i++;
			while( i < iBuffLen && (((c = sBuff.charAt(i)) != '\t') && (c != '\r'))){
				i++;
			}
			if (i < iBuffLen) 
				i++;        
		 }
         else{
			i++;
		 }
      }
    
      /**add the last tab*****/
      sbT1.append('\t');
      sbTTable.append('\t');

      // Overwrites the leading comma with a blank. With no names, the result is just " ".
      sbT1.setCharAt(0, ' ');
      sbTTable.setCharAt(0, ' ');

		if (m_iTitleItems > 0) 
	  {
		  m_iTitleItems--;
	  }	  

      
      // copy over the row1 information
		m_szRow1 = sbT1;
        m_szTrans1 = new String(sbTTable);
   
		return(true);
	}
	
	private void setReturnNoData(boolean fVal)
	{
		m_fReturnNoData = fVal;
	}
	
	private void setNaturalReporting(boolean fVal)
	{
	  m_fNaturalReporting = fVal;
	}

	private void setIndentMember(short sVal)
    {
		switch (sVal)
		{
			case EssGConstants.ESSG_INDENTNONE:
				m_wIndent = 0;
				break;
			case EssGConstants.ESSG_INDENTSUBITEMS:
				m_wIndent = 5;
				break;
			case EssGConstants.ESSG_INDENTTOTALS:
				m_wIndent = -5;
				break;
			default:
				break;
		}
	}
	
	/* true if the character can start a numeric cell value */
	private boolean isArborNum(char ch)
	{

	   return (
			Character.isDigit(ch) ||
		   (ch == '#')  ||
		   (ch == '-')  ||
		   (ch == '$')  ||
		   (ch == '(')  ||
		   (ch == '.'));
	}
	
	/**
	 * For example, m_wIndent 5 gives "{ IndentGen 5 } ".
	 */
	private String makeIndent() {
		
		StringBuffer sb = new StringBuffer().append(m_INDENTBEGIN)
		.append(m_wIndent)
		.append(m_INDENTEND);
		
		return sb.toString();
	}
	
	private boolean isArborMemberName(char ch) {
		/*quoted string*/
		
		return Character.isLetter(ch) || (ch == '\"');
	}
	   
	/**
	 * Example: " Jan,Feb\t" becomes "\tJan,Feb " and the method returns true. It returns false
	 * when nothing but blanks and tabs remains.
	 */
	private boolean tidyRowSpec(StringBuffer sbSpec) 
	{
	    boolean fReturn = false;
	    StringBuffer spc = sbSpec;
	    int commas = 0;
	    boolean fFoundFirst = false;
	    int rcLoc = 0;
	    boolean finQuote = false;
	    int len = sbSpec.length();
	    int i = 0;
	    char ch = '\0';
	    StringBuffer sbWork = sbSpec;
	    for (i = 0; i < len; i++) {
	
	       ch = sbWork.charAt(i);
	      if (ch == '\"') {
	         if (finQuote == false) {
	            finQuote = true;
			} else {
	            finQuote = false;
	         }
	      }
	      /*strip out the funcs*/
	      if ((ch == '<') && (finQuote == false)) {
	         for (; i < len && (ch = sbWork.charAt(i)) != ' ';) {
				sbWork.setCharAt(i, ' ');
				i++;
	         }
	      }
	      /*strip out the commas*/
	      if ((ch == ',') && (finQuote == false)) sbWork.setCharAt(i, ' ');
	
	      if (ch == '\r') sbWork.setCharAt(i, ' ');
	
	      if (ch == '\n') sbWork.setCharAt(i, ' ');
	
	
	   }
	
	
	
	   // Quoted names are skipped. Each unquoted blank becomes a tab, and depending on the
	   // character two places on, the following run of blanks and tabs is deleted, shrinking len.
	   for (i = 0, sbWork = sbSpec; i < len;) {
	
	      ch = sbWork.charAt(i);
		  if (ch == '\"') {
	         // read past the quoted name
			i++;
	         for (; i < len && (ch = sbWork.charAt(i)) != '\"';) {
	            i++;
	         }
	
			 i++;
	      } else if (ch == SINGLE_DELIM) {
	         // read past the quoted name
	         i++;
	         for (; i < len && (ch = sbWork.charAt(i)) != SINGLE_DELIM; ) {
	            i++;
	         }
	
	         i++;
	
	      } else if (ch == ' ') {
	         sbWork.setCharAt(i, '\t');
	         i++;
	         // if the next char is not a blank
	         if ((i < len - 1) && (sbWork.charAt(i + 1) != ' ')) continue;
	         for (; i < len && ((ch = sbWork.charAt(i)) == ' ' || ch == '\t');len--) {
	            sbWork.deleteCharAt(i);
	         }
	      } else { i++; }
	   }
	
	   i = 0;
	   len = sbWork.length();
		/*read past the leading blanks*/
		
	   while (i < len && ((ch = sbWork.charAt(i)) == ' ' || ch == '\t')) {
	   	commas++;
	   	i++;
	   }
	   i++;
	
	   // Stops with false when the text is only blanks and tabs, or when the first non-blank
	   // character is '\0'.
	   if ((i - 1 >= len) || sbWork.charAt(i - 1) == '\0') return fReturn;
	/*turn the tab after each name into a comma*/
	   while (i < len) {
			while (i < len && (ch = sbWork.charAt(i)) != '\t') {
		  		i++;
		  		fFoundFirst = false;
				fReturn = true;
		  		commas++;
			}
	
	      // A tab that directly follows a name becomes a comma. A second tab in a row is left
	      // alone, and rcLoc remembers the last conversion.
	      if ((fFoundFirst == false) && (i < len && (ch = sbWork.charAt(i)) == '\t')) {
	         fFoundFirst = true;
	         sbWork.setCharAt(i, ',');
	         rcLoc = commas;

	      }

	      if (i < len) 
			  i++;

	      commas++;
	   }

	   // In the example, this turns the comma that replaced the trailing tab back into a blank.
	   if ((fFoundFirst) && rcLoc + 1 < len)
	      sbSpec.setCharAt(rcLoc + 1, ' ');

	   return fReturn;

	}
	
	private StringBuffer copyPokeData(String sBuff, String sRowSel, boolean fNativeParse, EssGGridOption go) 
	{
	
	   StringBuffer request = null;
	   // The header is rebuilt from the current flags on every call, so callers always get
	   // up-to-date header text.
	   initHeader(go);
	
	   request = new StringBuffer();
  	   if (fNativeParse == true)
	   {
		   request.append(m_HEADER);
	   	   request.append(m_currency);
	   	   request.append(m_CURRENCY2);
	   	   // In natural (template) reporting the row clause is left out.
	   	   if (!m_fNaturalReporting) request.append(sRowSel);

		   request.append(sBuff);
  		   request.append(m_ZERODATA);
	   }
	   else
	   {
		   // The non-native form has no header, currency text or terminator, only the row clause
		   // and the grid text.
		   if ((sRowSel != null) && (sRowSel.length() > 0)) request.append(sRowSel);	   
		   request.append(sBuff);
	   }
	   return request;
	
	}
  

}
