/*
 * Holds an app's registration fields. toJson renders them as the JSON object sent to the settings
 * server and adds the sending kit's identifier under sender. Each kit becomes an object with name,
 * version and type inside a kits array.
 */
package com.raltalix.nativeX;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * What the app tells the settings server about itself when it registers or updates.
 */
public final class AppRequestInfo {
    final String appId;
    final String apiKey;
    final String versionName;
    final String versionCode;
    final String instanceIdentifier;
    final String name;
    final int source;
    final String targetSdkVersion;
    final String minSdkVersion;
    final IconRequest icon;
    /**
     * Iterated in its own order; an empty collection gives an empty kits array.
     */
    final Collection<KitInfo> kits;

    public AppRequestInfo(String appId, String apiKey, String versionName, String versionCode, String instanceIdentifier,
                          String name, int source, String targetSdkVersion, String minSdkVersion, IconRequest icon,
                          Collection<KitInfo> kits) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.instanceIdentifier = instanceIdentifier;
        this.name = name;
        this.source = source;
        this.targetSdkVersion = targetSdkVersion;
        this.minSdkVersion = minSdkVersion;
        this.icon = icon;
        this.kits = kits;
    }

    JSONObject toJson(Kit sender) {
        try {
            JSONArray kitList = new JSONArray();
            for (KitInfo kit : kits) {
                kitList.put(new JSONObject().put("name", kit.name).put("version", kit.version).put("type", kit.type));
            }
            // With org.json, put with a null value removes the key, so a null icon or null string
            // field is left out of the object rather than written as null.
            return new JSONObject().put("identifier", appId).put("api_key", apiKey).put("display_version", versionName)
                    .put("build_version", versionCode).put("instance_identifier", instanceIdentifier).put("name", name)
                    .put("source", source).put("target_sdk_version", targetSdkVersion).put("minimum_sdk_version", minSdkVersion)
                    .put("icon", icon == null ? null : icon.toJson()).put("kits", kitList).put("sender", sender.getIdentifier());
        } catch (JSONException e) {
            // Rethrown unchecked so callers of toJson don't have to handle JSONException.
            throw new IllegalStateException(e);
        }
    }
}
