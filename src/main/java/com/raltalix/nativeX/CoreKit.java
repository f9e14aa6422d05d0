/*
 * Runs first among the kits and checks this app's registration with a remote settings service.
 * shouldInitialize reads package details from the PackageManager into fields. fetchSettings and
 * buildAppInfo read those fields later, and they stay null if that step has not run. The
 * background task loads settings, merges the reported kit list with the configured kits, and then
 * acts on the status the service returns. It posts a new app record, refreshes settings, or sends
 * an update. The Boolean it returns is true only when settings were loaded and the chosen branch
 * succeeded.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;

final class CoreKit extends Kit {

    private final Collection<Kit> kits;

    private final Future<Map<String,KitInfo>> kitInfosFuture;

    /**
     * One instance is passed to SettingsManager and to both request types, so all of them share
     * the same callback object.
     */
    private final RequestCallback preferenceStore = new DefaultRequestCallback();

    private String installerPackageName;

    private PackageManager packageManager;

    private String packageName;
    private PackageInfo packageInfo;
    private String versionName;
    private String appName;
    private String targetSdkVersion;
    private String versionCode;

    @Override
    public final Object doInBackground() {
        return this.runCheck();
    }

    public CoreKit(Future<Map<String,KitInfo>> kitInfosFuture, Collection<Kit> kits) {
        this.kitInfosFuture = kitInfosFuture;
        this.kits = kits;

    }

    @Override
    public final String getVersion() {
        return "1.3.14.143";
    }

    @Override
    public final boolean shouldInitialize() {
        boolean result = false;
        try {
            this.installerPackageName = this.idManager.getInstallerPackageName();
            this.packageManager = this.context.getPackageManager();
            this.packageName = this.context.getPackageName();
            this.packageInfo = this.packageManager.getPackageInfo(this.packageName, 0);
            this.versionCode = Integer.toString(this.packageInfo.versionCode);
            // A package with no versionName is reported as "0.0".
            this.versionName = this.packageInfo.versionName == null ? "0.0" : this.packageInfo.versionName;
            this.appName = this.packageManager.getApplicationLabel(this.context.getApplicationInfo()).toString();
            this.targetSdkVersion = Integer.toString(this.context.getApplicationInfo().targetSdkVersion);
            result = true;
        } catch(android.content.pm.PackageManager.NameNotFoundException e) {
            Fabric.getLogger();
        }

        return result;
    }

    /**
     * Returns false when no settings could be loaded or any step throws. With status "new" the
     * result comes from the POST and the refresh that follows it. With "configured" it comes from
     * the refresh alone. A status that needs an update, or any other status, leaves the result
     * true.
     */
    private Boolean runCheck() {
        boolean allowedToRun = false;
        String apiKey = AppUtils.resolveApiKey(this.context);
        RealmQueryState realmQueryState = this.fetchSettings();

        if(realmQueryState != null) {
            try {
                // get() waits until the KitInfoLoader task submitted in Fabric.setUpInstance
                // finishes. A null future is treated as an empty map.
                Map<String, KitInfo> kitInfos = addMissingKitInfos(this.kitInfosFuture != null ? this.kitInfosFuture.get() : new HashMap<>(), this.kits);
                RealmSchemaInfo realmSchemaInfo = realmQueryState.schema;
                Collection<KitInfo> kitInfoValues = kitInfos.values();
                boolean result = true;
                // The checks run in order, so a "new" or "configured" status is handled even when
                // updateRequired is also set.
                if("new".equals(realmSchemaInfo.status)) {
                    AppRequestInfo appInfo = this.buildAppInfo(IconRequest.build(this.context, apiKey), kitInfoValues);
                    AppPostRequest createAppSpiCall = new AppPostRequest(this, this.getApiEndpoint(), realmSchemaInfo.url, this.preferenceStore);
                    if(createAppSpiCall.send(appInfo)) {
                        // Settings are refreshed only after the POST succeeds. A failed POST makes
                        // the result false.
                        result = SettingsManager.getInstance().refresh();
                    }else{
                        Fabric.getLogger();
                        result = false;
                    }
                } else if("configured".equals(realmSchemaInfo.status)) {
                    result = SettingsManager.getInstance().refresh();
                } else if(realmSchemaInfo.updateRequired) {
                    Fabric.getLogger();
                    AppRequestInfo appInfo = this.buildAppInfo(IconRequest.build(this.context, apiKey), kitInfoValues);
                    PutRequest updateAppSpiCall = new PutRequest(this, this.getApiEndpoint(), realmSchemaInfo.url, this.preferenceStore);
                    // The return value of send is ignored here, so the result stays true whatever
                    // the PUT returns.
                    updateAppSpiCall.send(appInfo);
                }
                allowedToRun = result;
            } catch (Exception e) {
                Fabric.getLogger();
            }
        }
        return allowedToRun;
    }

    /**
     * Sets up the SettingsManager singleton with this kit's version fields and endpoint, starts a
     * load, and returns whatever awaitData yields. Any exception in these calls gives null, which
     * runCheck treats as failure.
     */
    private RealmQueryState fetchSettings() {
        Object settingsData;
        try {
            SettingsManager.getInstance().initialize(this, this.idManager, this.preferenceStore, this.versionCode, this.versionName, this.getApiEndpoint()).load();
            settingsData = SettingsManager.getInstance().awaitData();
        } catch (Exception e) {
            Fabric.getLogger();
            settingsData = null;
        }
        return (RealmQueryState)settingsData;
    }

    /**
     * Changes and returns the map it is given. A configured kit whose identifier is already in the
     * map keeps that entry. For example, if the map holds only "a" and the kits are "a" and "b",
     * then "b" is added with its own version and type "binary".
     */
    private static Map<String, KitInfo> addMissingKitInfos(Map<String, KitInfo> existingKitInfos, Collection<Kit> kits) {
        Iterator iterator = kits.iterator();
        while (iterator.hasNext()) {
            Kit kit = (Kit) iterator.next();
            if (!existingKitInfos.containsKey(kit.getIdentifier())) {
                existingKitInfos.put(kit.getIdentifier(), new KitInfo(kit.getIdentifier(), kit.getVersion(), "binary"));
            }
        }
        return existingKitInfos;

    }

    @Override
    public final String getIdentifier() {
        return "io.fabric.sdk.android:fabric";
    }

    private AppRequestInfo buildAppInfo(IconRequest iconRequest, Collection<KitInfo> kitInfos) {
        Context context = this.context;
        String appId = AppIdentifiers.getAppId(context);
        String hashedName = AppUtils.hash(AppUtils.getInstanceIdentifier(context));
        // The installer package name is turned into an install-source id through InstallSource.
        int osBiteMask = InstallSource.fromInstallerPackageName(installerPackageName).id;
        String apiKey = idManager.apiKey;
        return new AppRequestInfo(appId, apiKey, versionName, versionCode, hashedName, appName, osBiteMask, targetSdkVersion, "0", iconRequest, kitInfos);
    }


    /**
     * The value is looked up again from the context on every call under this fixed key.
     */
    private String getApiEndpoint() {
        return AppUtils.lookupString(this.context, "com.crashlytics.ApiEndpoint");
    }

}
