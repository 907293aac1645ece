/*
 * A test dialog for treadmill pressure data. While started, it receives EventBus events: each data
 * event feeds two samples to a PressureManager and plots their averages on a sliding line chart. A
 * ten-minute countdown, started when the view is created, rebuilds a status text every second and
 * roughly every twenty seconds measures the real time per stored sample. Four buttons send
 * commands through TreadmillControlHolder, and two of them keep their state in their own label
 * text. Mode events report the current control mode and bring the start button's label in line
 * with it.
 */
package com.eldevik.treadmill.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureControlModeEvent;
import com.eldevik.treadmill.data.entity.event.TreadmillPressureDataEvent;
import com.eldevik.treadmill.data.entity.pressure.PressureManager;
import com.eldevik.treadmill.data.entity.pressure.algorithm.LeftRightBalanceAlgorithm;
import com.eldevik.treadmill.data.entity.pressure.data.BasePressureData;
import com.eldevik.treadmill.data.entity.pressure.data.PressureData4;
import com.eldevik.treadmill.data.entity.pressure.data.StepData;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 压力数据采集展示对话框。
 * 用于在对话框中展示压感数据的采集结果。
 */
public class PressureDemoDialogFragment extends DialogFragment {
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.start_button)
    public Button startButton;
    @BindView(R.id.stop_button)
    public Button stopButton;
    @BindView(R.id.calibrate_button)
    public Button calibrateButton;
    @BindView(R.id.query_p_mode_button)
    public Button queryButton;
    @BindView(R.id.chart)
    public LineChart chart;
    @BindView(R.id.result_view)
    public TextView resultView;

    public Unbinder unbinder;
    /**
     * entries, dataSet and lineData are created lazily on the first data event; dataSet wraps the
     * same entries list, so later additions show after the notify calls.
     */
    public List<Entry> entries;
    public LineDataSet dataSet;
    public LineData lineData;
    public CountDownTimer countDownTimer;
    /**
     * X value of the next point; it grows by two per event and is never reset.
     */
    public int pointIndex = 0;

    public PressureManager pressureManager = new PressureManager();
    /**
     * -1 means no measurement baseline has been taken yet; lastCount is the stored sample count at
     * that baseline.
     */
    public long lastTimestamp = -1;
    public int lastCount = 0;
    /*平均每个数据点的时间间隔（毫秒）*/
    public double interval = 1;

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistration in onStop, so events are only delivered while
        // the dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The two-argument inflate attaches the view to container when a container is given.
        View view = inflater.inflate(2131493347, container);
        unbinder = ButterKnife.bind(this, view);

        // 初始化信息显示
        startCountdown();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick({R.id.start_button, R.id.stop_button, R.id.calibrate_button, R.id.query_p_mode_button})
    public void onViewClicked(View view) {
        // Only the four Button ids below are routed here, so the cast holds.
        Button button = (Button) view;

        switch (view.getId()) {
            case R.id.start_button:
                // 切换压力自动控制模式
                if (button.getText().equals("Stop")) {
                    TreadmillControlHolder.getInstance().stopPressureAutoControl();
                    button.setText("Start");
                } else {
                    TreadmillControlHolder.getInstance().startPressureAutoControl();
                    button.setText("Stop");
                }
                break;
            case R.id.stop_button:
                // 切换压力数据读取
                if (button.getText().equals("Mute")) {
                    TreadmillControlHolder.getInstance().mutePressureData();
                    button.setText("Read");
                } else {
                    TreadmillControlHolder.getInstance().readPressureData();
                    button.setText("Mute");
                }
                break;
            case R.id.calibrate_button:
                // 压力校准
                TreadmillControlHolder.getInstance().calibratePressure();
                break;
            case R.id.query_p_mode_button:
                // 查询压力控制模式
                TreadmillControlHolder.getInstance().queryPressureControlMode();
                break;
            default:
                break;
        }
    }

    /**
     * 接收压力数据，交给压力管理器处理并更新图表。
     *
     * @param event 传送的数据.
     */
    public void onEvent(TreadmillPressureDataEvent event) {
        BasePressureData data1 = event.getData1();
        BasePressureData data2 = event.getData2();

        // Both samples go to the manager in order, data1 before data2, before they are plotted.
        pressureManager.onData(data1);
        pressureManager.onData(data2);

        // 生成一个数据
        if (entries == null) {
            entries = new LinkedList<>();
        }
        // With post-increment, the first event plots x = 0 and x = 1, the second x = 2 and x = 3,
        // and so on.
        entries.add(new Entry(pointIndex++, data1.getAverage()));
        entries.add(new Entry(pointIndex++, data2.getAverage()));
        // Trace: after event 51 pointIndex is 102 and the list holds 102 points, and removing the
        // two oldest leaves 100. Every later event adds two and removes two, so the chart holds
        // 100 points.
        if (pointIndex > 100) {
            entries.remove(0);
            entries.remove(0);
        }

        // Setup runs once; later events reuse the same dataSet over the growing list.
        if (dataSet == null) {
            dataSet = new LineDataSet(entries, "Label"); //创建LineDataSet对象
            dataSet.setDrawFilled(true); //设置线以下阴影
            dataSet.setFillColor(2131034286); //设置阴影颜色
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); //设置曲线模式
        }

        // The chart is given its data only once; after that the notify calls below refresh it.
        if (lineData == null) {
            lineData = new LineData(dataSet);
            chart.setData(lineData);
        }

        // In MPAndroidChart this order recomputes dataset bounds, then data bounds, then chart
        // layout, and invalidate redraws.
        dataSet.notifyDataSetChanged();
        lineData.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    public void onEvent(TreadmillPressureControlModeEvent event) {
        // Skipped once unbind has cleared the view.
        if (resultView != null) {
            StringBuilder sb = new StringBuilder(CalendarUtils.formatMillisSecond(System.currentTimeMillis()));
            sb.append(" 当前压力控制模式为：");
            // AUTO forces the start button to "Stop" and MANUAL forces "Start", so the toggle in
            // onViewClicked then sends the correct next command. Any other mode only writes the
            // unknown text.
            if (event.mode == TreadmillPressureControlModeEvent.PressureControlMode.AUTO) {
                sb.append("自动模式");
                if (startButton != null && startButton.getText().equals("Start")) {
                    startButton.setText("Stop");
                }
            } else if (event.mode == TreadmillPressureControlModeEvent.PressureControlMode.MANUAL) {
                sb.append("手动模式");
                if (startButton != null && startButton.getText().equals("Stop")) {
                    startButton.setText("Start");
                }
            } else {
                sb.append("未知");
            }
            resultView.setText(sb.toString());
        }
    }

    /**
     * 开始计时器，每秒刷新压力数据信息。
     */
    public final void startCountdown() {
        // 定了一个10分钟的时间
        final long millisInFuture = 10 * 60 * 1000;
        final long countDownInterval = 1000;
        // Resets the static time on TreadmillPressureDataEvent to -1 each time a countdown starts.
        TreadmillPressureDataEvent.time = -1;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null) {
                    List<String> lines = buildStatusLines();
                    textView.setText(joinLines(lines));
                }
                // The remaining whole seconds are tested modulo 20; for example, 580999 ms left
                // gives 580 s, and 580 % 20 = 0, so this tick measures.
                if (millisUntilFinished / 1000 % 20 == 0) {
                    // The first measurement only records a baseline. After that, interval =
                    // elapsed ms / new samples; for example, 20000 ms over 400 new samples gives
                    // 50 ms per point.
                    if (lastTimestamp > 0) {
                        long timeDiff = System.currentTimeMillis() - lastTimestamp;
                        int countDiff = pressureManager.getPressureDataList().size() - lastCount;
                        interval = timeDiff * 1.0 / countDiff;
                    }
                    lastTimestamp = System.currentTimeMillis();
                    lastCount = pressureManager.getPressureDataList().size();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Builds the text lines for one status refresh from the manager's current lists; the balance
     * lines are recomputed over the whole step list on every call.
     */
    public final List<String> buildStatusLines() {
        List<String> lines = new ArrayList<>();
        lines.add("压力数据测试：");
        ArrayList<BasePressureData> pressureDataArrayList = pressureManager.getPressureDataList();
        lines.add("当前数据点个数：" + pressureDataArrayList.size());
        if (pressureDataArrayList.size() > 0) {
            // The cast requires the newest stored sample to be a PressureData4.
            PressureData4 data = (PressureData4) pressureDataArrayList.get(pressureDataArrayList.size() - 1);
            lines.add("最新数据: " + data.toString());
        }
        ArrayList<StepData> stepDataList = pressureManager.getStepDataList();
        lines.add("当前波峰个数：" + stepDataList.size());
        if (stepDataList.size() >= 1) {
            StepData stepData = stepDataList.get(stepDataList.size() - 1);
            lines.add("当前触地时间：" + stepData.getGroundTouchTime());
            if (interval != 1) {
                // Scales the ground touch time by the ratio of the measured interval to
                // PRESSURE_POINT_TIMESPAN_IN_MS, so a measured interval twice the constant doubles
                // the reported time.
                lines.add("平均每点时间：" + formatInterval(interval) + "修正后时间" + (stepData.getGroundTouchTime() * interval / PressureManager.PRESSURE_POINT_TIMESPAN_IN_MS));
            }
            lines.add("当前左右脚掌：" + stepData.getLeftRightFeet().toString());
            lines.add("当前前后脚掌：" + stepData.getfrontBackFeet().toString());
        }

        LeftRightBalanceAlgorithm leftRightBalanceAlgorithm = new LeftRightBalanceAlgorithm(stepDataList);
        lines.addAll(leftRightBalanceAlgorithm.toStringList());

        return lines;
    }

    /**
     * Every line, the last included, is followed by "\n"; an empty list gives an empty string.
     */
    public final String joinLines(List<String> lines) {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * The "0.00" pattern always prints two decimals; for example, 48.333 becomes "48.33" and 50
     * becomes "50.00".
     */
    public String formatInterval(double value) {
        /*保留两位小数*/
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(value);
    }
}
