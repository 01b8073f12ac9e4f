/*
 * Holds share input. shareThumbRes, when set, replaces the shareThumb string in
 * UmengUtil.shareLink.
 */
package com.lansarel.fzsc.fzsc.vo;

public class ShareVo extends BaseVo {
    public String shareLink;
    public String shareTitle;
    public String shareThumb;
    public Integer shareThumbRes;
    public String shareDesc;
}
