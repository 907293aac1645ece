/*
 * Resistance control on the elliptical sport page: a level display, two rows of 4/8/16 presets,
 * and plus and minus buttons. Every manual change goes through applyResistance. It records the
 * time, shows the number, starts or extends the auto-hide of the preset rows, and notifies the
 * listener. Plus reveals the top row and minus the bottom row. Levels reported by the device
 * through setResistance are dropped for five seconds after a manual change, so they do not
 * overwrite the user's choice.
 */
package com.eldevik.treadmill.ui.sport.elliptical;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.databinding.LayoutEllipticalResistanceSettingViewBinding;

/**
 * 椭圆机运动页面，阻力控制Layout
 */

public class EllipticalResistanceSettingView extends ConstraintLayout {
    /**
     * Starts at 0. Plus and minus keep it between 1 and 24, but presets and setResistance assign
     * values directly.
     */
    public int resistance = 0;

    /**
     * Seconds since the epoch. The initial 0 means the first device update is always accepted.
     */
    public int lastChangeTime = 0;
    public ResistanceChangeListener resistanceListener;

    /**
     * True while one 2-second hide timer is pending, so only one timer runs at a time.
     */
    public boolean hideScheduled = false;
    /**
     * Set when a change happens while a preset row is visible. It makes the pending timer restart
     * once instead of hiding.
     */
    public boolean hasPendingHide = false;

    public LayoutEllipticalResistanceSettingViewBinding binding;

    public EllipticalResistanceSettingView(Context context) {
        this(context, null);
    }

    public EllipticalResistanceSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipticalResistanceSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_elliptical_resistance_setting_view, this, true);
        initListeners();
    }

    public final void initListeners() {
        // The first Quick Button: 4
        binding.btQuickResistanceBottom4.setOnClickListener(this::onPreset4Clicked);
        // The second Quick Button: 8
        binding.btQuickResistanceBottom8.setOnClickListener(this::onPreset8Clicked);
        // The third Quick Button: 16
        binding.btQuickResistanceBottom16.setOnClickListener(this::onPreset16Clicked);
        // The fourth Quick Button: 4
        binding.btQuickResistanceTop4.setOnClickListener(this::onSecondPreset4Clicked);
        // The fifth Quick Button: 8
        binding.btQuickResistanceTop8.setOnClickListener(this::onSecondPreset8Clicked);
        // The sixth Quick Button: 16
        binding.btQuickResistanceTop16.setOnClickListener(this::onSecondPreset16Clicked);
        // Add resistance
        binding.ivResistanceAdd.setOnClickListener(this::onIncreaseClicked);
        // Set down resistance
        binding.ivResistanceReduce.setOnClickListener(this::onDecreaseClicked);
    }

    private void onPreset4Clicked(View v) {
        resistance = 4;
        applyResistance();
    }

    private void onPreset8Clicked(View v) {
        resistance = 8;
        applyResistance();
    }

    private void onPreset16Clicked(View v) {
        resistance = 16;
        applyResistance();
    }

    private void onSecondPreset4Clicked(View v) {
        resistance = 4;
        applyResistance();
    }

    private void onSecondPreset8Clicked(View v) {
        resistance = 8;
        applyResistance();
    }

    private void onSecondPreset16Clicked(View v) {
        resistance = 16;
        applyResistance();
    }

    private void onIncreaseClicked(View v) {
        // At 24 the click is ignored. At 23 it becomes 24.
        if (resistance < 24) {
            // Showing the row before applyResistance makes its visibility check set
            // hasPendingHide.
            binding.layoutQuickResistanceTop.setVisibility(VISIBLE);
            binding.layoutQuickResistanceBottom.setVisibility(GONE);
            resistance++;
            applyResistance();
        }
    }

    private void onDecreaseClicked(View v) {
        // From 0 or 1 nothing happens, so minus never goes below 1.
        if (resistance > 1) {
            binding.layoutQuickResistanceBottom.setVisibility(VISIBLE);
            binding.layoutQuickResistanceTop.setVisibility(GONE);
            resistance--;
            applyResistance();
        }
    }

    public final void scheduleHide() {
        if (!hideScheduled) {
            hideScheduled = true;
            // The Handler uses the calling thread's looper. Clicks arrive on the UI thread, so the
            // rows are hidden there.
            new Handler().postDelayed(this::onHideTimeout, 2000);
        }
    }

    /**
     * Trace: a click at 0 s starts a timer and sets the flag. At 2 s the flag is cleared and a new
     * timer runs to 4 s, where the rows hide if no click came in between. The rows therefore stay
     * visible 2 to 4 s after the last change.
     */
    private void onHideTimeout() {
        hideScheduled = false;
        if (hasPendingHide) {
            hasPendingHide = false;
            scheduleHide();
        } else {
            binding.layoutQuickResistanceTop.setVisibility(GONE);
            binding.layoutQuickResistanceBottom.setVisibility(GONE);
        }
    }

    public final void applyResistance() {
        // Stored in seconds so setResistance can compare against it.
        lastChangeTime = (int) (System.currentTimeMillis() / 1000);
        binding.tvResistanceNum.setText(String.valueOf(resistance));
        scheduleHide();
        // On the first change this check runs after scheduleHide has started the timer. The flag
        // then buys one further 2-second period.
        if (binding.layoutQuickResistanceBottom.getVisibility() == View.VISIBLE
                || binding.layoutQuickResistanceTop.getVisibility() == View.VISIBLE) {
            hasPendingHide = true;
        }
        // The listener is told only about manual changes. Device updates through setResistance do
        // not notify it.
        if (resistanceListener != null) {
            resistanceListener.onResistanceChanged(resistance);
        }
    }

    public interface ResistanceChangeListener {
        void onResistanceChanged(int resistance);
    }

    public void setResistanceChangeListener(ResistanceChangeListener resistanceChangeListener) {
        this.resistanceListener = resistanceChangeListener;
    }

    public void setResistance(int resistance) {
        // Ignore device updates for a few seconds after a manual change
        long now = System.currentTimeMillis() / 1000;
        // With a manual change at 100 s, a device value at 105 s is dropped (5 is not above 5),
        // and one at 106 s is shown. Accepted values do not touch lastChangeTime, the rows or the
        // listener.
        if (now - lastChangeTime > 5) {
            this.resistance = resistance;
            binding.tvResistanceNum.setText(String.valueOf(resistance));
        }
    }
}
