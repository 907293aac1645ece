/*
 * Exposes the share dialog's views as public fields, each taken from a constructor parameter. The
 * stored TextView parameters lose their View suffix, as distanceTextView becomes distanceText, and
 * the dialog root is not among the fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class DialogEllipticalShareBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final ImageView cardImage;

  /**
   * cardLayout is a QMUIRelativeLayout inside the dialog, not its root;
   * DialogEllipticalShareBindingImpl keeps the root separately.
   */
  public final QMUIRelativeLayout cardLayout;

  public final QMUIRadiusImageView2 circleImage;

  public final TextView courseNameText;

  public final TextView distanceText;

  public final TextView distanceUnitText;

  public final TextView durationText;

  public final TextView extraHeatText;

  public final TextView heatText;

  public final LinearLayout qqLayout;

  public final TextView runDaysText;

  public final TextView runTimesText;

  public final TextView stepText;

  public final TextView timeText;

  public final TextView userNameText;

  public final LinearLayout wechatLayout;

  public final LinearLayout wechatMomentsLayout;

  public final LinearLayout weiboLayout;

  /**
   * Filled from the parameter dismissLayout, which is typed ImageView.
   */
  public final ImageView dismissImage;

  public final View divider;

  public DialogEllipticalShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, ImageView cardImageView,
      QMUIRelativeLayout cardLayout, QMUIRadiusImageView2 circleImageView,
      TextView courseNameTextView, RelativeLayout dialogBackgroundLayout, ImageView dismissLayout,
      TextView distanceTextView, TextView distanceUnitTextView, View divider,
      TextView durationTextView, TextView extraHeatTextView, ImageView heart,
      TextView heatTextView, LinearLayout qqLayout, ImageView qrImageView, TextView runDaysTextView,
      TextView runTimesTextView, LinearLayout shareLayout, ImageView shareLogoImage,
      TextView speedTextView, TextView speedUnitTextView, TextView stepTextView,
      TextView timeTextView, TextView userNameTextView, LinearLayout wechatLayout,
      LinearLayout wechatMomentsLayout, LinearLayout weiboLayout) {
    // Fields are assigned by parameter, so the Impl must pass all 28 views in exactly this order;
    // swapping two views of the same type still compiles but fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = background;
    this.cardImage = cardImageView;
    this.cardLayout = cardLayout;
    this.circleImage = circleImageView;
    this.courseNameText = courseNameTextView;
    this.dismissImage = dismissLayout;
    this.distanceText = distanceTextView;
    this.distanceUnitText = distanceUnitTextView;
    // divider has the same name as parameter and field; the Impl maps it through R.id.divider.
    this.divider = divider;
    this.durationText = durationTextView;
    this.extraHeatText = extraHeatTextView;
    this.heatText = heatTextView;
    this.qqLayout = qqLayout;
    this.runDaysText = runDaysTextView;
    this.runTimesText = runTimesTextView;
    this.stepText = stepTextView;
    this.timeText = timeTextView;
    this.userNameText = userNameTextView;
    this.wechatLayout = wechatLayout;
    this.wechatMomentsLayout = wechatMomentsLayout;
    this.weiboLayout = weiboLayout;
  }
}
