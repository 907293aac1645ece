/*
 * Base type for the rowing home binding. It hands the component, root and field count to
 * ViewDataBinding and declares no view fields of its own.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartRowingHomeBinding extends ViewDataBinding {

    public FragmentStartRowingHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPagerContent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
