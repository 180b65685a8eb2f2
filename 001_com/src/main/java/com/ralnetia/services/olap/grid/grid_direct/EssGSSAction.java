package com.ralnetia.services.olap.grid.grid_direct;

import java.io.Serializable;

/**
 * EssGSSAction is a constants class that lists the data point and zoom actions
 * that are supported in the API. Actions can be combined bitwise to generate
 * composite actions.
 */

public final class EssGSSAction implements Serializable
{
  /**
   * Fixed so serialized instances stay compatible while the fields stay the same.
   */
  static final long serialVersionUID = 5000L;

  /*********************
   *
   * DATA POINT ACTIONS
   *
   *********************/
  /**
   * Will retrieve the specified data point. You must specify a valid member
   * from each dimension in the report while providing the extent structure.
   * The specified members can be dimension members or generation level
   * registers.
   */
  public static final short ACTRETRIEVE = 0x0010;

  /**
   * Will retrieve the specified data point, and lock all requested blocks. You
   * must specify a valid member from each dimension in the report while
   * providing the extent structure.
   */
  public static final short ACTRETRIEVELOCK = 0x0011;

  /**
   * Will lock all specified blocks without retrieval. You must specify a valid
   * member from each dimension in the report while providing the extent
   * structure.
   */
  public static final short ACTLOCK = 0x0012;

  /**
   * Will retrieve the specified data point, and send all modified data to the
   * server. You must specify a valid member from each dimension in the report
   * while providing the extent structure.
   */
  public static final short ACTSENDUNLOCK = 0x0020;

  /**
   * Will retrieve the specified data point, send all modified data to the
   * server, and lock all specified blocks. You must specify a valid member
   * from each dimension in the report while providing the extent structure.
   */
  public static final short ACTSENDLOCK = 0x0021;

  /**
   * Will return a data-structure specified by either the ACTCASCADE* or
   * ACTZOOMIN* action, and any specified mode.
   */
  public static final short ACTDRILLORGETLINKEDOBJ = 0x00b0;

  /**
   * This command will allow changing of linked-partitions. Set the
   * MODNEEDLINKEDPARTNINFO flag in the command as well.
   */
  public static final short ACTLINKTOOBJ = 0x00b1;

  /**
   * This command is used to create a LRO link.
   */
  public static final short ACTLROCREATELINK = 0x00b2;

  /**
   * This is the update link command.
   */
  public static final short ACTLROUPDATELINK = 0x00b3;

  /**
   * This command deletes the link.
   */
  public static final short ACTLRODELETELINK = 0x00b4;

  /**
   * This command is used to retrieve the AIS EMC. The linked object and the LRO
   * must be associated to be able to make this call.
   */
  public static final short ACTAISEMC = 0x00b5;

  /**
   * This is the component of the dynamic calc command.
   */

  public static final short ACTTUPLECALC = 0x00b6;


  /**
   * Will retrieve just the specified data cell.
   */
  public static final short ACTCELL = 0x0080;

  /**
   * Will send just the modified specified data cell.
   */
  public static final short ACTDATAPOINT = 0x0090;

  /**
   * Will return the specified data about the member.
   */
  public static final short ACTMEMBERINFO = 0x00a0;

  /**
   * Will keep only the specified extents.
   */
  public static final short ACTKEEPONLY = 0x0070;

  /**
   * Will remove the specified extents.
   */
  public static final short ACTREMOVEONLY = 0x0071;

  /**
   * Local (cached) form of ACTDATAPOINT.
   */
  public static final short ACTLOCALDATAPOINT = 0x1090;

  /**
   * Local (cached) form of ACTMEMBERINFO.
   */
  public static final short ACTLOCALMEMBERINFO = 0x10a0;

  /**
   * This command allows you to keep just the tuples requested, in the cache.
   * Modes do not apply to this command.
   */
  public static final short ACTLOCALKEEPONLY = 0x1070;

  /**
   * This command allows you to remove the tuples requested, from the cache.
   * Modes do not apply to this command.
   */
  public static final short ACTLOCALREMOVEONLY = 0x1071;


  /*********************
   *
   * ZOOM IN ACTIONS
   *
   *********************/
    /**
     * Will zoom the specified extents into (drill down) their children, without
     * concern to ancestry.
     */
    public static final short ACTZOOMINCHILDREN          = 0x0030;
    /**
     * Will zoom the specified extents into all of their descendants, without
     * concern to ancestry.
     */
    public static final short ACTZOOMINDESCENDANTS       = 0x0031;

