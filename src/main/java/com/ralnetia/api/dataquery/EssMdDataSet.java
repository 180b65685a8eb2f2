/*
 * Wraps the result of an MDX query. init unpacks a twelve-slot Serializable array into EssMdAxis
 * objects, each holding clusters of EssMdMember tuples, plus a flat array of ESS_MDX_CELL values
 * and optional per-cell status bits. Cells are addressed by one flat index: its position on each
 * axis comes from dividing by the tuple counts of earlier axes and taking the remainder, so the
 * first axis varies fastest. Cell accessors check that data was returned and that the index is in
 * range before reading, and sentinel dbVal values mark missing, invalid and no-access cells. The
 * drill-through and linked-object methods rebuild a cell's member names and pass them to the
 * parent EssCubeView, which must be set and open.
 */
package com.ralnetia.api.dataquery;

import com.ralnetia.api.base.EssApiResourceBundle;
import com.ralnetia.api.base.EssCollection;
import com.ralnetia.api.base.EssException;
import com.ralnetia.api.base.EssObject;
import com.ralnetia.api.base.IEssIterator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

/**
 *          Object for manipulating datasets returned from MDX queries
 */
public class EssMdDataSet extends EssObject implements IEssMdDataSet
{
  /**
   * Sentinel dbVal values that the methods below compare against as literals to detect missing,
   * invalid and no-access cells, so a real value equal to one of them is treated as that state.
   */
  public static final double s_MISSGCELL = -2.0E-15D;
  public static final double s_INVALCELL = -1.0E-15D;
  public static final double s_NOACCESSCELL = -7.0E-15D;
  /**
   * Bit masks for m_nCellAttributes; the status checks below test the same values as literals.
   */
  private static final int s_ESS_MDX_CELLSTATUS_LINKEDOBJS = 1;
  private static final int s_ESS_MDX_CELLSTATUS_DYNCALC = 2;
  private static final int s_ESS_MDX_CELLSTATUS_CALCEDMBR = 4;
  private static final int s_ESS_MDX_CELLSTATUS_READONLY = 8;
  /**
   * Bit masks for m_cellProperties; getFormattedValue, getFormatString and getSmartListName test
   * the first three.
   */
  private static final int s_ESS_MDX_CELLPROP_FORMATTED_VALUE = 1;
  private static final int s_ESS_MDX_CELLPROP_FORMAT_STRING = 2;
  private static final int s_ESS_MDX_CELLPROP_SMLIST_NAME = 4;
  private static final int s_ESS_MDX_CELLPROP__GLDRILLTHRU = 8;
  /**
   * Set by init when no cell values came back; every cell accessor then throws.
   */
  private boolean m_bDataLess;
  /**
   * Set by init only when cells exist and a non-empty attribute array was supplied; the status
   * accessors require it.
   */
  private boolean m_bCellStatus;
  private IEssMdAxis[] m_axes;
  private int[] m_nCellAttributes;
  private ESS_MDX_CELL[] m_cellValues;
  /**
   * The default of 7 enables the formatted value, format string and smart list name bits, so all
   * three string getters return data until setCellProperties changes it.
   */
  private int m_cellProperties = 7;
  /**
   * Product of all axes' tuple counts, or 0 when dataless or when init received no axes; it bounds
   * every index check.
   */
  private int m_nCellCount;

  /**
   *          Default class constructor.
   */
   public EssMdDataSet() throws EssException
   {
   }

  /**
   *          Constructs a data set with the given parent object.
   */
   public EssMdDataSet(EssObject parent) throws EssException
   {
     this.setParent(parent);
   }

  /**
   *          Returns an array of all axes for this MdDataSet.
   *
   * @return <code>IEssMdAxis[]</code>
   *         Array of axes in this MdDataSet
   */
  public IEssMdAxis[] getAllAxes() throws EssException
  {
    return this.m_axes;
  }

