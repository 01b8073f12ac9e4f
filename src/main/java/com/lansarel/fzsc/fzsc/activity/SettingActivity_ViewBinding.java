/*
 * Connects a SettingActivity to its font slider and sample TextView by finding both under a root
 * view and assigning them to the activity's fields. unbind() clears those fields and the target,
 * and throws if it is called a second time.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.lansarel.fzsc.fzsc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Finds the views under the window's decor view.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rsb_setting_font = Utils.findRequiredViewAsType(source, R.id.rsb_setting_font, "field 'rsb_setting_font'", RangeSeekBar.class);
    target.tv_font_setting = Utils.findRequiredViewAsType(source, R.id.tv_font_setting, "field 'tv_font_setting'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsb_setting_font = null;
    target.tv_font_setting = null;
  }
}
