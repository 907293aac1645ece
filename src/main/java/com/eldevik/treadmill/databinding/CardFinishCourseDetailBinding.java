package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * A card with a course title and an action list. Its root view is itself exposed as layoutCard.
 */
public abstract class CardFinishCourseDetailBinding extends ViewDataBinding {
    public final QMUILinearLayout layoutCard;
    public final RecyclerView rvAction;
    public final TextView tvCourseTitle;

    public CardFinishCourseDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, QMUILinearLayout layoutParent, RecyclerView rvAction,
        TextView tvCoureTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutParent;
        this.rvAction = rvAction;
        this.tvCourseTitle = tvCoureTitle;
    }

}
