/*
 * Binds the record screen's list, title and empty-state text by id, and wires the back image to
 * the activity's onViewClicked through a debouncing click listener. unbind nulls the three fields,
 * removes that click listener and drops its references. Calling unbind a second time throws.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

@SuppressWarnings("unchecked")
public class SmallGoalRecordActivity_ViewBinding implements Unbinder {
  public SmallGoalRecordActivity target;

  /**
   * Kept so unbind can detach the listener, which captures the activity through target.
   */
  public View clickableView;

  public SmallGoalRecordActivity_ViewBinding(final SmallGoalRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.noRecordTextView = Utils.findRequiredViewAsType(source, R.id.no_record_text_view, "field 'noRecordTextView'", TextView.class);
    // findRequiredView fails if the back image id is missing, and its message names the method the
    // view feeds.
    View view = Utils.findRequiredView(source, R.id.back_image_view, "method 'onViewClicked'");
    clickableView = view;
      // DebouncingOnClickListener filters repeated clicks that arrive together, so a burst of taps
      // reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked();
          }
      });
  }

  @Override
    public void unbind() {
    SmallGoalRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.recyclerView = null;
    target.titleTextView = null;
    target.noRecordTextView = null;

      // Clearing the listener before dropping the view reference releases the captured activity
      // from the view.
      clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
