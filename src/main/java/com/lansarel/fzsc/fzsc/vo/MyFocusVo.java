package com.lansarel.fzsc.fzsc.vo;

/**
 * Boxed fields stay null when absent, so check focus_status and the ids for null before unboxing.
 */
public class MyFocusVo extends BaseVo {
    public Integer sort;//id 排序
    public String link_url;//文章ID或平台URL
    public String platform_name;//'平台名称
    public String article_date;//'新闻发布时间
    public String article_title;//'新闻标题
    public String article_cover;//'新闻列表图
    public String article_desc;//'新闻描述
    public Integer article_id;//'新闻ID
    public String platform_logo;//'平台LOGO地址
    public Integer platform_id;//'平台ID
    public Integer focus_status;//是否关注：0:未关注;1:已关注;专门用于判断是否关注这个平台
}
