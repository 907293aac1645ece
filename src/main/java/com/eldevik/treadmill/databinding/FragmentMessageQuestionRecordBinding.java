/*
 * Exposes a next button, five ConstraintLayout sections, a RecyclerView, a top bar, five TextViews
 * and two WheelViews as final fields, each assigned once from the constructor argument of the same
 * name. Arguments are matched by position only. Many parameters share a type, so their order must
 * be kept in line with the subclass's casts by hand.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionRecordBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btNext;
    @NonNull
    public final ConstraintLayout layoutDistance;
    @NonNull
    public final ConstraintLayout layoutEndTime;
    @NonNull
    public final ConstraintLayout layoutSportInfo;
    @NonNull
    public final ConstraintLayout layoutStartTime;
    @NonNull
    public final ConstraintLayout layoutWheelSelect;
    @NonNull
    public final RecyclerView rvSelect;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvWheelCancel;
    @NonNull
    public final TextView tvWheelOk;
    @NonNull
    public final WheelView viewWheel1;
    @NonNull
    public final WheelView viewWheel2;

    public FragmentMessageQuestionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btNext
        , ConstraintLayout layoutContent
        , ConstraintLayout layoutDistance
        , ConstraintLayout layoutEndTime
        , ConstraintLayout layoutSportInfo
        , ConstraintLayout layoutStartTime
        , ConstraintLayout layoutWheelSelect
        , RecyclerView rvSelect
        , QMUITopBar topBar
        , TextView tvDistance
        , TextView tvEndTime
        , TextView tvStartTime
        , TextView tvWheelCancel
        , TextView tvWheelOk
        , WheelView viewWheel1
        , WheelView viewWheel2
        , LinearLayout viewWheelSelect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.layoutDistance = layoutDistance;
        this.layoutEndTime = layoutEndTime;
        this.layoutSportInfo = layoutSportInfo;
        this.layoutStartTime = layoutStartTime;
        this.layoutWheelSelect = layoutWheelSelect;
        this.rvSelect = rvSelect;
        this.topBar = topBar;
        // The five TextView parameters run in alphabetical order: tvDistance, tvEndTime,
        // tvStartTime, tvWheelCancel, tvWheelOk. The subclass feeds them slots 9, 7, 5, 13 and 14,
        // so each must be matched by name, not by slot number.
        this.tvDistance = tvDistance;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvWheelCancel = tvWheelCancel;
        this.tvWheelOk = tvWheelOk;
        // viewWheel1 and viewWheel2 are both WheelView. Swapping their arguments compiles and
        // casts, but exchanges the two pickers.
        this.viewWheel1 = viewWheel1;
        this.viewWheel2 = viewWheel2;
    }

}
