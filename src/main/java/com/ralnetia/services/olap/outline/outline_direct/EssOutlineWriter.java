package com.ralnetia.services.olap.outline.outline_direct;

import com.ralnetia.services.olap.main.Constants;
import com.ralnetia.services.olap.main.main_direct.EssByteArrayOutputStream;
import com.ralnetia.services.olap.main.main_direct.EssDataOutputStream;
import com.ralnetia.services.olap.outline.EssAttributeSpecs;
import com.ralnetia.services.olap.outline.EssAttributeValue;
import com.ralnetia.services.olap.outline.EssOtlMemberInfo;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;

class EssOutlineWriter 
{
	private EssDataOutputStream		m_dos;
	private EssByteArrayOutputStream	m_bos = new EssByteArrayOutputStream(10240);    
	private RandomAccessFile		m_file;		
	private String				m_filename;	
	private EssOtlOutline			m_outline;
	private short				m_opcode;	
	private short				m_revision;	
	private int					m_curlen;		  
	private short				m_numofdims;	

	/*
	* Constructor
	*/
	EssOutlineWriter(EssOtlOutline outline, String filename) throws IOException 
	{
		m_dos = new EssDataOutputStream(m_bos);
		m_dos.setSwap(true);
		m_outline = outline;
		m_filename = filename;
	}
	/*
	* Returns the outline object of this writer
	*/
	EssOtlOutline getOutline()
	{
		return m_outline ;
	}
	/*
	* Sets the outline object for this writer
	* outline - the outline object 
	*/
	void setOutline(EssOtlOutline outline) 
	{
		m_outline = outline ;
	}
	
	/*
	* Writes the file tag and the version bytes at the start of the buffer.
	*/
	private void eSSCreateFile() throws IOException 
	{
		final int MAJOR_VERSION       = 1;
		final int MINOR_VERSION       = 1;

		m_dos.eesWriteBytes(Constants.ESS_BIN_SIG);    

		m_dos.write(0);
		m_dos.write(MAJOR_VERSION);
		m_dos.write(MINOR_VERSION);
	}
	/*
	* This method writes the outline.
	* The resultant outline binary file is created.
	* @exception EssOtlServerException
	*/
	void otlWriteOutline() throws EssOtlServerException 
	{
		OTLCounts m_Counts;	  
		int			fpPosCount = 0;
		int			offset;
		int			memberFP;
		EssOtlMbrItem root = m_outline.getHeadItem();
		OTLDimMap[]	temp = m_outline.m_Counts.m_DimensionMaps;
		// Counts are rebuilt from zero on every save while the dimension maps are carried over,
		// because otlUpdateMemno and otlReconstructBitMaps both accumulate into these counters.
		m_outline.m_Counts = new OTLCounts();
		m_outline.m_Counts.m_DimensionMaps = temp;
		m_Counts = m_outline.m_Counts;
		try 
		{
			eSSCreateFile();
			// olaptagp - header block
			eSSWriteHeader(Constants.ESS_OTL_OBJ);
			eSSWriteOpcode(EssOtlConstants.ESS_OTL_OPEN, EssOtlConstants.ESS_OTL_REV_OPEN);
			// The counts record is first written with provisional values and its position kept;
			// otlWriteCounts(true, ...) near the end overwrites it in place once member and
			// comment totals are known, so the record's size must not change between the two
			// writes.
			fpPosCount = otlWriteCounts(false, 0);
			// olaptagmor - mem nos
			otlUpdateMemno(m_outline, root);
			// olaptagobm - otlReconstruct bit map
			otlReconstructBitMaps(m_outline);
			// olaptago - opcode attrnumspec
			otlWriteNumAttrSpec(m_outline.getAttributeSpecs());
			// The member area's first block lands right after this opcode header and the outline
			// header record, so this start offset must be taken before otlWriteHeader runs; each
			// member's m_fp and its next-sibling pointer are derived from it.
			offset = eSSBeginOpcode(EssOtlConstants.ESS_OTL_OUTLINE, EssOtlConstants.ESS_OTL_REV_OUTLINE);
			memberFP = m_bos.getPos() + otlGetHeaderLength(m_outline);
			// set the offset that each member will need to know its file
			// offset
			if (root != null && root.getChildCount() > 0)
			{
				otlSetFilePositions(m_outline, memberFP);
				for (int i = 0; i < root.getChildCount(); i++)
					m_outline.m_Counts.m_DimensionMaps[i].m_ulfpAbsolute = ((EssOtlMbrItem) root.getChildAt(i)).m_fp;
			}
			// otlWrite out the actual outline header record
			otlWriteHeader(root);
			// otlWrite out members
			m_Counts.m_ulMembers = 0;
			m_Counts.m_ulRealMembers = 0;
			if (root != null && root.getChildCount() > 0)
				otlWriteMembers(root);
			eSSEndOpcode(offset);
			// olaptagm - transactions
			offset = eSSBeginOpcode(EssOtlConstants.ESS_OTL_TRANS, EssOtlConstants.ESS_OTL_REV_TRANS);
			otlWriteTransactions();
			eSSEndOpcode(offset);
			// olaptagdtif - dts information
			offset = eSSBeginOpcode(EssOtlConstants.ESS_OTL_DTS, EssOtlConstants.ESS_OTL_REV_DTS);
			otlWriteDTSInfo();
			eSSEndOpcode(offset);
			// olaptagcf - otlWrite normal comments
			offset = eSSBeginOpcode(EssOtlConstants.ESS_OTL_MBRCOMMENT, EssOtlConstants.ESS_OTL_REV_MBRCOMMENT);
			otlWriteMbrComments(root);
			eSSEndOpcode(offset);
			// olaptagcmt - otlWrite special comments
			offset = eSSBeginOpcode(EssOtlConstants.ESS_OTL_MBRCOMMENTEX, EssOtlConstants.ESS_OTL_REV_MBRCOMMENTEX);
			otlWriteMbrCommentsEx(root);
			eSSEndOpcode(offset);
			// file closings
			eSSWriteOpcode(EssOtlConstants.ESS_OTL_CLOSE, EssOtlConstants.ESS_OTL_REV_CLOSE);
			// otlWrite out counts record
			otlWriteCounts(true, fpPosCount);
			// Nothing is written to disk until the whole outline has been built in memory, so a
			// failure part-way through leaves any existing file untouched.
			m_file = new RandomAccessFile(m_filename, "rw");
			m_file.write(m_bos.getBuffer(), 0, m_bos.getPos());
			m_file.setLength(m_bos.getPos());
			m_file.close();
		}
		catch(IOException iexec)
		{
			System.out.println(iexec.getMessage());
			iexec.printStackTrace();
			// Every I/O failure, including one while building the buffer, is reported with this
			// single server error code.
			throw new EssOtlServerException(1060047L, 4L, "Could not read from or otlWrite to file");
		}
	}
	/*
	* Write the members of the outline to the output file
	* @param- the top of the tree
	* @exception IOException
	*/
	private void otlWriteMembers(EssOtlMbrItem node) throws IOException 
	{
		EssOtlMbrItem cur = null;
		Enumeration iter = node.preorderEnumeration();
		while (iter.hasMoreElements()) 
		{
			cur = (EssOtlMbrItem) iter.nextElement();
			if (cur != node) 
			{
				m_outline.m_Counts.m_ulMembers++;
				if (!cur.isImpliedShareEx() && !cur.otlMbrIsShared())
					m_outline.m_Counts.m_ulRealMembers++;
				otlWriteMember(cur);
			}
		}
	}
	
