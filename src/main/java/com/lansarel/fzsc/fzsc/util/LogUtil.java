/*
 * Sends error and info messages to android.util.Log under the fixed tag fzsc.
 */
package com.lansarel.fzsc.fzsc.util;

import android.util.Log;

/**
 * Logging under one tag; a null message is logged as "null".
 */
public class LogUtil {

    private static final String TAG = "fzsc";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
