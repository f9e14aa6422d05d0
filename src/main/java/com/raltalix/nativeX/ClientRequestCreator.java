/*
 * Writes and reads ClientRequest parcels with SafeParcel headers. Field 1 carries the version and
 * field 2 the nested ResolveAccountRequest, which is written and read through its own CREATOR.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientRequestCreator
  implements Parcelable.Creator
{
  static void write(ClientRequest paramClientRequest, Parcel paramParcel, int paramInt)
  {
    // The returned header position must reach finishObjectHeader after the last field, or the
    // object's length is never recorded.
    int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
    SafeParcelWriter.writeIntField(paramParcel, 1, paramClientRequest.version);
    SafeParcelWriter.writeParcelable(paramParcel, 2, paramClientRequest.connectionInfo, paramInt);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  public final Object[] newArray(int paramInt)
  {
    return new ClientRequest[paramInt];
  }

  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    int j = 0;
    ResolveAccountRequest localResolveAccountRequest = null;
    // The loop stops at the end offset from validateObjectHeader, and unknown ids are skipped.
    // Absent fields leave version 0 and a null request.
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
        localResolveAccountRequest = SafeParcelReader.createParcelable(paramParcel, k, ResolveAccountRequest.CREATOR);
        break;
      default:
        SafeParcelReader.skipUnknownField(paramParcel, k);
        break;
      }
    }
    // A position beyond the offset means some field overran the object, so parsing fails instead
    // of building a partial request.
    if (paramParcel.dataPosition() != i)
      throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(i).toString(), paramParcel);
    return new ClientRequest(j, localResolveAccountRequest);
  }
}
