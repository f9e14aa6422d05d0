/*
 * Builds Settings, defaulting a missing exception mapper to DefaultExceptionMapper and a missing
 * looper to the calling thread's looper, or the main looper when that thread has none.
 */
package com.raltalix.nativeX;

import android.os.Looper;

public final class SettingsBuilder {
	Looper mLooper;
	private ExceptionMapper mExceptionMapper;
	
	public final SettingsBuilder setExceptionMapper(ExceptionMapper r) {
		// The mapper is checked before it is stored.
		Preconditions.checkNotNull(r, "StatusExceptionMapper must not be null.");
		this.mExceptionMapper = r;
		return this;
	}
	
	public final Settings build() {
		if (this.mExceptionMapper == null) {
			this.mExceptionMapper = new DefaultExceptionMapper();
		}

		if (this.mLooper == null) {
			if (Looper.myLooper() != null) {
				this.mLooper = Looper.myLooper();
			} else {
				this.mLooper = Looper.getMainLooper();
			}
		}

		return new Settings(this.mExceptionMapper, this.mLooper);
	}
}
