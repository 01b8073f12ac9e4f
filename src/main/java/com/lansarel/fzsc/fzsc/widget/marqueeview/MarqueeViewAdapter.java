/*
 * Feeds MarqueeHotVo items to an XMarqueeView: each item view is inflated from the hot-news layout
 * and then bound to the item at its position, showing the first headline's title and opening its
 * link in WebActivity when tapped.
 */
package com.lansarel.fzsc.fzsc.widget.marqueeview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.MarqueeHotVo;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<MarqueeHotVo>{

    /**
     * Used both to inflate item views and as the starting context for the WebActivity launch.
     */
    private Activity activity;

    public MarqueeViewAdapter(List<MarqueeHotVo> mDatas, Activity activity) {
        super(mDatas);
        this.activity = activity;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return UiUtil.makeView(activity, R.layout.layout_hot_news);
    }

    @Override
    public void onBindView(View parent, View convertView, int position) {
        final MarqueeHotVo data = mDatas.get(position);
        TextView tvHotNews = convertView.findViewById(R.id.tv_hot_news_1);
        // Hidden first on every bind so that, when an item has no hotVo1, a reused view shows
        // nothing instead of an earlier item's title.
        tvHotNews.setVisibility(View.GONE);
        if (data.hotVo1 != null) {
            tvHotNews.setVisibility(View.VISIBLE);
            tvHotNews.setText(data.hotVo1.title);
            tvHotNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.newIntent(activity).putString(WebActivity.INTENT_KEY_URL, data.hotVo1.link_url).to(WebActivity.class).launch();
                }
            });
        }

    }
}
