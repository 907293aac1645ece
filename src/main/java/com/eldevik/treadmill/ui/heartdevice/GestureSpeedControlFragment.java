/*
 * A screen with one switch for gesture speed control, persisted as a boolean under
 * KEY_IS_GESTURE_CONTROL. initView sets the switch from the stored value, which is false when
 * absent. Every toggle writes the new value and posts a GestureControlEvent carrying it. The
 * slow-down label is filled with MileUtils' speed-unit replacement applied to the string resource.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.entity.event.GestureControlEvent;
import com.eldevik.treadmill.ui.base.NavFragment;
import com.eldevik.treadmill.utils.MileUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.greenrobot.event.EventBus;

public class GestureSpeedControlFragment extends NavFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gesture_speed_control, container, false);
        initView(view);
        return view;
    }

    public final void initView(View view) {
        QMUITopBar topBar = view.findViewById(R.id.top_bar);
        topBar.addLeftImageButton(R.drawable.btn_header_back, R.id.back_id).setOnClickListener(v -> Navigation.findNavController(view).navigateUp());
        boolean isGestureControl = AppPreferences.getBoolean("KEY_IS_GESTURE_CONTROL", false);
        SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.switchButton);
        // Sets the state before the listener is attached, so restoring the stored value neither
        // writes it back nor posts an event.
        switchButton.setCheckedImmediately(isGestureControl);
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes under the same key that initView reads, so the switch reopens in the last
            // state.
            AppPreferences.putBoolean2("KEY_IS_GESTURE_CONTROL", isChecked);
            EventBus.getDefault().post(new GestureControlEvent(isChecked));
        });
        TextView slowDownTextViw = (TextView) view.findViewById(R.id.slow_down_text_view);
        slowDownTextViw.setText(MileUtils.getInstance().replaceSpeedUnit(getString(R.string.gesture_control_slow_down)));

    }
}
