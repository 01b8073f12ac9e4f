// Stand-in for the unserved com.jaygoo.widget RangeSeekBar library: its change callback.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /**
     * The single thumb's value (0..100, on a step) comes as both leftValue and rightValue.
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
