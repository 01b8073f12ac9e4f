/*
 * Application subclass that publishes itself as the static context, then initialises UmengUtil,
 * BuglyUtil and PushUtil in that order, once per process, when Android creates the application.
 */
package com.lansarel.fzsc.fzsc;

import android.app.Application;
import android.content.Context;

import com.lansarel.fzsc.fzsc.util.BuglyUtil;
import com.lansarel.fzsc.fzsc.util.PushUtil;
import com.lansarel.fzsc.fzsc.util.UmengUtil;

/**
 * Application: keeps the application context for App.getContext() and starts the SDKs.
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so anything that reads getContext() before the Application exists
     * gets null.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept first: UrlConstants, CacheUtil and UiUtil read it.
        context = this;
        UmengUtil.init(this);
        BuglyUtil.init(this);
        PushUtil.init(this);
    }
}
