/*
 * Holds a push message payload: the target article id or a link.
 */
package com.lansarel.fzsc.fzsc.vo;

/**
 * 推送消息体
 */

public class PushVo extends BaseVo {
    public Integer article_id;
    public String link_url;
}
