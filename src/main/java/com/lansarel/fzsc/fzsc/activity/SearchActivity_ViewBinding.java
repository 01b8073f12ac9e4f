/*
 * Connects a SearchActivity to its views: the constructor finds the search EditText and the back
 * control under the given root view, stores the EditText in the activity, and wires a debounced
 * click on the back control to back(). unbind() must run once afterwards to drop those references.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarel.fzsc.fzsc.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
