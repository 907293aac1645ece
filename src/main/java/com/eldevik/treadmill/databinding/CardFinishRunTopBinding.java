/*
 * Exposes the run summary header's views as public fields with new identifiers, for example
 * ivBadge as badgeImage and tvFinishAvaspeed as finishAvgSpeedText. The root arrives as
 * titleRelativeLayout and is kept as titleLayout.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public abstract class CardFinishRunTopBinding extends ViewDataBinding {
  public final ImageView badgeImage;

  public final ImageView coachImage;

  public final TextView courseLevelNameText;

  public final TextView courseOrderText;

  public final ImageView outdoorImage;

  public final TextView finishDurationText;

  public final TextView finishAvgSpeedText;

  public final TextView finishDistanceText;

  public final TextView finishStateText;

  /**
   * This is the card root; CardFinishRunTopBindingImpl fills it from slot 0 and clears its tag
   * after this constructor returns.
   */
  public final QMUIRelativeLayout titleLayout;

  public final TextView planNameText;

  public CardFinishRunTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, ImageView ivCoach, ImageView ivOutdoor, LinearLayout layoutLessonNameDesc,
      LinearLayout layoutRunContent, QMUIRelativeLayout titleRelativeLayout,
      TextView tvCourseLevelName, TextView tvCourseOrder, TextView tvFinisDuration,
      TextView tvFinishAvaspeed, TextView tvFinishDistance, TextView tvFinishState,
      TextView tvPlanName) {
    // Fields are assigned by parameter, not by position, so the Impl must pass views in this
    // parameter order: three images, then two LinearLayouts, the root, and finally the text views.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = ivBadge;
    this.coachImage = ivCoach;
    this.outdoorImage = ivOutdoor;
    this.titleLayout = titleRelativeLayout;
    this.courseLevelNameText = tvCourseLevelName;
    this.courseOrderText = tvCourseOrder;
    this.finishDurationText = tvFinisDuration;
    this.finishAvgSpeedText = tvFinishAvaspeed;
    this.finishDistanceText = tvFinishDistance;
    this.finishStateText = tvFinishState;
    this.planNameText = tvPlanName;
  }
}
