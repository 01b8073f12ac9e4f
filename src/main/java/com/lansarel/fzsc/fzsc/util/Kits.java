/*
 * Static helpers for reading the app's version name and converting dp to pixels.
 */
package com.lansarel.fzsc.fzsc.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small device helpers.
 */
public class Kits {

    public static class Package {

        /**
         * This app's versionName, or null when it cannot be read.
         */
        public static String getVersionName(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    public static class Dimens {

        public static int dpToPxInt(Context context, float dp) {
            // Adds 0.5 before truncating to round to the nearest pixel. For example, 10dp at
            // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
