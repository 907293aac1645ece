package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionDescriptionBinding extends ViewDataBinding {
  public final QMUIRoundButton nextButton;

  public final EditText editText;

  public final QMUITopBar topBar;

  /**
   * Arguments are matched by position. layoutEdit is accepted but not stored. btNext is kept as
   * nextButton and edit as editText.
   */
  public FragmentMessageQuestionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btNext, EditText edit,
      QMUILinearLayout layoutEdit, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = btNext;
    this.editText = edit;
    this.topBar = topBar;
  }
}
