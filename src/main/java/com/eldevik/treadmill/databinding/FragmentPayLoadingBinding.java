/*
 * Keeps typed references to the views of one inflated layout. FragmentPayLoadingBindingImpl
 * resolves them and passes them in one fixed order, and the constructor stores the back image, the
 * user name text and the circular photo as public final fields.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPayLoadingBinding extends ViewDataBinding {

    public final ImageView payLoadingBack;
    public final TextView payLoadingUserName;
    public final CircleImageView payLoadingUserPhoto;

    /**
     * Arguments are matched by position to the Impl's super call, so swapping the two TextView
     * arguments would still compile but would bind the wrong views.
     */
    public FragmentPayLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView payLoadingBack, TextView payLoadingUserName,
                                     CircleImageView payLoadingUserPhoto, LinearLayout titleLayout,
                                     TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payLoadingBack = payLoadingBack;
        this.payLoadingUserName = payLoadingUserName;
        this.payLoadingUserPhoto = payLoadingUserPhoto;
    }
}
