package com.ralnetia.services.olap.server.qry;

import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.EssGValue;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

import java.util.ArrayList;

public class SSExt
{
  private long m_hOtl;
  private EssAPIInterface m_apiinterface;
  private SSETree         m_ssetree;
  private EssGValue[][] m_grid;
  private EssGSSTreeInfo2 m_pSSInfo;
  private EssGSSInput  m_pInSSInfo;
  private EssGSSOutput m_pOutSSInfo;
  private int          m_numCols;
  private int          m_ndim;
  private int          m_nrealdim;
  private int          m_dimnoTime;
  private EssSSOtlMemberInfo m_diminfoary[];
  private EssSSOtlMemberInfo m_attrdimmap[];
  private int          m_Operation;
  private long         m_OpOptions;
  private int          m_wAction;
  private int          m_wModifier;
  private EssGDataRange[] m_ActionRange;
  private int          m_wRangeCount;
  private boolean         m_sslogunknown;

  private class IfComplexMemberOutput
  {
    short MemType;
    EssSSOtlMemberInfo mptr;
    EssSSOtlMemberInfo mptr2;
    boolean bDefaultLatest;

    IfComplexMemberOutput( int memType, EssSSOtlMemberInfo member,
                           EssSSOtlMemberInfo member2, boolean defLatest )
    {
      MemType = (short) memType;
      mptr = member;
      mptr2 = member2;
      bDefaultLatest = defLatest;
    }
  }


  private void getSSAction() throws EssGServerException
  {
    switch (m_Operation)
    {
      case 1:
        m_wAction = 16;
        break;

      case 3:
        {
          int pasteAppend = 0;

          // Bit 0x100 asks for append, but 0x80 is tested after it and always wins, so with both
          // set append is off.
          if ( (m_OpOptions & 0x100L) != 0)
          {
            pasteAppend = 1;
          }
          if ( (m_OpOptions & 0x80L) != 0)
          {
            pasteAppend = 0;
          }
          long pasteType = m_OpOptions;

          // Both append bits are cleared so only the paste type is left in the switch below; for
          // example 0x103 leaves type 3, which gives action 50.
          pasteType &= ~0x180L;
          if (pasteType == 0)
          {
            try
            {
              int nGOPaste = ( (Short) getGridOption(1)).shortValue();
              // A grid option that is missing or not a Short is caught below, so the paste type
              // stays 0 and falls through to the default action 48.
              pasteType = nGOPaste;
            }
            catch (Exception ep)
            {
              //Nothing to do; pasteType remains 0
            }
          }

          switch ( (int)pasteType)
          {
          case 1:
            m_wAction = 48;
            break;
          case 2:
            m_wAction = 49;
            break;
          case 3:
            m_wAction = 50;
            break;
          case 4:
            m_wAction = 52;
            break;
          case 5:
            m_wAction = 53;
            break;
          case 6:
            m_wAction = 54;
            break;
          case 7:
            m_wAction = 51;
            break;
          default:
            m_wAction = 48;
            break;
          }

          boolean vaultoption = ((Boolean) getGridOption(3)).booleanValue();
          boolean latestMember = ((Boolean) getGridOption(2)).booleanValue();
          boolean svcheckonly = ((Boolean) getGridOption(4)).booleanValue();

          int pasteWModifier = ( (latestMember) ? 4096 : 0)
                               | ( (svcheckonly) ? 256 : 0)
                               | ( (vaultoption) ? 16 : 0)
                               | ( (pasteAppend != 0) ? 32 : 0);

          // Bits are ORed into both the input struct and the member and never cleared here, so
          // m_pInSSInfo must already come from initStructs, and a repeated call only adds bits.
          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }
      case 5:
        {
          m_wAction = 64;
          //Find out which VaultOption user selected

          boolean vaultoption = ((Boolean) getGridOption(3)).booleanValue();
          boolean latestMember = ((Boolean) getGridOption(2)).booleanValue();
          boolean svcheckonly = ((Boolean) getGridOption(4)).booleanValue();

          int pasteWModifier = ( (latestMember) ? 4096 : 0)
                               | ( (svcheckonly) ? 256 : 0)
                               | ( (vaultoption) ? 16 : 0);

          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }

      case 7:
      case 1007:
        {
          // Each 1000-range operation gives the same action as its plain form plus 4096, for
          // example 112 and 4208.
          m_wAction = m_Operation==7? 112 : 4208;
          //Find out which VaultOption user selected
          boolean vaultoption = ((Boolean) getGridOption(3)).booleanValue();
          int pasteWModifier = vaultoption ? 16 : 0;

          m_pInSSInfo.m_wModifier |= pasteWModifier;
          m_wModifier |= pasteWModifier;
          break;
        }

      case 8:
      case 1008:
      {
        m_wAction = m_Operation==8? 113 : 4209;
        //Find out which VaultOption user selected
        boolean vaultoption = ((Boolean) getGridOption(3)).booleanValue();
        int pasteWModifier = vaultoption ? 16 : 0;

        m_pInSSInfo.m_wModifier |= pasteWModifier;
        m_wModifier |= pasteWModifier;
        break;
      }

      case 9:
        m_wAction = 80;
        break;
      case 1015:
        m_wAction = 4240;
        break;
      default:
        // Any operation without a case here is rejected before the grid is read.
        throw new EssGServerException(1100027L, 4L,
           "This operation is not supported in this mode.");
    }
  }

