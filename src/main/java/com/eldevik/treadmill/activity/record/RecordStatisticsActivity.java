/*
 * Shows day, week or month statistics as a horizontally scrolling row of bars, with details for
 * the selected bar. loadStatistics gets bars from HistoryStatisticsModel, installs a fresh adapter
 * and scroll listener, and scrolls to the last bar. The listener adds each horizontal delta to
 * scrollOffset and passes the total to showBarDetail. showBarDetail lets BarAdapter pick the
 * selected bar, then fills the date, distance, duration, pace, calorie and speed views. Tab clicks
 * restyle the tabs and call loadStatistics again.
 */
package com.eldevik.treadmill.activity.record;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.other.BarAdapter;
import com.eldevik.treadmill.data.entity.record.HistoryStatisticsBar;
import com.eldevik.treadmill.data.process.record.HistoryStatisticsModel;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.view.top.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RecordStatisticsActivity extends BaseActivity implements View.OnClickListener {

    public TextView dayTab, weekTab, monthTab, dateText, distanceText;
    public RecyclerView barRecyclerView;
    public LinearLayoutManager layoutManager;
    public HistoryStatisticsModel statisticsModel;
    public BarAdapter barAdapter;
    /**
     * Total horizontal scroll in pixels since the current adapter was installed; reset to 0 on
     * each load.
     */
    public int scrollOffset = 0;
    public TextView durationText, paceText, calorieText, speedText, totalDistanceLabel;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {

        setContentView(R.layout.activity_statistics);

        statisticsModel = new HistoryStatisticsModel();
        // Loads the day bars before initViews looks up the text views; showBarDetail(0) then fills
        // the details for the bar at offset zero.
        loadStatistics(1);

        initViews();

        showBarDetail(0);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onEvent(this, "umeng_1_4_2_21");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // Each tab marks itself selected and the other two deselected, then reloads: day uses
        // frequency 1, week 2 and month 3.
        if (v.getId() == R.id.day_tb) {

            selectTab(dayTab);
            deselectTab(weekTab);
            deselectTab(monthTab);

            loadStatistics(1);
        }
        else if (v.getId() == R.id.week_tb) {

            deselectTab(dayTab);
            selectTab(weekTab);
            deselectTab(monthTab);

            loadStatistics(2);
        }
        else if (v.getId() == R.id.month_tb) {

            deselectTab(dayTab);
            deselectTab(weekTab);
            selectTab(monthTab);

            loadStatistics(3);
        }
    }

    public final void initViews() {

        dayTab = findViewById(R.id.day_tb);
        dayTab.setOnClickListener(this);

        weekTab = findViewById(R.id.week_tb);
        weekTab.setOnClickListener(this);

        monthTab = findViewById(R.id.month_tb);
        monthTab.setOnClickListener(this);

        TopBar.setTitle(this, getString(R.string.history_statistics));

        dateText = findViewById(R.id.tv_date);
        dateText.setText(getString(R.string.current_day));

        distanceText = findViewById(R.id.tv_distance);
        distanceText.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.history_distance)));

        durationText = findViewById(R.id.tv_duration);
        paceText = findViewById(R.id.tv_pace);
        calorieText = findViewById(R.id.tv_calorie);
        speedText = findViewById(R.id.tv_speed);
        totalDistanceLabel = findViewById(R.id.totalDistanceLabel);
        totalDistanceLabel.setText(MileUtils.getInstance().replaceKmUnit(getString(R.string.totalDistance)));

        setStatusBarDarkMode(getWindow(), true);

        findViewById(R.id.back_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    public final void loadStatistics(int frequency) {

        List<HistoryStatisticsBar> barLengthList = statisticsModel.buildBars(frequency);

        // A new layout manager and adapter are built on every call, so the list restarts at the
        // first bar of the new data.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        barAdapter = new BarAdapter(barLengthList);

        barRecyclerView = findViewById(R.id.bar_container);
        // Drops the listener from the previous load; otherwise old listeners would keep adding dx
        // and call showBarDetail again on every scroll.
        barRecyclerView.clearOnScrollListeners();

        barRecyclerView.setLayoutManager(layoutManager);
        barRecyclerView.setAdapter(barAdapter);
        barRecyclerView.setItemAnimator(null);

        // Must match the new adapter's starting position, because onScrolled reports only deltas.
        scrollOffset = 0;

        if (barLengthList.size() > 0) {

            barRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {

                    super.onScrolled(rv, dx, dy);

                    scrollOffset += dx;

                    showBarDetail(scrollOffset);
                }
            });

            // Scrolls to the newest bar; the onScrolled calls this triggers keep updating the
            // selected bar as the list moves.
            barRecyclerView.smoothScrollToPosition(barAdapter.getItemCount() - 1);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showBarDetail(int scrollOffset) {

        // Skips the update when no adapter exists or it holds no bars, since there is then no bar
        // to select.
        if ((barAdapter != null) && (barAdapter.getBars().size() != 0)) {

            barAdapter.updateSelected(scrollOffset);

            HistoryStatisticsBar selectedBar = barAdapter.getSelectedBar();

            dateText.setText(selectedBar.dateText);
            double distance = selectedBar.distance;
            distanceText.setText(MileUtils.getInstance().formatMeters((float) distance, true));

            durationText.setText(CoreUtils.formatHms((int) selectedBar.duration));
            paceText.setText(CoreUtils.formatPaceTime((int) selectedBar.pace));
            double speed = updateHeatAndSpeed(selectedBar);
            speedText.setText(MileUtils.getInstance().formatKmDistance((float) speed, false));
        }
    }

    /**
     * Besides returning speed, this writes the calorie text, dividing heat by 1000 and truncating.
     */
    public final double updateHeatAndSpeed(HistoryStatisticsBar selectedBar) {

        calorieText.setText(String.valueOf((int) (selectedBar.heat / 1000.0)));

        double speed = 0;
        // A pace of zero or below gives speed 0 instead of dividing by zero. Otherwise speed =
        // 1000 / pace × 3.6; e.g. pace 360 gives 1000/360 ≈ 2.78, times 3.6 = 10.0.
        if (selectedBar.pace > 0) {
            speed = 1000.0 / (float) selectedBar.pace * 3.6;
        }
        return speed;
    }

    public final void selectTab(TextView view) {

        view.setBackgroundResource(R.drawable.shape_btn_selected);

        view.setTextColor(Color.WHITE);
    }

    /**
     * Reverses selectTab with fixed background and text colours.
     */
    public final void deselectTab(TextView view) {

        view.setBackgroundColor(Color.parseColor("#F5F5F5"));

        view.setTextColor(Color.parseColor("#02AA8A"));
    }
}
