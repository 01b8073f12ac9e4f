/*
 * Holds one banner entry: its title, cover image, link, linked article id and sort order.
 */
package com.lansarel.fzsc.fzsc.vo;

public class BannerVo extends BaseVo {
    public Integer id;//ID
    public String title;//标题
    public String cover;//图片
    public String link_url;
    public Integer article_id;
    public Integer sort;

}
