/*
 * Runs once per process, before any activity. It fills AppContainer's context and config, builds
 * the Fabric instance with the AnalyticsTracker kit, and only then starts AnalyticsManager, so the
 * manager starts after the Fabric instance exists.
 */
package com.renvotor.core;

import android.app.Application;

import com.raltalix.nativeX.AnalyticsManager;
import com.raltalix.nativeX.AnalyticsTracker;
import com.raltalix.nativeX.ApiClient;
import com.raltalix.nativeX.AppConfig;
import com.raltalix.nativeX.AppContainer;
import com.raltalix.nativeX.Fabric;
import com.raltalix.nativeX.FabricBuilder;
import com.raltalix.nativeX.Kit;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's start: the shared context and the settings (assets/config.json) come first, since
 * ApiConstants reads them when it loads; then the analytics kit and trackers.
 */
public class NewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContainer.of().mContext = getApplicationContext();
        // Parsed with ApiClient's shared ObjectMapper; try-with-resources closes the asset stream
        // even when parsing fails.
        try (InputStream settings = getAssets().open("config.json")) {
            AppContainer.of().config = ApiClient.getObjectMapper().readValue(settings, AppConfig.class);
        } catch (IOException e) {
            // A missing or malformed config.json stops the app at start; the IOException is
            // wrapped because onCreate cannot throw checked exceptions.
            throw new IllegalStateException("Cannot read the app settings", e);
        }
        FabricBuilder fabric = new FabricBuilder(this);
        fabric.kits = new Kit[] {new AnalyticsTracker()};
        Fabric.setUpInstance(fabric.build());
        AnalyticsManager.initialize(this);
    }
}
