/*
 * Shows the elliptical start screen as two swipeable pages, a video course page and a free workout
 * page, under a tab strip. setupViewPager runs from initView and installs a FragmentStateAdapter,
 * whose page count comes from tabTitles and which builds each page by position. It then links the
 * TabLayout to the ViewPager2 through TabLayoutMediator, which calls configureTab for each tab to
 * give it a bold custom label. tabTitles is filled when the fragment is constructed, so it is
 * ready before initView needs it.
 */
package com.eldevik.treadmill.ui.startHome.elliptical;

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
import com.eldevik.treadmill.databinding.FragmentStartEllipticalContainerBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class StartEllipticalContainerFragment extends BaseDataBindingFragment<FragmentStartEllipticalContainerBinding> {
    /**
     * createFragment checks this first, and a fragment found at a position is returned instead of
     * a new one.
     */
    public SparseArray<Fragment> fragments = new SparseArray<>();

    public static StartEllipticalContainerFragment newInstance() {
        return new StartEllipticalContainerFragment();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_start_elliptical_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupViewPager();
    }

    public final void setupViewPager() {
        // There are only two pages, so a limit of 5 keeps both alive off screen instead of
        // rebuilding them on each swipe.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setAdapter(new FragmentStateAdapter(StartEllipticalContainerFragment.this) {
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
                            fragment = StartEllipticalVideoFragment.newInstance();
                            break;
                        case 1:
                            fragment = StartEllipticalFreeFragment.newInstance();
                            break;
                        // getItemCount is 2, so only positions 0 and 1 arrive here; a title added
                        // to tabTitles without a matching case would make this return null.
                        default:
                            break;
                    }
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

    public String[] tabTitles = new String[]{
            AppHolder.getContext().getString(R.string.start_elliptical_type_video),
            AppHolder.getContext().getString(R.string.start_elliptical_type_free)
    };

    private void configureTab(TabLayout.Tab tab, int position) {
        View customTabView = LayoutInflater.from(activity).inflate(R.layout.item_tab_label, null);
        TextView label = customTabView.findViewById(R.id.label);
        label.setText(tabTitles[position]);
        label.getPaint().setFakeBoldText(true);
        tab.setCustomView(customTabView);
    }
}
