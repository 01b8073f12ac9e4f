/*
 * Pairs two hot items, presumably so one marquee entry can show both.
 */
package com.lansarel.fzsc.fzsc.vo;

public class MarqueeHotVo extends BaseVo {
    public HotVo hotVo1;
    public HotVo hotVo2;
}
