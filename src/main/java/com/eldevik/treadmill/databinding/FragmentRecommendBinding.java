/*
 * Stores the top bar of one inflated layout as a typed field; FragmentRecommendBindingImpl
 * supplies all four views by position.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentRecommendBinding extends ViewDataBinding {

    public final QMUITopBar topBar;

    /**
     * The same-typed TextView parameters can be swapped without a compile error, so this order
     * must match the Impl's super call.
     */
    public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    QMUIRadiusImageView2 ivRobot, QMUITopBar topBar, TextView tvQuestion,
                                    TextView tvQuestionNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
    }
}