  private void getSSFormat()
  {
    boolean bColon = false;
    boolean bLastColon = false;

    try
    {
      // With no API interface both colon flags are on. If option 14 throws after option 15 was
      // read, bColon keeps the value it was given.
      if(m_apiinterface!=null)
      {
        bColon = ( (Boolean) getGridOption(15)).
                 booleanValue();
        bLastColon = ( (Boolean) getGridOption(14)).
                     booleanValue();
      }
      else
      {
        bColon = true;
        bLastColon = true;
      }
    }
    catch (EssGServerException ep)
    {
      // options keep their defaults
    }

    // Flag 2048 is the one genRowTree tests as 0x800 to merge a repeated member in a column into
    // its ancestor node.
    m_pInSSInfo.m_wFormat |= ( (bColon) ? 2048 : 0);
    m_pInSSInfo.m_wFormat |= ( (bLastColon) ? 4096 : 0);
    m_pInSSInfo.m_wIndent = 5;
  }

  private void getSSCurrency()
  {
    //  no currency support in grid
  }

  private void getSSLatestMember()
  {
     try{
      Object obj = getGridOption(19);
      // A null option leaves any latest member set earlier, and read errors are ignored.
      if (obj != null)m_pInSSInfo.m_pLatestMember = (String)obj;
     }catch(EssGServerException ge){}

  }

  /**
   * Returns the member only if it is level 0 in the dimension recorded as m_dimnoTime, otherwise
   * null.
   */
  EssSSOtlMemberInfo checkIfValidLatestSetting(String pLatestMemberExp_i)
  throws EssGServerException
  {
    EssSSOtlMemberInfo mptr = null;
    try
    {
      mptr = m_ssetree.checkIfMember(pLatestMemberExp_i);
    }
    catch(EssOtlServerException eo)
    {
      throw new EssGServerException(eo.code, eo.level, eo.getErrorMessage());
    }
    if (mptr != null)
    {

        if(mptr.getDimNumber() != m_dimnoTime || mptr.getLevel() != 0 )
        {
          mptr = null;
        }
    }
    return mptr;
  }

  /**
   * This replaces m_pInSSInfo and m_pOutSSInfo, so any modifier bits set before it are lost;
   * getSSAction has to run after it.
   */
  private void initStructs()
  {
    m_pSSInfo.m_cmi = new int[m_ndim];
    m_pSSInfo.m_auxcmi = new int[m_ndim];
    m_pSSInfo.m_pLowGen = new int[m_ndim];
    m_pSSInfo.m_pHighGen = new int[m_ndim];
    m_pSSInfo.m_pMemRow = new int[m_ndim];
    m_pSSInfo.m_pMemOrgCol = new int[m_ndim];
    m_pSSInfo.m_pOutRowDimIndex = new int[m_ndim];
    m_pSSInfo.m_pfColumn = new boolean[m_ndim];
    m_pOutSSInfo = new EssGSSOutput();
    m_pInSSInfo = new EssGSSInput();
    m_pInSSInfo.m_pfMissingDims = new boolean[m_ndim];
    m_pInSSInfo.m_pfOutputDims = new boolean[m_ndim];

    m_pSSInfo.m_lDataCol = 1;

    for (int i = 0; i < m_ndim; i++)
    {
      // 0x7fff is the largest short, so the first generation compared against it becomes the low
      // generation; -1 marks a dimension with no row or column yet.
      m_pSSInfo.m_pLowGen[i] = 0x7fff;
      m_pSSInfo.m_pMemRow[i] = -1;
      m_pSSInfo.m_pMemOrgCol[i] = -1;
      m_pSSInfo.m_pOutRowDimIndex[i] = -1;
    }
  }

