/*
 * Holds typed references to the views of one inflated layout: an EditText, five ImageViews, a
 * QMUILinearLayout, a QMUITopBarLayout and a QMUIRoundButton. A subclass finds the views and
 * passes them up through the constructor. The constructor stores each view in a final field
 * exactly once, so the fields can be read right after construction and never change.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentFeedBackCompleteBinding extends ViewDataBinding {
  public final EditText editText;

  public final ImageView satisfiedImage1;

  public final ImageView satisfiedImage2;

  public final ImageView satisfiedImage3;

  public final ImageView satisfiedImage4;

  public final ImageView satisfiedImage5;

  public final QMUILinearLayout editLayout;

  public final QMUITopBarLayout topBar;

  public final QMUIRoundButton submitButton;

  /**
   * Parameters arrive in a different order from the fields, and the first view argument, btSubmit,
   * becomes submitButton, so a subclass must pass views in exactly this parameter order.
   */
  public FragmentFeedBackCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btSubmit, EditText edit, ImageView ivSatisfied1,
      ImageView ivSatisfied2, ImageView ivSatisfied3, ImageView ivSatisfied4, ImageView ivSatisfied5,
      QMUILinearLayout layoutEdit, QMUITopBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btSubmit;
    this.editText = edit;
    this.satisfiedImage1 = ivSatisfied1;
    this.satisfiedImage2 = ivSatisfied2;
    this.satisfiedImage3 = ivSatisfied3;
    this.satisfiedImage4 = ivSatisfied4;
    this.satisfiedImage5 = ivSatisfied5;
    this.editLayout = layoutEdit;
    this.topBar = topBar;
  }
}
