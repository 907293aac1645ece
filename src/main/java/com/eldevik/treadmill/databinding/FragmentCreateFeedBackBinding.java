/*
 * Holds typed handles to the feedback screen's submit button, text input, input container,
 * feedback type list and top bar, each set once by the constructor. Parameter names differ from
 * field names; for example, btSubmit becomes submitButton. A subclass passes the views by
 * position, so reordering the parameters changes which view lands in which field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentCreateFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton submitButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final QMUILinearLayout editLayout;

  @NonNull
  public final RecyclerView feedBackTypeRecycler;

  @NonNull
  public final QMUITopBar topBar;

  public FragmentCreateFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btSubmit, EditText edit, QMUILinearLayout layoutEdit,
      RecyclerView rvFeedBackType, QMUITopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = btSubmit;
    this.editText = edit;
    this.editLayout = layoutEdit;
    this.feedBackTypeRecycler = rvFeedBackType;
    this.topBar = topBar;
  }
}
