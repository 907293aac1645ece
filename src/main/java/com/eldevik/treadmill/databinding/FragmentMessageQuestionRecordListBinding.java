/*
 * Holds a next button, a RecyclerView and a top bar as final fields, each set once from the
 * constructor argument of the same name. The subclass must pass arguments in the declared order,
 * because matching is by position.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionRecordListBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btNext;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final QMUITopBar topBar;

    public FragmentMessageQuestionRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btNext
        , RecyclerView rvRecord
        , QMUITopBar topBar
        , TextView tvNotice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.rvRecord = rvRecord;
        this.topBar = topBar;
    }

}
