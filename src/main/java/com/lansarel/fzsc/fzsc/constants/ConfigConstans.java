/*
 * Holds app-wide configuration values, including the page size for paginated list requests.
 */
package com.lansarel.fzsc.fzsc.constants;

/**
 * 配置
 *
 *
 */
public class ConfigConstans {

    // 分页的pageSize
    public static final int PAGE_SIZE = 20;

    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";


}
