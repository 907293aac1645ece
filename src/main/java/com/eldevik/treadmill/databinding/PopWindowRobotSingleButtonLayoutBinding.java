/*
 * Holds final references to a single-button robot pop window's views: an OK QMUIRoundButton, a
 * root ConstraintLayout, title and content TextViews and a QMUIConstraintLayout, all set once by
 * the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class PopWindowRobotSingleButtonLayoutBinding extends ViewDataBinding {
  public final QMUIRoundButton okButton;

  public final ConstraintLayout popWindowSingleParent;

  public final TextView robotPopContentText;

  public final TextView robotPopTitleText;

  public final QMUIConstraintLayout robotPopWindowContent;

  /**
   * The Impl passes its root, bindings[0], as popWindowRobotSingleParent, so popWindowSingleParent
   * is the inflated root view.
   */
  public PopWindowRobotSingleButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btOkButton,
      ConstraintLayout popWindowRobotSingleParent, TextView robotPopContent,
      TextView robotPopTitle, QMUIConstraintLayout robotPopWindowContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = btOkButton;
    this.popWindowSingleParent = popWindowRobotSingleParent;
    this.robotPopContentText = robotPopContent;
    this.robotPopTitleText = robotPopTitle;
    // The this. prefix is what separates the field from the argument of the same name.
    this.robotPopWindowContent = robotPopWindowContent;
  }
}
