/*
 * Records a memory snapshot as long counters plus an int load figure and a swap flag, filled only
 * through one of three package-private constructors and then read through getters. The first two
 * constructors derive used physical memory as total minus available. The third takes used values
 * directly and leaves load, page file and virtual counters at zero.
 */
package com.ralnetia.services.olap.main;

import java.io.Serializable;

public class EssMemoryInfo
  implements Serializable
{
  /**
   * Defaults to true; only the swap-aware constructors and setSwapEnabled change it.
   */
  private boolean m_swapEnabled = true;
  private long lTotalSwapSpace;
  private long lAvailSwapSpace;
  private long lUsedSwapSpace;
  private int lMemoryLoad;
  private long lTotalPhys;
  private long lAvailPhys;
  private long lUsedPhys;
  private long lTotalPageFile;
  private long lAvailPageFile;
  private long lTotalVirtual;
  private long lAvailVirtual;

  EssMemoryInfo()
  {
  }

  /**
   * Leaves every swap counter at zero while the swap flag stays true. For total 8000 and available
   * 3000, used physical memory becomes 5000.
   */
  EssMemoryInfo(int MemroyLoad, long TotalPhys, long AvailPhys, long TotalPageFile, long AvailPageFile, long TotalVirtual, long AvailVirtual)
  {
    this.lMemoryLoad = MemroyLoad;
    this.lTotalPhys = TotalPhys;
    this.lAvailPhys = AvailPhys;
    this.lTotalPageFile = TotalPageFile;
    this.lAvailPageFile = AvailPageFile;
    this.lTotalVirtual = this.lTotalPhys;
    this.lAvailVirtual = this.lAvailPhys;

    this.lUsedPhys = (this.lTotalPhys - this.lAvailPhys);
  }

  EssMemoryInfo(int MemroyLoad, long TotalPhys, long AvailPhys, long TotalPageFile, long AvailPageFile, long TotalVirtual, long AvailVirtual, boolean swapEnabled, long TotalSwapSpace, long AvailSwapSpace)
  {
    this.lMemoryLoad = MemroyLoad;
    this.lTotalPhys = TotalPhys;
    this.lAvailPhys = AvailPhys;
    this.lUsedPhys = (this.lTotalPhys - this.lAvailPhys);
    this.lTotalPageFile = TotalPageFile;
    this.lAvailPageFile = AvailPageFile;
    this.lTotalVirtual = this.lTotalPhys;
    this.lAvailVirtual = this.lAvailPhys;

    this.m_swapEnabled = swapEnabled;
    this.lTotalSwapSpace = TotalSwapSpace;
    this.lAvailSwapSpace = AvailSwapSpace;
    // Used swap is derived the same way, so total 2048 with 512 available gives 1536. An available
    // value above the total gives a negative result.
    this.lUsedSwapSpace = (this.lTotalSwapSpace - this.lAvailSwapSpace);
  }

  /**
   * Stores the caller's used figures as given rather than deriving them from total and available.
   */
  EssMemoryInfo(long TotalPhys, long UsedPhys, long AvailPhys, boolean swapEnabled, long TotalSwapSpace, long UsedSwapSpace, long AvailSwapSpace)
  {
    this.lTotalPhys = TotalPhys;
    this.lUsedPhys = UsedPhys;
    this.lAvailPhys = AvailPhys;

    this.m_swapEnabled = swapEnabled;
    this.lTotalSwapSpace = TotalSwapSpace;
    this.lUsedSwapSpace = UsedSwapSpace;
    this.lAvailSwapSpace = AvailSwapSpace;
  }

  public int getMemroyLoad()
  {
    return this.lMemoryLoad;
  }

  public long getTotalPhys() {
    return this.lTotalPhys;
  }

  public long getAvailPhys() {
    return this.lAvailPhys;
  }

  public long getUsedPhys() {
    return this.lUsedPhys;
  }

  public long getTotalSwapSpace() {
    return this.lTotalSwapSpace;
  }

  public long getAvailSwapSpace() {
    return this.lAvailSwapSpace;
  }

  public long getUsedSwapSpace() {
    return this.lUsedSwapSpace;
  }

  public long getTotalPageFile() {
    return this.lTotalPageFile;
  }

  public long getAvailPageFile() {
    return this.lAvailPageFile;
  }

  public long getTotalVirtual() {
    return this.lTotalVirtual;
  }

  public long getAvailVirtual() {
    return this.lAvailVirtual;
  }

  public boolean isSwapEnabled() {
    return this.m_swapEnabled;
  }
  public void setSwapEnabled(boolean m_swapEnabled) {
    this.m_swapEnabled = m_swapEnabled;
  }

  /**
   * Lists only the load, physical, page file and virtual values, appending a KB label to each with
   * no conversion of the stored number; the swap and used values are not printed.
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append("\nMemroyLoad=").append(getMemroyLoad());
    sb.append("\nTotal Physical Memory=").append(getTotalPhys()).append(" KB");
    sb.append("\nAvailable Physical Memory=").append(getAvailPhys()).append(" KB");

    sb.append("\nMax Page File Size=").append(getTotalPageFile()).append(" KB");
    sb.append("\nAvailable Page File Size=").append(getAvailPageFile()).append(" KB");

    sb.append("\nTotal Virtual Memory=").append(getTotalVirtual()).append(" KB");
    sb.append("\nAvailable Virtual Memory=").append(getAvailVirtual()).append(" KB");

    return sb.toString();
  }
}
