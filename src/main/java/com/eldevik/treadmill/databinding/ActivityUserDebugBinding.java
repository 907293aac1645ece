/*
 * Holds the top bar and group list of the user debug screen as final fields set once by the
 * constructor, which takes the group list before the top bar.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

/**
 * Binding for the user debug switches: a top bar over a group list.
 */
public abstract class ActivityUserDebugBinding extends ViewDataBinding {

    public final QMUITopBar topBar;
    public final QMUIGroupListView qmuiGroupListView;

    public ActivityUserDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIGroupListView qmuiGroupListView
        , QMUITopBar topBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.qmuiGroupListView = qmuiGroupListView;
    }

}
