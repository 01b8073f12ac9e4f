/*
 * Like NewsVo, with an extra article id for the collected item.
 */
package com.lansarel.fzsc.fzsc.vo;

public class MyCollectVo extends NewsVo {
    public Integer article_id;
}
