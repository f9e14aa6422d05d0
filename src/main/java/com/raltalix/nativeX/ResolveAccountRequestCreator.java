/*
 * Reads and writes ResolveAccountRequest in the SafeParcelable layout, with version code, account,
 * session id and sign-in account as fields 1 to 4. The writer omits a null account or sign-in
 * account, so the reader leaves them null, and ints missing from the parcel read as 0. Both
 * methods must agree on these ids for a request to survive the round trip.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel parcel) {
		Account account = null;
		GoogleSignInAccount signInAccount = null;
		int sessionId = 0;
		int versionCode = 0;
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			int currentSection = parcel.readInt();
			// The low 16 bits pick the field; e.g. header 0x00040003 written for the session id
			// gives 3.
			switch (65535 & currentSection) {
				case 1:
					versionCode = SafeParcelReader.readInt(parcel, currentSection);
				break;
				case 2:
					account = SafeParcelReader.createParcelable(parcel, currentSection, Account.CREATOR);
				break;
				case 3:
					sessionId = SafeParcelReader.readInt(parcel, currentSection);
				break;
				case 4:
					signInAccount = SafeParcelReader.createParcelable(parcel, currentSection, GoogleSignInAccount.CREATOR);
				break;
				default:
					// Unknown ids are skipped by size, so extra fields do not stop the read.
					SafeParcelReader.skipUnknownField(parcel, currentSection);
			}
		}

		// Ending exactly on end confirms the last field stayed inside the object; overrunning it
		// throws.
		if (parcel.dataPosition() == end) {
			return new ResolveAccountRequest(versionCode, account, sessionId, signInAccount);
		}

		// 37 is only the initial StringBuilder capacity; longer messages still build.
		throw new SafeParcelReader.ParseException((new StringBuilder(37)).append("Overread allowed size end=").append(end).toString(), parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ResolveAccountRequest[size];
	}

	static void writeResolveAccountRequest(ResolveAccountRequest accountRequest, Parcel parcel, int flags) {
		int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
		SafeParcelWriter.writeIntField(parcel, 1, accountRequest.mVersionCode);
		SafeParcelWriter.writeParcelable(parcel, 2, accountRequest.account, flags);
		SafeParcelWriter.writeIntField(parcel, 3, accountRequest.mSessionId);
		SafeParcelWriter.writeParcelable(parcel, 4, accountRequest.mSignInAccount, flags);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}
}