  /**
   * Will zoom the specified extents into all of their descendants on the bottom
   * of the hierarchy, without concern to ancestry.
   */
  public static final short ACTZOOMINBOTTOM = 0x0032;

  /**
   * Will zoom the specified extents into all of their calculation descendants,
   * without concern to ancestry.
   */
  public static final short ACTZOOMINCALCULATION = 0x0033;

  /**
   * Will zoom the specified extents into all of their siblings, without concern
   * to ancestry.
   */
  public static final short ACTZOOMINSIBLINGS = 0x0034;

  /**
   * Will zoom the specified extents into all of their same-level descendants,
   * without concern to ancestry.
   */
  public static final short ACTZOOMINSAMELEVEL = 0x0035;

  /**
   * Will zoom the specified extents into all of their same-generation
   * descendants, without concern to ancestry.
   */
  public static final short ACTZOOMINSAMEGENERATION = 0x0036;

  /*******************
   *
   * ZOOM OUT ACTIONS
   *
   *******************/
  /**
   * Will zoom out of the specified extents to their parents, without concern to
   * ancestry.
   */
  public static final short ACTZOOMOUTPARENT = 0x0040;

  /**
   * Will zoom the specified extents into their top-most ancestor, without
   * concern to ancestry.
   */
  public static final short ACTZOOMOUTTOP = 0x0041;

  /**
   * Will zoom the specified extents into just their siblings, without concern
   * to ancestry.
   */
  public static final short ACTZOOMOUTSIBLINGS = 0x0042;

  /*********************
   *
   * PIVOT ACTIONS
   *
   *********************/
  /**
   * Will pivot across the specified dimensions (keeping only the specified
   * extents), without concern to ancestry.
   */
  public static final short ACTPIVOT = 0x0050;
  /**
   * Will pivot/swap the specified dimensions (the extents specified become or
   * replace point-of-view members), without concern to ancestry.
   */
  public static final short ACTPIVOTTOPOV = 0x0052;
  /**
   * Will pivot/swap the specified dimensions (the point-of-view members become
   * the extents), without concern to ancestry.
   */
  public static final short ACTPOVTOPIVOT = 0x0051;


  /********************
   *
   * CASCADE ACTIONS
   *
   ********************/
    // Whenever using Cascade actions, you must follow up with a Zoom In action.
    /**
     * Will zoom the specified extents into (drill down) their children, with
     * concern to ancestry.
     */
    public static final short ACTCASCADECHILDREN         = 0x0060;
    /**
     * Will zoom the specified extents into all of their descendants, with
     * concern to ancestry.
     */
    public static final short ACTCASCADEDESCENDANTS      = 0x0061;

  /**
   * Will zoom the specified extents into all of their descendants on the bottom
   * of the hierarchy, with concern to ancestry.
   */
  public static final short ACTCASCADEBOTTOM = 0x0062;

  /**
   * Will zoom the specified extents into all of their calculation descendants,
   * with concern to ancestry.
   */
  public static final short ACTCASCADECALCULATION = 0x0063;

  /**
   * Will zoom the specified extents into all of their siblings, with concern to
   * ancestry.
   */
  public static final short ACTCASCADESIBLINGS = 0x0064;

  /**
   * Will zoom the specified extents into all of their same-level descendants,
   * with concern to ancestry.
   */
  public static final short ACTCASCADESAMELEVEL = 0x0065;

  /**
   * Will zoom the specified extents into all of their same-generation
   * descendants, with concern to ancestry.
   */
  public static final short ACTCASCADESAMEGENERATION = 0x0066;

  /**
   * Will zoom the specified extents into all levels that match from the
   * specified start and end levels, with concern to ancestry.
   */
  public static final short ACTCASCADELEVELS = 0x0069;
  

  /************************
   *
   * ACTION CONSTANT TABLES
   *
   ************************/
  /**
   * Used for specifying operational modes. It does not provide for abstract or
   * combinatorial actions.
   */
  public static final short MODONLYMODE = 0x0100;

  /**
   * This will ensure that the selection is included in the output result set.
   * This action is only valid when combined with the ACTCELL,
   * ACTDATAPOINT, ACTMEMBERINFO, or ACTDRILLORGETLINKEDOBJ actions.
   */
  public static final short MODINCLUDESELECTION = 0x1000;
  
