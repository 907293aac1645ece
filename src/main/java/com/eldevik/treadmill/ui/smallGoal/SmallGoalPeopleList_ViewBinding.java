/*
 * Looks up the participant count text and the avatar RecyclerView by id in the source view and
 * assigns them to the list's fields. On unbind it nulls both fields and drops its target. A second
 * unbind throws because the target is already null.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

@SuppressWarnings("unchecked")
public class SmallGoalPeopleList_ViewBinding implements Unbinder {
  public SmallGoalPeopleList target;

  public SmallGoalPeopleList_ViewBinding(SmallGoalPeopleList target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has the wrong class.
    target.peopleInfoText = Utils.findRequiredViewAsType(source, R.id.people_info_text, "field 'peopleInfoText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
    public void unbind() {
    SmallGoalPeopleList target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.peopleInfoText = null;
    target.recyclerView = null;
  }
}
