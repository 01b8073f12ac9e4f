/*
 * Fluent builder over one Intent. Extras and the target class are collected on the Intent, then
 * launch starts it from the source activity.
 */
package com.lansarel.fzsc.fzsc.config.router;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity with string extras: Router.newIntent(from).putString(k, v).to(Cls.class).launch().
 */
public class Router {

    private final Activity from;
    /**
     * Created with the Router, so each newIntent call starts from an empty Intent. Reusing one
     * Router after launch would send the same extras again.
     */
    private final Intent intent = new Intent();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router to(Class<?> to) {
        // to must be called before launch. Without a class the Intent has no component or action,
        // and startActivity cannot resolve it.
        intent.setClass(from, to);
        return this;
    }

    public void launch() {
        from.startActivity(intent);
    }

    /**
     * A string extra of the activity's intent, or null when absent.
     */
    public static String getIntentString(Activity activity, String key) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra(key);
    }
}
