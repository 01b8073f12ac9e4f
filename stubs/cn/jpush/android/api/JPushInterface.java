// Stand-in for the unserved cn.jpush.android push SDK: start-up only. No push server is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean inited;

    /**
     * Records that the app started push; the real SDK would register with its server here.
     */
    public static void init(Context context) {
        inited = true;
    }

    /** Whether init has run in this process. */
    public static boolean isInited() {
        return inited;
    }
}
