/*
 * onCreateView inflates the layout and keeps its progress view. Callers then pass that view and a
 * post to showPost, which renders the post into the WebView and gives it an ArticleWebViewClient.
 * Whatever runs pageLoadedTask replaces the progress view with the page. Link taps come back
 * through addFragment, which starts InsideViewerActivity from the attached context.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.RenvoTor.R;
import com.renvotor.activities.InsideViewerActivity;

/**
 * Shows one post's title and content in a WebView. Links to the site open the linked post in
 * InsideViewerActivity; ArticleWebViewClient decides which links those are.
 */
public class WebFragment extends BaseFragment {

    /** The hosting activity. */
    Context mContext;
    View progressView;
    /**
     * Set only by showPost, so it stays null until a post is shown.
     */
    private WebView webView;
    /** Shows the page once it has loaded, or once loading has taken long enough. */
    final Runnable pageLoadedTask = new Runnable() {
        @Override
        public void run() {
            // Both null checks let the task run before onCreateView or showPost has set its view,
            // without throwing.
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // addFragment starts activities from this context, so it needs the fragment to be attached
        // first.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        progressView = view.findViewById(R.id.web_progress);
        return view;
    }

    protected void showPost(View view, Post post) {
        // Looked up in the view argument, so callers must pass a view that contains
        // R.id.web_content.
        webView = (WebView) view.findViewById(R.id.web_content);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        // Title and content are already-rendered HTML and go in unescaped, e.g. title "A" and
        // content "<p>B</p>" give "<h2>A</h2><p>B</p>".
        String page = "<h2>" + post.title.rendered + "</h2>" + post.content.rendered;
        // With the site's base URL, relative links and images in the content resolve against the
        // site.
        webView.loadDataWithBaseURL(ApiConstants.baseUrl, page, "text/html", "UTF-8", null);
    }

    /**
     * Opens the site's post with this slug; back from there returns here.
     */
    void addFragment(String slug, String title) {
        // Starting from mContext means this fails with a null context if it is called before
        // onAttach.
        Intent intent = new Intent(mContext, InsideViewerActivity.class);
        intent.putExtra("NEW_SLUG", slug);
        intent.putExtra("TITLE", title);
        intent.putExtra("callback", false);
        mContext.startActivity(intent);
    }
}