  /**
   * Shares the value 0x0010 with MODKEEPSPECIFIC, MODREMOVESPECIFIC and MODVIRTUALMBRINFO, so a
   * mode value alone cannot tell them apart; the action it is sent with decides the meaning.
   */
  public static final short MODZOOMINSPECIFIC = 0x0010;
  
  /**
   * This is bit 0x0020, next to MODZOOMINSPECIFIC, and is meant to be ORed with a zoom action.
   */
  public static final short MODZOOMINACROSS = 0x0020;
  
  /**
   * Requests partitioning information about the request. When used with
   * ACTDRILLORGETLINKEDOBJ, combine MODNEEDLINKEDPARTNINFO with MODONLYMODE.
   */
  public static final short MODNEEDLINKEDPARTNINFO = 0x0004;
  
/**
 * This is a reserved member of the DLL.
 */
  public static final short MODNEEDCELLNOTEINFO = 0x0400;

  /**
   * Requests information about launching a URL linked object. When used with
   * ACTDRILLORGETLINKEDOBJ, combine MODNEEDLINKEDPARTNINFO with MODONLYMODE.
   */
  public static final short MODNEEDURLINFO = 0x0080;
  
  /**
   * Requests information about launching an application window linked object.
   * When used with ACTDRILLORGETLINKEDOBJ, combine MODNEEDLINKEDPARTNINFO with
   * MODONLYMODE.
   */
  public static final short MODNEEDWINAPPINFO = 0x0040;
  
  /**
   * Requests HIS EMC information for linked objects. When used with
   * ACTDRILLORGETLINKEDOBJ, combine MODNEEDLINKEDPARTNINFO with MODONLYMODE.
   */
  public static final short MODNEEDHISEMCINFO = 0x0008;
  
/**
 * This flag indicates that the retrieved linked objects must be only returned
 * on a double-click action.
 */
  public static final short MODRETONDBLCLICK = 0x0200;
  
/**
 * This flag indicates that the server keep the following extents.
 */
  public static final short MODKEEPSPECIFIC = 0x0010;
  
/**
 * This flag indicates that the server remove the following extents.
 */
  public static final short MODREMOVESPECIFIC = 0x0010;
  
/**
 * This causes the blocks retrieved to be locked.
 */
  public static final short MODLOCKBLOCKS = 0x0001;
  
/**
 * This will cause the instance to be put into an update mode.
 */
  public static final short MODUPDATEMODE = 0x0002;
  
/**
 * This tells the instance side to fill in the linked object information for
 * the following actions: ACTRETRIEVE, ACTRETRIEVELOCK, ACTLOCK,
 * ACTSENDUNLOCK, ACTSENDLOCK, ACTZOOMIN*, ACTZOOMOUT*, ACTPIVOT.
 */
  public static final short MODLINKEDOBJECTS = 0x0004;
  
/**
 * Insert/delete information mode bit.
 */
  public static final short MODINSDELINFO = 0x0008;
  
/**
 * Requests information on the virtual members in the sections retrieved.
 */
  public static final short MODVIRTUALMBRINFO = 0x0010;
  
/**
 * Indicates that no results are expected, so errors for an empty result set
 * are masked out.
 */
  public static final short MODNORESULTSEXPECTED = 0x0800;
  
/**
 * When set, the stand-alone pivot field will only do a retrieve.
 */
  public static final short MODPFMODERETRIEVE = 0x2000;
  
/**
 * When set, the stand-alone pivot field will only retrieve or pivot, depending
 * on which extent is specified.
 */
  public static final short MODPFMODEKEEPORREMONLY = 0x4000;
  
/**
 * When set, the stand-alone pivot field will only zoom all of the extents
 * provided in the data structure, based on the action bit.
 */
  public static final int MODPFMODEZOOM = 0x8000;
  
/**
 * Possible bits for the second mode parameter: with link id.
 */
  public static final short MODWITHLINKID = 0x0040;
  
/**
 * Possible bits for the second mode parameter: without link id.
 */
  public static final short MODWITHOUTLINKID = 0x0080;
  
  
  /**
   * Holds one action code, possibly a bitwise mix of action and mode constants; 0 means no action
   * is set.
   */
  private short m_action;

  /**
   * Starts with no action, 0, until setAction is called.
   */
  public EssGSSAction()
  {
    m_action = 0;
  }

  short getSSAction()
  {
    return m_action;
  }

  /**
   * Stores the value as given, with no check that it is one of the constants above.
   */
  void setAction(short action)
  {
    m_action = action;
  }
}
