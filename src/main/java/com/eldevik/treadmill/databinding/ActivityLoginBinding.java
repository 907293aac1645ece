/*
 * Binding base for the login layout. It keeps only the root RelativeLayout as a field, set once in
 * the constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Activity页面Binding类
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    /**
     * The generated subclass calls this with the views in this order.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , FrameLayout loginLayout
            , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
