/*
 * Writes each exception to the Android log and appends a JSON record of it to a file. keys is a
 * shared map kept in insertion order, and every record copies it. Both methods lock on the class,
 * so records and key changes never interleave.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records caught (non-fatal) exceptions on the device: one JSON line each in crash-reports.log
 * under the app's files folder, with the keys set so far.
 */
public final class CrashReporter {

    static final String FILE = "crash-reports.log";
    private static final Map<String, String> keys = new LinkedHashMap<>();

    private CrashReporter() {
    }

    /**
     * Sets a key sent with the exceptions recorded from now on. A null value is kept as null.
     */
    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public static synchronized void logException(Throwable throwable) {
        Log.w("CrashReporter", throwable);
        Context context = AppContainer.of().mContext;
        // Append mode keeps earlier records. The writer is closed even when writing fails.
        try (Writer out = new FileWriter(new File(context.getFilesDir(), FILE), true)) {
            JSONObject report = new JSONObject();
            report.put("time", System.currentTimeMillis());
            report.put("exception", throwable.toString());
            report.put("stack", Log.getStackTraceString(throwable));
            // The keys as they stand now are copied into this record; later changes don't alter
            // it.
            report.put("keys", new JSONObject(keys));
            out.write(report.toString() + "\n");
        } catch (IOException | org.json.JSONException e) {
            // An I/O or JSON failure is only logged and not passed on to the caller.
            Log.e("CrashReporter", "Cannot record the exception", e);
        }
    }
}
