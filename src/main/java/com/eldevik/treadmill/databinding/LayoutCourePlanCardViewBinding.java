/*
 * Exposes the course plan card's views as final fields. One group serves a card with a plan: its
 * name, distance, time, the LinearLayout named layoutMenstrual and a quick start button. The other
 * serves the no-plan card and its own start button. A subclass passes all eight views through the
 * constructor, which only stores them.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Base binding for the course plan card: the plan part and the no-plan part.
 */
public abstract class LayoutCourePlanCardViewBinding extends ViewDataBinding {

    public final QMUIConstraintLayout courePlanParent;
    public final TextView tvCourePlanName;
    public final TextView tvCourePlanDistanceNum;
    public final TextView tvCourePlanTimeNum;
    public final LinearLayout layoutMenstrual;
    public final QMUIRoundButton btQuickStart;
    public final QMUIConstraintLayout coureNoPlanParent;
    public final QMUIRoundButton btNoPlanStart;

    /**
     * Views are taken in alphabetical name order, starting with btNoPlanStart, which differs from
     * the field order. A subclass that swaps two views of the same type, such as the two buttons,
     * still compiles but binds the wrong view.
     */
    public LayoutCourePlanCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btNoPlanStart
        , QMUIRoundButton btQuickStart
        , QMUIConstraintLayout coureNoPlanParent
        , QMUIConstraintLayout courePlanParent
        , LinearLayout layoutMenstrual
        , TextView tvCourePlanDistanceNum
        , TextView tvCourePlanName
        , TextView tvCourePlanTimeNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courePlanParent = courePlanParent;
        this.tvCourePlanName = tvCourePlanName;
        this.tvCourePlanDistanceNum = tvCourePlanDistanceNum;
        this.tvCourePlanTimeNum = tvCourePlanTimeNum;
        this.layoutMenstrual = layoutMenstrual;
        this.btQuickStart = btQuickStart;
        this.coureNoPlanParent = coureNoPlanParent;
        this.btNoPlanStart = btNoPlanStart;
    }

}
