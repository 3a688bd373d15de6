/*
 * Binds a CategoriesFragment's category recycler view and header layout from its inflated view,
 * following ButterKnife's Unbinder pattern; unbind nulls both fields. Only the two-argument
 * constructor exists, so the caller has to pass the fragment's root view explicitly.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    this.target = target;

    target._recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field '_recyclerViewCategory'", RecyclerView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.support_layout_header, "field 'rlHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerViewCategory = null;
    target.rlHeader = null;
  }
}
