/*
 * Shows ranking lists in a swipeable ViewPager with one page per frequency that the model reports,
 * and a row of four tabs kept in step with it. A tab tap moves the pager, and each page change
 * highlights the matching tab and asks the model to load that page's ranking. Results come back
 * through the model's RankingInterface callback and are written into the adapter for the frequency
 * they carry. The model must exist before initTabs runs, because initViewPager sizes the pages
 * from it and initTabs loads page 0 through it.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.ranking.RankingAdapter;
import com.eldevik.treadmill.adapter.ranking.RankingPagerAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.ranking.RankingInfo;
import com.eldevik.treadmill.data.oldnet.ranking.RankingNet;
import com.eldevik.treadmill.data.process.ranking.RankingModel;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BuglyBaseActivity implements View.OnClickListener{
    /**
     * Built in onCreate before initTabs; initViewPager asks it for the page count and the ranking
     * callback uses it to map a frequency back to a page index.
     */
    public RankingModel model;
    /**
     * Starts true, so initTabs requests page 0 at creation; onPageSelected sets it back to true
     * for page 0 and false for pages 1 to 3.
     */
    public boolean firstLoad = true;
    public ViewPager viewPager;
    public List<TextView> tabTextViews;
    public List<View> tabIndicators;
    /**
     * One adapter per pager page, in page order, so a list index here is the page index the
     * ranking callback writes to.
     */
    public List<RankingAdapter> adapters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_rank);
        model = new RankingModel(new RankingNet.RankingInterface() {
            @Override
            public void onRankingLoaded(RankingInfo info) {
                // The result is routed by the frequency it carries, not by the page currently on
                // screen, so each response fills the list of the frequency it belongs to.
                RankingAdapter adapter = adapters.get(model.indexOfFrequency(info.frequency));
                adapter.updateData(info.rankingList, info);
            }

            @Override
            public void onFailure() {

            }
        }, this);

        // initTabs must come before selectTab, since selectTab reads the tab and indicator lists
        // that initTabs fills.
        initTabs();
        selectTab(0);

        MobclickAgent.onEvent(this, "umeng_1_2_1_11");
    }

    public final void initTabs() {
        QMUITopBarLayout mTopBar = findViewById(R.id.topbar);
        mTopBar.setTitle(getString(R.string.rank_title));
        mTopBar.addLeftImageButton(R.drawable.ic_back, R.id.top_bar_item_left_back)
                .setOnClickListener(v -> onBackClicked(v));

        tabTextViews = new ArrayList<>();
        tabIndicators = new ArrayList<>();
        TextView tabDay = findViewById(R.id.tab_day);
        TextView tabWeek = findViewById(R.id.tab_week);
        TextView tabMonth = findViewById(R.id.tab_month);
        TextView tabHistory = findViewById(R.id.tab_history);
        tabDay.setOnClickListener(this);
        tabWeek.setOnClickListener(this);
        tabMonth.setOnClickListener(this);
        tabHistory.setOnClickListener(this);
        // Add order fixes tab indices 0 to 3 for day, week, month and history, and onClick and
        // selectTab use a tab's index as its pager page index.
        tabTextViews.add(tabDay);
        tabTextViews.add(tabWeek);
        tabTextViews.add(tabMonth);
        tabTextViews.add(tabHistory);
        tabIndicators.add(findViewById(R.id.indicator_day));
        tabIndicators.add(findViewById(R.id.indicator_week));
        tabIndicators.add(findViewById(R.id.indicator_month));
        tabIndicators.add(findViewById(R.id.indicator_history));

        initViewPager();
        // Only the first page is requested here; other pages are requested when the pager moves to
        // them.
        if (firstLoad) {
            model.loadRanking(0);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    public final void initViewPager() {
        viewPager = findViewById(R.id.activity_viewPager);
        adapters = new ArrayList<>();
        List<View> viewList = new ArrayList<>();
        // Each page gets its own inflated list and its own adapter starting empty, which
        // updateData fills when a ranking arrives.
        for(int i = 0; i < model.getFrequencyCount(); i++) {
            View view =  LayoutInflater.from(this).inflate(R.layout.layout_ranking_list,null);
            ListView weekListView = view.findViewById(R.id.list);
            RankingAdapter adapter = new RankingAdapter(new ArrayList<>(), this);
            weekListView.setAdapter(adapter);
            viewList.add(view);
            adapters.add(adapter);
        }

        RankingPagerAdapter pagerAdapter = new RankingPagerAdapter(viewList);
        MobclickAgent.onEvent(this, "umeng_1_2_1_12");
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change logs an analytics event, highlights the matching tab and
                // requests that page's ranking again, so returning to a page reloads it.
                if (position == 0) {
                    MobclickAgent.onEvent(RankActivity.this, "umeng_1_2_1_12");
                    firstLoad = true;
                } else if (position == 1) {
                    MobclickAgent.onEvent(RankActivity.this, "umeng_1_2_1_13");
                    firstLoad = false;
                } else if (position == 2) {
                    MobclickAgent.onEvent(RankActivity.this, "umeng_1_2_1_14");
                    firstLoad = false;
                } else if (position == 3) {
                    MobclickAgent.onEvent(RankActivity.this, "umeng_1_2_1_15");
                    firstLoad = false;
                }
                selectTab(position);

                model.loadRanking(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }


    @Override
    public void onClick(View v) {
        // Highlights the tapped tab and dims the rest; the load comes from onPageSelected, which
        // ViewPager calls when setCurrentItem changes the page.
        for(int i = 0; i < tabTextViews.size(); i++) {
            if (tabTextViews.get(i).getId() == v.getId()) {
                highlightTab(i);
                viewPager.setCurrentItem(i);
            } else {
                dimTab(i);
            }
        }
    }

    /**
     * i must be a valid tab index; for example selectTab(2) colours the month tab and hides the
     * day, week and history indicators.
     */
    public final void selectTab(int i) {
        for(int j = 0; j < tabTextViews.size(); j++) {
            if (i == j) {
                highlightTab(j);
            } else {
                dimTab(j);
            }
        }
    }

    public final void highlightTab(int i) {
        tabTextViews.get(i).setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.mm_blue));
        tabIndicators.get(i).setVisibility(View.VISIBLE);
    }

    public final void dimTab(int i) {
        tabTextViews.get(i).setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.dimgray));
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not shift
        // when the selection changes.
        tabIndicators.get(i).setVisibility(View.INVISIBLE);
    }
}
