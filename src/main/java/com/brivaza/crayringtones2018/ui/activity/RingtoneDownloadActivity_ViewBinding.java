/*
 * Looks up each of the fourteen views this layout needs and stores it in the matching field of a
 * RingtoneDownloadActivity, and later clears those fields again. The one-argument constructor
 * passes the window's decor view to the two-argument one, which does all the lookups. After that,
 * unbind is the only other entry point, and it may run once per binding.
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

public class RingtoneDownloadActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is kept only so unbind can clear them, and unbind
   * sets it to null to mark the binding as spent.
   */
  private RingtoneDownloadActivity target;

  @UiThread
  public RingtoneDownloadActivity_ViewBinding(RingtoneDownloadActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingtoneDownloadActivity_ViewBinding(RingtoneDownloadActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. Butter
    // Knife's findRequiredViewAsType throws an exception naming the quoted field if the id is
    // absent or the view has another type, so a layout lacking any of these ids cannot be bound.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", AppCompatImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", AppCompatImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", AppCompatImageView.class);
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
    RingtoneDownloadActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be freed even while the activity object
    // lives on.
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
