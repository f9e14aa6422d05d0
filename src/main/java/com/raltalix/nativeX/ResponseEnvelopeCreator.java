/*
 * Writes and reads ResponseEnvelope parcels in the SafeParcel layout. Field 1 is the version,
 * field 2 the ConfigSpec and field 3 the DetailInfo, and each nested object goes through its own
 * CREATOR on both sides.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseEnvelopeCreator
  implements Parcelable.Creator
{
  static void write(ResponseEnvelope paramResponseEnvelope, Parcel paramParcel, int paramInt)
  {
    // finishObjectHeader needs this returned position to record the object's length after the last
    // field.
    int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
    SafeParcelWriter.writeIntField(paramParcel, 1, paramResponseEnvelope.version);
    SafeParcelWriter.writeParcelable(paramParcel, 2, paramResponseEnvelope.config, paramInt);
    SafeParcelWriter.writeParcelable(paramParcel, 3, paramResponseEnvelope.detail, paramInt);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  public final Object[] newArray(int paramInt)
  {
    return new ResponseEnvelope[paramInt];
  }

  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    ConfigSpec localConfigSpec = null;
    int j = 0;
    DetailInfo localDetailInfo = null;
    // Reads until the end offset from validateObjectHeader. Unknown ids are skipped, and absent
    // fields stay 0 or null, so an empty object yields version 0 with no config.
    while (paramParcel.dataPosition() < i)
    {
      int k = paramParcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch (0xFFFF & k)
      {
      case 1:
        j = SafeParcelReader.readInt(paramParcel, k);
        break;
      case 2:
        localConfigSpec = SafeParcelReader.createParcelable(paramParcel, k, ConfigSpec.CREATOR);
        break;
      case 3:
        localDetailInfo = SafeParcelReader.createParcelable(paramParcel, k, DetailInfo.CREATOR);
        break;
      default:
        SafeParcelReader.skipUnknownField(paramParcel, k);
        break;
      }
    }
    // Ending past the offset shows a field overran the object, so no partial envelope is returned.
    if (paramParcel.dataPosition() != i)
      throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(i).toString(), paramParcel);
    return new ResponseEnvelope(j, localConfigSpec, localDetailInfo);
  }
}
