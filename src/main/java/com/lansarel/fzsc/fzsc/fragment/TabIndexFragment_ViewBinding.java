/*
 * Connects TabIndexFragment to its layout. The constructor looks up the three bound views and
 * wires the avatar and search clicks to the fragment's handlers, and unbind reverses all of it.
 * unbind may run only once, because a second call throws IllegalStateException.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.widget.CustomViewPager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;

public class TabIndexFragment_ViewBinding implements Unbinder {
  private TabIndexFragment target;

  /**
   * Kept so that unbind can remove the click listeners it installed.
   */
  private View ivAvatarView;
  private View tvSearchView;

  public TabIndexFragment_ViewBinding(final TabIndexFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail if a view is missing from the layout, so these ids must exist.
    target.stateControllerView = Utils.findRequiredViewAsType(source, R.id.xsc_content, "field 'stateControllerView'", XStateController.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'skipToUserActivity'");
    ivAvatarView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is handled,
    // so a double tap launches only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToUserActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'skipToSearchActivity'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToSearchActivity();
      }
    });
  }

  @Override
  public void unbind() {
    TabIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call fail at the check above.
    this.target = null;

    target.stateControllerView = null;
    target.tl_tab = null;
    target.vp_container = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
