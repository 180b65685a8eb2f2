/*
 * Loads a whole binary outline file into memory and rebuilds it as an EssOtlOutline member tree.
 * readOutline walks a stream of records, each led by an opcode, a revision and a body length, and
 * dispatches on the opcode. The outline record yields the header and the depth-first member tree,
 * while other records add counts, member comments, DTS entries and attribute specs. Once the tree
 * is read, otlSetMemno numbers every member and the dimension table is filled; the comment lookups
 * and the attribute bitmap decoding both rely on that. Attribute associations are resolved last
 * from per-member bitmaps and the dimension maps read from the counts record.
 */
package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayInputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataInputStream;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.TimeZone;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The constructor consumes the file signature, so readOutline must be the next read on the stream;
 * a second call would start where the first one stopped.
 */
class EssOutlineReader {
    /**
     * Both stream fields wrap the same in-memory copy of the file: m_dis decodes values, while
     * m_bis exposes the position that readHeader and readMember save and restore.
     */
    private EssDataInputStream  m_dis;
    private EssByteArrayInputStream m_bis;
    /**
     * Open only inside the constructor; every later read comes from the buffered copy.
     */
    private RandomAccessFile    m_file;
    private EssOtlOutline       m_outline;
    /**
     * m_opcode, m_revision and m_curlen hold the last 8-byte record header read by readOpCode; the
     * methods that branch on m_revision rely on it belonging to the record they are parsing.
     */
    private short               m_opcode;
    private short               m_revision;
    private int                 m_curlen;
    /**
     * Top-level member count read by readHeader and passed to readMembers as the number of
     * dimensions under the root.
     */
    private short               m_sNumOfDims;
    
    EssOutlineReader(String pFileName) throws IOException
    {
	m_file = new RandomAccessFile(pFileName, "r");
	byte[] lBuf = new byte[(int)m_file.length()];
	m_file.readFully(lBuf);
        m_bis = new EssByteArrayInputStream(lBuf);
	m_dis = new EssDataInputStream(m_bis);
	// Swapping is switched on before the first read so the signature check and every later numeric
	// read use it.
	m_dis.setSwap(true);
	// eSSOpenFile returns true on a mismatch, so a true result aborts construction.
	if (eSSOpenFile())
	{
	    throw new IOException("Could not open file");
	}
        // The constructor argument is one fiftieth of the file length; for example, a 10,000-byte
        // file gives 200.
        m_outline = new EssOtlOutline((int) (m_file.length() / 50));
	m_file.close();
    }

    EssOtlOutline getOutline()
    {
        return m_outline;
    }
    
    void setOutline(EssOtlOutline pOutline)
    {
	m_outline = pOutline;
    }
    
    /**
     * Reads opcode records until opcode 1950 ends the stream; unknown opcodes are skipped. The
     * members record must come before the count-based steps after the loop, since those read the
     * dimension table and counts it fills in.
     */
    void readOutline() throws IOException
    {
        // Keeps the outline record's revision, because m_revision is overwritten by every later
        // header. It stays 0 if no outline record appears, which forces default attribute specs
        // below.
        short lOTLRev = 0;
	
        // Consumes the first record header and its object header before the record loop starts.
        readOutlineHeader();
	readOpCode();
	while (m_opcode != EssOtlConstants.ESS_OTL_CLOSE)
	{
	    switch (m_opcode)
	    {
	      case EssOtlConstants.ESS_OTL_OUTLINE:
	        readHeader();
		lOTLRev = m_revision;
		// The root must exist before readMembers attaches dimensions to it, and the dimension
		// table is built from the root's children right after they are read.
		m_outline.initOutlineMembersTree(EssOtlOutline.RALNETIA_UNIVERSE);
		readMembers(m_sNumOfDims, 1, m_outline.getRootMember());
		otlBuildDimTableDimMap(m_outline);
		// Member numbers are assigned at every revision: the comment records and the attribute
		// bitmap step find members by them.
		otlSetMemno(m_outline);
		break;
	      case EssOtlConstants.ESS_OTL_COUNTS:
		readCounts();
		break;
	      case EssOtlConstants.ESS_OTL_DTS:
		otlReadDTSInfo();
		break;
	      case EssOtlConstants.ESS_OTL_MBRCOMMENT:
		otlReadMbrComments();
		break;
	      case EssOtlConstants.ESS_OTL_MBRCOMMENTEX:
		otlReadMbrCommentsEx();
		break;
	      case EssOtlConstants.ESS_OTL_NUMATTRSPECS:
		readAttrSpecs();
		break;
	      default:
		// the body of an opcode not read here (e.g. 1510, transactions) is passed over
		m_dis.skip(m_curlen);
	    }
	    readOpCode();
	}
	// Defaults are installed when the outline record's revision is below 6, when no specs record
	// was read, or when the specs read have no true string.
	if (lOTLRev < 6 ||
	    m_outline.getAttributeSpecs() == null ||
	    m_outline.getAttributeSpecs().getDefaultTrueString() == null)
	{
	    otlInitDefaultAttrSpecs(m_outline);
	}
	// Bitmap linking runs only when the counts record reports more dimensions than standard
	// dimensions; it needs the dimension maps and the actual member numbers already set.
	if (m_outline.getOtlCounts().getDimensions() >
	    m_outline.getOtlCounts().getStandardDims())
	{
	    otlConstructFromBitMaps();
	}
    }

    /**
     * Reads the fixed-length signature followed by a major and a minor version byte. Returns true,
     * meaning failure, unless the signature equals ESS_BIN_SIG and both bytes are 1.
     */
    private boolean eSSOpenFile() throws IOException
    {
	String lsVal = m_dis.readEssString(Constants.ESS_BIN_SIG_LEN);
	short  lMajor = (short) m_dis.readByte();
	short  lMinor = (short) m_dis.readByte();

	return (lsVal.compareTo(Constants.ESS_BIN_SIG) != 0 ||
		lMajor != 1 ||
		lMinor != 1);
    }

    /**
     * Replaces the outline's attribute specs with a new object filled entirely from Constants;
     * readOutline uses it when the file gives no usable specs.
     */
    static void otlInitDefaultAttrSpecs(EssOtlOutline pOutline)
    {
	EssAttributeSpecs lAS = new EssAttributeSpecs();
	lAS.setGenNameBy(Constants.ESS_GENNAMEBY_PREFIX);
	lAS.setUseNameOf(Constants.ESS_USENAMEOF_NONE);
	lAS.setDelimiter((byte) Constants.ESS_DELIMITER_UNDERSCORE);
	lAS.setDateFormat(Constants.ESS_DATEFORMAT_MMDDYYYY);
	lAS.setBucketingType(Constants.ESS_UPPERBOUNDINCLUSIVE);
	lAS.setDefaultTrueString(Constants.ESS_DEFAULT_TRUESTRING);
	lAS.setDefaultFalseString(Constants.ESS_DEFAULT_FALSESTRING);
	lAS.setDefaultAttrCalcDimName(Constants.ESS_DEFAULT_ATTRIBUTECALULATIONS);
	lAS.setDefaultSumMbrName(Constants.ESS_DEFAULT_SUM);
	lAS.setDefaultCountMbrName(Constants.ESS_DEFAULT_COUNT);
	lAS.setDefaultAverageMbrName(Constants.ESS_DEFAULT_AVERAGE);
	lAS.setDefaultMinMbrName(Constants.ESS_DEFAULT_MIN);
	lAS.setDefaultMaxMbrName(Constants.ESS_DEFAULT_MAX);

	pOutline.setAttributeSpecs(lAS);
    }

