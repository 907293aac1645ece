/*
 * Binds PauseDialogFragment's public view fields to views from the inflated layout. The
 * constructor looks up each id and assigns the cast view, and unbind reverses that by nulling the
 * fields. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so a layout mismatch fails at bind time, not later.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.QMUILoadingView;

public class PauseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; once unbind has run it is null and marks the bindings
   * as cleared.
   */
  public PauseDialogFragment target;

  @UiThread
  public PauseDialogFragment_ViewBinding(PauseDialogFragment target, View source) {
    this.target = target;

    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.finish_as_completion_image_view, "field 'finishImageView'", ImageView.class);
    target.resumeImageView = Utils.findRequiredViewAsType(source, R.id.resume_image_view, "field 'resumeImageView'", ImageView.class);
    target.pauseWindowBackground = Utils.findRequiredViewAsType(source, R.id.id_pause_window_background, "field 'pauseWindowBackground'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", QMUILoadingView.class);
    target.networkHintText = Utils.findRequiredViewAsType(source, R.id.network_state, "field 'networkHintText'", TextView.class);
    target.videoHintText = Utils.findRequiredViewAsType(source, R.id.video_content_hint, "field 'videoHintText'", TextView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'hintLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PauseDialogFragment target = this.target;
    // A second unbind throws instead of silently nulling again; the target is cleared before the
    // fields so this state holds even if nulling is interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishImageView = null;
    target.resumeImageView = null;
    target.pauseWindowBackground = null;
    target.loadingView = null;
    target.networkHintText = null;
    target.videoHintText = null;
    target.hintLayout = null;
  }
}
