/*
 * Card showing the connected device's name, MAC text, an optional model image and a change button.
 * BindDeviceActivity drives it entirely through the setters, and the card holds no state of its
 * own beyond the inflated views.
 */
package com.eldevik.treadmill.ui.bind;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.LayoutSportDeviceViewBinding;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

public class SportDeviceView extends ConstraintLayout {

    public LayoutSportDeviceViewBinding binding;

    public SportDeviceView(Context context) {
        this(context, null);
    }

    public SportDeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_sport_device_view, this, true);
        setupViews();
    }

    public final void setupViews() {
        // The 6 dp corner radius is converted to pixels for the current screen density.
        binding.layoutParent.setRadius(ScreenUtils.dp2px(binding.getRoot().getContext(), 6.0F));
    }

    public void setMac(String mac) {
        binding.tvMac.setText(mac);
    }

    public void setDeviceName(String deviceName) {
        binding.tvDeviceName.setText(deviceName);
    }

    /**
     * Only attaches the listener; whether the button shows is set separately through
     * setChangeTypeVisible.
     */
    public void setChangeButton(OnClickListener clickListener) {
        binding.tvChangeDevice.setOnClickListener(clickListener);
    }

    public void setDeviceImageVisible(boolean visible) {
        if (visible) {
            binding.ivDevice.setVisibility(VISIBLE);
        } else {
            binding.ivDevice.setVisibility(GONE);
        }
    }

    /**
     * Loads the image from the given URL or path into ivDevice through the Glide helper.
     * Visibility is controlled separately by setDeviceImageVisible.
     */
    public void setDeviceImage(String imageSrc) {
        ImageUtils.loadWithGlide(binding.getRoot().getContext(), imageSrc, binding.ivDevice);
    }

    public void setChangeTypeVisible(boolean visible) {
        if (visible) {
            binding.tvChangeDevice.setVisibility(VISIBLE);
        } else {
            binding.tvChangeDevice.setVisibility(GONE);
        }
    }
}
