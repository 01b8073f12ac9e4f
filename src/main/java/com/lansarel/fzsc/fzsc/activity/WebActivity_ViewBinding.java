/*
 * Connects a WebActivity to its AdvancedWebView and XStateController by finding both under a root
 * view and assigning them to the activity's fields. unbind() sets both fields and the target to
 * null, so a second call throws IllegalStateException.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;
import com.lansarel.fzsc.fzsc.widget.webview.AdvancedWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both ids are required; the lookup throws if the layout lacks either one, naming the field in
   * the message.
   */
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    target.stateControllerView = Utils.findRequiredViewAsType(source, R.id.xsc_content, "field 'stateControllerView'", XStateController.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.stateControllerView = null;
  }
}
