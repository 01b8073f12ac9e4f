/*
 * Holds one GlideLoader created at class load, and every caller gets that same instance.
 */
package com.lansarel.fzsc.fzsc.config.imageloader;

/**
 * Gives the app's one image loader.
 */
public class ILFactory {

    private static final ILoader loader = new GlideLoader();

    public static ILoader getLoader() {
        return loader;
    }
}
