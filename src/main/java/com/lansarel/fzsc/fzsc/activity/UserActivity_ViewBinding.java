/*
 * Wires each clickable view of UserActivity to its handler. For each of six ids, the constructor
 * finds the view under the given root, keeps it in a field, and installs a
 * DebouncingOnClickListener that calls the matching method on the target. unbind() later removes
 * the six listeners and drops the stored views, so the activity and its views can be released.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarel.fzsc.fzsc.R;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); it also serves as the flag that shows whether
   * unbind() has run.
   */
  private UserActivity target;

  private View ivCloseView;

  private View rlMyCollectView;

  private View rlMyFocusView;

  private View rlAboutView;

  private View rlSettingView;

  private View rlRecommendView;

  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the method if the id is missing from the
    // layout, so every id here must exist in the bound layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    // The debouncing base class drops repeat clicks that arrive before the main thread re-enables
    // it after a handled click, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'skipToMyCollect'");
    rlMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToMyCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_focus, "method 'skipToMyFocus'");
    rlMyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToMyFocus();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'skipToSetting'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'skipToAbout'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend, "method 'skipToRecommend'");
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipToRecommend();
      }
    });
  }

  @Override
  public void unbind() {
    // target is set to null before the listeners are removed, so a second call throws instead of
    // touching the view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlMyCollectView.setOnClickListener(null);
    rlMyCollectView = null;
    rlMyFocusView.setOnClickListener(null);
    rlMyFocusView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;
  }
}
