/*
 * Binds a SearchFragment's search view, ringtone list and swipe-refresh layout from the view it is
 * given. unbind sets the three fields back to null and detaches the binding from the fragment, and
 * it can run only once.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's class differs, naming the field in
    // the message.
    target.mSearchviewRing = Utils.findRequiredViewAsType(source, R.id.searchview_ring, "field 'mSearchviewRing'", SearchView.class);
    target.mRecyclerViewRingtone = Utils.findRequiredViewAsType(source, R.id.recycler_view_ringtone_list, "field 'mRecyclerViewRingtone'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchviewRing = null;
    target.mRecyclerViewRingtone = null;
    target.refreshLayout = null;
  }
}
