/*
 * Holds final references to five QMUIRadiusImageView2 views and one TextView of one layout, set
 * once by a subclass constructor and read as public fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class LayoutUserGroupBinding extends ViewDataBinding {

    public LayoutUserGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView2 circleImageView1, QMUIRadiusImageView2 circleImageView2, QMUIRadiusImageView2 circleImageView3, QMUIRadiusImageView2 circleImageView4, QMUIRadiusImageView2 circleImageView5, RelativeLayout headerImageListLayout, TextView jionRunNum) {
        // Runs first so that ViewDataBinding has the root before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter and field names differ: circleImageView1 to circleImageView5 go to
        // circleAvatar1 to circleAvatar5 in the same order, and jionRunNum goes to joinRunNumText.
        this.circleAvatar1 = circleImageView1;
        this.circleAvatar2 = circleImageView2;
        this.circleAvatar3 = circleImageView3;
        this.circleAvatar4 = circleImageView4;
        this.circleAvatar5 = circleImageView5;
        this.joinRunNumText = jionRunNum;
    }
    public final QMUIRadiusImageView2 circleAvatar1;

    public final QMUIRadiusImageView2 circleAvatar2;

    public final QMUIRadiusImageView2 circleAvatar3;

    public final QMUIRadiusImageView2 circleAvatar4;

    public final QMUIRadiusImageView2 circleAvatar5;

    public final TextView joinRunNumText;
}