  /**
   *          Returns the count of total number of cells in this MdDataSet.
   */
  public int getCellCount()
    throws EssException
  {

    return this.m_nCellCount;
  }
  public double getCellValue(int index)
    throws EssException
  {
    // Validation comes before the array read, so a dataless set or an offset at or past the cell
    // count fails with an EssException rather than a null or index error.
    this.assertCellIsValid(index);
    double val = this.m_cellValues[index].dbVal;
    // A missing value is returned as the sentinel itself when the cell type is 1 and rejected for
    // any other type; no-access is rejected for all types, and the invalid sentinel passes through
    // unchanged.
    if ((val == -2.0E-15D) && (this.m_cellValues[index].type != 1))
    {
      throw new EssException("Cannot_get_double_value_Value_is_Missing", new Object[0], 2, 5);
    }

    if (val == -7.0E-15D)
    {
      throw new EssException("Cannot_get_double_value_No_access", new Object[0], 2, 5);
    }

    return val;
  }
  public int getCellType(int index)
  {
    return this.m_cellValues[index].type;
  }
  public int getCellInfo(int index)
    throws EssException
  {
    this.assertCellIsValid(index);

    // Starts from the stored flags and ORs in bit 1 for the missing or invalid sentinel and bit 2
    // for no access; for example, a no-access cell with stored flags 4 reports 6.
    int info = this.m_cellValues[index].flags;
    double val = this.m_cellValues[index].dbVal;

    if ((val == -2.0E-15D) || (val == -1.0E-15D))
    {
      info |= 1;
    }
    else if (val == -7.0E-15D)
    {
      info |= 2;
    }

    return info;
  }


  public double getDoubleValue(int index) throws EssException
  {

    this.assertCellIsValid(index);
    // Stricter than getCellValue: only type 0 is accepted, and a missing value is rejected
    // whatever the type.
    if (this.m_cellValues[index].type != 0)
    {
      throw new EssException("Cannot_get_double_value_Cell_content_type_is_not_double", new Object[0], 2, 5);
    }

    double val = this.m_cellValues[index].dbVal;
    if (val == -2.0E-15D)
    {
      throw new EssException("Cannot_get_double_value_Value_is_Missing", new Object[0], 2, 5);
    }

    if (val == -7.0E-15D)
    {
      throw new EssException("Cannot_get_double_value_No_access", new Object[0], 2, 5);
    }

    return val;
  }
  public boolean isMissingCell(int index) throws EssException
  {
    this.assertCellIsValid(index);
    ESS_MDX_CELL cell = this.m_cellValues[index];

    int info = this.getCellInfo(index);

    // True when bit 1 is set and bit 4 is clear; because getCellInfo sets bit 1 for both the
    // missing and invalid sentinels, either sentinel counts unless the stored flags carry bit 4,
    // which isMeaninglessCell uses to single out those cells.
    return ((info & 0x4) <= 0) && ((info & 0x1) > 0);
  }
  public boolean isNoAccessCell(int index) throws EssException
  {
    this.assertCellIsValid(index);

    // Unlike isMissingCell, this reads the raw value rather than the derived info bits.
    return this.m_cellValues[index].dbVal == -7.0E-15D;
  }

  public boolean isDynamicCalcCell(int index) throws EssException
  {
    // Requires the cell-status option as well as a valid offset; the tested bit equals
    // s_ESS_MDX_CELLSTATUS_DYNCALC.
    this.assertCellStatusIsValid(index);

    return (this.m_nCellAttributes[index] & 0x2) > 0;
  }
  public boolean isReadOnlyCell(int index) throws EssException
  {
    this.assertCellStatusIsValid(index);

    // Bit 8 equals s_ESS_MDX_CELLSTATUS_READONLY.
    return (this.m_nCellAttributes[index] & 0x8) > 0;
  }
  public boolean isCalcedMemberCell(int index) throws EssException
  {
    this.assertCellStatusIsValid(index);

    // Bit 4 equals s_ESS_MDX_CELLSTATUS_CALCEDMBR.
    return (this.m_nCellAttributes[index] & 0x4) > 0;
  }

  public boolean isLinkedCell(int index) throws EssException
  {
    this.assertCellStatusIsValid(index);

    // Bit 1 equals s_ESS_MDX_CELLSTATUS_LINKEDOBJS.
    return (this.m_nCellAttributes[index] & 0x1) > 0;
  }

  public boolean isMeaninglessCell(int index) throws EssException
  {
    this.assertCellIsValid(index);
    ESS_MDX_CELL cell = this.m_cellValues[index];

    // Only the missing sentinel qualifies, not the invalid one, and stored flag bits 1 and 4 must
    // both be set; these are exactly the cells isMissingCell excludes.
    return (cell.dbVal == -2.0E-15D) && ((cell.flags & 0x1) > 0) && ((cell.flags & 0x4) > 0);
  }

