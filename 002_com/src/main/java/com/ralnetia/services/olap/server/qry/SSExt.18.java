package com.ralnetia.services.olap.server.qry;
import com.ralnetia.services.olap.grid.EssGDataRange;
import com.ralnetia.services.olap.grid.exception.EssGServerException;
import com.ralnetia.services.olap.main.EssMessage;
import com.ralnetia.services.olap.outline.exception.EssOtlServerException;

public class SSExt {
  private EssGSSTreeInfo2 m_pSSInfo;
  private EssGSSInput m_pInSSInfo;
  private int m_ndim;
  private int m_nrealdim;
  private EssSSOtlMemberInfo[] m_diminfoary;
  private EssSSOtlMemberInfo[] m_attrdimmap;
  private int m_wAction;
  private SSETree m_ssetree;

  int
  performAttributeZoom(
    int[][] rangeIndexes,
    EssGDataRange[] ranges,
    int rowLimit,
    EssSSTree2 fixThisNode,
    EssSSTree2[] baseMembers,
    int flags)
    throws EssGServerException
  {
    final int noBaseMems = 0;
    int result = 0;
    int baseMemLen = noBaseMems;
    EssSSOtlMemberInfo detailDimMbrInfo = null;
    EssSSTree2 attribToMemberTree = null;
    EssSSTree2 nextZOrder = null;
    EssSSTree2 fixParent;
    EssSSTree2 childTree = null;
    int localAttrDimNo = 0;
    int numAttrZooms = 0, nN = 1;
    int indentLevel = 0; int nOffSet = 0;
    int nInsertDelta = 1; int lastChildRow = 0; int deltaRow = 1;
    int nAttrDimNo = 0;
    int dimNo = 0, attrDimNo = 0;
    int nAlignColDelta = 0;
    int nAlignRowDelta = 0;
    int startingRow = 0, storeCurRow = 0, startingCol = 0, storeCurCoL= 0, nRowAlignment = 0, bothAlias = 0,
        nColAlignment = 0;
    int topMostRow = 0;
    int nDeltaRow = 0;
    int actionflagIndex = 0;
    String logEnter = "performAttributeZoom";
    EssSSOtlMemberInfo[] members = null;
    int memLen = 0;
    boolean memberShiftNeeded = true;

    // Walks the row dimension chain from the row root to the level whose dimension matches
    // fixThisNode. fixParent ends null if no level matches, and then neither loop below runs.
    for (fixParent = m_pSSInfo.m_pRowRoot; fixParent != null && fixParent.getDimNo() != fixThisNode.getDimNo(); fixParent =
      fixParent.m_lpNextDim);

    dimNo = fixThisNode.getDimNo();
    // m_attrdimmap is indexed by dimension number minus one, and the dimension number it yields is
    // one-based as well.
    attrDimNo = (int)m_attrdimmap[dimNo - 1].getDimNumber();

    // This branch runs when the attribute dimension is not yet on the sheet: a column for it is
    // inserted after every member at this level. Otherwise the loop further down adds rows before
    // base members instead.
    if (m_pInSSInfo.m_pfMissingDims[attrDimNo - 1])
    {
      // Only the first m_ndim - m_nrealdim entries are searched. A match is expected, because
      // detailDimMbrInfo is dereferenced without a check below.
      for (int i = 0; i < m_ndim - m_nrealdim; i++)
      {
        if (m_diminfoary[i].getDimNumber() == attrDimNo)
        {
          detailDimMbrInfo = m_diminfoary[i];
          break;
        }
      }
      while (fixParent != null)
      {
        indentLevel = 0; int navigateFromAttributedMem = 0;
        // Only level-0 members that lie in a requested range, or are flagged as implicitly in
        // range, are expanded. Every other member still gets one node in the new column from the
        // else branch.
        if (fixParent.isMember() && fixParent.getLevel() == 0 && (memberInRange(
            fixParent,
            rangeIndexes,
            ranges,
            navigateFromAttributedMem,
            rowLimit,
            fixParent.isMember())
            || fixParent.m_fImplRange || fixParent.m_fImplZoomRange))
        {
          fixParent.m_fZoomed = true;
          // The column and row shift runs once per call, on the first member visited in either
          // branch. Every inserted node goes into that same new column, so one shift is enough.
          if (memberShiftNeeded)
          {
            changeAttribColInfo(
              fixParent,
              fixParent.m_lCol + fixParent.m_lDeltaCol,
              1,
              m_pSSInfo.m_lTitleRow);
            shiftRowItems(fixParent, 1, m_pSSInfo.m_pRoot);
            memberShiftNeeded = false;
          }
          if ((flags & 0x8000) > 0)
          {
            if (m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) > 0)
            {
              nOffSet = 2;
            }
            else if (!m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) >
              0)
            {
              nOffSet = 2 + m_pInSSInfo.m_lNumInputRowDim;
            }
            else if (m_pInSSInfo.m_fInputBothNameAlias && (m_pInSSInfo.m_wFormat & 0x1000) <=
              0)
            {
              nOffSet = 1 - m_pInSSInfo.m_lNumInputRowDim;
            }
            else
            {
              nOffSet = 1;
            }
          }
          if (baseMembers != null)
          {
            baseMemLen = baseMembers.length;
          }
          EssSSOtlMemberInfo[] members1 = adGetMappedAttrList(fixParent, baseMemLen);
          if (members1 != null)
          {
            numAttrZooms = members1.length;
          }
          // The last mapped member becomes the node directly under fixParent, and entries 0 to n-2
          // are inserted ahead of it in the loop below. With no mapped members, the dimension's
          // own info is used.
          if (numAttrZooms > 0)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members1[numAttrZooms - 1],
              0,
              0);
          }
          else
          {
            attribToMemberTree = new EssSSTree2(
              null,
              detailDimMbrInfo,
              0,
              0);
          }
          // The new node sits one column right of fixParent on the same row and takes over
          // fixParent's children. fixParent.m_lpNextDim must be copied before the children are
          // reparented and before it is overwritten.
          attribToMemberTree.m_lCol = fixParent.m_lCol + fixParent.m_lDeltaCol + 1;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_lpParent = fixParent;
          attribToMemberTree.m_lpNextDim = fixParent.m_lpNextDim;
          attribToMemberTree.m_fGenerated = true;
          attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow;
          attribToMemberTree.m_fZoomed = false;
          // Only the leading run of children still pointing at fixParent is reparented.
          for (EssSSTree2 memtree = fixParent.m_lpNextDim; memtree != null && memtree.m_lpParent == fixParent; memtree =
            memtree.m_lpSibling)
          {
            memtree.m_lpParent = attribToMemberTree;
          }
          fixParent.m_lpNextDim = attribToMemberTree;
          // childTree links the nodes inserted for successive members into one sibling chain, in
          // visiting order.
          attribToMemberTree.m_lpPrevSib = childTree;
          if (childTree != null)
          {
            childTree.m_lpSibling = attribToMemberTree;
          }
          childTree = attribToMemberTree;
          EssSSTree2 zoomRoot = attribToMemberTree;
          localAttrDimNo = (int)detailDimMbrInfo.getDimNumber();
          // The attribute dimension is registered only the first time: its member number is
          // recorded, and it is marked as no longer missing and as output.
          if (m_pSSInfo.m_cmi[localAttrDimNo - 1] == 0)
          {
            m_pSSInfo.m_cmi[localAttrDimNo - 1] = (int)detailDimMbrInfo.getMemNumber();
            m_pInSSInfo.m_pfMissingDims[localAttrDimNo - 1] = false;
            m_pInSSInfo.m_pfOutputDims[localAttrDimNo - 1] = true;
          }
          // Measures the row span of zoomRoot's subtree, from its top-left descendant to its
          // bottom-right one. If zoomRoot has descendants, the span ends one row before the next
          // member sibling, or else at the last as-is row. For example, a first row of 5, a last
          // descendant at row 7 and a next sibling at row 10 give storeCurRow 9, nAlignRowDelta 5
          // and nAlignColDelta 2. Both stay 0 when bit 0x8000 of flags is clear.
          if ((flags & 0x8000) > 0)
          {
            EssSSTree2 topLeftTree = topLeftDescendant(zoomRoot);
            EssSSTree2 prevTree = bottomRightDescendant(zoomRoot, topLeftTree);
            EssSSTree2 nextTree = prevTree.m_lpSibling;
            startingRow = topLeftTree.m_lRow + topLeftTree.m_lDeltaRow;
            storeCurRow = prevTree.m_lRow + prevTree.m_lDeltaRow;
            int prevlRow = storeCurRow;
            if (zoomRoot != topLeftTree)
            {
              if (nextTree != null && nextTree.isMember() && (nextTree.m_lRow
                + nextTree.m_lDeltaRow) - (prevTree.m_lRow + prevTree.m_lDeltaRow) >= 1)
              {
                storeCurRow = nextTree.m_lRow + nextTree.m_lDeltaRow - 1;
              }
              else
              {
                storeCurRow = m_pInSSInfo.m_lAsIsMaxRow - 1 + prevTree.m_lDeltaRow;
              }
            }
            nAlignRowDelta = storeCurRow - startingRow + 1;
            nAlignColDelta = storeCurRow - prevlRow;
            lastChildRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow;
          }
          // Each remaining mapped member is linked in front of zoomRoot at zoomRoot's position. If
          // zoomRoot has inner dimensions, they are copied under the new node, and later rows move
          // down by the copy's height, deltaRow.
          for (int i = 0; i < numAttrZooms - 1; i++)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members1[i],
              0,
              0);
            indentLevel++;
            attribToMemberTree.setIsMember(true);
            attribToMemberTree.m_lpSibling = zoomRoot;
            attribToMemberTree.m_lpPrevSib = zoomRoot.m_lpPrevSib;
            attribToMemberTree.m_lCol = zoomRoot.m_lCol + zoomRoot.m_lDeltaCol;
            attribToMemberTree.m_lRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow;
            attribToMemberTree.m_fZoomed = false;
            attribToMemberTree.m_fGenerated = true;
            attribToMemberTree.m_lpParent = zoomRoot.m_lpParent;
            if (zoomRoot.m_lpPrevSib != null)
            {
              zoomRoot.m_lpPrevSib.m_lpSibling = attribToMemberTree;
            }
            // nextZOrder remembers the first node inserted ahead of the parent's first child.
            // After the loop, the parent's m_lpNextDim is repointed to it so the child list starts
            // at the new head.
            if (nextZOrder == null && zoomRoot.m_lpParent != null && zoomRoot.m_lpParent.m_lpNextDim == zoomRoot)
            {
              nextZOrder = attribToMemberTree;
            }
            zoomRoot.m_lpPrevSib = attribToMemberTree;
            if (zoomRoot.m_lpNextDim != null)
            {
              int oldRow = 0;
              oldRow = deltaRow;
              deltaRow = duplicateRowSubTreeForZoom(
                attribToMemberTree,
                zoomRoot,
                zoomRoot,
                true,
                nAlignColDelta,
                flags);
              nDeltaRow = changeRowInfo(
                zoomRoot,
                zoomRoot.m_lRow + zoomRoot.m_lDeltaRow,
                deltaRow,
                true,
                false);
            }
            else
            {
              attribToMemberTree.m_lpNextDim = null;
            }
          }
          // Rows are assigned walking backwards through m_lpPrevSib from the last inserted node.
          // With zoomRoot at row 10, no inner dimensions and indentLevel 2, the nodes land on rows
          // 10 and 11, and zoomRoot then moves to 12. With inner dimensions, each copy takes
          // deltaRow rows counted from fixParent's row.
          if (indentLevel > 0)
          {
            if (nextZOrder != null)
            {
              if (nextZOrder.m_lpParent != null)
              {
                nextZOrder.m_lpParent.m_lpNextDim = nextZOrder;
              }
              nextZOrder = null;
            }
            if (zoomRoot.m_lpNextDim == null)
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = zoomRoot.m_lRow + zoomRoot.m_lDeltaRow + (indentLevel - i - 1);
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            else
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow + (indentLevel - i - 1) * deltaRow;
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            // Without inner dimensions, the rows after zoomRoot shift down by indentLevel, and
            // zoomRoot itself moves below the inserted nodes.
            if (zoomRoot.m_lpNextDim == null)
            {
              changeRowInfo(
                zoomRoot,
                zoomRoot.m_lRow + zoomRoot.m_lDeltaRow,
                indentLevel,
                false,
                false);
              zoomRoot.m_lDeltaRow += indentLevel;
            }
          }
        }
        else
        {
          // An unexpanded member still gets a single node holding the dimension info, so every
          // member at this level gains an entry in the new column.
          if (memberShiftNeeded)
          {
            changeAttribColInfo(
              fixParent,
              fixParent.m_lCol + fixParent.m_lDeltaCol,
              1,
              m_pSSInfo.m_lTitleRow);
            shiftRowItems(fixParent, 1, m_pSSInfo.m_pRoot);
            memberShiftNeeded = false;
          }
          attribToMemberTree = new EssSSTree2(
            null,
            detailDimMbrInfo,
            0,
            0);
          attribToMemberTree.setIsMember(true);
          attribToMemberTree.m_lCol = fixParent.m_lCol + fixParent.m_lDeltaCol + 1;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_lpParent = fixParent;
          attribToMemberTree.m_lpNextDim = fixParent.m_lpNextDim;
          attribToMemberTree.m_lRow = fixParent.m_lRow + fixParent.m_lDeltaRow;
          attribToMemberTree.m_fZoomed = false;
          attribToMemberTree.m_fGenerated = true;
          for (EssSSTree2 memtree = fixParent.m_lpNextDim; memtree != null && memtree.m_lpParent == fixParent; memtree =
            memtree.m_lpSibling)
          {
            memtree.m_lpParent = attribToMemberTree;
          }
          fixParent.m_lpNextDim = attribToMemberTree;
          attribToMemberTree.m_lpPrevSib = childTree;
          if (childTree != null)
          {
            childTree.m_lpSibling = attribToMemberTree;
          }
          childTree = attribToMemberTree;
          EssSSTree2 zoomRoot = attribToMemberTree;
          localAttrDimNo = (int)detailDimMbrInfo.getDimNumber();
          if (m_pSSInfo.m_cmi[localAttrDimNo - 1] == 0)
          {
            m_pSSInfo.m_cmi[localAttrDimNo - 1] = (int)detailDimMbrInfo.getMemNumber();
            m_pInSSInfo.m_pfMissingDims[localAttrDimNo - 1] = false;
            m_pInSSInfo.m_pfOutputDims[localAttrDimNo - 1] = true;
          }
        }
        fixParent = fixParent.m_lpSibling;
      }
      // Returning here means the base-member branch below runs only when the attribute dimension
      // is already present.
      return result;
    }
    for (; fixParent != null; fixParent = fixParent.m_lpSibling)
    {
      if (fixParent.isMember() && fixParent.getLevel() == 0 && (memberInRange(
          fixParent,
          rangeIndexes,
          ranges,
          noBaseMems,
          rowLimit,
          fixParent.isMember()) ||
          fixParent.m_fImplRange ||
          fixParent.m_fImplZoomRange))
      {
        fixParent.m_fZoomed = true;
        EssSSTree2 firstBaseMbr = fixParent.m_lpNextDim;
        // Only siblings that share the first base member's parent are visited.
        for (EssSSTree2 baseMbr = firstBaseMbr; baseMbr != null && firstBaseMbr.m_lpParent == baseMbr.m_lpParent; baseMbr =
          baseMbr.m_lpSibling)
        {
          members = adGetAttrToBaseList(
            fixParent,
            baseMbr,
            baseMembers,
            baseMemLen);
          if (members != null)
          {
            memLen = members.length;
          }
          indentLevel = 0;
          // This is baseMbr's row before any insertion; rows for copies start here when baseMbr
          // has inner dimensions.
          int nPrevBaseDeltaRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow;
          for (int i = 0; i < memLen; i++)
          {
            attribToMemberTree = new EssSSTree2(
              null,
              members[i],
              0,
              0);
            indentLevel++;
            attribToMemberTree.setIsMember(true);
            attribToMemberTree.m_lpSibling = baseMbr;
            attribToMemberTree.m_lpPrevSib = baseMbr.m_lpPrevSib;
            attribToMemberTree.m_lCol = baseMbr.m_lCol + baseMbr.m_lDeltaCol;
            attribToMemberTree.m_lRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow;
            attribToMemberTree.m_fZoomed = false;
            attribToMemberTree.m_fGenerated = true;
            attribToMemberTree.m_lpParent = baseMbr.m_lpParent;
            if (baseMbr.m_lpPrevSib != null)
            {
              baseMbr.m_lpPrevSib.m_lpSibling = attribToMemberTree;
            }
            if (nextZOrder == null && baseMbr.m_lpParent != null && baseMbr.m_lpParent.m_lpNextDim == baseMbr)
            {
              nextZOrder = attribToMemberTree;
            }
            baseMbr.m_lpPrevSib = attribToMemberTree;
            if (baseMbr.m_lpNextDim != null)
            {
              int oldRow = 0;
              oldRow = deltaRow;
              deltaRow = duplicateRowSubTreeForZoom(
                attribToMemberTree,
                baseMbr,
                baseMbr,
                true,
                nAlignColDelta,
                flags);
              nDeltaRow = changeRowInfo(
                baseMbr,
                baseMbr.m_lRow + baseMbr.m_lDeltaRow,
                deltaRow,
                true,
                false);
            }
            else
            {
              attribToMemberTree.m_lpNextDim = null;
            }
          }
          if (indentLevel > 0)
          {
            if (nextZOrder != null)
            {
              if (nextZOrder.m_lpParent != null)
              {
                nextZOrder.m_lpParent.m_lpNextDim = nextZOrder;
              }
              nextZOrder = null;
            }
            if (baseMbr.m_lpNextDim == null)
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = baseMbr.m_lRow + baseMbr.m_lDeltaRow + (indentLevel - i - 1);
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            else
            {
              for (int i = 0; i < indentLevel; i++)
              {
                attribToMemberTree.m_lRow = nPrevBaseDeltaRow + (indentLevel - i - 1) * deltaRow;
                attribToMemberTree = attribToMemberTree.m_lpPrevSib;
              }
            }
            if (baseMbr.m_lpNextDim == null)
            {
              changeRowInfo(
                baseMbr,
                baseMbr.m_lRow + baseMbr.m_lDeltaRow,
                indentLevel,
                false,
                false);
              baseMbr.m_lDeltaRow += indentLevel;
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Throws when a row-header member and a member of the innermost column dimension share an
   * effective column, m_lCol + m_lDeltaCol. Returns 0 when either tree is empty or the innermost
   * column level sits on the title row.
   */
  private int
  verifyRowColumnConflict()
    throws EssGServerException
  {
    EssSSTree2 rowTree = m_pSSInfo.m_pRowRoot;
    EssSSTree2 colTree = m_pSSInfo.m_pRoot;
    if (rowTree != null && colTree != null)
    {
      // descend to the innermost column dimension
      for (; colTree.m_lpNextDim != null; colTree = colTree.m_lpNextDim);
      if (m_pSSInfo.m_lTitleRow == colTree.m_lRow)
      {
        return 0;
      }
      for (; rowTree != null; rowTree = rowTree.m_lpNextDim)
      {
        // The scan stops at the first column sibling lying right of the row member, which relies
        // on siblings being ordered by ascending column.
        for (EssSSTree2 tree = colTree; tree != null
          && rowTree.m_lCol + rowTree.m_lDeltaCol >= tree.m_lCol + tree.m_lDeltaCol; tree = tree.m_lpSibling)
        {
          if (rowTree.isMember() && tree.isMember()
            && rowTree.m_lCol + rowTree.m_lDeltaCol == tree.m_lCol + tree.m_lDeltaCol)
          {
            throw new EssGServerException(new EssMessage(1020047, 4, tree.getMemberName(),
              rowTree.getMemberName()));
          }
        }
      }
      return 0;
    }
    return 0;
  }

  /**
   * Throws if the sheet has headers but no dimension has a member recorded in m_cmi. Otherwise
   * each real dimension, one of the first m_nrealdim, that is marked for output but unused is
   * placed through addItemToTitleRow.
   */
  private int
  verifyAllDims()
    throws EssGServerException
  {
    int anyDimUsed = 0;
    for (int dim = 1; dim <= m_ndim; dim++)
    {
      anyDimUsed |= m_pSSInfo.m_cmi[dim - 1] != 0 ? 1 : 0;
    }
    if (anyDimUsed == 0 && (m_pSSInfo.m_pRoot != null || m_pSSInfo.m_pRowRoot != null))
    {
      throw new EssGServerException(new EssMessage(1020031, 4, null, null));
    }
    int dimCount = m_ndim;
    for (int dim = 1; dim <= m_nrealdim; dim++)
    {
      if (m_pSSInfo.m_cmi[dim - 1] == 0 && m_pInSSInfo.m_pfOutputDims[dim - 1])
      {
        addItemToTitleRow(dim);
      }
    }
    return 0;
  }

  /**
   * Places the one-based dimension dim and records its member number in m_cmi. With no row
   * headers, it becomes the row root at column 0, one row below m_lCurRow if column headers exist.
   * With no column headers, it becomes the column root and the title row. Otherwise it is appended
   * to the title row.
   */
  private int
  addItemToTitleRow(int dim)
    throws EssGServerException
  {
    EssSSOtlMemberInfo dimInfo = m_diminfoary[dim - 1];
    m_pSSInfo.m_cmi[dim - 1] = (int)dimInfo.getMemNumber();
    if (m_pSSInfo.m_pRowRoot == null)
    {
      m_pSSInfo.m_pRowRoot = new EssSSTree2(null, dimInfo, 0, 0);
      if (m_pSSInfo.m_pRoot != null)
      {
        m_pSSInfo.m_pRowRoot.m_lRow = m_pSSInfo.m_lCurRow + 1;
      }
      else
      {
        m_pSSInfo.m_pRowRoot.m_lRow = m_pSSInfo.m_lCurRow;
      }
      m_pSSInfo.m_pRowRoot.m_lCol = 0;
      if (m_pSSInfo.m_pRoot != null && m_pSSInfo.m_pRoot.m_lCol + m_pSSInfo.m_pRoot.m_lDeltaCol == 0)
      {
        // The column root is moved right only when it occupies column 0, which the new row root
        // now takes.
        shiftColumn(m_pSSInfo.m_pRoot, 1, true, m_pSSInfo.m_lTitleRow);
      }
      m_pInSSInfo.m_lStartCol = 0;
    }
    else if (m_pSSInfo.m_pRoot == null)
    {
      m_pSSInfo.m_pRoot = new EssSSTree2(null, dimInfo, 0, 0);
      m_pSSInfo.m_pRoot.m_lRow = m_pSSInfo.m_pRowRoot.m_lRow + m_pSSInfo.m_pRowRoot.m_lDeltaRow;
      m_pSSInfo.m_pRoot.m_lCol = m_pSSInfo.m_lDataCol;
      m_pSSInfo.m_lTitleRow = m_pSSInfo.m_pRoot.m_lRow;
      // The new column root takes the row root's row, so the row headers move down one row.
      shiftRow(m_pSSInfo.m_pRowRoot, 1);
      m_pInSSInfo.m_lStartRow = m_pSSInfo.m_pRoot.m_lRow;
    }
    else
    {
      if (m_pSSInfo.m_lTitleRow < 0)
      {
        // no title row yet: insert a new one above the column headers
        EssSSTree2 titleTree = new EssSSTree2(null, dimInfo, 0, 0);
        // The new node takes the old column root's row and becomes its parent, and all headers
        // move down one row.
        titleTree.m_lRow = m_pSSInfo.m_pRoot.m_lRow + m_pSSInfo.m_pRoot.m_lDeltaRow;
        titleTree.m_lCol = 1;
        m_pSSInfo.m_lTitleRow = titleTree.m_lRow;
        shiftRow(m_pSSInfo.m_pRoot, 1);
        shiftRow(m_pSSInfo.m_pRowRoot, 1);
        titleTree.m_lpNextDim = m_pSSInfo.m_pRoot;
        for (EssSSTree2 colTree = m_pSSInfo.m_pRoot; colTree != null; colTree = colTree.m_lpSibling)
        {
          colTree.m_lpParent = titleTree;
        }
        m_pSSInfo.m_pRoot = titleTree;
        return 0;
      }
      EssSSTree2 colTree;
      // Finds the column level on the title row, then its last sibling. If no level lies on that
      // row, nothing is added.
      for (colTree = m_pSSInfo.m_pRoot; colTree != null && colTree.m_lRow != m_pSSInfo.m_lTitleRow; colTree =
        colTree.m_lpNextDim);
      for (; colTree != null && colTree.m_lpSibling != null; colTree = colTree.m_lpSibling);
      if (colTree != null)
      {
        colTree.m_lpSibling = new EssSSTree2(null, dimInfo, 0, 0);
        colTree.m_lpSibling.m_lRow = colTree.m_lRow + colTree.m_lDeltaRow;
        colTree.m_lpSibling.m_lCol = colTree.m_lCol + colTree.m_lDeltaCol + 1;
        colTree.m_lpSibling.m_lpPrevSib = colTree;
        // m_lMaxCol counts columns from m_lStartCol; a new node at column 6 with a start column of
        // 2 gives 5.
        if (colTree.m_lpSibling.m_lCol + 1 - m_pInSSInfo.m_lStartCol > m_pSSInfo.m_lMaxCol)
        {
          m_pSSInfo.m_lMaxCol = colTree.m_lpSibling.m_lCol + 1 - m_pInSSInfo.m_lStartCol;
        }
      }
    }
    return 0;
  }

  private EssSSOtlMemberInfo[]
  adGetMappedAttrList(EssSSTree2 attributedMember, int baseMemLength)
    throws EssGServerException
  {
    EssSSOtlMemberInfo[] ret_array = null;

    try
    {
      ret_array = m_ssetree.getAssociatedBaseMembers(attributedMember.m_info.getMember());
    }
    catch (EssOtlServerException se)
    {
      // Outline errors are rethrown as grid errors, keeping their code, level and message.
      throw new EssGServerException(se.code, se.level, se.getErrorMessage());
    }
    return ret_array;
  }

  private int
  adGetMbrCalcChildren(String attributeMember)
  {
    return 0;
  }

  private EssSSOtlMemberInfo[]
  adGetAttrToBaseList(
    EssSSTree2 fixParent,
    EssSSTree2 memTree,
    EssSSTree2[] baseMembers,
    int length)
  {
    return null;
  }

  private boolean
  isLocalOperation()
  {
    // True for exactly these four action codes.
    return m_wAction == 4240 ||
      m_wAction == 4208 ||
      m_wAction == 4209 ||
      m_wAction == 4256;
  }
}
