/*
 * Binds the sixteen view fields of OtherUserActivity to views found by id under a given root, and
 * clears them again on unbind. The constructor stores the activity as target and assigns each
 * field with Utils.findRequiredViewAsType. The quoted string names the field in the error raised
 * when a view is missing or has the wrong type. unbind nulls the target first and then every
 * field, so a second call fails.
 */
package com.eldevik.treadmill.activity.otherUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.histogram.OtherUserMedalHistogramView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherUserActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks bindings that are already cleared.
   */
  public OtherUserActivity target;

  public OtherUserActivity_ViewBinding(OtherUserActivity target, View source) {
    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_iconImage, "field 'mIconImageView'", CircleImageView.class);
    // The nickname field binds to the id tv_unpdateTime; a change to the layout id or the field
    // must keep this pairing.
    target.mNicknameTextView = Utils.findRequiredViewAsType(source, R.id.tv_unpdateTime, "field 'mNicknameTextView'", TextView.class);
    target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTextView'", TextView.class);
    target.mTotalDayTextView = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTotalDayTextView'", TextView.class);
    target.mTotalDistanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTotalDistanceTextView'", TextView.class);
    target.mTotalCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_courseTotaltime, "field 'mTotalCountTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.tv_yesterdayContent, "field 'mContentTextView'", TextView.class);
    target.mOtherMedalLayout = Utils.findRequiredViewAsType(source, R.id.rl_medal, "field 'mOtherMedalLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_medalList, "field 'mRecyclerView'", RecyclerView.class);
    target.mHistogramView = Utils.findRequiredViewAsType(source, R.id.view_histogram, "field 'mHistogramView'", OtherUserMedalHistogramView.class);
    target.mActivityOtherUser = Utils.findRequiredViewAsType(source, R.id.rl_ohterUser, "field 'mActivityOtherUser'", RelativeLayout.class);
    target.mPointTextView = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mPointTextView'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBack'", ImageView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'genderImageView'", ImageView.class);
    target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.tv_routine_distance_unit, "field 'distanceUnitTextView'", TextView.class);
    target.fitnessReportUnitTextView = Utils.findRequiredViewAsType(source, R.id.tv_fitness_report_total_distance_unit, "field 'fitnessReportUnitTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherUserActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the activity holding no views after unbind.
    target.mIconImageView = null;
    target.mNicknameTextView = null;
    target.mLevelTextView = null;
    target.mTotalDayTextView = null;
    target.mTotalDistanceTextView = null;
    target.mTotalCountTextView = null;
    target.mContentTextView = null;
    target.mOtherMedalLayout = null;
    target.mRecyclerView = null;
    target.mHistogramView = null;
    target.mActivityOtherUser = null;
    target.mPointTextView = null;
    target.mBack = null;
    target.genderImageView = null;
    target.distanceUnitTextView = null;
    target.fitnessReportUnitTextView = null;
  }
}