  public ESS_MDX_CELL[] getAllCellValues() throws EssException
  {
    // Checking offset 0 makes this throw for a dataless set or when the cell count is 0; the
    // returned array is the internal field, so writes by the caller change this data set.
    this.assertCellIsValid(0);

    return this.m_cellValues;
  }

  public int[] getAllCellAttributes() throws EssException
  {
    // Uses the same check through the status path, so it also fails when cell status was not
    // requested.
    this.assertCellStatusIsValid(0);

    return this.m_nCellAttributes;
  }

  public String getFormattedValue(int index)
  {
    // There is no index check, so the caller must pass an offset below the cell count; null is
    // returned when bit 1 of m_cellProperties is clear.
    if ((this.m_cellProperties & 0x1) > 0)
    {
      return this.m_cellValues[index].fmtVal;
    }

    return null;
  }
  public String getFormatString(int index)
  {
    if ((this.m_cellProperties & 0x2) > 0)
    {
      return this.m_cellValues[index].fmtStr;
    }

    return null;
  }
  public String getSmartListName(int index)
  {
    if ((this.m_cellProperties & 0x4) > 0)
    {
      return this.m_cellValues[index].smartlistName;
    }
    return null;
  }
  public int getCellProperties()
  {
    return this.m_cellProperties;
  }

  /**
   * Changes only which of the three string getters return values; the cell data built by init is
   * untouched.
   */
  public void setCellProperties(int props)
  {
    this.m_cellProperties = props;
  }

  public void setBPMDrillThrough(int index) throws EssException
  {
    this.assertCellIsValid(index);

    ESS_MDX_CELL cell = this.m_cellValues[index];
    // Sets bit 0x100000, the same bit isDrillThrough tests, on the shared cell object in place.
    cell.flags |= 1048576;
  }

  public boolean isDrillThrough(int index) throws EssException
  {
    this.assertCellIsValid(index);

    ESS_MDX_CELL cell = this.m_cellValues[index];
    return (cell.flags & 0x100000) != 0;
  }
  public boolean isURLDrillThrough(int index) throws EssException
  {
    this.assertCellIsValid(index);

    ESS_MDX_CELL cell = this.m_cellValues[index];
    // Bit 0x40 is separate from the bit that setBPMDrillThrough sets.
    return (cell.flags & 0x40) != 0;
  }
  public String[] getURLDrillThrough(int cellIndex)
    throws EssException
  {
    // The parent is cast to EssCubeView, so a data set created with another parent type fails here
    // with a ClassCastException before the open check.
    EssCubeView view = (EssCubeView)this.getParent();

    if ((view == null) || (!view.isOpen()))
    {
      throw new EssException("Cannot_perform_operation_Cube_view_is_closed", new Object[0], 2, 5);
    }

    String[] formulas = null;
    ArrayList membersList = new ArrayList();
    int start = 0;
    // A slicer axis at position 0 contributes every member of each of its clusters, because it
    // applies to every cell.
    if (this.m_axes[0].isSlicerAxis())
    {
      IEssMdAxis slicerAxis = this.m_axes[0];
      start = 1;

      int k = slicerAxis.getClusterCount();
      for (int m = 0; m < k; ++m)
      {
        IEssMdMember[] members = slicerAxis.getAllTupleMembers(m);

        for (int l = 0; l < members.length; ++l)
        {
          membersList.add(members[l].getName());
        }
      }
    }
    for (int i = start; i < this.m_axes.length; ++i)
    {
      // Maps the flat cell index to a tuple on axis i by dividing by the tuple counts of all
      // earlier axes, the slicer included when present, then taking the remainder; with axes of 3
      // and 4 tuples, cell 7 picks tuple 7 % 3 = 1 on the first and (7 / 3) % 4 = 2 on the second.
      int c = cellIndex;
      for (int j = 0; j < i; ++j)
      {
        c /= this.m_axes[j].getTupleCount();
      }

      int m = c % this.m_axes[i].getTupleCount();
      IEssMdMember[] members = this.m_axes[i].getAllTupleMembers(m);
      for (int l = 0; l < members.length; ++l)
      {
        membersList.add(members[l].getName());
      }
    }

    // The view receives the member names in axis order, slicer members first.
    formulas = view.getURLDrillThrough((String[])membersList.toArray(new String[0]));
    return formulas;
  }

