/*
 * Finds the fragment's top bar, hint, participant list, container and rules text by id within the
 * inflated fragment view and writes them to its public fields. unbind sets all five back to null
 * and drops the target. Because container is nulled, the fragment's showContent can tell that its
 * view is gone. Calling unbind a second time throws.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

@SuppressWarnings("unchecked")
public class SmallGoalFragment_ViewBinding implements Unbinder {
  public SmallGoalFragment target;

  public SmallGoalFragment_ViewBinding(SmallGoalFragment target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or the wrong view class and names the field in the
    // message. A layout lacking one of these views therefore fails at bind time instead of later.
    target.smallGoalTopBar = Utils.findRequiredViewAsType(source, R.id.small_goal_top_bar, "field 'smallGoalTopBar'", SmallGoalTopBar.class);
    target.smallGoalHint = Utils.findRequiredViewAsType(source, R.id.small_goal_hint, "field 'smallGoalHint'", SmallGoalHint.class);
    target.smallGoalPeopleList = Utils.findRequiredViewAsType(source, R.id.small_goal_people_list, "field 'smallGoalPeopleList'", SmallGoalPeopleList.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.rulesTextView = Utils.findRequiredViewAsType(source, R.id.rules_text_view, "field 'rulesTextView'", TextView.class);
  }

  @Override
    public void unbind() {
    SmallGoalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.smallGoalTopBar = null;
    target.smallGoalHint = null;
    target.smallGoalPeopleList = null;
    target.container = null;
    target.rulesTextView = null;
  }
}
