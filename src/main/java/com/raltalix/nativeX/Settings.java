/*
 * Immutable looper and exception mapper used by GoogleApi, with the account always null;
 * DEFAULT_SETTINGS is built once from an empty SettingsBuilder.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Looper;

public final class Settings {
	public final ExceptionMapper mExceptionMapper;
	public final Looper mLooper;
	public static final Settings DEFAULT_SETTINGS = new SettingsBuilder().build();
	public final Account account;

	Settings(ExceptionMapper exceptionMapper, Looper looper) {
		this.mExceptionMapper = exceptionMapper;
		this.account = null;
		this.mLooper = looper;
	}
}
