package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 这个ActivityHwFreeRowingBinding是由ConstraintLayout布局文件生成的Binding
 */
public abstract class ActivityHwFreeRowingBinding extends ViewDataBinding {
    /**
     * Same naming as the rowing binding: btnPause comes from ivPause, controlLayout from
     * layoutControl and parentLayout from layoutParent.
     */
    public final QMUIRadiusImageView2 btnPause;
    public final ConstraintLayout controlLayout;
    public final ConstraintLayout parentLayout;
    public final LottieAnimationView lottieView;
    public final TextView tvAllResume;
    public final TextView tvPower;
    public final TextView tvRowDistance;
    public final TextView tvRowNum;
    public final TextView tvRowRate;
    public final TextView tvRowTime;
    public final TextView tvSpeed;

    /**
     * Eighteen views in a fixed order, with value and title TextViews alternating. A swapped pair
     * compiles but binds the wrong text view.
     */
    public ActivityHwFreeRowingBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , QMUIRadiusImageView2 ivPause
            , ConstraintLayout layoutControl
            , ConstraintLayout layoutParent
            , LottieAnimationView lottieView
            , TextView tvAllResume
            , TextView tvAllResumeTitle
            , TextView tvPower
            , TextView tvPowerTitle
            , TextView tvRowDistance
            , TextView tvRowKcalTitle
            , TextView tvRowNum
            , TextView tvRowNumTitle
            , TextView tvRowRate
            , TextView tvRowRateTitle
            , TextView tvRowTime
            , TextView tvRowTimeTitle
            , TextView tvSpeed
            , TextView tvSpeedTitle
    ) {
        // Fields are final and set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPause = ivPause;
        this.controlLayout = layoutControl;
        this.parentLayout = layoutParent;
        this.lottieView = lottieView;
        this.tvAllResume = tvAllResume;
        this.tvPower = tvPower;
        this.tvRowDistance = tvRowDistance;
        this.tvRowNum = tvRowNum;
        this.tvRowRate = tvRowRate;
        this.tvRowTime = tvRowTime;
        this.tvSpeed = tvSpeed;
    }
}
