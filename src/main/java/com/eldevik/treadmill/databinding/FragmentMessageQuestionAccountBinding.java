/*
 * Holds six views of an account-entry layout as final fields assigned once: two EditTexts, a code
 * TextView, a divider View, a QMUITopBar and a QMUIRoundButton.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionAccountBinding extends ViewDataBinding {
  public final QMUIRoundButton btNext;

  public final EditText editAccount;

  public final EditText editCode;

  public final QMUITopBar topBar;

  public final TextView tvGetCode;

  public final View viewLine;

  /**
   * Arguments are matched by position.
   */
  public FragmentMessageQuestionAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btNext, EditText editAccount, EditText editCode,
      QMUITopBar topBar, TextView tvGetCode, View viewLine) {
    // viewLine is typed as a plain View, so only View methods apply to it without a cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.editAccount = editAccount;
    this.editCode = editCode;
    this.topBar = topBar;
    this.tvGetCode = tvGetCode;
    this.viewLine = viewLine;
  }
}