	/*
	* Write one member to the output file
	* @param- the member 
	* @exception IOException
	*/
	private void otlWriteMember(EssOtlMbrItem cur) throws IOException 
	{
		int			blklen;
		int			numchidren;
		short			gentype;
		int			nextMemberFP = 0;
		int			numalias = 0;
		short			childrenMask = (short)0;
		short			flags = (short)0;
		short			category;
		short			share = (short)0;
		short			dimCategory;
		short			tbMask = 0;
		EssOtlMemberInfo mbrInfo = cur.getMbrInfo();
		short			type = mbrInfo.getGen();
		// The root item has generation 0 and writes no block. The null test comes after cur has
		// already been dereferenced, so it cannot prevent a failure on a null member.
		if (cur == null || type == 0)
			return ;
		category = mbrInfo.getCategory();
		share = mbrInfo.getShare();
		// determine generation and read out data flags, if appropriate
		if (type == 1) 
		{
			gentype = EssOtlConstants.ESS_OTL_TYPE_DIMENSION;
			// the storage category goes into the upper four bits
			short sts = mbrInfo.getStorageCategory();
			switch(sts) 
			{
				case EssOtlConstants.ESS_STORECAT_TIME:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_TIME;
					break;
				case EssOtlConstants.ESS_STORECAT_UNITS:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_UNITS;
					break;
				case EssOtlConstants.ESS_STORECAT_SCENARIO:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_SCENARIO;
					break;
				case EssOtlConstants.ESS_STORECAT_ACCOUNTS:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_ACCOUNTS;
					break;
				case EssOtlConstants.ESS_STORECAT_PRODUCT:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_PRODUCT;
					break;
				case EssOtlConstants.ESS_STORECAT_ORGAN:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_ORGAN;
					break;
				case EssOtlConstants.ESS_STORECAT_MARKET:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_MARKET;
					break;
				case EssOtlConstants.ESS_STORECAT_CUSTOMER:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_CUSTOMER;
					break;
				case EssOtlConstants.ESS_STORECAT_DIST:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_DIST;
					break;
				case EssOtlConstants.ESS_STORECAT_BUSUNIT:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_BUSUNIT;
					break;
				case EssOtlConstants.ESS_STORECAT_GEOG:
					flags |= EssOtlConstants.ESS_OTL_STORAGE_GEOG;
					break;
			}
			// The storage category occupies the top four bits, e.g. category 3 becomes 0x3000;
			// values outside 1 to 11 leave those bits zero.
			flags = (short) (flags << 12);
			// now OR up all the min/max info for access specifiers
			if (mbrInfo.getStorage() == Constants.ESS_DIMTYPE_DENSE) 
				flags |= EssOtlConstants.ESS_OTL_STORE_DENSE;
			else 
				flags |= EssOtlConstants.ESS_OTL_STORE_SPARSE;
			switch (category) 
			{
				case EssOtlConstants.ESS_CAT_NONE:
					flags |= EssOtlConstants.ESS_OTL_CUR_NONE;
					break;
				case EssOtlConstants.ESS_CAT_ACCOUNTS:
					flags |= EssOtlConstants.ESS_OTL_CUR_ACCOUNTS;
					break;
				case EssOtlConstants.ESS_CAT_TIME:
					flags |= EssOtlConstants.ESS_OTL_CUR_TIME;
					break;
				case EssOtlConstants.ESS_CAT_COUNTRY:
					flags |= EssOtlConstants.ESS_OTL_CUR_COUNTRY;
					break;
				case EssOtlConstants.ESS_CAT_TYPE:
					flags |= EssOtlConstants.ESS_OTL_CUR_TYPE;
					break;
				case EssOtlConstants.ESS_CAT_CURPARTITION:
					flags |= EssOtlConstants.ESS_OTL_CUR_PARTITION;
					break;
				// Unknown categories are written as category 0.
				default :
					flags |= EssOtlConstants.ESS_OTL_CUR_NONE;
					break;
			}
		}
		else // its a DD
		{
			gentype = EssOtlConstants.ESS_OTL_TYPE_MEMBER;
			// consolidation operator
			consolidationSwitch: switch (mbrInfo.getConsolidation()) 
			{
				case EssOtlConstants.ESS_UCALC_ADD:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_ADD;
					break consolidationSwitch;
				case EssOtlConstants.ESS_UCALC_SUB:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_SUB;
					break consolidationSwitch;
				case EssOtlConstants.ESS_UCALC_MULT:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_MULT;
					break consolidationSwitch;
				case EssOtlConstants.ESS_UCALC_DIV:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_DIV;
					break consolidationSwitch;
				case EssOtlConstants.ESS_UCALC_PERCENT:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_PERCENT;
					break consolidationSwitch;
				case EssOtlConstants.ESS_UCALC_NOOP:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_IGNORE;
					break consolidationSwitch;
				// Unknown consolidation operators are written as operator 0.
				default:
					flags |= EssOtlConstants.ESS_OTL_CONSOL_ADD;
					break consolidationSwitch;
			}
		}
		// count children
		numchidren = cur.getChildCount();
		blklen = otlGetBlockLength(m_outline, cur);
		// udpate the largest block
		if (blklen > m_outline.m_Counts.m_ulMaxMemberBlock)
			m_outline.m_Counts.m_ulMaxMemberBlock = blklen;
		// great, lets write out the block length, generation, and number of
		// children;
		m_dos.writeSwapsafeInt(blklen);
		m_dos.writeSwapsafeShort(gentype);
		m_dos.writeSwapsafeInt(numchidren);
		// get the sibling so we can put in next member-fp
		EssOtlMbrItem sibling = (EssOtlMbrItem) cur.getNextSibling();
		if (sibling != null)
			nextMemberFP = sibling.m_fp;
		else
			nextMemberFP = 0;
		// otlWrite the next member fp
		m_dos.writeSwapsafeInt(nextMemberFP);
		// now, lets write out the datastorage flag - storage category, storage,
		// access
		m_dos.writeSwapsafeShort(flags);
		// time to setup the data for ChildrenMask
		if (mbrInfo.getIfTwoPass()) 
			childrenMask |= 8;
		shareSwitch: switch (share) 
		{
			case EssOtlConstants.ESS_SHARE_NEVER:
				childrenMask |= EssOtlConstants.ESS_OTL_DATASHARE_NEVER;
				break shareSwitch;
			case EssOtlConstants.ESS_SHARE_LABEL:
				childrenMask |= EssOtlConstants.ESS_OTL_DATASHARE_LABEL;
				break shareSwitch;
			case EssOtlConstants.ESS_SHARE_SHARE:
				childrenMask |= EssOtlConstants.ESS_OTL_DATASHARE_SHARE;
				break shareSwitch;
			case EssOtlConstants.ESS_SHARE_DYNCALCSTORE:
				childrenMask |= EssOtlConstants.ESS_OTL_DATASHARE_VIRTSTORE;
				break shareSwitch;
			case EssOtlConstants.ESS_SHARE_DYNCALCNOSTORE:
				childrenMask |= EssOtlConstants.ESS_OTL_DATASHARE_VIRTNOSTORE;
				break shareSwitch;
		}
		if (mbrInfo.getIfHasRelDesc())
			childrenMask |= EssOtlConstants.ESS_OTL_MBR_HASRELDESC;
		if (mbrInfo.getGen() == EssOtlConstants.OTL_GEN_DIM && mbrInfo.getIfHasHAEnabled())
			childrenMask |= EssOtlConstants.ESS_OTL_MBR_HYBRIDANALENABLED;
		
		// Time balance, skip and conversion flags apply only to members of a dimension whose
		// category is 1; all others write a zero mask.
		dimCategory = EssOtlOutline.otlGetDim(cur).getMbrInfo().getCategory();
		
		if (dimCategory == EssOtlConstants.ESS_CAT_ACCOUNTS) 
		{
			if (mbrInfo.getIfExpense())
				tbMask |= EssOtlConstants.ESS_OTL_ATYPE_EXPENSE; // expense
			switch (mbrInfo.getTimeBalance()) 
			{
				case EssOtlConstants.ESS_TIMEBAL_FIRST:
					tbMask |= EssOtlConstants.ESS_OTL_TIMEBAL_FIRST;
					break;
				case EssOtlConstants.ESS_TIMEBAL_LAST:
					tbMask |= EssOtlConstants.ESS_OTL_TIMEBAL_LAST;
					break;
				case EssOtlConstants.ESS_TIMEBAL_AVG:
					tbMask |= EssOtlConstants.ESS_OTL_TIMEBAL_AVG;
					break;
			}
			short sts;
			// Skip settings are recorded only when a time balance is set.
			if (mbrInfo.getTimeBalance() != EssOtlConstants.ESS_TIMEBAL_NONE) 
			{
				switch (mbrInfo.getSkip()) 
				{
					case EssOtlConstants.ESS_SKIP_MISSING :
						tbMask |= EssOtlConstants.ESS_OTL_TBSKIP_MISSING;
						break;
					case EssOtlConstants.ESS_SKIP_ZEROS :
						tbMask |= EssOtlConstants.ESS_OTL_TBSKIP_ZEROS;
						break;
					case EssOtlConstants.ESS_SKIP_BOTH :
						tbMask |= EssOtlConstants.ESS_OTL_TBSKIP_BOTH;
						break;
					default :
						break;
				}
			}
			
			sts = mbrInfo.getConversion();
			switch (sts) 
			{
				case EssOtlConstants.ESS_CONV_CATEGORY :
					tbMask |= EssOtlConstants.ESS_OTL_CONVERSION_CATEGORY;
					break;
				case EssOtlConstants.ESS_CONV_NOCONV :
					tbMask |= EssOtlConstants.ESS_OTL_CONVERSION_NOCONV;
					break;
				default :
					break;
			}
		}
		if (category == EssOtlConstants.ESS_CAT_ATTRIBUTE)
			childrenMask |= 0x800;
		
		m_dos.writeSwapsafeShort(childrenMask);
		m_dos.writeSwapsafeShort(tbMask);
		m_dos.writeEssStringExWithNullTerminator(mbrInfo.getMember());
		// The extra member string is present only for members of a category 3 dimension or
		// conversion 1 members of a category 1 dimension; otlGetBlockLength applies the same
		// condition.
		if ((dimCategory == EssOtlConstants.ESS_CAT_COUNTRY) || ((dimCategory == EssOtlConstants.ESS_CAT_ACCOUNTS) && (mbrInfo.getConversion() == EssOtlConstants.ESS_CONV_CATEGORY))) 
		{
			m_dos.writeEssStringExWithNullTerminator(mbrInfo.getCurMember());
		}
		// otlWrite out the spreadsheet formula string
		m_dos.writeEssStringExWithNullTerminator(cur.getCalc());
		// otlWrite out fmla/field/etc' string
		m_dos.writeEssStringExWithNullTerminator(cur.getLastCalc());
		// user attrs
		LinkedList ulist = cur.getUserAttrList();
		int attrcnt = ulist.size();
		m_dos.writeSwapsafeShort(attrcnt);
		for (int i = 0; i < attrcnt; i++)
			m_dos.writeEssStringExWithNullTerminator((String) ulist.get(i));
		// Only dimension headers carry level names first, then generation names, each group
		// prefixed by its count.
		if (type == 1) 
		{
			int nonGenCountFP, genCountFP;
			int nonGenCount = 0, genCount = 0;
			// record position of nongencount
			nonGenCountFP = m_bos.getPos();
			// otlWrite a zero
			m_dos.writeSwapsafeShort(nonGenCount);
			LinkedList nameList = cur.getNameList();
			int nameCnt = nameList.size();
			for (int i = 0; i < nameCnt; i++) 
			{
				NameList nList = (NameList) nameList.get(i);
				if (!nList.getIfGen()) 
				{
					m_dos.writeSwapsafeShort(nList.getGenOrLevel());
					m_dos.writeEssStringExWithNullTerminator(nList.getName());
					nonGenCount++;
				}
			}
			int nFp = m_bos.getPos();
			if (nonGenCount > 0) 
			{
				m_bos.mark(nonGenCountFP);
				m_dos.writeSwapsafeShort(nonGenCount);
				m_bos.mark(nFp);
			}
			// record position of generationcount
			genCountFP = nFp;
			// otlWrite a zero
			m_dos.writeSwapsafeShort(genCount);
			for (int i = 0; i < nameCnt; i++) 
			{
				NameList nList = (NameList) nameList.get(i);
				if (nList.getIfGen()) 
				{
					m_dos.writeSwapsafeShort(nList.getGenOrLevel());
					m_dos.writeEssStringExWithNullTerminator(nList.getName());
					genCount++;
				}
			}
			int gFp = m_bos.getPos();
			if (genCount > 0) 
			{
				m_bos.mark(genCountFP);
				m_dos.writeSwapsafeShort(genCount);
				m_bos.mark(gFp);
			}
		}
		numalias = m_outline.getNumOfAliasTables();
		// otlWrite the alias arrays now
		OtlAliasArrayRecord[] aArray = cur.getAliasArray();
		// Assumes the member's alias array holds at least as many records as the outline has alias
		// tables.
		for (int j = 0; j < numalias; j++) 
		{
			OtlAliasArrayRecord arec = aArray[j];
			m_dos.writeEssStringExWithNullTerminator(arec.getDefName());
			ArrayList al = arec.getAliasRec();
			int alCount = (al != null) ? al.size() : 0;
			m_dos.writeSwapsafeShort(alCount);
			for (int k = 0; k < alCount; k++) 
			{
				OtlAliasRec aRec = (OtlAliasRec) al.get(k);
				m_dos.writeEssStringExWithNullTerminator(aRec.getAlias());
				m_dos.writeEssStringExWithNullTerminator(aRec.getCombination());
			}
		}
		// write out supplemental info if any
		otlWriteSupplementalInfo(cur);
	}

