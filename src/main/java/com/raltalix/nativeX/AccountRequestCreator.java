/*
 * Converts AccountRequest objects to and from a Parcel using the SafeParcel field-header layout.
 * write emits a header and fields 1 to 4 (version, account, scopes, name), then closes the header.
 * createFromParcel reads fields by id until the object's end offset, then builds the request. Both
 * sides must agree on these ids.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountRequestCreator
  implements Parcelable.Creator
{
  /**
   * The position returned by beginObjectHeader is what finishObjectHeader needs to fill in the
   * object's length, so every field write must sit between the two calls.
   */
  static void write(AccountRequest paramAccountRequest, Parcel paramParcel, int paramInt)
  {
    int i = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
    SafeParcelWriter.writeIntField(paramParcel, 1, paramAccountRequest.version);
    SafeParcelWriter.writeParcelable(paramParcel, 2, paramAccountRequest.account, paramInt);
    SafeParcelWriter.writeParcelableArray(paramParcel, 3, paramAccountRequest.scopes, paramInt);
    SafeParcelWriter.writeString(paramParcel, 4, paramAccountRequest.name);
    SafeParcelWriter.finishObjectHeader(paramParcel, i);
  }

  public final Object[] newArray(int paramInt)
  {
    return new AccountRequest[paramInt];
  }

  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    Scope[] arrayOfScope = null;
    Account localAccount = null;
    int j = 0;
    String str = null;
    // Fields may arrive in any order, and absent ones keep their defaults, so a parcel without
    // field 1 yields version 0 and one without field 2 a null account.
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
        localAccount = SafeParcelReader.createParcelable(paramParcel, k, Account.CREATOR);
        break;
      case 3:
        arrayOfScope = SafeParcelReader.createTypedArray(paramParcel, k, Scope.CREATOR);
        break;
      case 4:
        str = SafeParcelReader.createString(paramParcel, k);
        break;
      default:
        // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
        // parses.
        SafeParcelReader.skipUnknownField(paramParcel, k);
        break;
      }
    }
    // Ending past the offset means a field read ran over the object's declared length, so the
    // exception stops a partial request from being returned.
    if (paramParcel.dataPosition() != i)
      throw new SafeParcelReader.ParseException(new StringBuilder(37).append("Overread allowed size end=").append(i).toString(), paramParcel);
    return new AccountRequest(j, localAccount, arrayOfScope, str);
  }
}
