package com.eldevik.treadmill.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * A mediator to link a TabLayout with a ViewPager2. The mediator will synchronize the ViewPager2's
 * position with the selected tab when a tab is selected, and the TabLayout's scroll position when
 * the ViewPager2 scrolls. The tabs are configured by the TabConfigurationStrategy passed to the
 * constructor.
 */
public final class TabLayoutMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final boolean autoRefresh;
    public final com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy;
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;
    public TabLayoutOnPageChangeCallback onPageChangeCallback;
    public TabLayout.OnTabSelectedListener onTabSelectedListener;
    public RecyclerView.AdapterDataObserver pagerAdapterObserver;

    /**
     * Creates a TabLayoutMediator that refreshes the tabs whenever the ViewPager2 adapter data
     * changes.
     *
     * @param tabLayout               The TabLayout which is linked to the ViewPager2.
     * @param viewPager               The ViewPager2 which should be linked to the TabLayout.
     * @param tabConfigurationStrategy The strategy used to configure the text of each newly created
     *                                tab.
     */
    public TabLayoutMediator(
            TabLayout tabLayout,
            ViewPager2 viewPager,
            com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this(tabLayout, viewPager, /* autoRefresh= */ true, tabConfigurationStrategy);
    }

    /**
     * Creates a TabLayoutMediator which will synchronize the ViewPager2's position with the selected
     * tab when a tab is selected, and the TabLayout's scroll position when the ViewPager2 scrolls.
     *
     * @param tabLayout               The TabLayout which is linked to the ViewPager2.
     * @param viewPager               The ViewPager2 which should be linked to the TabLayout.
     * @param autoRefresh             Whether to refresh the tabs whenever the ViewPager2 adapter data
     *                                changes.
     * @param tabConfigurationStrategy The strategy used to configure the text of each newly created
     *                                tab.
     */
    public TabLayoutMediator(
            TabLayout tabLayout,
            ViewPager2 viewPager,
            boolean autoRefresh,
            com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /**
     * Link the TabLayout and the ViewPager2 together. Must be called after ViewPager2 has an adapter
     * set.
     */
    public void attach() {
        // Attaching twice throws. attached is set only after the adapter check, so a failed attach
        // can be retried.
        if (attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is captured once. A later adapter swap on the pager is not seen.
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException(
                    "TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;

        // Add our custom OnPageChangeCallback to the ViewPager
        onPageChangeCallback = new TabLayoutOnPageChangeCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // Now we'll add a tab selected listener to set ViewPager's current item
        onTabSelectedListener = new ViewPagerOnTabSelectedListener(viewPager);
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);

        // Without autoRefresh, tabs are built only once below, and adapter changes need an
        // explicit populateTabsFromPagerAdapter() call.
        if (autoRefresh) {
            // Refresh the tabs whenever the pager adapter data changes
            pagerAdapterObserver = new PagerAdapterObserver();
            adapter.registerAdapterDataObserver(pagerAdapterObserver);
        }

        populateTabsFromPagerAdapter();

        // Now update the scroll position to match the ViewPager's current item
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    /**
     * Create the Tabs to represent each page. Call this method to populate or refresh the
     * TabLayout.
     */
    public void populateTabsFromPagerAdapter() {
        // Creates one tab per adapter item, each configured by the strategy with its position.
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabConfigurationStrategy.onConfigureTab(tab, i);
                tabLayout.addTab(tab, false);
            }
            // Make sure we reflect the currently set ViewPager item
            if (adapterCount > 0) {
                int lastItem = tabLayout.getTabCount() - 1;
                // Clamps the pager position to an existing tab. For example, pager item 5 with 3
                // tabs selects tab 2.
                final int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currItem));
                }
            }
        }
    }

    /**
     * Every notification rebuilds all tabs, whatever range changed.
     */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            TabLayoutMediator.this.populateTabsFromPagerAdapter();
        }
    }

    /**
     * A {@link TabLayout.OnTabSelectedListener} class that communicates changes back to the {@link
     * ViewPager2}.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // ViewPager2's false argument switches pages without smooth scrolling.
            viewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // No-op
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // No-op
        }
    }

    /**
     * A page change callback which contains the necessary calls back to the provided
     * {@link TabLayout} so that the tab position is kept in sync.
     *
     * <p>This class stores the provided TabLayout weakly, so the callback can stay registered
     * without causing a leak.
     */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final WeakReference<TabLayout> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
            reset();
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Keeps the old state in previousScrollState so that onPageScrolled can tell settling
            // after a drag from settling after setCurrentItem.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(
                final int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                boolean updateText = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                        || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // the page selected callback instead.
                boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                        && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            TabLayout tabLayout = tabLayoutRef.get();
            // The position check skips pages that have no tab yet, for example before tabs are
            // rebuilt after an adapter change.
            if (tabLayout != null
                    && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                boolean updateIndicator =
                        scrollState == ViewPager2.SCROLL_STATE_IDLE
                                || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                                && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        /**
         * Starts both states at idle, so the first scroll is not treated as settling after a drag.
         */
        public void reset() {
            scrollState = ViewPager2.SCROLL_STATE_IDLE;
            previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        }
    }
}
