/*
 * Binds the three views of BaseRunningActivity, the countdown text, countdown layout and pause
 * button, by looking up their IDs in the source view and casting them to the expected types.
 * unbind nulls those fields; calling it a second time throws IllegalStateException because the
 * target is cleared on the first call.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class BaseRunningActivity_ViewBinding implements Unbinder {
  public BaseRunningActivity target;

  public BaseRunningActivity_ViewBinding(BaseRunningActivity target, View source) {
    this.target = target;

    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTextView'", TextView.class);
    target.countdownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countdownLayout'", RelativeLayout.class);
    target.pauseImageView = Utils.findRequiredViewAsType(source, R.id.pause_button, "field 'pauseImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseRunningActivity target = this.target;
    // The target reference is the only record of whether bindings are still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownTextView = null;
    target.countdownLayout = null;
    target.pauseImageView = null;
  }
}
