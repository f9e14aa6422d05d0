/*
 * Packs and unpacks tags, e.g. makeTag(2, 5) is 2<<3|5 = 21, getTagFieldNumber(21) is 2 and
 * getTagWireType(21) is 5.
 */
package com.raltalix.nativeX;

/**
 * Tag layout of the wire format: the field number above the three low bits of the wire type.
 */
final class WireFormat
{
  static final byte[] EMPTY_BYTES = new byte[0];

  static int getTagWireType(int paramInt)
  {
    return paramInt & 7;
  }

  static int getTagFieldNumber(int paramInt)
  {
    return paramInt >>> 3;
  }

  static int makeTag(int paramFieldNumber, int paramWireType)
  {
    return paramFieldNumber << 3 | paramWireType;
  }
}
