/*
 * Decodes protobuf wire data from a byte array: varints, fixed-width little-endian values,
 * strings, tags and nested messages. Every read advances the shared bufferPos. pushLimit shrinks
 * bufferSize to the end of a nested message and popLimit restores it, so reads cannot run past
 * that boundary. readTag returns 0 at the current end, which is how message and group loops stop.
 * Bad input raises InvalidProtocolBufferNanoException.
 */
package com.raltalix.nativeX;

import com.google.android.gms.internal.InvalidProtocolBufferNanoException;

import java.io.IOException;

public final class ProtoInputReader
{
  private int bufferPos;
  private int bufferSize;
  /**
   * Bytes hidden beyond currentLimit, added back to bufferSize when a limit is popped.
   */
  private int bufferSizeAfterLimit;
  int bufferStart;
  final byte[] buffer;
  /**
   * Absolute end of the innermost nested message; MAX_VALUE means no limit is active.
   */
  private int currentLimit = Integer.MAX_VALUE;
  /**
   * Last tag read, 0 at end of data; readMessage and group skipping check it.
   */
  private int lastTag;
  private int recursionDepth;
  private int recursionLimit = 64;
  private int sizeLimit = 67108864;

  /**
   * Only the first paramInt bytes are readable, so newInstance(buf, 10) reads buf[0] to buf[9].
   */
  private ProtoInputReader(byte[] paramArrayOfByte, int paramInt)
  {
    this.buffer = paramArrayOfByte;
    this.bufferStart = 0;
    this.bufferSize = paramInt;
    this.bufferPos = 0;
  }

  private void skipRawBytes(int paramInt)
    throws IOException
  {
    if (paramInt < 0)
      throw InvalidProtocolBufferNanoException.negativeSize();
    // Moves to the limit first so the position ends at the boundary, then reports truncation.
    if (this.bufferPos + paramInt > this.currentLimit)
    {
      skipRawBytes(this.currentLimit - this.bufferPos);
      throw InvalidProtocolBufferNanoException.truncatedMessage();
    }
    if (paramInt > this.bufferSize - this.bufferPos)
      throw InvalidProtocolBufferNanoException.truncatedMessage();
    this.bufferPos += paramInt;
  }

  public static ProtoInputReader newInstance(byte[] paramArrayOfByte, int paramInt)
  {
    return new ProtoInputReader(paramArrayOfByte, paramInt);
  }

  private void recomputeBufferLimit()
  {
    // Restores hidden bytes and clips again. For example, with bufferSize 100 and a limit at 40,
    // this gives bufferSize 40 and 60 hidden; popping back to MAX_VALUE returns it to 100.
    this.bufferSize += this.bufferSizeAfterLimit;
    int i = this.bufferSize;
    if (i > this.currentLimit)
    {
      this.bufferSizeAfterLimit = (i - this.currentLimit);
      this.bufferSize -= this.bufferSizeAfterLimit;
      return;
    }
    this.bufferSizeAfterLimit = 0;
  }

  private byte readRawByte()
    throws IOException
  {
    if (this.bufferPos == this.bufferSize)
      throw InvalidProtocolBufferNanoException.truncatedMessage();
    byte[] arrayOfByte = this.buffer;
    int i = this.bufferPos;
    this.bufferPos = (i + 1);
    return arrayOfByte[i];
  }

  public final void checkLastTagWas(int paramInt)
    throws InvalidProtocolBufferNanoException
  {
    if (this.lastTag != paramInt)
      throw InvalidProtocolBufferNanoException.invalidEndTag();
  }

  public final void popLimit(int paramInt)
  {
    this.currentLimit = paramInt;
    recomputeBufferLimit();
  }

  /**
   * The argument is a length from the current position. The returned old limit must be handed back
   * to popLimit, and a nested limit may not reach past the outer one.
   */
  public final int pushLimit(int paramInt)
    throws InvalidProtocolBufferNanoException
  {
    if (paramInt < 0)
      throw InvalidProtocolBufferNanoException.negativeSize();
    paramInt = this.bufferPos + paramInt;
    int i = this.currentLimit;
    if (paramInt > i)
      throw InvalidProtocolBufferNanoException.truncatedMessage();
    this.currentLimit = paramInt;
    recomputeBufferLimit();
    return i;
  }

  public final int getBytesUntilLimit()
  {
    if (this.currentLimit == Integer.MAX_VALUE)
      return -1;
    return this.currentLimit - this.bufferPos;
  }

  public final int getPosition()
  {
    return this.bufferPos - this.bufferStart;
  }

  public final void readMessage(ProtoMessage paramProtoMessage)
    throws IOException
  {
    // The length prefix is read before the depth check, and at most 64 messages can be nested.
    int i = readRawVarint32();
    if (this.recursionDepth >= this.recursionLimit)
      throw InvalidProtocolBufferNanoException.recursionLimitExceeded();
    i = pushLimit(i);
    this.recursionDepth += 1;
    paramProtoMessage.mergeFrom(this);
    // mergeFrom must stop on end-of-limit tag 0; stopping on an end-group tag leaves lastTag
    // non-zero and throws.
    checkLastTagWas(0);
    // Depth and limit are restored only on success; after an exception the reader stays inside the
    // nested message's limit.
    this.recursionDepth -= 1;
    popLimit(i);
  }

  public final boolean readBool()
    throws IOException
  {
    if (readRawVarint32() != 0)
      return true;
    return false;
  }

