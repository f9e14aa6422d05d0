/*
 * Wraps a context so that each kit gets its own storage. File and cache directories get the
 * subdirectory appended, databases go into that subdirectory, and shared preference names get the
 * prefix followed by a colon. Any call not overridden here goes straight to the base context.
 */
package com.raltalix.nativeX;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

final class PrefixedContext extends ContextWrapper {
    private final String prefix;

    private final String subdirectory;


    public PrefixedContext(Context baseContext, String prefix, String subdirectory) {
        super(baseContext);
        this.prefix = prefix;
        this.subdirectory = subdirectory;
    }

    public final File getDatabasePath(String name) {
        // The directory is created first, so SQLite can open the file. For example, "a.db" with
        // subdirectory ".Fabric/x" ends up at databases/.Fabric/x/a.db.
        File dir = new File(super.getDatabasePath(name).getParentFile(), this.subdirectory);
        dir.mkdirs();
        return new File(dir, name);
    }

    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is not passed on. The database is opened directly at the redirected
        // path.
        return SQLiteDatabase.openOrCreateDatabase(this.getDatabasePath(name), factory);
    }

    @TargetApi(11)
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(this.getDatabasePath(name).getPath(), factory, errorHandler);
    }

    public final File getFilesDir() {
        // Only a path is built here. Unlike getDatabasePath, no directory is created.
        return new File(super.getFilesDir(), this.subdirectory);
    }

    @TargetApi(8)
    public final File getExternalFilesDir(String type) {
        // Without external storage there is no base directory, and so none here either.
        File base = super.getExternalFilesDir(type);
        return base == null ? null : new File(base, this.subdirectory);
    }

    public final File getCacheDir() {
        return new File(super.getCacheDir(), this.subdirectory);
    }

    @TargetApi(8)
    public final File getExternalCacheDir() {
        File base = super.getExternalCacheDir();
        return base == null ? null : new File(base, this.subdirectory);
    }

    public final SharedPreferences getSharedPreferences(String name, int mode) {
        // For example, prefix "kit.id" with name "settings" opens preferences named
        // "kit.id:settings".
        return super.getSharedPreferences(this.prefix + ":" + name, mode);
    }
}
