/*
 * Binds RunTogetherActivity's back button, tab switch and fragment container from its layout by id
 * and type, and nulls them on unbind. Binding throws if a view is missing, and a second unbind
 * throws because target is already cleared.
 */
package com.eldevik.treadmill.activity.lab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.SwitchMultiButton;

public class RunTogetherActivity_ViewBinding implements Unbinder {
  public RunTogetherActivity target;

  public RunTogetherActivity_ViewBinding(RunTogetherActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back_imageview, "field 'back'", ImageView.class);
    target.switchMultiButton = Utils.findRequiredViewAsType(source, R.id.switch_multi_button, "field 'switchMultiButton'", SwitchMultiButton.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RunTogetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled after target is cleared, so the activity no longer holds its views.
    target.back = null;
    target.switchMultiButton = null;
    target.fragmentContainer = null;
  }
}
