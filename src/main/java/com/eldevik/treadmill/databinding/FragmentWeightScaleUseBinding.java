/*
 * Gives the weight scale fragment typed access to its top bar, user avatar and nickname, weighing
 * status views and result values, with the constructor storing each argument in the field of the
 * same name after handing the first three to ViewDataBinding.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for the weight scale page: user, weighing status and the result values.
 */
public abstract class FragmentWeightScaleUseBinding extends ViewDataBinding {

    public final QMUITopBar topBar;
    public final ImageView avatarImage;
    public final TextView nickNameText;
    public final ImageView statusImage;
    public final TextView statusText;
    public final LinearLayout resultLayout;
    public final TextView weightValueText;
    public final TextView bodyFatValueText;

    /**
     * Parameters are in alphabetical order of their names, not in field order. Several share a
     * type (two ImageViews, four TextViews), so a subclass that swaps two of those arguments still
     * compiles but fills the wrong fields.
     */
    public FragmentWeightScaleUseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , TextView bodyFatValueText
        , TextView nickNameText
        , LinearLayout resultLayout
        , ImageView statusImage
        , TextView statusText
        , QMUITopBar topBar
        , TextView weightValueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.avatarImage = avatarImage;
        this.nickNameText = nickNameText;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.resultLayout = resultLayout;
        this.weightValueText = weightValueText;
        this.bodyFatValueText = bodyFatValueText;
    }

}
