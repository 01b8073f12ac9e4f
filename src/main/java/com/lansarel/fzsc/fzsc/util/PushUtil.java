/*
 * Starts the JPush SDK with the given context through a single static call.
 */
package com.lansarel.fzsc.fzsc.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushUtil {

    public static void init(Context context){
        JPushInterface.init(context);
    }
}
