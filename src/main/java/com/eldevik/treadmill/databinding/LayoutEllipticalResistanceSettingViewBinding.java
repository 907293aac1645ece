/*
 * Keeps final references to eleven views of one layout: six round buttons, two image views, two
 * linear layouts and one text view. A concrete subclass resolves them from the view tree and hands
 * them to the constructor once. Callers then read the fields directly.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutEllipticalResistanceSettingViewBinding extends ViewDataBinding {

    public LayoutEllipticalResistanceSettingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btQuickResistanceBottom16, QMUIRoundButton btQuickResistanceBottom4, QMUIRoundButton btQuickResistanceBottom8, QMUIRoundButton btQuickResistanceTop16, QMUIRoundButton btQuickResistanceTop4, QMUIRoundButton btQuickResistanceTop8, ImageView ivResistanceAdd, ImageView ivResistanceReduce, LinearLayout layoutQuickResistanceBottom, LinearLayout layoutQuickResistanceTop, TextView tvResistanceNum, TextView tvResistanceTitle) {
        // Must run before the eleven assignments, since ViewDataBinding registers the root first
        // and final fields can only be set in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        // The six QMUIRoundButton parameters share one type and arrive in Bottom16, Bottom4,
        // Bottom8, Top16, Top4, Top8 order, so swapping two arguments would compile and silently
        // swap the buttons.
        this.btQuickResistanceBottom16 = btQuickResistanceBottom16;
        this.btQuickResistanceBottom4 = btQuickResistanceBottom4;
        this.btQuickResistanceBottom8 = btQuickResistanceBottom8;
        this.btQuickResistanceTop16 = btQuickResistanceTop16;
        this.btQuickResistanceTop4 = btQuickResistanceTop4;
        this.btQuickResistanceTop8 = btQuickResistanceTop8;
        this.ivResistanceAdd = ivResistanceAdd;
        this.ivResistanceReduce = ivResistanceReduce;
        this.layoutQuickResistanceBottom = layoutQuickResistanceBottom;
        this.layoutQuickResistanceTop = layoutQuickResistanceTop;
        this.tvResistanceNum = tvResistanceNum;
    }
    public final QMUIRoundButton btQuickResistanceBottom16;

    public final QMUIRoundButton btQuickResistanceBottom4;

    public final QMUIRoundButton btQuickResistanceBottom8;

    public final QMUIRoundButton btQuickResistanceTop16;

    public final QMUIRoundButton btQuickResistanceTop4;

    public final QMUIRoundButton btQuickResistanceTop8;

    public final ImageView ivResistanceAdd;

    public final ImageView ivResistanceReduce;

    public final LinearLayout layoutQuickResistanceBottom;

    public final LinearLayout layoutQuickResistanceTop;

    public final TextView tvResistanceNum;
}
