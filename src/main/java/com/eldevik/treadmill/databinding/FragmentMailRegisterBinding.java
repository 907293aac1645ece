/*
 * Holds final references to six views of a mail registration layout: a back ImageView, a title,
 * EditTexts for account and password, a register TextView and the terms text. The constructor sets
 * each of them once.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMailRegisterBinding extends ViewDataBinding {
  public final ImageView backImageView;

  public final EditText mailAccountEditText;

  public final EditText mailPasswordEditText;

  public final TextView mailRegisterButton;

  public final TextView termsOfUserTextView;

  public final TextView titleTextView;

  /**
   * The subclass must pass the parameters in this order. mailRegisterButton is typed TextView, not
   * Button.
   */
  public FragmentMailRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText mailAccountEditText, EditText mailPasswordEditText,
      TextView mailRegisterButton, LinearLayout registerMailLayout,
      TextView termsOfUserTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = back;
    this.mailAccountEditText = mailAccountEditText;
    this.mailPasswordEditText = mailPasswordEditText;
    this.mailRegisterButton = mailRegisterButton;
    this.termsOfUserTextView = termsOfUserTextView;
    this.titleTextView = titleTextView;
  }
}
