/*
 * Holds final references to eight views of one layout: a round button, two linear layouts, two
 * NumberAnimTextViews and three text views. A subclass hands them to the constructor once, after
 * which callers read them as public fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.NumberAnimTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutRunInfoBarBinding extends ViewDataBinding {

    public LayoutRunInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btRunInfoTop, LinearLayout rlDistance, LinearLayout rlTime, NumberAnimTextView tvDistance, TextView tvDistanceDesc, TextView tvRunInfoTitle, NumberAnimTextView tvTime, TextView tvTimeDesc) {
        // Comes before the eight assignments. tvTime and tvDistance share the NumberAnimTextView
        // type, so swapping those two arguments would compile unnoticed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btRunInfoTop = btRunInfoTop;
        this.rlDistance = rlDistance;
        this.rlTime = rlTime;
        this.tvDistance = tvDistance;
        this.tvDistanceDesc = tvDistanceDesc;
        this.tvRunInfoTitle = tvRunInfoTitle;
        this.tvTime = tvTime;
        this.tvTimeDesc = tvTimeDesc;
    }
    public final QMUIRoundButton btRunInfoTop;

    public final LinearLayout rlDistance;

    public final LinearLayout rlTime;

    public final NumberAnimTextView tvDistance;

    public final TextView tvDistanceDesc;

    public final TextView tvRunInfoTitle;

    public final NumberAnimTextView tvTime;

    public final TextView tvTimeDesc;
}