    /**
     * Each record is an unused int, a 1-based dimension number, a member number and a text length.
     * The text is consumed even when no member matches, so the next record stays aligned. A zero
     * or negative length reads no text and sets nothing.
     */
    private void otlReadMbrComments() throws IOException
    {
	int   I;
	int   lCnt, lDimno, lMemno;
	short lLen;

	lCnt = m_dis.readSwapsafeInt();
	for (I = 0; I < lCnt; I++)
	{
	    m_dis.readSwapsafeInt();
	    lDimno = m_dis.readSwapsafeInt();
	    lMemno = m_dis.readSwapsafeInt();
	    lLen   = m_dis.readSwapsafeShort();
	    if (lLen > 0)
	    {
		EssOtlMbrItem lMI =
		    otlGetMbrFromMemno(m_outline.getHeadItem(), lDimno, lMemno);
		String lComment = m_dis.readEssString(lLen);
		if (lMI != null)
		{
		    lMI.getMbrInfo().setComment(lComment);
		}
	    }
	}
    }

    /**
     * Same record layout as otlReadMbrComments, but the text goes to the item's extended comment
     * instead of its member info.
     */
    private void otlReadMbrCommentsEx() throws IOException
    {
	int   I;
	int   lCnt, lDimno, lMemno;
	short lLen;

	lCnt = m_dis.readSwapsafeInt();
	for (I = 0; I < lCnt; I++)
	{
	    m_dis.readSwapsafeInt();
	    lDimno = m_dis.readSwapsafeInt();
	    lMemno = m_dis.readSwapsafeInt();
	    lLen = m_dis.readSwapsafeShort();
	    if (lLen > 0)
	    {
		EssOtlMbrItem lMI =
		 otlGetMbrFromMemno(m_outline.getHeadItem(), lDimno, lMemno);
		String lComment = m_dis.readEssString(lLen);
		if (lMI != null)
		{
		    lMI.setCommentEx(lComment);
		}
	    }
	}
    }	
	
    /**
     * For every dimension that carries a base-dimension map, links each attribute dimension named
     * in the map back to it. It then walks the dimension's members to find each one's attribute
     * handles in the bitmaps. Does nothing when the tree has no root.
     */
    private void otlConstructFromBitMaps()
    {
        DefaultMutableTreeNode lFirstChild;
        EssOtlMbrItem lCurMember;
	int I;
	
	lFirstChild = m_outline.getHeadItem();
	if (lFirstChild == null)
	{
	    return;
	}
	int J = 1;
	for (Enumeration lE = lFirstChild.children(); lE.hasMoreElements();)
	{
	    lCurMember = (EssOtlMbrItem)lE.nextElement();

	    // Only dimensions whose attribute code was set to 2 while reading a dimension-map object
	    // carry a base-dimension map.
	    if (lCurMember.getAttrCode() != 2)
	    {
		continue;
	    }

	    _basedim pBDim = lCurMember.getOTLMbrAttrMap().m_basedim;
	    EssOtlMbrItem[] lDimTable = m_outline.getDimTable();
	    for (I = 0; I < pBDim.m_usAttrDims; I++)
	    {
		// Dimension numbers in the map are 1-based, so dimension 3 is slot 2 of the dimension
		// table. Slots that are missing, null or out of range are skipped.
		int lDimIdx = pBDim.m_pAttrs[I].m_DimNo - 1;
		if (lDimTable == null || lDimIdx < 0 ||
		    lDimIdx >= lDimTable.length || lDimTable[lDimIdx] == null)
		{
		    continue;
		}
		EssOtlMbrItem pAttrDimMbr = lDimTable[lDimIdx];
		_attrdim pAD = pAttrDimMbr.getOTLMbrAttrMap().m_attrdim;
		if (pAD == null)
		{
		    pAD = new _attrdim();
		    pAttrDimMbr.getOTLMbrAttrMap().m_attrdim = pAD;
		}

		// Links both ways: the attribute dimension learns its base dimension and map level, and
		// the base entry gets the direct pointer that otlBuildAssociatedAttrList follows.
		pAD.m_basedim = lCurMember;
		pAD.m_usMapLevel = pBDim.m_pAttrMapLevels[I];
		pBDim.m_pAttrs[I].m_pDimPtr = pAttrDimMbr;
	    }
	    
	    // This second pass needs every m_pDimPtr of this base dimension filled, which the loop
	    // above does first; the dimension member itself is skipped.
	    for(Enumeration E = lCurMember.postorderEnumeration();
		E.hasMoreElements();)
	    {
		EssOtlMbrItem pL = (EssOtlMbrItem) E.nextElement();
		if (pL == null || pL == lCurMember)
		{
		    continue;
		}
		// Shared members are only collected here; their attributed flag is copied from the
		// referred member at the end.
		if (pL.otlMbrIsShared())
		{
		    m_outline.otlAddSharedMbr(pL);
		}
		else
		{
		    otlBuildAssociatedAttrList(pL);
		}
	    }
	}
	// Runs last because it copies the attributed flag from referred members, and the loops above
	// are what set those flags.
	otlSetAttributeSharedMbrs();
    }

    private void otlBuildAssociatedAttrList(EssOtlMbrItem pL)
    {
	int I, lCU;
	EssOtlMbrItem pM = m_outline.otlGetDimFromDimNo(pL.getDimNo());
	_basedim pBDim = pM.getOTLMbrAttrMap().m_basedim;
	for (I = 0; I < pBDim.m_usAttrDims; I++)
	{
	    if (pL.getMbrInfo().getLevel() != pBDim.m_pAttrMapLevels[I])
	    {
		continue;
	    }

	    // Null when the attribute dimension was skipped during linking in otlConstructFromBitMaps.
	    EssOtlMbrItem pAD = pBDim.m_pAttrs[I].m_pDimPtr;
	    if (pAD == null)
	    {
		continue;
	    }
	    if ((lCU = otlGetAssociatedAttrFromBitMap(pL, pAD)) != 0)
	    {
		pL.getMbrInfo().setIfAttributed(true);
		OTLMbrAttrMap pMAM = pL.getOTLMbrAttrMap();
		if (pMAM == null)
		{
		    pMAM = new OTLMbrAttrMap();
		    pL.setOTLMbrAttrMap(pMAM);
		}
		
		_basembr pBM = pMAM.m_basembr;
		if (pBM.m_hAttrArray == null)
		{
		    pBM.m_hAttrArray = new int[pBDim.m_usAttrDims];
		}
		pBM.m_hAttrArray[I] = lCU;
	    }
	}
    }

