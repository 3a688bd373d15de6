/*
 * Looks up fourteen widgets of RingtoneDownloadSetActivity by resource id in a view tree and
 * stores each in the matching activity field, then clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * be set before binding. unbind works only once: it nulls the stored target, and a second call
 * throws.
 */
package com.brivaza.crayringtones2018.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cleveroad.audiovisualization.AudioVisualization;
import com.brivaza.crayringtones2018.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class RingtoneDownloadSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared; unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private RingtoneDownloadSetActivity target;

  @UiThread
  public RingtoneDownloadSetActivity_ViewBinding(RingtoneDownloadSetActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root, so any
    // widget in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingtoneDownloadSetActivity_ViewBinding(RingtoneDownloadSetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the tree or the view is not of the given class; the
    // quoted field name only labels that error.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", AppCompatImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", AppCompatImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", AppCompatImageView.class);
    // The progressBar field is bound to the view whose id is seekBarTestPlay, typed as a plain
    // ProgressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.seekBarTestPlay, "field 'progressBar'", ProgressBar.class);
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'txtStart'", AppCompatTextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txt_end, "field 'txtEnd'", AppCompatTextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", AppCompatTextView.class);
    target.imgMusic = Utils.findRequiredViewAsType(source, R.id.img_music, "field 'imgMusic'", AppCompatImageView.class);
    target.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", AppCompatImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", AppCompatImageView.class);
    target.mSpinkit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'mSpinkit'", SpinKitView.class);
    target.audioVisualization = Utils.findRequiredViewAsType(source, R.id.visualizer_view, "field 'audioVisualization'", AudioVisualization.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'adContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the fields below can still be cleared after the stored target is
    // nulled.
    RingtoneDownloadSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call fail the check above instead of running
    // again.
    this.target = null;

    // Dropping each view reference keeps the activity object from holding the layout's views after
    // unbinding.
    target.imgPlay = null;
    target.imgSet = null;
    target.imgDownload = null;
    target.progressBar = null;
    target.txtStart = null;
    target.txtEnd = null;
    target.imgBack = null;
    target.txtHeaderTitle = null;
    target.imgMusic = null;
    target.imgFav = null;
    target.imgShare = null;
    target.mSpinkit = null;
    target.audioVisualization = null;
    target.adContainer = null;
  }
}
