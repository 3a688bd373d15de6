/*
 * Fills the five bound view fields of FavouriteRingActivity by looking up their ids in a view
 * tree, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window. Each lookup requires the id to be present with the stated view type, and the
 * quoted field name is used in the message if it is not. unbind nulls its own target reference
 * first, so a second call throws IllegalStateException instead of clearing fields twice.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class FavouriteRingActivity_ViewBinding implements Unbinder {
  private FavouriteRingActivity target;

  @UiThread
  public FavouriteRingActivity_ViewBinding(FavouriteRingActivity target) {
    // The window's decor view is the root of everything setContentView inflated, so all five ids
    // are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavouriteRingActivity_ViewBinding(FavouriteRingActivity target, View source) {
    this.target = target;

    target.mFavRingList = Utils.findRequiredViewAsType(source, R.id.recycler_view_ringtone_list, "field 'mFavRingList'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target._rlParentLayout = Utils.findRequiredViewAsType(source, R.id.rlParentLayout, "field '_rlParentLayout'", RelativeLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteRingActivity target = this.target;
    // A null target means unbind has already run; this check turns a repeated call into an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFavRingList = null;
    target.imgBack = null;
    target.txtHeaderTitle = null;
    target._rlParentLayout = null;
    target.adContainer = null;
  }
}
