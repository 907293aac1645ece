/*
 * Shows a free-rowing session for the CT model. createRowingModel starts the model's elapsed-time
 * timer and its data-reading task, and each timer tick writes the time label. On every data event,
 * onRowDataChanged resumes a paused session, redraws the pull line chart from the model's pull
 * list, and refreshes the stats and animation speed. Chart setup must follow the base
 * subscribeEvents because it reads ctRowingModel, which exists only after createRowingModel has
 * run. The Lottie rowing animation pauses and resumes together with the session.
 */
package com.eldevik.treadmill.ui.sport.rowing.free;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieDrawable;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.model.BaseRowingModel;
import com.eldevik.treadmill.data.model.row.model.CTRowingModel;
import com.eldevik.treadmill.databinding.ActivityFreeRowingBinding;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CTFreeRowingActivity extends BaseFreeRowActivity<ActivityFreeRowingBinding> {

    /**
     * Same object as the base rowingModel, kept with its concrete type to read the CT-specific
     * fields and the pull list.
     */
    public CTRowingModel ctRowingModel;//划船数据模型
    /**
     * One decimal place, e.g. 12.34 is shown as "12.3".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.0");


    @Override
    public int getLayoutId() {
        return R.layout.activity_free_rowing;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // subscribeEvents must come first because it creates the model and the chart; initViews
        // then wires the pause button, whose dialog acts on the model.
        subscribeEvents();
        initViews();
    }

    @Override
    public BaseRowingModel createRowingModel(RowPlanModel rowPlanModel) {
        ctRowingModel = new CTRowingModel(rowPlanModel);
        // Each tick of the model's timer updates the time label through updateTime.
        ctRowingModel.startRowingTimeTask(time -> updateTime(time));
        ctRowingModel.startTimeTaskReadData();

        return ctRowingModel;
    }

    private void updateTime(long time) {
        // The long is narrowed to int before being formatted as a colon-separated duration.
        binding.tvTime.setText(CalendarUtils.formatDurationColon((int) time));
    }

    @Override
    public void subscribeEvents() {
        // The super call creates ctRowingModel, so setupChart can only run after it.
        super.subscribeEvents();
        setupChart();
    }

    public final void initViews() {
        setupBackground();
        setupAnimation();

        binding.pauseButton.setOnClickListener(v -> onPauseClick(v));
    }

    private void onPauseClick(View v) {
        showPauseDialog();
    }

    public final void setupBackground() {
        GradientDrawable gradientDrawable = new GradientDrawable();

        // 设置背景形状，这里是矩形
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // 设置渐变方向（这里是从上到下）
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        // 设置颜色渐变数组
        gradientDrawable.setDither(true); // 抖动，平滑过渡
        gradientDrawable.setColors(new int[]{0xFF3E92BC, 0xFF8BD1EC});

        // 将渐变背景应用到控件
        binding.bgLayout.setBackground(gradientDrawable);

        // 创建 GradientDrawable 对象
        GradientDrawable gradientDrawableControl = new GradientDrawable();

        // 设置背景形状，这里是矩形
        gradientDrawableControl.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableControl.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // 设置渐变方向（这里是从上到下）
        gradientDrawableControl.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);

        gradientDrawableControl.setDither(true); // 抖动，平滑过渡

        gradientDrawableControl.setColors(new int[]{Color.TRANSPARENT, 0x99000000});  // 渐变从全透明到 60% 不透明黑色

        // 将渐变背景应用到控件
        binding.controlLayout.setBackground(gradientDrawableControl);

    }

    public final void setupChart() {

        // 禁用网格背景
        binding.lineChart.setDrawGridBackground(false);

        // 禁用所有触摸交互
        binding.lineChart.setTouchEnabled(false);  // 禁用触摸事件
        binding.lineChart.setDragEnabled(false);   // 禁用拖动
        // 自定义动画
        binding.lineChart.animateY(500);  // 自定义 Y 轴动画（时长 500 毫秒）
        binding.lineChart.animateX(500);  // 自定义 X 轴动画（时长 500 毫秒）

        // 隐藏图例
        Legend legend = binding.lineChart.getLegend();
        legend.setEnabled(false);

        // 隐藏图表描述
        Description description = binding.lineChart.getDescription();
        description.setEnabled(false);

        // 获取 X 轴和 Y 轴对象
        XAxis xAxis = binding.lineChart.getXAxis();
        YAxis yAxisLeft = binding.lineChart.getAxisLeft();
        YAxis yAxisRight = binding.lineChart.getAxisRight();

        // 设置 X 轴和 Y 轴的颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.色块));
        yAxisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.色块));

// 设置 X 轴和 Y 轴的线条宽度
        xAxis.setAxisLineWidth(2f);
        yAxisLeft.setAxisLineWidth(2f);

        // 设置 X 轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 禁用网格线
        xAxis.setDrawGridLines(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisRight.setDrawGridLines(false);

        // The X axis starts at 0 with a step of 1, matching the integer x values buildEntries
        // produces from 0 upward.
        xAxis.setAxisMinimum(0);

        xAxis.setGranularity(1);
        yAxisRight.setEnabled(false);

        // 禁用 X 轴和 Y 轴的标签（包括标签值）
        xAxis.setDrawLabels(false);  // 禁用 X 轴标签
        yAxisLeft.setDrawLabels(false);  // 禁用 Y 轴标签

        // 设置 Y 轴范围
        yAxisLeft.setAxisMinimum(0f);  // Y 轴最小值
        yAxisRight.setAxisMinimum(0);

        // buildEntries reads the list's last element, and get on an empty list throws; appending
        // 0f gives the first draw a value before any pull data arrives.
        ctRowingModel.getPullList().add(0f);
        setChartData(ctRowingModel.getPullList());

    }

    /**
     * Called once at setup and again on every data event; each call builds a fresh data set from
     * the whole list, replaces the chart's data and replays a 200 ms X animation.
     */
    public void setChartData(List<Float> currentDataList) {

        List<Entry> entries = buildEntries(currentDataList);

        // 创建 LineDataSet 并应用样式
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        styleDataSet(lineDataSet, ContextCompat.getColor(this, R.color.图表1));

        // 将 LineDataSet 添加到 LineData 中
        LineData preLineData = new LineData(lineDataSet);

        binding.lineChart.setLogEnabled(true);

        // 设置数据并刷新图表
        binding.lineChart.setData(preLineData);
        binding.lineChart.animateX(200);  // 自定义 X 轴动画（时长 200 毫秒）
        binding.lineChart.invalidate();  // 刷新图表
    }

    /**
     * 构建图表数据条目
     */
    public final List<Entry> buildEntries(List<Float> currentDataList) {
        // Turns the pull list into a closed curve. It starts at (0,0), plots every even-indexed
        // value i at x = i/2 (odd indices are skipped), then adds three tail points that fall from
        // half the last value to zero. Example: [0, 5, 10, 7, 10] gives (0,0), (1,10), (2,11),
        // then start = 3 and end = 5, so (3,5), (4,2.5) and (5,0).
        List<Entry> entries = new ArrayList<>();
        Entry zero = new Entry(entries.size(), 0f);
        entries.add(zero);
        int preNum = 0;
        for (int i = 1; i < currentDataList.size(); i++) {
            if (i % 2 == 0) {
                Entry entry = new Entry(i / (float)2, currentDataList.get(i));
                // When two consecutively plotted values share the same integer part, the later one
                // is raised by 1. preNum stays 0 until the first plot at i = 2, so that first
                // point is never raised.
                if (preNum != 0 && currentDataList.get(preNum).intValue() == currentDataList.get(i).intValue()) {
                    entry = new Entry(i / (float) 2, currentDataList.get(i) + 1);
                }
                entries.add(entry);
                preNum = i;
            }
        }
        // The entry count always equals the last plotted x plus one, so the tail begins one step
        // after the last plotted point.
        int start = entries.size() ;
        // end uses the last element even when its index is odd and it was not plotted; the
        // single-element list [0] yields (0,0), (1,0), (2,0) and (3,0).
        float end = currentDataList.get(currentDataList.size() - 1) / 2f;
        Entry rtlPre = new Entry(start, end);
        Entry rightDown = new Entry(start + 1, end / 2);
        Entry zeroEntry = new Entry(start + 2, 0f);
        entries.add(rtlPre);
        entries.add(rightDown);
        entries.add(zeroEntry);
        return entries;
    }

    /**
     * 设置图表线条样式
     */
    public final void styleDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.setColor(color);
        // Cubic Bezier mode smooths the line between points; values and circles are hidden so only
        // the curve is drawn.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
    }

    public final void setupAnimation() {
        // Frames load from the "images" asset folder and the animation from rowing.json;
        // updateStats later replaces the initial speed with a rate-based one.
        binding.lottieRowing.setImageAssetsFolder("images");
        binding.lottieRowing.setAnimation("rowing.json");
        binding.lottieRowing.setRepeatCount(LottieDrawable.INFINITE);  // 动画无限循环
        binding.lottieRowing.playAnimation();  // 开始播放动画
        binding.lottieRowing.setSpeed(2f);  // 两倍播放速度
    }

    @Override
    public void onRowDataChanged() {

        // A data event during a pause resumes the session automatically: the animation restarts
        // and resumeRowing closes the dialog, but onRowingResumed is not called on this path.
        if (!ctRowingModel.isRowing()) {
            binding.lottieRowing.resumeAnimation(); // 恢复动画
            resumeRowing();
        }
        setChartData(ctRowingModel.getPullList());//画线

        updateStats();
    }

    @Override
    public void onRowingResumed() {
        binding.lottieRowing.resumeAnimation(); // 恢复动画
    }

    @Override
    public void onRowingPaused() {
        binding.lottieRowing.pauseAnimation(); // 暂停动画
    }


    public final void updateStats() {
        // Average speed is cast to int and shown as a quote-style duration.
        binding.tvAveSpeed.setText(CalendarUtils.formatDurationQuote((int) ctRowingModel.aveSpeed));
        binding.tvMaxPull.setText(decimalFormat.format(ctRowingModel.maxPull));
        binding.tvWorkPerPull.setText(String.valueOf((int) ctRowingModel.workPerPulp));
        binding.tvRowCount.setText(String.valueOf(ctRowingModel.rowCount));
        binding.tvRowDistance.setText(decimalFormat.format(ctRowingModel.rowDistance));
        // Calories are divided by 1000 before display, e.g. 12345 is shown as "12.3".
        binding.tvCalorie.setText(decimalFormat.format(ctRowingModel.calorie / 1000f));
        binding.tvRowRate.setText(String.valueOf(ctRowingModel.rowRate));

        int rowRate = ctRowingModel.rowRate;

        // Rates from 1 to 60 set the animation speed to a tenth of the rate, e.g. 30 gives 3.0;
        // zero, negative or above-60 rates fall back to 2.0.
        if (rowRate > 60 || rowRate <= 0) {
            binding.lottieRowing.setSpeed(2f);
        } else {
            binding.lottieRowing.setSpeed(rowRate / (float)10);
        }
    }


}