    /**
     * Returns the attribute handle that associates base member pL with attribute dimension pA, or
     * 0 for none. The walk tests the dimension's own row first, then at each level takes the first
     * child whose row has pL's bit and descends into it. It returns the handle of the first leaf
     * reached; a level with no matching child ends the walk with 0.
     */
    private int otlGetAssociatedAttrFromBitMap(EssOtlMbrItem pL,
					       EssOtlMbrItem pA)
    {
	int x, y;
	int lRet = 0, actual_memno;
	OTLDimMap pCDM;
	int[] pBM = pA.getAttrToBaseMap();

	actual_memno = pL.getActualMemno();
	// An actual member number of 0 has no bitmap column, so no association is reported.
	if (actual_memno == 0)
	{
	    return lRet;
	}

	// x is the member count in the attribute dimension's map and y the number of ints per row. For
	// example, a 12-int bitmap with x = 3 gives y = 4, so attribute member 2 starts at offset 4,
	// and a base member with actual number 10 tests index 9.
	pCDM = m_outline.getOtlCounts().getDimensionMaps()[pA.getDimNo() - 1];
	x = pCDM.getMembers();
	y = pA.getAttrToBaseMap().length / x;

	if (!EssOtlOutline.otlAttrBitMapGet(pBM, (pA.getActualMemno() - 1) * y,
					    actual_memno - 1))
	{
	    return lRet;
	}
	// An attribute dimension with no members below it is itself the answer.
	if (pA.getChildCount() == 0)
	{
	    lRet = pA.getOTLMbrAttrMap().m_attrdim.m_hAttr;
	    pL.getMbrInfo().setIfAttributed(true);
	    return lRet;
	}

	EssOtlMbrItem pMember = null;
	if (pA.getChildCount() > 0)
	{
	    pMember = (EssOtlMbrItem) pA.getFirstChild();
	}
	while (pMember != null)
	{
	    if (EssOtlOutline.otlAttrBitMapGet(pBM,
				     (pMember.getActualMemno() - 1) * y,
				     actual_memno - 1))
	    {
		// A matching leaf ends the search with its handle; a matching inner member narrows the
		// search to its children.
		if (pMember.getChildCount() == 0)
		{
		    lRet = pMember.getOTLMbrAttrMap().m_attrmbr.m_hAttr;
		    pL.getMbrInfo().setIfAttributed(true);
		    return lRet;
		}
		else
		{
		    pMember = (EssOtlMbrItem) pMember.getFirstChild();
		}
	    }
	    else
	    {
		// No bit for this member, so its next sibling at the same level is tried; running out of
		// siblings returns 0.
		pMember = (EssOtlMbrItem) pMember.getNextSibling();
	    }
	}
	return lRet;
    }
    
    /**
     * Marks each non-null entry in the outline's temporary member list as attributed when the
     * member it refers to is attributed. An empty or missing list does nothing.
     */
    private void otlSetAttributeSharedMbrs()
    {
        EssOtlMbrItem lMi = null;
	
	ArrayList lSa = m_outline.getTmpMbrVector();
	if (lSa == null || lSa.size() <= 0)
	{
	    return;
	}
	
	for (int I = 0; I < lSa.size(); I++)
	{
	    lMi = (EssOtlMbrItem)lSa.get(I);
	    if (lMi != null)
	    {
		EssOtlMbrItem lN = m_outline.otlGetReferredMbr(lMi);
		if (lN != null && lN.getMbrInfo().getIfAttributed())
		{
		    lMi.getMbrInfo().setIfAttributed(true);
		}
	    }
	}
    }

    /**
     * Finds the member with the given dimension and member numbers at or below pM, or returns
     * null. Non-positive numbers return null unless pM itself matches.
     */
    private static EssOtlMbrItem otlGetMbrFromMemno(EssOtlMbrItem pM, int pDimno,
					            int pMemno)
    {
	EssOtlMbrItem lMI = null, pStartItem = null, pEndItem = null;
	DefaultMutableTreeNode lRoot = null;
	boolean Found = false;

	if (pM.getDimNo() == pDimno && pM.getMemNo() == pMemno)
	{
	    return pM;
	}
	else if (pDimno <= 0 || pMemno <= 0)
	{
	    return lMI;
	}

	// From the root, dimension pDimno is child pDimno-1, because otlSetMemno numbers the root's
	// children from 1 in order. That subtree is searched first, and the whole tree is searched as
	// a fallback if nothing matches.
	if (pM.getParent() == null && pM.getChildCount() > pDimno - 1)
	{
	    lRoot = (EssOtlMbrItem) pM.getChildAt(pDimno - 1);
	    Found = true;
	}
	else
	{
	    lRoot = pM;
	}
	for(Enumeration E = lRoot.postorderEnumeration();
	    E.hasMoreElements();)
	{
	    pStartItem = (EssOtlMbrItem) E.nextElement();
	    if (pStartItem != null &&
		pStartItem.getDimNo() == pDimno &&
		pStartItem.getMemNo() == pMemno)
	    {
		lMI = pStartItem;
		break;
	    }	    
	}
	if (lMI == null && Found)
	{
	    for(Enumeration E = pM.postorderEnumeration();
		E.hasMoreElements();)
	    {
		pEndItem = (EssOtlMbrItem) E.nextElement();
		if (pEndItem != null &&
		    pEndItem.getDimNo() == pDimno &&
		    pEndItem.getMemNo() == pMemno)
		{
		    lMI = pEndItem;
		    break;
		}	    
	    }    
	}
	return lMI;
    }

    /**
     * For revision 2 and later the record carries a nested header; readOpCode here replaces
     * m_opcode, m_revision and m_curlen, and the main loop reads a fresh header afterwards. Each
     * of the ESS_DTSMAXMBRS entries then has an unused int, an enabled flag and one alias string
     * for each of the ESS_MAXALIASTABLES tables. The older layout has no unused ints and fills the
     * entries the outline already holds. The number of enabled entries is stored on the outline.
     */
    private void otlReadDTSInfo() throws IOException
    {
        DTSMbrItem pDM[] = m_outline.getDTSMbrs();
	int I;
	short lEnabled = 0;
	
	if (m_revision >= 2)
	{
	    readOpCode();
	    m_dis.readSwapsafeInt();

	    for (I = 0; I < EssOtlConstants.ESS_DTSMAXMBRS; I++)
	    {
		pDM[I] = new DTSMbrItem();
		m_dis.readSwapsafeInt();
		pDM[I].setEnabled(m_dis.readSwapsafeShort() != 0);
		if (pDM[I].getEnabled())
		{
		    lEnabled++;
		}
		String[] lAN = pDM[I].getAliasNames();
		for (int J = 0; J < EssOtlConstants.ESS_MAXALIASTABLES; J++)
		{
		    lAN[J] = m_dis.readEssStringEx();
		}
	    }
	}
	else
	{
	    for (I = 0; I < EssOtlConstants.ESS_DTSMAXMBRS; I++)
	    {
		pDM[I].setEnabled(m_dis.readSwapsafeShort() != 0);
		if (pDM[I].getEnabled())
		{
		    lEnabled++;
		}
		String[] lAN = pDM[I].getAliasNames();
		for (int J = 0; J < EssOtlConstants.ESS_MAXALIASTABLES; J++)
		{
		    lAN[J] = m_dis.readEssStringEx();
		}
	    }
	}
	m_outline.setDTSEnabledMbrCount(lEnabled);
    }

