/*
 * Helpers for a device id built from build properties without any permission, and for checking
 * whether the Weibo package is installed.
 */
package com.lansarel.fzsc.fzsc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

/**
 * Device helpers.
 */
public class OSUtil {

    /**
     * A device id made from android.os.Build fields only, so it is the same on every call and
     * needs no permission.
     */
    public static String getUniquePsuedoID() {
        // Each term is a string length modulo 10, so a single digit, and concatenation runs left
        // to right. This gives "35" plus six digits: for example, lengths 7, 6, 11, 9, 8 and 13
        // give 35761983.
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        // Both int hash codes are widened to long for the UUID halves, so devices with the same
        // digit string and fingerprint get the same id.
        return new UUID(devIdShort.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    /**
     * Whether the Weibo app is installed.
     */
    public static boolean isInstallSina(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
