/*
 * Finds the hint's ViewFlipper and second text view by id and type in the given source view and
 * stores them in the hint's fields. unbind nulls both fields and forgets the hint. Calling unbind
 * twice throws IllegalStateException.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

@SuppressWarnings("unchecked")
public class SmallGoalHint_ViewBinding implements Unbinder {
  public SmallGoalHint target;

  public SmallGoalHint_ViewBinding(SmallGoalHint target, View source) {
    this.target = target;

    // A missing id or the wrong class fails here, and the message gives the quoted field name.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
    public void unbind() {
    SmallGoalHint target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.viewFlipper = null;
    target.textView2 = null;
  }
}
