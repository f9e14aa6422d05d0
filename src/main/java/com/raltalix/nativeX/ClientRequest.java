/*
 * Parcelable request holding a version number and one ResolveAccountRequest; ClientRequestCreator
 * writes it by reading these package-private fields directly.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClientRequest extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<ClientRequest> CREATOR = new ClientRequestCreator();
  final ResolveAccountRequest connectionInfo;
  final int version;

  ClientRequest(int paramInt, ResolveAccountRequest paramResolveAccountRequest)
  {
    this.version = paramInt;
    this.connectionInfo = paramResolveAccountRequest;
  }

  public ClientRequest(ResolveAccountRequest paramResolveAccountRequest)
  {
    // Fixes the version at 1, while the two-argument constructor lets the creator restore whatever
    // version was parcelled.
    this(1, paramResolveAccountRequest);
  }

  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    ClientRequestCreator.write(this, paramParcel, paramInt);
  }
}
