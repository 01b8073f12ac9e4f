/*
 * Process-wide wrapper over one private SharedPreferences file. It is created on the first
 * getInstance call, reused afterwards, and reads and writes plain strings.
 */
package com.lansarel.fzsc.fzsc.config.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansarel.fzsc.fzsc.constants.CacheConstants;

/**
 * String values in the SharedPreferences named CacheConstants.SP_NAME.
 */
public class SpUtils {

    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        // Uses the application context, so the singleton does not keep a reference to whichever
        // activity first asked for it.
        sp = context.getApplicationContext().getSharedPreferences(CacheConstants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context argument and return this first instance.
            instance = new SpUtils(context);
        }
        return instance;
    }

    /**
     * Null when unset.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is readable through
        // getString at once.
        sp.edit().putString(key, value).apply();
    }
}