  private void assertCellIsValid(int index)
    throws EssException
  {
    // The dataless check runs before the range check, so even offset 0 fails when no cells were
    // returned.
    if (this.m_bDataLess)
    {
      throw new EssException("Cannot_get_cells_in_dataless_query_execution_mode", new Object[0], 2, 5);
    }

    // Only the upper bound is checked; the user message comes from the resource bundle and the log
    // message from the system message table, each with the offset appended.
    if (index >= this.m_nCellCount)
    {
      EssException e = new EssException(EssApiResourceBundle.getString("Invalid_cell_offset") + " [" + index + "]");
      e.setLogMessage(EssException.getSystemMessage("Invalid_cell_offset", new Object[0], 2) + " [" + index + "]");
      throw e;
    }
  }

  /**
   * Performs only the dataless check; the offsets themselves are not range-checked.
   */
  private void assertCellIsValid(int[]  varOffsets)
    throws EssException
  {
    if (this.m_bDataLess)
    {
      throw new EssException("Cannot_get_cells_in_dataless_query_execution_mode", new Object[0], 2, 5);
    }
  }
  private void assertCellStatusIsValid(int index)
    throws EssException
  {
    if (this.m_bDataLess)
    {
      throw new EssException("Cannot_get_cells_in_dataless_query_execution_mode", new Object[0], 2, 5);
    }

    // The order sets which message wins: dataless first, then a missing status option, then a bad
    // offset.
    if (!this.m_bCellStatus)
    {
      throw new EssException("Cannot_get_cell_status_unless_the_option_is_turned_on", new Object[0], 2, 5);
    }

    if (index >= this.m_nCellCount)
    {
      EssException e = new EssException(EssApiResourceBundle.getString("Invalid_cell_offset") + " [" + index + "]");
      e.setLogMessage(EssException.getSystemMessage("Invalid_cell_offset", new Object[0], 2) + " [" + index + "]");
      throw e;
    }
  }

  private void assertCellStatusIsValid(int[]  varOffsets)
    throws EssException
  {
    // Checks only the status option, not the dataless flag or any offset.
    if (!this.m_bCellStatus)
    {
      throw new EssException("Cannot_get_cell_status_unless_the_option_is_turned_on", new Object[0], 2, 5);
    }
  }

