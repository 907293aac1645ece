/*
 * Binding base for a layout of four buttons, each kept in a public final field under a new name:
 * heartButton from btHeart, sexButton from btSex, signinButton from btSignin and
 * startServiceButton from btStartService.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Activity页面Binding类
 */
public abstract class ActivityHwHealthBinding extends ViewDataBinding {
    public final Button heartButton;
    public final Button sexButton;
    public final Button signinButton;
    public final Button startServiceButton;

    public ActivityHwHealthBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , Button btHeart
            , Button btSex
            , Button btSignin
            , Button btStartService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heartButton = btHeart;
        this.sexButton = btSex;
        this.signinButton = btSignin;
        this.startServiceButton = btStartService;
    }
}
