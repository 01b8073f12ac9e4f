package com.lansarel.fzsc.fzsc.constants;

/**
 * EventBus
 *
 */
public class EventBusConstants {

    /**
     * 平台页面刷新关注状态
     */
    public static final Integer EVENTVO_TAG_REFRESH_PLATFORM_FOCUS_STATUS = 10000;
}
