/*
 * Exposes the tab strip and pager of the rowing container layout as final fields, set once in the
 * constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentStartRowingContainerBinding extends ViewDataBinding {

    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public FragmentStartRowingContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.tabs.TabLayout tabLayout,
        androidx.viewpager2.widget.ViewPager2 viewPagerContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        // The viewPagerContent argument is stored under the shorter name viewPager.
        this.viewPager = viewPagerContent;
    }

}
