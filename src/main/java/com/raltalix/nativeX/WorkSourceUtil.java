/*
 * Checks whether the app may set work sources, builds a WorkSource from a package name by looking
 * up that package's uid through PackageManager, and reads the package names back out of a
 * WorkSource.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bills wake locks to a package. Setting a work source needs the UPDATE_DEVICE_STATS permission.
 */
final class WorkSourceUtil {

    static boolean isSupported(Context context) {
        // checkCallingOrSelfPermission passes when either the calling process or this app holds
        // the permission.
        return context.checkCallingOrSelfPermission("android.permission.UPDATE_DEVICE_STATS")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A work source for the package's uid, or null when the package is not installed.
     */
    static WorkSource createWorkSource(Context context, String packageName) {
        try {
            // Flags 0 asks for the plain ApplicationInfo; only its uid is used.
            int uid = context.getPackageManager().getApplicationInfo(packageName, 0).uid;
            return new WorkSource(uid, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    /**
     * The package names in a work source; empty for none.
     */
    static List<String> toList(WorkSource workSource) {
        if (workSource == null) {
            // Null gives an immutable empty list, while every other input gives a new mutable
            // ArrayList.
            return Collections.emptyList();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < workSource.size(); i++) {
            // Entries without a package name are skipped, so the list can be shorter than
            // workSource.size().
            if (workSource.getPackageName(i) != null) {
                names.add(workSource.getPackageName(i));
            }
        }
        return names;
    }
}