    /**
     * Builds an array sized by the counts' dimension number and fills it with the root's children
     * in order. If the tree has fewer children, the tail stays null, and extra children are
     * ignored. A non-positive count or a missing root leaves the table unset, which is why its
     * users check for null slots.
     */
    static void otlBuildDimTableDimMap(EssOtlOutline pOutline)
    {
        DefaultMutableTreeNode lRoot;
	int                    dims;

	dims = pOutline.getOtlCounts().getDimensions();
	if (dims <= 0 || (lRoot = pOutline.getHeadItem()) == null)
	{
	    return;
	}
	int numChildren = lRoot.getChildCount();

	EssOtlMbrItem [] pDT = new EssOtlMbrItem[dims];
	
	for (int I = 0; I < numChildren && I < dims; I++)
	{
	    pDT[I] = (EssOtlMbrItem) lRoot.getChildAt(I);
	}

	pOutline.setDimTable(pDT);
    }

    /**
     * Members are stored depth-first: each record is followed immediately by its children's
     * records, so recursing before the next sibling keeps the stream aligned. The generation
     * starts at 1 for dimensions and grows by one per level. For example, a dimension with two
     * children, the first having one child, is read as dimension, child, grandchild, child.
     */
    private void readMembers(int pCount, int pGen, EssOtlMbrItem pParent)
    throws IOException
    {
        for (int lCur = 0; lCur < pCount; lCur++)
	{
	    EssOtlMbrItem lM = new EssOtlMbrItem();
	    int lCC = readMember(lM, pGen, pParent);
	    // Added before its children are read, so readMember can reach each child's dimension
	    // through its parent.
	    m_outline.otlAddMember(lM, pParent, lCur);
            if (lCC > 0)
	    {
		readMembers(lCC, pGen + 1, lM);
	    }
	}
    }

