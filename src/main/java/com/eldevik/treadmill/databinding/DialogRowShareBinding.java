/*
 * Holds the rowing share dialog's views as final fields: the card layout with its images, the
 * workout stat texts and unit labels, the dismiss image, and four LinearLayout share targets. A
 * subclass resolves the views from the inflated layout and passes all of them to the single
 * constructor. The constructor copies each view into its field once.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binding for the rowing share dialog: the share card and the share targets. Its ids are those of
 * the elliptical share dialog.
 */
public abstract class DialogRowShareBinding extends ViewDataBinding {

    /**
     * Four fields are ImageViews: background, cardImage, dismissLayout and the QMUI circleImage
     * variant; the rest are TextViews or layouts.
     */
    public final ImageView background;
    public final ImageView cardImage;
    public final QMUIRelativeLayout cardLayout;
    public final QMUIRadiusImageView2 circleImage;
    public final TextView courseNameText;
    /**
     * Although named as a layout, this is an ImageView.
     */
    public final ImageView dismissLayout;
    public final TextView distanceText;
    public final TextView distanceUnitText;
    public final TextView durationText;
    public final TextView extraHeatText;
    public final TextView heatText;
    public final LinearLayout qqLayout;
    public final TextView runDaysText;
    public final TextView runTimesText;
    public final TextView speedText;
    public final TextView speedUnitText;
    public final TextView stepText;
    public final TextView timeText;
    public final TextView userNameText;
    public final LinearLayout wechatLayout;
    public final LinearLayout wechatMomentsLayout;
    public final LinearLayout weiboLayout;

    /**
     * Parameters come in alphabetical order of view id, not in the field order above, and all 22
     * are passed by position. The id-style names, such as cardImageView, circleImageView and
     * courseNameTextView, are stored under shorter field names: cardImage, circleImage and
     * courseNameText. Adding a view means inserting it at its alphabetical position here and at
     * the matching index in the subclass argument list.
     */
    public DialogRowShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , ImageView cardImageView
        , QMUIRelativeLayout cardLayout
        , QMUIRadiusImageView2 circleImageView
        , TextView courseNameTextView
        , ImageView dismissLayout
        , TextView distanceTextView
        , TextView distanceUnitTextView
        , TextView durationTextView
        , TextView extraHeatTextView
        , TextView heatTextView
        , LinearLayout qqLayout
        , TextView runDaysTextView
        , TextView runTimesTextView
        , TextView speedTextView
        , TextView speedUnitTextView
        , TextView stepTextView
        , TextView timeTextView
        , TextView userNameTextView
        , LinearLayout wechatLayout
        , LinearLayout wechatMomentsLayout
        , LinearLayout weiboLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.cardImage = cardImageView;
        this.cardLayout = cardLayout;
        this.circleImage = circleImageView;
        this.courseNameText = courseNameTextView;
        this.dismissLayout = dismissLayout;
        this.distanceText = distanceTextView;
        this.distanceUnitText = distanceUnitTextView;
        this.durationText = durationTextView;
        this.extraHeatText = extraHeatTextView;
        this.heatText = heatTextView;
        this.qqLayout = qqLayout;
        this.runDaysText = runDaysTextView;
        this.runTimesText = runTimesTextView;
        this.speedText = speedTextView;
        this.speedUnitText = speedUnitTextView;
        this.stepText = stepTextView;
        this.timeText = timeTextView;
        this.userNameText = userNameTextView;
        this.wechatLayout = wechatLayout;
        this.wechatMomentsLayout = wechatMomentsLayout;
        this.weiboLayout = weiboLayout;
    }

}
