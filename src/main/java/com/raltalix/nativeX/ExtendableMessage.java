/*
 * Base for protobuf-nano messages that keep fields they do not recognise. parseExtension skips
 * such a field, copies its raw bytes and files them by field number in a sorted ExtensionMap.
 * computeSerializedSize and writeTo walk the same map so those bytes go out again on output. clone
 * builds the base copy and then carries the extensions over; copy routes through clone.
 */
package com.raltalix.nativeX;

import com.google.android.gms.internal.CodedOutputByteBufferNano;

import java.io.IOException;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends ProtoMessage
{
  protected ExtensionMap extensions;

  @Override
  protected int computeSerializedSize()
  {
    // Counts only stored extension entries, in map order; with no map the size is 0.
    int j = 0;
    if (this.extensions != null)
    {
      for (int i = 0; i < this.extensions.mSize; i++)
        j += this.extensions.entries[i].computeSerializedSize();
    }
    return j;
  }

  @Override
  public Object clone()
    throws CloneNotSupportedException
  {
    // The base copy does not carry the extension map, so copyExtensions moves that data onto the
    // new object.
    ExtendableMessage localExtendableMessage = (ExtendableMessage)super.copy();
    Internals.copyExtensions(this, localExtendableMessage);
    return localExtendableMessage;
  }

  @Override
  public final ProtoMessage copy()
    throws CloneNotSupportedException
  {
    return (ExtendableMessage)clone();
  }

  /**
   * The tag must already have been read. The method returns false only when skipField does, which
   * is for an end-group tag; otherwise the field is stored and the result is true.
   */
  protected final boolean parseExtension(ProtoInputReader paramProtoInputReader, int paramInt)
    throws IOException
  {
    int i = paramProtoInputReader.getPosition();
    if (!paramProtoInputReader.skipField(paramInt))
      return false;
    int j = WireFormat.getTagFieldNumber(paramInt);
    // The start position was taken after the tag, so k counts only the field body. For example, a
    // varint of 300 read from position 10 ends at 12, giving k = 2.
    int k = paramProtoInputReader.getPosition() - i;
    // Keep the raw bytes of the skipped field.
    byte[] arrayOfByte;
    if (k == 0)
    {
      arrayOfByte = WireFormat.EMPTY_BYTES;
    }
    else
    {
      arrayOfByte = new byte[k];
      // getPosition is relative to bufferStart but the array is indexed absolutely, so the offset
      // adds bufferStart back.
      System.arraycopy(paramProtoInputReader.buffer, i + paramProtoInputReader.bufferStart, arrayOfByte, 0, k);
    }
    FieldData localFieldData = new FieldData(paramInt, arrayOfByte);
    ExtensionEntry localExtensionEntry;
    if (this.extensions == null)
    {
      this.extensions = new ExtensionMap();
      localExtensionEntry = null;
    }
    else
    {
      ExtensionMap localExtensionMap = this.extensions;
      int m = localExtensionMap.findIndex(j);
      // A slot marked DELETED counts as absent, and a new entry is made for it.
      if ((m >= 0) && (localExtensionMap.entries[m] != ExtensionMap.DELETED))
        localExtensionEntry = localExtensionMap.entries[m];
      else
        localExtensionEntry = null;
    }
    if (localExtensionEntry == null)
    {
      localExtensionEntry = new ExtensionEntry();
      ExtensionMap localExtensionMap = this.extensions;
      // The index is looked up again because the map may have been created just above. A
      // non-negative result means the key is already present.
      int m = localExtensionMap.findIndex(j);
      if (m >= 0)
      {
        localExtensionMap.entries[m] = localExtensionEntry;
      }
      else
      {
        // Not found: the complement of the index is the insertion point.
        m = ~m;
        // Reusing a DELETED slot at the insertion point avoids shifting the arrays.
        if ((m < localExtensionMap.mSize) && (localExtensionMap.entries[m] == ExtensionMap.DELETED))
        {
          localExtensionMap.keys[m] = j;
          localExtensionMap.entries[m] = localExtensionEntry;
        }
        else
        {
          // When both arrays are full they grow to idealIntArraySize(mSize + 1) and keep their
          // contents.
          if (localExtensionMap.mSize >= localExtensionMap.keys.length)
          {
            int n = ExtensionMap.idealIntArraySize(localExtensionMap.mSize + 1);
            int[] arrayOfInt = new int[n];
            ExtensionEntry[] arrayOfExtensionEntry = new ExtensionEntry[n];
            System.arraycopy(localExtensionMap.keys, 0, arrayOfInt, 0, localExtensionMap.keys.length);
            System.arraycopy(localExtensionMap.entries, 0, arrayOfExtensionEntry, 0, localExtensionMap.entries.length);
            localExtensionMap.keys = arrayOfInt;
            localExtensionMap.entries = arrayOfExtensionEntry;
          }
          // Entries are shifted right so the keys stay sorted. For keys [3, 9], inserting 5 gives
          // m = 1, and 9 moves to index 2.
          if (localExtensionMap.mSize - m != 0)
          {
            System.arraycopy(localExtensionMap.keys, m, localExtensionMap.keys, m + 1, localExtensionMap.mSize - m);
            System.arraycopy(localExtensionMap.entries, m, localExtensionMap.entries, m + 1, localExtensionMap.mSize - m);
          }
          localExtensionMap.keys[m] = j;
          localExtensionMap.entries[m] = localExtensionEntry;
          localExtensionMap.mSize += 1;
        }
      }
    }
    // Repeated occurrences of one field number pile up in a single entry, in read order.
    localExtensionEntry.fieldData.add(localFieldData);
    return true;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano paramOutput)
    throws IOException
  {
    // Only the stored extension entries are written, in ascending field-number order.
    if (this.extensions != null)
      for (int i = 0; i < this.extensions.mSize; i++)
        this.extensions.entries[i].writeTo(paramOutput);
  }
}
