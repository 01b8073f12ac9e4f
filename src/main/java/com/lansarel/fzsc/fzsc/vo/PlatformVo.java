/*
 * Holds one platform: its id, focus status, logo, name, description and external link.
 */
package com.lansarel.fzsc.fzsc.vo;

public class PlatformVo extends BaseVo {
    public Integer id;
    public Integer focus_status;
    public String logo;
    public String name;
    public String desc;
    public String link_url;//直接站外URL
}