  private void getNumDimensions()
    throws EssGServerException
  {
    long mh;
    // Walks the top-level members of the outline. Categories 6 and 7 count toward m_ndim but not
    // m_nrealdim, and m_dimnoTime is the 1-based position of the last category 2 dimension.
    m_ndim = 0;
    m_nrealdim = 0;
    ArrayList temparray = new ArrayList();


    try{
        mh = m_apiinterface.OtlGetFirstMember(m_hOtl);
        while (mh != 0)
        {
          m_ndim++;
          EssSSOtlMemberInfo mem = m_ssetree.addMemberHandleToCache(mh);
          temparray.add(mem);
          short cat = mem.getCategory();
          if(cat!=6 && cat!=7)m_nrealdim++;
          if(cat==2){
            m_dimnoTime = m_ndim;
          }
          mh = m_apiinterface.OtlGetNextSibling(m_hOtl,mh);
        }
        m_diminfoary = new EssSSOtlMemberInfo[m_ndim];
        for(int i=0;i<m_ndim;i++) m_diminfoary[i] = (EssSSOtlMemberInfo) temparray.get(i);

        initAttrDimMap();

      }catch(EssOtlServerException eo){
        // The outline error code is replaced by a general message here.
        throw new EssGServerException("Error getting outline members.");
      }

  }

  /**
   * Built only once. It assumes the non-real dimensions follow the real ones, and keeps only the
   * first associated base member; entries for real dimensions stay null.
   */
  private void initAttrDimMap()
  throws EssGServerException
  {
    try { 
    if(m_attrdimmap==null){
      m_attrdimmap = new EssSSOtlMemberInfo[m_ndim];
      EssSSOtlMemberInfo[] minfo;
      for(int i=m_nrealdim;i<m_ndim;++i){
        minfo = m_ssetree.getAssociatedBaseMembers(m_diminfoary[i].getMember());
        if(minfo != null && minfo.length>0) m_attrdimmap[i] = minfo[0];
      }
    }
    } catch(EssOtlServerException eo) {throw new EssGServerException(eo.code,eo.level,eo.getErrorMessage());}    
  }

