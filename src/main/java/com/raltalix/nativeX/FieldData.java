/*
 * Holds one field's tag and the body bytes that follow it, which ExtensionEntry writes back
 * unchanged.
 */
package com.raltalix.nativeX;

/**
 * One kept field: its tag and the raw bytes of its body.
 */
final class FieldData
{
  final int tag;
  final byte[] bytes;

  FieldData(int paramTag, byte[] paramBytes)
  {
    this.tag = paramTag;
    this.bytes = paramBytes;
  }
}
