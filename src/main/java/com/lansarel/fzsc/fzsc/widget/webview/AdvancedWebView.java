/*
 * WebView that installs one internal ForwardingClient at construction and stores whatever client
 * the screen sets, so setWebViewClient never replaces the internal one. Each callback goes first
 * to the screen's client and then, for page start, finish and main-frame errors, to the Listener.
 * URL overrides and SSL errors are decided by the screen's client alone. Both references are read
 * when each callback runs, so a listener or client set after loading begins still receives later
 * events.
 */
package com.lansarel.fzsc.fzsc.widget.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that tells a Listener when a page starts, finishes or fails, while still passing every
 * callback to the WebViewClient the screen sets; the two may be set in either order. onResume and
 * onPause are WebView's own.
 */
public class AdvancedWebView extends WebView {
    /**
     * Null until setListener is called; events before that are not reported.
     */
    private Listener listener;
    /**
     * Null until the screen calls setWebViewClient. Until then the forwarding client uses the
     * fallbacks coded below.
     */
    private WebViewClient screenClient;

    public AdvancedWebView(Context context) {
        super(context);
        // Calls super because the overridden setWebViewClient only records the screen's client.
        // Calling it here would make the forwarding client its own screen client.
        super.setWebViewClient(new ForwardingClient());
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebViewClient(new ForwardingClient());
    }

    /**
     * The activity is part of the callers' signature; nothing here needs it.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the screen's client; the internal client stays installed and forwards to it.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Does not call super, so the WebView keeps its ForwardingClient. Passing null here just
        // stops forwarding to the screen.
        screenClient = client;
    }

    public void onDestroy() {
        try {
            // Stops the current load, drops the child views, then releases the WebView. destroy
            // comes last because the view cannot be used after it.
            stopLoading();
            removeAllViews();
            destroy();
        } catch (Exception ignored) {
            // Already torn down.
        }
    }

    /**
     * Nothing to deliver: this view starts no activities of its own (no file chooser).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * Page events reported by the view; the download and external-page calls are never made here.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        boolean onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                    long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Passes each callback to the screen's client and page start, finish and error to the
     * listener.
     */
    private class ForwardingClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (screenClient != null) screenClient.onPageStarted(view, url, favicon);
            if (listener != null) listener.onPageStarted(url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (screenClient != null) screenClient.onPageFinished(view, url);
            if (listener != null) listener.onPageFinished(url);
        }

        /**
         * Called below API 23.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This older callback reports main-resource failures. From API 23 the newer overload
            // below is overridden without calling super, so an error is not routed here as well.
            if (screenClient != null) screenClient.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) listener.onPageError(errorCode, description, failingUrl);
        }

        /**
         * Called from API 23; only main-frame errors reach the listener.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (screenClient != null) screenClient.onReceivedError(view, request, error);
            // Sub-resource failures, such as a missing image, still reach the screen's client but
            // not the listener, so one broken resource does not mark the whole page as failed.
            if (listener != null && request.isForMainFrame()) {
                // getDescription returns a CharSequence, and String.valueOf turns a null
                // description into "null" instead of throwing.
                listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()),
                        request.getUrl().toString());
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Without a screen client this returns false, so the WebView loads the URL itself. The
            // two overloads do the same for older and newer API levels.
            return screenClient != null && screenClient.shouldOverrideUrlLoading(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return screenClient != null && screenClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (screenClient != null) {
                screenClient.onReceivedSslError(view, handler, error);
            } else {
                // With no screen client the SSL error is cancelled, so the page with the rejected
                // certificate does not load.
                handler.cancel();
            }
        }
    }
}
