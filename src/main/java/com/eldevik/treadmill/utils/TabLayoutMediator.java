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
    /**
     * a is the tab layout and b the pager. c is autoRefresh and d the tab strategy. e is the
     * adapter captured at attach, f the attached flag, and g, h, i the registered listeners.
     */
    public final TabLayout a;
    public final ViewPager2 b;
    public final boolean c;
    public final com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy d;
    public RecyclerView.Adapter<?> e;
    public boolean f;
    public TabLayoutOnPageChangeCallback g;
    public TabLayout.OnTabSelectedListener h;
    public RecyclerView.AdapterDataObserver i;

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
        this.a = tabLayout;
        this.b = viewPager;
        this.c = autoRefresh;
        this.d = tabConfigurationStrategy;
    }

    /**
     * Link the TabLayout and the ViewPager2 together. Must be called after ViewPager2 has an adapter
     * set.
     */
    public void attach() {
        // Attaching twice throws. f is set only after the adapter check, so a failed attach can be
        // retried.
        if (f) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is captured once. A later adapter swap on the pager is not seen.
        e = b.getAdapter();
        if (e == null) {
            throw new IllegalStateException(
                    "TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        f = true;

        // Add our custom OnPageChangeCallback to the ViewPager
        g = new TabLayoutOnPageChangeCallback(a);
        b.registerOnPageChangeCallback(g);

        // Now we'll add a tab selected listener to set ViewPager's current item
        h = new ViewPagerOnTabSelectedListener(b);
        a.addOnTabSelectedListener(h);

        // Without autoRefresh, tabs are built only once below, and adapter changes need an
        // explicit b() call.
        if (c) {
            // Refresh the tabs whenever the pager adapter data changes
            i = new PagerAdapterObserver();
            e.registerAdapterDataObserver(i);
        }

        b();

        // Now update the scroll position to match the ViewPager's current item
        a.setScrollPosition(b.getCurrentItem(), 0f, true);
    }

    /**
     * Create the Tabs to represent each page. Call this method to populate or refresh the
     * TabLayout.
     */
    public void b() {
        // Creates one tab per adapter item, each configured by d with its position.
        a.removeAllTabs();
        if (e != null) {
            int adapterCount = e.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                TabLayout.Tab tab = a.newTab();
                d.onConfigureTab(tab, i);
                a.addTab(tab, false);
            }
            // Make sure we reflect the currently set ViewPager item
            if (adapterCount > 0) {
                int lastItem = a.getTabCount() - 1;
                // Clamps the pager position to an existing tab. For example, pager item 5 with 3
                // tabs selects tab 2.
                final int currItem = Math.min(b.getCurrentItem(), lastItem);
                if (currItem != a.getSelectedTabPosition()) {
                    a.selectTab(a.getTabAt(currItem));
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
            TabLayoutMediator.this.b();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            TabLayoutMediator.this.b();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            TabLayoutMediator.this.b();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            TabLayoutMediator.this.b();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            TabLayoutMediator.this.b();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            TabLayoutMediator.this.b();
        }
    }

    /**
     * A {@link TabLayout.OnTabSelectedListener} class that communicates changes back to the {@link
     * ViewPager2}.
     */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        public final ViewPager2 a;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager) {
            this.a = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // ViewPager2's false argument switches pages without smooth scrolling.
            a.setCurrentItem(tab.getPosition(), false);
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
        /**
         * a holds the tab layout weakly, b the previous scroll state and c the current one.
         */
        public final WeakReference<TabLayout> a;
        public int b;
        public int c;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            a = new WeakReference<>(tabLayout);
            d();
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Keeps the old state in b so that onPageScrolled can tell settling after a drag from
            // settling after setCurrentItem.
            b = c;
            c = state;
        }

        @Override
        public void onPageScrolled(
                final int position, float positionOffset, int positionOffsetPixels) {
            TabLayout tabLayout = a.get();
            if (tabLayout != null) {
                // Only update the text selection if we're not settling, or we are settling after
                // being dragged
                boolean updateText = c != ViewPager2.SCROLL_STATE_SETTLING
                        || b == ViewPager2.SCROLL_STATE_DRAGGING;
                // Update the indicator if we're not settling after being idle. This is caused
                // from a setCurrentItem() call and will be handled by an animation from
                // the page selected callback instead.
                boolean updateIndicator = !(c == ViewPager2.SCROLL_STATE_SETTLING
                        && b == ViewPager2.SCROLL_STATE_IDLE);
                tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            TabLayout tabLayout = a.get();
            // The position check skips pages that have no tab yet, for example before tabs are
            // rebuilt after an adapter change.
            if (tabLayout != null
                    && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                boolean updateIndicator =
                        c == ViewPager2.SCROLL_STATE_IDLE
                                || (c == ViewPager2.SCROLL_STATE_SETTLING
                                && b == ViewPager2.SCROLL_STATE_IDLE);
                tabLayout.selectTab(tabLayout.getTabAt(position), updateIndicator);
            }
        }

        /**
         * Starts both states at idle, so the first scroll is not treated as settling after a drag.
         */
        public void d() {
            c = ViewPager2.SCROLL_STATE_IDLE;
            b = ViewPager2.SCROLL_STATE_IDLE;
        }
    }
}
