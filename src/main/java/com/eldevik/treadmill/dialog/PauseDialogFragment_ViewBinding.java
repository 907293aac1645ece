package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.view.QMUILoadingView;

/**
 * Fills every view field of the target from source, and unbind nulls them again.
 */
public class PauseDialogFragment_ViewBinding implements Unbinder {
  public PauseDialogFragment target;

  @UiThread
  public PauseDialogFragment_ViewBinding(PauseDialogFragment target, View source) {
    this.target = target;

    target.finishImageView = Utils.c(source, 2131296913, "field 'finishImageView'", ImageView.class);
    target.resumeImageView = Utils.c(source, 2131297691, "field 'resumeImageView'", ImageView.class);
    target.pauseWindowBackground = Utils.c(source, 2131297511, "field 'pauseWindowBackground'", RelativeLayout.class);
    target.loadingView = Utils.c(source, 2131297270, "field 'loadingView'", QMUILoadingView.class);
    target.networkHintText = Utils.c(source, 2131297416, "field 'networkHintText'", TextView.class);
    target.videoHintText = Utils.c(source, 2131298281, "field 'videoHintText'", TextView.class);
    target.hintLayout = Utils.c(source, 2131297008, "field 'hintLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PauseDialogFragment target = this.target;
    // Each binding may be cleared only once. A second unbind throws, so owners must call it
    // exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call trip the check above.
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