  public void init(Serializable     initVal)
    throws EssException
  {
    // Slots as read below: 0 tuple counts per axis, 1 cluster counts, 2 member names, 3 member
    // ids, 4 member aliases, 5 cluster keys, 6 tuple member names, 7 tuple aliases, 8 cell values,
    // 9 cell attributes, 10 slicer flag, 11 tuple member ids.
    Serializable[] val = (Serializable[])initVal;

    if (val == null)
    {
      // A null payload gives an empty axis array and a zero cell count, with the cell values left
      // null.
      this.m_axes = new IEssMdAxis[0];
      return;
    }

    if (val.length != 12)
    {
      throw new EssException("Internal_EDS_error_Contact_EDS_admin", new Object[0], 2, 5);
    }

    int numAxes = 0;
    // The axis count is the length of slot 0, which is read again below as the per-axis tuple
    // counts.
    int[] tmparrInt1D = (int[])val[0];

    if (tmparrInt1D != null)
    {
      numAxes = tmparrInt1D.length;
    }

    this.m_axes = new IEssMdAxis[numAxes];
    if (numAxes == 0)
    {
      return;
    }

    this.m_cellValues = (ESS_MDX_CELL[])(ESS_MDX_CELL[])val[8];
    this.m_nCellAttributes = (int[])val[9];
    boolean sliceCluster = ((Boolean)val[10]).booleanValue();

    // A null or empty cell array puts the set into dataless mode, and the attributes are then
    // ignored.
    if ((this.m_cellValues == null) || (this.m_cellValues.length == 0))
    {
      this.m_bDataLess = true;
    }

    if ((!this.m_bDataLess) && (this.m_nCellAttributes != null) && (this.m_nCellAttributes.length > 0))
    {
      this.m_bCellStatus = true;
    }

    int[] num_axes1D = (int[])val[0];
    int[] num_clstrs1D = (int[])val[1];
    String[][] axis_name2D = (String[][])val[2];
    int[][][] axis_memId3D = (int[][][])val[3];
    String[][][] axis_memAlias3D = (String[][][])val[4];
    int[][] clstr_key2D = (int[][])val[5];
    String[][][][] clstr_tupleName4D = (String[][][][])val[6];
    String[][][][][] clstr_tupleAlias5D = (String[][][][][])val[7];
    int[][][][] clstr_tupleMemId4D = (int[][][][])val[11];

    IEssMdAxis[] axes = new IEssMdAxis[numAxes];
    this.m_axes = axes;

    // The cell count is the product of the tuple counts; for example, axes with 1, 3 and 4 tuples
    // give 12 cells.
    int cellCount = 1;
    for (int i = 0; i < numAxes; ++i)
    {
      int num_mems = axis_name2D[i].length;
      int num_tuples = num_axes1D[i];
      int num_clusts = num_clstrs1D[i];

      cellCount *= num_tuples;

      IEssMdMember[] axisMd = new IEssMdMember[num_mems];
      for (int j = 0; j < num_mems; ++j)
      {
        // Axis-level members are built first so that each tuple member can refer to the axis
        // member at the same position k as its parent.
        axisMd[j] = new EssMdMember(true, axis_name2D[i][j], null, axis_memAlias3D[i][j], axis_memId3D[i][j], null, 0, this.getParent());

      }

      IEssMdCluster[] clstrs = new IEssMdCluster[num_clusts];
      for (int j = 0; j < num_clusts; ++j)
      {
        int clstrKey = clstr_key2D[i][j];
        // Holds one inner array per axis member position, each sized from the tuple name array and
        // possibly of a different length.
        IEssMdMember[][] clstrMd = new IEssMdMember[num_mems][];
        for (int k = 0; k < num_mems; ++k)
        {
          int length = clstr_tupleName4D[i][j][k].length;
          clstrMd[k] = new IEssMdMember[length];
          for (int l = 0; l < length; ++l)
          {
            clstrMd[k][l] = new EssMdMember(false, clstr_tupleName4D[i][j][k][l], axisMd[k], null, null, clstr_tupleAlias5D[i][j][k][l], clstr_tupleMemId4D[i][j][k][l], this.getParent());

          }
        }

        clstrs[j] = new EssMdCluster(clstrKey, clstrMd);
      }
      // Only axis 0 can be a slicer, and only when slot 10 is true.
      axes[i] = new EssMdAxis(((i == 0) && (sliceCluster)), num_tuples, num_clusts, axisMd, clstrs);
    }
    // Axes are still built for a dataless result so member names stay available, but the cell
    // count is forced to 0.
    if (this.m_bDataLess)
    {
      cellCount = 0;
    }
    this.m_nCellCount = cellCount;
  }



