/*
 * Binds a collected item's cover, title, date and source into the item_mycollect row.
 */
package com.lansarel.fzsc.fzsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.vo.MyCollectVo;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectVo, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_mycollect);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyCollectVo item) {
        ImageView ivCover = helper.getView(R.id.iv_item);
        CommonUtil.loadImageView(ivCover, item.cover);

        helper.setText(R.id.tv_item_title, item.title);

        TextView tvDate = helper.getView(R.id.tv_item_date);
        TextView tvSource = helper.getView(R.id.tv_item_source);
        // Rows are recycled, so visibility is set in both branches; otherwise a hidden date could
        // carry over into a row that has one.
        if (CommonUtil.isEmpty(item.date)) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(item.date);
        }
        // A missing copyfrom object and an empty source are treated alike, and both hide the
        // source text.
        if (item.copyfrom != null && !CommonUtil.isEmpty(item.copyfrom.source)) {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(item.copyfrom.source);
        } else {
            tvSource.setVisibility(View.GONE);
        }
    }


}
