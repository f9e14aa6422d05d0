/*
 * Maps an installer package name to a source with a fixed numeric id. Null or empty gives
 * DEVELOPER (1). The one named store package gives APP_STORE (3). Any other name gives
 * USER_SIDELOAD (2).
 */
package com.raltalix.nativeX;

/**
 * Where the app was installed from, by the installer's package name.
 */
public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    APP_STORE(3);

    public final int id;

    InstallSource(int id) {
        this.id = id;
    }

    public static InstallSource fromInstallerPackageName(String installer) {
        if (installer == null || installer.isEmpty()) {
            return DEVELOPER;
        }
        return "com.android.vending".equals(installer) ? APP_STORE : USER_SIDELOAD;
    }
}
