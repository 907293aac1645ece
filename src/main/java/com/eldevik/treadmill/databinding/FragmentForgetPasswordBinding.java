/*
 * Receives nine views of a password-reset layout and keeps five as final fields: three EditTexts,
 * a Button and a TextView. The implementation supplies the views in a fixed parameter order, and
 * the fields are set once in the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  public final EditText mailAccountEdit;

  public final EditText mailPasswordEdit;

  public final Button verificationButton;

  public final EditText verificationCodeEdit;

  public final TextView resetPasswordText;

  /**
   * The ImageView, both LinearLayouts and titleTextView are accepted but not stored in fields, so
   * callers must look them up through the root if they need them.
   */
  public FragmentForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout forgetPassWordLayout,
      Button getVerificationCodeButton, EditText mailAccountEditText, EditText mailPasswordEditText,
      TextView resetPasswordTextView, LinearLayout titleLayout, TextView titleTextView,
      EditText verificationCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verificationButton = getVerificationCodeButton;
    this.mailAccountEdit = mailAccountEditText;
    this.mailPasswordEdit = mailPasswordEditText;
    this.resetPasswordText = resetPasswordTextView;
    this.verificationCodeEdit = verificationCodeEditText;
  }
}