    /**
     * Maps the three raw flag words onto member info fields. Within each group the tests run in a
     * fixed order and the first set bit wins; with no bit set, each group falls back to its final
     * default. Storage, currency category and storage category apply only to generation
     * OTL_GEN_DIM members, and consolidation applies only to the others.
     */
    static void assignMemberFlags(EssOtlMemberInfo pMI,
				  int              pMemberFlags,
				  int              pShareFlags,
				  int              pDataStorageFlags)
    {
	if (pMI.getGen() == EssOtlConstants.OTL_GEN_DIM)
	{
	    if ((pMemberFlags & EssOtlConstants.ESS_OTL_STORE_DENSE) != 0)
	    {
		pMI.setStorage(Constants.ESS_DIMTYPE_DENSE);
	    }
	    else
	    {
		pMI.setStorage(Constants.ESS_DIMTYPE_SPARSE);
	    }
	    
	    if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_NONE) > 0)
	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_NONE);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_ACCOUNTS) != 0)
	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_ACCOUNTS);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_TIME) > 0)
 	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_TIME);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_COUNTRY) > 0)
 	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_COUNTRY);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_TYPE) > 0)
 	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_TYPE);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CUR_PARTITION) > 0)
 	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_CURPARTITION);
	    }
	    else
	    {
		pMI.setCategory(EssOtlConstants.ESS_CAT_NONE);
	    }

	    // The storage category comes from the flag word shifted right by 12; a value with no
	    // matching case leaves the existing storage category unchanged.
	    switch(pMemberFlags >> 12)
	    {
	        case EssOtlConstants.ESS_OTL_STORAGE_TIME:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_TIME); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_UNITS:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_UNITS); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_SCENARIO:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_SCENARIO); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_ACCOUNTS:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ACCOUNTS); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_PRODUCT:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_PRODUCT); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_ORGAN:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ORGAN); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_MARKET:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_MARKET); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_CUSTOMER:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_CUSTOMER); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_DIST:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_DIST); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_BUSUNIT:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_BUSUNIT); 
		    break;
	        case EssOtlConstants.ESS_OTL_STORAGE_GEOG:
		    pMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_GEOG); 
		    break;
	    }
	}
	else
	{
	    if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_ADD) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_ADD);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_SUB) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_SUB);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_MULT) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_MULT);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_DIV) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_DIV);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_PERCENT) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_PERCENT);
	    }
	    else if ((pMemberFlags & EssOtlConstants.ESS_OTL_CONSOL_IGNORE) > 0)
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_NOOP);
	    }
	    else
	    {
	        pMI.setConsolidation(EssOtlConstants.ESS_UCALC_ADD);
	    }
	}
	
	pMI.setIfTwoPass((pShareFlags & 8) != 0);
	
	if ((pShareFlags & EssOtlConstants.ESS_OTL_DATASHARE_NEVER) > 0)
	{
	    pMI.setShare(EssOtlConstants.ESS_SHARE_NEVER);
	}
	else if ((pShareFlags & EssOtlConstants.ESS_OTL_DATASHARE_LABEL) > 0)
	{
	    pMI.setShare(EssOtlConstants.ESS_SHARE_LABEL);
	}
	else if ((pShareFlags & EssOtlConstants.ESS_OTL_DATASHARE_SHARE) > 0)
	{
	    pMI.setShare(EssOtlConstants.ESS_SHARE_SHARE);
	}
	else if ((pShareFlags & EssOtlConstants.ESS_OTL_DATASHARE_VIRTSTORE) > 0)
	{
	    pMI.setShare(EssOtlConstants.ESS_SHARE_DYNCALCSTORE);
	}
	else if ((pShareFlags & EssOtlConstants.ESS_OTL_DATASHARE_VIRTNOSTORE) > 0)
	{
 	    pMI.setShare(EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE);
	}
	else
	{
	    pMI.setShare(EssOtlConstants.ESS_SHARE_DATA);
	}

	if ((pShareFlags & EssOtlConstants.ESS_OTL_MBR_HASRELDESC) > 0)
	{
	    pMI.setIfHasRelDesc(true);
	}
	else
	{
	    pMI.setIfHasRelDesc(false);
	}

	// Hybrid analysis is enabled only on dimension members; the flag is cleared on every other
	// member.
	if (pMI.getGen() == EssOtlConstants.OTL_GEN_DIM && (pShareFlags & EssOtlConstants.ESS_OTL_MBR_HYBRIDANALENABLED) > 0)
	{
	    pMI.setIfHasHAEnabled(true);
	}
	else
	{
	    pMI.setIfHasHAEnabled(false);
	}

	pMI.setIfExpense((pDataStorageFlags & EssOtlConstants.ESS_OTL_ATYPE_EXPENSE) != 0);

	if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TIMEBAL_FIRST) > 0)
	{
	    pMI.setTimeBalance(EssOtlConstants.ESS_TIMEBAL_FIRST);
	}
	else if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TIMEBAL_LAST) > 0)
	{
	    pMI.setTimeBalance(EssOtlConstants.ESS_TIMEBAL_LAST);
	}
	else if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TIMEBAL_AVG) > 0)
	{
	    pMI.setTimeBalance(EssOtlConstants.ESS_TIMEBAL_AVG);
	}
	else
	{
	    pMI.setTimeBalance(EssOtlConstants.ESS_TIMEBAL_NONE);
	}

	if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TBSKIP_MISSING) > 0)
	{
	    pMI.setSkip(EssOtlConstants.ESS_SKIP_MISSING);
	}
	else if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TBSKIP_ZEROS) > 0)
	{
	    pMI.setSkip(EssOtlConstants.ESS_SKIP_ZEROS);
	}
	else if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_TBSKIP_BOTH) > 0)
	{
	    pMI.setSkip(EssOtlConstants.ESS_SKIP_BOTH);
	}
	else
	{
	    pMI.setSkip(EssOtlConstants.ESS_SKIP_NONE);
	}

	if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_CONVERSION_CATEGORY) > 0)
	{
	    pMI.setConversion(EssOtlConstants.ESS_CONV_CATEGORY);
	}
	else if ((pDataStorageFlags & EssOtlConstants.ESS_OTL_CONVERSION_NOCONV) > 0)
	{
	    pMI.setConversion(EssOtlConstants.ESS_CONV_NOCONV);
	}
	else
	{
	    pMI.setConversion(EssOtlConstants.ESS_CONV_NONE);
	}
    }
    
    /**
     * Parses one member record starting at the current position and returns its child count. The
     * record's leading length is used at the end to jump past the record, so fields not read here
     * are skipped. Which optional blocks are present depends on m_revision from the outline
     * record's header, the member's generation and its dimension's category.
     */
    private int readMember(EssOtlMbrItem pItem, int pGen, EssOtlMbrItem pParent)
    throws IOException
    {
        int lPos = m_bis.getPos(), lLen;

	lLen = m_dis.readSwapsafeInt();
	m_dis.readSwapsafeShort();
	int lCC = m_dis.readSwapsafeInt();
	m_dis.readSwapsafeInt();
	short lMemberFlags = m_dis.readSwapsafeShort();
	short lShareFlags = m_dis.readSwapsafeShort();
	short lDataStorageFlags = m_dis.readSwapsafeShort();

	EssOtlMemberInfo lMI = pItem.getMbrInfo();
	// The generation must be set first because assignMemberFlags branches on it.
	lMI.setGen((short) pGen);
	assignMemberFlags(lMI, lMemberFlags, lShareFlags, lDataStorageFlags);
	lMI.setMember(m_dis.readEssStringEx());

	EssOtlMbrItem lMD;
	// Children take the category from their dimension, which is already in the tree because
	// readMembers adds each parent before reading its children.
	if (lMI.getGen() > EssOtlConstants.OTL_GEN_DIM)
	{
	    lMD = EssOtlOutline.otlGetDim(pParent);
	}
	else
	{
	    lMD = pItem;
	}
	short lCat = lMD.getMbrInfo().getCategory();
	// The extra string is present only when the dimension's category is 3, or 1 together with
	// category conversion; reading it in any other case would shift every later field.
	if (lCat == 3 ||
	    lCat == 1 &&
	    lMI.getConversion() == EssOtlConstants.ESS_CONV_CATEGORY)
	{
	    lMI.setCurMember(m_dis.readEssStringEx());
	}
	pItem.setCalc(m_dis.readEssStringEx());
	pItem.setLastCalc(m_dis.readEssStringEx());

	if (m_revision >= 3)
	{
	    short lE = m_dis.readSwapsafeShort();
	    LinkedList lUL = pItem.getUserAttrList();
	    for (int J = 0; J < lE; J++)
	    {
	        lUL.add(m_dis.readEssStringEx());
	    }
	}
    
	// The two name lists share one layout, a count and then short/string pairs; they differ only
	// in the flag passed to otlAddName.
	if (m_revision >= 3 && lMI.getGen() == EssOtlConstants.OTL_GEN_DIM)
	{
	    short nameCount = m_dis.readSwapsafeShort();
	    for (int J = 0; J < nameCount; J++)
	    {
		short lNamedBy = m_dis.readSwapsafeShort();
		pItem.otlAddName(m_dis.readEssStringEx(), false, lNamedBy);
	    }
	}

	if (m_revision >= 3 && lMI.getGen() == EssOtlConstants.OTL_GEN_DIM)
	{
	    short nameCount = m_dis.readSwapsafeShort();
	    for (int J = 0; J < nameCount; J++)
	    {
		short lNamedBy = m_dis.readSwapsafeShort();
		pItem.otlAddName(m_dis.readEssStringEx(), true, lNamedBy);
	    }
	}
    
        OtlAliasArrayRecord pRec[] = pItem.getAliasArray();
	// There is one block per alias table declared by readHeader, each a default name, a pair count
	// and name/value pairs. Pairs with an empty name are consumed but not stored.
	for (int I = 0; I < m_outline.getNumOfAliasTables(); I++)
	{
	    OtlAliasArrayRecord pR = pRec[I];
	    pR.setDefName(m_dis.readEssStringEx());
            short jnt = m_dis.readSwapsafeShort();
	    
            for (short J = 0; J < jnt; J++)
	    {
	        String lAN = m_dis.readEssStringEx();
		String lAV = m_dis.readEssStringEx();
                if (lAN != null && lAN.length() != 0)
	        {
		    pR.addAliasRec(lAN, lAV);
		}
            }
	}
    
        if (m_revision >= 6)
	{
	    extractSupplementalInfo(pItem);
	}

	// Jumps to the record's end whatever was read; for example, a record at offset 1000 with
	// length 240 leaves the stream at 1240.
	m_bis.setPos(lPos + lLen);
	return lCC;
    }

    /**
     * Assigns each member a dimension number, a 1-based member number within its dimension and an
     * actual member number. The actual numbers index the attribute bitmaps, and the dimension and
     * member numbers are what otlGetMbrFromMemno matches.
     */
    private static void otlSetMemno(EssOtlOutline pOutline)
    {
        EssOtlMbrItem pMI = pOutline.getHeadItem();
	EssOtlMbrItem pCur, pSL;
	
	pMI.setDimNo(-1);
	pMI.setMemNo(-1);
	pMI.setActualMemno(-1);
	
	// Dimensions are numbered from 1 in child order; the root itself keeps -1.
	for (int I = 1; I <= pMI.getChildCount(); I++)
	{
	    pCur = (EssOtlMbrItem) pMI.getChildAt(I - 1);
	    int J = 1, lActualMemno = 1;
	    // Postorder visits children before parents, so the dimension, visited last, gets the final
	    // J, and a label member can copy its first child's actual number because that child is
	    // already numbered. Example: dimension D with leaf A and label B over leaf C is visited A,
	    // C, B, D. This gives member numbers 1, 2, 3, 4 and actual numbers 1, 2, 2 (copied from
	    // C), and 3 for D, the next unused counter value.
	    for (Enumeration E = pCur.postorderEnumeration();
		 E.hasMoreElements();)
	    {
		pSL= (EssOtlMbrItem) E.nextElement();
	    
		if (pSL == null || pSL == pCur)
		{
		    continue;
		}
		pSL.setDimNo(I);
		pSL.setMemNo(J++);

		if (pSL.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_LABEL)
		{
		    if (pSL.getChildCount() != 0)
		    {
			pSL.setActualMemno(((EssOtlMbrItem) 
					    (pSL.getFirstChild())).
					   getActualMemno());
		    }
		    else
		    {
			pSL.setActualMemno(lActualMemno);
		    }
		}
		else if (!pSL.isImpliedShareEx() && !pSL.otlMbrIsShared())
		{
		    pSL.setActualMemno(lActualMemno++);
		}
	    }
	    pCur.setDimNo(I);
	    pCur.setMemNo(J);

	    if (pCur.getMbrInfo().getShare() == EssOtlConstants.ESS_SHARE_LABEL)
	    {
		if (pCur.getChildCount() != 0)
		{
		    pCur.setActualMemno(((EssOtlMbrItem) 
					 (pCur.getFirstChild())).
					   getActualMemno());
		}
		else
		{
		    pCur.setActualMemno(lActualMemno);
		}
	    }
	    else
	    {
		pCur.setActualMemno(lActualMemno);
	    }
	}
    }

    /**
     * Reads the attribute code, then a count; a zero count ends the block. Otherwise tagged
     * objects follow, setting the attribute code, the dimension map, the bitmap or the member's
     * attribute value.
     */
    private void extractSupplementalInfo(EssOtlMbrItem pItem)
    throws IOException
    {
        short lAttrMbrCode = m_dis.readSwapsafeShort();
	pItem.setAttrCode(lAttrMbrCode);
    
        EssOtlMemberInfo lMI = pItem.getMbrInfo();
	// Codes 1 and 4 clear the attributed flag and replace the category and storage category that
	// assignMemberFlags set.
	if (pItem.getAttrCode() == 1)
	{
	    lMI.setIfAttributed(false);
	    lMI.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
	    lMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
	}
	if (pItem.getAttrCode() == 4)
	{
	    lMI.setIfAttributed(false);
	    lMI.setCategory(EssOtlConstants.ESS_CAT_ATTRCALC);
	    lMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRCALC);
	}
    
        short lCount = m_dis.readSwapsafeShort();
	if (lCount == 0)
	{
	    return;
	}
       
	/* object records follow until a terminating code 0 */
	boolean lIfMore = true;
	while (lIfMore)
	{
	    // Each object starts with a one-byte tag; a tag not listed below consumes only that byte.
	    short lOC = (short) m_dis.readByte();
	    switch (lOC)
	    {		
	      default:
		break;
	      case 0:
		lIfMore = false;
		break;
	      case 1:
		// Marks the member as a base dimension; otlConstructFromBitMaps selects dimensions by this
		// code.
		pItem.setAttrCode(2);
		extractDimensionMap(pItem);
		break;
	      case 4:
		extractAttrToBaseBitMap(pItem);
		break;
	      case 8:
		lMI.setIfAttributed(false);
		lMI.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
		lMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
		// Source types 1, 2, 3 and 4 become data types 9, 8, 10 and 11, read as a boolean, a
		// double, a string and an int of seconds. An unknown type reads no value and leaves the
		// data type unset.
		EssAttributeValue lAV = new EssAttributeValue();
		int dt = m_dis.readSwapsafeShort();
		switch ( dt )
		{
		  case 1:
		    lAV.setDataType((short) 9);
		    lAV.setBoolData(m_dis.readBoolean());
		    break;
		  case 2:
		    lAV.setDataType((short) 8);
		    lAV.setDblData(m_dis.readSwapsafeDouble());
		    break;
		  case 3:
		    lAV.setDataType((short) 10);
		    lAV.setStrData(m_dis.readEssStringEx());
		    break;
		  case 4:
		    lAV.setDataType((short) 11);
		    lAV.setDtData(m_dis.readSwapsafeInt());
		    break;
		  default:
		}
		lMI.setAttribute(lAV);
		pItem.otlAddAttrHandle();
		// The short name is kept only when the specs' use-name-of setting is non-zero; it is
		// derived from the attribute specs the outline holds at the moment this member is read.
		EssAttributeSpecs lAS = m_outline.getAttributeSpecs();
		String lD = otlAttrGetShortName(lAS, lMI);
		if (lD != null && lAS.getUseNameOf() != 0)
		{
		    _attrmbr pAM = pItem.getOTLMbrAttrMap().m_attrmbr;
		    if (pAM == null)
		    {
			pAM = new _attrmbr();
		    }
		    pAM.m_szShortName = lD;
		    pItem.getOTLMbrAttrMap().m_attrmbr = pAM;
		}
		break;
	      // Like tag 8, but carries only the data type: no value is read and no attribute handle
	      // is added.
	      case 16:
		lMI.setIfAttributed(false);
		lMI.setCategory(EssOtlConstants.ESS_CAT_ATTRIBUTE);
		lMI.setStorageCategory(EssOtlConstants.ESS_STORECAT_ATTRIBUTE);
		EssAttributeValue lAVR = new EssAttributeValue();
		int dt0 = m_dis.readSwapsafeShort();
		switch (dt0)
		{
                  case 1:
                    lAVR.setDataType((short) 9);
		    break;
                  case 2:
                    lAVR.setDataType((short) 8);
		    break;
                  case 3:
                    lAVR.setDataType((short) 10);
		    break;
                  case 4:
                    lAVR.setDataType((short) 11);
		    break;
		  default:
		}
                lMI.setAttribute(lAVR);
		break;
	    }
	}
    }

    /**
     * Reads an int count and then that many ints as the attribute-to-base bitmap; the count is
     * checked at 4 bytes per int before the array is allocated.
     */
    private void extractAttrToBaseBitMap(EssOtlMbrItem pItem)
    throws IOException
    {
        int lK = checkCount(m_dis.readSwapsafeInt(), 4);
	int[] pB = new int[lK];
	for (int I = 0; I < lK; I++)
	{
	    pB[I] = m_dis.readSwapsafeInt();
	}
	pItem.setAttrToBaseMap(pB);
    }

    /**
     * Reads the base dimension's attribute map: a short count, then for each attribute dimension
     * its 1-based number and map level. That is 6 bytes per entry, the size passed to checkCount.
     * The map object is attached to the item only after all entries are read.
     */
    private void extractDimensionMap(EssOtlMbrItem pItem)
    throws IOException
    {
        short lU = m_dis.readSwapsafeShort();
	checkCount(lU, 6);
	OTLMbrAttrMap pOMAM = pItem.getOTLMbrAttrMap();
	if (pOMAM == null)
	{
	    pOMAM = new OTLMbrAttrMap();
	}
	_basedim pBD = new _basedim();
	pBD.m_usAttrDims = lU;
	_otludimnoptr[] pA = new _otludimnoptr[lU];
	pBD.m_pAttrs = pA;
	short[] pM = new short[lU];
	pBD.m_pAttrMapLevels = pM;
	for (int I = 0; I < lU; I++)
	{
	    pA[I] = new _otludimnoptr();
	    pA[I].m_DimNo = m_dis.readSwapsafeInt();
	    pM[I] = m_dis.readSwapsafeShort();
	}
	pOMAM.m_basedim = pBD;
	pItem.setOTLMbrAttrMap(pOMAM);
    }

    /**
     * Returns the display string for the member's attribute value, or null. Data type 8 is
     * formatted as a number, 9 picks the specs' default true or false string, and 11 is a date; 0,
     * 10 and any other type give null.
     */
    static String otlAttrGetShortName(EssAttributeSpecs pAS, EssOtlMemberInfo pMI)
    {
	String lD = null;
	EssAttributeValue pAttrValue = pMI.getAttribute();
	if (pAttrValue == null)
	{
	    return lD;
	}
 
	switch (pAttrValue.getDataType())
	{
	  default:
          case 0:
          case 10:
	    break;
          case 8:
	    lD = otlAttrGetNumericShortName(pMI);
	    return lD;
	  case 9:
	    if (pAttrValue.getBoolData())
	    {
		lD = pAS.getDefaultTrueString();
	    }
	    else
	    {
		lD = pAS.getDefaultFalseString();
	    }
	    return lD;
          case 11:
	    // The value is read as seconds since 1970 in UTC. For example, 86400 gives 1970-01-02,
	    // which format 0 renders as 01-02-1970 and format 1 as 02-01-1970; any other format
	    // returns null.
	    Date lDT = new Date(pAttrValue.getDtData() * 1000L);
	    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	    c.setTime(lDT);		
	    String lYear = new Integer(c.get(c.YEAR)).toString();
	    String lMonth = new Integer(c.get(c.MONTH) + 1).toString();
	    String lDay = new Integer(c.get(c.DATE)).toString();
	    if (lMonth.length() == 1)
	    {
		lMonth = "0" + lMonth;
	    }
	    if (lDay.length() == 1)
	    {
		lDay = "0" + lDay;
	    }

	    switch (pAS.getDateFormat())
	    {
	      case 0:
		lD = lMonth + "-" + lDay + "-" + lYear;
		break;
	      case 1:
		lD = lDay + "-" + lMonth + "-" + lYear;
		break;
	      default:
		break;
	    }
	    
	    return lD;
	}
	return lD;
    }

    /**
     * Formats the double with at least one integer digit and one to eight fraction digits, then
     * trims it through convertStringToDoubleString. For example, 3 formats as 3.0 and ends as 3,
     * while 2.5 stays 2.5.
     */
    private static String otlAttrGetNumericShortName(EssOtlMemberInfo pMI)
    {
	String lD = null;
	DecimalFormat lFo;
	        
	try
        {
	    lFo = new DecimalFormat("###0.0#######");
	    lD = lFo.format(pMI.getAttribute().getDblData());
        }    
        catch (NumberFormatException E)
        {
	    System.out.println(E.getMessage());
	    return null;
        }
	
	return convertStringToDoubleString(lD);
   }

    /*************************************************************** 
     *                                                             *
     *                  STATIC convertStringToDoubleString()       *
     *                                                             *
     * Parameters:                                                 *
     *            pSOldString (String)                             *
     * Return :   String                                           *
     *                                                             *
     **************************************************************/
        
    static String convertStringToDoubleString(String pSOldString)
    {
        // Normalizes a decimal string. It drops sign characters and leading zeros, puts a 0 before
        // a leading point, and cuts fraction zeros after the last non-zero fraction digit, or the
        // point itself when there is none. A negative sign is written after the digits. It returns
        // null for null or empty input, or when a written character is followed by a non-digit
        // other than a first point. Examples: 12.500 gives 12.5, 3.0 gives 3, -0.25 gives 0.25-,
        // and 0 gives 0.0.
        int lReadIndx=0, lWriteIndx=0, lPointIndx=0;
        int lSign=1;
        long lNum;
	String lSNewString = null;
        boolean lIfSeenZero = false, lIfSeenPoint = false, lIfSeenNonZero = false;
        char lSCmp[], lSVal[];
        
        if (pSOldString == null) return lSNewString;
        lSCmp = pSOldString.toCharArray();
        lWriteIndx = pSOldString.length();
        // The two spare slots allow for an inserted leading 0 and an appended sign.
        lSVal = new char[lWriteIndx+2];
    
        if (lWriteIndx == 0) return lSNewString; 
        /* String is not null nor zero length */
    
        for (lReadIndx = 0, lWriteIndx = 0; lReadIndx < lSCmp.length;
                                                          lReadIndx++)
        {
          /* First check if character is null */
          if (lSCmp[lReadIndx] != 0)
	  {
	      /* Check if character is '-' ;
		 if it is, make the sign negative and skip it */
	      if (lSCmp[lReadIndx] == '-')
	      {
	          lSign = -1;
	          continue;
	      }
	      else if(lSCmp[lReadIndx] == '+')
	      {
	          lSign = 1;
	          continue;
	      }
	      else if ((lSCmp[lReadIndx] == '0') && (!lIfSeenNonZero))
	      {
	          /* Leading zeros have no meaning to numbers so skip them */ 
	          continue;
	      }
	      /* Check if character is '.' */
	      else if ((lSCmp[lReadIndx] == '.') && (!lIfSeenPoint))
	      {
		  lIfSeenPoint = true;
		  lIfSeenNonZero = true;
                  if (lWriteIndx == 0)
		  {
		      /* First character is '.', so insert 0 in front of it */
		      lSVal[lWriteIndx] = '0';
		      lWriteIndx ++;
		  }
	          /*  If this is the first '.' we ever saw,
	              save away the writeIndx so we can trim back to it 
	              latter */
		  lPointIndx = lWriteIndx;
	      }
	      else if (lIfSeenPoint)
	      {
	          if( lSCmp[lReadIndx] != '0')
		  {
	              /* If this is a non zero number after a point then note that */
		      lIfSeenZero = true;
	              // Moves just past each non-zero fraction digit, so it marks where any trailing
	              // zeros begin.
	              lPointIndx = lWriteIndx + 1;
		  }
	      }
	      else
	      {
	          lIfSeenNonZero = true;
	      }
	  }

          /* Add character to string */
          lSVal[lWriteIndx] = lSCmp[lReadIndx];
	  lWriteIndx++;
		  
          if (lReadIndx != (lSCmp.length-1))
	  {
	      /* If we are not on the last value cmp is a character or null */
	      if (!(Character.isDigit(lSCmp[(lReadIndx+1)])))
	      {
		  /* Check if the value we are cmp to is '-' */
		  if ((lSCmp[(lReadIndx+1)] == '-') && lReadIndx == (lSCmp.length-2))
		  {
		      /* If character after this is '-' then set the sign */
		      lSign = -1;
		      break;
		  }
		  /* Validate the number: only a first '.' may follow */
		  else if ((lSCmp[(lReadIndx+1)] != '.') || lIfSeenPoint)
		  {
		      /* If loop gets to here, then not valid number */
		      return lSNewString;
		  }
		}
	    }
	}

        // Both branches cut back to lPointIndx, which is still the point's position when no
        // non-zero fraction digit was seen, and otherwise lies just after the last one.
        if (lIfSeenPoint == true)
	{
	    /* If we saw a point then we need to trim off some zeros */
	    if (lIfSeenZero == false)
	    {
	        /* Trim back to the point */
		lWriteIndx = lPointIndx;
	    }
            else
	    {
	        /* Trim to last non zero value */
		lWriteIndx = lPointIndx;
	    }
	}
	    
	if (lSign == -1)
	{
	    /* Add negative sign */
	    lSVal[lWriteIndx] = '-';
	    lWriteIndx++;
	}

        // Nothing written, as for 0 or 000, yields 0.0.
        if (lWriteIndx == 0)
	{
	    lSNewString = new Double(0.0).toString();
	}
        else
	{
	    /* build string and return */
	    lSNewString = new String(lSVal, 0, lWriteIndx);
        }

	if (lSNewString.charAt(0) == '.')
	{
	    lSNewString = "0" + lSNewString;
	}
	            
        return lSNewString;
     }

    /**
     * Parses the outline record's header block, whose length is its first int, then repositions to
     * the block's end. Revision 1 headers carry 6 extra bytes after the outline type and 2 after
     * the case-sensitivity flag. The alias table count is checked at one byte per name before the
     * names are read, and it bounds the alias loop in readMember.
     */
    private void readHeader() throws IOException
    {
        int lPos = m_bis.getPos(), lTmp;
	
	lTmp = m_dis.readSwapsafeInt();
	m_outline.setOutlineType(m_dis.readSwapsafeShort());

	if (m_revision == 1)
	{
	    m_dis.skip(6);
	}

	short lI = m_dis.readSwapsafeShort();
	m_outline.setCaseSensitive(lI != 0);

	if (m_revision == 1)
	{
	    m_dis.skip(2);
	}

	lI = m_dis.readSwapsafeShort();
	// These flags are only ever set when their bit is present; a clear bit leaves the outline's
	// current value unchanged.
	if ((lI & 1) != 0)
	{
	    m_outline.setAutoConfigure(true);
	}
	if ((lI & 2) != 0)
	{
	    m_outline.setWarnNonOptimal(true);
	}
	
	m_dis.skip(6);
	m_sNumOfDims = m_dis.readSwapsafeShort();
        short lCC = m_dis.readSwapsafeShort();
	checkCount(lCC, 1);
	m_outline.setNumOfAliasTables(lCC);
	String[] lAT = new String[lCC];
	for (int J = 0; J < lCC; J++)
	{
	    lAT[J] = m_dis.readEssStringEx();
	}
	m_outline.setAliasTableNames(lAT);
	m_bis.setPos(lPos + lTmp);
    }

    /**
     * The field order is fixed: two shorts, a delimiter byte, two shorts, then eight strings. The
     * result replaces any specs set earlier.
     */
    private void readAttrSpecs() throws IOException
    {
        EssAttributeSpecs lAS = new EssAttributeSpecs();

	lAS.setGenNameBy(m_dis.readSwapsafeShort());
	lAS.setUseNameOf(m_dis.readSwapsafeShort());
	lAS.setDelimiter(m_dis.readByte());
	lAS.setDateFormat(m_dis.readSwapsafeShort());
	lAS.setBucketingType(m_dis.readSwapsafeShort());
	lAS.setDefaultTrueString(m_dis.readEssStringEx());
	lAS.setDefaultFalseString(m_dis.readEssStringEx());
	lAS.setDefaultAttrCalcDimName(m_dis.readEssStringEx());
	lAS.setDefaultSumMbrName(m_dis.readEssStringEx());
	lAS.setDefaultCountMbrName(m_dis.readEssStringEx());
	lAS.setDefaultAverageMbrName(m_dis.readEssStringEx());
	lAS.setDefaultMinMbrName(m_dis.readEssStringEx());
	lAS.setDefaultMaxMbrName(m_dis.readEssStringEx());

	m_outline.setAttributeSpecs(lAS);
    }

    /**
     * Consumes the first record header, then requires the object type ESS_OTL_OBJ before reading
     * the server, application, database, user name and a time int. Any other type aborts with an
     * IOException.
     */
    private void readOutlineHeader() throws IOException
    {
        readOpCode();
	short lT = m_dis.readSwapsafeShort();
	if (lT == Constants.ESS_OTL_OBJ)
	{
	    m_outline.setServerName(m_dis.readEssStringEx());
	    m_outline.setApplication(m_dis.readEssStringEx());
	    m_outline.setDatabase(m_dis.readEssStringEx());
	    m_outline.setUserName(m_dis.readEssStringEx());
	    m_outline.setTime(m_dis.readSwapsafeInt());
	}
	else
	{
	    throw new IOException("Wrong object type specified.");
	}
    }

    /**
     * Rejects a negative count, or one whose elements could not fit in the bytes left, before an
     * array is sized from it. For example, with 100 bytes available and 8-byte elements, the
     * largest accepted count is 12.
     */
    private int checkCount(int pCount, int pElementSize) throws IOException
    {
	if (pCount < 0 || pCount > m_dis.available() / pElementSize)
	{
	    throw new IOException("Invalid element count in outline file.");
	}
	return pCount;
    }

    /**
     * Every record begins with an 8-byte header of opcode, revision and body length; m_curlen lets
     * the main loop skip bodies it does not parse.
     */
    private void readOpCode() throws IOException
    {
	m_opcode = m_dis.readSwapsafeShort();
	m_revision = m_dis.readSwapsafeShort();
	m_curlen = m_dis.readSwapsafeInt();
    }

    /**
     * Reads nine count ints, the alias context count, 12 skipped bytes, then two int arrays of
     * that length (8 bytes per context, as checked). One 16-byte dimension map per dimension
     * follows. The maps feed otlGetAssociatedAttrFromBitMap, and the dimension count sizes the
     * dimension table.
     */
    private void readCounts() throws IOException
    {
        int I;
	   
        int[] lAliasMembers;
        int[] lAliases;
   
        OTLCounts lC = m_outline.getOtlCounts();
	lC.setDimensions(m_dis.readSwapsafeInt());
	lC.setStandardDims(m_dis.readSwapsafeInt());
	lC.setMembers(m_dis.readSwapsafeInt());
	lC.setRealMembers(m_dis.readSwapsafeInt());
	lC.setUniqueMemberNames(m_dis.readSwapsafeInt());
	lC.setComments(m_dis.readSwapsafeInt());
	lC.setCommentsEx(m_dis.readSwapsafeInt());
	lC.setMaxMemberBlock(m_dis.readSwapsafeInt());
	lC.setMaxCommentBlock(m_dis.readSwapsafeInt());

        int lCC = m_dis.readSwapsafeInt();
	lC.setAliasContexts(lCC);
	m_dis.skip(12);

	if (lCC > 0)
	{
	    checkCount(lCC, 8);
	    lAliasMembers = new int[lCC];
	    lAliases = new int[lCC];
	    
	    for (I = 0; I < lCC; I++)
	    {
	        lAliasMembers[I] = m_dis.readSwapsafeInt();
	    }
	    for (I = 0; I < lCC; I++)
	    {
	        lAliases[I] = m_dis.readSwapsafeInt();
	    }
	    
	    lC.setAliasMembers(lAliasMembers);
	    lC.setAliases(lAliases);
	}

	OTLDimMap lDM[] = null;
	int dims = lC.getDimensions();
	// When the dimension count is zero or negative, no maps are read and setDimensionMaps is not
	// called.
	if (dims > 0)
	{
	    checkCount(dims, 16);
	    lDM = new OTLDimMap[dims];
	    for (I = 0; I < dims; I++)
	    {
		lDM[I] = new OTLDimMap();
		lDM[I].setMembers(m_dis.readSwapsafeInt());
		lDM[I].setTotalMembers(m_dis.readSwapsafeInt());
		lDM[I].setDimType(m_dis.readSwapsafeInt());
		lDM[I].setfpAbsolute(m_dis.readSwapsafeInt());
	    }
	    lC.setDimensionMaps(lDM);
	}
    }
}
