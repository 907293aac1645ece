/*
 * Exposes a next button, four ConstraintLayout sections, a top bar, five TextViews and one
 * WheelView as final fields, each taken once from the constructor argument of the same name. The
 * parameter list is alphabetical, and the subclass supplies it by position. Inserting a view
 * therefore means updating the list and every cast in the subclass together.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionVipBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btNext;
    @NonNull
    public final ConstraintLayout layoutBuyTime;
    @NonNull
    public final ConstraintLayout layoutPayWay;
    @NonNull
    public final ConstraintLayout layoutVipType;
    @NonNull
    public final ConstraintLayout layoutWheelSelect;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView tvBuyTime;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvWheelCancel;
    @NonNull
    public final TextView tvWheelOk;
    @NonNull
    public final WheelView viewWheel;

    public FragmentMessageQuestionVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btNext
        , ConstraintLayout layoutBuyInfo
        , ConstraintLayout layoutBuyTime
        , ConstraintLayout layoutPayWay
        , ConstraintLayout layoutVipType
        , ConstraintLayout layoutWheelSelect
        , QMUITopBar topBar
        , TextView tvBuyTime
        , TextView tvPayWay
        , TextView tvType
        , TextView tvWheelCancel
        , TextView tvWheelOk
        , WheelView viewWheel
        , LinearLayout viewWheelSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        // The ConstraintLayout parameters share one type, so a slip in argument order still
        // compiles. layoutBuyTime must receive the third of the five, not the second.
        this.layoutBuyTime = layoutBuyTime;
        this.layoutPayWay = layoutPayWay;
        this.layoutVipType = layoutVipType;
        this.layoutWheelSelect = layoutWheelSelect;
        this.topBar = topBar;
        // Likewise, the five TextViews are interchangeable to the compiler. The subclass sends
        // slots 4, 8, 6, 11 and 12 to tvBuyTime, tvPayWay, tvType, tvWheelCancel and tvWheelOk.
        this.tvBuyTime = tvBuyTime;
        this.tvPayWay = tvPayWay;
        this.tvType = tvType;
        this.tvWheelCancel = tvWheelCancel;
        this.tvWheelOk = tvWheelOk;
        this.viewWheel = viewWheel;
    }

}