  private int genRowTree() throws EssGServerException
  {
    int token = 0;
    EssSSOtlMemberInfo mptr = null;
    String prevMember = "";
    int prevRow = -1;
    int shift = 0;
    boolean second = false;
    boolean prevNameAliasCell = false;
    int firstMemberRow = -1;
    int colDone = 0;
    int memNo[] = new int[m_ndim];

    int col = 0;
    // Scanning starts on the row after the last one already read and wraps to column 0 at
    // m_numCols.
    int row = m_pInSSInfo.m_lRow + 1;

    try
    {
    while (token == 0)
    {

      // A nonzero token ends the scan; token 1 is turned into 0 before returning.
      if ( (token = getSSToken(row, col, false)) != 0)
      {
        break;
      }

      // The name/alias column shift only applies within one row.
      if (row != prevRow)
      {
        shift = 0;
        second = false;
      }

      EssGValue v = m_grid[row][col];
      switch (v.getCellTypebyValue())
      {
      case 1:
      case 10:
        {
          boolean already = false;
          boolean nameAliasCell = false;

          // The previous cell text is replaced by its outline member name so the prefix test below
          // compares member names.
          if (prevMember != null && prevMember.length()>0)
          {
            mptr = m_ssetree.checkIfMember(prevMember);
            if (mptr != null)
            {
              prevMember = mptr.getMember();
            }
          }

          // If the text is not changed by adCalcSVChange, the raw cell value is used.
          String tmpText = adCalcSVChange((String) v.getValue(), true, false);
          if(tmpText==null){
            tmpText = (String) v.getValue();
          }

          boolean bDefaultLatest = m_pInSSInfo.m_bDefaultLatest;
          IfComplexMemberOutput ccmo = new IfComplexMemberOutput(-1, null, null, bDefaultLatest);

          checkIfComplexMember(tmpText,ccmo,m_pInSSInfo.m_pLatestMember);
          short memberType = ccmo.MemType;
          mptr = ccmo.mptr;
          if ( (m_pInSSInfo.m_wFormat & 0x800) > 0)
          {
            // In colon format, a member repeated in a column left of the current row node is
            // matched against its ancestors. A match marks that ancestor's range flags instead of
            // adding a new node, provided the latest member agrees.
            if ( m_pSSInfo.m_pCurRowNode !=null && m_pSSInfo.m_pCurRowNode.m_lRow < row && m_pSSInfo.m_pCurRowNode.m_lCol > col)
            {
              // look up the parents for the same member already placed in this column
              EssSSTree2 pCur = m_pSSInfo.m_pCurRowNode;
              boolean found = false;
              for (;;)
              {
                if (pCur.m_lpParent == null)
                {
                  break;
                }
                pCur = pCur.m_lpParent;
                if (pCur.m_lCol == col &&
                        pCur.m_info.getDimNumber() == mptr.getDimNumber() &&
                        pCur.m_info.getMemNumber() == mptr.getMemNumber())
                {
                  found = true;
                  break;
                }
              }
              if (found)
              {
                EssSSTree2 new2 = new EssSSTree2(v, mptr, row, col);
                if (pCur.m_pLatest == null || ccmo.mptr2 == null ||
                        pCur.m_pLatest == ccmo.mptr2)
                {
                  // For action 80, range 0 is the source and range 1 the target; other actions
                  // test all m_wRangeCount ranges.
                  if (m_wAction == 80)
                  {
                    if (memberInRange(new2, null, m_ActionRange, 0, 1, new2.isMember()))
                    {
                      pCur.m_fImplRangeSrc = true;
                    }
                    if (memberInRange(new2, null, m_ActionRange, 1, 1, new2.isMember()))
                    {
                      pCur.m_fImplRangeTgt = true;
                    }
                  }
                  else
                  {
                    if (memberInRange(new2, null, m_ActionRange, 0, m_wRangeCount, new2.isMember()))
                    {
                      pCur.m_fImplRange = true;
                    }
                  }
                  already = true;
                }
              }
            }
          }
          if(memberType==0 || memberType==2 || memberType==3 || already){
            if(already==false){
              if(m_sslogunknown)
              {
                // unknown members are not logged
              }
              addSSText(row, col, v);
            }
          }else{
              if (m_pInSSInfo.m_fInputBothNameAlias == false)
              {
                addSSRowMember(row, col, v, mptr);
              }
              else
              {
                nameAliasCell = true;
                boolean sameMem = false;
                String memberName = mptr.getMember();

                memNo[ (int) mptr.getDimNumber() - 1] = (int) mptr.getMemNumber();
                String alias = null;
                if (prevMember.startsWith(memberName) || (alias != null && prevMember.startsWith(alias)))
                {
                  sameMem = true;
                }
                // On a row that already had a member cell, a cell naming the same member as the
                // previous one is the second half of a name/alias pair. It is skipped by raising
                // shift so later cells line up with single-column layout.
                if (row == firstMemberRow && !sameMem && second)
                {
                  addSSRowMember(row, col - shift, v, mptr);
                  second = false;
                }
                else if( row == firstMemberRow && !sameMem && !second && alias !=null && prevNameAliasCell){
                     throw new EssGServerException(
                       new EssMessage(1020087, 4, Integer.toString(row+1), alias));

                }
                else if (row == firstMemberRow && sameMem && !second)
                {
                  second = true;
                  shift++;
                }
                else
                {
                  int dim = (int) mptr.getDimNumber() - 1;
                  int increment = 0;
                  if (colDone == 0)
                  {
                    colDone = 1;
                    for (int i = 0; i < m_ndim; i++)
                    {
                      if (m_pSSInfo.m_pfColumn[i] == false)
                      {
                        if (m_pSSInfo.m_pMemRow[dim] == -1)
                        {

                            colDone = 0;
                            break;

                        }
                      }
                    }
                  }
                  if (colDone != 0)
                  {
                    increment = col - m_pSSInfo.m_pMemRow[dim];
                  }

                  shift += increment;
                  addSSRowMember(row, col - shift, v, mptr);
                  second = false;
                }
              }

            if (token == 0)
            {
              if (memberType == 2)
              {
                m_wAction = 54;
                m_wRangeCount = 0;
                m_wModifier |= 0x1000;
                m_pSSInfo.m_pCurNode.m_fImplRange = true;
              }
              else if (memberType == 3)
              {
                m_wAction = 53;
                m_wRangeCount = 0;
                m_wModifier |= 0x1000;
                m_pSSInfo.m_pCurNode.m_fImplRange = true;
              }
              else if (memberType == 4)
              {
                // With both name and alias input the column is doubled, so both halves of the pair
                // are checked against the action ranges; the column is restored from keep
                // afterwards.
                int keep = m_pSSInfo.m_pCurRowNode.m_lCol;
                if (m_pInSSInfo.m_fInputBothNameAlias)
                {
                  m_pSSInfo.m_pCurRowNode.m_lCol *= 2;
                  // A latest member inside a paste range, action 176 or 48 to 66, is rejected.
                  if ( (m_wAction == 176 ||
                           (m_wAction >= 48 &&
                            m_wAction <= 66)) &&
                          memberInRange(m_pSSInfo.m_pCurRowNode, null, m_ActionRange, 0, m_wRangeCount, true))
                  {
                    throw new EssGServerException(
                       new EssMessage(1020067, 4, tmpText, null));
                  }
                  m_pSSInfo.m_pCurRowNode.m_lCol++;
                }
                if ( (m_wAction == 176 ||
                         (m_wAction >= 48 &&
                          m_wAction <= 66)) &&
                        memberInRange(m_pSSInfo.m_pCurRowNode, null, m_ActionRange, 0, m_wRangeCount, true))
                {
                  throw new EssGServerException(
                     new EssMessage(1020067, 4, tmpText, null));
                }

                // A latest member that did not resolve to a second member is rejected.
                if (ccmo.mptr2 == null)
                {
                  throw new EssGServerException(
                     new EssMessage(1020068, 4, tmpText, null));
                }
                m_pSSInfo.m_pCurRowNode.m_pLatest = ccmo.mptr2;
                m_pSSInfo.m_pCurRowNode.m_fDefaultLatest = bDefaultLatest;
                m_pSSInfo.m_pCurRowNode.m_lCol = keep;
              }
            }
          }

          firstMemberRow = row;
          if (nameAliasCell)
          {
            prevMember = tmpText.trim();
            prevNameAliasCell = true;
          }
          else
          {
            prevNameAliasCell = false;
            prevMember = tmpText;
          }

        }
        break;

      case 4:
        break;

      case 3:
      case 7:
      case 8:
      case 9:
        // Data cells widen m_lMaxCol using the shifted column; for example col 5, shift 1 and
        // start column 2 give width 3.
        if ( (col - shift) + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
        {
          m_pSSInfo.m_lMaxCol = (col - shift) + 1 -
              m_pInSSInfo.m_lStartCol;
        }
        break;
      default:
        // Any other cell type stops the scan with an error.
        throw new EssGServerException(
          new EssMessage(1020002, 4, null, null));
      }

      prevRow = row;
      col++;
      if (col == m_numCols)
      {
        col = 0;
        row++;
      }

    }
    }
    catch (EssOtlServerException eo)
    {
      throw new EssGServerException(eo.code, eo.level, eo.getErrorMessage());
    }


    if (token == 1)
    {
      token = 0;
    }

    return token;
  }

  private boolean updateRCInfo(int row, int col, boolean skip)
  {

    // Returns false once both the last row and the last column are reached.
    if (m_pInSSInfo.m_lRow >= m_pInSSInfo.m_lMaxRow && m_pInSSInfo.m_lCol >=m_pInSSInfo.m_lMaxCol-1)
    {
      return false;
    }
    m_pInSSInfo.m_lCol = col;
    // The row only moves forward. When skip is set, the data position becomes the row before it
    // and the last column.
    if (row <= m_pInSSInfo.m_lRow)
    {
      return true;
    }
    m_pInSSInfo.m_lRow = row;
    if (!skip)
    {
      return true;
    }
    m_pInSSInfo.m_lDataRow = m_pInSSInfo.m_lRow - 1;
    m_pInSSInfo.m_lDataCol = m_pInSSInfo.m_lMaxCol - 1; // last column
    m_pInSSInfo.m_wDataRepCount = m_pInSSInfo.m_wRepCount;
    m_pInSSInfo.m_wDataIndex = m_pInSSInfo.m_wIndex;
    return true;
  }

  /**
   * Two nodes match when the names are equal and they share the same latest member reference,
   * which includes both being null.
   */
  private static boolean AD_SS_IF_SAME_MEMBER_M(EssSSTree2 tree1,
      EssSSTree2 tree2)
  {

    if (tree1.getMemberName().equals(tree2.getMemberName())  &&
        tree1.m_pLatest == tree2.m_pLatest)
    {

      return true;
    }
    else
    {

      return false;
    }
  }
}
