/*
 * Wraps an AndPermission runtime request for one activity and forwards the granted or denied
 * permission lists to a callback interface. The outcome is dropped when the listener is null.
 */
package com.lansarel.fzsc.fzsc.util;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtil {


    /**
     * 权限回调
     */
    public interface SimplePermissionListener {
        /**
         * 同意
         */
        void onSucceed(List<String> grantPermissions);

        /**
         * 失败
         */
        boolean onFailed(List<String> deniedPermissions);
    }


    /**
     * 请求权限
     * @param activity
     * @param listener 权限回调
     * @param permissions 需要请求权限
     */
    public static void requestPermission(Activity activity, final SimplePermissionListener listener, String[]... permissions) {
        // Each String[] argument is one group of permissions, passed to AndPermission as given.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(grantedPermissions -> {
                    // A null listener is allowed; the grant result is then ignored.
                    if(null != listener){
                        listener.onSucceed(grantedPermissions);
                    }

                })
                .onDenied(deniedPermissions -> {
                    if(null != listener){
                        listener.onFailed(deniedPermissions);
                    }
                }).start();
    }


}
