/*
 * Keeps the font-size setting as a string in the SpUtils key-value store, which is obtained with
 * the application context.
 */
package com.lansarel.fzsc.fzsc.util;

import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.config.cache.SpUtils;
import com.lansarel.fzsc.fzsc.constants.CacheConstants;

/**
 * 小键值缓存
 */
public class CacheUtil {

    public static SpUtils getSpUtil() {
        return SpUtils.getInstance(App.getContext());
    }

    /**
     * 获取当前字体
     *
     * @return
     */
    public static String getSettingFontSize() {
        String value = getSpUtil().getString(CacheConstants.SP_SETTING_FONT_SIZE);
        // A missing or whitespace-only value falls back to "19", so callers always get a non-blank
        // string.
        if (CommonUtil.isEmpty(value)) {
            return "19";
        }
        return value;
    }

    public static void setSettingFontSize(String value) {
        getSpUtil().putString(CacheConstants.SP_SETTING_FONT_SIZE, value);
    }
}
