package com.lansarel.fzsc.fzsc.constants;

/**
 * 缓存常用常量
 *
 *
 */

public class CacheConstants {

    // sharedpreference存储的名称
    public static final String SP_NAME = "fzsc_sp";

    // 广告缓存
    public static final String SP_AD_INFO = "fzsc_sp_adinfo";

    // 设置-字号设置
    public static final String SP_SETTING_FONT_SIZE = "fzsc_sp_setting_font_size";
}
