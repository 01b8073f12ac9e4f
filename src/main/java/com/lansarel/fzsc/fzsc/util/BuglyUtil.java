/*
 * Starts Bugly crash reporting with this app ID, and delays initialisation of the upgrade module
 * by six seconds.
 */
package com.lansarel.fzsc.fzsc.util;

import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class BuglyUtil {

    private final static String BuglyAppId = "YOUR_BUGLY_APP_ID";

    public static void init(Context context) {
        // 延迟初始化升级模块(毫秒)
        Beta.initDelay = 6000;
        Bugly.init(context, BuglyAppId, false);
    }
}
