/*
 * Holds final references to five views of one layout, including its QMUIConstraintLayout parent. A
 * subclass constructor sets them once, and callers read them through public fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class LayoutHomeuserInfoCardViewBinding extends ViewDataBinding {

    public LayoutHomeuserInfoCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View homeuserInfoLine, QMUIConstraintLayout homeuserInfoParent, ImageView ivRanking, ImageView rankingIconImage, TextView rankingText, TextView thisWeekInfo, TextView tvAllSportInfo, TextView tvWeekNum) {
        // Runs first, and homeuserInfoParent is assigned right after, so a subclass can use that
        // field as soon as super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeuserInfoLine = homeuserInfoLine;
        this.homeuserInfoParent = homeuserInfoParent;
        this.ivRanking = ivRanking;
        this.tvAllSportInfo = tvAllSportInfo;
        this.tvWeekNum = tvWeekNum;
    }
    public final View homeuserInfoLine;

    public final QMUIConstraintLayout homeuserInfoParent;

    public final ImageView ivRanking;

    public final TextView tvAllSportInfo;

    public final TextView tvWeekNum;
}