  public String[][] getMemberCombination()
    throws EssException
  {
    String[][][] tuples = null;
    String[][] sliceValues = null;
    int start = 0;

    if ((this.m_axes == null) || (this.m_axes.length == 0))
    {
      return (String[][])null;
    }

    // Slicer names are collected once and put before every row; the slicer is left out of tuples,
    // so the index arithmetic below uses only the other axes.
    boolean sliceCluster = this.m_axes[0].isSlicerAxis();

    if (sliceCluster)
    {
      IEssMdAxis slicerAxis = this.m_axes[0];
      start = 1;
      tuples = new String[this.m_axes.length - 1][][];

      int k = slicerAxis.getClusterCount();
      sliceValues = new String[k][];
      for (int m = 0; m < k; ++m)
      {
        IEssMdMember[] members = slicerAxis.getAllTupleMembers(m);
        sliceValues[m] = new String[members.length];
        for (int l = 0; l < members.length; ++l)
        {
          sliceValues[m][l] = members[l].getName();
        }
      }
    }
    else
    {
      tuples = new String[this.m_axes.length][][];
    }

    for (int i = start; i < this.m_axes.length; ++i)
    {
      int k = this.m_axes[i].getTupleCount();
      tuples[(i - start)] = new String[k][];
      for (int m = 0; m < k; ++m)
      {
        IEssMdMember[] members = this.m_axes[i].getAllTupleMembers(m);
        tuples[(i - start)][m] = new String[members.length];
        for (int l = 0; l < members.length; ++l)
        {
          tuples[(i - start)][m][l] = members[l].getName();
        }
      }
    }
    String[][] finalResult = null;
    int numDims = tuples.length;
    int size = 0;
    // The row count follows the cell array's length rather than m_nCellCount, giving an empty
    // result when the cells are null.
    if (this.m_cellValues != null)
    {
      size = this.m_cellValues.length;
    }

    finalResult = new String[size][];

    for (int i = 0; i < size; ++i)
    {
      ArrayList tempDims = new ArrayList();
      if (sliceCluster)
      {
        for (int k = 0; k < sliceValues.length; ++k)
        {
          for (int m = 0; m < sliceValues[k].length; ++m)
          {
            tempDims.add(sliceValues[k][m]);
          }

        }

      }

      for (int k = 0; k < numDims; ++k)
      {
        // Uses the same flat-index decoding as getURLDrillThrough but over tuples, which leaves
        // out the slicer; with tuple counts 3 and 4, row 7 takes tuple 1 of the first axis and
        // tuple 2 of the second.
        int tupleIndex = i;
        for (int m = 0; m < k; ++m)
        {
          tupleIndex /= tuples[m].length;
        }

        tupleIndex %= tuples[k].length;
        String[] temp = tuples[k][tupleIndex];

        for (int l = 0; l < temp.length; ++l)
        {
          tempDims.add(temp[l]);
        }
      }

      // Each row holds the slicer names first, then the names of the chosen tuple on each axis in
      // order.
      finalResult[i] = (String[])tempDims.toArray(new String[0]);
    }

    return finalResult;
  }

  public void updateColorCodeInfo(Serializable     colorCodeInfo)
    throws EssException
  {
    // Slot 0 flags cells by index and slot 1 lists member names; the loop runs over slot 0's
    // length, so each index must be a valid offset in a set with data, or getCellInfo throws.
    Serializable[] info = (Serializable[])colorCodeInfo;

    boolean[] memHasColorCode = (boolean[])info[0];
    String[] outMemberNames = (String[])info[1];
    for (int i = 0; i < memHasColorCode.length; ++i)
    {
      // Cells whose info has bit 2 (no access) are skipped even when flagged.
      if (((this.getCellInfo(i) & 0x2) != 2) && memHasColorCode[i])
      {
        this.setBPMDrillThrough(i);
      }
    }

    for (int i = 0; i < this.m_axes.length; ++i)
    {
      int k = this.m_axes[i].getTupleCount();
      for (int m = 0; m < k; ++m)
      {
        IEssMdMember[] members = this.m_axes[i].getAllTupleMembers(m);

        for (int j = 0; j < members.length; ++j)
        {
          int l = 0;
          // A linear, case-insensitive search; l ending below the list length means a match was
          // found.
          for (l = 0; l < outMemberNames.length; ++l)
          {
            if (members[j].getName().equalsIgnoreCase(outMemberNames[l]))
            {
              break;
            }
          }


          if (l < outMemberNames.length)
          {
            EssMdMember ma = members[j];
            // Every occurrence of a matched member is marked, across all axes and tuples.
            ma.setBPMDrillThrough(true);
          }
        }
      }
    }
  }

