/*
 * Binding base for the free rowing screen. The generated subclass passes twenty-two views in a
 * fixed positional order. The constructor keeps thirteen of them in public final fields, several
 * under new names: the background root, the chart, the animation, the pause and control views, and
 * eight value text views. Activity code reads these views only through these fields.
 */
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
     * pauseButton is filled from the ivPause argument, controlLayout from layoutControl and
     * bgLayout from layoutParent. The field names differ from the parameter names.
     */
    public final QMUIRadiusImageView2 pauseButton;
    public final ConstraintLayout controlLayout;
    public final ConstraintLayout bgLayout;
    public final LineChart lineChart;
    public final LottieAnimationView lottieRowing;
    /**
     * Filled from tvAllResume. Likewise tvWorkPerPull comes from tvOneRowResume, tvRowCount from
     * tvRowNum, tvTime from tvRowTime and tvAveSpeed from tvSpeed.
     */
    public final TextView tvCalorie;
    public final TextView tvMaxPull;
    public final TextView tvWorkPerPull;
    public final TextView tvRowDistance;
    public final TextView tvRowCount;
    public final TextView tvRowRate;
    public final TextView tvTime;
    public final TextView tvAveSpeed;

    /**
     * Parameters are positional and mostly share the TextView type. Swapping two of them still
     * compiles but sends values to the wrong views.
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
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseButton = ivPause;
        this.controlLayout = layoutControl;
        this.bgLayout = layoutParent;
        this.lineChart = lineChart;
        this.lottieRowing = lottieView;
        this.tvCalorie = tvAllResume;
        this.tvMaxPull = tvMaxPull;
        this.tvWorkPerPull = tvOneRowResume;
        this.tvRowDistance = tvRowDistance;
        this.tvRowCount = tvRowNum;
        this.tvRowRate = tvRowRate;
        this.tvTime = tvRowTime;
        this.tvAveSpeed = tvSpeed;
    }
}