	private void eSSWriteHeader(int markerSpec) throws IOException 
	{
		int total;
		String servername = m_outline.getServerName();
		String appname = m_outline.getApplication();
		String dbname = m_outline.getDatabase();
		String username = m_outline.getUserName();
		// Body length after the length field: the 2-byte marker, four strings each sized as 2
		// length bytes plus their characters, and the 4-byte time. Example: server "srv" with the
		// other three null gives 2 + 5 + 2 + 2 + 2 + 4 = 17.
		total = 2 +
		((servername != null) ? servername.length() + 2 : 2) +
		((appname != null) ? appname.length() + 2 : 2) +
		((dbname != null) ? dbname.length() + 2 : 2) +
		((username != null) ? username.length() + 2 : 2) +
		4;

		m_dos.writeSwapsafeShort(Constants.ESS_HEADER);
		m_dos.writeSwapsafeShort(Constants.ESS_HEADER_REV);
		m_dos.writeSwapsafeInt(total);
		m_dos.writeSwapsafeShort(markerSpec);
		m_dos.writeEssStringEx(servername);
		m_dos.writeEssStringEx(appname);
		m_dos.writeEssStringEx(dbname);
		m_dos.writeEssStringEx(username);
		// The outline time is truncated to 32 bits.
		m_dos.writeSwapsafeInt((int) m_outline.getTime());
	}

	/**
	 * Unlike eSSBeginOpcode this leaves the length at zero and returns no position, so it is never
	 * patched.
	 */
	private void eSSWriteOpcode(short opcode, short revision) throws IOException 
	{
		m_dos.writeSwapsafeShort(opcode);
		m_dos.writeSwapsafeShort(revision);
		// length temporarily set to 0
		m_dos.writeSwapsafeInt(0);
	}

