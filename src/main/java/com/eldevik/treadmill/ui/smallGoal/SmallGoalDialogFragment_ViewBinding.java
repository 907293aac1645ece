/*
 * Assigns SmallGoalDialogFragment's six view fields from its inflated layout and nulls them again
 * on unbind; ButterKnife.bind creates it in onCreateView, and onDestroyView calls unbind.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class SmallGoalDialogFragment_ViewBinding implements Unbinder {
  public SmallGoalDialogFragment target;

  public SmallGoalDialogFragment_ViewBinding(SmallGoalDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has a different view type, naming
    // the field in the error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    target.contentImageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'contentImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTextView'", TextView.class);
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTextView'", TextView.class);
    target.topTitleTextView = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTitleTextView'", TextView.class);
    target.dialogDismissImageView = Utils.findRequiredViewAsType(source, R.id.iv_dialog_dismiss, "field 'dialogDismissImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmallGoalDialogFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the binding single-use.
    this.target = null;

    target.titleTextView = null;
    target.contentImageView = null;
    target.contentTextView = null;
    target.confirmTextView = null;
    target.topTitleTextView = null;
    target.dialogDismissImageView = null;
  }
}
