/*
 * Debug screen that lists live treadmill pressure readings. Each `TreadmillPressureDataEvent`
 * feeds two samples into a `PressureManager`. A ten-minute `CountDownTimer` rebuilds the text
 * lines every second and swaps them into the list adapter. Every 20 seconds it also measures the
 * real milliseconds per received data point, which `buildDisplayList` uses to rescale the
 * ground-contact time. Events arrive only between `onStart` and `onStop`.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureDataEvent;
import com.eldevik.treadmill.data.entity.pressure.PressureManager;
import com.eldevik.treadmill.data.entity.pressure.algorithm.LeftRightBalanceAlgorithm;
import com.eldevik.treadmill.data.entity.pressure.data.BasePressureData;
import com.eldevik.treadmill.data.entity.pressure.data.PressureData4;
import com.eldevik.treadmill.data.entity.pressure.data.StepData;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PressureDemoActivity extends BuglyBaseActivity {
    @BindView(R.id.listview_pressure_demo)
    ListView listView;
    private PressureManager pressureManager = new PressureManager();
    private ArrayAdapter<String> listAdapter;
    private CountDownTimer refreshTimer;
    private List<String> displayList;

    private long lastSampleTime = -1;
    private int lastPointCount = 0;
    /**
     * Measured milliseconds per data point. It stays 1 until the first measurement, and
     * `buildDisplayList` treats 1.0 as "not measured yet".
     */
    private double timeCorrection = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492948);
        ButterKnife.bind(this);
        startRefreshing();
    }

    private void startRefreshing() {
        // Resets the static shared field on the event class before the first list is built.
        TreadmillPressureDataEvent.time = -1;
        displayList = buildDisplayList();
        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, displayList);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // Runs for 600 s with a tick each second. Ticking stops after that; `onFinish` does
        // nothing.
        refreshTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                displayList = buildDisplayList();
                listAdapter.clear();
                listAdapter.addAll(displayList);
                listAdapter.notifyDataSetChanged();

                // Recalculate time correction every 20 seconds
                if ((millisUntilFinished / 1000) % 20 == 0) {
                    if (lastSampleTime > 0) {
                        long timeDiff = System.currentTimeMillis() - lastSampleTime;
                        int pointsDiff = pressureManager.getPressureDataList().size() - lastPointCount;
                        // For example, 20000 ms elapsed with 400 new points gives 50 ms per point.
                        // If no new points arrived, the previous value is kept, so there is no
                        // divide by zero.
                        if (pointsDiff > 0)
                            timeCorrection = timeDiff * 1.0 / pointsDiff;
                    }
                    lastSampleTime = System.currentTimeMillis();
                    lastPointCount = pressureManager.getPressureDataList().size();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        refreshTimer.start();
    }

    private List<String> buildDisplayList() {
        List<String> lines = new ArrayList<>();
        lines.add("压力数据测试：");
        ArrayList<BasePressureData> pressureDataList = pressureManager.getPressureDataList();
        lines.add("当前数据点个数：" + pressureDataList.size());
        if (pressureDataList.size() > 0) {
            // Assumes the stored samples are `PressureData4`; any other subclass would make this
            // cast throw.
            PressureData4 data = (PressureData4) pressureDataList.get(pressureDataList.size() - 1);
            lines.add("最新数据: " + data.toString());
        }

        ArrayList<StepData> stepDataList = pressureManager.getStepDataList();
        lines.add("当前波峰个数：" + stepDataList.size());
        if (stepDataList.size() >= 1) {
            StepData lastStep = stepDataList.get(stepDataList.size() - 1);
            lines.add("当前触地时间：" + lastStep.getGroundTouchTime());
            if (timeCorrection != 1.0)
                lines.add("平均每点时间：" + formatTime(timeCorrection) + "修正后时间" + (lastStep.getGroundTouchTime() * timeCorrection / PressureManager.PRESSURE_POINT_TIMESPAN_IN_MS));
            lines.add("当前左右脚掌：" + lastStep.getLeftRightFeet().toString());
            lines.add("当前前后脚掌：" + lastStep.getfrontBackFeet().toString());
        }
        // The left/right balance summary is appended even when there are no steps yet.
        LeftRightBalanceAlgorithm algorithm = new LeftRightBalanceAlgorithm(stepDataList);
        lines.addAll(algorithm.toStringList());
        return lines;
    }

    public void onEvent(TreadmillPressureDataEvent event) {
        BasePressureData data1 = event.getData1();
        BasePressureData data2 = event.getData2();
        // Both samples of the event are fed in, in order: first `data1`, then `data2`.
        pressureManager.onData(data1);
        pressureManager.onData(data2);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Stops the once-a-second rebuilds so they do not run against a destroyed activity.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Despite the parameter name, any value is simply formatted to two decimals, e.g. 50.0 becomes
     * "50.00".
     */
    public String formatTime(double secondsValue) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(secondsValue);
    }
}