	/**
	 * Writes an opcode header with a zero length and returns the position
	 * of the length field.
	 */
	private int eSSBeginOpcode(int opcode, int revision) throws IOException 
	{
		m_dos.writeSwapsafeShort(opcode);
		m_dos.writeSwapsafeShort(revision);
		// length temporarily set to 0
		int lengthFP = m_bos.getPos();
		m_dos.writeSwapsafeInt(0);
		return lengthFP;
	}

	/**
	 * Goes back to the length field and fills in the length of the opcode body.
	 */
	private void eSSEndOpcode(int lengthFP) throws IOException 
	{
		int curFP = m_bos.getPos();
		m_bos.mark(lengthFP);
		// The stored length excludes the 4-byte length field itself. Example: field at 100 and
		// body ending at 140 gives 36.
		m_dos.writeSwapsafeInt(curFP - lengthFP - 4);
		m_bos.mark(curFP);
	}
	/**
	 * Writes the counts record, or rewrites it at the given position when
	 * updateOnly is set.
	 */
	private int otlWriteCounts(boolean updateOnly, int fp) throws IOException 
	{
		OTLCounts m_Counts;
		int fpstart = 0, fpend = 0;
		m_Counts = m_outline.m_Counts;
		int numAliasContexts = 0;
		numAliasContexts = m_outline.getNumOfAliasTables();
		if (!updateOnly) 
		{
			m_Counts.m_ulAliasContexts = numAliasContexts;
			m_Counts.m_ulAliasMembers = new int[numAliasContexts];
			m_Counts.m_ulAliases = new int[numAliasContexts];
			m_Counts.m_ulDimensions = m_outline.getHeadItem().getChildCount();
			if (m_Counts.m_ulDimensions > 0) 
			{
				m_Counts.m_DimensionMaps = new OTLDimMap[m_Counts.m_ulDimensions];
				for (int i = 0; i < m_Counts.m_ulDimensions; i++)
					m_Counts.m_DimensionMaps[i] = new OTLDimMap();
			}
			// The returned value is the body start, not fpstart, because the later rewrite must
			// begin at the first count and not at the length field.
			fpstart = eSSBeginOpcode(EssOtlConstants.ESS_OTL_COUNTS, EssOtlConstants.ESS_OTL_REV_COUNTS);
			// remember where the counts start so they can be rewritten later
			fpend = m_bos.getPos();
		}
		else // write it back in at the recorded position
		{
			fpend = m_bos.getPos();
			// The writer moves back to the counts, rewrites them over the provisional values and
			// then returns to the end so later output is not overwritten.
			m_dos.mark(fp);
			m_Counts = m_outline.m_Counts;
		}
		m_dos.writeSwapsafeInt(m_Counts.m_ulDimensions);
		m_dos.writeSwapsafeInt(m_Counts.m_ulStandardDims);
		m_dos.writeSwapsafeInt(m_Counts.m_ulMembers);
		m_dos.writeSwapsafeInt(m_Counts.m_ulRealMembers);
		m_dos.writeSwapsafeInt(m_Counts.m_ulUniqueMemberNames);
		m_dos.writeSwapsafeInt(m_Counts.m_ulComments);
		m_dos.writeSwapsafeInt(m_Counts.m_ulCommentsEx);
		m_dos.writeSwapsafeInt(m_Counts.m_ulMaxMemberBlock);
		m_dos.writeSwapsafeInt(m_Counts.m_ulMaxCommentBlock);
		m_dos.writeSwapsafeInt(m_Counts.m_ulAliasContexts);
		// three counts that are always written as zero
		m_dos.writeSwapsafeInt(0);
		m_dos.writeSwapsafeInt(0);
		m_dos.writeSwapsafeInt(0);
		for (int i = 0; i < m_Counts.m_ulAliasContexts; i++) 
		{
			m_dos.writeSwapsafeInt(m_Counts.m_ulAliasMembers[i]);
			m_dos.writeSwapsafeInt(m_Counts.m_ulAliases[i]);
		}
		if (m_Counts.m_ulDimensions > 0)
		{
			for (int i = 0; i < m_Counts.m_ulDimensions; i++)
			{
				m_dos.writeSwapsafeInt(m_Counts.m_DimensionMaps[i].m_ulMembers);
				m_dos.writeSwapsafeInt(m_Counts.m_DimensionMaps[i].m_ulTotalMembers);
				m_dos.writeSwapsafeInt(m_Counts.m_DimensionMaps[i].m_uiDimType);
				m_dos.writeSwapsafeInt((int) m_Counts.m_DimensionMaps[i].m_ulfpAbsolute);
			}
		}
		// Only the first write closes the opcode; the rewrite has the same size, so the length
		// stays correct.
		if (!updateOnly) 
		{
			//otlWrite opcode length
			eSSEndOpcode(fpstart);
		}
		else
			m_dos.mark(fpend);
		
		return fpend;
	}
	/**
	* Updates the memno, totalmemno and actual memno fields in the members.
	* Also, records the absolute dimension numbers vs. dimension headers. Also
	* sets the dimension header/dimension type for all of the dimension headers.
	*/
	static void otlUpdateMemno(EssOtlOutline outline, EssOtlMbrItem root) 
	{
		int totmem;
		int actualmemno;
		EssOtlMbrItem ptr, dptr;
		OTLCounts m_Counts;
		int i;
		// The root is marked with -1 so it never matches a real dimension number, which starts at
		// 1.
		root.setDimNo(-1);
		root.setMemNo(-1);
		root.setActualMemno(-1);
		m_Counts = outline.m_Counts;
		int dimTotal = root.getChildCount();
		Enumeration iter;
		for (i = 0; i < dimTotal; i++) 
		{
			dptr = (EssOtlMbrItem) root.getChildAt(i);
			// Postorder numbers descendants before their parents, so member numbers rise from the
			// leaves and the dimension header gets the highest number, equal to the total members
			// of the dimension.
			for (totmem = 1, actualmemno = 1, iter = dptr.postorderEnumeration();
				iter.hasMoreElements();) 
			{
				ptr = (EssOtlMbrItem) iter.nextElement();
				if (ptr != null && ptr != dptr) 
				{
					ptr.setDimNo(i + 1);
					ptr.setMemNo(totmem);
					totmem++;
					if (!ptr.isImpliedShareEx() && !ptr.otlMbrIsShared()) 
					{
						ptr.setActualMemno(actualmemno);
						actualmemno++;
						m_Counts.m_ulRealMembers++;
					}
					if (ptr.getMbrInfo().getShare() != EssOtlConstants.ESS_SHARE_SHARE)
						m_Counts.m_ulUniqueMemberNames++;
					m_Counts.m_ulMembers++;
				}
			}
			// its now time to go through the dimension header
			dptr.setDimNo(i + 1);
			dptr.setMemNo(totmem);
			short mshr = dptr.getMbrInfo().getShare();
			// For this share kind the header reuses the actual number of its first child instead
			// of taking a new one.
			if (mshr == EssOtlConstants.ESS_SHARE_LABEL && dptr.getChildCount() > 0) 
			{
				dptr.setActualMemno(((EssOtlMbrItem) dptr.getFirstChild()).getActualMemno());
			}
			else
				dptr.setActualMemno(actualmemno);
			if (!dptr.isImpliedShareEx() && !dptr.otlMbrIsShared())
				m_Counts.m_ulRealMembers++;
			if (mshr != EssOtlConstants.ESS_SHARE_SHARE)
				m_Counts.m_ulUniqueMemberNames++;
			m_Counts.m_ulMembers++;
			// Assumes m_DimensionMaps already has a slot for every dimension;
			// otlWriteCounts(false, ...) allocates them before this runs.
			OTLDimMap cDimMap = m_Counts.m_DimensionMaps[dptr.getDimNo() - 1];
			// resets actual members back to original value
			if (mshr == EssOtlConstants.ESS_SHARE_LABEL && dptr.getChildCount() > 0) 
			{
				cDimMap.m_ulMembers = actualmemno - 1;
			}
			else
				cDimMap.m_ulMembers = dptr.getActualMemno();
			cDimMap.m_ulTotalMembers = dptr.getMemNo();
			cDimMap.m_ulfpAbsolute = dptr.m_fp;
			short sts = dptr.getMbrInfo().getStorageCategory();
			// Storage category 12 and 13 dimensions are not counted as standard dimensions;
			// standard ones get type bit 1, plus bit 2 when the attribute code is 2.
			if (sts == EssOtlConstants.ESS_STORECAT_ATTRIBUTE) 
			{
				cDimMap.m_uiDimType = EssOtlConstants.OTL_DIM_TYPE_ATTRIBUTE;
			}
			else 
			{
				if (sts == EssOtlConstants.ESS_STORECAT_ATTRCALC) 
				{
					cDimMap.m_uiDimType = 0;
				}
				else 
				{
					m_Counts.m_ulStandardDims++;
					cDimMap.m_uiDimType = EssOtlConstants.OTL_DIM_TYPE_STANDARD;
					if (dptr.getAttrCode() == 2) 
						cDimMap.m_uiDimType |= EssOtlConstants.OTL_DIM_TYPE_BASE;
				}
			}
		}
	}
	
