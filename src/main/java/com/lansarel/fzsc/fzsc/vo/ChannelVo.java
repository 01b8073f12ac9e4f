/*
 * Holds one channel: its category id and display title.
 */
package com.lansarel.fzsc.fzsc.vo;

public class ChannelVo extends BaseVo {
    public Integer cat_id;
    public String title;
}
