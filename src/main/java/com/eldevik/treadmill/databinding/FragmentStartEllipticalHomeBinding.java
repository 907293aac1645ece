package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for the elliptical home layout binding. Like the rowing home binding, its constructor
 * forwards only the first three arguments to ViewDataBinding.
 */
public abstract class FragmentStartEllipticalHomeBinding extends ViewDataBinding {

    public FragmentStartEllipticalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPagerContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
