/*
 * Finds the list screen's recycler view, refresh layout, back button, title and ad container by id
 * and stores them in RingtoneListActivity's fields, then clears them on unbind. Each lookup throws
 * if the id is absent or the view has another type, so the layout set in onCreate must contain all
 * five. unbind works once; a second call throws because the target has already been cleared.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class RingtoneListActivity_ViewBinding implements Unbinder {
  private RingtoneListActivity target;

  @UiThread
  public RingtoneListActivity_ViewBinding(RingtoneListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run first, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingtoneListActivity_ViewBinding(RingtoneListActivity target, View source) {
    this.target = target;

    target._recyclerViewRingtoneList = Utils.findRequiredViewAsType(source, R.id.recycler_view_ringtone_list, "field '_recyclerViewRingtoneList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingtoneListActivity target = this.target;
    // Reaching this means unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the bound views held by the activity object.
    target._recyclerViewRingtoneList = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.txtHeaderTitle = null;
    target.adContainer = null;
  }
}
