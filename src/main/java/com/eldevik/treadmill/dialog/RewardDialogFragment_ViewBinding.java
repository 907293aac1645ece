/*
 * Binds the cancel icon and the reward text of RewardDialogFragment from the inflated view and
 * clears them on unbind. Both lookups are required, so a missing view or a wrong type fails when
 * the fragment binds, and the message names the field.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class RewardDialogFragment_ViewBinding implements Unbinder {
  public RewardDialogFragment target;

  public RewardDialogFragment_ViewBinding(RewardDialogFragment target, View source) {
    this.target = target;

    target.rewardCancelView = Utils.findRequiredViewAsType(source, R.id.imageView_reward_cancel, "field 'rewardCancelView'", ImageView.class);
    target.rewardTextView = Utils.findRequiredViewAsType(source, R.id.reward_textView, "field 'rewardTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardDialogFragment target = this.target;
    // A binding is cleared at most once; calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardCancelView = null;
    target.rewardTextView = null;
  }
}
