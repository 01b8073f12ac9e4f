/*
 * Searches news by the text in the search box and lists the results in pages, opening a tapped
 * result in WebActivity. No request is made at start. The first query runs when the keyboard fires
 * a search, go or unspecified action, which hides the keyboard and asks for page 1. Refresh and
 * load-more read the box's current text, with page reset to 1 or incremented, so editing the box
 * between pages changes the query for the next page. Presenter callbacks replace, append or clear
 * the rows.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.adapter.NewsAdapter;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PSearchActivity;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.vo.NewsVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class SearchActivity extends XRecycleViewActivity<PSearchActivity> {
    @BindView(R.id.et_search)
    EditText et_search;

    NewsAdapter adapter;

    /**
     * Closes the screen; the finish override also hides the keyboard.
     */
    @OnClick(2131231068)
    void back() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    private void initView() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // EditorInfo.IME_ACTION_UNSPECIFIED equals IME_NULL, the value sent for an Enter
                // key, so Enter also starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    CommonUtil.hideKeyboard(activity);
                    // A new search starts again at page 1, so its rows replace the old ones.
                    page = 1;
                    getP().getData(et_search.getText().toString(), page);

                    // Returning true consumes the action, so the editor's default handling does
                    // not run.
                    return true;
                }
                // Any other action is left to the editor's default handling.
                return false;
            }
        });


        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are NewsVo objects, and each one's link_url is opened in WebActivity.
                NewsVo vo = (NewsVo) adapter.getData().get(position);
                Router.newIntent(activity)
                        .putString(WebActivity.INTENT_KEY_URL, vo.link_url)
                        .to(WebActivity.class)
                        .launch();
            }
        });
    }

    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        // Refresh repeats the search with whatever text is in the box now, starting at page 1.
        getP().getData(et_search.getText().toString(), page);
    }

    @Override
    protected void doOnLoadmore(RefreshLayout refreshLayout) {
        this.page += 1;
        // The page is raised before the request; after page 1 of a search, load-more asks for page
        // 2 with the box's current text.
        getP().getData(et_search.getText().toString(), page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public PSearchActivity newP() {
        return new PSearchActivity();
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        if (adapter != null) {
            // An empty result clears earlier rows so results from an older query are not left
            // showing.
            adapter.setNewData(null);
        }
    }

    @Override
    public void onLoadRefreshData(int page, List t) {
        super.onLoadRefreshData(page, t);
        // Refresh data replaces all rows; a new search or a refresh always arrives as page 1.
        adapter.replaceData(t);
    }

    @Override
    public void onLoadMoreData(int page, List t) {
        super.onLoadMoreData(page, t);
        adapter.addData(t);
    }

    @Override
    public void finish() {
        super.finish();
        // Hiding the keyboard here covers both the back button and the system back path, since
        // both end in finish().
        CommonUtil.hideKeyboard(activity);
    }

    @Override
    protected void initImmersionBarDefault() {
        // White bars with dark status icons, fitted to system windows so the search box is not
        // drawn under the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color
                .white).statusBarDarkFont(true).init();
    }
}
