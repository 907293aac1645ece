package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the VIP info page. Its user finds the views by id, so the binding keeps none.
 */
public abstract class FragmentVipInfoBinding extends ViewDataBinding {

    public FragmentVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
