/*
 * Declares the typed view references of the elliptical video screen, from the video view and
 * progress bar to the count-down, distance, heat, frequency and duration readouts, the connection
 * notice and the resistance setting view. A subclass passes the views through the constructor, and
 * the fields are readable once it returns; none can be reassigned, as all are final.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.sport.elliptical.EllipticalResistanceSettingView;
import com.eldevik.treadmill.view.video.VideoProgressView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Base for the elliptical video screen binding. Its only concrete subclass here is
 * ActivityVideoEllipticalBindingImpl.
 */
public abstract class ActivityVideoEllipticalBinding extends ViewDataBinding {

    /**
     * Each field keeps its view's own type, so callers use it without casting.
     */
    public final ImageView ivPause;
    public final QMUIConstraintLayout layoutBleDisconnect;
    public final ConstraintLayout layoutCountDown;
    public final EllipticalResistanceSettingView layoutEllipticalResistanceSetting;
    public final QMUIConstraintLayout layoutFrequency;
    public final VideoProgressView progress;
    public final TextView tvCountDownNum;
    public final TextView tvDistance;
    public final ImageView tvFrequencyIcon;
    public final TextView tvFrequencyNum;
    public final TextView tvHeatNum;
    public final TextView tvKcal;
    public final TextView tvRecommendSpeed;
    public final TextView tvSportDuration;
    /**
     * The video player view, typed as CacheExoVideoView so its own methods are reachable directly.
     */
    public final CacheExoVideoView viewVideo;

    /**
     * Parameters are in name order and include views that have no matching field, so a subclass
     * must pass all twenty-five in this order; each one with a field of the same name is stored
     * below.
     */
    public ActivityVideoEllipticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHeartIcon
        , ImageView ivPause
        , QMUIConstraintLayout layoutBleDisconnect
        , ConstraintLayout layoutCountDown
        , LinearLayout layoutDistance
        , LinearLayout layoutDuration
        , ConstraintLayout layoutEllipticalInfo
        , EllipticalResistanceSettingView layoutEllipticalResistanceSetting
        , QMUIConstraintLayout layoutFrequency
        , LinearLayout layoutKacl
        , VideoProgressView progress
        , ImageView tvBleDisconnect
        , TextView tvCountDownNum
        , TextView tvCountDownTitle
        , TextView tvDistance
        , ImageView tvFrequencyIcon
        , TextView tvFrequencyNum
        , TextView tvFrequencyTitle
        , TextView tvHeatNum
        , TextView tvHeatTitle
        , TextView tvHeatUnit
        , TextView tvKcal
        , TextView tvRecommendSpeed
        , TextView tvSportDuration
        , CacheExoVideoView viewVideo
    ) {
        // Super must come first in Java; each stored view is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPause = ivPause;
        this.layoutBleDisconnect = layoutBleDisconnect;
        this.layoutCountDown = layoutCountDown;
        this.layoutEllipticalResistanceSetting = layoutEllipticalResistanceSetting;
        this.layoutFrequency = layoutFrequency;
        this.progress = progress;
        this.tvCountDownNum = tvCountDownNum;
        this.tvDistance = tvDistance;
        this.tvFrequencyIcon = tvFrequencyIcon;
        this.tvFrequencyNum = tvFrequencyNum;
        this.tvHeatNum = tvHeatNum;
        this.tvKcal = tvKcal;
        this.tvRecommendSpeed = tvRecommendSpeed;
        this.tvSportDuration = tvSportDuration;
        this.viewVideo = viewVideo;
    }

}
