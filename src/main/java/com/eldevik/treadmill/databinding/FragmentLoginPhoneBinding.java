/*
 * Exposes eleven view fields of a phone login layout. They are two EditTexts for the account and
 * the verification code, a Button to request the code, TextViews for the login action, the title,
 * the terms and the privacy text, a back ImageView, and three RelativeLayouts around other login
 * options. The constructor takes the views by position and sets the fields once.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginPhoneBinding extends ViewDataBinding {
  public final ImageView backImageView;

  public final Button getVerificationCodeButton;

  public final RelativeLayout mailLoginRelativeLayout;

  public final EditText phoneAccountEditText;

  public final TextView phoneLoginButton;

  public final TextView privacyPolicyTextView;

  public final RelativeLayout qqLoginRelativeLayout;

  public final TextView termsOfUserTextView;

  public final TextView titleTextView;

  public final EditText verificationCodeEditText;

  public final RelativeLayout weiboLoginRelativeLayout;

  /**
   * phoneLoginButton is typed TextView, not Button; getVerificationCodeButton is the only field
   * typed Button. The subclass must pass the parameters in this alphabetical order.
   */
  public FragmentLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button getVerificationCodeButton, ImageView mailLoginButton,
      RelativeLayout mailLoginRelativeLayout, EditText phoneAccountEditText,
      TextView phoneLoginButton, TextView privacyPolicyTextView, ImageView qqLoginButton,
      RelativeLayout qqLoginRelativeLayout, TextView termsOfUserTextView, TextView titleTextView,
      EditText verificationCodeEditText, RelativeLayout verificationCodeLayout,
      ImageView weiboLoginButton, RelativeLayout weiboLoginRelativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named back fills backImageView; the subclass supplies it from slot 1.
    this.backImageView = back;
    this.getVerificationCodeButton = getVerificationCodeButton;
    this.mailLoginRelativeLayout = mailLoginRelativeLayout;
    this.phoneAccountEditText = phoneAccountEditText;
    this.phoneLoginButton = phoneLoginButton;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.qqLoginRelativeLayout = qqLoginRelativeLayout;
    this.termsOfUserTextView = termsOfUserTextView;
    this.titleTextView = titleTextView;
    this.verificationCodeEditText = verificationCodeEditText;
    this.weiboLoginRelativeLayout = weiboLoginRelativeLayout;
  }
}
