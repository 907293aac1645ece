/*
 * Exposes a QMUIRoundButton, an EditText and a QMUITopBar of a description-entry layout as final
 * fields set once by the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionDescriptionBinding extends ViewDataBinding {
  public final QMUIRoundButton btNext;

  public final EditText edit;

  public final QMUITopBar topBar;

  /**
   * Arguments are matched by position. layoutEdit is accepted but not stored.
   */
  public FragmentMessageQuestionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btNext, EditText edit,
      QMUILinearLayout layoutEdit, QMUITopBar topBar) {
    // The fields are final, so each instance keeps the same three views for its lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.edit = edit;
    this.topBar = topBar;
  }
}
