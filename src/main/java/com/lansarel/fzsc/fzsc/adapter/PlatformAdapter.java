/*
 * Binds platform rows showing a logo, a name and a follow button, and toggles that button locally.
 * convert and changeStatus both send the state through handleStatusView, so the initial look and
 * the toggled look come from one place.
 */
package com.lansarel.fzsc.fzsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.PlatformVo;

public class PlatformAdapter extends BaseQuickAdapter<PlatformVo, BaseViewHolder> {

    public PlatformAdapter() {
        super(R.layout.item_platform);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlatformVo item) {

        // 头像
        ImageView ivHead = helper.getView(R.id.riv_item_avatar);
        CommonUtil.loadImageView(ivHead, item.logo);
        // 名称
        helper.setText(R.id.tv_item_name, item.name);

        // 状态按钮
        TextView tvStatus = helper.getView(R.id.tv_item_status);
        // A null focus_status is bound as 0, which means not followed.
        int status = item.focus_status == null ? 0 : item.focus_status;
        handleStatusView(tvStatus, status);

    }

    /**
     * 处理关注状态的text和背景
     *
     * @param tvStatus 显示状态的tv
     * @param status   状态
     */
    private void handleStatusView(TextView tvStatus, int status) {
        // Status 0 gets the red "关注" style, and every other value gets the grey "已关注" style.
        if (status == 0) {
            tvStatus.setText("关注");
            tvStatus.setTextColor(UiUtil.getColorRes(App.getContext(), R.color.white));
            tvStatus.setBackground(UiUtil.getDrawableRes(App.getContext(), R.drawable.selector_corners20_red));
        } else {
            tvStatus.setText("已关注");
            tvStatus.setTextColor(UiUtil.getColorRes(App.getContext(), R.color.text_gray));
            tvStatus.setBackground(UiUtil.getDrawableRes(App.getContext(), R.drawable.selector_corners20_gray));
        }
    }

    /**
     * 修改关注状态
     *
     * @param view 显示状态的tv
     * @param item 对应的平台
     */
    public void changeStatus(View view, PlatformVo item) {
        // 改变关注状态，未设置时视为未关注
        item.focus_status = item.focus_status == null || item.focus_status == 0 ? 1 : 0;
        // The item was updated first by the line above (null→1, 0→1, 1→0, 2→0), and the view is
        // then redrawn from that value; the caller must pass the row's status TextView, or the
        // cast throws.
        handleStatusView((TextView) view, item.focus_status);
    }
}