  public IEssIterator getLinkedObjects(int cellIndex) throws EssException
  {
    EssCubeView view = (EssCubeView)this.getParent();

    if ((view == null) || (!view.isOpen()))
    {
      throw new EssException("Cannot_perform_operation_Cube_view_is_closed", new Object[0], 2, 5);
    }

    EssGridRange[] ranges = new EssGridRange[1];
    String[] formulas = null;
    ArrayList membersList = new ArrayList();
    int start = 0;
    if (this.m_axes[0].isSlicerAxis())
    {
      IEssMdAxis slicerAxis = this.m_axes[0];
      start = 1;

      int k = slicerAxis.getClusterCount();
      for (int m = 0; m < k; ++m)
      {
        IEssMdMember[] members = slicerAxis.getAllTupleMembers(m);

        for (int l = 0; l < members.length; ++l)
        {
          membersList.add(members[l].getName());
        }
      }
    }
    for (int i = start; i < this.m_axes.length; ++i)
    {
      int c = cellIndex;
      for (int j = 0; j < i; ++j)
      {
        c /= this.m_axes[j].getTupleCount();
      }

      int m = c % this.m_axes[i].getTupleCount();
      IEssMdMember[] members = this.m_axes[i].getAllTupleMembers(m);
      for (int l = 0; l < members.length; ++l)
      {
        membersList.add(members[l].getName());
      }
    }

    String[] queryNames = (String[])membersList.toArray(new String[0]);
    int len = queryNames.length;
    // Two-row layout passed to the view: every name except the last goes into row 1 and the last
    // into row 0, other entries stay null, and each filled entry gets the same type code.
    String[][] members = new String[2][len];
    byte[][] memTypes = new byte[2][len];
    for (int i = 0; i < len; ++i)
    {
      if (i < len - 1)
      {
        members[1][i] = queryNames[i];
        memTypes[1][i] = 10;
      }
      else
      {
        members[0][i] = queryNames[i];
        memTypes[0][i] = 10;
      }
    }

    // The single range is built from len - 1, so three names give EssGridRange(1, 2, 1, 1).
    ranges[0] = new EssGridRange(1, len - 1, 1, 1);
    Vector vvLrosData = view.getLROs(members, memTypes, ranges);

    return this.getLROs(vvLrosData);
  }

  public IEssIterator getLROs(Vector vvLrosData) throws EssException
  {
    // Element 0 must hold an EssLinkedObject array; a null array yields an empty iterator.
    EssLinkedObject[] lros = (EssLinkedObject[])vvLrosData.elementAt(0);
    EssCollection objColl = new EssCollection("", 0, null);

    if (lros != null)
    {
      for (int i = 0; i < lros.length; ++i)
      {
        // Both drill-through types are rewrapped as EssDrillThrough objects bound to the parent
        // view; other kinds are initialized with the view and added as they are.
        if ((lros[i].getType() == IEssLinkedObject.EEssLinkedObjectType.HIS_DRILL_THROUGH) || (lros[i].getType() == IEssLinkedObject.EEssLinkedObjectType.BPM_DRILL_THROUGH))
        {
          objColl.add(new EssDrillThrough(lros[i].getId(), lros[i].getType().intValue(), lros[i].getDescription(), lros[i].getObjectName(), lros[i].getCreatedBy(), lros[i].getLastUpdateTime(), lros[i].getMemberCombination(), lros[i].getNativeId(), (EssCubeView)this.getParent()));
        }
        else
        {
          lros[i].initialize((EssCubeView)this.getParent());

          objColl.add(lros[i]);
        }

      }

    }
    return objColl.getIterator();
  }

