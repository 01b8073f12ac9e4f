/*
 * Binds LaunchActivity's three views by id and wires clicks on the ad image and the skip label to
 * skipAd and skip. The one-argument constructor binds against the activity's window decor view.
 * unbind clears the fields and listeners and can run only once per binding.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarel.fzsc.fzsc.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View ivAdView;

  private View tvSkipView;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw, naming the field, when the layout lacks the id.
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'skipAd'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks cannot launch the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'skip'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ad = null;
    target.iv_ad = null;
    target.tv_skip = null;

    // Listeners are removed so the views no longer hold references to the activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
