/*
 * Groups the home page data: hot items, banners and one page of news.
 */
package com.lansarel.fzsc.fzsc.vo;

import java.util.List;

public class IndexVo extends BaseVo {
    public List<HotVo> hot;//热点列表
    public List<BannerVo> banner;//轮播图列表
    public ListVo<NewsVo> article;//新闻列表
}
