/*
 * Holds the collapsing top bar layout, top bar and class list of the video class screen as final
 * fields. The constructor takes them in name order, collapsingTopbarLayout, recyclerView, topBar,
 * and assigns each to the field of the same name, so argument order matters to callers.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for the video class list: a collapsing top bar over the class list.
 */
public abstract class ActivityVideoClassBinding extends ViewDataBinding {

    public final QMUICollapsingTopBarLayout collapsingTopbarLayout;
    public final QMUITopBar topBar;
    public final RecyclerView recyclerView;

    public ActivityVideoClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUICollapsingTopBarLayout collapsingTopbarLayout
        , RecyclerView recyclerView
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingTopbarLayout = collapsingTopbarLayout;
        this.topBar = topBar;
        this.recyclerView = recyclerView;
    }

}
