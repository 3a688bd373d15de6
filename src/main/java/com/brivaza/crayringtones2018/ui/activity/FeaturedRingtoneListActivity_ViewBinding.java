/*
 * Fills the five bound view fields of FeaturedRingtoneListActivity, including the list, the
 * swipe-refresh layout and the banner container, by looking up their ids in a view tree, and
 * clears them on unbind. The one-argument constructor searches the activity's decor view. Each
 * lookup requires the id to be present with the stated type. The quoted field name is used in the
 * message when it is not.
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

public class FeaturedRingtoneListActivity_ViewBinding implements Unbinder {
  private FeaturedRingtoneListActivity target;

  @UiThread
  public FeaturedRingtoneListActivity_ViewBinding(FeaturedRingtoneListActivity target) {
    // The decor view contains the layout inflated by setContentView, so this constructor works
    // only after onCreate has set the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedRingtoneListActivity_ViewBinding(FeaturedRingtoneListActivity target,
      View source) {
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
    FeaturedRingtoneListActivity target = this.target;
    // A null target means the bindings were already cleared; a repeated unbind fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, which was set up in the
    // constructor above.
    target._recyclerViewRingtoneList = null;
    target.refreshLayout = null;
    target.imgBack = null;
    target.txtHeaderTitle = null;
    target.adContainer = null;
  }
}
