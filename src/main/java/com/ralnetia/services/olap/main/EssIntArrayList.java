/*
 * Append-only list of ints, backed by an array that starts with room for 20. size counts the
 * filled slots, and get rejects any index at or past size.
 */
package com.ralnetia.services.olap.main;

/**
 * A growable list of primitive ints, the int counterpart of EssLongArrayList.
 */
public class EssIntArrayList
{
  private int[] elementData = new int[20];
  private int size;

  public int size()
  {
    return this.size;
  }

  public int get(int index)
  {
    if (index >= this.size)
    {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
    }
    return this.elementData[index];
  }

  public boolean add(int value)
  {
    if (this.size == this.elementData.length)
    {
      int[] oldData = this.elementData;
      // Grows by half plus one, so a capacity of 20 becomes 31, then 47.
      this.elementData = new int[oldData.length * 3 / 2 + 1];
      System.arraycopy(oldData, 0, this.elementData, 0, this.size);
    }
    this.elementData[this.size++] = value;
    return true;
  }
}
