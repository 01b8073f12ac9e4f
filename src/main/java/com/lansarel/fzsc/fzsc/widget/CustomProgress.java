/*
 * A loading dialog with an optional message, which can be set before or after the dialog is shown.
 * onCreate runs on the first show; it inflates the layout, makes the dialog non-cancelable, sizes
 * the window to its content and applies any message stored earlier. setShowMsg always stores the
 * message and updates the label at once when the label can be found. An empty or null message
 * hides the label.
 */
package com.lansarel.fzsc.fzsc.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansarel.fzsc.fzsc.R;

/**
 * 工具类辅助加载中等待框
 */

public class CustomProgress extends Dialog {
    /**
     * Keeps the message set before onCreate so that init can apply it when the layout exists.
     */
    String showMsg;
    TextView tv_load_dialog;

    public CustomProgress(Context context) {
        super(context, R.style.LoadingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    private void init(Context context) {
        // Neither the back key nor a touch outside closes the dialog, so the caller must dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.view_load_dialog);
        WindowManager.LayoutParams attr = getWindow()
                .getAttributes();
        // Wrap-content width and height keep the window only as large as its layout.
        attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
        tv_load_dialog = findViewById(R.id.tv_load_dialog);
        if (!TextUtils.isEmpty(showMsg)) {
            tv_load_dialog.setVisibility(View.VISIBLE);
            tv_load_dialog.setText(showMsg);
        } else {
            tv_load_dialog.setVisibility(View.GONE);
        }
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
        // If the label can't be found yet, the message is only stored and is applied by init
        // later; any exception from the lookup is swallowed.
        try {
            tv_load_dialog = findViewById(R.id.tv_load_dialog);
            if (tv_load_dialog != null) {
                if (!TextUtils.isEmpty(showMsg)) {
                    tv_load_dialog.setVisibility(View.VISIBLE);
                    tv_load_dialog.setText(showMsg);
                } else {
                    tv_load_dialog.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void show() {
        // Only delegates to Dialog.show. The first call triggers onCreate, which applies showMsg.
        super.show();
    }
}
