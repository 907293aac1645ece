/*
 * Declares the view fields of a login layout: a background ImageView, a FullScreenVideoView, a
 * RelativeLayout used as the login button and three TextViews. The constructor assigns each of
 * them once for the subclass.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.FullScreenVideoView;
import com.facebook.login.widget.LoginButton;

public abstract class FragmentLoginMainBinding extends ViewDataBinding {
  public final ImageView backgroundImageView;

  public final TextView facebookTextView;

  public final RelativeLayout loginButton;

  public final TextView otherLoginTextView;

  public final FullScreenVideoView videoView;

  public final TextView wechatTextView;

  /**
   * Parameters are positional, and otherLoginTextview fills otherLoginTextView. The LoginButton
   * parameter type comes from the Facebook login library, so that library must be on the classpath
   * even to compile this type.
   */
  public FragmentLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageView, LoginButton facebookLoginButton, TextView facebookTextView,
      RelativeLayout loginButton, TextView otherLoginTextview, FullScreenVideoView videoView,
      TextView wechatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.facebookTextView = facebookTextView;
    this.loginButton = loginButton;
    this.otherLoginTextView = otherLoginTextview;
    this.videoView = videoView;
    this.wechatTextView = wechatTextView;
  }
}
