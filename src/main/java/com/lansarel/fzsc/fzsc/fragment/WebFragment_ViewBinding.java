/*
 * Butter Knife view binding for WebFragment. The constructor finds the web view and the state
 * controller in the inflated layout and assigns them to the fragment's fields, failing if either
 * id is missing or has the wrong type. unbind clears both fields.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;
import com.lansarel.fzsc.fzsc.widget.webview.AdvancedWebView;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", AdvancedWebView.class);
    target.stateControllerView = Utils.findRequiredViewAsType(source, R.id.xsc_content, "field 'stateControllerView'", XStateController.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.stateControllerView = null;
  }
}
