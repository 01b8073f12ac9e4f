/*
 * Drives a once-per-second countdown through three phases: before a start time, between start and
 * end, and after end. Each tick is reported to a listener as hours, minutes and seconds. A setter
 * stores the times and listener, calTime works out the phase and the seconds left, and then the
 * runnable is posted. Each run lowers mTime by one, passes it to showTime and reposts itself a
 * second later until the ended phase is reached. When a phase's seconds run out, showTime reruns
 * calTime to move on.
 */
package com.lansarel.fzsc.fzsc.util;

import android.os.Handler;

public class CountDownUtil {

    //未开始
    public static final int STATUS_NOT_START = 0;
    //开始
    public static final int STATUS_START = 1;
    //结束
    public static final int STATUS_END = 2;


    /**
     * isStart and isEnd together encode the phase: false/false is before start, true/false is
     * running, and true/true is ended.
     */
    private boolean isStart = false;

    private boolean isEnd = false;

    /**标志当前是否根据服务器时间进行计算*/
    private boolean isUseServerTime = false;

    /**
     * Built without a Looper argument, so it posts to the thread that creates this object, and
     * that thread must have a Looper.
     */
    Handler handler = new Handler();


    private ICountDownListener listener;

    /**
     * Kept so that showTime can rerun calTime when a phase's seconds run out.
     */
    private Long mStartTime;

    private Long mEndTime;

    private Long mTime; //倒计时总剩余时间

    /**
     * The clock that is compared against the two times: read from the system in local mode, and
     * advanced by one each tick in server mode.
     */
    private Long currentTime;

    private Long hour;
    private Long min;
    private Long second;


    /**
     * Called once per tick; for STATUS_END the three values are always 0, and a null listener
     * fails on the first tick.
     */
    public interface ICountDownListener {
        /**
         * @param countDownType 倒计时状态
         * @param hour 小时
         * @param min 分钟
         * @param second 秒钟
         */
        void OnCountDownListener(int countDownType,long hour,long min ,long second);
    }

    public void setCountDownTimeByServerTime(Long startTime,Long endTime,ICountDownListener listener){
        isUseServerTime = true;
        this.listener = listener;
        mStartTime = startTime;
        mEndTime = endTime;
        // Seeded one below startTime because calTime adds one first. E.g. start 100 and end 160
        // gives the running phase with 60 seconds left; after 60 ticks the clock check reaches 161
        // and the phase ends.
        currentTime = mStartTime - 1;
        calTime(startTime,endTime);
        if (null != runnable){
            // Dropping any pending run first keeps a restart from running two chains, which would
            // count twice per second.
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(runnable,0);
    }


    public void setCountDownTime(Long startTime, Long endTime, ICountDownListener listener) {
        isUseServerTime = false;
        this.listener = listener;
        mStartTime = startTime;
        mEndTime = endTime;
        calTime(startTime,endTime);
        if (null != runnable){
            handler.removeCallbacks(runnable);
        }
        handler.postDelayed(runnable,0);
    }

    /**
     * Stops further ticks; otherwise the runnable keeps reposting until the ended phase.
     */
    public void destroyCountDownTime(){
        if (null != runnable){
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * @param lastTime 单位 秒
     */
    public void setCountDownTime(Long lastTime, ICountDownListener listener) {
        // Starting at the current second puts the countdown straight into the running phase. E.g.
        // lastTime 90 gives 90 seconds left, and 0 ends at once.
        Long currentTime = System.currentTimeMillis() / 1000;
        Long endTime = currentTime + lastTime;
        setCountDownTime(currentTime, endTime, listener);
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The decrement happens before display, and the first post runs at once, so a computed
            // 10 is first shown as 9.
            mTime--;
            if (isUseServerTime){
                // Server time moves on with each tick, so a finished phase is seen as over.
                currentTime += 1;
            }
            showTime(mTime);
            // The chain stops only here, after showTime, so the final STATUS_END report still goes
            // out.
            if (!isEnd){
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sets mTime to the seconds until the next boundary, or to 0 once the end has passed.
     */
    private void calTime(Long startTime,Long endTime){
        if (isUseServerTime){
            // Server mode counts its time by the ticks; each check moves it one second further.
            currentTime += 1;
        }else {
            //秒
            currentTime = System.currentTimeMillis() / 1000;
        }

        //根据当前系统时间和活动进行时间比较
        //系统时间  currentTime;
        //活动开始时间 startTime;
        //活动结束时间 endTime;
        if (startTime > currentTime) {
            isEnd = false;
            isStart = false;
            //说明当前时间,没有到活动开始时间
            mTime = startTime - currentTime;
        } else if (currentTime < endTime) {
            isStart = true;
            isEnd = false;
            //说明已经开始,但是未结束, 则计算距离结束时间的数值
            mTime = endTime - currentTime;
        } else if (currentTime >= endTime) {
            isEnd = true;
            isStart = true;
            //当前活动已经结束
            mTime = 0L;
        }
    }

    private void showTime(Long time) {
        if (time <= 0) {
            calTime(mStartTime,mEndTime);
            time = mTime;

            // A running phase with at most one second left is reported as ended straight away.
            if (time <= 1 && isStart){
                listener.OnCountDownListener(STATUS_END,0,0,0);
                return;
            }

        }
        // E.g. 3725 seconds gives 1 hour, 2 minutes and 5 seconds.
        hour = time / 3600;
        min = time % 3600 / 60;
        second = time % 3600 % 60;


        if (!isStart && !isEnd) {
            //说明当前时间,没有到活动开始时间
            listener.OnCountDownListener(STATUS_NOT_START,hour,min ,second);
        } else if (isStart && !isEnd){
            //当前已经开始 倒计时为距离结束
            listener.OnCountDownListener(STATUS_START,hour,min ,second);
        } else if (isEnd ){
            //当前活动已经结束
            listener.OnCountDownListener(STATUS_END,0,0,0);
        }

    }


}
