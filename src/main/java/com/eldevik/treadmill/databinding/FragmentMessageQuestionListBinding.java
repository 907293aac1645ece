/*
 * Stores a RecyclerView and a top bar as final fields, each set once from the constructor argument
 * of the same name, so callers reach the views without lookups.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

public abstract class FragmentMessageQuestionListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvQuestion;
    @NonNull
    public final QMUITopBar topBar;

    public FragmentMessageQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvQuestion
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvQuestion = rvQuestion;
        this.topBar = topBar;
    }

}
