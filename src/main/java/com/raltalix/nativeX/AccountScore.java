/*
 * Holds an account's score, email and offline flag as a parcelable value. Reading and writing go
 * through MetadataCreator, which is also its CREATOR. toString, equals and hashCode all use the
 * same three fields, so two equal instances always hash alike.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AccountScore extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountScore> CREATOR;
    int score;
    String accountEmail;
    final boolean worksOffline;

    @Override
    public final String toString() {
        // The email part stays empty when accountEmail is empty. Otherwise it becomes ",
        // accountEmail: " plus the email. For example, false, 5 and "x" give "worksOffline: false,
        // score: 5, accountEmail: x".
        CharSequence accountEmailString = "";
        if (!this.accountEmail.isEmpty()) {
            accountEmailString = String.valueOf(this.accountEmail);

            accountEmailString = (String.valueOf(accountEmailString).length()) != 0 ? ", accountEmail: ".concat(String.valueOf(accountEmailString)) : new String(", accountEmail: ");
        }
        String worksOfflineString = "worksOffline: " + this.worksOffline;
        // The sum passed to StringBuilder is only an initial capacity, and the builder grows past
        // it if needed.
        return new StringBuilder(39 + (String.valueOf(worksOfflineString).length()) + (String.valueOf(accountEmailString).length())).append(worksOfflineString).append(", score: ").append(this.score).append(accountEmailString).toString();
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.worksOffline, this.score, this.accountEmail});
    }

    public AccountScore(boolean worksOffline, int score, String accountEmail) {
        this.worksOffline = worksOffline;
        this.score = score;
        this.accountEmail = accountEmail;
    }

    static {
        CREATOR = new MetadataCreator();
    }

    @Override
    public final boolean equals(Object object) {
        AccountScore accountScore;
        // The int and boolean fields are boxed so ObjectHelpers.equal can compare them like the
        // email string.
        return object instanceof AccountScore &&
                ObjectHelpers.equal((Object) this.worksOffline, (Object)
                        (accountScore = ((AccountScore) object)).worksOffline)
                && ObjectHelpers.equal((Object) this.score, (Object)
                accountScore.score)
                && ObjectHelpers.equal(this.accountEmail, (Object) accountScore.accountEmail);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Flags are not passed on, so the same bytes are written whatever flags the caller gives.
        MetadataCreator.writeMetadataToParcel(this, parcel);
    }
}
