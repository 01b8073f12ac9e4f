// Stand-in for the unserved com.jaygoo.widget RangeSeekBar library: a single-thumb 0..100 bar
// that a drag moves from step to step.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Has one thumb and always passes isLeft as true; the library's RangeSeekBar can also run in range
 * mode, with two thumbs that report their own left and right values.
 */
public class RangeSeekBar extends View {

    private final int steps;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private CharSequence[] tickTexts;
    private OnRangeChangedListener listener;

    /**
     * The number of steps comes from the layout attribute app:rsb_steps (default 3), declared in
     * the app's res/values/attrs.xml and looked up by name.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = context.getResources().getIdentifier("rsb_steps", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        steps = Math.max(1, a.getInt(0, 3));
        a.recycle();
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
            getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Moves the thumb to value (0..100) without telling the listener.
     */
    public void setProgress(float value) {
        progress = value;
        invalidate();
    }

    /**
     * Labels drawn under the steps, first to last.
     */
    public void setTickMarkTextArray(CharSequence[] texts) {
        tickTexts = texts;
        invalidate();
    }

    public int getSteps() {
        return steps;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            resolveSize((int) (48 * density), heightMeasureSpec));
    }

    /** Left and right inset of the line, so the thumb and the end labels fit. */
    private float inset() {
        return 16 * density;
    }

    private float xOf(float value) {
        return inset() + (getWidth() - 2 * inset()) * value / 100f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 3f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(xOf(0), y, xOf(100), y, paint);
        paint.setColor(Color.DKGRAY);
        for (int i = 0; tickTexts != null && i < tickTexts.length && i <= steps; i++) {
            CharSequence text = tickTexts[i];
            canvas.drawText(text, 0, text.length(), xOf(i * 100f / steps), getHeight() - 4 * density, paint);
        }
        paint.setColor(Color.rgb(0x33, 0x99, 0xff));
        canvas.drawCircle(xOf(progress), y, 8 * density, paint);
    }

    /**
     * A touch's x maps onto 0..100 and snaps to the nearest step; the listener hears the start on
     * DOWN, the value on DOWN, MOVE and UP, and the stop on UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTrackingTouch(this, true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float raw = (event.getX() - inset()) * 100f / (getWidth() - 2 * inset());
            int step = Math.round(Math.max(0f, Math.min(100f, raw)) * steps / 100f);
            progress = stepValue(step);
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, progress, progress, true);
            }
        }
        if (action == MotionEvent.ACTION_UP && listener != null) {
            listener.onStopTrackingTouch(this, true);
        }
        return true;
    }

    /**
     * step * 100 / steps, nudged up by the smallest float steps so that
     * (int) (steps * (value / 100f)) gives back step (200f / 3 alone would give 1).
     */
    private float stepValue(int step) {
        float value = step * 100f / steps;
        while ((int) (steps * (value / 100f)) < step) {
            value = Math.nextUp(value);
        }
        return value;
    }
}
