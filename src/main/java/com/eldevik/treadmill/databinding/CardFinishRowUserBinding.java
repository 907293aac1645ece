/*
 * Exposes the user row card's views as public fields under names that differ from the constructor
 * parameters, such as ivUserHead kept as ivAvatar and tvUserDec kept as tvRowingDays.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Views of the user row card. The root is layoutCard, not a field named layoutParent.
 */
public abstract class CardFinishRowUserBinding extends ViewDataBinding {
  public final TextView tvCalorie;

  public final TextView tvCourseName;

  public final TextView tvDate;

  public final TextView tvDistance;

  public final View dividerLine;

  public final TextView tvDuration;

  public final QMUIConstraintLayout layoutCard;

  public final QMUIRadiusImageView2 ivAvatar;

  public final TextView tvRowingDays;

  public final TextView tvNickName;

  public CardFinishRowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout finishStatisticsLayout, QMUIRadiusImageView2 ivUserHead,
      TextView tvCalorie, TextView tvCourseName, TextView tvDate, TextView tvDistance,
      TextView tvDuration, TextView tvUserDec, TextView tvUserName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root layout arrives as finishStatisticsLayout, which the Impl fills from slot 0.
    this.layoutCard = finishStatisticsLayout;
    this.ivAvatar = ivUserHead;
    this.tvCalorie = tvCalorie;
    this.tvCourseName = tvCourseName;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvRowingDays = tvUserDec;
    // Callers must use tvRowingDays and tvNickName; the parameter names tvUserDec and tvUserName
    // do not exist as fields.
    this.tvNickName = tvUserName;
    this.dividerLine = viewLine;
  }
}
