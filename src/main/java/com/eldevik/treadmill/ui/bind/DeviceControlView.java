/*
 * Control panel on the bind screen with up to three entries: foot control, correction and optical
 * safety sensor. The constructor inflates the layout into this view and wires each entry to open a
 * settings screen, passing its localized title. BindDeviceActivity chooses which entries are
 * visible and sets the foot-control mode label.
 */
package com.eldevik.treadmill.ui.bind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.databinding.LayoutDeviceControlViewBinding;
import com.eldevik.treadmill.utils.CoreUtils;

/**
 * 绑定设备界面的设备控制区域。
 */
public class DeviceControlView extends ConstraintLayout {

    public LayoutDeviceControlViewBinding binding;

    /**
     * The shorter constructors chain to the three-argument one, so inflation and listener setup
     * run for every creation path.
     */
    public DeviceControlView(Context context) {
        this(context, null);
    }

    public DeviceControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_device_control_view, this, true);
        binding.layoutFootFeelControl.setOnClickListener(this::onFootControlClicked);
        binding.layoutCorrectionControl.setOnClickListener(this::onCorrectionClicked);
        binding.layoutOpticalSafetySensor.setOnClickListener(this::onOpticalSensorClicked);
    }

    private void onFootControlClicked(View view) {
        String footFeelTitle = AppHolder.getInstance().getString(R.string.foot_control);
        CoreUtils.launchFootControl(binding.getRoot().getContext(), footFeelTitle);
    }

    /**
     * Correction opens the same screen as foot control; only the title passed differs.
     */
    private void onCorrectionClicked(View view) {
        String correctionTitle = AppHolder.getInstance().getString(R.string.correction);
        CoreUtils.launchFootControl(binding.getRoot().getContext(), correctionTitle);
    }

    private void onOpticalSensorClicked(View view) {
        String opticalSensorTitle = AppHolder.getInstance().getString(R.string.optical_safety_sensor);
        CoreUtils.launchOpticalSafetySensor(binding.getRoot().getContext(), opticalSensorTitle);
    }

    public void setFootControlVisible(boolean visible) {
        if (visible) {
            binding.layoutFootFeelControl.setVisibility(VISIBLE);
        } else {
            binding.layoutFootFeelControl.setVisibility(GONE);
        }
    }

    public void setCorrectionVisible(boolean visible) {
        if (visible) {
            binding.layoutCorrectionControl.setVisibility(VISIBLE);
        } else {
            binding.layoutCorrectionControl.setVisibility(GONE);
        }
    }

    public void setOpticalSafetySensorVisible(boolean visible) {
        if (visible) {
            binding.layoutOpticalSafetySensor.setVisibility(VISIBLE);
        } else {
            binding.layoutOpticalSafetySensor.setVisibility(GONE);
        }
    }

    /**
     * Receives the auto or manual label chosen in BindDeviceActivity.onEvent.
     */
    public void setFootControlType(String footControlType) {
        binding.tvFootControlType.setText(footControlType);
    }
}
