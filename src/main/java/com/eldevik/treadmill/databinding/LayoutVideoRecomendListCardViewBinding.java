/*
 * Keeps final references to a course-plan list card's views: a QMUIConstraintLayout parent, a
 * plain View, a RecyclerView and two TextViews, each set once by the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class LayoutVideoRecomendListCardViewBinding extends ViewDataBinding {
  public final QMUIConstraintLayout coursePlanListParent;

  public final View coursePlanListLine;

  public final RecyclerView coursePlanRecyclerView;

  public final TextView coursePlanListTitle;

  public final TextView startAllCourseText;

  /**
   * Fields take arguments by position. The Impl passes its root, bindings[0], as
   * courePlanListParent, so coursePlanListParent is the root view itself.
   */
  public LayoutVideoRecomendListCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIConstraintLayout courePlanListParent, View coursePlanListLine,
      RecyclerView rlCourePlanList, TextView tvCourePlanListTitle, TextView tvStartAllCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursePlanListParent = courePlanListParent;
    this.coursePlanListLine = coursePlanListLine;
    this.coursePlanRecyclerView = rlCourePlanList;
    this.coursePlanListTitle = tvCourePlanListTitle;
    this.startAllCourseText = tvStartAllCourse;
  }
}
