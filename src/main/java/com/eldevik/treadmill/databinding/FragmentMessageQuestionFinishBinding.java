/*
 * Holds final references to two round buttons, a top bar and a text view, each set once from the
 * constructor argument of the same name, which the subclass supplies in declaration order.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentMessageQuestionFinishBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton btSolved;
    @NonNull
    public final QMUIRoundButton btUnsolved;
    @NonNull
    public final QMUITopBar topBar;
    @NonNull
    public final TextView tvDescription;

    public FragmentMessageQuestionFinishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton btSolved
        , QMUIRoundButton btUnsolved
        , QMUITopBar topBar
        , TextView tvDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both buttons share the type QMUIRoundButton, so passing them in swapped order still
        // compiles and casts, but btSolved would then point at the other button.
        this.btSolved = btSolved;
        this.btUnsolved = btUnsolved;
        this.topBar = topBar;
        this.tvDescription = tvDescription;
    }

}
