/*
 * Connects CourseDetailActivity's view fields to an inflated view hierarchy and later disconnects
 * them. The constructor looks up each id under source and casts the view to the field's type
 * through ButterKnife's findRequiredViewAsType, which throws when a view is missing or has another
 * type; the quoted field name is used in that error message. unbind sets the same fields to null
 * and drops the target, so the activity stops holding views after teardown.
 */
package com.eldevik.treadmill.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.StarView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings have already been cleared; unbind relies on this.
   */
  public CourseDetailActivity target;

  /**
   * source is the root that every id is searched under, so it must already contain the whole
   * activity layout.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", StarView.class);
    target.currentCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.current_course_detail_title, "field 'currentCourseDetailTitle'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circleView'", CircleImageView.class);
    target.coursePartnerLayout = Utils.findRequiredViewAsType(source, R.id.course_partner_layout, "field 'coursePartnerLayout'", LinearLayout.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.course_name_text_view, "field 'courseNameTextView'", TextView.class);
    target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.course_level_name_text_view, "field 'courseLevelNameTextView'", TextView.class);
    target.courseDurationTextView = Utils.findRequiredViewAsType(source, R.id.course_duration_text_view, "field 'courseDurationTextView'", TextView.class);
    target.courseContentTextView = Utils.findRequiredViewAsType(source, R.id.course_content_text_view, "field 'courseContentTextView'", TextView.class);
    target.strengthLayout = Utils.findRequiredViewAsType(source, R.id.strength_layout, "field 'strengthLayout'", LinearLayout.class);
    target.runInformationLayout = Utils.findRequiredViewAsType(source, R.id.run_information_layout, "field 'runInformationLayout'", LinearLayout.class);
    // The card layout is bound as a CardView, so the element with this id in the layout must be a
    // CardView or a subclass of it.
    target.courseCardLayout = Utils.findRequiredViewAsType(source, R.id.course_card_layout, "field 'courseCardLayout'", CardView.class);
    target.recommendedReasonsTextView = Utils.findRequiredViewAsType(source, R.id.recommended_reasons_text_view, "field 'recommendedReasonsTextView'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // This check makes unbind single-use: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so even a partly finished unbind
    // leaves the binding marked as cleared.
    this.target = null;

    // Every field set by the constructor is reset here; any new binding added above needs a
    // matching line in this list.
    target.recyclerView = null;
    target.scrollView = null;
    target.starView = null;
    target.currentCourseDetailTitle = null;
    target.imageView = null;
    target.circleView = null;
    target.coursePartnerLayout = null;
    target.courseNameTextView = null;
    target.courseLevelNameTextView = null;
    target.courseDurationTextView = null;
    target.courseContentTextView = null;
    target.strengthLayout = null;
    target.runInformationLayout = null;
    target.courseCardLayout = null;
    target.recommendedReasonsTextView = null;
    target.topBar = null;
    target.parentLayout = null;
  }
}
