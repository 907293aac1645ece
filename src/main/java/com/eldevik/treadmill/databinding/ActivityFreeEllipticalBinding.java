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
     * ivPause is the first ImageView argument, not tvBleDisconnect. Both share a type, so only
     * argument order tells them apart.
     */
    public final ImageView ivPause;
    public final QMUIConstraintLayout layoutBleDisconnect;
    public final EllipticalResistanceSettingView layoutEllipticalResistanceSetting;
    public final LinearLayout layoutHeart;
    public final EllipticalSportView layoutSportView;
    public final TextView tvDistance;
    public final TextView tvDuration;
    public final TextView tvHeat;
    public final TextView tvKcal;
    public final TextView tvRpm;
    public final TextView tvSpeed;

    /**
     * Argument order must match the casts in ActivityFreeEllipticalBindingImpl. There are runs of
     * LinearLayouts and of six TextViews, where a swap compiles yet binds the wrong view.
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
        // Each kept field is final and set once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPause = ivPause;
        this.layoutBleDisconnect = layoutBleDisconnect;
        this.layoutEllipticalResistanceSetting = layoutEllipticalResistanceSetting;
        this.layoutHeart = layoutHeart;
        this.layoutSportView = layoutSportView;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvHeat = tvHeat;
        this.tvKcal = tvKcal;
        this.tvRpm = tvRpm;
        this.tvSpeed = tvSpeed;
    }
}
