/*
 * Holds the query-parameter names, and the client value, used when building web view URLs for the
 * device id, the client type and the font size.
 */
package com.lansarel.fzsc.fzsc.constants;

/**
 * 静态常量
 *
 *
 */
public class Constants {

    // webview_url设备ID字段名
    public static final String WEBVIEW_URL_DEVICE_ID_KEY = "device_id";

    // client
    public static final String WEBVIEW_URL_CLIENT_KEY = "client";
    public static final String WEBVIEW_URL_CLIENT_VALUE = "android";

    // webview_url字体大小字段名
    public static final String WEBVIEW_URL_FONT_SIZE_KEY = "fontSize";


}
