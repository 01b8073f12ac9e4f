/*
 * Gson data class for the launch ad. The boxed Integer fields stay null when the server omits
 * them.
 */
package com.lansarel.fzsc.fzsc.vo;

/**
 * Launch ad; start and end are "yyyy-MM-dd HH:mm:ss" text, countdown in seconds (may be null).
 */
public class AdVo extends BaseVo {
    public Integer id;
    public String title;
    public String cover;//图片
    public String link_url;
    public String start;
    public String end;
    public Integer countdown;
}
