/*
 * Keeps a growable list of primitive long values in an array whose capacity can exceed the number
 * of live elements, so no boxed object is needed per value. Only the first size slots are
 * meaningful, and every read, search and copy is bounded by size. Each insert goes through
 * ensureCapacity first. Custom serialization writes the capacity followed by the live values so
 * that readObject can rebuild the array.
 */
package com.ralnetia.services.olap.main;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

public class EssLongArrayList
  implements Cloneable, Serializable
{
  /**
   * Transient because writeObject and readObject store it by hand, sending only the live values.
   */
  private transient long[] elementData;
  private int size;
  private static final long defVal = 0L;

  public EssLongArrayList(int initialCapacity)
  {
    if (initialCapacity < 0)
    {
      throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
    }

    this.elementData = new long[initialCapacity];
  }

  public EssLongArrayList()
  {
    this(20);
  }

  public void trimToSize()
  {
    int oldCapacity = this.elementData.length;
    if (this.size < oldCapacity)
    {
      long[] oldData = this.elementData;
      this.elementData = new long[this.size];
      System.arraycopy(oldData, 0, this.elementData, 0, this.size);
    }
  }

  /**
   * Sets size to iNewSize, then shrinks the array to exactly that length. With size 5 and capacity
   * 20, trimTo(3) keeps the first three values and leaves capacity 3.
   */
  public void trimTo(int iNewSize)
  {
    int oldCapacity = this.elementData.length;
    this.size = iNewSize;
    if (this.size < oldCapacity)
    {
      long[] oldData = this.elementData;
      this.elementData = new long[this.size];
      System.arraycopy(oldData, 0, this.elementData, 0, this.size);
    }
  }

  public void ensureCapacity(int minCapacity)
  {
    int oldCapacity = this.elementData.length;
    if (minCapacity > oldCapacity)
    {
      long[] oldData = this.elementData;
      // Grows by half plus one, so capacity 20 becomes 31, but a larger request wins: asking for
      // 50 from 20 gives 50.
      int newCapacity = oldCapacity * 3 / 2 + 1;
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }

      this.elementData = new long[newCapacity];
      System.arraycopy(oldData, 0, this.elementData, 0, this.size);
    }
  }

  public int size()
  {
    return this.size;
  }

  public boolean isEmpty()
  {
    return this.size == 0;
  }

  public boolean contains(long elem)
  {
    return indexOf(elem) >= 0;
  }

  public int indexOf(long elem) {
    if (elem == 0L) {
      for (int i = 0; i < this.size; ++i)
        if (this.elementData[i] == 0L)
          return i;
    }
    else {
      for (int i = 0; i < this.size; ++i) {
        if (elem == this.elementData[i]) {
          return i;
        }
      }
    }
    return -1;
  }

  public int lastIndexOf(long elem)
  {
    if (elem == 0L) {
      for (int i = this.size - 1; i >= 0; --i)
        if (this.elementData[i] == 0L)
          return i;
    }
    else {
      for (int i = this.size - 1; i >= 0; --i) {
        if (elem == this.elementData[i]) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * The clone gets its own array sized to exactly size, so later changes to either list do not
   * affect the other.
   */
  public Object clone()
  {
    try
    {
      EssLongArrayList v = (EssLongArrayList)super.clone();

      v.elementData = new long[this.size];
      System.arraycopy(this.elementData, 0, v.elementData, 0, this.size);

      return v;
    }
    catch (CloneNotSupportedException e)
    {
    }

    throw new InternalError();
  }

  public long[] toArray()
  {
    long[] result = new long[this.size];
    System.arraycopy(this.elementData, 0, result, 0, this.size);
    return result;
  }

  /**
   * When a is too short, a new array of length size is made. When a is longer, the slot just after
   * the copied values is set to 0 and the rest of a is left untouched.
   */
  public long[] toArray(long[] a)
  {
    if (a.length < this.size) {
      a = (long[])Array.newInstance(a.getClass().getComponentType(), this.size);
    }
    System.arraycopy(this.elementData, 0, a, 0, this.size);

    if (a.length > this.size) {
      a[this.size] = 0L;
    }
    return a;
  }

  public long get(int index)
  {
    RangeCheck(index);
    return this.elementData[index];
  }

  public long set(int index, long element)
  {
    RangeCheck(index);

    long oldValue = this.elementData[index];
    this.elementData[index] = element;
    return oldValue;
  }

  public boolean add(long o)
  {
    ensureCapacity(this.size + 1);
    this.elementData[(this.size++)] = o;
    return true;
  }

  /**
   * Returns false and changes nothing for a null or empty array; otherwise it appends every value
   * in order. size is updated only after the loop because the loop bounds and the source offset
   * both use the old size.
   */
  public boolean add(long[] lArray)
  {
    if ((lArray == null) || (lArray.length == 0)) {
      return false;
    }
    ensureCapacity(this.size + lArray.length);

    for (int i = this.size; i < this.size + lArray.length; ++i)
    {
      this.elementData[i] = lArray[(i - this.size)];
    }
    this.size += lArray.length;
    return true;
  }

  /**
   * index may equal size, which appends; otherwise the tail from index onward shifts one place
   * right before the value is stored.
   */
  public void add(int index, long element)
  {
    if ((index > this.size) || (index < 0)) {
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
    }
    ensureCapacity(this.size + 1);
    System.arraycopy(this.elementData, index, this.elementData, index + 1, this.size - index);

    this.elementData[index] = element;
    ++this.size;
  }

  public long remove(int index)
  {
    RangeCheck(index);

    long oldValue = this.elementData[index];

    int numMoved = this.size - index - 1;
    if (numMoved > 0) {
      System.arraycopy(this.elementData, index + 1, this.elementData, index, numMoved);
    }

    // Clears the vacated last slot so the array holds zero past size.
    this.elementData[(--this.size)] = 0L;

    return oldValue;
  }

  public void clear()
  {
    for (int i = 0; i < this.size; ++i)
      this.elementData[i] = 0L;
    this.size = 0;
  }

  private void removeRange(int fromIndex, int toIndex)
  {
    int numMoved = this.size - toIndex;
    System.arraycopy(this.elementData, toIndex, this.elementData, fromIndex, numMoved);

    int newSize = this.size - (toIndex - fromIndex);
    while (this.size != newSize)
      this.elementData[(--this.size)] = 0L;
  }

  /**
   * Needed because the array is usually longer than size, so an index between size and capacity
   * would not trip the array's own bounds check.
   */
  private void RangeCheck(int index)
  {
    if ((index >= this.size) || (index < 0))
      throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + this.size);
  }

  private synchronized void writeObject(ObjectOutputStream s)
    throws IOException
  {
    s.defaultWriteObject();

    // Writes the capacity, not size; size itself goes out through defaultWriteObject, and
    // readObject reads both back in the same order.
    s.writeInt(this.elementData.length);

    for (int i = 0; i < this.size; ++i)
      s.writeLong(this.elementData[i]);
  }

  private synchronized void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
    s.defaultReadObject();

    // size has already been restored by defaultReadObject, so the loop reads exactly the values
    // that writeObject wrote.
    int arrayLength = s.readInt();
    this.elementData = new long[arrayLength];

    for (int i = 0; i < this.size; ++i)
      this.elementData[i] = s.readLong();
  }
}
