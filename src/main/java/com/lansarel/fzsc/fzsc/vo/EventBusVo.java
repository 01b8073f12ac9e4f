/*
 * Carries an event through the IBus event bus as a numeric tag, a message and an optional
 * serializable payload. Constructors that omit a value leave tag at 0 and msg null. data is set
 * directly, and getTag and getMsg expose the first two values to the bus.
 */
package com.lansarel.fzsc.fzsc.vo;

import com.lansarel.fzsc.fzsc.config.event.IBus;

import java.io.Serializable;

/**
 * 事件总线交互对象
 */

public class EventBusVo extends BaseVo implements IBus.IEvent{
    public int tag;
    public String msg;
    /**
     * Typed as Serializable so the whole event stays serializable, as BaseVo requires.
     */
    public Serializable data;
    public EventBusVo(){}
    public EventBusVo( int tag){
        this.tag = tag;
    }
    public EventBusVo( String msg){
        this.msg = msg;
    }
    public EventBusVo( int tag, String msg){
        this.tag = tag;
        this.msg = msg;
    }
    @Override
    public int getTag() {
        return tag;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
