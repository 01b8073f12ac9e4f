/*
 * Applies the settings the app's web pages need to a WebView, and keeps any chrome client the
 * screen has already set.
 */
package com.lansarel.fzsc.fzsc.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Sets a web view up for the app's pages.
 */
public class WebViewManager {

    private final WebView webView;

    /**
     * The activity is the page's host; the setup itself needs only the view.
     */
    public WebViewManager(Activity activity, WebView webView) {
        this.webView = webView;
    }

    /**
     * JavaScript and DOM storage on, page fitted to the view width, and a chrome client when
     * none is set.
     */
    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // init must run after the screen sets its own chrome client for that client to be kept. A
        // client set later simply replaces this default.
        if (webView.getWebChromeClient() == null) {
            webView.setWebChromeClient(new WebChromeClient());
        }
    }
}
