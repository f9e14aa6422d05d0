/*
 * Keeps field numbers in keys[0..mSize) in ascending order, with the matching ExtensionEntry at
 * the same index in entries. Both arrays start with 10 slots.
 */
package com.raltalix.nativeX;

/**
 * Kept fields by field number, with the keys sorted so entries are found by binary search. A
 * removed entry is replaced by DELETED rather than shifting the arrays.
 */
final class ExtensionMap
{
  static final ExtensionEntry DELETED = new ExtensionEntry();

  int mSize;
  int[] keys = new int[idealIntArraySize(0)];
  ExtensionEntry[] entries = new ExtensionEntry[this.keys.length];

  /** The index of the key, or the complement of where it would be inserted. */
  int findIndex(int paramKey)
  {
    int low = 0;
    int high = this.mSize - 1;
    while (low <= high)
    {
      int mid = (low + high) >>> 1;
      if (this.keys[mid] < paramKey)
        low = mid + 1;
      else if (this.keys[mid] > paramKey)
        high = mid - 1;
      else
        return mid;
    }
    // A miss always returns a negative value. With keys 3 and 7 and key 5, low ends at 1 and the
    // result is -2, and ~(-2) gives back insertion index 1.
    return ~low;
  }

  /** A capacity of at least the given size: 10 slots, doubled as often as needed. */
  static int idealIntArraySize(int paramSize)
  {
    // For size 25 this goes 10, 20, 40 and returns 40.
    int size = 10;
    while (size < paramSize)
      size *= 2;
    return size;
  }
}
