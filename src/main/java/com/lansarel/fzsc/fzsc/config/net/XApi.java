/*
 * Static holder for a single NetProvider. Registering again replaces the previous provider, so
 * only one is ever held.
 */
package com.lansarel.fzsc.fzsc.config.net;

/**
 * Holds the common NetProvider.
 */
public class XApi {

    private static NetProvider commonProvider;

    public static void registerProvider(NetProvider provider) {
        commonProvider = provider;
    }

    /**
     * The registered provider, or null when none is registered.
     */
    public static NetProvider getCommonProvider() {
        return commonProvider;
    }
}