  public final int readRawLittleEndian32()
    throws IOException
  {
    int i = readRawByte();
    int j = readRawByte();
    int k = readRawByte();
    int m = readRawByte();
    // Masking with 0xFF stops sign extension of the signed bytes, so bytes 01 00 00 80 give
    // 0x80000001.
    return i & 0xFF | (j & 0xFF) << 8 | (k & 0xFF) << 16 | (m & 0xFF) << 24;
  }

  public final long readRawLittleEndian64()
    throws IOException
  {
    long l1 = readRawByte();
    long l2 = readRawByte();
    long l3 = readRawByte();
    long l4 = readRawByte();
    long l5 = readRawByte();
    long l6 = readRawByte();
    long l7 = readRawByte();
    long l8 = readRawByte();
    return l1 & 0xFF | (l2 & 0xFF) << 8 | (l3 & 0xFF) << 16 | (l4 & 0xFF) << 24 | (l5 & 0xFF) << 32 | (l6 & 0xFF) << 40 | (l7 & 0xFF) << 48 | (l8 & 0xFF) << 56;
  }

  public final int readRawVarint32()
    throws IOException
  {
    // Each byte carries 7 bits, low group first, and a negative byte has its continuation bit set.
    // For example, bytes AC 02 give 0x2C | 2 << 7 = 300.
    int i = readRawByte();
    if (i >= 0)
      return i;
    i &= 127;
    int j = readRawByte();
    if (j >= 0)
    {
      i |= j << 7;
    }
    else
    {
      i |= (j & 0x7F) << 7;
      j = readRawByte();
      if (j >= 0)
      {
        i |= j << 14;
      }
      else
      {
        i |= (j & 0x7F) << 14;
        j = readRawByte();
        if (j >= 0)
        {
          i |= j << 21;
        }
        else
        {
          int k = readRawByte();
          i |= (j & 0x7F) << 21;
          // Shifting the fifth byte by 28 keeps only its low 4 bits in the int.
          i |= k << 28;
          if (k < 0)
          {
            // Skip the upper bytes of a 64-bit varint.
            for (j = 0; j < 5; j++)
            {
              if (readRawByte() >= 0)
                return i;
            }
            // Reached after ten bytes that all carried the continuation bit.
            throw InvalidProtocolBufferNanoException.malformedVarint();
          }
        }
      }
    }
    return i;
  }

  public final long readRawVarint64()
    throws IOException
  {
    int i = 0;
    long l = 0L;
    // At most ten bytes are read, with shifts 0 to 63, before the varint is called malformed.
    while (i < 64)
    {
      byte b = readRawByte();
      l |= (long)(b & 0x7F) << i;
      if ((b & 0x80) == 0)
        return l;
      i += 7;
    }
    throw InvalidProtocolBufferNanoException.malformedVarint();
  }

  public final String readString()
    throws IOException
  {
    int i = readRawVarint32();
    if (i < 0)
      throw InvalidProtocolBufferNanoException.negativeSize();
    // The length must fit in the readable bytes, which pushLimit may have shortened.
    if (i > this.bufferSize - this.bufferPos)
      throw InvalidProtocolBufferNanoException.truncatedMessage();
    String str = new String(this.buffer, this.bufferPos, i, Internals.UTF_8);
    this.bufferPos += i;
    return str;
  }

  public final boolean skipField(int paramInt)
    throws IOException
  {
    // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group, 5 fixed32.
    switch (WireFormat.getTagWireType(paramInt))
    {
    default:
      throw InvalidProtocolBufferNanoException.invalidWireType();
    case 0:
      readRawVarint32();
      return true;
    case 1:
      readRawLittleEndian64();
      return true;
    case 2:
      skipRawBytes(readRawVarint32());
      return true;
    case 3:
      // Skip a whole group up to its end tag.
      int i;
      while (true)
      {
        i = readTag();
        if ((i == 0) || (!skipField(i)))
          break;
      }
      // The group must close with the end-group tag of the same field number; otherwise
      // invalidEndTag is thrown.
      checkLastTagWas(WireFormat.makeTag(WireFormat.getTagFieldNumber(paramInt), 4));
      return true;
    case 4:
      return false;
    // Type 5 falls through to the 4-byte read below.
    case 5:
    }
    readRawLittleEndian32();
    return true;
  }

  public final int readTag()
    throws IOException
  {
    // Reaching the end of data or of the current limit returns 0 instead of throwing, and records
    // it so that checkLastTagWas(0) passes.
    if (this.bufferPos == this.bufferSize)
    {
      this.lastTag = 0;
      return 0;
    }
    this.lastTag = readRawVarint32();
    if (this.lastTag == 0)
      throw InvalidProtocolBufferNanoException.invalidTag();
    return this.lastTag;
  }

  public final void rewindToPosition(int paramInt)
  {
    // Only moves backward, to a position relative to bufferStart, between 0 and the current
    // position.
    if (paramInt > this.bufferPos - this.bufferStart)
    {
      int i = this.bufferPos - this.bufferStart;
      throw new IllegalArgumentException(new StringBuilder(50).append("Position ").append(paramInt).append(" is beyond current ").append(i).toString());
    }
    if (paramInt < 0)
      throw new IllegalArgumentException(new StringBuilder(24).append("Bad position ").append(paramInt).toString());
    int i = this.bufferStart;
    this.bufferPos = (paramInt + i);
  }
}
