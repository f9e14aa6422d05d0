/*
 * Callable that scans the APK's zip entries and builds a map from kit identifier to KitInfo, with
 * its version and build type. A later entry with the same identifier replaces an earlier one. A
 * properties file without fabric-identifier is skipped. A missing version or build type is passed
 * on as null.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the kits packed into the app: each fabric/*.properties entry of the APK names a kit's
 * fabric-identifier and fabric-version. No APK at the path gives no kits.
 */
final class KitInfoLoader implements Callable<Map<String, KitInfo>> {

    private final String apkPath;

    KitInfoLoader(String apkPath) {
        this.apkPath = apkPath;
    }

    @Override
    public Map<String, KitInfo> call() throws IOException {
        Map<String, KitInfo> kits = new HashMap<>();
        // A null path, a missing file or a directory gives an empty map instead of an exception.
        if (apkPath == null || !new File(apkPath).isFile()) {
            return kits;
        }
        // try-with-resources closes the zip even when reading an entry throws; an IOException from
        // a bad archive reaches the caller of call.
        try (ZipFile apk = new ZipFile(apkPath)) {
            for (Enumeration<? extends ZipEntry> entries = apk.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                // Matches at any depth below fabric/, such as fabric/a/b.properties.
                if (entry.getName().startsWith("fabric/") && entry.getName().endsWith(".properties")) {
                    Properties properties = new Properties();
                    try (InputStream in = apk.getInputStream(entry)) {
                        properties.load(in);
                    }
                    String name = properties.getProperty("fabric-identifier");
                    if (name != null) {
                        kits.put(name, new KitInfo(name, properties.getProperty("fabric-version"), properties.getProperty("fabric-build-type")));
                    }
                }
            }
        }
        return kits;
    }
}
