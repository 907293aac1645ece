/*
 * Holds final references to ten views of a layout: a back ImageView, two EditTexts for account and
 * password, several TextViews and the FractionTranslateLayout root. A concrete subclass fills them
 * in through the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.FractionTranslateLayout;

public abstract class FragmentLoginMailBinding extends ViewDataBinding {
  public final ImageView backImageView;

  public final TextView descriptionTextView;

  public final TextView forgetPasswordTextView;

  public final FractionTranslateLayout loginMailLayout;

  public final EditText mailAccountEditText;

  public final TextView mailLoginTextView;

  public final EditText mailPasswordEditText;

  public final TextView mailRegisterTextView;

  public final TextView termsOfUserTextView;

  public final TextView titleTextView;

  /**
   * Parameters are matched by position, not by name, so the subclass must cast its binding slots
   * in exactly this order. _localFieldCount tells ViewDataBinding how many observable fields the
   * subclass tracks, and the subclass shown passes 0.
   */
  public FragmentLoginMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView descriptionTextView, TextView forgetPasswordTextView,
      FractionTranslateLayout loginMailLayout, EditText mailAccountEditText,
      TextView mailLoginTextView, EditText mailPasswordEditText, TextView mailRegisterTextView,
      RelativeLayout termOfUseLayout, TextView termsOfUserTextView, LinearLayout titleLayout,
      TextView titleTextView) {
    // The superclass constructor runs first. Each view field is final, so it is assigned once here
    // and stays the same for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter named back fills backImageView; the subclass takes it from slot 2, the slot
    // tagged with R.id.back.
    this.backImageView = back;
    this.descriptionTextView = descriptionTextView;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.loginMailLayout = loginMailLayout;
    this.mailAccountEditText = mailAccountEditText;
    this.mailLoginTextView = mailLoginTextView;
    this.mailPasswordEditText = mailPasswordEditText;
    this.mailRegisterTextView = mailRegisterTextView;
    this.termsOfUserTextView = termsOfUserTextView;
    this.titleTextView = titleTextView;
  }
}
