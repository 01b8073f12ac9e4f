/*
 * Declares the app's custom permission name strings as compile-time constants inside a nested
 * permission class.
 */
package com.lansarel.fzsc.fzsc;

public final class Manifest {

    public static final class permission {
        /**
         * JPUSH推送
         */
        public static final String JPUSH_MESSAGE = "com.lansarel.fzsc.fzsc.permission.JPUSH_MESSAGE";
        public static final String bridge = "com.lansarel.fzsc.fzsc.andpermission.bridge";
    }
}
