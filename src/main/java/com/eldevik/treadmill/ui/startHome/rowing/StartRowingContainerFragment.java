/*
 * Shows the rowing start screen as two swipeable pages, a video course page and a free rowing
 * page, under a tab strip. setupViewPager runs from initView and gives a FragmentStateAdapter the
 * page count from tabTitles. The adapter builds each page on first request and keeps it in
 * fragments. A TabLayoutMediator then calls configureTab for each tab to set a bold custom label.
 * tabTitles is filled at construction, before initView needs it.
 */
package com.eldevik.treadmill.ui.startHome.rowing;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.databinding.FragmentStartRowingContainerBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class StartRowingContainerFragment extends BaseDataBindingFragment<FragmentStartRowingContainerBinding> {
    /**
     * A page cache keyed by position; createFragment fills it, so a second request for the same
     * position gets the same instance.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public static StartRowingContainerFragment newInstance() {
        return new StartRowingContainerFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_rowing_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupViewPager();
    }

    public final void setupViewPager() {
        // A limit of 5 exceeds the two pages, so both stay alive off screen.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment createFragment(int position) {
                Fragment fragment = fragments.get(position);
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = StartRowingVideoRowingFragment.newInstance();
                            break;
                        case 1:
                            fragment = StartFreeRowingFragment.newInstance();
                            break;
                        // Only positions 0 and 1 are requested because getItemCount is 2; any
                        // other position would store and return null.
                        default:
                            break;
                    }
                    fragments.put(position, fragment);
                }
                return fragment;
            }
        });
        new TabLayoutMediator(binding.tabLayout,
                binding.viewPager,
                (tab, position) -> {
                    configureTab(tab, position);
                })
                .attach();
    }

    /**
     * Its length is the page count, and its order must match the cases in createFragment.
     */
    public String[] tabTitles = new String[]{
            AppHolder.getContext().getString(R.string.start_row_type_video),
            AppHolder.getContext().getString(R.string.start_rowing_type_free)
    };

    private void configureTab(TabLayout.Tab tab, int position) {
        View customTabView = LayoutInflater.from(activity).inflate(R.layout.item_tab_label, null);
        TextView label = customTabView.findViewById(R.id.label);
        label.setText(tabTitles[position]);
        label.getPaint().setFakeBoldText(true);
        tab.setCustomView(customTabView);
    }
}
