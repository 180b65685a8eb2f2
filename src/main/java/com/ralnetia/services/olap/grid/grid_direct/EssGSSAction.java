/*
 * Holds the short codes passed to spreadsheet-service functions: action codes, modifier bit flags,
 * and a few action codes already combined with a modifier. Each instance also carries one action
 * value, which only code in this package can read or set. The constants are compile-time values,
 * so callers OR them together directly.
 */
package com.ralnetia.services.olap.grid.grid_direct;

import java.io.Serializable;

/**
This is a class that contains all the action constants that will be expected
and passed in as arguments into spreadsheet services functions.
*/
public final class EssGSSAction implements Serializable
{
  /**
   * Pinning the serialization id means Java does not derive it from the class structure, so adding
   * or removing members does not change it by itself.
   */
  static final long serialVersionUID = 5000L;

  /**
   * The upper hex digit groups the action codes: 0x1x retrieve or lock, 0x2x send, 0x3x zoom in,
   * 0x4x zoom out, 0x5x pivot, 0x6x cascade, 0x7x keep or remove, 0xbx linked objects.
   */
  public static final short ACTRETRIEVE = 0x10;
  public static final short ACTRETRIEVELOCK = 0x11;
  public static final short ACTLOCK = 0x12;
  public static final short ACTSENDUNLOCK = 0x20;
  public static final short ACTSENDLOCK = 0x21;
  public static final short ACTZOOMINCHILDREN = 0x30;
  public static final short ACTZOOMINDESCENDANTS = 0x31;
  public static final short ACTZOOMINBOTTOM = 0x32;
  public static final short ACTZOOMINCALCULATION = 0x33;
  public static final short ACTZOOMINSIBLINGS = 0x34;
  public static final short ACTZOOMINSAMELEVEL = 0x35;
  public static final short ACTZOOMINSAMEGENERATION = 0x36;
  public static final short ACTZOOMOUTPARENT = 0x40;
  public static final short ACTZOOMOUTTOP = 0x41;
  public static final short ACTZOOMOUTSIBLINGS = 0x42;
  public static final short ACTPIVOT = 0x50;
  public static final short ACTCASCADECHILDREN = 0x60;
  public static final short ACTCASCADEDESCENDANTS = 0x61;
  public static final short ACTCASCADEBOTTOM = 0x62;
  public static final short ACTCASCADECALCULATION = 0x63;
  public static final short ACTCASCADESIBLINGS = 0x64;
  public static final short ACTCASCADESAMELEVEL = 0x65;
  public static final short ACTCASCADESAMEGENERATION = 0x66;
  public static final short ACTCASCADELEVELS = 0x69;
  public static final short ACTKEEPONLY = 0x70;
  public static final short ACTREMOVEONLY = 0x71;
  public static final short ACTCELL = 0x80;
  public static final short ACTDATAPOINT = 0x90;
  public static final short ACTMEMBERINFO = 0xa0;
  public static final short ACTDRILLORGETLINKEDOBJ = 0xb0;
  public static final short ACTLINKTOOBJ = 0xb1;
  public static final short ACTLROCREATELINK = 0xb2;
  public static final short ACTLROUPDATELINK = 0xb3;
  public static final short ACTLRODELETELINK = 0xb4;
  public static final short ACTAISEMC = 0xb5;
  public static final short MODONLYMODE = 0x100;
  public static final short MODINCLUDESELECTION = 0x1000;
  /**
   * This flag has the same value, 0x10, as MODKEEPSPECIFIC, MODREMOVESPECIFIC, MODVIRTUALMBRINFO
   * and ACTRETRIEVE, so a flag word on its own cannot tell them apart.
   */
  public static final short MODZOOMINSPECIFIC = 0x10;
  public static final short MODZOOMINACROSS = 0x20;
  public static final short MODNEEDLINKEDPARTNINFO = 0x4;
  public static final short MODNEEDCELLNOTEINFO = 0x400;
  public static final short MODNEEDWINAPPINFO = 0x40;
  public static final short MODNEEDURLINFO = 0x80;
  public static final short MODNEEDHISEMCINFO = 0x8;
  public static final short MODRETONDBLCLICK = 0x200;
  public static final short MODKEEPSPECIFIC = 0x10;
  public static final short MODREMOVESPECIFIC = 0x10;
  public static final short MODLOCKBLOCKS = 0x1;
  public static final short MODUPDATEMODE = 0x2;
  public static final short MODLINKEDOBJECTS = 0x4;
  public static final short MODINSDELINFO = 0x8;
  public static final short MODVIRTUALMBRINFO = 0x10;
  public static final short MODNORESULTSEXPECTED = 0x800;
  public static final short MODPFMODERETRIEVE = 0x2000;
  public static final short MODPFMODEKEEPORREMONLY = 0x4000;
  /**
   * 0x8000 is 32768, one past Short.MAX_VALUE (32767), so this flag is an int; casting it to short
   * gives -32768.
   */
  public static final int MODPFMODEZOOM = 0x8000;
  public static final short MODWITHLINKID = 0x40;
  public static final short MODWITHOUTLINKID = 0x80;

  /**
   * The OR is an int constant expression that still fits a short, so it can be assigned without a
   * cast; for example 0x70 | 0x1000 gives 0x1070 (4208).
   */
  public static final short ACTLOCALKEEPONLY = ACTKEEPONLY | MODINCLUDESELECTION;
  public static final short ACTLOCALREMOVEONLY = ACTREMOVEONLY | MODINCLUDESELECTION;
  public static final short ACTLOCALDATAPOINT = ACTDATAPOINT | MODINCLUDESELECTION;
  public static final short ACTLOCALMEMBERINFO = ACTMEMBERINFO | MODINCLUDESELECTION;

//defaults to zero
  private short m_action = 0;

  //package method
  /**
  Returns the action code of this EssGSSAction object.

  @return short represents the action code
  */
  short getSSAction()
  {
    // Stays 0 until setAction runs, and none of the ACT constants is 0.
    return m_action;
  }

  //package method
  /**
  Sets the action of an EssGSSAction object.
  
  @param action the action you would like to set
  */
  void setAction(short action)
  {
    // Stores the value as given, with no check against the constants, so combined codes such as
    // ACTLOCALKEEPONLY are also accepted.
    m_action = action;
  }

}
