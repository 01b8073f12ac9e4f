/*
 * Gson data class; sort is an Integer that stays null when absent.
 */
package com.lansarel.fzsc.fzsc.vo;

/**
 * One hot-news entry of IndexVo.hot.
 */
public class HotVo extends BaseVo {
    public Integer id;
    public String title;
    public Integer sort;
    public String link_url;
}
