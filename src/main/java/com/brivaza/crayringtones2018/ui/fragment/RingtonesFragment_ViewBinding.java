/*
 * Fills RingtonesFragment's list and header fields from an inflated view; unbind clears them so
 * the fragment keeps no views after its view is gone.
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

public class RingtonesFragment_ViewBinding implements Unbinder {
  private RingtonesFragment target;

  @UiThread
  public RingtonesFragment_ViewBinding(RingtonesFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing or the view has another type.
    target._recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field '_recyclerViewCategory'", RecyclerView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.support_layout_header, "field 'rlHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingtonesFragment target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerViewCategory = null;
    target.rlHeader = null;
  }
}
