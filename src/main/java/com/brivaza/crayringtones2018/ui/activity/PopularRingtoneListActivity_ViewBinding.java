/*
 * Fills the activity's five view fields by finding each id in a root view and casting the result
 * to the field's type, and clears those fields again in unbind. The one-argument constructor uses
 * the window's decor view as the root. ButterKnife.bind in the activity's onCreate relies on this
 * lookup.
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

public class PopularRingtoneListActivity_ViewBinding implements Unbinder {
  private PopularRingtoneListActivity target;

  @UiThread
  public PopularRingtoneListActivity_ViewBinding(PopularRingtoneListActivity target) {
    // The decor view holds the whole content layout, so every id set by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularRingtoneListActivity_ViewBinding(PopularRingtoneListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target._recyclerViewRingtoneList = Utils.findRequiredViewAsType(source, R.id.recycler_view_ringtone_list, "field '_recyclerViewRingtoneList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularRingtoneListActivity target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._recyclerViewRingtoneList = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.txtHeaderTitle = null;
    target.adContainer = null;
  }
}
