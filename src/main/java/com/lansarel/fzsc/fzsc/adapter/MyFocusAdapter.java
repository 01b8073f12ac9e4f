/*
 * Binds one followed-platform row: the platform logo and name, a follow-state button, and the
 * latest article's date, title and thumbnail. The button's text, colour and background all come
 * from focus_status.
 */
package com.lansarel.fzsc.fzsc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.MyFocusVo;

public class MyFocusAdapter extends BaseQuickAdapter<MyFocusVo, BaseViewHolder> {

    public MyFocusAdapter() {
        super(R.layout.item_myfocus);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFocusVo item) {

        // 头像
        ImageView ivHead = helper.getView(R.id.riv_item_avatar);
        CommonUtil.loadImageView(ivHead, item.platform_logo);
        // 名称
        helper.setText(R.id.tv_item_name, item.platform_name);

        // 状态按钮
        TextView tvStatus = helper.getView(R.id.tv_item_status);
        // A null focus_status counts as 0, so a row without state shows the red "关注" button.
        int status = item.focus_status == null ? 0 : item.focus_status;
        // Only 0 means not followed; any other value, such as 1 or 2, shows the grey "已关注" style.
        if (status == 0) {
            tvStatus.setText("关注");
            tvStatus.setTextColor(UiUtil.getColorRes(App.getContext(), R.color.white));
            tvStatus.setBackground(UiUtil.getDrawableRes(App.getContext(), R.drawable.selector_corners20_red));
        } else {
            tvStatus.setText("已关注");
            tvStatus.setTextColor(UiUtil.getColorRes(App.getContext(), R.color.text_gray));
            tvStatus.setBackground(UiUtil.getDrawableRes(App.getContext(), R.drawable.bg_corners20_gray));
        }

        // 时间
        helper.setText(R.id.tv_item_time, item.article_date);
        // 标题
        helper.setText(R.id.tv_item_title, item.article_title);
        // 缩略图
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        CommonUtil.loadImageView(ivThumb, item.article_cover);
    }
}
