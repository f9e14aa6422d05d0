/*
 * Shows the license page bundled in the app's assets in a WebView with scroll bars hidden and
 * JavaScript enabled. Both the close handler and the back key finish the screen with a scale-out
 * animation.
 */
package com.renvotor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.RenvoTor.R;
import com.raltalix.nativeX.Analytics;

public class LicenseActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // for analytics
        Analytics.trackEventWithDetails(LicenseActivity.class.getSimpleName(), null, null);

        setContentView(R.layout.activity_license);

        final WebView webview = (WebView) findViewById(R.id.webview);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // The built message is discarded, and returning false leaves console messages to
                // the WebView's default handling.
                new StringBuilder().append(cm.message()).append(" -- From line ").append(cm.lineNumber())
                        .append(" of ").append(cm.sourceId());
                return false;
            }
        });

        webview.setHorizontalScrollBarEnabled(false);
        webview.scrollTo(0, 0);

        WebSettings webSettings = webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setNeedInitialFocus(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.loadUrl("file:///android_asset/license-auto-generated.html");
    }

    /**
     * Takes a View so it can act as a click handler, and goes through onBackPressed so the same
     * closing animation applies.
     */
    public void close(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Must follow finish so the closing scale animation replaces the default exit transition.
        overridePendingTransition(R.anim.no_anim, R.anim.activity_close_scale);
    }
}
