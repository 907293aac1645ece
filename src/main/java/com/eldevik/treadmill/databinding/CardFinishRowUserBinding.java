package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Views of the user row card. The root is statisticsLayout, not a field named layoutParent.
 */
public abstract class CardFinishRowUserBinding extends ViewDataBinding {
  public final TextView calorieText;

  public final TextView courseNameText;

  public final TextView dateText;

  public final TextView distanceText;

  public final View dividerLine;

  public final TextView durationText;

  public final QMUIConstraintLayout statisticsLayout;

  public final QMUIRadiusImageView2 userHeadImage;

  public final TextView userDescText;

  public final TextView userNameText;

  /**
   * The order is fixed by the Impl's positional call. tvUserDec is stored as userDescText, and
   * viewLine is stored as dividerLine.
   */
  public CardFinishRowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout finishStatisticsLayout, QMUIRadiusImageView2 ivUserHead,
      TextView tvCalorie, TextView tvCourseName, TextView tvDate, TextView tvDistance,
      TextView tvDuration, TextView tvUserDec, TextView tvUserName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticsLayout = finishStatisticsLayout;
    this.userHeadImage = ivUserHead;
    this.calorieText = tvCalorie;
    this.courseNameText = tvCourseName;
    this.dateText = tvDate;
    this.distanceText = tvDistance;
    this.durationText = tvDuration;
    this.userDescText = tvUserDec;
    this.userNameText = tvUserName;
    this.dividerLine = viewLine;
  }
}
