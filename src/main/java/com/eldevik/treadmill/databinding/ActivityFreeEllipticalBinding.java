/*
 * Binding base for the free elliptical workout screen. Its constructor takes sixteen views from
 * the generated subclass in a fixed positional order and keeps eleven of them in public final
 * fields under different names. Activity code reaches pauseImage, sportView, the resistance
 * setting view and the six metric text views through this class.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.ui.sport.elliptical.EllipticalResistanceSettingView;
import com.eldevik.treadmill.view.elliptical.EllipticalSportView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * 这个ActivityFreeElliptical是由ConstraintLayout布局文件生成的Binding
 */
public abstract class ActivityFreeEllipticalBinding extends ViewDataBinding {
    /**
     * Set from the ivPause argument. Each field below likewise comes from the similarly named
     * parameter, for example distanceText from tvDistance and bleDisconnectLayout from
     * layoutBleDisconnect.
     */
    public final ImageView pauseImage;
    public final QMUIConstraintLayout bleDisconnectLayout;
    public final EllipticalResistanceSettingView resistanceSettingView;
    public final LinearLayout heartLayout;
    public final EllipticalSportView sportView;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView heatText;
    public final TextView kcalText;
    public final TextView rpmText;
    public final TextView speedText;

    /**
     * The subclass passes views by position, so reordering parameters of the same type changes
     * which view lands in which field and still compiles.
     */
    public ActivityFreeEllipticalBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , ImageView ivPause
            , QMUIConstraintLayout layoutBleDisconnect
            , LinearLayout layoutDistance
            , ConstraintLayout layoutEllipticalInfo
            , EllipticalResistanceSettingView layoutEllipticalResistanceSetting
            , LinearLayout layoutHeart
            , LinearLayout layoutKacl
            , LinearLayout layoutSpeed
            , EllipticalSportView layoutSportView
            , ImageView tvBleDisconnect
            , TextView tvDistance
            , TextView tvDuration
            , TextView tvHeat
            , TextView tvKcal
            , TextView tvRpm
            , TextView tvSpeed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseImage = ivPause;
        this.bleDisconnectLayout = layoutBleDisconnect;
        this.resistanceSettingView = layoutEllipticalResistanceSetting;
        this.heartLayout = layoutHeart;
        this.sportView = layoutSportView;
        this.distanceText = tvDistance;
        this.durationText = tvDuration;
        this.heatText = tvHeat;
        this.kcalText = tvKcal;
        this.rpmText = tvRpm;
        this.speedText = tvSpeed;
    }
}
