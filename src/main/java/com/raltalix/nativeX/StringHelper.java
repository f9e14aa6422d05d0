/*
 * Small string helpers for blank checks, trimming EditText input, and building a device report.
 * trimOrEmpty is the null-safe base used by the other helpers.
 */
package com.raltalix.nativeX;

import android.os.Build;
import android.text.Editable;
import android.widget.EditText;

public final class StringHelper {

    /**
     * Returns true for null, for a zero-length value, and for text made only of whitespace or
     * control characters, since trim() removes every char up to the space character.
     */
    public static boolean isEmpty(CharSequence input) {
        return input == null ||
                input.length() == 0 ||
                trimOrEmpty(input.toString()).length() == 0;
    }

    /**
     * Returns "" when the field is empty; otherwise returns the text without leading or trailing
     * whitespace.
     */
    public static String getTrimmedText(EditText input) {
        String val = "";
        Editable editable = input.getText();
        if (editable.length() > 0) {
            val = trimOrEmpty(editable.toString());
        }
        return val;
    }

    /**
     * A null value becomes "", so callers can call length() on the result without a check.
     */
    public static String trimOrEmpty(String value) {
        return value != null ? value.trim() : "";
    }

    /**
     * Builds a "KEY : value" line for the app build and each Build property, joined by delimiter.
     * For example, "\n" puts one entry on each line.
     */
    public static String getDeviceInfo(String delimiter) {
        String deviceName = "";
        try {
            deviceName = "APP_VERSION_CODE : " + "1704082131" + delimiter +
                    "APP_VERSION_NAME : " + "4.0.0" + delimiter +
                    "APP_FLAVOR : " + "" + delimiter +
                    "BRAND : " + Build.BRAND + delimiter +
                    "MANUFACTURER : " + Build.MANUFACTURER + delimiter +
                    "MODEL : " + Build.MODEL + delimiter +
                    "DEVICE : " + Build.DEVICE + delimiter +
                    "VERSION.SDK_INT : " + android.os.Build.VERSION.SDK_INT + delimiter +
                    "VERSION.RELEASE : " + Build.VERSION.RELEASE + delimiter +
                    "VERSION.INCREMENTAL : " + Build.VERSION.INCREMENTAL + delimiter +
                    "BOARD : " + Build.BOARD + delimiter +
                    "FINGERPRINT : " + Build.FINGERPRINT + delimiter +
                    "HARDWARE : " + Build.HARDWARE + delimiter +
                    "PRODUCT : " + Build.PRODUCT + delimiter +
                    "HOST : " + Build.HOST + delimiter +
                    "ID : " + android.os.Build.ID;
        } catch (Exception e) {
            Analytics.trackError("getDeviceInfo", e.getLocalizedMessage());
            // On failure, the caller still gets a string, marked "No Device Info" and holding the
            // error message.
            deviceName = "No Device Info : " + e.getLocalizedMessage();
        }
        return deviceName;
    }
}
