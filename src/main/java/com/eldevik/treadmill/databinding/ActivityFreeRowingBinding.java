package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 这个ActivityFreeRowingBinding是由ConstraintLayout布局文件生成的Binding
 */
public abstract class ActivityFreeRowingBinding extends ViewDataBinding {
    /**
     * btnPause is filled from the ivPause argument, controlLayout from layoutControl and
     * parentLayout from layoutParent. The field names differ from the parameter names.
     */
    public final QMUIRadiusImageView2 btnPause;
    public final ConstraintLayout controlLayout;
    public final ConstraintLayout parentLayout;
    public final LineChart lineChart;
    public final LottieAnimationView lottieView;
    public final TextView tvAllResume;
    public final TextView tvMaxPull;
    public final TextView tvOneRowResume;
    public final TextView tvRowDistance;
    public final TextView tvRowNum;
    public final TextView tvRowRate;
    public final TextView tvRowTime;
    public final TextView tvSpeed;

    /**
     * Twenty-two views in a fixed order. Value and title TextViews alternate, so swapping a
     * neighbouring pair compiles but wires a title where a value belongs.
     */
    public ActivityFreeRowingBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , QMUIRadiusImageView2 ivPause
            , ConstraintLayout layoutControl
            , ConstraintLayout layoutParent
            , LineChart lineChart
            , LottieAnimationView lottieView
            , TextView tvAllResume
            , TextView tvAllResumeTitle
            , TextView tvMaxPull
            , TextView tvMaxPullTitle
            , TextView tvOneRowResume
            , TextView tvOneRowResumeTitle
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
            , TextView tvText
    ) {
        // Each kept field is final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPause = ivPause;
        this.controlLayout = layoutControl;
        this.parentLayout = layoutParent;
        this.lineChart = lineChart;
        this.lottieView = lottieView;
        this.tvAllResume = tvAllResume;
        this.tvMaxPull = tvMaxPull;
        this.tvOneRowResume = tvOneRowResume;
        this.tvRowDistance = tvRowDistance;
        this.tvRowNum = tvRowNum;
        this.tvRowRate = tvRowRate;
        this.tvRowTime = tvRowTime;
        this.tvSpeed = tvSpeed;
    }
}
