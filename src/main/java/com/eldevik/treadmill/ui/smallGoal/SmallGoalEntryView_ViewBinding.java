/*
 * Looks up the two text views of a SmallGoalEntryView by id in a source view and assigns them to
 * its public fields, and unbind clears those fields again. The target is held only until unbind,
 * which may run once.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

@SuppressWarnings("unchecked")
public class SmallGoalEntryView_ViewBinding implements Unbinder {
  public SmallGoalEntryView target;

  public SmallGoalEntryView_ViewBinding(SmallGoalEntryView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and the
    // quoted string names the field in that error.
    target.smallGoalStatusTextView = Utils.findRequiredViewAsType(source, R.id.small_goal_status_text_view, "field 'smallGoalStatusTextView'", TextView.class);
    target.smallGoalTitleTextView = Utils.findRequiredViewAsType(source, R.id.small_goal_title_text_view, "field 'smallGoalTitleTextView'", TextView.class);
  }

  @Override
    public void unbind() {
    SmallGoalEntryView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.smallGoalStatusTextView = null;
    target.smallGoalTitleTextView = null;
  }
}
