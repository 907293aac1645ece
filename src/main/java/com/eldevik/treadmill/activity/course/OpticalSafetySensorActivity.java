/*
 * Shows a settings screen with one switch that turns the treadmill's optical safety sensor on or
 * off. setupViews takes the top-bar title from an Intent extra and sets the switch from the stored
 * preference. It then sends each user toggle to TreadmillControlHolder as an enable or disable
 * call.
 */
package com.eldevik.treadmill.activity.course;

import android.os.Bundle;
import android.view.View;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.databinding.ActivityOpticalSafeSensorBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingActivity;

/**
 * 光学安全传感器页面
 */
public class OpticalSafetySensorActivity extends BaseDataBindingActivity<ActivityOpticalSafeSensorBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_optical_safe_sensor;
    }

    /**
     * 初始化视图。
     * 该方法在活动创建时被调用，用于绑定视图和初始化用户界面。
     *
     * @param savedInstanceState 活动状态恢复时使用的Bundle对象，如果活动是首次创建则为null。
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置视图
        setupViews();
    }

    /**
     * 设置视图方法。
     * 用于初始化和配置视图组件，包括标题、返回按钮以及安全传感器的开关状态等。
     */
    public final void setupViews() {
        // If the extra is missing, getStringExtra returns null and the title is set to null.
        binding.topBar.setTitle(getIntent().getStringExtra("key_optical_safety_sensor"));
        binding.topBar.addLeftImageButton(R.drawable.selector_back, R.id.back).setOnClickListener(this::onBackClick);

        // The initial state is applied before the listener is attached, so showing the stored
        // value does not send a command to the treadmill.
        binding.switchButton.setCheckedImmediately(AppPreferenceManager.isOpticalSafetySensorOn());
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TreadmillControlHolder.getInstance().enableOpticalSafetySensor();
            } else {
                TreadmillControlHolder.getInstance().disableOpticalSafetySensor();
            }
        });
    }

    /**
     * 返回按钮点击事件处理方法。
     *
     * @param view 按钮视图。
     */
    private void onBackClick(View view) {
        // Leaving the screen only finishes the activity; the switch has already sent its command.
        finish();
    }
}
