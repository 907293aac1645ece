/*
 * Holds final references to a VIP info card's views. These are paired Is and No variants of the
 * user photo, user name text and card layout, plus two buttons, the description and end-time
 * texts, and the root QMUIFrameLayout. Of the fifteen views passed in, text1 to text4 go to no
 * field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutVipInfoCardViewBinding extends ViewDataBinding {
  public final QMUIRoundButton openVipButton;

  public final QMUIRoundButton vipCenterButton;

  public final QMUIRadiusImageView2 userPhotoIs;

  public final QMUIRadiusImageView2 userPhotoNo;

  public final ConstraintLayout vipCardIsLayout;

  public final ConstraintLayout vipCardNoLayout;

  public final TextView userNameIsText;

  public final TextView userNameNoText;

  public final TextView vipDescText;

  public final TextView vipEndTimeText;

  public final QMUIFrameLayout vipInfoCardParent;

  /**
   * Binding is by position and eight arguments are TextView, so a misordered cast in the Impl
   * compiles and binds the wrong text.
   */
  public LayoutVipInfoCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btOpenVip, QMUIRoundButton btVipCenter,
      QMUIRadiusImageView2 ivUserPhotoIs, QMUIRadiusImageView2 ivUserPhotoNo,
      ConstraintLayout layoutVipCardIs, ConstraintLayout layoutVipCardNo, TextView text1,
      TextView text2, TextView text3, TextView text4, TextView tvUserNameIs,
      TextView tvUserNameNo, TextView tvVipDesc, TextView tvVipEndTime,
      QMUIFrameLayout vipInfoCardParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openVipButton = btOpenVip;
    this.vipCenterButton = btVipCenter;
    this.userPhotoIs = ivUserPhotoIs;
    this.userPhotoNo = ivUserPhotoNo;
    this.vipCardIsLayout = layoutVipCardIs;
    this.vipCardNoLayout = layoutVipCardNo;
    this.userNameIsText = tvUserNameIs;
    this.userNameNoText = tvUserNameNo;
    this.vipDescText = tvVipDesc;
    this.vipEndTimeText = tvVipEndTime;
    // Receives the root, bindings[0], from the Impl.
    this.vipInfoCardParent = vipInfoCardParent;
  }
}
