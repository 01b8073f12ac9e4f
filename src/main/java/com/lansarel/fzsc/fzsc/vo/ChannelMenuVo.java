/*
 * Wraps the list of channels shown in the channel menu.
 */
package com.lansarel.fzsc.fzsc.vo;

import java.util.List;

public class ChannelMenuVo extends BaseVo {
    public List<ChannelVo> channel;
}
