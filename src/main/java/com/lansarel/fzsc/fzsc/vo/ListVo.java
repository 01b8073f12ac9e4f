/*
 * Holds one page of a paginated list: the items in data plus page numbers, counts and page URLs.
 */
package com.lansarel.fzsc.fzsc.vo;

import java.util.List;

/**
 * 分页返回列表数据
 */

public class ListVo<T> extends BaseVo {
    //分页相关已知字段
    public Integer total;
    public Integer per_page;
    public String first_page_url;//第一页
    public String last_page_url;//最后一页
    public int current_page = 1;//当前页，默认1
    /**
     * Together with current_page this decides whether hasNext allows loading another page.
     */
    public int last_page=1;//最后一页索引值，默认1表示第一页，以此判断是否还可以加载下一页
    public String next_page_url;//下一页
    public String prev_page_url;//上一页
    public Integer from;
    public Integer to;
    public String path;
    //主要数据
    public List<T> data;

    /**
     * Compares page numbers only. current_page 2 and last_page 5 gives true, while the defaults 1
     * and 1 give false, so an unfilled page stops paging.
     */
    public boolean hasNext(){
        return current_page<last_page;
    }
}
