package com.raltalix.nativeX;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.RenvoTor.R;

final class ArticleWebViewClient extends WebViewClient {

    final WebFragment owner;
    private final Handler handler = new Handler();
    /**
     * Counts page loads that have started but not yet finished.
     */
    private int loadingCount;

    ArticleWebViewClient(WebFragment webFragment) {
        super();
        owner = webFragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Post the page loaded callback with a 7 seconds delay.
        handler.postDelayed(owner.pageLoadedTask, 7000);
        // Each start posts its own delayed copy of pageLoadedTask, so the task can run more than
        // once for one page.
        loadingCount++;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        loadingCount--;
        // Fires once fewer than two loads remain open. For example, start, start, finish leaves 1,
        // and the task runs at once while the progress view is hidden.
        if (loadingCount < 2) {
            handler.postDelayed(owner.pageLoadedTask, 0);
            owner.progressView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost(); // requested domain or subdomain
        // Links to the www or base host open in a new in-app fragment named by the last path
        // segment. Every other host, including a null one, opens in an external app.
        String wwwHost = Uri.parse(ApiConstants.wwwBaseUrl).getHost();
        String baseHost = Uri.parse(ApiConstants.baseUrl).getHost();

        // We use our WebFragment to show articles clicked inside WebView.
        if (host != null && (host.equals(wwwHost) || host.equals(baseHost))) {
            owner.addFragment(uri.getLastPathSegment(), "Some huge String as title...");
        } else {
            // Otherwise we open the URL with an external app.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            try {
                owner.mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app opens this link, so it is left unopened.
                return true;
            }
            // Override pending transitions animation.
            //noinspection ConstantConditions
            owner.getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.no_anim);

            owner.getActivity().overridePendingTransition(R.anim.slide_in_from_right_to_center,
                    R.anim.slide_out_from_center_to_left);
        }

        // Returning true means the WebView itself never loads the clicked URL.
        return true;
    }
}
