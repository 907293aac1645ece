/*
 * Binding base for a second free rowing screen. The generated subclass passes eighteen views by
 * position. The constructor keeps eleven of them in public final fields: the root as bgLayout, the
 * pause and control views, the animation, and seven value text views. Their field names match
 * those of the other rowing binding.
 */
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
     * Same naming as the rowing binding: pauseButton comes from ivPause, controlLayout from
     * layoutControl and bgLayout from layoutParent.
     */
    public final QMUIRadiusImageView2 pauseButton;
    public final ConstraintLayout controlLayout;
    public final ConstraintLayout bgLayout;
    public final LottieAnimationView lottieRowing;
    /**
     * tvCalorie is set from tvAllResume, tvRowCount from tvRowNum, tvTime from tvRowTime and
     * tvAveSpeed from tvSpeed.
     */
    public final TextView tvCalorie;
    /**
     * Filled from tvPower, whereas the other rowing binding fills the same-named field from
     * tvOneRowResume.
     */
    public final TextView tvWorkPerPull;
    public final TextView tvRowDistance;
    public final TextView tvRowCount;
    public final TextView tvRowRate;
    public final TextView tvTime;
    public final TextView tvAveSpeed;

    /**
     * No chart or max-pull view is taken here. The parameter order must match the subclass's
     * positional casts exactly.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseButton = ivPause;
        this.controlLayout = layoutControl;
        this.bgLayout = layoutParent;
        this.lottieRowing = lottieView;
        this.tvCalorie = tvAllResume;
        this.tvWorkPerPull = tvPower;
        this.tvRowDistance = tvRowDistance;
        this.tvRowCount = tvRowNum;
        this.tvRowRate = tvRowRate;
        this.tvTime = tvRowTime;
        this.tvAveSpeed = tvSpeed;
    }
}
