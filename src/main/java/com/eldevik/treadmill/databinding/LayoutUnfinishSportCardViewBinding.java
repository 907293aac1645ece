/*
 * Holds final references to six views of one layout: a round button, two image views, two text
 * views and a QMUIConstraintLayout. A subclass sets them once, and they are exposed as public
 * fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class LayoutUnfinishSportCardViewBinding extends ViewDataBinding {

    public LayoutUnfinishSportCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton btContinueRun, ImageView ivDimiss, TextView tvUnfinishSportContent, TextView tvUnfinishSportName, ImageView unfinishPromtImage, QMUIConstraintLayout unfinishSprotParent) {
        // ViewDataBinding is set up with the root first. unfinishSprotParent is stored exactly as
        // given, and nothing here requires it to be the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinueRun = btContinueRun;
        this.ivDimiss = ivDimiss;
        this.tvUnfinishSportContent = tvUnfinishSportContent;
        this.tvUnfinishSportName = tvUnfinishSportName;
        this.unfinishPromtImage = unfinishPromtImage;
        this.unfinishSprotParent = unfinishSprotParent;
    }
    public final QMUIRoundButton btContinueRun;

    public final ImageView ivDimiss;

    public final TextView tvUnfinishSportContent;

    public final TextView tvUnfinishSportName;

    public final ImageView unfinishPromtImage;

    public final QMUIConstraintLayout unfinishSprotParent;
}
