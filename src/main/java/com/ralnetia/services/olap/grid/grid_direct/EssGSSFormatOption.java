package com.ralnetia.services.olap.grid.grid_direct;

import java.io.Serializable;

/**
This is a class that contains formatting option constants that will be used internally by the
spreadsheet services.
*/
public final class EssGSSFormatOption implements Serializable
{
  static final long serialVersionUID = 5000L;

  /**
   * Options are single bits meant to be ORed together; 0x400 is not assigned here.
   */
  public static final short FMTSUPPRESSMISSING = 0x1;
  public static final short FMTSUPPRESSZEROS = 0x2;
  public static final short FMTSUPPRESSUNDERSCORES = 0x4;
  public static final short FMTLEFTJUSTIFY = 0x8;
  public static final short FMTRIGHTJUSTIFY = 0x10;
  public static final short FMTSPANRELPARTITION = 0x20;
  public static final short FMTTEMPLATEMODE = 0x40;
  public static final short FMTINDENTSUBITEMS = 0x80;
  public static final short FMTINDENTTOTALS = 0x100;
  public static final short FMTALTNAMES = 0x200;
  public static final short FMTREPEATLABELS = 0x800;
  public static final short FMTUSEMBRANDALIAS = 0x1000;
  public static final short FMTDATALESS = 0x2000;
  public static final short OPTEMPTYGRIDERROR = 0x4000;
  /**
   * Both drill-on-leaf names share 0x8000, which exceeds the short range, so they are ints while
   * the other options are shorts.
   */
  public static final int OPTDRILLONLEAF  = 0x08000;
  public static final int FMTDRILLONLEAF  = 0x08000;
    
//defaults to zero
  private short m_option = 0;

  //package method
  /**
  Returns the format option of this EssGSSFormatOption object.
  
  @return short represents the format option
  */
  short getFormatOption()
  {
    return m_option;
  }

  //package method
  /**
  Sets the option of the EssGSSFormatOption object.
  
  @param option the option constant you would like to set
  */
  void setFormatOption(short option)
  {
    // Any combination of bits is accepted without checking.
    m_option = option;
  }

}
