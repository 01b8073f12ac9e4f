/*
 * Wraps a screen's title-bar views so callers can set the title, show a right-hand text action and
 * wire the back button through chained calls. Both constructors look the views up once and make
 * rl_title visible, and later calls act on those cached references. The Activity constructor also
 * stores the Activity and the logo view. The View constructor leaves both null, so back() with no
 * argument and getIv_logo_title_bar need the Activity constructor.
 */
package com.lansarel.fzsc.fzsc.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansarel.fzsc.fzsc.R;

/**
 * 标题栏
 */

public class TitleBar {
    private Activity activity;
    private ImageView iv_back;
    private ImageView iv_right;
    private TextView tv_title;
    private TextView tv_right;
    private RelativeLayout rl_title;
    private View view_title_status;
    private ImageView iv_logo_title_bar;
    /**
     * The Activity's content must contain rl_title, because its visibility is set unconditionally.
     */
    public TitleBar(Activity activity){
        this.activity = activity;
        iv_back = activity.findViewById(R.id.iv_back);
        tv_title = activity.findViewById(R.id.tv_title);
        tv_right = activity.findViewById(R.id.tv_right);
        rl_title = activity.findViewById(R.id.rl_title);
        iv_right = activity.findViewById(R.id.iv_right);
        view_title_status = activity.findViewById(R.id.view_title_status);
        iv_logo_title_bar = activity.findViewById(R.id.iv_logo_title_bar);
        rl_title.setVisibility(View.VISIBLE);
    }
    /**
     * Searches only inside titleBarView, for title bars placed in fragments or other inflated
     * layouts.
     */
    public TitleBar(View titleBarView){

        iv_back = titleBarView.findViewById(R.id.iv_back);
        tv_title = titleBarView.findViewById(R.id.tv_title);
        tv_right = titleBarView.findViewById(R.id.tv_right);
        rl_title = titleBarView.findViewById(R.id.rl_title);
        iv_right = titleBarView.findViewById(R.id.iv_right);
        view_title_status = titleBarView.findViewById(R.id.view_title_status);
        rl_title.setVisibility(View.VISIBLE);
    }

    public TitleBar setTitle(String title){
        tv_title.setText(title);
        return this;
    }
    /**
     * Makes the right text visible. Nothing in this class hides it again.
     */
    public TitleBar showRight(String title, View.OnClickListener listener){
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(title);
        tv_right.setOnClickListener(listener);
        return this;
    }
    /**
     * Closes the stored Activity on tap. With the View constructor the Activity is null, so use
     * back(listener) instead.
     */
    public TitleBar back(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        return this;
    }
    /**
     * Replaces any earlier back listener, including the one set by back().
     */
    public TitleBar back(View.OnClickListener listener){
        iv_back.setOnClickListener(listener);
        return this;
    }

    public ImageView getIv_back() {
        return iv_back;
    }

    /**
     * Setters only swap the stored reference. Listeners stay on the old view, and later chained
     * calls act on the new one.
     */
    public void setIv_back(ImageView iv_back) {
        this.iv_back = iv_back;
    }

    public ImageView getIv_right() {
        return iv_right;
    }

    public void setIv_right(ImageView iv_right) {
        this.iv_right = iv_right;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public void setTv_right(TextView tv_right) {
        this.tv_right = tv_right;
    }

    public RelativeLayout getRl_title() {
        return rl_title;
    }

    public void setRl_title(RelativeLayout rl_title) {
        this.rl_title = rl_title;
    }

    public View getView_title_status() {
        return view_title_status;
    }

    public void setView_title_status(View view_title_status) {
        this.view_title_status = view_title_status;
    }

    public ImageView getIv_logo_title_bar() {
        return iv_logo_title_bar;
    }

    public void setIv_logo_title_bar(ImageView iv_logo_title_bar) {
        this.iv_logo_title_bar = iv_logo_title_bar;
    }
}
