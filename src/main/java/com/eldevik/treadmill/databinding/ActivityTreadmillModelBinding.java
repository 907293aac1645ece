/*
 * Exposes the three typed views of the treadmill model screen for a subclass to fill. The
 * constructor takes them in name order, confirm, recyclerView, topBar, which differs from the
 * field order, so callers must pass confirm first and topBar last.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for the treadmill model list: top bar, model list and confirm button.
 */
public abstract class ActivityTreadmillModelBinding extends ViewDataBinding {

    public final QMUITopBar topBar;
    public final RecyclerView recyclerView;
    public final TextView confirm;

    public ActivityTreadmillModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirm
        , RecyclerView recyclerView
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.recyclerView = recyclerView;
        this.confirm = confirm;
    }

}
