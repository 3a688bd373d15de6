/*
 * Connects a RingtoneListAdapter.RingtoneItemViewHolder to its row. The constructor finds the
 * title and letter views in the source view and stores them on the holder, and it fails if either
 * id is missing or has another view type. unbind clears both fields and may run only once for each
 * binding.
 */
package com.brivaza.crayringtones2018.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivaza.crayringtones2018.R;

public class RingtoneListAdapter$RingtoneItemViewHolder_ViewBinding implements Unbinder {
  private RingtoneListAdapter.RingtoneItemViewHolder target;

  @UiThread
  public RingtoneListAdapter$RingtoneItemViewHolder_ViewBinding(RingtoneListAdapter.RingtoneItemViewHolder target, View source) {
    this.target = target;

    target.songTitle = Utils.findRequiredViewAsType(source, R.id.txt_ringtone_name, "field 'songTitle'", AppCompatTextView.class);
    target.songLetter = Utils.findRequiredViewAsType(source, R.id.txt_ringtone_letter, "field 'songLetter'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingtoneListAdapter.RingtoneItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songTitle = null;
    target.songLetter = null;
  }
}
