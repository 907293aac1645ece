/*
 * Holds typed references to the album recommendation card's views so callers reach them without
 * lookups. A subclass supplies the views through the constructor, which stores each one in a final
 * field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Base binding for the album recommendation card. The root is kept as layoutParent.
 */
public abstract class LayoutAlbumRecomendListCardViewBinding extends ViewDataBinding {

    public final QMUIConstraintLayout layoutParent;
    public final TextView tvAlbumPlanListTitle;
    public final ImageView ivRedTipPoint;
    public final RecyclerView rvRecommend;
    public final TextView tvStartAllAlbum;

    /**
     * Parameters come in name order, with ivRedTipPoint first, not in field order, so a subclass
     * must pass each view in this order. The int is the observed-field count handed to
     * ViewDataBinding.
     */
    public LayoutAlbumRecomendListCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivRedTipPoint
        , QMUIConstraintLayout layoutParent
        , RecyclerView rvRecommend
        , TextView tvAlbumPlanListTitle
        , TextView tvStartAllAlbum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutParent = layoutParent;
        this.tvAlbumPlanListTitle = tvAlbumPlanListTitle;
        this.ivRedTipPoint = ivRedTipPoint;
        this.rvRecommend = rvRecommend;
        this.tvStartAllAlbum = tvStartAllAlbum;
    }

}
