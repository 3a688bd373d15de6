/*
 * Connects BrowserFragment's four card views and its banner container to an inflated layout and
 * later clears them; the constructor fills the fields from the given root view, and unbind nulls
 * the same fields.
 */
package com.brivaza.crayringtones2018.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  @UiThread
  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must hold all five ids.
    target.mCardViewCategory = Utils.findRequiredViewAsType(source, R.id.card_view_categories, "field 'mCardViewCategory'", CardView.class);
    target.mCardViewPopular = Utils.findRequiredViewAsType(source, R.id.card_view_popular, "field 'mCardViewPopular'", CardView.class);
    target.mCardViewFeatured = Utils.findRequiredViewAsType(source, R.id.card_view_featured, "field 'mCardViewFeatured'", CardView.class);
    target.mCardViewFav = Utils.findRequiredViewAsType(source, R.id.card_view_favourite, "field 'mCardViewFav'", CardView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // quietly.
    this.target = null;

    target.mCardViewCategory = null;
    target.mCardViewPopular = null;
    target.mCardViewFeatured = null;
    target.mCardViewFav = null;
    target.adContainer = null;
  }
}
