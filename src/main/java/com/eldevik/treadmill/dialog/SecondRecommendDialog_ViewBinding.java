/*
 * Binds all eleven views of SecondRecommendDialog from a source view and clears them on unbind.
 * Each lookup is required and type-checked, so a layout that lacks one of these ids, or holds a
 * view of another class under it, fails during binding with a message naming the field.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondRecommendDialog_ViewBinding implements Unbinder {
  public SecondRecommendDialog target;

  public SecondRecommendDialog_ViewBinding(SecondRecommendDialog target, View source) {
    // The target is kept so unbind can reach the fields later; unbind also treats a null target as
    // a sign of a repeated call.
    this.target = target;

    // Lookups run in this order and the first failure stops binding, so the fields after a missing
    // view stay unset.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView_course, "field 'circleImageView'", CircleImageView.class);
    target.recommendedReasonsTextView = Utils.findRequiredViewAsType(source, R.id.textView_recommended_reasons, "field 'recommendedReasonsTextView'", TextView.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.imageView_card, "field 'cardImageView'", ImageView.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_course_name, "field 'courseNameTextView'", TextView.class);
    target.courseInformationTextView = Utils.findRequiredViewAsType(source, R.id.textView_course_information, "field 'courseInformationTextView'", TextView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.textView_course_duration, "field 'courseDurationTextView'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_strength, "field 'strengthLayout'", LinearLayout.class);
    target.startTextView = Utils.findRequiredViewAsType(source, R.id.textView_start, "field 'startTextView'", TextView.class);
    target.selectTextView = Utils.findRequiredViewAsType(source, R.id.textView_select, "field 'selectTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_course_level_name, "field 'courseLevelNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondRecommendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any second unbind hits the check above
    // and throws.
    this.target = null;

    // Nulling the fields drops the dialog's references to these views.
    target.circleImageView = null;
    target.recommendedReasonsTextView = null;
    target.cardImageView = null;
    target.courseNameTextView = null;
    target.courseInformationTextView = null;
    target.courseDurationTextView = null;
    target.starView = null;
    target.strengthLayout = null;
    target.startTextView = null;
    target.selectTextView = null;
    target.courseLevelNameTextView = null;
  }
}
