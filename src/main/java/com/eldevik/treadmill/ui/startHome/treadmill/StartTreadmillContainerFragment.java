/*
 * Shows the treadmill start page as five swipeable tabs in a ViewPager2, pairing each page with a
 * titled tab. initView calls setupViewPager, which installs a FragmentStateAdapter and then uses
 * TabLayoutMediator to link the TabLayout to the pager. Page fragments are created lazily on the
 * first request for a position and kept in the fragments cache. The length of tabTitles sets both
 * the page count and the offscreen limit, so any new tab needs a title and a matching switch case,
 * in the same order.
 */
package com.eldevik.treadmill.ui.startHome.treadmill;

import android.os.Bundle;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.databinding.FragmentStartTreadmillContainerBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 开始运动一级页面，跑步机各模式标签容器
 */

public class StartTreadmillContainerFragment extends BaseDataBindingFragment<FragmentStartTreadmillContainerBinding> {
  /**
   * Cache of page fragments keyed by page position; a later createFragment call for a cached
   * position returns the same instance instead of building a new one.
   */
  public SparseArray<Fragment> fragments = new SparseArray<>();
  /**
   * Titles are resolved once, when the field is initialised, through the application context;
   * index i labels the page built by case i in createFragment.
   */
  public String[] tabTitles = new String[]{
      AppHolder.getContext().getString(R.string.treadmill_home_title),
      AppHolder.getContext().getString(R.string.run_title),
      AppHolder.getContext().getString(R.string.home_sport_mode_title_3),
      AppHolder.getContext().getString(R.string.start_tab_freerun),
      AppHolder.getContext().getString(R.string.tab_title_outdoor)};

  public static StartTreadmillContainerFragment newInstance() {
    return new StartTreadmillContainerFragment();
  }

  @Override
  public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return R.layout.fragment_start_treadmill_container;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setupViewPager();
  }

  public final void setupViewPager() {
    // With five pages, a limit of 5 on each side keeps every page attached once it has been
    // created, so switching tabs does not rebuild its view.
    binding.viewPager.setOffscreenPageLimit(tabTitles.length);
    binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
      @NonNull
      @Override
      public Fragment createFragment(int position) {
        Fragment f = fragments.get(position);
        if (f == null) {
          // getItemCount limits positions to 0–4, and each of those positions has its own case.
          switch (position) {
            case 0:
              //跑步机首页
              f = new StartTreadmillHomeFragment();
              break;
            case 1:
              //带看视频跑步
              f = new StartTreadmillVideoRunFragment();
              break;
            case 2:
              f = new StartTreadmillCourseRunFragment();
              break;
            case 3:
              f = new StartTreadmillFreeRunFragment();
              break;
            case 4:
              //户外跑
              f = new StartTreadmillOutdoorRunFragment();
              break;

          }
          fragments.put(position, f);
        }
        return f;
      }

      @Override
      public int getItemCount() {
        return tabTitles.length;
      }
    });
    // attach() calls configureTab once for each tab and keeps tab selection and page swipes in
    // step.
    new TabLayoutMediator(binding.tabLayout, binding.viewPager,this::configureTab).attach();
  }

  private void configureTab(TabLayout.Tab tab, int position) {
    // The layout is inflated with a null parent because TabLayout takes ownership of it through
    // setCustomView below.
    View tabItem = LayoutInflater.from(activity).inflate(R.layout.sub_tab_item_sport_mode_view, null);
    TextView text = tabItem.findViewById(R.id.sport_mode_name_textview);
    text.setText(tabTitles[position]);
    TextPaint paint = text.getPaint();
    // Fake bold makes the paint draw a thicker stroke on the current typeface, so no bold font has
    // to be loaded.
    paint.setFakeBoldText(true);
    tab.setCustomView(tabItem);
  }
}
