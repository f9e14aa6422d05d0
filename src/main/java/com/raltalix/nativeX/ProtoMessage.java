/*
 * Base for protocol buffer messages: subclasses read their fields in mergeFrom and override
 * computeSerializedSize and writeTo together, since the defaults describe an empty message.
 */
package com.raltalix.nativeX;

import com.google.android.gms.internal.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * A protocol buffer message that reads itself from a ProtoInputReader and writes itself out.
 */
public abstract class ProtoMessage implements Cloneable
{
  /** The size in bytes of the written message; a message with no fields writes nothing. */
  protected int computeSerializedSize()
  {
    return 0;
  }

  /** A shallow copy of this message. */
  public ProtoMessage copy()
    throws CloneNotSupportedException
  {
    return (ProtoMessage)super.clone();
  }

  /**
   * The default writes no bytes, which matches the size of 0 reported above.
   */
  public void writeTo(CodedOutputByteBufferNano paramOutput)
    throws IOException
  {
  }

  /** Reads fields until the end of the input or of the current limit. */
  public abstract ProtoMessage mergeFrom(ProtoInputReader paramProtoInputReader)
    throws IOException;
}
