/*
 * Keeps the train point card's root container and its RecyclerView as final fields; a subclass
 * supplies both through the constructor, root first.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Base binding for the train point card. The root is kept as layoutParent.
 */
public abstract class ViewFinishTrainPointBinding extends ViewDataBinding {

    public final QMUIConstraintLayout layoutParent;
    public final RecyclerView trainPointList;

    /**
     * Here the parameter order matches the field order.
     */
    public ViewFinishTrainPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIConstraintLayout layoutParent
        , RecyclerView trainPointList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutParent = layoutParent;
        this.trainPointList = trainPointList;
    }

}
