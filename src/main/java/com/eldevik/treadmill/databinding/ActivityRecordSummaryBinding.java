/*
 * Declares a binding for a layout with a top bar, a pull-to-refresh list and a separate
 * empty-state area that holds an image and a hint text. Of the seven view arguments, only
 * recordsLayout, recyclerView, swipeRefreshRecord and topBar are kept as fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRecordSummaryBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout recordsLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshRecord;
    public final com.qmuiteam.qmui.widget.QMUITopBarLayout topBar;

    /**
     * Arguments are ordered by name, so a new view's position depends on its name rather than its
     * place in the layout.
     */
    public ActivityRecordSummaryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView hint1
        , android.widget.ImageView noHistory
        , android.widget.RelativeLayout noHistoryLayout
        , android.widget.RelativeLayout recordsLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshRecord
        , com.qmuiteam.qmui.widget.QMUITopBarLayout topBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recordsLayout = recordsLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshRecord = swipeRefreshRecord;
        this.topBar = topBar;
    }
}
