/*
 * Parcelable holding a version, a ConfigSpec and a DetailInfo, serialized through
 * ResponseEnvelopeCreator. The public constructor gives version 1, a ConfigSpec(8, null) and no
 * detail.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseEnvelope extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ResponseEnvelope> CREATOR = new ResponseEnvelopeCreator();
  final ConfigSpec config;
  final DetailInfo detail;
  final int version;

  public ResponseEnvelope()
  {
    this(new ConfigSpec(8, null));
  }

  /**
   * The creator uses this form to restore parcelled values as they are, including a version of 0
   * or null parts.
   */
  ResponseEnvelope(int paramInt, ConfigSpec paramConfigSpec, DetailInfo paramDetailInfo)
  {
    this.version = paramInt;
    this.config = paramConfigSpec;
    this.detail = paramDetailInfo;
  }

  private ResponseEnvelope(ConfigSpec paramConfigSpec)
  {
    this(1, paramConfigSpec, null);
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    ResponseEnvelopeCreator.write(this, paramParcel, paramInt);
  }
}
