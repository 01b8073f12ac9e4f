package com.lansarel.fzsc.fzsc.vo;

/**
 * Base class of MyCollectVo. copyfrom nests the source and the author.
 */
public class NewsVo extends BaseVo {
    public Integer id;//文章Id
    public String cover;//列表图
    public String title;//标题
    public String desc;//描述
    public SourceVo copyfrom;//来源
    public Integer catid;//栏目Id
    public Integer typeid;//类型Id
    public String date;//时间
    public String link_url;//直接站外URL
    public Integer sort;//排序
}
