/*
 * Shows one web page inside a fragment. The URL comes in through the fragment arguments and gets
 * font-size, device-id and client query parameters appended before it is loaded. Page start,
 * finish and error callbacks switch the state controller between its loading, content and error
 * views. Links matching certain patterns open in a separate WebActivity instead of loading in
 * place. The lifecycle overrides pass resume, pause, destroy and activity results on to the web
 * view.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.constants.Constants;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.util.CacheUtil;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.util.WebViewManager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;
import com.lansarel.fzsc.fzsc.widget.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends XFragment {

    @BindView(R.id.webView)
    AdvancedWebView webView;
    @BindView(R.id.xsc_content)
    XStateController stateControllerView;
    StateViewManager stateViewManager;
    WebViewManager webViewManager;

    /**
     * Argument key shared by newInstance, which writes the URL, and initUrl, which reads it back.
     */
    private static final String INTENT_KEY_URL = "webfragment_intent_key_url";
    String url;
    String fontSize;
    String deviceId;


    /**
     * Passes the URL through setArguments rather than a field, so the framework restores it when
     * the fragment is recreated.
     */
    public static WebFragment newInstance(String url) {

        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_URL, url);
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // initUrl must run first, because initWebView ends by loading the url field, which is only
        // complete after initUrl has wrapped it.
        initUrl();
        initWebView();
    }

    private void initWebView() {
        stateViewManager = new StateViewManager(activity, stateControllerView);
        // The swap happens at once: the next view becomes visible and the current one invisible,
        // with no animation between them.
        stateViewManager.getStateControllerView().registerStateChangeListener(new XStateController.OnStateChangeListener() {
            @Override
            public void onStateChange(int oldState, int newState) {

            }

            @Override
            public void animationState(View currentView, View nextView) {
                nextView.setVisibility(View.VISIBLE);
                currentView.setVisibility(View.INVISIBLE);
            }
        });

        webViewManager = new WebViewManager(activity, webView);
        webViewManager.init();
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Detail pages open in a separate WebActivity
                if (url.contains("/appNoticeDetail")||url.contains("jump=true")||url.contains("isjumpnext=1")){
                    Router.newIntent(activity)
                            .putString(WebActivity.INTENT_KEY_URL, url)
                            .to(WebActivity.class)
                            .launch();
                    // Returning true stops this web view from loading the link, since the new
                    // activity shows it instead.
                    return true;
                }
                // False lets the web view load every other link in place.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such pages are never
                // shown.
                handler.cancel();
            }
        });
        // Ties page progress to the state views: loading on start, content on finish, error on
        // failure.
        webView.setListener(activity, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                stateViewManager.showLoading();
            }

            @Override
            public void onPageFinished(String url) {
                stateViewManager.showContent();
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                stateViewManager.showError();
            }

            @Override
            public boolean onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
                return false;
            }

            @Override
            public void onExternalPageRequest(String url) {

            }
        });
        // By now the url field holds the URL with the query parameters added in initUrl.
        webView.loadUrl(url);
    }
    private void initUrl() {
        Bundle bundle = getArguments();
        // With no arguments, url stays null, and that null is what reaches wrapUrl below.
        if (bundle != null) {
            url = bundle.getString(INTENT_KEY_URL);
        }
        fontSize = CacheUtil.getSettingFontSize();
        deviceId = OSUtil.getUniquePsuedoID();

        // Appends three parameters: the stored font-size setting, the device id, and a constant
        // client value.
        Map<String ,String> urlQuery = new HashMap<>();
        urlQuery.put(Constants.WEBVIEW_URL_FONT_SIZE_KEY, fontSize);
        urlQuery.put(Constants.WEBVIEW_URL_DEVICE_ID_KEY, deviceId);
        urlQuery.put(Constants.WEBVIEW_URL_CLIENT_KEY, Constants.WEBVIEW_URL_CLIENT_VALUE);
        url = CommonUtil.wrapUrl(url, urlQuery);
    }

    @Override
    public IPresent newP() {
        // No presenter, so XFragment.getP stays null and onDestroyView has nothing to detach.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Guard for callbacks that arrive before binding or after unbind has cleared the field.
        if(webView!=null){
            webView.onResume();
        }
    }

    @Override
    public void onPauseLazy() {
        // Pauses the web view before the superclass pause, the reverse of the order used in
        // onResumeLazy.
        if(webView!=null){
            webView.onPause();
        }
        super.onPauseLazy();

    }

    @Override
    public void onDestroy() {
        if(webView!=null){
            webView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(webView!=null){
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
