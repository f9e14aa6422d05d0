/*
 * Stores repeated occurrences of one field as a tag plus raw bytes and writes them back verbatim,
 * each as a varint tag followed by its bytes.
 */
package com.raltalix.nativeX;

import com.google.android.gms.internal.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every kept occurrence of one field number, in the order they were read.
 */
final class ExtensionEntry
{
  List<FieldData> fieldData = new ArrayList<>();

  int computeSerializedSize()
  {
    int size = 0;
    for (FieldData data : this.fieldData)
      size += CodedOutputByteBufferNano.computeRawVarint32Size(data.tag) + data.bytes.length;
    return size;
  }

  void writeTo(CodedOutputByteBufferNano paramOutput)
    throws IOException
  {
    for (FieldData data : this.fieldData)
    {
      paramOutput.writeRawVarint32(data.tag);
      paramOutput.writeRawBytes(data.bytes);
    }
  }
}
