/*
 * Shows a free-rowing session for the HW model, following the base screen's flow but without a
 * chart. createRowingModel starts only the model's elapsed-time timer, and each tick updates the
 * time label. Each data event resumes a paused session and refreshes the stats text and the
 * animation speed. The Lottie rowing animation pauses and resumes with the pause dialog.
 */
package com.eldevik.treadmill.ui.sport.rowing.free;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.model.row.RowPlanModel;
import com.eldevik.treadmill.data.model.row.model.BaseRowingModel;
import com.eldevik.treadmill.data.model.row.model.HWRowingModel;
import com.eldevik.treadmill.databinding.ActivityHwFreeRowingBinding;
import com.eldevik.treadmill.utils.CalendarUtils;

public class HWFreeRowingActivity extends BaseFreeRowActivity<ActivityHwFreeRowingBinding> {
    /**
     * Same object as the base rowingModel, held with its concrete type for the HW fields read in
     * updateStats.
     */
    public HWRowingModel hwRowingModel;//划船数据模型

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_free_rowing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Creates the model before initViews wires the pause button, whose dialog acts on
        // rowingModel.
        subscribeEvents();
        initViews();
    }


    public final void initViews() {
        setupAnimation();
        setupBackground();
        binding.pauseButton.setOnClickListener(v -> onPauseClick(v));
    }

    private void onPauseClick(View v) {
        showPauseDialog();
    }

    @Override
    public void subscribeEvents() {
        // Only delegates; the base call creates hwRowingModel and subscribes to data and pause
        // events.
        super.subscribeEvents();
    }

    @Override
    public BaseRowingModel createRowingModel(RowPlanModel rowPlanModel) {
        hwRowingModel = new HWRowingModel(rowPlanModel);
        // Only the timer is started here; unlike the CT screen, no separate read-data task is
        // launched.
        hwRowingModel.startRowingTimeTask(time -> updateTime(time));

        return hwRowingModel;
    }

    private void updateTime(long time) {
        // The long is narrowed to int before being formatted as a colon-separated duration.
        binding.tvTime.setText(CalendarUtils.formatDurationColon((int) time));
    }

    @Override
    public void onRowDataChanged() {

        // New data during a pause resumes the session automatically: the animation restarts and
        // resumeRowing closes the dialog, but onRowingResumed is not called on this path.
        if (!rowingModel.isRowing()) {
            binding.lottieRowing.resumeAnimation(); // 恢复动画
            resumeRowing();
        }
        updateStats();
    }

    public final void updateStats() {
        binding.tvRowCount.setText(String.valueOf(hwRowingModel.rowCount));
        binding.tvRowDistance.setText(String.valueOf(hwRowingModel.rowDistance));
        // The cast binds before the division, so this is integer division, e.g. 12345 becomes 12.
        binding.tvCalorie.setText(String.valueOf((int) hwRowingModel.calorie / 1000));
        binding.tvRowRate.setText(String.valueOf(hwRowingModel.rowRate));
        // Printed as-is with String.valueOf, unlike the average speed below, which is cast to int
        // and formatted as a duration.
        binding.tvWorkPerPull.setText(String.valueOf(hwRowingModel.workPerPulp));
        binding.tvAveSpeed.setText(CalendarUtils.formatDurationQuote((int) hwRowingModel.aveSpeed)); // 配速

        // rowingModel and hwRowingModel are the same object. Rates from 1 to 60 give a tenth of
        // the rate as the animation speed (45 gives 4.5); any other rate gives 2.0.
        int rowRate = rowingModel.rowRate;

        if (rowRate > 60 || rowRate <= 0) {
            binding.lottieRowing.setSpeed(2f);
        } else {
            binding.lottieRowing.setSpeed(rowRate / (float)10);
        }
    }

    @Override
    public void onRowingResumed() {
        binding.lottieRowing.resumeAnimation(); // 恢复动画
    }

    @Override
    public void onRowingPaused() {
        binding.lottieRowing.pauseAnimation(); // 暂停动画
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

    public final void setupBackground() {
        // The top-to-bottom gradient fills the whole screen background; a second, darkening
        // gradient sits behind the control area.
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

}