	/**
	* Rebuilds the attribute-to-base bit maps for the dimensions with attribute
	* code 2. The maps of the associated attribute dimensions are reallocated
	* and cleared when the base or the attribute dimension has changed, then
	* filled from every attributed, non-shared member of the base dimension.
	*/
	static int otlReconstructBitMaps(EssOtlOutline outline) 
	{
		OTLCounts m_Counts;
		EssOtlMbrItem dptr, ptr, baseptr;
		_basedim b;
		int maplen;
		int baseDimCnt, result = 0;
		// sets up the DimensionMap slot in
		// outline.m_Counts
		EssOutlineReader.otlBuildDimTableDimMap(outline);
		m_Counts = outline.m_Counts;
		dptr = outline.getHeadItem();
		int dimTotal = dptr.getChildCount();
		Enumeration iter;
		// for each base dim
		for (int dimCount = 0; dimCount < dimTotal; dimCount++) 
		{
			baseptr = (EssOtlMbrItem) dptr.getChildAt(dimCount);
			if (baseptr.getAttrCode() != 2)
				continue;
			baseDimCnt = m_Counts.m_DimensionMaps[baseptr.getDimNo() - 1].m_ulMembers;
			OTLMbrAttrMap aptr = baseptr.getOTLMbrAttrMap();
			b = aptr.m_basedim;
			// iterate over number of attribute dims
			for (int attrDimCnt = 0; attrDimCnt < b.m_usAttrDims; attrDimCnt++) 
			{
				EssOtlMbrItem ainfo = b.m_pAttrs[attrDimCnt].m_pDimPtr;
				if (ainfo == null)
					continue; // not a valid attribute
				// maps only need to be recreated if the base or the
				// attribute dimension has changed
				if (baseptr.getIfChanged() || ainfo.getIfChanged()) 
				{
					int attrMemberCnt = m_Counts.m_DimensionMaps[ainfo.getDimNo() - 1].m_ulMembers;
					// One bit per base member per attribute member, rounded up to whole 32-bit
					// words. Example: 70 base members and 5 attribute members give 3 words each,
					// 15 in all.
					maplen = baseDimCnt / 32;
					maplen += (baseDimCnt % 32 != 0) ? 1 : 0;
					maplen *= attrMemberCnt;
					int[] tptr = ainfo.getAttrToBaseMap();
					// An existing map is reused when the size fits, but is cleared either way
					// before being refilled.
					if (tptr == null || tptr.length != maplen) 
					{
						tptr = new int[maplen];
						ainfo.setAttrToBaseMap(tptr);
					}
					for (int maskWarning = 0; maskWarning < maplen; maskWarning++)
						tptr[maskWarning] = 0;
				}
			}
			for (iter = baseptr.postorderEnumeration(); iter.hasMoreElements();) 
			{
				ptr = (EssOtlMbrItem) iter.nextElement();
				if (ptr != null && ptr != baseptr) 
				{
					if (ptr.getMbrInfo().getIfAttributed() && !ptr.otlMbrIsShared()) 
					{
						EssOtlMbrItem.otlSetBitMapFromAssociatedAttrList(outline, ptr, baseptr);
					}
				}
			}
		}
		return result;
	}
	/**
	 * Writes the attribute specification opcode.
	 */
	private int otlWriteNumAttrSpec(EssAttributeSpecs numAttrSpec) throws IOException 
	{
		// otlWrite number attribute file info
		int fpret = eSSBeginOpcode(EssOtlConstants.ESS_OTL_NUMATTRSPECS, EssOtlConstants.ESS_OTL_REV_NUMATTRSPECS);
		m_dos.writeSwapsafeShort(numAttrSpec.getGenNameBy());
		m_dos.writeSwapsafeShort(numAttrSpec.getUseNameOf());
		// delimiter as a single byte
		m_dos.write(numAttrSpec.getDelimiter());
		m_dos.writeSwapsafeShort(numAttrSpec.getDateFormat());
		m_dos.writeSwapsafeShort(numAttrSpec.getBucketingType());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultTrueString());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultFalseString());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultAttrCalcDimName());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultSumMbrName());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultCountMbrName());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultAverageMbrName());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultMinMbrName());
		m_dos.writeEssStringExWithNullTerminator(numAttrSpec.getDefaultMaxMbrName());
		eSSEndOpcode(fpret);
		return 0;
	}
	/**
	* This routine returns the length of the outline header record.
	*/
	private static int otlGetHeaderLength(EssOtlOutline outline) 
	{
		int retval;
		
		// length, outline type, case sensitivity, options and the section shorts
		retval = Constants.sizeoflong() + 12;
		// dimension count and alias table count
		retval += 4;
		retval += otlGetOutAliasLength(outline);
		retval += otlGetOutVarLength();
		return retval;
	}
	/*
	* Returns the length of the alias table names in the outline header.
	*/
	private static int otlGetOutAliasLength(EssOtlOutline outline) 
	{
		int i;
		String name;
		int retval = 0, numof = outline.getNumOfAliasTables();
		String[] names = outline.getAliasTableNames();
		for (i = 0; i < numof; i++) 
		{
			retval += 2;
			name = names[i];
			// Null alias table names add only the 2-byte length; otlWriteHeader writes 0 for them.
			if (name != null)
				retval += name.length() + 1;
		}
		return retval;
	}
	/*
	* Returns the length of the outline var block.
	*/
	private static int otlGetOutVarLength() 
	{
		return 2;
	}
	/*
	* This method sets all the file position of the outline fields
	*/
	private static int otlSetFilePositions(EssOtlOutline outline, int fpNext) 
	{
		EssOtlMbrItem dummy = outline.getHeadItem();
		Enumeration e = dummy.preorderEnumeration();
		while (e.hasMoreElements()) 
		{
			EssOtlMbrItem tuple = (EssOtlMbrItem) e.nextElement();
			// Ignore null tuples
			if (tuple != null && tuple != dummy) 
			{
				// Offsets are given in preorder using the same otlGetBlockLength figure that
				// otlWriteMember later writes as blklen, so any new field written for a member
				// must be added to otlGetBlockLength as well or every later offset and sibling
				// pointer is shifted.
				tuple.m_fp = fpNext;
				fpNext += otlGetBlockLength(outline, tuple);
			}
		}
		return fpNext;
	}
	/*
	* Returns the length of the block written for a member.
	*/
	private static int otlGetBlockLength(EssOtlOutline outline, EssOtlMbrItem member) 
	{
		int aName, length = 0;
		OtlAliasArrayRecord aPtr;
		OtlAliasArrayRecord[] tptr2 = member.getAliasArray();
		aName = outline.getNumOfAliasTables();
		// Fixed part: block length, generation type, child count, next-member offset, data flags,
		// children mask and time balance mask, in that written order.
		length = Constants.sizeoflong() + 2 + Constants.sizeoflong() + Constants.sizeoflong() + 2 + 2 + 2;

		// member name
		length += 2;
		String s = member.getMbrInfo().getMember();
		if (s != null && s.length() > 0)
			length += s.length() + 1; 

		short dimCategory = EssOtlOutline.otlGetDim(member).getMbrInfo().getCategory();
		if (dimCategory == EssOtlConstants.ESS_CAT_COUNTRY || (dimCategory == EssOtlConstants.ESS_CAT_ACCOUNTS && member.getMbrInfo().getConversion() == EssOtlConstants.ESS_CONV_CATEGORY)) 
		{
			length += 2;
			s = member.getMbrInfo().getCurMember();
			if (s != null && s.length() > 0)
				length += s.length() + 1; 
		}
		// calc strings
		length += 2;
		s = member.getCalc();
		if (s != null && s.length() > 0)
			length += s.length() + 1;

		length += 2;
		s = member.getLastCalc();		
		if (s != null && s.length() > 0)
			length += s.length() + 1;
		// now for the user attributes
		LinkedList ulist = member.getUserAttrList();
		// The size is taken before the null check below, so a null user attribute list fails here
		// rather than being skipped.
		int attrcnt = ulist.size();
		length += 2;
		if (ulist != null) 
		{
			for (int i = 0; i < attrcnt; i++) 
			{
				length += 2;
				String ltemp = (String) ulist.get(i);
				if (ltemp != null)
					length += ltemp.length() + 1;
			}
		}
		if (member.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) 
		{
			int genIndex;
			LinkedList nameList = member.getNameList();
			int total = nameList.size();
			boolean m;
			length += 2;
			for (genIndex = 0; genIndex < total; genIndex++) 
			{
				NameList nList = (NameList) nameList.get(genIndex);
				m = nList.getIfGen();
				if (m)
					continue;
				length += 2;
				length += 2;
				s = nList.getName();
				if (s != null)
					length += s.length() + 1;
			}
			length += 2;
			for (genIndex = 0; genIndex < total; genIndex++) 
			{
				NameList nList = (NameList) nameList.get(genIndex);
				m = nList.getIfGen();
				if (m != true) // only generation names
					continue;
				length += 2;
				length += 2;
				s = nList.getName();
				if (s != null)
					length += s.length() + 1;
			}
		}
		// alias info
		for (int arrIndex = 0; arrIndex < aName; arrIndex++) 
		{
			aPtr = tptr2[arrIndex];
			length += 2;
			s = aPtr.getDefName();
			if (s != null)
				length += s.length() + 1;
			ArrayList rec = aPtr.getAliasRec();
			int recLen = (rec != null) ? rec.size() : 0;
			length += 2;
			for (int i = 0; i < recLen; i++) 
			{
				OtlAliasRec record = (OtlAliasRec) rec.get(i);
				length += 2;
				s = record.getAlias();
				if (s != null)
					length += s.length() + 1;
				s = record.getCombination();
				length += 2;
				if (s != null)
					length += s.length() + 1;
			}
		}
		// Alias info is done
		short maskFlags = otlGetSupplementalInfoMask(member);
		length += 2; // attribute code
		length += 2; // write out the supplemental mask itself
		if (maskFlags != 0) 
		{
			if ((maskFlags & 1) != 0) 
			{
				length += otlGetDimensionMapBlockLength(member);
			}
			if ((maskFlags & 2) != 0) 
			{
				length += otlGetAttrToBaseMapBlockLength(member);
			}
			if ((maskFlags & 4) != 0) 
			{
				length += otlGetAttributeValueBlockLength(member);
			}
			if ((maskFlags & 8) != 0) 
			{
				length += otlGetAttributeTypeBlockLength(member);
			}
			// The trailing zero byte is only written when at least one supplemental block is
			// present, matching otlWriteSupplementalInfo returning early on a zero mask.
			length += 1; // otlWrite out null
		}
		return length;
	}
	/*
	* Get the flags for attribute info
	*/
	private static short otlGetSupplementalInfoMask(EssOtlMbrItem mbr) 
	{
		short flags = 0;
		short tCat;
		tCat = mbr.getMbrInfo().getCategory();
		// Category 7 members never carry supplemental blocks.
		if (tCat == 7)
			return flags;
		if (mbr.getMbrInfo().getGen() == EssOtlConstants.OTL_GEN_DIM) 
		{
			if (tCat == 6)
				flags |= 8 | 2; 
				// Otherwise, we're a base dim.
			else if (mbr.getOTLMbrAttrMap().m_basedim.m_usAttrDims != 0) 
			{
				flags |= 1;
			}
		}
		// Bit 4, an attribute value, is set only for childless category 6 members.
		if (tCat == 6 && mbr.getChildCount() == 0) // category 6 member without children
		{
			flags |= 4; 
		}
		return flags;
	}
	/*
	* Gets the size of the dimension map block
	*/
	private static int otlGetDimensionMapBlockLength(EssOtlMbrItem mbr) 
	{
		// One byte of map type plus a 2-byte count, then per attribute dimension a dimension
		// number and a 2-byte map level. Like otlWriteDimensionMap, this counts only slots with a
		// dimension pointer.
		_basedim b = mbr.getOTLMbrAttrMap().m_basedim;
		int attrCnt = 0;
		for (int i = 0; i < b.m_usAttrDims; i++)
		{
			if (b.m_pAttrs[i].m_pDimPtr != null)
				attrCnt++;
		}
		return 3 /*MAP TYPE AND NUMBER OF ENTRIES*/ + (Constants.sizeoflong() /*DIMENSION NUMBER*/ + 2 /*MAP LEVEL*/) * attrCnt;
	}
	/*
	* Returns the size of the attr info
	*/
	private static int otlGetAttrToBaseMapBlockLength(EssOtlMbrItem mbr) 
	{
		int maplen;
		int retval = 0;
		int[] tptr;
		tptr = mbr.getAttrToBaseMap();
		if (tptr != null) 
		{
			maplen = tptr.length;
			retval = maplen * Constants.sizeoflong();
		}
		// One byte of map type and a word count, plus the map words; a missing map still costs
		// these 5 bytes.
		return retval + 1 + Constants.sizeoflong();
	}
	/*
	* Returns the attribute value length of the attribute field
	*/
	private static int otlGetAttributeValueBlockLength(EssOtlMbrItem mbr) 
	{
		// Map type byte and the 2-byte value type, followed by the value itself.
		int retval = 1 + 2;
		int lenstr;
		EssAttributeValue val = mbr.getMbrInfo().getAttribute();
		short sts = val.getDataType();
		switch (sts) 
		{
			case 9 : // boolean
				retval += 1;
				break;
			case 8 : // double
				retval += 8;
				break;
			case 10 : // string
				retval += 2;
				if (val.getStrData() != null) 
				{
					lenstr = val.getStrData().length() + 1;
					retval += lenstr;
				}
				break;
			case 11 : // date
				retval += Constants.sizeoflong();
				break;
		}
		return retval;
	}
	/**
	* An attribute type block length is very simple
	*/
	private static int otlGetAttributeTypeBlockLength(EssOtlMbrItem mbr) 
	{
		// map type byte and value type
		return 1 + 2;
	}

	/**
	 * Writes the outline header record.
	 */
	private void otlWriteHeader(EssOtlMbrItem root) throws IOException 
	{
		int length;
		short outlineType = m_outline.getOutlineType();

		int caseSweet = m_outline.getCaseSensitive() ? 1 : 0;
		short outlineOptions = 0;
		int startingMembers = 0;
		int numSections = 0;
		int totalMembers = 0;
		int numalias = m_outline.getNumOfAliasTables();
		length = otlGetHeaderLength(m_outline);
		
		if (m_outline.getAutoConfigure()) 
			outlineOptions |= 1;
		if (m_outline.getWarnNonOptimal()) 
			outlineOptions |= 2;
		
		m_dos.writeSwapsafeInt(length);
		m_dos.writeSwapsafeShort(outlineType);
		m_dos.writeSwapsafeShort(caseSweet);
		m_dos.writeSwapsafeShort(outlineOptions);
		m_dos.writeSwapsafeShort(startingMembers);
		m_dos.writeSwapsafeShort(totalMembers);
		m_dos.writeSwapsafeShort(numSections);
		m_dos.writeSwapsafeShort(root.getChildCount());
		m_dos.writeSwapsafeShort(numalias);
	
		String name;
		int strlen;
		String[] names = m_outline.getAliasTableNames();
		for (int i = 0; i < numalias; i++) 
		{
			name = names[i];
			strlen = (name != null) ? (name.length() + 1) : 0;
			m_dos.writeSwapsafeShort(strlen);
			if (strlen > 0) 
			{
				m_dos.eesWriteBytes(name);
				m_dos.write(0);
			}
		}
		//otlWrite Varlength
		m_dos.writeSwapsafeShort(0);
	}
	/**
	* Writes the attribute code, the supplemental info mask and the blocks
	* selected by the mask, followed by a terminating zero byte.
	*/
	private void otlWriteSupplementalInfo(EssOtlMbrItem mbr) throws IOException 
	{
		short maskFlags = otlGetSupplementalInfoMask(mbr);
		m_dos.writeSwapsafeShort(mbr.getAttrCode());
		m_dos.writeSwapsafeShort(maskFlags);
		if (maskFlags == 0) 
			return;
		if ((maskFlags & 1) != 0) 
		{
			otlWriteDimensionMap(mbr);
		}
		if ((maskFlags & 2) != 0) 
		{
			otlWriteAttrToBase(mbr);
		}
		if ((maskFlags & 4) != 0) 
		{
			otlWriteAttributeValue(mbr);
		}
		if ((maskFlags & 8) != 0) 
		{
			otlWriteAttributeType(mbr);
		}
		m_dos.write(0);
	}
	/**
	* Writes the dimension numbers and map levels of the attribute
	* dimensions associated with a base dimension.
	*/
	private void otlWriteDimensionMap(EssOtlMbrItem mbr) throws IOException 
	{
		short attrCnt;
		short i;
		_basedim b;
		// Each supplemental block starts with a type byte: 1 dimension map, 4 attribute-to-base
		// map, 8 attribute value and 16 attribute type.
		m_dos.write(1);
		OTLMbrAttrMap member = mbr.getOTLMbrAttrMap();
		b = member.m_basedim;
		// attrib records counted
		for (i = (short) 0, attrCnt = 0; i < b.m_usAttrDims; i++) 
		{
			if (b.m_pAttrs[i].m_pDimPtr != null) 
				attrCnt++;
		}
		// otlWrite out attribCount
		m_dos.writeSwapsafeShort(attrCnt);
		for (i = (short) 0; i < b.m_usAttrDims; i++) 
		{
			if (b.m_pAttrs[i].m_pDimPtr != null) 
			{
				EssOtlMbrItem aDim = b.m_pAttrs[i].m_pDimPtr;
				m_dos.writeSwapsafeInt(aDim.getDimNo());
				m_dos.writeSwapsafeShort(b.m_pAttrMapLevels[i]);
			}
		}
	}
	/**
	* Writes the attribute-to-base map.
	*/
	private void otlWriteAttrToBase(EssOtlMbrItem mbr) throws IOException 
	{
		int[] tptr = mbr.getAttrToBaseMap();
		int maplen = (tptr != null) ? tptr.length : 0;
		m_dos.write(4);
		m_dos.writeSwapsafeInt(maplen);
		for (int i = 0; i < maplen; i++) 
			m_dos.writeSwapsafeInt(tptr[i]);
	}
	/**
	* Writes the attribute value type as a number
	*/
	private void otlWriteAttributeValueType(EssOtlMbrItem mbr) throws IOException 
	{
		int valType = 0;
		short sts = mbr.getMbrInfo().getAttribute().getDataType();
		switch (sts) 
		{
			case 9 :
				// boolean
				valType = 1;
				break;
			case 8 :
				// double
				valType = 2;
				break;
			case 10 :
				// string
				valType = 3;
				break;
			case 11 :
				// date
				valType = 4;
				break;
			default :
				valType = 0;
		}
		m_dos.writeSwapsafeShort(valType);
	}
	/**
	* Writes the attribute value block of a member.
	*/
	private void otlWriteAttributeValue(EssOtlMbrItem mbr) throws IOException 
	{
		m_dos.write(8);
		otlWriteAttributeValueType(mbr);
		EssAttributeValue av;
		av = mbr.getMbrInfo().getAttribute();
		int sts = av.getDataType();
		switch (sts) 
		{
			// double
			case 8 :
				m_dos.writeSwapsafeDouble(av.getDblData());
				break;
			case 9 :
				// boolean
				m_dos.writeBoolean(av.getBoolData());
				break;
			case 10 :
				// string
				m_dos.writeEssStringExWithNullTerminator(av.getStrData());
				break;
			case 11 :
				// date
				m_dos.writeSwapsafeInt((int)av.getDtData());
				break;
		}
	}
	/**
	* Writes the attribute type block of a member.
	*/
	private void otlWriteAttributeType(EssOtlMbrItem mbr) throws IOException 
	{
		m_dos.write(16);
		otlWriteAttributeValueType(mbr);
	}
	/**
	* Takes the transactions and writes out the buffer string.
	*/
	private void otlWriteTransactions() throws IOException 
	{
		int i, j, total = 0;
		String[] strings;
		byte b;
		LinkedList transactions = m_outline.getTransList().getTransList();
		EssOtlTransactRec record;
		// Transactions with unknown types are skipped, but numItems still counts them.
		int numItems = ((transactions != null) ? transactions.size() : 0);
		m_dos.writeSwapsafeInt(numItems);
		for (i = 0; i < numItems; i++) 
		{
			record = (EssOtlTransactRec) transactions.get(i);
			switch (record.getTransactType()) 
			{
				// j is how many member strings each transaction type carries.
				case 1 :
					b = 65; // 'A'
					j = 4;
					break;
				case 2 :
					b = 68; // 'D'
					j = 2;
					break;
				case 3 :
					b = 77; // 'M'
					j = 6;
					break;
				case 4 :
					b = 82; // 'R'
					j = 2;
					break;
				default :
					b = 0;
					j = 0;
			}
			if (b == 0)
				continue;
			m_dos.writeByte(b);
			m_dos.writeSwapsafeShort(record.getNewGen());
			m_dos.writeSwapsafeShort(record.getOldGen());
			total = 0;
			strings = record.getMemberArray();
			// Assumes the member array holds at least j entries; a null entry is written as a lone
			// zero byte and still counted.
			for (int strCnt = 0; strCnt < j; strCnt++) 
			{
				if (strings[strCnt] != null) 
					total += strings[strCnt].length();
				total++; // null char
			}
			m_dos.writeSwapsafeShort(total);
			for (int strCnt = 0; strCnt < j; strCnt++) 
			{
				if (strings[strCnt] != null)
					m_dos.eesWriteBytes(strings[strCnt]);
				m_dos.write(0);
			}
		}
	}
	/**
	* Writes the DTS block to the outline buffer.
	*/
	private void otlWriteDTSInfo() throws IOException 
	{
		int i, j, total = 0;
		// Eight DTS entries, each with ten alias names, are assumed to exist in the outline.
		int numlevels = EssOtlConstants.ESS_DTSMAXMBRS;
		// This header is written inside the opcode opened by otlWriteOutline, and its length is
		// set directly from the computed total rather than patched.
		eSSWriteOpcode((short) 1950, (short) 2);
		DTSMbrItem dtsmbrs[] = m_outline.getDTSMbrs();
		// figure length of opcode
		for (i = 0; i < numlevels; i++) 
		{
			total += Constants.sizeoflong();
			total += 2;
			String[] aliasNames = dtsmbrs[i].getAliasNames();
			for (j = 0; j < EssOtlConstants.ESS_MAXALIASTABLES; j++) 
			{
				total += 2;
				String s = aliasNames[j];
				total += ((s != null) ? s.length() : 0) + 1;
			}
		}
		m_dos.writeSwapsafeInt(total);
		// this is the actual opcode block
		for (i = 0; i < numlevels; i++) 
		{
			// The per-entry total omits the 4-byte length field, while the opcode total above
			// includes it.
			total = 0;
			total += 2; // length of header;
			DTSMbrItem dtm = dtsmbrs[i];
			String[] aliasNames = dtm.getAliasNames();
			for (j = 0; j < EssOtlConstants.ESS_MAXALIASTABLES; j++) 
			{
				total += 2;
				String s = aliasNames[j];
				total += ((s != null) ? s.length() : 0) + 1;
			}
			m_dos.writeSwapsafeInt(total);
			boolean ena = dtm.getEnabled();
			m_dos.writeSwapsafeShort((ena) ? 1 : 0);
			for (j = 0; j < EssOtlConstants.ESS_MAXALIASTABLES; j++) 
			{
				m_dos.writeEssStringExWithNullTerminator(aliasNames[j], true);
			}
		}
	}
	/**
	* Writes normal comments in the format 1th-nth memno
	*/
	private void otlWriteMbrComments(EssOtlMbrItem mbr) throws IOException 
	{
		// Placeholder count patched once the comments are written, then the write position is
		// restored.
		int commentFP = m_bos.getPos();
		m_dos.writeSwapsafeInt(0);
		int commentCount = otlWriteMbrComment(mbr);
		m_outline.m_Counts.m_ulComments = commentCount;
		//begin to write these comments
		int newFP = m_bos.getPos();
		m_bos.mark(commentFP);
		m_dos.writeSwapsafeInt(commentCount);
		//restore b-o-s position
		m_bos.mark(newFP);
	}
	
	/**
	 * Counts comments in the member and all its following siblings and their subtrees.
	 */
	private int otlGetMbrCommentCount(EssOtlMbrItem root) 
	{
		int count = 0;
		for (EssOtlMbrItem mbr = root; mbr != null; mbr = (EssOtlMbrItem) mbr.getNextSibling()) 
		{
			String s = mbr.getMbrInfo().getComment();
			int l = ((s != null) ? s.length() : 0);
			if (l > 0) 
			{
				count++;
			}
			if (mbr.getChildCount() > 0)
				count += otlGetMbrCommentCount((EssOtlMbrItem) mbr.getFirstChild());
		}
		return count;
	}
	
	private int otlWriteMbrComment(EssOtlMbrItem root) throws IOException 
	{
		int count = 0, blocklen, stringlen, dimno, memno;
		Enumeration iter;
		EssOtlMbrItem mbr;
		String comment;
		if (root != null) 
		{
			// The root itself is visited too but normally has no comment; comments are keyed by
			// dimension and member number, so otlUpdateMemno must already have run.
			for (iter = root.postorderEnumeration(); iter.hasMoreElements();) 
			{
				mbr = (EssOtlMbrItem) iter.nextElement();
				if (mbr != null) 
				{
					comment = mbr.getMbrInfo().getComment();
					stringlen = (comment != null) ? comment.length() : 0;
					if (stringlen > 0) 
					{
						// Block length counts itself, dimension number, member number, the 2-byte
						// string length and the terminated text. Example: a 10-character comment
						// gives 4 + 4 + 4 + 2 + 11 = 25.
						blocklen = Constants.sizeoflong() + Constants.sizeoflong() + Constants.sizeoflong() + 2 + stringlen + 1;
						dimno = mbr.getDimNo();
						memno = mbr.getMemNo();
						m_dos.writeSwapsafeInt(blocklen);
						m_dos.writeSwapsafeInt(dimno);
						m_dos.writeSwapsafeInt(memno);
						m_dos.writeEssStringExWithNullTerminator(comment, true);
						count++;
					}
				}
			}
		}
		return count;
	}
	
	/**
	* Writes extended comments in the format 1th-nth memno
	*/
	private void otlWriteMbrCommentsEx(EssOtlMbrItem mbr) throws IOException 
	{
		int commentFP = m_bos.getPos();
		m_dos.writeSwapsafeInt(0);
		int commentCount = otlWriteMbrCommentEx(mbr);
		m_outline.m_Counts.m_ulCommentsEx = commentCount;
		//begin to write these comments
		int newFP = m_bos.getPos();
		m_bos.mark(commentFP);
		m_dos.writeSwapsafeInt(commentCount);
		//restore b-o-s position
		m_bos.mark(newFP);
	}
	
	private int otlGetMbrCommentExCount(EssOtlMbrItem root) 
	{
		int count = 0;
		for (EssOtlMbrItem mbr = root; mbr != null; mbr = (EssOtlMbrItem) mbr.getNextSibling()) 
		{
			String s = mbr.getCommentEx();
			int l = ((s != null) ? s.length() : 0);
			if (l > 0) 
			{
				count++;
			}
			if (mbr.getChildCount() > 0)
				count += otlGetMbrCommentExCount((EssOtlMbrItem) mbr.getFirstChild());
		}
		return count;
	}
	
	private int otlWriteMbrCommentEx(EssOtlMbrItem root) throws IOException 
	{
		int count = 0, blocklen, stringlen, dimno, memno;
		Enumeration iter;
		EssOtlMbrItem mbr;
		String comment;
		if (root != null) 
		{
			for (iter = root.postorderEnumeration(); iter.hasMoreElements();) {
				mbr = (EssOtlMbrItem) iter.nextElement();
				if (mbr != null) 
				{
					comment = mbr.getCommentEx();
					stringlen = (comment != null) ? comment.length() : 0;
					if (stringlen > 0) 
					{
						// Same layout as normal comments.
						blocklen = Constants.sizeoflong() + Constants.sizeoflong() + Constants.sizeoflong() + 2 + stringlen + 1;
						dimno = mbr.getDimNo();
						memno = mbr.getMemNo();
						m_dos.writeSwapsafeInt(blocklen);
						m_dos.writeSwapsafeInt(dimno);
						m_dos.writeSwapsafeInt(memno);
						m_dos.writeEssStringExWithNullTerminator(comment, true);
						count++;
					}
				}
			}
		}
		return count;
	}
}
