package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the treadmill course screen. The layout binds no views of its own.
 */
public abstract class ActivityTreadmillCourseBinding extends ViewDataBinding {

    public ActivityTreadmillCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