  public void convertToGridView(IEssCubeView cv)
    throws EssException
  {
    IEssMdAxis[] axes = this.getAllAxes();

    IEssMdAxis slicerAxis = null;
    String[][] result = null;
    IEssMdAxis colClusterAxis = null;
    IEssMdAxis rowClusterAxis = null;
    int i = 0;

    int start1 = 0;
    int start2 = 0;

    // start1 is the lowest axis index that the header loop below writes: 2 normally, or 3 when a
    // slicer takes axis 0.
    start1 = 2;
    if (axes[i].isSlicerAxis())
    {
      slicerAxis = axes[(i++)];

      ++start1;
    }

    // Assumed axis order: an optional slicer, then the column-cluster axis, then an optional
    // row-cluster axis, then any further axes.
    colClusterAxis = axes[(i++)];

    int row1Size = 0;
    int col1Size = 0;
    int col2Size = 0;
    int row2Size = 0;
    int col3Start = 0;

    int numColClusters = 0;

    // The slicer's width counts only when it has exactly one tuple.
    if ((slicerAxis != null) && (slicerAxis.getTupleCount() == 1))
    {
      IEssMdMember[] slicerCluster = slicerAxis.getAllTupleMembers(0);
      numColClusters = slicerCluster.length;
    }

    int numRowClusters = 0;
    int numRowClusterSecLvl = 0;
    int cellCount = this.getCellCount();

    if (i < axes.length)
    {
      rowClusterAxis = axes[(i++)];

      col2Size = rowClusterAxis.getAllTupleMembers(0).length;

      numRowClusters = rowClusterAxis.getTupleCount();
    }
    // Each row tuple spans cellCount / rows data columns; for example, 12 cells over 2 row tuples
    // give 6.
    numRowClusterSecLvl = numRowClusters != 0 ? cellCount / numRowClusters : cellCount;
    // The width is the row-header columns (members per row tuple) plus the wider of the slicer
    // names and the data columns.
    int totalCols = col1Size + col2Size + Math.max(numColClusters, numRowClusterSecLvl);

    // The height is one slicer row if present, the header rows of each further axis and of the
    // column axis, then one row per row tuple, or one row when there is no row axis.
    int totalRows = row1Size + ((slicerAxis != null) ? 1 : 0);
    int k;
    IEssMdAxis axis;
    for (k = i; k < axes.length; ++k)
    {
      axis = axes[k];
      totalRows += axis.getAllTupleMembers(0).length;
    }

    totalRows += colClusterAxis.getAllTupleMembers(0).length;

    int startRow = totalRows;
    int row = startRow;
    int col = col3Start = col2Size;

    totalRows += ((numRowClusters == 0) ? 1 : numRowClusters);

    IEssGridView gv = cv.getGridView();

    gv.setSize(totalRows, totalCols);

    int repFactor = numRowClusters != 0 ? cellCount / numRowClusters : cellCount;
    int startTuple = 0;



    // Slicer names go across row 0, starting at the first data column col3Start.
    if (slicerAxis != null)
    {
      IEssMdMember[] slicerCluster = slicerAxis.getAllTupleMembers(0);
      for (int n = 0; n < slicerCluster.length; ++n)
      {
        gv.setValue(startTuple, col3Start + n, slicerCluster[n].getName());
      }
      ++startTuple;
    }

    k = axes.length - 1;
    int temp = 1;
    // Outer axes are written from last to first; each header block repeats temp times, temp being
    // the product of the tuple counts already written, with step columns between tuples. With
    // repFactor 6, an outer axis of 2 tuples gets step 6 / 2 = 3, at col3Start and col3Start + 3.
    for (; k >= 2 && k >= start1; --k)
    {
      axis = axes[k];
      int numClusters = axis.getTupleCount();
      int numMembersPerCluster = axis.getAllTupleMembers(0).length;
      int startTuple1 = col3Start;
      int step = repFactor / (temp * numClusters);
      for (int j = 0; j < temp; ++j)
      {
        for (int n = 0; n < numClusters; ++n)
        {
          IEssMdMember[] clusterMembers = axis.getAllTupleMembers(n);
          for (int p = 0; p < clusterMembers.length; ++p)
          {
            gv.setValue(startTuple + p, startTuple1, clusterMembers[p].getName());
          }
          startTuple1 += step;
        }
      }
      startTuple += numMembersPerCluster;
      temp *= numClusters;
    }

    int numClusters = colClusterAxis.getTupleCount();
    int numMembersPerCluster = colClusterAxis.getAllTupleMembers(0).length;
    int startTuple1 = col3Start;
    // Continuing that example, temp is 2, and a column axis of 3 tuples gets step 6 / (2 * 3) = 1,
    // filling six adjacent columns.
    int step = repFactor / (temp * numClusters);
    for (int j = 0; j < temp; ++j)
    {
      for (int n = 0; n < numClusters; ++n)
      {
        IEssMdMember[] clusterMembers = colClusterAxis.getAllTupleMembers(n);
        for (int p = 0; p < clusterMembers.length; ++p)
        {
          gv.setValue(startTuple + p, startTuple1, clusterMembers[p].getName());
        }
        startTuple1 += step;
      }

    }
    // Row headers start just below the column-axis header rows.
    int startRow2 = startTuple + numMembersPerCluster;

    if (rowClusterAxis != null)
    {
      int startCol2 = 0;
      numClusters = rowClusterAxis.getTupleCount();
      numMembersPerCluster = rowClusterAxis.getAllTupleMembers(0).length;
      for (k = 0; k < numClusters; ++k)
      {
        IEssMdMember[] clusterMembers = rowClusterAxis.getAllTupleMembers(k);
        for (int j = 0; j < numMembersPerCluster; ++j)
        {
          // Each row tuple fills one row, with its members in columns 0 to col2Size - 1, to the
          // left of the data.
          gv.setValue(startRow2, startCol2 + j, clusterMembers[j].getName());
        }
        ++startRow2;
      }
    }
  }
}
