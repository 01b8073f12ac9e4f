/*
 * Base for popups that cover the whole activity from the bottom. The constructor asks the subclass
 * for its view and animated part, wraps them in a focusable PopupWindow, and wires the dismiss
 * tap. showPopupWindow shows the window over the decor view, lets the subclass reposition it, then
 * plays the show animation. dismiss plays the exit animation and closes the window after its
 * duration. The abstract view methods run inside this constructor, so fields that a subclass
 * assigns in its own constructor are not yet set when they are called.
 */
package com.lansarel.fzsc.fzsc.widget.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A full-screen PopupWindow shown at the bottom of an activity. Subclasses give the view, the
 * part of it that animates, the show and exit animations and the view whose tap dismisses it.
 */
public abstract class BasePopupWindow {
    protected Activity mContext;
    private final View popupView;
    private final View animaView;
    private final PopupWindow popupWindow;

    public BasePopupWindow(Activity context) {
        mContext = context;
        // Assigned first: subclasses look their views up in getPopupView().
        popupView = setPopupView();
        // Called after popupView is stored, so setAnimaView can find its view through
        // getPopupView(). A null result means no animation ever runs.
        animaView = setAnimaView();
        // The final true makes the window focusable, so it receives key events such as Back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    protected abstract Animation getShowAnimation();

    protected abstract View getClickToDismissView();

    /**
     * Builds the popup's view; called once, by the constructor.
     */
    public abstract View setPopupView();

    /**
     * The view the show and exit animations run on.
     */
    public abstract View setAnimaView();

    /**
     * Called after the window is shown, so a subclass can move it.
     */
    protected abstract void setPopupWindowCustomLocation(PopupWindow popupWindow, View locationView);

    public abstract Animation getExitAnimation();

    public View getPopupView() {
        return popupView;
    }

    public void showPopupWindow() {
        View decorView = mContext.getWindow().getDecorView();
        // Anchored to the decor view at the bottom with no offset. The window fills the screen, so
        // the gravity only matters if a subclass resizes it in setPopupWindowCustomLocation.
        popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        setPopupWindowCustomLocation(popupWindow, decorView);
        Animation showAnimation = getShowAnimation();
        if (animaView != null && showAnimation != null) {
            animaView.startAnimation(showAnimation);
        }
    }

    /**
     * Runs the exit animation, then closes the window; closes at once without one.
     */
    public void dismiss() {
        // Returns here when the window is already closed, so there is nothing to animate.
        if (!popupWindow.isShowing()) {
            return;
        }
        Animation exitAnimation = getExitAnimation();
        if (animaView == null || exitAnimation == null) {
            popupWindow.dismiss();
            return;
        }
        // Closed after the animation's duration rather than from its end callback, which never
        // comes when the view is not drawn; fill-after keeps the view from jumping back meanwhile.
        exitAnimation.setFillAfter(true);
        // Posted to the main looper, with a delay equal to the animation's duration: a 300 ms exit
        // animation closes the window about 300 ms after it starts.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, exitAnimation.getDuration());
        animaView.startAnimation(exitAnimation);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
